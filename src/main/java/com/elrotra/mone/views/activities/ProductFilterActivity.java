/*
 * Two-pane filter screen: the left list shows filter names and the right list shows the values of
 * the selected name. onCreate parses the saved filter JSON from shared preferences and, when it is
 * non-empty, installs it as the static ProductListingPresenter.malOriginalFilter, which then
 * serves as the data for both lists. Choosing a key swaps the right list's contents in place, and
 * ticking a value writes the selection directly into that static list. Clear All and Apply each
 * finish the screen with RESULT_OK and a different "product_filter_type" extra.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.ProductFilters;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.ProductListingPresenter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.ProductFilterKeysAdapter;
import com.elrotra.mone.views.adapters.ProductFilterValuesAdapter;
import com.elrotra.mone.views.listners.onProductFilterKeyChangeListener;
import com.elrotra.mone.views.listners.onProductFilterValueChangeListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductFilterActivity extends BaseScreen implements onProductFilterKeyChangeListener, onProductFilterValueChangeListener, ErrorView.RetryListener {

    /**
     * Maps each filter name to its raw values; a repeated name replaces the earlier entry here,
     * while malKeys keeps both entries.
     */
    HashMap<String, ArrayList<String>> malFilter = new HashMap<>();
    ArrayList<String> malKeys = new ArrayList<>();
    /**
     * This exact list instance is given to the values adapter, so it is refilled in place rather
     * than replaced.
     */
    ArrayList<ProductFilters.ValuesClass> currentValues = new ArrayList<>();
    ViewHolder viewHolder;

    /**
     * Index into malOriginalFilter of the key whose values are shown; it starts at 0 to match the
     * initial currentValues.
     */
    private int currentKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_filter);

        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.label_filter);


        // When nothing usable is parsed (null or empty), the static filter list that is already
        // held is kept.
        List<ProductFilters> list = setDefaultSelection();
        if (list != null && list.size() > 0) {
            // The cast holds because the parse target type is ArrayList.
            ProductListingPresenter.malOriginalFilter = (ArrayList<ProductFilters>) list;
        }

        for (int i = 0; i < ProductListingPresenter.malOriginalFilter.size(); i++) {
            malFilter.put(ProductListingPresenter.malOriginalFilter.get(i).getName(), (ArrayList<String>) ProductListingPresenter.malOriginalFilter.get(i).getValues());
            malKeys.add(ProductListingPresenter.malOriginalFilter.get(i).getName());
        }

        // This assumes malOriginalFilter has at least one entry. The copy holds the same value
        // objects, so selections set through the static list are visible to the adapter.
        currentValues = new ArrayList<>(ProductListingPresenter.malOriginalFilter.get(0).getValuesList());
        viewHolder.aProductFilterKeysAdapter = new ProductFilterKeysAdapter(malKeys, this);
        viewHolder.aProductFilterValuesAdapter = new ProductFilterValuesAdapter(currentValues, this);
        viewHolder.rvCustomFilterValues.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewHolder.rvCustomFilterKeys.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Guards the call, since setLayerType exists only from API 11 onward.
        if (Build.VERSION.SDK_INT >= 11) {
            // Render the keys list in a software layer
            viewHolder.rvCustomFilterKeys.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        viewHolder.rvCustomFilterKeys.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
        viewHolder.rvCustomFilterValues.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
        viewHolder.rvCustomFilterKeys.setAdapter(viewHolder.aProductFilterKeysAdapter);
        viewHolder.rvCustomFilterValues.setAdapter(viewHolder.aProductFilterValuesAdapter);


    }


    /**
     * Reads "product_filter" from the private "store_detail" preferences, using an empty string
     * when it is absent, and parses it with MoneApp's Gson into a list of ProductFilters.
     */
    public List<ProductFilters> setDefaultSelection() {
        SharedPreferences pref = MoneApp.getSharedPreference("store_detail", Context.MODE_PRIVATE);
        String response = pref.getString("product_filter", "");
        TypeToken<ArrayList<ProductFilters>> token = new TypeToken<ArrayList<ProductFilters>>() {
        };
        List<ProductFilters> partList = MoneApp.getGsonWithoutExpose().fromJson(response, token.getType());
        return partList;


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
    public void showErrorDialog(int code, String message) {

    }

    @Override
    public void redirectToBranchList(String branchName, int branchId, String deliveryAddress, int deliveryArea) {

    }

    @Override
    public void showError(String message) {
        hideProgressbar();
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(getViewActivity(), "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void onClick(View v) {
        // Clear All returns type 2 and Apply returns type 1; both use RESULT_OK. Because setResult
        // delivers the intent to the caller, its target class has no effect on where it goes.
        switch (v.getId()) {
            case R.id.apfBtnClearAll:
                Intent returnIntent = new Intent(this, ProductListingActivity.class);
                returnIntent.putExtra("product_filter_type", 2);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                break;
            case R.id.apfBtnApply:
                Intent returnIntent1 = new Intent(this, ProductListingActivity.class);
                returnIntent1.putExtra("product_filter_type", 1);
                setResult(Activity.RESULT_OK, returnIntent1);
                finish();
                break;
        }


    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onProductFilterValueChange(int position, boolean isChecked) {
        // The position is relative to the values of currentKey, so a key change must update
        // currentKey before any value is toggled.
        ProductListingPresenter.malOriginalFilter.get(currentKey).getValuesList().get(position).setSelected(isChecked);

    }

    @Override
    public void onProductFilterChange(int position) {
        // The shared list is cleared and refilled rather than swapped, so the values adapter keeps
        // its reference. For example, choosing key 2 loads malOriginalFilter.get(2)'s values and
        // redraws both lists.
        currentKey = position;
        currentValues.clear();
        currentValues.addAll(ProductListingPresenter.malOriginalFilter.get(currentKey).getValuesList());
        viewHolder.aProductFilterValuesAdapter.notifyDataSetChanged();
        viewHolder.aProductFilterKeysAdapter.notifyDataSetChanged();

    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.rvCustomFilterKeys)
        RecyclerViewEmptySupport rvCustomFilterKeys;
        @BindView(R.id.rvCustomFilterValues)
        RecyclerViewEmptySupport rvCustomFilterValues;
        @BindView(R.id.apfBtnClearAll)
        Button apfBtnClearAll;
        @BindView(R.id.apfBtnApply)
        Button apfBtnApply;

        ProductFilterKeysAdapter aProductFilterKeysAdapter;
        ProductFilterValuesAdapter aProductFilterValuesAdapter;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // Both buttons route their clicks to the activity's onClick, which tells them apart by
            // view id.
            apfBtnClearAll.setOnClickListener(ProductFilterActivity.this);
            apfBtnApply.setOnClickListener(ProductFilterActivity.this);
        }
    }


}
