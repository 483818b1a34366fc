/*
 * Shows a merchant's orders in a RecyclerView backed by malOrderList, a list the adapter shares,
 * and does all loading through OrderInboxPresenter by setting its page index, search text or
 * status list and then calling getOrderInboxList. The presenter answers through the OrderInboxView
 * methods: showOrderListing merges each page and the footer entry, while setViewFor and showError
 * report failures. onCreate checks the login first; without a user or customer id it asks for a
 * login, and onActivityResult rebuilds the presenter before showing the inbox. The filter drawer,
 * search close, retry and load-more each reset or advance the page index before reloading. Drawer
 * entries are overridden to use the presenter's store and this screen's own request codes.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.MerchantOrderListingResponse;
import com.elrotra.model.entities.OrderInboxResponse;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.model.entities.StoreDetail;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.OrderInboxPresenter;
import com.elrotra.mone.mvp.views.BannerListView;
import com.elrotra.mone.mvp.views.OrderInboxView;
import com.elrotra.mone.provider.db.dao.ShareLinkDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.OrderInboxAdapter;
import com.elrotra.mone.views.fragments.MerchantOrderDetailsActivity;
import com.elrotra.mone.views.fragments.OrderStatusFilterFragment;
import com.elrotra.mone.views.listners.AddOrderDetailListener;
import com.elrotra.mone.views.listners.OrderStatusFilterChangeListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Merchant order inbox: the merchant's orders, 20 a page with a load-more footer, searched by
 * text and filtered by order status (OrderStatusFilterFragment in the right drawer). A row opens
 * MerchantOrderDetailsActivity. It hosts the left drawer like DashboardActivity, and is also
 * opened from a push (destination 3) that may carry a merchant id and a warning date.
 */
