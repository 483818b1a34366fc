/*
 * One banner read from JSON: an image value from the key Image and the product id it points at.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banners {

    @SerializedName("Image")
    @Expose
    private String bannerImage;

    /**
     * An int, so a banner whose JSON lacks ProductId reads as 0.
     */
    @SerializedName("ProductId")
    @Expose
    private int ProductId;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }
}
