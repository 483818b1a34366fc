/*
 * Plain holder for one product line: product and SKU ids, quantity, stock, names, price, tax,
 * currency, flags for SKU, discount and out-of-stock handling, and a list of SKU strings, each
 * reached through a getter and setter. No field carries Gson annotations, so a Gson instance that
 * requires @Expose would skip them all. Default Gson would use the field names in their mixed case
 * as keys.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;

/**
 * Entity class used for repeat product
 */
public class RepeatOrder
{
    int ProductId,Quantity,SKUId,Stock;
    /**
     * DiscountPrice is a String while price and Tax are doubles, so any arithmetic with the
     * discount needs parsing first; an unset DiscountPrice stays null.
     */
    String ProductName,DiscountPrice,SKUName,attributeName,ProductImage,Currency;
    boolean HaveSKU,DiscountApplied,AllowOutOfStocks;
    double price,Tax;
    int productGroupAttrId;
    /**
     * This starts as an empty list. getSKUList returns this same list and setSKUList swaps in the
     * caller's reference, so passing null there makes later reads return null.
     */
    ArrayList<String> SKUList=new ArrayList<>();

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public String getDiscountPrice() {
		return DiscountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		DiscountPrice = discountPrice;
	}

	public String getProductImage() {
		return ProductImage;
	}

	public void setProductImage(String productImage) {
		ProductImage = productImage;
	}

	public String getSKUName() {
		return SKUName;
	}

	public void setSKUName(String sKUName) {
		SKUName = sKUName;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public boolean isHaveSKU() {
		return HaveSKU;
	}

	public void setHaveSKU(boolean haveSKU) {
		HaveSKU = haveSKU;
	}

	public boolean isDiscountApplied() {
		return DiscountApplied;
	}

	public void setDiscountApplied(boolean discountApplied) {
		DiscountApplied = discountApplied;
	}

	public boolean isAllowOutOfStocks() {
		return AllowOutOfStocks;
	}

	public void setAllowOutOfStocks(boolean allowOutOfStocks) {
		AllowOutOfStocks = allowOutOfStocks;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getTax() {
		return Tax;
	}

	public void setTax(double tax) {
		Tax = tax;
	}

	public int getProductGroupAttrId() {
		return productGroupAttrId;
	}

	public void setProductGroupAttrId(int productGroupAttrId) {
		this.productGroupAttrId = productGroupAttrId;
	}

	public int getProductId() {
		return ProductId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public int getQuantity() {
		return Quantity;
	}

	public void setQuantity(int quantity) {
		Quantity = quantity;
	}

	public int getSKUId() {
		return SKUId;
	}

	public void setSKUId(int sKUId) {
		SKUId = sKUId;
	}

	public int getStock() {
		return Stock;
	}

	public void setStock(int stock) {
		Stock = stock;
	}

	public ArrayList<String> getSKUList() {
		return SKUList;
	}

	public void setSKUList(ArrayList<String> sKUList) {
		SKUList = sKUList;
	}
    
    
    
}
