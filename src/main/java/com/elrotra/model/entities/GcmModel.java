/*
 * Push payload with exposed fields for a date string, merchant, customer, title, order reference,
 * inquiry type, message, destination and branch. Only the date and merchant have setters; the
 * other fields are filled when Gson reads the payload. The int fields default to 0 when their key
 * is missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GcmModel {

	@Expose
	@SerializedName("WarningOrderDateTime")
	private String Date;

	@Expose
	@SerializedName("MerchantId")
	private int MerchantId;

	@Expose
	@SerializedName("CustomerId")
	private int customerId;

	@Expose
	@SerializedName("Title")
	private String title;

	@Expose
	@SerializedName("OrderReferenceNo")
	private String orderReferenceNo;

	@Expose
	@SerializedName("OrderInquiryType")
	private int orderInquiryType;

	@Expose
	@SerializedName("Message")
	private String message;

	@Expose
	@SerializedName("Destination")
	private int destination;

	@Expose
	@SerializedName("PushBranchId")
	private int pushBranchId;


	public String getDate() {
		return Date;
	}

	public void setDate(String pDate) {
		this.Date = pDate;
	}

	public int getMerchantId() {
		return MerchantId;
	}

	public void setMerchantId(int pMerchantId) {
		this.MerchantId = pMerchantId;
	}

	public int getCustomerId() {
		return customerId;
	}

	public String getTitle() {
		return title;
	}

	public String getOrderReferenceNo() {
		return orderReferenceNo;
	}

	public int getOrderInquiryType() {
		return orderInquiryType;
	}

	public String getMessage() {
		return message;
	}

	public int getDestination() {
		return destination;
	}

	public int getPushBranchId() {
		return pushBranchId;
	}
}
