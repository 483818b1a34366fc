/*
 * Presenter for the confirm-order screen: it checks connectivity, builds request objects and hands
 * them to ConfirmOrderUseCaseController, then passes results that come back through the onEvent
 * handlers on to ConfirmOrderView. Those handlers get objects only while the presenter is
 * registered on the app event bus through registerBus. It also runs a two-step profile dialog: the
 * first step checks the mobile and email and asks for an OTP, and the second step sends the OTP
 * with the profile update. The caller sets the public country fields before these checks run, and
 * showUpdateProfileOTPDialog must have built the dialog before setEnable or the OTP response touch
 * its widgets. The selected store branch is kept as JSON in shared preferences.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elrotra.domain.ConfirmOrderUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CheckValidityForDeliveryRequest;
import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.GetDeliveryChargesRequest;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.StoreDetail;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPRequest;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ConfirmOrderView;
import com.elrotra.mone.utils.Utility;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Confirm order Presenter
 * This Presenter act as a bridge between the model and view.
 *
 */
public class ConfirmOrderPresenter implements Presenter {
    /**
     * Country id sent with both the OTP request and the profile update; the dialog buttons read it
     * at click time, so the caller must set it before the user clicks.
     */
    public int miCountryCode;
    /**
     * Region passed to phoneUtil.parse; if it does not match the number, parsing fails and the
     * user sees the invalid-mobile error.
     */
    public String msCountryISD;
    /**
     * Saved auto-login details, read once at construction; null when no login is saved.
     */
    public UserInfo userInfo;
    public PhoneNumberUtil phoneUtil;
    /**
     * Set to 105 just before the details and delivery-charge requests.
     */
    public int miApiUrlCode;
    /**
     * Set by the caller; while it is null, the mobile text watcher leaves the input unformatted.
     */
    public AsYouTypeFormatter asYouTypeFormatter;
    private static final String TAG = ConfirmOrderPresenter.class.getSimpleName();
    private final ConfirmOrderView mConfirmOrderView;
    private final ConfirmOrderUseCaseController mConfirmOrderUseCaseController = new ConfirmOrderUseCaseController();
    /**
     * 1000 lies outside any valid latitude or longitude range.
     */
    private double mdCurrentLongitude = 1000;
    private double mdCurrentLatitude = 1000;
    private Location mLastLocation;
    /**
     * Built lazily by showUpdateProfileOTPDialog and reused afterwards; it stays null until then,
     * which isDialogVisible and onEvent(ApiError) check for.
     */
    Dialog mdUpdateProfileDialog;
    private EditText edUpOpt;
    private Button btnGetOTP, btnResend;
    private int branchId, storeId;
    private String orderType;
    Button btnUpdateOk;
    LinearLayout mDialogView;
    /**
     * Captured in doUpdateProfile and written to preferences when the update response arrives.
     */
    private String customerEmail, customerMobileNO;
    private int customerId;
    private String customerName;
    private int customerCountryId;
    public EditText edEnterEmail, edEnterMobile;
    Button btnCountry;


    public ConfirmOrderPresenter(ConfirmOrderView model) {
        mConfirmOrderView = model;
        userInfo = Utility.getAutoLoginDetailFromPref();
        phoneUtil = PhoneNumberUtil.getInstance();
        // 0 when no login is saved, so requests built before login carry customer id 0.
        customerId = (Utility.getAutoLoginDetailFromPref() == null) ? 0 : Utility.getAutoLoginDetailFromPref().getCustomerId();
    }

    public int getStoreID() {
        return AppConfig.STORE_ID;
    }

    public int getBranchID() {
        // Branch of the first store detail in the saved login, or 0 with no login.
        return userInfo != null ? userInfo.getStoreDetails().get(0).getBranchId() : 0;
    }


