/*
 * Shows the user's inquiries as a paged list in a tab of OrderHistoryActivity, with
 * pull-to-refresh, a next page loaded on scroll, and error or empty screens. When the tab becomes
 * visible it creates a presenter, registers it on a bus and requests page miPageIndex of
 * miPageSize rows, passing 1 as the third argument. Rows arrive in setupOrderHistoryOrderList, and
 * failures arrive in setViewFor. Both end the loading state. Rows go into malOrderHistory, which
 * backs the adapter, followed by notifyDataSetChanged. The presenter is unregistered after each
 * page, so every new request registers it again first.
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
import com.elrotra.mone.mvp.presenters.OrderInquiryListPresenter;
import com.elrotra.mone.mvp.views.OrderHistoryListView;
import com.elrotra.mone.mvp.views.OrderInquiryListView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.OrderHistoryActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.adapters.OrderHistoryListRecyclerAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class OrderHistoryListForInquiryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OrderHistoryListView, OrderInquiryListView, ErrorView.RetryListener {
    /**
     * Sets how close to the end a scroll must come before the next page is requested; see
     * onScrolled.
     */
    private static final int visibleThreshold = 2;
    /**
     * Per instance, so a destroyed fragment is not kept alive through a shared presenter;
     * setUserVisibleHint replaces it each time the tab becomes visible.
     */
    private OrderInquiryListPresenter mOrderInquiryListPresenter;
    LinearLayoutManager mLayoutManager;
    OrderHistoryListRecyclerAdapter mOrderHistoryListRecyclerAdapter;
    ViewHolder viewHolder;
    /**
     * Records the messageID of the last screen set by setViewFor.
     */
    int miCurrentView;
    private LayoutInflater mInflator;
    private View mRootView;

    /**
     * Passed to the adapter in ViewHolder; page 1 replaces its contents and later pages append to
     * it.
     */
    private ArrayList<OrderHistoryDetail> malOrderHistory = new ArrayList<>();
    /**
     * Starts true so the first scroll to the end can ask for page 2; each response that has rows
     * overwrites it.
     */
    private boolean misNextPageAvailable = true;
    /**
     * A 1-based page number. It always holds the last page requested, even if that request failed.
     */
    int miPageIndex = 1;
    int miPageSize = 20;
    /**
     * Blocks further page requests while one is pending, since onScrolled fires many times per
     * gesture; it is cleared on a response or an error.
     */
    boolean mIsLoading = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes setupOrderHistoryOrderList clear the old rows instead of
        // appending.
        miPageIndex = 1;
        mOrderInquiryListPresenter.registerBus();
        viewHolder.swipeContainerOrderHistory.setRefreshing(true);
        mOrderInquiryListPresenter.getOrderHistoryList(miPageSize, miPageIndex, 1, true);

    }

    @Override
    public void onRetry() {
        // Reuses miPageIndex, so if loading page 3 failed, retry asks for page 3 again.
        mOrderInquiryListPresenter.getOrderHistoryList(miPageSize, miPageIndex, 1, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the list and page state across configuration changes, while
        // onCreateView rebuilds the views and adapter around the kept list.
        setRetainInstance(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.d("HISTORY", "INQUIRY START");
    }

    @Override
    public void onStop() {
        AppLog.d("HISTORY", "INQUIRY STOP");
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = mInflator.inflate(R.layout.fragment_orderhistory_ordertab, null, false);
        // Must run before the listeners are set, since it fills the viewHolder fields they use.
        viewHolder = new ViewHolder(mRootView);
        viewHolder.swipeContainerOrderHistory.setOnRefreshListener(this);
        viewHolder.mErrorView.setOnRetryListener(this);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The cast fails with ClassCastException if the host activity is not
            // OrderHistoryActivity.
            OrderHistoryActivity activity = (OrderHistoryActivity) getActivity();
            (activity).getSupportActionBar().setTitle("My Inquiry");
            // A new presenter is made each time the tab is shown; earlier ones are simply
            // replaced.
            mOrderInquiryListPresenter = new OrderInquiryListPresenter(this);
            mOrderInquiryListPresenter.registerBus();
            // A fetch runs only when no rows are held, so coming back to a filled tab keeps its
            // rows and page position.
            if (malOrderHistory == null || malOrderHistory.isEmpty())
                mOrderInquiryListPresenter.getOrderHistoryList(miPageSize, miPageIndex, 1, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until the tab has first been visible, so resume does nothing before that.
        if (mOrderInquiryListPresenter != null)
            mOrderInquiryListPresenter.registerBus();
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(getActivity(), "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    public void GotoDetailForInquiry(int id) {
        AppLog.e("inquiry list", "GotoDetails");

        Intent orderHistoryDetailIntent = new Intent(getActivity(), OrderHistoryDetailActivity.class);
        // id is a position in malOrderHistory; a value out of range throws
        // IndexOutOfBoundsException.
        orderHistoryDetailIntent.putExtra("order_ref_no", malOrderHistory.get(id).getReferenceNumber());
        // 1 is the inquiry order type
        orderHistoryDetailIntent.putExtra("order_type", 1);
        startActivity(orderHistoryDetailIntent);
    }

    RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView,
                               int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: 20 rows loaded, 6 on screen, first visible 12 gives 20 - 6 = 14 <= 12 + 2,
            // so page 2 is requested while two rows remain below the view.
            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            if (!mIsLoading) {
                if ((totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold) && misNextPageAvailable) {
                    // End has been reached
                    mIsLoading = true;
                    // Shows the footer spinner until setupOrderHistoryOrderList or setViewFor
                    // hides it.
                    viewHolder.progressLayout.setVisibility(View.VISIBLE);
                    // Incremented before the request, so the page number in the response handler
                    // refers to this page.
                    miPageIndex++;
                    // Registration is needed again because the previous page's response
                    // unregistered the presenter.
                    mOrderInquiryListPresenter.registerBus();
                    mOrderInquiryListPresenter.getOrderHistoryList(miPageSize, miPageIndex, 1, false);

                }
            }
        }
    };

    @Override
    public void setupOrderHistoryOrderList(GetOrderHistoryResponse response) {
        AppLog.e("total records for inquiries", "" + response.getTotalRecords());
        // An empty first page shows the empty state; an empty later page keeps the rows already
        // loaded and only ends the loading state.
        if (response.getDetails().size() <= 0 && miPageIndex == 1) {
            setViewFor(16, 0, getViewActivity().getString(R.string.no_inquiries_label), "");
        } else {
            // Example: with isNextPageAvailable false after page 3, the scroll check above stops
            // requesting more pages.
            misNextPageAvailable = response.getIsNextPageAvailable();
            mIsLoading = false;
            viewHolder.swipeContainerOrderHistory.setRefreshing(false);
            viewHolder.progressLayout.setVisibility(View.GONE);
            viewHolder.mErrorView.setVisibility(View.GONE);
            viewHolder.rvOrderHistory.setVisibility(View.VISIBLE);


            // Clearing only on page 1 lets a refresh replace the rows while later pages append.
            if (miPageIndex == 1)
                malOrderHistory.clear();

            malOrderHistory.addAll(response.getDetails());
            mOrderHistoryListRecyclerAdapter.notifyDataSetChanged();
        }

        // Runs on both branches, so every page response ends the subscription until the next
        // request registers again.
        mOrderInquiryListPresenter.unRegisterBus();
    }

    @Override
    public void showErrorDialog(int errorCode, String errorMessage) {

    }

    @Override
    public void showInternetConnectionError() {

    }

    @Override
    public void showError(String message) {

    }


    @Override
    public Activity getActiviyContext() {
        return getActivity();
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    /**
     * messageID selects the screen: 1 no internet, 2 HTTP error, 3 server error, 16 no records.
     * Every call ends the loading state; every handled case hides the list and shows the error
     * view, and other ids otherwise change only miCurrentView.
     */
    @Override
    public void setViewFor(int messageID, int errorCode, String message, String itemCode) {
        mIsLoading = false;
        viewHolder.swipeContainerOrderHistory.setRefreshing(false);
        viewHolder.progressLayout.setVisibility(View.GONE);
        switch (messageID) {
            // no internet connection
            case 1:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true).image(R.drawable.ic_no_internet).build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvOrderHistory.setVisibility(View.GONE);

                break;

            // HTTP error
            case 2:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), errorCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true).image(R.drawable.ic_something_wrong).build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvOrderHistory.setVisibility(View.GONE);

                break;

            // server error
            case 3:

                // Falls back to a stock server message when the caller gave none.
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.msg_server_error_message1);
                }
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(message)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true).image(R.drawable.ic_something_wrong).build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvOrderHistory.setVisibility(View.GONE);

                break;
            // no records
            case 16:
                // Uses the default empty label when the caller passes none;
                // setupOrderHistoryOrderList passes it explicitly.
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.no_inquiries_label);
                }
                // The retry button is hidden for the empty state, unlike the three error screens.
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title("")
                        .subtitle(message)
                        .retryVisible(false).image(R.drawable.ic_no_orders_inquiries).build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvOrderHistory.setVisibility(View.GONE);
                break;

        }
        miCurrentView = messageID;

    }

    @Override
    public void returnStatus(GetReturnStatusResponse response) {

    }

    /**
     * A non-static inner class, because its constructor writes the fragment's mLayoutManager and
     * mOrderHistoryListRecyclerAdapter; each onCreateView builds a new one for the new root view.
     */
    class ViewHolder {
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

        public ViewHolder(View view) {
            // Fills the annotated fields, so it must come before any use of rvOrderHistory below.
            ButterKnife.bind(this, view);

            mLayoutManager = new LinearLayoutManager(getActivity());
            rvOrderHistory.setLayoutManager(mLayoutManager);

            mOrderHistoryListRecyclerAdapter = new OrderHistoryListRecyclerAdapter(getActivity(), malOrderHistory);
            rvOrderHistory.setAdapter(mOrderHistoryListRecyclerAdapter);
            // Each holder gets a freshly inflated RecyclerView, so this divider is added once per
            // view and does not stack.
            rvOrderHistory.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.line_seperater_gray)));

            // The listener is a field initialiser, so it already exists when onCreateView builds
            // this holder.
            rvOrderHistory.addOnScrollListener(mRecyclerViewOnScrollListener);

        }
    }
}
