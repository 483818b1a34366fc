package com.elrotra.mone.views.listners;

import com.elrotra.model.entities.SingleItemModel;

/**
 * Implemented by the home screen: a category tile or category banner was tapped.
 */
public interface OnHomeCategoryClickListener {

    void onHomeCategoryClick(SingleItemModel item);
}
