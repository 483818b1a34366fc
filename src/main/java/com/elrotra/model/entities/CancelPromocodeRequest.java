/*
 * Request body naming the promocode usage to cancel by its int id, sent under the JSON key
 * PromocodeUsageId; if never set, it goes out as 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelPromocodeRequest extends APIEncryptor<CancelPromocodeRequest> {

    @Expose
    @SerializedName("PromocodeUsageId")
    private int PromocodeUsageId;

    public int getPromocodeUsageId() {
        return PromocodeUsageId;
    }

    public void setPromocodeUsageId(int promocodeUsageId) {
        PromocodeUsageId = promocodeUsageId;
    }
}
