/*
 * Represents one order status as an id and a display name, plus a selection flag.
 * OrderInboxRequest sends a list of these, and getDefaultStatus builds the full list from two
 * parallel resource arrays.
 */
package com.elrotra.model.entities;

import android.content.Context;

import com.elrotra.model.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderStatus {

    @Expose
    @SerializedName("OrderStatusId")
    private int miOrderStatusId;

    public boolean isMiSelected() {
        return miSelected;
    }

    public void setMiSelected(boolean miSelected) {
        this.miSelected = miSelected;
    }

    private boolean miSelected;

    public void setOrderStatusId(int miOrderStatusId) {
        this.miOrderStatusId = miOrderStatusId;
    }

    public int getOrderStatusId() {
        return miOrderStatusId;
    }

    @SerializedName("OrderStatusName")
    private String orderStatusName;

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }


    /**
     * Pairs the id and name arrays by index. The loop runs over the names, so the id array must be
     * at least as long or an ArrayIndexOutOfBoundsException is thrown; any extra ids are dropped.
     * Each entry starts unselected.
     */
    public  static List<OrderStatus> getDefaultStatus(Context context){
        List<OrderStatus> resultList = new ArrayList<>();
        int statusID[] = context.getResources().getIntArray(R.array.orderStatusId);
        String status[] = context.getResources().getStringArray(R.array.orderStatusName);
        for (int nA=0;nA<status.length;nA++) {
            OrderStatus statuus = new OrderStatus();
            statuus.setOrderStatusId(statusID[nA]);
            statuus.setOrderStatusName(status[nA]);
            resultList.add(statuus);
        }
        return resultList;

    }
}
