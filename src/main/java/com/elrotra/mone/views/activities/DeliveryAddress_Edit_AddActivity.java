/*
 * Screen for entering a delivery address, either prefilled from intent extras or, when the mode
 * extra is "add", seeded from saved login data. onCreate binds the views, reads the extras and
 * opens the DAOs, then initView fills the country list before displayValue searches it. The chosen
 * country sets the country codes and a libphonenumber formatter that a text watcher applies to
 * every contact-number edit. On submit, the presenter checks the fields and calls back an error
 * method or addUpdateDeliveryAddress. In add mode, the location row samples providers for three
 * seconds, then reverse-geocodes the last location into the fields.
 */
package com.elrotra.mone.views.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetStoreNameResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.IDialogOptionListener;
import com.elrotra.mone.mvp.presenters.DeliveryAddress_Edit_AddPresenter;
import com.elrotra.mone.mvp.views.DeliveryAddress_Edit_AddView;
import com.elrotra.mone.provider.db.dao.CountryInfoDAO;
import com.elrotra.mone.provider.db.dao.DeliveryAddressInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.PermissionManager;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.CountrySelectionAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Delivery Address Edit Add Screen
 */
public class DeliveryAddress_Edit_AddActivity extends LocationBasedActivity
        implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        IDialogOptionListener, DeliveryAddress_Edit_AddView, ErrorView.RetryListener {
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private static final String TAG = DeliveryAddress_Edit_AddActivity.class.getSimpleName();
    /**
     * Location used to fill the fields. It is set in getLocation and by its listeners, and read by
     * the delayed task posted there.
     */
    Location lastLocation;
    /**
     * Location service handle taken in getLocation. While it is null, removeLocationUpdates only
     * empties the listener list.
     */
    LocationManager lm;
    /**
     * Reformats the contact number on each change. It is created in initView and detached around
     * programmatic setText calls, so those writes do not run it again.
     */
    TextWatcher textWatcher;
    /**
     * miCurrentView holds the last view id given to setViewFor, and onRetry acts on it. miExtraId
     * is the "id" extra, 0 when absent, and miOpenedFromSettingMenu defaults to -1.
     */
    private int miOpenedFromSettingMenu, miExtraId, miCurrentView;
    private ViewHolder viewHolder;
    /**
     * The msExtra fields hold the extras, or the add-mode defaults, that displayValue writes into
     * the form. The other fields hold the trimmed field text read at submit.
     */
    private String msAddress, mLandmark, msCity, msState, msContactNo, msZip, msExtraAddress, msExtraLandmark, msExtraCity, msExtraState, msExtraCountry, msExtraContactNo, msExtraZip, msExtraMode, msExtraServerId;
    private Integer miExtraCountryId;
    private boolean isInAfterTextChanged = true;
    private String regId;
    private CountrySelectionAdapter mCountrySelectionAdapter;
    /**
     * Formatter for the selected country. It is rebuilt whenever the country changes, and the text
     * watcher returns early while it is still null.
     */
    private AsYouTypeFormatter asYouTypeFormatter;
    private PhoneNumberUtil phoneUtil;
    LocationManager mLocatonManager;
    private DeliveryAddressInfoDAO deliveryAddressInfoDao;
    private CountryInfoDAO countryInfoDao;
    /**
     * Name, code and ISD code of the selected country, sent to the presenter on submit. They are
     * set by the spinner, by displayValue, by a geocoded country or by onOptionSelected.
     */
    public  String msCountry, msCountryCode;
    protected String msCountryISDCode ;
    private DatabaseHelper mdbHelper;
    final PermissionManager permissionManager = new PermissionManager();
    private DeliveryAddress_Edit_AddPresenter mPresenter;
    private int spnrPos = 0;
    /**
     * These two lists run in parallel: display entry i labels mCountryInfoList entry i, and index
     * 0 in both is the placeholder.
     */
    private ArrayList<String> mCountryDisplay = new ArrayList<>();
    private List<CountryInfo> mCountryInfoList = new ArrayList<>();
    private DatabaseManager<DatabaseHelper> manager;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Runs the delayed geocoding task. onDestroy drops any pending task, so it cannot run after
     * the screen is gone.
     */
    final Handler handler = new Handler();
    /**
     * Every listener registered in getLocation is kept here so that all of them can be
     * unregistered together.
     */
    private final List<LocationListener> mLocationListeners = new ArrayList<>();
    String provider = "";

    @Override
    public void showError(String msg) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
    }

    /**
     * Success path from the presenter: the saved address goes back under the "deliveryAddress"
     * extra with RESULT_OK, and the screen closes.
     */
    @Override
    public void addUpdateDeliveryAddress(DeliveryAddressInfo deliveryAddressInfo) {

        Intent intent = new Intent();
        intent.putExtra("deliveryAddress",deliveryAddressInfo);
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public void showInternetConnectionError() {
        // Any progress dialog is hidden before the no-internet message is shown.
        hideProgressbar();
        Utility.showSnackBar(viewHolder.mCoordinatorLayout,
                getString( R.string.msg_no_internet_message ), Snackbar.LENGTH_LONG );
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog( this ,"");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog( );
    }

    /**
     * Unlike the field errors below, a country error only shows the message, because there is no
     * text field to focus.
     */
    @Override
    public void selectCountryError(String msg) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
    }

    @Override
    public void mobileNumberError(String msg) {
        // Each field error shows its message and then moves focus to the field at fault, so the
        // user can correct it at once.
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        Utility.requestFocus(this, viewHolder.medtContactNo);
    }

    @Override
    public void addressError(String msg) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        Utility.requestFocus(this, viewHolder.medtAddress);
    }

    @Override
    public void cityError(String msg) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        Utility.requestFocus(this, viewHolder.medtCity);
    }

    @Override
    public void stateError(String msg) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        Utility.requestFocus(this, viewHolder.medtState);
    }

    @Override
    public void zipError(String msg) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        Utility.requestFocus(this, viewHolder.medtZip);
    }
    /**
     * Shows the error with respect to views
     *
     * @param viewId     ViewID of the View in which need to display error
     *@param errorType ErrorType message type (Like connection , server)
     */
    @Override
    public void setViewFor( int viewId,int errorType,String msg, String code) {
        switch ( viewId ) {

            // location not found
            case 4:
                Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString( R.string.location_not_found), Snackbar.LENGTH_LONG);
                break;
            // GPS disabled
            case 5:
                Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString( R.string.msg_enable_location), Snackbar.LENGTH_LONG);
                break;
            default :
                break;
        }
        // The id is stored even when no message matches it, so onRetry always acts on the latest
        // call. For example, after id 5 a retry opens location settings.
        miCurrentView = viewId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch ( requestCode ) {

            // Code 16 is the request code onRetry uses for the location settings screen. If GPS is
            // now on, the screen closes with RESULT_OK and a "GpsEnabled" extra; otherwise it
            // stays open.
            case 16 :
                if(mLocatonManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Intent intent = new Intent();
                    intent.putExtra( "GpsEnabled" , true );
                    setResult ( RESULT_OK , intent );finish();
                }
                break;

            default :
                break;
        }
    }

    @Override
    public void onRetry() {
        switch ( miCurrentView ) {

            case 5:
                // Only the GPS-disabled state has a retry action; any other stored view id makes
                // retry do nothing.
                startActivityForResult(new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS ), 16 );
                break;

            default :
                break;
        }
    }

    @Override
        public void onStart() {
            super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliveryaddress_edit_add);
        //fetching required values
        viewHolder = new ViewHolder(this);
        mLocatonManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        //toolbar configuration
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.editoraddnew_deliveryaddress_screen_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        SharedPreferences loginPrefs = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        SharedPreferences userInfoPref = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
        // Falls back to 0 when no store id was saved.
        int storeId = userInfoPref.getInt("storeId", 0);
        miOpenedFromSettingMenu = getIntent()
                .getIntExtra(
                        "deliveryListScreenOpenedFromSettingMenu", -1
                );
        miExtraId = getIntent().getIntExtra(
                "id", 0
        );
        msExtraServerId = getIntent().getStringExtra("serverAddressId");
        msExtraAddress = getIntent().getStringExtra("address");
        msExtraLandmark = getIntent().getStringExtra("landmark");
        msExtraCity = getIntent().getStringExtra("city");
        msExtraState = getIntent().getStringExtra("state");
        msExtraCountry = getIntent().getStringExtra("country");
        msCountryCode = getIntent().getStringExtra("countryCode");
        msExtraContactNo = getIntent().getStringExtra("contactNo");
        msExtraZip = getIntent().getStringExtra("zip");
        msExtraMode = getIntent().getStringExtra("mode");

        manager = new DatabaseManager<>();
        mdbHelper = manager.getHelper(this);
        countryInfoDao = new CountryInfoDAO(mdbHelper);
        deliveryAddressInfoDao = new DeliveryAddressInfoDAO(mdbHelper);

        // In add mode, the country and contact number come from the saved login data instead of
        // extras, the server id becomes "0" and the use-location row is shown. Any other mode
        // hides that row.
        if(msExtraMode.equals( "add")) {
            miExtraCountryId = loginPrefs.getInt( "customerCountry" , 0);
            // The saved customer country id (0 when unset) is turned into a name, so displayValue
            // can match it against the country list by name.
            msExtraCountry =  countryInfoDao.getCountryName(miExtraCountryId);
            // The saved mobile number is stored encrypted and is decrypted before it is put in the
            // form.
            msExtraContactNo = CryptLibUtil.M1Decrypt (loginPrefs.getString( "customerMobile", null));
            msExtraServerId = "0";
            viewHolder.llUseLocation.setVisibility( View.VISIBLE );
        }
        else {
            viewHolder.llUseLocation.setVisibility( View.GONE );
        }

        mPresenter = new DeliveryAddress_Edit_AddPresenter(this ,  mdbHelper);
        // Registered here and unregistered in onDestroy.
        mPresenter.registerBus();
        // initView must run before displayValue, because displayValue searches the country list
        // that initView fills.
        initView();

        displayValue();
    }

    @Override
    public void onBackPressed() {
        // The result is marked cancelled before finishing, so the caller can tell a back press
        // from a saved address.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int iPosition, long l) {
        spnrPos = iPosition;
        // A fresh formatter is built for the chosen country's code. Position 0 is the placeholder
        // with an empty code, and it also disables the contact field below.
        asYouTypeFormatter = phoneUtil.  //autoformatting by libphonenumber library
                getAsYouTypeFormatter(mCountryInfoList.get(iPosition)
                        .getCountryCode());
        if (iPosition == 0) {
            viewHolder.medtContactNo.setEnabled(false);
        } else {
            viewHolder.medtContactNo.setEnabled(true);
        }
        msCountry = mCountryInfoList.get(iPosition).getCountryName();
        msCountryCode = mCountryInfoList.get(iPosition).getCountryCode();
        msCountryISDCode = mCountryInfoList.get(iPosition).getISDCode();
        mCountrySelectionAdapter.notifyDataSetChanged();
        // The watcher is detached while the current number is reformatted for the new country, so
        // this setText does not run it again. It is reattached at the end.
        viewHolder.medtContactNo.removeTextChangedListener(textWatcher);
        if (!TextUtils.isEmpty(viewHolder.medtContactNo.getText())) {
            // Only digits and dots are kept; for example, "+1 (555) 010" becomes "1555010". They
            // are fed to the formatter one at a time, and its last output is the whole number
            // formatted.
            String temp = viewHolder.medtContactNo.getText().toString().replaceAll("[^\\d.]", "");
            String lastFormat = null;
            for (int i = 0; i < temp.length(); i++) {
                lastFormat = asYouTypeFormatter.inputDigit(temp.charAt(i));
            }
            // Clearing the formatter lets the next reformat start from an empty state.
            asYouTypeFormatter.clear();
            viewHolder.medtContactNo.setText(lastFormat);

        }
        viewHolder.medtContactNo.addTextChangedListener(textWatcher);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    private ArrayList<String> getCountryData() {
        // Both lists are rebuilt from the database with a placeholder at index 0, so spinner
        // position p maps to mCountryInfoList.get(p). For example, two stored countries give three
        // entries. Each label is the name followed by the ISD code in parentheses.
        List<CountryInfo> countryInfoList = countryInfoDao.getAllCountryInfo();
        mCountryDisplay.clear();
        mCountryInfoList.clear();
        mCountryDisplay.add("Select Country");
        mCountryInfoList.add(new CountryInfo("0", 0, "", "0"));
        if (countryInfoList.size() > 0) {
            for (CountryInfo c : countryInfoList) {
                mCountryDisplay.add(c.getCountryName() + " " + "(" + c.getISDCode() + ")");
                mCountryInfoList.add(c);
            }
        }
        return mCountryDisplay;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forgetpassword, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void requestFocus(View view) {
        // The soft keyboard is forced open only when the view actually took focus.
        if (view.requestFocus())
            getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            //submit button in actionbar
            case R.id.action_submit:
                Utility.hideKeyboard(this);
                // Field values are read and trimmed only at submit time. Checking and saving are
                // left to the presenter, which answers through the error methods or
                // addUpdateDeliveryAddress.
                msAddress = viewHolder.medtAddress.getText().toString().trim();
                mLandmark = viewHolder.edtTextLandmark.getText().toString().trim();
                msCity = viewHolder.medtCity.getText().toString().trim();
                msState = viewHolder.medtState.getText().toString().trim();
                msContactNo = viewHolder.medtContactNo.getText().toString().trim();
                msZip = viewHolder.medtZip.getText().toString().trim();
                // The server id is "0" in add mode and the "serverAddressId" extra otherwise.
                // miExtraId is 0 when no "id" extra was passed.
                mPresenter.addUpdateDeliveryAddress(msAddress, mLandmark, msCity, msState, msCountryCode, msZip, msContactNo, msCountry,
                        msCountryISDCode, miExtraId, msExtraServerId);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

//Initialization
    private void initView() {
        viewHolder.llUseLocation.setOnClickListener( this );
        // Shared libphonenumber instance; it creates a new formatter on each country change.
        phoneUtil = PhoneNumberUtil.getInstance();
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i2, int i3) {
                // Each non-empty change strips the text to digits, runs them through the formatter
                // from scratch, and writes back the result with the cursor at the end. So every
                // keystroke reformats the whole number, not just the new digit.
                if (sequence.length() > 0) {
                    if (asYouTypeFormatter == null)
                        return;
                    AppLog.i("AsYouTypeFormatter - source", sequence.toString());
                    String temp = sequence.toString().replaceAll("[^\\d.]", "");
                    String lastFormat = null;
                    for (int count = 0; count < temp.length(); count++) {
                        lastFormat = asYouTypeFormatter.inputDigit(temp.charAt(count));
                    }
                    //set formatted data
                    if (lastFormat != null) {
                        // The watcher detaches itself before setText, so this write does not
                        // re-enter onTextChanged.
                        viewHolder.medtContactNo.removeTextChangedListener(this);
                        viewHolder.medtContactNo.setText(lastFormat);
                        viewHolder.medtContactNo.setSelection(lastFormat.length());
                        viewHolder.medtContactNo.addTextChangedListener(this);
                    }
                    //formatter clear data
                    asYouTypeFormatter.clear();
                }
                isInAfterTextChanged = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        viewHolder.mspCountrySelection.setOnItemSelectedListener(this);
        // The adapter gets the list built by getCountryData, so spinner positions match indexes in
        // mCountryInfoList.
        mCountrySelectionAdapter = new CountrySelectionAdapter(this, 0, getCountryData());
        viewHolder.mspCountrySelection.setAdapter(mCountrySelectionAdapter);

    }

    @Override
    public void getDeliveryAddress() {

    }

    /**
     * Display the values of user addresses
     */
    private void displayValue() {
        AppLog.i(TAG, "displayValue()");
        // Only extras that are present are written. Absent ones leave their fields as the layout
        // set them.
        if (msExtraAddress != null)
            viewHolder.medtAddress.setText(msExtraAddress);
        if (msExtraLandmark != null)
            viewHolder.edtTextLandmark.setText(msExtraLandmark);
        if (msExtraCity != null)
            viewHolder.medtCity.setText(msExtraCity);
        if (msExtraState != null)
            viewHolder.medtState.setText(msExtraState);
        if (msExtraCountry != null) {
            // When no stored country has exactly this name, the search falls back to the
            // placeholder at position 0.
            int pos = 0;
            for (int i = 0; i < mCountryInfoList.size(); i++) {
                if (mCountryInfoList.get(i).getCountryName().equals(msExtraCountry))
                {AppLog.i(TAG, "Country Pos: " + pos );
                    pos = i;break;}
            }
            viewHolder.mspCountrySelection.setSelection(pos);
            // The codes are looked up in the database by country name, and a formatter is built
            // from the code. The contact number set below is then formatted by the watcher as it
            // is written.
            msCountryISDCode = countryInfoDao.getCountryISDCode(msExtraCountry);
            msCountryCode = countryInfoDao.getCountryCode( msExtraCountry );
            asYouTypeFormatter = phoneUtil.  //autoformatting by libphonenumber library
                    getAsYouTypeFormatter(msCountryCode);
            viewHolder.medtContactNo.setEnabled( true );
        }
        // Written after the formatter exists, so the watcher formats the prefilled number.
        if (msExtraContactNo != null)
            viewHolder.medtContactNo.setText(msExtraContactNo);
        if (msExtraZip != null)
            viewHolder.medtZip.setText(msExtraZip);
    }

    /**
     * Format the numbers as per AsYouTypeFormatter
     * @return number of characters in formatter
     */
    private int formatNumber() {
        // Same reformat as in onItemSelected, but the watcher stays attached, so setText also runs
        // it. Returns the new text length, or 0 when the field is empty.
        int cur_position = 0;
        if (!TextUtils.isEmpty(viewHolder.medtContactNo.getText())) {
            String temp = viewHolder.medtContactNo.getText().toString().replaceAll("[^\\d.]", "");
            String lastFormat = null;
            for (int i = 0; i < temp.length(); i++) {
                lastFormat = asYouTypeFormatter.inputDigit(temp.charAt(i));
            }
            asYouTypeFormatter.clear();
            viewHolder.medtContactNo.setText(lastFormat);
            cur_position = viewHolder.medtContactNo.getText().length();
        }
        return cur_position;

    }

    @Override
    protected void onDestroy() {
        Utility.hideKeyboard( this );
        // Drops a pending geocoding task before the DAOs and views go away.
        handler.removeCallbacksAndMessages(null);
        // Unregisters any location listeners left from a tap on the location row.
        removeLocationUpdates();
        mPresenter.unRegisterBus();
        // Each DAO is cleared and nulled only if it was created.
        if(countryInfoDao!=null) {
            countryInfoDao.clear();
            countryInfoDao = null;
        }
        if (deliveryAddressInfoDao != null)
        {
            deliveryAddressInfoDao.clear();
            deliveryAddressInfoDao = null;
        }

        super.onDestroy();
    }

    static class ViewHolder {
        @BindView(R.id.edtTextAddress)
        EditText medtAddress;
        @BindView(R.id.edtTextLandmark)
        EditText edtTextLandmark;
        @BindView(R.id.edtTextCity)
        EditText medtCity;
        @BindView(R.id.edtTextState)
        EditText medtState;
        @BindView(R.id.spSignupCitySelection)
        Spinner mspCountrySelection;
        @BindView(R.id.edtContactNo)
        EditText medtContactNo;
        @BindView(R.id.edtTextZip)
        EditText medtZip;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.llUseLocation)
        LinearLayout llUseLocation;
        @BindView(R.id.LLFirst)
        LinearLayout LLFirst;
        @BindView( R.id.errorViewSearchLocality )
        ErrorView errorViewSearchLocality;

        ViewHolder(Activity v) {
            // Binding happens in the constructor, so every annotated field is set once the holder
            // exists. The brand image is only made visible here, when the app flag is on;
            // otherwise it keeps its layout visibility.
            ButterKnife.bind( this, v);

            if (MoneApp.isMisBrandVisible()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch ( view.getId() ) {
            case R.id.llUseLocation :
                // The progress dialog shown here is hidden by the delayed task in getLocation, or
                // by checkLocationPermission when permission is missing.
                showProgressbar();
                getLocation();
                break;

            default:
                break;
        }
    }

    private void removeLocationUpdates() {
        // Listeners are unregistered only when lm exists, but the list is always emptied, so no
        // listener is unregistered twice.
        if (lm != null) {
            for (LocationListener listener : mLocationListeners) {
                lm.removeUpdates(listener);
            }
        }
        mLocationListeners.clear();
    }

    private void getLocation() {
        // Permission is requested if needed, but the answer is not awaited. Unless fine location
        // was already granted, nothing below runs and the user has to tap again.
        checkLocationPermission();
        int permissionCheck = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            lastLocation= getLastLocation();
            lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // Listeners from an earlier tap are stopped before new ones are registered.
            removeLocationUpdates();
            // Each enabled provider gets its own listener, and each listener asks for updates
            // every 1000 ms with no minimum distance. They are removed by the delayed task, by a
            // new request, or when the screen is destroyed.
            List<String> providers = lm.getProviders(true);
            for(final String provider: providers) {

                LocationListener listener =
                        new LocationListener() {

                            public void onLocationChanged(Location location) {
                                // A new fix only triggers another getLastLocation call; the
                                // location passed in is not stored itself.
                                lastLocation= getLastLocation();
                            }

                            public void onProviderDisabled(String provider) {}

                            public void onProviderEnabled(String provider) {}

                            public void onStatusChanged(String provider, int status, Bundle extras) {}
                        };
                mLocationListeners.add(listener);
                lm.requestLocationUpdates(provider, 1000, 0, listener);

                // The provider's cached location is read first, then replaced by the result of
                // getLastLocation.
                lastLocation = lm.getLastKnownLocation(provider);
                lastLocation= getLastLocation();
                // after a delay, fill the address fields from the found location
                handler.removeCallbacksAndMessages(null);
                // Pending callbacks are removed on each pass of the loop, so only the task posted
                // for the last provider remains, and it runs once after 3000 ms. If no provider is
                // enabled, no task is posted.
                handler.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        hideProgressbar();
                        // Location sampling stops as soon as the task runs, before any geocoding.
                        removeLocationUpdates();

                        boolean statusOfGPS = false;
                        statusOfGPS =lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        hideProgressbar();
                        // With GPS off, the settings screen opens and the GPS-disabled message is
                        // shown. That message also records view 5, so a later retry opens settings
                        // again.
                        if(!statusOfGPS) {
                            startActivity(new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS ) );
                            setViewFor( 5, 0, "" ,"");
                        } else {
                            if (lastLocation == null) {
                                // The last known location is read once more; if it is still
                                // null, the check below reports that no location was found.
                                lastLocation = getLastLocation();
                            }
                            if (lastLocation != null) {

                                Geocoder geocoder;

                                List<Address> addresses;

                                geocoder = new Geocoder(DeliveryAddress_Edit_AddActivity.this, Locale.getDefault());

                                try {
                                    // Geocoding can throw IOException, for example when there is
                                    // no network. The exception is printed, the location not
                                    // found message is shown, and the fields keep their values.
                                    addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                                    String address, city, state, country, postalCode;
                                    if (addresses.size() >= 1) {
                                        if (addresses.get(0).getAddressLine(0) != null && addresses.get(0).getAddressLine(0).length() > 0) {
                                            address = addresses.get(0).getAddressLine(0);
                                            viewHolder.medtAddress.setText(address);
                                            if (addresses.get(0).getAddressLine(1) != null && addresses.get(0).getAddressLine(1).length() > 0) {
                                                String localArea = addresses.get(0).getAddressLine(1);
                                                viewHolder.medtAddress.setText(address +
                                                        ", " + localArea);
                                            }
                                        }
                                        // A missing city, state or postal code clears its field
                                        // rather than keeping old text. A missing country or
                                        // address line leaves that field as it was.
                                        if (addresses.get(0).getLocality() != null && addresses.get(0).getLocality().length() > 0) {
                                            city = addresses.get(0).getLocality();
                                            viewHolder.medtCity.setText(city);
                                        } else {
                                            viewHolder.medtCity.setText("");
                                        }

                                        if (addresses.get(0).getAdminArea() != null && addresses.get(0).getAdminArea().length() > 0) {
                                            state = addresses.get(0).getAdminArea();
                                            viewHolder.medtState.setText(state);
                                        } else {
                                            viewHolder.medtState.setText("");
                                        }

                                        if (addresses.get(0).getCountryName() != null && addresses.get(0).getCountryName().length() > 0) {
                                            country = addresses.get(0).getCountryName();
                                            // The country is chosen by the same exact-name search
                                            // as in displayValue, with position 0 when nothing
                                            // matches.
                                            int pos = 0;
                                            for (int i = 0; i < mCountryInfoList.size(); i++) {
                                                if (mCountryInfoList.get(i).getCountryName().equals(country))
                                                {AppLog.i(TAG, "Country Pos: " + pos );
                                                    pos = i;break;}
                                            }
                                            viewHolder.mspCountrySelection.setSelection (pos);
                                            msCountryISDCode = countryInfoDao.getCountryISDCode (country);
                                            msCountryCode = countryInfoDao.getCountryCode(country);

                                        }

                                        if (addresses.get(0).getPostalCode() != null && addresses.get(0).getPostalCode().length() > 0) {
                                            postalCode = addresses.get(0).getPostalCode();
                                            viewHolder.medtZip.setText(postalCode);
                                        } else {
                                            viewHolder.medtZip.setText("");
                                        }

                                        // The contact field is enabled and its number reformatted
                                        // with the formatter that is current at this point.
                                        viewHolder.medtContactNo.setEnabled(true);
                                        formatNumber();
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    setViewFor( 4, 0, "" ,"");
                                }

                            } else {
                                setViewFor( 4, 0, "" ,"");
                            }
                        }

                    }
                } ,3000);}
        }
    }
    public boolean checkLocationPermission() {
        // Returns true only when fine location is already granted. Otherwise it hides the progress
        // dialog and requests the permission, first showing an explanation dialog when the
        // platform says a rationale is due. The answer arrives later, so the caller gets false
        // now.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            hideProgressbar();
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(this)
                        .setTitle("Location permission")
                        .setMessage("This application need to allow location permission")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActivityCompat.requestPermissions(DeliveryAddress_Edit_AddActivity.this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        }).create().show();
            } else {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }
    public void apiResponse(String result, int mRequestCode) {

        try {
            Gson gson = new Gson();//create a gson instance here.
            switch (mRequestCode) {
                // store name request
                case 108 :
                    String jsonData = result;
                    // The response body is decrypted first and then parsed as JSON. A blank or
                    // missing store name shows a not-found dialog instead of being saved.
                    String decrypt = CryptLibUtil.DecryptData(jsonData);//passing the encrypted json data for decryption
                    GetStoreNameResponse getStoreNameResponse = gson.fromJson(decrypt, GetStoreNameResponse.class);
                    if (getStoreNameResponse.getStoreName() != null && !(getStoreNameResponse.getStoreName().equalsIgnoreCase(""))) {
                        MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                                .putString("storeName", getStoreNameResponse.getStoreName()).commit();
                    } else {
                        Utility.showDialog(DeliveryAddress_Edit_AddActivity.this, getString(R.string.app_name_mone), getString(R.string.msg_store_name_not_found), getString(R.string.btn_ok));
                    }
                    break;
                default :

                    break;
            }
        } catch ( Throwable th ) {
            // Any throwable from decryption, parsing or saving is logged and swallowed, so the
            // progress handling below still runs.
            AppLog.e( TAG ,th.toString() );
        }
        // The progress dialog for a request is hidden for every request code except 132.
        if ( mRequestCode != 132 ) {
            hideProgressDialog( mRequestCode );
        }
    }

    /**
     * Reformats the current number using an asYouTypeFormatter rebuilt here for the new
     * country code.
     */
    @Override
    public void onOptionSelected(CountryInfo country) {
        // Only the codes change here: msCountry keeps its old value and the spinner selection does
        // not move.
        msCountryISDCode = country.getISDCode();
        msCountryCode = country.getCountryCode();
        asYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(msCountryCode);
        viewHolder.medtContactNo.setEnabled(true);
        // The watcher is detached during the reformat, so the setText below does not run it again.
        viewHolder.medtContactNo.removeTextChangedListener(textWatcher);
        if (!TextUtils.isEmpty(viewHolder.medtContactNo.getText())) {
            String temp = viewHolder.medtContactNo.getText().toString().replaceAll("[^\\d.]", "");
            String lastFormat = null;
            for (int i = 0; i < temp.length(); i++) {
                lastFormat = asYouTypeFormatter.inputDigit(temp.charAt(i));
            }
            asYouTypeFormatter.clear();
            viewHolder.medtContactNo.setText(lastFormat);

        }
        viewHolder.medtContactNo.addTextChangedListener(textWatcher);
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }
}
