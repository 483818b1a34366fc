/*
 * Result of applying a promo code, filled from JSON by Gson: validity, message, discount amount,
 * usage id, code type and tax amount.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyPromoCodeResponse {

    /**
     * isValid, message and discount have getters but no setters, so they only get values through
     * deserialization.
     */
    @Expose
    @SerializedName("IsValid")
    private boolean isValid;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Discount")
    private double discount;
    /**
     * The field name starts in uppercase while its getter and setter use the usual camel form;
     * Gson maps it by the SerializedName, not by the field name.
     */
    @Expose
    @SerializedName("PromocodeUsageId")
    private int PromocodeUsageId;
    @Expose
    @SerializedName("PromoCodeType")
    private int promocodetype;
    /**
     * Doubles stay 0.0 when the key is absent, which reads the same as an explicit zero tax or
     * discount.
     */
    @Expose
    @SerializedName("TaxAmount")
    private double taxAmount;

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public int getPromocodeUsageId() {
        return PromocodeUsageId;
    }

    public void setPromocodeUsageId(int promocodeUsageId) {
        PromocodeUsageId = promocodeUsageId;
    }

    public double getDiscount() {
        return discount;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getMessage() {
        return message;
    }

    public int getPromocodetype() {
        return promocodetype;
    }

    public void setPromocodetype(int promocodetype) {
        this.promocodetype = promocodetype;
    }
}
