/*
 * Request for a page of rating and review entries for one product, given by product id, page index
 * and page size. It extends APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateReviewRequest extends APIEncryptor<RateReviewRequest> {

	@Expose
	@SerializedName("ProductId")
	private int ProductId;

	@Expose
	@SerializedName("PageIndex")
	private int PageIndex;

	@Expose
	@SerializedName("PageSize")
	private int PageSize;

	public RateReviewRequest() {

	}

	/**
	 * The class has only setters, so these values come back out only through serialization of the
	 * annotated fields.
	 */
	public void setProductId(int productId) {
		ProductId = productId;
	}

	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	
	

}
