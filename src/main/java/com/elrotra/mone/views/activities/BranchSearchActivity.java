/*
 * Drives a store-branch search screen. Text typed into the action-bar SearchView goes to a
 * BranchSearchPresenter, which calls back into this view with results (loadSuggestions), error
 * screens (setViewFor), snackbar errors and progress changes. Results live in malBranchSearch,
 * which is cleared and refilled in place rather than replaced, so the list handed to the adapter
 * when the ViewHolder is built stays the one being changed before each notifyDataSetChanged. The
 * ViewHolder must exist before the presenter or any callback runs. The presenter's bus
 * registration in onCreate is paired with unregistration in onDestroy. Tapping a result opens
 * either the catalog or the info screen, depending on the branch's access flag.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.BranchSearchPresenter;
import com.elrotra.mone.mvp.views.BranchSearchView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.BranchSearchAdapter;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Search store activity that shows Search Store Screen
 */

public class BranchSearchActivity extends BaseScreen implements BranchSearchView, OnRecyclerItemClickListener, ErrorView.RetryListener {

    /* View Type for retry */
    int miCurrentView;
    /**
     * Created in onCreate; every search, retry and reset goes through it.
     */
    private BranchSearchPresenter mPresenter;
    private ViewHolder viewHolder;
    /**
     * Holds the latest text from onQueryTextChange, so a retry repeats the most recent query
     * rather than the one that failed.
     */
    private String searchText;

    /**
     * Initialised at declaration so it already exists when the ViewHolder constructor passes it to
     * the adapter during onCreate.
     */
    private List<BranchSearchResponse.BranchSuggestionListEntity> malBranchSearch = new ArrayList<>();

    /**
     * miCurrentView is the last viewType given to setViewFor. Types 1, 2 and 3 rerun the search
     * with searchText, while 17 and any other value fall to default and do nothing.
     */
    @Override
    public void onRetry() {
        switch (miCurrentView) {
            /* Error screen callbacks: no internet, HTTP error, server error */
            case 1:
                mPresenter.searchBranch(searchText);
                break;
            case 2:
                mPresenter.searchBranch(searchText);
                break;
            case 3:
                mPresenter.searchBranch(searchText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the ViewHolder is built, because binding looks up
        // the views in it.
        setContentView(R.layout.activity_branch_search);
        viewHolder = new ViewHolder(this);

        // Allocate object and inflate view
        viewHolder.toolbar.setTitle("");
        // After setSupportActionBar, getSupportActionBar returns this toolbar's action bar, so the
        // next call has an object to act on.
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // The presenter is created after the ViewHolder, so callbacks that touch viewHolder find
        // it set.
        mPresenter = new BranchSearchPresenter(this);
        mPresenter.registerBus();
        setListeners();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_expanded_menu, menu);
        menu.findItem(R.id.action_search);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_stores));

