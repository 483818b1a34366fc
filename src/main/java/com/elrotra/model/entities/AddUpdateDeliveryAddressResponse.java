/*
 * Parsed result of an address add or update. It pairs the client-side address id with the id the
 * server assigned, plus a status flag.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddUpdateDeliveryAddressResponse {
    @SerializedName("ClientAddressId")
    @Expose
    public String clientAddressId;

    /**
     * The ids are strings, so a numeric JSON value such as 42 is read as "42". The fields are
     * public and also have getters.
     */
    @SerializedName("ServerAddressId")
    @Expose
    public String serverAddressId;

    @SerializedName("Status")
    @Expose
    public boolean status;

    public String getClientAddressId() {
        return clientAddressId;
    }

    public String getServerAddressId() {
        return serverAddressId;
    }

    public boolean getStatus() {
        return status;
    }
}
