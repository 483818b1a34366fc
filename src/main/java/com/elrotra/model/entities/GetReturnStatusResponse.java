/*
 * Holds the reply to a return request: the order reference, its status as an int code and the
 * reason for return, read by Gson from the listed keys. The fields are public and have getters but
 * no setters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetReturnStatusResponse extends APIEncryptor<GetReturnStatusResponse> {

    @Expose
    @SerializedName("OrderStatus")
    public int OrderStatus;

    @Expose
    @SerializedName("ReasonForReturn")
    public String ReasonForReturn;

    public String getReasonForReturn() {
        return ReasonForReturn;
    }

    public String getOrderReferenceNumber() {
        return OrderReferenceNumber;
    }

    @Expose
    @SerializedName("OrderReferenceNumber")
    public String OrderReferenceNumber;

    public int getOrderStatus() {
        return OrderStatus;
    }
}
