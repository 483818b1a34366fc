/*
 * Runs the checkout step where the customer chooses Delivery or Pickup, picks an address or branch
 * and an optional delivery slot, and moves on to payment. onCreate sends a signed-out customer to
 * the login screen (request 153). Otherwise it calls setupDeliveryUI, which binds the views,
 * restores the last delivery address from the local database and asks ConfirmOrderPresenter for
 * the store details. The presenter answers through displayDetails and onCheckValidityForDelivery.
 * The address, order type, charge and slot choices live in activity fields that the click
 * handlers, the radio group listener and onActivityResult all read and overwrite. Proceed writes
 * the remark, order type and charge to the user_info preferences and passes everything else to
 * PaymentActivity as intent extras.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.TimmingList;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.IDialogOptionListener;
import com.elrotra.mone.mvp.presenters.ConfirmOrderPresenter;
import com.elrotra.mone.mvp.views.ConfirmOrderView;
import com.elrotra.mone.provider.db.dao.DeliveryAddressInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.fragments.CountryDialogFragment;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.WheelView;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Confirm Order screen of the checkout process (Delivery/Pickup).
 */
public class ConfirmOrderActivity extends BaseScreen implements IDialogOptionListener, ConfirmOrderView {


    SimpleDateFormat _24HourSDF = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
    SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    SimpleDateFormat sdfDeliverySlots = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);

    ArrayList<String> timeslots = new ArrayList<>();



    HashMap<String, String> malDates = new HashMap<>();

    /**
     * Maps each slot date string from the last delivery check to its time ranges. setDeliveryView
     * fills it together with serverDates, which keeps the dates in the order the date wheel shows
     * them.
     */
    HashMap<String, ArrayList<TimmingList>> mapSlots = new HashMap<>();
    ArrayList<String> serverDates = new ArrayList<>();
    private int timeIndex;
    /**
     * Slot picker built by setupDeliveryslotDialog. It stays null until a delivery check returns
     * slot dates, which is why the slot edit click tests it before showing it.
     */
    AlertDialog dialog;
    /**
     * Date wheel (wv) and time-range wheel (wv1) inside the slot dialog. Both are replaced each
     * time setupDeliveryslotDialog rebuilds the dialog.
     */
    WheelView wv;
    WheelView wv1;


    /**
     * Set once a delivery check has answered. After that, taps on the delivery card start no
     * further check.
     */
    boolean isChargesApplied;
    /**
     * Chosen slot date and time range sent to payment. They are cleared at every delivery check
     * and then seeded with the first slot when slots exist, so they stay empty for branches
     * without slots.
     */
    String DeliveryDate = "";
    String DeliveryFromTime = "";
    String DeliveryToTime = "";
    /**
     * Formatted delivery address text. Null or empty means no delivery address is chosen; the code
     * then opens the address screen or blocks Proceed.
     */
    private String msDeliveryAddress = null;
    /**
     * True only while the Delivery view is active. Every pickup path resets it, and its value goes
     * to payment as APPLIED_DELIVERY_CHARGES.
     */
    private boolean applyDeliveryCharges = false;
    private ConfirmOrderViewHolder viewHolder;
    /**
     * When true, displayPayable subtracts appliedDiscount from the cart total; appliedDiscount is
     * also sent to payment as PromoCodeValue.
     */
    private boolean discountApplied = false;
    private double appliedDiscount;
    private ConfirmOrderPresenter confirmOrderPresenter;
    private String loginPreference;
    private String currencyCode;
    /**
     * Holds "Delivery" or "Pickup" once a mode is chosen. While it is null or empty, Proceed only
     * shows a prompt to choose.
     */
    private String msOrderType = null;
    private boolean isTaxInclusive;
    /**
     * Current address, either the delivery address or the pickup branch, written by setAddress and
     * forwarded to payment. These fields change each time the order type changes.
     */
    private String msAddress1;
    private String msAddress2;
    private String msLandmark;
    private String msCity;
    private String msState;
    private String msCountry;
    private String msPostalCode;
    private String msContactNo;
    private String msCountryCode;
    private String msCustomerId;
    private String contactNumber;
    /**
     * Copy of the pickup branch address. The Pickup radio uses it to restore the current fields
     * after a delivery address has replaced them.
     */
    private String msPickAddress1;
    private String msPickAddress2;
    private String msPickCity;
    private String msPickState;
    private String msPickCountry;
    private String msPickPostalCode;
    private String msPickContactNo, msPromoCode;
    /**
     * Store details from the presenter, set in displayDetails. The delivery charge, the minimum
     * order check and the Proceed paths all read it, so it must be set before they run.
     */
    private GetOrderTypeDeliveryChargeAndPaymentDetailsResponse mDetail;
    private int miStoreId;
    private int miPickupBranchId;
    private int miCustomerId;
    private String msStoreName;
    /**
     * Last chosen delivery address, kept apart from the current fields so that switching back to
     * Delivery can restore it.
     */
    private String msDelAddress1;
    private String msDelAddress2;
    private String msDelLandmark;
    private String msPickLandmark = "";
    private String msDelPostalCode;
    private String msDelContactNo;
    private String msDelCity;
    private String msDelState;
    private String msDelCountry;
    private double pickupLat;
    private double pickupLong;
    private boolean isFromChangedBranch = false;
    private DeliveryAddressInfoDAO deliveryAddressInfoDao;
    /**
     * Number of saved delivery addresses in the local table. Zero sends a Delivery choice straight
     * to the address list screen.
     */
    private int deliveryCount;
    /**
     * Server id of the last used delivery address. It is persisted as lastDelAdd and passed to
     * every delivery check.
     */
    String lastUsedDeliveryAddressServerId;
    /**
     * Branch serving the delivery address, taken from the last delivery check. It is 0 until a
     * check has answered, and the Delivery radio stores it as the active branch.
     */
    private int miDelBranchId;
    boolean isFromBranchSelection = false;

    private MenuItem menuCall;

    /**
     * Last delivery check result. setDeliveryView reads the charges, slots and branch from it, and
     * the Delivery radio reuses it instead of asking again.
     */
    CheckValidityForDeliveryResponse aCheckValidityForDeliveryResponse;

    /**
     * Copied from the check result in setDeliveryView. Delivery type 3 waives the charge once the
     * cart total reaches OrderAmount.
     */
    int DeliveryType;
    Double OrderAmount;
    private boolean HasDeliverySlots;

    /**
     * Called when a country is picked in the country dialog; re-formats the entered mobile number for it.
     *
     * @param info : selected country
     */
    @Override
    public void onOptionSelected(CountryInfo info) {
        // Replaces the presenter's formatter and country fields with those of the chosen country.
        // It then enables the mobile field and re-enters any number already typed, so it shows in
        // the new country's layout.
        confirmOrderPresenter.asYouTypeFormatter = confirmOrderPresenter.phoneUtil.getAsYouTypeFormatter(info.getCountryCode());
        confirmOrderPresenter.miCountryCode = info.getCountryId();
        confirmOrderPresenter.msCountryISD = info.getCountryCode();
        confirmOrderPresenter.setEnable(info.getCountryName() + "(" + info.getISDCode() + ")");
        confirmOrderPresenter.edEnterMobile.setEnabled(true);
        // A fresh formatter replays the digits one by one. AsYouTypeFormatter returns the whole
        // formatted text after each digit, so only the last result is kept.
        AsYouTypeFormatter formatter = confirmOrderPresenter.phoneUtil.getAsYouTypeFormatter(info.getCountryCode());
        if (!TextUtils.isEmpty(confirmOrderPresenter.edEnterMobile.getText())) {
            // Keeps only digits and dots; for example, "(98) 765-43" becomes "9876543". When no
            // digits remain, the loop never runs and formatted stays null.
            String digits = confirmOrderPresenter.edEnterMobile.getText().toString().replaceAll("[^\\d.]", "");
            String formatted = null;
            for (int index = 0; index < digits.length(); index++) {
                formatted = formatter.inputDigit(digits.charAt(index));
                AppLog.i("AsYouTypeFormatter - formatted", formatted);
            }
            // Resets the formatter after the replay, then writes the reformatted number back into
            // the field.
            formatter.clear();
            confirmOrderPresenter.edEnterMobile.setText(formatted);
        }
    }

    /**
     * Called when ConfirmOrderActivity is first created.
     *
     * @param savedInstanceState : state of activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        confirmOrderPresenter = new ConfirmOrderPresenter(this);
        // A missing saved login, or a customer id of 0, counts as signed out.
        miCustomerId = (Utility.getAutoLoginDetailFromPref() != null ? Utility
                .getAutoLoginDetailFromPref().getCustomerId() : 0);
        if (miCustomerId == 0) {
            MoneApp.setPreviousActivity(this);
            // Request 153. On success onActivityResult builds a new presenter and the UI; on any
            // other result it finishes this screen.
            startActivityForResult(new Intent(this, LoginRegisterActivity.class), 153);
        } else {
            setupDeliveryUI();

        }
    }

    /**
     * Reads the store name and currency, binds the views, restores the last used delivery address
     * and then requests the store details. currencyCode must be read before initView, because
     * initView formats the totals with it.
     */
    public void setupDeliveryUI() {

        msStoreName = MoneApp
                .getSharedPreference("user_info", Context.MODE_PRIVATE)
                .getString("storeName", "");
        miStoreId = AppConfig.STORE_ID;
        currencyCode = MoneApp
                .getSharedPreference("user_info", Context.MODE_PRIVATE)
                .getString("currency", "");


        initView();
        setSupportActionBar(viewHolder.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Counts the saved delivery addresses. Both branches show the edit button, and only a
        // non-empty table tries to restore the address saved as lastDelAdd for the signed-in
        // customer.
        DatabaseManager<DatabaseHelper> manager = new DatabaseManager<>();
        DatabaseHelper databaseHelper = manager.getHelper(ConfirmOrderActivity.this);
        deliveryAddressInfoDao = new DeliveryAddressInfoDAO(databaseHelper);
        deliveryCount = deliveryAddressInfoDao.getCount();
        if (deliveryCount == 0) {
            viewHolder.mIBEditDelivery.setVisibility(View.VISIBLE);
        } else {

            viewHolder.mIBEditDelivery.setVisibility(View.VISIBLE);

            lastUsedDeliveryAddressServerId = MoneApp
                    .getSharedPreference("user_info", Context.MODE_PRIVATE)
                    .getString("lastDelAdd", null);
            if (!TextUtils.isEmpty(lastUsedDeliveryAddressServerId)) {
                DeliveryAddressInfo deliveryAddressInfo = deliveryAddressInfoDao
                        .getAddressFromServerId(String.valueOf(Utility
                                        .getAutoLoginDetailFromPref().getCustomerId()),
                                lastUsedDeliveryAddressServerId);
                if (deliveryAddressInfo != null) {
                    // setAddress fills the current fields first, because the generateAddress call
                    // below reads the current fields and not the msDel copies.
                    setAddress(deliveryAddressInfo.getAddress(), "",
                            deliveryAddressInfo.getLandmark(), deliveryAddressInfo.getCity(),
                            deliveryAddressInfo.getState(), deliveryAddressInfo.getZip(),
                            deliveryAddressInfo.getCountry(), deliveryAddressInfo.getContactNo());

                    msDelAddress1 = deliveryAddressInfo.getAddress();
                    msDelAddress2 = "";
                    msLandmark = deliveryAddressInfo.getLandmark();
                    msDelLandmark = deliveryAddressInfo.getLandmark();
                    msDelCity = deliveryAddressInfo.getCity();
                    msDelState = deliveryAddressInfo.getState();
                    msDelCountry = deliveryAddressInfo.getCountry();
                    msDelPostalCode = deliveryAddressInfo.getZip();
                    msDelContactNo = deliveryAddressInfo.getContactNo();
                    msDeliveryAddress = Utility.generateAddress(msAddress1, msAddress2, msLandmark,
                            msCity, msState, msCountry, msPostalCode, msContactNo);
                }
            }

        }


        // Asynchronous presenter call. Its answer arrives in displayDetails, which may click the
        // delivery card by itself.
        getDetails();

    }


    /**
     * Returns true when the decrypted mobile number or the stored email is empty; Proceed then
     * shows the profile update dialog instead of payment. The mobile is read from the login
     * preferences first, and from user_info only when that entry is empty.
     */
    private boolean showUserProfileIfNeeded(String loginType) {
        String mobile = "";
        boolean showUserProfile = false;
        String customerMobile = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerMobile", "");
        String email = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("email", "");
        if (customerMobile != null && !TextUtils.isEmpty(customerMobile)) {
            mobile = CryptLibUtil.M1Decrypt(customerMobile);
        } else {
            customerMobile = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getString("customerMobile", "");
            if (customerMobile != null && !TextUtils.isEmpty(customerMobile)) {
                mobile = CryptLibUtil.M1Decrypt(customerMobile);
            }
        }

        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(email)) {
            showUserProfile = true;
        }

        return showUserProfile;
    }


    /**
     * To set the current address (pickup branch or delivery address).
     *
     * @param address1     : address line1
     * @param address2     : address line2
     * @param landmark     : landmark
     * @param city         : city
     * @param state        : state
     * @param postalCode   : postal code
     * @param country      : country
     * @param msContactNo  : contact number
     */
    public void setAddress(String address1, String address2, String landmark,
                           String city, String state, String postalCode, String country,
                           String msContactNo) {
        // Sets only the current-address fields. Callers recompute msDeliveryAddress or the pickup
        // text afterwards.
        this.msAddress1 = address1;
        this.msAddress2 = address2;
        this.msLandmark = landmark;
        this.msCity = city;
        this.msState = state;
        this.msPostalCode = postalCode;
        this.msCountry = country;
        this.msContactNo = msContactNo;

    }

    /**
     * Called when option menu is created.
     * @param menu : option menu
     * @return : true if option menu is created successfully.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_call, menu);
        // The call item shows only when the store details carry a contact number. displayDetails
        // and the branch result call invalidateOptionsMenu so that this runs again after mDetail
        // changes.
        menuCall = menu.findItem(R.id.action_call);

        if (mDetail == null || mDetail.getContactNumber() == null || TextUtils.isEmpty(mDetail.getContactNumber())) {
            menuCall.setVisible(false);
        } else {
            menuCall.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * To handle tool bar menu items click
     * @param item : selected menu item.
     * @return : true if selected menu item handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            // Dials contactNumber, which follows the branch last chosen for pickup or delivery.
            // The visibility above instead depends on the number in the store details.
            case R.id.action_call:
                if (contactNumber == null || TextUtils.isEmpty(contactNumber)) {
                    Utility.showSnackBar(viewHolder.coordinatorLayout, "Contact number not available", 0);
                } else {
                    Utility.phoneCallIntent(getViewActivity(), contactNumber);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Initialise all views resources.
     */
    private void initView() {
        // Binds the holder to the root layout and hides the charge and discount rows. It shows
        // both transparent overlays so that neither order type looks selected until one is chosen.
        viewHolder = new ConfirmOrderViewHolder(findViewById(R.id.acoMainLayout));
        viewHolder.rlChangeBranch.setOnClickListener(this);

        viewHolder.acoTVChangeDeliveryslotEdit.setOnClickListener(this);

        viewHolder.mRLDeliveryCharges.setVisibility(View.INVISIBLE);
        viewHolder.mRLDiscountDetails.setVisibility(View.GONE);


        // The total uses two decimals after CurrencyConverter's text for the currency code; for
        // example, a cart total of 12.5 shows as "12.50".
        viewHolder.mTVTotalAmount.setText(CurrencyConverter.convert(currencyCode) + " " + String.format("%.2f", MoneApp.getMyCart().getWholeCartTotal()));

        viewHolder.mFLDeliveryTransparent.setVisibility(View.VISIBLE);
        viewHolder.mFLPickupTransparent.setVisibility(View.VISIBLE);

        setListeners();
        displayPayable();
    }

    /**
     * To set all listeners on some views.
     */
    private void setListeners() {
        viewHolder.mFLDelivery.setOnClickListener(this);
        viewHolder.mFLPickup.setOnClickListener(this);
        viewHolder.mIBEditDelivery.setOnClickListener(this);
        viewHolder.mIBShowRoute.setOnClickListener(this);
        viewHolder.mIBProceed.setOnClickListener(this);
        viewHolder.mTVPromoApply.setOnClickListener(this);
        viewHolder.mIVPromoCancel.setOnClickListener(this);
        viewHolder.mTVTermsAndConditions.setOnClickListener(this);
    }

    /**
     * To show progress bar on some actions.
     */
    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    /**
     * To hide progress bar.
     */
    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showDefaultProgressbar() {
        // Replaces the scroll content and the Proceed bar with the inline spinner;
        // hideDefaultProgressbar brings both back.
        viewHolder.confirmOrderProgress.setVisibility(View.VISIBLE);
        viewHolder.aocRLProceed.setVisibility(View.GONE);
        viewHolder.nestedScrollHolder.setVisibility(View.GONE);
    }

    @Override
    public void hideDefaultProgressbar() {
        viewHolder.confirmOrderProgress.setVisibility(View.GONE);
        viewHolder.aocRLProceed.setVisibility(View.VISIBLE);
        viewHolder.nestedScrollHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Callback when user skip the Update Profile Dialog.
     */
    @Override
    public void onSkipProfile() {
        // Skipping the profile update still closes the dialog and continues through gotoPayment,
        // which runs the same checks as Proceed.
        confirmOrderPresenter.closeUpdateProfileDialog();
        gotoPayment();

    }

    @Override
    public void onUpdateProfile(UpdateCustomerInfoResponse response) {
        // A completed profile update ends the same way as a skip: the dialog closes and
        // gotoPayment runs.
        confirmOrderPresenter.closeUpdateProfileDialog();
        gotoPayment();
    }

    @Override
    public void mobileNumberError(String message) {
        Utility.showSnackBar(viewHolder.coordinatorLayout, message, 0);
    }

    /**
     * Callback with the delivery check result for the selected address; stores the delivery branch and shows the delivery details.
     * @param deliveryaddress : delivery check result
     */
    @Override
    public void onCheckValidityForDelivery(CheckValidityForDeliveryResponse deliveryaddress) {

        // Marks that a delivery check has answered and keeps its result for setDeliveryView and
        // the Delivery radio.
        isChargesApplied = true;
        aCheckValidityForDeliveryResponse = deliveryaddress;
        miDelBranchId = deliveryaddress.getBranch().getBranchId();
        contactNumber = deliveryaddress.getBranch().getContactNumber();


        // branchContact now holds the delivery branch's number, and contactNumber feeds the call
        // menu item.
        MoneApp
                .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                .putString("branchContact", contactNumber).apply();

        setDeliveryView();


    }

    public void setDeliveryView() {

        // Builds the displayed address from the current fields, so setAddress must already hold
        // the delivery address.
        msDeliveryAddress = Utility.generateAddress(msAddress1, msAddress2, msLandmark, msCity,
                msState, msCountry, msPostalCode, msContactNo);
        viewHolder.mIBEditDelivery.setText("Change");
        applyDeliveryCharges = true;
        // Copies the threshold, delivery type and slot flag from the last check, which must be
        // non-null here.
        OrderAmount = aCheckValidityForDeliveryResponse.getOrderAmount();
        DeliveryType = aCheckValidityForDeliveryResponse.getDeliveryType();
        HasDeliverySlots = aCheckValidityForDeliveryResponse.getBranch().isHasDeliverySlots();

        msOrderType = "Delivery";

        viewHolder.mFLDeliveryTransparent.setVisibility(View.GONE);
        if (viewHolder.mFLPickup.getVisibility() == View.VISIBLE) {
            viewHolder.mFLPickupTransparent.setVisibility(View.VISIBLE);
        }

        viewHolder.mIBEditDelivery.setVisibility(View.VISIBLE);
        viewHolder.mTVDeliveryAddress.setVisibility(View.VISIBLE);
        viewHolder.mFLDelivery.setVisibility(View.VISIBLE);
        viewHolder.card_view1.setVisibility(View.VISIBLE);

        displayPayable();

        // Delivery type 3: no delivery charge once the cart reaches the order amount
        if (DeliveryType != 3) {
            mDetail.setDeliveryCharge(aCheckValidityForDeliveryResponse.getDeliveryCharge());
        } else {
            // For example, with OrderAmount 50 a cart of 40 pays the returned charge, while a cart
            // of 55 pays 0.
            if (MoneApp.getMyCart().getWholeCartTotal() < OrderAmount) {
                mDetail.setDeliveryCharge(aCheckValidityForDeliveryResponse.getDeliveryCharge());
            } else {
                mDetail.setDeliveryCharge(0);
            }
        }




        // Makes the delivery branch the active branch, both in preferences and in MoneApp.
        MoneApp
                .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                .putInt("branch_Id", aCheckValidityForDeliveryResponse.getBranch().getBranchId()).apply();
        MoneApp.setStaticBranchId(aCheckValidityForDeliveryResponse.getBranch().getBranchId());


        // Clears the slot choice so that a slot picked for an earlier address is not sent to
        // payment.
        DeliveryDate = "";
        DeliveryFromTime = "";
        DeliveryToTime = "";


        if (aCheckValidityForDeliveryResponse.getSlotDateList() != null && aCheckValidityForDeliveryResponse.getSlotDateList().size() > 0) {
            viewHolder.CarddelSlot.setVisibility(View.VISIBLE);
            hideProgressbar();
            // Rebuilds serverDates in response order. mapSlots gets one entry per date, and a
            // repeated date overwrites the earlier entry.
            serverDates.clear();
            for (int i = 0; i < aCheckValidityForDeliveryResponse.getSlotDateList().size(); i++) {

                serverDates.add(aCheckValidityForDeliveryResponse.getSlotDateList().get(i).getSlotDate());
                mapSlots.put(aCheckValidityForDeliveryResponse.getSlotDateList().get(i).getSlotDate(), aCheckValidityForDeliveryResponse.getSlotDateList().get(i).getTimmingList());
            }

            setupDeliveryslotDialog();
            // The summary shows the wheels' first picks, which setupDeliveryslotDialog also stored
            // as the default slot.
            viewHolder.acoTVDeliveryslot.setText(wv.getSeletedItem() + ", " + wv1.getSeletedItem());
        } else {
            viewHolder.CarddelSlot.setVisibility(View.GONE);

        }
        if (msDeliveryAddress != null && !TextUtils.isEmpty(msDeliveryAddress)) {
            viewHolder.mTVDeliveryAddress.setText(msDeliveryAddress);
            viewHolder.mTVDeliveryAddress.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTVDeliveryAddress.setVisibility(View.GONE);
        }
        // An empty area name shows the change icon instead of the branch text.
        if (TextUtils.isEmpty(aCheckValidityForDeliveryResponse.getBranch().getBranchAreaName())) {
            viewHolder.acoTVChangeBranch.setVisibility(View.GONE);
            viewHolder.acoICChangeBranch.setVisibility(View.VISIBLE);

        } else {
            viewHolder.acoTVChangeBranch.setVisibility(View.VISIBLE);
            viewHolder.acoICChangeBranch.setVisibility(View.GONE);

            viewHolder.acoTVChangeBranch.setText(aCheckValidityForDeliveryResponse.getBranch().getBranchAreaName());

        }

    }

    /**
     * Builds the date and time wheel dialog from serverDates and mapSlots without showing it. At
     * least one date with at least one time range must exist, because index 0 of both lists is
     * read. The first date and range are stored as the default choice.
     */
    public void setupDeliveryslotDialog() {


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ConfirmOrderActivity.this);


        alertDialog.setMessage("Schedule Date & Time");
        alertDialog.setCancelable(true);


        LayoutInflater inflater = LayoutInflater.from(ConfirmOrderActivity.this);
        View view = inflater.inflate(R.layout.wheel_view, null);


        wv = (WheelView) view.findViewById(R.id.wheel_view_wv);
        wv1 = (WheelView) view.findViewById(R.id.wheel_view_wv1);


        wv.setOffset(1);

        wv.setItems(serverDates);

        wv.setSeletion(0);

        ArrayList<TimmingList> timmingLists = mapSlots.get(serverDates.get(0));


        DeliveryDate = serverDates.get(0);
        DeliveryFromTime = timmingLists.get(0).getFromTime();
        DeliveryToTime = timmingLists.get(0).getToTime();


        // Each range is shown as the from-time, "-", and the to-time; the Done button splits on
        // "-" to get the two times back.
        ArrayList<String> timeslots = new ArrayList<>();
        for (int index = 0; index < timmingLists.size(); index++) {
            timeslots.add(timmingLists.get(index).getFromTime() + "-" + timmingLists.get(index).getToTime());
        }

        wv1.setItems(timeslots);
        wv1.setSeletion(0);

        // Changing the date reloads the time wheel with that date's ranges and resets it to the
        // first one. For example, picking the second date reports index 2, which reads
        // serverDates.get(1).
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

                // The wheel index is shifted by its offset of 1
                ArrayList<TimmingList> timmingLists = mapSlots.get(serverDates.get(selectedIndex - 1));

                ArrayList<String> timeslots = new ArrayList<>();
                for (int index = 0; index < timmingLists.size(); index++) {
                    timeslots.add(timmingLists.get(index).getFromTime() + "-" + timmingLists.get(index).getToTime());
                }

                wv1.setItems(timeslots);
                wv1.setSeletion(0);
            }
        });

        wv1.setOffset(1);

        wv1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                timeIndex = selectedIndex - 1;


            }
        });

        // Done reads the selected items, not the listener indices. For example, "10:00-12:00"
        // gives a from-time of "10:00" and a to-time of "12:00", and the summary text is updated
        // to match.
        alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                DeliveryDate = wv.getSeletedItem();

                String[] times = wv1.getSeletedItem().split("-");
                DeliveryFromTime = times[0];
                DeliveryToTime = times[1];

                viewHolder.acoTVDeliveryslot.setText(DeliveryDate + ", " + wv1.getSeletedItem());


            }
        });

        alertDialog.setView(view);
        // Cancel keeps the previous slot choice and summary.
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // The dialog is only created here; the slot edit click shows it.
        dialog = alertDialog.create();
    }

    /**
     * To open Country Dialog to select country iSD code.
     */
    @Override
    public void openCountryDialog() {
        // The dialog reports the chosen country back through onOptionSelected, because this
        // activity is passed as its listener.
        CountryDialogFragment countryDialog = new CountryDialogFragment(this, this);
        countryDialog.show(getSupportFragmentManager(), CountryDialogFragment.class.getSimpleName());
    }

    /**
     * To display errors.
     *
     * @param message : message to display.
     */
    @Override
    public void showError(String message) {
        Utility.showSnackBar(viewHolder.coordinatorLayout, message, 0);
    }

    /**
     * To display the charges, payment information and set the details at views.
     *
     * @param detail : details of delivery, payment & store
     */
    @Override
    public void displayDetails(GetOrderTypeDeliveryChargeAndPaymentDetailsResponse detail) {
        // Stores the details, then toggles the delivery and pickup controls. When pickup is
        // offered, the branch in the details becomes the active pickup branch at once. When only
        // delivery is offered and an address is already known, the delivery card is clicked to
        // start a delivery check.
        this.mDetail = detail;
        isTaxInclusive = detail.isTaxInclusive();


        if (detail.getContactNumber() != null) {



            MoneApp
            .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                    .putString("branchContact", detail.getContactNumber()).apply();
            // Rebuilds the menu so that the call item's visibility uses the new details.
            invalidateOptionsMenu();
        }

        if (TextUtils.isEmpty(confirmOrderPresenter.getStoredBranchName())) {
            viewHolder.acoTVChangeBranch.setVisibility(View.GONE);
            viewHolder.acoICChangeBranch.setVisibility(View.VISIBLE);

        } else {
            viewHolder.acoTVChangeBranch.setVisibility(View.VISIBLE);
            viewHolder.acoICChangeBranch.setVisibility(View.GONE);
            viewHolder.acoTVChangeBranch.setText(confirmOrderPresenter.getStoredBranchName());

        }
        if (!detail.isPickUpAvailable()) {
            viewHolder.rbPickup.setVisibility(View.GONE);
        } else {
            viewHolder.rbPickup.setVisibility(View.VISIBLE);
        }

        if (!detail.isDeliveryAvailable()) {
            viewHolder.rbDelivery.setVisibility(View.GONE);
            viewHolder.card_view1.setVisibility(View.GONE);
        } else {
            viewHolder.rbDelivery.setVisibility(View.VISIBLE);
        }
        // The branch change row is hidden whenever pickup is offered.
        if (detail.isPickUpAvailable()) {
            viewHolder.rlChangeBranch.setVisibility(View.GONE);
        }


        if (detail.isPickUpAvailable()) {
            viewHolder.mFLPickup.setVisibility(View.VISIBLE);

            // The pickup branch becomes the active branch in preferences and in MoneApp, and
            // setPickupView also sets the order type to Pickup.
            miPickupBranchId = mDetail.getBranchInfo().getBranchId();
            contactNumber = mDetail.getBranchInfo().getContactNumber();

            MoneApp
            .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                    .putInt("branch_Id", miPickupBranchId).apply();
            MoneApp.setStaticBranchId(miPickupBranchId);
            setPickupView(mDetail.getBranchInfo());

        } else {
            viewHolder.mFLPickup.setVisibility(View.GONE);
        }

        if (detail.isDeliveryAvailable()) {
            viewHolder.mFLDelivery.setVisibility(View.VISIBLE);

            if (msDeliveryAddress != null && !TextUtils.isEmpty(msDeliveryAddress)) {
                viewHolder.mTVDeliveryAddress.setText(msDeliveryAddress);
            } else {
                viewHolder.mTVDeliveryAddress.setVisibility(View.GONE);
            }

            if (!detail.isPickUpAvailable()) {
                viewHolder.mFLDeliveryTransparent.setVisibility(View.GONE);
                if (viewHolder.mFLPickup.getVisibility() == View.VISIBLE) {
                    viewHolder.mFLPickupTransparent.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(msDeliveryAddress)) {

                    viewHolder.mIBEditDelivery.setVisibility(View.VISIBLE);
                    viewHolder.mIBEditDelivery.setText("Add");
                } else {
                    viewHolder.mIBEditDelivery.setVisibility(View.VISIBLE);
                    viewHolder.mIBEditDelivery.setText("Change");
                    // performClick runs onClick for acoFLDelivery, which checks the minimum order
                    // value and then asks the presenter for a delivery check.
                    viewHolder.mFLDelivery.performClick();
                }
            }
            if (TextUtils.isEmpty(msDeliveryAddress)) {
                viewHolder.mIBEditDelivery.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.mFLDelivery.setVisibility(View.GONE);
        }

        // When only one order type is offered, its title is shown and the radio group is hidden;
        // otherwise the combined title is used.
        if (detail.isDeliveryAvailable() && !detail.isPickUpAvailable()) {
            viewHolder.toolBar.setTitle(R.string.delivery_label);
            viewHolder.rgOrderType.setVisibility(View.GONE);
        } else if (!detail.isDeliveryAvailable() && detail.isPickUpAvailable()) {
            viewHolder.toolBar.setTitle(R.string.pickup_label);
            viewHolder.rgOrderType.setVisibility(View.GONE);
        } else {
            viewHolder.toolBar.setTitle(R.string.label_del_pickup);
        }
    }

    /**
     * To get the charges and payment information.
     */
    @Override
    public void getDetails() {
        // The store id must be set on the presenter before it fetches the details.
        confirmOrderPresenter.setStoreId(miStoreId);
        confirmOrderPresenter.getDetails();
    }

    /**
     * Called when ConfirmOrderActivity resumes; registers the presenter's bus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unRegisterBus in onPause.
        confirmOrderPresenter.registerBus();
    }

    /**
     * Called when ConfirmOrderActivity is paused; unregisters the presenter's bus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        confirmOrderPresenter.unRegisterBus();
    }

    /**
     * Performs on View Click Events
     *
     * @param v : clicked view
     */
    @Override
    public void onClick(View v) {
        // Handles every tap registered in initView and setListeners.
        switch (v.getId()) {

            // Request 3 returns a branch as JSON, which onActivityResult turns into the pickup
            // branch.
            case R.id.rlChangeBranch:
                isFromChangedBranch = true;
                Intent intentBranch = new Intent(ConfirmOrderActivity.this,
                        BranchListActivity.class);
                intentBranch.putExtra("productId", 0);
                intentBranch.putExtra("Is_From_Attribute", false);
                intentBranch.putExtra("StoreId", miStoreId);
                intentBranch.putExtra("add_more", 1);
                intentBranch.putExtra("OpenProductInfo", true);
                intentBranch.putExtra("isQRCodeScanned", true);
                intentBranch.putExtra("is_from_confirm_order", true);
                startActivityForResult(intentBranch, 3);
                break;
            case R.id.acoFLDelivery:
                {
                    // Does nothing once a delivery check has answered; before that, delivery also
                    // needs the cart to reach the minimum order value.
                    if (!isChargesApplied) {

                        if (checkIfDeliveryValid()) {
                            msOrderType = "Delivery";


                            // With no saved addresses, or none chosen, this opens the address list
                            // (request 1). Otherwise it restores the saved delivery address and
                            // checks it again.
                            if (deliveryCount == 0 || TextUtils.isEmpty(msDeliveryAddress)) {

                                Intent intent = new Intent(ConfirmOrderActivity.this, DeliveryAddressActivity.class);
                                intent.putExtra("deliveryListScreenOpenedFromSettingMenu", 1);
                                startActivityForResult(intent, 1);
                            } else {

                                setAddress(msDelAddress1, msDelAddress2, msDelLandmark, msDelCity,
                                        msDelState, msDelPostalCode, msDelCountry, msDelContactNo);
                                viewHolder.mFLDeliveryTransparent.setVisibility(View.GONE);
                                if (viewHolder.mFLPickup.getVisibility() == View.VISIBLE)
                                    viewHolder.mFLPickupTransparent.setVisibility(View.VISIBLE);


                                // A postal code that is not numeric is sent as 0; for example,
                                // "AB12" gives 0 and "400001" gives 400001.
                                int postCode = 0;
                                try {
                                    postCode = Integer.parseInt(msDelPostalCode);
                                } catch (Exception e) {

                                }

                                confirmOrderPresenter.checkValidityForDelivery(postCode, msDelCountry, lastUsedDeliveryAddressServerId);

                            }
                        } else {
                            showDeliveryError();
                        }

                    }
                }
                break;
            case R.id.acoFLPickup:
                {
                    isFromChangedBranch = false;
                    // Empty pickup text means no branch is chosen yet, so the branch list opens.
                    // Otherwise Pickup is selected and delivery charges are switched off.
                    if (viewHolder.mTVPickupAddress.getText() == null ||
                            "".equalsIgnoreCase(viewHolder.mTVPickupAddress
                                    .getText().toString().trim())) {
                        Intent intent = new Intent(ConfirmOrderActivity.this,
                                BranchListActivity.class);
                        intent.putExtra("productId", 0);
                        intent.putExtra("Is_From_Attribute", false);
                        intent.putExtra("StoreId", miStoreId);
                        intent.putExtra("add_more", 1);
                        intent.putExtra("OpenProductInfo", true);
                        intent.putExtra("isQRCodeScanned", true);
                        intent.putExtra("is_from_confirm_order", true);
                        startActivityForResult(intent, 3);

                    } else {
                    Utility.hideSnackBar();
                    msOrderType = "Pickup";
                    viewHolder.mFLPickupTransparent.setVisibility(View.GONE);

                    if (viewHolder.mFLDelivery.getVisibility() == View.VISIBLE)
                        viewHolder.mFLDeliveryTransparent.setVisibility(View.VISIBLE);

                    viewHolder.mRLDeliveryCharges.setVisibility(View.INVISIBLE);
                    applyDeliveryCharges = false;
                    restorePickupBranch();
                    }
                }
                break;
            case R.id.acoIBEditDelivery:
                 {
                    if (checkIfDeliveryValid()) {
                        Intent intent = new Intent(ConfirmOrderActivity.this, DeliveryAddressActivity.class);
                        intent.putExtra("deliveryListScreenOpenedFromSettingMenu", 1);
                        startActivityForResult(intent, 1);
                    } else {
                        showDeliveryError();
                    }
                }
                break;
            // dialog is null until a delivery check has returned slot dates.
            case R.id.acoTVChangeDeliveryslotEdit:
                if (dialog != null) {
                    dialog.show();
                }

                break;

            case R.id.acoIBProceed:
                // Checks the terms box, then the order type, then the delivery address, then the
                // profile. Only after all of these pass does it store the remark, order type and
                // charge in user_info and open payment.
                if (viewHolder.mCBTermsAndCondition.isChecked()) {
                    if (!TextUtils.isEmpty(msOrderType)) {
                        if (msOrderType == "Delivery" && TextUtils.isEmpty(msDeliveryAddress)) {
                            Utility.showSnackBar(viewHolder.coordinatorLayout, getString(R.string.error_msg_select_delivery), 0);
                        } else {
                            // An incomplete profile opens the OTP update dialog. Its callbacks
                            // continue through gotoPayment instead of this branch.
                            if (showUserProfileIfNeeded("social_login")) {

                                confirmOrderPresenter.showUpdateProfileOTPDialog();

                            } else {


                            float DeliveryCharse;
                            // Pickup always stores a charge of 0. Delivery stores the charge that
                            // setDeliveryView put into mDetail.
                            if (msOrderType.equals("Pickup")) {
                                DeliveryCharse = 0;
                            } else {
                                DeliveryCharse = (float) mDetail.getDeliveryCharge();
                            }
                            // commit writes synchronously, so the values are saved before the
                            // payment screen starts.
                            MoneApp
                            .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                                    .putString("remark", viewHolder.mEDTCustomerNote.getText().toString().trim()).putString("pickupOrDelivery", msOrderType).putFloat("deliveryCharge", DeliveryCharse).commit();


                            // An empty cart leaves checkout for the marketplace instead of opening
                            // payment.
                            if (MoneApp.getCartCount() > 0) {
                                // A delivery branch with slots whose check brought no slot dates
                                // gets its slots on the slots screen, which goes on to payment.
                                Intent intent = new Intent(ConfirmOrderActivity.this, "Delivery".equals(msOrderType) && HasDeliverySlots && TextUtils.isEmpty(DeliveryDate) ? DeliverySlotsActivity.class : PaymentActivity.class);

                                intent.putExtra("address1", msAddress1);
                                intent.putExtra("address2", msAddress2);
                                intent.putExtra("landmark", msLandmark);
                                intent.putExtra("city", msCity);
                                intent.putExtra("state", msState);
                                intent.putExtra("postalCode", msPostalCode);
                                intent.putExtra("country", msCountry);
                                intent.putExtra("contactNo", msContactNo);
                                intent.putExtra("PromoCode", msPromoCode);
                                intent.putExtra("PromoCodeValue", appliedDiscount);

                                intent.putExtra("APPLIED_DELIVERY_CHARGES", applyDeliveryCharges);
                                intent.putExtra("DELIVERY_CHARGES", mDetail.getDeliveryCharge());

                                intent.putExtra("is_tax_inclusive", mDetail.isTaxInclusive());
                                intent.putExtra("delivery_date", DeliveryDate);
                                intent.putExtra("delivery_from_time", DeliveryFromTime);
                                intent.putExtra("delivery_to_time", DeliveryToTime);
                                intent.putExtra("pickupOrDelivery", msOrderType);

                                // The payment details and the slot list are sent as JSON strings.
                                intent.putExtra("PaymentDetailValue", ModelApp.getGsonWithoutExpose().toJson(mDetail.getObjPaymentDetails()));
                                intent.putExtra("Has_Delivery_Slots", mDetail.isHasDeliverySlots());
                                intent.putExtra("Delivery_Accept_Period", mDetail.getDeliveryAcceptPeriod());
                                intent.putExtra("DELIVERY_SLOTS", ModelApp.getGsonWithoutExpose().toJson(mDetail.getSlotList()));

                                startActivity(intent);

                            } else {
                                redirectUserToMarketPlace();
                            }
                        }
                }
                    } else {
                        // No order type is chosen yet; the message depends on whether pickup is
                        // offered.
                        if (!mDetail.isPickUpAvailable()) {
                            Utility.showSnackBar(viewHolder.coordinatorLayout, getString(R.string.error_msg_select_delivery), 0);
                        } else {
                            Utility.showSnackBar(viewHolder.coordinatorLayout, getString(R.string.error_msg_pickup_delivery), 0);

                        }

                    }
                } else {
                    Utility.showSnackBar(viewHolder.coordinatorLayout, getString(R.string.msg_term_condtn), 0);

                }
                break;

            // Opens the same branch list as the branch change row, with the same request code 3.
            case R.id.acoIBShowRoute:
            {
                Intent branchSelectionIntent = new Intent(ConfirmOrderActivity.this,
                        BranchListActivity.class);
                branchSelectionIntent.putExtra("productId", 0);
                branchSelectionIntent.putExtra("Is_From_Attribute", false);
                branchSelectionIntent.putExtra("StoreId", miStoreId);
                branchSelectionIntent.putExtra("add_more", 1);
                branchSelectionIntent.putExtra("OpenProductInfo", true);
                branchSelectionIntent.putExtra("isQRCodeScanned", true);
                branchSelectionIntent.putExtra("is_from_confirm_order", true);
                startActivityForResult(branchSelectionIntent, 3);
                break;
            }
            case R.id.txtViewTermsAndConditions:
                // Builds the terms page address from the dashboard base and the store id.
                Intent intent = new Intent(getViewActivity(), WebviewActivity.class);
                intent.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayTermsAndConditions?STOREID=" + AppConfig.STORE_ID);
                intent.putExtra("URL_TITLE", "Terms and Conditions");
                startActivity(intent);
                break;
        }
    }

    /**
     * Parses the branch JSON returned by the branch list. Null or empty input gives null.
     */
    public static GetStoreBranchesResponse.StoreBranches getBranchObj(String jsonData) {
        GetStoreBranchesResponse.StoreBranches branch = null;
        if (!TextUtils.isEmpty(jsonData)) {
            branch = ModelApp.getGsonWithoutExpose().fromJson(jsonData,
                    GetStoreBranchesResponse.StoreBranches.class);
        }
        return branch;
    }

    /**
     * Runs the same checks and sends the same extras as Proceed, except the profile check. It is
     * used after the profile dialog closes. With no order type, it always shows the combined
     * pickup or delivery prompt.
     */
    /**
     * Makes the pickup branch active again, with its contact number, and copies the saved pickup
     * address back into the current fields.
     */
    private void restorePickupBranch() {
        MoneApp
        .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                .putInt("branch_Id", miPickupBranchId).apply();
        MoneApp.setStaticBranchId(miPickupBranchId);
        contactNumber = msPickContactNo;
        setAddress(msPickAddress1, msPickAddress2, msPickLandmark,
                msPickCity, msPickState, msPickPostalCode, msPickCountry, msPickContactNo);
    }

    private void gotoPayment() {
        if (viewHolder.mCBTermsAndCondition.isChecked()) {
            if (!TextUtils.isEmpty(msOrderType)) {
                if (msOrderType == "Delivery" && TextUtils.isEmpty(msDeliveryAddress)) {
                    Utility.showSnackBar(viewHolder.coordinatorLayout, getString(R.string.error_msg_select_delivery), 0);
                } else {

                    float DeliveryCharse;
                    if (msOrderType.equals("Pickup")) {
                        DeliveryCharse = 0;
                    } else {
                        DeliveryCharse = (float) mDetail.getDeliveryCharge();
                    }
                    MoneApp
                    .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                            .putString("remark", viewHolder.mEDTCustomerNote.getText().toString().trim()).putString("pickupOrDelivery", msOrderType).putFloat("deliveryCharge", DeliveryCharse).commit();

                    if (MoneApp.getCartCount() > 0) {
                        Intent intent = new Intent(ConfirmOrderActivity.this, "Delivery".equals(msOrderType) && HasDeliverySlots && TextUtils.isEmpty(DeliveryDate) ? DeliverySlotsActivity.class : PaymentActivity.class);
                        intent.putExtra("address1", msAddress1);
                        intent.putExtra("address2", msAddress2);
                        intent.putExtra("landmark", msLandmark);
                        intent.putExtra("city", msCity);
                        intent.putExtra("state", msState);
                        intent.putExtra("postalCode", msPostalCode);
                        intent.putExtra("country", msCountry);
                        intent.putExtra("contactNo", msContactNo);
                        intent.putExtra("PromoCode", msPromoCode);
                        intent.putExtra("PromoCodeValue", appliedDiscount);
                        intent.putExtra("APPLIED_DELIVERY_CHARGES", applyDeliveryCharges);
                        intent.putExtra("DELIVERY_CHARGES", mDetail.getDeliveryCharge());
                        intent.putExtra("is_tax_inclusive", mDetail.isTaxInclusive());
                        intent.putExtra("Has_Delivery_Slots", mDetail.isHasDeliverySlots());
                        intent.putExtra("Delivery_Accept_Period", mDetail.getDeliveryAcceptPeriod());
                        intent.putExtra("PromoCodeValue", appliedDiscount);
                        intent.putExtra("PaymentDetailValue", ModelApp.getGsonWithoutExpose().toJson(mDetail.getObjPaymentDetails()));
                        intent.putExtra("delivery_date", DeliveryDate);
                        intent.putExtra("delivery_from_time", DeliveryFromTime);
                        intent.putExtra("delivery_to_time", DeliveryToTime);
                        intent.putExtra("pickupOrDelivery", msOrderType);
                        intent.putExtra("DELIVERY_SLOTS", ModelApp.getGsonWithoutExpose().toJson(mDetail.getSlotList()));


                        startActivity(intent);
                    } else {
                        redirectUserToMarketPlace();
                    }
                }
            } else {
                Utility.showSnackBar(viewHolder.coordinatorLayout, getString(R.string.error_msg_pickup_delivery), 0);
            }
        } else {
            Utility.showSnackBar(viewHolder.coordinatorLayout, getString(R.string.msg_term_condtn), 0);
        }

    }

    /**
     * Shows the minimum delivery order value, formatted by Utility and prefixed with the currency
     * text.
     */
    private void showDeliveryError() {
        String error = "Minimum order value:\n" + CurrencyConverter.convert(currencyCode) + " " + Utility.stringToStringDecimalFormat(String.valueOf(mDetail.getMinimumDeliveryOrderValue()));
        Utility.showSnackBar(viewHolder.coordinatorLayout, error, -2);
    }

    /**
     * Delivery is allowed when the cart total is at least the minimum. For example, with a minimum
     * of 20 a cart of 19.99 is refused and 20.00 is accepted.
     */
    private boolean checkIfDeliveryValid() {
        boolean valid = true;
        if (MoneApp.getMyCart().getWholeCartTotal() < mDetail.getMinimumDeliveryOrderValue()) {
            valid = false;
        }
        return valid;
    }

    /**
     * To calculate the total payable amount and display it at all level.
     */
    private void displayPayable() {
    	// Payable is the cart total minus appliedDiscount when discountApplied is set; for
    	// example, 100.00 with a discount of 15.00 shows 85.00. Delivery charges are not added
    	// here.
    	double wholeCartTotal = MoneApp.getMyCart().getWholeCartTotal();

        double payable = wholeCartTotal;
        if (discountApplied) {
            payable -= appliedDiscount;
        }
        viewHolder.mTVPayableAmount.setText(CurrencyConverter.convert(currencyCode) + " " + String.format("%.2f", payable));

    }

    /**
     * Called when the ConfirmOrderActivity is stopping.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called before the ConfirmOrderActivity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Holds the UI references of the screen.
     */
    class ConfirmOrderViewHolder {
        /**
         * Fields bound by ButterKnife from the root layout. The constructor also wires the
         * order-type radio group.
         */
        @BindView(R.id.acoRLDeliveryCharges)
        RelativeLayout mRLDeliveryCharges;
        @BindView(R.id.CarddelSlot)
        CardView CarddelSlot;
        @BindView(R.id.card_view1)
        CardView card_view1;
        @BindView(R.id.acoRLDiscountDetails)
        RelativeLayout mRLDiscountDetails;
        @BindView(R.id.toolbar)
        Toolbar toolBar;
        @BindView(R.id.acoTVTotalAmount)
        CustomTextView mTVTotalAmount;
        @BindView(R.id.acoTVPayableAmount)
        CustomTextView mTVPayableAmount;
        @BindView(R.id.acoTVDeliveryAmount)
        CustomTextView mTVDeliveryAmount;
        @BindView(R.id.acoTVDiscountAmount)
        CustomTextView mTVDiscountAmount;
        @BindView(R.id.acoEDTPromoCode)
        EditText mEDTPromoCode;
        @BindView(R.id.acoTVApplyPromo)
        CustomTextView mTVPromoApply;
        @BindView(R.id.acoIVPromoInfo)
        ImageView mIVPromoInfo;
        @BindView(R.id.acoEDTCustomerNote)
        EditText mEDTCustomerNote;
        @BindView(R.id.acoIBProceed)
        ImageButton mIBProceed;
        @BindView(R.id.acoFLDelivery)
        FrameLayout mFLDelivery;
        @BindView(R.id.acoFLDeliveryTransparent)
        View mFLDeliveryTransparent;
        @BindView(R.id.acoFLPickup)
        FrameLayout mFLPickup;
        @BindView(R.id.acoFLPickupTransparent)
        View mFLPickupTransparent;
        @BindView(R.id.acoIBEditDelivery)
        TextView mIBEditDelivery;
        @BindView(R.id.acoIBShowRoute)
        TextView mIBShowRoute;
        @BindView(R.id.acoTVOR)
        CustomTextView mTVOR;
        @BindView(R.id.acoTVDeliveryAddress)
        CustomTextView mTVDeliveryAddress;
        @BindView(R.id.acoTVPickupAddress)
        CustomTextView mTVPickupAddress;
        @BindView(R.id.acoRLPromoApply)
        RelativeLayout mRLPromoApply;
        @BindView(R.id.acoRLPromoApplied)
        RelativeLayout mRLPromoApplied;
        @BindView(R.id.acoIVCancelPromo)
        ImageView mIVPromoCancel;
        @BindView(R.id.acoMainLayout)
        RelativeLayout mainLayout;
        @BindView(R.id.txtViewTermsAndConditions)
        TextView mTVTermsAndConditions;
        @BindView(R.id.acoCBTermsAndCondition)
        CheckBox mCBTermsAndCondition;
        @BindView(R.id.acoTVChangeBranch)
        TextView acoTVChangeBranch;
        @BindView(R.id.acoICChangeBranch)
        ImageView acoICChangeBranch;
        @BindView(R.id.rlChangeBranch)
        RelativeLayout rlChangeBranch;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayout;
        @BindView(R.id.confirmOrderProgress)
        ProgressBar confirmOrderProgress;
        @BindView(R.id.nestedScrollHolder)
        NestedScrollView nestedScrollHolder;
        @BindView(R.id.aocRLProceed)
        RelativeLayout aocRLProceed;
        @BindView(R.id.rgOrderType)
        RadioGroup rgOrderType;
        @BindView(R.id.rbDelivery)
        RadioButton rbDelivery;
        @BindView(R.id.rbPickup)
        RadioButton rbPickup;

        @BindView(R.id.acoTVDeliveryslot)
        CustomTextView acoTVDeliveryslot;

        @BindView(R.id.acoTVChangeDeliveryslotEdit)
        TextView acoTVChangeDeliveryslotEdit;
        @BindView(R.id.lblHeaderAddress)
        TextView lblHeaderAddress;

        public ConfirmOrderViewHolder(View view) {
            ButterKnife.bind(this, view);
            toolBar.setTitle("");
            // Radio changes repeat the card logic. Delivery checks the minimum, makes the delivery
            // branch active and reuses the last check result when there is one. Pickup opens the
            // branch list, or restores the saved pickup address.
            rgOrderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                    switch (i) {
                        case R.id.rbDelivery:
                            if (checkIfDeliveryValid()) {
                                msOrderType = "Delivery";
                                mFLPickup.setVisibility(View.GONE);
                                mFLDeliveryTransparent.setVisibility(View.GONE);
                                mFLDelivery.setVisibility(View.GONE);
                                mFLPickupTransparent.setVisibility(View.GONE);
                                card_view1.setVisibility(View.VISIBLE);


                                // miDelBranchId is 0 until a delivery check has answered.
                                MoneApp
                                .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                                        .putInt("branch_Id", miDelBranchId).apply();
                                MoneApp.setStaticBranchId(miDelBranchId);

                                if (deliveryCount == 0 || TextUtils.isEmpty(msDeliveryAddress)) {

                                    Intent intent = new Intent(ConfirmOrderActivity.this, DeliveryAddressActivity.class);
                                    intent.putExtra("deliveryListScreenOpenedFromSettingMenu", 1);
                                    startActivityForResult(intent, 1);
                                } else {

                                    setAddress(msDelAddress1, msDelAddress2, msDelLandmark, msDelCity,
                                            msDelState, msDelPostalCode, msDelCountry, msDelContactNo);
                                    viewHolder.mFLDeliveryTransparent.setVisibility(View.GONE);
                                    if (viewHolder.mFLPickup.getVisibility() == View.VISIBLE)
                                        viewHolder.mFLPickupTransparent.setVisibility(View.VISIBLE);

                                    int postCode = 0;
                                    try {
                                        postCode = Integer.parseInt(msDelPostalCode);
                                    } catch (Exception e) {

                                    }

                                    // A stored check result skips the presenter call. The result
                                    // still belongs to whichever address was checked last.
                                    if (aCheckValidityForDeliveryResponse != null) {
                                        setDeliveryView();
                                    } else {
                                        confirmOrderPresenter.checkValidityForDelivery(postCode, msDelCountry, lastUsedDeliveryAddressServerId);
                                    }


                                }
                            } else {
                                showDeliveryError();
                            }
                            break;
                        case R.id.rbPickup:
                            mFLDeliveryTransparent.setVisibility(View.GONE);
                            mFLDelivery.setVisibility(View.GONE);
                            mFLPickup.setVisibility(View.VISIBLE);
                            card_view1.setVisibility(View.GONE);
                            isFromChangedBranch = false;
                            if (viewHolder.mTVPickupAddress.getText() == null ||
                                    "".equalsIgnoreCase(viewHolder.mTVPickupAddress
                                            .getText().toString().trim())) {
                                Intent intent = new Intent(ConfirmOrderActivity.this,
                                        BranchListActivity.class);
                                intent.putExtra("productId", 0);
                                intent.putExtra("Is_From_Attribute", false);
                                intent.putExtra("StoreId", miStoreId);
                                intent.putExtra("add_more", 1);
                                intent.putExtra("OpenProductInfo", true);
                                intent.putExtra("isQRCodeScanned", true);
                                intent.putExtra("is_from_confirm_order", true);
                                startActivityForResult(intent, 3);

                            } else {
                                Utility.hideSnackBar();
                                msOrderType = "Pickup";
                                viewHolder.mFLPickupTransparent.setVisibility(View.GONE);

                                if (viewHolder.mFLDelivery.getVisibility() == View.VISIBLE)
                                    viewHolder.mFLDeliveryTransparent.setVisibility(View.VISIBLE);

                                viewHolder.mRLDeliveryCharges.setVisibility(View.INVISIBLE);
                                applyDeliveryCharges = false;

                                restorePickupBranch();
                            }
                            break;
                    }
                }
            });



        }
    }

    /**
     * Get the branch details of PickUp store & set the details in views.
     *
     * @param branchInfo : Branch Info
     */
    public void setPickupView(GetStoreBranchesResponse.StoreBranches branchInfo) {

        // Makes branchInfo the pickup branch. It saves the branch through the presenter, fills
        // both the current fields and the pickup copy, selects Pickup, switches delivery charges
        // off and marks the branch active.
        confirmOrderPresenter.saveStoreToSharedPreference(branchInfo);
        pickupLat = branchInfo.getLatitude();
        pickupLong = branchInfo.getLongitude();
        // The route or branch button is shown only for stores with several branches.
        if (mDetail.isHasMultipleBranch()) {
            viewHolder.mIBShowRoute.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIBShowRoute.setVisibility(View.INVISIBLE);
        }





        // The pickup copy keeps both address lines joined. The setAddress call below then gives
        // the current fields the two lines separately and an empty landmark.
        msAddress1 = branchInfo.getAddress1() + branchInfo.getAddress2();
        msAddress2 = "";
        msCity = branchInfo.getCity();
        msState = branchInfo.getState();
        msCountry = branchInfo.getCountry();
        msPostalCode = branchInfo.getPostalCode();
        msContactNo = branchInfo.getContactNumber();
        msPickAddress1 = branchInfo.getAddress1() + branchInfo.getAddress2();
        msPickAddress2 = "";
        msPickCity = branchInfo.getCity();
        msPickState = branchInfo.getState();
        msPickCountry = branchInfo.getCountry();
        msPickPostalCode = branchInfo.getPostalCode();
        msPickContactNo = branchInfo.getContactNumber();

        miPickupBranchId = branchInfo.getBranchId();
        Utility.hideSnackBar();
        msOrderType = "Pickup";
        viewHolder.mFLPickupTransparent.setVisibility(View.GONE);

        if (viewHolder.mFLDelivery.getVisibility() == View.VISIBLE)
            viewHolder.mFLDeliveryTransparent.setVisibility(View.VISIBLE);


        setAddress(branchInfo.getAddress1(), branchInfo.getAddress2(), "", branchInfo.getCity(),
                branchInfo.getState(), branchInfo.getPostalCode(), branchInfo.getCountry(), branchInfo.getContactNumber());
        // The pickup text is built from the fields that setAddress has just set.
        String address = Utility.generateAddress(msAddress1, msAddress2, msLandmark, msCity, msState, msCountry, msPostalCode, msContactNo);
        viewHolder.mTVPickupAddress.setText(address);
        viewHolder.mRLDeliveryCharges.setVisibility(View.INVISIBLE);
        viewHolder.card_view1.setVisibility(View.GONE);
        applyDeliveryCharges = false;
        if (TextUtils.isEmpty(branchInfo.getBranchAreaName())) {
            viewHolder.acoTVChangeBranch.setVisibility(View.GONE);
            viewHolder.acoICChangeBranch.setVisibility(View.VISIBLE);

        } else {
            viewHolder.acoTVChangeBranch.setVisibility(View.VISIBLE);
            viewHolder.acoICChangeBranch.setVisibility(View.GONE);

            viewHolder.acoTVChangeBranch.setText(branchInfo.getBranchAreaName());

        }


        MoneApp
        .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                .putInt("branch_Id", branchInfo.getBranchId()).apply();
        MoneApp.setStaticBranchId(branchInfo.getBranchId());
    }



    /**
     * Handles the results of the login, delivery address and branch selection screens.
     *
     * @param requestCode : request code
     * @param resultCode  : result code
     * @param data        : data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 3 is a chosen branch, 153 is login, and 1 is the delivery address list; for 2,
        // the UI is rebuilt on success.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The chosen branch comes back as JSON in CATALOG_BRANCH_ID.
                        GetStoreBranchesResponse.StoreBranches obj = getBranchObj(data.getStringExtra("CATALOG_BRANCH_ID"));

                        MoneApp
                        .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                                .putString("branchContact", obj.getContactNumber()).apply();
                        miPickupBranchId = obj.getBranchId();
                        contactNumber = obj.getContactNumber();
                        setPickupView(obj);
                        // If Pickup was not already checked, checking it fires the group listener.
                        // The listener finds the pickup text set and takes its Pickup path.
                        viewHolder.rbPickup.setChecked(true);
                        invalidateOptionsMenu();
                    }
                }
                break;
            case 153:
                {
                    if (resultCode == RESULT_OK) {
                        // A fresh presenter replaces the one made in onCreate before the UI is
                        // built.
                        confirmOrderPresenter = new ConfirmOrderPresenter(this);
                        setupDeliveryUI();
                    } else {
                        finish();
                    }


                    break;
                }
            case 1:
                if (resultCode == RESULT_OK) {
                    // Stores the chosen address as lastDelAdd, copies it into both the current and
                    // the delivery fields, and sends it to a delivery check. The address count is
                    // read again from the database after the list screen closes.
                    DeliveryAddressInfo obj = (DeliveryAddressInfo) data.getSerializableExtra("deliveryAddress");


                    MoneApp
                            .getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                            .putString("lastDelAdd", obj.getServerAddressId()).apply();
                    lastUsedDeliveryAddressServerId = obj.getServerAddressId();
                    // A zip that is not numeric is sent to the check as 0.
                    int postalCode = 0;
                    try {
                        postalCode = Integer.parseInt(obj.getZip());
                    } catch (Exception e) {

                    }

                    setAddress(obj.getAddress(), "", "",
                            obj.getCity(), obj.getState(), obj.getZip(),
                            obj.getCountry(), obj.getContactNo());
                    msDelAddress1 = obj.getAddress();
                    msDelAddress2 = "";
                    msLandmark = obj.getLandmark();
                    msDelLandmark = obj.getLandmark();
                    msDelCity = obj.getCity();
                    msDelState = obj.getState();
                    msDelCountry = obj.getCountry();
                    msDelPostalCode = obj.getZip();
                    msDelContactNo = obj.getContactNo();

                    msDeliveryAddress = Utility.generateAddress(msAddress1, msAddress2, msLandmark, msCity, msState, msCountry, msPostalCode, msContactNo);


                    DatabaseManager<DatabaseHelper> manager = new DatabaseManager<>();
                    DatabaseHelper databaseHelper = manager.getHelper(ConfirmOrderActivity.this);
                    deliveryCount = new DeliveryAddressInfoDAO(databaseHelper).getCount();

                    confirmOrderPresenter.checkValidityForDelivery(postalCode, obj.getCountry(), lastUsedDeliveryAddressServerId);

                    break;
                } else {

                    // When the list is cancelled and no delivery address is on record, the order
                    // falls back to Pickup.
                    if (TextUtils.isEmpty(lastUsedDeliveryAddressServerId)) {

                        viewHolder.rbPickup.setChecked(true);
                    }
                    break;
                }
            case 2:
                if (resultCode == RESULT_OK) {
                    setupDeliveryUI();
                }
                break;

        }
    }

    /**
     * To get the handlers of this class.
     *
     * @return : handlers of this class
     */
    @Override
    public Activity getViewActivity() {
        // Gives the presenter and helpers this activity for dialogs and intents.
        return this;
    }

    /**
     * These view callbacks do nothing on this screen.
     */
    @Override
    public void unableToConnectPlayService() {
    }

    @Override
    public void playServiceNotAvailable(int playServiceErrorCode) {
    }
    @Override
    public void setViewFor(int codeFlag, int flashSaleActive, String enablyVal, String msgContent) {
    }
    @Override
    public void showInternetConnectionError() {
    }

    @Override
    public void onOTPSuccessfullySent(UpdateProfileOTPResponse response) {
    }
}
