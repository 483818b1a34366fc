package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.AboutUsUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AboutUsRequest;
import com.elrotra.model.entities.AboutUsResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.AboutUsView;

/**
 * The Class AboutUsPresenter.
 */
public class AboutUsPresenter implements Presenter {

    /**
     * The Constant TAG.
     */
    private static final String TAG = AboutUsPresenter.class
            .getSimpleName();
    /**
     * Whether qr code is scanned.
     */
    private boolean isQrCodeScanned;

    /**
     * Sets the checks if is qr code scanned.
     *
     * @param isQrCodeScanned the new checks if is qr code scanned
     */
    public void setIsQrCodeScanned(boolean isQrCodeScanned) {
        this.isQrCodeScanned = isQrCodeScanned;
    }

    /**
     * The m view.
     */
    private final AboutUsView mView;

    /**
     * The m controller.
     */
    private final AboutUsUseCaseController mController = new AboutUsUseCaseController();

    /**
     * Instantiates a new about us presenter.
     *
     * @param contactsUsView the contacts us view
     */
    public AboutUsPresenter(final AboutUsView contactsUsView) {
        this.mView = contactsUsView;
    }

    /**
     * Do about us list call api.
     */
    public void getAboutUsDetails(final int storeId) {
        // Without a connection no request is sent and the progress bar is never shown.
        AppLog.i(TAG, "doCountryList()");
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            AboutUsRequest aboutUsRequest = new AboutUsRequest();
            aboutUsRequest.setStoreId(storeId);
            mController.getAboutUsDetails(aboutUsRequest);
        } else {
            // 1: no internet connection
            mView.setViewFor(1, 0, "", "");
        }
    }


    /*
     * (non-Javadoc)
     * @see com.elrotra.framework.mvp.presenters.Presenter#registerBus()
     */
    @Override
    public void registerBus() {
        // Uses the shared application bus, so responses posted by the controller reach this
        // presenter only while it is registered.
        MoneApp.getEventBus().register(this);
    }

    /*
     * (non-Javadoc)
     * @see com.elrotra.framework.mvp.presenters.Presenter#unRegisterBus()
     */
    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }


    /**
     * This method is to handle get about us response.
     *
     * @param aboutUsResponse the about us response
     */
    public void onEvent(AboutUsResponse aboutUsResponse) {
        // The progress bar stays visible until a response or error arrives on the bus.
        mView.setAboutUs(aboutUsResponse);
        mView.hideProgressbar();
    }

    /**
     * This method is to handle api error.
     *
     * @param mApiError The object of api error.
     */
    public void onEvent(ApiError mApiError) {
        // Error view code 3 marks an api error; its message is passed through for display.
        mView.hideProgressbar();
        // 3: api error
        mView.setViewFor(3, 0, mApiError.getMessage(), "");
    }

    /**
     * This method is to handle http error.
     *
     * @param httpErrorMessage The object of http error.
     */
    public void onEvent(String httpErrorMessage) {
        // Any String posted on the shared bus lands here and is treated as an http error, code 2.
        mView.hideProgressbar();
        // 2: http error
        mView.setViewFor(2, 0, "", "");
    }
}
