/*
 * Shows a store's about-us screen: one branch's email, phone, opening hours and address, the store
 * description, and links to the privacy and terms pages. onCreate builds the ViewHolder, which
 * binds the views, wires the taps and hides unused sections, then creates the presenter, registers
 * it on its bus and asks it for the details of AppConfig.STORE_ID. The presenter answers through
 * the AboutUsView callbacks: setAboutUs fills the screen from the branch at selectedBranch, and
 * setViewFor replaces the content with an ErrorView. The spinner, the tap handlers and the call
 * menu item all read the stored response at selectedBranch, so they depend on setAboutUs having
 * run. Leaving the screen hands the branch id and favourite flags back to the caller.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.AboutUsResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.AboutUsPresenter;
import com.elrotra.mone.mvp.views.AboutUsView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;

public class AboutUsActivity extends BaseScreen implements AboutUsView, ErrorView.RetryListener {
    /**
     * Logged-in customer id, 0 when none is stored; set from the login preferences in onNewIntent
     * and from the auto-login preferences in onActivityResult.
     */
    int customerId = 0;
    /**
     * Branch id from the intent's "BranchId" extra. It is returned by onBackPressed, and after a
     * login result a nonzero value means the logged-in id must equal notificationCustomerId.
     */
    int miBranchId = 0;
    /**
     * Same object as aboutUsResponse, assigned in setAboutUs; onBackPressed sets a result only
     * once this is non-null, and the tap and menu handlers read contact details from it.
     */
    AboutUsResponse mGetDetailedBranchInfoResponse;
    ViewHolder viewHolder;
    /**
     * Registered on its bus in onCreate and unregistered in onDestroy.
     */
    AboutUsPresenter mAboutUsPresenter;
    int miStoreId = 0;
    private boolean isFavChanged;
    private boolean isRemovedFav = false;
    private boolean isQrCodeScanned;
    /**
     * Index into getObjStoreBranches() of the branch on screen; starts at 0, the first branch, and
     * changes only through a user pick in the spinner.
     */
    private int selectedBranch;
    /**
     * "CustomerId" extra from the intent, compared with the logged-in id after a login result.
     */
    private int notificationCustomerId;
    private boolean isFromNotification;
    /**
     * Response kept so the spinner listener can run setAboutUs again for a newly chosen branch.
     */
    AboutUsResponse aboutUsResponse;
    /**
     * Backing list shared by reference with the spinner's CustomAdapter; it is filled at most
     * once, from the first response that has more than one branch.
     */
    ArrayList<AboutUsResponse.StoreBranches> malBranches= new ArrayList<>();

    /**
     * Becomes true on the first touch or key event; the spinner listener ignores selections until
     * then, so selection callbacks raised while the spinner is set up do not re-render the screen.
     */
    private boolean userIsInteracting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_info);
        miBranchId = getIntent().getIntExtra("BranchId", 0);
        notificationCustomerId = getIntent().getIntExtra("CustomerId", 0);
        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        ButterKnife.bind(this);
        // ViewHolder binds views from the activity's layout, so it must be built after
        // setContentView; it also attaches click listeners and the branch adapter.
        viewHolder = new ViewHolder(this);
        // The request field stays unfocusable until setAboutUs makes it focusable in touch mode.
        viewHolder.edtRequestDetail.setFocusable(false);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle("");
        mAboutUsPresenter = new AboutUsPresenter(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The presenter is registered before the request goes out; the answer arrives later as
        // setAboutUs or setViewFor.
        mAboutUsPresenter.registerBus();
        mAboutUsPresenter.getAboutUsDetails(AppConfig.STORE_ID);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_thank_you, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_call:
                // Dials the selected branch's number only when it is non-empty.
                if (mGetDetailedBranchInfoResponse != null && !TextUtils.isEmpty(mGetDetailedBranchInfoResponse.getObjStoreBranches().get(selectedBranch).getContactNumber())) {
                    Utility.phoneCallIntent(AboutUsActivity.this, mGetDetailedBranchInfoResponse.getObjStoreBranches().get(selectedBranch).getContactNumber());
                }
                return true;
            // The Up arrow goes through onBackPressed so the result intent is set the same way as
            // for the Back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored id is encrypted; it is decrypted and parsed, and a missing preference gives
        // 0.
        String customerId = MoneApp.getSharedPreference("login", MODE_PRIVATE).getString("customerId", null);
        try {
            // A decrypted value that is not a number sends the user to the login screen and leaves
            // this.customerId unchanged.
            this.customerId = (customerId != null) ? Integer.parseInt(CryptLibUtil.M1Decrypt(customerId)) : 0;
        } catch (NumberFormatException e) {
            redirectUserToLoginScreen();
        }
        // Missing extras fall back to 0 and false.
        miBranchId = intent.getIntExtra("BranchId", 0);
        notificationCustomerId = intent.getIntExtra("CustomerId",0);
        isFromNotification = intent.getBooleanExtra("isFromNotification",false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBus in onCreate.
        mAboutUsPresenter.unRegisterBus();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.abiEmail:
                // Opens a mail composer with a one-element recipient array, only when the branch
                // email is non-empty.
                if (mGetDetailedBranchInfoResponse.getObjStoreBranches().get(selectedBranch).getEmailId() != null && mGetDetailedBranchInfoResponse.getObjStoreBranches().get(selectedBranch).getEmailId().length() > 0) {
                    String[] emailAddr = new String[1];
                    emailAddr[0] = mGetDetailedBranchInfoResponse.getObjStoreBranches().get(selectedBranch).getEmailId();
                    Utility.shareToGMail(emailAddr, AboutUsActivity.this);
                }
                break;
            case R.id.abiPhone:
                if (!TextUtils.isEmpty(mGetDetailedBranchInfoResponse.getObjStoreBranches().get(selectedBranch).getContactNumber()))
                    Utility.phoneCallIntent(AboutUsActivity.this, mGetDetailedBranchInfoResponse.getObjStoreBranches().get(selectedBranch).getContactNumber());
                break;
            case R.id.iBTNCall :
                if (!TextUtils.isEmpty(mGetDetailedBranchInfoResponse.getObjStoreBranches().get(selectedBranch).getContactNumber())) {
                    Utility.phoneCallIntent(AboutUsActivity.this, mGetDetailedBranchInfoResponse.getObjStoreBranches().get(selectedBranch).getContactNumber());
                }
                break;
            // The page URL is the dashboard base plus a path plus the STOREID query; for the
            // privacy page that is the base, then "store/DisplayPrivacyPolicy?STOREID=", then the
            // store id.
            case R.id.llPrivacyPolicy:
                Intent intentPrivacy = new Intent(getViewActivity(), WebviewActivity.class);
                intentPrivacy.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayPrivacyPolicy" + "?STOREID=" + AppConfig.STORE_ID);
                intentPrivacy.putExtra("URL_TITLE", "Privacy Policy");
                startActivity(intentPrivacy);
                break;
            case R.id.llTermandCondition:
                Intent intentTerm = new Intent(getViewActivity(), WebviewActivity.class);
                intentTerm.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayTermsAndConditions" + "?STOREID=" + AppConfig.STORE_ID);
                intentTerm.putExtra("URL_TITLE", "Terms and Conditions");
                startActivity(intentTerm);
                break;
            default:
                break;
        }
    }


    @Override
    public void showError(String errorMessage) {
        showSnackBar(errorMessage);
    }

    @Override
    public void showInternetConnectionError() {
        showSnackBar(getString(R.string.msg_no_internet_message));
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this,"");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }
    @Override
    public void setAboutUs(AboutUsResponse aboutUsResponse) {
        this.aboutUsResponse = aboutUsResponse;
        // Each contact row follows one rule: a non-empty value fills its text, an empty one hides
        // the whole row.
        if (aboutUsResponse.getObjStoreBranches().get(selectedBranch).getEmailId() != null && !TextUtils.isEmpty(aboutUsResponse.getObjStoreBranches().get(selectedBranch).getEmailId())) {
            viewHolder.abiEmail.setText(aboutUsResponse.getObjStoreBranches().get(selectedBranch).getEmailId());
            viewHolder.llEmail.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llEmail.setVisibility(View.GONE);
        }
        if (aboutUsResponse.getObjStoreBranches().get(selectedBranch).getFromTime() != null && !TextUtils.isEmpty(aboutUsResponse.getObjStoreBranches().get(selectedBranch).getFromTime())) {
            // Only the from-time is checked; the to-time is written whenever a from-time exists.
            viewHolder.abiFromTime.setText(aboutUsResponse.getObjStoreBranches().get(selectedBranch).getFromTime());
            viewHolder.abiToTime.setText(aboutUsResponse.getObjStoreBranches().get(selectedBranch).getToTime());
            viewHolder.llTiming.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llTiming.setVisibility(View.GONE);
        }
        if (aboutUsResponse.getObjStoreBranches().get(selectedBranch).getContactNumber() != null && !TextUtils.isEmpty(aboutUsResponse.getObjStoreBranches().get(selectedBranch).getContactNumber())) {
            viewHolder.abiPhone.setText(aboutUsResponse.getObjStoreBranches().get(selectedBranch).getContactNumber());
            viewHolder.llPhone.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llPhone.setVisibility(View.GONE);
        }
        // Enables typing in the request field, which onCreate left unfocusable.
        viewHolder.edtRequestDetail.setFocusableInTouchMode(true);
        mGetDetailedBranchInfoResponse = aboutUsResponse;
        // Reveals the details and the scroll view that ViewHolder hid, and hides any error view
        // left by setViewFor.
        viewHolder.clDetailLayout.setVisibility(View.VISIBLE);
        viewHolder.mErrorView.setVisibility(View.GONE);
        viewHolder.nswBranchInfo.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle(aboutUsResponse.getStoreName());
        // Runs only while malBranches is empty. With one branch the spinner is hidden and the list
        // stays empty, so the check repeats on each call. With three branches all three are copied
        // and the adapter refreshed, and later calls skip this block.
        if(malBranches.size()<=0) {
            if (aboutUsResponse.getObjStoreBranches().size() == 1)
                viewHolder.spinner.setVisibility(View.GONE);
            else {
                malBranches.addAll(aboutUsResponse.getObjStoreBranches());
                viewHolder.adapter.notifyDataSetChanged();
            }
        }
        if (aboutUsResponse.getAboutStore() != null && !TextUtils.isEmpty(aboutUsResponse.getAboutStore())) {
            // The store description is HTML and is rendered through Html.fromHtml; without one the
            // app name string is shown.
            viewHolder.tvStoreAbout.setText(Html.fromHtml(aboutUsResponse.getAboutStore()));
        } else {
            viewHolder.tvStoreAbout.setText(R.string.app_name_mone);
        }

        viewHolder.tvStoreKms.setVisibility(View.GONE);
        // The address is built from the selected branch's fields, with an empty third part and the
        // contact number passed last.
        String address = Utility.generateAddress(aboutUsResponse.getObjStoreBranches().get(selectedBranch).getAddress1(),
                                                        aboutUsResponse.getObjStoreBranches().get(selectedBranch).getAddress2(),
                                                        "",
                                                        aboutUsResponse.getObjStoreBranches().get(selectedBranch).getCity(),
                                                        aboutUsResponse.getObjStoreBranches().get(selectedBranch).getState(),
                                                        aboutUsResponse.getObjStoreBranches().get(selectedBranch).getCountry(),
                                                        aboutUsResponse.getObjStoreBranches().get(selectedBranch).getPostalCode(),
                                                        aboutUsResponse.getObjStoreBranches().get(selectedBranch).getContactNumber()
        );
        // A non-empty address goes only into abiAddress under its header; tvStoreAddress is hidden
        // in both branches, and an empty address hides the whole address row.
        if(!TextUtils.isEmpty(address.toString())) {
            viewHolder.tvStoreAddress.setText(address.toString());
            viewHolder.abiAddress.setText(address.toString());

            viewHolder.abiAddressHeader.setVisibility(View.VISIBLE);
            viewHolder.llAddress.setVisibility(View.VISIBLE);
            viewHolder.tvStoreAddress.setVisibility(View.GONE);
        } else{
            viewHolder.tvStoreAddress.setVisibility(View.GONE);
            viewHolder.llAddress.setVisibility(View.GONE);
        }

        // The call button gets its listener only once data exists, although ViewHolder keeps it
        // hidden.
        viewHolder.btnCall.setOnClickListener(this);
    }
    @Override
    public void onUserInteraction()
    {
        super.onUserInteraction();
        // Unlocks branch selection in the spinner listener.
        userIsInteracting = true;
    }

    private void showSnackBar(String message) {
        // The snackbar is anchored to the root details layout, so it shows whether the content or
        // the error view is visible.
        Snackbar.make(findViewById(R.id.branchInfoDetailsLayout), message, Snackbar.LENGTH_LONG).show();
    }


    /**
     * Last code passed to setViewFor: 1, 2 or 3.
     */
    int miCurrentView = 0;


    @Override
    public void onRetry() {
        AppLog.e("miCurrentView", "miCurrentView");
    }

    @Override
    public void setViewFor(int iView, int iErrorCode, String message, String title) {
        // Every handled code shows the ErrorView with a retry button and hides the details; any
        // other code changes no view but is still stored in miCurrentView.
        switch (iView) {
            // no internet connection
            case 1:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_no_internet)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.clDetailLayout.setVisibility(View.GONE);
                break;
            // http error
            case 2:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), iErrorCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.clDetailLayout.setVisibility(View.GONE);
                break;
            // operation failed
            case 3:
                // A null or empty server message falls back to a generic error string.
                if (TextUtils.isEmpty(message))
                    message = getString(R.string.msg_server_error_message1);
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(message)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.clDetailLayout.setVisibility(View.GONE);
                break;
        }
        miCurrentView = iView;
    }

    @Override
    public void onBackPressed() {
        // A result is set only after details have loaded; before that the caller gets the default
        // cancelled result.
        if (mGetDetailedBranchInfoResponse != null) {
            Intent intent = new Intent();
            intent.putExtra("BranchId", miBranchId);
            intent.putExtra("FavChanged", isFavChanged);
            intent.putExtra("is_fav_removed", isRemovedFav);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 153: result of the login screen
        if (requestCode == 153) {
            // Cancelling the login screen closes this screen.
            if (resultCode != RESULT_OK) {
                finish();
            } else {
                MoneApp.setPreviousActivity(null);
                // The customer id is read again from the auto-login preferences, 0 when none is
                // stored.
                this.customerId = Utility.getAutoLoginDetailFromPref() != null
                        ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
                // For a branch-specific open: no id clears login data and shows the login screen
                // again with the same request code; an id that differs from notificationCustomerId
                // shows a warning and goes back; a matching id stays. Without a branch id the
                // screen simply closes.
                if (miBranchId != 0) {
                    if (customerId == 0) {
                        clearLoginData();
                        Intent loginIntent = new Intent(this, LoginRegisterActivity.class);
                        MoneApp.setPreviousActivity(this);
                        startActivityForResult(loginIntent, 153);
                    } else if (customerId != notificationCustomerId) {
                        Utility.showSnackBar(viewHolder.clDetailLayout, getString(R.string.msg_unauthorized_user), 0);
                        onBackPressed();
                    }
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    /**
     * Holds every bound view and does the one-time view setup; it reads malBranches and
     * userIsInteracting from the enclosing activity.
     */
    class ViewHolder {

        @BindView(R.id.tvRequestInfo)
        TextView tvRequestInfo;
        @BindView(R.id.collapsing_toolbar)
        CollapsingToolbarLayout collapsing_toolbar;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.tvStoreAddress)
        TextView tvStoreAddress;
        @BindView(R.id.tvStorePrivate)
        TextView tvPrivacyStore;
        @BindView(R.id.tvBranchInfoDeliveryAmt)
        TextView tvBranchInfoDeliveryAmt;
        @BindView(R.id.tvBranchInfoDeliveryWithin)
        TextView tvBranchInfoDeliveryWithin;
        @BindView(R.id.tvBranchInfoDeliveryCharges)
        TextView tvBranchInfoDeliveryCharges;
        @BindView(R.id.tvBranchInforEstimatedDelivery)
        TextView tvBranchInforEstimatedDelivery;
        @BindView(R.id.tvBranchInfoDeliveryTimings)
        TextView tvBranchInfoDeliveryTimings;
        @BindView(R.id.tvStoreAbout)
        TextView tvStoreAbout;
        @BindView(R.id.edtRequestDetail)
        EditText edtRequestDetail;
        @BindView(R.id.tvRequestAccess)
        TextView tvRequestAccess;
        @BindView(R.id.ibStoreFavorite)
        ImageButton ibStoreFavorite;
        @BindView(R.id.ibStoreInfo)
        ImageButton ibStoreInfo;
        @BindView(R.id.ibStoreShareCatalog)
        ImageButton ibStoreShareCatalog;
        @BindView(R.id.llRequestInfo)
        LinearLayout llRequestInfo;
        @BindView(R.id.iBTNCall)
        ImageButton btnCall;
        @BindView(R.id.llAboutStore)
        CardView llAboutStore;
        @BindView(R.id.tvStoreKms)
        TextView tvStoreKms;
        @BindView(R.id.errorView_branch_info)
        ErrorView mErrorView;
        @BindView(R.id.clDetailLayout)
        CoordinatorLayout clDetailLayout;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.llStoreClosed)
        LinearLayout llStoreClosed;
        @BindView(R.id.tvStoreClosed)
        TextView tvStoreClosed;
        @BindView(R.id.llCloseOrNot)
        LinearLayout llCloseOrNot;
        @BindView(R.id.abiTxtCloseOrNot)
        TextView abiTxtCloseOrNot;
        @BindView(R.id.nswBranchInfo)
        NestedScrollView nswBranchInfo;
        @BindView(R.id.appBar)
        AppBarLayout appBar;
        @BindView(R.id.abiAddress)
        TextView abiAddress;
        @BindView(R.id.abiPhone)
        TextView abiPhone;
        @BindView(R.id.abiEmail)
        TextView abiEmail;
        @BindView(R.id.llAddress)
        public LinearLayout llAddress;
        @BindView(R.id.llBranchAddress)
        LinearLayout llBranchAddress;
        @BindView(R.id.llDistance)
        LinearLayout llDistance;
        @BindView(R.id.branchInfoDetailsLayout)
        RelativeLayout branchInfoDetailsLayout;
        @BindView(R.id.abiAddressHeader)
        public TextView abiAddressHeader;
        @BindView(R.id.abiPhoneHeader)
        public TextView abiPhoneHeader;
        @BindView(R.id.abiEmailHeader)
        public TextView abiEmailHeader;
        @BindView(R.id.flBranchInfoHeader)
        FrameLayout flBranchInfoHeader;
        @BindView(R.id.abiFromTime)
        TextView abiFromTime;
        @BindView(R.id.abiToTime)
        TextView abiToTime;
        @BindView(R.id.abiSpBranches)
        Spinner spinner;
        CustomAdapter adapter;
        @BindView(R.id.llEmail)
        LinearLayout llEmail;
        @BindView(R.id.llTiming)
        LinearLayout llTiming;
        @BindView(R.id.llPhone)
        LinearLayout llPhone;
        @BindView(R.id.llTermandCondition)
        CardView llTermandCondition;
        @BindView(R.id.llPrivacyPolicy)
        CardView llPrivacyPolicy;

        public ViewHolder(Activity activity) {
            // Fills the annotated fields from the activity's view tree; a missing or mistyped view
            // fails here.
            ButterKnife.bind(this, activity);
            ibStoreFavorite.setOnClickListener(AboutUsActivity.this);
            tvStoreAddress.setOnClickListener(AboutUsActivity.this);
            abiEmail.setOnClickListener(AboutUsActivity.this);
            abiPhone.setOnClickListener(AboutUsActivity.this);
            llTermandCondition.setOnClickListener(AboutUsActivity.this);
            llPrivacyPolicy.setOnClickListener(AboutUsActivity.this);

            // These sections start hidden; setAboutUs later shows the scroll view and the header
            // parts it needs.
            ibStoreInfo.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
            ibStoreShareCatalog.setVisibility(View.GONE);
            flBranchInfoHeader.setVisibility(View.GONE);
            nswBranchInfo.setVisibility(View.GONE);
            llDistance.setVisibility(View.GONE);
            llBranchAddress.setVisibility(View.GONE);
            ibStoreFavorite.setVisibility(View.GONE);

            if (MoneApp.isMisBrandVisible())
                mIvBranding.setVisibility(View.VISIBLE);

            // The adapter wraps the malBranches list itself, so setAboutUs adding to that list and
            // calling notifyDataSetChanged updates the spinner.
            adapter = new CustomAdapter(AboutUsActivity.this, android.R.layout.simple_spinner_item, malBranches);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    AppLog.e("position",position+"");
                    // Selections before any user interaction are ignored; after that, a pick
                    // stores the index and re-renders from the kept response.
                    if(userIsInteracting){
                        selectedBranch = position;
                        setAboutUs(aboutUsResponse);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            mErrorView.setOnRetryListener(AboutUsActivity.this);
        }
    }
    /**
     * Supplies branch names to the spinner from the shared malBranches list, with one layout for
     * the closed spinner and another for the dropdown rows.
     */
    public class CustomAdapter extends ArrayAdapter<AboutUsResponse.StoreBranches> {

        private Context activity;
        private ArrayList<AboutUsResponse.StoreBranches> data;
        /**
         * Holds the item last bound by getCustomView.
         */
        AboutUsResponse.StoreBranches tempValues=null;
        LayoutInflater inflater;

        public CustomAdapter(Context context, int resourceView, ArrayList<AboutUsResponse.StoreBranches> objects) {
            super(context, resourceView, objects);
            this.activity = context;
            data = objects;
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public View getDropDownView(int position, View cnvtView,  ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }
        /**
         * The closed spinner inflates a new row on every call, ignoring cnvtView, and casts its
         * root to TextView.
         */
        @Override
        public View getView(int position, View cnvtView, ViewGroup prnt) {
            View v = inflater.inflate(R.layout.item_spinner_branch_selection, prnt, false);
            TextView company = (TextView) v;
            company.setText(data.get(position).getBranchName());
            return v;
        }
        /**
         * Dropdown rows use a different layout and find their text view by the id company inside
         * it.
         */
        public View getCustomView(int position, View cnvtView, ViewGroup prnt) {
            View v = inflater.inflate(R.layout.item_spinner_duration, prnt, false);
            tempValues = null;
            tempValues = data.get(position);
            TextView company = (TextView) v.findViewById(R.id.company);
            company.setText(tempValues.getBranchName());
            return v;
        }

    }
}