public class MerchantOrderInboxActivity extends LeftDrawerScreen implements OrderInboxView,
        AddOrderDetailListener, OrderStatusFilterChangeListener, ErrorView.RetryListener {

    /**
     * Tag for the AppLog lines written on JSON parse and share errors.
     */
    private static final String TAG = MerchantOrderInboxActivity.class.getSimpleName();

    /**
     * Read by LeftDrawerFragment for the drawer's user and menu.
     */
    public OrderInboxPresenter orderInboxPresenter;

    private CoordinatorLayout mCoordinatorLayout;
    private Toolbar mToolbar;
    private SearchView mSearchView;
    private TextView mTvNoOrders;
    private ErrorView mErrorView;

    private OrderInboxAdapter mOrderInboxAdapter;
    /**
     * The adapter receives this same list object, so every change here must be followed by a
     * notify call. While more pages exist, the last element is a placeholder footer, not an order.
     */
    private ArrayList<MerchantOrderListingResponse> malOrderList = new ArrayList<>();

    /**
     * Null until setDrawers runs, which happens only for a logged-in merchant; the drawer listener
     * checks for this.
     */
    private OrderStatusFilterFragment mFilterFragment;
    private ShareLinkDAO sharelinkInfoDao;
    /**
     * Last type passed to setViewFor; onRetry reloads only when it is 1.
     */
    private int miCurrentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_order_inbox);

        // Must be assigned before the toggle, setDrawers, or any LeftDrawerScreen method that uses
        // the drawer.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mSearchView = (SearchView) findViewById(R.id.svOrderInbox);
        mTvNoOrders = (TextView) findViewById(R.id.tvNoOrders);
        mErrorView = (ErrorView) findViewById(R.id.errorViewOrderInbox);
        mErrorView.setOnRetryListener(this);
        // The activity itself is the click listener; onClick below opens the filter drawer.
        findViewById(R.id.btnOrderStatusFilter).setOnClickListener(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A local toggle is built here instead of using setLeftDrawer, so that opening the right
        // drawer can refresh the filter; setDrawers later adds the menu through addLeftDrawer
        // alone.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.nav_drawer_open, R.string.nav_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                // the filter shows the saved selection each time it opens
                if (drawerView.getId() == R.id.right_drawer && mFilterFragment != null) {
                    mFilterFragment.setDefaultSelection();
                }
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        RecyclerView rvOrderInbox = (RecyclerView) findViewById(R.id.rvOrderInbox);
        rvOrderInbox.setLayoutManager(new LinearLayoutManager(this));
        mOrderInboxAdapter = new OrderInboxAdapter(this, malOrderList, this);
        rvOrderInbox.setAdapter(mOrderInboxAdapter);

        // Holds the share-link records used by shareCatalog and shareApp.
        sharelinkInfoDao = new ShareLinkDAO(new DatabaseManager<DatabaseHelper>().getHelper(this));

        orderInboxPresenter = new OrderInboxPresenter(this);
        // Registered here; it is unregistered in onDestroy, or when the presenter is replaced
        // after login.
        orderInboxPresenter.registerBus();
        // initSearch needs the presenter, so it runs after the presenter is built.
        initSearch();

        // a push (destination 3) names the merchant and the date of the orders to warn about
        if (getIntent().getBooleanExtra("isFromNotification", false)) {
            // A missing extra gives 0, which getMerchantId treats as no merchant from the push.
            orderInboxPresenter.setMiMerchantId(getIntent().getIntExtra("NOTIF_MERCHANT_ID", 0));
            String sWarningDate = getIntent().getStringExtra("NOTIF_WARNING_DATE");
            orderInboxPresenter.setWarningOrderDate(sWarningDate != null ? sWarningDate : "");
        }

        // A customer id of 0 counts as logged out, the same as a missing user; the login result is
        // handled under REQUEST_CODE_LOGIN in onActivityResult.
        if (orderInboxPresenter.getUserInfo() == null || orderInboxPresenter.customerId == 0) {
            clearLoginData();
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            MoneApp.setPreviousActivity(this);
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        } else {
            showInboxIfMerchant();
        }
    }

    private void initSearch() {
        // The presenter keeps the view and handles its query text through its own listener.
        orderInboxPresenter.searchView = mSearchView;
        mSearchView.setOnQueryTextListener(orderInboxPresenter.textChangeListener);
        // clearing the search shows the whole inbox again
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                orderInboxPresenter.searchText = "";
                orderInboxPresenter.mPageIndex = 1;
                orderInboxPresenter.getOrderInboxList();
                // Returning false lets SearchView also run its default close handling, which
                // clears the field and collapses it.
                return false;
            }
        });
    }

    /**
     * Non-merchants go to the marketplace; merchants get the drawers and the first page.
     */
    private void showInboxIfMerchant() {
        // Callers check getUserInfo for null first, and this dereference depends on that.
        if (!orderInboxPresenter.getUserInfo().isMerchant()) {
            Utility.showSnackBar(mCoordinatorLayout, getString(R.string.unauthorized_access), Snackbar.LENGTH_LONG);
            redirectUserToMarketPlace();
            return;
        }
        // The drawers are added and the saved filter handed over before the first load, so page 1
        // already uses the filter.
        setDrawers();
        orderInboxPresenter.setOrderStatusList(getSavedOrderStatusFilter());
        orderInboxPresenter.mPageIndex = 1;
        orderInboxPresenter.getOrderInboxList();
    }

    /**
     * Adds the left drawer menu and the status filter, and sizes the left drawer to the screen
     * width minus 56dp.
     */
    private void setDrawers() {
        addLeftDrawer();
        // After recreation the fragment manager may already hold the filter in right_drawer;
        // reusing that instance avoids adding a second one.
        mFilterFragment = (OrderStatusFilterFragment) getFragmentManager().findFragmentById(R.id.right_drawer);
        if (mFilterFragment == null) {
            mFilterFragment = new OrderStatusFilterFragment();
            getFragmentManager().beginTransaction().add(R.id.right_drawer, mFilterFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The status filter saved by OrderStatusFilterFragment, or null (no filter).
     */
    private List<OrderStatus> getSavedOrderStatusFilter() {
        // Stored as a JSON array of OrderStatus in the user_info preferences.
        String sSelectedOrderStatus = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE)
                .getString("SelectedOrderStatus", null);
        if (sSelectedOrderStatus == null) {
            return null;
        }
        try {
            return MoneApp.getGsonWithoutExpose().fromJson(sSelectedOrderStatus,
                    new TypeToken<ArrayList<OrderStatus>>() {
                    }.getType());
        } catch (JsonSyntaxException e) {
            // Unparseable JSON is logged and treated as no filter, so the screen does not crash.
            AppLog.e(TAG, "SelectedOrderStatus: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the presenter before the activity is torn down.
        orderInboxPresenter.unRegisterBus();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOrderStatusFilter:
                mDrawerLayout.openDrawer(Gravity.END);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button opens the left menu here rather than navigating up.
            mDrawerLayout.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Cases: if the left drawer is open, LeftDrawerScreen handles back and closes it; if only
        // the right filter drawer is open, it is closed here; if neither is open, the normal back
        // handling runs.
        if (!mDrawerLayout.isDrawerOpen(Gravity.START) && mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    //region OrderInboxView

    /**
     * Page 1 replaces the list, later pages are appended; the load-more footer is the last entry
     * while more pages exist.
     */
    @Override
    public void showOrderListing(OrderInboxResponse orderInboxResponse) {
        mErrorView.setVisibility(View.GONE);
        // On later pages the previous page's footer is removed first, so it does not end up
        // between old and new orders. Example: page 1 with 20 orders and more available leaves 21
        // entries; page 2 with 5 orders and no more leaves 25 orders and no footer.
        if (orderInboxPresenter.isClearList()) {
            malOrderList.clear();
        } else {
            removeOrderInboxFooter();
        }
        // A null order list adds nothing, but the footer and the empty text are still updated.
        if (orderInboxResponse.getMalOrderList() != null) {
            malOrderList.addAll(orderInboxResponse.getMalOrderList());
        }
        if (orderInboxResponse.isNextAvailable()) {
            addOrderInboxFooter();
        } else {
            mOrderInboxAdapter.setShow_footer(false);
        }
        mOrderInboxAdapter.notifyDataSetChanged();
        // The footer counts as an entry, so the empty text shows only when there are no orders and
        // no footer.
        mTvNoOrders.setVisibility(malOrderList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the placeholder entry (view type 2) that the adapter shows as the load-more footer.
     */
    @Override
    public void addOrderInboxFooter() {
        // Apart from its view type, the footer entry is a blank response with no reference number.
        MerchantOrderListingResponse footer = new MerchantOrderListingResponse();
        footer.setMiViewType(OrderInboxAdapter.TYPE_FOOTER);
        malOrderList.add(footer);
        mOrderInboxAdapter.setShow_footer(true);
    }

    private void removeOrderInboxFooter() {
        // Checks that the last entry really is a footer, so a list without one loses no order; the
        // adapter flag is cleared either way.
        if (mOrderInboxAdapter.isShow_footer() && !malOrderList.isEmpty()
                && malOrderList.get(malOrderList.size() - 1).getMiViewType() == OrderInboxAdapter.TYPE_FOOTER) {
            malOrderList.remove(malOrderList.size() - 1);
        }
        mOrderInboxAdapter.setShow_footer(false);
    }

    /**
     * Saves a share-link record for this merchant and the store code, then opens the share
     * messages list.
     */
    @Override
    public void shareCatalog(String storeCode) {
        // The record holds this customer, the merchant flag, and the store code as a string.
        ShareMessageListInfo shareMessageListInfo = new ShareMessageListInfo(orderInboxPresenter.customerId,
                orderInboxPresenter.isMerchant(), String.valueOf(storeCode));
        sharelinkInfoDao.addOrUpdateSharelinkMessage(shareMessageListInfo);
        openShareMessages();
    }

    private void openShareMessages() {
        Intent intent = new Intent(this, ShareMessagesListActivity.class);
        // The list screen gets the same customer id and merchant flag that the record was saved
        // under.
        intent.putExtra("CustomerId", orderInboxPresenter.customerId);
        intent.putExtra("is_merchant", orderInboxPresenter.isMerchant());
        startActivity(intent);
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
    public void showError(String error) {
        hideProgressbar();
        // a failed load-more shows its button again
        mOrderInboxAdapter.notifyDataSetChanged();
        Utility.showSnackBar(mCoordinatorLayout, error, Snackbar.LENGTH_LONG);
    }

    /**
     * Type 1 (no internet) shows the error view with a retry button.
     */
    @Override
    public void setViewFor(int type, int error, String errMsg, String errorType) {
        hideProgressbar();
        // Other types show nothing but are still recorded in miCurrentView.
        if (type == 1) {
            mErrorView.setConfig(ErrorView.Config.create()
                    .subtitle(getString(R.string.msg_no_internet_message))
                    .retryText(getString(R.string.btn_retry)).retryVisible(true).build());
            mErrorView.setVisibility(View.VISIBLE);
        }
        miCurrentView = type;
    }

    @Override
    public void onRetry() {
        // The error view is hidden for any type; only type 1 triggers a reload from page 1.
        mErrorView.setVisibility(View.GONE);
        if (miCurrentView == 1) {
            orderInboxPresenter.mPageIndex = 1;
            orderInboxPresenter.getOrderInboxList();
        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }
    //endregion

    //region AddOrderDetailListener, OrderStatusFilterChangeListener

    @Override
    public void addOrderDetails(int position) {
        // position indexes malOrderList directly, the same list the adapter draws.
        MerchantOrderListingResponse order = malOrderList.get(position);
        Intent intent = new Intent(this, MerchantOrderDetailsActivity.class);
        intent.putExtra("order_ref_no", order.getReferenceNumber());
        intent.putExtra("MerchantId", getMerchantId());
        // The changed status comes back under REQUEST_CODE_ORDER_STATUS in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_ORDER_STATUS);
    }

    @Override
    public void callLoadMoreOrderList() {
        // Advances the page index by one and reloads; the new page arrives in showOrderListing.
        orderInboxPresenter.mPageIndex++;
        orderInboxPresenter.getOrderInboxList();
    }

    @Override
    public void resetToolbar() {

    }

    @Override
    public void doFilter(List<OrderStatus> orderStatusList) {
        // Closes the filter drawer, then restarts paging at 1 so the results follow the new filter
        // from the top.
        mDrawerLayout.closeDrawer(Gravity.END);
        orderInboxPresenter.setOrderStatusList(orderStatusList);
        orderInboxPresenter.mPageIndex = 1;
        orderInboxPresenter.getOrderInboxList();
    }
    //endregion

    /**
     * The merchant named by a push, else the merchant of the user's first store.
     */
    private int getMerchantId() {
        // 0 is the value when no push has set a merchant.
        if (orderInboxPresenter.getMiMerchantId() != 0) {
            return orderInboxPresenter.getMiMerchantId();
        }
        return getStoreDetail().getMerchantId();
    }

    private StoreDetail getStoreDetail() {
        // Requires user info with at least one store; get(0) throws on an empty store list.
        return orderInboxPresenter.getUserInfo().getStoreDetails().get(0);
    }

    /**
     * 153 is the login asked for in onCreate; 18 is an order detail whose status may have
     * changed; 2 is the user profile; 20 is change password.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    // the presenter reads the user when it is built
                    orderInboxPresenter.unRegisterBus();
                    int iMerchantId = orderInboxPresenter.getMiMerchantId();
                    String sWarningDate = orderInboxPresenter.getWarningOrderDate();
                    orderInboxPresenter = new OrderInboxPresenter(this);
                    orderInboxPresenter.registerBus();
                    orderInboxPresenter.setMiMerchantId(iMerchantId);
                    orderInboxPresenter.setWarningOrderDate(sWarningDate);
                    // Points the search view's listener at the new presenter.
                    initSearch();
                    // A login that returns OK but leaves no saved user closes the inbox, just as a
                    // cancelled login does.
                    if (orderInboxPresenter.getUserInfo() != null) {
                        showInboxIfMerchant();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;

            case REQUEST_CODE_ORDER_STATUS:
                if (resultCode == RESULT_OK && data != null) {
                    String sOrderRefNo = data.getStringExtra("order_ref_no");
                    // A missing status extra becomes 0.
                    int iOrderStatusId = data.getIntExtra("ORDER_STATUS_ID", 0);
                    // Only the first order with a matching reference number is updated; the footer
                    // is skipped, and a null reference matches nothing.
                    for (MerchantOrderListingResponse order : malOrderList) {
                        if (order.getMiViewType() != OrderInboxAdapter.TYPE_FOOTER && sOrderRefNo != null
                                && sOrderRefNo.equals(order.getReferenceNumber())) {
                            order.setStatus(iOrderStatusId);
                            break;
                        }
                    }
                    mOrderInboxAdapter.notifyDataSetChanged();
                }
                break;

            case REQUEST_CODE_UPDATE_PROFILE:
                // Needs the drawer fragment, which exists only after setDrawers has run.
                if (resultCode == RESULT_OK && data != null && aLeftDrawerFragment != null) {
                    // The customer id comes from the auto-login preferences, or is 0 if none is
                    // saved.
                    UserInfo userInfo = Utility.getAutoLoginDetailFromPref();
                    aLeftDrawerFragment.showUserDetail(userInfo != null ? userInfo.getCustomerId() : 0,
                            data.getStringExtra("CustomerName"), data.getStringExtra("CustomerImage"),
                            data.getStringExtra("CustomerEmail"));
                    Utility.showSnackBar(mCoordinatorLayout, getString(R.string.update_profile_label), Snackbar.LENGTH_LONG);
                }
                break;

            case BannerListView.REQUEST_CODE_CHANGE_PASSWORD:
                if (resultCode == RESULT_OK) {
                    Utility.showSnackBar(mCoordinatorLayout, getString(R.string.msg_password_successfully_updated),
                            Snackbar.LENGTH_LONG);
                }
                break;

            default:
                break;
        }
    }

    //region LeftDrawerView (menu of a merchant outside the dashboard: Send Message, Goo.gl
    // Insights, Buyers, Contacts, Chat, About Us, Change Password, Privacy Policy, T&C, Logout)

    @Override
    public void shareApp() {
        closeDrawer();
        try {
            // If share records are already saved for this customer, the list opens; otherwise the
            // presenter's shareMyStore runs with the presenter's store id.
            List<ShareMessageListInfo> messages = sharelinkInfoDao.getAllSharelinkMessage(orderInboxPresenter.customerId);
            if (messages != null && messages.size() > 0) {
                openShareMessages();
            } else {
                orderInboxPresenter.shareMyStore(orderInboxPresenter.getStoreId());
            }
        } catch (UnsupportedEncodingException e) {
            AppLog.e(TAG, "shareApp(): " + e.getMessage());
        }
    }

    @Override
    public void shareMYStore() {
        // Both share entries behave the same way.
        shareApp();
    }

    @Override
    public void redirectToStatastics() {
        closeDrawer();
        // Unlike LeftDrawerScreen's version, no StoreId extra is added here.
        startActivity(new Intent(this, StatasticsActivity.class));
    }

    @Override
    public void redirectToCustomerList() {
        closeDrawer();
        Intent intent = new Intent(this, CustomerListActivity.class);
        // Buyers and contacts take the store from the presenter rather than from
        // getMerchantStoreId.
        intent.putExtra("StoreId", orderInboxPresenter.getStoreId());
        startActivity(intent);
    }

    @Override
    public void redirectToContactList() {
        closeDrawer();
        Intent intent = new Intent(this, ContactListActivity.class);
        intent.putExtra("StoreId", orderInboxPresenter.getStoreId());
        startActivity(intent);
    }

    @Override
    public void openAboutM1Order() {
        closeDrawer();
        Intent intent = new Intent(this, BranchInfoActivity.class);
        // Store id, name and branch all come from the user's first store.
        intent.putExtra("StoreId", getStoreDetail().getStoreId());
        intent.putExtra("StoreName", getStoreDetail().getStoreName());
        intent.putExtra("BranchId", getStoreDetail().getBranchId());
        // REQUEST_CODE_BRANCH_DETAIL has no case in this class's onActivityResult and falls to the
        // default branch.
        startActivityForResult(intent, REQUEST_CODE_BRANCH_DETAIL);
    }

    @Override
    public void openUserProfile() {
        closeDrawer();
        Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("IsFromHome", false);
        // Uses this class's REQUEST_CODE_UPDATE_PROFILE, the code handled in onActivityResult
        // above.
        startActivityForResult(intent, REQUEST_CODE_UPDATE_PROFILE);
    }

    @Override
    public void logout() {
        closeDrawer();
        // The presenter carries out the logout itself.
        orderInboxPresenter.logout();
    }

    /**
     * Forgets the login and opens the login screen in place of this one.
     */
    @Override
    public void redirectToLoginScreen() {
        closeDrawer();
        // Overrides LeftDrawerScreen's version, which restarts the home screen, and uses
        // redirectUserToLoginScreen instead.
        redirectUserToLoginScreen();
    }

    @Override
    public void redirectToDashboard() {
        closeDrawer();
        // Only finishes, returning to whatever screen lies below in the task instead of starting
        // the dashboard.
        finish();
    }

    @Override
    public void openOrderInbox() {
        // The inbox is already showing, so this entry only closes the drawer.
        closeDrawer();
    }

    // Not in this screen's drawer menu.

    @Override
    public void redirectToBannerHome() {
        closeDrawer();
    }

    @Override
    public void redirectToCatalogScreen() {
        closeDrawer();
    }

    @Override
    public void openMarketPlace() {
        closeDrawer();
    }

    @Override
    public void selectLocality(boolean isQAVisible) {

    }

    @Override
    public void redirectToBranchList(String cName, int catId, String cityName, int locId) {
        // Overrides LeftDrawerScreen's version without calling it, so the inherited branch-list
        // redirect never runs from this screen.
        closeDrawer();
    }

    //endregion
}
