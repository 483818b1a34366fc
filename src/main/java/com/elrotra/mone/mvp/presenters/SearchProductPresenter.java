/*
 * Drives the product search screen: it debounces search input, sends product listing, product
 * search and wishlist requests through a CatalogProductUseCaseController, and passes results or
 * errors back to a SearchProductView. The presenter and the controller share one private EventBus
 * created in the constructor. The controller's responses come back to the onEvent methods, so
 * registerBus must run before a request is sent for its result to reach the view. A single-thread
 * scheduler holds at most the latest pending search, and category matches are read from the local
 * database rather than the network.
 */
package com.elrotra.mone.mvp.presenters;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrotra.domain.CatalogProductUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.ProductSearchRequest;
import com.elrotra.model.entities.SKUList;
import com.elrotra.model.entities.StoreDetail;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.SearchProductView;
import com.elrotra.mone.provider.db.dao.CatagoriesDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.SKUListAdapter;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SearchProductPresenter implements Presenter {

    private final EventBus mEventBus;
    private final CatalogProductUseCaseController mCatalogProductUseCaseController;
    private final SearchProductView searchProductView;
    private int branchId;
    private int storeId;
    private String msStoreName;

    /**
     * Copied into every listing and search request. Paging starts at 1 with 100 items per page,
     * and callers may change either value before the next request.
     */
    public int mPageIndex = 1;
    /**
     * Read by getAllProducts, getProductSearch and getSearchedCatagory, and null until
     * setProductSearchTerm is called.
     */
    public String productSearchTerm;
    public int customerId;
    public int mPageSize = 100;
    private boolean isQrCodeScanned;
    /**
     * Holds the most recent SKU sheet so dismissSKUDialog can close it; each showSKUListDialog
     * call replaces the reference.
     */
    private BottomSheetDialog mdCancelOrderDialog;

    /**
     * Replaced rather than reused whenever a pending search must be cancelled, because a shut-down
     * executor cannot accept new tasks.
     */
    private ScheduledExecutorService searchScheduler = Executors.newScheduledThreadPool(1);

    /**
     * Written by getAllProducts just before each listing request and public so other code can read
     * it.
     */
    public int miApiUrlCode;

    private static final String TAG = BranchCatalogPresenter.class.getSimpleName();

    private UserInfo userInfo;

    public SearchProductPresenter(SearchProductView aSearchProductView) {
        mEventBus = new EventBus();
        this.userInfo = Utility.getUserDetailsFromPref();
        this.mCatalogProductUseCaseController = new CatalogProductUseCaseController(this.mEventBus);
        this.searchProductView = aSearchProductView;
        // With no stored auto-login details, customerId stays 0 and is sent as 0 in every request.
        this.customerId = Utility.getAutoLoginDetailFromPref() != null ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
    }

    public void setIsQrCodeScanned(boolean apIsQrCodeScanned) {
        this.isQrCodeScanned = apIsQrCodeScanned;
    }

    public SearchProductView getmProductListingView() {
        return searchProductView;
    }

    /**
     * Pairs with showDefaultProgressbar in addRemoveWishlist, so it hides that indicator rather
     * than the search progress bar.
     */
    public void onEvent(AddRemoveWishlistResponse aAddRemoveWishlistResponse) {
        searchProductView.hideDefaultProgressbar();
        searchProductView.onAddRemoveToWishlist(aAddRemoveWishlistResponse);
    }


    public void dismissSKUDialog() {
        if (mdCancelOrderDialog != null && mdCancelOrderDialog.isShowing()) {
            mdCancelOrderDialog.dismiss();
        }
    }

    /**
     * Builds a new bottom sheet on each call. The adapter receives the view as well as the
     * product's selected SKU and currency, so selections are reported straight to the view.
     */
    public void showSKUListDialog(ArrayList<SKUList> skuListList, int i, Product product) {
        mdCancelOrderDialog = new BottomSheetDialog(searchProductView.getViewActivity());
        View bottomSheet = searchProductView.getViewActivity().getLayoutInflater().inflate(R.layout.dialog_skulist_layout, null);

        RecyclerView rvSKUList = (RecyclerView) bottomSheet.findViewById(R.id.rvCancelReasonList);
        rvSKUList.setLayoutManager(new LinearLayoutManager(searchProductView.getViewActivity()));
        SKUListAdapter cancelReasonAdapter = new SKUListAdapter(searchProductView.getViewActivity(), skuListList, searchProductView, i, product.getSelectedSku(), product.getCurrency());
        rvSKUList.setAdapter(cancelReasonAdapter);
        mdCancelOrderDialog.setContentView(bottomSheet);
        mdCancelOrderDialog.show();
    }


    /*******************************************
     * Call Add/Remove to Wishlist Api
     *********************************/

    public void addRemoveWishlist(int skuId, final boolean isAddTo) {
        // When offline, no request is built and no progress indicator is shown.
        if (NetworkUtils.getConnectivityStatus(searchProductView.getViewActivity())) {
            searchProductView.showDefaultProgressbar();
            AddRemoveWishlistRequest addRemoveWishlistRequest = new AddRemoveWishlistRequest();
            addRemoveWishlistRequest.setCustomerId(customerId);
            addRemoveWishlistRequest.setIsAddToWishlist(isAddTo);
            // Only the single given SKU is added or removed, never the whole wishlist.
            addRemoveWishlistRequest.setIsRemoveAll(false);
            addRemoveWishlistRequest.setSKUId(skuId);
            mCatalogProductUseCaseController.addRemoveWishlist(addRemoveWishlistRequest);
        } else {
            searchProductView.showInternetConnectionError();
        }
    }


    /**
     * Debounces typing: each call cancels any search still waiting and starts a new 1000 ms wait.
     * For three keystrokes 300 ms apart, only the last one leads to getAllProducts, about one
     * second after it.
     */
    public void searchProduct() {
        if (!searchScheduler.isShutdown() || !searchScheduler.isTerminated()) {
            // shutdownNow drops the task scheduled by the previous call, and a fresh executor is
            // needed to schedule again.
            searchScheduler.shutdownNow();
            searchScheduler = Executors.newScheduledThreadPool(1);
        }
        searchScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // The delay runs on the scheduler's worker thread, while getAllProducts shows a
                // progress bar, so the call is posted to the UI thread.
                searchProductView.getViewActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getAllProducts();
                    }
                });
            }
        }, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Searches local categories by productSearchTerm and returns display rows. If two categories
     * match, the list has three entries: a header row labelled "Category(s)" followed by one
     * catalog-flagged Product per category, carrying that category's id and name. With no match
     * the list is empty and has no header.
     */
    public ArrayList<Product> getSearchedCatagory() {
        Product productHeader = new Product();
        productHeader.setHeader(true);
        productHeader.setMsHeaderLabel("Category(s)");

        ArrayList<ProductCatForCategory> productCatForCategories = new ArrayList<>();
        ArrayList<Product> productList = new ArrayList<>();

        DatabaseHelper helper = new DatabaseManager<DatabaseHelper>().getHelper(searchProductView.getViewActivity());
        CatagoriesDAO catagoriesDAO = new CatagoriesDAO(helper);

        try {
            productCatForCategories = (ArrayList<ProductCatForCategory>) catagoriesDAO.searchCatgories(productSearchTerm);

            // The header is added only when there is at least one match, so an empty result stays
            // empty.
            if(productCatForCategories.size() > 0){
                productList.add(productHeader);

                for (int j = 0; j < productCatForCategories.size(); j++) {
                    Product product = new Product();
                    product.setProductId(productCatForCategories.get(j).getId());
                    product.setProductName(productCatForCategories.get(j).getName());
                    product.setCatalog(true);
                    productList.add(product);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // The exception can only come from searchCatgories, before anything is added, so the
            // caller gets an empty list.
            e.printStackTrace();
        }
        return productList;
    }
    /**
     * Sends one page of products for productSearchTerm across all categories (category id 0); the
     * response arrives in onEvent(GetProductListingResponse).
     */
    public void getAllProducts() {
        if (NetworkUtils.getConnectivityStatus(searchProductView.getViewActivity())) {

            searchProductView.showProgressbar();

            GetProductListingRequest productListingRequest = new GetProductListingRequest();

            // Uses the configured AppConfig.STORE_ID, not the storeId field set by setStoreId.
            productListingRequest.setStoreId(AppConfig.STORE_ID);
            productListingRequest.setCatagoryId(0);
            productListingRequest.setProductSearchTerm(productSearchTerm);
            productListingRequest.setPageIndex(mPageIndex);
            productListingRequest.setPageSize(mPageSize);
            productListingRequest.setCustomerId(customerId);
            productListingRequest.setGetProductsBy(3);
            miApiUrlCode = 139;
            mCatalogProductUseCaseController.getProducts(productListingRequest);
        } else {
            searchProductView.showInternetConnectionError();
        }
    }

    /**
     * Unlike getAllProducts, this request uses the storeId field, and when offline it switches the
     * view to its network-error state instead of calling showInternetConnectionError.
     */
    public void getProductSearch() {
        if (NetworkUtils.getConnectivityStatus(searchProductView.getViewActivity())) {


            ProductSearchRequest productSearchRequest = new ProductSearchRequest();
            productSearchRequest.setCustomerId(customerId);
            productSearchRequest.setStoreId(storeId);
            productSearchRequest.setPageSize(mPageSize);
            productSearchRequest.setPageIndex(mPageIndex);
            productSearchRequest.setProductSearchTerm(productSearchTerm);

            searchProductView.showProgressbar();
            mCatalogProductUseCaseController.getProductSearch(productSearchRequest);

        } else {
            // 1: network error view
            searchProductView.setViewFor(1, 0, "", "");
        }
    }

    @Override
    public void registerBus() {
        // The guard lets registerBus be called repeatedly, for example on each resume, because
        // EventBus throws if a subscriber registers twice.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * The progress bar is hidden even for a null response, so the view never stays busy, but only
     * a non-null response is loaded.
     */
    public void onEvent(GetProductListingResponse aGetProductListingResponse) {
        searchProductView.hideProgressbar();
        if (aGetProductListingResponse != null) {
            searchProductView.loadSearchResult(aGetProductListingResponse);
        }
        // Stops this event from reaching any further subscribers on this bus.
        mEventBus.cancelEventDelivery(aGetProductListingResponse);
    }

    public void onEvent(ApiError httpError) {
        searchProductView.hideProgressbar();
        // 3: API error view
        searchProductView.setViewFor(3, httpError.getStatusCode(),
                httpError.getMessage(), "");
    }

    /**
     * The HTTP error text is resolved against the activity, so the view must still be attached
     * when the event arrives.
     */
    public void onEvent(HttpError httpError) {
        searchProductView.hideProgressbar();
        // 2: HTTP error view
        searchProductView.setViewFor(2, 0,
                httpError.getHttpErrorMessage(searchProductView.getViewActivity()), "");
    }

    public void setBranchId(int Id) {
        this.branchId = Id;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getMsStoreName() {
        return msStoreName;
    }

    public void setMsStoreName(String asStoreName) {
        msStoreName = asStoreName;
    }

    public void setProductSearchTerm(String prodSerachTerm) {
        productSearchTerm = prodSerachTerm;
    }

    /**
     * Always returns AppConfig.STORE_ID, whatever setStoreId stored.
     */
    public int getStoreID() {
        int branchId = 0;
        branchId = AppConfig.STORE_ID;
        return branchId;
    }

    /**
     * Reads the first store detail. With no user info (nobody logged in: no store details) or an
     * empty store list it returns 0.
     */
    public int getBranchID() {
        int branchId = 0;
        if (userInfo != null && userInfo.getStoreDetails() != null && !userInfo.getStoreDetails().isEmpty()) {
            branchId = ((StoreDetail) userInfo.getStoreDetails().get(0)).getBranchId();
        }
        return branchId;
    }

    /**
     * Cancels any pending debounced search and always leaves a fresh executor, so searchProduct
     * still works after this call.
     */
    public void shutDownSchedulerAndCreateNew() {
        if (!searchScheduler.isShutdown() || !searchScheduler.isTerminated()) {
            searchScheduler.shutdownNow();
        }
        searchScheduler = Executors.newScheduledThreadPool(1);
    }
}
