package com.elrotra.mone.mvp.views;

import android.content.Intent;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.AppConfigResponse;

/**
 * This interface provides all the operations which user can perform on Splash
 * Screen
 */
public interface SplashView extends BaseView {

	/**
	 * Call-back to provide the Application Configuration
	 * 
	 * @param config
	 *            contains response of the AppConfigResponse
	 */
	void onAppConfig(AppConfigResponse config);

	/**
	 * Call-back to show the internet connection error
	 */
	void showInternetConnectionError();

	/**
	 * Call-back to provide the Intent object which is used to start an activity
	 * inside the application context
	 * 
	 * @param intent
	 *            An intent is a messaging object you can use to request an
	 *            action from another app component.
	 */
	void onRedirection(Intent intent);

	/**
	 * Call-back to show the application update dialog
	 */
	void applicationUpdateDialog();

}
