/*
 * Holds one order's details as decoded by Gson: branch and customer location, delivery address and
 * time slot, charges, line items, payment data and a numeric status. Apart from
 * getOrderStatusName, which turns the status code into a display label, each method only reads or
 * writes one field. The field types are mixed: branch coordinates are primitive doubles, customer
 * coordinates are strings, and BranchId is a string. Primitive fields such as OrderStatus, Rating
 * and Total read as 0 when the payload omits them or sends null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetMerchantOrderDetailResponse {
    @SerializedName("BranchAreaName")
    @Expose
    private String BranchAreaName;
    @SerializedName("BranchId")
    @Expose
    private String BranchId;
    /**
     * Primitive double, so a missing value shows up as 0.0, which is a valid coordinate, rather
     * than as null.
     */
    @SerializedName("BranchLatitude")
    @Expose
    private double BranchLatitude;
    @SerializedName("BranchLongitude")
    @Expose
    private double BranchLongitude;
    @SerializedName("CancelReason")
    @Expose
    private String CancelReason;
    @SerializedName("ContactNumber")
    @Expose
    private String ContactNumber;
    @SerializedName("Currency")
    @Expose
    private String Currency;
    @SerializedName("CustomerComments")
    @Expose
    private String CustomerComments;
    /**
     * Customer coordinates are strings; callers must parse them before any distance or map use,
     * and they can be null.
     */
    @SerializedName("CustomerLatitude")
    @Expose
    private String CustomerLatitude;
    @SerializedName("CustomerEmail")
    @Expose
    private String CustomerEmail;
    @SerializedName("CustomerLongitude")
    @Expose
    private String CustomerLongitude;
    @SerializedName("CustomerName")
    @Expose
    private String CustomerName;
    @SerializedName("CustomerNumber")
    @Expose
    private String CustomerNumber;
    @SerializedName("DeliveryAddressLine1")
    @Expose
    private String DeliveryAddressLine1;
    @SerializedName("DeliveryAddressLine2")
    @Expose
    private String DeliveryAddressLine2;
    @SerializedName("DeliveryCity")
    @Expose
    private String DeliveryCity;
    @SerializedName("DeliveryState")
    @Expose
    private String DeliveryState;
    @SerializedName("DeliveryCountry")
    @Expose
    private String DeliveryCountry;
    @SerializedName("DeliveryPostalCode")
    @Expose
    private String DeliveryPostalCode;
    @SerializedName("DeliveryDate")
    @Expose
    private String DeliveryDate;
    @SerializedName("DeliveryFromTime")
    @Expose
    private String DeliveryFromTime;
    @SerializedName("DeliveryToTime")
    @Expose
    private String DeliveryToTime;
    /**
     * Money amounts here are doubles, so adding them can pick up binary rounding; for example, 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("DeliveryCharge")
    @Expose
    private double DeliveryCharge;
    /**
     * Stored as a float; Gson can fill in fractional values directly, but setDiscount takes an
     * int, which widens to a float with no fractional part.
     */
    @SerializedName("Discount")
    @Expose
    private float Discount;
    /**
     * Null when Items is absent; the getter returns the list that Gson built and the setter
     * replaces it by reference.
     */
    @SerializedName("Items")
    @Expose
    private ArrayList<ProductItem> Items;
    @SerializedName("OrderDateTime")
    @Expose
    private String OrderDateTime;
    /**
     * Numeric code that only getOrderStatusName turns into text; it is 0 when absent.
     */
    @SerializedName("OrderStatus")
    @Expose
    private int OrderStatus;
    @SerializedName("PaymentGatewayCharge")
    @Expose
    private double PaymentGatewayCharge;
    @SerializedName("PaymentStatus")
    @Expose
    private String PaymentStatus;
    @SerializedName("PaymentType")
    @Expose
    private String PaymentType;
    @SerializedName("PromoCode")
    @Expose
    private String PromoCode;
    /**
     * Primitive int, so a JSON null rating reads as 0 rather than null.
     */
    @SerializedName("Rating")
    @Expose
    private int Rating;
    @SerializedName("ReceiverChatId")
    @Expose
    private int ReceiverChatId;
    @SerializedName("ReferenceNumber")
    @Expose
    private String ReferenceNumber;
    @SerializedName("Total")
    @Expose
    private double Total;
    @SerializedName("TotalTax")
    @Expose
    private double TotalTax;

    public double getPaymentGatewayCharge() {
        return PaymentGatewayCharge;
    }

    public double getTotalTax() {
        return TotalTax;
    }

    public void setTotalTax(double totalTax) {
        TotalTax = totalTax;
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

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }

    public int getRating() {
        return Rating;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    public int getReceiverChatId() {
        return ReceiverChatId;
    }

    public void setReceiverChatId(int receiverChatId) {
        ReceiverChatId = receiverChatId;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderDateTime() {
        return OrderDateTime;
    }

    public void setOrderDateTime(String orderDateTime) {
        OrderDateTime = orderDateTime;
    }

    public String getCustomerLatitude() {
        return CustomerLatitude;
    }

    public void setCustomerLatitude(String customerLatitude) {
        CustomerLatitude = customerLatitude;
    }

    public String getCustomerComments() {
        return CustomerComments;
    }

    public void setCustomerComments(String customerComments) {
        CustomerComments = customerComments;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        CustomerNumber = customerNumber;
    }

    public String getDeliveryAddressLine1() {
        return DeliveryAddressLine1;
    }

    public void setDeliveryAddressLine1(String deliveryAddressLine1) {
        DeliveryAddressLine1 = deliveryAddressLine1;
    }

    public String getDeliveryAddressLine2() {
        return DeliveryAddressLine2;
    }

    public void setDeliveryAddressLine2(String deliveryAddressLine2) {
        DeliveryAddressLine2 = deliveryAddressLine2;
    }

    public String getDeliveryCity() {
        return DeliveryCity;
    }

    public void setDeliveryCity(String deliveryCity) {
        DeliveryCity = deliveryCity;
    }

    public String getDeliveryState() {
        return DeliveryState;
    }

    public void setDeliveryState(String deliveryState) {
        DeliveryState = deliveryState;
    }

    public String getDeliveryCountry() {
        return DeliveryCountry;
    }

    public void setDeliveryCountry(String deliveryCountry) {
        DeliveryCountry = deliveryCountry;
    }

    public String getDeliveryPostalCode() {
        return DeliveryPostalCode;
    }

    public void setDeliveryPostalCode(String deliveryPostalCode) {
        DeliveryPostalCode = deliveryPostalCode;
    }

    public double getDeliveryCharge() {
        return DeliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        DeliveryCharge = deliveryCharge;
    }

    public double getBranchLongitude() {
        return BranchLongitude;
    }

    public void setBranchLongitude(double branchLongitude) {
        BranchLongitude = branchLongitude;
    }

    public String getBranchAreaName() {
        return BranchAreaName;
    }

    public void setBranchAreaName(String branchAreaName) {
        BranchAreaName = branchAreaName;
    }

    public float getDiscount() {
        return Discount;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public ArrayList<ProductItem> getItems() {
        return Items;
    }

    public void setItems(ArrayList<ProductItem> items) {
        Items = items;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getPromoCode() {
        return PromoCode;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }

    public double getBranchLatitude() {
        return BranchLatitude;
    }

    public void setBranchLatitude(double branchLatitude) {
        BranchLatitude = branchLatitude;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /**
     * getCustomerLogitute and setCustomerLogitute are the only accessors for the CustomerLongitude
     * field.
     */
    public String getCustomerLogitute() {
        return CustomerLongitude;
    }

    public void setCustomerLogitute(String customerLogitute) {
        CustomerLongitude = customerLogitute;
    }

    /**
     * Returns the id as a string; turning it into a number needs parsing, which throws
     * NumberFormatException on non-digit text.
     */
    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public String getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        DeliveryType = deliveryType;
    }

    /**
     * Declared after the methods; where a field sits in the class has no effect on how Gson maps
     * DeliveryType.
     */
    @SerializedName("DeliveryType")
    @Expose
    private String DeliveryType;


    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    /**
     * Checks the status code against a fixed set of values with exact equality, so the order of
     * the branches does not matter, and returns the matching label. Any code not listed, including
     * the 0 left by a missing OrderStatus, falls through to an empty string, never null. For
     * example, status 76 returns "Order Cancelled" and status 12 returns "". A new status needs
     * its own else-if branch here.
     */
    public String getOrderStatusName() {
        // This empty-string default is what callers receive for unknown codes.
        String orderStatusName = "";
        // Codes 58, 76, 79 to 82 and 100 sit outside the run from 3 to 11, and each must match
        // exactly; getOrderStatus returns the same field in every branch.
        if (getOrderStatus() == 3) {
            orderStatusName = "Order Placed";
        } else if (getOrderStatus() == 4) {
            orderStatusName = "Order Assigned";
        } else if (getOrderStatus() == 5) {
            orderStatusName = "Order Ready";
        } else if (getOrderStatus() == 6) {
            orderStatusName = "Order on the Way";
        } else if (getOrderStatus() == 7) {
            orderStatusName = "Order Picked up";
        } else if (getOrderStatus() == 8) {
            orderStatusName = "Order Completed";
        } else if (getOrderStatus() == 9) {
            orderStatusName = "Order Rejected";
        } else if (getOrderStatus() == 10) {
            orderStatusName = "Return in Progress";
        } else if (getOrderStatus() == 11) {
            orderStatusName = "Returned";
        } else if (getOrderStatus() == 76) {
            orderStatusName = "Order Cancelled";
        } else if (getOrderStatus() == 100) {
            orderStatusName = "Order Accepted";
        } else if (getOrderStatus() == 58) {
            orderStatusName = "Payment pending";
        } else if (getOrderStatus() == 79) {
            orderStatusName = "Inquiry Placed";
        } else if (getOrderStatus() == 80) {
            orderStatusName = "Inquiry in Progress";
        } else if (getOrderStatus() == 81) {
            orderStatusName = "Inquiry Converted";
        } else if (getOrderStatus() == 82) {
            orderStatusName = "Inquiry Closed";
        }

        return orderStatusName;
    }

}
