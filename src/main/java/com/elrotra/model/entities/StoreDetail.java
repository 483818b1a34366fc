/*
 * Gson fills these fields from the JSON keys named in @SerializedName, and the accessors read and
 * write them with no checks or conversion.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A store that a merchant account administers (first entry of the login's StoreDetails).
 */
public class StoreDetail {
    /**
     * Like BranchId and MerchantId, this stays 0 when the JSON lacks the key, because the class
     * keeps Java's default values.
     */
    @Expose
    @SerializedName("StoreId")
    private int StoreId;
    @Expose
    @SerializedName("StoreName")
    private String StoreName;
    @Expose
    @SerializedName("BranchId")
    private int BranchId;
    @Expose
    @SerializedName("MerchantId")
    private int MerchantId;
    @Expose
    @SerializedName("IsBranchAdmin")
    private boolean IsBranchAdmin;

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    /**
     * The getter and setter names differ from the field, but the JSON key is still IsBranchAdmin,
     * and the value is false when that key is missing.
     */
    public boolean isBranchAdmin() {
        return IsBranchAdmin;
    }

    public void setIsBranchAdmin(boolean isBranchAdmin) {
        IsBranchAdmin = isBranchAdmin;
    }
}
