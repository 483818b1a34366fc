/*
 * Shows the logged-in customer's product list through a WishlistPresenter and pages more products
 * in as the list scrolls. It also copies cart quantities onto the rows. The presenter is built and
 * registered on its bus in onCreate; if no customer id is known, login runs first, and on success
 * a fresh presenter replaces the old one. Each page arrives in loadCatalog, which clears the list
 * only for page 1. Row callbacks record miWishlistPosition before asking the presenter, so
 * onAddRemoveToWishlist knows which row the reply belongs to. Cart edits go through the shared
 * Cart, which is saved to shared preferences and handed back to MoneApp after each change.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.SKUList;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.WishlistPresenter;
import com.elrotra.mone.mvp.views.ProductListingView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.ProductListingAdapter;
import com.elrotra.mone.views.fragments.SkuListFragment;
import com.elrotra.mone.views.listners.OnProductListItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in customer's wishlist (Product/GetProducts by 2), or the shopping list (by 4) when
 * started with "isShoppingList". Rows are ProductListingAdapter rows: open, add to the cart, change
 * SKU (SkuListFragment); a swiped row is removed from the list on the server, and the menu removes
 * all (the presenter then closes the screen), sorts and scans a QR code.
 */
public class WishlistActivity extends BaseScreen implements ProductListingView, OnProductListItemClickListener,
        ErrorView.RetryListener {

    private static final String TAG = WishlistActivity.class.getSimpleName();

    /**
     * Ids for the two menu items added in code in onCreateOptionsMenu; onOptionsItemSelected
     * matches them alongside the inflated resource ids.
     */
    private static final int MENU_SCAN_QR = 1;
    private static final int MENU_REMOVE_ALL = 2;

    /**
     * Replaced by a new instance after a successful login in onActivityResult, so read this field
     * each time rather than keeping a reference.
     */
    public WishlistPresenter mWishlistPresenter;

    /**
     * SKU picker opened by onChangeSKU, closed in afterSkuChanged.
     */
    SkuListFragment mSkuListFragment;

    /**
     * The same list object is handed to the adapter in initList and is only changed in place
     * afterwards, never reassigned, so notifying the adapter is enough to redraw.
     */
    private ArrayList<Product> malProducts = new ArrayList<>();
    private ProductListingAdapter mProductListAdapter;
    private LinearLayoutManager mLayoutManager;
    private CoordinatorLayout mCoordinatorLayout;
    private RecyclerView mrvWishlist;
    private ProgressBar mListLoader;
    private ErrorView mErrorView;
    /**
     * Copy of the app cart taken from MoneApp, reread in onResume and given back with
     * MoneApp.setCart after every change made here.
     */
    private Cart myCart;
    private boolean isShoppingList;
    /**
     * Set when scrolling requests the next page and cleared in loadCatalog, so a burst of scroll
     * events sends only one page request.
     */
    private boolean mIsLoading;
    /**
     * True when the last page came back full, i.e. at least mPageSize products.
     */
    private boolean mbNextPageAvailable;
    /**
     * Last view code passed to setViewFor; onRetry reads it.
     */
    private int miCurrentView;
    /**
     * Row whose wishlist change is pending.
     */
    private int miWishlistPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        isShoppingList = getIntent().getBooleanExtra("isShoppingList", false);

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mrvWishlist = (RecyclerView) findViewById(R.id.rvWishlist);
        mListLoader = (ProgressBar) findViewById(R.id.awListLoader);
        mErrorView = (ErrorView) findViewById(R.id.errorViewWishlist);
        mErrorView.setOnRetryListener(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(isShoppingList ? "Shopping List" : "Wishlist");

        myCart = MoneApp.getMyCart();
        mWishlistPresenter = new WishlistPresenter(this);
        // its own bus, kept while the screen lives
        mWishlistPresenter.registerBus();
        initList();

        // A customer id of 0 means no customer is logged in, so login is started instead of a
        // load.
        if (mWishlistPresenter.customerId == 0) {
            // the lists belong to a customer
            MoneApp.setPreviousActivity(this);
            startActivityForResult(new Intent(this, LoginRegisterActivity.class), REQUEST_CODE_LOGIN);
        } else {
            loadFirstPage();
        }
    }

    private void initList() {
        mProductListAdapter = new ProductListingAdapter(malProducts, this, this);
        mProductListAdapter.setViewType(1);
        mLayoutManager = new LinearLayoutManager(this);
        mrvWishlist.setLayoutManager(mLayoutManager);
        mrvWishlist.setAdapter(mProductListAdapter);
        mrvWishlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 20 rows, 6 on screen, first visible row 12 gives 20 - 6 = 14 <= 12 + 2,
                // so page 2 is requested. firstVisibleItem > 0 keeps a list that fits on one
                // screen, or one still at the top, from paging.
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // the next page is asked for two rows before the end
                if (!mIsLoading && mbNextPageAvailable && firstVisibleItem > 0
                        && totalItemCount - visibleItemCount <= firstVisibleItem + 2) {
                    mIsLoading = true;
                    // The page index is raised before the call, so loadCatalog sees a value other
                    // than 1 and appends instead of clearing.
                    mWishlistPresenter.mPageIndex++;
                    // The second argument is true for the wishlist and false for the shopping
                    // list, matching the title chosen in onCreate.
                    mWishlistPresenter.getAllProducts(0, !isShoppingList);
                }
            }
        });

        // a swiped row is taken off the list on the server; it stays until the answer comes
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // Redraws the swiped row back into place; it leaves the list only when
                // onAddRemoveToWishlist reports the removal.
                mProductListAdapter.notifyItemChanged(position);
                // getAdapterPosition can be -1 when the holder is no longer bound, so the bounds
                // check avoids an index error.
                if (position >= 0 && position < malProducts.size()) {
                    Product product = malProducts.get(position);
                    // The row's selected SKU is what gets removed; the position is kept so the
                    // reply can find the row.
                    removeFromWishList(product.getSKUList().get(product.getSelectedSku()).getSKUId(), position);
                }
            }
        }).attachToRecyclerView(mrvWishlist);
    }

    private void loadFirstPage() {
        mErrorView.setVisibility(View.GONE);
        // Resetting to page 1 makes loadCatalog clear the list, so sorting, retry and login all
        // start from a fresh list.
        mWishlistPresenter.mPageIndex = 1;
        mWishlistPresenter.getAllProducts(0, !isShoppingList);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so the presenter stops delivering events to a screen that is
        // going away.
        mWishlistPresenter.unRegisterBus();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        myCart = MoneApp.getMyCart();
        // Here rows missing from the cart are zeroed too, since items may have been removed from
        // the cart on another screen while this one was paused.
        mergeCartQuantities(true);
        mProductListAdapter.notifyDataSetChanged();
        invalidateOptionsMenu();
    }

    /**
     * Shows the cart's quantities on the rows; zeroOthers also clears rows not in the cart.
     */
    private void mergeCartQuantities(boolean zeroOthers) {
        for (Product product : malProducts) {
            // Inside this branch only SKUs found in the cart are updated; other SKUs of the same
            // product keep their previous quantity.
            if (myCart.isProductExist(product.getProductId())) {
                product.setQuantity(myCart.getProductQtyIfExist(product.getProductId()));
                if (product.getSKUList() != null) {
                    for (SKUList skuList : product.getSKUList()) {
                        if (myCart.isSKUExist(skuList.getSKUId())) {
                            skuList.setQuantity(myCart.getSKUQtyIfExist(skuList.getSKUId()));
                        }
                    }
                }
            } else if (zeroOthers) {
                product.setQuantity(0);
                if (product.getSKUList() != null) {
                    for (SKUList skuList : product.getSKUList()) {
                        skuList.setQuantity(0);
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_listing, menu);
        menu.findItem(R.id.action_search_product).setVisible(false);
        Utility.setBadgeView((FrameLayout) menu.findItem(R.id.action_cart).getActionView(),
                getLayoutInflater().inflate(R.layout.cart_counter_menuitem_layout, null), this);
        if (MoneApp.isCatalogOnly()) {
            menu.findItem(R.id.action_cart).setVisible(false);
        }
        menu.add(Menu.NONE, MENU_SCAN_QR, Menu.NONE, getString(R.string.label_qr_scan));
        menu.add(Menu.NONE, MENU_REMOVE_ALL, Menu.NONE, "Remove all");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Remove all is hidden on an empty list; the invalidateOptionsMenu calls after each list
        // change rerun this.
        MenuItem removeAll = menu.findItem(MENU_REMOVE_ALL);
        if (removeAll != null) {
            removeAll.setVisible(!malProducts.isEmpty());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_sort_product:
                ArrayList<String> items = new ArrayList<>();
                items.add(getString(R.string.atoz));
                items.add(getString(R.string.ztoa));
                items.add(getString(R.string.price_low));
                items.add(getString(R.string.price_hight));
                // The presenter's sorting type is one-based while the sheet takes a zero-based
                // index, so a sorting type of 3 preselects the third entry in this list.
                mWishlistPresenter.openBottomSheet(items, mWishlistPresenter.getSortingType() - 1);
                return true;

            case R.id.action_cart:
                // With an empty cart a dialog is shown instead of opening the order list.
                if (MoneApp.getCartCount() > 0) {
                    Intent intent = new Intent(this, OrderListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Utility.showDialogWithHandleButtonClick(this, getString(R.string.app_name_mone),
                            getString(R.string.empty_cart), getString(R.string.btn_ok), 130, new MyOnClick() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                return true;

            case MENU_SCAN_QR:
                mWishlistPresenter.scanQr();
                return true;

            case MENU_REMOVE_ALL:
                Utility.showDialogWithTwoHandleButtonClick(this, getString(R.string.app_name_mone),
                        getString(R.string.msg_sure_delete_confirmation), getString(R.string.btn_yes),
                        getString(R.string.btn_no), 103, new MyOnClick() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // addRemoveAll runs only after the user confirms; the no button
                                // just closes the dialog.
                                mWishlistPresenter.addRemoveAll();
                            }
                        }, new MyOnClick() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    MoneApp.setPreviousActivity(null);
                    // the presenter took the customer id when it was built
                    mWishlistPresenter.unRegisterBus();
                    mWishlistPresenter = new WishlistPresenter(this);
                    mWishlistPresenter.registerBus();
                    loadFirstPage();
                } else {
                    // Login was cancelled or failed, and the lists need a customer, so the screen
                    // closes.
                    finish();
                }
                break;

            case IntentIntegrator.REQUEST_CODE:
                // The QR scan started from the menu returns here under IntentIntegrator's request
                // code.
                showScanResult(resultCode, data);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The view SkuListFragment hands to its SKUListAdapter when this screen hosts it.
     */
    public ProductListingView getSearchProductView() {
        return this;
    }

    //region ProductListingView

    @Override
    public void loadCatalog(GetProductListingResponse getProductListingResponse) {
        // Page 1 replaces the list and later pages append to it.
        if (mWishlistPresenter.mPageIndex == 1) {
            malProducts.clear();
        }
        List<Product> products = getProductListingResponse.getProducts() != null
                ? getProductListingResponse.getProducts() : new ArrayList<Product>();
        // Example: with a page size of 10, getting 10 products means more may exist, while getting
        // 7 marks the last page. A last page that is exactly full causes one more request, which
        // comes back empty and clears the flag.
        mbNextPageAvailable = products.size() >= mWishlistPresenter.mPageSize;
        malProducts.addAll(products);
        // false: only rows found in the cart are updated, so other rows keep the quantities the
        // server sent.
        mergeCartQuantities(false);
        mIsLoading = false;

        if (malProducts.isEmpty()) {
            // View code 18 is the empty list state, which setViewFor notes has no retry.
            setViewFor(18, 0, getString(R.string.no_product_found), "");
        } else {
            mErrorView.setVisibility(View.GONE);
            mrvWishlist.setVisibility(View.VISIBLE);
            mProductListAdapter.notifyDataSetChanged();
        }
        invalidateOptionsMenu();
    }

    /**
     * A removed product leaves the list; an added one shows its flag.
     */
    @Override
    public void onAddRemoveToWishlist(AddRemoveWishlistResponse addRemoveWishlistResponse) {
        // The stored position may be out of range if the list shrank or reloaded while the request
        // was pending; the reply is then ignored.
        if (miWishlistPosition < 0 || miWishlistPosition >= malProducts.size()) {
            return;
        }
        // An added product stays in place with its flag set on the selected SKU, while a removed
        // one leaves the list; the server message, if any, is shown either way.
        if (addRemoveWishlistResponse.isAdded()) {
            Product product = malProducts.get(miWishlistPosition);
            product.getSKUList().get(product.getSelectedSku()).setWishlistProduct(true);
            mProductListAdapter.notifyItemChanged(miWishlistPosition);
        } else {
            malProducts.remove(miWishlistPosition);
            mProductListAdapter.notifyDataSetChanged();
            if (malProducts.isEmpty()) {
                setViewFor(18, 0, getString(R.string.no_product_found), "");
            }
            invalidateOptionsMenu();
        }
        if (!TextUtils.isEmpty(addRemoveWishlistResponse.getMessage())) {
            showError(addRemoveWishlistResponse.getMessage());
        }
    }

    @Override
    public void sortProductOrder(int productOrder) {
        // The sort sheet is closed, the new order is stored on the presenter, and the list reloads
        // from page 1 in that order.
        mWishlistPresenter.dismissDialog();
        mWishlistPresenter.setSortingType(productOrder);
        loadFirstPage();
    }

    @Override
    public void getAllCatagories(List<ProductCatForCategory> productCatForCategories) {
    }

    @Override
    public void onCategorySelected(int categoryId) {
    }

    @Override
    public void changeListItemView() {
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
    public void showProgressbar() {
        mListLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        mListLoader.setVisibility(View.GONE);
        // Also hides the blocking dialog, so this one call clears both kinds of progress
        // indicator.
        Utility.hideProgressDialog();
    }

    @Override
    public void showError(String error) {
        Utility.showSnackBar(mCoordinatorLayout, error, 0);
    }

    @Override
    public void showInternetConnectionError() {
        setViewFor(1, 0, "", "");
    }

    /**
     * 1 no internet, 2 HTTP error, 3 server error, 18 empty list (no retry).
     */
    @Override
    public void setViewFor(int viewCode, int httpCode, String errorMessage, String message) {
        // When showFor returns false nothing changes: the list stays visible and miCurrentView
        // keeps its old value.
        if (!mErrorView.showFor(viewCode, httpCode, errorMessage)) {
            return;
        }
        mrvWishlist.setVisibility(View.GONE);
        // Remembered so onRetry can decide whether reloading makes sense.
        miCurrentView = viewCode;
    }

    @Override
    public void onRetry() {
        mErrorView.setVisibility(View.GONE);
        // Codes 1 to 3 show the list again and reload page 1; any other code, such as 18, only
        // hides the error view.
        switch (miCurrentView) {
            case 1:
            case 2:
            case 3:
                mrvWishlist.setVisibility(View.VISIBLE);
                loadFirstPage();
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
    }
    //endregion

    //region OnProductListItemClickListener

    @Override
    public void onItemClick(int position) {
        Product product = malProducts.get(position);
        Intent intent;
        // Products with SKUs open ProductSKUActivity with their name and purchase action; the rest
        // open ProductAttributeActivity. Both get the store, branch and product ids.
        if (product.isHaveSKU()) {
            intent = new Intent(this, ProductSKUActivity.class);
            intent.putExtra("productName", product.getProductName());
            intent.putExtra("is_inquiry", product.getPurchaseAction());
        } else {
            intent = new Intent(this, ProductAttributeActivity.class);
        }
        intent.putExtra("StoreId", mWishlistPresenter.getStoreID());
        intent.putExtra("BranchId", mWishlistPresenter.getBranchID());
        intent.putExtra("productId", product.getProductId());
        intent.putExtra("add_more", 2);
        startActivity(intent);
    }

    @Override
    public void addToWishList(int SKUId, int position) {
        // Only one pending change is tracked: a second add or remove before the first reply
        // overwrites this position.
        miWishlistPosition = position;
        mWishlistPresenter.addRemoveWishlist(SKUId, true);
    }

    @Override
    public void removeFromWishList(int SKUId, int position) {
        miWishlistPosition = position;
        mWishlistPresenter.addRemoveWishlist(SKUId, false);
    }

    @Override
    public void onAddtoCart(int position, float price, float discount) {
        Product product = malProducts.get(position);
        int skuId = product.getSKUList().get(product.getSelectedSku()).getSKUId();
        // An index below 0 means the selected SKU is not in the cart yet, so a new entry is built.
        // Otherwise the existing entry gets the row's current stock and out-of-stock setting and
        // is added again at its index.
        int index = myCart.getIndexOfProductSKU(skuId);
        try {
            if (index < 0) {
                createMyCart(product.getPurchaseAction(), product);
            } else {
                SelectedProductInfo productInfo = myCart.getSKUFromCart(skuId);
                productInfo.setStock(product.getSKUList().get(product.getSelectedSku()).getStock());
                productInfo.setAllowOutOfStock(product.getSKUList().get(product.getSelectedSku()).isAllowOutOfStock());
                myCart.addToCart(productInfo, product.getPurchaseAction(), true, index, true);
            }
            MoneApp.setCartDate();
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);
        } catch (Exception e) {
            int productIndex = myCart.getIndexOfProduct(product.getProductId());
            if (productIndex >= 0) {
                myCart.removeFromCart(productIndex);
            }
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);
        }
        // Refreshes the menu so the cart badge shows the new count.
        invalidateOptionsMenu();
    }

    /**
     * One unit of the row's selected SKU, at the discounted price when a discount applies.
     */
    private void createMyCart(int orderInquiryType, Product product) {
        SKUList sku = product.getSKUList().get(product.getSelectedSku());
        // The price is the discounted one only when the SKU says a discount is applied; the image
        // is the SKU's first image or "" when it has none.
        SelectedProductInfo productInfo = new SelectedProductInfo(product.getCurrency(),
                sku.isDiscountApplied() ? sku.getDiscountedPrice() : sku.getPrice(), product.getProductId(),
                product.getProductName(), 1, sku.getImage() != null && !sku.getImage().isEmpty() ? sku.getImage().get(0) : "");
        // The constructor is given 1, but the quantity is then overwritten with the row's product
        // quantity.
        productInfo.setQuantity(product.getQuantity());
        productInfo.setHaveSKU(product.isHaveSKU());
        productInfo.setSKUName(sku.getSKUName());
        productInfo.setSKUId(sku.getSKUId());
        productInfo.setStock(sku.getStock());
        productInfo.setAllowOutOfStock(sku.isAllowOutOfStock());
        productInfo.setTax(product.getTax());

        Pair<Boolean, Pair<Boolean, Integer>> result = myCart.addToCart(productInfo, orderInquiryType, false, 0, true);
        // When the cart accepts the item, the product's currency is stored under "currency" in the
        // user_info preferences; otherwise the order/inquiry merge error is shown.
        if (result.first) {
            MoneApp.getSharedPreferenceEditor("user_info", MODE_PRIVATE).putString("currency", product.getCurrency()).apply();
        } else {
            showError(getString(R.string.error_msg_inquiry_order_merge));
        }
    }

    @Override
    public void onQuantityChanged(int position, int quantity) {
        Product product = malProducts.get(position);
        SKUList sku = product.getSKUList().get(product.getSelectedSku());
        SelectedProductInfo productInfo = myCart.getSKUFromCart(sku.getSKUId());
        // Only SKUs already in the cart are changed; the new amount is taken from the SKU object's
        // own quantity.
        if (productInfo != null) {
            productInfo.setQuantity(sku.getQuantity());
            MoneApp.setCartDate();
            // A quantity of zero or less removes the SKU's entry from the cart instead of updating
            // it.
            if (sku.getQuantity() <= 0) {
                myCart.removeFromCart(myCart.getIndexOfProductSKU(sku.getSKUId()));
            } else {
                myCart.addToCart(productInfo, product.getPurchaseAction(), true, myCart.getIndexOfProductSKU(sku.getSKUId()), true);
            }
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onChangeSKU(int position) {
        mSkuListFragment = new SkuListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // The picker gets the product as JSON built with the exposing Gson and the row position,
        // so a choice only reaches this list through afterSkuChanged.
        bundle.putString("product", ModelApp.getGsonWithExpose().toJson(malProducts.get(position)));
        mSkuListFragment.setArguments(bundle);
        mSkuListFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Called by SKUListAdapter with (chosen SKU index, row position).
     */
    @Override
    public void afterSkuChanged(int skuIndex, int position) {
        malProducts.get(position).setSelectedSku(skuIndex);
        // Both the presenter's SKU dialog and the fragment opened by onChangeSKU are dismissed
        // before the row is redrawn with its new SKU.
        mWishlistPresenter.dismissSKUDialog();
        if (mSkuListFragment != null) {
            mSkuListFragment.dismiss();
        }
        mProductListAdapter.notifyItemChanged(position);
    }

    @Override
    public void checkOrderType(int orderType) {
        // The order type is not examined; the merge error is always shown.
        showError(getString(R.string.error_msg_inquiry_order_merge));
    }

    @Override
    public void onBuyNow(int position) {
    }
    //endregion
}
