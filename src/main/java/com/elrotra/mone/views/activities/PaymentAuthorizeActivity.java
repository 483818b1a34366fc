/*
 * Collects a card number, CVV and expiry for the current cart, authorizes the charge with the
 * Authorize.Net gateway, then asks the presenter to capture it. onCreate reads the charges from
 * the intent, the user and login preferences and the shared cart, and sums them into totalPrice.
 * Pressing pay validates the fields, builds an AuthorizeDotNetRequest and posts it form-encoded
 * from GetHashesFromServerTask off the main thread, whose onPostExecute hands the pipe-delimited
 * body to onAuthorizeDotNetResponce. On a first field of 1 the authorization and transaction ids
 * are kept and capture runs; capture success opens the thanks screen, and failure opens a retry
 * dialog limited by iCapturePaymentAPIMaxTryCount.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.AuthorizeDotNetRequest;
import com.elrotra.model.entities.AuthorizeDotNetResponce;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.AuthorizePaymenttPresenter;
import com.elrotra.mone.mvp.views.AuthorizePaymentView;
import com.elrotra.mone.utils.Utility;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class PaymentAuthorizeActivity extends BaseScreen implements View.OnClickListener, AdapterView.OnItemSelectedListener, MyOnClick.MyOnClickListener,AuthorizePaymentView {

    private String CVV;
    /**
     * Expiry-year choices for spYear, filled by initView with thirty consecutive years starting at
     * the current one.
     */
    private String[] syear = new String[30];
    /**
     * Extra amount added to the total, read from the payment_charge intent extra, or 0 if absent.
     */
    private int paymentCharges;
    private String msStoreDisclaimer;
    private String cardNumber;
    /**
     * Order reference from user_info preferences; it is sent with the capture request and passed
     * to the thanks screen.
     */
    private String orderReferenceNumber;
    private double deliverySurcharge;
    /**
     * Text of the spinner selections; month then year are concatenated into the expiry date of the
     * authorization request.
     */
    private String month;
    private String year;
    private AuthorizePaymenttPresenter mPresenter;
    private ViewHolder viewHolder;
    /**
     * customerId is decrypted from login preferences in onCreate; apiUserName and apiPassword come
     * from intent extras and are sent as x_login and x_tran_key.
     */
    private String customerId, apiPassword, apiUserName;
    private SharedPreferences mSharedPrefUserInfo;
    private SharedPreferences mSharedPrefLogin;
    private double mdPromoCodeDiscount;

    /**
     * Amount both authorized and captured, computed once in onCreate.
     */
    private double totalPrice;
    /**
     * Number of retry presses after a failed capture; it decides which dialog showTryAgainDialog
     * shows and is reset to 0 only from the maximum-tries dialog.
     */
    private int iCapturePaymentAPIMaxTryCount = 0;
    private Cart myCart;
    private int storeId;
    private int branchId;
    /**
     * Taken from indexes 4 and 6 of the split gateway reply and required by the capture request.
     */
    private String authorizationId;
    private String transactionId;
    private double mTotalTax;
    private String paymentGateway;
    private String paymentGatewayOptionId;
    private String currency;

    @Override
    public void showInternetConnectionError() {
        showError(getString(R.string.msg_no_internet_message));
    }

    @Override
    public void onAuthorizeDotNetResponce(AuthorizeDotNetResponce authorizeDotNetResponce) {
        // A null response string arrives when the HTTP call threw, returned no entity or had a
        // non-200 status, and is reported as a server error.
        if(authorizeDotNetResponce!=null && authorizeDotNetResponce.getResponce()!=null){
            String responceStr= authorizeDotNetResponce.getResponce();

            // The reply is split on the | delimiter requested through x_delim_char; for example
            // "1|a|b|c|d|e|f" gives arr[0] "1", arr[4] "d" and arr[6] "f". A first field other
            // than 1 to 4 shows nothing.
            String arr[]=responceStr.split("\\|");
            // Only this branch proceeds to capture, and the ids must be stored before
            // callCapturePaymentAPI reads them.
            if(arr[0].equals("1"))
            {
                authorizationId = arr[4];
                transactionId = arr[6];
                callCapturePaymentAPI();

            }
            else if(arr[0].equals("2"))
            {
                // For first fields 2, 3 and 4 the field at index 3 is shown as the message.
                showError(arr[3]);

            }
            else if(arr[0].equals("3"))
            {
                showError(arr[3]);

            }
            else if(arr[0].equals("4"))
            {
                showError(arr[3]);
            }
        }else {
            showError(getString(R.string.msg_server_error_message));
        }
    }

    @Override
    public void onCapturePaymentResponse(CapturePaymentResponse capturePaymentResponse) {
        // Capture succeeded; the order reference and disclaimer read in onCreate go to the thanks
        // screen along with the cart's inquiry type.
        redirectUserToThanksActivity(orderReferenceNumber, msStoreDisclaimer, MoneApp.getMyCart().getOrderInquiryType());
    }

    @Override
    public void TryAgainDialog() {
        showTryAgainDialog(getString(R.string.msg_err_capturing_order));
    }

    /*
     * Displays a retry dialog when the Capture Payment API call fails
     */
    private void showTryAgainDialog(String errorMsg) {
        final android.app.AlertDialog alertDlgTryAgain = new android.app.AlertDialog.Builder(PaymentAuthorizeActivity.this).create();
        alertDlgTryAgain.setTitle(getString(R.string.title_error));
        alertDlgTryAgain.setMessage(getString(R.string.msg_err_capturing_order));
        // Not cancelable, so a back press cannot close it and the user must choose retry or
        // cancel.
        alertDlgTryAgain.setCancelable(false);
        alertDlgTryAgain.setButton(android.app.AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The count is raised before the limit check, so presses that bring it to 1, 2 and
                // 3 each run capture again.
                iCapturePaymentAPIMaxTryCount++;
                if (iCapturePaymentAPIMaxTryCount < 4) {
                    alertDlgTryAgain.dismiss();
                    callCapturePaymentAPI();
                }
            }
        });
        alertDlgTryAgain.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDlgTryAgain.dismiss();
                redirectUserToMarketPlace();
            }
        });
        // Trace: the first failure shows this dialog with count 0, and retry presses raise it to
        // 1, 2 and 3. When the fourth capture attempt fails the count is 3, so this dialog is
        // skipped and the maximum-tries dialog appears instead.
        if (iCapturePaymentAPIMaxTryCount != 3) {
            alertDlgTryAgain.show();
        }
        if (iCapturePaymentAPIMaxTryCount == 3) {
            final android.app.AlertDialog alertDlgMaximumTry = new android.app.AlertDialog.Builder(PaymentAuthorizeActivity.this).create();
            alertDlgMaximumTry.setTitle(getString(R.string.title_error));
            alertDlgMaximumTry.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
            alertDlgMaximumTry.setCancelable(false);
            alertDlgMaximumTry.setButton(android.app.AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDlgMaximumTry.dismiss();
                    // Resetting lets a later capture failure start again from the normal retry
                    // dialog.
                    iCapturePaymentAPIMaxTryCount = 0;
                    redirectUserToMarketPlace();

                }
            });
            alertDlgMaximumTry.show();
        }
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
        // Relies on viewHolder having been built in onCreate before any error is shown.
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);

    }


    private MyOnClick myOnClickListener = new MyOnClick();
    private static final String TAG = PaymentAuthorizeActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_payment);
        // The presenter is built with this view, and its bus is registered only between onStart
        // and onStop.
        mPresenter = new AuthorizePaymenttPresenter(this);

        // Views are bound here, before the toolbar setup and initView use them.
        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.payment_screen_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        paymentCharges = getIntent().getIntExtra("payment_charge", 0);
        mdPromoCodeDiscount = getIntent().getDoubleExtra("PromoCodeValue", 0);
        myCart = MoneApp.getMyCart();
        initView();
        // getExtras() must be non-null here; if total_tax is absent, getDouble returns 0.
        mTotalTax = getIntent().getExtras().getDouble("total_tax");

        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info",
                Context.MODE_PRIVATE);
        orderReferenceNumber = mSharedPrefUserInfo.getString("orderRef", null);
        msStoreDisclaimer = mSharedPrefUserInfo.getString("StoreDisclaimer", null);
        storeId = mSharedPrefUserInfo.getInt("storeId", 0);
        branchId = mSharedPrefUserInfo.getInt("branch_Id", 0);

        currency = mSharedPrefUserInfo.getString("currency", null);
        deliverySurcharge = mSharedPrefUserInfo.getFloat("deliveryCharge", 0);
        mSharedPrefLogin = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        customerId = mSharedPrefLogin.getString("customerId",null);
        // The stored id is decrypted before use and stays null if no id is saved.
        if(customerId!=null)
            customerId= CryptLibUtil.M1Decrypt(customerId);


        // Example: cart units 100, delivery 5.0, promo 10.0, payment charge 2 and tax 8.0 give
        // totalPrice 100 + 5 - 10 + 2 + 8 = 105.0.
        double units = Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(myCart.getWholeCartTotal())));
        totalPrice = units + deliverySurcharge - mdPromoCodeDiscount + paymentCharges + mTotalTax;
        paymentGateway = getIntent().getStringExtra("paymentGateWayName");
        paymentGatewayOptionId = getIntent().getStringExtra("paymentGatewayId");
        apiUserName = getIntent().getStringExtra("apiUserName");
        apiPassword = getIntent().getStringExtra("apiPassword");

    }

    private void initView() {
        // Fills syear with the current year and the next 29; starting at Y gives Y through Y+29.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 30; i++) {
            syear[i] = "" + year;
            year++;
        }
        Utility.disableClipBoard(viewHolder.edtCardNumber);
        Utility.disableClipBoard(viewHolder.edtCVV);
        viewHolder.btnPay.setOnClickListener(this);
        // Both spinners report to onItemSelected, which stores the selected text in month or year.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, syear);
        spinnerArrayAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        viewHolder.spYear.setAdapter(spinnerArrayAdapter);
        viewHolder.spYear.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter.createFromResource(this, R.array.months,
                android.R.layout.simple_spinner_item);
        monthAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        viewHolder.spMonth.setAdapter(monthAdapter);
        viewHolder.spMonth.setOnItemSelectedListener(this);
    }


    @Override
    public void alertDialogButtonClick(int positiveNegativeButton) {
        switch (positiveNegativeButton) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
        // Paired with unRegisterBus in onStop, so the registration does not outlive the started
        // state.
        mPresenter.registerBus();
    }

    @Override
    public void onStop() {
        AppLog.i(TAG, "onStop()");
        mPresenter.unRegisterBus();
        super.onStop();
    }

    /**
     * OnClickListener for all the clickable object of xml file
     *
     * @param view View on which Click is performed.
     */

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnPay:
                // Hides the soft keyboard using the pay button's window token before the fields
                // are read.
                InputMethodManager imm4 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm4.hideSoftInputFromWindow(viewHolder.btnPay.getWindowToken(), 0);
                cardNumber = viewHolder.edtCardNumber.getText().toString().trim();
                CVV = viewHolder.edtCVV.getText().toString().trim();

                // The card is checked before the CVV: numbers shorter than 15 characters and CVVs
                // shorter than 3 are rejected. A 14-digit number shows only the card error even if
                // the CVV is empty.
                if (cardNumber.equals("") || cardNumber.length() < 15) {
                    invalidCardNumber(getString(R.string.msg_err_card_number));
                } else if (CVV.equals("") || CVV.length() < 3) {
                    invalidCVV(getString(R.string.msg_err_cvv_number));
                } else {
                    // Only when both checks pass is the gateway request started, using the month
                    // and year as last selected.
                    callAuthorizeDotNetAPI();
                }

                break;

            default:
                break;
        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void setViewFor(int viewID, int visibility, String title, String message) {
        switch (viewID) {

        }
    }

    /**
     * The soft keyboard is forced visible only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Method for handle invalid Card Number
     *
     * @msg(String) Error message for invalid Card Number
     */
    public void invalidCardNumber(String msg) {
        hideProgressbar();
        // Shows the message on the field itself and then moves focus there.
        viewHolder.edtCardNumber.setError(msg);
        requestFocus(viewHolder.edtCardNumber);
    }

    /**
     * Method for handle invalid CVV Number
     *
     * @msg(String) Error message for invalid CVV Number
     */
    public void invalidCVV(String msg) {
        hideProgressbar();
        viewHolder.edtCVV.setError(msg);
        requestFocus(viewHolder.edtCVV);
    }

    /**
     * Inner Class to hold Views of current screen
     */
    static class ViewHolder {
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.btnPay)
        Button btnPay;
        @BindView(R.id.spYear)
        Spinner spYear;
        @BindView(R.id.edtCardNumber)
        EditText edtCardNumber;
        @BindView(R.id.edtCVV)
        EditText edtCVV;
        @BindView(R.id.spMonth)
        Spinner spMonth;

        /**
         * Binding must come first, because mIvBranding is null until ButterKnife fills it; the
         * branding image is only ever made visible here, never hidden.
         */
        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            if (MoneApp.isMisBrandVisible()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // Android also calls this for each spinner's initial selection once it is laid out, so
        // month and year normally hold the first entries before the user picks.
        switch (parent.getId()) {
            case R.id.spMonth:
                month = parent.getItemAtPosition(pos).toString();
                break;
            case R.id.spYear:
                year = parent.getItemAtPosition(pos).toString();
                break;


        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds an authorize-only card request for totalPrice and sends it on a background task; the
     * reply reaches onAuthorizeDotNetResponce through onPostExecute.
     */
    private void callAuthorizeDotNetAPI() {

        AuthorizeDotNetRequest authorizeDotNetRequest= new AuthorizeDotNetRequest();
        authorizeDotNetRequest.setxLogin(apiUserName);
        authorizeDotNetRequest.setxTranKey(apiPassword);
        authorizeDotNetRequest.setxVersion("3.1");
        authorizeDotNetRequest.setxType("AUTH_ONLY");
        authorizeDotNetRequest.setxMethod("CC");
        // The amount is passed through Utility.stringToStringDecimalFormat here, while the capture
        // request sends String.valueOf(totalPrice) as is.
        authorizeDotNetRequest.setxAmount(Utility.stringToStringDecimalFormat(String.valueOf(totalPrice)));
        authorizeDotNetRequest.setxTestRequest("FALSE");
        authorizeDotNetRequest.setxRelayResponse("FALSE");
        authorizeDotNetRequest.setxDelimData("TRUE");
        // The | set here must match the split in onAuthorizeDotNetResponce.
        authorizeDotNetRequest.setxDelimChar("|");
        authorizeDotNetRequest.setxRelayAlways("true");
        authorizeDotNetRequest.setxRelayUrl("http://www.storefront.example");
        authorizeDotNetRequest.setxFirstName("Demo");
        authorizeDotNetRequest.setxLastName("Shopper");
        authorizeDotNetRequest.setxCardNum(cardNumber);
        authorizeDotNetRequest.setxExpDate(month+year);
        authorizeDotNetRequest.setxCardCode(CVV);
        new GetHashesFromServerTask().execute(authorizeDotNetRequest);
    }


    /**
     * Sends the stored ids with the order, store, branch, customer and gateway details; it runs
     * after a reply starting with 1 and again on each accepted retry press.
     */
    private void callCapturePaymentAPI() {
        CapturePaymentRequest capturePaymentRequest= new CapturePaymentRequest();
        capturePaymentRequest.setAuthorizationId(authorizationId);
        capturePaymentRequest.setTransactionId(transactionId);
        capturePaymentRequest.setAmount(String.valueOf(totalPrice));
        capturePaymentRequest.setStoreId(storeId);
        capturePaymentRequest.setCustomerId(customerId);
        capturePaymentRequest.setBranchId(branchId);
        capturePaymentRequest.setOrderReferenceNumber(orderReferenceNumber);
        capturePaymentRequest.setPaymentGatewayOptionId(paymentGatewayOptionId);
        capturePaymentRequest.setPaymentGateway(paymentGateway);
        mPresenter.capturePayment(capturePaymentRequest);
    }

    /**
     * Posts the authorization request form-encoded off the main thread and returns the body text,
     * or null on any failure.
     */
    class GetHashesFromServerTask extends AsyncTask<Object, Void, String> {

        protected void onPreExecute() {
            AppLog.i(TAG, "GetHashesFromServerTask() ");
            // The progress dialog shown here is hidden again in onPostExecute.
            showProgressbar();
        }

        protected String doInBackground(Object... objects) {
            AppLog.i(TAG, "doInBackground() ");
            String responseString = null;

            DefaultHttpClient httpClient;
            HttpPost httpPost;

            InputStream inputStream = null;
            String json;

            try {
                AuthorizeDotNetRequest authRequest= (AuthorizeDotNetRequest)objects[0];
                Gson gsonObject = new Gson();
                json = gsonObject.toJson(authRequest);
                int iResponseCode = 0;
                try {
                    // Each request field is sent under its x_ name; the capacity of 2 is only an
                    // initial size, and the list grows to 17 entries.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                    nameValuePairs.add(new BasicNameValuePair("x_amount", authRequest.xAmount));
                    nameValuePairs.add(new BasicNameValuePair("x_card_code", authRequest.xCardCode));
                    nameValuePairs.add(new BasicNameValuePair("x_card_num", authRequest.xCardNum));
                    nameValuePairs.add(new BasicNameValuePair("x_delim_char", authRequest.xDelimChar));
                    nameValuePairs.add(new BasicNameValuePair("x_delim_data", authRequest.xDelimData));
                    nameValuePairs.add(new BasicNameValuePair("x_exp_date", authRequest.xExpDate));
                    nameValuePairs.add(new BasicNameValuePair("x_first_name", authRequest.xFirstName));
                    nameValuePairs.add(new BasicNameValuePair("x_last_name", authRequest.xLastName));
                    nameValuePairs.add(new BasicNameValuePair("x_login", authRequest.xLogin));
                    nameValuePairs.add(new BasicNameValuePair("x_method", authRequest.xMethod));
                    nameValuePairs.add(new BasicNameValuePair("x_relay_always", authRequest.xRelayAlways));
                    nameValuePairs.add(new BasicNameValuePair("x_relay_response", authRequest.xRelayResponse));
                    nameValuePairs.add(new BasicNameValuePair("x_relay_url", authRequest.xRelayUrl));
                    nameValuePairs.add(new BasicNameValuePair("x_test_request", authRequest.xTestRequest));
                    nameValuePairs.add(new BasicNameValuePair("x_tran_key", authRequest.xTranKey));
                    nameValuePairs.add(new BasicNameValuePair("x_type", authRequest.xType));
                    nameValuePairs.add(new BasicNameValuePair("x_version", authRequest.xVersion));


                    httpClient = new DefaultHttpClient();
                    // The endpoint can be overridden with the mone.authorizeUrl system property;
                    // otherwise the gateway default is used.
                    String url = System.getProperty("mone.authorizeUrl", "https://secure.authorize.net/gateway/transact.dll");

                    AppLog.i(TAG, "url: " + url + "");
                    httpPost = new HttpPost(url);
                    StringEntity stringEntity = new StringEntity(json, "UTF-8");
                    stringEntity.setContentType("application/json");
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    AppLog.i(TAG, "httpResponse: " + httpResponse.getStatusLine() + "");
                    HttpEntity httpEntity = httpResponse.getEntity();

                    if (httpEntity != null) {
                        inputStream = httpEntity.getContent();
                        iResponseCode = new Integer(httpResponse.getStatusLine()
                                .getStatusCode());
                        // Only a 200 status has its body read; any other status leaves
                        // responseString null, which onAuthorizeDotNetResponce reports as a server
                        // error.
                        if (iResponseCode == 200) {
                            responseString = convertStreamToString(inputStream);
                            AppLog.i(TAG, "responseString = " + responseString);
                            inputStream.close();

                        } else {
                            responseString = null;
                            inputStream.close();
                        }
                    }
                    // The client is shut down after each request, and each task creates a new one.
                    httpClient.getConnectionManager().shutdown();
                    AppLog.i(TAG, "responseString: " + responseString + "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Every exception path reaches here with responseString still null.
            return responseString;
        }

        public String convertStreamToString(InputStream is) {
            AppLog.i(TAG, "convertStreamToString() ");
            /*
             * To convert the InputStream to String we use the
             * BufferedReader.readLine() method. We iterate until the BufferedReader
             * return null which means there's no more data to read. Each line will
             * appended to a StringBuilder and returned as String.
             */
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();

            String line = null;
            try {
                while ((line = reader.readLine()) != null) {
                    // Each line gets a \n appended, so the last delimited field of the reply ends
                    // with a newline.
                    sb.append(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return sb.toString();
        }


        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            AppLog.i(TAG, "onPostExecute(): " + result);
            hideProgressbar();
            // A null result is still wrapped, so onAuthorizeDotNetResponce receives a non-null
            // object holding a null string.
            AuthorizeDotNetResponce authorizeDotNetResponce = new AuthorizeDotNetResponce();
            authorizeDotNetResponce.setResponce(result);
            onAuthorizeDotNetResponce(authorizeDotNetResponce);

        }
    }
}
