/*
 * Request body for changing an order's status. It sends a status id, merchant id, cancel message
 * and order reference number under the JSON keys OrderStatusId, MerchantId, CancelMessage and
 * OrderReferenceNumber.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeOrderStatusRequest extends APIEncryptor<ChangeOrderStatusRequest> {
    @Expose
    @SerializedName("OrderStatusId")
    private int OrderStatusId;
    @Expose
    @SerializedName("MerchantId")
    private int MerchantId;
    @Expose
    @SerializedName("CancelMessage")
    private String CancelMessage;
    @Expose
    @SerializedName("OrderReferenceNumber")
    private String OrderReferenceNumber;


    /**
     * getOrderStatus and setOrderStatus read and write the OrderStatusId field, despite the
     * shorter name.
     */
    public int getOrderStatus() {
        return OrderStatusId;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatusId = orderStatus;
    }

    public String getCancelMessage() {
        return CancelMessage;
    }

    public void setCancelMessage(String cancelMessage) {
        CancelMessage = cancelMessage;
    }

    public String getOrderReferenceNumber() {
        return OrderReferenceNumber;
    }

    public void setOrderReferenceNumber(String orderReferenceId) {
        OrderReferenceNumber = orderReferenceId;
    }

    /**
     * getUserId returns the MerchantId field, the same value setMerchantId stores.
     */
    public int getUserId() {
        return MerchantId;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }
}
