/*
 * Shows one catalog's products for a store branch in a RecyclerView that switches between a
 * one-column list and a two-column grid, and pages in more products as the user scrolls. Arguments
 * read in onActivityCreated configure a BranchCatalogPresenter, and this fragment acts as its
 * BranchCatalogView. Results come back through loadCatalog, and failures through setViewFor, which
 * shows an ErrorView whose retry repeats the request. Loading starts in onStartFragment, which
 * also registers the presenter's bus, and onStopFragment unregisters it. Tapping a product opens
 * ProductAttributeActivity, while favourites, sharing, logout and view switching are passed on to
 * the hosting BranchCatalogsActivity.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.model.entities.Product;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.BranchCatalogPresenter;
import com.elrotra.mone.mvp.views.BranchCatalogView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.adapters.CatalogProductAdapter;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;

import java.util.ArrayList;

/**
 * Most BranchCatalogView callbacks are left empty here; only those for errors, progress, page
 * data, view switching and the few forwarded to BranchCatalogsActivity do anything.
 */
public class CatalogProductListFragment extends Fragment implements View.OnClickListener, BranchCatalogView, OnRecyclerItemClickListener, ErrorView.RetryListener {

    /**
     * Created in onCreate, so it already exists when onActivityCreated configures it.
     */
    private BranchCatalogPresenter branchCatalogPresenter;
    private int miBranchId;
    private int miStoreId;
    private CatalogProductViewHolder catalogProductViewHolder;
    private String msStoreName;
    private Toolbar mToolbar;
    /**
     * Passed to CatalogProductAdapter when the view is built; loadCatalog changes it in place and
     * then notifies the adapter, and onItemClick indexes into it by adapter position.
     */
    private ArrayList<Product> malProduct = new ArrayList<>();
    /**
     * 1 means one column per row and 0 means a two-column grid. The view holder resets it to 1
     * when the view is built, and onActivityCreated, which runs afterwards, overwrites it with the
     * ViewType argument. The span only follows it once onStartFragment or changeListItemView runs.
     */
    private int miViewType = 1;//default is list view
    /**
     * Last error state passed to setViewFor (1 no internet, 2 HTTP code, 3 server message);
     * onRetry reads it.
     */
    private int miCurrentView;
    private TextView tvCartCount;
    private int miPostion;
    private int miCatalogId;
    /**
     * Set by the scroll listener when it asks for a page and cleared by loadCatalog, so scrolling
     * does not start a second page request while one is pending.
     */
    private boolean mIsLoading;
    /**
     * Copied from each response; the scroll listener fetches more only while it is true.
     */
    private boolean mbNextPageAvailable;
    /**
     * Catalog index given by onStartFragment and stored as the last visited catalog when a product
     * is opened.
     */
    private int miCurrentCatalog;

