/*
 * Request body for rating an order, holding an order reference number, a rating and an order
 * inquiry type, each filled through a setter. It extends APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateOrderRequest extends APIEncryptor<RateOrderRequest> {

	@Expose
	@SerializedName("OrderInquiryType")
	private int OrderInquiryType;

	@Expose
	@SerializedName("OrderReferenceNumber")
	private String OrderReferenceNumber;
	@Expose
	@SerializedName("Rating")
	private int Rating;

	/**
	 * This explicit no-argument constructor leaves both ints at 0 and the reference number null
	 * until the setters run.
	 */
	public RateOrderRequest() {

	}

	public String getOrderReferenceNumber() {
		return OrderReferenceNumber;
	}

	public void setOrderReferenceNumber(String orderReferenceNumber) {
		OrderReferenceNumber = orderReferenceNumber;
	}

	public int getRating() {
		return Rating;
	}

	public void setRating(int rating) {
		Rating = rating;
	}

	public int getOrderInquiryType() {
		return OrderInquiryType;
	}

	public void setOrderInquiryType(int orderInquiryType) {
		OrderInquiryType = orderInquiryType;
	}
	
	

}
