/*
 * Gson builds each section from the JSON keys in @SerializedName, and the accessors only read and
 * write the fields.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One section of the store's home template: a header, how it is shown (DisplayType), what it holds (EntityType) and its items.
 */
public class TemplateItemList {
    @Expose
    @SerializedName("HeaderTitle")
    private String HeaderTitle;
    /**
     * DisplayType and EntityType are raw integer codes, and nothing here checks them against known
     * values.
     */
    @Expose
    @SerializedName("DisplayType")
    private int DisplayType;
    @Expose
    @SerializedName("EntityType")
    private int EntityType;
    /**
     * This is null, not empty, when the JSON has no AllItemsInSection key.
     */
    @Expose
    @SerializedName("AllItemsInSection")
    private ArrayList<SingleItemModel> AllItemsInSection;

    public String getHeaderTitle() {
        return HeaderTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        HeaderTitle = headerTitle;
    }

    public int getDisplayType() {
        return DisplayType;
    }

    public void setDisplayType(int displayType) {
        DisplayType = displayType;
    }

    public int getEntityType() {
        return EntityType;
    }

    public void setEntityType(int entityType) {
        EntityType = entityType;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this section.
     */
    public ArrayList<SingleItemModel> getAllItemsInSection() {
        return AllItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<SingleItemModel> allItemsInSection) {
        AllItemsInSection = allItemsInSection;
    }
}
