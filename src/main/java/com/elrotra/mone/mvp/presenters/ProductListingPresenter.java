/*
 * Drives the product listing screen. It requests category menus, paged product lists and wishlist
 * changes through a use-case controller that posts results to this presenter's own EventBus, and
 * turns those events into view calls. Category chips are built as a horizontal RadioGroup whose
 * button ids equal list indices, and are later shown or hidden against search results. Filter
 * choices live in the static malOriginalFilter list, and getFilters sends a copy holding only the
 * selected values with each product request. Responses arrive only while registerBus is in effect.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;
import android.location.Location;
import android.support.annotation.IdRes;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elrotra.domain.ProductListingUsercaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.ProductFilters;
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
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ProductListingPresenter extends MarketCumInboxPresenter {
    private static final String TAG = ProductListingPresenter.class.getSimpleName();

    private final EventBus mEventBus = new EventBus();
    private BottomSheetDialog bottomSheetDialog;
    /**
     * mPageIndex starts at 1 and nothing in this class changes it; getAllProducts shows the full
     * progress bar only while it is 1.
     */
    public int miApiUrlCode, mPageIndex = 1;
    public int customerId;
    int SortingType;
    public int miLoadmorePosition, mPageSize = 100;
    public boolean isFilter = true;

    private Location mLastLocation;
    boolean isPressed = false;
    private boolean isQrCodeScanned;
    /**
     * Static, so every presenter instance shares and mutates the same filter lists.
     */
    public static ArrayList<ProductFilters> malOriginalFilter = new ArrayList<>();
    public static ArrayList<ProductFilters> malFilteredList = new ArrayList<>();
    Dialog mdCancelOrderDialog;
    Dialog mdProductSortDialog;

    RadioGroup categoryRadioGroup;
    RadioButton[] rb;

    private UserInfo userInfo;
    private final ProductListingUsercaseController mProductListingUseCaseController;
    private final ProductListingView mProductListingView;

    public void setIsQrCodeScanned(boolean isQrCodeScanned) {
        this.isQrCodeScanned = isQrCodeScanned;
    }

    public ProductListingPresenter(ProductListingView mProductListingView) {
        super();
        this.mProductListingView = mProductListingView;
        mProductListingUseCaseController = new ProductListingUsercaseController(mEventBus);
        userInfo = Utility.getUserDetailsFromPref();
        customerId = Utility.getAutoLoginDetailFromPref() != null ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;

    }

    public int getSortingType() {
        return SortingType;
    }

    public void setSortingType(int mSortingType) {
        this.SortingType = mSortingType;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void getProductCatagories(int storeid) {
        if (NetworkUtils.getConnectivityStatus(mProductListingView.getViewActivity())) {
            mProductListingView.showProgressbar();
            miApiUrlCode = 151;
            GetMenuRequest getMenuRequest = new GetMenuRequest();
            getMenuRequest.setStoreId(storeid);
            mProductListingUseCaseController.getMenu(getMenuRequest);
        } else {
            mProductListingView.showError(mProductListingView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Forwards a selection only while the group is in touch mode. Because createRadioButton sets
     * each button id to its index, getCheckedRadioButtonId gives the category's list position:
     * checking the third chip passes 2.
     */
    RadioGroup.OnCheckedChangeListener rbListter = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            if (group.isInTouchMode()) {
                mProductListingView.onCategorySelected(group.getCheckedRadioButtonId());
            }

        }
    };


    /**
     * Must run once per scroll view, since a HorizontalScrollView accepts only one direct child.
     * It must also run before hideShowRadio, which reuses rb and categoryRadioGroup.
     */
    public void createRadioButton(final HorizontalScrollView horizontalScrollView, List<ProductCatForCategory> mListCategoryResponse) {

        rb = new RadioButton[mListCategoryResponse.size()];

        LayoutInflater li = mProductListingView.getViewActivity().getLayoutInflater();
        categoryRadioGroup = new RadioGroup(mProductListingView.getViewActivity()); //create the RadioGroup

        categoryRadioGroup.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < mListCategoryResponse.size(); i++) {
            rb[i] = (RadioButton) li.inflate(R.layout.common_radio, null);
            rb[i].setText(mListCategoryResponse.get(i).getName());
            // Ids 0..n-1 let the group's checked id double as the index into the category list.
            rb[i].setId(i);
            RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);

            param.leftMargin = 5;
            param.rightMargin = 5;

            rb[i].setLayoutParams(param);

            // The first chip starts checked; the group listener is attached only after the loop,
            // so this initial check does not reach the view.
            if (i == 0) {
                rb[i].setSelected(true);
                rb[i].setChecked(true);
            }
            rb[i].setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Records whether the latest change came from a press rather than a
                    // programmatic setChecked.
                    isPressed = compoundButton.isPressed();
                }
            });

            categoryRadioGroup.addView(rb[i]);

        }

        categoryRadioGroup.setOnCheckedChangeListener(rbListter);

        horizontalScrollView.addView(categoryRadioGroup);


    }

    /**
     * Requires createRadioButton to have run with a list of the same size and order. A null or
     * empty search list leaves every chip as it is. Otherwise each chip stays visible only if its
     * category is in the search list (by equals), and the first chip is forced visible. id is
     * never reassigned, so 0 is returned in every case.
     */
    public int hideShowRadio(List<ProductCatForCategory> mListCategoryResponse, List<ProductCatForCategory> mListSearchCategoryResponse, boolean check, int position) {
        int id = 0;
        if (mListSearchCategoryResponse != null && mListSearchCategoryResponse.size() > 0) {


            for (int i = 0; i < mListCategoryResponse.size(); i++) {
                if (check && rb[i].getText().toString().equalsIgnoreCase("All")) {
                    rb[i].setSelected(true);
                    // Detaching the group listener around setChecked keeps this programmatic
                    // selection of "All" from being reported to the view as a category choice.
                    categoryRadioGroup.setOnCheckedChangeListener(null);
                    rb[i].setChecked(true);
                    categoryRadioGroup.setOnCheckedChangeListener(rbListter);
                }
                if (mListSearchCategoryResponse.contains(mListCategoryResponse.get(i))) {
                    rb[i].setVisibility(View.VISIBLE);


                } else {
                    rb[i].setVisibility(View.GONE);
                }
            }
            rb[0].setVisibility(View.VISIBLE);


        }
        return id;
    }

    public ProductListingView getmProductListingView() {
        return mProductListingView;
    }

    public void dismissSKUDialog() {
        if (mdCancelOrderDialog != null && mdCancelOrderDialog.isShowing())
            mdCancelOrderDialog.dismiss();
    }

    /**
     * The encoding exception is only printed, so on that failure the view receives no categories.
     */
    public void onEvent(GetMenuResponse result) {
        try {
            dataUpdate(result.getMenuCategoryArrayList());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void onEvent(AddRemoveWishlistResponse result) {
        mProductListingView.hideDefaultProgressbar();
        mProductListingView.onAddRemoveToWishlist(result);


    }

    /**
     * Writes each category through the DAO, then clears the DAO, stamps the catalog expiry time
     * and passes the full list to the view.
     */
    private void dataUpdate(List<ProductCatForCategory> result) throws UnsupportedEncodingException {
        DatabaseManager<DatabaseHelper> dbManager = new DatabaseManager();
        DatabaseHelper helper = dbManager.getHelper(mProductListingView.getViewActivity());
        CatagoriesDAO dao = new CatagoriesDAO(helper);
        for (ProductCatForCategory response : result) {

            response.setId(response.getId());
            response.setName(response.getName());
            response.setProductCategoryId(response.getProductCategoryId());
            dao.addOrUpdateSharelinkMessage(response);
        }
        dao.clear();
        MoneApp.setCatalogExpiryTime(System.currentTimeMillis());
        mProductListingView.getAllCatagories(result);
    }

    /**
     * Returns a copy of the static filters holding only the selected values; a null or empty
     * original yields an empty list.
     */
    public ArrayList<ProductFilters> getFilters() {
        ArrayList<ProductFilters> arrayList = new ArrayList<>();
        if (malOriginalFilter != null && malOriginalFilter.size() > 0) {

            // Round-tripping through Gson builds new objects, so removing values below leaves
            // malOriginalFilter untouched.
            String json = ModelApp.getGsonWithExpose().toJson(malOriginalFilter);
            arrayList = ModelApp.getGsonWithExpose().fromJson(json, new TypeToken<ArrayList<ProductFilters>>() {

            }.getType());
        }

        for (int i = 0; i < arrayList.size(); i++) {
            List<String> list = arrayList.get(i).getValues();
            List<ProductFilters.ValuesClass> mList = arrayList.get(i).getValuesList();
            // Walks backwards so that removing index j does not shift entries not yet checked.
            // values and getValuesList are parallel: values [Red, Blue, Green] with selections
            // [true, false, true] lose Blue and keep [Red, Green]. The values list must not be
            // longer than the ValuesClass list.
            for (int j = list.size() - 1; j >= 0; j--) {
                if (!mList.get(j).isSelected())
                    list.remove(j);
            }
        }

        return arrayList;
    }

    public int getMerchantStoreId() {
        return userInfo.getStoreDetails().get(0).getStoreId();
    }

    /**
     * position is sent as the category id and kept in miLoadmorePosition; isFilter is stored on
     * the field before it is read back into the request.
     */
    public void getAllProducts(int position, boolean isFilter) {
        miLoadmorePosition = position;
        this.isFilter = isFilter;
        if (NetworkUtils.getConnectivityStatus(mProductListingView.getViewActivity())) {
            if (mPageIndex == 1)
                mProductListingView.showProgressbar();
            GetProductListingRequest getProductListingRequest = new GetProductListingRequest();
            // The store id comes from AppConfig, not from the logged-in user's store details.
            getProductListingRequest.setStoreId(getStoreID());
            getProductListingRequest.setCatagoryId(miLoadmorePosition);
            getProductListingRequest.setSortOrder(getSortingType());
            getProductListingRequest.setPageIndex(mPageIndex);
            getProductListingRequest.setPageSize(mPageSize);
            getProductListingRequest.setCustomerId(customerId);
            getProductListingRequest.setCustomFields(getFilters());
            getProductListingRequest.setFilterRequired(this.isFilter);
            getProductListingRequest.setGetProductsBy(1);
            miApiUrlCode = 139;
            mProductListingUseCaseController.getProducts(getProductListingRequest);
        } else {
            mProductListingView.showInternetConnectionError();
        }

    }

    /**
     * Adds or removes a single SKU for the current customer. The AddRemoveWishlistResponse handler
     * hides the default progress bar shown here.
     */
    public void addRemoveWishlist(int id, boolean isAdd) {
        if (NetworkUtils.getConnectivityStatus(mProductListingView.getViewActivity())) {
            mProductListingView.showDefaultProgressbar();
            AddRemoveWishlistRequest addRemoveWishlistRequest = new AddRemoveWishlistRequest();
            addRemoveWishlistRequest.setCustomerId(customerId);
            addRemoveWishlistRequest.setIsAddToWishlist(isAdd);
            addRemoveWishlistRequest.setIsRemoveAll(false);
            addRemoveWishlistRequest.setSKUId(id);
            mProductListingUseCaseController.addRemoveWishlist(addRemoveWishlistRequest);
        } else {
            mProductListingView.showInternetConnectionError();

        }


    }

    /**
     * Starts the ZXing scanner activity from the view's activity; the scan result comes back
     * through that activity's onActivityResult, not through this presenter.
     */
    public void scanQr() {
        if (NetworkUtils.getConnectivityStatus(mProductListingView.getViewActivity())) {
            IntentIntegrator scanIntegrator = new IntentIntegrator(mProductListingView.getViewActivity());
            scanIntegrator.setPrompt(mProductListingView.getViewActivity().getString(R.string.scan_m1_qrcode));
            scanIntegrator.initiateScan();

        } else {
            mProductListingView.showInternetConnectionError();
        }
    }

    /**
     * Builds a new dialog on every call from the sorting layout; the adapter receives the options,
     * the view and the current selection. Gravity is set after show, which anchors the full-width,
     * dimmed dialog to the bottom of the screen.
     */
    public void showProductSortPopup(ArrayList<String> mList, int mSelectedPosition) {
        mdProductSortDialog = new Dialog(mProductListingView.getViewActivity(), R.style.CustomTheme);
        mdProductSortDialog.setContentView(R.layout.dialog_product_sorting);
        LayoutInflater inflater = mProductListingView.getViewActivity().getLayoutInflater();
        LinearLayout llcancelDialog = (LinearLayout) mdProductSortDialog.findViewById(R.id.llcancelDialog);
        RecyclerView rvCancelReasonList = (RecyclerView) mdProductSortDialog.findViewById(R.id.rvCancelReasonList);
        rvCancelReasonList.setLayoutManager(new LinearLayoutManager(mProductListingView.getViewActivity()));
        rvCancelReasonList.setAdapter(new ProductSortingAdapter(mList, mProductListingView, mSelectedPosition));
        mdProductSortDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        mdProductSortDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mdProductSortDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mdProductSortDialog.getWindow().setDimAmount(0.5f);
        mdProductSortDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mdProductSortDialog.show();
        mdProductSortDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Each call replaces bottomSheetDialog, so dismissDialog closes only the latest sheet and
     * throws NullPointerException if no sheet was ever opened.
     */
    public void openBottomSheet(ArrayList<String> mList, int mSelectedPosition) {
        bottomSheetDialog = new BottomSheetDialog(mProductListingView.getViewActivity());
        View sheetView = mProductListingView.getViewActivity().getLayoutInflater().inflate(R.layout.dialog_product_sorting, null);

        RecyclerView rvCancelReasonList = (RecyclerView) sheetView.findViewById(R.id.rvCancelReasonList);
        rvCancelReasonList.setLayoutManager(new LinearLayoutManager(mProductListingView.getViewActivity()));
        rvCancelReasonList.setAdapter(new ProductSortingAdapter(mList, mProductListingView, mSelectedPosition));
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    public void dismissDialog() {
        bottomSheetDialog.dismiss();
    }

    public int getStoreID() {
        return AppConfig.STORE_ID;
    }

    public int getBranchID() {
        return  AppConfig.STORE_ID;
    }

    public String getStoreName() {
        return userInfo.getStoreDetails().get(0).getStoreName();
    }

    /**
     * EventBus rejects a second registration of the same subscriber, so the check lets callers
     * invoke this repeatedly.
     */
    @Override
    public void registerBus() {
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);

    }

    /**
     * A null result skips loading but still hides the progress bar.
     */
    public void onEvent(GetProductListingResponse result) {

        if (result != null) {
            mProductListingView.loadCatalog(result);
        }
        mProductListingView.hideProgressbar();
    }


    /**
     * Routes by the failing API code. Code 160 shows view state 18 with the bare message, and
     * codes 150, 151 and 141 show a plain error. Any other code shows state 18 when the status is
     * 122 and state 3 otherwise: a listing call (code 139) failing with status 122 ends in
     * setViewFor(18, 122, message, "").
     */
    public void onEvent(ApiError apiErrorEvent) {
        mProductListingView.hideProgressbar();
        if (apiErrorEvent.getApiUrlCode() == 160) {
            mProductListingView.setViewFor(18, apiErrorEvent.getStatusCode(), apiErrorEvent.getOnlyMessage(), "");
        } else if (apiErrorEvent.getApiUrlCode() == 150 || apiErrorEvent.getApiUrlCode() == 151 || apiErrorEvent.getApiUrlCode() == 141) {
            mProductListingView.showError(apiErrorEvent.getMessage());
        } else {
            if (apiErrorEvent.getStatusCode() == 122) {
                mProductListingView.setViewFor(18, apiErrorEvent.getStatusCode(), apiErrorEvent.getMessage(), "");
            } else
                mProductListingView.setViewFor(3, apiErrorEvent.getStatusCode(), apiErrorEvent.getMessage(), "");

        }

    }


    /**
     * Codes 150, 151 and 141 again get a plain error; any other HTTP failure shows view state 2
     * with status 0 and the HTTP error text.
     */
    public void onEvent(HttpError restApiErrorResponse) {
        mProductListingView.hideProgressbar();
        if (restApiErrorResponse.getApiUrlCode() == 150 || restApiErrorResponse.getApiUrlCode() == 151 || restApiErrorResponse.getApiUrlCode() == 141) {
            mProductListingView.showError(restApiErrorResponse.getHttpErrorMessage(mProductListingView.getViewActivity()));

        } else {
            mProductListingView.setViewFor(2, 0, restApiErrorResponse.getHttpErrorMessage(mProductListingView.getViewActivity()), "");

        }
    }


}
