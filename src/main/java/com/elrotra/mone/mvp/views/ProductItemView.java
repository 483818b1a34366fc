/*
 * Single callback taking a position and a newsku int; ProductListingView extends this interface,
 * so listing screens must implement it too.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface ProductItemView extends BaseView {
     void afterSkuChanged(int position, int newsku);
}
