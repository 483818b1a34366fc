/*
 * Runs customer sign-up in two rounds, plus a Google sign-in path. doRegistrationOTP checks the
 * form, keeps its values in fields and asks a SignUpController to send an OTP; a Boolean event on
 * the shared private EventBus then opens the verification dialog. doRegistration takes the code
 * and the document URIs, passes a phone-state permission check, and getDoRegistration sends the
 * registration built from the stored fields, with the result or an error coming back to the
 * onEvent methods. The Google path launches a sign-in intent, receives its result through
 * onActivityResult and exchanges the account's ID token for a Firebase credential.
 */
package com.elrotra.mone.mvp.presenters;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elrotra.domain.SignUpController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.CustomerRegistrationResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SendRegistrationOtpRequest;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.SignUpView;
import com.elrotra.mone.utils.Utility;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import de.greenrobot.event.EventBus;

public class SignUpPresenter implements Presenter, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "SignUpPresenter";


    /**
     * Filled by doRegistrationOTP and read later by getDoRegistration, so the OTP round must run
     * first on the same presenter instance.
     */
    private String msName;
    private String msMobile;
    private String msEmail;
    private String msPass;
    private String msGst;
    private String msPan;
    private PhoneNumberUtil phoneUtil;
    /**
     * Cast to Activity for the permission calls and dialog, so the constructor must be given an
     * Activity.
     */
    private Context aContext;
    /**
     * Request code sent with the phone-state permission request; any result handler has to compare
     * against this value.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    private final EventBus mEventBus;
    private final SignUpController mController;
    private final SignUpView mView;
    /**
     * 0 means no country chosen, which doRegistrationOTP rejects before any other check.
     */
    private int miCountryId;

    /**
     * Kept in fields because the permission dialog's click handler reads them after doRegistration
     * has returned.
     */
    private Uri mFssaiUri;
    private Uri mGstUri;
    private Uri mBankAcUri;
    private Uri mPanUri;
    private Uri mPartitionDeedUri;
    /**
     * Request code for the Google sign-in activity; onActivityResult ignores results carrying any
     * other code.
     */
    private static final int RC_SIGN_IN = 9001;
    private String mUserName;
    private String msGoogleEmail;
    private String msGoogleId;
    private String msUserName = null;
    private String msPassword = null;
    private String deviceId;
    private String tokenId;

    public String getMsName() {
        return msName;
    }

    public void setMsName(String aName) {
        msName = aName;
    }

    public String getMsGoogleId() {
        return msGoogleId;
    }

    public void setMsGoogleId(String asGoogleId) {
        msGoogleId = asGoogleId;
    }

    public String getMsGoogleEmail() {
        return msGoogleEmail;
    }

    public void setMsGoogleEmail(String asGoogleEmail) {
        msGoogleEmail = asGoogleEmail;
    }

    public String getMsUserName() {
        return msUserName;
    }

    public void setMsUserName(String asUserName) {
        this.msUserName = asUserName;
    }

    public String getMsPassword() {
        return msPassword;
    }

    public void setMsPassword(String asPassword) {
        this.msPassword = asPassword;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String adeviceId) {
        deviceId = adeviceId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String atokenId) {
        tokenId = atokenId;
    }

    public SignUpPresenter(SignUpView aView, Context apContext) {
        mEventBus = new EventBus();
        mController = new SignUpController(mEventBus);
        mView = aView;
        phoneUtil = PhoneNumberUtil.getInstance();
        aContext = apContext;
    }

    /**
     * Checks the form in a fixed order and reports only the first failure to the view. Only when
     * every check passes is an OTP request sent.
     */
    public void doRegistrationOTP(String email, String pass, String name, String mobile, boolean isAgreeTerms,
                                  int aiCountryId, String asCountryCode, String asConfpassword, String asGst, String aPan,
                                  boolean abFssai, boolean abGst, boolean abBank, boolean abAudited, boolean abPartnership) {
        // Stored before the network and validation checks, so even a rejected attempt overwrites
        // the values from the previous one.
        msEmail = email;
        msPass = pass;
        msName = name;
        msMobile = mobile;
        miCountryId = aiCountryId;
        msGst = asGst;
        msPan = aPan;
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            try {
                Phonenumber.PhoneNumber phoneNumber = null;
                try {
                    // A parse failure is swallowed and leaves phoneNumber null, which the checks
                    // below report as an invalid mobile number.
                    phoneNumber = phoneUtil.parse(mobile, asCountryCode);
                } catch (Exception e) {

                }
                if (miCountryId == 0) {
                    mView.selectCountry(mView.getViewActivity().getString(R.string.msg_enter_country));
                } else if (TextUtils.isEmpty(mobile)) {
                    mView.mobileNumberError(mView.getViewActivity().getString(R.string.msg_enter_mobile));
                } else if (phoneNumber==null) {
                    mView.mobileNumberError(mView.getViewActivity().getString(R.string.msg_invalid_mobile));
                } else if (!phoneUtil.isValidNumber(phoneNumber)) {
                    mView.mobileNumberError(mView.getViewActivity().getString(R.string.msg_invalid_mobile));
                } else if (mobile.replaceAll("[^\\d]", "").length()<8) {
                    mView.mobileNumberError(mView.getViewActivity().getString(R.string.msg_mobile));
                } else if (name.trim().equals("")) {
                    mView.nameError(mView.getViewActivity().getString(R.string.msg_enter_name));
                } else if (name.trim().length() > 50) {
                    mView.nameError(mView.getViewActivity().getString(R.string.msg_enter_name_validation));
                } else if (!Utility.checkEmail(email)) {
                    mView.invalidEmail(mView.getViewActivity().getString(R.string.msg_enter_valid_email));
                } else if (pass.equals("")) {
                    mView.invalidPassword(mView.getViewActivity().getString(R.string.msg_enter_password));
                } else if (asConfpassword.equals("")) {
                    mView.invalidConfPassword(mView.getViewActivity().getString(R.string.msg_enter_conf_password));
                } else if (pass.length() < 6) {
                    mView.invalidPassword(mView.getViewActivity().getString(R.string.msg_pwd_length));
                } else if (pass.contains(" ")) {
                    mView.invalidPassword(mView.getViewActivity().getString(R.string.msg_password_space));
                } else if (!pass.trim().equals(asConfpassword.trim())) {
                    mView.passwordNotMatching(mView.getViewActivity().getString(R.string.password_not_matching));
                } else if (!isAgreeTerms) {
                    mView.termConditionError("");
                } else {
                    // The OTP request carries contact, country and tax details but not the name or
                    // password; those go only into the later registration request.
                    SendRegistrationOtpRequest request = new SendRegistrationOtpRequest();
                    request.setEmailId(email);
                    request.setMobileNumber(mobile);
                    request.setAppId("FOOT009");
                    request.setCountryId(miCountryId);
                    request.setRegistration(true);
                    request.setCustomerGST(asGst);
                    request.setCustomerPAN(aPan);
                    mView.showProgressbar();
                    mController.doRegistrationOtp(request);
                }

            } catch (Throwable aE) {
                aE.printStackTrace();
                AppLog.e(TAG, aE.getMessage());
            }
        } else {
            mView.showInternetConnectionError();
        }
    }

    /**
     * Matches the whole string against the platform's general PHONE pattern, which is looser than
     * the libphonenumber check in doRegistrationOTP.
     */
    public boolean validCellPhone(String number) {
        return android.util.Patterns.PHONE.matcher(number).matches();
    }

    /**
     * Entry point for the second round. The URIs are stored before the permission check because
     * the dialog path reads them from fields later.
     */
    public void doRegistration(String asVerificationCode, String asDeviceId, String asTokenId,
                               Uri aFssaiUri, Uri aGstUri, Uri aPanUri, Uri aBankAcUri, Uri aPartitionDeedUri) {
        AppLog.i(TAG, "doRegistrationOtp()");

        mFssaiUri = aFssaiUri;
        mBankAcUri = aBankAcUri;
        mGstUri = aGstUri;
        mPanUri = aPanUri;
        mPartitionDeedUri = aPartitionDeedUri;
        checkPhonestatePermission(asVerificationCode, asDeviceId, asTokenId);

    }

    /**
     * Builds the registration from the fields stored by doRegistrationOTP plus the OTP, device and
     * token values passed in, and sends it with the document URIs. Offline, nothing is sent.
     */
    public void getDoRegistration(String asVerificationCode, String asDeviceId, String asTokenId,
                                  Uri aFssaiUri, Uri aGstUri, Uri aPanUri, Uri aBankAcUri, Uri aPartitionDeedUri) {
        mFssaiUri = aFssaiUri;
        mBankAcUri = aBankAcUri;
        mGstUri = aGstUri;
        mPanUri = aPanUri;
        mPartitionDeedUri = aPartitionDeedUri;

        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            CustomerRegistrationRequest request = new CustomerRegistrationRequest();
            request.setName(msName);
            request.setEmail(msEmail);
            request.setMobile(msMobile);
            request.setCountryId(miCountryId);
            request.setPassword(msPass);
            // The IMEI field is filled from Utility.getDeviceId, separately from the asDeviceId
            // argument sent as the device id.
            request.setIMEINumber(Utility.getDeviceId(mView.getViewActivity()));
            request.setTimeZone(Utility.getTimeZone());
            request.setOtp(asVerificationCode);
            request.setTokenId(asTokenId);
            request.setDeviceId(asDeviceId);
            request.setAppId("FOOT009");
            request.setCustomerGST(msGst);
            request.setCustomerPAN(msPan);


            mView.showProgressbar();
            mController.doRegistration(request, mFssaiUri, mGstUri, mPanUri, mBankAcUri, mPartitionDeedUri);
        } else {
            mView.showInternetConnectionError();
        }
    }

    /**
     * Returns true only when READ_PHONE_STATE is already granted, in which case registration is
     * sent at once. Otherwise it asks for the permission and returns false.
     */
    public boolean checkPhonestatePermission(final String aVerificationCode, final String aDeviceId, final String aTokenId) {
        if (ContextCompat.checkSelfPermission(aContext,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) aContext,
                    Manifest.permission.READ_PHONE_STATE)) {
                new AlertDialog.Builder(aContext)
                        .setTitle("Phone state permission")
                        .setMessage("This application need to allow Phone state permission")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After asking for the permission, registration continues straight
                                // away rather than waiting for the user's answer.
                                ActivityCompat.requestPermissions((Activity) aContext,
                                        new String[]{Manifest.permission.READ_PHONE_STATE},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                                getDoRegistration(aVerificationCode, aDeviceId, aTokenId, mFssaiUri,
                                        mGstUri, mPanUri, mBankAcUri, mPartitionDeedUri);
                            }
                        })
                        .create()
                        .show();


            } else {
                // In this branch the method only asks for the permission and does not send the
                // registration.
                ActivityCompat.requestPermissions((Activity) aContext,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {

            getDoRegistration(aVerificationCode, aDeviceId, aTokenId, mFssaiUri,
                    mGstUri, mPanUri, mBankAcUri, mPartitionDeedUri);
            return true;
        }
    }

    @Override
    public void registerBus() {
        AppLog.i(TAG, "registerBus()");
        // Has no isRegistered guard, so calling this twice without unRegisterBus makes EventBus
        // throw.
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        AppLog.i(TAG, "unregister()");
        mEventBus.unregister(this);
    }

    // EventBus callbacks
    public void onEvent(Boolean aBoolean) {
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent (SendRegistrationOtpResponse aUser)" + aBoolean);
        mView.showVerificationDialog();
    }

    // EventBus callbacks
    public void onEvent(CustomerRegistrationResponse aCustomerRegistrationResponse) {
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent (CustomerRegistrationResponse aUser)");
        // The customer id goes to the view as the String the response returns.
        String lsCustID = aCustomerRegistrationResponse.getCustomerId();
        AppLog.i(TAG, "CustomerId=>" + lsCustID);
        mView.onRegistrationSuccess(lsCustID);

    }

    public void onEvent(ApiError aApiError) {
        AppLog.i(TAG, "ApiError aApiError");
        mView.hideProgressbar();
        mView.showDialogForMessage(aApiError.getStatusCode(), aApiError.getMessage());

    }

    /**
     * Plain String events on this bus are shown to the user as error text.
     */
    public void onEvent(String aApiError) {
        AppLog.i(TAG, "String aApiError");
        mView.hideProgressbar();
        mView.showError(aApiError);
    }

    public void onEvent(HttpError httpError) {
        AppLog.i(TAG, "HttpError httpError");
        mView.hideProgressbar();
        mView.showError(httpError.getHttpErrorMessage(mView.getViewActivity()));
    }

    /**
     * The result of the sign-in activity comes back under RC_SIGN_IN, so the activity must forward
     * onActivityResult to this presenter.
     */
    public void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mView.getGoogleClient());
        mView.getViewActivity().startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.i(TAG, "onActivityResult()");
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null result and a failed sign-in are handled the same way: the progress bar is
            // hidden and nothing else happens.
            if (result != null && result.isSuccess()) {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = result.getSignInAccount();
                firebaseAuthWithGoogle(account);
            } else {
                mView.hideProgressbar();
                // Google Sign In failed, update UI appropriately
            }
        }
    }

    public void firebaseAuthWithGoogle(final GoogleSignInAccount acct) {
        // Only the Google ID token goes into the credential; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mView.getFirebaseAuth().signInWithCredential(credential)
                .addOnCompleteListener(mView.getViewActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // If sign in fails, display a message to the user.
                        if (!task.isSuccessful()) {
                            AppLog.e("signInWithCredential", task.getException().toString());
                            mView.showError("Authentication failed");
                        }
                        // Runs for both outcomes. On success nothing beyond hiding the progress
                        // bar happens here.
                        mView.hideProgressbar();
                    }
                });
    }

    /**
     * Signs out of Firebase first, then Google. The Google callback ignores its status.
     */
    public void signOut() {
        mView.getFirebaseAuth().signOut();

        // Google sign out
        Auth.GoogleSignInApi.signOut(mView.getGoogleClient()).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                    }
                });
    }

    /**
     * Unlike signOut, this also withdraws the app's Google grant, so the next sign-in asks for
     * consent again.
     */
    public void revokeAccess() {
        mView.getFirebaseAuth().signOut();
        // Google revoke access
        Auth.GoogleSignInApi.revokeAccess(mView.getGoogleClient()).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                    }
                });
    }

    /**
     * Required by GoogleApiClient.OnConnectionFailedListener; connection failures produce no UI
     * change here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

}
