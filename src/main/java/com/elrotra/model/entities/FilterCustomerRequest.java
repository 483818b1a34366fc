/*
 * Request body with the same shape as the contact filter: store, notification type, ids, title,
 * body text and an IsCustomers flag, each @Expose with its own key. StoreId and notificationType
 * are Integer objects, so they stay null and default Gson leaves them out until they are set.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterCustomerRequest extends APIEncryptor<FilterCustomerRequest> {

    @SerializedName("StoreId")
    @Expose
    private Integer StoreId;

    public Integer getStoreId() {
        return StoreId;
    }

    public void setStoreId(Integer storeId) {
        StoreId = storeId;
    }

    @SerializedName("NotificationType")
    @Expose
    private Integer notificationType;

    public List<Integer> getIds() {
        return Ids;
    }

    public void setIds(List<Integer> ids) {
        Ids = ids;
    }

    /**
     * Starts as an empty list, so an unset request sends [] for Ids; setIds keeps the caller's
     * list itself, so later changes to that list show up here.
     */
    @SerializedName("Ids")
    @Expose
    private List<Integer> Ids=new ArrayList<>();


    public Integer getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }

    @SerializedName("BodyText")
    @Expose
    private String bodyText;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * Key is IsCustomers, plural, unlike the field name; the primitive boolean means false is sent
     * when it is never set.
     */
    @SerializedName("IsCustomers")
    @Expose
    private boolean isCustomer;


    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsCustomer() {
        return isCustomer;
    }

    public void setIsCustomer(boolean customer) {
        isCustomer = customer;
    }
}
