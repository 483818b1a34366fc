/*
 * Password-recovery contract with the success callbacks onSuccessForgetPassword, onVerifyToken and
 * onSuccessResetPassword, plus separate error callbacks for the email, verification code, new
 * password and confirm password, and a message dialog keyed by an int id.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface ForgetPasswordView extends BaseView {

    public void onSuccessForgetPassword();
    public void showProgressbar();
    public void hideProgressbar();
    public void invalidEmail(String mes);
    public void showError(String message);
    public void showDialogForMessage(int id,String msg);
    public void showInternetConnectionError();
    public void onVerifyToken();
    public void invalidVerificationCode(String err);
    public void onSuccessResetPassword();
    public void invalidNewPassword(String err);
    public void invalidConfirmPassword(String err);
}
