/*
 * Receives the branch's promo codes, which Gson fills from the Promocodes array. When the key is
 * missing, the list stays null rather than empty, so callers check for null.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply with the promo codes of a branch.
 */
public class GetPromoCodeListResponse {
    @Expose
    @SerializedName("Promocodes")
    private ArrayList<Promocode> Promocodes;

    public ArrayList<Promocode> getPromocodes() {
        return Promocodes;
    }

    public void setPromocodes(ArrayList<Promocode> promocodes) {
        Promocodes = promocodes;
    }
}
