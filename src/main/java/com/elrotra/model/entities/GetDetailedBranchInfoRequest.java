/*
 * Request that sends a branch id, the caller's latitude and longitude, a customer id, a store id
 * and whether a QR code was scanned. Every field is a primitive with a getter and a setter, so
 * fields never set go out as 0, 0.0 or false instead of being left out. It extends APIEncryptor
 * typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDetailedBranchInfoRequest extends APIEncryptor<GetDetailedBranchInfoRequest> {

    @SerializedName("BranchId")
    @Expose
    private int branchId;
    /**
     * Primitive doubles, so a location that is never set is sent as 0.0, 0.0.
     */
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;
    @SerializedName("CustomerId")
    @Expose
    private int customerId;
    /**
     * Capitalised field name unlike its neighbours; the wire key "StoreId" comes from the
     * annotation.
     */
    @SerializedName("StoreId")
    @Expose
    private int StoreId;

    /**
     * Sent as "IsQRCodeScanned"; the setter is named setQRCodeScanned and the getter
     * isQRCodeScanned.
     */
    @Expose
    @SerializedName("IsQRCodeScanned")
    private boolean isQRCodeScanned;

    public int getCustomerId() {
        return customerId;
    }

    public int getBranchId() {
        return branchId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isQRCodeScanned() {
        return isQRCodeScanned;
    }

    public void setQRCodeScanned(boolean QRCodeScanned) {
        isQRCodeScanned = QRCodeScanned;
    }
}