    public static CatalogProductListFragment newInstance() {
        return new CatalogProductListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every key has a default, so missing keys give list view, ids of 0 and an empty title.
        miViewType = getArguments().getInt("ViewType", 1);
        miPostion = getArguments().getInt("POSITION", 0);
        miBranchId = getArguments().getInt("BranchId", 0);
        miStoreId = getArguments().getInt("StoreId", 0);
        msStoreName = getArguments().getString("StoreName", "");
        branchCatalogPresenter.setBranchId(miBranchId);
        branchCatalogPresenter.setStoreId(miStoreId);
        mToolbar.setTitle(msStoreName);
        miCatalogId = getArguments().getInt("CatalogId", 0);
        // Unless NeedCatalogList is passed explicitly, the catalog list is requested only when no
        // CatalogId was given: CatalogId 0 gives true and CatalogId 7 gives false.
        branchCatalogPresenter.setNeedCatalogList(getArguments().getBoolean("NeedCatalogList", miCatalogId == 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        branchCatalogPresenter = new BranchCatalogPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.item_catalog, null, false);

        catalogProductViewHolder = new CatalogProductViewHolder(rootView);
        // Retry taps come back to onRetry.
        catalogProductViewHolder.mErrorView.setOnRetryListener(this);
        // The toolbar belongs to the host activity's layout, so it is looked up there. Its title
        // stays empty until onActivityCreated sets the store name.
        mToolbar = (Toolbar) getViewActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return rootView;
    }

    @Override
    public void redirectToLoginScreen() {

    }

    @Override
    public void showError(String message) {
        // The snackbar is anchored to the product list.
        Utility.showSnackBar(catalogProductViewHolder.mrvProductList, message, 0);
    }

    @Override
    public void showUserDetail(int GroupCode, String Fname, String Lname, String CompanyName) {

    }

    @Override
    public void redirectToContactList() {

    }

    @Override
    public void redirectToStatastics() {

    }

    @Override
    public void redirectToCustomerList() {

    }

    @Override
    public void redirectToChat() {

    }

    @Override
    public void redirectToDashboard() {

    }

    @Override
    public void redirectToChatUserlist() {

    }

    @Override
    public void redirectToCatalogScreen() {

    }

    @Override
    public void redirectToInitCatalogScreen() {

    }

    @Override
    public void redirectToInitCatalog(String StoreName) {

    }

    @Override
    public void redirectToCatagories() {

    }

    @Override
    public void redirectToBannerHome() {

    }

    @Override
    public void redirectToLogin() {

    }

    @Override
    public void showErrorDialog(int http_code, String error_message) {

    }

    @Override
    public void playServiceNotAvailable(int requestCode) {

    }

    @Override
    public void unableToConnectPlayService() {

    }

    @Override
    public void onAppConfig(Intent intent) {

    }

    @Override
    public void redirectToWishlist() {

    }

    @Override
    public void redirectToShoppinglist() {

    }

    @Override
    public void openHelp() {

    }

    @Override
    public void openFeedback() {

    }

    @Override
    public void openFAQ() {

    }

    @Override
    public void openRateAndReview() {

    }

    @Override
    public void openTermsAndCondition() {

    }

    @Override
    public void openPrivacyPolicy() {

    }

    @Override
    public void openOrderInbox() {

    }

    @Override
    public void createMyStore() {

    }

    @Override
    public void openMyAddress() {

    }

    /**
     * The favourite, share and logout callbacks need the host to be a BranchCatalogsActivity; any
     * other host fails the cast.
     */
    @Override
    public void addBranchAsFav() {
        ((BranchCatalogsActivity) getViewActivity()).addBranchAsFav();
    }

    @Override
    public void removeBranchAsFav() {
        ((BranchCatalogsActivity) getViewActivity()).removeBranchAsFav();
    }

    @Override
    public void shareCatalog(String shareMessage) {
        ((BranchCatalogsActivity) getViewActivity()).shareCatalog(shareMessage);
    }

    @Override
    public void shareApp() {

    }

    @Override
    public void openUserProfile() {

    }

    @Override
    public void openMyOrders() {

    }

    @Override
    public void refreshDrawerList(int storeCount) {

    }

    @Override
    public void selectLocality(boolean offersEdited) {

    }

    @Override
    public void openChangePassword() {

    }

    @Override
    public void shareMYStore() {

    }

    @Override
    public void openAboutM1Order() {

    }

    @Override
    public void shareMyStore(String shareMessage) {

    }

    @Override
    public void openMyFavourites() {

    }

    @Override
    public void closeDrawer() {

    }

    @Override
    public void changeListItemView() {

        // Read before the span changes so the same item is scrolled back into view after the
        // switch, e.g. if item 9 is first in the grid, the list starts at item 9.
        int iFirstVisibleIndex = catalogProductViewHolder.mGridLayoutManager.findFirstVisibleItemPosition();

        // Toggles 1 to 0 for two columns; any other value becomes 1 for one column.
        if (miViewType == 1) {
            miViewType = 0;
            catalogProductViewHolder.mGridLayoutManager.setSpanCount(2);
        } else {
            miViewType = 1;
            catalogProductViewHolder.mGridLayoutManager.setSpanCount(1);
        }
        catalogProductViewHolder.mGridLayoutManager.scrollToPosition(iFirstVisibleIndex);
        catalogProductViewHolder.catalogProductAdapter.setViewType(miViewType);
        // Full refresh so every row is rebound with the new view type.
        catalogProductViewHolder.catalogProductAdapter.notifyDataSetChanged();

        // The options menu is rebuilt, and the host is told about the change as well.
        getViewActivity().invalidateOptionsMenu();
        ((BranchCatalogsActivity) getViewActivity()).changeListItemView();
    }

    @Override
    public void openMarketPlace() {
        AppLog.e("branch catalog", "branch catalog activity");
    }

    @Override
    public void redirectToBranchList(String Name, int Type, String StoreName, int StoreId) {

    }

    @Override
    public void showInternetConnectionError() {
        // No internet maps to error state 1, with no HTTP code or message.
        setViewFor(1, 0, "", "");
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(getViewActivity(), "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void logout() {
        ((BranchCatalogsActivity) getViewActivity()).logout();
    }

    @Override
    public void loadCatalog(GetCatalogProductsResponse getCatalogProductsResponse) {
        // Page 1 replaces the list and later pages append: after pages 1 and 2 of 20 items each,
        // the list holds 40. Reloading page 1 does not duplicate items.
        if (branchCatalogPresenter.mPageIndex == 1) {
            malProduct.clear();
        }
        malProduct.addAll(getCatalogProductsResponse.getProducts());
        catalogProductViewHolder.catalogProductAdapter.notifyDataSetChanged();
        mbNextPageAvailable = getCatalogProductsResponse.isNextPageAvailable();
        // Clearing the flag lets the scroll listener request the next page again.
        mIsLoading = false;
        hideProgressbar();
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setViewFor(int state, int http_code, String error_message, String error_extra) {

        // An unknown state changes nothing on screen but is still recorded in miCurrentView.
        switch (state) {
            case 1:
                catalogProductViewHolder.mErrorView.setConfig(
                        ErrorView.Config.create()
                                .subtitle(getString(R.string.msg_no_internet_message))
                                .retryText(getString(R.string.btn_retry))
                                .retryVisible(true)
                                .build());
                catalogProductViewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;

            case 2:
                catalogProductViewHolder.mErrorView.setConfig(ErrorView.Config.create().title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), http_code))
                        .retryText(getString(R.string.btn_retry)).retryVisible(true).build());
                catalogProductViewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            case 3:
                // An empty or null server message falls back to a generic one.
                if (TextUtils.isEmpty(error_message)) {
                    error_message = getString(R.string.msg_server_error_message1);
                }
                catalogProductViewHolder.mErrorView.setConfig(ErrorView.Config.create().title(getResources().getString(R.string.msg_http_title))
                        .subtitle(error_message)
                        .retryText(getString(R.string.btn_retry)).retryVisible(true).build());
                catalogProductViewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;

        }
        miCurrentView = state;

    }

