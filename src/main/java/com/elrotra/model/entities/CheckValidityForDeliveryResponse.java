/*
 * Holds a delivery check result: delivery type and charge as ints, the order amount, branch
 * details under BranchInfo and the available slot dates under SlotDateList. Fields and accessors
 * are mixed together, which does not affect how Gson fills them.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckValidityForDeliveryResponse {

    @Expose
    @SerializedName("DeliveryType")
    private int DeliveryType;

    @Expose
    @SerializedName("DeliveryCharge")
    private int DeliveryCharge;

    /**
     * OrderAmount is a boxed Double, so it is null when the JSON lacks the key, and unboxing it
     * then would throw.
     */
    public Double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        OrderAmount = orderAmount;
    }

    @Expose
    @SerializedName("OrderAmount")
    private Double OrderAmount;

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    @Expose
    @SerializedName("BranchInfo")
    private Branch branch;

    /**
     * Starts null and stays null when SlotDateList is absent, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("SlotDateList")
    private ArrayList<SlotDateList> slotDateList = null;

    public ArrayList<SlotDateList> getSlotDateList() {
        return slotDateList;
    }

    public void setSlotDateList(ArrayList<SlotDateList> slotDateList) {
        this.slotDateList = slotDateList;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        DeliveryType = deliveryType;
    }
    public int getDeliveryCharge() {
        return DeliveryCharge;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        DeliveryCharge = deliveryCharge;
    }
}
