/*
 * Drives a user-profile screen by sending profile, country-list, OTP and profile-update requests
 * to UserProfileController, each after a connectivity check and with the view's progress bar shown
 * first. Replies arrive later on the default EventBus as onEvent callbacks, so registerBus must
 * run before a request and unRegisterBus when the screen is done. doUpdateProfile keeps the
 * submitted values in fields, and the UpdateCustomerInfoResponse handler later saves them to the
 * "login" shared preferences. The OTP dialog is built once and reused, and its Resend and Ok
 * buttons read the public ms* and m*Uri fields at click time. A country-list reply replaces the
 * local country table and then asks the view to reload it.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.domain.UserProfileController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.entities.GetCountriesResponse;
import com.elrotra.model.entities.GetCustomerInfoRequest;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPRequest;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.UserProfileView;
import com.elrotra.mone.provider.db.dao.CountryInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Utility;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * This presenter contains presentation logic of the profile view and get required information from the actual domain layer based on user actions
 */
public class UserProfilePresenter implements Presenter {

    /**
     * Tag for every AppLog entry written by this presenter.
     */
    private static final String TAG = UserProfilePresenter.class.getSimpleName();
    /**
     * Attachment URIs that the OTP dialog's Ok button passes to doUpdateProfile. Callers fill them
     * before the dialog is used.
     */
    public Uri mProfileImageUri = null;
    public Uri mFssaiUri = null;
    public Uri mGstUri = null;
    public Uri mPanUri = null;
    public Uri mBankAccountUri = null;
    public Uri mPartDeedUri = null;
    /**
     * Kept in the form M1Decrypt accepts, because getProfileUpdateOTP decrypts it and parses the
     * result as an int. It must be set before an OTP is requested.
     */
    public String msCustomerId;

    // View instance where data has been shown
    private final UserProfileView mView;

    // Controller instance to interact with domain layer
    private final UserProfileController mController;

    // Event bus instance to manage response from the server
    private final EventBus mEventBus;

    /**
     * Snapshot written by doUpdateProfile and read by onEvent(UpdateCustomerInfoResponse). Only
     * the latest call's values are kept, so a second submit before the reply arrives replaces what
     * the reply will save.
     */
    private String customerEmail;
    private String customerName;
    private String customerMobileNO;
    private int customerCountryId;

    /**
     * Values read by the dialog buttons when clicked, not when the dialog is built, so changes
     * made after the first show are still sent.
     */
    public String msName;
    public String msPAN;
    public String msGST;
    public String msmobile;
    public String msCountry;
    public String msCountryCode;
    public String msEmailId;
    public int miCountrId;

    /**
     * Overwritten by each doUpdateProfile call and copied from here into the update request.
     */
    public String custPAN, custGST;

    /**
     * The dialog and its widgets stay null until showUpdateProfileOTPDialog first runs.
     * onEvent(UpdateProfileOTPResponse) calls that method before it touches them.
     */
    Dialog mdUpdateProfileDialog;
    Button btnCountry;
    Button btnUpdateOk;
    LinearLayout mDialogView;
    public EditText edEnterEmail;
    public EditText edEnterMobile;
    private EditText edUpOpt;
    private Button btnResend;
    private Button btnGetOTP;
    private Button btnUpUpdateProfileSkip;
    public String custFSSAIpath, custGSTpath, custPANpath, custBankAccpath, custPartDeedpath;
    /**
     * Shared PhoneNumberUtil instance that getProfileUpdateOTP uses for parsing and validation.
     */
    public PhoneNumberUtil phoneUtil;

    /**
     * Constructor to create instance of the presenter class with required view parameter
     */
    public UserProfilePresenter(UserProfileView pView) {
        // Results are not returned by the controller. They come back as events on the default bus
        // taken below.
        mController = new UserProfileController();
        mView = pView;
        mEventBus = EventBus.getDefault();
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    /**
     * Method to request the profile details based on customer id
     *
     * @param pCustomerId Login customer id
     */
    public void getProfileDetail(String pCustomerId) {
        AppLog.i(TAG, "getProfileDetail()");
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            // build the request parameter
            GetCustomerInfoRequest aGetCustomerInfoRequest = new GetCustomerInfoRequest();
            // The stored id is passed through M1Decrypt before sending. The reply reaches
            // onEvent(GetCustomerInfoResponse), which hides the progress bar shown next.
            aGetCustomerInfoRequest
                    .setCustomerId(CryptLibUtil.M1Decrypt(pCustomerId));

            mView.showProgressbar();

            // request to get the profile info from domain layer
            mController.getProfileDetail(aGetCustomerInfoRequest);
        } else {
            // show internet connection error
            mView.setViewFor(1, 0, "", "");
        }
    }

