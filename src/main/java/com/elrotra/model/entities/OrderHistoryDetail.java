/*
 * Holds one order in a customer's order history as read from JSON, and turns its numeric status
 * into a readable label. The Date field is filled from the DateTime key, while IsReturnAvailable
 * and OrderType come from keys of the same name. getOrderStatus reads the status through getStatus
 * and tests it against a fixed set of codes in turn, returning the label of the first match.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryDetail {
	@SerializedName(value = "StoreName")
    @Expose
	private String StoreName;
	@SerializedName(value = "Total")
    @Expose
	private double Total;
	/**
	 * The Java name Date differs from the JSON key DateTime; getDate and setDate use the Java
	 * name.
	 */
	@SerializedName(value = "DateTime")
    @Expose
	private String Date;
	@SerializedName(value ="Rating")
    @Expose
	private int Rating;
	@SerializedName(value = "Currency")
    @Expose
	private String Currency;
	@SerializedName(value = "ReferenceNumber")
    @Expose
	private String ReferenceNumber;
	@SerializedName(value = "Status")
    @Expose
	private int Status;
	@SerializedName(value ="IsReturnAvailable")
    @Expose
	private boolean IsReturnAvailable;
	@SerializedName(value ="OrderType")
    @Expose
	private int OrderType;

	public boolean isReturnAvailable() {
		return IsReturnAvailable;
	}

	public void setReturnAvailable(boolean returnAvailable) {
		IsReturnAvailable = returnAvailable;
	}

	public int getOrderType() {
		return OrderType;
	}

	public void setOrderType(int orderType) {
		OrderType = orderType;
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

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public int getRating() {
		return Rating;
	}

	public void setRating(int rating) {
		Rating = rating;
	}

	public String getStoreName() {
		return StoreName;
	}

	public void setStoreName(String storeName) {
		StoreName = storeName;
	}

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public double getTotal() {
		return Total;
	}

	public void setTotal(double total) {
		Total = total;
	}
	
	
	/**
	 * Codes 3 to 11 cover the order lifecycle, 58 is pending payment, 76 is cancelled, 79 to 82
	 * cover inquiries and 100 is accepted. Any other code, including 0 when Status is missing,
	 * gives an empty string rather than null.
	 */
	public String getOrderStatus(){
		/*
		return current order status
		*/
		
		String orderStatus="";
		// For example, a status of 6 fails the first three tests and returns Order on the Way,
		// while a status of 12 falls through every test.
		if(getStatus() == 3)
		{
			orderStatus="Order Placed";
		}
		
		else if(getStatus() == 4)
		{
			orderStatus="Order Assigned";
		}
		
		
		else if(getStatus() == 5)
		{
			orderStatus="Order Ready";
		}
		
		else if(getStatus() == 6)
		{
			orderStatus="Order on the Way";
		}
		
		
		else if(getStatus() == 7)
		{
			orderStatus="Order Picked up";
		}
		
		else if(getStatus() == 8)
		{
			orderStatus="Order Completed";
		}
		
		else if(getStatus() == 9)
		{
			orderStatus="Order Rejected";
		}
		
		else if(getStatus() == 76)
		{
			orderStatus="Order Cancelled";
		}
		
		else if(getStatus() == 100)
		{
			orderStatus="Order Accepted";
		}
		
		else if(getStatus() == 58)
		{
			orderStatus="Payment pending";
		}
		
		else if(getStatus() == 10)
		{
			orderStatus="Return in Progress";
		}
		
		else if(getStatus() == 11)
		{
			orderStatus="Returned";
		}
		
		else if(getStatus() == 79)
		{
			orderStatus="Inquiry Placed";
		}
		else if(getStatus() == 80)
		{
			orderStatus="Inquiry in Progress";
		}
		else if(getStatus() == 81)
		{
			orderStatus="Inquiry Converted";
		}
		else if(getStatus() == 82)
		{
			orderStatus="Inquiry Closed";
		}		
		// The labels are fixed English text, not Android string resources.
		return orderStatus;
		
	}

}
