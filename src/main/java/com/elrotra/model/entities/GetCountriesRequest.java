/*
 * Request that sends one string under "modifiedDateTime". If the setter is never called the field
 * stays null, and Gson leaves null fields out by default.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCountriesRequest extends APIEncryptor<GetCountriesRequest> {

    @SerializedName("modifiedDateTime")
    @Expose
    private String modifiedDateTime;

    public void setModifiedDateTime(String modifiedDateTime){
        this.modifiedDateTime = modifiedDateTime;
    }
}
