/*
 * Request body carrying email, mobile number, app id, country id, a registration flag and GST and
 * PAN values under capitalized JSON keys. Email and mobile have setters but no getters, and are
 * serialized as Email and Mobile.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendRegistrationOtpRequest extends APIEncryptor<SendRegistrationOtpRequest> {
    @SerializedName("Email")
    @Expose
    private String emailId;
    @SerializedName("Mobile")
    @Expose
    private String mobileNumber;
    @SerializedName("AppId")
    @Expose
    private String AppId;
    /**
     * Gson always writes primitive fields, so CountryId goes out as 0 and IsRegistration as false
     * when their setters were never called. Unset strings are null, and Gson omits them by
     * default.
     */
    @SerializedName("CountryId")
    @Expose
    private int CountryId;
    @SerializedName("IsRegistration")
    @Expose
    private boolean IsRegistration;
    @SerializedName("CustomerGST")
    @Expose
    private String CustomerGST;
    @SerializedName("CustomerPAN")
    @Expose
    private String CustomerPAN;

    public String getCustomerGST() {
        return CustomerGST;
    }

    public void setCustomerGST(String customerGST) {
        CustomerGST = customerGST;
    }

    public String getCustomerPAN() {
        return CustomerPAN;
    }

    public void setCustomerPAN(String customerPAN) {
        CustomerPAN = customerPAN;
    }

    public boolean isRegistration() {
        return IsRegistration;
    }

    public void setRegistration(boolean registration) {
        IsRegistration = registration;
    }

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
