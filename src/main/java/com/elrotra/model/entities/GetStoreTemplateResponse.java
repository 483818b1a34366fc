/*
 * Receives a store template: a currency string and a list of TemplateItemList entries read from
 * the TemplateItems key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetStoreTemplateResponse {
	@SerializedName("Currency")
	@Expose
	private String Currency;
	
    /**
     * Package-private, unlike Currency. It stays null when TemplateItems is absent from the JSON.
     */
    @SerializedName("TemplateItems")
    @Expose
	ArrayList<TemplateItemList> list;

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public ArrayList<TemplateItemList> getList() {
		return list;
	}

	public void setList(ArrayList<TemplateItemList> list) {
		this.list = list;
	}

	

}
