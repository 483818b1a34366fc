package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.CapturePaymentPresenter;
import com.elrotra.mone.mvp.views.CapturePaymentView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.stubs.gateway.PaymentGatewayStandIn;

import java.util.Locale;

/**
 * Pays an order placed on PaymentActivity through PayU (payment option 7). The payment is handed
 * to the gateway; a paid answer is captured on the app server and leads to the thank-you page,
 * an unpaid answer offers try again (hand it to the gateway again) or cancel (back to the payment
 * options, where the placed order is still pending).
 * PaymentPayUMoneyActivity and PaymentPayTMActivity reuse this flow for options 5 and 6.
 */
public class PaymentPayUActivity extends BaseScreen implements CapturePaymentView {

    private static final String TAG = PaymentPayUActivity.class.getSimpleName();

    private CoordinatorLayout mCoordinatorLayout;
    private CapturePaymentPresenter mPresenter;

    protected SharedPreferences mSharedPrefUserInfo;
    private int miStoreId;
    private int miBranchId;
    private String msCustomerId;
    private String msOrderRefNumber;
    private String msStoreDisclaimer;
    private String msPaymentGatewayName;
    private String msPaymentGatewayId;
    protected double mdPromoCodeDiscount;
    protected int miPaymentCharges;
    protected double mdTotalTax;

    /**
     * Amount handed to the gateway, with two decimals.
     */
    private String msTotalAmount;

    /**
     * Transaction id and amount of the gateway's paid answer, sent again when the capture is
     * retried.
     */
    private String msTransactionId;
    private String msPaidAmount;