        // The query field of the SearchView is found by id so its cursor can be restyled below.
        AutoCompleteTextView theTextArea = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // Uses reflection to set TextView's private mCursorDrawableRes to the app's cursor
        // drawable. If the field cannot be found or set, the exception is swallowed and the
        // default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(theTextArea, R.drawable.cursor_searchbar);
        } catch (Exception e) {
        }

        // Expands the search view at once, so the query field is open without tapping the search
        // icon.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; searches are
                // driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                searchText = newText;
                // A search fires only from three characters up: "abc" searches, while "ab" or "a"
                // does nothing and leaves the previous results on screen.
                if (searchText.length() > 2) {
                    mPresenter.searchBranch(newText);

                } else if (searchText.length() == 0) {
                    // Empty text resets the presenter's scheduler, then empties the list and
                    // refreshes the adapter so no old results remain.
                    mPresenter.shutDownSchedulerAndCreateNew();
                    malBranchSearch.clear();
                    viewHolder.mBranchSearchAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        return true;
    }

    @Override
    public void setView(int viewType) {
    }

    /**
     * Snackbars are anchored to the coordinator layout.
     */
    @Override
    public void showError(String error) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, error, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getResources().getString(R.string.msg_no_internet_message), Snackbar.LENGTH_LONG);
    }

    /**
     * eventType is not used. Any shown results are cleared, the error view is hidden and the store
     * list container is shown, so only the snackbar message signals the failure.
     */
    @Override
    public void showErrorDialog(int eventType, String error) {
        Utility.hideKeyboard(this);
        if (malBranchSearch != null && !malBranchSearch.isEmpty()) {
            malBranchSearch.clear();
            viewHolder.mBranchSearchAdapter.notifyDataSetChanged();
        }
        viewHolder.mErrorView.setVisibility(View.GONE);
        viewHolder.rvStoreList.setVisibility(View.VISIBLE);
        showError(error);

    }

    /*
    Set Listeners

     */
    public void setListeners() {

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

        // Unregistering here balances registerBus in onCreate.
        mPresenter.unRegisterBus();
        super.onDestroy();
    }

    @Override
    public Activity getViewActivity() {
        return BranchSearchActivity.this;
    }

    /**
     * viewType 1 is no internet, 2 an HTTP error (errorCode picks the message), 3 a server error,
     * and 17 a generic error. Each of these fills the ErrorView, shows it and hides the store list
     * container. Other types change nothing on screen.
     */
    @Override
    public void setViewFor(int viewType, final int errorCode, String errorMessage, String from) {
        switch (viewType) {
            // No internet connection
            case 1:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_no_internet)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvStoreList.setVisibility(View.GONE);
                break;
            // HTTP error
            case 2:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), errorCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvStoreList.setVisibility(View.GONE);
                break;
            // Server error
            case 3:
                // Retry required
                String msg = TextUtils.isEmpty(errorMessage) ? getString(R.string.msg_server_error_message1)
                        : errorMessage;
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_error))
                        .subtitle(msg)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvStoreList.setVisibility(View.GONE);
                break;

            // Generic error
            case 17:
                // The generic case ignores errorMessage and always uses the default message.
                msg = getString(R.string.msg_server_error_message1);
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_title_oops))
                        .subtitle(msg)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvStoreList.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Recorded even for unknown types, so onRetry reads exactly what was last passed here.
        miCurrentView = viewType;

    }

    @Override
    public void showProgressbar() {
        // Progress is shown in the toolbar's bar, not in a dialog.
        viewHolder.mProgressbarToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        viewHolder.mProgressbarToolbar.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes malBranchSearch directly, so it must match the adapter's order over the
        // same list.
        BranchSearchResponse.BranchSuggestionListEntity branch = malBranchSearch.get(position);
        // Both branches pass the same three extras and then finish, so back does not return to the
        // search. Only the target screen differs.
        if (branch.isCanAccess()) {
            Intent intent = new Intent(BranchSearchActivity.this, BranchCatalogsActivity.class);
            intent.putExtra("StoreId", branch.getStoreId());
            intent.putExtra("StoreName", branch.getStoreName());
            intent.putExtra("BranchId", branch.getBranchId());
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(BranchSearchActivity.this, BranchInfoActivity.class);
            intent.putExtra("StoreId", branch.getStoreId());
            intent.putExtra("StoreName", branch.getStoreName());
            intent.putExtra("BranchId", branch.getBranchId());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) { }

    @Override
    public void loadSuggestions(BranchSearchResponse response) {


        // Contents are replaced, not appended. For example, five old results plus a response with
        // two gives a list of two.
        Utility.hideKeyboard(this);
        if (malBranchSearch == null) {
            malBranchSearch = new ArrayList<>();
        }
        malBranchSearch.clear();
        // The response must carry a non-null list, because ArrayList.addAll throws
        // NullPointerException on null.
        malBranchSearch.addAll(response.getBranchSuggestionList());
        viewHolder.mCoordinatorLayout.setVisibility(View.VISIBLE);
        viewHolder.mErrorView.setVisibility(View.GONE);
        viewHolder.rvStoreList.setVisibility(View.VISIBLE);
        // The recycler starts hidden (set in the ViewHolder) and first becomes visible here, when
        // results arrive.
        viewHolder.mrvLocalitySuggestion.setVisibility(View.VISIBLE);
        viewHolder.mBranchSearchAdapter.notifyDataSetChanged();

    }

    /**
     * An inner class, so it can reach the activity's resources, getViewActivity and
     * malBranchSearch. It must be built after setContentView.
     */
    class ViewHolder {
        public BranchSearchAdapter mBranchSearchAdapter;

        @BindView(R.id.rvLocalitySuggestion)
        RecyclerView mrvLocalitySuggestion;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar_progress_bar)
        ProgressBar mProgressbarToolbar;
        @BindView(R.id.errorViewSearch)
        ErrorView mErrorView;
        @BindView(R.id.rvStoreList)
        LinearLayout rvStoreList;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;

        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // The brand image is made visible only when the app flag is set; otherwise it keeps
            // its layout visibility.
            if (MoneApp.isMisBrandVisible())
                mIvBranding.setVisibility(View.VISIBLE);
            // Hidden until loadSuggestions delivers the first results.
            mrvLocalitySuggestion.setVisibility(View.GONE);
            mrvLocalitySuggestion.setHasFixedSize(true);
            mrvLocalitySuggestion.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            mrvLocalitySuggestion.setLayoutManager(new LinearLayoutManager(getViewActivity()));
            // The ErrorView's retry button calls back into onRetry.
            mErrorView.setOnRetryListener(BranchSearchActivity.this);
            // The adapter gets malBranchSearch itself and the activity, which implements
            // OnRecyclerItemClickListener, so taps can reach onItemClick.
            mBranchSearchAdapter = new BranchSearchAdapter(getViewActivity(), malBranchSearch, BranchSearchActivity.this);
            mrvLocalitySuggestion.setAdapter(mBranchSearchAdapter);

        }
    }

}
