/*
 * Contract for loading product listings and the menu, and for adding an item to or removing it
 * from the wishlist, on top of Usecase.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetProductListingRequest;

public interface ProductListingUseCase extends Usecase {
    void getProducts(GetProductListingRequest productListingRequest);
    void getMenu(GetMenuRequest menuRequest);
    void addRemoveWishlist(AddRemoveWishlistRequest addRemoveWishlistRequest);


}
