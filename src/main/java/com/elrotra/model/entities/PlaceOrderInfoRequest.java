/*
 * Gathers everything an order needs into one Gson-serialized body: store, branch and customer ids,
 * the delivery and billing addresses, the delivery slot, charges and totals, the promo code and
 * the cart lines. Callers fill it through the setters and pass it on. The class only stores values
 * and works nothing out, so totals, tax and discount must be computed before they are set. Its
 * promo and cart keys repeat those of ApplyPromoCodeRequest, so a code checked there is sent again
 * here with the same cart.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request that places an order: delivery and billing address, slot, charges, promo code and the cart's products.
 */
public class PlaceOrderInfoRequest extends APIEncryptor<PlaceOrderInfoRequest> {
    /**
     * Ids are ints and are sent as 0 when never set, because Gson writes primitives even at their
     * default.
     */
    @Expose
    @SerializedName("StoreId")
    private int StoreId;
    @Expose
    @SerializedName("BranchId")
    private int BranchId;
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    /**
     * DeviceId and the other Strings are dropped from the JSON when null, unless the Gson instance
     * serializes nulls. The server then sees a missing key rather than an empty value.
     */
    @Expose
    @SerializedName("DeviceId")
    private String DeviceId;
    /**
     * OrderType is free text; this class holds no list of allowed values and checks none.
     */
    @Expose
    @SerializedName("OrderType")
    private String OrderType;
    @Expose
    @SerializedName("CustomerNote")
    private String CustomerNote;
    /**
     * Address1 through DeliveryLandmark describe the delivery address, and the Billing fields
     * below mirror them key for key. Nothing here copies one set into the other, so a caller
     * reusing the delivery address for billing must set both.
     */
    @Expose
    @SerializedName("Address1")
    private String Address1;
    @Expose
    @SerializedName("Address2")
    private String Address2;
    @Expose
    @SerializedName("City")
    private String City;
    @Expose
    @SerializedName("State")
    private String State;
    @Expose
    @SerializedName("Country")
    private String Country;
    @Expose
    @SerializedName("PostalCode")
    private String PostalCode;
    /**
     * The contact number is a String, so leading zeros or a plus sign are kept as typed.
     */
    @Expose
    @SerializedName("DeliveryContactNo")
    private String DeliveryContactNo;
    @Expose
    @SerializedName("DeliveryLandmark")
    private String DeliveryLandmark;
    @Expose
    @SerializedName("BillingAddress1")
    private String BillingAddress1;
    @Expose
    @SerializedName("BillingAddress2")
    private String BillingAddress2;
    @Expose
    @SerializedName("BillingCity")
    private String BillingCity;
    @Expose
    @SerializedName("BillingState")
    private String BillingState;
    @Expose
    @SerializedName("BillingCountry")
    private String BillingCountry;
    @Expose
    @SerializedName("BillingPostalCode")
    private String BillingPostalCode;
    @Expose
    @SerializedName("BillingContactNo")
    private String BillingContactNo;
    @Expose
    @SerializedName("BillingLandmark")
    private String BillingLandmark;
    /**
     * The delivery coordinates default to 0.0, which Gson writes like any other value, so an unset
     * point cannot be told apart from latitude 0.0 and longitude 0.0.
     */
    @Expose
    @SerializedName("DeliveryAddressLatitude")
    private double DeliveryAddressLatitude;
    @Expose
    @SerializedName("DeliveryAddressLongitude")
    private double DeliveryAddressLongitude;
    /**
     * DeliveryCharge and VerifiedDeliveryCharge are two separate values set by the caller, and the
     * class neither relates nor compares them.
     */
    @Expose
    @SerializedName("DeliveryCharge")
    private double DeliveryCharge;
    @Expose
    @SerializedName("VerifiedDeliveryCharge")
    private double VerifiedDeliveryCharge;
    /**
     * Date and times are plain Strings sent as given. Whoever fills them sets their format, and
     * nothing here parses or checks it.
     */
    @Expose
    @SerializedName("DeliveryDate")
    private String DeliveryDate;
    @Expose
    @SerializedName("DeliveryFromTime")
    private String DeliveryFromTime;
    @Expose
    @SerializedName("DeliveryToTime")
    private String DeliveryToTime;
    /**
     * Currency is a String set by the caller, independent of the Country and BillingCountry
     * fields.
     */
    @Expose
    @SerializedName("Currency")
    private String Currency;
    /**
     * Discount, EstimatedTax and OrderTotal are stored independently. OrderTotal is not derived
     * from the others, so a caller changing one must update the total as well.
     */
    @Expose
    @SerializedName("Discount")
    private double Discount;
    @Expose
    @SerializedName("EstimatedTax")
    private double EstimatedTax;
    @Expose
    @SerializedName("OrderTotal")
    private double OrderTotal;
    /**
     * Unlike the other money fields, this charge is an int. A caller converting from a double by
     * cast drops the fraction, for example (int) 12.75 gives 12.
     */
    @Expose
    @SerializedName("PaymentGatewayCharge")
    private int PaymentGatewayCharge;
    @Expose
    @SerializedName("PaymentGatewayOptionId")
    private int PaymentGatewayOptionId;
    /**
     * With no promo code set, PromoCode stays null and is omitted, while PromocodeUsageId is still
     * written as 0.
     */
    @Expose
    @SerializedName("PromoCode")
    private String PromoCode;
    @Expose
    @SerializedName("PromocodeUsageId")
    private int PromocodeUsageId;
    /**
     * TaxInclusive defaults to false and is always written, since a boolean cannot be null.
     */
    @Expose
    @SerializedName("TaxInclusive")
    private boolean TaxInclusive;
    /**
     * Each element is a SelectedProductInfo, the same cart-line type that ApplyPromoCodeRequest
     * sends.
     */
    @Expose
    @SerializedName("OrderDetails")
    private ArrayList<SelectedProductInfo> OrderDetails;

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getCustomerNote() {
        return CustomerNote;
    }

