/*
 * Shows the checkout delivery address and cart total, gets the branch's delivery slots through the
 * presenter, and lets the user pick a date and a time slot on two wheel pickers inside a dialog
 * before going on to payment. onCreate reads stored user info and intent extras, registers the
 * presenter's bus and asks for slots. onDeliverySlotsRecieved fills serverDates and mapSlots and
 * then builds the dialog, which must exist before the edit control can open it. The chosen
 * DeliveryDate, DeliveryFromTime and DeliveryToTime are shared fields. gotoPayment sends them to
 * PaymentActivity together with the address and promo extras.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.DeliverySlotDetails;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PaymentGrid;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.StockInfo;
import com.elrotra.model.entities.TimmingList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.DeliverySlotsPresenter;
import com.elrotra.mone.mvp.views.DeliverySlotsView;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Serves as the presenter's view. The presenter calls back into the DeliverySlotsView methods
 * below; the slot, progress and error callbacks do the real work on this screen.
 */
public class DeliverySlotsActivity extends BaseScreen implements View.OnClickListener, DeliverySlotsView {

    private static final String TAG = DeliverySlotsActivity.class.getSimpleName();
    private Cart myCart;
    private SharedPreferences mSharedPrefUserInfo;
    private double appliedDiscount;
    private DeliverySlotsPresenter mPresenter;
    private String msAddress1;
    private String msAddress2;
    private String msCity;
    private String msState;
    private String msPostalCode;
    private String msCountry;
    /**
     * Read as a float from preferences, then passed through Utility.removeDecimalPoint in onCreate
     * before any other use.
     */
    private double mdDeliverySurcharge;
    private double mdPromoCodeDiscount;
    private String msDeliveryAddress;
    private MenuItem menuCall;
    private int miBranchId;
    private String msOrderReferenceNumber;
    private String msStoreName;
    private ViewHolder viewHolder;
    private PaymentGridAdpter mPaymentGridAdpter;
    private boolean isTaxInclusive;
    private double mdTotalPrice;
    double deliveryCharges;
    private int paymentCharges;
    private String msContactNo;
    private int miPaymentOptionType;
    private int deliveryCount;
    private int miStoreId;
    private String msCurrency;

    private String msPromoCode;
    private boolean backPressed = false;
    private boolean discountApplied = false;
    private boolean applyDeliveryCharges = false;
    private String msOrderType = null;
    private ArrayList<PaymentGrid> mListPaymentGrid = new ArrayList<PaymentGrid>();
    ArrayList<DeliverySlotDetails> mListDeliverySlotDetails;

    AlertDialog dialog;
    private String currencyCode;
    WheelView wv, wv1;
    /**
     * The current slot choice. These start as empty strings and stay empty unless
     * setupDeliveryslotDialog runs. Building the dialog presets them to the first date and slot,
     * and Done overwrites them. gotoPayment forwards whatever they hold.
     */
    String DeliveryDate = "", DeliveryFromTime = "", DeliveryToTime = "";

    /**
     * Parses the server's hours:minutes:seconds strings. _12HourSDF renders the parsed times with
     * an AM/PM marker.
     */
    SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    /**
     * Formats a day label as weekday abbreviation, two-digit day of month and month abbreviation,
     * with English names whatever the device locale.
     */
    SimpleDateFormat sdfDeliverySlots = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
    ArrayList<String> timeslots = new ArrayList<String>();
    HashMap<String, String> malDates = new HashMap<String, String>();
    /**
     * Maps each slot date string from the server to its timing list. A HashMap keeps no order, so
     * serverDates holds the server's order for the date wheel, and both are filled in the same
     * loop.
     */
    HashMap<String, ArrayList<TimmingList>> mapSlots = new HashMap<String, ArrayList<TimmingList>>();
    ArrayList<String> serverDates = new ArrayList<String>();
    ArrayList<TimmingList> serverTimeslots = new ArrayList<TimmingList>();
    boolean isTodaySlotAvailable = false;
    /**
     * The zero-based index of the chosen time slot: the wheel's selectedIndex minus its one-item
     * offset.
     */
    private int timeIndex;
    private boolean visible;


