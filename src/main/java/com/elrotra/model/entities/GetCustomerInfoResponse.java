/*
 * Holds a customer profile decoded from JSON. Most fields are read-only through getters and change
 * only when Gson fills them. The tax-number and document-path fields also have setters, so callers
 * can update those locally. Several field names differ from their wire keys, so each annotation,
 * not the field name, has to match the server's JSON.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerInfoResponse {

    /**
     * The id arrives as a string here, while other requests in this package send CustomerId as an
     * int.
     */
    @SerializedName("CustomerId")
    @Expose
    private String customerId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    /**
     * Read from "EmailId" but named email and exposed by getEmail.
     */
    @SerializedName("EmailId")
    @Expose
    private String email;
    @SerializedName("TimeZone")
    @Expose
    private String timeZone;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    /**
     * Primitive int taken from "CountryId", so a reply without that key yields 0, which cannot be
     * told apart from an id of 0.
     */
    @SerializedName("CountryId")
    @Expose
    private int country;
    /**
     * The profile reply carries a password string, which getPassword returns as received.
     */
    @SerializedName("Password")
    @Expose
    private String password;
    /**
     * Read from "CustomerImage" but exposed by getUserImage.
     */
    @SerializedName("CustomerImage")
    @Expose
    private String userImage;
    /**
     * Field name is upper-case IMEINumber, and so is its key; the getter is getIMEINumber.
     */
    @SerializedName("IMEINumber")
    @Expose
    private String IMEINumber;
    /**
     * This field and the path fields below it are the only ones with setters.
     */
    @SerializedName("CustomerGST")
    @Expose
    private String CustomerGST;
    @SerializedName("CustomerGSTPath")
    @Expose
    private String CustomerGSTPath;
    @SerializedName("CustomerPAN")
    @Expose
    private String CustomerPAN;
    @SerializedName("CustomerPANPath")
    @Expose
    private String CustomerPANPath;
    /**
     * FSSAI, bank-account and partnership-deed entries arrive only as path strings, with no
     * matching number field.
     */
    @SerializedName("CustomerFSSAIPath")
    @Expose
    private String CustomerFSSAIPath;
    @SerializedName("CustomerBankAccountNumberPath")
    @Expose
    private String CustomerBankAccountNumberPath;
    @SerializedName("CustomerPartnershipDeedPath")
    @Expose
    private String CustomerPartnershipDeedPath;

    public String getCustomerGST() {
        return CustomerGST;
    }

    public void setCustomerGST(String customerGST) {
        CustomerGST = customerGST;
    }

    public String getCustomerGSTPath() {
        return CustomerGSTPath;
    }

    public void setCustomerGSTPath(String customerGSTPath) {
        CustomerGSTPath = customerGSTPath;
    }

    public String getCustomerPAN() {
        return CustomerPAN;
    }

    public void setCustomerPAN(String customerPAN) {
        CustomerPAN = customerPAN;
    }

    public String getCustomerPANPath() {
        return CustomerPANPath;
    }

    public void setCustomerPANPath(String customerPANPath) {
        CustomerPANPath = customerPANPath;
    }

    public String getCustomerFSSAIPath() {
        return CustomerFSSAIPath;
    }

    public void setCustomerFSSAIPath(String customerFSSAIPath) {
        CustomerFSSAIPath = customerFSSAIPath;
    }

    public String getCustomerBankAccountNumberPath() {
        return CustomerBankAccountNumberPath;
    }

    public void setCustomerBankAccountNumberPath(String customerBankAccountNumberPath) {
        CustomerBankAccountNumberPath = customerBankAccountNumberPath;
    }

    public String getCustomerPartnershipDeedPath() {
        return CustomerPartnershipDeedPath;
    }

    public void setCustomerPartnershipDeedPath(String customerPartnershipDeedPath) {
        CustomerPartnershipDeedPath = customerPartnershipDeedPath;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the numeric country id, not a name.
     */
    public int getCountry() {
        return country;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getIMEINumber() {
        return IMEINumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }
}
