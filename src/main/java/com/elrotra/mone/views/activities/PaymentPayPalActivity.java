/*
 * Runs a PayPal checkout for the current cart, then asks the backend to capture the payment.
 * onCreate gathers the order details from the intent extras, the user_info and login preferences
 * and the shared cart, and computes the total. It then starts the PayPal service and opens the
 * PayPal payment screen. onActivityResult parses the confirmation and, when its state is approved,
 * builds a capture request from those fields and hands it to the presenter, which answers through
 * the CapturePaymentView callbacks. A failed capture opens a retry dialog that allows three more
 * attempts before the user is sent to the marketplace.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.PayPalProofOfPaymentResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.CapturePaymentPresenter;
import com.elrotra.mone.mvp.views.CapturePaymentView;
import com.elrotra.mone.utils.Utility;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;

/**
 * The order fields are set once in onCreate and read again by every capture attempt, including the
 * retries from the dialog.
 */
public class PaymentPayPalActivity extends BaseScreen implements View.OnClickListener, MyOnClick.MyOnClickListener, CapturePaymentView {

    private static final String TAG = "PaymentPayPalActivity";
    private ViewHolder viewHolder;
    private MyOnClick myOnClickListener = new MyOnClick();
    private SharedPreferences mSharedPrefUserInfo;
    private Cart myCart;
    private int msStoreId;
    private int msBranchId;
    private String msCurrency;
    private String msOrderReferenceNumber;
    private String msStoreName;
    private String msCustomerId;
    private String msStoreDisclaimer;
    private String msTransactionId;
    private String msPaymentGateway;
    private String msPaymentGatewayOptionId;
    private SharedPreferences mSharedPrefLogin;
    private double mTotalTax;

    private double mdTotalPrice;
    private double mdPromoCodeDiscount;
    private double mdDeliverySurcharge;
    /**
     * Read as an int extra, so the payment charge is a whole amount; it is 0 when the extra is
     * absent.
     */
    private int paymentCharges;

    private CapturePaymentPresenter mPresenter;

    /**
     * PayPal : request code to identify with which payment request
     * the result is associated.
     */
    private final static int REQUEST_CODE_PAYMENT = 1;

    /**
     * PayPal : authorization id required for
     * verifying the payment payal side.
     */
    private String msAuthorizationId;

    /**
     * PayPal : api client id provided by backend.
     */
    private String msApiClientId;

    // used to save maximum ticket capture Payment API try
    private int miCapturePaymentAPIMaxTryCount = 0;

