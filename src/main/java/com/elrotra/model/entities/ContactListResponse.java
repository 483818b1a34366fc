/*
 * One contact row as returned by the server. Gson reads the id, email, mobile and name from JSON,
 * and a local selection flag lets screens mark the row as chosen.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactListResponse extends APIEncryptor<ContactListResponse> {

    @Expose
    @SerializedName("ContactId")
    private int ContactId;

    @Expose
    @SerializedName("EmailId")
    private String EmailId;

    @Expose
    @SerializedName("Mobile")
    private String Mobile;

    @Expose
    @SerializedName("Name")
    private String Name;

    /**
     * It has no Gson annotations, so it is UI state only. With
     * excludeFieldsWithoutExposeAnnotation Gson neither reads nor writes it, and it starts false
     * on every new instance.
     */
    private boolean miSelected=false;

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        this.EmailId = emailId;
    }

    public boolean isMiSelected() {
        return miSelected;
    }

    public void setMiSelected(boolean miSelected) {
        this.miSelected = miSelected;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getContactId() {
        return ContactId;
    }

    public void setContactId(int contactId) {
        this.ContactId = contactId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
