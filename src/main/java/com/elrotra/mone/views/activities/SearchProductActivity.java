/*
 * Runs a product search for one store and branch, whose ids and name come from the launching
 * intent and are stored in a SearchProductPresenter. Text typed in the toolbar SearchView goes to
 * the presenter, which answers through loadSearchResult, setViewFor or showErrorDialog. Results
 * are merged into the row list and their quantities are copied from the shared cart. Scrolling
 * near the end asks for the next page. Row actions either edit and save the cart here or go
 * through the presenter. A wishlist tap from a logged-out user first opens login and replays the
 * action afterwards. The presenter's bus is registered in onCreate and unregistered in onDestroy
 * or when the presenter is replaced.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.SKUList;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.SearchProductPresenter;
import com.elrotra.mone.mvp.views.SearchProductView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.ProductListingAdapter;
import com.elrotra.mone.views.fragments.SkuListFragment;
import com.elrotra.mone.views.listners.OnProductListItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Search screen that lists matching categories and products, with the rows in one list
 * (malSearchProduct) that the adapter reads directly; every change to that list must be followed
 * by a notify call on mProductListingAdapter.
 */
public class SearchProductActivity extends BaseScreen implements SearchProductView, OnProductListItemClickListener, ErrorView.RetryListener {
    /**
     * Set to true by the scroll listener when it requests a page, and cleared in loadSearchResult
     * when rows are shown; while it is true, scrolling requests no further pages.
     */
    private boolean mIsLoading;
    /**
     * True when the last page held at least mPageSize products. With a page size of 20, a page of
     * 20 keeps paging on and a page of 15 stops it.
     */
    private boolean mbNextPageAvailable;
    /**
     * The adapter receives this same list object in SearchProductViewHolder, so rows are changed
     * by clearing and adding in place; assigning a new list would leave the adapter reading the
     * old one.
     */
    private ArrayList<Product> malSearchProduct = new ArrayList<>();
    private SearchProductPresenter mPresenter;
    /**
     * Last code passed to setViewFor; onRetry reads it to decide whether to search again.
     */
    int miCurrentView;
    /**
     * SKU kept while the login screen is open, so onActivityResult can replay the wishlist call
     * for it.
     */
    int wishedSKUid;
    /**
     * Row index of the last wishlist tap; the response handler and the login result use it to
     * update and redraw that row.
     */
    int currentWIshlistPostion;

    private SearchProductViewHolder viewHolder;

    /**
     * Dialog opened by onChangeSKU; afterSkuChanged dismisses it, so it must be set before that
     * callback arrives.
     */
    private SkuListFragment skuListFragment;

    /**
     * Cart from MoneApp, set in onCreate. It is edited in place, saved to shared preferences and
     * handed back with MoneApp.setCart after each change.
     */
    private Cart myCart;

