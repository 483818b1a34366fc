/*
 * Screen that lists product categories in an expandable RecyclerView. onCreate binds the views,
 * creates a presenter and registers it on a bus, which onDestroy unregisters. It then reads
 * categories from the local database when rows exist and MoneApp reports the stored catalog as
 * recent; otherwise it asks the presenter to load them for AppConfig.STORE_ID. Both paths lead to
 * the view callback getAllCatagories, which keeps only menu categories, appends them to the shared
 * list and builds the adapter. The adapter's own state is saved to and restored from the instance
 * bundle once it exists.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.DummyCategoriesAndProducts;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.ProductCatagoryPresenter;
import com.elrotra.mone.mvp.views.ProductCatagoryView;
import com.elrotra.mone.provider.db.dao.CatagoriesDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.CategoryProductAdapter;
import com.elrotra.mone.views.adapters.ExpandableRecyclerAdapter;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ProductCatagoryActivity extends BaseScreen implements ProductCatagoryView, OnRecyclerItemClickListener {

    /**
     * Backing list handed to the adapter; getAllCatagories only appends to it and never clears it.
     */
    List<ProductCatForCategory> categories = new ArrayList<>();
    ProductCatagoryPresenter presenter;
    ProductCatagoryViewHolder viewHolder;
    private CategoryProductAdapter mAdapter;
    CatagoriesDAO mCatagoriesDAO;
    DatabaseHelper mdbHelper;
    /**
     * The manager is created with the activity, but the helper is only obtained from it in
     * onCreate.
     */
    DatabaseManager<DatabaseHelper> mDatabaseManager = new DatabaseManager<>();
    /**
     * Builds a plain launch intent; the screen needs no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ProductCatagoryActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_sample);
        // The holder has to be bound before either load path runs, because getAllCatagories writes
        // to viewHolder.recyclerview.
        viewHolder = new ProductCatagoryViewHolder(this);
        presenter = new ProductCatagoryPresenter(this);
        // Registration here is paired with unRegisterBus in onDestroy.
        presenter.registerBus();

        mdbHelper = (DatabaseHelper) mDatabaseManager.getHelper(this);
        mCatagoriesDAO = new CatagoriesDAO(mdbHelper);

        // get data from local db instead of calling to server.
        if(mCatagoriesDAO.getCount() > 0 && MoneApp.isStoredCatalogRecent()){
            try {
                // The local path calls the view callback directly and synchronously, so the
                // adapter already exists when onCreate finishes.
                getAllCatagories(mCatagoriesDAO.getAllCatagories());
            } catch (UnsupportedEncodingException e) {
                // On a decoding failure the trace is printed and the list stays empty; no error is
                // shown to the user.
                e.printStackTrace();
            }
        }else{
            // The categories are requested for the configured store, and the list is filled when
            // getAllCatagories is later invoked with the result.
            presenter.getProductCatagories(AppConfig.STORE_ID);
        }

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle("Categories");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unRegisterBus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mAdapter stays null until getAllCatagories has run, so a save that happens before data
        // arrives stores no adapter state.
        if (mAdapter != null) {
            mAdapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore follows onCreate in the lifecycle, so on the local-database path the adapter is
        // already there to receive its state.
        if (mAdapter != null) {
            mAdapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setViewFor(int viewId, int visibility, String text, String type) {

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
        // The progress dialog is hidden first so that the snackbar is not left behind it.
        hideProgressbar();
        Utility.showSnackBar(viewHolder.coordinatorLayout, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(viewHolder.coordinatorLayout, getResources().getString(R.string.msg_no_internet_message), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void getAllCatagories(List<ProductCatForCategory> catagories) {

        List<ProductCatForCategory> menuCategories = new ArrayList<>();
        // Called on both load paths, so it also closes a progress dialog that a network request
        // opened.
        hideProgressbar();
        for(int i =0;i<catagories.size();i++){
            if(catagories.get(i).isIncludeInMenu())
                menuCategories.add(catagories.get(i));

        }
        categories.addAll(DummyCategoriesAndProducts.getCategories(0, menuCategories));

        // The manager is final because the expand listener below captures it to scroll.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        viewHolder.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CategoryProductAdapter(this, categories);
        mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {

            @Override
            public void onListItemExpanded(int position) {
                // Scrolls so the row that was just expanded is brought into view.
                manager.scrollToPosition(position);
            }

            @Override
            public void onListItemCollapsed(int position) {
                mAdapter.collapseParent(position);
            }
        });
        // The adapter and layout manager are replaced each time this callback runs.
        viewHolder.recyclerview.setAdapter(mAdapter);
        viewHolder.recyclerview.setLayoutManager(manager);
    }


    @Override
    public Activity getViewActivity() {
        return this;
    }

    /**
     * Holds the screen's views; its fields are package-visible because the binding class assigns
     * them directly.
     */
    class ProductCatagoryViewHolder {

        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.collapsing_toolbar)
        CollapsingToolbarLayout collapsingToolbar;
        @BindView(R.id.appBar)
        AppBarLayout appBar;
        @BindView(R.id.recyclerview)
        RecyclerViewEmptySupport recyclerview;
        @BindView(R.id.more_progress)
        ProgressBar moreProgress;
        @BindView(R.id.amoiLLOrderList)
        LinearLayout amoiLLOrderList;
        @BindView(R.id.amoiErrorView)
        ErrorView amoiErrorView;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayout;
        @BindView(R.id.drawer_layout)
        RelativeLayout drawerLayout;
        @BindView(R.id.ivBrand)
        ImageView ivBrand;

        ProductCatagoryViewHolder(Activity activity) {
            // Binds every annotated field from the activity's content view, so setContentView must
            // have run first.
            ButterKnife.bind(this, activity);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

}
