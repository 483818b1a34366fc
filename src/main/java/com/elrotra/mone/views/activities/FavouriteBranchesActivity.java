/*
 * Shows the customer's favourite branches, one page at a time. With no customer id, login comes
 * first, and a successful login rebuilds the presenter and loads page 1. Scrolling near the end
 * calls onLoadMore. mIsLoading keeps to one request at a time, and miPageIndex decides whether a
 * response replaces the rows (page 1) or is appended. Failed pages move miPageIndex back so the
 * same page is asked for again. A heart tap records its row in miRemovePosition, and
 * onRemoveBranchAsFav drops that row when the server confirms.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.elrotra.model.entities.Branch;
import com.elrotra.model.entities.GetFavoriteBranchesResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.FavouriteBranchListPresenter;
import com.elrotra.mone.mvp.views.FavouriteBranchView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.StoreBranchListAdapter;
import com.elrotra.mone.views.listners.OnFavouriteBranchItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;

/**
 * The logged-in customer's favourite store branches (Store/GetFavouriteBranches, 20 a page). A row
 * opens the branch's catalog (its info screen when the store is private and not open to the
 * customer); the heart removes the branch from the favourites (Store/RemoveBranchAsFavourite).
 */
public class FavouriteBranchesActivity extends BaseScreen implements FavouriteBranchView,
        OnFavouriteBranchItemClickListener, ErrorView.RetryListener {

    private static final String TAG = FavouriteBranchesActivity.class.getSimpleName();

    private static final int PAGE_SIZE = 20;

    private FavouriteBranchListPresenter mPresenter;
    private StoreBranchListAdapter mAdapter;
    private ArrayList<Branch> malBranches = new ArrayList<>();
    private CoordinatorLayout mCoordinatorLayout;
    private RecyclerView mrvBranches;
    private LinearLayoutManager mLayoutManager;
    private ErrorView mErrorView;
    /**
     * Last page asked for. It is rolled back by one when a later page fails.
     */
    private int miPageIndex = 1;
    private boolean mbNextPageAvailable;
    /**
     * Set while a request is out so the many scroll callbacks send only one request.
     */
    private boolean mIsLoading;
    /**
     * Row whose removal is pending.
     */
    private int miRemovePosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_branches);

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mErrorView = (ErrorView) findViewById(R.id.errorViewFavouriteBranches);
        mErrorView.setOnRetryListener(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mrvBranches = (RecyclerView) findViewById(R.id.rvFavouriteBranches);
        mLayoutManager = new LinearLayoutManager(this);
        mrvBranches.setLayoutManager(mLayoutManager);
        mAdapter = new StoreBranchListAdapter(this, malBranches);
        mrvBranches.setAdapter(mAdapter);
        mrvBranches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads when the last visible row is within two of the end. For example, with 20
                // rows, row 18 being visible triggers it (18 >= 18). Repeated calls are stopped
                // inside onLoadMore.
                if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 2) {
                    onLoadMore();
                }
            }
        });

        mPresenter = new FavouriteBranchListPresenter(this);
        // its own bus, kept while the screen lives
        mPresenter.registerBus();
        if (mPresenter.customerId == 0) {
            // favourites belong to a customer
            MoneApp.setPreviousActivity(this);
            // A cancelled login finishes this screen in onActivityResult.
            startActivityForResult(new Intent(this, LoginRegisterActivity.class), REQUEST_CODE_LOGIN);
        } else {
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        mErrorView.setVisibility(View.GONE);
        // Page 1 makes the response replace the rows rather than append.
        miPageIndex = 1;
        mIsLoading = true;
        mPresenter.getFavouriteBranches(miPageIndex, PAGE_SIZE, false);
    }

    @Override
    protected void onDestroy() {
        mPresenter.unRegisterBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    MoneApp.setPreviousActivity(null);
                    // the presenter read the customer id when it was built
                    mPresenter.unRegisterBus();
                    mPresenter = new FavouriteBranchListPresenter(this);
                    mPresenter.registerBus();
                    loadFirstPage();
                } else {
                    // Without a login there is nothing to list.
                    finish();
                }
                break;

            case REQUEST_CODE_BRANCH_DETAIL:
                // a favourite removed on the branch's info screen leaves the list
                if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("is_fav_removed", false)) {
                    loadFirstPage();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //region FavouriteBranchView

    @Override
    public void setUpFavouriteBranchList(GetFavoriteBranchesResponse response) {
        mIsLoading = false;
        // Only page 1 clears the list; later pages append to it.
        if (miPageIndex == 1) {
            malBranches.clear();
        }
        if (response.getBranches() != null) {
            malBranches.addAll(response.getBranches());
        }
        // A null flag counts as no next page, which stops onLoadMore.
        mbNextPageAvailable = response.getIsNextPageAvailable() != null && response.getIsNextPageAvailable();
        mAdapter.notifyDataSetChanged();
        if (malBranches.isEmpty()) {
            showNoFavourites();
        } else {
            mErrorView.setVisibility(View.GONE);
            mrvBranches.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRemoveBranchAsFav() {
        // The bounds check skips a stale position if the rows were reloaded meanwhile. The marker
        // is cleared in every case.
        if (miRemovePosition >= 0 && miRemovePosition < malBranches.size()) {
            malBranches.remove(miRemovePosition);
            mAdapter.notifyDataSetChanged();
        }
        miRemovePosition = -1;
        if (malBranches.isEmpty()) {
            showNoFavourites();
        }
    }

    private void showNoFavourites() {
        mErrorView.setConfig(ErrorView.Config.create()
                .subtitle(getString(R.string.no_fav_store_label))
                .image(R.drawable.ic_no_favorites)
                .retryVisible(false)
                .build());
        mErrorView.setVisibility(View.VISIBLE);
        mrvBranches.setVisibility(View.GONE);
    }

    @Override
    public void showInternetConnectionError() {
        // offline while paging: the page is asked for again on the next scroll
        if (mIsLoading && miPageIndex > 1) {
            miPageIndex--;
        }
        mIsLoading = false;
        showError(getString(R.string.msg_no_internet_message));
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
        Utility.showSnackBar(mCoordinatorLayout, error, 0);
    }

    /**
     * 1 no internet (first page), 2 network failure, 3 server error; each offers a retry.
     */
    @Override
    public void setViewFor(int viewCode, int httpCode, String errorMessage, String message) {
        mIsLoading = false;
        // Only codes 1 to 3 are handled here; any other code is ignored apart from ending the
        // load.
        if (viewCode < 1 || viewCode > 3) {
            return;
        }
        // an error while paging leaves the rows already shown
        if (miPageIndex > 1 && !malBranches.isEmpty()) {
            miPageIndex--;
            showError(TextUtils.isEmpty(errorMessage) ? getString(R.string.msg_server_error_message1) : errorMessage);
            return;
        }
        // A first page that failed hides the list behind the error view with its retry.
        mErrorView.showFor(viewCode, httpCode, errorMessage);
        mrvBranches.setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {
        // The list is shown again before the reload; an empty result switches to the
        // empty-favourites view.
        mrvBranches.setVisibility(View.VISIBLE);
        loadFirstPage();
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
    }
    //endregion

    //region OnFavouriteBranchItemClickListener

    /**
     * The heart of a row: the branch leaves the favourites.
     */
    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= malBranches.size()) {
            return;
        }
        miRemovePosition = position;
        mPresenter.removeBranchAsFavorite(malBranches.get(position).getBranchId());
    }

    @Override
    public void onLoadMore() {
        // Nothing happens while a request is out or after the last page.
        if (!mIsLoading && mbNextPageAvailable) {
            mIsLoading = true;
            miPageIndex++;
            mPresenter.getFavouriteBranches(miPageIndex, PAGE_SIZE, true);
        }
    }

    @Override
    public void openStore(int position) {
        if (position < 0 || position >= malBranches.size()) {
            return;
        }
        Branch branch = malBranches.get(position);
        // Public branches, and private ones the customer may access, open the catalog. Other
        // branches open the info screen for a result, so a removal made there reloads the list.
        if (!branch.isPrivate() || branch.isCanAccess()) {
            Intent intent = new Intent(this, BranchCatalogsActivity.class);
            intent.putExtra("StoreId", branch.getStoreId());
            intent.putExtra("StoreName", branch.getStoreName());
            intent.putExtra("BranchId", branch.getBranchId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BranchInfoActivity.class);
            intent.putExtra("StoreId", branch.getStoreId());
            intent.putExtra("StoreName", branch.getStoreName());
            intent.putExtra("BranchId", branch.getBranchId());
            startActivityForResult(intent, REQUEST_CODE_BRANCH_DETAIL);
        }
    }
    //endregion
}
