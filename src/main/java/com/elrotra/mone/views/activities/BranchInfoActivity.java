/*
 * Shows the details of one store branch and lets the user ask for access to a private store.
 * onCreate reads BranchId, StoreId and the notification flags from the launching intent and asks
 * BranchInfoPresenter for the branch. The presenter answers through the BranchInfoView callbacks:
 * setUpBranchInfo on success, or setViewFor on failure, which records the failure type in
 * miCurrentView so onRetry can repeat the request. The loaded response is kept in
 * mGetDetailedBranchInfoResponse, and the call, map and email handlers read from it. The
 * presenter's bus is registered in onCreate and unregistered in onDestroy, and onBackPressed
 * returns favourite changes to the caller.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.RequestForAccessResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.BranchInfoPresenter;
import com.elrotra.mone.mvp.views.BranchInfoView;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * Serves as the view the presenter reports to and as the retry listener of the embedded error
 * view; it is also the click listener for the views wired in ViewHolder.
 */
public class BranchInfoActivity extends BaseScreen implements BranchInfoView, ErrorView.RetryListener {

    BranchInfoPresenter mBranchInfoPresenter;
    /**
     * Logged-in customer id sent with access requests; onCreate reads it, onNewIntent decrypts it
     * from the login preferences and onActivityResult reads it after a login.
     */
    int customerId = 0;
    /**
     * Ids from the launching intent; both are passed to the presenter on every load and retry.
     */
    int miBranchId = 0, miStoreId = 0;
    /**
     * Last successful branch response; null until setUpBranchInfo runs, and onBackPressed returns
     * a result only when it is set.
     */
    GetDetailedBranchInfoResponse mGetDetailedBranchInfoResponse;
    ViewHolder viewHolder;
    /**
     * Flipped on each add or remove callback, so two opposite changes cancel back to false;
     * returned to the caller as FavChanged.
     */
    private boolean isFavChanged;
    /**
     * Customer the notification was addressed to; after a login, the branch is reloaded only when
     * the logged-in customer matches it.
     */
    private int notificationCustomerId;
    private boolean isFromNotification, isQrCodeScanned;
    /**
     * Set once a favourite removal succeeds and never cleared here; returned as is_fav_removed.
     */
    private boolean isRemovedFav = false;
    /**
     * Last error type given to setViewFor (1, 2 or 3); it is 0 before any error, and then onRetry
     * does nothing.
     */
    int miCurrentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_info);
        // setContentView must come first, because both this bind and the ViewHolder's own bind
        // look the views up in the inflated layout.
        ButterKnife.bind(this);
        viewHolder = new ViewHolder(this);
        // Kept unfocusable until setUpBranchInfo enables focus after a successful load.
        viewHolder.edtRequestDetail.setFocusable(false);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle("");

        // The presenter must exist before registerBus and getBranchInfo below use it.
        mBranchInfoPresenter = new BranchInfoPresenter(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Pairs with unRegisterBus in onDestroy.
        mBranchInfoPresenter.registerBus();

        // getInt returns 0 when BranchId or StoreId is absent from the extras.
        Bundle bundle = getIntent().getExtras();
        miBranchId = bundle.getInt("BranchId");
        miStoreId = bundle.getInt("StoreId");
        // The CustomerId extra defaults to 0, which can never match in onActivityResult, because
        // that check also requires a non-zero customer.
        notificationCustomerId = getIntent().getIntExtra("CustomerId", 0);
        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        isQrCodeScanned = getIntent().getBooleanExtra("isQRCodeScanned", false);
        customerId = Utility.getAutoLoginDetailFromPref() != null ?
                Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
        // Starts the first load; the result arrives through setUpBranchInfo or setViewFor.
        getBranchInfo(miStoreId, miBranchId);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_thank_you, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up goes through onBackPressed, so the favourite result is set the same way as with
            // the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_call:
                // The call action does nothing when the branch has no contact number.
                if (!TextUtils.isEmpty(mGetDetailedBranchInfoResponse.getContactNumber())) {
                    Utility.phoneCallIntent(BranchInfoActivity.this, mGetDetailedBranchInfoResponse.getContactNumber());
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored customer id is encrypted. A missing value gives 0, and a value that decrypts
        // to non-numeric text sends the user to the login screen.
        String savedInPref = MoneApp.getSharedPreference("login", MODE_PRIVATE).getString("customerId", null);
        try {
            customerId = savedInPref != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(savedInPref)) : 0;
        } catch (NumberFormatException nfe) {
            redirectUserToLoginScreen();
        }

        // Only BranchId, CustomerId and isFromNotification are read from the new intent; miStoreId
        // and isQrCodeScanned keep their values from the earlier intent, and a missing BranchId
        // becomes 0.
        miBranchId = intent.getIntExtra("BranchId", 0);
        notificationCustomerId = intent.getIntExtra("CustomerId", 0);
        isFromNotification = intent.getBooleanExtra("isFromNotification", false);
        getBranchInfo(miStoreId, miBranchId);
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
        mBranchInfoPresenter.unRegisterBus();
    }

    /**
     * The QR flag is passed before each request, so the presenter also sees it on retries and new
     * intents.
     */
    public void getBranchInfo(int storeId, int branchId) {
        mBranchInfoPresenter.setIsQrCodeScanned(isQrCodeScanned);
        mBranchInfoPresenter.getBranchInfo(storeId, branchId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStoreAddress:
                // Opens the map at the branch's coordinates.
                Utility.goToMap(BranchInfoActivity.this, mGetDetailedBranchInfoResponse.getLatitude(), mGetDetailedBranchInfoResponse.getLongitude());
                break;

            case R.id.abiPhone:
                Utility.phoneCallIntent(BranchInfoActivity.this, mGetDetailedBranchInfoResponse.getContactNumber());
                break;

            case R.id.abiEmail:
                // The email address is wrapped in a one-element recipient array.
                Utility.shareToGMail(new String[]{mGetDetailedBranchInfoResponse.getEmailId()}, BranchInfoActivity.this);
                break;

            case R.id.iBTNCall:
                Utility.phoneCallIntent(BranchInfoActivity.this, mGetDetailedBranchInfoResponse.getContactNumber());
                break;


        }
    }

    @Override
    public void showError(String errorMsg) {
        showSnackBar(errorMsg);
    }

    @Override
    public void showInternetConnectionError() {
        showSnackBar(getString(R.string.msg_no_internet_message));
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    /**
     * Every message on this screen goes through this long Snackbar anchored on
     * branchInfoDetailsLayout.
     */
    private void showSnackBar(String message) {
        Snackbar.make(findViewById(R.id.branchInfoDetailsLayout), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRetry() {
        AppLog.e("miCurrentView", "miCurrentView");
        // 1: no internet, 2: HTTP error, 3: server error
        switch (miCurrentView) {
            case 1:
                getBranchInfo(miStoreId, miBranchId);
                break;
            case 2:
                getBranchInfo(miStoreId, miBranchId);
                break;
            case 3:
                getBranchInfo(miStoreId, miBranchId);
                break;

        }
    }

    /**
     * Holds the screen's views and sets their starting state: the secondary buttons and detail
     * sections stay hidden until setUpBranchInfo shows them.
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
        @BindView(R.id.ivStore)
        ImageView header;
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


        public ViewHolder(Activity activity) {
            // Fills the fields through the matching _ViewBinding class, which throws if a required
            // view is missing, so the activity's layout must already be set.
            ButterKnife.bind(this, activity);
            // The activity is the listener, and its onClick decides what to do by view id.
            ibStoreFavorite.setOnClickListener(BranchInfoActivity.this);
            tvStoreAddress.setOnClickListener(BranchInfoActivity.this);
            abiEmail.setOnClickListener(BranchInfoActivity.this);
            abiPhone.setOnClickListener(BranchInfoActivity.this);
            ibStoreInfo.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
            ibStoreShareCatalog.setVisibility(View.GONE);
            // The header and scroll content stay hidden until data arrives, so the screen is empty
            // while loading.
            flBranchInfoHeader.setVisibility(View.GONE);
            nswBranchInfo.setVisibility(View.GONE);
            llDistance.setVisibility(View.GONE);
            llBranchAddress.setVisibility(View.GONE);
            ibStoreFavorite.setVisibility(View.GONE);
            // The brand image is only ever made visible here; otherwise it keeps its visibility
            // from the layout.
            if (MoneApp.isMisBrandVisible()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
            mErrorView.setOnRetryListener(BranchInfoActivity.this);

        }
    }

    @Override
    public void setUpBranchInfo(final GetDetailedBranchInfoResponse getDetailedBranchInfoResponse) {
        viewHolder.abiEmail.setText(getDetailedBranchInfoResponse.getEmailId());
        viewHolder.abiPhone.setText(getDetailedBranchInfoResponse.getContactNumber());
        viewHolder.edtRequestDetail.setFocusable(true);
        viewHolder.edtRequestDetail.setFocusableInTouchMode(true);
        // Stored before the listeners below are set, because onClick, the options menu and
        // onBackPressed read this field.
        mGetDetailedBranchInfoResponse = getDetailedBranchInfoResponse;
        // Shows the details and hides any error view left from a failed attempt, so a successful
        // retry replaces the error screen.
        viewHolder.clDetailLayout.setVisibility(View.VISIBLE);
        viewHolder.mErrorView.setVisibility(View.GONE);
        viewHolder.flBranchInfoHeader.setVisibility(View.VISIBLE);
        viewHolder.nswBranchInfo.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle(getDetailedBranchInfoResponse.getStoreName());
        // An empty or null about text hides the whole card. A null text also hides the text view
        // itself, and any non-null text is rendered as HTML.
        if (TextUtils.isEmpty(getDetailedBranchInfoResponse.getAboutStore())) {
            viewHolder.llAboutStore.setVisibility(View.GONE);
        } else {
            viewHolder.llAboutStore.setVisibility(View.VISIBLE);
        }
        if (getDetailedBranchInfoResponse.getAboutStore() != null) {
            viewHolder.tvStoreAbout.setText(Html.fromHtml(getDetailedBranchInfoResponse.getAboutStore()));
            viewHolder.tvStoreAbout.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvStoreAbout.setVisibility(View.GONE);
        }

        // The distance is formatted with a " kms" suffix, but the view is hidden right after.
        viewHolder.tvStoreKms.setText(String.format("%s kms", getDetailedBranchInfoResponse.getBranchDistanceFromCustomer()));
        viewHolder.tvStoreKms.setVisibility(View.GONE);

        // Joins the address parts and the contact number into one string; an empty result hides
        // the whole address block below.
        String address = Utility.generateAddress(getDetailedBranchInfoResponse.getAddress1(), getDetailedBranchInfoResponse.getAddress2(), "", getDetailedBranchInfoResponse.getCity(), getDetailedBranchInfoResponse.getState(), getDetailedBranchInfoResponse.getCountry(), getDetailedBranchInfoResponse.getPostalCode(), getDetailedBranchInfoResponse.getContactNumber());

        // A non-empty address fills both address views and underlines the three section headers.
        // tvStoreAddress is hidden on both paths, so the address shows through abiAddress.
        if (!TextUtils.isEmpty(address.toString())) {
            viewHolder.tvStoreAddress.setText(address.toString());
            viewHolder.abiAddress.setText(address.toString());
            viewHolder.abiAddressHeader.setVisibility(View.VISIBLE);
            viewHolder.llAddress.setVisibility(View.VISIBLE);
            viewHolder.abiAddressHeader.setPaintFlags(viewHolder.abiAddressHeader.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.abiPhoneHeader.setPaintFlags(viewHolder.abiPhoneHeader.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.abiEmailHeader.setPaintFlags(viewHolder.abiEmailHeader.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            viewHolder.tvStoreAddress.setVisibility(View.GONE);
        } else {
            viewHolder.tvStoreAddress.setVisibility(View.GONE);
            viewHolder.llAddress.setVisibility(View.GONE);
        }
        // A minimum above zero is shown as the converted currency, a space and two decimals, so 50
        // becomes "… 50.00". Zero or less shows "-".
        if (getDetailedBranchInfoResponse.getMinimumAmountForDelivery() > 0) {
            viewHolder.tvBranchInfoDeliveryAmt.setText(CurrencyConverter.convert(getDetailedBranchInfoResponse.getCurrency()) + " " + String.format("%.2f", getDetailedBranchInfoResponse.getMinimumAmountForDelivery()));
        } else {
            viewHolder.tvBranchInfoDeliveryAmt.setText("-");
        }
        // A dash appears only when both times are empty. If just one is empty, both are still
        // joined, so a from-time of 10:00 with an empty to-time shows "10:00 - ".
        if (TextUtils.isEmpty(getDetailedBranchInfoResponse.getFromTime()) && TextUtils.isEmpty(getDetailedBranchInfoResponse.getToTime())) {
            viewHolder.tvBranchInfoDeliveryTimings.setText("-");
        } else {
            viewHolder.tvBranchInfoDeliveryTimings.setText(getDetailedBranchInfoResponse.getFromTime() + " - " + getDetailedBranchInfoResponse.getToTime());
        }
        // The header is screen-wide in a 16:9 box. For example, a 1080 px width gives 1080 * 9 /
        // 16 = 607 px after integer division.
        int height = Utility.getScreenWidth() * 9 / 16;
        int width = Utility.getScreenWidth();
        // The image path is appended to the base URL. The placeholder shows while loading and on
        // failure, and override asks for the same size the layout params get below.
        Glide.with(this)
                .load(MoneApp.getBaseImageUrl() + getDetailedBranchInfoResponse.getStoreImage())
                .placeholder(R.drawable.ic_place_holder)
                .dontAnimate()
                .override(width, height)
                .error(R.drawable.ic_place_holder)
                .into(viewHolder.header);
        // Sizing the ImageView itself keeps the 16:9 box even before the image arrives.
        ViewGroup.LayoutParams layoutParams = viewHolder.header.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        viewHolder.header.setLayoutParams(layoutParams);
        setupRequestAccessTextview(getDetailedBranchInfoResponse);
        // The listener is replaced on every load, so it captures the latest response.
        viewHolder.tvRequestAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank message collapses the app bar, focuses the field and scrolls to its
                // bottom edge; otherwise the untrimmed text is sent.
                if (TextUtils.isEmpty(viewHolder.edtRequestDetail.getText().toString().trim())) {
                    showSnackBar(getString(R.string.lbl_request_message));
                    viewHolder.appBar.setExpanded(false);
                    viewHolder.edtRequestDetail.requestFocus();
                    viewHolder.nswBranchInfo.smoothScrollTo(0,viewHolder.edtRequestDetail.getBottom());
                } else {
                    // Uses customerId as it is at click time, as onCreate, a login or a new intent
                    // set it. The store id comes from the response, not from miStoreId.
                    callRequestAccess(customerId, getDetailedBranchInfoResponse.getStoreId(), miBranchId, viewHolder.edtRequestDetail.getText().toString());
                }
            }
        });
        // A non-empty closed-on value shows the closed row with that text; otherwise the text
        // is set to "-" and the row is hidden.
        if (!mGetDetailedBranchInfoResponse.getClosedOn().isEmpty()) {
            viewHolder.llStoreClosed.setVisibility(View.VISIBLE);
            viewHolder.tvStoreClosed.setText(mGetDetailedBranchInfoResponse.getClosedOn());
        } else {
            viewHolder.tvStoreClosed.setText("-");
            viewHolder.llStoreClosed.setVisibility(View.GONE);
        }
        // Wired only after the response is stored, because its click reads the contact number.
        viewHolder.btnCall.setOnClickListener(this);
        viewHolder.edtRequestDetail.setFocusable(true);
    }

    /**
     * Pass-through to the presenter, which answers with requestAccessCallback.
     */
    public void callRequestAccess(int customerId, int storeId, int branchId, String requestDetail) {

        mBranchInfoPresenter.callRequestAccess(customerId, storeId, branchId, requestDetail);
    }

    @Override
    public void requestAccessCallback(RequestForAccessResponse requestForAccessResponse) {
        showSnackBar(requestForAccessResponse.getMessage());
        viewHolder.tvRequestAccess.setVisibility(View.VISIBLE);
        viewHolder.tvRequestAccess.setText(R.string.lbl_request_sent);
        viewHolder.tvRequestAccess.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
        viewHolder.tvPrivacyStore.setBackgroundResource(R.drawable.private_store_transparent_white_border_bg);
        viewHolder.tvRequestInfo.setText(Html.fromHtml(getString(R.string.msg_info_request_sent)));
        viewHolder.edtRequestDetail.setVisibility(View.GONE);

        viewHolder.tvRequestAccess.setClickable(false);
        viewHolder.tvRequestAccess.setEnabled(false);
        viewHolder.tvPrivacyStore.setBackgroundResource(R.drawable.private_store_transparent_white_border_bg);
    }

    @Override
    public void addBranchAsFav() {
        // Toggles rather than sets, so an add after a remove returns the flag to its earlier
        // value.
        isFavChanged = !isFavChanged;
        viewHolder.ibStoreFavorite.setImageResource(R.drawable.ic_heart_like_red);
        // The progress dialog is closed here, once the result is in.
        hideProgressbar();
    }

    @Override
    public void removeBranchAsFav() {
        isFavChanged = !isFavChanged;
        viewHolder.ibStoreFavorite.setImageResource(R.drawable.ic_heart_like_white);
        isRemovedFav=true;
        hideProgressbar();
    }

    /**
     * Private branches get the request button, input and info block, with the input cleared and
     * the button re-enabled after any earlier sent state; public branches hide all of them.
     */
    public void setupRequestAccessTextview(GetDetailedBranchInfoResponse getDetailedBranchInfoResponse) {

        if (getDetailedBranchInfoResponse.getIsPrivate()) {
            viewHolder.tvRequestAccess.setVisibility(View.VISIBLE);
            viewHolder.edtRequestDetail.setVisibility(View.VISIBLE);
            viewHolder.tvRequestAccess.setClickable(true);
            viewHolder.tvRequestAccess.setEnabled(true);
            viewHolder.tvPrivacyStore.setVisibility(View.VISIBLE);
            viewHolder.edtRequestDetail.setText("");
            viewHolder.llRequestInfo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvRequestAccess.setVisibility(View.GONE);
            viewHolder.edtRequestDetail.setVisibility(View.GONE);
            viewHolder.tvPrivacyStore.setVisibility(View.GONE);
            viewHolder.llRequestInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewFor(final int type, int errorCode, String message, String error) {
        // 1: no internet, 2: HTTP error, 3: server error
        switch (type) {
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
            case 2:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), errorCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.clDetailLayout.setVisibility(View.GONE);
                break;
            case 3:
                // Only type 3 falls back to a default, so a null or empty message shows
                // msg_server_error_message1.
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.msg_server_error_message1);
                }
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
        // Stored after the switch so onRetry knows a failure happened. Values outside 1 to 3 are
        // stored too, and they make onRetry do nothing.
        miCurrentView = type;

    }

    @Override
    public void onBackPressed() {
        if (mGetDetailedBranchInfoResponse != null) {
            Intent intent = new Intent();
            // For example, one add followed by one remove returns FavChanged false and
            // is_fav_removed true.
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
            // A cancelled login closes this screen.
            if (resultCode != RESULT_OK) {
                finish();
            } else {
                MoneApp.setPreviousActivity(null);
                // Re-reads the customer id from the auto-login preferences; when no details are
                // stored, it is 0.
                customerId = Utility.getAutoLoginDetailFromPref() != null ?
                        Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
                // With a branch id and a logged-in customer, a matching notification customer
                // reloads the branch, and any other customer sees an unauthorized message and
                // leaves through onBackPressed. With a branch id but no customer, login restarts;
                // without a branch id, the screen finishes.
                if (miBranchId != 0 && customerId != 0) {
                    if (customerId == notificationCustomerId) {
                        getBranchInfo(miStoreId, miBranchId);
                    } else {
                        Utility.showSnackBar(viewHolder.clDetailLayout, getString(R.string.msg_unauthorized_user),
                                Snackbar.LENGTH_LONG);
                        onBackPressed();
                    }
                } else if (miBranchId != 0 && customerId == 0) {
                    // Login data is cleared and this activity is recorded as the previous one
                    // before the login screen opens again with the same request code.
                    clearLoginData();
                    Intent loginIntent = new Intent(this, LoginRegisterActivity.class);
                    MoneApp.setPreviousActivity(BranchInfoActivity.this);
                    startActivityForResult(loginIntent, 153);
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
}
