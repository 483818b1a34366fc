/*
 * Models a PayPal payment confirmation as Gson reads it, with top-level "client", "response" and
 * "response_type" keys. The nested Client class holds the SDK details, and the nested Response
 * class holds the payment's id, state, intent and creation time. Response and Client expose only
 * getters, so their values come from deserialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayPalProofOfPaymentResponse {
    public Client getClient() {
        return client;
    }
    public Response getResponse() {
        return response;
    }
    /**
     * client and response are public and also have getters, so other code can reassign them
     * directly.
     */
    @Expose
    @SerializedName("client")
    public
    Client client;
    @Expose
    @SerializedName("response")
    public
    Response response;

    public String getResponseType() {
        return responseType;
    }

    @Expose
    @SerializedName("response_type")
    private String responseType;
    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * PayPalProofOfPaymentResponse. All four values are strings as sent, including create_time,
     * which nothing here parses.
     */
    public class Response{
        @Expose
        @SerializedName("create_time")
        private String createTime;

        public String getState() {
            return state;
        }

        @Expose
        @SerializedName("state")
        private String state;

        public String getId() {
            return id;
        }

        @Expose
        @SerializedName("id")
        private String id;

        public String getCreateTime() {
            return createTime;
        }

        public String getIntent() {
            return intent;
        }

        @Expose
        @SerializedName("intent")
        private String intent;

    }

    /**
     * Holds the values of the "client" object. The getter for the SDK version keeps the snake_case
     * name of its key.
     */
    public class Client{
        public String getPlatform() {
            return platform;
        }

        @Expose
        @SerializedName("platform")
        private String platform;

        public String getPaypal_sdk_version() {
            return paypal_sdk_version;
        }

        @Expose
        @SerializedName("paypal_sdk_version")
        private String paypal_sdk_version;


        public String getProductName() {
            return productName;
        }

        @Expose
        @SerializedName("product_name")
        private String productName;

        public String getEnvironment() {
            return environment;
        }

        @Expose
        @SerializedName("environment")
        private String environment;
    }

}