    /**
     * Each time the screen comes back to the front, quantities are read again from the cart so the
     * rows match cart edits made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // First pass: each product row gets its cart quantity, or 0 if the product is not in the
        // cart. Catalog rows and header rows are skipped because they are not products.
        for (int index = 0; index < malSearchProduct.size(); index++) {
            if (!malSearchProduct.get(index).isCatalog() && !malSearchProduct.get(index).isHeader()) {
                if (myCart.isProductExist(malSearchProduct.get(index).getProductId())) {
                    malSearchProduct.get(index).setQuantity(myCart.getProductQtyIfExist(malSearchProduct.get(index).getProductId()));
                } else {
                    malSearchProduct.get(index).setQuantity(0);
                }
            }
        }

        // Second pass: for products that are in the cart, each SKU that is also in the cart gets
        // its cart quantity. SKUs that are not in the cart keep the quantity they had.
        for (int index = 0; index < malSearchProduct.size(); index++) {
            if (!malSearchProduct.get(index).isCatalog() && !malSearchProduct.get(index).isHeader()) {
                if (myCart.isProductExist(malSearchProduct.get(index).getProductId())) {
                    malSearchProduct.get(index).setQuantity(myCart.getProductQtyIfExist(malSearchProduct.get(index).getProductId()));
                    if (malSearchProduct.get(index).getSKUList() != null && malSearchProduct.get(index).getSKUList().size() > 0) {
                        for (int skuIndex = 0; skuIndex < malSearchProduct.get(index).getSKUList().size(); skuIndex++) {
                            SKUList tempSku = malSearchProduct.get(index).getSKUList().get(skuIndex);
                            if (myCart.isSKUExist(tempSku.getSKUId())) {
                                malSearchProduct.get(index).getSKUList().get(skuIndex).setQuantity(myCart.getSKUQtyIfExist(tempSku.getSKUId()));
                            }
                        }
                    }
                }
            }
        }

        // Whole-list refresh, because any row's quantity may have changed.
        viewHolder.mProductListingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRetry() {
        // Codes 1, 2 and 3 (no internet, HTTP error, server error) rerun the search with the
        // presenter's current term and page index. Code 18 (no results) does nothing here, which
        // matches its hidden retry button.
        switch (miCurrentView) {
            case 1:
                mPresenter.searchProduct();
                break;
            case 2:
                mPresenter.searchProduct();
                break;
            case 3:
                mPresenter.searchProduct();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before SearchProductViewHolder is built, because ButterKnife.bind
        // looks up the views in it.
        setContentView(R.layout.activity_search_product);
        viewHolder = new SearchProductViewHolder(this);
        viewHolder.toolbar.setTitle("");
        myCart = MoneApp.getMyCart();

        // setSupportActionBar must come first, or getSupportActionBar on the next line has no
        // action bar to return.
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        mPresenter = new SearchProductPresenter(this);

        // Missing extras give 0 for the ids and null for the store name.
        mPresenter.setBranchId(getIntent().getIntExtra("BranchId", 0));
        mPresenter.setStoreId(getIntent().getIntExtra("StoreId", 0));
        mPresenter.setMsStoreName(getIntent().getStringExtra("StoreName"));
        // Registered only after the presenter is configured; onDestroy and replacePresenter undo
        // this.
        mPresenter.registerBus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_expanded_menu, menu);
        menu.findItem(android.R.id.home);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_products));
        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
        // Reflection sets the private cursor drawable of the search field. If this throws for any
        // reason, the exception is ignored and the default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor_searchbar);
        } catch (Exception e) {
        }

        // Expands the SearchView at once, so the field is open without tapping the search icon.
        searchView.onActionViewExpanded();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour;
                // searching here is driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Three or more characters start a search from page 1, so "abc" searches. One or
                // two characters, such as "ab", change nothing and leave the previous results on
                // screen. Empty text resets the presenter's scheduler and clears the list.
                if (newText.length() > 2) {
                    mPresenter.setProductSearchTerm(newText);
                    mPresenter.mPageIndex = 1;
                    mPresenter.searchProduct();
                } else if (newText.length() == 0) {
                    mPresenter.shutDownSchedulerAndCreateNew();
                    malSearchProduct.clear();
                    viewHolder.mProductListingAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void showError(String errorMessage) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, errorMessage, 0);
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getResources().getString(R.string.msg_no_internet_message), 0);
    }

    @Override
    public void loadSearchResult(GetProductListingResponse m_GetProductListingResponse) {
        // Hides the keyboard so the results are not covered by it.
        Utility.hideKeyboard(SearchProductActivity.this);
        if (malSearchProduct == null) {
            malSearchProduct = new ArrayList<>();
        }

        // Page 1 rebuilds the list: category rows from the presenter come first, then a
        // "Product(s)" header only if this page has products. Later pages just append their
        // products after the existing rows.
        if (mPresenter.mPageIndex == 1) {
            malSearchProduct.clear();
            malSearchProduct.addAll(mPresenter.getSearchedCatagory());
            if (m_GetProductListingResponse.getProducts().size() > 0) {
                Product mfrstHeader = new Product();
                mfrstHeader.setHeader(true);
                mfrstHeader.setMsHeaderLabel("Product(s)");
                malSearchProduct.add(mfrstHeader);
            }
        }

        // If a page happens to end exactly at the last product, it still counts as full; the next
        // request then returns fewer products than mPageSize and clears the flag.
        if (m_GetProductListingResponse.getProducts().size() < mPresenter.mPageSize) {
            mbNextPageAvailable = false;
        } else {
            mbNextPageAvailable = true;
        }

        malSearchProduct.addAll(m_GetProductListingResponse.getProducts());

        // Cart quantities are applied to every row, including rows from earlier pages, not just
        // the rows just added.
        for (int index = 0; index < malSearchProduct.size(); index++) {
            if (!malSearchProduct.get(index).isCatalog() && !malSearchProduct.get(index).isHeader()) {
                if (myCart.isProductExist(malSearchProduct.get(index).getProductId())) {
                    malSearchProduct.get(index).setQuantity(myCart.getProductQtyIfExist(malSearchProduct.get(index).getProductId()));
                    if (malSearchProduct.get(index).getSKUList() != null && malSearchProduct.get(index).getSKUList().size() > 0) {
                        for (int skuIndex = 0; skuIndex < malSearchProduct.get(index).getSKUList().size(); skuIndex++) {
                            SKUList tempSku = malSearchProduct.get(index).getSKUList().get(skuIndex);
                            if (myCart.isSKUExist(tempSku.getSKUId())) {
                                malSearchProduct.get(index).getSKUList().get(skuIndex).setQuantity(myCart.getSKUQtyIfExist(tempSku.getSKUId()));
                            }
                        }
                    }
                }
            }
        }

        // An empty list on page 1 means neither categories nor products were found, so the
        // no-product message is shown through setViewFor code 18.
        if (malSearchProduct.size() > 0) {
            viewHolder.mCoordinatorLayout.setVisibility(View.VISIBLE);
            viewHolder.mErrorView.setVisibility(View.GONE);
            viewHolder.rvProductList.setVisibility(View.VISIBLE);
            viewHolder.mrvSearchProducts.setVisibility(View.VISIBLE);
            viewHolder.mProductListingAdapter.notifyDataSetChanged();
            // Cleared only after rows are shown, so the scroll listener can ask for the next page.
            mIsLoading = false;

            MoneApp.getCartCount();
        } else
            setViewFor(18, 0, getString(R.string.no_product_found), "");
    }

    @Override
    public void onAddRemoveToWishlist(AddRemoveWishlistResponse m_AddRemoveWishlistResponse) {
        hideProgressbar();
        hideDefaultProgressbar();
        // The returned added flag is stored on the row's currently selected SKU, so this assumes
        // the selected SKU has not changed since the tap.
        malSearchProduct.get(currentWIshlistPostion).getSKUList().get(malSearchProduct.get(currentWIshlistPostion).getSelectedSku()).setWishlistProduct(m_AddRemoveWishlistResponse.isAdded());
        viewHolder.mProductListingAdapter.notifyItemChanged(currentWIshlistPostion);
    }

    @Override
    public void showDefaultProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void hideDefaultProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void afterSkuChanged(int mSelectedSkuIndex, int mListViewItemPostion) {
        // Stores the chosen SKU index on the row. The SKU dialog is dismissed both through the
        // presenter and directly, and then only that row is redrawn.
        malSearchProduct.get(mListViewItemPostion).setSelectedSku(mSelectedSkuIndex);
        mPresenter.dismissSKUDialog();
        skuListFragment.dismiss();
        viewHolder.mProductListingAdapter.notifyItemChanged(mListViewItemPostion);
    }

    @Override
    public void showProgressbar() {
        viewHolder.mProgressbarToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        // Also hides progressLayout, the paging spinner that the scroll listener shows, so any
        // finished request hides both spinners.
        viewHolder.progressLayout.setVisibility(View.GONE);
        viewHolder.mProgressbarToolbar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(int errorCode, String message) {
        Utility.hideKeyboard(SearchProductActivity.this);
        // Unlike setViewFor, which shows the error view, this empties the results and reports the
        // message in a snackbar, keeping the list container visible.
        if (malSearchProduct != null && !malSearchProduct.isEmpty()) {
            malSearchProduct.clear();
            viewHolder.mProductListingAdapter.notifyDataSetChanged();
        }

        viewHolder.mErrorView.setVisibility(View.GONE);
        viewHolder.rvProductList.setVisibility(View.VISIBLE);

        showError(message);
    }

    @Override
    public void setViewFor(int erroCode, int statusCode, String errorMessage, String serverParam) {
        // Code 1 is no internet, code 2 is an HTTP failure whose text HttpUtility derives from
        // statusCode, code 3 is a server error, and code 18 is no results with no retry. Any other
        // code changes no views but is still stored in miCurrentView.
        switch (erroCode) {
            case 1:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_no_internet)
                        .build());

                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvProductList.setVisibility(View.INVISIBLE);
                break;

            case 2:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), statusCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());

                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvProductList.setVisibility(View.INVISIBLE);
                break;

            case 3:
                // A null or empty server message falls back to a generic string resource.
                String errorMsg = TextUtils.isEmpty(errorMessage) ? getString(R.string.msg_server_error_message1) : errorMessage;
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_error))
                        .subtitle(errorMsg)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true).image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvProductList.setVisibility(View.INVISIBLE);
                break;

            case 18:
                String strTitle = getResources().getString(R.string.msg_title_oops);
                String msgError = TextUtils.isEmpty(errorMessage) ? getString(R.string.msg_server_error_message1) : errorMessage;

                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(strTitle)
                        .subtitle(msgError)
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.rvProductList.setVisibility(View.INVISIBLE);
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
        }
        miCurrentView = erroCode;
    }

    @Override
    public void setView(int viewType) {

    }

    @Override
    public void onItemClick(int position) {
        // Catalog rows open the category listing, using the row's product id as the category id.
        // Products with SKUs open ProductSKUActivity, and all other rows open
        // ProductAttributeActivity.
        Product mProduct = malSearchProduct.get(position);
        if (mProduct.isCatalog()) {
            Intent mCatalogIntent = new Intent(SearchProductActivity.this, ProductListingActivity.class);
            mCatalogIntent.putExtra("catagory_id", mProduct.getProductId());
            mCatalogIntent.putExtra("catagory_name", mProduct.getProductName());
            // CLEAR_TOP means that if a ProductListingActivity is already in the task, the
            // activities above it are closed and that instance receives the intent.
            mCatalogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mCatalogIntent);
        } else {
            if (mProduct.isHaveSKU()) {
                Intent mProductListingIntent = new Intent(this, ProductSKUActivity.class);
                mProductListingIntent.putExtra("StoreId", mPresenter.getStoreID());
                mProductListingIntent.putExtra("BranchId", mPresenter.getBranchID());
                mProductListingIntent.putExtra("productId", mProduct.getProductId());
                mProductListingIntent.putExtra("is_inquiry", mProduct.getPurchaseAction());
                mProductListingIntent.putExtra("add_more", 2);
                startActivity(mProductListingIntent);
            } else {
                Intent mProductDetailsIntent = new Intent(getViewActivity(), ProductAttributeActivity.class);
                mProductDetailsIntent.putExtra("StoreName", mPresenter.getMsStoreName());
                mProductDetailsIntent.putExtra("StoreId", mPresenter.getStoreID());
                mProductDetailsIntent.putExtra("BranchId", mPresenter.getBranchID());
                mProductDetailsIntent.putExtra("productId", mProduct.getProductId());
                mProductDetailsIntent.putExtra("add_more", 2);
                startActivity(mProductDetailsIntent);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void playServiceNotAvailable(int errorMessageId) {

    }

    @Override
    public void unableToConnectPlayService() {

    }

    @Override
    public void onAddtoCart(int position, float x, float y) {
        Product product = malSearchProduct.get(position);
        // The SKU selected on the row decides whether this is a new cart entry or an increase to
        // an existing one.
        int selectedSKuPosition = product.getSelectedSku();
        int SKUId = product.getSKUList().get(selectedSKuPosition).getSKUId();
        int productIndex = myCart.getIndexOfProductSKU(SKUId);
        try {
            if (productIndex < 0) {
                Product mProduct = malSearchProduct.get(position);
                // A negative index means the SKU is not in the cart yet, so a new entry is built
                // from the row.
                createMyCart(mProduct.getPurchaseAction(), mProduct, 1, false);
            } else {
                SelectedProductInfo selectedProduct = myCart.getSKUFromCart(SKUId);
                // An existing entry is updated at its current index in the cart.
                myCart.addToCart(selectedProduct, product.getPurchaseAction(), true, productIndex, true);
            }
            // The cart date is updated, the cart is saved and handed to MoneApp;
            // invalidateOptionsMenu then makes the menu be created again.
            MoneApp.setCartDate();
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);

            invalidateOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
            int skuCartIndex = myCart.getIndexOfProductSKU(SKUId);
            if (skuCartIndex >= 0)
                myCart.removeFromCart(skuCartIndex);
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onQuantityChanged(int position, int quantity) {
        // The new quantity is read from the row's selected SKU, which holds the value for this
        // change. If the SKU is not in the cart, nothing happens.
        Product product = malSearchProduct.get(position);
        int selectedSKuPosition = product.getSelectedSku();
        int SKUId = product.getSKUList().get(selectedSKuPosition).getSKUId();
        SelectedProductInfo selectedProduct = myCart.getSKUFromCart(SKUId);
        if (selectedProduct != null) {
            selectedProduct.setQuantity(product.getSKUList().get(selectedSKuPosition).getQuantity());
            MoneApp.setCartDate();
            // A quantity of 0 or less removes the entry; a positive quantity updates it at its
            // current index.
            if (product.getSKUList().get(selectedSKuPosition).getQuantity() <= 0)
                myCart.removeFromCart(myCart.getIndexOfProductSKU(SKUId));
            else {
                myCart.addToCart(selectedProduct, product.getPurchaseAction(), true, myCart.getIndexOfProductSKU(SKUId), true);
            }
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);
            invalidateOptionsMenu();
        }
    }

    public SearchProductView getSearchProductView() {
        return mPresenter.getmProductListingView();
    }

    @Override
    public void onChangeSKU(int mListViewItemPostion) {
        Product product = malSearchProduct.get(mListViewItemPostion);
        skuListFragment = new SkuListFragment();
        Bundle args = new Bundle();
        args.putInt("position", mListViewItemPostion);
        args.putString("product", ModelApp.getGsonWithExpose().toJson(product));
        skuListFragment.setArguments(args);
        skuListFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onBuyNow(int position) {

    }

    @Override
    public void checkOrderType(int orderPurchaseType) {
        // The same message is shown whatever the value of orderPurchaseType.
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.error_msg_inquiry_order_merge), 0);
    }

    @Override
    public void addToWishList(int SKuId, int wishlistItemPosition) {
        currentWIshlistPostion = wishlistItemPosition;
        // A customerId of 0 is treated as not logged in. Request code 20 marks an add, and
        // onActivityResult replays it after login.
        if (mPresenter.customerId == 0) {
            wishedSKUid = SKuId;
            MoneApp.setPreviousActivity(this);
            startActivityForResult(new Intent(this, LoginRegisterActivity.class), 20);
        } else mPresenter.addRemoveWishlist(SKuId, true);
    }

    @Override
    public void removeFromWishList(int SKuId, int wishlistItemPosition) {
        currentWIshlistPostion = wishlistItemPosition;

        // Request code 21 marks a remove, matching the case in onActivityResult.
        if (mPresenter.customerId == 0) {
            wishedSKUid = SKuId;
            MoneApp.setPreviousActivity(this);
            startActivityForResult(new Intent(this, LoginRegisterActivity.class), 21);
        } else mPresenter.addRemoveWishlist(SKuId, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful login a new presenter is created and registered before the saved
        // wishlist action runs. The earlier presenter is unregistered, and its store, branch, store
        // name, search term and page index are copied over. Cancelling login refreshes the row.
        switch (requestCode) {
            case 20:

                if (resultCode == RESULT_OK) {

                    replacePresenter();
                    mPresenter.addRemoveWishlist(wishedSKUid, true);

                } else {
                    // The row is redrawn so its wishlist toggle shows the model's unchanged state
                    // again.
                    viewHolder.mProductListingAdapter.notifyItemChanged(currentWIshlistPostion);
                }
                break;
            case 21:

                if (resultCode == RESULT_OK) {

                    replacePresenter();
                    mPresenter.addRemoveWishlist(wishedSKUid, false);

                } else {
                    viewHolder.mProductListingAdapter.notifyItemChanged(currentWIshlistPostion);
                }
                break;

            default:
                // Codes other than the two wishlist login codes are passed to the base screen.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Inner class, so its scroll listener and adapter read this activity's row list, loading flags
     * and presenter. The generated binding fills its annotated fields during ButterKnife.bind.
     */
    class SearchProductViewHolder {
        @BindView(R.id.errorViewSearch)
        ErrorView mErrorView;
        @BindView(R.id.rvProductList)
        LinearLayout rvProductList;
        @BindView(R.id.rvSearchProducts)
        RecyclerView mrvSearchProducts;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar_progress_bar)
        ProgressBar mProgressbarToolbar;
        @BindView(R.id.progressLayout)
        RelativeLayout progressLayout;
        private final GridLayoutManager mGridLayoutManager;
        private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;
        /**
         * Number of rows from the end at which the next page is requested.
         */
        private int visibleThreshold = 2;
        public ProductListingAdapter mProductListingAdapter;


