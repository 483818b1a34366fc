/*
 * Request body for the about-us call. It carries customer, branch and store ids, the device
 * location, and whether a QR code was scanned. Only the @Expose fields are serialized, under their
 * SerializedName keys, when the object is passed to the inherited getEncryptedRequest or
 * getRequest.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsRequest  extends APIEncryptor<AboutUsRequest>{

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("BranchId")
    private int branchId;

    @Expose
    @SerializedName("StoreId")
    private int StoreId;

    /**
     * Unset coordinates serialize as 0.0, unset ids as 0 and the flag as false, because primitives
     * cannot be null or be left out.
     */
    @Expose
    @SerializedName("Latitude")
    private double latitude;

    @Expose
    @SerializedName("Longitude")
    private double longitude;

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