    private int DeliveryAcceptPeriod;
    private boolean HasDeliverySlots;


    /**
     * Builds one day label per day starting today, for deliveryAcceptPeroid days. For example, 3
     * gives labels for today, tomorrow and the day after; zero or a negative count gives an empty
     * list.
     */
    public ArrayList<String> setupDateSelector(int deliveryAcceptPeroid) {

        ArrayList<String> theSetOfDates = new ArrayList<String>();

        for (int x = 0; x < deliveryAcceptPeroid; x++) {
            // A fresh Calendar is set to now on each pass, so adding x days always counts from
            // today and does not pile up across iterations.
            Calendar theCal = Calendar.getInstance();
            theCal.setTime(new Date());
            theCal.add(Calendar.DAY_OF_MONTH, x);
            String day = sdfDeliverySlots.format(theCal.getTime()).replaceAll("\\.", "");
            System.out.println(day);
            theSetOfDates.add(day);
        }

        return theSetOfDates;
    }

    /**
     * Clears and refills the shared timeslots field, so every call returns the same list instance
     * and earlier results change with it. A pair "14:00:00"/"16:00:00" becomes "02:00 PM-04:00
     * PM".
     */
    public ArrayList<String> setupTimeSelectorForCurrentDate(ArrayList<DeliverySlotDetails> timeSlots, int pos) {
        timeslots.clear();
        for (int x = 0; x < timeSlots.size(); x++) {

            Date startTime;
            try {
                startTime = _24HourSDF.parse(timeSlots.get(x).getFromTime());
                Date endTime = _24HourSDF.parse(timeSlots.get(x).getToTime());

                // Position 0 is the first date, today, so only slots whose start is still ahead of
                // the clock are kept. Every other position lists all of its slots.
                if (pos == 0) {
                    if (isSlotAllowed(startTime, 1))
                        timeslots.add(_12HourSDF.format(startTime).replaceAll("\\.", "") + "-" + _12HourSDF.format(endTime).replaceAll("\\.", ""));
                } else {
                    timeslots.add(_12HourSDF.format(startTime).replaceAll("\\.", "") + "-" + _12HourSDF.format(endTime).replaceAll("\\.", ""));
                }
            } catch (ParseException e) {
                // A slot whose times fail to parse is left out and the loop goes on with the next
                // one.
                e.printStackTrace();
            }
        }

        return timeslots;
    }

