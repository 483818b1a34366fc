/*
 * Holds one page of a reply that lists share entries, each with a name, a URL and a numeric share
 * type, plus a flag telling whether another page follows. Gson fills the list from the ShareList
 * key and each element from its Name, Url and ShareType keys. The field and the nested element
 * type share the name ShareList.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetStatasticsResponse extends APIEncryptor<GetStatasticsResponse> {

    public boolean isNextAvailable() {
        return IsNextAvailable;
    }

    public void setNextAvailable(boolean nextAvailable) {
        IsNextAvailable = nextAvailable;
    }

    public ArrayList<ShareList> getShareList() {
        return ShareList;
    }

    public void setShareList(ArrayList<ShareList> shareList) {
        ShareList = shareList;
    }

    @Expose
    @SerializedName("IsNextAvailable")
    private boolean IsNextAvailable;

    /**
     * Stays null when the response omits the key, so check it before iterating.
     */
    @Expose
    @SerializedName("ShareList")
    private ArrayList<ShareList> ShareList;

    /**
     * A non-static inner class, so creating one outside Gson needs an enclosing
     * GetStatasticsResponse instance.
     */
    public class ShareList {
        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public int getShareType() {
            return ShareType;
        }

        public void setShareType(int shareType) {
            ShareType = shareType;
        }

        @Expose
        @SerializedName("ShareType")
        private int ShareType;


        @Expose
        @SerializedName("Name")
        private String Name;

        @Expose
        @SerializedName("Url")
        private String Url;
    }
}
