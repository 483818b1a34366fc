package com.elrotra.mone.views.listners;

/**
 * Row callbacks of the product lists (ProductListingAdapter); position is the row of the product
 * in the adapter's list unless named otherwise.
 */
public interface OnProductListItemClickListener {

    void onItemClick(int position);

    /**
     * The product's SKU picker was tapped.
     */
    void onChangeSKU(int position);

    /**
     * Reports the product's purchase action (order or inquiry) before it goes into the cart.
     */
    void checkOrderType(int orderType);

    void onAddtoCart(int position, float price, float discountedPrice);

    void onBuyNow(int position);

    void onQuantityChanged(int position, int quantity);

    void addToWishList(int skuId, int position);

    void removeFromWishList(int skuId, int position);
}
