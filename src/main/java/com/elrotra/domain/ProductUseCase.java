/*
 * Contract combining login by credentials, Facebook or Google Plus with loading a product,
 * requesting its share link, and adding it to or removing it from the wishlist. shareProduct takes
 * the link type from the caller instead of fixing it.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.GetProductInfoRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;

public interface ProductUseCase extends Usecase {
    void doManualLogin(CustomerLoginRequest customerLoginRequest);
    void doFBLogin(SocialFacebookLoginRequest facebookLoginRequest);
    void doGoogleLogin(SocialGooglePlusLoginRequest socialGooglePlusLoginRequest);

    void getProduct(GetProductInfoRequest getProductInfoRequest);

    void shareProduct(int branchId, int productId,String appId, int shareProduct);

    void addRemoveWishlist(AddRemoveWishlistRequest addRemoveWishlistRequest);
}
