/*
 * Asks for a store's branches near a point, together with the customer's id. The store is named
 * either by StoreId or by the text in StoreCodeOrMobile, and Gson writes each field under its key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for a store's branches, found by store id or by store code or mobile; 1000 means no location.
 */
public class GetStoreBranchesRequest extends APIEncryptor<GetStoreBranchesRequest> {
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    @Expose
    @SerializedName("StoreId")
    private int StoreId;
    /**
     * One String serves for either a store code or a mobile number, and the class does not tell
     * them apart.
     */
    @Expose
    @SerializedName("StoreCodeOrMobile")
    private String StoreCodeOrMobile;
    /**
     * Latitude and Longitude are doubles, so an unset pair is written as 0.0, which is also a real
     * coordinate.
     */
    @Expose
    @SerializedName("Latitude")
    private double Latitude;
    @Expose
    @SerializedName("Longitude")
    private double Longitude;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public String getStoreCodeOrMobile() {
        return StoreCodeOrMobile;
    }

    public void setStoreCodeOrMobile(String storeCodeOrMobile) {
        StoreCodeOrMobile = storeCodeOrMobile;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
}
