/*
 * Request body for checking whether delivery is possible. It sends zip code, country, store id and
 * delivery address id under ZipCode, Country, StoreId and DeliveryAddressId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckValidityForDeliveryRequest extends APIEncryptor<CheckValidityForDeliveryRequest> {
    @Expose
    @SerializedName("ZipCode")
    private int ZipCode;
    /**
     * The field msCountryName is written under the JSON key Country, so renaming the field leaves
     * the key on the wire unchanged.
     */
    @Expose
    @SerializedName("Country")
    private String msCountryName;
    @Expose
    @SerializedName("StoreId")
    private int StoreId;
    @Expose
    @SerializedName("DeliveryAddressId")
    private int DeliveryAddressId;


    public int getDeliveryAddressId() {
        return DeliveryAddressId;
    }

    public void setDeliveryAddressId(int deliveryAddressId) {
        DeliveryAddressId = deliveryAddressId;
    }

    public String getMsCountryName() {
        return msCountryName;
    }

    public void setMsCountryName(String msCountryName) {
        this.msCountryName = msCountryName;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public void setZipCode(int zipCode) {
        ZipCode = zipCode;
    }

    public int getStoreId() {
        return StoreId;
    }

    public int getZipCode() {
        return ZipCode;
    }
}
