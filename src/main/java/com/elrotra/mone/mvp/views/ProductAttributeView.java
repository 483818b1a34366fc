/*
 * Product detail contract built on FacebookshareView: product info, wishlist add and remove, their
 * response callback, sharing, cart saving and error dialogs, plus request and CASE constants.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.GetProductInfoResponse;

public interface ProductAttributeView extends FacebookshareView {


    public static final int REQUEST_ADD_TO_WISHLIST = 20;
    public static final int REQUEST_REMOVE_FROM_WISHLIST = 21;

    void showProductDetails(GetProductInfoResponse getProductInfoResponse);

    void showInternetConnectionError();
    void openOrderList();
    void shareProduct(String productLink);

    void showProgressbar();

    void hideProgressbar();

    void showError(String err);

    void showErrorDialog(int id,String errorStr);
    void saveProductInCart();
    /**
     * Both wishlist methods take a product id and an int output, and the signature sets no range
     * for either.
     */
    void removeFromWishList(int productId, int output);
    void addToWishList(int productId, int output);

    public void onAddRemoveToWishlist(AddRemoveWishlistResponse addRemoveWishlistResponse);

    public static final int ADAPTER_TYPE_TOP = 1;
    /**
     * CASE_ONE to CASE_NINE run from 33 to 41 in order, just above the inherited
     * REQUEST_ADD_REVIEW (32), so none of them collides with it.
     */
    public static final int CASE_ONE = 33;
    public static final int CASE_TWO = 34;
    public static final int CASE_THREE = 35;
    public static final int CASE_FOUR = 36;
    public static final int CASE_FIVE = 37;
    public static final int CASE_SIX = 38;
    public static final int CASE_SEVEN = 39;
    public static final int CASE_EIGHT = 40;
    public static final int CASE_NINE = 41;


}
