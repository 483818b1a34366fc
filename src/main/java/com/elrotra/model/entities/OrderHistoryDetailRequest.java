/*
 * Builds the request for one order's detail, identified by a customer id and an order reference
 * number, along with an inquiry type, under the keys CustomerId, OrderReferenceNumber and
 * OrderInquiryType.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryDetailRequest extends APIEncryptor<OrderHistoryDetailRequest>{
    
	@SerializedName(value = "CustomerId")
	@Expose
    private int CustomerId;
    @SerializedName(value = "OrderReferenceNumber")
    @Expose
    private String OrderReferenceNumber;
    /**
     * A primitive int, so it is sent as 0 when setOrderInquiryType is never called.
     */
    @SerializedName(value = "OrderInquiryType")
    @Expose
    private int OrderInquiryType;
    
	public int getCustomerId() {
		return CustomerId;
	}
	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}
	public String getOrderReferenceNumber() {
		return OrderReferenceNumber;
	}
	public void setOrderReferenceNumber(String orderReferenceNumber) {
		OrderReferenceNumber = orderReferenceNumber;
	}
	public int getOrderInquiryType() {
		return OrderInquiryType;
	}
	public void setOrderInquiryType(int orderInquiryType) {
		OrderInquiryType = orderInquiryType;
	}
    
    
	

}
