/*
 * Category contract: getAllCatagories hands over the category list, and ProductListingView and
 * ProductSKUView declare the same method with the same signature.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.ProductCatForCategory;

import java.util.List;

public interface ProductCatagoryView extends BaseView {

    public void getAllCatagories(List<ProductCatForCategory> productCatForCategories);
    public void showInternetConnectionError();
    public void showError(String err);
}
