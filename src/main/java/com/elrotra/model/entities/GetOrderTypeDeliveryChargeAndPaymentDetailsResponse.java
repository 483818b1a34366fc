/*
 * Holds the reply Gson builds from a JSON object describing a branch's order options: its address
 * and coordinates, whether delivery and pick-up are offered, the delivery charge and its type, the
 * minimum order for delivery, delivery slots and payment methods. @SerializedName binds each field
 * to a JSON key, which is why several Java names differ from their keys. The type only stores
 * values. Its getters return the held objects, including the lists, without copying, so a caller
 * that changes a returned list changes this response too.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetOrderTypeDeliveryChargeAndPaymentDetailsResponse {

    @SerializedName("Address1")
    @Expose
    private String Address1;

    @SerializedName("Address2")
    @Expose
    private String Address2;

    @SerializedName("City")
    @Expose
    private String City;

    @SerializedName("ContactNumber")
    @Expose
    private String ContactNumber;

    @SerializedName("Country")
    @Expose
    private String Country;

    @SerializedName("Latitude")
    @Expose
    private double Latitude;

    @SerializedName("Longitude")
    @Expose
    private double Longitude;

    @SerializedName("PostalCode")
    @Expose
    private String PostalCode;

    @SerializedName("State")
    @Expose
    private String State;

    /**
     * Nested branch record reused from the store-branches response. Unlike the other fields it has
     * package-private access, so classes in this package can read it directly as well as through
     * getBranchInfo.
     */
    @Expose
    @SerializedName("BranchInfo")
    GetStoreBranchesResponse.StoreBranches BranchInfo;

    /**
     * Writes the deliveryCharge field declared further down, which is bound to the DeliveryCharge
     * key, so a caller can override the value Gson read.
     */
    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public boolean isTaxInclusive() {
        return IsTaxInclusive;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        IsTaxInclusive = taxInclusive;
    }

    @Expose
    @SerializedName("IsTaxInclusive")
    private boolean IsTaxInclusive;

    public boolean isHasMultipleBranch() {
        return HasMultipleBranch;
    }

    public void setHasMultipleBranch(boolean hasMultipleBranch) {
        HasMultipleBranch = hasMultipleBranch;
    }

    @Expose
    @SerializedName("HasMultipleBranch")
    private boolean HasMultipleBranch;

    public GetStoreBranchesResponse.StoreBranches getBranchInfo() {
        return BranchInfo;
    }

    public void setBranchInfo(GetStoreBranchesResponse.StoreBranches branchInfo) {
        BranchInfo = branchInfo;
    }

    /**
     * Both slot fields are primitives, so they read false and 0 when the response omits their
     * keys.
     */
    @SerializedName("HasDeliverySlots")
    @Expose
    private boolean HasDeliverySlots;

    @SerializedName("DeliveryAcceptPeriod")
    @Expose
    private int DeliveryAcceptPeriod;

    public boolean isHasDeliverySlots() {
        return HasDeliverySlots;
    }

    public void setHasDeliverySlots(boolean hasDeliverySlots) {
        HasDeliverySlots = hasDeliverySlots;
    }

    public int getDeliveryAcceptPeriod() {
        return DeliveryAcceptPeriod;
    }

    public void setDeliveryAcceptPeriod(int deliveryAcceptPeriod) {
        DeliveryAcceptPeriod = deliveryAcceptPeriod;
    }

    public ArrayList<DeliverySlotDetails> getSlotList() {
        return SlotList;
    }

    public void setSlotList(ArrayList<DeliverySlotDetails> slotList) {
        SlotList = slotList;
    }

    /**
     * Stays null, not empty, when the response has no SlotList key, so check it before iterating.
     */
    @SerializedName("SlotList")
    @Expose
    private ArrayList<DeliverySlotDetails> SlotList;

    public boolean isDeliveryAvailable() {
        return deliveryAvailable;
    }

    public boolean isPickUpAvailable() {
        return pickUpAvailable;
    }

    public double getMinimumDeliveryOrderValue() {
        return minimumDeliveryOrderValue;
    }

    @Expose
    @SerializedName("BranchAreaName")
    private String branchAreaName;

    public String getBranchAreaName() {
        return branchAreaName;
    }

    /**
     * Java names below differ from the JSON keys: Delivery, PickUp, DeliveryChargeType and
     * MinOrderValueForDelivery land in these fields, so match by key when comparing against server
     * payloads.
     */
    @SerializedName("PaymentDetails")
    @Expose
    private ArrayList<PaymentDetails> objPaymentDetails;

    @Expose
    @SerializedName("Delivery")
    private boolean deliveryAvailable;

    @Expose
    @SerializedName("PickUp")
    private boolean pickUpAvailable;

    /**
     * Read from the DeliveryChargeType key and exposed through getDeliveryType rather than a
     * getter named after the key.
     */
    @Expose
    @SerializedName("DeliveryChargeType")
    private int deliveryType;

    @Expose
    @SerializedName("DeliveryCharge")
    private double deliveryCharge;

    @Expose
    @SerializedName("MinOrderValueForDelivery")
    private double minimumDeliveryOrderValue;

    public String getAddress1() {
        return Address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public String getCity() {
        return City;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getCountry() {
        return Country;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public String getState() {
        return State;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public ArrayList<PaymentDetails> getObjPaymentDetails() {
        return objPaymentDetails;
    }
}
