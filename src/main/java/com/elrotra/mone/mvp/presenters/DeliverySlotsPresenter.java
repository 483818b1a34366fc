/*
 * Builds and sends the checkout requests for a cart (delivery slots for a branch, a promo code and
 * the order itself) and routes the replies back to a DeliverySlotsView. Each presenter owns a
 * private EventBus, and its PaymentController is built with that bus, so only events posted there
 * reach the onEvent handlers, and only between registerBus and unRegisterBus. Each request shows a
 * progress indicator and the matching handler hides it. The error handlers hide both indicators
 * because they cannot tell which request failed. The cart comes from the app-wide MoneApp cart,
 * and the order total uses tax computed earlier by setTotalTax.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.elrotra.domain.PaymentController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApplyPromoCodeRequest;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetDeliverySlotsRequest;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PlaceOrderInfoRequest;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.DeliverySlotsView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

public class DeliverySlotsPresenter implements Presenter {

    private static final String TAG = DeliverySlotsPresenter.class.getSimpleName();
    private final DeliverySlotsView mView;
    /**
     * A private bus rather than the default one; the controller below is given it, so this
     * presenter only hears replies to its own requests.
     */
    private final EventBus mEventBus = new EventBus();
    private final PaymentController mController = new PaymentController(mEventBus);
    private final UserInfo userInfo;
    /**
     * Taken from the stored auto-login details, or 0 when none are stored; sent as the customer id
     * with promo and order requests.
     */
    private int customerId;
    /**
     * Must be set before setTotalTax runs: when true the computed tax is 0, and the flag is also
     * sent with the order.
     */
    public boolean isTaxInclusive;
    private double totalTax;

    public DeliverySlotsPresenter(DeliverySlotsView deliverySlotsView) {
        mView = deliverySlotsView;
        customerId = Utility.getAutoLoginDetailFromPref() != null ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
        userInfo = Utility.getUserDetailsFromPref();
    }

    /**
     * Returns the value from the last setTotalTax call; it stays 0.0 until that method has run.
     */
    public double getTotalTax() {
        return totalTax;
    }

    /**
     * Recomputes tax from the current cart: each line's base is unit price times quantity plus
     * every attribute's price times quantity, taxed at the line's percentage. For example, 10 × 2
     * plus one attribute at 1.5 × 2 gives 23, and a tax of 5 adds 1.15. Tax-inclusive carts leave
     * the total at 0.
     */
    public void setTotalTax() {
        Cart aCart = MoneApp.getMyCart();
        this.totalTax = 0.0;
        if (!isTaxInclusive) {
            for (int i = 0; i < aCart.getMalSelectedProductInfo().size(); i++) {
                double price = aCart.getMalSelectedProductInfo().get(i).getPrice() * aCart.getMalSelectedProductInfo().get(i).getQuantity();
                // The null check sits in the loop condition, so a product without attributes just
                // keeps its base price.
                for (int j = 0; aCart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs() != null && j < aCart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs().size(); j++) {
                    price += aCart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs().get(j).getPrice() * aCart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs().get(j).getQuantity();
                }
                double tax = price * (aCart.getMalSelectedProductInfo().get(i).getTax()) / 100;
                totalTax = totalTax + tax;

            }
        }
    }


    /**
     * Sends the whole cart total and the line items with the code so the server can price the
     * discount; the reply arrives as ApplyPromoCodeResponse.
     */
    public void applyPromoCode(String promocode, int storeId) {

        mView.showProgressbar();
        ApplyPromoCodeRequest promoCodeRequest = new ApplyPromoCodeRequest();
        promoCodeRequest.setOrderTotal(MoneApp.getMyCart().getWholeCartTotal());
        promoCodeRequest.setPromoCode(promocode);
        promoCodeRequest.setBranchId(storeId);
        promoCodeRequest.setCustomerId(customerId);
        promoCodeRequest.setOrderDetails(MoneApp.getMyCart().getMalSelectedProductInfo());
        mController.applyPromoCode(promoCodeRequest);
    }

    public void getDeliverySlots(int mStoreId) {
        // Uses the default progress indicator, unlike the promo and order requests, so the slots
        // handler hides that one.
        mView.showDefaultProgressbar();
        GetDeliverySlotsRequest request = new GetDeliverySlotsRequest();
        request.setBranchId(mStoreId);
        mController.getDeliverySlots(request);

    }

    @Override
    public void registerBus() {
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(GetDeliverySlotsResponse getDeliverySlotsResponse) {
        if (getDeliverySlotsResponse != null) {
            mView.onDeliverySlotsRecieved(getDeliverySlotsResponse);
        }
        // Hidden even when the response is null, so the indicator does not stay up after a reply.
        mView.hideDefaultProgressbar();
    }

    @SuppressWarnings("unused")
    public void onEvent(ApplyPromoCodeResponse applyPromoCodeResponse) {
        if (applyPromoCodeResponse != null) {
            mView.applyPromoCode(applyPromoCodeResponse);
        }
        mView.hideProgressbar();
    }

    /**
     * Checks connectivity first; when offline, no request is built and only the connection error
     * is shown. The parameters map as follows: storeId becomes the request's branch id and
     * miStoreId becomes its store id.
     */
    public void orderPost(Location aUserLocation, String msAddress1, String msAddress2, String msState, String msCity, String msZipCode, String msCountry, String msContactPerson, String msContactNO, int storeId, String mCurrency, double delivery_charge_old, double mdTotal, double mdDiscountPrice, int mPaymentOptionId, int miStoreId, String mPromocode, String mDeliveryDate, String mDeliveryStartTime, String mDeliveryEndTime, int serviceFee) {
        AppLog.e("msAddress1", msAddress1);
        AppLog.e("msAddress2", msAddress2);
        AppLog.e("miStoreId", miStoreId + "");

        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {

            Cart aCart = MoneApp.getMyCart();
            SharedPreferences preferences = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
            // Both values are read from the "user_info" preferences and are null when never saved;
            // they are sent as they are.
            String orderType = preferences.getString("pickupOrDelivery", null);
            String customerNote = preferences.getString("remark", null);
            AppLog.i(TAG, "orderType: " + orderType);
            AppLog.i(TAG, "customerNote: " + customerNote);
            AppLog.i(TAG, "customerId: " + customerId);

            PlaceOrderInfoRequest aPlaceOrderInfoRequest = new PlaceOrderInfoRequest();
            aPlaceOrderInfoRequest.setAddress1(msAddress1);
            aPlaceOrderInfoRequest.setAddress2(msAddress2);
            aPlaceOrderInfoRequest.setDeliveryDate(mDeliveryDate);
            aPlaceOrderInfoRequest.setDeliveryToTime(mDeliveryEndTime);
            aPlaceOrderInfoRequest.setDeliveryFromTime(mDeliveryStartTime);
            aPlaceOrderInfoRequest.setBranchId(storeId);
            aPlaceOrderInfoRequest.setCity(msCity);
            aPlaceOrderInfoRequest.setCountry(msCountry);
            aPlaceOrderInfoRequest.setCurrency(mCurrency);
            aPlaceOrderInfoRequest.setCustomerId(customerId);
            aPlaceOrderInfoRequest.setCustomerNote(customerNote);
            aPlaceOrderInfoRequest.setPaymentGatewayCharge(serviceFee);
            // Without a known location, both coordinates are sent as 1000, outside the valid
            // latitude and longitude range.
            if (aUserLocation == null) {
                aPlaceOrderInfoRequest.setDeliveryAddressLatitude(1000);
                aPlaceOrderInfoRequest.setDeliveryAddressLongitude(1000);
            } else {
                aPlaceOrderInfoRequest.setDeliveryAddressLatitude(aUserLocation.getLatitude());
                aPlaceOrderInfoRequest.setDeliveryAddressLongitude(aUserLocation.getLongitude());
            }

            aPlaceOrderInfoRequest.setDeliveryCharge(delivery_charge_old);
            // Total is cart total minus discount plus service fee plus tax from the last
            // setTotalTax call, e.g. 100 − 10 + 5 + 1.15 = 96.15. It is passed through
            // Utility.removeDecimalPoint as a string and parsed back.
            aPlaceOrderInfoRequest.setOrderTotal(Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(mdTotal - mdDiscountPrice + serviceFee + getTotalTax()))));
            aPlaceOrderInfoRequest.setDeliveryContactNo(msContactNO);
            aPlaceOrderInfoRequest.setOrderType(orderType);
            aPlaceOrderInfoRequest.setPaymentGatewayOptionId(mPaymentOptionId);
            aPlaceOrderInfoRequest.setPostalCode(msZipCode);
            aPlaceOrderInfoRequest.setState(msState);
            aPlaceOrderInfoRequest.setStoreId(miStoreId);
            // The same old delivery charge fills both the delivery charge and the verified charge.
            aPlaceOrderInfoRequest.setVerifiedDeliveryCharge(delivery_charge_old);
            aPlaceOrderInfoRequest.setOrderDetails(aCart.getMalSelectedProductInfo());
            aPlaceOrderInfoRequest.setPromoCode(mPromocode);
            aPlaceOrderInfoRequest.setDiscount(mdDiscountPrice);
            aPlaceOrderInfoRequest.setTaxInclusive(isTaxInclusive);

            mView.showProgressbar();
            mController.orderPost(aPlaceOrderInfoRequest);

        } else {
            mView.showInternetConnectionError();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(PlaceOrderResponse aPlaceOrderResponse) {
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent (PlaceOrderResponse aUser): " + aPlaceOrderResponse.getOrderReferenceNumber());
        // A non-empty stock info list takes the invalid-stock path; a null or empty list counts as
        // success.
        if (aPlaceOrderResponse.getMalStockInfo() != null && aPlaceOrderResponse.getMalStockInfo().size() > 0) {
            mView.onInvalidStock(aPlaceOrderResponse.getMalStockInfo());
        } else {
            mView.orderPostSuccessfuly(aPlaceOrderResponse);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(CancelOrderResponse aCancelOrderResponse) {
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent (CancelOrderResponse aUser): " + aCancelOrderResponse.getOrderReferenceNumber());
        mView.cancelOrderSuccessfuly();
    }

    @SuppressWarnings("unused")
    public void onEvent(ApiError aApiError) {
        AppLog.i(TAG, "ApiError getStatusCode: " + aApiError.getStatusCode() + ",getMessage: " + aApiError.getMessage());
        mView.hideProgressbar();
        // Both indicators are hidden because either kind of request may have failed.
        mView.hideDefaultProgressbar();
        mView.showError(aApiError.getMessage());
    }

    @SuppressWarnings("unused")
    public void onEvent(HttpError httpError) {
        AppLog.i(TAG, "HttpError httpError");
        mView.hideProgressbar();
        mView.hideDefaultProgressbar();
        // The message text is resolved against the view's activity.
        mView.showError(httpError.getHttpErrorMessage(mView.getViewActivity()));
    }
}