    /**
     * Use case to check validity for delivery
     */
    public void checkValidityForDelivery(int zipCode, String country, String deliveryAddrId) {
        // When offline, no request is sent and the view gets setViewFor(1, 0, "", "") instead.
        if (NetworkUtils.getConnectivityStatus(mConfirmOrderView.getViewActivity())) {
            mConfirmOrderView.showProgressbar();
            CheckValidityForDeliveryRequest checkValidityForDeliveryRequest = new CheckValidityForDeliveryRequest();
            checkValidityForDeliveryRequest.setStoreId(getStoreID());
            checkValidityForDeliveryRequest.setZipCode(zipCode);
            checkValidityForDeliveryRequest.setMsCountryName(country);
            // Integer.parseInt throws NumberFormatException for a null or non-numeric address id,
            // and nothing here catches it.
            checkValidityForDeliveryRequest.setDeliveryAddressId(Integer.parseInt(deliveryAddrId));
            mConfirmOrderUseCaseController.checkValidityForDelivery(checkValidityForDeliveryRequest);
        } else
            mConfirmOrderView.setViewFor(1, 0, "", "");
    }


    /**
     * Method to get the OTP for updating the profile
     *
     * @param countryCode          - the current country code
     * @param edEnterMobileNumber  - the mobile number to which OTP needs to be received
     * @param edEmailUpdateProfile - the email that needs to be valid before requesting the OTP
     */
    public void getProfileUpdateOTP(int countryCode, EditText edEnterMobileNumber, EditText edEmailUpdateProfile) {
        if (NetworkUtils.getConnectivityStatus(mConfirmOrderView.getViewActivity())) {
            try {

                // A parse failure is swallowed so phonenumber stays null, and the branch below
                // reports it as an invalid mobile.
                Phonenumber.PhoneNumber phonenumber = null;
                try {
                    phonenumber = phoneUtil.parse(edEnterMobileNumber.getText().toString().trim(), msCountryISD);
                } catch (Exception e) {
                }

                // The checks run in order and only the first failure sets an error. With an empty
                // mobile and a bad email, only the mobile field shows an error. The email is
                // checked before the parse result.
                if (TextUtils.isEmpty(edEnterMobileNumber.getText().toString().trim())) {
                    edEnterMobileNumber.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_enter_mobile));
                } else if (!Utility.checkEmail(edEmailUpdateProfile.getText().toString().trim())) {
                    edEmailUpdateProfile.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_enter_valid_email));
                } else if (phonenumber == null) {
                    edEnterMobileNumber.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_invalid_mobile));
                } else if (!phoneUtil.isValidNumber(phonenumber)) {
                    edEnterMobileNumber.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_invalid_mobile));
                } else if ((edEnterMobileNumber.getText().toString().trim().replaceAll("[^\\d]", "").length() < 8)) {
                    edEnterMobileNumber.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_mobile));
                } else {
                    mConfirmOrderView.showProgressbar();
                    UpdateProfileOTPRequest request = new UpdateProfileOTPRequest();
                    // The OTP is requested for an existing customer (registration false) using the
                    // saved login id.
                    request.setCountryId(countryCode);
                    request.setAppId("FOOT009");
                    request.setRegistration(false);
                    request.setCustomerId(customerId);
                    // The mobile is sent as it appears in the field, including any separators
                    // added by the formatting watcher.
                    request.setMobile(edEnterMobileNumber.getText().toString().trim());
                    mConfirmOrderUseCaseController.getUpdateProfileOTP(request);
                }

            } catch (Throwable e) {
                // Any throwable is logged; only a NumberParseException also shows a mobile error
                // through the view.
                e.printStackTrace();
                AppLog.e(TAG, e.getMessage());
                if (e instanceof NumberParseException)
                    mConfirmOrderView.mobileNumberError(mConfirmOrderView.getViewActivity().getString(R.string.msg_mobile));
            }
        } else {
            // Offline: the view shows a connection error and no validation runs.
            mConfirmOrderView.showInternetConnectionError();
        }
    }

    /**
     * Method to save the complete model of the selected store branch.
     * This model can be used whenever details of the store like contact number are needed.
     */
    public void saveStoreToSharedPreference(GetStoreBranchesResponse.StoreBranches storeBranches) {
        // Overwrites any previously saved branch; apply writes in the background, and
        // getStoreFromSharedPreference reads the value back.
        ModelApp.getSharedPreferenceEditor("store_detail").putString("current_branch",
                ModelApp.getGsonWithoutExpose().toJson(storeBranches)).apply();
    }

    /**
     * Returns "" when no branch has been saved.
     */
    public String getStoredBranchName() {
        final GetStoreBranchesResponse.StoreBranches storeBranches = getStoreFromSharedPreference();
        if (storeBranches != null) {
            return storeBranches.getBranchAreaName();
        }
        return "";
    }

    /**
     * @return the current stored contact number
     */
    public String getContactNumber() {
        // Returns "" when no branch has been saved.
        final GetStoreBranchesResponse.StoreBranches storeBranches = getStoreFromSharedPreference();
        if (storeBranches != null) {
            return storeBranches.getContactNumber();
        }
        return "";
    }


    /**
     * @return the current stored branch model from preference
     */
    public static GetStoreBranchesResponse.StoreBranches getStoreFromSharedPreference() {
        // The "" default means nothing is saved, which yields null. The method is static so other
        // classes can read the branch without a presenter.
        String response = ModelApp.getSharedPreference("store_detail", Context.MODE_PRIVATE).getString("current_branch", "");
        if (!TextUtils.isEmpty(response))
            return ModelApp.getGsonWithoutExpose().fromJson(response, GetStoreBranchesResponse.StoreBranches.class);
        return null;
    }


    /**
     * Method to display the dialog for updating the profile, creating it on first use
     */
    public void showUpdateProfileOTPDialog() {
        if (mdUpdateProfileDialog == null) {
            mdUpdateProfileDialog = new Dialog(mConfirmOrderView.getViewActivity(), R.style.CustomTheme);
            mdUpdateProfileDialog.setContentView(R.layout.dialog_profile_opt);
            mConfirmOrderView.getViewActivity().getLayoutInflater();
            mDialogView = (LinearLayout) mdUpdateProfileDialog.findViewById(R.id.llUpdateProfileDialog);
            edEnterEmail = (EditText) mdUpdateProfileDialog.findViewById(R.id.edUpEmail);
            edEnterMobile = (EditText) mdUpdateProfileDialog.findViewById(R.id.edUpMobile);
            // Mobile entry stays disabled until setEnable runs, normally after a country is
            // chosen.
            edEnterMobile.setEnabled(false);
            edUpOpt = (EditText) mdUpdateProfileDialog.findViewById(R.id.edUpOpt);
            btnCountry = (Button) mdUpdateProfileDialog.findViewById(R.id.fsBtnCountry);
            btnGetOTP = (Button) mdUpdateProfileDialog.findViewById(R.id.btnGetOTP);
            btnCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmOrderView.openCountryDialog();
                }
            });

            btnUpdateOk = (Button) mdUpdateProfileDialog.findViewById(R.id.btnUpUpdateProfileOk);
            btnResend = (Button) mdUpdateProfileDialog.findViewById(R.id.btnResend);
            final Button btnSkip = (Button) mdUpdateProfileDialog.findViewById(R.id.btnUpUpdateProfileSkip);

            // The saved email is kept encrypted. It is decrypted into the field and locked so the
            // OTP goes with the login email; with no saved email the field stays editable.
            String email = MoneApp.getSharedPreference("login", Activity.MODE_PRIVATE).getString("email", "");
            if (!TextUtils.isEmpty(email)) {
                edEnterEmail.setText(CryptLibUtil.M1Decrypt(email));
                edEnterEmail.setEnabled(false);
                edEnterEmail.setTextColor(ContextCompat.getColor(mConfirmOrderView.getViewActivity(), R.color.gray_dark));
            }

            // Get OTP and Resend run the same validation and request.
            btnGetOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getProfileUpdateOTP(miCountryCode, edEnterMobile, edEnterEmail);
                }
            });
            btnResend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getProfileUpdateOTP(miCountryCode, edEnterMobile, edEnterEmail);
                }
            });

            btnUpdateOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the customer id from the saved login along with the three dialog
                    // fields.
                    doUpdateProfile(edEnterMobile, customerId, edEnterEmail, edUpOpt);
                }
            });

            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmOrderView.onSkipProfile();

                }
            });

            edEnterMobile.addTextChangedListener(new TextWatcher() {
                // Guards against re-entry, because setText inside onTextChanged fires this watcher
                // again.
                private boolean isInAfterTextChanged;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }


                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // A nested call made by setText sees the flag set and does nothing, which
                    // stops endless reformatting.
                    if (!isInAfterTextChanged) {
                        isInAfterTextChanged = true;
                        if (s.length() > 0) {
                            if (asYouTypeFormatter == null) {
                                // The flag is reset before returning, so later edits are still
                                // processed once a formatter is set.
                                isInAfterTextChanged = false;
                                return;
                            }
                            AppLog.i("AsYouTypeFormatter - source", s.toString());
                            // Keeps digits and dots, then replays every character into the
                            // formatter from the start. The last returned string is the whole
                            // formatted number, so "5551234" comes back with the formatter's
                            // separators.
                            String sourceText = s.toString().replaceAll("[^\\d.]", "");
                            String inputText = null;
                            for (int i = 0; i < sourceText.length(); i++) {
                                inputText = asYouTypeFormatter.inputDigit(sourceText.charAt(i));
                            }
                            if (inputText != null) {
                                // The cursor is moved to the end of the reformatted text, so
                                // typing continues after the last digit.
                                edEnterMobile.setText(inputText);
                                edEnterMobile.setSelection(inputText.length());
                            }
                            // Clearing lets the next change reformat the full text from scratch
                            // instead of appending to earlier input.
                            asYouTypeFormatter.clear();
                        }
                        isInAfterTextChanged = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Full width and wrapped height, a 50% dim behind, and pan mode so the keyboard does
            // not hide the fields.
            mdUpdateProfileDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;

            mdUpdateProfileDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mdUpdateProfileDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mdUpdateProfileDialog.getWindow().setDimAmount(0.5f);
            mdUpdateProfileDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Gravity is set after show, on each call, including when the dialog is reused.
        mdUpdateProfileDialog.show();
        mdUpdateProfileDialog.getWindow().setGravity(Gravity.CENTER);
    }


    /**
     * Method to close the update profile dialog
     */
    public void closeUpdateProfileDialog() {
        // Requires showUpdateProfileOTPDialog to have run, since the dialog is null until then.
        mdUpdateProfileDialog.dismiss();
    }

    public LinearLayout getDialogview() {
        return mDialogView;
    }

    /**
     * @param strCountryCode text shown on the country button
     */
    public void setEnable(String strCountryCode) {
        // Touches the dialog widgets, so the dialog must exist. Mobile entry is enabled in both
        // branches, and email stays locked when a saved email exists.
        String email = MoneApp.getSharedPreference("login", Activity.MODE_PRIVATE).getString("email", "");
        btnCountry.setText(strCountryCode);
        if (!TextUtils.isEmpty(email)) {
            edEnterEmail.setEnabled(false);
            edEnterMobile.setEnabled(true);
            edEnterEmail.setTextColor(ContextCompat.getColor(mConfirmOrderView.getViewActivity(), R.color.gray_dark));
        } else {
            edEnterEmail.setEnabled(true);
            edEnterMobile.setEnabled(true);
        }
    }


    public boolean isDialogVisible() {
        // Returns false when the dialog was never built.
        if (mdUpdateProfileDialog == null)
            return false;
        return mdUpdateProfileDialog.isShowing();
    }

    public String getStoreName() {
        // Needs a saved login, since it reads the first store detail of userInfo.
        return userInfo.getStoreDetails().get(0).getStoreName();
    }

    /**
     * Updating the profile information
     */
    public void doUpdateProfile(EditText editText, int customerId, EditText edUpEmail, EditText edUpOtp) {
        AppLog.i(TAG, "doUpdateProfile()");
        // Captured before the connectivity and validation checks;
        // onEvent(UpdateCustomerInfoResponse) saves whatever was last captured.
        customerEmail = edUpEmail.getText().toString().trim();
        customerMobileNO = editText.getText().toString().trim();
        if (NetworkUtils.getConnectivityStatus(mConfirmOrderView.getViewActivity())) {
            try {

                Phonenumber.PhoneNumber phonenumber = null;
                try {
                    phonenumber = phoneUtil.parse(editText.getText().toString().trim(), msCountryISD);
                } catch (Exception e) {
                }
                // Same order as the OTP checks, but the OTP field is checked instead of the email:
                // empty mobile, empty OTP, parse failure, invalid number, fewer than 8 digits.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    editText.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_enter_mobile));
                } else if (TextUtils.isEmpty(edUpOtp.getText().toString().trim())) {
                    edUpOtp.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_enter_opt));
                } else if (phonenumber == null) {
                    editText.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_invalid_mobile));
                } else if (!phoneUtil.isValidNumber(phonenumber)) {
                    editText.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_invalid_mobile));
                } else if ((editText.getText().toString().trim().replaceAll("[^\\d]", "").length() < 8)) {
                    editText.setError(mConfirmOrderView.getViewActivity().getString(R.string.msg_mobile));
                } else {
                    mConfirmOrderView.showProgressbar();
                    UpdateCustomerInfoRequest updateCustomerInfoRequest = new UpdateCustomerInfoRequest();
                    // Uses the customerId parameter; the dialog passes the one from the saved
                    // login.
                    updateCustomerInfoRequest.setCustomerId(customerId);
                    updateCustomerInfoRequest.setMobile(editText.getText().toString().trim());
                    updateCustomerInfoRequest.setEmailId(edUpEmail.getText().toString().trim());
                    // Country comes from the public field, not from a parameter.
                    updateCustomerInfoRequest.setCountry(miCountryCode);
                    updateCustomerInfoRequest.setAppId("FOOT009");
                    // The profile is flagged incomplete, and the typed OTP goes with the update.
                    updateCustomerInfoRequest.setIncompleteProfile(true);
                    updateCustomerInfoRequest.setOTPNumber(edUpOtp.getText().toString().trim());
                    mConfirmOrderUseCaseController.setProfile(updateCustomerInfoRequest, null, null, null, null, null, null);
                }

            } catch (Throwable e) {
                // Logs any throwable; only a NumberParseException shows a mobile error through the
                // view.
                e.printStackTrace();
                AppLog.e(TAG, e.getMessage());

                if (e instanceof NumberParseException)
                    mConfirmOrderView.mobileNumberError(mConfirmOrderView.getViewActivity().getString(R.string.msg_mobile));
            }
        } else {
            mConfirmOrderView.showInternetConnectionError();
        }
    }

    public void getDetails() {
        // Uses the store id from setStoreId (0 if it was never called) and the whole cart total;
        // onEvent for the details response hides this default progress bar.
        if (NetworkUtils.getConnectivityStatus(mConfirmOrderView.getViewActivity())) {
            mConfirmOrderView.showDefaultProgressbar();
            miApiUrlCode = 105;
            mConfirmOrderUseCaseController.getOrderTypeDeliveryChargeAndPaymentDetails(storeId, MoneApp.getMyCart().getWholeCartTotal());
        } else
            mConfirmOrderView.setViewFor(1, 0, "", "");
    }


    /**
     * Get delivery charges by providing zipcode
     */
    public void getDeliveryCharges(int zipCode) {
        // Offline handling matches checkValidityForDelivery: the view gets setViewFor(1, 0, "",
        // "").
        if (NetworkUtils.getConnectivityStatus(mConfirmOrderView.getViewActivity())) {
            mConfirmOrderView.showProgressbar();
            miApiUrlCode = 105;
            GetDeliveryChargesRequest getDeliveryChargesRequest = new GetDeliveryChargesRequest();
            getDeliveryChargesRequest.setStoreId(getStoreID());
            getDeliveryChargesRequest.setZipCode(zipCode);
            mConfirmOrderUseCaseController.getDeliveryCharges(getDeliveryChargesRequest);
        } else
            mConfirmOrderView.setViewFor(1, 0, "", "");
    }

    @Override
    public void registerBus() {
        // Required before any onEvent handler below can receive results; unRegisterBus undoes it.
        MoneApp.getEventBus().register(this);
    }

    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }


    public void onEvent(GetOrderTypeDeliveryChargeAndPaymentDetailsResponse response) {
        // A null response skips the display, but the default progress bar is still hidden.
        if (response != null) {
            mConfirmOrderView.displayDetails(response);
        }
        mConfirmOrderView.hideDefaultProgressbar();
    }

    /**
     * Routes by where the user is. With the dialog showing, status 104 goes to the OTP field only,
     * 107 marks the mobile field and 108 marks the email field. Every code other than 104 also
     * shows a snackbar on the dialog layout. With no dialog, or a hidden one, the view shows the
     * message.
     */
    public void onEvent(ApiError apiError) {
        mConfirmOrderView.hideProgressbar();
        if (mdUpdateProfileDialog != null) {
            if (mdUpdateProfileDialog.isShowing()) {
                int statusCode = apiError.getStatusCode();
                if (statusCode != 104) {
                    switch (statusCode) {
                        case 107:
                            edEnterMobile.setError(apiError.getMessage());
                            edEnterMobile.requestFocus();
                            break;
                        case 108:

                            edEnterEmail.setError(apiError.getMessage());
                            edEnterEmail.requestFocus();

                            break;
                        default:
                            break;
                    }
                    Utility.showSnackBar(mDialogView, apiError.getMessage(), Toast.LENGTH_SHORT);
                } else {
                    // OTP error is shown on the OTP field only
                    edUpOpt.setError(apiError.getMessage());
                    edUpOpt.requestFocus();
                }
            } else {
                mConfirmOrderView.showError(apiError.getMessage());
            }
        } else {
            mConfirmOrderView.showError(apiError.getMessage());
        }
    }


    /**
     * Hides the progress bar, then hands the raw response to the view.
     */
    public void onEvent(CheckValidityForDeliveryResponse checkValidityForDeliveryResponse) {
        mConfirmOrderView.hideProgressbar();
        mConfirmOrderView.onCheckValidityForDelivery(checkValidityForDeliveryResponse);
    }

    /**
     * Switches the dialog to its OTP step: the email, mobile, country and Get OTP widgets are
     * hidden, and the OTP field, Resend and Update buttons are shown. The dialog must already
     * exist.
     */
    public void onEvent(final UpdateProfileOTPResponse updateProfileOTPResponse) {
        mConfirmOrderView.hideProgressbar();
        edEnterEmail.setVisibility(View.GONE);
        edEnterMobile.setVisibility(View.GONE);
        edUpOpt.setVisibility(View.VISIBLE);
        btnResend.setVisibility(View.VISIBLE);
        btnCountry.setVisibility(View.GONE);
        btnUpdateOk.setVisibility(View.VISIBLE);
        btnGetOTP.setVisibility(View.GONE);
        mConfirmOrderView.onOTPSuccessfullySent(updateProfileOTPResponse);
    }

    public void onEvent(final UpdateCustomerInfoResponse updateProfileOTPResponse) {
        mConfirmOrderView.hideProgressbar();
        // Saves the captured mobile and email encrypted under the login keys, with empty values
        // stored as "". commit writes synchronously before onUpdateProfile runs. The saved "email"
        // is what later locks the email field in the dialog.
        MoneApp.getSharedPreferenceEditor("login", 0).putString("customerMobile",
                TextUtils.isEmpty(customerMobileNO) ? "" : CryptLibUtil.M1Encrypt(customerMobileNO)).
                putString("email", TextUtils.isEmpty(customerEmail) ?
                        "" : CryptLibUtil.M1Encrypt(customerEmail)).commit();
        mConfirmOrderView.onUpdateProfile(updateProfileOTPResponse);
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * Read by getDetails when it requests order-type, charge and payment details.
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void onEvent(HttpError httpError) {
        mConfirmOrderView.hideProgressbar();
        // Status 155 goes to the view's plain error display; any other code replaces the view
        // through setViewFor(2, 0, message, "").
        if (httpError.getApiUrlCode() == 155) {
            mConfirmOrderView.showError(httpError.getHttpErrorMessage(mConfirmOrderView.getViewActivity()));
        } else {
            mConfirmOrderView.setViewFor(2, 0, httpError.getHttpErrorMessage(mConfirmOrderView.getViewActivity()), "");
        }
    }

}
