/*
 * Shows the products of one category in a paged grid, with a horizontal strip of subcategory radio
 * buttons, sorting, filtering, search, a wishlist and a cart. The presenter fetches pages and
 * calls back loadCatalog, which merges cart quantities into malSearchProduct; the adapter holds
 * that same list, and the scroll listener asks for the next page near its end. The category tree
 * comes from CatagoriesDAO: choosing a tab moves miCurrentCategory down the tree and back press
 * walks it up. Every cart change goes through the shared Cart, which is saved to shared
 * preferences and handed back to MoneApp. Error screens record a code that onRetry later reads.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.SKUList;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.ProductListingPresenter;
import com.elrotra.mone.mvp.views.ProductListingView;
import com.elrotra.mone.provider.db.dao.CatagoriesDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.AVLoadingIndicatorView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.ProductListingAdapter;
import com.elrotra.mone.views.fragments.SkuListFragment;
import com.elrotra.mone.views.listners.OnProductListItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the adapter's item listener and as the retry listener of the
 * error view, so most callbacks land here.
 */
public class ProductListingActivity extends BaseScreen implements ProductListingView, OnProductListItemClickListener, ErrorView.RetryListener {

    /**
     * SKU picker dialog opened by onChangeSKU and closed in afterSkuChanged; it holds only the
     * most recently opened one.
     */
    SkuListFragment fragment1;
    private GetProductListingResponse mProductListingResponse;
    /**
     * Set when the scroll listener requests a page and cleared in loadCatalog only when the list
     * is not empty, so a request already in flight blocks further page requests.
     */
    private boolean mIsLoading;
    /**
     * True when the last page came back full: with a page size of 20, 20 products set it true and
     * 7 products set it false, which stops further paging.
     */
    private boolean mbNextPageAvailable;
    /**
     * The adapter is built on this same list, so it is changed in place and the adapter is
     * notified after each change.
     */
    private ArrayList<Product> malSearchProduct = new ArrayList<>();
    /**
     * Last view code passed to setViewFor; onRetry switches on it.
     */
    private int miCatagoryId, miCurrentView;
    private Cart myCart;
    private String msCatagoryName;
    MenuItem menuCart;
    private ProductListViewHolder viewHolder;
    public ProductListingPresenter mProductListingPresenter;

    CatagoriesDAO mCatagoriesDAO;
    /**
     * List position of the product whose wishlist change is pending; onAddRemoveToWishlist writes
     * the result back to this position.
     */
    int currentWIshlistPostion;
    DatabaseHelper mdbHelper;
    /**
     * SKU held while the login screen is open, so the wishlist call can be replayed for request
     * codes 20 and 21.
     */
    int wishedSKUid;
    ArrayList<Integer> malCatagoryIds = new ArrayList<>();
    ArrayList<Integer> singleCatId = new ArrayList<>();
    /**
     * Radio-button model: index 0 is the synthetic "All" entry with id -1, and onCategorySelected
     * treats its argument as an index into this list.
     */
    List<ProductCatForCategory> malCatagories = new ArrayList<>();


    /**
     * Snapshots of the category ids and list as built from the intent.
     */
    ArrayList<Integer> malInitCatagoryIds = new ArrayList<Integer>();
    List<ProductCatForCategory> malInitCatagories = new ArrayList<ProductCatForCategory>();

    DatabaseManager<DatabaseHelper> mDatabaseManager = new DatabaseManager<>();


    /**
     * Category whose products and children are currently shown. It starts as the launch category
     * and changes only when a selected tab has children or back press moves up.
     */
    private int miCurrentCategory;
    /**
     * Id of the last tab tapped, even when it had no children; sorting uses it in that case.
     */
    private int miSortCategory;

    /**
     * True when the last tab tapped has no children, which makes sortProductOrder use
     * miSortCategory instead of miCurrentCategory.
     */
    private boolean isNoCategory = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content-transition feature has to be requested before the content view is set, so
        // this runs ahead of setContentView.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        super.onCreate(savedInstanceState);
        Utility.doEnterExtiAnimation(getWindow());
        setContentView(R.layout.activity_productlisting);
        // Builds the category lists and, through initViews, the view holder, which binds against
        // the content view set just above.
        getIntentData(getIntent());
        if(mProductListingPresenter.malOriginalFilter != null && mProductListingPresenter.malOriginalFilter.size() >0){
            mProductListingPresenter.malOriginalFilter.clear();
        }
        // Created only after getIntentData, so nothing in getIntentData or initViews reaches the
        // presenter.
        mProductListingPresenter = new ProductListingPresenter(this);
        mdbHelper = mDatabaseManager.getHelper(this);
        mCatagoriesDAO = new CatagoriesDAO(mdbHelper);
        myCart = MoneApp.getMyCart();



