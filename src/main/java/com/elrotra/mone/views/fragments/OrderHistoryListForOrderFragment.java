/*
 * Shows the user's orders as a paged, pull-to-refresh list and switches between that list and
 * error or empty states. The presenter, created in onAttach, fetches pages of miPageSize items.
 * Results come back through setupOrderHistoryOrderList, which replaces or extends malOrderHistory,
 * or through setViewFor, which shows the error view. The paging fields miPageIndex,
 * misNextPageAvailable and mIsLoading are shared by refresh, retry, the scroll listener and those
 * callbacks. onRefresh, onScrolled, onAttach and GotoListForReturn call registerBus before
 * requesting, and every list result ends with unRegisterBus.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.OrderHistoryDetail;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.OrderHistoryListPresenter;
import com.elrotra.mone.mvp.views.OrderHistoryListView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.OrderHistoryActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.adapters.OrderHistoryListRecyclerAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class OrderHistoryListForOrderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OrderHistoryListView, ErrorView.RetryListener {

    private OrderHistoryListPresenter mOrderHistoryListPresenter;
    private View mRootView;
    private LayoutInflater mInflator;
    /**
     * Holds every order loaded so far across pages. The adapter is built from this list, and each
     * change to it below is followed by notifyDataSetChanged.
     */
    private ArrayList<OrderHistoryDetail> malOrderHistory = new ArrayList<>();
    ViewHolder viewHolder;
    /**
     * Starts true so that the first scroll check may page. It is replaced by the server's flag on
     * every list response except an empty first page.
     */
    private boolean misNextPageAvailable = true;
    /**
     * Last view number passed to setViewFor.
     */
    int miCurrentView;
    /**
     * Paging starts once this many items or fewer remain below the last visible one; see
     * onScrolled.
     */
    private static final int visibleThreshold = 2;
    LinearLayoutManager mLayoutManager;
    OrderHistoryListRecyclerAdapter mOrderHistoryListRecyclerAdapter;
    Context mContext;
    int miTotalRecords = 0;
    /**
     * One-based number of the last page requested. Refresh and returnStatus reset it to 1, which
     * makes the next result replace the list instead of extending it.
     */
    int miPageIndex = 1;
    int miPageSize = 20;
    /**
     * True while a scroll-triggered page is outstanding. setupOrderHistoryOrderList and setViewFor
     * clear it, so a later scroll can request again.
     */
    boolean mIsLoading = false;
    /**
     * Last value given to setUserVisibleHint. onAttach loads data only if it is already true.
     */
    boolean isFragmentVisible = false;

    public OrderHistoryListForOrderFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes setupOrderHistoryOrderList clear the list before adding the
        // response, so a refresh replaces the loaded orders instead of duplicating them. This
        // needs onAttach to have made the presenter and onCreateView to have made the ViewHolder.
        miPageIndex = 1;
        mOrderHistoryListPresenter.registerBus();
        viewHolder.swipeContainerOrderHistory.setRefreshing(true);
        mOrderHistoryListPresenter.getOrderHistoryList(miPageSize, miPageIndex, 0, true);
    }

    @Override
    public void onRetry() {
        // Re-requests miPageIndex as it stands. After a failed scroll load this is the page that
        // failed, because onScrolled increments the index before requesting.
        mOrderHistoryListPresenter.getOrderHistoryList(miPageSize, miPageIndex, 0, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so malOrderHistory and the paging
        // fields persist. onCreateView then builds a fresh ViewHolder and adapter from the kept
        // list, and onAttach skips its load because the list is not empty.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.d("HISTORY", "ORDER START");
    }

    @Override
    public void onStop() {

        AppLog.d("HISTORY", "ORDER STOP");

        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Building the ViewHolder binds the views and wires the RecyclerView, adapter and scroll
        // listener, so the two listeners below can only be set after it.
        mInflator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = mInflator.inflate(R.layout.fragment_orderhistory_ordertab, null, false);
        viewHolder = new ViewHolder(mRootView);
        viewHolder.swipeContainerOrderHistory.setOnRefreshListener(this);
        viewHolder.mErrorView.setOnRetryListener(this);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new presenter is made on each attach, and every method that uses
        // mOrderHistoryListPresenter depends on attach having run; onResume guards against its
        // absence.
        this.mContext = context;
        AppLog.e("onAttach", "" + mContext);
        mOrderHistoryListPresenter = new OrderHistoryListPresenter(this);
        // Loads only when the visible hint was set true before attachment and no orders are held
        // yet, so a retained fragment that re-attaches with data does not refetch. The cast
        // requires the host to be OrderHistoryActivity.
        if (isFragmentVisible) {
            mOrderHistoryListPresenter.registerBus();
            ((OrderHistoryActivity) getActivity()).getSupportActionBar().setTitle("My Orders");

            if (malOrderHistory == null || malOrderHistory.isEmpty()) {
                mOrderHistoryListPresenter.getOrderHistoryList(miPageSize, miPageIndex, 0, false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mContext is still null in this log until onAttach has run.
        AppLog.e("setUserVisibleHint", "" + mContext);
        this.isFragmentVisible = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the bus on every resume once a presenter exists.
        if (mOrderHistoryListPresenter != null) {
            mOrderHistoryListPresenter.registerBus();
        }
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(getActivity(), "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    // region for view callbacks from presenter
    @Override
    public void showInternetConnectionError() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showErrorDialog(int errorCode, String errorMessage) {

    }

    // endregion


    public void GotoDetailForOrder(final int position) {
        AppLog.e("order list", "GotoDetails");
        Intent detailIntent = new Intent(getActivity(), OrderHistoryDetailActivity.class);
        // position must be a valid index into malOrderHistory. Request code 1 is matched in
        // onActivityResult, which applies the status sent back for this reference number.
        detailIntent.putExtra("order_ref_no", malOrderHistory.get(position).getReferenceNumber());
        detailIntent.putExtra("order_type", 0);
        detailIntent.putExtra("is_return_available", malOrderHistory.get(position).isReturnAvailable());
        startActivityForResult(detailIntent, 1);

    }

    class ViewHolder {
        public ViewHolder(View mRootView) {
            ButterKnife.bind(this, mRootView);
            // After binding, this replaces mLayoutManager and mOrderHistoryListRecyclerAdapter on
            // the fragment. After the view is recreated, the scroll listener and the list
            // callbacks therefore use the new instances.
            mLayoutManager = new LinearLayoutManager(getActivity());
            rvOrderHistory.setLayoutManager(mLayoutManager);
            mOrderHistoryListRecyclerAdapter = new OrderHistoryListRecyclerAdapter(getActivity(), malOrderHistory);
            rvOrderHistory.setAdapter(mOrderHistoryListRecyclerAdapter);
            rvOrderHistory.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.line_seperater_gray)));
            // The listener is a fragment field, so the same instance is attached to each new
            // RecyclerView.
            rvOrderHistory.addOnScrollListener(mRecyclerViewOnScrollListener);
            mOrderHistoryListRecyclerAdapter.notifyDataSetChanged();
        }

        @BindView(R.id.rvOrderHistory)
        RecyclerView rvOrderHistory;


        @BindView(R.id.swipeContainerOrderHistory)
        SwipeRefreshLayout swipeContainerOrderHistory;

        @BindView(R.id.mErrorViewOrderHistory)
        ErrorView mErrorView;

        @BindView(R.id.progressLayout)
        public RelativeLayout progressLayout;

        @BindView(R.id.fooDetailLayout)
        CoordinatorLayout fooDetailLayout;
    }

    RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example: with 20 items loaded and 8 on screen starting at position 10, 20 - 8 = 12
            // and 10 + 2 = 12, so 12 <= 12 and page 2 is requested. With the first visible item at
            // position 9, 12 > 11 and nothing happens.
            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

            // In effect this fires when at most visibleThreshold items remain below the last
            // visible one, no load is pending, and the last response said more pages exist.
            if (!mIsLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                    && (misNextPageAvailable)) {

                // Setting mIsLoading first stops later scroll events from requesting again before
                // a response arrives. The index is raised before the call so that the request is
                // for the next page.
                mIsLoading = true;
                viewHolder.progressLayout.setVisibility(View.VISIBLE);
                miPageIndex++;
                mOrderHistoryListPresenter.registerBus();
                mOrderHistoryListPresenter.getOrderHistoryList(miPageSize, miPageIndex, 0, false);
            }
        }
    };

    public void GotoListForReturn(final int position) {
        mOrderHistoryListPresenter.registerBus();
        // When the presenter reports back through returnStatus, that method reloads the list from
        // page 1.
        mOrderHistoryListPresenter.getReturnStatus(malOrderHistory.get(position).getReferenceNumber());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        AppLog.e("onActivityResult", "REQUEST_CODE_ORDER_STATUS");

        // Request code 1 is the detail screen opened by GotoDetailForOrder. The result code is not
        // checked, so any return that carries data is applied.
        switch (requestCode) {
            case 1: {
                if (data != null) {
                    // A missing status extra gives -1, and that value is still written to the
                    // matching item.
                    int statusCode = data.getIntExtra("order_status", -1);
                    String orderRef = data.getStringExtra("order_ref_no");
                    boolean isOrderSMStatusChanged = data.getBooleanExtra("IS_STATUS_CHANGED", false);

                    // Only the first item whose reference number equals orderRef is updated. A
                    // null or unknown orderRef matches nothing and leaves the list unchanged.
                    for (int i = 0; i < malOrderHistory.size(); i++) {
                        OrderHistoryDetail orderHistoryItem = malOrderHistory.get(i);
                        if (orderHistoryItem.getReferenceNumber().equals(orderRef)) {
                            orderHistoryItem.setStatus(statusCode);
                            mOrderHistoryListRecyclerAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
            }

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

    @Override
    public void setupOrderHistoryOrderList(GetOrderHistoryResponse getOrderHistoryResponse) {

        AppLog.e("total records for orders", "" + getOrderHistoryResponse.getTotalRecords());


        // An empty page 1 means there are no orders, so the empty state (view 16) is shown. An
        // empty later page falls through to the else branch, appends nothing and takes the
        // server's next-page flag.
        if (getOrderHistoryResponse.getDetails().size() == 0 && miPageIndex == 1) {
            setViewFor(16, 0, getViewActivity().getString(R.string.no_orders_label), "");

        } else {
            misNextPageAvailable = getOrderHistoryResponse.getIsNextPageAvailable();
            mIsLoading = false;
            viewHolder.swipeContainerOrderHistory.setRefreshing(false);
            viewHolder.progressLayout.setVisibility(View.GONE);
            viewHolder.mErrorView.setVisibility(View.GONE);
            viewHolder.rvOrderHistory.setVisibility(View.VISIBLE);
            // A page-1 response comes from attach, refresh, retry at page 1 or returnStatus, and
            // it replaces the list. Later pages are appended.
            if (miPageIndex == 1) {
                malOrderHistory.clear();
            }
            malOrderHistory.addAll(getOrderHistoryResponse.getDetails());
            mOrderHistoryListRecyclerAdapter.notifyDataSetChanged();
        }
        // Runs on both branches. onRefresh, onScrolled and onAttach call registerBus again before
        // their next request.
        mOrderHistoryListPresenter.unRegisterBus();
    }

    @Override
    public void returnStatus(GetReturnStatusResponse getReturnStatusResponse) {
        // Resetting to page 1 makes the response replace the list. This path does not call
        // registerBus itself. notifyDataSetChanged here redraws the current items;
        // setupOrderHistoryOrderList applies the reloaded orders.
        miPageIndex = 1;
        mOrderHistoryListPresenter.getOrderHistoryList(miPageSize, miPageIndex, 0, false);
        mOrderHistoryListRecyclerAdapter.notifyDataSetChanged();

    }

    @Override
    public Activity getActiviyContext() {
        return getActivity();
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    @Override
    public void setViewFor(int viewNumber, int errorCode, String errorTitle, String errorMessage) {
        // Whatever the view number, loading, refresh and footer progress are ended first, so a
        // failed page load does not leave spinners running or block the next scroll request. View
        // numbers other than 1, 2, 3 and 16 change nothing else but are still recorded in
        // miCurrentView.
        mIsLoading = false;
        viewHolder.swipeContainerOrderHistory.setRefreshing(false);
        viewHolder.progressLayout.setVisibility(View.GONE);
        switch (viewNumber) {
            // no internet connection
            case 1:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_no_internet)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvOrderHistory.setVisibility(View.GONE);
                break;
            // http failure
            case 2:
                // The subtitle comes from HttpUtility for errorCode. The retry button triggers
                // onRetry, which re-requests the current page.
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), errorCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvOrderHistory.setVisibility(View.GONE);
                break;
            // no data available
            case 16:
                // An empty title falls back to the no-orders string; setupOrderHistoryOrderList
                // already passes that string. No retry button is shown in this state.
                String noData = TextUtils.isEmpty(errorTitle) ? getViewActivity().getString(R.string.no_orders_label) : errorTitle;
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title("")
                        .subtitle(noData)
                        .retryVisible(false)
                        .image(R.drawable.ic_no_orders_inquiries)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvOrderHistory.setVisibility(View.GONE);
                break;
            // server error
            case 3:
                // An empty title falls back to the generic server-error message.
                String msg = TextUtils.isEmpty(errorTitle) ? getString(R.string.msg_server_error_message1) : errorTitle;
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(msg)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvOrderHistory.setVisibility(View.GONE);
                break;
        }
        miCurrentView = viewNumber;
    }

}
