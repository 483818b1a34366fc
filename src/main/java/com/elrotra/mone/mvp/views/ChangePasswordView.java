/*
 * The presenter reports field-level messages for the confirm, old and new password, shows
 * progress, and signals success with a message.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

/*

   This is the view for updating password

*/
public interface ChangePasswordView extends BaseView {
    void confirmPassword(String ConfirmPassword);

    void oldPassword(String oldPassword);

    void newPassword(String newPassword);

    @Override
    void showProgressbar();

    @Override
    void hideProgressbar();

    void showInternetConnectionError();

    @Override
    void showError(String s);

    void onChangePasswordSuccess(String succssesMessage);
}
