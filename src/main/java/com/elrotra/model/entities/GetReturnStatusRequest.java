/*
 * Carries a return request for one order, made up of its reference number and the reason given,
 * serialized by Gson under the same key names. Both fields are public, so they can be set directly
 * or through the setters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetReturnStatusRequest extends APIEncryptor<GetReturnStatusRequest>{

    @Expose
    @SerializedName("OrderReferenceNumber")
    public String OrderReferenceNumber;

    @Expose
    @SerializedName("ReasonForReturn")
    public String ReasonForReturn;

    public void setReasonForReturn(String reasonForReturn) {
        ReasonForReturn = reasonForReturn;
    }

    public void setOrderReferenceNumber(String OrderReferenceNumber) {
        this.OrderReferenceNumber = OrderReferenceNumber;
    }
}
