package com.elrotra.mone.views.listners;

import com.elrotra.model.entities.SelectedProductInfo;

/**
 * Callbacks of the cart list (OrderListAdapter) to OrderListActivity.
 */
public interface OrderListItemClickListener {

    void onItemClick(int position);

    void onRemoveItem(SelectedProductInfo productInfo, int position);

    /**
     * A quantity changed, so the cart total must be worked out again.
     */
    void onCalculateTotal();

    /**
     * Opens the product screen to edit this cart line.
     */
    void gotoProductAttribute(SelectedProductInfo productInfo, int position);
}
