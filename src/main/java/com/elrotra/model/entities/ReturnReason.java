/*
 * Holds the list of return reason strings under the JSON key ReturnReasons, and extends
 * APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReturnReason extends APIEncryptor<ReturnReason> {
    @SerializedName("ReturnReasons")
    @Expose
    private ArrayList<String> ReturnReasons;

    public ArrayList<String> getReturnReasons() {
        return ReturnReasons;
    }

    public void setReturnReasons(ArrayList<String> returnReasons) {
        ReturnReasons = returnReasons;
    }
}