    /**
     * Converts one server time string to the 12-hour label, for example "09:30:00" to "09:30 AM".
     * Returns null when parsing fails.
     */
    public String convertTimeFormat(String time24) {
        Date time = null;
        String result = null;
        try {
            time = _24HourSDF.parse(time24);
            result = _12HourSDF.format(time).replaceAll("\\.", "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    // Returns true if the slot's time of day is later than the current time of day.
    public boolean isSlotAllowed(Date dvDeliverySlotTime, int dayToCheck) {
        Date nearbyDeliveryTime = new Date();
        // Takes each instant's offset from local midnight in milliseconds, which always fits in
        // an int. For example, now at 10:00 and a slot at 11:00 give timeLeft 3,600,000, so the
        // result is true. An equal offset gives 0 and so false.
        int msFromStartOfDayForNow = msFromLocalMidnight(nearbyDeliveryTime);
        int msFromStartOfDayForDeliverySlot = msFromLocalMidnight(dvDeliverySlotTime);
        int timeLeft = msFromStartOfDayForDeliverySlot - msFromStartOfDayForNow;
        System.out.println("++++++++++++" + String.valueOf(timeLeft) + "+++++++++++");
        return timeLeft > 0 ? true : false;

    }

    private int msFromLocalMidnight(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return ((cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)) * 60
                + cal.get(Calendar.SECOND)) * 1000 + cal.get(Calendar.MILLISECOND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before ViewHolder is built, because ButterKnife looks the bound
        // views up in the activity's content.
        setContentView(R.layout.activity_delivery_slots);
        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.del_info_label);
        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        myCart = MoneApp.getMyCart();

        mPresenter = new DeliverySlotsPresenter(this);
        // The bus is registered before the slot request below, and onDestroy pairs it with
        // unRegisterBus.
        mPresenter.registerBus();
        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
        msCurrency = mSharedPrefUserInfo.getString("currency", null);
        mdDeliverySurcharge = mSharedPrefUserInfo.getFloat("deliveryCharge", 0);
        miBranchId = mSharedPrefUserInfo.getInt("branch_Id", 0);
        miStoreId = mSharedPrefUserInfo.getInt("storeId", 0);
        // The same currency preference read again, this time with "" as the default instead of
        // null; the total label uses this value.
        currencyCode = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getString("currency", "");

        mPresenter.getDeliverySlots(miBranchId);

        msStoreName = mSharedPrefUserInfo.getString("storeName", "");
        msAddress1 = getIntent().getStringExtra("address1");
        msAddress2 = getIntent().getStringExtra("address2");
        msCity = getIntent().getStringExtra("city");
        msState = getIntent().getStringExtra("state");
        msPostalCode = getIntent().getStringExtra("postalCode");
        msCountry = getIntent().getStringExtra("country");
        msContactNo = getIntent().getStringExtra("contactNo");
        msPromoCode = getIntent().getStringExtra("PromoCode");
        applyDeliveryCharges = getIntent().getBooleanExtra("APPLIED_DELIVERY_CHARGES", false);
        isTaxInclusive = getIntent().getBooleanExtra("is_tax_inclusive", false);
        mdPromoCodeDiscount = getIntent().getDoubleExtra("PromoCodeValue", 0.0);
        appliedDiscount = mdPromoCodeDiscount;
        // Round-trips the surcharge through a string. Double.parseDouble throws
        // NumberFormatException if Utility.removeDecimalPoint returns text that is not a number.
        mdDeliverySurcharge = Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(mdDeliverySurcharge)));

        // The third address line is passed as an empty string; the contact number is included in
        // the displayed address.
        msDeliveryAddress = Utility.generateAddress(msAddress1, msAddress2, "", msCity, msState, msCountry,
                msPostalCode, msContactNo);

        viewHolder.acoTVDeliveryAddress.setText(msDeliveryAddress);
        // The cart total uses two decimals, so 12.5 shows as "12.50", after the converted currency
        // symbol and a space.
        viewHolder.acoTVTotalAmount.setText(CurrencyConverter.convert(currencyCode) + " " + String.format("%.2f", MoneApp.getMyCart().getWholeCartTotal()));

        // Listeners are attached only after the views are bound.
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_call, menu);
        menuCall = menu.findItem(R.id.action_call);
        // Show Call menuItem only if branch Contact is available.
        String branchContact = MoneApp.getSharedPreference("user_info",
                Context.MODE_PRIVATE).getString("branchContact", "");
        // The call item shows only when a branch contact is stored. An empty or missing value
        // hides it.
        if (!TextUtils.isEmpty(branchContact)) {
            menuCall.setVisible(true);
        } else {
            menuCall.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_call:
                // The contact is read again when the item is tapped. An empty value does nothing,
                // but the event is still reported as handled.
                String branchContact = MoneApp.getSharedPreference("user_info",
                        Context.MODE_PRIVATE).getString("branchContact", "");
                if (!TextUtils.isEmpty(branchContact)) {
                    Utility.phoneCallIntent(getViewActivity(), branchContact);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
    }

    @Override
    public void onStop() {
        AppLog.i(TAG, "onStop()");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the presenter stops delivering callbacks to this
        // screen once it is being torn down.
        mPresenter.unRegisterBus();
        super.onDestroy();
    }

    private void initView() {
        // Both clicks go to this activity's onClick, which tells them apart by view id.
        viewHolder.acoTVDeliveryslotEdit.setOnClickListener(this);
        viewHolder.apIbtnOrder.setOnClickListener(this);
    }

    private void gotoPayment() {
        // Opens payment only while the cart has items; an empty cart sends the user back to the
        // marketplace.
        if (MoneApp.getCartCount() > 0) {
            Intent intent = new Intent(DeliverySlotsActivity.this, PaymentActivity.class);
            intent.putExtra("address1", msAddress1);
            intent.putExtra("address2", msAddress2);
            intent.putExtra("landmark", getIntent().getStringExtra("landmark"));
            intent.putExtra("city", msCity);
            intent.putExtra("state", msState);
            intent.putExtra("postalCode", msPostalCode);
            intent.putExtra("country", msCountry);
            intent.putExtra("contactNo", msContactNo);
            intent.putExtra("PromoCode", msPromoCode);
            intent.putExtra("PromoCodeValue", appliedDiscount);
            intent.putExtra("APPLIED_DELIVERY_CHARGES", applyDeliveryCharges);
            // Delivery charges always go out as the int 0.
            intent.putExtra("DELIVERY_CHARGES", 0);
            intent.putExtra("is_tax_inclusive", isTaxInclusive);
            intent.putExtra("PromoCodeValue", appliedDiscount);
            // PaymentDetailValue passes straight through from the intent that opened this screen.
            intent.putExtra("PaymentDetailValue", getIntent().getStringExtra("PaymentDetailValue"));
            // For pickup, or when no slots came back, these are still the empty strings they
            // started with.
            intent.putExtra("delivery_date", DeliveryDate);
            intent.putExtra("delivery_from_time", DeliveryFromTime);
            intent.putExtra("delivery_to_time", DeliveryToTime);
            intent.putExtra("pickupOrDelivery", mSharedPrefUserInfo.getString("pickupOrDelivery", null));
            startActivity(intent);
        } else {
            redirectUserToMarketPlace();
        }
    }

    @Override
    public void onClick(View view) {
        String orderRef = mSharedPrefUserInfo.getString("orderRef", null);
        switch (view.getId()) {
            case R.id.acoTVDeliveryslotEdit:
                // The dialog is null until delivery slots arrive for a "Delivery" order, so a tap
                // before then, or for pickup, does nothing.
                if (dialog != null)
                    dialog.show();
                break;

            case R.id.apIbtnOrder:
                gotoPayment();
                break;
        }
    }


        /**
         * Expects serverDates to be non-empty and the first date's timing list to be non-empty;
         * otherwise get(0) throws IndexOutOfBoundsException. The first date and its first slot are
         * preset as the default choice, so the label and the payment extras have values even if
         * the user never opens the dialog.
         */
        public void setupDeliveryslotDialog(GetDeliverySlotsResponse deliverySlotsResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Schedule Date & Time");
        builder.setCancelable(true);
        View dialogContent = LayoutInflater.from(DeliverySlotsActivity.this).inflate(R.layout.wheel_view, null);
        wv = (WheelView) dialogContent.findViewById(R.id.wheel_view_wv);
        wv1 = (WheelView) dialogContent.findViewById(R.id.wheel_view_wv1);
        // With an offset of 1 the wheel pads its items, and the selectedIndex it reports counts
        // that padding; the listeners subtract 1 to compensate.
        wv.setOffset(1);
        wv.setItems(serverDates);
        wv.setSeletion(0);
        ArrayList<TimmingList> list = mapSlots.get(serverDates.get(0));
        DeliveryDate = serverDates.get(0);
        DeliveryFromTime = list.get(0).getFromTime();
        DeliveryToTime = list.get(0).getToTime();
        ArrayList<String> myarray = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            // Labels are the raw server strings joined by '-'. Done splits on '-', so s[0] and
            // s[1] recover the from and to times only while the times hold no hyphen themselves.
            myarray.add(list.get(i).getFromTime() + "-" + list.get(i).getToTime());
        }

        wv1.setItems(myarray);
        wv1.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {

                // Subtracts 1 to undo the offset, so selectedIndex 2 maps to serverDates.get(1),
                // the second date. The time wheel is then rebuilt for that date and reset to its
                // first slot.
                ArrayList<TimmingList> mylist = mapSlots.get(serverDates.get(selectedIndex - 1));
                ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < mylist.size(); i++) {
                    list.add(mylist.get(i).getFromTime() + "-" + mylist.get(i).getToTime());
                }
                wv1.setItems(list);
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
        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Done reads the wheels' current items directly rather than the indexes the
                // listeners stored.
                DeliveryDate = wv.getSeletedItem();
                String[] s = wv1.getSeletedItem().split("-");
                DeliveryFromTime = s[0];
                DeliveryToTime = s[1];
                viewHolder.acoTVDeliveryslot.setText(DeliveryDate + ", " + wv1.getSeletedItem());
            }

        });
        builder.setView(dialogContent);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel leaves the last confirmed date and times unchanged.
                dialog.cancel();
            }
        });

        // Kept in a field so that onClick can show the same dialog again.
        dialog = builder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the requestCode, sends the user back to the marketplace.
        if (resultCode == android.app.Activity.RESULT_OK) {
            redirectUserToMarketPlace();
        }
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(viewHolder.coordinatorLayout, getString(R.string.msg_no_internet_message),
                0);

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
    public void showError(String message) {
        Utility.showSnackBar(viewHolder.coordinatorLayout, message, 0);
    }

    @Override
    public void applyPromoCode(ApplyPromoCodeResponse promoCodeResponse) {

    }

    @Override
    public void applyPromoCode(String promoCode) {
        // The promo code is checked against the branch read in onCreate.
        mPresenter.applyPromoCode(promoCode, miBranchId);
    }

    @Override
    public void onDeliverySlotsRecieved(GetDeliverySlotsResponse deliverySlotsResponse) {
        // Takes down the loading state and reveals the content, whichever order type follows.
        hideProgressbar();
        viewHolder.confirmOrderProgress.setVisibility(View.GONE);
        viewHolder.llConfirmOrder.setVisibility(View.VISIBLE);
        viewHolder.llContent.setVisibility(View.VISIBLE);

        // Appends and never clears. A repeated date string appears twice in serverDates, while
        // mapSlots keeps only the last timing list for that date.
        for (int j = 0; j < deliverySlotsResponse.getSlotDateList().size(); j++) {
            serverDates.add(deliverySlotsResponse.getSlotDateList().get(j).getSlotDate());
            mapSlots.put(deliverySlotsResponse.getSlotDateList().get(j).getSlotDate(), deliverySlotsResponse.getSlotDateList().get(j).getTimmingList());
        }

        String pickupOrDelivery = mSharedPrefUserInfo.getString("pickupOrDelivery", null);

        // "Delivery" shows the slot row and builds the dialog when at least one date exists.
        // "Pickup" hides the row. Any other value leaves the row as the layout defines it.
        if (pickupOrDelivery.equals("Delivery")) {
            if(deliverySlotsResponse.getSlotDateList().size() >= 1){
                viewHolder.rlDeliverySlot.setVisibility(View.VISIBLE);
                setupDeliveryslotDialog(deliverySlotsResponse);
                // Read straight after the dialog is built, so the label shows the preset first
                // date and first slot.
                viewHolder.acoTVDeliveryslot.setText("Delivery Time : "+wv.getSeletedItem()+", " + wv1.getSeletedItem());
            }else {

                viewHolder.rlDeliverySlot.setVisibility(View.GONE);

            }

         }  else if(pickupOrDelivery.equals("Pickup")){
            viewHolder.rlDeliverySlot.setVisibility(View.GONE);


        }

    }

    @Override
    public void onInvalidStock(ArrayList<StockInfo> aListInvalidStock) {
    }

    @Override
    public void cancelOrderSuccessfuly() {

    }

    @Override
    public void updateOrderSuccessfuly() {

    }

    @Override
    public void showDefaultProgressbar() {

    }

    @Override
    public void hideDefaultProgressbar() {

    }

    @Override
    public Activity getViewActivity() {
        // Gives the presenter and the call intent this activity as their context.
        return this;
    }

    @Override
    public void setViewFor(int aiInvokeAPI, int aiFlagApplyDeliveryCharges, String aMinAmtForFreeHomeDelivery, String aDeliveryCharges) {

    }

    @Override
    public void orderPostSuccessfuly(PlaceOrderResponse placeOrderResponse) {

    }

    /**
     * Holds the activity's views that ButterKnife binds by id. Each listed id must exist in
     * activity_delivery_slots, or binding throws.
     */
    class ViewHolder {

        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.appBar)
        AppBarLayout appBar;
        @BindView(R.id.confirmOrderProgress)
        ProgressBar confirmOrderProgress;
        @BindView(R.id.acoTVDeliveryAddress)
        CustomTextView acoTVDeliveryAddress;
        @BindView(R.id.card_view1)
        CardView cardView1;
        @BindView(R.id.collapsing_toolbar)
        CollapsingToolbarLayout collapsingToolbar;
        @BindView(R.id.acoTVDeliveryslotEdit)
        TextView acoTVDeliveryslotEdit;
        @BindView(R.id.acoTVDeliveryslot)
        CustomTextView acoTVDeliveryslot;
        @BindView(R.id.rlDeliverySlot)
        RelativeLayout rlDeliverySlot;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.content_frame)
        RelativeLayout contentFrame;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayout;
        @BindView(R.id.ivBrand)
        ImageView ivBrand;
        @BindView(R.id.apCheckoutLabel)
        TextView apCheckoutLabel;
        @BindView(R.id.apIbtnOrder)
        ImageButton apIbtnOrder;
        @BindView(R.id.apAolTxtTotal)
        TextView apAolTxtTotal;
        @BindView(R.id.llConfirmOrder)
        RelativeLayout llConfirmOrder;
        @BindView(R.id.mainCatalogLayout)
        LinearLayout mainCatalogLayout;
        @BindView(R.id.acoTVTotalAmount)
        TextView acoTVTotalAmount;

        ViewHolder(Activity context) {
            // ButterKnife.bind returns an Unbinder, which is discarded here, so these bindings are
            // never cleared.
            ButterKnife.bind(this, context);
        }
    }

    /**
     * Shows payment gateway logos as a grid. selectedItem -1 means no cell is highlighted;
     * setBackgrond changes it and redraws the grid.
     */
    public class PaymentGridAdpter extends BaseAdapter {

        private ArrayList<PaymentGrid> mList = new ArrayList<PaymentGrid>();
        private Context mContext;
        int selectedItem = -1;

        public PaymentGridAdpter(Context aContext, ArrayList<PaymentGrid> aList) {
            this.mContext = aContext;
            // Keeps the caller's list itself, so later changes to that list appear after
            // notifyDataSetChanged.
            this.mList = aList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_payment, parent, false);
                holder = new ViewHolder();
                holder.ivPaymentGateway = (ImageView) convertView
                        .findViewById(R.id.ivPaymentGateway);
                ViewGroup.LayoutParams params = holder.ivPaymentGateway.getLayoutParams();
                // Each logo is half the screen width wide with a 16:9 height, using integer
                // division. For a 1080 px screen that gives 540 by 303 (4860 / 16 = 303.75,
                // truncated).
                params.width = (Utility.getScreenWidth() / 2);
                params.height = (Utility.getScreenWidth() / 2) * 9 / 16;
                holder.ivPaymentGateway.setLayoutParams(params);
                // The tag carries the holder, so recycled views skip inflation and the lookup.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            PaymentGrid grid = mList.get(position);
            holder.ivPaymentGateway.setImageResource(grid.getLogo());

            // Only the selected position gets the red border, and every other cell is reset to
            // gray so recycled views do not keep a stale highlight.
            if (position == selectedItem) {
                convertView.setBackgroundResource(R.drawable.border_rectangle_red);
            } else {
                convertView.setBackgroundResource(R.drawable.border_rectangle_gray);
            }

            return convertView;

        }

        public void setBackgrond(int pos) {
            this.selectedItem = pos;
            // Triggers getView for the visible cells so the border change appears.
            notifyDataSetChanged();
        }

        /**
         * This nested ViewHolder hides the activity's ViewHolder inside the adapter, so the casts
         * in getView refer to this one.
         */
        private class ViewHolder {
            ImageView ivPaymentGateway;
        }

    }
}
