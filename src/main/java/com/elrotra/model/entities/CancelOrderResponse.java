/*
 * Result read back for an order: its reference number, a payment status as text and an order
 * status as an int, each under its SerializedName. Like the request classes, it extends
 * APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelOrderResponse extends APIEncryptor<CancelOrderResponse> {


    @Expose
    @SerializedName("OrderReferenceNumber")
    private String orderReferenceNumber;

    @Expose
    @SerializedName("PaymentStatus")
    private String PaymentStatus;

    /**
     * An int, so an absent OrderStatus key reads as 0.
     */
    @Expose
    @SerializedName("OrderStatus")
    private int OrderStatus;

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        this.orderReferenceNumber = orderReferenceNumber;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }
}
