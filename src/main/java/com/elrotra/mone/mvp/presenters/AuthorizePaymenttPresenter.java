package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.AuthorizePaymentController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AuthorizeDotNetRequest;
import com.elrotra.model.entities.AuthorizeDotNetResponce;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.mone.mvp.views.AuthorizePaymentView;

import de.greenrobot.event.EventBus;

/**
 * This class is used as presenter for the authorize payment view.
 */
public class AuthorizePaymenttPresenter implements Presenter{
    /**
     * The Constant TAG.
     */
    private static final String TAG = AuthorizePaymenttPresenter.class
            .getSimpleName();


    /**
     * The m view.
     */
    private final AuthorizePaymentView mView;


    /**
     * The event bus.
     */
    private final EventBus mEventBus;

    /**
     * The m controller.
     */
    private final AuthorizePaymentController mController = new AuthorizePaymentController();


    /**
     * Instantiates authorize payment presenter.
     *
     * @param authorizePaymentView the authorize payment view
     */
    public AuthorizePaymenttPresenter(AuthorizePaymentView authorizePaymentView) {
        this.mView = authorizePaymentView;
        // Uses the default bus, so the controller must post its responses there for them to
        // arrive.
        mEventBus = EventBus.getDefault();
    }


    /**
     * API for AuthorizeDotNet.
     */

    public void callAuthorizeDotNetAPI(AuthorizeDotNetRequest authorizeDotNetRequest) {
        AppLog.i(TAG, "callAuthorizeDotNetAPI()");
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            mController.callAuthorizeDotNet(authorizeDotNetRequest);
        } else {
            mView.showInternetConnectionError();
        }
    }

    /**
     * API used to capture the payment.
     */
    public void capturePayment(CapturePaymentRequest mCapturePaymentRequest) {
        AppLog.i(TAG, "CapturePaymentRequest()");
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            mController.capturePayment(mCapturePaymentRequest);
        } else {
            mView.showInternetConnectionError();
        }
    }


    /**
     * This method will be used to register bus on the resume.
     */
    @Override
    public void registerBus() {
        // Unguarded, so calling this twice without unregistering throws.
        mEventBus.register(this);
    }

    /**
     * This method will be used to unregister bus on the pause.
     */
    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * This method is to handle AuthorizeDotNetResponce response.
     *
     * @param responce The object of response.
     */
    public void onEvent(AuthorizeDotNetResponce responce) {
        AppLog.i(TAG, "onEvent (AuthorizeDotNetResponce)");
        mView.hideProgressbar();
        mView.onAuthorizeDotNetResponce(responce);
    }

    /**
     * This method is to handle CapturePaymentResponse response.
     *
     * @param response The object of response.
     */
    public void onEvent(CapturePaymentResponse response) {
        AppLog.i(TAG, "onEvent (CapturePaymentResponse)");
        mView.hideProgressbar();
        mView.onCapturePaymentResponse(response);
    }

    /**
     * This method is to handle Api error.
     *
     * @param mApiError The object of response.
     */
    public void onEvent(ApiError mApiError) {
        mView.hideProgressbar();
        // Only this api and status code pair shows the retry dialog; every other api error shows
        // its message.
        if (mApiError.getApiUrlCode() ==118 && mApiError.getStatusCode()==103) {
            //Show try again dialog.
            mView.TryAgainDialog();
        }else {
            mView.showError(mApiError.getMessage());
        }
    }


    /**
     * This method is to handle http response.
     *
     * @param mServerError The object of response.
     */
    public void onEvent(HttpError mServerError) {
        AppLog.i(TAG, "onEvent httpError");
        mView.hideProgressbar();
        // The activity is needed to resolve the message text.
        mView.showError(mServerError.getHttpErrorMessage(mView.getViewActivity()));
    }



}
