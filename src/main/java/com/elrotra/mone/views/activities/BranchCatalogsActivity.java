/*
 * The catalog screen starts in onCreate. With a store id it calls loadCatalogs; without one the
 * presenter looks up the store, and onAppConfig restarts the screen with it. The first response
 * that carries catalogs makes loadCatalog build the pager adapter, and later responses only update
 * the favourite flag and the title. startPage gives each page's fragment one start through
 * mStartedFragments. A fragment that is not ready yet is parked in miPendingPage until the
 * lifecycle callback sees it created. Errors go to the full ErrorView only while no tabs exist,
 * and a snackbar after that.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elrotra.model.entities.Catalog;
import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.BranchCatalogPresenter;
import com.elrotra.mone.mvp.views.BannerListView;
import com.elrotra.mone.mvp.views.BranchCatalogView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.CatalogPagerAdapter;
import com.elrotra.mone.views.fragments.CatalogProductListFragment;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A store branch's catalog (extras StoreId, StoreName, BranchId, optional CatalogId and
 * isQRCodeScanned): the first request (Catalog/GetCatalogProductsByStoreId with the catalog list)
 * builds one tab per catalog, each a CatalogProductListFragment that loads its own products when
 * first shown. The menu marks the branch as a favourite, shares the catalog or the store, switches
 * the rows between list and grid and scans a QR code; the left drawer is LeftDrawerFragment.
 * Without a store id (the dashboard's market place) the store and branch of this app's id are
 * looked up first (Store/GetStoreAndBranchIdByAppId) and the screen restarts with them.
 */
public class BranchCatalogsActivity extends LeftDrawerScreen implements BranchCatalogView, ErrorView.RetryListener {

    private static final String TAG = BranchCatalogsActivity.class.getSimpleName();

    /**
     * Item ids added in onCreateOptionsMenu and matched in onOptionsItemSelected. They share that
     * switch with android.R.id.home, so each must stay distinct from it.
     */
    private static final int MENU_FAVOURITE = 1;
    private static final int MENU_SHARE_CATALOG = 2;
    private static final int MENU_SHARE_STORE = 3;
    private static final int MENU_VIEW_TYPE = 4;
    private static final int MENU_SCAN_QR = 5;
    private static final int MENU_SEARCH_STORES = 6;

    /**
     * Read by LeftDrawerFragment for the drawer's user and menu.
     */
    public BranchCatalogPresenter branchCatalogPresenter;

    private CoordinatorLayout mCoordinatorLayout;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ErrorView mErrorView;
    private CatalogPagerAdapter mCatalogPagerAdapter;
    private List<Catalog> malCatalogs = new ArrayList<>();
    /**
     * Fragments whose products were asked for; each loads once and stops with this screen.
     */
    private final Set<CatalogProductListFragment> mStartedFragments = new HashSet<>();
    /**
     * Page whose fragment was not attached when startPage ran; -1 means none. It holds one page,
     * so a newer deferral replaces an older one.
     */
    private int miPendingPage = -1;

