/*
 * Registration payload carrying several groups of values. The identity fields are name, email,
 * mobile and password. The device fields are IMEI number, device id, token id and time zone. It
 * also holds an OTP, a country id, an app id, and tax and business document fields for GST, PAN,
 * FSSAI, bank account and partnership deed. Gson writes each annotated field under its
 * SerializedName key. Most fields have only setters, but the document fields also have getters so
 * a caller can check them before sending.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRegistrationRequest extends APIEncryptor<CustomerRegistrationRequest> {

    /**
     * A static constant exposed through getKi. Because it is static, Gson's default serialization
     * skips it and it never appears in the request body.
     */
    private static final String KI ="663432";
    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("Mobile")
    private String mobile;

    @Expose
    @SerializedName("Password")
    private String password;

    @Expose
    @SerializedName("IMEINumber")
    private String IMEINumber;
    @Expose
    @SerializedName("TimeZone")
    private String timeZone;
    /**
     * It is set through setOtp. The class does not check its length or content, so any string the
     * caller passes is sent as is.
     */
    @Expose
    @SerializedName("OTP")
    private String otp;
    @Expose
    @SerializedName("TokenId")
    private String tokenId;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;

    /**
     * It is an int, so an unset country id is sent as 0 rather than left out.
     */
    @Expose
    @SerializedName("CountryId")
    private int countryId;

    /**
     * GSTNo and PANNo carry the numbers themselves, and each *_File key carries a separate string
     * for the matching document. The two are set independently, so a number can be sent without
     * its file or a file without its number.
     */
    @Expose
    @SerializedName("GSTNo")
    private String CustomerGST;

    @Expose
    @SerializedName("GST_File")
    private    String CustomerGSTPath;

    @Expose
    @SerializedName("PANNo")
    private String CustomerPAN;

    @Expose
    @SerializedName("PAN_File")
    private String CustomerPANPath;

    @Expose
    @SerializedName("FSSAI_File")
    private String CustomerFSSAIPath;

    @Expose
    @SerializedName("BankAccNo_File")
    private String CustomerBankAccountNumberPath;

    @Expose
    @SerializedName("PartnershipDeed_File")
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

    @Expose
    @SerializedName("AppId")
    private String AppId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIMEINumber(String IMEINumber) {
        this.IMEINumber = IMEINumber;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * Static, so it can be read without building a request.
     */
    public static String getKi() {
        return KI;
    }
}
