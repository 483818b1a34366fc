/*
 * Collects the x_ fields of a payment request: amount, cardholder names, card number, expiry and
 * code, login and transaction key, and protocol settings such as version, type, method, test flag,
 * relay and delimiter options. Every field is a public String with a SerializedName that gives its
 * wire key, and each also has a setter, so callers can fill it either way. Nothing is checked or
 * formatted here: amount and expiry are plain text, so the caller decides their format before
 * setting them.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizeDotNetRequest {
    /**
     * Static and not marked Expose, so it is not written out with the request fields; code reaches
     * it only through getKi.
     */
    private static final String KI = "34336566";
    @Expose
    @SerializedName("x_amount")
    public String xAmount;
    @Expose
    @SerializedName("x_first_name")
    public String xFirstName;
    @Expose
    @SerializedName("x_last_name")
    public String xLastName;
    @Expose
    @SerializedName("x_card_num")
    public String xCardNum;
    @Expose
    @SerializedName("x_exp_date")
    public String xExpDate;
    @Expose
    @SerializedName("x_card_code")
    public String xCardCode;
    @Expose
    @SerializedName("x_login")
    public String xLogin;
    @Expose
    @SerializedName("x_tran_key")
    public String xTranKey;

    /**
     * Fields from here down are protocol settings carried as plain strings; like the card fields,
     * they stay null until they are set.
     */
    @Expose
    @SerializedName("x_version")
    public String xVersion;
    @Expose
    @SerializedName("x_type")
    public String xType;
    @Expose
    @SerializedName("x_method")
    public String xMethod;
    @Expose
    @SerializedName("x_test_request")
    public String xTestRequest;
    @Expose
    @SerializedName("x_relay_response")
    public String xRelayResponse;
    @Expose
    @SerializedName("x_delim_data")
    public String xDelimData;
    @Expose
    @SerializedName("x_delim_char")
    public String xDelimChar;
    @Expose
    @SerializedName("x_relay_always")
    public String xRelayAlways;
    @Expose
    @SerializedName("x_relay_url")
    public String xRelayUrl;


    /**
     * Returns the class constant unchanged; it is the only static accessor in the class.
     */
    public static String getKi() {
        return KI;
    }

    /**
     * The class has setters only and no getters, so the values are read through the public fields
     * or through serialization.
     */
    public void setxLogin(String xLogin) {
        this.xLogin = xLogin;
    }

    public void setxTranKey(String xTranKey) {
        this.xTranKey = xTranKey;
    }

    public void setxVersion(String xVersion) {
        this.xVersion = xVersion;
    }

    public void setxType(String xType) {
        this.xType = xType;
    }

    public void setxMethod(String xMethod) {
        this.xMethod = xMethod;
    }

    public void setxAmount(String xAmount) {
        this.xAmount = xAmount;
    }

    public void setxTestRequest(String xTestRequest) {
        this.xTestRequest = xTestRequest;
    }

    public void setxRelayResponse(String xRelayResponse) {
        this.xRelayResponse = xRelayResponse;
    }

    public void setxDelimData(String xDelimData) {
        this.xDelimData = xDelimData;
    }

    public void setxDelimChar(String xDelimChar) {
        this.xDelimChar = xDelimChar;
    }

    public void setxRelayAlways(String xRelayAlways) {
        this.xRelayAlways = xRelayAlways;
    }

    public void setxRelayUrl(String xRelayUrl) {
        this.xRelayUrl = xRelayUrl;
    }

    public void setxFirstName(String xFirstName) {
        this.xFirstName = xFirstName;
    }

    public void setxLastName(String xLastName) {
        this.xLastName = xLastName;
    }

    public void setxCardNum(String xCardNum) {
        this.xCardNum = xCardNum;
    }

    public void setxExpDate(String xExpDate) {
        this.xExpDate = xExpDate;
    }

    public void setxCardCode(String xCardCode) {
        this.xCardCode = xCardCode;
    }
}
