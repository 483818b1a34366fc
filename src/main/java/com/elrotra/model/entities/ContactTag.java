/*
 * One contact tag. Its name maps to the JSON key Name, and miSelected is unserialized local state
 * that marks whether the tag is chosen and defaults to false.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactTag {
    @Expose
    @SerializedName("Name")
    private String TagName;

    private boolean miSelected;

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public String getTagName() {
        return TagName;
    }

    public boolean isMiSelected() {
        return miSelected;
    }

    public void setMiSelected(boolean miSelected) {
        this.miSelected = miSelected;
    }
}
