/*
 * Validates a password change entered by the user and submits it along with the stored user name
 * and customer id. The constructor reads both values from the "login" preferences through
 * CryptLibUtil.M1Decrypt. doChangePassword first checks connectivity, then runs the input checks
 * in a fixed order and reports the first failure to a field of the view. Only input that passes
 * every check shows the progress bar and goes to the use-case controller. The result returns on
 * the default EventBus to an onEvent method once registerBus has been called.
 */
package com.elrotra.mone.mvp.presenters;

import android.text.TextUtils;

import com.elrotra.domain.ChangePasswordUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ChangePasswordRequest;
import com.elrotra.model.entities.ChangePasswordResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ChangePasswordView;

import de.greenrobot.event.EventBus;

public class ChangePasswordPresenter implements Presenter {
    private static final String TAG = ChangePasswordPresenter.class.getSimpleName();
    private final ChangePasswordView mView;
    private final EventBus mEventBus;
    private String msUserName;
    private final ChangePasswordUseCaseController mUseCaseController = new ChangePasswordUseCaseController();
    /**
     * Read once in the constructor, so this instance keeps the id it saw when it was created.
     */
    private final int customerId;

    public ChangePasswordPresenter(ChangePasswordView aChangePasswordView) {
        mView = aChangePasswordView;
        mEventBus = EventBus.getDefault();
        msUserName = CryptLibUtil.M1Decrypt(MoneApp.getSharedPreference("login", 0)
                .getString("user_name", null));

        String customerIdstr = MoneApp.getSharedPreference("login", 0).getString("customerId", null);
        // A missing id becomes 0.
        customerId = customerIdstr == null ? 0 : Integer.parseInt(CryptLibUtil.M1Decrypt(customerIdstr));
    }

    public void doChangePassword(String aOldPassword, String aNewPassword, String aConfirmPassword) {
        // Connectivity is checked before validation, so an offline user sees only the connection
        // error, even with empty fields.
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            if (TextUtils.isEmpty(aOldPassword)) {
                mView.oldPassword(mView.getViewActivity().getString(R.string.msg_enter_old_pass));
            } else if (TextUtils.isEmpty(aNewPassword)) {
                mView.newPassword(mView.getViewActivity().getString(R.string.msg_enter_new_pass));
            } else if (TextUtils.isEmpty(aConfirmPassword)) {
                mView.newPassword(mView.getViewActivity().getString(R.string.msg_enter_confirm_pass));
            } else if (aNewPassword.length() < 6 || aNewPassword.length() > 20) {
                mView.newPassword(mView.getViewActivity().getString(R.string.msg_new_password_length));
            } else if (aNewPassword.contains(" ")) {
                mView.newPassword(mView.getViewActivity().getString(R.string.msg_password_space));
            } else if (aOldPassword.toString().equals(aNewPassword.toString())) {
                mView.oldPassword(mView.getViewActivity().getString(R.string.msg_old_new_password_same));
            } else if (!aNewPassword.toString().equals(aConfirmPassword.toString())) {
                mView.confirmPassword(mView.getViewActivity().getString(R.string.msg_new_and_confirm_pass_should_match));
            } else {
                // The progress bar is shown only here, after every check has passed; each onEvent
                // handler hides it again.
                mView.showProgressbar();
                ChangePasswordRequest aRequest = new ChangePasswordRequest();
                aRequest.setOldPassword(aOldPassword);
                aRequest.setNewPassword(aNewPassword);
                aRequest.setUserName(msUserName);
                aRequest.setCustomerId(customerId);
                mUseCaseController.doChangePassword(aRequest);
            }
        } else {
            mView.showInternetConnectionError();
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

    public void onEvent(ChangePasswordResponse aUser) {
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent (ChangePasswordResponse aUser)");
        // The server's message from the response is shown as the success text.
        mView.onChangePasswordSuccess(aUser.getMessage());
    }

    public void onEvent(ApiError aApiError) {
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent aApiError: " + aApiError.getStatusCode());
        mView.showError(aApiError.getMessage());
    }

    /**
     * Logs the API URL code rather than the HTTP status.
     */
    public void onEvent(HttpError aHttpError) {
        AppLog.i(TAG, "onEvent httpErrorCode: " + aHttpError.getApiUrlCode());
        mView.hideProgressbar();
        mView.showError(aHttpError.getHttpErrorMessage(mView.getViewActivity()));
    }
}
