/*
 * Read-only Gson target for the reply to an inquiry, exposing the returned reference number and
 * store disclaimer. Either value stays null if its key is absent from the JSON.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceInquiryResponse {
    @SerializedName("StoreDisclaimer")
    @Expose
    private String storeDisclaimer;
    @SerializedName("InquiryReferenceNo")
    @Expose
    private String inquiryReferenceNo;

    public String getInquiryReferenceNo() {
        return inquiryReferenceNo;
    }

    public String getStoreDisclaimer() {
        return storeDisclaimer;
    }
}
