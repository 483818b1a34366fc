/*
 * Shows the details of one past order or inquiry, fetched by reference number through
 * OrderHistoryDetailPresenter, and offers the follow-up actions the server allows: cancel, rate,
 * return, call the store, repeat, and open the terms page. Opening from a notification needs the
 * logged-in customer id to match the notification's, so it may first route through
 * LoginRegisterActivity with request code 153 and resume in onActivityResult. The presenter calls
 * back into this activity through OrderHistoryDetailView: setupOrderHistoryDetail fills the
 * screen, setViewFor swaps in an error view, and the cancel, return and rating callbacks update it
 * afterwards. The latest status and a changed flag go back to the caller as the result in
 * onBackPressed.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.model.entities.ProductItem;
import com.elrotra.model.entities.RateOrderResponse;
import com.elrotra.model.entities.RepeatOrder;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.OrderHistoryDetailPresenter;
import com.elrotra.mone.mvp.views.OrderHistoryDetailView;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.OrderHistoryForOrdersListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Serves as both the screen and the presenter's view. It also acts as the click listener for
 * several views, with onClick choosing the action by view id.
 */
public class OrderHistoryDetailActivity extends BaseScreen implements OrderHistoryDetailView {


    /**
     * Built in onCreate before any view is used. Every widget reference in this class goes through
     * it.
     */
    ViewHolder viewHolder;

    /**
     * Holds the status text from the last response, and is set only when the numeric status is not
     * 0.
     */
    String msOrderStatus = "";
    /**
     * The reference number from the launch intent. It is sent back to the caller in onBackPressed
     * and is not changed by onNewIntent.
     */
    String msOrderRefNO;
    /**
     * The numeric status from the last response or from a cancel or return. onBackPressed returns
     * it to the caller as "order_status".
     */
    int miOrderStatus;
    private int miStoreId;
    int opponentChatId;

    /**
     * The store's phone number. It is assigned only when the response has a non-empty contact
     * number, and both call buttons use it.
     */
    String miNumber;
    /**
     * The order type from the intent, with -1 when it is missing. Type 0 is laid out as an order
     * and type 1 as an inquiry, and any other value leaves the layout's default sections.
     */
    int miOrderType;

    /**
     * Caches the cancel reasons. The first cancel tap fetches them from the presenter, and later
     * taps reuse this list without another request.
     */
    ArrayList<String> malCancelReasons = new ArrayList<>();
    /**
     * Same caching for return reasons, filled through showReturnReasonPopup.
     */
    ArrayList<String> malReturnReasons = new ArrayList<>();
    ArrayList<String> malRepeatorder = new ArrayList<>();
    private int miReceiverChatId;


    /**
     * An int field, so it starts at 0. The repeat-order branch turns -1 into 0 before using it as
     * the cart modifier.
     */
    private int orderType;
    private SharedPreferences mSharedPrefUserInfo;
    private int notificationCustomerId;

    /**
     * The reference number checked against the logged-in customer when the screen comes from a
     * notification. The fetch after login uses this value rather than msOrderRefNO.
     */
    private String notificationOrderRefNumber;
    private boolean isFromNotification;

    /**
     * The app-wide cart from MoneApp.getMyCart(). The repeat-order dialog empties it before
     * switching stores.
     */
    private Cart myCart;
    /**
     * The store the cart is tied to, with 0 meaning none recorded. A non-zero value with a
     * non-empty cart makes repeat order ask before it discards the cart.
     */
    private int storedStoreId;

    /**
     * The menu last passed to onPrepareOptionsMenu.
     */
    Menu menuCall;

    /**
     * Becomes true only after a successful cancel or return, so the caller knows whether to
     * refresh its list.
     */
    boolean misStatusChanged = false;
    boolean isReturn;


    /**
     * Receives the response items with addAll, so it must be emptied before each reload.
     * onNewIntent clears it for that reason.
     */
    ArrayList<ProductItem> malProductList = new ArrayList<>();

    LinearLayoutManager mLayoutManager;

    OrderHistoryDetailPresenter mOrderHistoryDetailPresenter;

    OrderHistoryForOrdersListAdapter mAdapter;

