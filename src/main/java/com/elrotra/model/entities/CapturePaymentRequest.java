/*
 * Carries the fields of a payment capture call: authorization and transaction ids, amount, store,
 * customer, branch, gateway option, gateway and order reference number. Each is exposed to Gson
 * under a capitalized JSON key. It offers only setters, so a caller fills it in and then
 * serializes it, and it extends APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CapturePaymentRequest extends APIEncryptor<CapturePaymentRequest> {


    @Expose
    @SerializedName("AuthorizationId")
    private String authorizationId;
    @Expose
    @SerializedName("TransactionId")
    private String transactionId;
    /**
     * Amount travels as a string, so formatting the number is up to the caller.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("StoreId")
    private int storeId;
    @Expose
    @SerializedName("CustomerId")
    private String customerId;
    @Expose
    @SerializedName("BranchId")
    private int branchId;
    @Expose
    @SerializedName("PaymentGatewayOptionId")
    private String paymentGatewayOptionId;
    @Expose
    @SerializedName("PaymentGateway")
    private String paymentGateway;

    @Expose
    @SerializedName("OrderReferenceNumber")
    private String orderReferenceNumber;

    public void setAuthorizationId(String authorizationId) {
        this.authorizationId = authorizationId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }


    public void setOrderReferenceNumber(String orderReferenceNumber) {
        this.orderReferenceNumber = orderReferenceNumber;
    }

    public void setPaymentGatewayOptionId(String paymentGatewayOptionId) {
        this.paymentGatewayOptionId = paymentGatewayOptionId;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    /**
     * This is a static field, so Gson's default settings leave it out of the JSON; it is read only
     * through getK2.
     */
    private static final String K2 = "62633162";

    public static String getK2() {
        return K2;

    }



}
