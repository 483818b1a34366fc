/*
 * Loads a logged-in customer's order inquiries page by page for an OrderInquiryListView, using the
 * order-history use case with an inquiry type chosen by the caller. The customer id is decrypted
 * from the "login" preferences once in the constructor and sent with every request. Replies come
 * back on a private EventBus owned by this presenter and reach the onEvent handlers only after
 * registerBus has been called.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;

import com.elrotra.domain.OrderHistoryUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetOrderHistoryRequest;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.OrderInquiryListView;

import de.greenrobot.event.EventBus;

public class OrderInquiryListPresenter implements Presenter {
    private static final String TAG = OrderListPresenter.class.getSimpleName();
    private final EventBus mEventBus = new EventBus();
    private final OrderHistoryUseCaseController mOrderHistoryUseCaseController = new
            OrderHistoryUseCaseController(mEventBus);

    private final OrderInquiryListView mOrderInquiryListView;
    private int customerId = 0;

    public OrderInquiryListPresenter(OrderInquiryListView view) {
        this.mOrderInquiryListView = view;

        //GetCustomer Id.
        final SharedPreferences sp = MoneApp.getSharedPreference("login", 0);
        String customerIdEncrypted = sp.getString("customerId", null);

        try {
            // A null preference gives 0; a non-numeric decrypted value throws
            // NumberFormatException, which is caught, leaving customerId at 0.
            customerId = customerIdEncrypted != null ?
                    Integer.parseInt(CryptLibUtil.M1Decrypt(customerIdEncrypted != null ? customerIdEncrypted : ""))
                    : 0;
        } catch (NumberFormatException e) {
        }
    }

    public void getOrderHistoryList(int pageSize,int pageIndex,int OrderInquiryType,boolean clearList){

        if (NetworkUtils.getConnectivityStatus(mOrderInquiryListView.getActiviyContext())) {
            // The progress bar shows only for page 1 with clearList false; e.g. page 1 with
            // clearList true, or page 3, loads without it.
            if (pageIndex == 1 && !clearList) {
                mOrderInquiryListView.showProgressbar();
            }
            GetOrderHistoryRequest request=new GetOrderHistoryRequest();
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);
            request.setCustomerId(customerId);
            request.setOrderInquiryType(OrderInquiryType);
            mOrderHistoryUseCaseController.getOrderHistoryList(request);
        } else{
            mOrderInquiryListView.setViewFor(1, 0, "", "");
        }
    }

    @Override
    public void registerBus() {
        // Guarded because EventBus throws when a subscriber registers twice.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    public void onEvent(HttpError error) {
        mOrderInquiryListView.setViewFor(2, 0, error.getHttpErrorMessage(mOrderInquiryListView.getViewActivity()), "");
    }
    public void onEvent(ApiError error) {
        mOrderInquiryListView.setViewFor(3, 0, error.getMessage(), "");
    }

    public void onEvent(GetOrderHistoryResponse response) {
        mOrderInquiryListView.hideProgressbar();
        mOrderInquiryListView.setupOrderHistoryOrderList(response);
        // Cancelling keeps lower-priority subscribers on this bus from receiving the same
        // response.
        mEventBus.cancelEventDelivery(response); // some other topmost listener will not receive this event.
    }
}
