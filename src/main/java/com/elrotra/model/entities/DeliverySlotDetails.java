/*
 * A delivery time window read by Gson from FromTime and ToTime. Both are kept as raw strings with
 * no parsing or ordering check, so callers must interpret them.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliverySlotDetails {
    @Expose
    @SerializedName("FromTime")
    private String FromTime;

    @Expose
    @SerializedName("ToTime")
    private String ToTime;

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        this.FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        this.ToTime = toTime;
    }
}
