/*
 * Loads a product's details, adds or removes it from the customer's wishlist and fetches a share
 * link, checking connectivity before each request and telling the view when the device is offline.
 * Requests go through a ProductUseCaseController built here. Replies reach the onEvent handlers
 * only while registerBus has this presenter registered on the app-wide event bus. Each success
 * handler hides the indicator its request showed and passes the result to the ProductSKUView. The
 * branch id, customer id and QR-scan flag are copied into a request only when it is built, so
 * their setters must run before the requests that use them.
 */
package com.elrotra.mone.mvp.presenters;

import android.location.Location;

import com.elrotra.domain.ProductUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddRatingRequest;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetProductInfoRequest;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ProductSKUView;
import com.elrotra.mone.utils.Utility;

public class ProductSKUPresenter extends SocialSharePresenter {

	public int mPageSize = 20;
	public int mPageIndex = 1;
	public int storeId;
	public int branchId;
	public int customerId;
	public int miApiUrlCode;

    @Override
	public void registerBus() {
		MoneApp.getEventBus().register(this);
	}

	@Override
	public void unRegisterBus() {
		MoneApp.getEventBus().unregister(this);
	}

	private static final String TAG = ProductListingPresenter.class
			.getSimpleName();
	private final ProductSKUView mProductSKUView;
	private final ProductUseCaseController mProductUseCaseController;
	private boolean isQrCodeScanned;
	private Location mLastLocation;
	private UserInfo userInfo;
	private int productId;
	private boolean isQRCodeScanned;

	public ProductSKUPresenter(ProductSKUView mProductSKUView) {
        super(mProductSKUView);
		mProductUseCaseController = new ProductUseCaseController();
		this.mProductSKUView = mProductSKUView;
		this.userInfo =Utility.getUserDetailsFromPref();
        // The customer id comes from the stored auto-login details and is 0 when there are none;
        // setCustomerId can replace it later.
        this.customerId=Utility.getAutoLoginDetailFromPref()!=null? Utility.getAutoLoginDetailFromPref().getCustomerId():0;
	}

	public void setIsQrCodeScanned(boolean isQrCodeScanned){
		this.isQrCodeScanned=isQrCodeScanned;
	}

	/**
	 * The product id is sent as the SKU id with remove-all off, so only this one SKU is added
	 * (isAdd true) or removed. The default progress bar shown here is hidden by the
	 * AddRemoveWishlistResponse handler.
	 */
	public void addRemoveWishlist(int productId,boolean isAdd){
		if (NetworkUtils
				.getConnectivityStatus(mProductSKUView.getViewActivity())) {
			mProductSKUView.showDefaultProgressbar();
			AddRemoveWishlistRequest request=new AddRemoveWishlistRequest();
			request.setCustomerId(customerId);
			request.setIsAddToWishlist(isAdd);
			request.setIsRemoveAll(false);
			request.setSKUId(productId);
			mProductUseCaseController.addRemoveWishlist(request);
		} else {
			mProductSKUView
					.showError(mProductSKUView.getViewActivity()
							.getResources()
							.getString(R.string.msg_no_internet_message));
		}
		
	}
    public UserInfo getUserInfo(){
        return userInfo;
    }
	public void addRating(int productId,boolean isProduct){
		if (NetworkUtils
				.getConnectivityStatus(mProductSKUView.getViewActivity())) {
			mProductSKUView.showDefaultProgressbar();
			AddRatingRequest addRatingRequest=new AddRatingRequest();
		} else {
			mProductSKUView
					.showError(mProductSKUView.getViewActivity()
							.getResources()
							.getString(R.string.msg_no_internet_message));
		}
		
	}

