/*
 * Holds a merchant's payment-gateway configuration as read from JSON: API user name, password,
 * signature and client id, a response URL, the gateway name and option id, a charge, the
 * merchant's identity and bank details. All fields are private with getters and no setters, so
 * within this class only deserialization fills them.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetails {
    @Expose
    @SerializedName("ApiUserName")
    private String apiUserName;

    public String getResponseURL() {
        return responseURL;
    }

    @Expose
    @SerializedName("ResponseUrl")
    private String responseURL;

    @Expose
    @SerializedName("ApiPassword")
    private String apiPassword;
    public String getApiClientId() {
        return apiClientId;
    }

    @Expose
    @SerializedName("ApiClientId")
    private String apiClientId;

    public String getApiPassword() {
        return apiPassword;
    }

    public String getApiSignature() {
        return apiSignature;
    }

    @Expose
    @SerializedName("ApiSignature")
    private String apiSignature;



    @Expose
    @SerializedName("BankDetails")
    private String bankDetails;



    /**
     * Stored as a String here, while OrderInboxRequest sends MerchantId as an int.
     */
    @Expose
    @SerializedName("MerchantId")
    private String merchantId;

    /**
     * The key is spelled "PaymentGateWayName" with a capital W, and it must match exactly for Gson
     * to fill the field.
     */
    @Expose
    @SerializedName("PaymentGateWayName")
    private String paymentGateWayName;

    @Expose
    @SerializedName("MerchantName")
    private String merchantName;

    /**
     * The Java name is paymentGatewayId, but it reads the key "PaymentGatewayOptionId".
     */
    @Expose
    @SerializedName("PaymentGatewayOptionId")
    private String paymentGatewayId;

    public String getApiUserName() {
        return apiUserName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * An int, as in OrderHistoryDetailResponse, so a fractional number in the JSON makes Gson's
     * int parsing fail.
     */
    @Expose
    @SerializedName("PaymentGatewayCharge")
    private int PaymentGatewayCharge;

    public int getPaymentGatewayCharge() {
        return PaymentGatewayCharge;
    }

    public String getPaymentGateWayName() {
        return paymentGateWayName;
    }

    public String getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public String getBankDetails() {
        return bankDetails;
    }
}
