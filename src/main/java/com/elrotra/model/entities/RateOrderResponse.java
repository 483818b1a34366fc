/*
 * Reply to an order rating call, holding a single flag read from the RateOrderStatus key; the flag
 * reads false when the key is absent. It extends APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateOrderResponse extends APIEncryptor<RateOrderResponse> {

    @Expose
    @SerializedName("RateOrderStatus")
    private boolean RateOrderStatus;

    public RateOrderResponse() {

    }

    public boolean isRateOrderStatus() {
        return RateOrderStatus;
    }

    public void setRateOrderStatus(boolean rateOrderStatus) {
        RateOrderStatus = rateOrderStatus;
    }
}
