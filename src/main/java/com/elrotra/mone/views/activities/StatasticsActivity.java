/*
 * Shows a paged list of share-list entries for one store, fetched through a presenter that calls
 * back into this screen through its view interface. onCreate binds the views, registers the
 * presenter's bus and requests page 1. showStatastics appends each returned page to the list the
 * adapter shares, and the scroll listener asks for the next page near the end of the list. Errors
 * and an empty first page swap the list for an ErrorView, whose retry button repeats the request,
 * and filter values returned from another screen reset paging and reload.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.StatasticsPresenter;
import com.elrotra.mone.mvp.views.StatasticsView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.StatasticsListAdapter;
import com.elrotra.mone.views.listners.AddOrderDetailListener;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class StatasticsActivity extends BaseScreen implements View.OnClickListener, StatasticsView, AddOrderDetailListener, OnRecyclerItemClickListener, ErrorView.RetryListener {
    private static final String TAG = "StatasticsActivity";
    private CustomerListViewHolder CustomerListViewHolder;
    /**
     * Set from each response; the scroll listener asks for another page only while it is true.
     */
    private boolean mbNextPageAvailable;
    /**
     * Last state passed to setViewFor, read by onRetry to decide whether to request again.
     */
    private int miCurrentView;
    public StatasticsPresenter customerListPresenter;
    /**
     * True while a next-page request is pending, so scrolling does not start a second one; cleared
     * in hideProgressbar, which showError also calls.
     */
    private boolean mIsLoading;
    private int TotalOrdersPerCustomer;
    private int MaxOrderAmount;

    /**
     * Backing list shared by reference with the adapter, so it is changed in place and never
     * replaced.
     */
    private ArrayList<GetStatasticsResponse.ShareList> malCustomers = new ArrayList<>();
    public int mPageIndex = 1;
    /**
     * How many items from the end a scroll may come before the next page is loaded.
     */
    private int visibleThreshold = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statastics);
        // The presenter's bus is registered before the first request and unregistered in
        // onDestroy.
        customerListPresenter = new StatasticsPresenter(this);
        customerListPresenter.registerBus();
        // Must follow setContentView, because binding looks up views in the inflated layout, and
        // must come before any use of the holder's views below.
        CustomerListViewHolder = new CustomerListViewHolder(this);
        CustomerListViewHolder.mErrorView.setOnRetryListener(this);
        setSupportActionBar(CustomerListViewHolder.mToolbar);
        getSupportActionBar().setTitle("Goo.gl Insights");
        // Store id comes from the launching intent, with 0 when the extra is absent; it is set
        // before getStatatics, which reads it from the presenter.
        customerListPresenter.miStoreId = getIntent().getIntExtra("StoreId", 0);
        customerListPresenter.getStatatics();
    }

    @Override
    public void onClick(View v) {
        int iId = v.getId();
    }

    @Override
    public void showError(String sErrorMessage) {
        // Going through hideProgressbar also resets the loading flag, so a failed next-page
        // request does not block further paging.
        hideProgressbar();
        Utility.showSnackBar(CustomerListViewHolder.coordinatorLayoutl, sErrorMessage, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(getViewActivity(), "");
    }

    @Override
    public void hideProgressbar() {

        // Hides the footer spinner shown by the scroll listener as well as the dialog from
        // showProgressbar.
        CustomerListViewHolder.progressLayout.setVisibility(View.GONE);
        mIsLoading = false;
        Utility.hideProgressDialog();
    }



    @Override
    public void showStatastics(GetStatasticsResponse objGetCustomerListResponse) {
        // Page 1 means a fresh load (first, retry or after filtering), so earlier rows are
        // dropped.
        if (customerListPresenter.miPageIndex == 1)
        {
            malCustomers.clear();
        }
        mbNextPageAvailable = objGetCustomerListResponse.isNextAvailable();
        // An empty first page shows the empty state; an empty later page adds nothing and keeps
        // the current rows, e.g. an empty page 3 leaves the rows from pages 1 and 2 on screen.
        if (objGetCustomerListResponse.getShareList().size() > 0 || customerListPresenter.miPageIndex != 1) {
            CustomerListViewHolder.coordinatorLayoutl.setVisibility(View.VISIBLE);
            malCustomers.addAll(objGetCustomerListResponse.getShareList());
            // The adapter holds malCustomers itself, so notifying it after addAll is enough.
            CustomerListViewHolder.statasticsListAdapter.notifyDataSetChange();
            CustomerListViewHolder.mErrorView.setVisibility(View.GONE);
            CustomerListViewHolder.mrvProductList.setVisibility(View.VISIBLE);

        } else {
            //If no record found
            setViewFor(25,0, getString(R.string.no_shared_links), "");
        }
    }

    @Override
    public void addOrderDetails(int position) {

    }

    @Override
    public void showErrorDialog(int OrderId, String ErrorMeesage) {

    }

    @Override
    public void addOrderInboxFooter() {

    }

    @Override
    public void onItemClick(int iPosiiton) {

    }

    @Override
    public void callLoadMoreOrderList() {

    }

    /**
     * Gets view activity.
     *
     * @return the view activity
     */
    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void redirectToBranchList(String sOrderId, int iDeliveryPerson, String sAddress, int size) {

    }

    @Override
    public void resetToolbar() {

    }

    /**
     * Shows the view for the given state.
     *
     * @param iViewFor the view state (1 no internet, 2 http error, 3 server error, 25 empty)
     * @param sMessage the message to show
     */
    @Override
    public void setViewFor(int iViewFor,int errCode, String sMessage, String Description) {
        // Each case configures the ErrorView and hides the list; values other than 1, 2, 3 and 25
        // change no view but are still recorded below.
        switch (iViewFor) {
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
                // Falls back to the generic server message when none is given.
                String error_msg = TextUtils.isEmpty(sMessage) ? getString(R.string.msg_server_error_message1) : sMessage;
                CustomerListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .titleVisible(false)
                        .subtitle(error_msg)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .build());
                CustomerListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                CustomerListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            case 2:
                CustomerListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(),errCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .build());
                CustomerListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                CustomerListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            case 25:
                // The empty state has no retry button, since an empty result is not a failure.
                String empty_view_title = TextUtils.isEmpty(sMessage) ? getString(R.string.no_shared_links) : sMessage;
                CustomerListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .titleVisible(false)
                        .subtitle(empty_view_title)
                        .retryVisible(false)
                        .image(R.drawable.ic_no_orders)
                        .build());
                CustomerListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                CustomerListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;

            default:
                break;
        }
        // Recorded so onRetry knows which state it is retrying from.
        miCurrentView = iViewFor;
    }
    @Override
    public void onRetry() {
        // Each retryable state (1, 2 and 3) repeats the request with the presenter's current page
        // index and filters; after a failed next-page load the index was already raised, so the
        // same page is asked for again. State 25 and unknown states fall to default and do
        // nothing.
        CustomerListViewHolder.mErrorView.setVisibility(View.GONE);
        switch (miCurrentView) {
            case 1:
                customerListPresenter.getStatatics();
                break;
            case 3:
                customerListPresenter.getStatatics();
                break;
            case 2:
                customerListPresenter.getStatatics();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the bound views and sets up the list; as an inner class its constructor and scroll
     * listener read the activity's list, flags and presenter directly.
     */
    class CustomerListViewHolder {
        @BindView(R.id.toolbar)
        public Toolbar mToolbar;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayoutl;
        @BindView(R.id.amoiErrorView)
        ErrorView mErrorView;
        @BindView(R.id.asRvStatatics)
        RecyclerViewEmptySupport mrvProductList;
        @BindView(R.id.amoiProgressLayout)
        View progressLayout;
        GridLayoutManager mGridLayoutManager;
        StatasticsListAdapter statasticsListAdapter;
        private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;
        public CustomerListViewHolder(Activity activity) {
            // Fills the @BindView fields from the activity's content view through the generated
            // binding class.
            ButterKnife.bind(this, activity);
            mrvProductList.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);

            // The adapter gets the activity's list by reference.
            statasticsListAdapter = new StatasticsListAdapter(malCustomers, getViewActivity());
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // One span in vertical orientation makes the grid a single-column list.
            mGridLayoutManager.setSpanCount(1);
            mrvProductList.setLayoutManager(mGridLayoutManager);
            mrvProductList.setAdapter(statasticsListAdapter);
            mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Paging check. Example: 20 items, 8 children on screen, first visible at 10,
                    // threshold 2: 20 - 8 = 12 <= 10 + 2, so the next page is requested.
                    int viewItemCount = recyclerView.getChildCount();
                    int totalItemCount = mGridLayoutManager.getItemCount();
                    int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();
                    // firstVisibleItem > 0 keeps a list resting at its top from paging, and
                    // mIsLoading blocks repeat requests while one is pending.
                    if (!mIsLoading && firstVisibleItem > 0 && (totalItemCount - viewItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        if(mbNextPageAvailable) {
                            mIsLoading = true;
                            // The page index is raised before the request, which reads it from the
                            // presenter; showStatastics then appends instead of clearing, because
                            // the index is no longer 1.
                            customerListPresenter.miPageIndex++;
                            customerListPresenter.getStatatics();
                            progressLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
            mrvProductList.setOnScrollListener (mRecyclerViewOnScrollListener);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts as Back; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBus in onCreate, so the presenter gets no events after the screen is
        // gone.
        customerListPresenter.unRegisterBus();
    }
    @Override
    public void  onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 19 with RESULT_OK applies; the returned extras replace the presenter's
        // filters, with the numeric ones defaulting to 0 when absent.
        if(requestCode==19 && resultCode== Activity.RESULT_OK)
        {
            // Paging restarts at 1, so showStatastics clears the old rows before adding the
            // filtered results.
            customerListPresenter.miPageIndex=1;
            customerListPresenter.amtFrom = data.getDoubleExtra("AMOUNTFROM",0);
            customerListPresenter.amtTo = data.getDoubleExtra("AMOUNTTO",0);
            customerListPresenter.totalOrderdTo = data.getIntExtra("TOTALORDERTO",0);
            customerListPresenter.totalOrderedFrom = data.getIntExtra("TOTALORDERFROM",0);
            customerListPresenter.orderDateFrom = data.getStringExtra("ORDERDATEFROM");
            customerListPresenter.orderDateTo = data.getStringExtra("ORDERDATETO");
            customerListPresenter.name = data.getStringExtra("MSNAME");
            customerListPresenter.email = data.getStringExtra("MSEMAIL");
            customerListPresenter.mobile = data.getStringExtra("MSMOBILE");
            customerListPresenter.orderdProductName = data.getStringExtra("MSPRODUCTNAME");
            customerListPresenter. getStatatics();
        }
    }

}
