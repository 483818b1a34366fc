/*
 * Reads the reply to a profile update: a customer id, GST and PAN values, document path strings
 * and an image value. Unlike the request classes it does not extend APIEncryptor. customerId and
 * customerImage have no setters, so they are filled only by parsing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCustomerInfoResponse {

	/**
	 * A String here, while UpdateCustomerInfoRequest sends CustomerId as an int. Gson's string
	 * adapter accepts a JSON number and stores it as text.
	 */
	@Expose
	@SerializedName("CustomerId")
	private String customerId;

	@Expose
	@SerializedName("CustomerGST")
	private String CustomerGST;
	/**
	 * Each *Path field holds its own string, returned alongside the GST and PAN values. Nothing in
	 * this class links a path to its value or checks it.
	 */
	@Expose
	@SerializedName("CustomerGSTPath")
	private String CustomerGSTPath;
	@Expose
	@SerializedName("CustomerPAN")
	private String CustomerPAN;
	@Expose
	@SerializedName("CustomerPANPath")
	private String CustomerPANPath;
	@Expose
	@SerializedName("CustomerFSSAIPath")
	private String CustomerFSSAIPath;
	@Expose
	@SerializedName("CustomerBankAccountNumberPath")
	private String CustomerBankAccountNumberPath;
	@Expose
	@SerializedName("CustomerPartnershipDeedPath")
	private String CustomerPartnershipDeedPath;
	/**
	 * Read-only from Java; it stays null if the reply has no CustomerImage key.
	 */
	@Expose
	@SerializedName("CustomerImage")
	private String customerImage;

	public String getCustomerGST() {
		return CustomerGST;
	}

	public void setCustomerGST(String customerGST) {
		CustomerGST = customerGST;
	}

	public String getCustomerGSTPath() {
		return CustomerGSTPath;
	}

	public void setCustomerGSTPath(String customerGSTPath) {
		CustomerGSTPath = customerGSTPath;
	}

	public String getCustomerPAN() {
		return CustomerPAN;
	}

	public void setCustomerPAN(String customerPAN) {
		CustomerPAN = customerPAN;
	}

	public String getCustomerPANPath() {
		return CustomerPANPath;
	}

	public void setCustomerPANPath(String customerPANPath) {
		CustomerPANPath = customerPANPath;
	}

	public String getCustomerFSSAIPath() {
		return CustomerFSSAIPath;
	}

	public void setCustomerFSSAIPath(String customerFSSAIPath) {
		CustomerFSSAIPath = customerFSSAIPath;
	}

	public String getCustomerBankAccountNumberPath() {
		return CustomerBankAccountNumberPath;
	}

	public void setCustomerBankAccountNumberPath(String customerBankAccountNumberPath) {
		CustomerBankAccountNumberPath = customerBankAccountNumberPath;
	}

	public String getCustomerPartnershipDeedPath() {
		return CustomerPartnershipDeedPath;
	}

	public void setCustomerPartnershipDeedPath(String customerPartnershipDeedPath) {
		CustomerPartnershipDeedPath = customerPartnershipDeedPath;
	}

	public String getCustomerImage() {
		return customerImage;
	}

	public String getCustomerId() {
		return customerId;
	}
}
