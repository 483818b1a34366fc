/*
 * Maps the JSON keys Image, a list of strings, and Id; bannerType carries no Gson annotations.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatagoryBanners {

    @Expose
    @SerializedName("Image")
    private ArrayList<String> bannerImage;

    @Expose
    @SerializedName("Id")
    private int Id;
    private int bannerType;
}
