/*
 * Runs the filter drawer. This fragment acts as the FilterView of a FilterPresenter, which
 * requests categories for a store id. loadFilterData refills the malFilters list that the holder's
 * expandable-list adapter shows. Pressing the toolbar's done item saves a newly chosen
 * sub-category under user_info, asks the host activity (which must implement FilterChangeListener)
 * to apply the selected filters, and closes the drawer. The error callbacks set up an ErrorView
 * whose retry button asks for categories again. The presenter's bus is registered only between
 * onStart and onStop.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.FilterModel;
import com.elrotra.model.entities.FilterSubModel;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.FilterPresenter;
import com.elrotra.mone.mvp.views.FilterView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.views.adapters.FilterExpandableListAdapter;
import com.elrotra.mone.views.listners.FilterChangeListener;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment class that contains the views and resources of the filter drawer
 */
public class FilterFragment extends Fragment implements Toolbar.OnMenuItemClickListener, FilterView, ErrorView.RetryListener {


    //region MEMBER VARIABLES

    private View mRightNavigationMenu;
    private LayoutInflater mInflater;
    private FilterViewHolder mFilterViewHolder;

    /**
     * Holds the last code passed to setViewFor: 1 is the no-internet message, 2 an HTTP error, 3 a
     * server error, and anything else changes nothing. onRetry reads it to decide whether to ask
     * for categories again.
     */
    private int miCurrentView;
    private FilterPresenter mFilterPresenter;

    /**
     * This list is handed to the adapter in FilterViewHolder. loadFilterData clears and refills
     * this same object in place and then notifies the adapter, rather than assigning a new list.
     */
    private List<FilterModel> malFilters = new ArrayList<>();

    //endregion

    //region FRAGMENT LIFECYCLE METHODS

    public void getCategories(int storeId) {
        // Creates the presenter when onCreate has not yet done so, so a store id can be set and
        // categories requested before that point.
        if (mFilterPresenter == null) {
            mFilterPresenter = new FilterPresenter(this);
        }
        mFilterPresenter.setCityId(storeId);
        mFilterPresenter.getCategories();
    }


    private android.support.v4.app.Fragment filterFor;

    public void setFilterFor(android.support.v4.app.Fragment mFilterFor) {
        filterFor = mFilterFor;
    }


    private void setClickListeners() {
        mFilterViewHolder.mToolBar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, together with its presenter and filter list, across configuration
        // changes, while onCreateView still builds fresh views each time.
        setRetainInstance(true);
        mFilterPresenter = new FilterPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mRightNavigationMenu = mInflater.inflate(R.layout.fragment_filter_layout, container, false);
        // The host activity must implement FilterChangeListener, otherwise this cast throws
        // ClassCastException.
        mFilterChange = ((FilterChangeListener) getActivity());
        // The holder binds the views, creates the adapter over malFilters and inflates the toolbar
        // menu, so it must exist before the retry listener is set and before onActivityCreated
        // wires the menu clicks.
        mFilterViewHolder = new FilterViewHolder(mRightNavigationMenu);
        mFilterViewHolder.mErrorView.setOnRetryListener(this);

        return mRightNavigationMenu;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setClickListeners();
    }

    //endregion

