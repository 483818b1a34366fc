/*
 * Result of a login as read by Gson: customer identity and contact fields, a profile image,
 * merchant and catalog-only flags, a merchant chat id and a list of StoreDetail entries. Unlike
 * the request classes, it does not extend APIEncryptor.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerLoginResponse {
    /**
     * customerId, countryId, email, mobile and name are public, so callers can write them
     * directly. The other fields are reached only through accessors.
     */
    @Expose
    @SerializedName("CustomerId")
    public int customerId;
    @Expose
    @SerializedName("CountryId")
    public int countryId;
    @Expose
    @SerializedName("EmailId")
    public String email;
    @Expose
    @SerializedName("Mobile")
    public String mobile;
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("CustomerImage")
    private String customerImage;
    @Expose
    @SerializedName("IsMerchant")
    private boolean isMerchant;
    @Expose
    @SerializedName("MerchantChatId")
    private int MerchantChatId;

    public int getMerchantChatId() {
        return MerchantChatId;
    }

    public void setMerchantChatId(int merchantChatId) {
        MerchantChatId = merchantChatId;
    }

    public boolean isCatalogOnly() {
        return IsCatalogOnly;
    }

    public void setCatalogOnly(boolean catalogOnly) {
        IsCatalogOnly = catalogOnly;
    }

    /**
     * It is declared after its accessors. Field order does not matter to Gson, which maps it from
     * IsCatalogOnly.
     */
    @Expose
    @SerializedName("IsCatalogOnly")
    private boolean IsCatalogOnly;


    /**
     * This stays null if the StoreDetails key is absent, so callers of getStoreDetails must handle
     * null.
     */
    @Expose
    @SerializedName("StoreDetails")
    private ArrayList<StoreDetail> alStoreDetails;


    public int getCustomerId() {
        return customerId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public boolean isMerchant() {
        return isMerchant;
    }

    public ArrayList<StoreDetail> getStoreDetails() {
        return alStoreDetails;
    }
}
