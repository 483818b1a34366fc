/*
 * Gson fills the two ends of a slot from the FromTime and ToTime keys.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One delivery time slot of a slot date.
 */
public class TimmingList {
    /**
     * Times stay as the text received, and nothing here parses, checks or orders them.
     */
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
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }
}