    public void setCustomerNote(String customerNote) {
        CustomerNote = customerNote;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    /**
     * Country and BillingCountry are free Strings, not CountryInfo ids, so whatever text the
     * caller picks is sent.
     */
    public void setCountry(String country) {
        Country = country;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getDeliveryContactNo() {
        return DeliveryContactNo;
    }

    public void setDeliveryContactNo(String deliveryContactNo) {
        DeliveryContactNo = deliveryContactNo;
    }

    public String getDeliveryLandmark() {
        return DeliveryLandmark;
    }

    public void setDeliveryLandmark(String deliveryLandmark) {
        DeliveryLandmark = deliveryLandmark;
    }

    public String getBillingAddress1() {
        return BillingAddress1;
    }

    public void setBillingAddress1(String billingAddress1) {
        BillingAddress1 = billingAddress1;
    }

    public String getBillingAddress2() {
        return BillingAddress2;
    }

    public void setBillingAddress2(String billingAddress2) {
        BillingAddress2 = billingAddress2;
    }

    public String getBillingCity() {
        return BillingCity;
    }

    public void setBillingCity(String billingCity) {
        BillingCity = billingCity;
    }

    public String getBillingState() {
        return BillingState;
    }

    public void setBillingState(String billingState) {
        BillingState = billingState;
    }

    public String getBillingCountry() {
        return BillingCountry;
    }

    public void setBillingCountry(String billingCountry) {
        BillingCountry = billingCountry;
    }

    public String getBillingPostalCode() {
        return BillingPostalCode;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        BillingPostalCode = billingPostalCode;
    }

    public String getBillingContactNo() {
        return BillingContactNo;
    }

    public void setBillingContactNo(String billingContactNo) {
        BillingContactNo = billingContactNo;
    }

    public String getBillingLandmark() {
        return BillingLandmark;
    }

    public void setBillingLandmark(String billingLandmark) {
        BillingLandmark = billingLandmark;
    }

    public double getDeliveryAddressLatitude() {
        return DeliveryAddressLatitude;
    }

    public void setDeliveryAddressLatitude(double deliveryAddressLatitude) {
        DeliveryAddressLatitude = deliveryAddressLatitude;
    }

    public double getDeliveryAddressLongitude() {
        return DeliveryAddressLongitude;
    }

    public void setDeliveryAddressLongitude(double deliveryAddressLongitude) {
        DeliveryAddressLongitude = deliveryAddressLongitude;
    }

    public double getDeliveryCharge() {
        return DeliveryCharge;
    }

    /**
     * The setter takes any double without a check. A NaN or infinite charge makes a default Gson
     * instance throw IllegalArgumentException when serializing, because JSON has no such numbers.
     */
    public void setDeliveryCharge(double deliveryCharge) {
        DeliveryCharge = deliveryCharge;
    }

    public double getVerifiedDeliveryCharge() {
        return VerifiedDeliveryCharge;
    }

    public void setVerifiedDeliveryCharge(double verifiedDeliveryCharge) {
        VerifiedDeliveryCharge = verifiedDeliveryCharge;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getDeliveryFromTime() {
        return DeliveryFromTime;
    }

    public void setDeliveryFromTime(String deliveryFromTime) {
        DeliveryFromTime = deliveryFromTime;
    }

    public String getDeliveryToTime() {
        return DeliveryToTime;
    }

    public void setDeliveryToTime(String deliveryToTime) {
        DeliveryToTime = deliveryToTime;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getEstimatedTax() {
        return EstimatedTax;
    }

    public void setEstimatedTax(double estimatedTax) {
        EstimatedTax = estimatedTax;
    }

    public double getOrderTotal() {
        return OrderTotal;
    }

    /**
     * Stores the value as given, with no rounding to currency precision. A double such as 0.1 +
     * 0.2 is sent as 0.30000000000000004.
     */
    public void setOrderTotal(double orderTotal) {
        OrderTotal = orderTotal;
    }

    public int getPaymentGatewayCharge() {
        return PaymentGatewayCharge;
    }

    public void setPaymentGatewayCharge(int paymentGatewayCharge) {
        PaymentGatewayCharge = paymentGatewayCharge;
    }

    public int getPaymentGatewayOptionId() {
        return PaymentGatewayOptionId;
    }

    public void setPaymentGatewayOptionId(int paymentGatewayOptionId) {
        PaymentGatewayOptionId = paymentGatewayOptionId;
    }

    public String getPromoCode() {
        return PromoCode;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }

    public int getPromocodeUsageId() {
        return PromocodeUsageId;
    }

    public void setPromocodeUsageId(int promocodeUsageId) {
        PromocodeUsageId = promocodeUsageId;
    }

    public boolean isTaxInclusive() {
        return TaxInclusive;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        TaxInclusive = taxInclusive;
    }

    public ArrayList<SelectedProductInfo> getOrderDetails() {
        return OrderDetails;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so lines added or removed later still
     * change what gets serialized. A null list leaves the OrderDetails key out.
     */
    public void setOrderDetails(ArrayList<SelectedProductInfo> orderDetails) {
        OrderDetails = orderDetails;
    }
}