    /**
     * Two decimals with no grouping, used for every amount. For example, 12.5 becomes "12.50",
     * 0.456 becomes "0.46", and 1234.5 becomes "1234.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        // Expects the launching intent to carry extras. The three keys below are read from this
        // bundle, with defaults of -1 for the type and false for the return flag.
        Bundle bundle = getIntent().getExtras();
        msOrderRefNO = bundle.getString("order_ref_no");
        miOrderType = bundle.getInt("order_type", -1);
        isReturn = bundle.getBoolean("is_return_available", false);
        // The notification values are read from the same intent, so order_ref_no fills both
        // msOrderRefNO and notificationOrderRefNumber.
        notificationCustomerId = getIntent().getIntExtra("CustomerId", 0);
        notificationOrderRefNumber = getIntent().getStringExtra("order_ref_no");
        mOrderHistoryDetailPresenter = new OrderHistoryDetailPresenter(OrderHistoryDetailActivity.this, msOrderRefNO, miOrderType);
        mOrderHistoryDetailPresenter = new OrderHistoryDetailPresenter(OrderHistoryDetailActivity.this, msOrderRefNO, miOrderType);

        // Registered here and unregistered in onDestroy. It has to be in place before
        // getOrderHistoryDetail runs.
        mOrderHistoryDetailPresenter.registerBus();

        // Binds all views first, because the toolbar handed to setSupportActionBar and the
        // listeners below come from it.
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);

        // The call icon and terms text route to onClick. The cancel button gets its listener only
        // once data has loaded, in setupOrderHistoryDetail.
        viewHolder.iodCall.setOnClickListener(this);
        viewHolder.odTxtTermsCondition.setOnClickListener(this);


        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // A normal launch posts the fetch to the main thread's queue, so it runs after onCreate
        // returns. A notification launch checks the login first.
        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        if (!isFromNotification) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mOrderHistoryDetailPresenter.getOrderHistoryDetail(msOrderRefNO, miOrderType);
                }
            });


        } else {
            // A notification launch needs a non-zero customer id, a reference number and an order
            // type. If any is missing, the screen closes at once.
            if (notificationCustomerId != 0 && notificationOrderRefNumber != null && miOrderType != -1) {
                // A missing login record, or one with customer id 0, sends the user to login with
                // request code 153. onActivityResult then repeats the customer check.
                if (Utility.getAutoLoginDetailFromPref() != null) {
                    if (Utility.getAutoLoginDetailFromPref().getCustomerId() == 0) {
                        clearLoginData();
                        Intent intent = new Intent(this, LoginRegisterActivity.class);
                        MoneApp.setPreviousActivity(OrderHistoryDetailActivity.this);
                        startActivityForResult(intent, 153);
                    } else if (Utility.getAutoLoginDetailFromPref().getCustomerId() != notificationCustomerId) {
                        Utility.showSnackBar(viewHolder.mSvDetail, getString(R.string.msg_unauthorized_user), 0);
                        onBackPressed();
                    } else {
                        mOrderHistoryDetailPresenter.getOrderHistoryDetail(notificationOrderRefNumber, miOrderType);
                    }
                }  else {
                    clearLoginData();
                    Intent intent = new Intent(this, LoginRegisterActivity.class);
                    MoneApp.setPreviousActivity(OrderHistoryDetailActivity.this);
                    startActivityForResult(intent, 153);
                }
            } else {
                finish();
            }
        }

        // The return button shows only when the order list said the order can be returned.
        viewHolder.odTxtReturnOrder.setOnClickListener(this);
        viewHolder.odTxtReturnOrder.setVisibility(isReturn ? View.VISIBLE : View.GONE);

        // Keeps the shared cart so the repeat-order confirmation can clear it.
        myCart = MoneApp.getMyCart();

    }

    /**
     * Receives a new notification while this activity is already open. It reloads for that order
     * after the same login and customer-id checks that onActivityResult applies.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int customerId;
        notificationCustomerId = intent.getIntExtra("CustomerId", 0);
        notificationOrderRefNumber = intent.getStringExtra("order_ref_no");


        // Only the type and the notification fields are updated. msOrderRefNO keeps its launch
        // value.
        miOrderType=(intent.getIntExtra("order_type", -1));
        // Emptied so the next setupOrderHistoryDetail does not append new items after the previous
        // order's.
        malProductList.clear();

        // A missing login counts as customer id 0, which forces a fresh login.
        if (Utility.getAutoLoginDetailFromPref() == null) {
            customerId = 0;
        } else {
            customerId = Utility.getAutoLoginDetailFromPref().getCustomerId();
        }
        if (customerId == 0) {
            clearLoginData();
            Intent intentLogin = new Intent(this, LoginRegisterActivity.class);
            MoneApp.setPreviousActivity(OrderHistoryDetailActivity.this);
            startActivityForResult(intentLogin, 153);

        } else if (customerId != notificationCustomerId) {
            Utility.showSnackBar(viewHolder.mSvDetail, getString(R.string.msg_unauthorized_user), 0);
            onBackPressed();
        } else {
            // The reload is skipped if the new intent lacks a reference or an order type.
            if (notificationOrderRefNumber != null && miOrderType != -1)
                mOrderHistoryDetailPresenter.getOrderHistoryDetail(notificationOrderRefNumber, miOrderType);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBus in onCreate.
        mOrderHistoryDetailPresenter.unRegisterBus();
    }

    @Override
    public void showError(String errorMessage) {

    }

    /**
     * Replaces the detail scroll view with ErrorView for error types 1, 2, 3 and 16. Any other
     * type leaves the screen as it is. Only the no-internet case shows its retry button.
     */
    @Override
    public void setViewFor(int errorType, int code, String message, String subTitle) {
        switch (errorType) {

            // no internet
            case 1:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_no_internet)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mSvDetail.setVisibility(View.GONE);
                break;
            // http error
            case 2:
                // The subtitle comes from the HTTP status code through
                // HttpUtility.getHttpErrorMessage.
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), code))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mSvDetail.setVisibility(View.GONE);

                break;
            // server error
            case 3:
                // A null or empty server message falls back to a generic string resource.
                String errMessage = message;
                if (TextUtils.isEmpty(message)) {
                    errMessage = getString(R.string.msg_server_error_message1);
                }
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_server_error))
                        .subtitle(errMessage)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mSvDetail.setVisibility(View.GONE);

                break;
            // no data
            case 16:
                // Same fallback as case 3. This config sets no retry text, and retry stays hidden.
                String errMessage1 = message;
                if (TextUtils.isEmpty(message)) {
                    errMessage1 = getString(R.string.msg_server_error_message1);
                }
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_no_data))
                        .subtitle(errMessage1)
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());

                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mSvDetail.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(OrderHistoryDetailActivity.this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }



    /**
     * Handles the view clicks this activity listens to. The cancel button's action depends on the
     * label it currently shows, not on its id alone.
     */
    @Override
    public void onClick(View aView) {
        switch (aView.getId()) {


            case R.id.iodCall:
                // Skips the call when the number is null or empty. A number is stored only
                // from a non-empty contact number in the response.
                if (!TextUtils.isEmpty(miNumber)) {
                    mOrderHistoryDetailPresenter.call(miNumber);
                }
                break;

            case R.id.odTxtCancelOrder:

                // These case-insensitive label checks must match the text set from
                // getOrderLabelText in setupOrderHistoryDetail. Any other label makes the tap do
                // nothing.
                if (viewHolder.odTxtCancelOrder.getText().toString().equalsIgnoreCase("Rate Order")) {
                    mOrderHistoryDetailPresenter.RateOrderDialog("Rate Order");
                } else if (viewHolder.odTxtCancelOrder.getText().toString().equalsIgnoreCase("Cancel Order")) {
                    // The first tap fetches reasons. The presenter then calls
                    // showCancelReasonPopup, which caches them and opens the popup. Later taps
                    // open it straight away.
                    if (malCancelReasons.size() > 0) {
                        mOrderHistoryDetailPresenter.showCancelOrderPopup(malCancelReasons);
                    } else {
                        mOrderHistoryDetailPresenter.getCancelReasons();
                    }
                } else if (viewHolder.odTxtCancelOrder.getText().toString().equalsIgnoreCase("Rate Inquiry")) {
                    mOrderHistoryDetailPresenter.RateOrderDialog("Rate Inquiry");
                }

                break;

                case R.id.odTxtRepeatOrder:

                // Reads the store id from the "user_info" preferences, with 0 when it is missing.
                mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", MODE_PRIVATE);
                miStoreId=(mSharedPrefUserInfo.getInt("storeId", 0));
                if(orderType==-1){
                    orderType=0;
                }

                    // An empty cart simply takes this store. A non-empty cart with a recorded
                    // store asks before discarding. A non-empty cart with storedStoreId 0 adds
                    // without asking.
                    if (MoneApp.getCartCount() == 0) {
                        storedStoreId = miStoreId;
                        addProductInCart(orderType);
                    } else {
                        if (storedStoreId != 0) {
                            Utility.showDialogWithTwoHandleButtonClick(this, getString(R.string.app_name_mone),
                                    getString(R.string.msg_multiple_store), getString(R.string.btn_continue), getString(R.string.btn_cancel),
                                    102,
                                    new MyOnClick() {
                                        @Override
                                        public void onClick(DialogInterface di, int position) {
                                            super.onClick(di, position);
                                            di.dismiss();

                                            // Continuing resets the stored QR, currency,
                                            // delivery-charge and order-reference preferences and
                                            // empties both cart references. This happens before
                                            // the new store is recorded and the products are
                                            // added.
                                            Utility.resetQrgCodePref();
                                            Utility.resetCurrencyPref();
                                            Utility.resetDeliveryCharge();
                                            Utility.resetOrderRefNumber();

                                            myCart.clear();
                                            MoneApp.clearMyCart();
                                            storedStoreId = miStoreId;
                                            // Rebuilds the options menu after the cart was
                                            // emptied.
                                            invalidateOptionsMenu();
                                            addProductInCart(orderType);
                                        }
                                    }, new MyOnClick() {
                                        @Override
                                        public void onClick(DialogInterface di, int position) {
                                            super.onClick(di, position);
                                            di.dismiss();
                                        }
                                    });
                        } else {
                            storedStoreId = miStoreId;
                            addProductInCart(orderType);
                        }
                    }

                break;

            case R.id.odTxtReturnOrder:
                if (malReturnReasons.size() > 0) {
                    mOrderHistoryDetailPresenter.showReturnOrderPopup(malReturnReasons);
                } else {
                    mOrderHistoryDetailPresenter.getReturnReasons();
                }
                break;

                // terms and condition
            case R.id.odTxtTermsCondition:
                // The URL comes from the "version" preferences. When it is absent the tap does
                // nothing, and when present it goes through CryptLibUtil.M1Decrypt before
                // WebviewActivity loads it.
                SharedPreferences userInfo = MoneApp.getSharedPreference("version", MODE_PRIVATE);
                String urlTnC = userInfo.getString("termsConditionUrl", null);
                if (urlTnC != null) {

                    Intent intent = new Intent(getViewActivity(), WebviewActivity.class);
                    intent.putExtra("URL", CryptLibUtil.M1Decrypt(urlTnC));
                    intent.putExtra("URL_TITLE", "Terms and Conditions");
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Always returns true with position 0, because the loop body changes neither. It needs
     * mAdapter to be set, which happens only after a response with items.
     */
    private Pair<Boolean, Integer> requiredAttributeSelected() {
        int position = 0;


        for (int i = 0; i < mAdapter.getItemCount(); i++) {
        }
        return new Pair<>(true, position);
    }

    private void addProductInCart(int aModifier) {
    }


    /**
     * Fills every section from one response. Each text is set only when its value is present;
     * otherwise the layout default stays. Amount rows appear only when their value is above zero
     * or non-zero. It also chooses the action button label, sets the status badge, and finally
     * reveals the scroll view.
     */
    @Override
    public void setupOrderHistoryDetail(OrderHistoryDetailResponse aOrderHistoryDetailResponse) {

        for (int i = 0; i <= 1; i++) {
            RepeatOrder repeatOrder = new RepeatOrder();
            repeatOrder.setCurrency(aOrderHistoryDetailResponse.getCurrency());

        }
        // Kept for onBackPressed, so the caller gets the loaded status even when nothing changed.
        miOrderStatus = aOrderHistoryDetailResponse.getStatus();

        // An inquiry (type 1) shows the inquiry amount block and hides cancel reason, discounted
        // payment, payment type, estimated delivery and delivery address. An order (type 0) only
        // swaps the inquiry block for estimated delivery.
        if (miOrderType == 1) {
            viewHolder.rlInquiry_amount.setVisibility(View.VISIBLE);
            viewHolder.llCancelReason.setVisibility(View.GONE);
            viewHolder.llDiscountedPayment.setVisibility(View.GONE);
            viewHolder.llPaymentType.setVisibility(View.GONE);
            viewHolder.odTxtEstimatedDelivery.setVisibility(View.GONE);
            viewHolder.iodllDeliveyAddress.setVisibility(View.GONE);
        }

        else if (miOrderType == 0){
            viewHolder.rlInquiry_amount.setVisibility(View.GONE);
            viewHolder.odTxtEstimatedDelivery.setVisibility(View.VISIBLE);
        }
        // The cancel button becomes active only once data exists. Before a successful load it has
        // no listener.
        viewHolder.odTxtCancelOrder.setEnabled(true);
        getSupportActionBar().setTitle(aOrderHistoryDetailResponse.getStoreName());
        viewHolder.odTxtCancelOrder.setOnClickListener(this);

        if (aOrderHistoryDetailResponse.getStoreName() != null && !aOrderHistoryDetailResponse.getStoreName().isEmpty()) {
            viewHolder.odTxtBranchName.setText(aOrderHistoryDetailResponse.getStoreName() + "");
        }
        if (aOrderHistoryDetailResponse.getBranchAreaName() != null && !aOrderHistoryDetailResponse.getBranchAreaName().isEmpty()) {
            viewHolder.odTxtBranchArea.setText(aOrderHistoryDetailResponse.getBranchAreaName() + "");
        }
        if (aOrderHistoryDetailResponse.getDate() != null && !aOrderHistoryDetailResponse.getDate().isEmpty()) {
            viewHolder.odTxtOrderDate.setText("Order Date : " + aOrderHistoryDetailResponse.getDate() + "");
        }
        if (aOrderHistoryDetailResponse.getReferenceNumber() != null && !aOrderHistoryDetailResponse.getReferenceNumber().isEmpty()) {

            // The reference label prefix depends on the type. For a type other than 0 or 1, the
            // label is not set.
            if (miOrderType == 0) {
                viewHolder.odTxtOrderRefNo.setText(getString(R.string.order_ref_label) + aOrderHistoryDetailResponse.getReferenceNumber());
            } else if (miOrderType == 1) {
                viewHolder.odTxtOrderRefNo.setText(getString(R.string.inquiry_ref_label) + aOrderHistoryDetailResponse.getReferenceNumber());
            }
        }

        if (aOrderHistoryDetailResponse.getEstimatedDeliveryTime() != null && !aOrderHistoryDetailResponse.getEstimatedDeliveryTime().isEmpty()) {
            viewHolder.odTxtEstimatedDelivery.setText(getString(R.string.estimated_delivery_time_label) + aOrderHistoryDetailResponse.getEstimatedDeliveryTime() + "");
        }
        // A numeric status of 0 is treated as absent, so the status text and msOrderStatus keep
        // their previous values.
        if (aOrderHistoryDetailResponse.getStatus() != 0) {
            msOrderStatus = aOrderHistoryDetailResponse.getOrderStatus();
            viewHolder.odTxtOrderStatus.setText(aOrderHistoryDetailResponse.getOrderStatus());
        }
        // Pickup is detected by matching the delivery type against the pick_up_label string
        // resource. That shows the map button and hides estimated delivery, even for an order.
        if (aOrderHistoryDetailResponse.getDeliveryType() != null && aOrderHistoryDetailResponse.getDeliveryType().equalsIgnoreCase(getString(R.string.pick_up_label))) {
            viewHolder.iodDeliveyAddressLabel.setText(aOrderHistoryDetailResponse.getDeliveryType() + "");
            viewHolder.iodPickupMap.setVisibility(View.VISIBLE);
            viewHolder.odTxtEstimatedDelivery.setVisibility(View.GONE);


            viewHolder.iodPickupMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the map at the branch's coordinates from this same response.
                    Utility.goToMap(OrderHistoryDetailActivity.this, aOrderHistoryDetailResponse.getBranchLatitude(), aOrderHistoryDetailResponse.getBranchLongitude());

                }
            });
        }

        if (aOrderHistoryDetailResponse.getContactNumber() != null && !aOrderHistoryDetailResponse.getContactNumber().isEmpty()) {
            miNumber = aOrderHistoryDetailResponse.getContactNumber();
        }

        if (aOrderHistoryDetailResponse.getReceiverChatId() != 0) {
            miReceiverChatId = (aOrderHistoryDetailResponse.getReceiverChatId());
        }
        // 76: cancelled
        if (aOrderHistoryDetailResponse.getStatus() == 76) {

            viewHolder.odTxtOrderCancelReason.setText(aOrderHistoryDetailResponse.getCancelReason());
            viewHolder.odTxtOrderCancelReason.setVisibility(View.VISIBLE);

        } else {
            viewHolder.odTxtOrderCancelReason.setVisibility(View.GONE);

        }
        // The discount row appears only for a positive discount. Zero or less also hides the
        // discounted payment block.
        if (aOrderHistoryDetailResponse.getDiscount() > 0) {
            viewHolder.odTxtDiscount.setVisibility(View.VISIBLE);
            viewHolder.odTxtDiscountLabel.setVisibility(View.VISIBLE);
            viewHolder.odTxtDiscount.setText(CurrencyConverter.convert(aOrderHistoryDetailResponse.getCurrency()) + " " + formatter.format(aOrderHistoryDetailResponse.getDiscount()));

        } else {
            viewHolder.odTxtDiscount.setVisibility(View.GONE);
            viewHolder.odTxtDiscountLabel.setVisibility(View.GONE);
            viewHolder.llDiscountedPayment.setVisibility(View.GONE);

        }

        // Both branches give the same form. For example, a total of 0 shows the converted
        // currency, a space and "0.00", and a total of 250 shows it followed by "250.00".
        if (aOrderHistoryDetailResponse.getTotal() != 0.0) {

            double amount = aOrderHistoryDetailResponse.getTotal();
            viewHolder.odTxtPayment.setText((CurrencyConverter.convert(aOrderHistoryDetailResponse.getCurrency()) + " " + formatter.format(amount)));

        } else {

            viewHolder.odTxtPayment.setText((CurrencyConverter.convert(aOrderHistoryDetailResponse.getCurrency()) + " " + formatter.format(0)));

        }


        if (aOrderHistoryDetailResponse.getPaymentStatus() != null && !aOrderHistoryDetailResponse.getPaymentStatus().isEmpty()) {
            viewHolder.odTxtPaymentStatus.setText("(" + aOrderHistoryDetailResponse.getPaymentStatus() + ")");

        }

        if (aOrderHistoryDetailResponse.getPaymentType() != null && !aOrderHistoryDetailResponse.getPaymentType().isEmpty()) {
            viewHolder.odTxtPaymentType.setText(aOrderHistoryDetailResponse.getPaymentType());
        }
        // A non-zero gateway charge reveals its row. Zero leaves the row's existing visibility
        // untouched, and the tax row below behaves the same way.
        if (aOrderHistoryDetailResponse.getPaymentGatewayCharge() != 0) {
            viewHolder.odTxtPaymentCharges.setVisibility(View.VISIBLE);
            viewHolder.rlPaymentChargeBlock.setVisibility(View.VISIBLE);
            viewHolder.odTxtPaymentCharges.setText(CurrencyConverter.convert(aOrderHistoryDetailResponse.getCurrency()) + " " + formatter.format(aOrderHistoryDetailResponse.getPaymentGatewayCharge()));
        }

        if (aOrderHistoryDetailResponse.getTotalTax() > 0.0) {

            viewHolder.odTxtTotalTax.setVisibility(View.VISIBLE);
            viewHolder.rlEstimatedTaxBlock.setVisibility(View.VISIBLE);
            viewHolder.odTxtTotalTax.setText(CurrencyConverter.convert(aOrderHistoryDetailResponse.getCurrency()) + " " + formatter.format(aOrderHistoryDetailResponse.getTotalTax()));

        }
        // The delivery window is shown only when a delivery date exists. It reads "Delivery Time :
        // " followed by the date, the from-time, a dash and the to-time.
        if (aOrderHistoryDetailResponse.getDeliveryDate() != null && !aOrderHistoryDetailResponse.getDeliveryDate().isEmpty()) {
            viewHolder.iodDeliveryTime.setVisibility(View.VISIBLE);
            viewHolder.iodDeliveryTime.setText("Delivery Time : " + aOrderHistoryDetailResponse.getDeliveryDate() + " " + aOrderHistoryDetailResponse.getDeliveryFromTime() + "-" + aOrderHistoryDetailResponse.getDeliveryToTime());
        }

        if (aOrderHistoryDetailResponse.getBankDetails() != null && !"".equalsIgnoreCase(aOrderHistoryDetailResponse.getBankDetails())) {
            viewHolder.odTxtBankDetails.setVisibility(View.VISIBLE);
            viewHolder.odTxtBankDetails.setText(aOrderHistoryDetailResponse.getBankDetails());
        }

        if (aOrderHistoryDetailResponse.getBranchAddressLine1() != null && !aOrderHistoryDetailResponse.getBranchAddressLine1().isEmpty()) {
            viewHolder.odTxtOrerAddress   .setText(Utility.generateAddress(aOrderHistoryDetailResponse.getBranchAddressLine1(), aOrderHistoryDetailResponse.getBranchAddressLine2(), "", aOrderHistoryDetailResponse.getBranchCity(), aOrderHistoryDetailResponse.getBranchState(), aOrderHistoryDetailResponse.getBranchCountry(), aOrderHistoryDetailResponse.getBranchPostalCode(), aOrderHistoryDetailResponse.getContactNumber()));
        }


        // The order amount row uses getActualTotal, while the inquiry amount row below uses
        // getTotal. Each row hides when its value is exactly 0.0.
        if (aOrderHistoryDetailResponse.getActualTotal() != 0.0) {
            viewHolder.iodOrderAmount.setVisibility(View.VISIBLE);
            viewHolder.iodOrderAmountLabel.setVisibility(View.VISIBLE);
            viewHolder.iodOrderAmount.setText(CurrencyConverter.convert(aOrderHistoryDetailResponse.getCurrency()) + " " + formatter.format(aOrderHistoryDetailResponse.getActualTotal()));
        } else {
            viewHolder.iodOrderAmount.setVisibility(View.GONE);
            viewHolder.iodOrderAmountLabel.setVisibility(View.GONE);
        }

        if (aOrderHistoryDetailResponse.getTotal() != 0.0) {
            viewHolder.iodInquiryAmount.setVisibility(View.VISIBLE);
            viewHolder.iodInquiryAmountLabel.setVisibility(View.VISIBLE);
            viewHolder.iodInquiryAmount.setText(CurrencyConverter.convert(aOrderHistoryDetailResponse.getCurrency()) + " " + formatter.format(aOrderHistoryDetailResponse.getTotal()));
        }else{
            viewHolder.iodInquiryAmount.setVisibility(View.GONE);
            viewHolder.iodInquiryAmountLabel.setVisibility(View.GONE);
        }

        // A positive delivery charge shows its row. Otherwise both the row and its surrounding
        // block are hidden.
        if (aOrderHistoryDetailResponse.getDeliveryCharge() > 0) {
            viewHolder.llDeliveryCharges.setVisibility(View.VISIBLE);
            viewHolder.iodDeliveryCharges.setText(CurrencyConverter.convert(aOrderHistoryDetailResponse.getCurrency()) + " " + formatter.format(aOrderHistoryDetailResponse.getDeliveryCharge()));

        } else {
            viewHolder.llDeliveryCharges.setVisibility(View.GONE);
            viewHolder.rlDeliveryChargeBloack.setVisibility(View.GONE);

        }


        // Appends the items, which is why onNewIntent clears the list first. A new adapter is
        // created on every load.
        malProductList.addAll(aOrderHistoryDetailResponse.getItems());
        if (malProductList != null && malProductList.size() > 0) {

            mAdapter = new OrderHistoryForOrdersListAdapter(OrderHistoryDetailActivity.this, malProductList, aOrderHistoryDetailResponse.getCurrency(), miOrderType, aOrderHistoryDetailResponse.getStatus());
            viewHolder.odRvProdctItems.setAdapter(mAdapter);
            viewHolder.odRvProdctItems.setVisibility(View.VISIBLE);
            int totalQuantity = 0;

            // Type 0 and type 1 both count quantity through the presenter. Any other type leaves
            // totalQuantity at 0 in the label.
            if (miOrderType == 0) {
                totalQuantity = mOrderHistoryDetailPresenter.setTotalQuantity(malProductList);
            }
            else if (miOrderType == 1) {
                if (aOrderHistoryDetailResponse.getOrderStatus().equalsIgnoreCase("Inquiry Converted")) {
                    totalQuantity = mOrderHistoryDetailPresenter.setTotalQuantity(malProductList);
                } else {
                    totalQuantity = mOrderHistoryDetailPresenter.setTotalQuantity(malProductList);
                }

            }

            viewHolder.odTxtTotalQuantity.setText(getString(R.string.total_label_order_detail) + totalQuantity + getString(R.string.item_order_detail_label));
        } else {
            viewHolder.odRvProdctItems.setVisibility(View.GONE);
        }
        // The menu is not there yet when the detail arrives before its first preparation.
        if (menuCall != null) {
            onPrepareOptionsMenu(menuCall);
        }
        setOrderStatusIcon(aOrderHistoryDetailResponse);

        // Passes the server rating to the presenter before asking for the label, since the label
        // choice also takes the rating.
        mOrderHistoryDetailPresenter.setRating(aOrderHistoryDetailResponse.getRating());

        // An empty label hides the action button. A non-empty one becomes its text, which decides
        // what onClick does. The repeat button is hidden in both cases.
        if (!"".equalsIgnoreCase(mOrderHistoryDetailPresenter.getOrderLabelText(miOrderType, aOrderHistoryDetailResponse.getOrderStatus(), aOrderHistoryDetailResponse.getRating()))) {
            viewHolder.odTxtCancelOrder.setVisibility(View.VISIBLE);
            viewHolder.odTxtRepeatOrder.setVisibility(View.GONE);
            viewHolder.odTxtCancelOrder.setText(mOrderHistoryDetailPresenter.getOrderLabelText(miOrderType, aOrderHistoryDetailResponse.getOrderStatus(), aOrderHistoryDetailResponse.getRating()));
        } else {
            viewHolder.odTxtCancelOrder.setVisibility(View.GONE);
            viewHolder.odTxtRepeatOrder.setVisibility(View.GONE);
        }


        // Shown last, so the details appear only after every section is filled. setViewFor hides
        // it again on error.
        viewHolder.mSvDetail.setVisibility(View.VISIBLE);


    }

    /**
     * Text is always white. Statuses 9, 76, 82 and 10 get the closed background. Statuses 3 to 8,
     * 11, 58, 79, 80, 81 and 100 get the open one. Any other status keeps the previous styling.
     */
    public void setOrderStatusIcon(OrderHistoryDetailResponse response) {
        if (response.getStatus() == 3) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 4) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 5) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 6) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 7) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 8) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 9) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        } else if (response.getStatus() == 76) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        } else if (response.getStatus() == 58) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 100) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 79) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 80) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 81) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 82) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        } else if (response.getStatus() == 10) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        } else if (response.getStatus() == 11) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        }
    }

    @Override
    public Activity getViewActivity() {
        return OrderHistoryDetailActivity.this;
    }


    /**
     * Also reached from the toolbar home button and the unauthorized-user paths. It always sets
     * RESULT_OK with the reference, the latest numeric status and whether a cancel or return
     * happened here.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra("order_ref_no", msOrderRefNO);
        intent.putExtra("order_status", miOrderStatus);
        intent.putExtra("IS_STATUS_CHANGED", misStatusChanged);
        setResult(RESULT_OK, intent);

        super.onBackPressed();
    }

    @Override
    public void handleCancelOrder() {
        // After a cancel, the whole action row is hidden.
        viewHolder.llOrderOptions.setVisibility(View.GONE);
    }

    /**
     * Called after getCancelReasons returns. onClick fetches only while the cache is empty, so the
     * list is normally filled once.
     */
    @Override
    public void showCancelReasonPopup(ArrayList<String> aReasonList) {
        malCancelReasons.addAll(aReasonList);
        mOrderHistoryDetailPresenter.showCancelOrderPopup(malCancelReasons);
    }

    @Override
    public void showReturnReasonPopup(ArrayList<String> aReasonList) {
        malReturnReasons.addAll(aReasonList);
        mOrderHistoryDetailPresenter.showReturnOrderPopup(malReturnReasons);
    }


    /**
     * Called after a return succeeds. It updates the screen locally instead of reloading: it hides
     * the actions, sets the status text and the status from the response, shows the return reason,
     * and marks the result as changed.
     */
    @Override
    public void returnStatus(GetReturnStatusResponse aReturnOrderStatus, String reason) {
        mOrderHistoryDetailPresenter.callOnOrderCancel();
        viewHolder.llOrderOptions.setVisibility(View.GONE);
        viewHolder.odTxtOrderStatus.setText("Return in Progress");
        misStatusChanged = true;
        miOrderStatus = aReturnOrderStatus.getOrderStatus();
        Log.d("orderStatus:", miOrderStatus + "");
        viewHolder.odIvOrderStatus.setBackgroundResource(R.drawable.order_status_cancelled);
        viewHolder.odTxtOrderCancelReason.setText(aReturnOrderStatus.getReasonForReturn());
        viewHolder.odTxtOrderCancelReason.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideVisibleCancelReasonEdittext(boolean isFlag) {
        mOrderHistoryDetailPresenter.setCancelEdittextVisibility(isFlag);
    }

    /**
     * Called after a cancel succeeds. The reason shown is the one the user chose, while the status
     * and payment status come from the response.
     */
    @Override
    public void onOrderCancelled(CancelOrderResponse aCancelOrderResponse, String reason) {
        mOrderHistoryDetailPresenter.callOnOrderCancel();
        viewHolder.llOrderOptions.setVisibility(View.GONE);
        viewHolder.odTxtOrderStatus.setText("Order Cancelled");
        misStatusChanged = true;
        miOrderStatus = aCancelOrderResponse.getOrderStatus();
        viewHolder.odIvOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        viewHolder.odTxtPaymentStatus.setText("(" + aCancelOrderResponse.getPaymentStatus() + ")");

        viewHolder.odTxtOrderCancelReason.setText(reason);
        viewHolder.odTxtOrderCancelReason.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRateOrderSuccessful(RateOrderResponse aRateOrderResponse) {
        // The presenter stores the new rating in miRating, which is then shown.
        mOrderHistoryDetailPresenter.onRatingSuccessful();
        setRating(mOrderHistoryDetailPresenter.miRating);
    }

    /**
     * Reveals the rating views and hides the action button, which had offered rating. Ratings 1 to
     * 5 each set an icon and a word. Any other value shows the views without changing their
     * content.
     */
    @Override
    public void setRating(int rating) {

        viewHolder.odTxtOrderRatingHeader.setVisibility(View.VISIBLE);
        viewHolder.odTxtOrderRating.setVisibility(View.VISIBLE);
        viewHolder.odIvRating.setVisibility(View.VISIBLE);
        viewHolder.odTxtCancelOrder.setVisibility(View.GONE);

        if (rating == 1) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_1_selected);
            viewHolder.odTxtOrderRating.setText("Disappointing");
        } else if (rating == 2) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_2_selected);
            viewHolder.odTxtOrderRating.setText("Not good");
        } else if (rating == 3) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_3_selected);
            viewHolder.odTxtOrderRating.setText("Satisfactory");
        } else if (rating == 4) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_4_selected);
            viewHolder.odTxtOrderRating.setText("Good");
        } else if (rating == 5) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_5_selected);
            viewHolder.odTxtOrderRating.setText("Outstanding");
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Stores the menu so setupOrderHistoryDetail can run this preparation again after loading.
        this.menuCall = menu;
        menu.findItem(R.id.action_chat);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Uses the same empty-string check as the call icon in onClick.
            case R.id.action_call:
                if (!TextUtils.isEmpty(miNumber)) {
                    mOrderHistoryDetailPresenter.call(miNumber);
                }
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles only request code 153, the login started from this screen. Cancelling the login
     * closes the screen. A successful login repeats the customer checks, and customer id 0 starts
     * another login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int customerId = 0;

        if (requestCode == 153) {
            if (resultCode == RESULT_OK) {
                // The login flow is done, so the previous activity stored in MoneApp is cleared.
                MoneApp.setPreviousActivity(null);

                if (Utility.getAutoLoginDetailFromPref() != null) {
                    customerId = Utility.getAutoLoginDetailFromPref().getCustomerId();
                }
                if (customerId == 0) {
                    clearLoginData();
                    Intent intent = new Intent(this, LoginRegisterActivity.class);
                    MoneApp.setPreviousActivity(OrderHistoryDetailActivity.this);
                    startActivityForResult(intent, 153);
                } else if (customerId != notificationCustomerId) {
                    Utility.showSnackBar(viewHolder.mSvDetail, getString(R.string.msg_unauthorized_user), 0);
                    onBackPressed();
                } else {
                    // Loads the notification's order.
                    mOrderHistoryDetailPresenter.getOrderHistoryDetail(notificationOrderRefNumber, miOrderType);
                }

            } else {

                finish();
            }
        }
    }

    /**
     * Holds every widget this screen uses. ButterKnife.bind fills all fields from the activity's
     * view tree in the constructor, so no field is null once it has been constructed.
     */
    class ViewHolder {


        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.odTxtBranchName)
        TextView odTxtBranchName;

        @BindView(R.id.odTxtBranchArea)
        TextView odTxtBranchArea;

        @BindView(R.id.odTxtOrderRefNo)
        TextView odTxtOrderRefNo;

        @BindView(R.id.odTxtOrderDate)
        TextView odTxtOrderDate;
        @BindView(R.id.odTxtEstimatedDelivery)
        TextView odTxtEstimatedDelivery;

        @BindView(R.id.odTxtOrderStatus)
        TextView odTxtOrderStatus;

        @BindView(R.id.odTxtDiscount)
        TextView odTxtDiscount;

        @BindView(R.id.odTxtPayment)
        TextView odTxtPayment;
        @BindView(R.id.odTxtPaymentStatus)
        TextView odTxtPaymentStatus;
        @BindView(R.id.odTxtPaymentType)
        TextView odTxtPaymentType;

        /**
         * One button for several actions. Its label, set from the presenter, decides whether a tap
         * cancels, rates an order or rates an inquiry.
         */
        @BindView(R.id.odTxtCancelOrder)
        TextView odTxtCancelOrder;

        @BindView(R.id.odTxtRepeatOrder)
        TextView odTxtRepeatOrder;

        @BindView(R.id.odTxtAcceptOrder)
        TextView odTxtAcceptOrder;

        @BindView(R.id.odTxtOrerAddress)
        TextView odTxtOrerAddress;

        @BindView(R.id.odRvProdctItems)
        RecyclerView odRvProdctItems;

        @BindView(R.id.odTxtTotalQuantity)
        TextView odTxtTotalQuantity;


        @BindView(R.id.odTxtReturnOrder)
        TextView odTxtReturnOrder;


        /**
         * Holds all the detail sections. It swaps visibility with mErrorView.
         */
        @BindView(R.id.sv_detail)
        ScrollView mSvDetail;

        @BindView(R.id.mErrorView)
        ErrorView mErrorView;


        /**
         * The row of order actions, hidden for good after a cancel or return on this screen.
         */
        @BindView(R.id.ll_order_option)
        LinearLayout llOrderOptions;

        @BindView(R.id.rlInquiry_amount)
        RelativeLayout rlInquiry_amount;

        @BindView(R.id.llDiscountedPayment)
        LinearLayout llDiscountedPayment;

        @BindView(R.id.llPaymentType)
        LinearLayout llPaymentType;

        @BindView(R.id.ll_cancel_reason)
        LinearLayout llCancelReason;

        @BindView(R.id.iodOrderAmount)
        TextView iodOrderAmount;

        @BindView(R.id.iodInquiryAmount)
        TextView iodInquiryAmount;

        @BindView(R.id.iodOrderAmountLabel)
        TextView iodOrderAmountLabel;

        @BindView(R.id.iodInquiryAmountLabel)
        TextView iodInquiryAmountLabel;


        @BindView(R.id.odTxtTermsCondition)
        TextView odTxtTermsCondition;

        @BindView(R.id.iodCall)
        ImageView iodCall;
        @BindView(R.id.odTxtDiscountLabel)
        TextView odTxtDiscountLabel;
        @BindView(R.id.odIvOrderStatus)
        ImageView odIvOrderStatus;
        @BindView(R.id.iodDeliveryCharges)
        TextView iodDeliveryCharges;
        @BindView(R.id.llDeliveryCharges)
        LinearLayout llDeliveryCharges;

        @BindView(R.id.odTxtOrderCancelReason)
        TextView odTxtOrderCancelReason;
        @BindView(R.id.odIvRating)
        ImageView odIvRating;
        @BindView(R.id.odTxtOrderRating)
        TextView odTxtOrderRating;

        @BindView(R.id.iodPickupMap)
        ImageView iodPickupMap;

        @BindView(R.id.iodDeliveyAddressLabel)
        TextView iodDeliveyAddressLabel;

        @BindView(R.id.odTxtOrderRatingHeader)
        TextView odTxtOrderRatingHeader;


        @BindView(R.id.iodllDeliveyAddress)
        LinearLayout iodllDeliveyAddress;

        @BindView(R.id.odTxtBankDetails)
        TextView odTxtBankDetails;

        @BindView(R.id.iodDeliveryTime)
        TextView iodDeliveryTime;

        @BindView(R.id.odTxtPaymentCharges)
        TextView odTxtPaymentCharges;

        @BindView(R.id.odTxtTotalTax)
        TextView odTxtTotalTax;

        @BindView(R.id.rlDeliveryChargeBloack)
        RelativeLayout rlDeliveryChargeBloack;


        @BindView(R.id.rlPaymentChargeBlock)
        RelativeLayout rlPaymentChargeBlock;

        @BindView(R.id.rlEstimatedTaxBlock)
        RelativeLayout rlEstimatedTaxBlock;

        @BindView(R.id.rlTotalBlock)
        RelativeLayout rlTotalBlock;


        /**
         * Bound against the activity's window, so the layout must be set first. The constructor
         * also sets the outer mLayoutManager and gives the item list a gray divider and 200 ms add
         * and remove animations.
         */
        public ViewHolder(Activity aActivity) {
            ButterKnife.bind(this, aActivity);
            mLayoutManager = new LinearLayoutManager(OrderHistoryDetailActivity.this);
            odRvProdctItems.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(OrderHistoryDetailActivity.this, R.drawable.line_seperater_gray)));
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            animator.setAddDuration(200);
            animator.setRemoveDuration(200);
            odRvProdctItems.setItemAnimator(animator);
            odRvProdctItems.setLayoutManager(mLayoutManager);
        }
    }


}
