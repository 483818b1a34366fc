/*
 * Holds the list of SlotDateList entries read from "SlotDateList". Unlike most lists in this
 * package it starts as null, so callers must null-check when the reply leaves the key out.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetDeliverySlotsResponse {

    @SerializedName("SlotDateList")
    @Expose
    private ArrayList<SlotDateList> slotDateList = null;

    public ArrayList<SlotDateList> getSlotDateList() {
        return slotDateList;
    }

    public void setSlotDateList(ArrayList<SlotDateList> slotDateList) {
        this.slotDateList = slotDateList;
    }

}
