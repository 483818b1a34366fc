/*
 * Request body that names an order by its reference number and gives a cancel reason, written
 * under the keys OrderReferenceNumber and ReasonForCancel. It has setters only and extends
 * APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelOrderRequest extends APIEncryptor<CancelOrderRequest>  {

    @Expose
    @SerializedName("OrderReferenceNumber")
    private String orderReferenceNumber;

    @Expose
    @SerializedName("ReasonForCancel")
    private String reasonForCancel;

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        this.orderReferenceNumber = orderReferenceNumber;
    }

    public void setReasonForCancel(String reasonForCancel) {
        this.reasonForCancel = reasonForCancel;
    }
}
