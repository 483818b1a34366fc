/*
 * Maps a stock entry keyed by SkuId to two plain ints. If a JSON key is absent, Gson leaves that
 * field at 0, so a zero stock reads the same as a missing one.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockInfo{

  	@Expose
  	@SerializedName("SkuId")
  	private int SkuId;

  	@Expose
  	@SerializedName("Stock")
  	private int Stock;

 
 	public int getSkuId(){
		return this.SkuId;
	}
	public void setSkuId(int SkuId){
		this.SkuId = SkuId;
	}
 	public int getStock(){
		return this.Stock;
	}
	public void setStock(int Stock){
		this.Stock = Stock;
	}
}
