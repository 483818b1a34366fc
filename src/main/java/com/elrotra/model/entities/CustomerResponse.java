/*
 * One page of a customer listing as read by Gson. It holds the customers on the page, whether
 * another page exists, and two summary numbers, TotalOrdersPerCustomer and MaxOrderAmount, sent
 * alongside.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerResponse extends APIEncryptor<CustomerResponse> {

    @Expose
    @SerializedName("TotalOrdersPerCustomer")
    private int TotalOrdersPerCustomer;

    /**
     * This is held as an int, while CustomerListRequest sends its amount bounds as doubles. Gson
     * fails on a fractional JSON value such as 12.5 here rather than rounding it.
     */
    @Expose
    @SerializedName("MaxOrderAmount")
    private int MaxOrderAmount;

    @Expose
    @SerializedName("IsNextAvailable")
    private boolean IsNextAvailable;

    @Expose
    @SerializedName("Customers")
    private ArrayList<CustomerListResponse> Customers;


    /**
     * isNextAvailable and getIsNextAvailable return the same field, and both setters write it.
     */
    public boolean isNextAvailable() {
        return IsNextAvailable;
    }

    public void setNextAvailable(boolean nextAvailable) {
        IsNextAvailable = nextAvailable;
    }

    public int getMaxOrderAmount() {
        return MaxOrderAmount;
    }

    public void setMaxOrderAmount(int maxOrderAmount) {
        MaxOrderAmount = maxOrderAmount;
    }

    public int getTotalOrdersPerCustomer() {
        return TotalOrdersPerCustomer;
    }

    public void setTotalOrdersPerCustomer(int totalOrdersPerCustomer) {
        TotalOrdersPerCustomer = totalOrdersPerCustomer;
    }

    public ArrayList<CustomerListResponse> getCustomers() {
        return Customers;
    }

    public void setCustomers(ArrayList<CustomerListResponse> Customers) {
        this.Customers = Customers;
    }

    public boolean getIsNextAvailable() {
        return IsNextAvailable;
    }

    public void setIsNextAvailable(boolean IsNextAvailable) {
        this.IsNextAvailable = IsNextAvailable;
    }

}
