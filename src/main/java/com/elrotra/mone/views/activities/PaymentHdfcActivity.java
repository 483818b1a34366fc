/*
 * Takes a payment through a gateway web page and then records the transaction with the app's
 * server. onCreate reads the order, user and gateway settings from the intent and shared
 * preferences. get_RSA_key then posts the access code and order reference with Volley to fetch an
 * RSA key. RenderView uses that key to encrypt the amount off the UI thread and posts the
 * encrypted form into the WebView. The page reports back through a JavaScript bridge: success
 * builds a CapturePaymentRequest for the presenter, whose result arrives in
 * onCapturePaymentResponse or TryAgainDialog, and failure offers to render the page again. Both
 * retry dialogs share one attempt counter.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.RSAUtility;
import com.elrotra.framework.utils.ServiceUtility;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.CapturePaymentPresenter;
import com.elrotra.mone.mvp.views.CapturePaymentView;
import com.elrotra.mone.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHdfcActivity extends BaseScreen implements CapturePaymentView {
    /**
     * First holds the raw Volley response text, then only its RSAKey value. RenderView reads it
     * later as the encryption key.
     */
    String vResponse;
    Intent mainIntent;
    /**
     * Encrypted amount and currency, written in RenderView.doInBackground and read in
     * onPostExecute. It stays null until a usable key has been seen.
     */
    String encVal;
    /**
     * Set only by the Bundle form of callCapturePaymentAPI. When it is non-null, the try-again
     * dialog resends it in preference to the stored ids.
     */
    private Bundle paymentBundle;
    /**
     * The first three are the last values passed to the three-argument callCapturePaymentAPI, kept
     * so a failed capture can be sent again.
     */
    private String mihpayid, txnid, amount, responseURL;
    private CapturePaymentPresenter mPresenter;
    private ViewHolder viewHolder;
    private String TAG = PaymentHdfcActivity.class.getSimpleName();
    private String msContactNumber;
    private String msTotalAmount;
    private String msPaymentGatewayName;
    private String msPaymentGatewayId;
    private String msCustomerId;
    private String msOrderRefNumber;
    private String msEmailId;
    private Cart myCart;
    private String currency;
    /**
     * Attempt counter shared by both retry dialogs. Only the maximum-tries dialog resets it to 0.
     */
    protected int iCapturePaymentAPIMaxTryCount;
    private String msStoreDisclaimer;
    private String apiPassword;
    private String apiSignature;
    private String apiClientId;
    private double mdPromoCodeDiscount;
    private String storeName;
    private double mTotalTax;
    private int paymentCharges;
    private SharedPreferences mSharedPrefLogin;
    private SharedPreferences mSharedPrefUserInfo;
    private SharedPreferences mSocialSharedPref;
    private int msStoreId;
    private int msBranchId;
    private WebView wvPayU;
    private ProgressBar progressBar;
    private double mdPrice;
    /**
     * Created on the first key request, reused after that, and stopped in onDestroy.
     */
    private RequestQueue rQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_payu_payment);
        mPresenter = new CapturePaymentPresenter(this);
        //Binding data with View
        viewHolder = new ViewHolder(this);
        // The toolbar comes from viewHolder, so the ViewHolder has to be bound before the action
        // bar is set up.
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.hdfc_screen_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        wvPayU = (WebView) findViewById(R.id.wvPayU);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        mSharedPrefLogin = MoneApp.getSharedPreference("login", 0);
        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", 0);
        mSocialSharedPref = MoneApp.getSharedPreference("social_login", 0);
        mainIntent = getIntent();
        // getIntentData has to run before the key request because it fills msOrderRefNumber, which
        // is sent as the order id.
        getIntentData(getIntent().getExtras());
        get_RSA_key(mainIntent.getStringExtra("apiSignature"), msOrderRefNumber);
    }

    /**
     * Extract the data from received bundle.
     */
    private void getIntentData(Bundle bundle) {
        storeName = (String) getIntent().getStringExtra("storeName");
        myCart = MoneApp.getMyCart();
        mTotalTax = getIntent().getExtras().getDouble("total_tax");
        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", 0);
        msPaymentGatewayName = bundle.getString("paymentGateWayName");
        //Getting payment gateway id here from previous screen
        msPaymentGatewayId = bundle.getString("paymentGatewayId");
        //promo code discount
        mdPromoCodeDiscount = getIntent().getDoubleExtra("PromoCodeValue", 0);
        paymentCharges = getIntent().getIntExtra("payment_charge", 0);
        //Total order amount
        msTotalAmount = bundle.getString("totalPrice");
        // Reads the same key from the same extras as the line above, because onCreate passes
        // getIntent().getExtras(). This is the value the total uses.
        mTotalTax = bundle.getDouble("total_tax");
        // Payable total is price minus promo discount, plus payment charge, plus tax. For example,
        // "500", 50, 10 and 25.5 give 485.5. A null or non-numeric totalPrice makes parseDouble
        // throw here.
        mdPrice = ((Double.parseDouble(msTotalAmount) - mdPromoCodeDiscount) + paymentCharges) + mTotalTax;
        // The #.00 pattern with English symbols always gives a dot and two decimals, whatever the
        // device locale. 485.5 becomes "485.50", 0.5 becomes ".50" because no integer digit is
        // forced, and 10.125 rounds half-even to "10.12".
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        msTotalAmount = decimalFormat.format(mdPrice);
        msContactNumber = bundle.getString("contactNo");
        //Getting the logged in user data
        msStoreId = mSharedPrefUserInfo.getInt("storeId", 0);
        // customerId is stored encrypted and is decrypted only when present. It stays null for a
        // user who is not logged in.
        msCustomerId = mSharedPrefLogin.getString("customerId", null);
        if (msCustomerId != null) {
            msCustomerId = CryptLibUtil.M1Decrypt(msCustomerId);
        }
        msBranchId = mSharedPrefUserInfo.getInt("branch_Id", 0);
        //Getting Order unique reference number
        msOrderRefNumber = mSharedPrefUserInfo.getString("orderRef", null);
        //Getting Currency
        currency = mSharedPrefUserInfo.getString("currency", null);
        SharedPreferences sharPrefLogin = MoneApp.getSharedPreference("login", 0);
        SharedPreferences sharedPrefSocialMedia = MoneApp.getSharedPreference("social_login", 0);
        // The email is taken from the first login record present, in the order of the facebookId
        // key, the googleId key, then the plain customerId. If none is set, msEmailId stays null.
        if (sharedPrefSocialMedia.getString("facebookId", null) != null) {
            msEmailId = CryptLibUtil.M1Decrypt(sharedPrefSocialMedia.getString("email", null));
        } else if (sharedPrefSocialMedia.getString("googleId", null) != null) {
            msEmailId = CryptLibUtil.M1Decrypt(sharedPrefSocialMedia.getString("googleEmail", null));
        } else if (sharPrefLogin.getString("customerId", null) != null) {
            msEmailId = CryptLibUtil.M1Decrypt(sharPrefLogin.getString("user_name", null));
        }
        // Gateway credentials passed in by the caller. apiSignature is also the value get_RSA_key
        // sends as access_code.
        apiPassword = mainIntent.getStringExtra("apiPassword");
        apiSignature = mainIntent.getStringExtra("apiSignature");
        apiClientId = mainIntent.getStringExtra("apiClientId");
        responseURL = mainIntent.getStringExtra("responseURL");
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(PaymentHdfcActivity.this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showError(String errorMsg) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, errorMsg, 0);
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), 0);
    }


    @Override
    public void onCapturePaymentResponse(CapturePaymentResponse data) {
        // The response body is not inspected. Any successful capture moves on to the thanks screen
        // with the order reference.
        redirectUserToThanksActivity(msOrderRefNumber, msStoreDisclaimer, MoneApp.getMyCart().getOrderInquiryType());
    }

    @Override
    public void TryAgainDialog() {
        // Presenter callback for a failed capture. It routes into the counted try-again dialog.
        showTryAgainDialog(getString(R.string.msg_err_capturing_order));
    }

    @Override
    public void onClick(View v) {
        //Nothing to implement in this method
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
        // Registering here and unregistering in onStop limit the presenter's bus subscription to
        // the time the activity is started.
        mPresenter.registerBus();
    }

    @Override
    public void onStop() {
        AppLog.i(TAG, "onStop()");
        mPresenter.unRegisterBus();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so no queued key request is sent after the
        // activity is destroyed.
        if (rQueue != null) {
            rQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Calling the capture payment api to capture the transaction details in server
     */
    private void callCapturePaymentAPI(Bundle bundle) {
        AppLog.i(TAG, "callCapturePaymentAPI()");
        // Remembered so the try-again dialog can resend exactly this bundle.
        paymentBundle = bundle;
        CapturePaymentRequest capturePaymentRequest = new CapturePaymentRequest();
        // Both ids come from TXNID and the amount from TXNAMOUNT. The three-argument form fills
        // them from separate values.
        capturePaymentRequest.setTransactionId(bundle.getString("TXNID")); //Transaction id
        capturePaymentRequest.setAuthorizationId(bundle.getString("TXNID")); //Authorization id
        capturePaymentRequest.setAmount(bundle.getString("TXNAMOUNT")); //TransActionAmount
        capturePaymentRequest.setStoreId(msStoreId); //Store id
        capturePaymentRequest.setCustomerId(msCustomerId); //Customerid
        capturePaymentRequest.setBranchId(msBranchId); //Branch id
        capturePaymentRequest.setOrderReferenceNumber(msOrderRefNumber); //SetOrder reference number
        capturePaymentRequest.setPaymentGatewayOptionId(msPaymentGatewayId); //Set Payment gateway option(id) per which transaction happened
        capturePaymentRequest.setPaymentGateway(msPaymentGatewayName); //Set Payment gateway (Name)
        mPresenter.capturePayment(capturePaymentRequest);
    }

    /**
     * Alert dialog to try again
     *
     */
    private void showTryAgainDialog(String msg) {
        AppLog.i(TAG, "showTryAgainDialog()");
        // setup the alert builder
        final AlertDialog alertDlgTryAgain = new AlertDialog.Builder(PaymentHdfcActivity.this).create();
        alertDlgTryAgain.setTitle(getString(R.string.title_error));
        alertDlgTryAgain.setMessage(msg);
        // The dialog cannot be cancelled, so it closes only through one of its buttons.
        alertDlgTryAgain.setCancelable(false);

        alertDlgTryAgain.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The counter is raised before the check. Clicks at counts 0, 1 and 2 retry,
                // leaving 1, 2 and 3. The failure after the third retry finds the count at 3 and
                // gets the maximum-tries dialog instead.
                iCapturePaymentAPIMaxTryCount++;
                if (iCapturePaymentAPIMaxTryCount < 4) {
                    alertDlgTryAgain.dismiss();

                    // A retry resends whichever request was built last: the Bundle form first,
                    // then the stored three values. If neither exists there is nothing to resend,
                    // and the screen closes.
                    if (paymentBundle != null) {
                        callCapturePaymentAPI(paymentBundle);
                    } else if (txnid != null) {
                        callCapturePaymentAPI(mihpayid, txnid, amount);
                    } else {
                        finish();
                    }
                }
            }
        });
        alertDlgTryAgain.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDlgTryAgain.dismiss();
                finish();
            }

        });
        // At exactly 3 the maximum-tries dialog replaces the try-again dialog. Its only button
        // leaves the payment flow.
        if (iCapturePaymentAPIMaxTryCount != 3) {
            alertDlgTryAgain.show();
        } else if (iCapturePaymentAPIMaxTryCount == 3) {
            final AlertDialog alertDlgMaximumTry = new AlertDialog.Builder(PaymentHdfcActivity.this).create();
            alertDlgMaximumTry.setTitle(getString(R.string.title_error));
            alertDlgMaximumTry.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
            alertDlgMaximumTry.setCancelable(false);

            alertDlgMaximumTry.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int iAlertDlgMaximumTryCount = 0;
                    alertDlgMaximumTry.dismiss();
                    iAlertDlgMaximumTryCount = 0;
                    // The shared counter goes back to 0 before the user is sent to the marketplace
                    // screen.
                    iCapturePaymentAPIMaxTryCount = iAlertDlgMaximumTryCount;
                    redirectUserToMarketPlace();
                }
            });
            alertDlgMaximumTry.show();
        }
    }

    /**
     * Requests the RSA key for order od with access code ac. Volley delivers both callbacks on the
     * main thread, so they can show dialogs or start RenderView directly.
     */
    public void get_RSA_key(final String ac, final String od) {
        showProgressbar();
        // The key service address comes from the RSA_URL intent extra. The request is a POST whose
        // form body is built by getParams.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, mainIntent.getStringExtra("RSA_URL"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgressbar();
                // An empty body and a network error both end in show_alert, which closes the
                // screen when OK is pressed.
                if (response != null && !response.equals("")) {
                    vResponse = response;
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(vResponse);
                        vResponse = obj.getString("RSAKey");    // contains "!ERROR!" when the key could not be issued
                        if (vResponse.contains("!ERROR!")) {
                            show_alert(vResponse);
                        } else {
                            // Encryption and loading the gateway page start only once a key
                            // without the error marker has been received.
                            new RenderView().execute();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reached when the body is not JSON or has no RSAKey field.
                        show_alert("Invalid response");
                    }
                } else {
                    show_alert("No response");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                show_alert("No response");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these entries as form-encoded fields of the POST body.
                Map<String, String> param = new HashMap<String, String>();
                try {
                    param.put("access_code", ac);
                    param.put("order_id", od);
                } catch (Exception e) {
                }
                return param;
            }
        };
        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (rQueue == null) {
            rQueue = Volley.newRequestQueue(this);
        }
        rQueue.add(stringRequest);
    }

    public void show_alert(String msg) {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Error!!!");
        // The pattern matches a newline character, so multi-line error text is shown joined into
        // one line.
        if (msg.contains("\n")) {
            msg = msg.replaceAll("\\\n", "");

        }
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK closes the activity, ending the payment screen.
                finish();
            }
        });
        alertDialog.show();
    }

    @Override
    public void setViewFor(int id, int viewType,String text, String viewHint){}

    @Override
    public Activity getViewActivity() {
        return this;
    }


    /**
     * Render the HDFC Enabled Web View
     */
    private class RenderView extends AsyncTask<Void, Void, Void> {

        /**
         * A blocking progress dialog covers the encryption step, and onPostExecute hides it again.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressbar();
        }

        protected Void doInBackground(Void... arg0) {
            StringBuffer vEncVal = new StringBuffer("");
            // Encrypts only when the key is non-empty and free of ERROR. Otherwise encVal keeps
            // its previous value, which is null on the first run.
            if (!ServiceUtility.chkNull(vResponse).equals("") && ServiceUtility.chkNull(vResponse).toString().indexOf("ERROR") == -1) {
                vEncVal.append(ServiceUtility.addToPostParams("amount", msTotalAmount));
                vEncVal.append(ServiceUtility.addToPostParams("currency", "INR"));
                // The final character of the joined parameter string is cut off, and the rest is
                // encrypted with the key held in vResponse.
                encVal = RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length() - 1), vResponse);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgressbar();
            WebView mWebView = (WebView) findViewById(R.id.wvPayU);
            // JavaScript must be enabled both for the gateway page and for the bridge object added
            // below.
            mWebView.getSettings().setJavaScriptEnabled(true);
            // Bridge object the loaded page calls into. Its @JavascriptInterface methods run on a
            // WebView background thread, not the UI thread.
            class MyJavaScriptInterface {

                Context mContext;

                /**
                 * Instantiate the interface and set the context
                 */
                MyJavaScriptInterface(Context c) {
                    mContext = c;
                }

                /**
                 * Called from the web page when the transaction succeeds.
                 *
                 * @param mihpayid    Mihpayid of Transaction done.
                 * @param amount      Transaction Amount
                 * @param TxuidStatus Unused parameter
                 * @param Txuid       Transaction Id
                 */
                @JavascriptInterface
                public void success(String mihpayid, String amount, String TxuidStatus, String Txuid) {
                    AppLog.i(TAG, "success()");
                    AppLog.i(TAG, mihpayid + Txuid + amount);
                    // Stores the ids for a possible retry and starts the capture request through
                    // the presenter.
                    callCapturePaymentAPI(mihpayid, Txuid, amount);
                }


                /**
                 * Called from the web page when the transaction fails.
                 */
                @JavascriptInterface
                public void failure(String mihpayid, String amount, String TxuidStatus, String Txuid) {
                    AppLog.i(TAG, "failure()");
                    // A dialog must be built on the UI thread, so the work is posted there from
                    // the bridge thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlertForTryAgain();
                        }
                    });
                }

            }

            // The page reaches this object through the global name given as the second argument.
            mWebView.addJavascriptInterface(new MyJavaScriptInterface(PaymentHdfcActivity.this), "HDFC");
            String firstName = null;
            String userEmail = null;
            String userMobile = null;

            SharedPreferences sharPrefLogin = MoneApp.getSharedPreference("login", 0);
            SharedPreferences sharedPrefSocialMedia = MoneApp.getSharedPreference("social_login", 0);
            SharedPreferences mSharPrefUserInfo = MoneApp.getSharedPreference("user_info", 0);

            userMobile = mSharPrefUserInfo.getString("customerMobile", null);
            if (sharedPrefSocialMedia.getString("facebookId", null) != null) {
                userEmail = CryptLibUtil.M1Decrypt(sharedPrefSocialMedia.getString("email", null));
                firstName = CryptLibUtil.M1Decrypt(sharedPrefSocialMedia.getString("fb_userName", null));
            } else if (sharedPrefSocialMedia.getString("googleId", null) != null) {
                userEmail = CryptLibUtil.M1Decrypt(sharedPrefSocialMedia.getString("googleEmail", null));
                firstName = CryptLibUtil.M1Decrypt(sharedPrefSocialMedia.getString("name", null));
            } else if (sharPrefLogin.getString("customerId", null) != null) {
                userEmail = CryptLibUtil.M1Decrypt(sharPrefLogin.getString("user_name", null));
                firstName = userEmail;
            }

            String surlVal = MoneApp.getDashboardUrl() + "Payment/HDFCPaymentTransactionResponse";
            String furlVal = MoneApp.getDashboardUrl() + "Payment/HDFCPaymentTransactionResponse";

            Map<String, String> postHead = new HashMap<String, String>();
            postHead.put("key", apiSignature);
            postHead.put("txnid", msOrderRefNumber);
            postHead.put("amount", String.valueOf(msTotalAmount));
            postHead.put("firstname", firstName);
            postHead.put("email", userEmail);
            postHead.put("productinfo", "nil");
            postHead.put("surl", surlVal);
            postHead.put("furl", furlVal);
            String vPostParams = "";
            try {
                // Form body for the gateway: access code, merchant id, order reference, the same
                // responseURL as both redirect and cancel target, and the encrypted amount.
                // URLEncoder.encode throws on a null value, so every extra read here, the stored
                // orderRef and encVal must all be present.
                vPostParams = "access_code=" + URLEncoder.encode(mainIntent.getStringExtra("apiSignature"), "UTF-8") + "&merchant_id=" + URLEncoder.encode(mainIntent.getStringExtra("apiClientId"), "UTF-8") + "&order_id=" + URLEncoder.encode(mSharedPrefUserInfo.getString("orderRef", null), "UTF-8") + "&redirect_url=" + URLEncoder.encode(mainIntent.getStringExtra("responseURL"), "UTF-8") + "&cancel_url=" + URLEncoder.encode(mainIntent.getStringExtra("responseURL"), "UTF-8") + "&enc_val=" + URLEncoder.encode(encVal, "UTF-8");
                // The gateway endpoint can be replaced through the system property named here.
                // Without it, the built-in address is used.
                mWebView.postUrl(System.getProperty("mone.ccavenueUrl", "https://secure.ccavenue.com/transaction/initTrans"), vPostParams.getBytes());
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this branch is not expected. If it were reached,
                // nothing would load.
                e.printStackTrace();
            }

        }

        //Method to prepare the web view
        public void webview_ClientPost(WebView webView, String url, Collection<Map.Entry<String, String>> postData) {
            StringBuilder sb = new StringBuilder();
            sb.append("<html><head></head>");
            sb.append("<body onload='form1.submit()'>");
            sb.append(String.format("<form id='form1' action='%s' method='%s'>", url, "post"));
            for (Map.Entry<String, String> item : postData) {
                sb.append(String.format("<input name='%s' type='hidden' value='%s' />", item.getKey(), item.getValue()));
            }
            sb.append("</form></body></html>");
            AppLog.d(TAG, "webview_ClientPost called");
            webView.loadData(sb.toString(), "text/html", "utf-8");
        }
    }


    /**
     * Shown after the page reports a failure. A retry runs RenderView again, which re-encrypts
     * with the key already in vResponse and reposts the form without fetching a new key.
     */
    private void showAlertForTryAgain() {
        // setup the alert builder
        final AlertDialog alertDlgTryAgain = new AlertDialog.Builder(PaymentHdfcActivity.this).create();
        alertDlgTryAgain.setTitle(getString(R.string.title_error));
        alertDlgTryAgain.setMessage(getString(R.string.msg_err_capturing_order));
        alertDlgTryAgain.setCancelable(false);

        alertDlgTryAgain.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Shares the counter with showTryAgainDialog. A retry happens only while the
                // raised count stays below 4.
                iCapturePaymentAPIMaxTryCount++;
                if (iCapturePaymentAPIMaxTryCount < 4) {
                    alertDlgTryAgain.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            new RenderView().execute();
                        }
                    });
                }
            }
        });
        alertDlgTryAgain.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDlgTryAgain.dismiss();
                // Cancel here sends the user to the marketplace screen, while the capture dialog's
                // cancel only closes this activity.
                redirectUserToMarketPlace();
            }

        });
        alertDlgTryAgain.show();
    }


    /**
     * call capturepayment api
     */
    private void callCapturePaymentAPI(String ati, String Txuid, String amount) {
        // Saved before the request so showTryAgainDialog can resend them if the capture fails.
        mihpayid = ati;
        txnid = Txuid;
        this.amount = amount;
        CapturePaymentRequest capturePaymentRequest = new CapturePaymentRequest();
        // Here ati becomes the authorization id and Txuid the transaction id. The page's success
        // call passes its first argument as ati.
        capturePaymentRequest.setAuthorizationId(ati); //setting authorisation id
        capturePaymentRequest.setTransactionId(Txuid); //setting transactionid
        capturePaymentRequest.setAmount(amount);
        capturePaymentRequest.setStoreId(msStoreId); //Store id
        capturePaymentRequest.setCustomerId(msCustomerId); //Customerid
        capturePaymentRequest.setBranchId(msBranchId); //Branch id
        capturePaymentRequest.setOrderReferenceNumber(msOrderRefNumber); //SetOrder reference number
        capturePaymentRequest.setPaymentGatewayOptionId(msPaymentGatewayId); //Set Payment gateway option(id) per which transaction happened
        capturePaymentRequest.setPaymentGateway(msPaymentGatewayName); //Set Payment gateway (Name)
        mPresenter.capturePayment(capturePaymentRequest);
    }


    /**
     * Holds the views ButterKnife binds from the activity layout through
     * PaymentHdfcActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;

        ViewHolder(Activity view) {
            // Binding must come first, because mIvBranding is null until then. When the flag is
            // off, the logo keeps the visibility set in the layout.
            ButterKnife.bind(this, view);
            //Show the brand logo if it is enabled
            if (MoneApp.isMisBrandVisible())
                mIvBranding.setVisibility(View.VISIBLE);
        }
    }
}
