/*
 * Write-only holder of ten string fields that Gson turns into a JSON object. It has no getters, so
 * Gson reads the fields out by reflection when it serializes the object.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmHash {

    @SerializedName("INDUSTRY_TYPE_ID")
    @Expose
    private String INDUSTRY_TYPE_ID;
    @SerializedName("CHANNEL_ID")
    @Expose
    private String CHANNEL_ID;
    @SerializedName("MOBILE_NO")
    @Expose
    private String MOBILE_NO;
    /**
     * The amount is a String, so it is sent exactly as the caller formatted it, with no numeric
     * check or rounding here.
     */
    @SerializedName("TXN_AMOUNT")
    @Expose
    private String TXN_AMOUNT;
    @SerializedName("MID")
    @Expose
    private String MID;
    @SerializedName("EMAIL")
    @Expose
    private String EMAIL;
    @SerializedName("CUST_ID")
    @Expose
    private String CUST_ID;
    @SerializedName("ORDER_ID")
    @Expose
    private String ORDER_ID;
    @SerializedName("WEBSITE")
    @Expose
    private String WEBSITE;
    @SerializedName("CALLBACK_URL")
    @Expose
    private String CALLBACK_URL;

    public void setINDUSTRY_TYPE_ID(String INDUSTRY_TYPE_ID) {
        this.INDUSTRY_TYPE_ID = INDUSTRY_TYPE_ID;
    }

    public void setCHANNEL_ID(String CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }

    public void setTXN_AMOUNT(String TXN_AMOUNT) {
        this.TXN_AMOUNT = TXN_AMOUNT;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public void setWEBSITE(String WEBSITE) {
        this.WEBSITE = WEBSITE;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public void setCALLBACK_URL(String CALLBACK_URL) {
        this.CALLBACK_URL = CALLBACK_URL;
    }

}
