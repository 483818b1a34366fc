/*
 * Requests paged statistics for the user's first store and shows them in the view. It owns a
 * private EventBus that it shares with its use case controller. Results posted there as
 * GetStatasticsResponse or ApiError reach the onEvent methods only while registerBus is in effect.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;

import com.elrotra.domain.StatasticsUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetStatasticsRequest;
import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.mvp.views.StatasticsView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.List;

public class StatasticsPresenter {

    private static final String TAG = "StatasticsPresenter";
    /**
     * A private bus rather than the default one, so only this presenter's controller posts to it
     * and other screens' replies do not arrive here.
     */
    private final EventBus mEventBus = new EventBus();
    private final StatasticsUseCaseController mStatasticsUseCaseController = new StatasticsUseCaseController(mEventBus);
    private final StatasticsView mStatasticsView;
    public List<OrderStatus> malOrderStatus;
    public Dialog mdCancelOrderDialog;
    public String name = "", email = "", mobile = "", orderdProductName = "", orderDateTo = "", orderDateFrom = "";
    /**
     * Only totalOrderedFrom gets the initializer 1; totalOrderdTo starts at 0.
     */
    public int totalOrderdTo, totalOrderedFrom = 1;
    public int miStoreId, miPageIndex = 1, miMerchantId;
    int miPageSize = 20;
    public double amtTo, amtFrom;
    private UserInfo userInfo;

    public StatasticsPresenter(StatasticsView customerListView) {
        mStatasticsView = customerListView;
        // Loaded once from preferences when the presenter is created; setUserInfo can replace it
        // later.
        userInfo = Utility.getUserDetailsFromPref();

    }

    public int getStoreId() {
        // Uses the first store in the user's store list, so it throws if userInfo is null or the
        // list is empty.
        return userInfo.getStoreDetails().get(0).getStoreId();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void getStatatics() {

        if (NetworkUtils.getConnectivityStatus(mStatasticsView.getViewActivity())) {

            // The progress bar is shown only for the first page, so loading later pages does not
            // block the screen. Both reply handlers hide it.
            if (miPageIndex == 1) {
                mStatasticsView.showProgressbar();
            }

            GetStatasticsRequest getCustomerListRequest = setCustomerListRequest();
            mStatasticsUseCaseController.getStatastics(getCustomerListRequest);
        } else {
            mStatasticsView.setViewFor(1, 0, "", "");
        }

    }

    /**
     * Each request carries the current miPageIndex with a fixed page size of 20 for the chosen
     * store.
     */
    public GetStatasticsRequest setCustomerListRequest() {
        GetStatasticsRequest getCustomerListRequest = new GetStatasticsRequest();
        getCustomerListRequest.setStoreId(getStoreId());
        getCustomerListRequest.setPageIndex(miPageIndex);
        getCustomerListRequest.setPageSize(miPageSize);
        return getCustomerListRequest;
    }


    public void registerBus() {
        // Guarded so that calling it again while already registered does not register the
        // presenter twice on the bus.
        if (!mEventBus.isRegistered(this))
            mEventBus.register(this);
    }

    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    public void onEvent(ApiError apiError) {
        mStatasticsView.hideProgressbar();
        mStatasticsView.showError(apiError.getMessage());
    }

    public void onEvent(GetStatasticsResponse getCustomerListResponse) {
        mStatasticsView.showStatastics(getCustomerListResponse);
        mStatasticsView.hideProgressbar();

    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
