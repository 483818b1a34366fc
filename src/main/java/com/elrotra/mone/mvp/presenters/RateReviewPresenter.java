/*
 * Loads one page of ratings and reviews for a product and can launch a QR code scan, reporting
 * through a RateReviewView. The presenter owns a private EventBus that it passes to its
 * RateReviewUseCaseController. getRateAndReview registers this presenter on that bus before
 * sending, so the listing reply or an error reaches the matching onEvent handler. Each handler
 * removes the progress bar shown by the request before handing its result or message to the view.
 */
package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.RateReviewUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RateReviewRequest;
import com.elrotra.model.entities.RateReviewResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.RateReviewView;
import com.elrotra.mone.utils.Utility;
import com.google.zxing.integration.android.IntentIntegrator;

import de.greenrobot.event.EventBus;

public class RateReviewPresenter extends MarketCumInboxPresenter {
    private static final String TAG = "RateReviewPresenter";
    private final RateReviewUseCaseController mRateReviewUseCaseController;
    public int mPageSize = 20;
    public int mPageIndex = 1;
    public int customerId;
    private final EventBus mEventBus;
    private int branchId;
    private int storeId;
    private UserInfo userInfo;
    private String currency;
    private boolean mbNeedCatalogList;
    private boolean isQrCodeScanned;
    private final RateReviewView mRateReviewView;

    public RateReviewPresenter(RateReviewView marketCumInboxList) {
        mEventBus = new EventBus();
        mRateReviewUseCaseController = new RateReviewUseCaseController(mEventBus);
        mRateReviewView = marketCumInboxList;
        this.userInfo = Utility.getUserDetailsFromPref();
        // The customer id is taken from the stored auto-login details and is 0 when there are
        // none.
        this.customerId=Utility.getAutoLoginDetailFromPref()!=null? Utility.getAutoLoginDetailFromPref().getCustomerId():0;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsQrCodeScanned(boolean isQrCodeScanned) {
        this.isQrCodeScanned = isQrCodeScanned;
    }

    public void scanQr() {
        if (NetworkUtils.getConnectivityStatus(mRateReviewView.getViewActivity())) {
            // The ZXing IntentIntegrator starts the scanner activity for a result, so the scanned
            // value comes back to the hosting activity, not to this presenter.
            IntentIntegrator mIntentIntegrator = new IntentIntegrator(mRateReviewView.getViewActivity());
            mIntentIntegrator.setPrompt(mRateReviewView.getViewActivity().getString(R.string.scan_m1_qrcode));
            mIntentIntegrator.initiateScan();
        } else {
            mRateReviewView.showInternetConnectionError();
        }

    }

    public int getStoreId(){
        return AppConfig.STORE_ID;
    }

    public void getRateAndReview(int productId) {
        if (NetworkUtils.getConnectivityStatus(mRateReviewView.getViewActivity())) {
            mRateReviewView.showProgressbar();
            // Registering before the request means a quick reply is not missed, and the
            // isRegistered guard in registerBus makes repeated calls harmless.
            registerBus();
            RateReviewRequest mRateReviewRequest = new RateReviewRequest();
            mRateReviewRequest.setProductId(productId);
            // The request carries the current public mPageIndex (starting at 1) and mPageSize
            // (20), so the caller changes mPageIndex before calling to ask for another page.
            mRateReviewRequest.setPageIndex(mPageIndex);
            mRateReviewRequest.setPageSize(mPageSize);
            mRateReviewUseCaseController.getRateAndReviewListing(mRateReviewRequest);
        } else {
            mRateReviewView.showError(mRateReviewView.getViewActivity().getResources()
                    .getString(R.string.msg_no_internet_message));
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getStoreName(){
        // Returns "" when userInfo or its store list is null; a non-null list must hold at least
        // one entry.
        return userInfo!=null&&userInfo.getStoreDetails()!=null? userInfo.getStoreDetails().get(0).getStoreName():"";
    }

    @Override
    public void registerBus() {
        // greenrobot EventBus rejects a second registration of the same subscriber, so this guard
        // lets getRateAndReview call it on every request.
        if (!mEventBus.isRegistered(this))
            mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }



    /**
     * Errors hide the progress bar shown by getRateAndReview.
     */
    public void onEvent(HttpError httpError) {
        mRateReviewView.hideProgressbar();
        mRateReviewView.showError(httpError.getHttpErrorMessage(mRateReviewView.getViewActivity()));

    }

    public void onEvent(ApiError apiError) {
        mRateReviewView.hideProgressbar();
        mRateReviewView.showError(apiError.getMessage());
    }

    public void onEvent(RateReviewResponse mRateReviewResponse) {
        mRateReviewView.hideProgressbar();
        mRateReviewView.setRateReviewList(mRateReviewResponse);

    }
}
