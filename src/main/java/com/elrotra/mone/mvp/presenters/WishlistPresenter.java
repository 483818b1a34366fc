/*
 * Drives a wishlist screen that implements ProductListingView. It builds product-listing and
 * wishlist add/remove requests and hands them to a ProductListingUsercaseController. The results
 * come back as events on a private EventBus that the controller was built with, and EventBus
 * routes each one by its type to the matching onEvent overload, which updates the view or maps
 * error codes to view states. registerBus must run before any request is made, or the responses
 * are never delivered. The isRemoveAll flag, set by whichever add/remove call ran last, decides
 * whether a wishlist response closes the screen or only refreshes it.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;
import android.location.Location;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elrotra.domain.ProductListingUsercaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ProductListingView;
import com.elrotra.mone.provider.db.dao.CatagoriesDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.ProductSortingAdapter;
import com.google.zxing.integration.android.IntentIntegrator;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class WishlistPresenter extends MarketCumInboxPresenter {
    private static final String TAG = "WishlistPresenter";
    /**
     * mPageIndex starts at 1 and is sent as the requested page, and only page 1 shows the full
     * progress bar. customerId stays 0 when no auto-login details are stored.
     */
    public int mPageIndex = 1, customerId;
    /**
     * Page size sent with every listing request.
     */
    public int mPageSize = 20;
    public int miApiUrlCode;
    int SortingType;
    RadioGroup categoryRadioGroup;
    Dialog mdCancelOrderDialog;
    RadioButton[] rb;
    boolean isPressed = false;
    private UserInfo userInfo;
    private Location mLastLocation;
    /**
     * Set just before each wishlist request, so the AddRemoveWishlistResponse handler can tell a
     * remove-all (which closes the screen) from a single-item change.
     */
    private boolean isRemoveAll = false;
    private boolean isQrCodeScanned;
    private final ProductListingView mProductListingView;
    /**
     * A private bus instance, so only events posted through the controller built on the next line
     * reach this presenter.
     */
    private final EventBus mEventBus = new EventBus();
    private final ProductListingUsercaseController mProductListingUseCaseController = new ProductListingUsercaseController(mEventBus);
    Dialog mdProductSortDialog;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * User details and customer id are read from preferences once here, so later preference
     * changes do not reach this instance.
     */
    public WishlistPresenter(final ProductListingView productListingView) {
        mProductListingView = productListingView;
        userInfo = Utility.getUserDetailsFromPref();
        if (Utility.getAutoLoginDetailFromPref() != null)
            customerId = Utility.getAutoLoginDetailFromPref().getCustomerId();

    }

    public void setIsQrCodeScanned(boolean isQrCodeScanned) {
        this.isQrCodeScanned = isQrCodeScanned;
    }

    public int getSortingType() {
        return SortingType;
    }

    public void setSortingType(int sortingType) {
        SortingType = sortingType;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ProductListingView getmProductListingView() {
        return mProductListingView;
    }

    public void dismissSKUDialog() {
        if (mdCancelOrderDialog != null && mdCancelOrderDialog.isShowing())
            mdCancelOrderDialog.dismiss();
    }

    /**
     * Stores the menu categories and passes them to the view. An encoding failure is only printed,
     * and the view then receives no categories.
     */
    public void onEvent(GetMenuResponse getMenuResponse) {
        try {
            dataUpdate(getMenuResponse.getMenuCategoryArrayList());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * After a remove-all the activity is finished without hiding the default progress bar.
     * Otherwise the bar is hidden and the response is forwarded to the view.
     */
    public void onEvent(AddRemoveWishlistResponse addRemoveWishlistResponse) {
        if (isRemoveAll)
            mProductListingView.getViewActivity().finish();
        else {
            mProductListingView.hideDefaultProgressbar();
            mProductListingView.onAddRemoveToWishlist(addRemoveWishlistResponse);
        }
    }

    /**
     * Writes each category through CatagoriesDAO, then calls clear on the DAO, stamps the catalog
     * expiry time with the current time and hands the same list to the view. A null list throws at
     * the loop before anything is stored.
     */
    private void dataUpdate(final List<ProductCatForCategory> productCatForCategoryList) throws UnsupportedEncodingException {
        DatabaseHelper databaseHelper = new DatabaseManager<DatabaseHelper>().getHelper(mProductListingView.getViewActivity());
        CatagoriesDAO objDAOManager = new CatagoriesDAO(databaseHelper);
        for (ProductCatForCategory productCatForCategory : productCatForCategoryList) {
            productCatForCategory.setId(productCatForCategory.getId());
            productCatForCategory.setName(productCatForCategory.getName());
            productCatForCategory.setProductCategoryId(productCatForCategory.getProductCategoryId());
            objDAOManager.addOrUpdateSharelinkMessage(productCatForCategory);
        }
        objDAOManager.clear();
        MoneApp.setCatalogExpiryTime(System.currentTimeMillis());
        mProductListingView.getAllCatagories(productCatForCategoryList);
    }

    /**
     * Reads the first store entry, so an empty store list throws IndexOutOfBoundsException.
     */
    public int getMerchantStoreId() {
        return userInfo.getStoreDetails().get(0).getStoreId();
    }

    /**
     * When offline, only the connection error is shown and no request is sent. The store id comes
     * from AppConfig, not from user info. For example, with mPageIndex 3 and mPageSize 20, page 3
     * of size 20 is requested and no progress bar appears, so a later page loads without covering
     * the list. getBy true sends 2 as getProductsBy, and false sends 4.
     */
    public void getAllProducts(int catId, boolean getBy) {
        if (NetworkUtils.getConnectivityStatus(mProductListingView.getViewActivity())) {
            if (mPageIndex == 1)
                mProductListingView.showProgressbar();
            GetProductListingRequest getProductListingRequest = new GetProductListingRequest();
            getProductListingRequest.setStoreId(getStoreID());
            getProductListingRequest.setCatagoryId(catId);
            getProductListingRequest.setSortOrder(getSortingType());
            getProductListingRequest.setPageIndex(mPageIndex);
            getProductListingRequest.setPageSize(mPageSize);
            getProductListingRequest.setCustomerId(customerId);
            if (getBy) {
                getProductListingRequest.setGetProductsBy(2);
            } else {
                getProductListingRequest.setGetProductsBy(4);
            }
            mProductListingUseCaseController.getProducts(getProductListingRequest);
        } else
            mProductListingView.showInternetConnectionError();
    }

    /**
     * Sends a single-SKU add or remove and clears isRemoveAll first, so the response only
     * refreshes the view.
     */
    public void addRemoveWishlist(int skuId, boolean isAddToWishlist) {
        if (NetworkUtils.getConnectivityStatus(mProductListingView.getViewActivity())) {
            mProductListingView.showDefaultProgressbar();
            AddRemoveWishlistRequest addRemoveWishlistRequest = new AddRemoveWishlistRequest();
            addRemoveWishlistRequest.setCustomerId(customerId);
            addRemoveWishlistRequest.setIsAddToWishlist(isAddToWishlist);
            addRemoveWishlistRequest.setIsRemoveAll(false);
            addRemoveWishlistRequest.setSKUId(skuId);
            isRemoveAll = false;
            mProductListingUseCaseController.addRemoveWishlist(addRemoveWishlistRequest);
        } else {
            mProductListingView.showInternetConnectionError();
        }
    }

    /**
     * Sends removeAll true with SKU id 0 and add false, and sets isRemoveAll so that the response
     * finishes the activity.
     */
    public void addRemoveAll() {
        if (NetworkUtils.getConnectivityStatus(mProductListingView.getViewActivity())) {
            mProductListingView.showDefaultProgressbar();
            AddRemoveWishlistRequest addRemoveWishlistRequest = new AddRemoveWishlistRequest();
            addRemoveWishlistRequest.setCustomerId(customerId);
            addRemoveWishlistRequest.setIsAddToWishlist(false);
            addRemoveWishlistRequest.setIsRemoveAll(true);
            addRemoveWishlistRequest.setSKUId(0);
            isRemoveAll = true;
            mProductListingUseCaseController.addRemoveWishlist(addRemoveWishlistRequest);
        } else {
            mProductListingView.showInternetConnectionError();
        }
    }


    /**
     * Must run only after openBottomSheet has created bottomSheetDialog.
     */
    public void dismissDialog() {
        bottomSheetDialog.dismiss();
    }

    public int getStoreID() {
        return AppConfig.STORE_ID;
    }

    /**
     * Returns the same configured id as getStoreID.
     */
    public int getBranchID() {
        return AppConfig.STORE_ID;
    }

    public String getStoreName() {
        return userInfo.getStoreDetails().get(0).getStoreName();
    }

    /**
     * The isRegistered check keeps a second call from registering twice, which greenrobot EventBus
     * rejects with an exception.
     */
    @Override
    public void registerBus() {
        if (!mEventBus.isRegistered(this))
            mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * A null response skips loadCatalog, but the progress bar is still hidden.
     */
    public void onEvent(GetProductListingResponse getProductListingResponses) {
        if (getProductListingResponses != null) {
            mProductListingView.loadCatalog(getProductListingResponses);
        }
        mProductListingView.hideProgressbar();
    }

    /**
     * The progress bar is hidden first in every case. URL code 160 uses getOnlyMessage with view
     * state 18. Codes 150, 151 and 141 show a plain error. Any other code chooses the state by
     * status: for example, URL code 200 with status 122 gives setViewFor(18, 122, message, ""),
     * and with status 500 it gives setViewFor(3, 500, message, "").
     */
    public void onEvent(ApiError apiError) {
        mProductListingView.hideProgressbar();
        if (apiError.getApiUrlCode() == 160) {
            mProductListingView.setViewFor(18, apiError.getStatusCode(), apiError.getOnlyMessage(), "");
        } else if (apiError.getApiUrlCode() == 150
                || apiError.getApiUrlCode() == 151
                || apiError.getApiUrlCode() == 141) {
            mProductListingView.showError(apiError.getMessage());
        } else {
            if (apiError.getStatusCode() == 122) {
                mProductListingView.setViewFor(18, apiError.getStatusCode(), apiError.getMessage(), "");
            } else
                mProductListingView.setViewFor(3, apiError.getStatusCode(), apiError.getMessage(), "");
        }
    }

    /**
     * The same three URL codes as in the ApiError handler show a plain error. Any other code sets
     * view state 2 with status 0 and the localized HTTP message.
     */
    public void onEvent(HttpError httpError) {
        mProductListingView.hideProgressbar();
        if (httpError.getApiUrlCode() == 150
                || httpError.getApiUrlCode() == 151
                || httpError.getApiUrlCode() == 141) {
            mProductListingView.showError(httpError.getHttpErrorMessage(mProductListingView.getViewActivity()));
        } else
            mProductListingView.setViewFor(2, 0, httpError.getHttpErrorMessage(mProductListingView.getViewActivity()), "");
    }

    /**
     * Starts the ZXing scanner with the screen's prompt only when a connection is available;
     * otherwise it shows the connection error.
     */
    public void scanQr() {
        if (NetworkUtils.getConnectivityStatus(mProductListingView.getViewActivity())) {

            IntentIntegrator integrator = new IntentIntegrator(mProductListingView.getViewActivity());
            integrator.setPrompt(mProductListingView.getViewActivity().getString(R.string.scan_m1_qrcode));
            integrator.initiateScan();

        } else {
            mProductListingView.showInternetConnectionError();
        }
    }

    /**
     * Builds a full-width, wrap-height dialog with a 0.5 dim behind it and pan input mode. Gravity
     * is applied after show. The sort list, the view and the selected position pos go to
     * ProductSortingAdapter, which handles the selection.
     */
    public void showProductSortPopup(ArrayList<String> sortingList, int pos) {
        mdProductSortDialog = new Dialog(mProductListingView.getViewActivity(), R.style.CustomTheme);
        mdProductSortDialog.setContentView(R.layout.dialog_product_sorting);
        LayoutInflater layoutInflater = mProductListingView.getViewActivity().getLayoutInflater();

        LinearLayout llcancelDialog = (LinearLayout) mdProductSortDialog.findViewById(R.id.llcancelDialog);
        RecyclerView rvCancelReason = (RecyclerView) mdProductSortDialog.findViewById(R.id.rvCancelReasonList);
        rvCancelReason.setLayoutManager(new LinearLayoutManager(mProductListingView.getViewActivity()));
        ProductSortingAdapter cancelReasonAdapter = new ProductSortingAdapter(sortingList, mProductListingView, pos);
        rvCancelReason.setAdapter(cancelReasonAdapter);

        mdProductSortDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        mdProductSortDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mdProductSortDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mdProductSortDialog.getWindow().setDimAmount(0.5f);
        mdProductSortDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mdProductSortDialog.show();
        mdProductSortDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Shows the same sort layout and adapter inside a BottomSheetDialog. Each call replaces the
     * bottomSheetDialog reference that dismissDialog closes.
     */
    public void openBottomSheet(ArrayList<String> sortingList, int pos) {
        bottomSheetDialog = new BottomSheetDialog(mProductListingView.getViewActivity());
        View dialogView = mProductListingView.getViewActivity().getLayoutInflater().inflate(R.layout.dialog_product_sorting, null);
        RecyclerView rvCancelReason;
        rvCancelReason = (RecyclerView) dialogView.findViewById(R.id.rvCancelReasonList);
        rvCancelReason.setLayoutManager(new LinearLayoutManager(mProductListingView.getViewActivity()));
        ProductSortingAdapter cancelReasonAdapter = new ProductSortingAdapter(sortingList, mProductListingView, pos);
        rvCancelReason.setAdapter(cancelReasonAdapter);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }
}
