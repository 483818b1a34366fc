/*
 * Holds the list of cancel reason strings from the JSON key CancelReasons. The getter returns that
 * same list object, which is null when the key is absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancelReason extends APIEncryptor<CancelReason> {

    @Expose
    @SerializedName("CancelReasons")
    private ArrayList<String> CancelReasons;

    public ArrayList<String> getCancelReasons() {
        return CancelReasons;
    }

    public void setCancelReasons(ArrayList<String> cancelReasons) {
        CancelReasons = cancelReasons;
    }
}