    public void showUpdateProfileOTPDialog() {
        // The dialog is built only once, and later calls just show it again. Widget visibility set
        // by an earlier OTP reply is therefore kept between shows.
        if (mdUpdateProfileDialog == null) {
            mdUpdateProfileDialog = new Dialog(mView.getViewActivity(), R.style.CustomTheme);
            mdUpdateProfileDialog.setContentView(R.layout.dialog_profile_opt);

            LayoutInflater aDialogInflator = mView.getViewActivity().getLayoutInflater();

            mDialogView = (LinearLayout) mdUpdateProfileDialog.findViewById(R.id.llUpdateProfileDialog);
            // Allocate memory to the resource variables
            edEnterEmail = (EditText) mdUpdateProfileDialog.findViewById(R.id.edUpEmail);
            edEnterMobile = (EditText) mdUpdateProfileDialog.findViewById(R.id.edUpMobile);
            edUpOpt = (EditText) mdUpdateProfileDialog.findViewById(R.id.edUpOpt);
            btnCountry = (Button) mdUpdateProfileDialog.findViewById(R.id.fsBtnCountry);
            btnGetOTP = (Button) mdUpdateProfileDialog.findViewById(R.id.btnGetOTP);
            btnUpUpdateProfileSkip = (Button) mdUpdateProfileDialog.findViewById(R.id.btnUpUpdateProfileSkip);
            btnUpdateOk = (Button) mdUpdateProfileDialog.findViewById(R.id.btnUpUpdateProfileOk);
            btnResend = (Button) mdUpdateProfileDialog.findViewById(R.id.btnResend);

            // Resend is always made visible when the dialog is built, whatever the layout
            // declares.
            btnResend.setVisibility(View.VISIBLE);

            Button dialogButton = (Button) mdUpdateProfileDialog.findViewById(R.id.btnUpUpdateProfileSkip);

            SharedPreferences mPreference = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
            String sEmailId = mPreference.getString("email", "");
            // Submits whatever the fields hold at the moment of the click. doUpdateProfile reads
            // the typed OTP from edUpOpt itself.
            btnUpdateOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    doUpdateProfile(msName, msmobile, miCountrId, msCountryCode, msCustomerId, msEmailId, mProfileImageUri, msGST, msPAN, mFssaiUri, mGstUri, mPanUri, mBankAccountUri, mPartDeedUri);

                }
            });
            // Reuses the normal OTP request with the current field values. A successful reply runs
            // onEvent(UpdateProfileOTPResponse) again, which re-shows this same dialog.
            btnResend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    getProfileUpdateOTP(miCountrId, msmobile, msEmailId, msCountryCode);

                }
            });
            // set PopUp Screen size
            mdUpdateProfileDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
            // Full screen width and content height, with the window behind dimmed to half.
            mdUpdateProfileDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mdUpdateProfileDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mdUpdateProfileDialog.getWindow().setDimAmount(0.5f);
            // The dialog pans rather than resizes when the keyboard opens, so the focused field
            // stays in view.
            mdUpdateProfileDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        }
        mdUpdateProfileDialog.show();
        // Gravity is applied after every show, not only when the dialog is built.
        mdUpdateProfileDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Method to update the profile
     */
    public void doUpdateProfile(String pName, String pMobile, int pCountryId, String pCountryCode, String pCustomerId, String pEmailId, Uri pProfileImageUri, String pGSTNo, String pPAN, Uri mFssaiUri2, Uri mGstUri2, Uri mPanUri2, Uri mBankUri1, Uri mPartDeedUri) {
        // Validates the inputs, then sends one UpdateCustomerInfoRequest with the attachment URIs
        // through setProfile. The reply is handled by onEvent(UpdateCustomerInfoResponse), or by
        // one of the error handlers.
        AppLog.i(TAG, "doUpdateProfile()");
        AppLog.i(TAG, "msName: " + pName + "msMobile: " + pMobile);
        AppLog.i(TAG, "msCountryName: " + pCountryId);
        AppLog.i(TAG, "miCountryCode: " + pCountryCode);
        // Assign the value to global value for OnEvent

        this.customerEmail = pEmailId;
        // These assignments come before any check, so even a call rejected by validation or by a
        // lost connection replaces the values the next update reply will store.
        this.customerName = pName;
        this.customerCountryId = pCountryId;
        this.customerMobileNO = pMobile;
        this.custGST = pGSTNo;
        this.custPAN = pPAN;
        // Check internet connection
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            try {

                // Checks run in order and stop at the first failure: a country id of 0, then a
                // blank OTP (only when the OTP field exists and is visible), then a null country
                // code, then an empty name. For example, with country id 5, a visible blank OTP
                // field and an empty name, only the OTP error is shown.
                if (pCountryId == 0) {
                    mView.selectCountry(mView.getViewActivity().getString(
                            R.string.msg_enter_country));
                } else if (edUpOpt != null
                        && edUpOpt.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(edUpOpt.getText().toString()
                        .trim())) {
                    edUpOpt.setError(mView.getViewActivity().getString(
                            R.string.msg_enter_opt));
                } else if (pCountryCode == null) {
                    mView.selectCountry(mView.getViewActivity().getString(
                            R.string.msg_enter_country));
                } else if (TextUtils.isEmpty(pName)) {

                    mView.nameError(mView.getViewActivity().getString(
                            R.string.msg_enter_name));
                } else {
                    mView.showProgressbar();

                    UpdateCustomerInfoRequest aCustomerRequest = new UpdateCustomerInfoRequest();
                    aCustomerRequest.setCountry(pCountryId);
                    // The customer id is decrypted and parsed as an int. Any exception thrown
                    // while building the request lands in the catch below instead of being sent.
                    aCustomerRequest.setCustomerId(Integer.parseInt(CryptLibUtil.M1Decrypt(pCustomerId)));
                    aCustomerRequest.setMobile(pMobile);
                    aCustomerRequest.setEmailId(pEmailId);
                    aCustomerRequest.setName(pName);
                    // An empty OTP is sent when the dialog has never been built.
                    aCustomerRequest
                            .setOTPNumber(edUpOpt == null ? ""
                                    : edUpOpt.getText().toString().trim());
                    // Every request from here marks the profile as complete.
                    aCustomerRequest.setIncompleteProfile(false);
                    // The same fixed app id is sent by getProfileUpdateOTP.
                    aCustomerRequest.setAppId("FOOT009");
                    aCustomerRequest.setCustomerGST(custGST);
                    aCustomerRequest.setCustomerPAN(custPAN);


                    // Set all profile details
                    mController.setProfile(aCustomerRequest, pProfileImageUri, mFssaiUri2, mGstUri2, mPanUri2, mBankUri1, mPartDeedUri);
                }
            } catch (Throwable aE) {
                aE.printStackTrace();
                AppLog.e(TAG, aE.getMessage());
                // Only a NumberParseException produces a message on the view. Any other throwable
                // is just logged.
                if (aE instanceof NumberParseException) {
                    mView.mobileNumberError(mView.getViewActivity().getString(
                            R.string.msg_mobile));
                }
            }
        } else {
            mView.showInternetConnectionError();
        }
    }

    @Override
    public void registerBus() {
        // Must pair with unRegisterBus. Otherwise the bus keeps this presenter, and its view,
        // reachable and keeps delivering events to them.
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * Response to collect the customer profile details data
     *
     * @param pGetCustomerInfoResponse Customer profile details response
     */
    public void onEvent(GetCustomerInfoResponse pGetCustomerInfoResponse) {
        // Hides the progress bar shown by getProfileDetail before the data is handed to the view.
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent (GetCustomerInfoResponse aUser)");
        // show the profile data using view method
        String sMobile = pGetCustomerInfoResponse.getMobile();
        AppLog.i(TAG, "getMobile=>" + sMobile);
        mView.onCustomerDetail(pGetCustomerInfoResponse);

    }

    /**
     * Response to collect the update profile data
     *
     * @param pUpdateCustomerInfoResponse Customer profile details updating response
     */
    public void onEvent(UpdateCustomerInfoResponse pUpdateCustomerInfoResponse) {
        mView.hideProgressbar();
        // Saves the update to the "login" preferences. The customer id comes from the reply, while
        // mobile, country and email come from the fields set by doUpdateProfile. Mobile, image and
        // email are stored as M1Encrypt output, or "" when empty, the country id as a plain int,
        // and the name is always encrypted.
        SharedPreferences.Editor aPreference = MoneApp.getSharedPreferenceEditor(
                "login", Context.MODE_PRIVATE);
        aPreference
                .putString(
                        "customerId",
                        CryptLibUtil.M1Encrypt(String.valueOf(pUpdateCustomerInfoResponse.getCustomerId())));
        aPreference.putString("customerMobile",
                TextUtils.isEmpty(customerMobileNO) ? "" : CryptLibUtil.M1Encrypt(customerMobileNO));
        aPreference.putInt("customerCountry",
                customerCountryId);
        aPreference
                .putString(
                        "customerImage",
                        TextUtils.isEmpty(pUpdateCustomerInfoResponse
                                .getCustomerImage()) ? "" : CryptLibUtil.M1Encrypt(pUpdateCustomerInfoResponse.getCustomerImage()));
        aPreference.putString("email",
                TextUtils.isEmpty(customerEmail) ? "" : CryptLibUtil.M1Encrypt(customerEmail));
        aPreference.putString("name", CryptLibUtil.M1Encrypt(customerName));
        // commit writes synchronously, so the values are stored before the view is notified below
        // and can be read back there.
        aPreference.commit();

        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
            }
        });

        // Send the response to view
        mView.onUpdateProfileSuccess(pUpdateCustomerInfoResponse);
    }

    public void onEvent(UpdateProfileOTPResponse updateProfileOTPResponse) {
        // An OTP reply switches the dialog into OTP-entry mode. Email, mobile, country, Get OTP
        // and Skip are hidden, and the OTP field and Ok are shown, so the next Ok click submits
        // the update with the typed code.
        mView.hideProgressbar();

        showUpdateProfileOTPDialog();
        edEnterEmail.setVisibility(View.GONE);
        edEnterMobile.setVisibility(View.GONE);
        edUpOpt.setVisibility(View.VISIBLE);
        btnCountry.setVisibility(View.GONE);
        btnUpdateOk.setVisibility(View.VISIBLE);
        btnGetOTP.setVisibility(View.GONE);
        btnUpUpdateProfileSkip.setVisibility(View.GONE);

    }

    /**
     * Response collected when api error happen
     *
     * @param aError API error response
     */
    public void onEvent(ApiError aError) {
        mView.hideProgressbar();

        // While the OTP dialog is on screen, errors are shown inside it: on the OTP field for the
        // mismatch code, or as a snackbar on the dialog layout. Otherwise the view shows the
        // error.
        if (mdUpdateProfileDialog != null) {
            if (mdUpdateProfileDialog.isShowing()) {
                // 104: the entered OTP does not match
                if (aError.getStatusCode() == 104) {
                    edUpOpt.setError(aError.getMessage());
                } else {
                    Utility.showSnackBar(mDialogView, aError.getMessage(), 0);
                }
            } else {
                mView.showError(aError.getMessage());
            }
        } else {
            mView.showError(aError.getMessage());
        }

    }

    /**
     * Response collected when other(String) error happen
     *
     * @param pError API error response message
     */
    public void onEvent(String pError) {
        // Any String posted on the default bus reaches this handler while the presenter is
        // registered, not only errors from this controller.
        mView.hideProgressbar();
        mView.showError(pError);
    }

    /**
     * Response collected when an HTTP error happen
     *
     * @param pError HTTP error
     */
    public void onEvent(HttpError pError) {
        mView.hideProgressbar();
        // The message text is resolved through the view's activity.
        mView.showError(pError.getHttpErrorMessage(mView.getViewActivity()));
    }

    public void doCountryList() {
        AppLog.i(TAG, "doCountryList()");
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            // build the request parameter
            GetCountriesRequest aCountryListRequest = new GetCountriesRequest();
            aCountryListRequest.setModifiedDateTime("");

            mView.showProgressbar();

            // The reply is handled by onEvent(GetCountriesResponse), which stores the list and
            // hides the progress bar.
            mController.doCountryCode(aCountryListRequest);
        } else {
            // show internet connection error
            mView.showInternetConnectionError();
        }
    }

    public void onEvent(GetCountriesResponse aGetCountryCodeResponse) {
        AppLog.i(TAG, "onEvent (GetCountriesResponse aCountryList)");

        List<CountryInfo> aCountryList = aGetCountryCodeResponse
                .getCountriesList();

        // Guards the get(0) used only for the log line, so an empty list still goes on to replace
        // the table.
        if (!aCountryList.isEmpty()) {
            AppLog.i(TAG, "aCountryList 0 =>" + aCountryList.get(0).getCountryName());
        }
        // dataUpdate runs on the calling thread, so the progress bar is hidden only after the
        // database writes finish.
        dataUpdate(aCountryList);
        mView.hideProgressbar();
    }

    /**
     * Replaces the whole country table with the received list. Name, country code and ISD code are
     * passed through M1Encrypt on the response objects themselves, then inserted, and the view is
     * told to reload. An empty list leaves the table empty.
     */
    private void dataUpdate(List<CountryInfo> pCountryList) {
        AppLog.i(TAG, "dataUpdate()");
        // Get database helper
        DatabaseHelper aDatabaseHelper = null;
        aDatabaseHelper = (DatabaseHelper) new DatabaseManager<>().getHelper(
                mView.getViewActivity());
        CountryInfoDAO aCountryInfoDAO = new CountryInfoDAO(aDatabaseHelper);

        // Delete all the records
        aCountryInfoDAO.deleteAll();

        for (CountryInfo aSingCountryCodeInfo : pCountryList) {
            aSingCountryCodeInfo.setCountryName(CryptLibUtil.M1Encrypt(aSingCountryCodeInfo.getCountryName()));
            aSingCountryCodeInfo.setCountryCode(CryptLibUtil.M1Encrypt(aSingCountryCodeInfo.getCountryCode()));
            aSingCountryCodeInfo.setISDCode(CryptLibUtil.M1Encrypt(aSingCountryCodeInfo.getISDCode()));
        }
        aCountryInfoDAO.create(pCountryList);

        aCountryInfoDAO.clear();
        mView.updateCountryList();
    }

    /**
     * Validates the mobile and email, then asks the controller for an OTP. The reply opens the
     * dialog in OTP-entry mode through onEvent(UpdateProfileOTPResponse).
     */
    public void getProfileUpdateOTP(int pCountryId, String pMobile, String pEmailId, String pCountryCode) {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            Phonenumber.PhoneNumber aPhoneNumber = null;
            try {
                try {
                    // A parse failure is swallowed here and leaves aPhoneNumber null. The checks
                    // below then report it as an invalid mobile, unless the mobile or email check
                    // fails first.
                    aPhoneNumber = phoneUtil.parse(pMobile.trim(),
                            pCountryCode);
                } catch (Exception aE) {

                }
                // Checks run in order and stop at the first failure: blank mobile, bad email,
                // unparsable number, number rejected by isValidNumber, and fewer than 8 digits.
                if (TextUtils.isEmpty(pMobile.trim())) {
                    mView.mobileNumberError(mView.getViewActivity().getString(
                            R.string.msg_enter_mobile));
                } else if (!Utility.checkEmail(pEmailId.trim())) {
                    mView.showError(mView
                            .getViewActivity()
                            .getString(
                                    R.string.msg_enter_valid_email));
                } else if (aPhoneNumber == null) {
                    mView.showError(mView
                            .getViewActivity()
                            .getString(
                                    R.string.msg_invalid_mobile));

                } else if (!phoneUtil.isValidNumber(aPhoneNumber)) {
                    mView.showError(mView
                            .getViewActivity()
                            .getString(
                                    R.string.msg_invalid_mobile));
                } else if (pMobile.trim().replaceAll("[^\\d]", "").length() < 8) {
                    mView.showError(mView.getViewActivity().getString(R.string.msg_mobile));
                } else {

                    mView.showProgressbar();
                    UpdateProfileOTPRequest aRequest = new UpdateProfileOTPRequest();
                    aRequest.setCountryId(pCountryId);
                    aRequest.setAppId("FOOT009");
                    aRequest.setRegistration(false);
                    // The customer id comes from the msCustomerId field, not from a parameter, and
                    // is decrypted and parsed as an int.
                    aRequest.setCustomerId(Integer.parseInt(CryptLibUtil.M1Decrypt(msCustomerId)));
                    aRequest.setMobile(pMobile.trim());

                    // Request the profile update OTP from domain layer
                    mController.getUpdateProfileOTP(aRequest);

                }
            } catch (Throwable aE) {
                aE.printStackTrace();
                AppLog.e(TAG, aE.getMessage());
                if (aE instanceof NumberParseException) {
                    mView.mobileNumberError(mView.getViewActivity().getString(
                            R.string.msg_mobile));
                }
            }
        } else {
            // show internet connection error
            mView.showInternetConnectionError();
        }
    }
}
