/*
 * Request body for a paged contact lookup. Callers set a store, a page index and size, and an
 * optional tag list, and Gson writes each annotated field under its SerializedName key.
 * TagNameList carries an array of ContactTag objects.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactListRequest extends APIEncryptor<ContactListRequest> {
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;

    @Expose
    @SerializedName("PageSize")
    private int PageSize;

    @Expose
    @SerializedName("StoreId")
    private int StoreId;

    /**
     * Package-private. By default Gson omits a null list, so leaving it unset sends no TagNameList
     * key.
     */
    @Expose
    @SerializedName("TagNameList")
    ArrayList<ContactTag> malTags;

    public ArrayList<ContactTag> getMalTags() {
        return malTags;
    }

    public void setMalTags(ArrayList<ContactTag> malTags) {
        this.malTags = malTags;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
