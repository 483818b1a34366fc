/*
 * Runs the checkout payment screen. It combines the launching intent's address, promo code, tax
 * flag and slot times with stored user preferences, builds a grid of payment options from a JSON
 * list of gateway details, and keeps a payable total on screen. PaymentPresenter does the server
 * work (tax, promo application, order posting, cancellation, delivery slots) and reports back
 * through the PaymentView methods implemented here. Tapping a tile records a numeric option type
 * and loads order extras onto one prepared Intent per gateway. The order button then posts the
 * order, or first cancels a stored order reference, and orderPostSuccessfuly opens the matching
 * gateway screen. The "orderRef" preference is the shared state that decides between posting,
 * cancelling and leaving.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.DeliverySlotDetails;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PaymentDetails;
import com.elrotra.model.entities.PaymentGrid;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.SlotDateList;
import com.elrotra.model.entities.StockInfo;
import com.elrotra.model.entities.TimmingList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.PaymentPresenter;
import com.elrotra.mone.mvp.views.PaymentView;
import com.elrotra.mone.provider.db.dao.DeliveryAddressInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.WheelView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class PaymentActivity extends BaseScreen implements PaymentView, View.OnClickListener {
    private static final String TAG = PaymentActivity.class.getSimpleName();
    private ViewHolder viewHolder;
    /**
     * One Intent per gateway screen. Each is created in initView and filled in two stages: gateway
     * fields in getPaymentDetail, then order details when its tile is tapped. orderPostSuccessfuly
     * starts the one that matches miPaymentOptionType, and onClick starts the bank transfer one
     * directly.
     */
    private Intent intentPayPal;
    private Intent intentAuthorizeNet;
    private Intent intentPayUMoneyPayment;
    private Intent intentPayTMPayment;
    private Intent intentHdfcPayment;
    private Intent intentPayUPayment;
    private Intent intentBankTranfer;
    private Cart myCart;
    private int miBranchId;
    private int miStoreId;
    private String msStoreName;
    private String msCurrency;
    /**
     * Slot picker built by setupDeliveryslotDialog. It stays null until delivery slots arrive, so
     * the slot edit button does nothing before then.
     */
    AlertDialog dialog;
    /**
     * Discount from the last applied promo response. displayPayable subtracts it only while
     * discountApplied is true, and cancelling the promo sets both back to zero and false.
     */
    private double appliedDiscount;
    private boolean discountApplied;
    /**
     * Usage id taken from the applied promo response and passed as the last argument of every
     * PostOrder call.
     */
    private int miPromocodeUsageId;

    /**
     * Gateway id of the last tapped tile (1 to 8), or 0 while nothing is picked. In onClick, 0
     * blocks ordering and 4 goes straight to the bank transfer screen. In orderPostSuccessfuly it
     * selects which Intent is started.
     */
    private int miPaymentOptionType;
    private MenuItem menuCall;
    private SharedPreferences mSharedPrefUserInfo;
    private PaymentGridAdpter mPaymentGridAdpter;
    /**
     * Set once in onCreate: the cart total passed through Utility.removeDecimalPoint, plus
     * mdDeliverySurcharge only when applyDeliveryCharges is set. It is sent with PostOrder
     * and as TOTAL_CART to the bank transfer screen, but displayPayable does not use it.
     */
    private double mdTotalPrice;
    private double mdDeliverySurcharge;
    /**
     * Address used for the order and the gateway extras. It is seeded from the intent and replaced
     * through setAddress when another delivery address is picked.
     */
    private String msAddress1;
    private String msAddress2;
    private String msPostalCode;
    private String msCountry;
    private String msLandmark;
    private String msCity;
    private String msState;
    private String msContactNo;
    private String msPromoCode;
    private double mdPromoCodeDiscount;
    private String msBillingAddress1;
    private String msBillingAddress2;
    private String msBillingCity;
    private String msBillingState;
    private String msBillingCountry;
    private String msBillingPostalCode;
    private String msBillingLandmark;
    /**
     * Read from the APPLIED_DELIVERY_CHARGES extra. Only when it is true is the delivery charge
     * row shown and the surcharge added in displayPayable.
     */
    private boolean applyDeliveryCharges = false;
    private String msOrderType = null;
    private String msDeliveryAddress = null;
    private String msOrderReferenceNumber;
    /**
     * Server id of the delivery address picked in DeliveryAddressActivity, also written to the
     * "lastDelAdd" preference.
     */
    String lastUsedDeliveryAddressServerId;
    private PaymentPresenter mPresenter;
    private boolean visible;
    /**
     * Delivery copy of the address, kept apart from msAddress*. It fills the del* arguments of
     * PostOrder and the billing extras sent to the bank transfer screen. Both sets start equal in
     * onCreate.
     */
    private String msDelAddress1;
    private String msDelAddress2;
    private String msDelLandmark;
    private String msDelCity;
    private String msDelState;
    private String msDelPostalCode;
    private String msDelCountry;
    private String msDelContactNo;
    private String msDeviceId;
    private int deliveryCount;
    private boolean isTaxInclusive;
    /**
     * Shared by reference with PaymentGridAdpter, so tiles added in getPaymentDetail appear after
     * notifyDataSetChanged. Grid positions index straight into this list.
     */
    private ArrayList<PaymentGrid> mListPaymentGrid = new ArrayList<>();
    /**
     * Charge of the tapped gateway tile. It is added to the payable total, sent with the order,
     * and put on each gateway Intent as payment_charge.
     */
    private int paymentCharges;
    WheelView wv;
    WheelView wv1;
    /**
     * Chosen delivery slot. It is seeded from the intent, overwritten with the first server slot
     * when the slot dialog is built, and set again when the dialog's Done is pressed.
     */
    String DeliveryDate = "";
    String DeliveryFromTime = "";
    String DeliveryToTime = "";
    /**
     * Parses slot times written as hh:mm:ss. _12HourSDF renders them as hour and minute with an
     * AM/PM marker. Both use the English locale, so the marker text does not depend on the device
     * language.
     */
    SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH );
    SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH );
    SimpleDateFormat sdfDeliverySlots =
            new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
    /**
     * Set from the time wheel as its selectedIndex minus the wheel offset of 1, so the first
     * listed slot is 0.
     */
    private int timeIndex;
    private int DeliveryAcceptPeriod;
    private boolean HasDeliverySlots;
    ArrayList<DeliverySlotDetails> mListDeliverySlotDetails;
    ArrayList<String> timeslots = new ArrayList<>();
    /**
     * Returns DeliveryAcceptPeriod day labels starting with today. For each index a fresh Calendar
     * set to now is advanced by that many days and formatted with sdfDeliverySlots, with any
     * periods stripped. A period of 3 gives labels for today and the next two days; 0 or less
     * gives an empty list.
     */
    public ArrayList<String> setupDateSelector(int DeliveryAcceptPeriod)
    {
        ArrayList<String> dates = new ArrayList<>();
        for(int date=0;date<DeliveryAcceptPeriod;date++)
        {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.DATE, date);
            String formattedDate = (sdfDeliverySlots.format(cal.getTime()).replaceAll("\\.", ""));
            System.out.println(formattedDate);
            dates.add(formattedDate);
        }
        return dates;
    }
    /**
     * Rebuilds the timeslots field as "from-to" labels in 12-hour form and returns that same list,
     * so a list returned earlier changes with each call. When timeIndex is 0, only slots that
     * isSlotAllowed reports as starting later than now are kept; any other index keeps every slot.
     * A slot whose times fail to parse is printed and skipped.
     */
    public ArrayList<String> setupTimeSelectorForCurrentDate(ArrayList<DeliverySlotDetails> mListDeliverySlotDetails, int timeIndex)
    {
        timeslots.clear();
        for(int i = 0; i<mListDeliverySlotDetails.size(); i++) {
            try {
                Date startTime = _24HourSDF.parse(mListDeliverySlotDetails.get(i).getFromTime());
                Date endTime = _24HourSDF.parse(mListDeliverySlotDetails.get(i).getToTime());
                if (timeIndex == 0) {
                    if (isSlotAllowed(startTime, 1))
                        timeslots.add((_12HourSDF.format(startTime).replaceAll("\\.", "")) + "-" + _12HourSDF.format(endTime).replaceAll("\\.", ""));
                }
                else
                    timeslots.add((_12HourSDF.format(startTime).replaceAll("\\.", "")) + "-" + _12HourSDF.format(endTime).replaceAll("\\.", ""));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timeslots;
    }
    /**
     * Converts an hh:mm:ss string to the 12-hour label, for example "09:15:00" becomes "09:15 AM".
     * Returns null when parsing fails, because formattedDate keeps its initial value.
     */
    public String convertTimeFormat(String time)
    {
        Date d = null;
        String formattedDate = null;
        try {
            d = _24HourSDF.parse(time);
            formattedDate = (_12HourSDF.format(d).replaceAll("\\.", ""));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }
    /**
     * True when the slot's start falls later in the day than the current moment. Only the time of
     * day is compared; the second parameter plays no part in the result.
     */
    public boolean isSlotAllowed(Date slotFromTime, int DeliveryAcceptPeriod)
    {
        // Both times are shifted by the default time zone's offset and reduced modulo 86,400,000,
        // the number of milliseconds in a day, giving the local time of day. That always fits in an int.
        long now = new Date().getTime();
        int currentTime = (int)((now + TimeZone.getDefault().getOffset(now)) % 86400000);
        int slotTime = (int)((slotFromTime.getTime() + TimeZone.getDefault().getOffset(slotFromTime.getTime())) % 86400000);
        // Example: now gives 36,000,000 and the slot gives 39,600,000, so the difference is
        // 3,600,000 and the result is true. An equal or earlier slot gives zero or a negative
        // value and the result is false.
        int timeDiffInMilliSeconds = (slotTime-currentTime);
        System.out.println("++++++++++++"+String.valueOf(timeDiffInMilliSeconds)+"+++++++++++");
        if(timeDiffInMilliSeconds>0)
        {
            return true;
        }
        else{
            return false;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_payment);
        // Binds every view field through ButterKnife, so it must run before any viewHolder access
        // below.
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.label_payment);
        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }


        myCart = MoneApp.getMyCart();
        // The presenter is registered on the bus here and unregistered in onDestroy. Its callbacks
        // arrive through the PaymentView methods of this activity.
        mPresenter = new PaymentPresenter(this);
        mPresenter.registerBus();
        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
        msCurrency = mSharedPrefUserInfo.getString("currency", null);
        // Stored as a float preference and widened to double. It is 0 when the key is absent.
        mdDeliverySurcharge = mSharedPrefUserInfo.getFloat("deliveryCharge", 0);
        // Device id, sent with PostOrder and re-read when the promo screen is opened.
        msDeviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("DeviceId: ", msDeviceId);
        miBranchId = mSharedPrefUserInfo.getInt("branch_Id", 0);
        miStoreId = mSharedPrefUserInfo.getInt("storeId", 0);
        Log.d("storeId:", "" + miStoreId);
        String deliveryType = mSharedPrefUserInfo.getString("pickupOrDelivery", null);
        // The slot row stays hidden until onDeliverySlotsRecieved decides whether to show it.
        viewHolder.rlDeliverySlot.setVisibility(View.GONE);
        hideDefaultProgressbar();
        msStoreName = mSharedPrefUserInfo.getString("storeName", "");
        // Each chained assignment gives the msDel* copy and the msAddress* field the same intent
        // value. They diverge only when a new delivery address is picked.
        msDelAddress1 = msAddress1 =  getIntent().getStringExtra("address1");
        msDelAddress2 = msAddress2 =  getIntent().getStringExtra("address2");
        msDelLandmark = msLandmark = getIntent().getStringExtra("landmark");
        msDelCity = msCity = getIntent().getStringExtra("city");
        msDelState = msState  = getIntent().getStringExtra("state");
        msDelPostalCode = msPostalCode = getIntent().getStringExtra("postalCode");
        msDelCountry = msCountry = getIntent().getStringExtra("country");
        msDelContactNo = msContactNo = getIntent().getStringExtra("contactNo");

        msPromoCode = getIntent().getStringExtra("PromoCode");
        applyDeliveryCharges = getIntent().getBooleanExtra("APPLIED_DELIVERY_CHARGES", false);
        // The presenter's tax flag is set before mPresenter.setTotalTax() runs. The same flag is
        // later forwarded to the promo screen.
        mPresenter.isTaxInclusive = getIntent().getBooleanExtra("is_tax_inclusive", false);

        DeliveryDate = getIntent().getStringExtra("delivery_date");
        DeliveryFromTime= getIntent().getStringExtra("delivery_from_time");
        DeliveryToTime= getIntent().getStringExtra("delivery_to_time");
        mPresenter.setTotalTax();
        // The pickupOrDelivery extra must be present. Only the exact value "Delivery" shows the
        // address block, built from the intent fields separated by commas and line breaks.
        if(getIntent().getStringExtra("pickupOrDelivery").matches("Delivery")){
            viewHolder.acoFLDelivery.setVisibility(View.VISIBLE);
            viewHolder.mTVDeliveryAddress.setText(msAddress1+","+msAddress2+"\n"+msLandmark+"\n"+msCity+", "+msState+", "+msCountry+"-"+msPostalCode);
        }
        else{
            viewHolder.acoFLDelivery.setVisibility(View.GONE);
        }
        mdPromoCodeDiscount = getIntent().getDoubleExtra("PromoCodeValue", 0);

        // The surcharge is rewritten as a string through Utility.removeDecimalPoint and parsed
        // back, so it takes the same form as the cart total on the next lines.
        mdDeliverySurcharge = Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(mdDeliverySurcharge)));
        if (applyDeliveryCharges) {
            viewHolder.acoRLDeliveryCharges.setVisibility(View.VISIBLE);
            viewHolder.mTVDeliveryAmount.setText(CurrencyConverter.convert(msCurrency) + " " + Utility.stringToStringDecimalFormat(String.valueOf(mdDeliverySurcharge)));
        } else {
            viewHolder.acoRLDeliveryCharges.setVisibility(View.GONE);
        }

        // Example: if the cart total reads 500 and an applied surcharge 40, mdTotalPrice is 540. With an
        // intent promo value of 50, txtAmount then shows 490.
        mdTotalPrice = Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(myCart.getWholeCartTotal()))) + (applyDeliveryCharges ? mdDeliverySurcharge : 0);
        viewHolder.txtAmount.setText(CurrencyConverter.convert(msCurrency) + " " + Utility.stringToStringDecimalFormat(String.valueOf(mdTotalPrice - mdPromoCodeDiscount)));
        // initView must run before getPaymentDetail, which writes to the Intents and adapter that
        // initView creates. displayPayable comes last so that it sees both.
        initView();
        getPaymentDetail();
        displayPayable();
    }

    //Set up Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call, menu);

        menuCall = menu.findItem(R.id.action_call);

        // The call action is shown only when a non-empty branchContact preference exists.
        if (!TextUtils.isEmpty(MoneApp.getSharedPreference("user_info", MODE_PRIVATE).getString("branchContact", ""))) {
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
                // The number is read again on every tap. An empty value makes the tap do nothing.
                String contactNumber = MoneApp.getSharedPreference("user_info", MODE_PRIVATE).getString("branchContact", "");

                if (!TextUtils.isEmpty(contactNumber)) {

                    Utility.phoneCallIntent(getViewActivity(), contactNumber);
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    /**
     * The code here does nothing with this PaymentView callback.
     */
    @Override
    public void setViewFor(int mailSentCode, int mobileOtpSentCode, String message, String requestId) {

    }

    /**
     * Turns the PaymentDetailValue JSON array into grid tiles. Each entry's gateway id string
     * picks a branch. Id 1 adds a cash tile whose title and icon follow the stored
     * pickupOrDelivery value. Ids 2 to 8 copy the entry's fields onto that gateway's Intent and
     * add a tile. Other ids are ignored, and an empty array shows an error instead.
     */
    private void getPaymentDetail() {//all payment option create

        AppLog.i(TAG, "getPaymentDetail()");

        String aPaymentDetail = getIntent().getStringExtra("PaymentDetailValue");

        AppLog.i(TAG, "aPaymentDetail: " + aPaymentDetail);

        ArrayList<PaymentDetails> obPaymentDetails = null;
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PaymentDetails objects instead of plain maps.
        Type collectionType = new TypeToken<ArrayList<PaymentDetails>>() {
        }.getType();
        obPaymentDetails = ModelApp.getGsonWithoutExpose().fromJson(aPaymentDetail, collectionType);

        int aSize = obPaymentDetails.size();

        if (aSize == 0) {
            showError(getString(R.string.msg_no_payment_option_found));
        } else {

            for (int i = 0; i < aSize; i++) {
                PaymentDetails obPaymentInfo = obPaymentDetails.get(i);
                AppLog.i(TAG, "obPaymentDetails: " + obPaymentInfo.getPaymentGateWayName());
                if (obPaymentInfo.getPaymentGatewayId().equals(String.valueOf(1))) {
                    // If the stored value is neither "Delivery" nor "Pickup", no cash tile is
                    // added for id 1.
                    String deliveryType = mSharedPrefUserInfo.getString("pickupOrDelivery", null);
                    if(deliveryType.equals("Delivery")){
                        String Title = getResources().getString(R.string.btn_cash_delivery);
                        mListPaymentGrid.add(new PaymentGrid(1,
                                Title, "", R.drawable.ic_cod, true, obPaymentInfo.getPaymentGatewayCharge()));
                    }
                    if(deliveryType.equals("Pickup")) {
                        String Title = getResources().getString(R.string.btn_cash_pickup);
                        mListPaymentGrid.add(new PaymentGrid(1,
                                Title, "", R.drawable.ic_cop, true, obPaymentInfo.getPaymentGatewayCharge()));
                    }
                } else if (obPaymentInfo.getPaymentGatewayId().equals(String.valueOf(2))) {
                    // Gateway fields are stored now. The order details added later on a tile tap
                    // complete the same Intent before it is started.
                    intentPayPal.putExtra("paymentGateWayName", obPaymentInfo.getPaymentGateWayName());
                    intentPayPal.putExtra("responseURL", obPaymentInfo.getResponseURL());

                    intentPayPal.putExtra("apiUserName", obPaymentInfo.getApiUserName());
                    intentPayPal.putExtra("apiPassword", obPaymentInfo.getApiPassword());
                    intentPayPal.putExtra("apiSignature", obPaymentInfo.getApiSignature());
                    intentPayPal.putExtra("paymentGatewayId", obPaymentInfo.getPaymentGatewayId());
                    intentPayPal.putExtra("apiClientId", obPaymentInfo.getApiClientId());

                    String Title = getResources().getString(R.string.btn_paypal);
                    mListPaymentGrid.add(new PaymentGrid(2,
                            Title, "", R.drawable.ic_paypal, true, obPaymentInfo.getPaymentGatewayCharge()));

                } else if (obPaymentInfo.getPaymentGatewayId().equals(String.valueOf(3))) {
                    intentAuthorizeNet.putExtra("paymentGateWayName", obPaymentInfo.getPaymentGateWayName());
                    intentAuthorizeNet.putExtra("responseURL", obPaymentInfo.getResponseURL());

                    intentAuthorizeNet.putExtra("apiUserName", obPaymentInfo.getApiUserName());
                    intentAuthorizeNet.putExtra("apiPassword", obPaymentInfo.getApiPassword());
                    intentAuthorizeNet.putExtra("apiSignature", obPaymentInfo.getApiSignature());
                    intentAuthorizeNet.putExtra("paymentGatewayId", obPaymentInfo.getPaymentGatewayId());
                    intentAuthorizeNet.putExtra("apiClientId", obPaymentInfo.getApiClientId());

                    String Title = getResources().getString(R.string.btn_credit_card);
                    mListPaymentGrid.add(new PaymentGrid(3,
                            Title, "", R.drawable.ic_authorizenet, true, obPaymentInfo.getPaymentGatewayCharge()));
                } else if (obPaymentInfo.getPaymentGatewayId().equals(String.valueOf(4))) {
                    // The bank transfer screen also receives the address, promo values and the raw
                    // JSON. At this point paymentCharges is still 0, because no tile has been
                    // tapped yet. It is set again on tap and when the order button is pressed.
                    intentBankTranfer.putExtra("BankDetails", obPaymentInfo.getBankDetails());
                    intentBankTranfer.putExtra("address1", msAddress1);
                    intentBankTranfer.putExtra("address2", msAddress2);
                    intentBankTranfer.putExtra("city", msCity);
                    intentBankTranfer.putExtra("state", msState);
                    intentBankTranfer.putExtra("postalCode", msPostalCode);
                    intentBankTranfer.putExtra("country", msCountry);
                    intentBankTranfer.putExtra("contactNo", msContactNo);
                    intentBankTranfer.putExtra("PromoCode", msPromoCode);
                    intentBankTranfer.putExtra("PromoCodeValue", mdPromoCodeDiscount);
                    intentBankTranfer.putExtra("payment_charge", paymentCharges);
                    intentBankTranfer.putExtra("PaymentDetailValue", aPaymentDetail);

                    String Title = getResources().getString(R.string.btn_bank_transfer);
                    mListPaymentGrid.add(new PaymentGrid(4, Title, "", R.drawable.ic_bank, true, obPaymentInfo.getPaymentGatewayCharge()));
                } else if (obPaymentInfo.getPaymentGatewayId().equals(String.valueOf(5))) {
                    intentPayUMoneyPayment.putExtra("paymentGateWayName", obPaymentInfo.getPaymentGateWayName());
                    intentPayUMoneyPayment.putExtra("responseURL", obPaymentInfo.getResponseURL());
                    intentPayUMoneyPayment.putExtra("apiUserName", obPaymentInfo.getApiUserName());
                    intentPayUMoneyPayment.putExtra("apiPassword", obPaymentInfo.getApiPassword());
                    intentPayUMoneyPayment.putExtra("apiSignature", obPaymentInfo.getApiSignature());
                    intentPayUMoneyPayment.putExtra("paymentGatewayId", obPaymentInfo.getPaymentGatewayId());
                    intentPayUMoneyPayment.putExtra("apiClientId", obPaymentInfo.getApiClientId());

                    String Title = getResources().getString(R.string.btn_payumoney);
                    mListPaymentGrid.add(new PaymentGrid(5,
                            Title, "", R.drawable.ic_payumoney, true, obPaymentInfo.getPaymentGatewayCharge()));
                } else if (obPaymentInfo.getPaymentGatewayId().equals(String.valueOf(7))) {
                    intentPayUPayment.putExtra("paymentGateWayName", obPaymentInfo.getPaymentGateWayName());
                    intentPayUPayment.putExtra("responseURL", obPaymentInfo.getResponseURL());
                    intentPayUPayment.putExtra("apiUserName", obPaymentInfo.getApiUserName());
                    intentPayUPayment.putExtra("apiPassword", obPaymentInfo.getApiPassword());
                    intentPayUPayment.putExtra("apiSignature", obPaymentInfo.getApiSignature());
                    intentPayUPayment.putExtra("paymentGatewayId", obPaymentInfo.getPaymentGatewayId());
                    intentPayUPayment.putExtra("apiClientId", obPaymentInfo.getApiClientId());


                    String Title = getResources().getString(R.string.btn_payu);
                    mListPaymentGrid.add(new PaymentGrid(7,
                            Title, "", R.drawable.ic_payu, true, obPaymentInfo.getPaymentGatewayCharge()));
                }
                else if (obPaymentInfo.getPaymentGatewayId().equals(String.valueOf(6))) {
                    // For id 6 the generic entry fields are sent under different keys: apiUserName
                    // as WEBSITE, apiPassword as ChannelId, apiSignature as MerchantKey,
                    // apiClientId as MerchantId, and bankDetails as IndustryTypeId.
                    intentPayTMPayment.putExtra("paymentGateWayName", obPaymentInfo.getPaymentGateWayName());
                    intentPayTMPayment.putExtra("responseURL", obPaymentInfo.getResponseURL());
                    intentPayTMPayment.putExtra("paymentGatewayId", obPaymentInfo.getPaymentGatewayId());
                    intentPayTMPayment.putExtra("WEBSITE", obPaymentInfo.getApiUserName());
                    intentPayTMPayment.putExtra("ChannelId", obPaymentInfo.getApiPassword());
                    intentPayTMPayment.putExtra("MerchantKey", obPaymentInfo.getApiSignature());
                    intentPayTMPayment.putExtra("MerchantId", obPaymentInfo.getApiClientId());
                    intentPayTMPayment.putExtra("IndustryTypeId", obPaymentInfo.getBankDetails());


                    String Title = getResources().getString(R.string.btn_paytm);
                    mListPaymentGrid.add(new PaymentGrid(6,
                            Title, "", R.drawable.ic_paytm, true, obPaymentInfo.getPaymentGatewayCharge()));
                }
                else if (obPaymentInfo.getPaymentGatewayId().equals(String.valueOf(8))) {
                    intentHdfcPayment.putExtra("paymentGateWayName", obPaymentInfo.getPaymentGateWayName());
                    // For id 8 both the response URL and RSA_URL are built from
                    // MoneApp.getDashboardUrl() instead of the entry's responseURL.
                    intentHdfcPayment.putExtra("responseURL", MoneApp.getDashboardUrl()+"Payment/HDFCPaymentTransactionResponse");
                    intentHdfcPayment.putExtra("paymentGatewayId", obPaymentInfo.getPaymentGatewayId());
                    intentHdfcPayment.putExtra("apiSignature", obPaymentInfo.getApiSignature());
                    intentHdfcPayment.putExtra("apiClientId", obPaymentInfo.getApiClientId());
                    intentHdfcPayment.putExtra("apiPassword", obPaymentInfo.getApiPassword());
                    intentHdfcPayment.putExtra("RSA_URL", MoneApp.getDashboardUrl()+"payment/GetRSA");
                    String Title = getResources().getString(R.string.btn_hdfc);
                    mListPaymentGrid.add(new PaymentGrid(8,
                            Title, "", R.drawable.ic_hdfc, true, obPaymentInfo.getPaymentGatewayCharge()));
                }
            }

        }
        // Refreshes the grid after all tiles are added. This needs the adapter created in
        // initView.
        mPaymentGridAdpter.notifyDataSetChanged();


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
        // Paired with registerBus in onCreate, so presenter events stop reaching a destroyed
        // screen.
        mPresenter.unRegisterBus();
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        visible = true;

        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);

        // The cart is re-read on every resume. If it has become empty, a dialog's OK sends the
        // user to the marketplace.
        myCart = MoneApp.getMyCart();
        if (MoneApp.getCartCount() == 0) {
            Utility.showDialogWithHandleButtonClick(this,
                    getString(R.string.app_name_mone),
                    getString(R.string.empty_cart_confirm_order),
                    getString(R.string.btn_ok),
                    130, new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface bObjDialog, int aArgNegativeOrPositive) {
                            bObjDialog.dismiss();
                            redirectUserToMarketPlace();
                        }
                    });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }


    private void initView() {
        // set up payment option gateways
        intentPayPal = new Intent(PaymentActivity.this, PaymentPayPalActivity.class);
        intentAuthorizeNet = new Intent(PaymentActivity.this, PaymentAuthorizeActivity.class);
        intentPayUMoneyPayment = new Intent(PaymentActivity.this, PaymentPayUMoneyActivity.class);
        intentPayTMPayment = new Intent(PaymentActivity.this, PaymentPayTMActivity.class);
        intentHdfcPayment = new Intent(PaymentActivity.this, PaymentHdfcActivity.class);
        intentPayUPayment  = new Intent(PaymentActivity.this, PaymentPayUActivity.class);

        intentBankTranfer = new Intent(PaymentActivity.this, BankTransferActivity.class);

        // Discount details stay hidden until applyPromoCode shows them for a promo type other than
        // 29.
        viewHolder.mRLDiscountDetails.setVisibility(View.GONE);

        viewHolder.mTVPromoApply.setOnClickListener(this);
        viewHolder.mIBEditDelivery.setOnClickListener(this);
        viewHolder.acoTVDeliveryslotEdit.setOnClickListener(this);
        viewHolder.mIVPromoCancel.setOnClickListener(this);
        viewHolder.mRLPromoApply.setOnClickListener(this);

        // Shows the raw cart total to two decimals, without surcharge, discount, tax or payment
        // charge.
        viewHolder.mTVTotalAmount
                .setText(CurrencyConverter.convert(msCurrency) + " " + String.format("%.2f", MoneApp.getMyCart().getWholeCartTotal()));

        // The adapter holds the same list instance that getPaymentDetail fills.
        mPaymentGridAdpter = new PaymentGridAdpter(PaymentActivity.this,mListPaymentGrid);
        viewHolder.grid.setAdapter(mPaymentGridAdpter);
        viewHolder.grid.setVerticalFadingEdgeEnabled(false);


        viewHolder.apIbtnOrder.setOnClickListener(this);
        // A tap highlights the tile, updates the payment charge row and the payable total, and
        // then sets miPaymentOptionType and loads order details onto that gateway's Intent. The
        // extras are copied at tap time. A later change of address or promo reaches the Intent
        // only on another tap, except for the bank transfer extras that onClick sets again.
        viewHolder.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                AppLog.i(TAG, "position: " + position);
                mPaymentGridAdpter.setBackgrond(position);

                PaymentGrid mPaymentGrid = null;
                // If the position is out of range, the exception is printed and mPaymentGrid stays
                // null, so the option type and extras are left unchanged.
                try {
                    mPaymentGrid = mListPaymentGrid.get(position);
                    // A charge of zero or less hides the charge row. A positive charge is shown in
                    // the store currency.
                    if (mPaymentGrid.getPaymentCharges() <= 0) {
                        viewHolder.acoRLPaymentCharges.setVisibility(View.GONE);
                    }
                    else {
                        viewHolder.acoRLPaymentCharges.setVisibility(View.VISIBLE);
                        viewHolder.acoTVPaymentAmount.setText(CurrencyConverter.convert(msCurrency) + " " + Utility.stringToStringDecimalFormat(String.valueOf(mPaymentGrid.getPaymentCharges())));
                    }
                    // paymentCharges is assigned before displayPayable so that the new total
                    // includes it.
                    paymentCharges = mPaymentGrid.getPaymentCharges();
                    displayPayable();
                }
                catch (IndexOutOfBoundsException e)
                {

                    e.printStackTrace();
                }
                // The stored order reference is only logged here. onClick is where it decides
                // between posting and cancelling.
                String orderRefNumber = mSharedPrefUserInfo.getString("orderRef", null);
                AppLog.i(TAG, "orderRefNumber: " + orderRefNumber);


                if(mPaymentGrid!=null) {
                    AppLog.i(TAG, "mPaymentGrid.getId(): " + mPaymentGrid.getId() + " ,getTitle: " + mPaymentGrid.getTitle());

                    if (mPaymentGrid.getId() == 1) {
                        miPaymentOptionType = 1;
                    } else if (mPaymentGrid.getId() == 2) {
                        miPaymentOptionType = 2;

                        intentPayPal.putExtra("branchId", miBranchId);
                        intentPayPal.putExtra("address1", msAddress1);
                        intentPayPal.putExtra("address2", msAddress2);
                        intentPayPal.putExtra("city", msCity);
                        intentPayPal.putExtra("state", msState);
                        intentPayPal.putExtra("postalCode", msPostalCode);
                        intentPayPal.putExtra("country", msCountry);
                        intentPayPal.putExtra("PromoCodeValue", mdPromoCodeDiscount);
                        intentPayPal.putExtra("payment_charge", paymentCharges);
                        intentPayPal.putExtra("storeName", msStoreName);
                        intentPayPal.putExtra("total_tax", mPresenter.getTotalTax());
                    } else if (mPaymentGrid.getId() == 3) {
                        miPaymentOptionType = 3;

                        intentAuthorizeNet.putExtra("branchId", miBranchId);
                        intentAuthorizeNet.putExtra("address1", msAddress1);
                        intentAuthorizeNet.putExtra("address2", msAddress2);
                        intentAuthorizeNet.putExtra("city", msCity);
                        intentAuthorizeNet.putExtra("state", msState);
                        intentAuthorizeNet.putExtra("postalCode", msPostalCode);
                        intentAuthorizeNet.putExtra("country", msCountry);
                        intentAuthorizeNet.putExtra("PromoCodeValue", mdPromoCodeDiscount);
                        intentAuthorizeNet.putExtra("payment_charge", paymentCharges);
                        intentAuthorizeNet.putExtra("storeName", msStoreName);
                        intentAuthorizeNet.putExtra("total_tax", mPresenter.getTotalTax());
                    } else if (mPaymentGrid.getId() == 4) {
                        miPaymentOptionType = 4;
                        intentBankTranfer.putExtra("branchId", miBranchId);
                        intentBankTranfer.putExtra("address1", msAddress1);
                        intentBankTranfer.putExtra("address2", msAddress2);
                        intentBankTranfer.putExtra("landmark", msLandmark);
                        intentBankTranfer.putExtra("city", msCity);
                        intentBankTranfer.putExtra("state", msState);
                        intentBankTranfer.putExtra("postalCode", msPostalCode);
                        intentBankTranfer.putExtra("country", msCountry);
                        intentBankTranfer.putExtra("PromoCodeValue", mdPromoCodeDiscount);
                        intentBankTranfer.putExtra("payment_charge", paymentCharges);
                        intentBankTranfer.putExtra("storeName", msStoreName);

                        // The billing extras take the msDel* copy of the address, while the plain
                        // address keys take msAddress*.
                        intentBankTranfer.putExtra("billingaddress1", msDelAddress1);
                        intentBankTranfer.putExtra("billingaddress2", msDelAddress2);
                        intentBankTranfer.putExtra("billinglandmark", msDelLandmark);
                        intentBankTranfer.putExtra("billingcity", msDelCity);
                        intentBankTranfer.putExtra("billingstate", msDelState);
                        intentBankTranfer.putExtra("billingcountry", msDelCountry);
                        intentBankTranfer.putExtra("billingpostalcode", msDelPostalCode);
                        intentBankTranfer.putExtra("billingcontactno", msDelContactNo);
                        intentBankTranfer.putExtra("TOTAL_CART", String.valueOf(mdTotalPrice));
                        intentBankTranfer.putExtra("delivery_date", DeliveryDate);
                        intentBankTranfer.putExtra("delivery_from_time", DeliveryFromTime);
                        intentBankTranfer.putExtra("delivery_to_time", DeliveryToTime);
                        intentBankTranfer.putExtra("total_tax", mPresenter.getTotalTax());
                    } else if (mPaymentGrid.getId() == 5) {
                        miPaymentOptionType = 5;

                        intentPayUMoneyPayment.putExtra("branchId", miBranchId);
                        intentPayUMoneyPayment.putExtra("address1", msAddress1);
                        intentPayUMoneyPayment.putExtra("address2", msAddress2);
                        intentPayUMoneyPayment.putExtra("city", msCity);
                        intentPayUMoneyPayment.putExtra("state", msState);
                        intentPayUMoneyPayment.putExtra("postalCode", msPostalCode);
                        intentPayUMoneyPayment.putExtra("country", msCountry);
                        intentPayUMoneyPayment.putExtra("PromoCodeValue", mdPromoCodeDiscount);
                        intentPayUMoneyPayment.putExtra("payment_charge", paymentCharges);
                        intentPayUMoneyPayment.putExtra("storeName", msStoreName);
                        intentPayUMoneyPayment.putExtra("total_tax", mPresenter.getTotalTax());
                    }else if (mPaymentGrid.getId() == 7) {
                        miPaymentOptionType = 7;

                        intentPayUPayment.putExtra("branchId", miBranchId);
                        intentPayUPayment.putExtra("address1", msAddress1);
                        intentPayUPayment.putExtra("address2", msAddress2);
                        intentPayUPayment.putExtra("city", msCity);
                        intentPayUPayment.putExtra("state", msState);
                        intentPayUPayment.putExtra("postalCode", msPostalCode);
                        intentPayUPayment.putExtra("country", msCountry);
                        intentPayUPayment.putExtra("storeName", msStoreName);
                        intentPayUPayment.putExtra("PromoCodeValue", mdPromoCodeDiscount);
                        intentPayUPayment.putExtra("payment_charge", paymentCharges);
                        intentPayUPayment.putExtra("total_tax", mPresenter.getTotalTax());
                    }
                    else if (mPaymentGrid.getId() == 6) {
                        miPaymentOptionType = 6;

                        // Ids 6 and 8 compute their own totalPrice: the cart total passed through
                        // removeDecimalPoint plus the stored float delivery charge, formatted with
                        // "#.00". For example, 500 and 40 give "540.00". The charge is added only
                        // when applyDeliveryCharges is set, and a value below 1 such as 0.5
                        // formats as ".50".
                        float deliverychargeAmount = applyDeliveryCharges ? mSharedPrefUserInfo.getFloat("deliveryCharge", 0) : 0;
                        double winTotalC =Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(myCart.getWholeCartTotal())));

                        double totalPrice = winTotalC + deliverychargeAmount;
                        String minTurnoverPrice = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(totalPrice).toString();
                        String msTemp = msContactNo;
                        // Keeps only digits and periods of the contact number, so "+12 34-56"
                        // becomes "123456".
                        msTemp = msTemp.replaceAll("[^\\d.]", "");
                        intentPayTMPayment.putExtra("paymentGateWayName", "Paytm");
                        intentPayTMPayment.putExtra("paymentGatewayId", "6");
                        intentPayTMPayment.putExtra("branchId", miBranchId);
                        intentPayTMPayment.putExtra("storeName", msStoreName);
                        intentPayTMPayment.putExtra("totalPrice", minTurnoverPrice);
                        intentPayTMPayment.putExtra("contactNo", msTemp);
                        intentPayTMPayment.putExtra("PromoCodeValue", mdPromoCodeDiscount);
                        intentPayTMPayment.putExtra("payment_charge", paymentCharges);
                        intentPayTMPayment.putExtra("total_tax", mPresenter.getTotalTax());
                        Log.d("price:", minTurnoverPrice);
                    }
                    else if (mPaymentGrid.getId() == 8) {
                        miPaymentOptionType = 8;
                        float deliverychargeAmount = applyDeliveryCharges ? mSharedPrefUserInfo.getFloat("deliveryCharge", 0) : 0;
                        double winTotalC =Double.parseDouble(Utility.removeDecimalPoint(String.valueOf(myCart.getWholeCartTotal())));

                        double totalPrice = winTotalC + deliverychargeAmount;
                        String minTurnoverPrice = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(totalPrice).toString();
                        String msTemp = msContactNo;
                        msTemp = msTemp.replaceAll("[^\\d.]", "");
                        intentHdfcPayment.putExtra("paymentGateWayName", "HDFC");
                        intentHdfcPayment.putExtra("paymentGatewayId", "8");
                        intentHdfcPayment.putExtra("branchId", miBranchId);
                        intentHdfcPayment.putExtra("storeName", msStoreName);
                        intentHdfcPayment.putExtra("totalPrice", minTurnoverPrice);
                        intentHdfcPayment.putExtra("contactNo", msTemp);
                        intentHdfcPayment.putExtra("PromoCodeValue", mdPromoCodeDiscount);
                        intentHdfcPayment.putExtra("payment_charge", paymentCharges);
                        intentHdfcPayment.putExtra("total_tax", mPresenter.getTotalTax());
                        Log.d("price:", minTurnoverPrice);
                    }

                }
                AppLog.i(TAG, "miPaymentOptionType: " + miPaymentOptionType);


            }
        });
        // Shows or hides the tax row once the presenter's tax is available after setTotalTax in
        // onCreate.
        updateTax();

    }


    /**
     * Shows the tax row only when the presenter's total tax is above zero. Called again after a
     * promo changes mPromoCodeTaxAmount.
     */
    public void updateTax() {
        if (mPresenter.getTotalTax() > 0) {
            viewHolder.acoRLTotalTax.setVisibility(View.VISIBLE);
            viewHolder.acoTVTotalTax.setText(CurrencyConverter.convert(msCurrency) + " " + Utility.stringToStringDecimalFormat(String.valueOf(mPresenter.getTotalTax())));
        } else {
            viewHolder.acoRLTotalTax.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {

        // Read on every click. Only the order button uses it, to decide whether an existing order
        // must be cancelled first.
        String orderRefNumber = mSharedPrefUserInfo.getString("orderRef", null);

        switch (v.getId()) {
            case R.id.apIbtnOrder:
                // Option 0 shows a snackbar and stops. Option 4 sets the slot, promo and charge
                // extras again and opens the bank transfer screen without posting an order here.
                if((miPaymentOptionType == 0) || (miPaymentOptionType == 4)) {
                    if(miPaymentOptionType == 4) {
                        intentBankTranfer.putExtra("delivery_date", DeliveryDate);
                        intentBankTranfer.putExtra("delivery_from_time", DeliveryFromTime);
                        intentBankTranfer.putExtra("delivery_to_time", DeliveryToTime);
                        intentBankTranfer.putExtra("PromoCode", msPromoCode);
                        intentBankTranfer.putExtra("payment_charge", paymentCharges);
                        startActivity(intentBankTranfer);

                    }else {
                        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.select_payment_option), 0);
                        return;
                    }
                    break;
                }
                else {
                    // With no stored reference the order is posted at once. Otherwise it is
                    // cancelled first, and cancelOrderSuccessfuly posts it again because
                    // backPressed is still false.
                    if (orderRefNumber == null) {
                        PostOrder();
                    } else {
                        cancelOrderRequest(orderRefNumber);
                    }
                }
                break;
            // Clears the promo only on this screen and in the presenter's promo tax amount, then
            // shows the apply row again and recomputes tax and total. No server call is made here.
            case R.id.acoIVCancelPromo:
                hideProgressbar();
                discountApplied=false;
                appliedDiscount=0;
                msPromoCode="";
                mdPromoCodeDiscount=0;
                miPromocodeUsageId=0;
                viewHolder.mRLDiscountDetails.setVisibility(View.GONE);
                viewHolder.mRLPromoApplied.setVisibility(View.GONE);
                viewHolder.mRLPromoApply.setVisibility(View.VISIBLE);
                mPresenter.mPromoCodeTaxAmount = 0;
                updateTax();
                displayPayable();
                break;
            case R.id.acoTVApplyPromo:
                // The device id is read again and passed to the promo screen. Its result comes
                // back in onActivityResult under request code 1.
                msDeviceId = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                Log.e("deviceId: ", msDeviceId);
                Intent intent = new Intent(this, PromoCodesActivity.class);
                intent.putExtra("deviceId", msDeviceId);
                intent.putExtra("is_tax_inclusive", mPresenter.isTaxInclusive);
                startActivityForResult(intent, 1);
                break;

            case R.id.acoIBEditDelivery:
                // Request code 2 routes the picked address back through onActivityResult. The
                // extra value 0 is passed as it stands.
                Intent intentEditDelivery = new Intent(this, DeliveryAddressActivity.class);
                intentEditDelivery.putExtra("deliveryListScreenOpenedFromSettingMenu", 0);
                startActivityForResult(intentEditDelivery, 2);
                break;
            case R.id.acoTVDeliveryslotEdit:
                if(dialog!=null) {
                    dialog.show();
                }
                break;
        }

    }


    /**
     * Builds the two-wheel slot dialog from serverDates and mapSlots, which
     * onDeliverySlotsRecieved must have filled first. Delivery* is seeded with the first date's
     * first slot, so at least one date with at least one slot is required. The parameter is not
     * read.
     */
    public void setupDeliveryslotDialog(GetDeliverySlotsResponse mGetDeliverySlotsResponse) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Schedule Date & Time");
            builder.setCancelable(true);
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.wheel_view, null);
            wv = (WheelView) view.findViewById(R.id.wheel_view_wv);
            wv1 = (WheelView) view.findViewById(R.id.wheel_view_wv1);
            // With an offset of 1, the listeners below subtract 1 from selectedIndex to index
            // serverDates and the slot list.
            wv.setOffset(1);
            wv.setItems(serverDates);
            wv.setSeletion(0);

            ArrayList<TimmingList> slots = mapSlots.get(serverDates.get(0));
            DeliveryDate = serverDates.get(0);
            DeliveryFromTime = slots.get(0).getFromTime();
            DeliveryToTime = slots.get(0).getToTime();
            ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < slots.size(); i++) {
                items.add(slots.get(i).getFromTime() + "-" + slots.get(i).getToTime());
            }
            wv1.setItems(items);
            wv1.setSeletion(0);
            wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    // Choosing another date rebuilds the time wheel from that date's slots and
                    // resets it to the first one.
                    ArrayList<TimmingList> slots = mapSlots.get(serverDates.get(selectedIndex - 1));
                    ArrayList<String> items1 = new ArrayList<>();
                    for (int i = 0; i < slots.size(); i++) {
                        items1.add(slots.get(i).getFromTime() + "-" + slots.get(i).getToTime());
                    }
                    wv1.setItems(items1);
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
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Done copies the date label and splits the time label on "-". For example,
                    // "10:00:00-12:00:00" becomes the from time "10:00:00" and the to time
                    // "12:00:00", exactly as the server sent them.
                    DeliveryDate = wv.getSeletedItem();
                    String[] timings = wv1.getSeletedItem().split("-");
                    DeliveryFromTime = timings[0];
                    DeliveryToTime = timings[1];
                    viewHolder.acoTVDeliveryslot.setText("Delivery Time : " + DeliveryDate + ", " + wv1.getSeletedItem());
                }
            });
            builder.setView(view);
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        // The dialog is kept in a field so that the slot edit button can show it again.
        dialog = builder.create();
    }
    /**
     * Payable equals cart total, plus surcharge when applyDeliveryCharges is set, minus
     * appliedDiscount while discountApplied is true, plus paymentCharges and the presenter's total
     * tax. Example: 500 + 40 - 50 + 10 + 25 = 525.00. It uses the raw cart total, not
     * mdTotalPrice, and formats with the default locale.
     */
    private void displayPayable() {

        double totalPrice = MoneApp.getMyCart().getWholeCartTotal();

        if (applyDeliveryCharges) {
            totalPrice = totalPrice + mdDeliverySurcharge;
        }

        double winPayableAmount = 0;

        if(discountApplied){
            winPayableAmount = totalPrice - appliedDiscount + paymentCharges+mPresenter.getTotalTax();
        }else{
            winPayableAmount = totalPrice + paymentCharges+mPresenter.getTotalTax();
        }

        viewHolder.mTVPayableAmount.setText(CurrencyConverter.convert(msCurrency) + " " + String.format("%.2f", winPayableAmount));

    }


    private void cancelOrderRequest(String aArgOrderRefNumber) {
        mPresenter.cancelOrderRequest(aArgOrderRefNumber);
    }



    /**
     * Two parameters share their names with fields, so "this." is required for those assignments
     * to reach the fields.
     */
    public void setAddress(String aArgAddress1, String msAddress2, String msLandmark,
                           String aArgCity, String aArgState, String aArgPostalCode,
                           String aArgCountry, String aArgContactNo) {

        this.msAddress1 = aArgAddress1;
        this.msAddress2 = msAddress2;
        this.msLandmark = msLandmark;
        this.msCity = aArgCity;
        this.msState = aArgState;
        this.msPostalCode = aArgPostalCode;
        this.msCountry = aArgCountry;
        this.msContactNo = aArgContactNo;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // The promo screen returns the response JSON and the code. The code is stored
                // before the response is applied.
                if (resultCode == RESULT_OK && data != null) {
                    String aResponse = data.getStringExtra("promo_code_res");
                    msPromoCode = data.getStringExtra("applied_promocode");
                    applyPromoCode(MoneApp.getGsonWithoutExpose().fromJson(aResponse, ApplyPromoCodeResponse.class));
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    DeliveryAddressInfo deliveryAddressInfo = null;


                    // The picked address arrives as a serializable extra under "deliveryAddress".
                    deliveryAddressInfo = (DeliveryAddressInfo) data.getSerializableExtra("deliveryAddress");

                    SharedPreferences.Editor sharedPreferenceDeliveryAddress = MoneApp
                            .getSharedPreferenceEditor("user_info", MODE_PRIVATE);
                    // The server id is saved asynchronously with apply, so later screens can read
                    // it as "lastDelAdd".
                    sharedPreferenceDeliveryAddress.putString("lastDelAdd", deliveryAddressInfo.getServerAddressId()).apply();

                    lastUsedDeliveryAddressServerId = deliveryAddressInfo.getServerAddressId();
                    int miZip = 0;
                    try {
                       miZip = Integer.parseInt(deliveryAddressInfo.getZip());
                    }
                    catch (Exception e){

                    }
                    // address2 and landmark are blanked in the msAddress* set. The msDel* copy
                    // below takes the address's landmark.
                    setAddress(deliveryAddressInfo.getAddress(), "", "",
                            deliveryAddressInfo.getCity(), deliveryAddressInfo.getState(), deliveryAddressInfo.getZip(),
                            deliveryAddressInfo.getCountry(), deliveryAddressInfo.getContactNo());
                    msDelAddress1 = deliveryAddressInfo.getAddress();
                    msDelAddress2 = "";
                    msDelLandmark = deliveryAddressInfo.getLandmark();
                    msDelCity = deliveryAddressInfo.getCity();
                    msDelState = deliveryAddressInfo.getState();
                    msDelCountry = deliveryAddressInfo.getCountry();
                    msDelPostalCode = deliveryAddressInfo.getZip();
                    msDelContactNo = deliveryAddressInfo.getContactNo();
                    msDeliveryAddress = Utility.generateAddress(msAddress1, msAddress2, msDelLandmark, msCity, msState, msCountry, msPostalCode, msContactNo);
                    // Opens the app database helper to read how many delivery addresses are
                    // stored.
                    DatabaseHelper databaseHelper = new DatabaseManager<DatabaseHelper>().getHelper(PaymentActivity.this);
                    DeliveryAddressInfoDAO deliveryAddressInfoDAO = new DeliveryAddressInfoDAO(databaseHelper);
                    deliveryCount = deliveryAddressInfoDAO.getCount();
                    viewHolder.mTVDeliveryAddress.setText(msDelAddress1+","+msDelAddress2+"\n"+msDelLandmark+"\n"+msDelCity+", "+msDelState+", "+msDelCountry+"-"+msDelPostalCode);

                } else if (TextUtils.isEmpty(lastUsedDeliveryAddressServerId)) {

                }
                break;

            default:
                // Any other request code that returns RESULT_OK sends the user to the marketplace.
                if (resultCode == RESULT_OK) {
                    redirectUserToMarketPlace();
                }
        }

    }

    /**
     * Passes the touch on first, then hides the soft keyboard when a finger lifts outside the
     * EditText that had focus.
     */
    @Override
    public boolean dispatchTouchEvent( MotionEvent event ){
        View view = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent( event );

        if ( view instanceof EditText ) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts raw screen coordinates into the view's parent coordinates: add the view's
            // left and top, then subtract its on-screen position. The result can then be compared
            // with getLeft, getRight, getTop and getBottom.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom()) ) {

                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }

        return ret;
    }

    /**
     * Tells cancelOrderSuccessfuly whether a cancellation came from leaving the screen (true) or
     * from re-ordering (false).
     */
    private boolean backPressed = false;

    @Override
    public void onBackPressed() {

        final String orderRefNumber = mSharedPrefUserInfo.getString("orderRef", null);

        // Set before the dialog appears, so a confirmed cancel redirects instead of posting again.
        // Choosing No resets it.
        backPressed = true;
        if (orderRefNumber == null) {
            super.onBackPressed();
        } else {
            Utility.showDialogWithTwoHandleButtonClick(this,
                    getString(R.string.app_name_mone),
                    getString(R.string.msg_cancel_order),
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    124, new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface bObjDialog, int aArgNegativeOrPositive) {
                            cancelOrderRequest(orderRefNumber);
                        }
                    }, new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface bObjDialog, int aArgNegativeOrPositive) {
                            backPressed = false;
                            bObjDialog.dismiss();
                        }
                    });
        }

    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), 0);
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
    public void showDefaultProgressbar() {
        // Swaps the order button and content for the spinner. hideDefaultProgressbar reverses all
        // three.
        viewHolder.llConfirmOrder.setVisibility(View.GONE);
        viewHolder.llContent.setVisibility(View.GONE);
        viewHolder.confirmOrderProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDefaultProgressbar() {
        viewHolder.llConfirmOrder.setVisibility(View.VISIBLE);
        viewHolder.llContent.setVisibility(View.VISIBLE);
        viewHolder.confirmOrderProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String aArgMessage) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, aArgMessage, 0);
    }

    @Override
    public void cancelOrderSuccessfuly() {
        // After a back-triggered cancel, stored order preferences are reset and the user leaves.
        // Otherwise the old reference is cleared and the order is posted again.
        if (backPressed) {
            backPressed = false;

            Utility.resetQrgCodePref();
            Utility.resetCurrencyPref();
            Utility.resetDeliveryCharge();
            Utility.resetOrderRefNumber();

            redirectUserToMarketPlace();
        } else {
            // The reference is cleared first so that the next order tap posts instead of
            // cancelling once more.
            mSharedPrefUserInfo.edit().putString("orderRef", null).apply();
            PostOrder();
        }
    }
    public void PostOrder() {
        // The first address set is the current one, which an address picked later replaces; its
        // landmark is kept in msDelLandmark. The del* arguments carry the msDel* copy. The
        // argument order must match orderPost in the presenter.
        mPresenter.orderPost(null, msAddress1, msAddress2,
                msCity, msState, msPostalCode, msCountry, msStoreName,
                msDelLandmark, msContactNo, miBranchId, msCurrency,
                mdDeliverySurcharge, mdTotalPrice,
                mdPromoCodeDiscount,
                miPaymentOptionType, miStoreId,
                msPromoCode, DeliveryDate,DeliveryFromTime,DeliveryToTime, paymentCharges, msDelAddress1, msDelAddress2, msDelCity,
                msDelPostalCode, msDelState, msDelCountry, msDelLandmark,
                msDelContactNo, msDeviceId, miPromocodeUsageId);
    }

    @Override
    public void updateOrderSuccessfuly() {

    }

    @Override
    public void orderPostSuccessfuly(PlaceOrderResponse aObPlaceOrderResponse) {
        Utility.hideKeyboard(this);
        msOrderReferenceNumber = aObPlaceOrderResponse.getOrderReferenceNumber();
        // An empty reference shows a server error and stores nothing, so the next tap posts again.
        if (TextUtils.isEmpty(msOrderReferenceNumber)) {
            Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.msg_server_error_message), 0);
        } else {
            // commit writes the reference synchronously, before any gateway screen starts, so
            // onBackPressed and onClick see it on return.
            MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                    .putString("orderRef", msOrderReferenceNumber)
                    .putString("StoreDisclaimer", aObPlaceOrderResponse.getStoreDisclaimer())
                    .commit();
            // Option 1 goes straight to the thanks screen. The other options open the gateway
            // Intent prepared on tap. Option 0 opens nothing.
            if (miPaymentOptionType == 1) {
                redirectUserToThanksActivity(aObPlaceOrderResponse.getOrderReferenceNumber(), aObPlaceOrderResponse.getStoreDisclaimer(), MoneApp.getMyCart().getOrderInquiryType());
            } else if (miPaymentOptionType == 2) {
                startActivity(intentPayPal);
            } else if (miPaymentOptionType == 3) {
                startActivity(intentAuthorizeNet);
            } else if (miPaymentOptionType == 5) {
                startActivity(intentPayUMoneyPayment);
            } else if (miPaymentOptionType == 7) {
                startActivity(intentPayUPayment);
            }else if (miPaymentOptionType == 6) {
                startActivity(intentPayTMPayment);
            }
            else if (miPaymentOptionType == 4) {
                startActivity(intentBankTranfer);
            }
            else if (miPaymentOptionType == 8) {
                startActivity(intentHdfcPayment);
            }
        }
    }

    @Override
    public void applyPromoCode(String response) {
        // Passes the raw response on to the presenter together with the branch id.
        mPresenter.applyPromoCode(response, miBranchId);
    }

    @Override
    public void applyPromoCode(ApplyPromoCodeResponse aObApplyPromoCodeResponse) {

        // The discount also becomes mdPromoCodeDiscount, which PostOrder and the gateway extras
        // send.
        appliedDiscount = aObApplyPromoCodeResponse.getDiscount();
        mdPromoCodeDiscount = appliedDiscount;
        miPromocodeUsageId = aObApplyPromoCodeResponse.getPromocodeUsageId();

        // For promo type 29 the discount row stays hidden and the presenter's promo tax amount is
        // left as it was. Both paths mark the promo applied and recompute the total.
        if(aObApplyPromoCodeResponse.getPromocodetype()==29){
            viewHolder.mRLDiscountDetails.setVisibility(View.GONE);

        }
        else {
            viewHolder.mRLDiscountDetails.setVisibility(View.VISIBLE);
            viewHolder.mTVDiscountAmount.setText(CurrencyConverter.convert(msCurrency) + " " + Utility.stringToStringDecimalFormat(String.valueOf(appliedDiscount)));
            mPresenter.mPromoCodeTaxAmount = aObApplyPromoCodeResponse.getTaxAmount();
            updateTax();
        }
        viewHolder.mRLPromoApplied.setVisibility(View.VISIBLE);
        viewHolder.mRLPromoApply.setVisibility(View.GONE);
        viewHolder.mEDTPromoCode.setText("");
        discountApplied = true;
        displayPayable();

    }

    @Override
    public void cancelPromoCode(CancelPromocodeResponse aObCancelPromocodeResponse) {

    }

    @Override
    public void onInvalidStock(ArrayList<StockInfo> list) {
        // For each SKU still in the cart, stock of zero or less removes it. Otherwise its quantity
        // is capped to the stock, it is re-added at the same index, and the cart is saved and
        // shared again.
        for(int i=0; i<list.size(); i++){
            SelectedProductInfo selectedProductInfo = myCart.getSKUFromCart(list.get(i).getSkuId());
            if(selectedProductInfo!=null) {
                if (list.get(i).getStock() <= 0) {
                    myCart.removeFromCart(myCart.getIndexOfProductSKU(list.get(i).getSkuId()));
                } else {
                    selectedProductInfo.setQuantity(list.get(i).getStock());
                    myCart.addToCart(selectedProductInfo, myCart.getOrderInquiryType(), true, myCart.getIndexOfProductSKU(list.get(i).getSkuId()), true);
                    MoneApp.setCartDate();
                    myCart.saveCartToSharedPreference();
                    MoneApp.setCart(myCart);
                }
            }
        }
        // If items remain, the order list is opened with is_invalid_stock set. An empty cart shows
        // a dialog that leads to the banner list.
        if (MoneApp.getCartCount() > 0) {
            Intent intent = new Intent(getViewActivity(), OrderListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("is_invalid_stock", true);
            startActivity(intent);
        } else {
            Utility.showDialogWithHandleButtonClick(getViewActivity(),
                    getString(R.string.app_name_mone),
                    getString(R.string.empty_cart),
                    getString(R.string.btn_ok),
                    130,
                    new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface bObjDialog, int aArgNegativeOrPositive) {
                            bObjDialog.dismiss();
                            redirectToBannerListActivity();
                        }
                    });
        }
    }

    HashMap<String, String> malDates = new HashMap<>();
    /**
     * serverDates keeps dates in server order for the date wheel. mapSlots finds each date's
     * timing list by its label.
     */
    ArrayList<String> serverDates = new ArrayList<>();
    HashMap<String, ArrayList<TimmingList>> mapSlots = new HashMap<>();
    ArrayList<TimmingList> serverTimeslots = new ArrayList<>();
    boolean isTodaySlotAvailable = false;
    @Override
    public void onDeliverySlotsRecieved(GetDeliverySlotsResponse mGetDeliverySlotsResponse) {
        // Each date is appended to serverDates and mapped to its timing list.
        for (int i = 0; i < mGetDeliverySlotsResponse.getSlotDateList().size(); i++) {
            serverDates.add(((SlotDateList) mGetDeliverySlotsResponse.getSlotDateList().get(i)).getSlotDate());
            mapSlots.put(((SlotDateList) mGetDeliverySlotsResponse.getSlotDateList().get(i)).getSlotDate(), ((SlotDateList) mGetDeliverySlotsResponse.getSlotDateList().get(i)).getTimmingList());
        }

        String deliveryType = mSharedPrefUserInfo.getString("pickupOrDelivery", null);
        // Only delivery orders with at least one date get the slot row and dialog. Pickup orders,
        // or an empty list, leave the row hidden.
        if(deliveryType.equals("Delivery")) {
            if (mGetDeliverySlotsResponse.getSlotDateList().size() >= 1) {
                viewHolder.rlDeliverySlot.setVisibility(View.VISIBLE);
                setupDeliveryslotDialog(mGetDeliverySlotsResponse);
                // wv and wv1 exist only because setupDeliveryslotDialog ran on the line above.
                viewHolder.acoTVDeliveryslot.setText("Delivery Time : "+ wv.getSeletedItem()+", "+wv1.getSeletedItem());
            } else {
                viewHolder.rlDeliverySlot.setVisibility(View.GONE);
            }
        }
        else if(deliveryType.equals("Pickup")) {
            viewHolder.rlDeliverySlot.setVisibility(View.GONE);

        }
    }

    /**
     * Grid adapter over the shared list of payment tiles. selectedItem is -1 until a tile is
     * tapped. getItem returns null and getItemId returns 0, so click handling reads
     * mListPaymentGrid directly.
     */
    public class PaymentGridAdpter extends BaseAdapter {

        private Context mContext;
        private ArrayList<PaymentGrid> mList = new ArrayList<PaymentGrid>();
        int selectedItem = -1;

        public PaymentGridAdpter(Context aArgContext, ArrayList<PaymentGrid> mListPaymentGrid) {
            mContext = aArgContext;
            mList = mListPaymentGrid;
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
            final ViewHolder holder;

            if (convertView == null) {


                // inflate the layout
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The layout is inflated once per recycled cell, and its holder is kept in the
                // view tag.
                convertView = inflater.inflate(R.layout.item_payment, parent, false);


                holder = new ViewHolder();
                holder.ivPaymentGateway = (ImageView) convertView.findViewById(R.id.ivPaymentGateway);
                ViewGroup.LayoutParams layoutParamsImage = holder.ivPaymentGateway.getLayoutParams();
                // The logo is sized to half the screen width at a 16:9 ratio, evaluated left to
                // right. A 1080-wide screen gives 540 by 303.
                layoutParamsImage.width = Utility.getScreenWidth() / 2;
                layoutParamsImage.height = Utility.getScreenWidth() / 2 * 9 / 16;
                holder.ivPaymentGateway.setLayoutParams(layoutParamsImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            PaymentGrid paymentGrid = mList.get(position);
            holder.ivPaymentGateway.setImageResource(paymentGrid.getLogo());

            // The background is set on every bind, so a recycled cell never keeps an earlier
            // highlight.
            if (position == selectedItem) {
                convertView.setBackgroundResource(R.drawable.border_rectangle_red);
            } else {
                convertView.setBackgroundResource(R.drawable.border_rectangle_gray);
            }
            return convertView;
        }

        /**
         * Stores the tapped position and redraws, so only that cell gets the red border.
         */
        public void setBackgrond(int position) {
            selectedItem = position;

            notifyDataSetChanged();
        }

        private class ViewHolder {
            ImageView ivPaymentGateway;
        }
    }

    /**
     * Holds the screen's views, which ButterKnife binds by id when the constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.grid_payment)
        GridView grid;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.apIbtnOrder)
        ImageButton apIbtnOrder;
        @BindView(R.id.acoRLDiscountDetails)
        RelativeLayout mRLDiscountDetails;
        @BindView(R.id.acoTVTotalAmount)
        CustomTextView mTVTotalAmount;
        @BindView(R.id.acoIBEditDelivery)
        CustomTextView mIBEditDelivery;
        @BindView(R.id.acoTVDeliveryAddress)
        CustomTextView mTVDeliveryAddress;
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
        @BindView(R.id.acoRLPromoApply)
        RelativeLayout mRLPromoApply;
        @BindView(R.id.acoRLPromoApplied)
        RelativeLayout mRLPromoApplied;
        @BindView(R.id.acoIVCancelPromo)
        ImageView mIVPromoCancel;
        @BindView(R.id.acoRLDeliveryCharges)
        RelativeLayout acoRLDeliveryCharges;
        @BindView(R.id.acoTVDeliveryslotEdit)
        ImageButton acoTVDeliveryslotEdit;
        @BindView(R.id.acoTVDeliveryslot)
        TextView acoTVDeliveryslot;
        @BindView(R.id.rlDeliverySlot)
        RelativeLayout rlDeliverySlot;

        @BindView(R.id.acoTVPaymentAmount)
        TextView acoTVPaymentAmount;
        @BindView(R.id.acoRLPaymentCharges)
        RelativeLayout acoRLPaymentCharges;

        @BindView(R.id.llConfirmOrder)
        RelativeLayout llConfirmOrder;

        @BindView(R.id.llContent)
        LinearLayout llContent;

        @BindView(R.id.confirmOrderProgress)
        ProgressBar confirmOrderProgress;

        @BindView(R.id.acoRLTotalTax)
        RelativeLayout acoRLTotalTax;

        @BindView(R.id.acoTVTotalTax)
        TextView acoTVTotalTax;
        @BindView(R.id.acoFLDelivery)
        FrameLayout acoFLDelivery;




        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // The brand image is made visible only when MoneApp.isMisBrandVisible() is true.
            // Otherwise the layout's own visibility stays.
            if(MoneApp.isMisBrandVisible()){
                mIvBranding.setVisibility(View.VISIBLE);
            }

        }
    }
}
