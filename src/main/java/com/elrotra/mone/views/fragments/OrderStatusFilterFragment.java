/*
 * Shows a list of order statuses to pick from. When the toolbar's done action is tapped, it saves
 * the chosen statuses to shared preferences as JSON and passes them to the host activity.
 * onCreateView does all setup: it creates the presenter, registers its bus, takes the host as the
 * OrderStatusFilterChangeListener, fills malFilter from the presenter, and wires the adapter and
 * the toolbar menu. onStop unregisters the bus, and the remaining presenter callbacks do nothing.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.OrderStatus;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.OrderStatusFilterPresenter;
import com.elrotra.mone.mvp.views.OrderStatusFilterView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.OrderStatusFilterAdapter;
import com.elrotra.mone.views.listners.OrderStatusFilterChangeListener;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusFilterFragment extends Fragment implements Toolbar.OnMenuItemClickListener, OrderStatusFilterView {


    OrderStatusFilterAdapter mFilterListAdapter;
    private OrderStatusFilterPresenter mOrderStatusFilterPresenter;
    ArrayList<OrderStatus> malFilter = new ArrayList<>();
    private ViewHolder viewHolder;
    private OrderStatusFilterChangeListener mOrderListActivityConnector;
    private LayoutInflater mInflator;
    private View mFilterView;

    static class ViewHolder {
        ViewHolder(View mRootView) {
            ButterKnife.bind(this, mRootView);
        }

        @BindView(R.id.rvOrderFilterList)
        RecyclerView mOrderFilterList;

        @BindView(R.id.toolbar)
        Toolbar mToolbar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so its fields persist while
        // onCreateView runs again and recreates the presenter, adapter and views.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is created in onCreateView, so this depends on a view having been built.
        // It undoes the registerBus call made there.
        mOrderStatusFilterPresenter.unRegisterBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflator = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mOrderStatusFilterPresenter = new OrderStatusFilterPresenter(this);

        // The host activity must implement OrderStatusFilterChangeListener, or this cast throws
        // ClassCastException.
        mOrderListActivityConnector = (OrderStatusFilterChangeListener) getActivity();
        mOrderStatusFilterPresenter.registerBus();

        mFilterView = mInflator.inflate(R.layout.fragment_order_status_filter_layout, null, false);
        viewHolder = new ViewHolder(mFilterView);
        viewHolder.mOrderFilterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (malFilter == null) {
            malFilter = new ArrayList<>();
        }
        // Cleared before refilling, so repeated onCreateView calls on the retained instance do not
        // duplicate entries.
        malFilter.clear();
        malFilter.addAll(mOrderStatusFilterPresenter.getFilterList());
        mFilterListAdapter = new OrderStatusFilterAdapter(malFilter);
        viewHolder.mOrderFilterList.setAdapter(mFilterListAdapter);

        initFilterViews();

        return mFilterView;
    }

    private void initFilterViews() {

        viewHolder.mToolbar.inflateMenu(R.menu.menu_filter);
        viewHolder.mToolbar.setOnMenuItemClickListener(this);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.action_filter_done) {
            // getFilterList returns a pair. Only when its first value, cast to Boolean, is true is
            // the second value stored as JSON under SelectedOrderStatus in the user_info
            // preferences and passed to the host's doFilter. apply writes in the background.
            // Otherwise a snackbar with the select_status string is shown.
            if (mFilterListAdapter.getFilterList() != null && (Boolean) mFilterListAdapter.getFilterList().first) {
                MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                        .putString("SelectedOrderStatus", MoneApp.getGsonWithoutExpose().toJson(mFilterListAdapter.getFilterList().second)).apply();


                mOrderListActivityConnector.doFilter((List) mFilterListAdapter.getFilterList().second);
            } else {
                Utility.showSnackBar(viewHolder.mOrderFilterList, getViewActivity().getString(R.string.select_status), 0);
            }
            // Consumes the done item; any other item returns false and is not handled here.
            return true;
        } else {
            return false;
        }
    }

    public void setDefaultSelection() {
        // The adapter exists only after onCreateView, so calls made before then do nothing.
        if (mFilterListAdapter != null) {
            mFilterListAdapter.notifyDataSetChange();
        }
    }

    /**
     * The view callbacks from here down are empty, so the presenter's progress and error reports
     * do not change this screen.
     */
    @Override
    public void showProgressbar() {

    }

    @Override
    public void hideProgressbar() {

    }

    @Override
    public void setViewFor(int viewNumber, int errorCode, String errorTitle, String errorMessage) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showErrorDialog(int errorCode, String errorMessage) {

    }

    @Override
    public Activity getViewActivity() {
        return this.getActivity();
    }
}
