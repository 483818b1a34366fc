/*
 * Drives the order inbox screen: paged loading of orders filtered by search text, status list,
 * merchant and an optional warning date, plus store sharing and logout. Requests go through an
 * OrderInboxUseCaseController that posts replies on a private EventBus, and the list and share
 * methods register this presenter on that bus just before sending so the onEvent handlers get the
 * reply. Search input is debounced: each change replaces a single-thread scheduler, and the last
 * pending task reloads page 1 one second later on the UI thread. Paging state lives in mPageIndex
 * and clearList, which the view can read and set.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import com.elrotra.domain.OrderInboxUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.OrderInboxRequest;
import com.elrotra.model.entities.OrderInboxResponse;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.StoreDetail;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.OrderInboxView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OrderInboxPresenter extends MarketCumInboxPresenter {

    private static final String TAG = "OrderInboxPresenter";

    private final OrderInboxUseCaseController mOrderInboxUseCaseController;
    private final EventBus mEventBus;
    private final OrderInboxView mOrderInboxView;
    /**
     * Status filters copied into every request; when null or empty, isFiltered reports false for
     * any id.
     */
    public List<OrderStatus> malOrderStatus;
    private boolean mIntentInProgress;

    public int miMerchantId;

    private UserInfo userInfo;

    public String searchText = "";
    
    /**
     * Executor for searchOrderInboxing; it is shut down and replaced on each call, which drops any
     * reload still waiting in it.
     */
    private ScheduledExecutorService schedulerSearch = Executors.newScheduledThreadPool(1);
    /**
     * Page requested next; 1 means a fresh list, and any other value a further page.
     */
    public int mPageIndex=1;
    private int mPageSize=20;
    private boolean clearList=true;

    public SearchView searchView;

    /**
     * Separate executor for searchOrderList, so its pending reload is independent of the one
     * above.
     */
    private ScheduledExecutorService searchScheduler = Executors.newScheduledThreadPool(1);
    public boolean misSearchStarted=false;

    /**
     * Empty means no warning date is sent with the request.
     */
    public String WarningOrderDate = "";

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

    public OrderInboxPresenter(final OrderInboxView orderInboxView) {
        mEventBus = new EventBus();
        mOrderInboxUseCaseController = new OrderInboxUseCaseController(mEventBus);
        mOrderInboxView = orderInboxView;
        userInfo = Utility.getUserDetailsFromPref();
    }

    // Returns the StoreId of the current store.
    public int getStoreId() {
        // Uses only the first entry of the user's store details.
        int miStoreId = userInfo.getStoreDetails().get(0).getStoreId();
        return miStoreId;
    }

    public SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // SearchView reports a change only when the text differs from the last one seen, so
            // setting it empty and back passes both values through onQueryTextChange; with more
            // than 2 characters this restarts the one-second search timer before focus is cleared.
            searchView.setQuery("", false);
            searchView.setQuery(query,false);
            searchView.clearFocus();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            try {
                // Any change, including clearing the field, marks the search as started and goes
                // through the debounced search below.
                searchText = newText;
                misSearchStarted = true;
                searchOrderInboxing(searchText);
            } catch (NullPointerException e) {
            }

            return true;
        }
    };

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void getOrderInboxList() {
        if (NetworkUtils.getConnectivityStatus(mOrderInboxView.getViewActivity())) {
            // Page 1 marks the list for clearing and shows the progress bar; a later page, e.g.
            // mPageIndex 3, sets clearList false and loads without a progress bar.
            if (mPageIndex != 1)
                clearList = false;
            else {
                clearList = true;
                mOrderInboxView.showProgressbar();
            }

            OrderInboxRequest request = setOrderInboxRequest(mPageIndex, mPageSize,searchText);
            // Registering before sending lets the reply posted on the private bus find this
            // presenter; registerBus skips it when already registered.
            registerBus();
            mOrderInboxUseCaseController.getOrderInboxList(request);
        } else {
            mOrderInboxView.setViewFor(1, 0, "", "");
        }
    }

    public void shareMyStore(int iStoreId) {
        if(NetworkUtils.getConnectivityStatus(mOrderInboxView.getViewActivity())) {
            mOrderInboxView.showProgressbar();
            registerBus();
            // The fixed code string goes to the controller as is; the reply arrives as a
            // GetShareLinkResponse.
            mOrderInboxUseCaseController.shareMyStore(iStoreId, "FOOT009");
        } else {

            // Offline, the error text comes from the app's string resources rather than the view's
            // offline state used by the list methods.
            mOrderInboxView.showError(mOrderInboxView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public boolean isFiltered(int iOrderStatusId) {
        boolean bIsFilterPresent = false;
        // Linear scan of the filter list that stops at the first status whose id matches.
        if(malOrderStatus != null && malOrderStatus.size()>0) {
            for(int i=0; i < malOrderStatus.size(); i++) {
                if(malOrderStatus.get(i).getOrderStatusId() == iOrderStatusId) {
                    bIsFilterPresent = true;
                    break;
                }
            }
        }
        return bIsFilterPresent;
    }

    /**
     * This reloads from page 1 and marks the list to be cleared.
     */
    public void refreshOrderInboxList() {
        if (NetworkUtils.getConnectivityStatus(mOrderInboxView.getViewActivity())) {
            // Unlike getOrderInboxList, this path shows no progress bar.
            clearList=true;
            mPageIndex = 1;
            OrderInboxRequest request = setOrderInboxRequest(mPageIndex, mPageSize,searchText);
            registerBus();
            mOrderInboxUseCaseController.getOrderInboxList(request);
        } else {
            mOrderInboxView.setViewFor(1, 0, "", "");
        }
    }

    public void searchOrderInboxing(String searchText) {
        this.searchText = searchText;
        // Debounce example: typing "a", "ab", "abc", "abcd" within a second, the first two only
        // cancel, "abc" schedules a reload and "abcd" cancels it and schedules again, so one
        // request goes out a second after the last key. Trimming means "  ab " counts as 2 and
        // does not search.
        if (this.searchText.trim().length() > 2) {
            if (!schedulerSearch.isShutdown() || !schedulerSearch.isTerminated()) {
                schedulerSearch.shutdownNow();
                schedulerSearch = Executors.newScheduledThreadPool(1);
            }
            schedulerSearch.schedule(new Runnable() {
                @Override
                public void run() {
                    // The executor's thread cannot touch views, so the reload is posted to the
                    // activity's UI thread, with the page reset to 1 so the search result starts a
                    // fresh list.
                    mOrderInboxView.getViewActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mPageIndex = 1;
                            getOrderInboxList();
                        }
                    });
                }
            }, 1000, TimeUnit.MILLISECONDS);
        } else {
            // Text of 2 characters or fewer after trimming only cancels a pending search and does
            // not reload.
            if (this.searchText.trim().length() <= 2) {
                if (!schedulerSearch.isShutdown() || !schedulerSearch.isTerminated()) {
                    schedulerSearch.shutdownNow();
                    schedulerSearch = Executors.newScheduledThreadPool(1);
                }
            }
        }
    }

    public void searchOrderList(String searchText) {
        // Same replace-and-schedule debounce as searchOrderInboxing, but with no length check and
        // no reset of mPageIndex, so it reloads the current page with the current searchText.
        if (!searchScheduler.isShutdown() || !searchScheduler.isTerminated()) {
            searchScheduler.shutdownNow();
            searchScheduler = Executors.newScheduledThreadPool(1);
        }
        searchScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                mOrderInboxView.getViewActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getOrderInboxList();
                    }
                });
            }
        }, 1000, TimeUnit.MILLISECONDS);
    }

    public OrderInboxRequest setOrderInboxRequest(int mPageIndex, int mPageSize, String searchText) {
        OrderInboxRequest request = new OrderInboxRequest();
        request.setMsSearch(searchText);
        request.setMsPageIndex(mPageIndex);
        request.setMsPageSize(mPageSize);
        request.setMalOrderStatus(malOrderStatus);
        // A merchant id of 0 means none was set, and the merchant of the user's first store is
        // used instead.
        if(miMerchantId != 0) {
            request.setMerchantId(miMerchantId);
        } else {
            request.setMerchantId(userInfo.getStoreDetails().get(0).getMerchantId());
        }
        if(!TextUtils.isEmpty(getWarningOrderDate())){
            request.setWarningOrderDate(getWarningOrderDate());
        }

        return request;

    }

    @Override
    public void registerBus() {
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this); // register only if presenter is not already registered
        }
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    public void onEvent(OrderInboxResponse response) {
        mOrderInboxView.hideProgressbar();
        mOrderInboxView.showOrderListing(response);
    }

    public void onEvent(ApiError error) {
        mOrderInboxView.hideProgressbar();
        mOrderInboxView.showError(error.getMessage());
    }

    /**
     * A String event on the private bus is the logout's success, which leaves for the login
     * screen.
     */
    public void onEvent(String event) {
        mOrderInboxView.hideProgressbar();
        mOrderInboxView.redirectToLoginScreen();
    }

    public void onEvent(GetShareLinkResponse shareMyStoreResponse) {
        mOrderInboxView.shareCatalog(shareMyStoreResponse.getShareUrl());
        mOrderInboxView.hideProgressbar();
        // The URL is shared before the progress bar is hidden; cancelling keeps lower-priority
        // subscribers on this private bus from also handling the response.
        mEventBus.cancelEventDelivery(shareMyStoreResponse); // some other topmost listener will not receive this event.
    }

    public boolean isClearList() {
        return clearList;
    }

    public void setOrderStatusList(List<OrderStatus> malOrderStatusTemp) {
        malOrderStatus = malOrderStatusTemp;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    //For logout token and device id should be send to server and then logout is performed.
    public void logout() {

        String tokenId,deviceId,customerIdEncrypted;

        final SharedPreferences sp = MoneApp.getSharedPreference("login", 0);
        sp.getInt("customerCountry", 0);
        tokenId = sp.getString("tokenId", "");
        deviceId = sp.getString("deviceId", "");
        customerIdEncrypted = sp.getString("customerId", null);

        // A missing stored id gives 0.
        customerId = customerIdEncrypted != null ?
                Integer.parseInt(CryptLibUtil.M1Decrypt(customerIdEncrypted != null ? customerIdEncrypted : "")) : 0;

        LogoutRequest logoutRequest = new LogoutRequest();
        // With no customer id nothing is sent and no progress bar is shown; a successful logout
        // comes back as the String event handled above.
        if (customerId != 0) {
            logoutRequest.setCustomerId(customerId);
            logoutRequest.setDeviceId(deviceId);
            logoutRequest.setTokenId(tokenId);
            mOrderInboxView.showProgressbar();
            mOrderInboxUseCaseController.logout(logoutRequest);
        }
    }
}
