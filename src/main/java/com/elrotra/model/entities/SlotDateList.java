/*
 * Pairs one slot date string with its list of TimmingList entries, read from the JSON keys
 * SlotDate and TimmingList.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SlotDateList {

    @SerializedName("SlotDate")
    @Expose
    private String slotDate;
    /**
     * Explicitly null until set, so getTimmingList returns null when the key is missing; callers
     * must check before iterating.
     */
    @SerializedName("TimmingList")
    @Expose
    private ArrayList<TimmingList> timmingList = null;

    public String getSlotDate() {
        return slotDate;
    }

    public void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public ArrayList<TimmingList> getTimmingList() {
        return timmingList;
    }

    public void setTimmingList(ArrayList<TimmingList> timmingList) {
        this.timmingList = timmingList;
    }

}
