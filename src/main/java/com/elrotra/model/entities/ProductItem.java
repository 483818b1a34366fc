/*
 * Holds one product line as read from JSON: id, name, image, unit price, ordered and plain
 * quantities, ordered amount, a total and a list of ProductAttributes, each with a getter and
 * setter. Every setter stores its argument as given, so ProductTotal and OrderedAmount are not
 * derived here from Price and the quantities. Whoever sets them must keep them consistent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Entity Class Holding Product Item Details
 */
public class ProductItem {
	
	

	/**
	 * This is null when the JSON has no Attributes key. setAttributes and getAttributes pass the
	 * same list reference in and out, so edits through either one show up here.
	 */
	@Expose
	@SerializedName("Attributes")
	private ArrayList<ProductAttributes> Attributes;
	
	@Expose
	@SerializedName("OrderedAmount")
	private double OrderedAmount;

	@Expose
	@SerializedName("OrderedQuantity")
	private int OrderedQuantity;
	
	
	@Expose
	@SerializedName("Price")
	private double Price;
	
	@Expose
	@SerializedName("ProductId")
	private String ProductId;
	
	@Expose
	@SerializedName("ProductImage")
	private String ProductImage;
	
	@Expose
	@SerializedName("ProductName")
	private String ProductName;
	
	@Expose
	@SerializedName("ProductTotal")
	private double ProductTotal;
	
	@Expose
	@SerializedName("Quantity")
	private int Quantity;
	
	private boolean misVisible=false;
	
	
	
	public double getProductTotal() {
		return ProductTotal;
	}

	public void setProductTotal(double productTotal) {
		ProductTotal = productTotal;
	}

	public String getProductImage() {
		return ProductImage;
	}

	public void setProductImage(String productImage) {
		ProductImage = productImage;
	}

	public boolean isMisVisible() {
		return misVisible;
	}

	public void setMisVisible(boolean misVisible) {
		this.misVisible = misVisible;
	}

	public int getOrderedQuantity() {
		return OrderedQuantity;
	}

	public void setOrderedQuantity(int orderedQuantity) {
		OrderedQuantity = orderedQuantity;
	}

	public ArrayList<ProductAttributes> getAttributes() {
		return Attributes;
	}

	public void setAttributes(ArrayList<ProductAttributes> attributes) {
		Attributes = attributes;
	}

	public int getQuantity() {
		return Quantity;
	}

	public void setQuantity(int quantity) {
		Quantity = quantity;
	}

	public double getPrice() {
		return Price;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public double getOrderedAmount() {
		return OrderedAmount;
	}

	public void setOrderedAmount(double orderedAmount) {
		OrderedAmount = orderedAmount;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}
	
	
	
	
	
}