    // region VIEW IMPLEMENTATION METHODS

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the done action is handled here; any other item returns false and is left to other
        // handlers.
        if (item.getItemId() == R.id.action_filter_done) {
            // For each selected filter group this walks the sub-filters. The first selected one
            // whose sub-category id differs from the stored selectedCategory (default 0) gets
            // saved and triggers doFilter. For example, with 5 stored: picking 7 saves 7 and
            // refilters, while picking 5 again does neither. The break leaves only the inner loop,
            // so later groups are still checked against the newly saved id.
            for (FilterModel filterViewModel : mFilterViewHolder.mFilterAdapter.getSelectedFilters()) {

                for (FilterSubModel searchSubFilterViewModel : filterViewModel.getFilterSubModels()) {
                    if (searchSubFilterViewModel.isMbIsSelected()) {
                        // Only filter again when the selected category has changed
                        if (MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getInt("selectedCategory", 0) != searchSubFilterViewModel.getSubCategoryId()) {
                            MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE).putInt("selectedCategory", searchSubFilterViewModel.getSubCategoryId()).commit();
                            mFilterChange.doFilter(mFilterViewHolder.mFilterAdapter.getSelectedFilters());
                            break;
                        }
                    }
                }
            }
            // The drawer closes on done whether or not any filter changed.
            mFilterChange.closeRightDrawer();
            return true;
        }
        return false;
    }

    @Override
    public void showErrorDialog(int status, String msg) {
        // Both error variants hand off to the parameterless showError; status and msg are not
        // used.
        showError();
    }

    @Override
    public void showError(String msg) {
        showError();
    }

    @Override
    public void showError() {

    }

    @Override
    public void loadFilterData(List<FilterModel> mlFilterList) {
        // Refills the list the adapter holds and notifies it. Group 0 is expanded only when at
        // least one filter arrived, so an empty result expands nothing.
        malFilters.clear();
        malFilters.addAll(mlFilterList);
        mFilterViewHolder.mFilterAdapter.notifyDataSetChange();
        if (!malFilters.isEmpty()) {
            mFilterViewHolder.mElvFilters.expandGroup(0);
        }
    }

    @Override
    public void showProgressbar() {

    }

    @Override
    public void hideProgressbar() {

    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so each start/stop cycle adds
        // and removes the bus exactly once.
        mFilterPresenter.registerBus();
    }

    @Override
    public void onStop() {
        mFilterPresenter.unRegisterBus();
        super.onStop();
    }

    //endregion

    /**
     * Interface listener to invoke events
     */
    FilterChangeListener mFilterChange;

    //region FilterViewHolder class ==========================================

    class FilterViewHolder {

        @BindView(R.id.toolbar)
        Toolbar mToolBar;

        @BindView(R.id.elvFilterItems)
        ExpandableListView mElvFilters;

        @BindView(R.id.errorView)
        ErrorView mErrorView;

        /**
         * Adapter over the fragment's malFilters list. onMenuItemClick reads the selected filters
         * from it, and loadFilterData tells it the data changed.
         */
        private FilterExpandableListAdapter mFilterAdapter;

        /**
         * Binding has to happen first because the adapter setup and menu inflation below use the
         * bound list and toolbar. menu_filter supplies the items whose clicks reach
         * onMenuItemClick.
         */
        FilterViewHolder(View view) {
            ButterKnife.bind(this, view);

            mFilterAdapter = new FilterExpandableListAdapter(getActivity(), malFilters);
            mElvFilters.setAdapter(mFilterAdapter);

            mToolBar.inflateMenu(R.menu.menu_filter);
        }
    }

    //EndRegion=================================================================

    @Override
    public void setViewFor(int view, int code, String message, String subTitle) {
        // view picks the error content. Code 1 shows the no-internet text. Code 2 shows message,
        // or HttpUtility's text for code when message is empty. Code 3 shows message, or a fixed
        // server-error string. subTitle is not used. For example, view 2 with code 404 and an
        // empty message shows HttpUtility's text for 404 under the HTTP title.
        switch (view) {
            case 1:
                mFilterViewHolder.mErrorView.setConfig(
                        ErrorView.Config.create()
                                .subtitle(getString(R.string.msg_no_internet_message))
                                .retryText(getString(R.string.btn_retry))
                                .retryVisible(true).build());
                mFilterViewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            case 2:
                String error = TextUtils.isEmpty(message) ? HttpUtility.getHttpErrorMessage(getViewActivity(), code) : message;
                mFilterViewHolder.mErrorView.setConfig(
                        ErrorView.Config.create()
                                .title(getResources().getString(R.string.msg_http_title))
                                .subtitle(error)
                                .retryText(getString(R.string.btn_retry))
                                .retryVisible(true).build());
                mFilterViewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            case 3:
                error = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                mFilterViewHolder.mErrorView.setConfig(
                        ErrorView.Config.create()
                                .title(getResources().getString(R.string.msg_http_title))
                                .subtitle(error)
                                .retryText(getString(R.string.btn_retry))
                                .retryVisible(true).build());
                mFilterViewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Stored even for unhandled codes, which leave the error view as it was; onRetry then does
        // nothing for them.
        miCurrentView = view;

    }

    @Override
    public void onRetry() {
        // Hides the error view first, then asks for categories again for codes 1 to 3, using the
        // store id the presenter already holds.
        mFilterViewHolder.mErrorView.setVisibility(View.GONE);
        switch (miCurrentView) {
            case 1:
                mFilterPresenter.getCategories();
                break;
            case 2:
                mFilterPresenter.getCategories();
                break;
            case 3:
                mFilterPresenter.getCategories();
                break;
            default:
                break;
        }
    }
}
