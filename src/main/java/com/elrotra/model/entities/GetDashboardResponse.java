/*
 * Holds the dashboard summary decoded from JSON: order, item and amount totals with a currency,
 * plus two ranked lists of name/value pairs held in inner classes. The totals are strings, so
 * callers must parse them before doing any arithmetic. Neither list has an initializer, so each is
 * null when its key is missing. The class extends APIEncryptor typed with itself, like the request
 * types here.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetDashboardResponse extends APIEncryptor<GetDashboardResponse> {

    /**
     * The totals arrive as text; for example, converting TotalAmount needs Double.parseDouble,
     * which throws on an empty string or null.
     */
    @SerializedName("TotalOrders")
    @Expose
    private String TotalOrders;
    @SerializedName("OpenOrders")
    @Expose
    private String OpenOrders;
    @SerializedName("TotalItems")
    @Expose
    private String TotalItems;
    @SerializedName("TotalAmount")
    @Expose
    private String TotalAmount;

    /**
     * No default list, so callers iterating it must null-check first.
     */
    @SerializedName("TopSellingProducts")
    @Expose
    private ArrayList<TopSellingProducts> TopSellingProducts ;

    public String getTotalOrders() {
        return TotalOrders;
    }

    public void setTotalOrders(String totalOrders) {
        TotalOrders = totalOrders;
    }

    public String getOpenOrders() {
        return OpenOrders;
    }

    public void setOpenOrders(String openOrders) {
        OpenOrders = openOrders;
    }

    public String getTotalItems() {
        return TotalItems;
    }

    public void setTotalItems(String totalItems) {
        TotalItems = totalItems;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public ArrayList<TopSellingProducts> getTopSellingProducts() {
        return TopSellingProducts;
    }

    public void setTopSellingProducts(ArrayList<TopSellingProducts> topSellingProducts) {
        TopSellingProducts = topSellingProducts;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    /**
     * Declared after its accessors; Gson still maps it by the "Currency" key.
     */
    @SerializedName("Currency")
    @Expose
    private String Currency;

    /**
     * Also null when absent; each entry pairs a customer name with a value held as a string.
     */
    @SerializedName("TopGrossingCustomers")
    @Expose
    private ArrayList<TopGrossingCustomers> TopGrossingCustomers ;

    public ArrayList<TopGrossingCustomers> getTopGrossingCustomers() {
        return TopGrossingCustomers;
    }

    public void setTopGrossingCustomers(ArrayList<TopGrossingCustomers> topGrossingCustomers) {
        TopGrossingCustomers = topGrossingCustomers;
    }

    /**
     * Name/value pair in which Value is an int, so a missing value reads as 0.
     */
    public class TopSellingProducts {

        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("Value")
        @Expose
        private int Value;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int value) {
            Value = value;
        }

    }

    /**
     * Same keys as TopSellingProducts, but Value is a String here, so the two entry types can't be
     * swapped.
     */
    public class TopGrossingCustomers {

        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("Value")
        @Expose
        private String Value;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

    }


}
