/*
 * Wraps a list of CountryInfo. With no @SerializedName, the JSON key is the field name
 * "countriesList". The list starts empty, and the field is package-private.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class GetCountriesResponse {

    @Expose
    List<CountryInfo> countriesList = new ArrayList<>();

    public List<CountryInfo> getCountriesList() {
        return countriesList;
    }

    public void setCountriesList(List<CountryInfo> countriesList) {
        this.countriesList = countriesList;
    }
}