    /**
     * Taken from the extras; a store id of 0 sends onCreate and onRetry down the store lookup path
     * instead of loadCatalogs.
     */
    private int miStoreId;
    private int miBranchId;
    private int miCatalogId;
    private String msStoreName;
    private boolean isFavourite;
    /**
     * 1 list, 0 grid; new pages take it.
     */
    private int miViewType = 1;
    /**
     * Last viewCode the ErrorView accepted. onRetry repeats a request only for 1, 2 or 3, so the
     * "no products" view (18) does nothing on retry.
     */
    private int miCurrentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_catalogs);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mTabLayout = (TabLayout) findViewById(R.id.tlCatalogs);
        mViewPager = (ViewPager) findViewById(R.id.vpCatalogs);
        mErrorView = (ErrorView) findViewById(R.id.errorViewCatalogs);
        mErrorView.setOnRetryListener(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getIntExtra falls back to 0 when the extra is missing, and the branch below tests for
        // that 0.
        miStoreId = getIntent().getIntExtra("StoreId", 0);
        miBranchId = getIntent().getIntExtra("BranchId", 0);
        miCatalogId = getIntent().getIntExtra("CatalogId", 0);
        msStoreName = getIntent().getStringExtra("StoreName");
        toolbar.setTitle(msStoreName != null ? msStoreName : "");

        // The presenter and its bus registration must exist before any request below. The bus
        // stays registered until onDestroy.
        branchCatalogPresenter = new BranchCatalogPresenter(this);
        branchCatalogPresenter.registerBus();
        setLeftDrawer(toolbar);

        // The false flag limits the callback to this manager's fragments, not fragments nested
        // inside them.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new android.support.v4.app.FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentActivityCreated(android.support.v4.app.FragmentManager fm, Fragment f,
                                                          Bundle savedInstanceState) {
                        // a page asked for before its fragment was ready starts now
                        if (miPendingPage >= 0 && mCatalogPagerAdapter != null
                                && f == mCatalogPagerAdapter.registeredFragments.get(miPendingPage)) {
                            int page = miPendingPage;
                            miPendingPage = -1;
                            startPage(page);
                        }
                    }
                }, false);

        if (miStoreId == 0) {
            // the store and branch of this app's id; onAppConfig restarts the screen with them
            branchCatalogPresenter.getStoreIdAndBranchId();
        } else {
            loadCatalogs();
        }
    }

    /**
     * The branch's first catalog page together with the list of its catalogs.
     */
    private void loadCatalogs() {
        // Hides a previous error so the retry path starts from the plain screen.
        mErrorView.setVisibility(View.GONE);
        branchCatalogPresenter.setStoreId(miStoreId);
        branchCatalogPresenter.setBranchId(miBranchId);
        // Asks for the catalog list with the products; loadCatalog builds the tabs only from that
        // list.
        branchCatalogPresenter.setNeedCatalogList(true);
        branchCatalogPresenter.setIsQrCodeScanned(getIntent().getBooleanExtra("isQRCodeScanned", false));
        branchCatalogPresenter.mPageIndex = 1;
        branchCatalogPresenter.getCatalogProducts(miCatalogId);
    }

    @Override
    protected void onDestroy() {
        for (CatalogProductListFragment fragment : mStartedFragments) {
            fragment.onStopFragment();
        }
        branchCatalogPresenter.unRegisterBus();
        super.onDestroy();
    }

    //region BranchCatalogView

    /**
     * Builds the tabs from the catalog list, once; the selected tab is the asked-for catalog.
     */
    @Override
    public void loadCatalog(GetCatalogProductsResponse response) {
        hideProgressbar();
        // A null flag keeps the value already known from an earlier response or toggle.
        if (response.getIsFavourite() != null) {
            isFavourite = response.getIsFavourite();
        }
        // The name from the extras wins. The response fills the title only when none was passed,
        // as on the lookup path.
        if (TextUtils.isEmpty(msStoreName) && !TextUtils.isEmpty(response.getStoreName())) {
            msStoreName = response.getStoreName();
            getSupportActionBar().setTitle(msStoreName);
        }
        invalidateOptionsMenu();
        // Tabs are built once: with an adapter, every later response stops here. A first response
        // with no catalogs shows the "no products" view (18), because the adapter is still null.
        if (mCatalogPagerAdapter != null || response.getCatalog() == null || response.getCatalog().isEmpty()) {
            if (mCatalogPagerAdapter == null) {
                setViewFor(18, 0, getString(R.string.no_product_found), "");
            }
            return;
        }
        mErrorView.setVisibility(View.GONE);
        // The same list goes to the adapter, and the share menu indexes it with the pager's
        // current position, so its order must match the tabs.
        malCatalogs.clear();
        malCatalogs.addAll(response.getCatalog());

        mCatalogPagerAdapter = new CatalogPagerAdapter(getSupportFragmentManager(), malCatalogs);
        // Set before setAdapter so the first fragments the adapter creates take the view type,
        // store, branch and name.
        mCatalogPagerAdapter.setViewType(miViewType);
        mCatalogPagerAdapter.setStoreId(miStoreId);
        mCatalogPagerAdapter.setBranchId(miBranchId);
        mCatalogPagerAdapter.setStoreName(msStoreName);
        mViewPager.setAdapter(mCatalogPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Added only on this first build, so there is one listener per screen.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startPage(position);
            }
        });
        // The selected page is started directly. setCurrentItem does not fire onPageSelected when
        // the page is already current, as for index 0 on a new pager. A second start would be
        // ignored by mStartedFragments anyway.
        int selected = branchCatalogPresenter.selectTab(malCatalogs, miCatalogId);
        mViewPager.setCurrentItem(selected, false);
        startPage(selected);
    }

    /**
     * Asks the page's fragment for its products the first time it is shown.
     */
    private void startPage(int position) {
        // Ignores calls before the tabs exist or with a position outside the pager.
        if (mCatalogPagerAdapter == null || position < 0 || position >= mCatalogPagerAdapter.getCount()) {
            return;
        }
        CatalogProductListFragment fragment = (CatalogProductListFragment) mCatalogPagerAdapter.getRegisteredFragment(position);
        if (mStartedFragments.contains(fragment)) {
            return;
        }
        // A fragment without a view cannot load yet. Its page is parked, and the lifecycle
        // callback in onCreate starts it once created.
        if (fragment.isAdded() && fragment.getView() != null) {
            mStartedFragments.add(fragment);
            fragment.onStartFragment(miViewType, position);
        } else {
            miPendingPage = position;
        }
    }

    private CatalogProductListFragment getCurrentFragment() {
        if (mCatalogPagerAdapter == null || mCatalogPagerAdapter.getCount() == 0) {
            return null;
        }
        return (CatalogProductListFragment) mCatalogPagerAdapter.getRegisteredFragment(mViewPager.getCurrentItem());
    }

    /**
     * Told by the page that switched; the pages built later take the same type.
     */
    @Override
    public void changeListItemView() {
        // Flips between 1 (list) and 0 (grid); for example 1 becomes 0. Pages built afterwards
        // take 0, and the menu label switches to "List view".
        miViewType = miViewType == 1 ? 0 : 1;
        if (mCatalogPagerAdapter != null) {
            mCatalogPagerAdapter.setViewType(miViewType);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void addBranchAsFav() {
        isFavourite = true;
        invalidateOptionsMenu();
    }

    @Override
    public void removeBranchAsFav() {
        isFavourite = false;
        invalidateOptionsMenu();
    }

    @Override
    public void shareCatalog(String sharableUrl) {
        // The progress dialog closes even when no link came back and nothing is shared.
        hideProgressbar();
        if (!TextUtils.isEmpty(sharableUrl)) {
            Utility.callShareIntent(this, sharableUrl);
        }
    }

    @Override
    public void shareMyStore(String sharableUrl) {
        shareCatalog(sharableUrl);
    }

    @Override
    public void onAppConfig(Intent appConfigIntent) {
        // The presenter's intent carries the looked-up store and branch, and finishing this
        // instance keeps only the restarted screen.
        startActivity(appConfigIntent);
        finish();
    }

    /**
     * The presenter calls it after every error, which setViewFor or showError already shows.
     */
    @Override
    public void redirectToInitCatalog(String message) {
    }

    @Override
    public void refreshDrawerList(int position) {
        if (aLeftDrawerFragment != null) {
            aLeftDrawerFragment.refreshDrawer();
        }
    }

    @Override
    public void playServiceNotAvailable(int status) {
    }

    @Override
    public void unableToConnectPlayService() {
    }

    @Override
    public void showInternetConnectionError() {
        // Code 1 is the no-internet view; with tabs already shown it becomes a snackbar instead.
        setViewFor(1, 0, "", "");
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showError(String message) {
        Utility.showSnackBar(mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    /**
     * 1 no internet, 2 HTTP error, 3 server error, 18 no products; shown over the tabs only while
     * there are none.
     */
    @Override
    public void setViewFor(int viewCode, int httpCode, String errorMessage, String message) {
        // Once tabs exist, an error is shown as a snackbar, falling back to the generic server
        // message when the text is empty, and the pages stay visible.
        if (mCatalogPagerAdapter != null) {
            showError(TextUtils.isEmpty(errorMessage) ? getString(R.string.msg_server_error_message1) : errorMessage);
            return;
        }
        // miCurrentView changes only when showFor reports it showed the view, so onRetry acts on
        // what the user actually saw.
        if (mErrorView.showFor(viewCode, httpCode, errorMessage)) {
            miCurrentView = viewCode;
        }
    }

    @Override
    public void onRetry() {
        mErrorView.setVisibility(View.GONE);
        // Repeats whichever first request this screen needs: the store lookup when no store id is
        // known, otherwise the catalog list.
        if (miCurrentView == 1 || miCurrentView == 2 || miCurrentView == 3) {
            if (miStoreId == 0) {
                branchCatalogPresenter.getStoreIdAndBranchId();
            } else {
                loadCatalogs();
            }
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

    //region menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Rebuilt on each invalidateOptionsMenu, so the heart's title and icon follow isFavourite
        // and the view item offers the type not in use.
        MenuItem favourite = menu.add(Menu.NONE, MENU_FAVOURITE, Menu.NONE, isFavourite ? "Remove from favourites" : "Add to favourites");
        favourite.setIcon(isFavourite ? R.drawable.ic_heart_like_red : R.drawable.ic_heart_like_white);
        favourite.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_VIEW_TYPE, Menu.NONE, miViewType == 1 ? "Grid view" : "List view");
        menu.add(Menu.NONE, MENU_SHARE_CATALOG, Menu.NONE, "Share catalog");
        menu.add(Menu.NONE, MENU_SHARE_STORE, Menu.NONE, "Share store");
        menu.add(Menu.NONE, MENU_SCAN_QR, Menu.NONE, getString(R.string.label_qr_scan));
        menu.add(Menu.NONE, MENU_SEARCH_STORES, Menu.NONE, getString(R.string.search_stores));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home opens the left drawer rather than going up.
                mDrawerLayout.openDrawer(Gravity.START);
                return true;

            case MENU_FAVOURITE:
                toggleFavourite();
                return true;

            case MENU_VIEW_TYPE:
                // Without a current page or its view, the type flips here so later pages still
                // take it.
                CatalogProductListFragment fragment = getCurrentFragment();
                if (fragment != null && fragment.getView() != null) {
                    // the page switches and calls changeListItemView back
                    fragment.changeListItemView();
                } else {
                    changeListItemView();
                }
                return true;

            case MENU_SHARE_CATALOG:
                // malCatalogs is empty until the tabs are built, so the item does nothing before
                // then; after that, the current pager index picks the catalog.
                if (!malCatalogs.isEmpty()) {
                    branchCatalogPresenter.shareCatalog(malCatalogs.get(mViewPager.getCurrentItem()).getCatalogId());
                }
                return true;

            case MENU_SHARE_STORE:
                // The store is shared through the branch id, as in the drawer's share items.
                branchCatalogPresenter.shareMyStore(miBranchId);
                return true;

            case MENU_SCAN_QR:
                branchCatalogPresenter.scanQr();
                return true;

            case MENU_SEARCH_STORES:
                // a picked store's catalog (or its info, when private) replaces the search
                startActivity(new Intent(this, BranchSearchActivity.class));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A favourite belongs to a customer: without one the login comes first.
     */
    private void toggleFavourite() {
        // A customer id of 0 means no login. The login screen's result is handled in
        // onActivityResult, which recreates this screen on success.
        if (branchCatalogPresenter.customerId == 0) {
            redirectToLogin();
        } else if (isFavourite) {
            branchCatalogPresenter.removeBranchAsFavorite(miBranchId);
        } else {
            branchCatalogPresenter.addBranchAsFavorite(miBranchId);
        }
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    MoneApp.setPreviousActivity(null);
                    // the presenters and the drawer read the login when they are built
                    recreate();
                }
                break;

            case REQUEST_CODE_UPDATE_PROFILE:
                if (resultCode == RESULT_OK && data != null && aLeftDrawerFragment != null) {
                    // Customer id from the stored auto-login details, or 0 when none is stored.
                    UserInfo userInfo = Utility.getAutoLoginDetailFromPref();
                    aLeftDrawerFragment.showUserDetail(userInfo != null ? userInfo.getCustomerId() : 0,
                            data.getStringExtra("CustomerName"), data.getStringExtra("CustomerImage"),
                            data.getStringExtra("CustomerEmail"));
                    // showError only shows a snackbar, so here it carries a success message.
                    showError(getString(R.string.update_profile_label));
                }
                break;

            case BannerListView.REQUEST_CODE_CHANGE_PASSWORD:
                if (resultCode == RESULT_OK) {
                    showError(getString(R.string.msg_password_successfully_updated));
                }
                break;

            case IntentIntegrator.REQUEST_CODE:
                // The scan result is passed on for every result code, cancels included.
                showScanResult(resultCode, data);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //region LeftDrawerView

    @Override
    public void logout() {
        closeDrawer();
        // The drawer closes before the presenter logs out.
        branchCatalogPresenter.logout();
    }

    @Override
    public void redirectToBannerHome() {
        closeDrawer();
        redirectToBannerListActivity();
    }

    /**
     * "Send Message" and "Refer to Friends": this store's link.
     */
    @Override
    public void shareApp() {
        closeDrawer();
        // Both drawer share items share this store's link through the branch id.
        branchCatalogPresenter.shareMyStore(miBranchId);
    }

    @Override
    public void shareMYStore() {
        shareApp();
    }

    @Override
    public void openAboutM1Order() {
        closeDrawer();
        // Same three extras as the branch rows use. This screen has no case for
        // REQUEST_CODE_BRANCH_DETAIL, so that result goes to the superclass.
        Intent intent = new Intent(this, BranchInfoActivity.class);
        intent.putExtra("StoreId", miStoreId);
        intent.putExtra("StoreName", msStoreName);
        intent.putExtra("BranchId", miBranchId);
        startActivityForResult(intent, REQUEST_CODE_BRANCH_DETAIL);
    }

    @Override
    public void redirectToCatalogScreen() {
        // The user is already on the catalog screen, so the drawer only closes.
        closeDrawer();
    }

    @Override
    public void openMarketPlace() {
        closeDrawer();
    }

    @Override
    public void selectLocality(boolean isQAVisible) {
    }

    //endregion
}
