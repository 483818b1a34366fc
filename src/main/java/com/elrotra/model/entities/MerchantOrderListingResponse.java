/*
 * Holds one row of a merchant's order list as read from JSON: customer name and image, order time,
 * rating, reference number, status, order type, currency and total. Rating and OrderDateTime
 * arrive as strings and pass through without parsing. miViewType is the only field with no JSON
 * annotation; the caller sets it through setMiViewType and reads it back through getMiViewType.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantOrderListingResponse extends APIDecryptor {
	@SerializedName(value = "CustomerImage")
	@Expose
	private String CustomerImage;
	@SerializedName(value = "OrderDateTime")
	@Expose
	private String OrderDateTime;
	@SerializedName(value = "Rating")
	@Expose
	private String Rating;
	@SerializedName(value = "ReferenceNumber")
	@Expose
	private String ReferenceNumber;
	@SerializedName(value = "CustomerName")
	@Expose
	private String CustomerName;
	/**
	 * A raw int code; nothing in this class maps it to text.
	 */
	@SerializedName(value = "Status")
	@Expose
	private int Status;
	@SerializedName(value = "Currency")
	@Expose
	private String Currency;
	/**
	 * A float keeps about seven significant decimal digits, so 12345.67 fits exactly, while larger
	 * totals with cents may round.
	 */
	@SerializedName(value = "Total")
	@Expose
	private float Total;
    private int miViewType;
    @SerializedName(value = "OrderType")
    @Expose
	private int orderType;
    
    public String getCustomerImage() {
		return CustomerImage;
	}

	public void setCustomerImage(String customerImage) {
		CustomerImage = customerImage;
	}

	public int getMiViewType() {
		return miViewType;
	}

	public void setMiViewType(int miViewType) {
		this.miViewType = miViewType;
	}

	public String getOrderDateTime() {
		return OrderDateTime;
	}

	public void setOrderDateTime(String orderDateTime) {
		OrderDateTime = orderDateTime;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getReferenceNumber() {
		return ReferenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		ReferenceNumber = referenceNumber;
	}

	public String getRating() {
		return Rating;
	}

	public void setRating(String rating) {
		Rating = rating;
	}

	public String getCustomerName() {
		return CustomerName;
	}

	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public float getTotal() {
		return Total;
	}

	public void setTotal(float total) {
		Total = total;
	}

	public void setOrderType(int orderType) {
		this.orderType=orderType;
	}

	public int getOrderType() {
		return this.orderType;
	}

}
