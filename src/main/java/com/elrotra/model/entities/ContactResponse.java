/*
 * One page of contacts from the server. It holds the Contacts list, an IsNextAvailable flag that
 * tells whether another page can be fetched, and the tag names sent under TagNameList.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactResponse extends APIEncryptor<ContactResponse> {
    @Expose
    @SerializedName("Contacts")
    private ArrayList<ContactListResponse> Contacts;
    @Expose
    @SerializedName("IsNextAvailable")
    private boolean IsNextAvailable;

    /**
     * Gson fills this from the TagNameList array, and each element becomes a ContactTag whose name
     * comes from its Name key.
     */
    @Expose
    @SerializedName("TagNameList")
    ArrayList<ContactTag> malStrTags;

    ArrayList<ContactTag> malTags;

    public ArrayList<ContactTag> getMalTags() {
        return malStrTags;
    }

    public void setMalTags(ArrayList<ContactTag> malTags) {
        this.malTags = malTags;
    }

    /**
     * isNextAvailable and getIsNextAvailable read the same field, and both setters write that
     * field.
     */
    public boolean isNextAvailable() {
        return IsNextAvailable;
    }

    public void setNextAvailable(boolean nextAvailable) {
        IsNextAvailable = nextAvailable;
    }

    public ArrayList<ContactListResponse> getContacts() {
        return Contacts;
    }

    public void setContacts(ArrayList<ContactListResponse> Contacts) {
        this.Contacts = Contacts;
    }

    public boolean getIsNextAvailable() {
        return IsNextAvailable;
    }

    public void setIsNextAvailable(boolean IsNextAvailable) {
        this.IsNextAvailable = IsNextAvailable;
    }

}
