package com.elrotra.mone.mvp.views;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.GetProductListingResponse;

/**
 * This interface provides all the operations which user can perform on Search
 * Product screen
 */
public interface SearchProductView extends ProductItemView {

	/**
	 * Constant that specifies the request code while adding any product in
	 * wishlist
	 */
	int REQUEST_ADD_TO_WISHLIST = 20;

	/**
	 * Constant that specifies the request code while removing any product from
	 * wishlist
	 */
	int REQUEST_REMOVE_FROM_WISHLIST = 21;

	/**
	 * Call-back to get current view that user can interact with
	 * 
	 * @param viewtype
	 *            specifies the form of the control that the operating system
	 *            uses to display an object. For example Edit-text,Button etc.
	 */
	void setView(int viewtype);

	/**
	 * Call-back to show the search result(list of products or category)
	 * 
	 * @param productResponse
	 *            contains list of products
	 */
	void loadSearchResult(GetProductListingResponse productResponse);

	/**
	 * Call-back to provide that unable to connect Google play service to start
	 * identifying user location
	 */
	void unableToConnectPlayService();

	/**
	 * Call-back to provide the reason for which Google play service is not
	 * available
	 * 
	 * @param errorCode
	 *            specifies the error code for which Google play services is not
	 *            available
	 */
	void playServiceNotAvailable(int errorCode);

	/**
	 * Call-back to display Progress Bar
	 */
	public void showDefaultProgressbar();

	/**
	 * Call-back to hide Progress Bar
	 */
	public void hideDefaultProgressbar();

	/**
	 * Call-back to show the internet connection error
	 */
	void showInternetConnectionError();

	/**
	 * Call-back to provide the result when user add or remove some product in
	 * wishlist
	 * 
	 * @param wishlistResponse
	 *            contains the wishlist response
	 */
	public void onAddRemoveToWishlist(AddRemoveWishlistResponse wishlistResponse);

}
