/*
 * Reuses the reason list and single selection of CancelReasonAdapter, sending the request to show
 * or hide the free-text field to the merchant order view instead of the customer one.
 */
package com.elrotra.mone.views.adapters;

import com.elrotra.mone.mvp.views.MerchantOrderDetailView;

import java.util.ArrayList;

/**
 * The reasons list of CancelReasonAdapter, for the merchant's cancel dialog.
 */
public class MerchantCancelReasonAdapter extends CancelReasonAdapter {

    public MerchantCancelReasonAdapter(ArrayList<String> reasons, final MerchantOrderDetailView view) {
        super(reasons, new OthersPickedListener() {
            @Override
            public void hideVisibleCancelReasonEdittext(boolean visible) {
                view.hideVisibleCancelReasonEdittext(visible);
            }
        });
    }
}