    @Override
    public void onRetry() {
        // Every recorded error state repeats the same catalog request; for any other state, the
        // error view is only hidden.
        catalogProductViewHolder.mErrorView.setVisibility(View.GONE);
        switch (miCurrentView) {
            case 1:
                branchCatalogPresenter.getCatalogProducts(miCatalogId);
                break;
            case 2:
                branchCatalogPresenter.getCatalogProducts(miCatalogId);
                break;
            case 3:
                branchCatalogPresenter.getCatalogProducts(miCatalogId);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * May run before the view exists, so the view type and span are applied only when the holder
     * is built, while the products are requested either way. View type 1 gives one column and
     * anything else gives two.
     */
    public void onStartFragment(int miViewType, int miCurrentCatalog) {
        this.miCurrentCatalog = miCurrentCatalog;
        if (catalogProductViewHolder != null) {
            catalogProductViewHolder.catalogProductAdapter.setViewType(miViewType);
            this.miViewType = miViewType;
            if (miViewType == 1) {
                catalogProductViewHolder.mGridLayoutManager.setSpanCount(1);
            } else {
                catalogProductViewHolder.mGridLayoutManager.setSpanCount(2);
            }

        }
        if (branchCatalogPresenter != null) {
            // Registers the bus before fetching; onStopFragment unregisters it, so calls to the
            // two should be paired.
            branchCatalogPresenter.registerBus();
            branchCatalogPresenter.mPageIndex = 1;
            branchCatalogPresenter.getCatalogProducts(miCatalogId);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onStopFragment() {
        if (branchCatalogPresenter != null) {
            branchCatalogPresenter.unRegisterBus();
        }
    }

    @Override
    public void onItemClick(int iPosition) {

        MoneApp.setLastVisitedCatalog(miCurrentCatalog);
        // The position comes from the adapter and indexes malProduct directly, so the adapter has
        // to show the list in the same order.
        Product product = malProduct.get(iPosition);
        Intent intent = new Intent(getViewActivity(), ProductAttributeActivity.class);
        intent.putExtra("StoreName", msStoreName);
        intent.putExtra("StoreId", miStoreId);
        intent.putExtra("BranchId", miBranchId);
        intent.putExtra("productId", product.getProductId());
        intent.putExtra("add_more", 2);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the host's options menu each time this fragment resumes.
        getActivity().invalidateOptionsMenu();
    }


    /**
     * Holds the bound views, the grid manager and the adapter, and installs the paging scroll
     * listener; a new one is built on each onCreateView.
     */
    class CatalogProductViewHolder {
        private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;
        @BindView(R.id.rvCatalogList)
        RecyclerView mrvProductList;
        @BindView(R.id.evCatalog)
        ErrorView mErrorView;
        GridLayoutManager mGridLayoutManager;
        CatalogProductAdapter catalogProductAdapter;
        /**
         * How many rows short of the end of the loaded items the next page is requested.
         */
        private int visibleThreshold = 2;

        public CatalogProductViewHolder(View view) {
            ButterKnife.bind(this, view);
            mrvProductList.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));

            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);

            // The adapter receives the fragment's product list and the fragment itself.
            catalogProductAdapter = new CatalogProductAdapter(malProduct, getActivity(), CatalogProductListFragment.this);
            mrvProductList.setAdapter(catalogProductAdapter);

            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mGridLayoutManager.setSpanCount(1);
            miViewType = 1;
            mrvProductList.setLayoutManager(mGridLayoutManager);
            catalogProductAdapter.setViewType(miViewType);
            mrvProductList.setAdapter(catalogProductAdapter);
            mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int visibleItemCount = recyclerView.getChildCount();
                    int totalItemCount = mGridLayoutManager.getItemCount();
                    int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                    // No paging while a request is pending or while the first row is still at the
                    // top.
                    if (!mIsLoading && firstVisibleItem > 0) {
                        // Example: with 20 items loaded, 6 on screen and item 12 first visible, 20
                        // - 6 = 14 is at most 12 + 2 = 14, so the next page is requested. With
                        // item 11 first visible, it is not.
                        if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                                && mbNextPageAvailable) {

                            mIsLoading = true;
                            // The page index goes up before the call, so loadCatalog appends
                            // because the index is no longer 1.
                            branchCatalogPresenter.mPageIndex++;
                            branchCatalogPresenter.getCatalogProducts(miCatalogId);

                        }
                    }
                }
            };
            mrvProductList.setOnScrollListener(mRecyclerViewOnScrollListener);
        }


    }
}
