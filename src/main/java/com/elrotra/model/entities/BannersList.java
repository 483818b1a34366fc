/*
 * Receives one banner entry, which Gson fills from the server's JSON by the keys in
 * @SerializedName; the class only stores the four values and returns them through its accessors.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner of the banner list.
 */
public class BannersList {
    @Expose
    @SerializedName("Id")
    private int Id;
    @Expose
    @SerializedName("Image")
    private String Image;
    /**
     * A missing BannerType or RefId key leaves the int at 0, because Gson skips absent keys and
     * Java starts ints at 0.
     */
    @Expose
    @SerializedName("BannerType")
    private int BannerType;
    @Expose
    @SerializedName("RefId")
    private int RefId;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public int getBannerType() {
        return BannerType;
    }

    public void setBannerType(int bannerType) {
        BannerType = bannerType;
    }

    public int getRefId() {
        return RefId;
    }

    public void setRefId(int refId) {
        RefId = refId;
    }
}
