/*
 * Loads one product's details for the product screen, adds or removes it from the wishlist,
 * fetches a share link, and can log the saved user back in before reloading the product. Requests
 * go through a ProductUseCaseController, and replies arrive as typed events on the app-wide bus
 * from MoneApp, so the handlers run only between registerBus and unRegisterBus. The branch,
 * QR-scan, customer and product setters must run before requests are made, because the requests
 * read those fields. Login replies go to verifyApiResponse, which refreshes customerId and calls
 * getProduct again with the stored product id.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.elrotra.domain.ProductUseCaseController;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetProductInfoRequest;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ProductAttributeView;
import com.elrotra.mone.utils.Utility;
import com.facebook.share.ShareApi;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

public class ProductAttributePresenter extends SocialSharePresenter {
    private final ProductAttributeView mProductAttributeView;
    ProductUseCaseController mProductUseCaseController;
    /**
     * Read from the saved user details at construction, or 0 if none; setCustomerId or a login
     * reply can replace it.
     */
    public int customerId;
    public int branchId;
    public int storeId;
    /**
     * Starts as the saved user details; authenticateUser replaces it with the auto-login details,
     * which verifyApiResponse then reads.
     */
    private UserInfo userInfo;
    private boolean isQRCodeScanned;
    /**
     * The product to reload after a login reply; it is set through setProductId and is 0
     * otherwise.
     */
    private int productId;

    public ProductAttributePresenter(ProductAttributeView aProductAttributeView) {
        super(aProductAttributeView);
        this.mProductAttributeView = aProductAttributeView;
        mProductUseCaseController = new ProductUseCaseController();
        userInfo = Utility.getUserDetailsFromPref();
        if (userInfo != null) {
            customerId = userInfo.getCustomerId();
        }
    }

    public void getProduct(int aProductId) {
        // Offline, the view is switched with code 1 and empty texts, and no request is sent.
        if (!NetworkUtils.getConnectivityStatus(mProductAttributeView.getViewActivity())) {
            mProductAttributeView.setViewFor(1, 0, "", "");
        }else {
            GetProductInfoRequest aGetProductRequest = new GetProductInfoRequest();

            // Branch, customer and QR flag come from fields, so their setters must run first; only
            // the product id is an argument.
            aGetProductRequest.setBranchId(branchId);
            aGetProductRequest.setCustomerId(customerId);
            aGetProductRequest.setIsQRCodeScanned(isQRCodeScanned);
            aGetProductRequest.setProductId(aProductId);

            mProductAttributeView.showProgressbar();
            mProductUseCaseController.getProduct(aGetProductRequest);
        }
    }

    /**
     * Offline, a plain no-internet message is shown instead of switching the view. isRemoveAll is
     * false, so only the given SKU is added or removed. The default progress bar is hidden by
     * AddRemoveWishlistResponse or by an error event.
     */
    public void addRemoveWishlist(int aSKUId, boolean aIsAddToWishlist) {
        if (!NetworkUtils.getConnectivityStatus(mProductAttributeView.getViewActivity())) {
            mProductAttributeView.showError(mProductAttributeView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }else {
            mProductAttributeView.showDefaultProgressbar();

            AddRemoveWishlistRequest aAddRemoveWishlistRequest = new AddRemoveWishlistRequest();
            aAddRemoveWishlistRequest.setCustomerId(customerId);
            aAddRemoveWishlistRequest.setIsAddToWishlist(aIsAddToWishlist);
            aAddRemoveWishlistRequest.setIsRemoveAll(false);
            aAddRemoveWishlistRequest.setSKUId(aSKUId);
            mProductUseCaseController.addRemoveWishlist(aAddRemoveWishlistRequest);
        }
    }

    /**
     * Uses the stored branchId with the given product id; the reply is a GetShareLinkResponse.
     */
    public void shareProduct(int anProductId) {
        if (!NetworkUtils.getConnectivityStatus(mProductAttributeView.getViewActivity())) {
            mProductAttributeView.setViewFor(1, 0, "", "");
        }else {
            mProductAttributeView.showProgressbar();
            mProductUseCaseController.shareProduct(branchId, anProductId, "FOOT009",3);
        }
    }

    @Override
    public void registerBus() {
        // This bus is shared app-wide, so other subscribers registered for the same event types
        // also see these replies.
        MoneApp.getEventBus().register(this);
    }

    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }

    public void onEvent(GetProductInfoResponse event) {
        mProductAttributeView.hideProgressbar();
        mProductAttributeView.showProductDetails(event);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Cancelling delivery stops subscribers after this one on the shared bus from also receiving
     * the link. EventBus allows this only from inside a handler while the event is being
     * delivered.
     */
    public void onEvent(GetShareLinkResponse event) {
        mProductAttributeView.hideProgressbar();
        mProductAttributeView.shareProduct(event.getShareUrl());
        MoneApp.getEventBus().cancelEventDelivery(event);
    }

    public void onEvent(AddRemoveWishlistResponse event) {
        mProductAttributeView.hideDefaultProgressbar();
        mProductAttributeView.onAddRemoveToWishlist(event);
    }

    /**
     * Handles replies to every login type started by authenticateUser.
     */
    public void onEvent(CustomerLoginResponse response) {
        AppLog.d("onEvent","doSocialLogin onResponse onEvent CustomerLoginResponse 04");
        verifyApiResponse(response);
    }

    /**
     * Saves the credentials together with the current userInfo, then takes customerId from
     * userInfo and reloads the product held in productId, so the reload carries the logged-in
     * customer.
     */
    private void verifyApiResponse(CustomerLoginResponse response) {
        Utility.saveLoginCredentialToPref(response, userInfo);
        customerId = userInfo.getCustomerId();
        getProduct(productId);
    }


    /**
     * Both progress bars are hidden because the failed request may have used either one. The view
     * gets code 20 with the API status code and message.
     */
    public void onEvent(final ApiError aError) {
        mProductAttributeView.hideProgressbar();
        mProductAttributeView.hideDefaultProgressbar();
        mProductAttributeView.setViewFor(20, aError.getStatusCode(), aError.getMessage(), "");
    }

    /**
     * Like the ApiError case, but with code 2, the HTTP error code and no message.
     */
    public void onEvent(final HttpError aError) {
        mProductAttributeView.hideProgressbar();
        mProductAttributeView.hideDefaultProgressbar();
        mProductAttributeView.setViewFor(2, aError.getHttpErrorCode(), "", "");
    }

    private void sharePhotoToFacebook(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .setCaption("About\n\nMalt Food Drink fortified with proprietary Pro-Health TM bundle (Vitamin D, B2, B9 & B12). Combines the great taste of chocolate and goodness of essential nutrients that aid growth and development.\n\nIngredients\n\nMalt Extract (44%), Sugar, Cocoa Solids, Milk Solids, Liquid Glucose, Emulsifiers (322, 471), Vitamins, Raising Agent (500(Ii)), Minerals, Salt. Contains Permitted Natural Color (150C) And Added Flavor (Artificial (Vanilla) Flavoring Substances) Allergen Information- Contains Milk, Wheat, Barley, Sulfites"+System.currentTimeMillis())
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        ShareApi.share(content, null);
    }

    public void setStoreId(int aStoreId) {
        this.storeId = aStoreId;
    }

    public void setBranchId(int aBranchId) {
        this.branchId = aBranchId;
    }

    /**
     * Overrides the id read at construction; getProduct and addRemoveWishlist use whichever value
     * was set last.
     */
    public void setCustomerId(int aCustomerId) {
        customerId = aCustomerId;
    }

    public void setIsQRCodeScanned(boolean isQRCodeScanned) {
        this.isQRCodeScanned = isQRCodeScanned;
    }

    /**
     * Logs the saved user in again through the matching request: user type 1 uses the Facebook
     * request, 4 uses Google, and any other type uses email and password. It reads the auto-login
     * details plus the token and device id from the login preferences, and it expects auto-login
     * details to be saved because userInfo is used directly.
     */
    public void authenticateUser(){
        userInfo = Utility.getAutoLoginDetailFromPref();
        SharedPreferences aPref = MoneApp.getSharedPreference("login", 0);
        aPref.getInt("customerCountry", 0);
        // Token and device id default to empty strings when not saved.
        String mUserToken = aPref.getString("tokenId", "");
        String deviceId = aPref.getString("deviceId", "");

        //doLogin option
        if(userInfo.getmUserType() == 1 && deviceId != null ){//fb
            SocialFacebookLoginRequest aRequest = new SocialFacebookLoginRequest();
            aRequest.setUserName(userInfo.getmEmail());
            aRequest.setFbId(userInfo.getmUserId());
            aRequest.setName(userInfo.getmUserName());
            aRequest.setTimeZone(Utility.getTimeZone());
            aRequest.setPlatform("1");
            aRequest.setDeviceId(deviceId);
            aRequest.setTokenId(mUserToken);
            aRequest.setAppId("FOOT009");

            mProductAttributeView.showProgressbar();
            mProductUseCaseController.doFBLogin(aRequest);
        } else if(userInfo.getmUserType() == 4 && deviceId != null ){//google
            SocialGooglePlusLoginRequest aRequest = new SocialGooglePlusLoginRequest();
            aRequest.setUserName(userInfo.getmEmail());
            aRequest.setGoogleId(userInfo.getmUserId());
            aRequest.setName(userInfo.getmUserName());
            aRequest.setTimeZone(Utility.getTimeZone());
            aRequest.setPlatform("1");
            aRequest.setDeviceId(deviceId);
            aRequest.setTokenId(mUserToken);
            aRequest.setAppId("FOOT009");

            mProductAttributeView.showProgressbar();
            mProductUseCaseController.doGoogleLogin(aRequest);
        } else{
            CustomerLoginRequest aRequest = new CustomerLoginRequest();
            aRequest.setUserName(userInfo.getmEmail());
            aRequest.setPassword(userInfo.getmPassword());
            aRequest.setTimeZone(Utility.getTimeZone());
            aRequest.setPlatform("1");
            aRequest.setDeviceId(deviceId);
            aRequest.setTokenId(mUserToken);
            aRequest.setAppId("FOOT009");

            mProductAttributeView.showProgressbar();
            mProductUseCaseController.doManualLogin(aRequest);
        }
    }

    /**
     * Stored only for the reload after a login reply; getProduct itself takes the id as an
     * argument.
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }
}
