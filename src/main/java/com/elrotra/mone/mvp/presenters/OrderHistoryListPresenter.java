/*
 * Loads a logged-in customer's order history page by page and looks up an order's return status,
 * passing the results to an OrderHistoryListView. The constructor decrypts the customer id from
 * the "login" preferences once, and every history request carries it. Both use-case controllers
 * share a private EventBus created with this presenter, so the onEvent handlers receive replies
 * only after registerBus has been called. Both request methods check connectivity first and, when
 * offline, tell the view to show its offline state instead of sending.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;

import com.elrotra.domain.OrderHistoryUseCaseController;
import com.elrotra.domain.ReturnStatusUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetOrderHistoryRequest;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetReturnStatusRequest;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.OrderHistoryListView;

import de.greenrobot.event.EventBus;

public class OrderHistoryListPresenter implements Presenter {
    private static final String TAG = OrderListPresenter.class.getSimpleName();
    /**
     * A bus private to this instance, so responses posted by these two controllers reach only this
     * presenter's subscribers.
     */
    private final EventBus mEventBus = new EventBus();
    private final OrderHistoryUseCaseController mOrderHistoryUseCaseController = new
            OrderHistoryUseCaseController(mEventBus);
    private final ReturnStatusUseCaseController mReturnStatusUseCaseController = new
            ReturnStatusUseCaseController(mEventBus);

    private final OrderHistoryListView mOrderHistoryListView;
    private int customerId = 0;

    public OrderHistoryListPresenter(OrderHistoryListView view) {
        this.mOrderHistoryListView = view;

        //GetCustomer Id.
        final SharedPreferences sp = MoneApp.getSharedPreference("login", 0);
        String customerIdEncrypted = sp.getString("customerId", null);

        try {
            // A missing preference gives 0; a decrypted value that is not a number throws
            // NumberFormatException, which is caught, so customerId keeps its initial 0.
            customerId = customerIdEncrypted != null ?
                    Integer.parseInt(CryptLibUtil.M1Decrypt(customerIdEncrypted != null ? customerIdEncrypted : ""))
                    : 0;
        } catch (NumberFormatException e) {
        }
    }

    public void getReturnStatus(String orderNumber) {
        if (NetworkUtils.getConnectivityStatus(mOrderHistoryListView.getActiviyContext())) {
            mOrderHistoryListView.showProgressbar();
            GetReturnStatusRequest request=new GetReturnStatusRequest();
            request.setOrderReferenceNumber(orderNumber);
            mReturnStatusUseCaseController.getReturnStatus(request);
        } else {
            mOrderHistoryListView.setViewFor(1, 0, "", "");
        }
    }

    /**
     * The progress bar appears only for a first page that is not a clearing reload: (20, 1, type,
     * false) shows it, while page 2, or page 1 with clearList true, sends the request without it.
     */
    public void getOrderHistoryList(int pageSize,int pageIndex,int OrderInquiryType,boolean clearList){

        if (NetworkUtils.getConnectivityStatus(mOrderHistoryListView.getActiviyContext())) {
            if (pageIndex == 1 && !clearList) {
                mOrderHistoryListView.showProgressbar();
            }
            GetOrderHistoryRequest request=new GetOrderHistoryRequest();
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);
            request.setCustomerId(customerId);
            request.setOrderInquiryType(OrderInquiryType);
            mOrderHistoryUseCaseController.getOrderHistoryList(request);
        } else{
            mOrderHistoryListView.setViewFor(1, 0, "", "");
        }
    }

    @Override
    public void registerBus() {
        // EventBus throws when the same subscriber registers twice, so this check lets registerBus
        // be called repeatedly.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    public void onEvent(HttpError error) {
        mOrderHistoryListView.setViewFor(2, 0, error.getHttpErrorMessage(mOrderHistoryListView.getViewActivity()), "");
    }
    public void onEvent(ApiError error) {
        mOrderHistoryListView.setViewFor(3, 0, error.getMessage(), "");
    }

    public void onEvent(GetOrderHistoryResponse response) {
        mOrderHistoryListView.hideProgressbar();
            mOrderHistoryListView.setupOrderHistoryOrderList(response);
        // Cancelling stops the response from reaching lower-priority subscribers on this bus;
        // EventBus allows it only inside a handler running on the posting thread.
        mEventBus.cancelEventDelivery(response); // some other topmost listener will not receive this event.
    }

    public void onEvent(GetReturnStatusResponse response) {
        mOrderHistoryListView.hideProgressbar();
        mOrderHistoryListView.returnStatus(response);
    }
}
