/*
 * Drives the checkout screen: it builds order, cancel-order, promo code and delivery-slot
 * requests, hands them to a PaymentController, and routes the typed replies back to the
 * PaymentView. The presenter and controller share one private EventBus created here, so replies
 * reach the onEvent methods only between registerBus and unRegisterBus and never come through the
 * app-wide bus. Most requests show a progress indicator that the matching onEvent hides. Tax state
 * is shared across calls: the caller sets isTaxInclusive and mPromoCodeTaxAmount, setTotalTax
 * computes the cart tax, and getTotalTax feeds both the order total and the estimated tax in
 * orderPost.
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
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.CancelPromocodeRequest;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetDeliverySlotsRequest;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PlaceOrderInfoRequest;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.PaymentView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

public class PaymentPresenter implements Presenter {
    private static final String TAG = PaymentPresenter.class.getSimpleName();
    private final PaymentView mView;
    /**
     * This is a separate bus instance, not EventBus.getDefault(), and it is handed to the
     * controller below, which is how the controller's replies reach this presenter.
     */
    private final EventBus mEventBus = new EventBus();
    private final PaymentController mController = new PaymentController(mEventBus);
    /**
     * Taken from the auto-login details, or 0 when none are saved; it is copied into promo and
     * order requests.
     */
    private int customerId;
    private final UserInfo userInfo;
    private Context context;
    /**
     * Read from the login preferences, or an empty string when not saved; it is sent with promo
     * code requests only.
     */
    private String deviceId;
    /**
     * Cart tax from the last setTotalTax call; it stays 0 until that runs, and also when tax is
     * inclusive.
     */
    private double totalTax;
    /**
     * Set by the caller before setTotalTax and orderPost; when true, no separate tax is computed
     * from the cart.
     */
    public boolean isTaxInclusive;
    /**
     * Tax from an applied promo code; while it is positive and tax is exclusive, getTotalTax
     * returns it instead of the cart tax.
     */
    public double mPromoCodeTaxAmount = 0;

    public PaymentPresenter(PaymentView aView) {
        this.mView = aView;
        // The local variable shadows the field: only customerId comes from these auto-login
        // details, while the field is filled from the separate user details below.
        UserInfo userInfo = Utility.getAutoLoginDetailFromPref();
        customerId = userInfo != null ? userInfo.getCustomerId() : 0;
        deviceId = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("deviceId", "");
        this.userInfo = Utility.getUserDetailsFromPref();
    }

    /**
     * Example: with exclusive tax and a promo tax of 8, this returns 8 even when the cart tax is
     * 10.5. With inclusive tax it returns totalTax, which setTotalTax leaves at 0, and the promo
     * amount is ignored.
     */
    public double getTotalTax() {
        if (!isTaxInclusive && mPromoCodeTaxAmount > 0) {
            return mPromoCodeTaxAmount;
        }
        else {
            return totalTax;
        }
    }

    /**
     * Recomputes from the current cart on every call and resets to 0 first, so repeated calls
     * don't accumulate. Each line's base is price times quantity plus each attribute's price times
     * quantity, taxed at that line's percentage. Example: price 100, quantity 2, one attribute at
     * 10 times 1 gives 210, and a tax of 5 adds 10.5.
     */
    public void setTotalTax() {
        Cart myCart = MoneApp.getMyCart();
        totalTax = 0;
        if (!isTaxInclusive) {
            for (int i = 0; i < myCart.getMalSelectedProductInfo().size(); i++) {
                double productTotal = myCart.getMalSelectedProductInfo().get(i).getPrice() * myCart.getMalSelectedProductInfo().get(i).getQuantity();
                // The null check sits in the loop condition, so a line without attributes just
                // skips this loop.
                for (int j = 0; myCart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs() != null && j < myCart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs().size(); j++) {
                    productTotal = productTotal + (myCart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs().get(j).getPrice() * myCart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs().get(j).getQuantity());
                }
                double tax = productTotal * myCart.getMalSelectedProductInfo().get(i).getTax() / 100;
                totalTax = totalTax + tax;
            }
        }
    }

    public void updateOrderRequest(final String aOrderId){
        if (!NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showInternetConnectionError();
        }
    }

    /**
     * Offline, nothing is sent and no progress bar is shown. Otherwise the cancel reason is always
     * the fixed string resource, and the reply is a CancelOrderResponse or an error event.
     */
    public void cancelOrderRequest(final String aOrderId){
        if (!NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showInternetConnectionError();
        }else {
            CancelOrderRequest aCancelOrderRequest = new CancelOrderRequest();
            aCancelOrderRequest.setOrderReferenceNumber(aOrderId);
            aCancelOrderRequest.setReasonForCancel(mView.getViewActivity().getString(R.string.order_cancel_reason));
            mView.showProgressbar();
            mController.cancelOrderRequest(aCancelOrderRequest);
        }
    }

    /**
     * Sends the whole cart total and its line items with the coupon, with no connectivity check.
     * The progress bar stays up until an ApplyPromoCodeResponse, HttpError or ApiError handler
     * hides it.
     */
    public void applyPromoCode(String aCoupon, int aBranchId){
        mView.showProgressbar();
        ApplyPromoCodeRequest aPromoCodeRequest = new ApplyPromoCodeRequest();
        aPromoCodeRequest.setOrderTotal(MoneApp.getMyCart().getWholeCartTotal());
        aPromoCodeRequest.setPromoCode(aCoupon);
        aPromoCodeRequest.setBranchId(aBranchId);
        aPromoCodeRequest.setDeviceId(deviceId);
        aPromoCodeRequest.setCustomerId(customerId);
        aPromoCodeRequest.setOrderDetails(MoneApp.getMyCart().getMalSelectedProductInfo());
        mController.applyPromoCode(aPromoCodeRequest);
    }

    /**
     * The usage id refers to a promo code applied earlier; CancelPromocodeResponse or an error
     * event clears the progress bar.
     */
    public void cancelPromoCode(int aPromoCodeUsageId) {
        mView.showProgressbar();
        CancelPromocodeRequest aCancelPromocodeRequest = new CancelPromocodeRequest();
        aCancelPromocodeRequest.setPromocodeUsageId(aPromoCodeUsageId);
        mController.cancelPromoCode(aCancelPromocodeRequest);
    }

    /**
     * Uses the default progress bar, which the GetDeliverySlotsResponse handler hides.
     */
    public void getDeliverySlots(int aBranchId) {
        mView.showDefaultProgressbar();
        GetDeliverySlotsRequest request = new GetDeliverySlotsRequest();
        request.setBranchId(aBranchId);
        mController.getDeliverySlots(request);
    }

    /**
     * A null response is not passed to the view, but the progress bar is hidden in either case.
     */
    public void onEvent(GetDeliverySlotsResponse aResponse) {
        if (aResponse != null) {
            mView.onDeliverySlotsRecieved(aResponse);
        }

        mView.hideDefaultProgressbar();
    }

    /**
     * The view gets the response only when it is non-null; the progress bar is hidden either way.
     */
    public void onEvent(ApplyPromoCodeResponse aApplyPromoCodeResponse) {
        if (aApplyPromoCodeResponse != null) {
            mView.applyPromoCode(aApplyPromoCodeResponse);
        }

        mView.hideProgressbar();
    }

    public void onEvent(CancelPromocodeResponse aCancelPromocodeResponse) {
        if (aCancelPromocodeResponse != null) {
            mView.cancelPromoCode(aCancelPromocodeResponse);
        }

        mView.hideProgressbar();
    }

    /**
     * Builds a PlaceOrderInfoRequest from the screen's address, billing, delivery-slot and payment
     * values plus the cart and saved preferences, then posts it; the reply is a PlaceOrderResponse
     * or an error event. The deviceId parameter shadows the field, so the request carries the
     * caller's value, not the one read in the constructor.
     */
    public void orderPost(
            Location aLocation,
            String aAddress1,
            String aAddress2,
            String aCity,
            String aState,
            String aPostalCode,
            String aCountry,
            String aDeliveryTime,
            String aDeliveryLandmark,
            String aDeliveryContactNo,
            int aBranchId,
            String aCurrency,
            double aDeliveryCharge,
            double aProductTotal,
            double discountAmount,
            int aPgoid,
            int aStoreId,
            String aPromoCode,
            String aOrderDeliveryDate,
            String aDeliveryFromTime,
            String aDeliveryToTime,
            int aPaymentGatewayCharge,
            String aBillingAddress1,
            String aBillingAddress2,
            String aBillingCity,
            String aBillingPostalCode,
            String aBillingState,
            String aBillingCountry,
            String aBillingLandmark,
            String aBillingContactNo,
            String deviceId,
            int promocodeUsageId) {
        AppLog.e("msAddress1", aAddress1);
        AppLog.e("msAddress2", aAddress2);
        // Offline, the order is neither built nor sent.
        if (!NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showInternetConnectionError();
        }else {
            Cart myCart = MoneApp.getMyCart();
            //User Info
            SharedPreferences preferences = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
            // Either value is null when not saved and is passed on as it is.
            String orderType = preferences.getString("pickupOrDelivery", null);
            String customerNote = preferences.getString("remark", null);
            AppLog.i(TAG, "orderType: " + orderType);
            AppLog.i(TAG, "customerNote: " + customerNote);
            AppLog.i(TAG, "customerId: " + customerId);
            PlaceOrderInfoRequest aOrderInfoRequest = new PlaceOrderInfoRequest();
            aOrderInfoRequest.setAddress1(aAddress1);
            aOrderInfoRequest.setAddress2(aAddress2);
            aOrderInfoRequest.setDeliveryLandmark(aDeliveryLandmark);
            aOrderInfoRequest.setDeliveryDate(aOrderDeliveryDate);
            aOrderInfoRequest.setDeliveryToTime(aDeliveryToTime);
            aOrderInfoRequest.setDeliveryFromTime(aDeliveryFromTime);
            aOrderInfoRequest.setBranchId(aBranchId);
            aOrderInfoRequest.setCity(aCity);
            aOrderInfoRequest.setCountry(aCountry);
            aOrderInfoRequest.setCurrency(aCurrency);
            aOrderInfoRequest.setCustomerId(customerId);
            aOrderInfoRequest.setCustomerNote(customerNote);
            aOrderInfoRequest.setPaymentGatewayCharge(aPaymentGatewayCharge);
            aOrderInfoRequest.setBillingAddress1(aBillingAddress1);
            aOrderInfoRequest.setBillingAddress2(aBillingAddress2);
            aOrderInfoRequest.setBillingCity(aBillingCity);
            aOrderInfoRequest.setBillingLandmark(aBillingLandmark);
            aOrderInfoRequest.setBillingState(aBillingState);
            aOrderInfoRequest.setBillingCountry(aBillingCountry);
            aOrderInfoRequest.setBillingPostalCode(aBillingPostalCode);
            aOrderInfoRequest.setBillingContactNo(aBillingContactNo);
            aOrderInfoRequest.setDeviceId(deviceId);
            aOrderInfoRequest.setPromocodeUsageId(promocodeUsageId);
            // 1000 marks an unknown delivery location
            if(aLocation == null){
                // Real latitudes stay within plus or minus 90 degrees, so 1000 can't be mistaken
                // for a real position.
                aOrderInfoRequest.setDeliveryAddressLatitude(1000);
                aOrderInfoRequest.setDeliveryAddressLongitude(1000);
            }else{
                aOrderInfoRequest.setDeliveryAddressLatitude(aLocation.getLatitude());
                aOrderInfoRequest.setDeliveryAddressLongitude(aLocation.getLongitude());
            }
            aOrderInfoRequest.setDeliveryCharge(aDeliveryCharge);
            // Total is product total minus discount plus gateway charge plus getTotalTax(); the
            // delivery charge goes in its own fields and is not added here. Example: 200 - 20 + 5
            // + 10.5 = 195.5, which then passes through Utility.removeDecimalPoint and is parsed
            // back to a double.
            aOrderInfoRequest.setOrderTotal(Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(aProductTotal - discountAmount + (double)aPaymentGatewayCharge + getTotalTax()))));
            aOrderInfoRequest.setDeliveryContactNo(aDeliveryContactNo);
            aOrderInfoRequest.setOrderType(orderType);
            aOrderInfoRequest.setPaymentGatewayOptionId(aPgoid);
            aOrderInfoRequest.setPostalCode(aPostalCode);
            aOrderInfoRequest.setState(aState);
            aOrderInfoRequest.setStoreId(aStoreId);
            // The verified delivery charge is the same value the caller passed as the delivery
            // charge.
            aOrderInfoRequest.setVerifiedDeliveryCharge(aDeliveryCharge);
            aOrderInfoRequest.setOrderDetails(myCart.getMalSelectedProductInfo());
            aOrderInfoRequest.setPromoCode(aPromoCode);
            aOrderInfoRequest.setDiscount(discountAmount);
            // This is the same tax value that was added into the order total above.
            aOrderInfoRequest.setEstimatedTax(getTotalTax());
            aOrderInfoRequest.setTaxInclusive(isTaxInclusive);

            // The progress bar appears only after the request is fully built, just before sending.
            mView.showProgressbar();
            mController.orderPost(aOrderInfoRequest);
        }
    }

    @Override
    public void registerBus() {
        // Register before sending any request: events posted on this bus while nothing is
        // subscribed are not queued for later.
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * The progress bar is hidden first. A non-empty stock info list goes to onInvalidStock, and a
     * null or empty list counts as success.
     */
    public void onEvent(PlaceOrderResponse aOrderInfoResponse){
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent (PlaceOrderResponse aUser): " + aOrderInfoResponse.getOrderReferenceNumber());
        if(aOrderInfoResponse.getMalStockInfo() != null && aOrderInfoResponse.getMalStockInfo().size() > 0) {
            mView.onInvalidStock(aOrderInfoResponse.getMalStockInfo());
        }
        else {
            mView.orderPostSuccessfuly(aOrderInfoResponse);
        }
    }

    public void onEvent(CancelOrderResponse aCancelOrderResponse){
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent (CancelOrderResponse aUser): " + aCancelOrderResponse.getOrderReferenceNumber());
        mView.cancelOrderSuccessfuly();
    }

    /**
     * The error is turned into a message using the activity context; only the regular progress bar
     * is hidden.
     */
    public void onEvent(HttpError httpError){
        AppLog.i(TAG, "HttpError httpError");
        mView.hideProgressbar();
        mView.showError(httpError.getHttpErrorMessage(mView.getViewActivity()));
    }

    /**
     * Logs the status code and message, then shows only the message.
     */
    public void onEvent(final ApiError aError) {
        AppLog.i(TAG, "ApiError getStatusCode: "+aError.getStatusCode()+",getMessage: "+aError.getMessage());
        mView.hideProgressbar();
        mView.showError(aError.getMessage());
    }
}
