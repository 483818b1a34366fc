/*
 * Declares catalog and product calls: catalog products, product listing, wishlist changes,
 * favorite branches, share links for a catalog or a store, a store and branch id lookup by app
 * config, and logout. The share and favorite calls take plain ids rather than request objects.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AppConfigRequest;
import com.elrotra.model.entities.GetCatalogProductsRequest;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.LogoutRequest;

public interface CatalogProductUseCase extends Usecase {

    void getCatalogProducts(GetCatalogProductsRequest shareMyStoreRequest);

    void addBranchAsFavorite(int customerId, int branchId);

    void removeBranchAsFavorite(int customerId, int branchId);

    void shareCatalog(int branchId, int respectiveId, String shareMyStoreRequest);

    void getStoreIdAndBranchId(AppConfigRequest request);

    void getProducts(GetProductListingRequest request);

    void shareMyStore(int respectiveId, String appId);

    public void addRemoveWishlist(AddRemoveWishlistRequest request);
    public void logout(LogoutRequest request);


}
