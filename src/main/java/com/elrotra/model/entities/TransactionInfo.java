/*
 * Holds a payment transaction's fields as strings, each read and written by Gson under its
 * annotated key. The amount is also a string, so any arithmetic on it needs parsing first.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionInfo
{
    @Expose
    @SerializedName("TransactionId")
    private String TransactionId;

    /**
     * Kept as text exactly as received or set, with no number format applied.
     */
    @Expose
    @SerializedName("Amount")
    private String Amount;

    @Expose
    @SerializedName("CustomerName")
    private String CustomerName;

    @Expose
    @SerializedName("ProductInfo")
    private String ProductInfo;
    @Expose
    @SerializedName("CustomerEmail")
    private String CustomerEmail;
    /**
     * Serialized as MerchantKey, but its accessors are named setMerchantId and getMerchantId.
     * There is no getMerchantKey method.
     */
    @Expose
    @SerializedName("MerchantKey")
    private String MerchantKey;
    @Expose
    @SerializedName("ContactNo")
    private String ContactNo;

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getProductInfo() {
        return ProductInfo;
    }

    public void setProductInfo(String productInfo) {
        ProductInfo = productInfo;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }

    /**
     * Writes the MerchantKey field, despite the Id in the method name.
     */
    public void setMerchantId(String merchantId) {
        MerchantKey = merchantId;
    }

    /**
     * Returns the value that goes out under the MerchantKey JSON key.
     */
    public String getMerchantId() {
        return MerchantKey;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }
}