        public SearchProductViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // The list stays hidden until results are loaded.
            mrvSearchProducts.setVisibility(View.GONE);
            mErrorView.setOnRetryListener(SearchProductActivity.this);
            mProductListingAdapter = new ProductListingAdapter(malSearchProduct, getViewActivity(), SearchProductActivity.this);

            // A grid with one column in vertical orientation, which lays rows out as a plain list.
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);
            mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mGridLayoutManager.setSpanCount(1);
            mrvSearchProducts.setLayoutManager(mGridLayoutManager);
            mProductListingAdapter.setViewType(1);
            mrvSearchProducts.setAdapter(mProductListingAdapter);
            mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: with 20 items, 6 attached child views and the first visible row at
                    // 12, 20 − 6 = 14 and 12 + 2 = 14, so 14 ≤ 14 and the next page is requested.
                    int CurrentCount = recyclerView.getChildCount();
                    int TotalCount = mGridLayoutManager.getItemCount();
                    int FirstVisible = mGridLayoutManager.findFirstVisibleItemPosition();

                    // FirstVisible > 0 keeps paging off until the first row has scrolled out of
                    // view.
                    if (!mIsLoading && FirstVisible > 0) {
                        if ((TotalCount - CurrentCount) <= (FirstVisible + visibleThreshold) && mbNextPageAvailable) {
                            progressLayout.setVisibility(View.VISIBLE);
                            // The flag is set before the request so that scroll events arriving in
                            // the meantime do not ask for the same page again. The page index goes
                            // up first, so loadSearchResult appends the response instead of
                            // rebuilding the list.
                            mIsLoading = true;
                            mPresenter.mPageIndex++;
                            mPresenter.searchProduct();
                        }
                    }
                }
            };

            mrvSearchProducts.addOnScrollListener(mRecyclerViewOnScrollListener);
        }
    }

    private void createMyCart(int purchaseAction, Product mProduct, int qty, boolean isExpandable) {

        SelectedProductInfo obj;
        double productPrice;
        if (mProduct.getSKUList().get(mProduct.getSelectedSku()).isDiscountApplied())
            productPrice = mProduct.getSKUList().get(mProduct.getSelectedSku()).getDiscountedPrice();
        else
            productPrice = mProduct.getSKUList().get(mProduct.getSelectedSku()).getPrice();
        obj = new SelectedProductInfo(mProduct.getCurrency(), productPrice,
                mProduct.getProductId(),
                mProduct.getProductName(), qty, mProduct.getSKUList().get(mProduct.getSelectedSku()).getImage().get(0));

        // Overrides the qty passed to the constructor with the row's product quantity.
        obj.setQuantity(mProduct.getQuantity());
        obj.setHaveSKU(mProduct.isHaveSKU());
        obj.setSKUName(mProduct.getSKUList().get(mProduct.getSelectedSku()).getSKUName());
        obj.setSKUId(mProduct.getSKUList().get(mProduct.getSelectedSku()).getSKUId());
        obj.setStock(mProduct.getSKUList().get(mProduct.getSelectedSku()).getStock());
        obj.setAllowOutOfStock(mProduct.getSKUList().get(mProduct.getSelectedSku()).isAllowOutOfStock());
        obj.setTax(mProduct.getTax());

        // The entry is added with index 0 and the given expandable flag.
        myCart.addToCart(obj, purchaseAction, isExpandable, 0, true);

        MoneApp.setCartDate();
        myCart.saveCartToSharedPreference();
        SharedPreferences.Editor mEditor = MoneApp.getSharedPreferenceEditor("user_info", MODE_PRIVATE);
        // The product's currency is also stored in the user_info preferences.
        mEditor.putString("currency", mProduct.getCurrency()).apply();

        MoneApp.setCart(myCart);
    }


    private void replacePresenter() {
        // onDestroy unregisters whatever mPresenter holds, so the old presenter is unregistered
        // here and mPresenter must point at the new one before the caller runs the wishlist
        // action.
        SearchProductPresenter previous = mPresenter;
        previous.unRegisterBus();
        mPresenter = new SearchProductPresenter(this);
        mPresenter.setBranchId(previous.getBranchId());
        mPresenter.setStoreId(previous.getStoreId());
        mPresenter.setMsStoreName(previous.getMsStoreName());
        mPresenter.setProductSearchTerm(previous.productSearchTerm);
        mPresenter.mPageIndex = previous.mPageIndex;
        mPresenter.registerBus();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the current presenter before the activity is torn down.
        mPresenter.unRegisterBus();
        super.onDestroy();

    }
}