    public void onEvent(AddRemoveWishlistResponse mAddRemoveWishlistResponse){
		mProductSKUView.hideDefaultProgressbar();
        mProductSKUView.onAddRemoveToWishlist(mAddRemoveWishlistResponse);
    }
    /**
     * Hides the plain progress bar that shareProduct showed, then hands only the share URL to the
     * view.
     */
    public void onEvent(GetShareLinkResponse mGetShareLinkResponse){
		mProductSKUView.hideProgressbar();
        mProductSKUView.shareProduct(mGetShareLinkResponse.getShareUrl());
    }
    public void shareProduct(int productId){
        if (NetworkUtils
				.getConnectivityStatus(mProductSKUView.getViewActivity())) {
            mProductSKUView.showProgressbar();
            // Sends the current branchId, which is 0 unless setBranchId ran first. The two fixed
            // arguments are passed as they stand.
            mProductUseCaseController.shareProduct(branchId, productId, "FOOT009", 4);
        } else {
            // When offline, this calls setViewFor with code 1 and empty messages rather than
            // showError, the same as getProduct.
            mProductSKUView.setViewFor(1, 0, "", "");
        }
    }
	public void getProduct(int productId) {

		if (NetworkUtils
				.getConnectivityStatus(mProductSKUView.getViewActivity())) {

			GetProductInfoRequest mGetProductInfoRequest=new GetProductInfoRequest();
			mGetProductInfoRequest.setBranchId(branchId);
			mGetProductInfoRequest.setCustomerId(customerId);
			// Sends the flag set through setIsQRCodeScanned, not the one set through
			// setIsQrCodeScanned.
			mGetProductInfoRequest.setIsQRCodeScanned(isQRCodeScanned);
			mGetProductInfoRequest.setProductId(productId);

			mProductSKUView.showProgressbar();

			mProductUseCaseController
					.getProduct(mGetProductInfoRequest);
		} else {
			mProductSKUView.setViewFor(1, 0, "", "");
		}
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setIsQRCodeScanned(boolean mIsQRCodeScanned) {
		this.isQRCodeScanned = mIsQRCodeScanned;
	}

    public int getMerchantStoreId() {
		// Requires userInfo to be non-null with at least one store detail, otherwise this throws;
		// only the first entry is read.
		return userInfo.getStoreDetails().get(0).getStoreId();
	}

	public int getStoreID() {
        // Comes from the app config constant, not from the user's stored store details as
        // getMerchantStoreId does.
        return AppConfig.STORE_ID;
	}

	public int getBranchID() {
		// Returns 0 both when userInfo is null and when any exception occurs, for example an empty
		// store list.
		try {
            if (userInfo != null)
                return userInfo
                    .getStoreDetails().get(0).getBranchId();
            else
                return 0;
        } catch (Exception e) {
            return 0;
        }
	}

	public String getStoreName() {
		return userInfo.getStoreDetails().get(0).getStoreName();
	}

    public void onEvent(GetProductInfoResponse mGetProductInfoResponse) {
		mProductSKUView.hideProgressbar();
        // A null response only hides the progress bar and loads nothing.
        if (mGetProductInfoResponse != null) {
            mProductSKUView.loadProductSKUs(mGetProductInfoResponse);
        }
    }

    public void onEvent(ApiError apiError) {
		mProductSKUView.hideProgressbar();

		// The checks run in order: URL code 160, then URL codes 150, 151 or 141, then status 122,
		// then everything else. For example, URL code 151 with status 122 goes to showError
		// because the URL checks come first. Only the 160 branch uses getOnlyMessage.
		if (apiError.getApiUrlCode() == 160) {
			mProductSKUView.setViewFor(18, apiError.getStatusCode(),apiError.getOnlyMessage(),"");
		} else if (apiError.getApiUrlCode() == 150
				||apiError.getApiUrlCode()==151||apiError.getApiUrlCode()==141) {
			mProductSKUView.showError(apiError.getMessage());
        }else if(apiError.getStatusCode()==122){
            mProductSKUView.setViewFor(18, apiError.getStatusCode(),apiError.getMessage(),"");
		} else {
			mProductSKUView.setViewFor(3, apiError.getStatusCode(),apiError.getMessage(),"");
		}
	}

	public void onEvent(HttpError httpError) {
		mProductSKUView.hideProgressbar();
		// The same three URL codes get showError with the message resolved through the activity.
		// Any other HTTP error calls setViewFor with code 2 and status 0.
		if (httpError.getApiUrlCode() == 150
				||httpError.getApiUrlCode()==151||httpError.getApiUrlCode()==141) {
			mProductSKUView.showError(httpError
					.getHttpErrorMessage(mProductSKUView.getViewActivity()));
        }else
			mProductSKUView.setViewFor(2, 0,
                    httpError.getHttpErrorMessage(mProductSKUView.getViewActivity()), "");
    }


}
