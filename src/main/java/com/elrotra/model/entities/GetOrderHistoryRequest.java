/*
 * Asks for a page of the customer's order history, with an inquiry-type selector and an optional
 * reference number; Gson writes each field under its @SerializedName key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for one page of the customer's orders or inquiries (OrderInquiryType).
 */
public class GetOrderHistoryRequest extends APIEncryptor<GetOrderHistoryRequest> {
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    /**
     * OrderInquiryType is a bare int. The values it takes are set by callers and the server, not
     * by any constant here.
     */
    @Expose
    @SerializedName("OrderInquiryType")
    private int OrderInquiryType;
    /**
     * This is the only String field. Left null, it is dropped from the JSON unless Gson serializes
     * nulls, while the int fields are always written.
     */
    @Expose
    @SerializedName("OrderReferenceNumber")
    private String OrderReferenceNumber;
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getOrderInquiryType() {
        return OrderInquiryType;
    }

    public void setOrderInquiryType(int orderInquiryType) {
        OrderInquiryType = orderInquiryType;
    }

    public String getOrderReferenceNumber() {
        return OrderReferenceNumber;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        OrderReferenceNumber = orderReferenceNumber;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
