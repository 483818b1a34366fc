/*
 * Help screen contract with a single callback, onAppConfig, that receives the AppConfigResponse.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.AppConfigResponse;

public interface HelpScreenView extends BaseView {
    void onAppConfig(AppConfigResponse appConfigResponse);
}
