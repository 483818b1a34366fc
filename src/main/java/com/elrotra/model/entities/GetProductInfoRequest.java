/*
 * Carries the parameters of a product-detail lookup: product, customer, branch and whether the
 * product was reached by scanning a QR code. It extends APIEncryptor typed with itself and has
 * only setters, since the caller fills it and Gson then writes each field under the listed key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductInfoRequest extends APIEncryptor<GetProductInfoRequest>{
    @SerializedName("ProductId")
    @Expose
    private int productId;

    @SerializedName("CustomerId")
    @Expose
    private int customerId;

    @SerializedName("IsQRCodeScanned")
    @Expose
    private boolean isQRCodeScanned;

    @Expose
    @SerializedName("BranchId")
    private int branchId;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setIsQRCodeScanned(boolean isQRCodeScanned) {
        this.isQRCodeScanned = isQRCodeScanned;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }
}
