/*
 * Contract for product listings, banners and the menu, plus store share links by branch id and
 * logout. It repeats getProducts and getMenu from ProductListingUseCase, and shareMyStore and
 * logout from ProductCatagoryUseCase.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetBannerListRequest;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.LogoutRequest;

public interface ProductSKUUseCase extends Usecase {
    void getProducts(GetProductListingRequest productListingRequest);

    void shareMyStore(int branchId, String appId);

    void logout(LogoutRequest  logoutRequest);

    void getMenu(GetMenuRequest menuRequest);
    void getBannerList(GetBannerListRequest bannerListingRequest);
}
