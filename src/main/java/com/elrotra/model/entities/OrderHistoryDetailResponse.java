/*
 * Holds the detail of one past order as Gson reads it from JSON: the line items, money totals,
 * payment and delivery data, and the branch's address and coordinates. Every field carries both
 * @Expose and @SerializedName, so the mapping is the same whether or not the Gson in use filters
 * on @Expose. Several Java names differ from their keys: BranchAddressLine1 reads "AddressLine1"
 * and BranchLatitude reads "Latitude". Fields absent from the JSON stay null or zero. Besides the
 * getters and setters, getOrderStatus turns the numeric Status into a display label.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderHistoryDetailResponse {
    /**
     * The order's line items. This is null, not an empty list, when the JSON has no "Items" key,
     * so code that iterates it must check for null first.
     */
    @Expose
    @SerializedName("Items")
    private ArrayList<ProductItem> Items;
    @Expose
    @SerializedName("Comments")
    private String Comments;
    /**
     * The money values are doubles, stored exactly as sent. Nothing in this class sums the items
     * or checks Total against TotalTax, Discount or DeliveryCharge.
     */
    @Expose
    @SerializedName("TotalTax")
    private double TotalTax;
    @Expose
    @SerializedName("Total")
    private double Total;
    @Expose
    @SerializedName("PromoCode")
    private String PromoCode;
    @Expose
    @SerializedName("AddressLine1")
    private String BranchAddressLine1;
    @Expose
    @SerializedName("AddressLine2")
    private String BranchAddressLine2;
    @Expose
    @SerializedName("BranchAreaName")
    private String BranchAreaName;
    @Expose
    @SerializedName("PostalCode")
    private String BranchPostalCode;
    @Expose
    @SerializedName("City")
    private String BranchCity;
    @Expose
    @SerializedName("State")
    private String BranchState;
    @Expose
    @SerializedName("Country")
    private String BranchCountry;
    @Expose
    @SerializedName("BranchId")
    private String BranchId;
    @Expose
    @SerializedName("DeliveryCharge")
    private double DeliveryCharge;
    @Expose
    @SerializedName("PaymentType")
    private String PaymentType;
    /**
     * This is an int, unlike the other charges, which are doubles. A fractional number in the JSON
     * makes Gson's int parsing fail.
     */
    @Expose
    @SerializedName("PaymentGatewayCharge")
    private int PaymentGatewayCharge;
    @Expose
    @SerializedName("BranchName")
    private String BranchName;
    @Expose
    @SerializedName("Discount")
    private double Discount;
    /**
     * Defaults to 0.0 when the key is absent, which cannot be told apart from a real zero
     * coordinate.
     */
    @Expose
    @SerializedName("Latitude")
    private double BranchLatitude;
    @Expose
    @SerializedName("ContactNumber")
    private String ContactNumber;

    @Expose
    @SerializedName("Longitude")
    private double BranchLongitude;
    @Expose
    @SerializedName("PaymentStatus")
    private String PaymentStatus;
    /**
     * Time and Date are kept as the server's strings; nothing here parses them into date or time
     * types.
     */
    @Expose
    @SerializedName("Time")
    private String Time;
    @Expose
    @SerializedName("Date")
    private String Date;
    @Expose
    @SerializedName("Currency")
    private String Currency;
    @Expose
    @SerializedName("StoreName")
    private String StoreName;
    @Expose
    @SerializedName("ActualTotal")
    private double ActualTotal;
    @Expose
    @SerializedName("DeliveryType")
    private String DeliveryType;
    @Expose
    @SerializedName("ReferenceNumber")
    private String ReferenceNumber;
    @Expose
    @SerializedName("CancelReason")
    private String CancelReason;
    @Expose
    @SerializedName("Rating")
    private int Rating;
    /**
     * The numeric code that getOrderStatus reads. A missing key leaves it at 0, which maps to the
     * empty label.
     */
    @Expose
    @SerializedName("Status")
    private int Status;
    @Expose
    @SerializedName("BankDetails")
    private String BankDetails;
    @Expose
    @SerializedName("EstimatedDeliveryTime")
    private String EstimatedDeliveryTime;
    @Expose
    @SerializedName("StoreDisclaimer")
    private String StoreDisclaimer;
    @Expose
    @SerializedName("ReceiverChatId")
    private int ReceiverChatId;

    public double getTotalTax() {
        return TotalTax;
    }

    public void setTotalTax(double totalTax) {
        TotalTax = totalTax;
    }

    public int getPaymentGatewayCharge() {
        return PaymentGatewayCharge;
    }

    public void setPaymentGatewayCharge(int paymentGatewayCharge) {
        PaymentGatewayCharge = paymentGatewayCharge;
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

    /**
     * These three fields are declared below the accessors that use them. Java allows this, and
     * Gson maps them the same way as the fields above.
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

    public int getReceiverChatId() {
        return ReceiverChatId;
    }

    public void setReceiverChatId(int receiverChatId) {
        ReceiverChatId = receiverChatId;
    }

    /**
     * There are two setTotal overloads: this double one and an int one further down. An int
     * argument picks the int version and a double argument picks this one; both store into the
     * same double field.
     */
    public void setTotal(double total) {
        Total = total;
    }

    public String getEstimatedDeliveryTime() {
        return EstimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        EstimatedDeliveryTime = estimatedDeliveryTime;
    }

    public double getBranchLongitude() {
        return BranchLongitude;
    }

    public void setBranchLongitude(double branchLongitude) {
        BranchLongitude = branchLongitude;
    }

    public double getDeliveryCharge() {
        return DeliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        DeliveryCharge = deliveryCharge;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getBranchCity() {
        return BranchCity;
    }

    public void setBranchCity(String branchCity) {
        BranchCity = branchCity;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public double getActualTotal() {
        return ActualTotal;
    }

    public void setActualTotal(double actualTotal) {
        ActualTotal = actualTotal;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getBankDetails() {
        return BankDetails;
    }

    public void setBankDetails(String bankDetails) {
        BankDetails = bankDetails;
    }

    public ArrayList<ProductItem> getItems() {
        return Items;
    }

    public void setItems(ArrayList<ProductItem> items) {
        Items = items;
    }

    public String getBranchPostalCode() {
        return BranchPostalCode;
    }

    public void setBranchPostalCode(String branchPostalCode) {
        BranchPostalCode = branchPostalCode;
    }

    public String getBranchState() {
        return BranchState;
    }

    public void setBranchState(String branchState) {
        BranchState = branchState;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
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

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public String getBranchCountry() {
        return BranchCountry;
    }

    public void setBranchCountry(String branchCountry) {
        BranchCountry = branchCountry;
    }

    public String getBranchAreaName() {
        return BranchAreaName;
    }

    public void setBranchAreaName(String branchAreaName) {
        BranchAreaName = branchAreaName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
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

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public int getRating() {
        return Rating;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    public String getBranchAddressLine1() {
        return BranchAddressLine1;
    }

    public void setBranchAddressLine1(String branchAddressLine1) {
        BranchAddressLine1 = branchAddressLine1;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getStoreDisclaimer() {
        return StoreDisclaimer;
    }

    public void setStoreDisclaimer(String storeDisclaimer) {
        StoreDisclaimer = storeDisclaimer;
    }

    public double getTotal() {
        return Total;
    }

    /**
     * Selected for int arguments. The value is widened on assignment, so setTotal(8499) stores
     * 8499.0.
     */
    public void setTotal(int total) {
        Total = total;
    }

    public String getBranchAddressLine2() {
        return BranchAddressLine2;
    }

    public void setBranchAddressLine2(String branchAddressLine2) {
        BranchAddressLine2 = branchAddressLine2;
    }

    /**
     * Maps Status through an if-else chain to a fixed English label. For example, a Status of 6
     * returns "Order on the Way" and 76 returns "Order Cancelled". Unlisted codes, such as 0, 1, 2
     * or 12, fall through to the empty string and never to null. The codes are not contiguous, so
     * each new code needs its own branch here.
     */
    public String getOrderStatus() {
        // Starts as the empty string so that an unmatched code returns "" rather than null.
        String orderStatus = "";
        // These labels are hard-coded English strings, separate from the string-array resources
        // that OrderStatus.getDefaultStatus reads.
        if (this.getStatus() == 3) {
            orderStatus = "Order Placed";
        } else if (this.getStatus() == 4) {
            orderStatus = "Order Assigned";
        } else if (this.getStatus() == 5) {
            orderStatus = "Order Ready";
        } else if (this.getStatus() == 6) {
            orderStatus = "Order on the Way";
        } else if (this.getStatus() == 7) {
            orderStatus = "Order Picked up";
        } else if (this.getStatus() == 8) {
            orderStatus = "Order Completed";
        } else if (this.getStatus() == 9) {
            orderStatus = "Order Rejected";
        }else if (this.getStatus() == 10) {
            orderStatus = "Return in Progress";
        }else if (this.getStatus() == 11) {
            orderStatus = "Returned";
        }else if (this.getStatus() == 76) {
            orderStatus = "Order Cancelled";
        } else if (this.getStatus() == 100) {
            orderStatus = "Order Accepted";
        } else if (this.getStatus() == 58) {
            orderStatus = "Payment pending";
        } else if (this.getStatus() == 79) {
            orderStatus = "Inquiry Placed";
        } else if (this.getStatus() == 80) {
            orderStatus = "Inquiry in Progress";
        } else if (this.getStatus() == 81) {
            orderStatus = "Inquiry Converted";
        } else if (this.getStatus() == 82) {
            orderStatus = "Inquiry Closed";
        }
        return orderStatus;
    }
}
