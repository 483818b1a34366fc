/*
 * Shows the products in the in-memory cart and submits them to the server as one inquiry, for an
 * OrderListView. The constructor reads the customer id from the "login" preferences and the store
 * id, branch id and currency from "user_info" once. placeInquiry then copies these, together with
 * every cart line and its selected attribute groups, into a PlaceInquiryRequest. The onEvent
 * handlers listen on the app-wide bus, so they receive events only between registerBus and
 * unRegisterBus, alongside any other subscribers of that bus.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;

import com.elrotra.domain.OrderListUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.FilterModel;
import com.elrotra.model.entities.PlaceInquiryRequest;
import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.OrderListView;
import com.elrotra.mone.utils.Utility;

import java.util.ArrayList;

public class OrderListPresenter implements Presenter {

    private static final String TAG = "OrderListPresenter";

    private final OrderListUseCaseController mOrderListUseCaseController;
    private final OrderListView mOrderListView;
    private final UserInfo mUser;
    private final String msCurrency;
    private int miCustomerId;
    private int miStoreId;
    int miBranchId;

    public OrderListPresenter(OrderListView filterView) {
        mOrderListUseCaseController = new OrderListUseCaseController();
        mOrderListView = filterView;
        final SharedPreferences sp = MoneApp.getSharedPreference("login", 0);
        String customerIdEncrypted = sp.getString("customerId", null);
        try {
            // The decrypted id is parsed as an int; a missing preference or non-numeric text both
            // leave miCustomerId at 0.
            miCustomerId = customerIdEncrypted != null ?
                    Integer.parseInt(CryptLibUtil.M1Decrypt(customerIdEncrypted != null ? customerIdEncrypted : ""))
                    : 0;
        } catch (NumberFormatException e) {
            miCustomerId = 0;
        }
        mUser = Utility.getAutoLoginDetailFromPref();

        final SharedPreferences mSpUserInfo = MoneApp.getSharedPreference("user_info", 0);
        // Missing keys default to 0 for the ids and to an empty string for the currency.
        miStoreId = mSpUserInfo.getInt("storeId", 0);
        miBranchId = mSpUserInfo.getInt("branch_Id", 0);
        msCurrency = mSpUserInfo.getString("currency", "");
    }

    public void getOrderList() {
        try {
            // A missing cart and a cart with no selected products show the same error; any
            // exception while reading the cart is printed and leaves the view unchanged.
            if(MoneApp.getMyCart()!=null){
                ArrayList<SelectedProductInfo> productInfos = MoneApp.getMyCart().getMalSelectedProductInfo();
                if (productInfos != null && !productInfos.isEmpty()) {
                    mOrderListView.setOrderList(productInfos);
                } else {
                    mOrderListView.showError("NO data found");
                }
            }else{
                mOrderListView.showError("NO data found");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerBus() {
        MoneApp.getEventBus().register(this);
    }

    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }

    public void onEvent(ArrayList<FilterModel> filterModels) {
        mOrderListView.hideProgressbar();
    }

    public void onEvent(ApiError error) {
        mOrderListView.hideProgressbar();
        mOrderListView.setViewFor(3, 0, error.getMessage(), "");
    }

    /**
     * The posted int is passed through as the second argument of setViewFor.
     */
    public void onEvent(int category) {
        mOrderListView.hideProgressbar();
        mOrderListView.setViewFor(2, category, "", "");
    }

    public void placeInquiry(String customerNote) {

        // Offline, nothing is sent, and the view shows its own connection error instead of the
        // progress bar.
        if (NetworkUtils.getConnectivityStatus(mOrderListView.getViewActivity())) {
            mOrderListView.showProgressbar();

            SharedPreferences sharedPreferences = MoneApp.getSharedPreference("user_info", 0);
            sharedPreferences.getString("pickupOrDelivery", "Delivery");
            sharedPreferences.getString("remark", null);


            PlaceInquiryRequest placeInquiryRequest = new PlaceInquiryRequest();
            placeInquiryRequest.setCurrency(msCurrency);
            placeInquiryRequest.setCustomerId(miCustomerId);
            placeInquiryRequest.setCustomerNote(customerNote);
            placeInquiryRequest.setStoreId(miStoreId);
            placeInquiryRequest.setBranchId(miBranchId);

            // The cart total is sent as text, e.g. 12.5 becomes "12.5".
            double orderTotal = MoneApp.getMyCart().getWholeCartTotal();
            placeInquiryRequest.setInquiryTotal(String.valueOf(orderTotal));
            if (MoneApp.getMyCart().getMalSelectedProductInfo() != null) {
                for (SelectedProductInfo productBeen : MoneApp.getMyCart().getMalSelectedProductInfo()) {
                    // Each cart line becomes one detail holding its price as text, product id and
                    // quantity, plus its SKU fields and product name.
                    PlaceInquiryRequest.InquiryDetail inquiryDetail = new
                            PlaceInquiryRequest.InquiryDetail(String.valueOf(productBeen.getPrice()),
                            productBeen.getProductId(), productBeen.getQuantity());
                    inquiryDetail.setHaveSKU(productBeen.isHaveSKU());
                    inquiryDetail.setSKUId(productBeen.getSKUId());
                    inquiryDetail.setSKUName(productBeen.getSKUName());
                    inquiryDetail.setProductName(productBeen.getProductName());
                    if (productBeen.getMalSelectedProductGroupAttrs() != null) {
                        for (SelectedProductInfo.SelectedProductGroupAttr selectedGroupAttrs : productBeen.getMalSelectedProductGroupAttrs()) {
                            // Each selected attribute group is added under its line and carries
                            // the line's quantity, so a line of 3 with two groups yields two group
                            // entries, each with quantity 3.
                            PlaceInquiryRequest.InquiryDetail.InquiryGroupAttr inquiryGroupAttr =
                                    new PlaceInquiryRequest.InquiryDetail.InquiryGroupAttr(selectedGroupAttrs.getProductGroupId(),
                                            String.valueOf(selectedGroupAttrs.getPrice()),
                                            selectedGroupAttrs.getProductGroupAttrId(), productBeen.getQuantity());
                            inquiryGroupAttr.setProductGroupName(selectedGroupAttrs.getProductGroupName());
                            inquiryGroupAttr.setProductGroupAttrName(selectedGroupAttrs.getAttributeName());
                            inquiryDetail.addGroup(inquiryGroupAttr);
                        }
                    }
                    placeInquiryRequest.addInquiryDetail(inquiryDetail);
                }
            }
            mOrderListUseCaseController.placeInquiry(placeInquiryRequest);
        } else
            mOrderListView.showInternetConnectionError();
    }

    /**
     * A PlaceInquiryResponse posted on the app bus hides the progress bar and hands the response
     * to the view.
     */
    public void onEvent(PlaceInquiryResponse placeInquiryResponse) {
        mOrderListView.hideProgressbar();
        mOrderListView.inquiryPlaced(placeInquiryResponse);

    }
}
