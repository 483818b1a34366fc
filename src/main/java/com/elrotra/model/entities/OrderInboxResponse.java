/*
 * Response for one page of the order inbox. It holds the orders on that page as
 * MerchantOrderListingResponse items, a total record count, a flag for whether another page
 * exists, and two daily aggregates. Gson fills it from the server's JSON, and it extends
 * APIEncryptor parameterized with itself. getModelWithDummyData builds the same shape from a
 * literal string. isNextAvailable has only a getter, so within this class it is set only by
 * deserialization.
 */
package com.elrotra.model.entities;

import com.elrotra.model.ModelApp;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderInboxResponse extends APIEncryptor<OrderInboxResponse> {
    /**
     * Read from "IsNextAvailable". That key is absent from the sample literal, so the sample
     * response reports false.
     */
    @Expose
    @SerializedName("IsNextAvailable")
    private boolean isNextAvailable;

    /**
     * Builds a sample response from a JSON literal through the Expose-only Gson. The literal uses
     * keys "OrderList", "TodayOrder" and "TodayOrderAmount", matching the fields' serialized names,
     * so the list and both totals are filled along with "TotalRecords" (25).
     */
    public static OrderInboxResponse getModelWithDummyData() {
        OrderInboxResponse dummyRequest = new OrderInboxResponse();
        // The sample lists five orders with totals 8499, 8499, 8499, 5000 and 2500, which sum to
        // 33497. TodayOrderAmount (1425600) is a fixed value, not that sum, and TotalRecords (25)
        // is more than the five orders listed.
        String requestModel = "{\n" +
                "    \"Status\": 100,\n" +
                "    \"ServerDateTime\": \"Jan 06 2016 05:55 AM\",\n" +
                "    \"ErrorList\": null,\n" +
                "    \"OrderList\": [\n" +
                "        {\n" +
                "            \"Currency\": \"\\₹\",\n" +
                "            \"Rating\": 4,\n" +
                "            \"ReferenceNumber\": \"D3653B\",\n" +
                "            \"Status\": \"Open\",\n" +
                "            \"CustomerName\": \"Abc\",\n" +
                "            \"Total\": 8499,\n" +
                "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n" +
                "            \"OrderId\": \"001\",\n" +
                "            \"Type\": 0\n" +
                "        },\n" +
                "        {\n" +
                "            \"Currency\": \"\\₹\",\n" +
                "            \"Rating\": 0,\n" +
                "            \"ReferenceNumber\": \"P3653A\",\n" +
                "            \"Status\": \"Assigned\",\n" +
                "            \"CustomerName\": \"Def\",\n" +
                "            \"Total\": 8499,\n" +
                "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n" +
                "            \"OrderId\": \"002\",\n" +
                "            \"Type\": 0\n" +
                "        },\n" +
                "        {\n" +
                "            \"Currency\": \"\\₹\",\n" +
                "            \"Rating\": 5,\n" +
                "            \"ReferenceNumber\": \"P36533\",\n" +
                "            \"Status\": \"Ready\",\n" +
                "            \"CustomerName\": \"Gkl\",\n" +
                "            \"Total\": 8499,\n" +
                "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n" +
                "            \"OrderId\": \"003\",\n" +
                "            \"Type\": 0\n" +
                "        },\n" +
                "        {\n" +
                "            \"Currency\": \"\\₹\",\n" +
                "            \"Rating\": 2,\n" +
                "            \"ReferenceNumber\": \"P36532\",\n" +
                "            \"Status\": \"Open\",\n" +
                "            \"CustomerName\": \"PQR\",\n" +
                "            \"Total\": 5000,\n" +
                "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n" +
                "            \"OrderId\": \"004\",\n" +
                "            \"Type\": 0\n" +
                "        },\n" +
                "        {\n" +
                "            \"Currency\": \"\\₹\",\n" +
                "            \"Rating\": 1,\n" +
                "            \"ReferenceNumber\": \"P36532\",\n" +
                "            \"Status\": \"Open\",\n" +
                "            \"CustomerName\": \"Demo order\",\n" +
                "            \"Total\": 2500,\n" +
                "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n" +
                "            \"OrderId\": \"005\",\n" +
                "            \"Type\": 0\n" +
                "        }\n" +
                "    ],\n" +
                "    \"TodayOrder\": 5000,\n" +
                "    \"TodayOrderAmount\": 1425600,\n" +
                "    \"TotalRecords\": 25\n" +
                "}";Gson gson = ModelApp.getGsonWithExpose();
        // Gson ignores any key in the literal that matches no field.
        dummyRequest = gson.fromJson(requestModel, OrderInboxResponse.class);
        return dummyRequest;
    }

    /**
     * TotalOrder reads "TodayOrder" and TotalOrderAmount reads "TodayOrderAmount", so the Java
     * names and the keys differ. From the sample, TotalOrder becomes 5000 and TotalOrderAmount
     * becomes 1425600.0.
     */
    @Expose
    @SerializedName("TodayOrder")
    private int TotalOrder;

    @Expose
    @SerializedName("TodayOrderAmount")
    private double TotalOrderAmount;

    /**
     * Null when "OrderList" is missing; an empty JSON array yields an empty list instead.
     */
    @Expose
    @SerializedName("OrderList")
    private ArrayList<MerchantOrderListingResponse> malOrderList;

    /**
     * Taken as sent and not compared with the size of malOrderList. The sample gives 25 while
     * listing five orders.
     */
    @Expose
    @SerializedName("TotalRecords")
    private int TotalRecords;

    public int getTotalOrder() {
        return TotalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        TotalOrder = totalOrder;
    }

    public double getTotalOrderAmount() {
        return TotalOrderAmount;
    }

    /**
     * Accepts an int, which is widened into the double field, so 1425600 is stored as 1425600.0.
     * Within this class, a fractional amount can reach the field only through deserialization.
     */
    public void setTotalOrderAmount(int totalOrderAmount) {
        TotalOrderAmount = totalOrderAmount;
    }

    public ArrayList<MerchantOrderListingResponse> getMalOrderList() {
        return malOrderList;
    }

    public void setMalOrderList(ArrayList<MerchantOrderListingResponse> malOrderList) {
        this.malOrderList = malOrderList;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        TotalRecords = totalRecords;
    }

    public boolean isNextAvailable() {
        return isNextAvailable;
    }
}