        // With categories already stored locally and the catalog flag set, the strip is built from
        // the database; otherwise the presenter fetches the store's categories.
        if (mCatagoriesDAO.getCount() > 0 && MoneApp.isStoredCatalogRecent()) {
            try {
                getAllCatagories(mCatagoriesDAO.getAllCatagories());

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            disableEnableControls(false, viewHolder.hsvFilter);
            mProductListingPresenter.getProductCatagories(AppConfig.STORE_ID);
        }

    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Reads the launch category from the intent (id 0 when missing) and rebuilds the category
     * lists from the database. It ends in initViews, so each call creates a fresh view holder and
     * adapter.
     */
    private void getIntentData(Intent mIntent) {
        msCatagoryName = mIntent.getStringExtra("catagory_name");
        miCatagoryId = mIntent.getIntExtra("catagory_id", 0);
        // Both fields start from the same extra: miCatagoryId stays fixed as the screen's root,
        // while miCurrentCategory moves as the user drills down or goes back.
        miCurrentCategory = mIntent.getIntExtra("catagory_id", 0);


        DatabaseManager<DatabaseHelper> mDatabaseManager = new DatabaseManager<>();
        DatabaseHelper helper = mDatabaseManager.getHelper(this);
        CatagoriesDAO mCatagoriesDAO = new CatagoriesDAO(helper);
        malCatagoryIds = mCatagoriesDAO.getCatIds(miCatagoryId,true);


        // The negative id marks "All"; onCategorySelected and handleBackPress branch on id < 0 to
        // recognise it.
        ProductCatForCategory cat = new ProductCatForCategory();
        cat.setName("All");
        cat.setId(-1);
        // Cleared first so that repeated calls do not stack a second "All" entry and duplicate
        // children.
        malCatagories.clear();
        malCatagories.add(cat);

        malCatagories.addAll(mCatagoriesDAO.getCats(miCatagoryId,true));
        malInitCatagoryIds.clear();
        malInitCatagories.clear();
        malInitCatagories.addAll(malCatagories);
        malInitCatagoryIds.addAll(malCatagoryIds);
        initViews();
    }

    /**
     * Sets the toolbar as the action bar, titled with the category name and with the Up arrow
     * shown.
     */
    private void initViews() {
        viewHolder = new ProductListViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(msCatagoryName);
        viewHolder.errorViewSearch.setOnRetryListener(this);
        setSupportActionBar(viewHolder.toolbar);
    }



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Menu group 0 is disabled while the full-list loader is visible. showProgressbar and
        // hideProgressbar call invalidateOptionsMenu so this runs again.
        if (viewHolder.aplListLoader.getVisibility() == View.VISIBLE) {
            menu.setGroupEnabled(0, false);
        } else
            menu.setGroupEnabled(0, true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        mProductListingPresenter.registerBus();
        for (int i = 0; i < malSearchProduct.size(); i++) {
            if (myCart.isProductExist(malSearchProduct.get(i).getProductId())) {
                malSearchProduct.get(i).setQuantity(myCart.getProductQtyIfExist(malSearchProduct.get(i).getProductId()));

                if (malSearchProduct.get(i).getSKUList() != null && malSearchProduct.get(i).getSKUList().size() > 0) {
                    for (int j = 0; j < malSearchProduct.get(i).getSKUList().size(); j++) {
                        SKUList skuList = malSearchProduct.get(i).getSKUList().get(j);
                        // SKUs of a product that is in the cart take their cart quantity, or 0
                        // when the SKU itself is not in the cart.
                        if (myCart.isSKUExist(skuList.getSKUId())) {

                            malSearchProduct.get(i).getSKUList().get(j).setQuantity(
                                    myCart.getSKUQtyIfExist(skuList.getSKUId())
                            );
                        } else {
                            malSearchProduct.get(i).getSKUList().get(j).setQuantity(0);
                        }
                    }
                }
            } else {
                malSearchProduct.get(i).setQuantity(0);

                if (malSearchProduct.get(i).getSKUList() != null && malSearchProduct.get(i).getSKUList().size() > 0) {
                    for (int j = 0; j < malSearchProduct.get(i).getSKUList().size(); j++) {
                        malSearchProduct.get(i).getSKUList().get(j).setQuantity(0
                        );

                    }
                }
            }
        }
        viewHolder.mProductListAdapter.notifyDataSetChanged();
        // Redraws the menu so the cart badge reflects the current count.
        invalidateOptionsMenu();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_listing, menu);
        menuCart = menu.findItem(R.id.action_cart);
        // Places the cart counter layout inside the cart item's action view to serve as its badge.
        Utility.setBadgeView((FrameLayout) menu.findItem(R.id.action_cart).getActionView(), getLayoutInflater().inflate(R.layout.cart_counter_menuitem_layout, null), this);

        // Catalog-only mode hides the cart entry altogether.
        if(MoneApp.isCatalogOnly()){
            menuCart.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem vMenuItem) {
        switch (vMenuItem.getItemId()) {
            // Up arrow follows the same tree-walking logic as the hardware back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_sort_product:
                ArrayList<String> items = new ArrayList<>();
                items.add(getString(R.string.atoz));
                items.add(getString(R.string.ztoa));
                items.add(getString(R.string.price_low));
                items.add(getString(R.string.price_hight));
                // The presenter's sorting type is one-based while the sheet's index is zero-based:
                // type 3 preselects index 2, the low-to-high price entry.
                mProductListingPresenter.openBottomSheet(items, (mProductListingPresenter.getSortingType() - 1));
                return true;

            case R.id.action_cart:
                // The order list opens only when the cart has items; an empty cart shows a dialog
                // instead. FLAG_ACTIVITY_CLEAR_TOP closes any screens above an order list that is
                // already running.
                if (MoneApp.getCartCount() > 0) {
                    Intent in = new Intent(getViewActivity(), OrderListActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                } else {
                    Utility.showDialogWithHandleButtonClick(getViewActivity(), getString(R.string.app_name_mone),
                            getString(R.string.empty_cart), getString(R.string.btn_ok), 130, new MyOnClick() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }

                return true;

            case R.id.action_search_product:
                Intent intent = new Intent(this, SearchProductActivity.class);
                intent.putExtra("BranchId", miCatagoryId);
                intent.putExtra("StoreName", msCatagoryName);
                // Request code 19 has no case in onActivityResult, so its result goes to the
                // default branch.
                startActivityForResult(intent, 19);
                return true;
        }
        return super.onOptionsItemSelected(vMenuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mProductListingPresenter.unRegisterBus();
    }

    @Override
    public void showError(String error) {
        Utility.showSnackBar(viewHolder.coordinatorLayout, error, 0);
    }

    @Override
    public void showInternetConnectionError() {
        // Code 1 is the no-internet layout, which offers a retry.
        setViewFor(1, 0, "", "");

    }

    @Override
    public void showProgressbar() {
        viewHolder.aplListLoader.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }

    @Override
    public void hideProgressbar() {
        // progressLayout is the load-more indicator the scroll listener shows; both it and the
        // full loader are hidden here.
        viewHolder.progressLayout.hide();
        viewHolder.aplListLoader.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    @Override
    public void loadCatalog(GetProductListingResponse pGetProductListingResponse) {
        mProductListingResponse = pGetProductListingResponse;
        if(mProductListingResponse.getCustomFields()!=null && mProductListingResponse.getCustomFields().size() > 0) {
            // The filter list is taken from the response and saved as JSON under "product_filter"
            // only while it is empty, so later pages never overwrite filters the user has already
            // set.
            if(mProductListingPresenter.malOriginalFilter == null || mProductListingPresenter.malOriginalFilter.size() <= 0) {
                mProductListingPresenter.malOriginalFilter = (ArrayList) mProductListingResponse.getCustomFields();

                SharedPreferences.Editor editor = MoneApp.getSharedPreferenceEditor("store_detail", MODE_PRIVATE);
                Gson gson = MoneApp.getGsonWithoutExpose();
                String json = gson.toJson(mProductListingPresenter.malOriginalFilter);
                editor.putString("product_filter", json).apply();
            }
        }
        Utility.hideKeyboard(this);

        if (malSearchProduct == null)
            malSearchProduct = new ArrayList<>();

        // Page 1 replaces the list and later pages append to it; the presenter resets mPageIndex
        // to 1 for every new category, sort or filter.
        if (mProductListingPresenter.mPageIndex == 1) {
            malSearchProduct.clear();
        }

        if (pGetProductListingResponse.getProducts().size() < mProductListingPresenter.mPageSize) {
            mbNextPageAvailable = false;
        } else {
            mbNextPageAvailable = true;
        }


        malSearchProduct.addAll(pGetProductListingResponse.getProducts());

        // Unlike onResume, this loop never zeroes products missing from the cart; they keep the
        // quantity the server sent.
        for (int i = 0; i < malSearchProduct.size(); i++) {
            if (myCart.isProductExist(malSearchProduct.get(i).getProductId())) {
                malSearchProduct.get(i).setQuantity(myCart.getProductQtyIfExist(malSearchProduct.get(i).getProductId()));

                if (malSearchProduct.get(i).getSKUList() != null && malSearchProduct.get(i).getSKUList().size() > 0) {
                    for (int j = 0; j < malSearchProduct.get(i).getSKUList().size(); j++) {
                        SKUList skuList = malSearchProduct.get(i).getSKUList().get(j);
                        if (myCart.isSKUExist(skuList.getSKUId())) {

                            malSearchProduct.get(i).getSKUList().get(j).setQuantity(
                                    myCart.getSKUQtyIfExist(skuList.getSKUId())
                            );
                        }
                    }
                }

            }
        }

        // An empty result after the merge shows "no product found" through code 18. mIsLoading is
        // left as it is on this path.
        if (malSearchProduct.size() <= 0) {
            setViewFor(18, 0, getString(R.string.no_product_found), "");
        } else {

            viewHolder.coordinatorLayout.setVisibility(View.VISIBLE);
            viewHolder.errorViewSearch.setVisibility(View.GONE);
            viewHolder.rvProductList.setVisibility(View.VISIBLE);
            viewHolder.aplLLProductList.setVisibility(View.VISIBLE);
            viewHolder.mrvSearchProducts.setVisibility(View.VISIBLE);
            // After a filter has been applied (isFilter set by the presenter), the filter button
            // appears. Each filter's values are rebuilt, the list is saved again, and the flag is
            // cleared so this runs once per application.
            if( mProductListingPresenter.malOriginalFilter != null &&  mProductListingPresenter.malOriginalFilter.size() > 0 && mProductListingPresenter.isFilter){
                viewHolder.mFabOrderList.setVisibility(View.VISIBLE);
                for(int i=0;i<mProductListingPresenter.malOriginalFilter.size();i++){
                    mProductListingPresenter.malOriginalFilter.get(i).setValuesList();
                    SharedPreferences.Editor editor = MoneApp.getSharedPreferenceEditor("store_detail", MODE_PRIVATE);
                    Gson gson = MoneApp.getGsonWithoutExpose();
                    String json = gson.toJson(mProductListingPresenter.malOriginalFilter);
                    editor.putString("product_filter", json).apply();
                }
                mProductListingPresenter.isFilter = false;
            }





            viewHolder.mProductListAdapter.notifyDataSetChanged();
            // A fresh first page scrolls back to the top; appended pages keep the current
            // position.
            if (mProductListingPresenter.mPageIndex == 1) {
                viewHolder.mGridLayoutManager.scrollToPosition(0);
            }
            mIsLoading = false;
            disableEnableControls(true, viewHolder.hsvFilter);
        }
    }

    /**
     * Both cases set adapter view type 1. Type 0 gives two columns and type 1 a single column; any
     * other value changes nothing.
     */
    public void setViewType(int pType) {
        switch (pType) {
            case 0:
                viewHolder.mProductListAdapter.setViewType(Integer.parseInt("1"));
                viewHolder.mGridLayoutManager.setSpanCount(2);
                break;
            case 1:
                viewHolder.mProductListAdapter.setViewType(Integer.parseInt("1"));
                viewHolder.mGridLayoutManager.setSpanCount(1);
                break;
        }
    }

    /**
     * Recursively enables or disables every descendant of vg, while vg itself stays as it is. For
     * the strip this reaches the radio buttons nested under the scroll view.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    @Override
    public void getAllCatagories(List<ProductCatForCategory> pAllCatagories) {
        getIntentData(getIntent());
        // Builds one radio button per entry of malCatagories inside hsvFilter, "All"
        // included.
        mProductListingPresenter.createRadioButton(viewHolder.hsvFilter,malCatagories);
        // When the launch category has children, the presenter decides which buttons to
        // show; a leaf category hides the whole strip.
        if (mCatagoriesDAO.getChildrens(miCatagoryId).size() > 0) {
            mProductListingPresenter.hideShowRadio(malCatagories,mCatagoriesDAO.getChildrens(miCatagoryId),false,miCatagoryId);
        } else {
            viewHolder.hsvFilter.setVisibility(View.GONE);
        }
        // The strip stays disabled until the first page arrives, after which loadCatalog
        // or setViewFor code 18 enables it again.
        disableEnableControls(false, viewHolder.hsvFilter);
        viewHolder.mrvSearchProducts.setVisibility(View.GONE);
        mProductListingPresenter.getAllProducts(miCurrentCategory, true);
    }

    @Override
    public void onCategorySelected(int miViewId) {
        mProductListingPresenter.mPageIndex = 1;
        List<ProductCatForCategory> malCatagories = mCatagoriesDAO.getChildrens(this.malCatagories.get(miViewId).getId());
        miSortCategory = this.malCatagories.get(miViewId).getId();

        if (malCatagories.size() > 0) {
            miCurrentCategory = this.malCatagories.get(miViewId).getId();
            getSupportActionBar().setTitle(this.malCatagories.get(miViewId).getName());

            isNoCategory = false;
        } else {
            isNoCategory = true;
        }



        // For "All" (negative id) the strip shows the current category's children. Products then
        // load for the category whose name matches the toolbar title: tapping All under the title
        // "Shoes" loads the category named Shoes.
        if(this.malCatagories.get(miViewId).getId() < 0) {
            mProductListingPresenter.hideShowRadio(this.malCatagories, mCatagoriesDAO.getChildrens(miCurrentCategory), false, this.malCatagories.get(miViewId).getId());
        }else{
            mProductListingPresenter.hideShowRadio(this.malCatagories,malCatagories, true,this.malCatagories.get(miViewId).getId());
        }

        viewHolder.mrvSearchProducts.setVisibility(View.GONE);
        // The strip is locked until the response arrives, which prevents a second tab tap while a
        // request is running.
        disableEnableControls(false, viewHolder.hsvFilter);
        if (this.malCatagories.get(miViewId).getId() < 0) {
            mProductListingPresenter.getAllProducts(mCatagoriesDAO.getIDForProdutList(getSupportActionBar().getTitle().toString()).getId(), false);
        } else {
            mProductListingPresenter.getAllProducts(this.malCatagories.get(miViewId).getId(), false);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Walks one level up the category tree. With no record from getParentId, a negative id, or the
     * launch category reached, the screen closes. Otherwise the strip and title move to that
     * record's level and its products load by title.
     */
    public void handleBackPress() {
        try {
            Pair<Integer, ProductCatForCategory> prod = getProduct(miCurrentCategory);
            if (prod == null || prod.first < 0) {
                super.onBackPressed();
                return;
            }
            int catId = prod.second.getId();
            if (catId == miCatagoryId)
                super.onBackPressed();
            else {
                List<ProductCatForCategory> malCatagories = mCatagoriesDAO.getChildrens(prod.second.getProductCategoryId());

                ProductCatForCategory mSubCatagoryName;

                // Takes the first child before checking the size. With no children, get(0) throws,
                // the catch below logs it, and back press leaves the screen as it was.
                mSubCatagoryName = mCatagoriesDAO.getParentId(malCatagories.get(0).getProductCategoryId());

                if (malCatagories.size() > 0) {
                    miCurrentCategory = prod.second.getProductCategoryId();
                    if(prod.second.getProductCategoryId() < 0) {
                        mProductListingPresenter.hideShowRadio(this.malCatagories, mCatagoriesDAO.getChildrens(miCatagoryId), true, prod.second.getProductCategoryId());
                    }else{
                        mProductListingPresenter.hideShowRadio(this.malCatagories, malCatagories, true, prod.second.getProductCategoryId());
                    }
                }

                viewHolder.mrvSearchProducts.setVisibility(View.GONE);
                // The new title also drives the product request below, which looks up the category
                // id by this name.
                getSupportActionBar().setTitle(mSubCatagoryName.getName());

                mProductListingPresenter.getAllProducts(mCatagoriesDAO.getIDForProdutList(getSupportActionBar().getTitle().toString()).getId(), false);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs the id of the record getParentId returns for catId with the record itself. It returns
     * null when there is no record or the lookup throws UnsupportedEncodingException.
     */
    public Pair<Integer, ProductCatForCategory> getProduct(int catId) {
        try {
            ProductCatForCategory product = mCatagoriesDAO.getParentId(catId);
            if (product != null)
                return new Pair<>(product.getId(), product);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void sortProductOrder(int miViewId) {
        mProductListingPresenter.dismissDialog();
        mProductListingPresenter.mPageIndex = 1;
        mProductListingPresenter.setSortingType(miViewId);
        viewHolder.mrvSearchProducts.setVisibility(View.GONE);
        if (isNoCategory)
            mProductListingPresenter.getAllProducts(miSortCategory, false);
        else
            mProductListingPresenter.getAllProducts(miCurrentCategory, false);
    }

    @Override
    public void onAddRemoveToWishlist(AddRemoveWishlistResponse pAddRemoveWishlistResponse) {
        hideProgressbar();
        hideDefaultProgressbar();
        malSearchProduct.get(currentWIshlistPostion).getSKUList().get(malSearchProduct.get(currentWIshlistPostion).getSelectedSku()).setWishlistProduct(pAddRemoveWishlistResponse.isAdded());
        viewHolder.mProductListAdapter.notifyItemChanged(currentWIshlistPostion);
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
    public void setViewFor(int viewCode, int httpCode, String errorMessage, String mJobId) {
        switch (viewCode) {
            // no internet connection
            case 1:
                viewHolder.errorViewSearch.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .image(R.drawable.ic_no_internet)
                        .retryVisible(true)
                        .build());
                viewHolder.errorViewSearch.setVisibility(View.VISIBLE);
                viewHolder.mrvSearchProducts.setVisibility(View.GONE);

                break;
            case 2:
                viewHolder.errorViewSearch.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), httpCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.errorViewSearch.setVisibility(View.VISIBLE);
                viewHolder.mrvSearchProducts.setVisibility(View.GONE);
                break;
            case 3:
                // An empty server message falls back to the generic server error text.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.msg_server_error_message1);
                }
                viewHolder.errorViewSearch.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(errorMessage)
                        .retryText(getString(R.string.btn_retry))
                        .image(R.drawable.ic_something_wrong)
                        .retryVisible(true)
                        .build());
                viewHolder.errorViewSearch.setVisibility(View.VISIBLE);
                viewHolder.mrvSearchProducts.setVisibility(View.GONE);
                break;
            // The subtitle here is mJobId rather than errorMessage, and the retry button is
            // hidden.
            case 20:

                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.msg_server_error_message1);
                }
                viewHolder.errorViewSearch.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_title_oops))
                        .subtitle(mJobId)
                        .retryText(getString(R.string.add_new_store))
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.errorViewSearch.setVisibility(View.VISIBLE);
                viewHolder.mrvSearchProducts.setVisibility(View.GONE);
                break;

            // no products found
            case 18:
                // The strip is enabled again so the user can pick another category from the empty
                // state.
                disableEnableControls(true, viewHolder.hsvFilter);
                viewHolder.errorViewSearch.setConfig(ErrorView.Config.create()
                        .title(getString(R.string.msg_oops_title))
                        .subtitle(errorMessage)
                        .image(R.drawable.ic_something_wrong)
                        .retryVisible(false)
                        .build());
                viewHolder.errorViewSearch.setVisibility(View.VISIBLE);
                viewHolder.mrvSearchProducts.setVisibility(View.GONE);
                break;
        }
        // Recorded even for codes the switch ignores; onRetry then does nothing for them.
        miCurrentView = viewCode;
    }

    @Override
    public void onRetry() {
        viewHolder.errorViewSearch.setVisibility(View.GONE);
        switch (miCurrentView) {
            case 2:
                viewHolder.mrvSearchProducts.setVisibility(View.GONE);
                mProductListingPresenter.getAllProducts(miCurrentCategory, true);

                break;
            case 3:
                viewHolder.mrvSearchProducts.setVisibility(View.GONE);
                mProductListingPresenter.getAllProducts(miCurrentCategory, true);
                break;
            case 1:
                viewHolder.mrvSearchProducts.setVisibility(View.GONE);
                mProductListingPresenter.getAllProducts(miCurrentCategory, true);
                break;
            default:
                break;
        }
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
        super.onDestroy();
    }

    /**
     * Inner, non-static holder, so its views and scroll listener can use the activity's fields,
     * its presenter and its list directly.
     */
    class ProductListViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.collapsing_toolbar)
        CollapsingToolbarLayout collapsingToolbar;
        @BindView(R.id.appBar)
        AppBarLayout appBar;
        @BindView(R.id.rvSearchProducts)
        RecyclerView mrvSearchProducts;
        public ProductListingAdapter mProductListAdapter;
        @BindView(R.id.rvProductList)
        LinearLayout rvProductList;
        @BindView(R.id.errorViewSearch)
        ErrorView errorViewSearch;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayout;
        @BindView(R.id.progressLayout)
        AVLoadingIndicatorView progressLayout;
        @BindView(R.id.hsvFilter)
        HorizontalScrollView hsvFilter;

        /**
         * Number of items left before the end at which the next page is requested.
         */
        private int visibleThreshold = 2;

        @BindView(R.id.aplListLoader)
        ProgressBar aplListLoader;
        @BindView(R.id.aplLLProductList)
        LinearLayout aplLLProductList;
        private final GridLayoutManager mGridLayoutManager;
        private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;
        @BindView(R.id.fabOrderList)
        FloatingActionButton mFabOrderList;

        ProductListViewHolder(Activity vActivity) {
            // Must come first: every bound field used below is null until this fills it from the
            // activity's views.
            ButterKnife.bind(this, vActivity);
            progressLayout.setIndicator("BallTrianglePathIndicator");
            mrvSearchProducts.setVisibility(View.GONE);
            errorViewSearch.setOnRetryListener(ProductListingActivity.this);
            // The adapter receives malSearchProduct itself, not a copy, which is why the activity
            // notifies it after changing that list.
            mProductListAdapter = new ProductListingAdapter(ProductListingActivity.this.malSearchProduct, getViewActivity(), (OnProductListItemClickListener) ProductListingActivity.this);
            // Clicks on the filter button go to the activity's onClick.
            mFabOrderList.setOnClickListener(ProductListingActivity.this);
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 2);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // The branch below depends on what getMiViewType reports after this call: 0 gives two
            // columns plus spacing around each item, 1 a single column.
            mProductListAdapter.setViewType(Integer.parseInt("1"));

            if (mProductListAdapter.getMiViewType() == 0) {
                mGridLayoutManager.setSpanCount(2);

                ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ProductListingActivity.this, R.dimen.padding_control_half);
                mrvSearchProducts.addItemDecoration(itemDecoration);

            } else if (mProductListAdapter.getMiViewType() == 1) {
                mGridLayoutManager.setSpanCount(1);
            }
            this.mrvSearchProducts.setLayoutManager(this.mGridLayoutManager);
            this.mrvSearchProducts.setAdapter(this.mProductListAdapter);

            mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    AppLog.e("state", "" + newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int iVisibleItemCount = recyclerView.getChildCount();
                    int totalItemCount = mGridLayoutManager.getItemCount();
                    int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                    // load the next page when close to the end of the list
                    if (!mIsLoading && firstVisibleItem > 0) {
                        if (totalItemCount - iVisibleItemCount <= (firstVisibleItem + visibleThreshold)) {
                            if (mbNextPageAvailable) {
                                progressLayout.show();
                                mIsLoading = true;
                                // The page index goes up before the request, so loadCatalog
                                // appends the result rather than replacing the list.
                                mProductListingPresenter.mPageIndex++;

                                // Both branches make the same call with the presenter's
                                // miLoadmorePosition, whatever the category.
                                if (miCurrentCategory == 0) {
                                    mProductListingPresenter.getAllProducts(mProductListingPresenter.miLoadmorePosition, false);
                                } else {
                                    mProductListingPresenter.getAllProducts(mProductListingPresenter.miLoadmorePosition, false);
                                }

                            }
                        }
                    }
                }
            };
            mrvSearchProducts.addOnScrollListener(mRecyclerViewOnScrollListener);
        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    public ProductListingView getProductListingView() {
        return mProductListingPresenter.getmProductListingView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fabOrderList:
                if (mProductListingPresenter.malOriginalFilter != null && mProductListingPresenter.malOriginalFilter.size() > 0) {
                        Gson gson = ModelApp.getGsonWithExpose();
                        String json = gson.toJson(mProductListingPresenter.malOriginalFilter);
                        Intent intent = new Intent(this, ProductFilterActivity.class);
                        intent.putExtra("product_filter_list",json);
                        startActivityForResult(intent, 22);

                }

                break;

        }
    }

    @Override
    public void checkOrderType(int pOrderType) {
        showError(getString(R.string.error_msg_inquiry_order_merge));
    }

    @Override
    public void addToWishList(int SKUId, int wishlistPostion) {
        currentWIshlistPostion = wishlistPostion;
        if (mProductListingPresenter.customerId == 0) {
            wishedSKUid = SKUId;
            MoneApp.setPreviousActivity(this);
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            startActivityForResult(intent,20);
        } else {
            mProductListingPresenter.addRemoveWishlist(SKUId, true);
        }
    }

    @Override
    public void removeFromWishList(int SKUId, int wishlistPostion) {
        currentWIshlistPostion = wishlistPostion;
        if (mProductListingPresenter.customerId == 0) {
            wishedSKUid = SKUId;
            MoneApp.setPreviousActivity(this);
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            startActivityForResult(intent,21);
        } else {
            mProductListingPresenter.addRemoveWishlist(SKUId, false);
        }
    }

    @Override
    public void showErrorDialog(int count, String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 20:
                if (resultCode == RESULT_OK) {
                    mProductListingPresenter = new ProductListingPresenter(this);
                    mProductListingPresenter.addRemoveWishlist(wishedSKUid, true);
                } else {
                    viewHolder.mProductListAdapter.notifyItemChanged(currentWIshlistPostion);
                }
                break;

            case 21:
                if (resultCode == RESULT_OK) {
                    mProductListingPresenter = new ProductListingPresenter(this);
                    mProductListingPresenter.addRemoveWishlist(wishedSKUid, false);
                } else {
                    viewHolder.mProductListAdapter.notifyItemChanged(currentWIshlistPostion);
                }
                break;
            case 22:
                if (resultCode == RESULT_OK) {
                    // A missing extra counts as type 2. Type 1 reloads page 1 with the filters
                    // kept; type 2 empties the filter list and reloads with the flag set to true.
                    switch (data.getIntExtra("product_filter_type",2)){

                        case 1:
                            mProductListingPresenter.mPageIndex = 1;

                            mProductListingPresenter.getAllProducts(mProductListingPresenter.miLoadmorePosition, false);
                            break;
                        case 2:

                            mProductListingPresenter.malOriginalFilter.clear();

                            mProductListingPresenter.mPageIndex = 1;

                            mProductListingPresenter.getAllProducts(mProductListingPresenter.miLoadmorePosition, true);
                            break;
                    }
                    // Saved after either type, so type 2 stores an empty JSON list under
                    // "product_filter".
                    SharedPreferences.Editor editor = MoneApp.getSharedPreferenceEditor("store_detail", MODE_PRIVATE);
                    Gson gson = MoneApp.getGsonWithoutExpose();
                    String json = gson.toJson(mProductListingPresenter.malOriginalFilter);
                    editor.putString("product_filter", json).apply();

                }
                break;
            // barcode scanner result
            case 49374:
                // IntentIntegrator turns the result into scan contents; a cancelled scan or a null
                // payload is ignored.
                if (resultCode == Activity.RESULT_OK && data !=null) {
                    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (scanResult != null && scanResult.getContents() != null) {
                        showQrCodeInfo(scanResult.getContents());
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {

        Product mSelectedProduct = malSearchProduct.get(position);
        viewHolder.progressLayout.hide();

        if (mSelectedProduct.isHaveSKU()) {
            Intent intent = new Intent(getViewActivity(), ProductSKUActivity.class);
            intent.putExtra("StoreId", mProductListingPresenter.getStoreID());
            intent.putExtra("BranchId", mProductListingPresenter.getBranchID());
            intent.putExtra("productId", mSelectedProduct.getProductId());
            intent.putExtra("productName", mSelectedProduct.getProductName());
            intent.putExtra("is_inquiry", mSelectedProduct.getPurchaseAction());
            intent.putExtra("add_more", 2);

            startActivity(intent);
        } else {
            Intent intent = new Intent(getViewActivity(), ProductAttributeActivity.class);

            intent.putExtra("StoreId", mProductListingPresenter.getStoreID());
            intent.putExtra("BranchId", mProductListingPresenter.getBranchID());
            intent.putExtra("productId", mSelectedProduct.getProductId());
            intent.putExtra("add_more", 2);

            startActivity(intent);
        }
    }

    @Override
    public void onBuyNow(int position) {

    }

    @Override
    public void onAddtoCart(int position, float price, float discount) {
        int miSKUId, miSKUPosition;
        Product mProduct = malSearchProduct.get(position);
        miSKUPosition = mProduct.getSelectedSku();
        miSKUId = mProduct.getSKUList().get(miSKUPosition).getSKUId();

        // A negative index means the selected SKU is not in the cart yet.
        int mIndex = myCart.getIndexOfProductSKU(miSKUId);

        try {

            if (mIndex < 0) {
                createMyCart(mProduct.getPurchaseAction(), mProduct,1,false);

            } else {
                SelectedProductInfo mProductInfo = myCart.getSKUFromCart(miSKUId);


                mProductInfo.setStock(mProduct.getSKUList().get(mProduct.getSelectedSku()).getStock());
                mProductInfo.setAllowOutOfStock(mProduct.getSKUList().get(mProduct.getSelectedSku()).isAllowOutOfStock());

                myCart.addToCart(mProductInfo, mProduct.getPurchaseAction(), true, mIndex,true);
            }
            MoneApp.setCartDate();
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);
            invalidateOptionsMenu();
        } catch (Exception e) {
            int iSKUIndex = myCart.getIndexOfProductSKU(miSKUId);
            if (iSKUIndex >= 0) {
                myCart.removeFromCart(iSKUIndex);
            }
            showError(getString(R.string.msg_server_error_message1));
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onQuantityChanged(int position, int quantity) {
        int miSKUId, miSKUPosition;
        Product mProduct = malSearchProduct.get(position);
        miSKUPosition = mProduct.getSelectedSku();
        miSKUId = mProduct.getSKUList().get(miSKUPosition).getSKUId();

        SelectedProductInfo mProductInfo = myCart.getSKUFromCart(miSKUId);

        if (mProductInfo != null) {
            mProductInfo.setQuantity(mProduct.getSKUList().get(miSKUPosition).getQuantity());
            MoneApp.setCartDate();
            if (mProduct.getSKUList().get(miSKUPosition).getQuantity() <= 0) {
                myCart.removeFromCart(myCart.getIndexOfProductSKU(miSKUId));

            } else {
                myCart.addToCart(mProductInfo, mProduct.getPurchaseAction(), true, myCart.getIndexOfProductSKU(miSKUId), true);
            }
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onChangeSKU(int pId) {
        Product mProduct = malSearchProduct.get(pId);
        fragment1 = new SkuListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("position", pId);
        mBundle.putString("product",ModelApp.getGsonWithExpose().toJson(mProduct));
        fragment1.setArguments(mBundle);
        fragment1.show(getSupportFragmentManager(), "");

    }

    @Override
    public void afterSkuChanged(int SKUId, int position) {
        malSearchProduct.get(position).setSelectedSku(SKUId);
        mProductListingPresenter.dismissSKUDialog();
        fragment1.dismiss();
        viewHolder.mProductListAdapter.notifyItemChanged(position);
    }

    /**
     * Builds a cart entry from the selected SKU, priced at the discounted price when a discount
     * applies and pictured with that SKU's first image. A rejected add shows the merge error; an
     * accepted one saves the cart and the product's currency.
     */
    private void createMyCart(int pCartTypeDescription, Product myProduct,int pNotifyPosition,boolean is_from_Scan) {


        SelectedProductInfo mProductInfo = new SelectedProductInfo(myProduct.getCurrency(), myProduct.getSKUList().get(myProduct.getSelectedSku()).isDiscountApplied() ? myProduct.getSKUList().get(myProduct.getSelectedSku()).getDiscountedPrice() : myProduct.getSKUList().get(myProduct.getSelectedSku()).getPrice(), myProduct.getProductId(), myProduct.getProductName(), pNotifyPosition, myProduct.getSKUList().get(myProduct.getSelectedSku()).getImage().get(0));
        mProductInfo.setQuantity(myProduct.getQuantity());
        mProductInfo.setHaveSKU(myProduct.isHaveSKU());
        mProductInfo.setSKUName(myProduct.getSKUList().get(myProduct.getSelectedSku()).getSKUName());
        mProductInfo.setSKUId(myProduct.getSKUList().get(myProduct.getSelectedSku()).getSKUId());
        mProductInfo.setStock(myProduct.getSKUList().get(myProduct.getSelectedSku()).getStock());
        mProductInfo.setAllowOutOfStock(myProduct.getSKUList().get(myProduct.getSelectedSku()).isAllowOutOfStock());
        mProductInfo.setTax(myProduct.getTax());

        // The pair's first value tells whether the cart accepted the item; the row index passed in
        // is 0.
        Pair<Boolean, ?> bResult = myCart.addToCart(mProductInfo, pCartTypeDescription, is_from_Scan, 0,true);

        if (bResult.first) {
            MoneApp.setCartDate();
            myCart.saveCartToSharedPreference();
            MoneApp.getSharedPreferenceEditor("user_info", MODE_PRIVATE).putString("currency", myProduct.getCurrency()).apply();

            MoneApp.setCart(myCart);
        } else {
            showError(getString(R.string.error_msg_inquiry_order_merge));


        }

        invalidateOptionsMenu();
    }


    @Override
    public void changeListItemView() {

    }

    @Override
    public void redirectToBranchList(String pBranchId,int pProductId,String pStoreName,int pPosition){
        SharedPreferences sharedPreferences = MoneApp.getSharedPreference("user_info", MODE_PRIVATE);
        int listBranchId = sharedPreferences.getInt("branch_Id", 0);

        if(listBranchId == 0){
            Intent intent = new Intent(this,BranchListActivity.class);
            intent.putExtra("productId",pProductId);
            intent.putExtra("Is_From_Attribute",false);
            intent.putExtra("StoreId", Integer.parseInt(pBranchId));
            intent.putExtra("add_more", 1);
            intent.putExtra("OpenProductInfo",true);
            intent.putExtra("isQRCodeScanned", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this,ProductAttributeActivity.class);
            intent.putExtra("productId",pProductId);
            intent.putExtra("Is_From_Attribute", false);
            intent.putExtra("StoreId", Integer.parseInt(pBranchId));
            intent.putExtra("add_more", 1);
            intent.putExtra("isQRCodeScanned", true);
            intent.putExtra("BranchId", listBranchId);
            startActivity(intent);

        }


    }

  /**
   * Adds the same padding on all four sides of every item. Neighbouring items are therefore 2 x
   * offset apart: an offset of 8 px gives 16 px between items and 8 px at the edges.
   */
  public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

      private int mItemOffset;

      public ItemOffsetDecoration(int itemOffset) {
          mItemOffset = itemOffset;
          AppLog.e("mItemOffset",""+mItemOffset);
      }

      /**
       * Converts the dimension resource to whole pixels for the int constructor.
       */
      public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
          this(context.getResources().getDimensionPixelSize(itemOffsetId));
          AppLog.e("mItemOffset",""+mItemOffset);
      }

      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
          super.getItemOffsets(outRect, view, parent, state);
          AppLog.e("mItemOffset",""+mItemOffset);
          outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
      }
  }



    /**
     * Listener with empty callbacks, meant to be passed to Animations.fromAtoB.
     */
    Animation.AnimationListener animL = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }
    };

    /**
     * Builds a translation in absolute pixels from (xFrom, yFrom) to (xTo, yTo) over duration
     * milliseconds. The interpolator with tension 1.0 pulls back slightly before moving and passes
     * the target before settling.
     */
    public class Animations {
        public Animation fromAtoB(float xFrom, float yFrom, float xTo, float yTo, Animation.AnimationListener l, int duration) {
            // TranslateAnimation takes the X pair before the Y pair, which is why the arguments
            // are ordered differently from this method's signature.
            Animation anim = new TranslateAnimation(
                    Animation.ABSOLUTE, xFrom,
                    Animation.ABSOLUTE, xTo,
                    Animation.ABSOLUTE, yFrom,
                    Animation.ABSOLUTE, yTo);
            anim.setDuration(duration);
            anim.setInterpolator(new AnticipateOvershootInterpolator(1.0f)); // overshoot
            if (l != null) {
                anim.setAnimationListener(l);
            }
            return anim;
        }
    }
}
