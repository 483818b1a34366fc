/*
 * SKU view contract built on FacebookshareView: it loads product SKUs, the category list and
 * wishlist results, and shares either a product link or a SKU link.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.ProductCatForCategory;

import java.util.List;

public interface ProductSKUView extends FacebookshareView {

    public static final int REQUEST_CODE_FAV_LIST = 17;
    /**
     * These codes match ProductListingView's values for the same names (1, 3, 4, 5, 16, 17, 20,
     * 21), not DashboardView's.
     */
    public static final int REQUEST_CODE_BRANCH_DETAIL = 1;
    public static final int REQUEST_CODE_CHANGE_LOCATION = 3;
    public static final int REQUEST_CODE_UPDATE_PROFILE = 4;
    public static final int REQUEST_CODE_CATALOG = 5;

    public static final int REQUEST_CODE_ENABLE_GPS = 16;

    public static final int REQUEST_ADD_TO_WISHLIST = 20;

    public static final int REQUEST_REMOVE_FROM_WISHLIST = 21;

    void loadProductSKUs(GetProductInfoResponse getProductListingResponse);

    void getAllCatagories(List<ProductCatForCategory> productCatForCategories);
    void shareProduct(String productLink);
    void shareSKU(String skuLink);

    public void onAddRemoveToWishlist(AddRemoveWishlistResponse addRemoveWishlistResponse);

    /**
     * ADAPTER_TYPE_TOP shares the value 1 with REQUEST_CODE_BRANCH_DETAIL, so the two groups are
     * told apart only by context.
     */
    public static final int ADAPTER_TYPE_TOP = 1;
    public static final int ADAPTER_TYPE_BOTTOM = 2;
}
