/*
 * Request body with setters only, carrying an int product id and an int customer id for an
 * eligibility check.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEligibilityRequest extends APIEncryptor<CheckEligibilityRequest>{

    @Expose
    @SerializedName("ProductId")
    private int ProductId;
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }
}