    // used to save maximum capture Payment API try
    private int miCapturePaymentAPIMaxTryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payu_payment);
        mPresenter = new CapturePaymentPresenter(this);

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getScreenTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        ImageView ivBrand = (ImageView) findViewById(R.id.ivBrand);
        if (MoneApp.isMisBrandVisible() && ivBrand != null) {
            ivBrand.setVisibility(View.VISIBLE);
        }

        // the gateway and order details
        msPaymentGatewayName = getIntent().getStringExtra("paymentGateWayName");
        msPaymentGatewayId = getIntent().getStringExtra("paymentGatewayId");
        mdPromoCodeDiscount = getIntent().getDoubleExtra("PromoCodeValue", 0.0);
        miPaymentCharges = getIntent().getIntExtra("payment_charge", 0);
        mdTotalTax = getIntent().getDoubleExtra("total_tax", 0.0);

        // the store details and the order placed on the payment screen
        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
        miStoreId = mSharedPrefUserInfo.getInt("storeId", 0);
        miBranchId = mSharedPrefUserInfo.getInt("branch_Id", 0);
        msOrderRefNumber = mSharedPrefUserInfo.getString("orderRef", null);
        msStoreDisclaimer = mSharedPrefUserInfo.getString("StoreDisclaimer", null);

        msCustomerId = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerId", null);
        if (msCustomerId != null) {
            msCustomerId = CryptLibUtil.M1Decrypt(msCustomerId);
        }

        msTotalAmount = String.format(Locale.US, "%.2f", getTotalPrice());
        AppLog.i(TAG, "orderRef: " + msOrderRefNumber + " amount: " + msTotalAmount);

        if (savedInstanceState == null) {
            payThroughGateway();
        }
    }

    /**
     * Title of the screen, the gateway's name.
     */
    protected String getScreenTitle() {
        return getString(R.string.btn_payu);
    }

    /**
     * Amount to pay: the cart total and the delivery charge, less the promo discount, plus the
     * payment charge and the tax, as PaymentActivity shows it.
     */
    protected double getTotalPrice() {
        Cart myCart = MoneApp.getMyCart();
        double dCartTotal = Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(myCart.getWholeCartTotal())));
        double dDeliveryCharge = mSharedPrefUserInfo.getFloat("deliveryCharge", 0.0f);
        return dCartTotal + dDeliveryCharge - mdPromoCodeDiscount + miPaymentCharges + mdTotalTax;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
        mPresenter.registerBus();
    }

    @Override
    public void onStop() {
        AppLog.i(TAG, "onStop()");
        mPresenter.unRegisterBus();
        super.onStop();
    }

    /**
     * Hands the payment to the gateway and acts on its answer.
     */
    private void payThroughGateway() {
        AppLog.i(TAG, "payThroughGateway() " + msPaymentGatewayName);
        PaymentGatewayStandIn.Answer answer = PaymentGatewayStandIn.pay(msPaymentGatewayName, msOrderRefNumber, msTotalAmount);
        if (answer.isPaid()) {
            msTransactionId = answer.getTransactionId();
            msPaidAmount = answer.getAmount();
            callCapturePaymentAPI();
        } else {
            AppLog.i(TAG, "payment not done");
            showAlertForTryAgain();
        }
    }

    /**
     * Captures the paid transaction on the app server.
     */
    private void callCapturePaymentAPI() {
        AppLog.i(TAG, "callCapturePaymentAPI()");
        CapturePaymentRequest capturePaymentRequest = new CapturePaymentRequest();
        capturePaymentRequest.setAuthorizationId(msTransactionId);
        capturePaymentRequest.setTransactionId(msTransactionId);
        capturePaymentRequest.setAmount(msPaidAmount);
        capturePaymentRequest.setStoreId(miStoreId);
        capturePaymentRequest.setCustomerId(msCustomerId);
        capturePaymentRequest.setBranchId(miBranchId);
        capturePaymentRequest.setOrderReferenceNumber(msOrderRefNumber);
        capturePaymentRequest.setPaymentGatewayOptionId(msPaymentGatewayId);
        capturePaymentRequest.setPaymentGateway(msPaymentGatewayName);
        mPresenter.capturePayment(capturePaymentRequest);
    }

    /**
     * The gateway did not take the payment: try it again, or cancel back to the payment options.
     */
    private void showAlertForTryAgain() {
        final AlertDialog alertDlgTryAgain = new AlertDialog.Builder(this).create();
        alertDlgTryAgain.setTitle(getString(R.string.title_error));
        alertDlgTryAgain.setMessage(getString(R.string.msg_err_capturing_order));
        alertDlgTryAgain.setCancelable(false);

        alertDlgTryAgain.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDlgTryAgain.dismiss();
                payThroughGateway();
            }
        });
        alertDlgTryAgain.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDlgTryAgain.dismiss();
                finish();
            }
        });
        alertDlgTryAgain.show();
    }

    /**
     * The capture failed: try it again (at most 3 times), or cancel to the marketplace.
     */
    private void showTryAgainDialog(String msg) {
        final AlertDialog alertDlgTryAgain = new AlertDialog.Builder(this).create();
        alertDlgTryAgain.setTitle(getString(R.string.title_error));
        alertDlgTryAgain.setMessage(msg);
        alertDlgTryAgain.setCancelable(false);

        alertDlgTryAgain.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                miCapturePaymentAPIMaxTryCount++;
                alertDlgTryAgain.dismiss();
                callCapturePaymentAPI();
            }
        });
        alertDlgTryAgain.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDlgTryAgain.dismiss();
                redirectUserToMarketPlace();
            }
        });

        if (miCapturePaymentAPIMaxTryCount < 3) {
            alertDlgTryAgain.show();
        } else {
            final AlertDialog alertDlgMaximumTry = new AlertDialog.Builder(this).create();
            alertDlgMaximumTry.setTitle(getString(R.string.title_error));
            alertDlgMaximumTry.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
            alertDlgMaximumTry.setCancelable(false);
            alertDlgMaximumTry.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDlgMaximumTry.dismiss();
                    miCapturePaymentAPIMaxTryCount = 0;
                    redirectUserToMarketPlace();
                }
            });
            alertDlgMaximumTry.show();
        }
    }

    @Override
    public void onCapturePaymentResponse(CapturePaymentResponse capturePaymentResponse) {
        redirectUserToThanksActivity(msOrderRefNumber, msStoreDisclaimer, MoneApp.getMyCart().getOrderInquiryType());
    }

    @Override
    public void TryAgainDialog() {
        showTryAgainDialog(getString(R.string.msg_err_capturing_order));
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(mCoordinatorLayout, getString(R.string.msg_no_internet_message), 0);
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
    public void showError(String msg) {
        Utility.showSnackBar(mCoordinatorLayout, msg, 0);
    }

    @Override
    public void setViewFor(int viewId, int errorType, String msg, String code) {

    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        //Nothing to implement in this method
    }
}
