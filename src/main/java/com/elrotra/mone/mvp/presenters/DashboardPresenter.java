/*
 * Supports the dashboard screen with three actions: it fetches dashboard figures for a store and
 * duration type, requests a shareable store link, and logs out the saved user. Each action goes
 * through a DashboardUseCaseController that posts its results to this presenter's own EventBus.
 * The onEvent overloads forward those results to DashboardView, and any String event is taken as a
 * signal to send the user to the login screen. Store id, name and branch come from the first store
 * entry of user details loaded from preferences at construction. shareMyStore registers the
 * presenter on the bus itself, while the other requests rely on registerBus having been called.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;
import android.support.v7.widget.SearchView;

import com.elrotra.domain.DashboardUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetDashboardRequest;
import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.DashboardView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class DashboardPresenter extends MarketCumInboxPresenter {

    private static final String TAG = OrderInboxPresenter.class.getSimpleName();
    public SearchView searchView;
    public String searchText = "";
    public boolean misSearchStarted = false;
    public String WarningOrderDate = "";
    private DashboardView mDashboardView;
    private final EventBus mEventBus;
    private DashboardUseCaseController mDashboardUseCaseController;
    private boolean mIntentInProgress;
    private ScheduledExecutorService schedulerSearch = Executors.newScheduledThreadPool(1);
    public int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Starts true and is only reported through isClearList.
     */
    private boolean clearList = true;
    private UserInfo userInfo;
    private ScheduledExecutorService searchScheduler = Executors.newScheduledThreadPool(1);

    public List<OrderStatus> malOrderStatus;
    public int miMerchantId;

    public DashboardPresenter(DashboardView view) {
        mEventBus = new EventBus();
        // The controller is given this presenter's bus, so its results reach only subscribers of
        // this bus.
        mDashboardUseCaseController = new DashboardUseCaseController(mEventBus);
        mDashboardView = view;
        userInfo = Utility.getUserDetailsFromPref();
    }

    public int getMiMerchantId() {
        return miMerchantId;
    }

    public void setMiMerchantId(int miMerchantId) {
        this.miMerchantId = miMerchantId;
    }

    public String getWarningOrderDate() {
        return WarningOrderDate;
    }

    public void setWarningOrderDate(String warningOrderDate) {
        WarningOrderDate = warningOrderDate;
    }

    public int getStoreId() {
        // Store id, name and branch getters all read the first store entry, so user info must
        // contain at least one.
        return userInfo.getStoreDetails().get(0).getStoreId();
    }

    public String getStoreName() {
        return userInfo.getStoreDetails().get(0).getStoreName();
    }

    public int getStoreBranchId() {
        return userInfo.getStoreDetails().get(0).getBranchId();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Registers with the event bus
     */
    @Override
    public void registerBus() {
        // The guard lets shareMyStore call registerBus even when the screen has already
        // registered.
        if (!mEventBus.isRegistered(this))
            mEventBus.register(this);

    }

    /**
     * Unregisters from the event bus
     */
    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * Receives the data from model and
     * send to fragment to populate on screen
     *
     * @param aGetDashboardResponse DashboardDetails
     */
    public void onEvent(GetDashboardResponse aGetDashboardResponse) {
        mDashboardView.hideProgressbar();
        mDashboardView.setDashboard(aGetDashboardResponse);
    }

    /**
     * Shows the error message on the view
     *
     * @param aApiError Data Model
     */
    public void onEvent(ApiError aApiError) {
        mDashboardView.hideProgressbar();
        mDashboardView.showError(aApiError.getMessage());
    }

    /**
     * Redirects the user to the login screen
     *
     * @param errorMessage error message from data model
     */
    public void onEvent(String errorMessage) {
        mDashboardView.hideProgressbar();
        // The error text is not shown; any String posted on this bus hides progress and redirects
        // to login.
        mDashboardView.redirectToLoginScreen();
    }

    public void onEvent(GetShareLinkResponse aGetShareLinkResponse) {
        mDashboardView.shareCatalog(aGetShareLinkResponse.getShareUrl());
        mDashboardView.hideProgressbar();
        // Stops this event from reaching further subscribers on the same bus; greenrobot EventBus
        // allows this only from a handler running on the posting thread.
        mEventBus.cancelEventDelivery(aGetShareLinkResponse);
    }

    /**
     * Fetches the dashboard details of the store
     *
     * @param aStoreId store Id
     */
    public void getDashboardDetail(int aStoreId, int aDurationType) {

        // Offline, the dashboard switches to the view's offline state, whereas shareMyStore shows
        // a no-internet message instead.
        if (NetworkUtils.getConnectivityStatus(mDashboardView.getViewActivity())) {
            GetDashboardRequest aOrderInboxRequest = setOrderInboxRequest(aStoreId, aDurationType);
            mDashboardView.showProgressbar();
            mDashboardUseCaseController.getDashboardDetails(aOrderInboxRequest);
        } else {
            mDashboardView.setViewFor(1, 0, "", "");
        }
    }

    /**
     * Requests the share link of the store
     */
    public void shareMyStore(int aStoreId) {
        if (NetworkUtils.getConnectivityStatus(mDashboardView.getViewActivity())) {
            mDashboardView.showProgressbar();
            // Registering just before the request makes sure the share link response is delivered
            // even if the screen has not registered yet.
            registerBus();
            mDashboardUseCaseController.shareMyStore(aStoreId, "FOOT009");
        } else {
            mDashboardView.showError(mDashboardView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Logs out the stored customer
     */
    public void logout() {
        SharedPreferences lrefLoginPreferences = MoneApp.getSharedPreference("login", 0);
        lrefLoginPreferences.getInt("customerCountry", 0);
        String sTokenId = lrefLoginPreferences.getString("tokenId", "");
        String sDeviceId = lrefLoginPreferences.getString("deviceId", "");
        // The stored customer id is encrypted. It is decrypted with M1Decrypt and parsed as an
        // int, so a decrypted value that is not numeric throws NumberFormatException. A missing
        // key leads to an id of 0.
        String encryCustomerId = lrefLoginPreferences.getString("customerId", null);
        if (encryCustomerId != null) {
            // customerId is a field inherited from MarketCumInboxPresenter.
            customerId = Integer.parseInt(CryptLibUtil.M1Decrypt(encryCustomerId));
        } else {
            customerId = 0;
        }

        // With no saved customer, no request is sent and no progress bar appears; a missing token
        // or device id goes out as an empty string.
        if (customerId != 0) {
            LogoutRequest logoutRequest = new LogoutRequest();
            logoutRequest.setCustomerId(customerId);
            logoutRequest.setDeviceId(sDeviceId);
            logoutRequest.setTokenId(sTokenId);

            mDashboardView.showProgressbar();
            mDashboardUseCaseController.logout(logoutRequest);
        }
    }


    /**
     * Prepare a request to get the dashboard data
     *
     * @return GetDashboardRequest object
     */
    public GetDashboardRequest setOrderInboxRequest(int storeId, int durationType) {

        // The request carries only the store id and duration type passed in.
        GetDashboardRequest request = new GetDashboardRequest();
        request.setStoreId(storeId);
        request.setDurationType(durationType);
        return request;
    }

    public boolean isClearList() {
        return clearList;
    }

    public void setOrderStatusList(List<OrderStatus> orderStatusList) {
        // Keeps the caller's list itself rather than a copy.
        malOrderStatus = orderStatusList;
    }
}
