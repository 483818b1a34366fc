/*
 * Shows a store's buyers in a paged, selectable list and lets the user message or call them.
 * onCreate builds a CustomerListViewHolder, which binds the views and wires the adapter to
 * malCustomers, then asks CustomerListPresenter for the first page. The presenter answers through
 * the CustomerListView methods: showCustomerList, setViewFor, showError and hideProgressbar.
 * Scrolling near the end raises the presenter's miPageIndex and fetches again. The filter screen
 * returns criteria that are written into the presenter's fields before a fresh page-one request.
 * The floating action menu gates row selection, and its buttons act on the adapter's selected
 * rows.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.CustomerListResponse;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.CustomerListPresenter;
import com.elrotra.mone.mvp.views.CustomerListView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.CustomerListAdapter;
import com.elrotra.mone.views.listners.AddOrderDetailListener;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.FastScroller;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;

public class CustomerListActivity extends BaseScreen implements View.OnClickListener, CustomerListView, AddOrderDetailListener, OnRecyclerItemClickListener, ErrorView.RetryListener {
    private static final String TAG = "CustomerListActivity";
    /**
     * Mobile number of the single selected buyer. onItemClick sets it and empties it when the
     * selection is not exactly one; fab4 dials it.
     */
    String msContactNo;
    public CustomerListPresenter customerListPresenter;
    /**
     * True while a next-page request is in flight. The scroll listener sets it and only
     * hideProgressbar clears it, which keeps the listener from asking for another page twice.
     */
    private boolean mIsLoading;
    /**
     * Last isNextAvailable flag from the server. It is only updated when a response is appended,
     * so an empty first page leaves its old value in place.
     */
    private boolean mbNextPageAvailable;
    private CustomerListViewHolder CustomerListViewHolder;
    /**
     * Rows shown by the adapter. showCustomerList clears them on page one and appends to them on
     * later pages.
     */
    private ArrayList<CustomerListResponse> malCustomers = new ArrayList<>();
    /**
     * Which setViewFor case was shown last; onRetry reads it to decide whether to reload.
     */
    private int miCurrentView;
    public int mPageIndex = 1;
    /**
     * How many rows from the end the user may scroll before the next page is requested.
     */
    private int visibleThreshold = 2;
    /**
     * Limits from the latest response. The filter menu item is shown only when both are above
     * zero, and both are passed on to the filter screen.
     */
    private int MaxOrderAmount, TotalOrdersPerCustomer;
    /**
     * Kept so showCustomerList can re-run onPrepareOptionsMenu after new limits arrive.
     */
    Menu mMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        // The bus is registered before the first request so the presenter can deliver its result;
        // onDestroy unregisters it.
        customerListPresenter = new CustomerListPresenter(this);
        customerListPresenter.registerBus();
        // The holder must exist before any listener wiring below, since its constructor binds
        // every view used here.
        CustomerListViewHolder = new CustomerListViewHolder(this);
        CustomerListViewHolder.mErrorView.setOnRetryListener(this);
        CustomerListViewHolder.fab1.setOnClickListener(this);
        CustomerListViewHolder.fab2.setOnClickListener(this);
        CustomerListViewHolder.fab3.setOnClickListener(this);
        CustomerListViewHolder.fab4.setOnClickListener(this);
        // setSupportActionBar must come before getSupportActionBar, which otherwise has no bar to
        // set a title on.
        setSupportActionBar(CustomerListViewHolder.mToolbar);
        getSupportActionBar().setTitle("Buyers");
        // Store id from the launching intent, 0 if absent, stored on the presenter before the
        // first request.
        customerListPresenter.miStoreId = getIntent().getIntExtra("StoreId", 0);
        customerListPresenter.getCustomerList();
    }

    @Override
    public void showError(String message) {
        hideProgressbar();
        // Anchored to the floating action menu. hideProgressbar runs first, so any error also ends
        // the loading state.
        Utility.showSnackBar(CustomerListViewHolder.menuRed, message, 0);
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(getViewActivity(), "");
    }

    @Override
    public void hideProgressbar() {
        // Hides both the inline footer spinner shown while paging and the dialog spinner. It also
        // clears mIsLoading so scrolling can trigger the next page again.
        CustomerListViewHolder.progressLayout.setVisibility(View.GONE);
        mIsLoading = false;
        Utility.hideProgressDialog();
    }

    @Override
    public void showCustomerList(CustomerResponse response) {
        // Stores the new limits, then refreshes the filter item's visibility through
        // onPrepareOptionsMenu; a menu not prepared yet reads the limits when it is.
        TotalOrdersPerCustomer = response.getTotalOrdersPerCustomer();
        MaxOrderAmount = response.getMaxOrderAmount();
        if (mMenu != null) {
            onPrepareOptionsMenu(mMenu);
        }

        // Page one means a fresh load, either on first open or after a filter, so old rows are
        // dropped before appending.
        if (customerListPresenter.miPageIndex == 1) {
            malCustomers.clear();
        }
        // The empty state is shown only when page one returns nothing. With 0 customers on page 1,
        // the "No Customer found" view appears and the action menu is hidden. With 0 customers on
        // page 3, nothing is appended and the list stays as it was.
        if (response.getCustomers().size() > 0 || customerListPresenter.miPageIndex != 1) {
            CustomerListViewHolder.menuRed.setVisibility(View.VISIBLE);
            malCustomers.addAll(response.getCustomers());
            CustomerListViewHolder.orderInboxAdapter.notifyDataSetChange();
            mbNextPageAvailable = response.getIsNextAvailable();
            CustomerListViewHolder.mErrorView.setVisibility(View.GONE);
            CustomerListViewHolder.mrvProductList.setVisibility(View.VISIBLE);
        } else {
            setViewFor(24, 0, "No Customer found", "");
            CustomerListViewHolder.menuRed.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mMenu = menu;
        // With MaxOrderAmount 500 and TotalOrdersPerCustomer 0 the filter item is hidden; with
        // both positive it is shown. Before any response both are 0, so the item starts hidden.
        MenuItem item = menu.findItem(R.id.mclActionFilter);
        if (MaxOrderAmount > 0 && TotalOrdersPerCustomer > 0) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onSuccessfulMessageSent() {
        // After a send, the adapter's selection is reset, the presenter's send dialog is dismissed
        // and the action menu is closed. Closing the menu also disables the row checkboxes through
        // the toggle listener.
        CustomerListViewHolder.orderInboxAdapter.resetFilter();
        CustomerListViewHolder.fab4.setVisibility(View.GONE);
        msContactNo = "";
        hideProgressbar();
        customerListPresenter.mdCancelOrderDialog.dismiss();
        CustomerListViewHolder.menuRed.close(true);
        Utility.showSnackBar(CustomerListViewHolder.coordinatorLayoutl, getString(R.string.label_message_sent), 0);
    }

    @Override
    public void setViewFor(int iViewFor, int _errorCode, String title, String message) {
        // Each case sets up the shared ErrorView and hides the list. Case 1 shows the no-internet
        // text and case 2 an HTTP message derived from _errorCode. Case 3 shows a server error
        // using title or a default, and case 24 the empty-list image without a retry button. Other
        // codes change no views but are still recorded in miCurrentView.
        switch (iViewFor) {
            // View for failure
            case 1:
                CustomerListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .build());
                CustomerListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                CustomerListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            case 3:
                if (TextUtils.isEmpty(title))
                    title = getString(R.string.msg_server_error_message1);
                CustomerListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .titleVisible(false)//no title
                        .subtitle(title)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .build());
                CustomerListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                CustomerListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            case 2:
                CustomerListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), _errorCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .build());
                CustomerListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                CustomerListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            case 24:
                if (TextUtils.isEmpty(title))
                    title = getViewActivity().getString(R.string.no_orders_label);
                CustomerListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .titleVisible(false)//no title
                        .subtitle(title)
                        .retryVisible(false)
                        .image(R.drawable.ic_no_orders)
                        .build());
                CustomerListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                CustomerListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
        }
        miCurrentView = iViewFor;
    }

    @Override
    public void onRetry() {
        // The error view is hidden for any code, but only the failure cases 1, 2 and 3 reload.
        // They use the presenter's current page index and filter fields unchanged; case 24 shows
        // no retry button.
        CustomerListViewHolder.mErrorView.setVisibility(View.GONE);

        switch (miCurrentView) {
            case 3:
                customerListPresenter.getCustomerList();
                break;
            case 1:
                customerListPresenter.getCustomerList();
                break;
            case 2:
                customerListPresenter.getCustomerList();
                break;
        }
    }


    @Override
    public void resetToolbar() {
    }


    @Override
    public void redirectToBranchList(String storeId, int type, String params, int value) {
    }

    @Override
    public void addOrderInboxFooter() {
    }

    @Override
    public void showErrorDialog(int errorDialogCode, String msg) {
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void callLoadMoreOrderList() {
    }

    @Override
    public void addOrderDetails(int storeId) {
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open action menu instead of leaving the screen.
        if (CustomerListViewHolder.menuRed.isOpened()) {
            CustomerListViewHolder.menuRed.close(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // fab1, fab2 and fab3 open the presenter's message popup for the selected buyers with type
        // 1, 2 or 3. They show a snackbar instead when nothing is selected. fab4 dials
        // msContactNo, which onItemClick fills only when exactly one buyer is selected.
        switch (view.getId()) {
            case R.id.fab1:
                if (CustomerListViewHolder.orderInboxAdapter.getSelectedFilterList().size() > 0) {
                    customerListPresenter.showSendMessagePopup(CustomerListViewHolder.orderInboxAdapter.getSelectedFilterList(), 1);
                } else {
                    showError(getViewActivity().getString(R.string.at_least_one_customer));
                }

                break;
            case R.id.fab2:
                if (CustomerListViewHolder.orderInboxAdapter.getSelectedFilterList().size() > 0) {
                    customerListPresenter.showSendMessagePopup(CustomerListViewHolder.orderInboxAdapter.getSelectedFilterList(), 2);
                } else {
                    showError(getViewActivity().getString(R.string.at_least_one_customer));
                }

                break;
            case R.id.fab3:
                if (CustomerListViewHolder.orderInboxAdapter.getSelectedFilterList().size() > 0) {
                    customerListPresenter.showSendMessagePopup(CustomerListViewHolder.orderInboxAdapter.getSelectedFilterList(), 3);
                } else {
                    showError(getViewActivity().getString(R.string.at_least_one_customer));
                }

                break;
            case R.id.fab4:
                if (!TextUtils.isEmpty(msContactNo))
                    Utility.phoneCallIntent(getViewActivity(), msContactNo);
                else {
                    showError(getString(R.string.number_not_available));
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_customer_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.mclActionFilter:
                // Passes the server limits and the presenter's current filter values so the filter
                // screen opens pre-filled. Request code 19 is matched in onActivityResult.
                Intent filterIntent = new Intent(getViewActivity(),
                        CustomerFilterActivity.class);
                filterIntent.putExtra("MaxOrderAmount", MaxOrderAmount);
                filterIntent.putExtra("TotalOrdersPerCustomer", TotalOrdersPerCustomer);
                filterIntent.putExtra("AMOUNTFROM", customerListPresenter.amtFrom);
                filterIntent.putExtra("AMOUNTTO", customerListPresenter.amtTo);
                filterIntent.putExtra("TOTALORDERFROM", customerListPresenter.totalOrderedFrom);
                filterIntent.putExtra("TOTALORDERTO", customerListPresenter.totalOrderdTo);
                filterIntent.putExtra("ORDERDATEFROM", customerListPresenter.orderDateFrom);
                filterIntent.putExtra("ORDERDATETO", customerListPresenter.orderDateTo);
                filterIntent.putExtra("MSNAME", customerListPresenter.name);
                filterIntent.putExtra("MSEMAIL", customerListPresenter.email);
                filterIntent.putExtra("MSMOBILE", customerListPresenter.mobile);
                filterIntent.putExtra("MSPRODUCTNAME", customerListPresenter.orderdProductName);
                startActivityForResult(filterIntent, 19);
                return true;
            case android.R.id.home: // Respond to the action bar's Up/Home button
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Holds the screen's bound views and sets up the list, fast scroller, action menu colours and
     * listeners. It reads and writes the activity's fields directly.
     */
    class CustomerListViewHolder {
        @BindView(R.id.amoiRVOrderList)
        RecyclerViewEmptySupport mrvProductList;
        @BindView(R.id.amoiErrorView)
        ErrorView mErrorView;
        @BindView(R.id.amoiProgressLayout)
        View progressLayout;
        @BindView(R.id.toolbar)
        public Toolbar mToolbar;
        @BindView(R.id.multiple_actions)
        FloatingActionMenu menuRed;
        @BindView(R.id.fab1)
        FloatingActionButton fab1;
        @BindView(R.id.fab2)
        FloatingActionButton fab2;
        @BindView(R.id.fab3)
        FloatingActionButton fab3;
        @BindView(R.id.fab4)
        FloatingActionButton fab4;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayoutl;
        @BindView(R.id.fastscroll)
        FastScroller fastScroller;


        private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;
        GridLayoutManager mGridLayoutManager;
        CustomerListAdapter orderInboxAdapter;

        /**
         * Constructor.
         *
         * @param activity. Activity
         */
        public CustomerListViewHolder(Activity activity) {
            // Fills every @BindView field from the activity's layout; every line below depends on
            // these views.
            ButterKnife.bind(this, activity);
            mrvProductList.addItemDecoration(new SimpleDividerItemDecoration(getResources()
                    .getDrawable(R.drawable.line_seperater_gray)));
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);
            // The adapter is given malCustomers, which showCustomerList fills before calling
            // notifyDataSetChange.
            orderInboxAdapter = new CustomerListAdapter(malCustomers, getViewActivity());
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // A span count of 1 turns the grid into a plain vertical list.
            mGridLayoutManager.setSpanCount(1);
            mrvProductList.setLayoutManager(mGridLayoutManager);
            mrvProductList.setAdapter(orderInboxAdapter);
            fastScroller.setRecyclerView(mrvProductList);
            menuRed.setMenuButtonColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.primary));
            menuRed.setMenuButtonColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.primary));
            fab1.setColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab2.setColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab3.setColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab4.setColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab1.setColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab2.setColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab3.setColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab4.setColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));

            mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // With 20 rows loaded, 8 attached and the first visible at position 10, 20 - 8
                    // = 12 is not above 10 + 2 = 12, so the next page is requested. The
                    // firstVisibleItem > 0 check means nothing is fetched until the top row has
                    // scrolled away.
                    int visibleItemCount = recyclerView.getChildCount();
                    int totalItemCount = mGridLayoutManager.getItemCount();
                    int firstVisibleItem = mGridLayoutManager
                            .findFirstVisibleItemPosition();

                    // Load the next page when the list is scrolled near its end
                    if (!mIsLoading && firstVisibleItem > 0) {
                        if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                            if (mbNextPageAvailable == true) {
                                // mIsLoading is set before the request so further scroll events do
                                // nothing until hideProgressbar runs. The raised page index is
                                // stored on the presenter before getCustomerList is called.
                                mIsLoading = true;
                                customerListPresenter.miPageIndex = customerListPresenter.miPageIndex + 1;
                                customerListPresenter
                                        .getCustomerList();
                                progressLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };
            mrvProductList.setOnScrollListener(mRecyclerViewOnScrollListener);
            menuRed.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
                @Override
                public void onMenuToggle(boolean opened) {
                    // Row checkboxes are enabled only while the menu is open, so buyers can be
                    // selected only after opening it.
                    if (opened) {
                        orderInboxAdapter.disableCheckbox(false);
                        orderInboxAdapter.notifyDataSetChange();
                    } else {
                        orderInboxAdapter.disableCheckbox(true);
                        orderInboxAdapter.notifyDataSetChange();
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBus in onCreate.
        customerListPresenter.unRegisterBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 19 is the request code used when opening the filter screen. A cancelled result leaves
        // the current list and filters untouched.
        if (requestCode == 19) {
            if (resultCode == RESULT_OK) {
                // Resetting to page one makes showCustomerList clear the old rows when the
                // filtered results arrive. Missing numeric extras default to 0, and missing
                // strings become null.
                customerListPresenter.miPageIndex = 1;
                customerListPresenter.amtFrom = data.getDoubleExtra("AMOUNTFROM", 0);
                customerListPresenter.amtTo = data.getDoubleExtra("AMOUNTTO", 0);
                customerListPresenter.totalOrderdTo = data.getIntExtra("TOTALORDERTO", 0);
                customerListPresenter.totalOrderedFrom = data.getIntExtra("TOTALORDERFROM", 0);
                customerListPresenter.orderDateFrom = data.getStringExtra("ORDERDATEFROM");
                customerListPresenter.orderDateTo = data.getStringExtra("ORDERDATETO");
                customerListPresenter.name = data.getStringExtra("MSNAME");
                customerListPresenter.email = data.getStringExtra("MSEMAIL");
                customerListPresenter.mobile = data.getStringExtra("MSMOBILE");
                customerListPresenter.orderdProductName = data.getStringExtra("MSPRODUCTNAME");
                customerListPresenter.getCustomerList();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Exactly one selection enables calling: fab4 is shown and the mobile number of the row
        // flagged as selected is kept. Any other count, zero or several, hides fab4 and empties
        // the number.
        if (CustomerListViewHolder.orderInboxAdapter.getSelectedFilterList().size() == 1) {
            CustomerListViewHolder.fab4.setVisibility(View.VISIBLE);
            for (int i = 0; i < malCustomers.size(); i++) {
                if (malCustomers.get(i).isMiSelected())
                    msContactNo = malCustomers.get(i).getMobile();
            }
        } else {
            CustomerListViewHolder.fab4.setVisibility(View.GONE);
            msContactNo = "";
        }
    }
}
