/*
 * Shows bank transfer details for a checkout and places the order through PaymentPresenter.
 * onCreate gathers shipping, billing, delivery slot, price and promo values from the launching
 * intent and the "user_info" preferences, then shows the bank text. A confirm click posts the
 * order directly, or, when an "orderRef" is still stored, cancels that order first and posts again
 * from cancelOrderSuccessfuly after clearing the ref. The presenter answers through the
 * PaymentView methods here: success closes this screen and opens the thanks screen, and rejected
 * stock rewrites cart quantities before sending the user back. The presenter's bus is registered
 * only between onResume and onPause.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.StockInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.PaymentPresenter;
import com.elrotra.mone.mvp.views.PaymentView;
import com.elrotra.mone.utils.Utility;

import java.util.ArrayList;

public class BankTransferActivity extends BaseScreen implements View.OnClickListener, PaymentView {
    /**
     * Created in onCreate with this activity as its view, so every presenter result comes back
     * through the PaymentView overrides below.
     */
    private PaymentPresenter mPresenter;
    private ViewHolder viewHolder;

    /**
     * "user_info" supplies currency, delivery charge, store and branch, and holds the pending
     * "orderRef" that onClick and cancelOrderSuccessfuly read and clear. "login" holds the
     * encrypted customer id.
     */
    private SharedPreferences mSharedPrefUserInfo, mSharedPrefLogin;

    private String
            customerId, msDeviceId;

    private double mdTotalPrice, mdPromoCodeDiscount, mdDeliverySurcharge;

    /**
     * miPromocodeUsageId stays 0 until applyPromoCode(ApplyPromoCodeResponse) sets it. Both
     * orderPost calls send whatever value it holds at that moment.
     */
    private int miBranchId, miStoreId, miPromocodeUsageId;

    private Cart myCart;

    /**
     * Must be built after setContentView, because ButterKnife.bind looks up each annotated id in
     * the activity's inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.abtpTvBankDetails)
        TextView abtpTvBankDetails;

        @BindView(R.id.abtpBtnCopyToClip)
        Button abtpBtnCopyToClip;

        @BindView(R.id.abtpTvConfirmOrder)
        Button abtpTvConfirmOrder;

        @BindView(R.id.mainLayout)
        RelativeLayout mainLayout;

        @BindView(R.id.toolbar)
        Toolbar toolbar;

        ViewHolder(Activity view) {
            ButterKnife.bind(this, view);
        }
    }

    private String msCurrency, msStoreName, msPostalCode, msContactNo, msAddress1;
    private String msAddress2, msCity, msState, msCountry, msPromoCode, msLandmark;

    private String msBillingAddress1, msBillingAddress2, msBillingLandmark, msBillingcity;
    private String msBillingState, msBillingCountry, msBillingPostalCode, msBillingContactNo, msBankDetails;

    private boolean backPressed = false;

    private String DeliveryDate, DeliveryFromTime, DeliveryToTime;

    private int paymentCharges;

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void showDefaultProgressbar() {

    }

    @Override
    public void hideDefaultProgressbar() {

    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showError(String message) {
        // Relies on viewHolder, so errors can be shown only after onCreate has built it.
        Utility.showSnackBar(viewHolder.mainLayout, message, 0);
    }

    @Override
    public void showInternetConnectionError() {

    }

    @Override
    public void applyPromoCode(String promoCode) {

    }

    @Override
    public void applyPromoCode(ApplyPromoCodeResponse i_objApplyPromoCodeResponse) {

        miPromocodeUsageId = i_objApplyPromoCodeResponse.getPromocodeUsageId();
    }

    @Override
    public void cancelPromoCode(CancelPromocodeResponse i_objCancelPromocodeResponse) {

    }

    @Override
    public void onDeliverySlotsRecieved(GetDeliverySlotsResponse response) {

    }

    @Override
    public void setViewFor(int deliveryOption, int visibility, String windowContact, String productReference) {

    }

    @Override
    public void updateOrderSuccessfuly() {

    }

    @Override
    public void cancelOrderSuccessfuly() {
        // The ref is cleared before posting again, so a later confirm click takes the direct post
        // path instead of cancelling again.
        mSharedPrefUserInfo.edit().putString("orderRef", null).apply();
        // After a pending order is cancelled, the same order is posted again with the values
        // captured in onCreate, in the order the orderPost signature declares.
        mPresenter.orderPost(null, msAddress1, msAddress2, msCity, msState, msPostalCode,
                msCountry, msStoreName, msLandmark, msContactNo, miBranchId, msCurrency, mdDeliverySurcharge,
                mdTotalPrice, mdPromoCodeDiscount, 4, miStoreId,
                msPromoCode, DeliveryDate, DeliveryFromTime, DeliveryToTime, paymentCharges,
                msBillingAddress1, msBillingAddress2, msBillingcity, msBillingPostalCode, msBillingState,
                msBillingCountry, msBillingLandmark, msBillingContactNo, msDeviceId, miPromocodeUsageId);
    }

    @Override
    public void orderPostSuccessfuly(PlaceOrderResponse response) {
        // finish only marks the activity as finishing; the lines after it still run and start the
        // thanks screen with data from the app-wide cart.
        finish();
        Utility.hideKeyboard(this);

        redirectUserToThanksActivity(response.getOrderReferenceNumber(),
                response.getStoreDisclaimer(),
                MoneApp.getMyCart().getOrderInquiryType());

    }

    /**
     * Each rejected SKU that is found in the cart has its quantity set to the stock the server
     * reports, and the cart is saved again. SKUs missing from the cart are skipped. For example,
     * if two SKUs are rejected and items remain, OrderListActivity is started once, on the first
     * one. If the cart count is 0 after an update, a dialog is shown instead, once for each SKU
     * that leads to that state.
     */
    @Override
    public void onInvalidStock(ArrayList<StockInfo> i_loinvalidProducts) {
        boolean bRedirected = false;
        for (int i = 0; i < i_loinvalidProducts.size(); i++) {
            SelectedProductInfo objSelectedProductInfo = myCart.getSKUFromCart(i_loinvalidProducts.get(i).getSkuId());
            if (objSelectedProductInfo != null) {
                objSelectedProductInfo.setQuantity(i_loinvalidProducts.get(i).getStock());
                // The SKU's current index in the cart is passed along with the updated product.
                myCart.addToCart(objSelectedProductInfo, myCart.getOrderInquiryType(), true,
                        myCart.getIndexOfProductSKU(i_loinvalidProducts.get(i).getSkuId()), true);
                // The cart date is stamped, the cart is written to preferences, and it is set back
                // on the app, so later reads through MoneApp see the new quantities.
                MoneApp.setCartDate();
                myCart.saveCartToSharedPreference();
                MoneApp.setCart(myCart);

                // A non-empty cart sends the user back to the order list, flagged so that screen
                // can report the stock change. The activity is started only once, however many
                // SKUs are rejected.
                if (MoneApp.getCartCount() > 0) {
                    Intent intent = new Intent(getViewActivity(), OrderListActivity.class);
                    // If OrderListActivity is already in the back stack, CLEAR_TOP closes the
                    // activities above it, this one included, instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("is_invalid_stock", true);
                    if (!bRedirected)
                        startActivity(intent);
                    bRedirected = true;
                } else {
                    // This dialog only dismisses itself; the user stays on this screen.
                    Utility.showDialogWithHandleButtonClick(getViewActivity(), getString(R.string.app_name_mone), getString(R.string.empty_cart), getString(R.string.btn_ok), 130, new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface i_objDialogInterface, int which) {
                            i_objDialogInterface.dismiss();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before new ViewHolder(this), which binds views from this layout.
        setContentView(R.layout.activity_bank_transfer_payment);

        mPresenter = new PaymentPresenter(this);
        viewHolder = new ViewHolder(this);
        myCart = MoneApp.getMyCart();

        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.label_bank_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// show back button
        getSupportActionBar().setHomeButtonEnabled(true);

        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", MODE_PRIVATE);

        msCurrency = mSharedPrefUserInfo
                .getString("currency", null);

        // Stored as a float with a default of 0 when absent, then widened to double.
        mdDeliverySurcharge = mSharedPrefUserInfo.getFloat("deliveryCharge", 0.0F);

        miStoreId = mSharedPrefUserInfo.getInt("storeId", 0);
        miBranchId = mSharedPrefUserInfo.getInt("branch_Id", 0);
        msStoreName = mSharedPrefUserInfo.getString("storeName", "");

        // Missing extras stay null and are passed as they are to orderPost.
        msAddress1 = getIntent().getStringExtra("address1");
        msAddress2 = getIntent().getStringExtra("address2");
        msLandmark = getIntent().getStringExtra("landmark");
        msCity = getIntent().getStringExtra("city");
        msState = getIntent().getStringExtra("state");
        msPostalCode = getIntent().getStringExtra("postalCode");
        msCountry = getIntent().getStringExtra("country");
        msContactNo = getIntent().getStringExtra("contactNo");

        msBillingAddress2 = getIntent().getStringExtra("billingaddress2");
        msBillingAddress1 = getIntent().getStringExtra("billingaddress1");
        msBillingLandmark = getIntent().getStringExtra("billinglandmark");
        msBillingPostalCode = getIntent().getStringExtra("billingpostalcode");
        msBillingcity = getIntent().getStringExtra("billingcity");
        msBillingState = getIntent().getStringExtra("billingstate");
        msBillingCountry = getIntent().getStringExtra("billingcountry");
        msBillingContactNo = getIntent().getStringExtra("billingcontactno");

        // ANDROID_ID is sent as the device id with each order post.
        msDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        msPromoCode = getIntent().getStringExtra("PromoCode");
        paymentCharges = getIntent().getIntExtra("payment_charge", 0);
        DeliveryDate = getIntent().getStringExtra("delivery_date");
        DeliveryFromTime = getIntent().getStringExtra("delivery_from_time");
        DeliveryToTime = getIntent().getStringExtra("delivery_to_time");
        msBankDetails = getIntent().getStringExtra("BankDetails");
        // TOTAL_CART arrives as a String. parseDouble throws a NullPointerException if the extra
        // is missing and a NumberFormatException if it is not numeric, so the launching screen
        // must always supply it.
        mdTotalPrice = Double.parseDouble(getIntent().getStringExtra("TOTAL_CART"));
        mdPromoCodeDiscount = getIntent().getDoubleExtra("PromoCodeValue", 0);
        // The surcharge makes a round trip through text. For example, 5.0 becomes "5.0" before
        // removeDecimalPoint, and the result must still parse as a double.
        mdDeliverySurcharge = Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(mdDeliverySurcharge)));

        // Both buttons route to this activity's onClick, which tells them apart by view id.
        viewHolder.abtpTvConfirmOrder.setOnClickListener(this);
        viewHolder.abtpBtnCopyToClip.setOnClickListener(this);

        viewHolder.abtpTvBankDetails.setText(msBankDetails);

        mSharedPrefLogin = MoneApp.getSharedPreference("login", MODE_PRIVATE);
        customerId = mSharedPrefLogin.getString("customerId", null);
        // Decrypted only when a value is stored; otherwise customerId stays null.
        if (customerId != null)
            customerId = CryptLibUtil.M1Decrypt(customerId);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so each resume and pause leaves
        // the bus state balanced. Presenter events are handled only while the screen is in the
        // foreground.
        mPresenter.registerBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unRegisterBus();
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so a ref stored by an earlier attempt sends the confirm button down
        // the cancel path.
        String orderRef = mSharedPrefUserInfo.getString("orderRef", null);

        switch (v.getId()) {
            case R.id.abtpTvConfirmOrder:
                if (orderRef == null) {
                    mPresenter.orderPost(null, msAddress1, msAddress2, msCity, msState, msPostalCode,
                            msCountry, msStoreName, msLandmark, msContactNo, miBranchId, msCurrency, mdDeliverySurcharge,
                            mdTotalPrice, mdPromoCodeDiscount, 4, miStoreId,
                            msPromoCode, DeliveryDate, DeliveryFromTime, DeliveryToTime, paymentCharges,
                            msBillingAddress1, msBillingAddress2, msBillingcity,
                            msBillingPostalCode, msBillingState,  msBillingCountry,
                            msBillingLandmark, msBillingContactNo, msDeviceId, miPromocodeUsageId);
                } else {
                    // The new post happens later, in cancelOrderSuccessfuly, once the presenter
                    // reports that the cancellation succeeded.
                    mPresenter.cancelOrderRequest(orderRef);
                }
                break;

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.abtpBtnCopyToClip:
                // Copies the text currently shown, which came from the "BankDetails" extra, then
                // confirms the copy with a snackbar.
                Utility.copyToClipBoard(this, viewHolder.abtpTvBankDetails.getText().toString());
                Utility.showSnackBar(viewHolder.mainLayout, getString(R.string.label_bank_details_copied), 0);
                break;
        }
    }
}
