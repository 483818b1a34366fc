/*
 * Receives a payment capture result whose single value, the string under the lowercase JSON key
 * paymentdetails, is read through getPaymentDetails; getK2 returns a class constant.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.SerializedName;

public class CapturePaymentResponse {

    @SerializedName("paymentdetails")
    private String paymentDetails;

    public String getPaymentDetails() {
        return paymentDetails;
    }

    private static final String K2 = "62336137";

    public static String getK2() {
        return K2;

    }
}
