/*
 * Read-only Gson target for an order reply, carrying a reference number, a store disclaimer and a
 * list of StockInfo entries.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaceOrderResponse {
    /**
     * Has no initializer, so getMalStockInfo returns null, not an empty list, when the JSON has no
     * StockInfo key.
     */
    @SerializedName("StockInfo")
    @Expose
    private ArrayList<StockInfo> malStockInfo;
    @SerializedName("OrderReferenceNumber")
    @Expose
    private String orderReferenceNumber;
    @SerializedName("StoreDisclaimer")
    @Expose
    private String storeDisclaimer;

    public ArrayList<StockInfo> getMalStockInfo() {
        return malStockInfo;
    }

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public String getStoreDisclaimer() {
        return storeDisclaimer;
    }
}
