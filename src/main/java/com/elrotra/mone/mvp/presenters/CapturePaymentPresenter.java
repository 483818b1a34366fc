/*
 * Sends a payment capture request and shows its asynchronous outcome on the view. capturePayment
 * shows the progress bar and hands the request to the controller. The response or error then
 * arrives on the default EventBus at an onEvent method, which hides the progress bar before
 * anything else. Replies are delivered only while the presenter is registered through registerBus.
 */
package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.CapturePaymentController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.mone.mvp.views.CapturePaymentView;

import de.greenrobot.event.EventBus;

public class CapturePaymentPresenter implements Presenter {
    private static final String TAG = CapturePaymentPresenter.class.getSimpleName();
    private final CapturePaymentView mView;
    private final EventBus mEventBus;
    /**
     * The controller only starts the call; its result never comes back as a return value, only as
     * a bus event.
     */
    private final CapturePaymentController mController = new CapturePaymentController();

    public CapturePaymentPresenter(final CapturePaymentView aCapturePaymentView) {
        mView = aCapturePaymentView;
        mEventBus = EventBus.getDefault();
    }

    @Override
    public void registerBus() {
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    public void capturePayment(final CapturePaymentRequest aRequest) {
        AppLog.i(TAG, "CapturePaymentRequest()");
        mView.showProgressbar();
        mController.capturePayment(aRequest);
    }

    public void onEvent(CapturePaymentResponse aResponse) {
        AppLog.i(TAG, "onEvent (CapturePaymentResponse)");
        mView.hideProgressbar();
        mView.onCapturePaymentResponse(aResponse);
    }

    public void onEvent(ApiError aApiError) {
        AppLog.i(TAG, "onEvent ApiError()");
        AppLog.i(TAG, "getApiUrlCode(): " + aApiError.getApiUrlCode());
        AppLog.i(TAG, "getStatusCode(): " + aApiError.getStatusCode());
        AppLog.i(TAG, "getMessage(): " + aApiError.getMessage());
        mView.hideProgressbar();
        // API code 118 with status 103 opens the retry dialog. Code 118 with any other status only
        // hides the progress bar. Every other API code shows the server's message.
        if (aApiError.getApiUrlCode() == 118 && aApiError.getStatusCode() == 103) {
            mView.TryAgainDialog();
        } else if (aApiError.getApiUrlCode() != 118) {
            mView.showError(aApiError.getMessage());
        }
    }

    /**
     * HttpError builds its own user-facing message from the activity's resources.
     */
    public void onEvent(HttpError aHttpError){
        AppLog.i(TAG, "onEvent httpError");
        mView.hideProgressbar();
        mView.showError(aHttpError.getHttpErrorMessage(mView.getViewActivity()));
    }

}
