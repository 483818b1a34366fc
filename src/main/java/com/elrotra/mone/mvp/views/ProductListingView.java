/*
 * Product listing contract extending ProductItemView: catalog loading, category selection,
 * wishlist results, view switching and sort order each have their own method, while request, sort
 * and wishlist constants share one int space.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.ProductCatForCategory;

import java.util.List;

public interface ProductListingView extends ProductItemView {

    public final static int REQUEST_CODE_FAV_LIST = 17;
    /**
     * Request codes here (1 to 6 and 16 to 22) differ from DashboardView's; BRANCH_DETAIL is 1
     * here but 8 there, so codes from the two interfaces must not be mixed.
     */
    public final static int REQUEST_CODE_BRANCH_DETAIL = 1;
    public final static  int REQUEST_CODE_PRODUCT = 2;
    public final static  int REQUEST_CODE_CHANGE_LOCATION = 3;
    public final static  int REQUEST_CODE_UPDATE_PROFILE = 4;
    public final static  int REQUEST_CODE_CATALOG = 5;
    public final static  int REQUEST_CODE_CHECKMOBILEMUMBER = 6;

    public static final int REQUEST_CODE_ENABLE_GPS = 16;

    /**
     * Sort values span 0 to 4 across DEFAULT_ORDER, productname_asc, productname_desc, PRICE_ASC
     * and PRICE_DESC, and PRICE_ASC and PRICE_DESC equal the request codes 3 and 4.
     */
    public final static  int PRICE_ASC = 3;
    public final static  int PRICE_DESC = 4;

    public final static  int DEFAULT_ORDER = 0;

    public final static  int productname_asc = 1;
    public final static  int productname_desc = 2;

    public static final int REQUEST_ADD_TO_WISHLIST = 20;

    public static final int REQUEST_REMOVE_FROM_WISHLIST = 21;

    public static final int REQUEST_FILTER_PRODUCT_LIST = 22;

    public final static  int REQUEST_CODE_CREATE_STORE = 18;
    public final static  int REQUEST_CODE_SEARCH_CATALOG = 19;
    
    public void getAllCatagories(List<ProductCatForCategory> productCatForCategories);

    public void showDefaultProgressbar();

    public void hideDefaultProgressbar();

    public void loadCatalog(GetProductListingResponse getProductListingResponse);

    public void showError(String error);

    public void onCategorySelected(int categoryId);

    public void showInternetConnectionError();

    void showErrorDialog(int id, String string);

    void onAddRemoveToWishlist(AddRemoveWishlistResponse addRemoveWishlistResponse);

    public void changeListItemView();

    /**
     * Takes a plain int, so a value outside the 0 to 4 sort constants still compiles.
     */
    void sortProductOrder(int productOrder);
}
