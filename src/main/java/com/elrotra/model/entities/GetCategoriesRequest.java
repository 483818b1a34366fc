/*
 * Request that sends a city id and a customer id under "CityId" and "CustomerId". It extends
 * APIEncryptor typed with itself and offers setters only, so ids not set go out as 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCategoriesRequest extends APIEncryptor<GetCategoriesRequest> {

    @SerializedName("CityId")
    @Expose
    private int cityId;
    @SerializedName("CustomerId")
    @Expose
    private int customerId;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }
}
