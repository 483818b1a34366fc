/*
 * Lists the promo codes available to the user and applies one, either picked from the list or
 * typed into a text field, through PromoCodesPresenter. onCreate binds the views, registers the
 * presenter on its bus and requests the list at once. setPromoCodeList appends the received codes
 * to the list shared with the RecyclerView adapter. Applying a code stores it in mPromoCode and
 * sends it along with the device id taken from the intent. onAppliedPromoCode returns the response
 * to the caller as JSON together with that code, then finishes the activity.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.GetPromoCodeListResponse;
import com.elrotra.model.entities.Promocode;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.PromoCodesPresenter;
import com.elrotra.mone.mvp.views.PromoCodesView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.PromocodesAdapter;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

import java.util.ArrayList;

public class PromoCodesActivity extends BaseActivity implements View.OnClickListener, PromoCodesView,
        OnRecyclerItemClickListener, ErrorView.RetryListener {


    ViewHolder holder;
    PromoCodesPresenter mPresenter;
    /**
     * The same list instance is handed to PromocodesAdapter in ViewHolder, so adding to it and
     * notifying the adapter is how new codes appear. It is created at field initialisation, before
     * onCreate, so the adapter never receives null.
     */
    ArrayList<Promocode> malPromocodes = new ArrayList<>();
    /**
     * Read from the deviceId extra and sent with every apply request; it is null if the extra is
     * missing.
     */
    private String mDeviceId;
    /**
     * Code of the most recent apply request, from either the list or the text field; it goes back
     * to the caller with the result.
     */
    private String mPromoCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promocode_list);
        // The holder binds the views and builds the adapter, so it must exist before the presenter
        // is created and the list is requested.
        holder = new ViewHolder(this);
        mPresenter = new PromoCodesPresenter(this);
        mPresenter.registerBus();
        // The list is requested before mDeviceId and isTaxInclusive are read from the intent, so
        // isTaxInclusive still holds its earlier value while this call runs.
        mPresenter.getPromocodeList();

        setSupportActionBar(holder.toolbar);
        holder.toolbar.setTitle(R.string.label_apply_promocode);

        mDeviceId = getIntent().getStringExtra("deviceId");
        mPresenter.isTaxInclusive = getIntent().getBooleanExtra("is_tax_inclusive", false);
    }

    @Override
    protected void onDestroy() {
        mPresenter.unRegisterBus();
        super.onDestroy();
    }

    @Override
    public void showProgressbar() {
        holder.aplProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        holder.aplProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // Clears both the inline progress bar and the progress dialog, whichever one is showing,
        // then hides the keyboard before showing the snackbar.
        hideProgressbar();
        hideDefaultProgressbar();
        Utility.hideKeyboard(this);
        Utility.showSnackBar(holder.coordinatorLayout, error, 0);
    }

    @Override
    public void showErrorDialog(int id, String error) {

    }

    @Override
    public void setViewFor(int id, int type, String text, String hint) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    class ViewHolder {
        @BindView(R.id.amoiErrorView)
        ErrorView amoiErrorView;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.collapsing_toolbar)
        CollapsingToolbarLayout collapsingToolbar;
        @BindView(R.id.more_progress)
        ProgressBar moreProgress;
        @BindView(R.id.appBar)
        AppBarLayout appBar;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayout;
        @BindView(R.id.apcRvPromocodes)
        RecyclerViewEmptySupport apcRvPromocodes;
        @BindView(R.id.amoiLLOrderList)
        RelativeLayout amoiLLOrderList;
        @BindView(R.id.aplEdPromoCode)
        EditText aplEdPromoCode;
        @BindView(R.id.aplApplyPromoCode)
        Button aplAppYPromoCode;
        @BindView(R.id.aplTxtHeader)
        TextView aplTxtHeader;
        @BindView(R.id.aplProgressbar)
        ProgressBar aplProgressbar;
        PromocodesAdapter promocodesAdapter;

        private final GridLayoutManager mGridLayoutManager;


        /**
         * Must run after setContentView. Views are bound first because the button listener, layout
         * manager and adapter setup below all use the bound fields. A one-column GridLayoutManager
         * gives a plain vertical list.
         */
        ViewHolder(Activity context) {
            ButterKnife.bind(this, context);
            aplAppYPromoCode.setOnClickListener(PromoCodesActivity.this);
            mGridLayoutManager = new GridLayoutManager(PromoCodesActivity.this, 1);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            promocodesAdapter = new PromocodesAdapter(PromoCodesActivity.this, malPromocodes);
            apcRvPromocodes.setLayoutManager(mGridLayoutManager);
            apcRvPromocodes.setAdapter(promocodesAdapter);
        }

    }

    @Override
    public void setPromoCodeList(GetPromoCodeListResponse getPromoCodeListResponse) {
        // The list container is shown on every response, even an empty one; only the header
        // depends on there being codes.
        holder.amoiLLOrderList.setVisibility(View.VISIBLE);
        if(getPromoCodeListResponse.getPromocodes() != null && getPromoCodeListResponse.getPromocodes().size()>0){
            holder.aplTxtHeader.setVisibility(View.VISIBLE);
            // Appends rather than replaces, so a second response would add its codes after those
            // already shown, including any duplicates.
            malPromocodes.addAll(getPromoCodeListResponse.getPromocodes());
            holder.promocodesAdapter.notifyDataSetChanged();
        }else{
            holder.aplTxtHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAppliedPromoCode(ApplyPromoCodeResponse applyPromoCodeResponse) {
        // Serialises the response with the app's Gson instance so it can travel as a string extra.
        // The caller reads it under promo_code_res and the code under applied_promocode.
        String applyPromoCodeResponse1 = MoneApp.getGsonWithoutExpose().toJson(applyPromoCodeResponse);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("promo_code_res",applyPromoCodeResponse1);
        resultIntent.putExtra("applied_promocode",mPromoCode);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void showDefaultProgressbar() {
        Utility.showProgressDialog(PromoCodesActivity.this, "");
    }

    @Override
    public void hideDefaultProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes malPromocodes, which is the same list the adapter displays.
        mPromoCode = malPromocodes.get(position).getCode();

        mPresenter.applyPromoCode(malPromocodes.get(position).getCode(), mDeviceId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aplApplyPromoCode:
                // The text is trimmed before the check. Input made only of spaces therefore counts
                // as blank and shows the snackbar, while "  ABC " is sent as "ABC".
                if(!TextUtils.isEmpty(holder.aplEdPromoCode.getText().toString().trim())){
                    mPromoCode = holder.aplEdPromoCode.getText().toString().trim();
                    mPresenter.applyPromoCode(holder.aplEdPromoCode.getText().toString().trim(),mDeviceId);
                }else{
                    Utility.showSnackBar(holder.coordinatorLayout,"Promo code can not be blank",0);
                }

                break;
        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }
}
