/*
 * Holds the fields of a promo-code check, which Gson writes as JSON under the key in each field's
 * @SerializedName. Callers fill it through the setters and pass it on, and the class only stores
 * values. Its keys PromoCode, BranchId, CustomerId, DeviceId, OrderTotal, TaxInclusive and
 * OrderDetails match fields of PlaceOrderInfoRequest, so both can be filled from the same cart
 * state.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to apply a promo code to the cart's products.
 */
public class ApplyPromoCodeRequest extends APIEncryptor<ApplyPromoCodeRequest> {
    @Expose
    @SerializedName("PromoCode")
    private String PromoCode;
    @Expose
    @SerializedName("BranchId")
    private int BranchId;
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    @Expose
    @SerializedName("DeviceId")
    private String DeviceId;
    /**
     * A double that is never set is sent as 0.0, since primitives cannot be null.
     */
    @Expose
    @SerializedName("OrderTotal")
    private double OrderTotal;
    @Expose
    @SerializedName("TaxInclusive")
    private boolean TaxInclusive;
    @Expose
    @SerializedName("OrderDetails")
    private ArrayList<SelectedProductInfo> OrderDetails;

    public String getPromoCode() {
        return PromoCode;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public double getOrderTotal() {
        return OrderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        OrderTotal = orderTotal;
    }

    public boolean isTaxInclusive() {
        return TaxInclusive;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        TaxInclusive = taxInclusive;
    }

    public ArrayList<SelectedProductInfo> getOrderDetails() {
        return OrderDetails;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so items added to it later still appear
     * when the request is serialized.
     */
    public void setOrderDetails(ArrayList<SelectedProductInfo> orderDetails) {
        OrderDetails = orderDetails;
    }
}
