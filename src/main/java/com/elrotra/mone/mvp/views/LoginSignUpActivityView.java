/*
 * Host-activity contract for login and sign-up: country list refresh, success of either flow, and
 * a connectivity error.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface LoginSignUpActivityView extends BaseView{

    public void updateCountryList();
    public void onSuccessfulLoginOrRegister();
    void showInternetConnectionError();

}
