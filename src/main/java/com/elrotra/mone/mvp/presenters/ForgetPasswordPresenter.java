/*
 * Drives a three-step password reset: send an email to get a code, verify that code, then set a
 * new password with it. Each step checks connectivity first, then validates input in a fixed order
 * and reports the first problem to the ForgetPasswordView. Only valid input shows the progress bar
 * and calls the use-case controller. Replies are handled by event type on the process-wide default
 * EventBus, so any event of these types posted there reaches this presenter while it is
 * registered. It also offers a dialog for setting the static store and branch ids.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.domain.ForgetPasswordUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.framework.utils.StringUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ForgetPasswordRequest;
import com.elrotra.model.entities.ForgetPasswordResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ResetPasswordRequest;
import com.elrotra.model.entities.ResetPasswordResponse;
import com.elrotra.model.entities.VerifyTokenRequest;
import com.elrotra.model.entities.VerifyTokenResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ForgetPasswordView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

public class ForgetPasswordPresenter implements Presenter {
    private static final String TAG = ForgetPasswordPresenter.class.getSimpleName();
    private final ForgetPasswordView mForgetPasswordView;
    /**
     * The default bus instance, shared with any other code that uses EventBus.getDefault().
     */
    private final EventBus mEventBus;

    private final ForgetPasswordUseCaseController mForgetPasswordUseCaseController = new ForgetPasswordUseCaseController();

    public ForgetPasswordPresenter(ForgetPasswordView forgetPasswordView) {
        mForgetPasswordView = forgetPasswordView;
        mEventBus = EventBus.getDefault();
    }

    /** validate factor on reset password */
    public void doValidationEmailId(String email) {
        // Connectivity is checked before validation, so an empty email while offline shows only
        // the connection error.
        if (NetworkUtils.getConnectivityStatus(mForgetPasswordView.getViewActivity())) {

            // Emptiness is checked before format so that each case gets its own message.
            if (TextUtils.isEmpty(email)) {
                mForgetPasswordView.invalidEmail(mForgetPasswordView.getViewActivity().getString(R.string.em_enter_email));
            } else if (!StringUtils.isValidEmail(email)) {
                mForgetPasswordView.invalidEmail(mForgetPasswordView.getViewActivity().getString(R.string.em_enter_valid_email));
            } else {
                ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
                forgetPasswordRequest.setEmailId(email);
                forgetPasswordRequest.setAppId("YOUR_APP_ID");

                mForgetPasswordView.showProgressbar();
                mForgetPasswordView.showProgressbar();
                mForgetPasswordUseCaseController.doResetPassword(forgetPasswordRequest);
            }
        } else {
            mForgetPasswordView.showInternetConnectionError();
        }
    }

    /** validate for otpCode on sent on email id */
    public void doVerifyOtp(String emailId, String verifyCode) {
        if (NetworkUtils.getConnectivityStatus(mForgetPasswordView.getViewActivity())) {

            // Only an empty code is rejected here; whether it is correct is left to the server
            // reply.
            if (TextUtils.isEmpty(verifyCode)) {
                mForgetPasswordView.invalidVerificationCode(mForgetPasswordView.getViewActivity().getResources().getString(R.string.error_please_enter_verification_code));
            } else {
                mForgetPasswordView.showProgressbar();
                VerifyTokenRequest verifyTokenRequest = new VerifyTokenRequest();
                verifyTokenRequest.setEmailId(emailId);
                verifyTokenRequest.setToken(verifyCode);
                mForgetPasswordUseCaseController.verifyToken(verifyTokenRequest);
            }
        } else {
            mForgetPasswordView.showInternetConnectionError();
        }
    }

    /** validate for new password verification */
    public void doResetPassword(String email, String verificationCode, String newPassword, String confirmPassword) {
        // Checks stop at the first failure, in this order: new password empty, shorter than 6
        // after trimming, containing a space, confirmation empty, confirmation different. For
        // example, "abc 12" passes the length check but fails on the space.
        if (NetworkUtils.getConnectivityStatus(mForgetPasswordView.getViewActivity())) {

            if (TextUtils.isEmpty(newPassword)) {
                mForgetPasswordView.invalidNewPassword(mForgetPasswordView.getViewActivity().getResources().getString(R.string.error_msg_enter_new_pwd));
            } else if ((newPassword.trim().length() < 6)) {
                mForgetPasswordView.invalidNewPassword(mForgetPasswordView.getViewActivity().getResources().getString(R.string.em_password_char));
            } else if (newPassword.contains(" ")) {
                mForgetPasswordView.invalidNewPassword(mForgetPasswordView.getViewActivity().getString(R.string.msg_password_space));
            } else if (TextUtils.isEmpty(confirmPassword)) {
                mForgetPasswordView.invalidConfirmPassword(mForgetPasswordView.getViewActivity().getResources().getString(R.string.error_msg_enter_confirm_pwd));
            } else if (!(newPassword.equals(confirmPassword))) {
                mForgetPasswordView.invalidConfirmPassword(mForgetPasswordView.getViewActivity().getResources().getString(R.string.em_password_confirm_match));
            } else {
                mForgetPasswordView.showProgressbar();
                ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
                resetPasswordRequest.setEmailId(email);
                // The code entered in the verify step is passed again here as the token.
                resetPasswordRequest.setToken(verificationCode);
                resetPasswordRequest.setNewPassword(newPassword);
                resetPasswordRequest.setAppId("YOUR_APP_ID");
                mForgetPasswordUseCaseController.doSetPassword(resetPasswordRequest);
            }
        } else {
            mForgetPasswordView.showInternetConnectionError();
        }
    }

    @Override
    public void registerBus() {
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(ForgetPasswordResponse forgetPasswordResponse) {
        mForgetPasswordView.hideProgressbar();
        AppLog.i(TAG, "onResponse()  : " + forgetPasswordResponse);
        mForgetPasswordView.onSuccessForgetPassword();
    }

    @SuppressWarnings("unused")
    public void onEvent(ResetPasswordResponse resetPasswordResponse) {
        mForgetPasswordView.hideProgressbar();
        // Logs the response serialized with ModelApp's expose-aware Gson.
        AppLog.i(TAG, "onResponse()  : " + ModelApp.getGsonWithExpose().toJson(resetPasswordResponse));
        mForgetPasswordView.onSuccessResetPassword();
    }

    /**
     * The response body is not read; any VerifyTokenResponse moves the view on.
     */
    @SuppressWarnings("unused")
    public void onEvent(final VerifyTokenResponse verifyTokenResponse) {
        mForgetPasswordView.hideProgressbar();
        mForgetPasswordView.onVerifyToken();
    }


    /**
     * Shows a dialog at the bottom of the screen where a store id and a branch id must both be
     * entered. Only then are they stored on MoneApp and the current activity finished.
     */
    public void showStoreSettingDialog() {

        Dialog dialog = new Dialog(mForgetPasswordView.getViewActivity(), R.style.CustomTheme);
        dialog.setContentView(R.layout.dialog_store_setting_layout);

        mForgetPasswordView.getViewActivity().getLayoutInflater();
        LinearLayout mDialogView = (LinearLayout) dialog.findViewById(R.id.llStoreSettingDialog);
        Button mbOkDialog = (Button) dialog.findViewById(R.id.dssl_Done);
        EditText dsslStoreID = (EditText) dialog.findViewById(R.id.dssl_StoreId);
        EditText dsslBranchID = (EditText) dialog.findViewById(R.id.dssl_BranchId);

        mbOkDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Both fields must be non-empty and parse as integers; otherwise the same snackbar
                // asks for them and the dialog stays open.
                if (!TextUtils.isEmpty(dsslStoreID.getText().toString()) && !TextUtils.isEmpty(dsslBranchID.getText().toString())) {
                    // Input that is not a valid integer is reported instead of being stored.
                    int storeId;
                    int branchId;
                    try {
                        storeId = Integer.parseInt(dsslStoreID.getText().toString());
                        branchId = Integer.parseInt(dsslBranchID.getText().toString());
                    } catch (NumberFormatException e) {
                        Utility.showSnackBar(mDialogView, "Please enter store and branch id", 0);
                        return;
                    }
                    // Both ids are parsed before either is stored, so a bad branch id also leaves
                    // the store id unchanged.
                    MoneApp.setStaticStoreId(storeId);
                    MoneApp.setStaticBranchId(branchId);
                    dialog.dismiss();
                    mForgetPasswordView.getViewActivity().finish();
                } else
                    Utility.showSnackBar(mDialogView, "Please enter store and branch id", 0);
            }
        });
        // The window uses the custom animation, spans the screen width and dims what is behind it
        // by half. With the keyboard open it pans rather than resizes.
        dialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.5f);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.show();
        // Gravity is set after show, on the window that is already displayed.
        dialog.getWindow().setGravity(Gravity.BOTTOM);


    }


    @SuppressWarnings("unused")
    public void onEvent(ApiError apiError) {
        mForgetPasswordView.hideProgressbar();
        // Passes the status code along with the message.
        mForgetPasswordView.showDialogForMessage(apiError.getStatusCode(), apiError.getMessage());
    }

    /**
     * Any String posted on the default bus is shown as an error.
     */
    @SuppressWarnings("unused")
    public void onEvent(String errorMessage) {
        mForgetPasswordView.hideProgressbar();
        mForgetPasswordView.showError(errorMessage);
    }

    @SuppressWarnings("unused")
    public void onEvent(HttpError httpError) {
        mForgetPasswordView.hideProgressbar();
        // The message text is resolved against the view's activity.
        mForgetPasswordView.showError(httpError.getHttpErrorMessage(mForgetPasswordView.getViewActivity()));
    }
}
