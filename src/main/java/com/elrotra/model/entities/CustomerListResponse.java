/*
 * One customer row from the server. Gson reads the id, mobile and name, and a local selection flag
 * serves the UI. Unlike ContactListResponse, it has no email field.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerListResponse extends APIEncryptor<CustomerListResponse> {

    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;

    @Expose
    @SerializedName("Mobile")
    private String Mobile;

    @Expose
    @SerializedName("Name")
    private String Name;

    /**
     * It carries no Gson annotations, so it stays local UI state and is false on every newly built
     * instance.
     */
    private boolean miSelected=false;

    public boolean isMiSelected() {
        return miSelected;
    }

    public void setMiSelected(boolean miSelected) {
        this.miSelected = miSelected;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        this.CustomerId = customerId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
