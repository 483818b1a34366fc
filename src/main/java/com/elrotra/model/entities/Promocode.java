/*
 * Receives one promo code with its description; Gson fills both Strings by key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A promo code offered by the store.
 */
public class Promocode {
    /**
     * Code is a String like ApplyPromoCodeRequest's PromoCode field, so it can be passed to
     * setPromoCode unchanged.
     */
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("Description")
    private String Description;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
