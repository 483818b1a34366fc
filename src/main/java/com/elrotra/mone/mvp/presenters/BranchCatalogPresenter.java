/*
 * Drives a branch's catalog screen. Each action checks connectivity, shows progress on the
 * BranchCatalogView and sends its request through a CatalogProductUseCaseController, which is
 * built around this presenter's own private EventBus rather than the app-wide one. Replies come
 * back as events to the onEvent overloads, chosen by event type, which update the view; the error
 * handlers branch on the api code carried in the error. The setters for branch, store,
 * catalog-list flag, QR flag and location fill fields that the request builders read at send time.
 * Replies reach the handlers only while the presenter is registered on that bus.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.Intent;
import android.location.Location;
import android.os.Handler;

import com.elrotra.domain.CatalogProductUseCaseController;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AppConfigRequest;
import com.elrotra.model.entities.AppConfigResponse;
import com.elrotra.model.entities.Catalog;
import com.elrotra.model.entities.GetCatalogProductsRequest;
import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.BranchCatalogView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.google.zxing.integration.android.IntentIntegrator;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BranchCatalogPresenter extends MarketCumInboxPresenter {

    private static final String TAG = "BranchCatalogPresenter";
    /**
     * Paging values copied into every catalog request, starting at page 1 with 20 items; callers
     * may change them between requests.
     */
    public int mPageIndex = 1;
    public int mPageSize = 20;
    /**
     * Set just before each call to that request's api code: the catalog, add-favorite and
     * remove-favorite calls store 139, 150 and 151.
     */
    public int miApiUrlCode;
    /**
     * Read once at construction from the auto-login details; it is 0 when none are saved, and
     * logout does nothing while it is 0.
     */
    public int customerId;
    private final CatalogProductUseCaseController mCatalogProductUseCaseController;
    private final BranchCatalogView mBranchCatalogView;
    // 1000 marks a location that is not known yet
    private double mdCurrentLongitude = 1000;
    private double mdCurrentLatitude = 1000;
    private int branchId;
    private boolean mbNeedCatalogList;
    private Location mLastLocation;
    private int storeId;
    /**
     * Private bus that only the controller built in the constructor is given, so the handlers
     * below receive only what is posted to this instance.
     */
    private final EventBus mEventBus = new EventBus();
    private UserInfo userInfo;
    private boolean isQrCodeScanned;

    public BranchCatalogPresenter(BranchCatalogView view) {
        mCatalogProductUseCaseController = new CatalogProductUseCaseController(mEventBus);
        this.mBranchCatalogView = view;
        userInfo = Utility.getUserDetailsFromPref();
        // Looks up the auto-login details twice; a null result gives customer id 0.
        customerId = (Utility.getAutoLoginDetailFromPref() != null) ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
    }

    public void setIsQrCodeScanned(boolean isQrCodeScanned) {
        this.isQrCodeScanned = isQrCodeScanned;
    }

    /**
     * Takes the first store of the user details loaded at construction, so at least one store
     * entry is required.
     */
    public int getMerchantStoreId() {
        return userInfo.getStoreDetails().get(0).getStoreId();
    }

    public void getCatalogProducts(final int catalogId) {
        if (NetworkUtils.getConnectivityStatus(mBranchCatalogView.getViewActivity())) {
            mBranchCatalogView.showProgressbar();
            // The Handler binds to the calling thread's looper, so this must be called from a
            // looper thread such as the UI thread; the request is built and sent on that thread
            // one second later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // This runs at send time, so coordinates given to setLastLocation during the
                    // delay are used. Only when both still hold the 1000 marker does it fall back
                    // to the app-wide last location; if that is also null, the request goes out
                    // with 1000 for both.
                    if (mdCurrentLatitude == 1000 && mdCurrentLongitude == 1000 && MoneApp.getLastLocation() != null) {
                        mdCurrentLongitude = MoneApp.getLastLocation().getLongitude();
                        mdCurrentLatitude = MoneApp.getLastLocation().getLatitude();
                    }

                    GetCatalogProductsRequest getCatalogProductsRequest = new GetCatalogProductsRequest();
                    getCatalogProductsRequest.setLatitude(mdCurrentLatitude);
                    getCatalogProductsRequest.setLongitude(mdCurrentLongitude);
                    getCatalogProductsRequest.setCustomerId(customerId);
                    getCatalogProductsRequest.setBranchId(branchId);
                    getCatalogProductsRequest.setStoreId(storeId);
                    getCatalogProductsRequest.setNeedCatalogList(mbNeedCatalogList);
                    getCatalogProductsRequest.setCatalogId(catalogId);
                    getCatalogProductsRequest.setIsQRCodeScanned(isQrCodeScanned);
                    getCatalogProductsRequest.setPageIndex(mPageIndex);
                    getCatalogProductsRequest.setPageSize(mPageSize);
                    miApiUrlCode = 139;
                    mCatalogProductUseCaseController.getCatalogProducts(getCatalogProductsRequest);
                }
            }, 1000);
        } else {
            // Offline, no progress is shown and no request is sent.
            mBranchCatalogView.showInternetConnectionError();
        }
    }

    public int getStoreId() {
        return storeId;
    }

    /**
     * Registers on the bus first so the reply can reach onEvent(Boolean); offline, the view shows
     * the no-internet resource message instead of progress.
     */
    public void addBranchAsFavorite(int branchId) {
        if (NetworkUtils.getConnectivityStatus(mBranchCatalogView.getViewActivity())) {
            mBranchCatalogView.showProgressbar();
            miApiUrlCode = 150;
            registerBus();
            mCatalogProductUseCaseController.addBranchAsFavorite(customerId, branchId);
        } else {
            mBranchCatalogView.showError(mBranchCatalogView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void removeBranchAsFavorite(int branchId) {
        if (NetworkUtils.getConnectivityStatus(mBranchCatalogView.getViewActivity())) {
            mBranchCatalogView.showProgressbar();
            miApiUrlCode = 151;
            registerBus();
            mCatalogProductUseCaseController.removeBranchAsFavorite(customerId, branchId);
        } else {
            mBranchCatalogView.showError(mBranchCatalogView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Forwards a drawer position event to the view.
     */
    public void onEvent(int position) {
        mBranchCatalogView.refreshDrawerList(position);
    }

    /**
     * Stores the returned store id, branch id and multi-branch flag in MoneApp statics, then hands
     * the view an Intent for BranchCatalogsActivity whose StoreId and BranchId extras are read
     * back from those statics.
     */
    public void onEvent(AppConfigResponse appConfigResponse) {
        MoneApp.setStaticStoreId(appConfigResponse.getStoreId());
        MoneApp.setStaticBranchId(appConfigResponse.getBranchId());
        MoneApp.setIsMultiSeectStore(appConfigResponse.isHasMultipleBranch());
        Intent i = new Intent(mBranchCatalogView.getViewActivity(), BranchCatalogsActivity.class);
        i.putExtra("StoreId", MoneApp.getStaticStoreId());
        i.putExtra("BranchId", MoneApp.getStaticBranchId());
        mBranchCatalogView.onAppConfig(i);
    }

    /**
     * Sends the app config request only when online; offline it only logs. The reply reaches
     * onEvent(AppConfigResponse) only if the presenter is registered.
     */
    public void getStoreIdAndBranchId() {

        if (NetworkUtils.getConnectivityStatus(mBranchCatalogView.getViewActivity())) {
            AppConfigRequest appConfigRequest = new AppConfigRequest();
            appConfigRequest.setAppId("FOOT009");
            mCatalogProductUseCaseController.getStoreIdAndBranchId(appConfigRequest);

        }
        AppLog.i(TAG, "doAddressXml()");
    }

    @Override
    public void registerBus() {
        // EventBus rejects a second registration of the same subscriber, so this check lets the
        // action methods call registerBus every time.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    public void onEvent(Boolean isFavorite) {
        mBranchCatalogView.hideProgressbar();
        if (isFavorite) {
            mBranchCatalogView.addBranchAsFav();
        } else {
            mBranchCatalogView.removeBranchAsFav();
        }
        // Stops delivery of this event to any further subscribers on the bus; the catalog and
        // share-link handlers do the same.
        mEventBus.cancelEventDelivery(isFavorite);
    }

    public void onEvent(GetCatalogProductsResponse getCatalogProductsResponse) {
        // A null response skips the view update but still reaches cancelEventDelivery.
        if (getCatalogProductsResponse != null) {
            mBranchCatalogView.loadCatalog(getCatalogProductsResponse);
        }
        mEventBus.cancelEventDelivery(getCatalogProductsResponse);
    }

    public void onEvent(GetShareLinkResponse getShareLinkResponse) {
        mBranchCatalogView.shareCatalog(getShareLinkResponse.getShareUrl());
        mBranchCatalogView.hideProgressbar();
        mEventBus.cancelEventDelivery(getShareLinkResponse);

    }

    /**
     * Returns the index of the last catalog whose id matches, or 0 when none match or the list is
     * empty; for example, ids [4, 7, 7] with catalogId 7 give 2.
     */
    public int selectTab(List<Catalog> catalogs, int catalogId) {
        int position = 0;
        for (int i = 0; i < catalogs.size(); i++) {
            if (catalogs.get(i).getCatalogId() == catalogId)
                position = i;
        }
        return position;
    }

    /**
     * Every branch ends in redirectToInitCatalog. Api code 160 shows view state 18 with the bare
     * message, and codes 150, 151 and 141 show the message as an error. Any other code picks state
     * 18 when the status is 122 and state 3 otherwise; for example, code 139 with status 500 gives
     * setViewFor(3, 500, message, "").
     */
    public void onEvent(ApiError apiError) {
        mBranchCatalogView.hideProgressbar();
        if (apiError.getApiUrlCode() == 160) {
            mBranchCatalogView.setViewFor(18, apiError.getStatusCode(), apiError.getOnlyMessage(), "");
            mBranchCatalogView.redirectToInitCatalog(apiError.getOnlyMessage());
        } else if (apiError.getApiUrlCode() == 150 || apiError.getApiUrlCode() == 151 || apiError.getApiUrlCode() == 141) {
            mBranchCatalogView.showError(apiError.getMessage());
            mBranchCatalogView.redirectToInitCatalog(apiError.getMessage());
        } else {
            if (apiError.getStatusCode() == 122){
                mBranchCatalogView.setViewFor(18, apiError.getStatusCode(), apiError.getMessage(), "");
                mBranchCatalogView.redirectToInitCatalog(apiError.getMessage());
            }else{
                mBranchCatalogView.setViewFor(3, apiError.getStatusCode(), apiError.getMessage(), "");
                mBranchCatalogView.redirectToInitCatalog(apiError.getMessage());
            }

        }
    }

    /**
     * Codes 150, 151 and 141 only show an error. Any other code switches the view to state 2 with
     * status 0, and neither path redirects.
     */
    public void onEvent(HttpError httpError) {
        mBranchCatalogView.hideProgressbar();
        if (httpError.getApiUrlCode() == 150 || httpError.getApiUrlCode() == 151 || httpError.getApiUrlCode() == 141) {
            mBranchCatalogView.showError(httpError.getHttpErrorMessage(mBranchCatalogView.getViewActivity()));
        } else {
            mBranchCatalogView.setViewFor(2, 0, httpError.getHttpErrorMessage(mBranchCatalogView.getViewActivity()), "");
        }
    }

    /**
     * A null location keeps the previous coordinates. A real one replaces the 1000 marker, so
     * getCatalogProducts skips its app-wide fallback.
     */
    public void setLastLocation(Location location) {
        mLastLocation = location;
        if (mLastLocation != null) {
            mdCurrentLatitude = mLastLocation.getLatitude();
            mdCurrentLongitude = mLastLocation.getLongitude();
        }
    }

    public void setNeedCatalogList(boolean bNeedCatalogList) {
        mbNeedCatalogList = bNeedCatalogList;

    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Uses the branch id from setBranchId; the resulting GetShareLinkResponse reaches the view
     * through onEvent(GetShareLinkResponse).
     */
    public void shareCatalog(Integer catalogId) {
        if (NetworkUtils.getConnectivityStatus(mBranchCatalogView.getViewActivity())) {
            mBranchCatalogView.showProgressbar();
            registerBus();
            mCatalogProductUseCaseController.shareCatalog(branchId, catalogId, "FOOT009");
        } else {
            mBranchCatalogView.showError(mBranchCatalogView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Same flow as shareCatalog, but the branch id comes in as an argument.
     */
    public void shareMyStore(int branchId) {
        if (NetworkUtils.getConnectivityStatus(mBranchCatalogView.getViewActivity())) {
            mBranchCatalogView.showProgressbar();
            registerBus();
            mCatalogProductUseCaseController.shareMyStore(branchId, "FOOT009");
        } else {
            mBranchCatalogView.showError(mBranchCatalogView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Starts the ZXing scanner activity; its result returns to the view's activity through
     * onActivityResult, not to this presenter.
     */
    public void scanQr() {
        if (NetworkUtils.getConnectivityStatus(mBranchCatalogView.getViewActivity())) {
            IntentIntegrator integrator = new IntentIntegrator(mBranchCatalogView.getViewActivity());
            integrator.setPrompt(mBranchCatalogView.getViewActivity().getString(R.string.scan_m1_qrcode));
            integrator.initiateScan();
        } else {
            mBranchCatalogView.showInternetConnectionError();
        }
    }

    /**
     * Does nothing while the customer id is 0. Device and token ids default to empty strings when
     * they are absent from the login preferences.
     */
    public void logout() {
        if (customerId != 0) {
            LogoutRequest logoutRequest = new LogoutRequest();
            logoutRequest.setCustomerId(customerId);
            logoutRequest.setDeviceId(MoneApp.getSharedPreference("login", 0).getString("deviceId", ""));
            logoutRequest.setTokenId(MoneApp.getSharedPreference("login", 0).getString("tokenId", ""));

            mBranchCatalogView.showProgressbar();
            registerBus();
            mCatalogProductUseCaseController.logout(logoutRequest);
        }
    }

    /**
     * Any String event on this bus ends progress and sends the user to login; logout registers the
     * bus before its call so that a reply posted here can reach this handler.
     */
    public void onEvent(String string) {
        mBranchCatalogView.hideProgressbar();
        mBranchCatalogView.redirectToLoginScreen();
    }
}
