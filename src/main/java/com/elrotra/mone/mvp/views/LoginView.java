/*
 * Login screen contract: besides progress and field errors, the view hands its GoogleApiClient and
 * FirebaseAuth to callers through getters, so sign-in code obtains both from the view.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

public interface LoginView extends BaseView
{

    /**
     * Request code 0 for the sign-in result.
     */
    public static final int  RC_SIGN_IN = 0;
    void showProgressbar();
    void hideProgressbar();
    void unableToConnectPlayService();
    void playServiceNotAvailable(int errorCode);
    void showError(String err);
    void invalidEmail(String emailErr);
    void invalidPassword(String passwordErr);
    void showInternetConnectionError();
    void onLoginSuccess();
    GoogleApiClient getGoogleClient();
    void showErrorDialog(int errorCode,String errorStr);

    FirebaseAuth getFirebaseAuth();
}