    /**
     * PayPal client id to configure the paypal.
     * Note :
     * 1. Will remain unaltered for Live PayPal account.
     * 2. Need to change for Sandbox mode.
     */
    private String CONFIG_CLIENT_ID = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);

        /**
         * Initialize
         */
        mPresenter = new CapturePaymentPresenter(this);
        // Bound after setContentView, because the toolbar it finds becomes the action bar on the
        // next line.
        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.paypal_screen_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        /*
         * To get the original store name
         * */
        msStoreName = getIntent().getStringExtra("storeName");
        // If the extras are absent, the promo discount and the payment charge fall back to 0.
        mdPromoCodeDiscount = getIntent().getDoubleExtra("PromoCodeValue", 0.0);
        paymentCharges = getIntent().getIntExtra("payment_charge",0);
        myCart = MoneApp.getMyCart();
        // Reads the extras bundle directly, so the intent must carry extras here; an absent
        // total_tax key reads as 0.0.
        mTotalTax = getIntent().getExtras().getDouble("total_tax");

        // get the store details
        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
        msStoreId = mSharedPrefUserInfo.getInt("storeId", 0);
        msBranchId = mSharedPrefUserInfo.getInt("branch_Id", 0);
        msCurrency = mSharedPrefUserInfo.getString("currency", null);
        // Stored as a float, so the value is widened to double and can carry float rounding.
        mdDeliverySurcharge = mSharedPrefUserInfo.getFloat("deliveryCharge", 0.0f);
        msOrderReferenceNumber = mSharedPrefUserInfo.getString("orderRef", null);
        msStoreDisclaimer = mSharedPrefUserInfo.getString("StoreDisclaimer", null);

        mSharedPrefLogin = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        msCustomerId = mSharedPrefLogin.getString("customerId", null);

        // The cart total passes through Utility.removeDecimalPoint and is parsed, then the
        // delivery surcharge is added and the promo discount taken off. The payment charge and tax
        // are added after that. For example, cart 100, delivery 5, promo 10, charge 2 and tax 3
        // give 100 + 5 - 10 = 95, then 95 + 2 + 3 = 100.
        double dTotalAmountIncludingTax = Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(myCart.getWholeCartTotal()))) + mdDeliverySurcharge - mdPromoCodeDiscount;
        double dPaymentCharges = paymentCharges;
        double dTaxCharges = mTotalTax;
        mdTotalPrice = dTotalAmountIncludingTax + dPaymentCharges + dTaxCharges;

        AppLog.i(TAG, "orderReferenceNumber==" + msOrderReferenceNumber);

        // get the payment gateway details
        msPaymentGateway = getIntent().getStringExtra("paymentGateWayName");
        msPaymentGatewayOptionId = getIntent().getStringExtra("paymentGatewayId");
        msApiClientId = getIntent().getStringExtra("apiSignature");
        AppLog.i(TAG, "CONFIG_CLIENT_ID: " + CONFIG_CLIENT_ID);
        // Must be assigned before startPayPalService, which puts CONFIG_CLIENT_ID into the PayPal
        // configuration.
        CONFIG_CLIENT_ID = msApiClientId;

        AppLog.i(TAG, "msStoreName   : " + msStoreName);
        AppLog.i(TAG, "msApiClientId   : " + msApiClientId);
        AppLog.i(TAG, "CONFIG_CLIENT_ID: " + CONFIG_CLIENT_ID);

        // start the paypal services
        startPayPalService();

        // Start with mdTotalPrice PayPalPayment
        startPurchaseFlow(mdTotalPrice, msCurrency, msStoreName);

    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
        // Paired with unRegisterBus in onStop, so the presenter's bus registration follows the
        // visible lifetime of the screen.
        mPresenter.registerBus();
    }

    @Override
    public void onStop() {
        AppLog.i(TAG, "onStop()");
        // Unregisters before super.onStop, the reverse of the order used in onStart.
        mPresenter.unRegisterBus();
        super.onStop();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), 0);
    }

    /**
     * The response content is not inspected: any capture response leads to the thanks screen, with
     * the order reference and disclaimer read in onCreate and the cart's inquiry type.
     */
    @Override
    public void onCapturePaymentResponse(CapturePaymentResponse capturePaymentResponse) {
        // direct user to thanks activity
        redirectUserToThanksActivity(msOrderReferenceNumber, msStoreDisclaimer, MoneApp.getMyCart().getOrderInquiryType());
    }

    /**
     * Capture-failure callback. The dialog it opens keeps its attempt count in
     * miCapturePaymentAPIMaxTryCount.
     */
    @Override
    public void TryAgainDialog() {
        showTryAgainDialog(getString(R.string.msg_err_capturing_order));
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(PaymentPayPalActivity.this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showError(String msg) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, msg, 0);
    }

    @Override
    public void setViewFor(int viewId, int readId, String s, String value) {

    }

    /**
     * Only click type 110 leads to the marketplace; other types are only logged.
     */
    @Override
    public void alertDialogButtonClick(int clickType) {
        AppLog.i(TAG, "activity callback=" + clickType);
        if (clickType == 110) {
            redirectUserToMarketPlace();
        }
    }

    /**
     * Method to call capture payment API.
     */
    private void callCapturePaymentAPI() {
        // Both ids come from the PayPal confirmation, so this runs only after onActivityResult has
        // set them; retries from the dialog resend the same values.
        AppLog.i(TAG, "callCapturePaymentAPI()");

        CapturePaymentRequest capturePaymentRequest = new CapturePaymentRequest();
        capturePaymentRequest.setAuthorizationId(msAuthorizationId);
        capturePaymentRequest.setTransactionId(msTransactionId);
        // Rounded the same way as in startPurchaseFlow, to two places half-up, so the captured
        // amount matches the charged one; 12.345 becomes "12.35".
        capturePaymentRequest.setAmount(BigDecimal.valueOf(mdTotalPrice).setScale(2, RoundingMode.HALF_UP).toPlainString());
        capturePaymentRequest.setStoreId(msStoreId);
        // getting from mSharedPrefLogin is  d-customerId
        capturePaymentRequest.setCustomerId(CryptLibUtil.M1Decrypt(msCustomerId));
        capturePaymentRequest.setBranchId(msBranchId);

        // customizable keys
        capturePaymentRequest.setOrderReferenceNumber(msOrderReferenceNumber);
        capturePaymentRequest.setPaymentGatewayOptionId(msPaymentGatewayOptionId);
        capturePaymentRequest.setPaymentGateway(msPaymentGateway);

        // make api call from api presenter
        mPresenter.capturePayment(capturePaymentRequest);
    }



    /**
     * ButterKnife fills the fields through the generated binding. The branding image is made
     * visible only when MoneApp reports it should be; otherwise it keeps the visibility from the
     * layout.
     */
    static class ViewHolder {
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;


        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            if (MoneApp.isMisBrandVisible()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the service started in onCreate before the activity is torn down.
        stopPayPalService();
        super.onDestroy();
    }

    /**
     * Stops the pay pal side services.
     */
    private void stopPayPalService() {
        Intent intent = new Intent(this, PayPalService.class);
        stopService(intent);
    }

    /**
     * startPayPalService() : Method to start the PayPal services and to supply payment info.
     * All params set here are required.
     */
    private void startPayPalService() {
        AppLog.i(TAG, "startPayPalService() AppConfig.PAYPAL_ENV: "+AppConfig.PAYPAL_ENV);

        // sandbox mode uses its own client id
        if(AppConfig.PAYPAL_ENV.equals("sandbox")){
            CONFIG_CLIENT_ID = "YOUR_PAYPAL_SANDBOX_CLIENT_ID";
        }

        AppLog.i(TAG, "CONFIG_CLIENT_ID: " + CONFIG_CLIENT_ID);
        PayPalConfiguration configurationPP = new PayPalConfiguration()
                .environment(AppConfig.PAYPAL_ENV)
                .acceptCreditCards(true)
                .clientId(CONFIG_CLIENT_ID)
                .merchantName(msStoreName);

        Intent intent = new Intent(this, PayPalService.class);
        // The configuration travels to the service as an intent extra under the SDK's
        // configuration key.
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", configurationPP);
        startService(intent);
    }

    /*
       * The "sale" intent causes the payment to complete immediately.
       */
    public void startPurchaseFlow(double orderTotal, String currencyCode, String merchantName) {
        AppLog.i(TAG, "startPurchaseFlow() orderTotal: " + orderTotal);
        AppLog.i(TAG, "currency  : " + currencyCode);
        AppLog.i(TAG, "storeName : " + merchantName);

        // For example, a total of 19.995 is sent to PayPal as 20.00.
        PayPalPayment thingToBuy = new PayPalPayment(
                BigDecimal.valueOf(orderTotal).setScale(2, RoundingMode.HALF_UP),    // amount rounded to two decimal places
                currencyCode,
                merchantName,
                "sale"
        );

        // start paypal payment activity for a result
        Intent intent = new Intent(this, com.paypal.android.sdk.payments.PaymentActivity.class);

        intent.putExtra("com.paypal.android.sdk.payment", thingToBuy);

        // The result comes back to onActivityResult under REQUEST_CODE_PAYMENT.
        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CODE_PAYMENT)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                PaymentConfirmation confirmation = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                if (confirmation != null)
                {
                    try
                    {
                        AppLog.e(TAG, "onActivityResult()=>" + confirmation.toJSONObject().toString(4));

                        // Converts the confirmation JSON into PayPalProofOfPaymentResponse so that
                        // its response state and id can be read.
                        PayPalProofOfPaymentResponse payPalProofOfPaymentResponse = MoneApp.getGsonWithExpose().fromJson(confirmation.toJSONObject().toString(4), PayPalProofOfPaymentResponse.class);

                        // Only an approved state leads to capture. The single PayPal response id
                        // is used as both the authorization id and the transaction id.
                        if (payPalProofOfPaymentResponse.getResponse().getState().equalsIgnoreCase("approved"))
                        {
                            msAuthorizationId = payPalProofOfPaymentResponse.getResponse().getId();
                            msTransactionId = payPalProofOfPaymentResponse.getResponse().getId();
                            callCapturePaymentAPI();
                        }
                    }
                    catch (JSONException e) {
                        // Thrown by toString(4) while the confirmation JSON is formatted.
                        AppLog.e(TAG, "onActivityResult() catch block=>" + e);
                    }
                }
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                // Cancelling the PayPal screen closes this screen too.
                AppLog.e(TAG, "The user canceled.");
                finish();
            }
            else if (resultCode == 2)
            {
                // Result code 2 is logged as an invalid payment submission and also closes the
                // screen.
                AppLog.e(TAG, "An invalid Payment was submitted. Please see the docs.");
                finish();
            }
        }
    }

    /**
     * Trace of the retry loop. With the count at 0, 1 or 2, the try-again dialog is shown; Try
     * again raises the count and captures again. A failure with the count at 3 shows the
     * maximum-try dialog instead, so capture runs at most four times before the user is sent to
     * the marketplace.
     */
    private void showTryAgainDialog(final String msg) {

        final AlertDialog alertDlgTryAgain;
        final AlertDialog alertDlgMaximumTry;

        alertDlgTryAgain = new AlertDialog.Builder(PaymentPayPalActivity.this).create();
        alertDlgTryAgain.setTitle(getString(R.string.title_error));
        alertDlgTryAgain.setMessage(getString(R.string.msg_err_capturing_order));
        // Not cancelable, so the user must choose between retry and cancel.
        alertDlgTryAgain.setCancelable(false);

        alertDlgTryAgain.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                miCapturePaymentAPIMaxTryCount++;

                // The dialog only shows with the count at 0 to 2, so after the increment it is 1
                // to 3 and this check passes.
                if (miCapturePaymentAPIMaxTryCount < 4) {
                    alertDlgTryAgain.dismiss();
                    callCapturePaymentAPI();
                }
            }
        });

        alertDlgTryAgain.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDlgTryAgain.dismiss();

                // Cancel leaves the attempt count as it is and moves to the marketplace.
                redirectUserToMarketPlace();
            }
        });

        if (miCapturePaymentAPIMaxTryCount != 3) {
            alertDlgTryAgain.show();
        } else if (miCapturePaymentAPIMaxTryCount == 3) {
            alertDlgMaximumTry = new AlertDialog.Builder(PaymentPayPalActivity.this).create();
            alertDlgMaximumTry.setTitle(getString(R.string.title_error));
            alertDlgMaximumTry.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
            alertDlgMaximumTry.setCancelable(false);

            alertDlgMaximumTry.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDlgMaximumTry.dismiss();

                    // Reset, so that a later capture failure starts again from the try-again
                    // dialog.
                    miCapturePaymentAPIMaxTryCount = 0;

                    redirectUserToMarketPlace();
                }
            });
            alertDlgMaximumTry.show();
        }
    }
}
