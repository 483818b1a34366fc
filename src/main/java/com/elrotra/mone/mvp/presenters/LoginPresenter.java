/*
 * Runs sign-in for a LoginView through three routes: manual username and password, Facebook, and
 * Google via Firebase. The constructor registers a Facebook callback. On Facebook success the
 * callback fetches the Graph profile, builds a SocialFacebookLoginRequest and passes it to
 * LoginUseCaseController, as doLogin does with a CustomerLoginRequest. The controller is built on
 * this presenter's own EventBus, so the onEvent overloads receive responses and errors only after
 * registerBus. On a login response, verifyApiResponse chooses which shared preferences to write
 * from whichever of msFacebookId or msGoogleId is non-null, then calls onLoginSuccess. The host
 * activity must forward onActivityResult so that Facebook and Google results reach this presenter.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elrotra.domain.LoginUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.LoginView;
import com.elrotra.mone.utils.Utility;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import de.greenrobot.event.EventBus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONObject;

public class LoginPresenter implements Presenter, GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Supplies the activity, Google client and FirebaseAuth, and receives every progress, error
     * and success callback.
     */
    private final LoginView mLoginView;

    /**
     * Profile fields filled by the Facebook Graph callback or the public setters; whether
     * msFacebookId or msGoogleId is non-null decides which branch verifyApiResponse takes.
     */
    private String msFacebookId, msGoogleId, mUserName, msEmail,
            msName, msGoogleEmail;
    /**
     * Set by doLogin just after the manual request is dispatched and read by
     * onEvent(CustomerLoginResponse); they stay null unless a manual login has reached that point.
     */
    private String msUserName = null;
    private String msPassword = null;
    /**
     * Created in registerSocialClients; onActivityResult forwards every result to it so the
     * Facebook callback below can fire.
     */
    private CallbackManager mCManager;

    // google login

    private ConnectionResult mConnectionResult;
    private boolean mIntentInProgress;
    private boolean mSignInClicked;
    private final static String TAG = "GoogleActivity";
    /**
     * Request code passed to startActivityForResult by signIn and matched again in
     * onActivityResult.
     */
    private final static int RC_SIGN_IN = 9001;

    // firebase login
    private FirebaseAuth.AuthStateListener mAuthListener;

    //Bus
    private final EventBus mEventBus = new EventBus();

    /**
     * Field initializers run in textual order, so mEventBus must stay declared above this line or
     * the controller would receive null.
     */
    private final LoginUseCaseController mLoginUseCaseController = new LoginUseCaseController(mEventBus);

    /**
     * deviceId and tokenId are copied into every login request built here; doLogin, doFBLogin and
     * doGPlusLogin overwrite them before any request is sent.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private String deviceId;


    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    private String tokenId;

    /**
     * mLoginView must be assigned before registerSocialClients runs, because that method asks the
     * view for its activity.
     */
    public LoginPresenter(LoginView aLoginView)
    {
        mLoginView = aLoginView;

        registerSocialClients();
    }

    public String getMsFacebookId()
    {
        return msFacebookId;
    }

    public void setMsFacebookId(String msFacebookId)
    {
        this.msFacebookId = msFacebookId;
    }

    public String getMsGoogleId()
    {
        return msGoogleId;
    }

    public void setMsGoogleId(String msGoogleId)
    {
        this.msGoogleId = msGoogleId;
    }

    public String getmUserName()
    {
        return mUserName;
    }

    public void setmUserName(String mUserName)
    {
        this.mUserName = mUserName;
    }

    public String getMsEmail()
    {
        return msEmail;
    }

    public void setMsEmail(String msEmail)
    {
        this.msEmail = msEmail;
    }

    public String getMsName()
    {
        return msName;
    }

    public void setMsName(String msName)
    {
        this.msName = msName;
    }

    public String getMsGoogleEmail()
    {
        return msGoogleEmail;
    }

    public void setMsGoogleEmail(String msGoogleEmail)
    {
        this.msGoogleEmail = msGoogleEmail;
    }

    /**
     * Uses the view's Google client; the chosen account comes back through onActivityResult under
     * RC_SIGN_IN.
     */
    public void signIn()
    {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mLoginView.getGoogleClient());
        mLoginView.getViewActivity().startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Register Social (FB & Google) Clients
     */
    public void registerSocialClients()
    {

        // Initialises the Facebook SDK with the application context, creates the callback manager
        // that onActivityResult feeds, and registers the callback that turns a Facebook login into
        // a backend login request.
        AppLog.i(TAG, "registerSocialClients()");

        FacebookSdk.sdkInitialize(mLoginView.getViewActivity().getApplicationContext());
        mCManager = CallbackManager.Factory.create();

        // Clears any Facebook session left from earlier, so the next logInWithReadPermissions goes
        // through the login flow instead of reusing a cached token.
        LoginManager.getInstance().logOut();

        // FB login
        LoginManager.getInstance().registerCallback(mCManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                AppLog.i(TAG, "Success() FB");
                // Asks the Graph API for the signed-in user with the new token; the profile
                // arrives asynchronously in onCompleted, and the backend call is made only from
                // there.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback()
                        {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response)
                            {

                                AppLog.i(TAG, "FB Response is : " + response);
                                AppLog.i(TAG, "FB email" + (object != null ? object.optString("email") : null));
                                // Both the profile object and the response must be present;
                                // otherwise only a generic Facebook error is shown and no request
                                // is sent.
                                if (object != null && response != null)
                                {

                                    // optString yields an empty string for a missing key, so a
                                    // profile with first_name "Ann" and no last_name gives "Ann "
                                    // rather than null.
                                    mUserName = object.optString("first_name")
                                            + " "
                                            + object.optString("last_name");
                                    msFacebookId = object.optString("id");
                                    msEmail = object.optString("email");
                                    URL imageURL = null;
                                    try
                                    {
                                        // The profile picture address is built from the Facebook
                                        // id and sent as the social image URL.
                                        imageURL = new URL("https://graph.facebook.com/" + msFacebookId + "/picture?type=large");
                                        AppLog.i(TAG, "FB imageURL: " + imageURL.toString());
                                    }
                                    catch (MalformedURLException e)
                                    {
                                        e.printStackTrace();
                                    }

                                    AppLog.i(TAG, "msFacebookId: " + msFacebookId);
                                    AppLog.i(TAG, "mUserName: " + mUserName);
                                    AppLog.i(TAG, "msEmail  : " + msEmail);


                                    SocialFacebookLoginRequest facebookLoginRequest = new SocialFacebookLoginRequest();
                                    facebookLoginRequest.setUserName(msEmail);
                                    facebookLoginRequest.setFbId(msFacebookId);
                                    facebookLoginRequest.setName(mUserName);
                                    facebookLoginRequest.setTimeZone(Utility.getTimeZone());
                                    facebookLoginRequest.setPlatform("1");
                                    // Device and token ids come from the fields that doFBLogin set
                                    // before it started the Facebook login.
                                    facebookLoginRequest.setDeviceId(getDeviceId());
                                    facebookLoginRequest.setTokenId(getTokenId());
                                    facebookLoginRequest.setAppId("FOOT009");
                                    facebookLoginRequest.setSocialImageUrl(imageURL.toString());

                                    // The progress bar shown here is hidden again by whichever
                                    // onEvent overload receives the controller's result.
                                    mLoginView.showProgressbar();
                                    mLoginUseCaseController.doFBLogin(facebookLoginRequest);

                                }
                                else
                                {

                                    mLoginView.showError("Error on Facebook");
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // Limits the Graph response to these fields; the email key is present only if the
                // user granted the email permission.
                parameters.putString("fields",
                        "id,first_name,last_name,gender,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onError(FacebookException e)
            {
                mLoginView.showError(e.getMessage());

            }

            @Override
            public void onCancel()
            {

                try
                {
                    // On cancel, a token that still exists triggers the same profile fetch and
                    // backend login as onSuccess; with no token nothing happens, and any exception
                    // is only printed.
                    if (AccessToken.getCurrentAccessToken() != null)
                    {
                        GraphRequest request = GraphRequest.newMeRequest(
                                AccessToken.getCurrentAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback()
                                {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response)
                                    {

                                        AppLog.i(TAG, "FB Response is : " + response);
                                        AppLog.i(TAG, "FB email" + (object != null ? object.optString("email") : null));
                                        if (object != null
                                                && response != null)
                                        {

                                            mUserName = object.optString("first_name")
                                                    + " "
                                                    + object.optString("last_name");
                                            msFacebookId = object.optString("id");
                                            msEmail = object.optString("email");
                                            URL imageURL = null;
                                            try
                                            {
                                                imageURL = new URL("https://graph.facebook.com/" + msFacebookId + "/picture?type=large");
                                                AppLog.i(TAG, "FB imageURL: " + imageURL.toString());
                                            }
                                            catch (MalformedURLException e)
                                            {
                                                e.printStackTrace();
                                            }

                                            AppLog.i(TAG, "msFacebookId: " + msFacebookId);
                                            AppLog.i(TAG, "mUserName: " + mUserName);
                                            AppLog.i(TAG, "msEmail  : " + msEmail);


                                            SocialFacebookLoginRequest facebookLoginRequest = new SocialFacebookLoginRequest();
                                            facebookLoginRequest.setUserName(msEmail);
                                            facebookLoginRequest.setFbId(msFacebookId);
                                            facebookLoginRequest.setName(mUserName);
                                            facebookLoginRequest.setTimeZone(Utility.getTimeZone());
                                            facebookLoginRequest.setPlatform("1");
                                            facebookLoginRequest.setDeviceId(getDeviceId());
                                            facebookLoginRequest.setTokenId(getTokenId());
                                            facebookLoginRequest.setAppId("FOOT009");
                                            facebookLoginRequest.setSocialImageUrl(imageURL.toString());

                                            mLoginView.showProgressbar();
                                            mLoginUseCaseController.doFBLogin(facebookLoginRequest);

                                        }
                                        else
                                        {

                                            mLoginView.showError("Error on Facebook");
                                        }

                                    }

                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields",
                                "id,first_name,last_name,gender,email");
                        request.setParameters(parameters);
                        request.executeAsync();

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Execute API call for Manual login
     */
    public void doLogin(String aUserName, String aPassword, String deviceId, String tokenId)
    {
        // The ids are stored first so that getDeviceId and getTokenId return them when the request
        // is built below.
        this.deviceId = deviceId;
        this.tokenId = tokenId;

        // Connectivity is checked before validation, so an offline user sees only the connection
        // error even when the fields are empty.
        if (NetworkUtils.getConnectivityStatus(mLoginView.getViewActivity()))
        {

            // Checks run in order: empty username, then empty password, then a trimmed password
            // shorter than 6. For example, "  abc  " trims to "abc" (length 3) and gets the
            // em_password_char message; a password that passes is sent untrimmed.
            if (TextUtils.isEmpty(aUserName))
            {
                mLoginView.invalidEmail(mLoginView.getViewActivity().getString(R.string.msg_enter_email));
            }

            else if (TextUtils.isEmpty(aPassword))
            {
                mLoginView.invalidPassword(mLoginView.getViewActivity().getString(R.string.msg_enter_password));
            }

            else if (aPassword.trim().length() < 6)
            {
                mLoginView.invalidPassword(mLoginView.getViewActivity().getString(
                        R.string.em_password_char));
            }

            else
            {
                CustomerLoginRequest customerLoginRequest = new CustomerLoginRequest();
                customerLoginRequest.setUserName(aUserName);
                customerLoginRequest.setPassword(aPassword);
                customerLoginRequest.setTimeZone(Utility.getTimeZone());
                customerLoginRequest.setPlatform("1");
                customerLoginRequest.setDeviceId(getDeviceId());
                customerLoginRequest.setTokenId(getTokenId());
                customerLoginRequest.setAppId("FOOT009");

                // Clearing both social ids makes verifyApiResponse take its manual branch when the
                // response arrives.
                msFacebookId = null;
                msGoogleId = null;
                mLoginView.showProgressbar();
                mLoginUseCaseController.doManualLogin(customerLoginRequest);
                // Keeps the CryptLibUtil.M1Encrypt output of the username and password for
                // onEvent(CustomerLoginResponse), which hands them to verifyApiResponse to store
                // under the login preferences.
                msUserName = CryptLibUtil.M1Encrypt(aUserName);
                msPassword = CryptLibUtil.M1Encrypt(aPassword);
            }
        }
        else
        {
            mLoginView.showInternetConnectionError();
        }
    }

    /**
     * User FB Login
     */
    public void doFBLogin(String deviceId, String tokenId)
    {
        // Stores the ids and then opens the Facebook login with these read permissions; the
        // outcome returns through onActivityResult to mCManager and then to the callback
        // registered in registerSocialClients.
        this.deviceId = deviceId;
        this.tokenId = tokenId;
        AppLog.i(TAG, "doFBLogin()");
        if (NetworkUtils.getConnectivityStatus(mLoginView.getViewActivity()))
        {
            LoginManager.getInstance()
                    .logInWithReadPermissions(
                            mLoginView.getViewActivity(),
                            Arrays.asList("user_friends",
                                    "email", "user_photos"));
        }
        else
        {
            mLoginView.showInternetConnectionError();
        }
    }


    /**
     * Google plus login - only stores the device and token ids
     */
    public void doGPlusLogin(String deviceId, String tokenId)
    {
        // Only records the ids; the Google account itself comes from signIn and onActivityResult.
        this.deviceId = deviceId;
        this.tokenId = tokenId;

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
    }


    @Override
    public void registerBus()
    {
        // Subscribes every onEvent overload to this presenter's private bus; it must be paired
        // with unRegisterBus.
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus()
    {
        mEventBus.unregister(this);
    }

    /**
     * Called when Login API success. It receives the user information object
     */
    public void onEvent(CustomerLoginResponse aUser)
    {
        // The progress bar is hidden before verifyApiResponse writes preferences and reports
        // success to the view.
        mLoginView.hideProgressbar();
        AppLog.i(TAG, "onEvent (CustomerLoginResponse aUser)");
        verifyApiResponse(aUser, msUserName, msPassword);

    }

    /**
     * Called when Login API call receive failure response with error
     */
    public void onEvent(ApiError aApiError)
    {
        mLoginView.hideProgressbar();
        AppLog.i(TAG, "onEvent aApiError: " + aApiError.getStatusCode());
        // Status codes 103 and 101 are passed with their message to a dialog; any other code is
        // shown as a plain error message.
        if (aApiError.getStatusCode() == 103)
        {
            mLoginView.showErrorDialog(103, aApiError.getMessage());
        }
        else if (aApiError.getStatusCode() == 101)
        {
            mLoginView.showErrorDialog(101, aApiError.getMessage());
        }
        else
        {
            mLoginView.showError(aApiError.getMessage());
        }
    }

    /**
     * Called when Login API call receive failure response without error code
     */
    public void onEvent(String aApiError)
    {
        // Handles errors that arrive as a bare message string with no status code.
        AppLog.i(TAG, "onEvent String aApiError: " + aApiError);
        mLoginView.hideProgressbar();
        mLoginView.showError(aApiError);
    }

    /**
     * Called when Login API call receive Http failure response
     */
    public void onEvent(HttpError anHttpError)
    {
        // The readable message is built by the HttpError itself, which needs the activity as
        // context.
        AppLog.i(TAG, "onEvent httpErrorCode: " + anHttpError.getApiUrlCode());
        mLoginView.hideProgressbar();
        mLoginView.showError(anHttpError.getHttpErrorMessage(mLoginView.getViewActivity()));
    }

    private void getProfileInformation()
    {
        AppLog.i(TAG, "getProfileInformation()");
    }

    /**
     * Post google plus login
     */
    public void doGooglePlusLoginCall(SocialGooglePlusLoginRequest aSocialGoogleLoginRequest)
    {
        // Passes the request straight to the controller, with no connectivity check or progress
        // bar; for verifyApiResponse to take its Google branch, msGoogleId must already be set
        // through setMsGoogleId.
        mLoginUseCaseController.doGoogleLogin(aSocialGoogleLoginRequest);
    }


    public void onStart()
    {
        AppLog.i(TAG, "onStart connect()");
    }


    public void onStop()
    {
        AppLog.i(TAG, "onStop connect()");
    }


    /**
     * Facebook gets every result first, whatever the request code; only RC_SIGN_IN is then read as
     * a Google sign-in result.
     */
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data)
    {

        /*
         * Facebook Callback Manager method OnActivityResult
         */
        mCManager.onActivityResult(requestCode, resultCode, data);
        AppLog.i(TAG, "onActivityResult()");
        if (requestCode == RC_SIGN_IN)
        {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A missing or unsuccessful Google result only hides the progress bar; no error is
            // shown.
            if (result != null && result.isSuccess())
            {
                GoogleSignInAccount account = result.getSignInAccount();
                firebaseAuthWithGoogle(account);
            }
            else
            {
                mLoginView.hideProgressbar();
            }
        }
    }


    /**
     * Exchanges the Google account's id token for a Firebase credential. The listener is tied to
     * the view's activity, and the result only decides whether "Authentication failed" is shown
     * before the progress bar is hidden.
     */
    public void firebaseAuthWithGoogle(GoogleSignInAccount acct)
    {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mLoginView.getFirebaseAuth().signInWithCredential(credential)
                .addOnCompleteListener(mLoginView.getViewActivity(), new OnCompleteListener<AuthResult>()
                {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task)
                    {
                        if (!task.isSuccessful())
                        {
                            AppLog.e("signInWithCredential", task.getException().toString());
                            mLoginView.showError("Authentication failed");
                        }
                        mLoginView.hideProgressbar();

                    }
                });
    }


    /**
     * Signs out of Firebase first and then asks Google to sign out; the Google result is ignored.
     */
    public void signOut()
    {
        mLoginView.getFirebaseAuth().signOut();

        // Google sign out
        Auth.GoogleSignInApi.signOut(mLoginView.getGoogleClient()).setResultCallback(
                new ResultCallback<Status>()
                {
                    @Override
                    public void onResult(@NonNull Status status)
                    {
                    }
                });
    }

    /**
     * Like signOut, but revokes the app's Google access instead of only signing out.
     */
    public void revokeAccess()
    {
        mLoginView.getFirebaseAuth().signOut();

        // Google revoke access
        Auth.GoogleSignInApi.revokeAccess(mLoginView.getGoogleClient()).setResultCallback(
                new ResultCallback<Status>()
                {
                    @Override
                    public void onResult(@NonNull Status status)
                    {
                    }
                });
    }

    /**
     * Verify Api Response
     */
    private void verifyApiResponse(CustomerLoginResponse aUser, String aUserName, String aPassword)
    {
        //Save login credential to prf
        Utility.saveLoginCredentialToPref(aUser, getTokenId(), getDeviceId());
        // Facebook takes precedence: if msFacebookId is set, the Google branch is skipped even
        // when msGoogleId is also set. When both are null, as doLogin leaves them, the manual
        // branch runs.
        if (msFacebookId != null)
        {
            try
            {
                // The editor is not committed until commit(), so isProfileUpdatedForSocialLogin
                // still reads the previously stored socialCustomerId. For example, with customer 7
                // stored and customer 9 logging in, the flag is written as false.
                MoneApp.getSharedPreferenceEditor("social_login", Context.MODE_PRIVATE)
                        .putString("facebookId", CryptLibUtil.M1Encrypt(msFacebookId))
                        .putString("email", CryptLibUtil.M1Encrypt(msEmail))
                        .putString("fb_userName", CryptLibUtil.M1Encrypt(mUserName))
                        .putString("socialCustomerId", CryptLibUtil.M1Encrypt(String.valueOf(aUser.getCustomerId())))
                        .putBoolean("isProfileUpdated", isProfileUpdatedForSocialLogin(String.valueOf(aUser.getCustomerId()))).commit();

                MoneApp.getSharedPreferenceEditor("login", Context.MODE_PRIVATE)
                        .putString("email", TextUtils.isEmpty(aUser.getEmail()) ? "" : CryptLibUtil.M1Encrypt(aUser.getEmail())).commit();

                // The Facebook email is stored here as returned by the Graph API, without the
                // M1Encrypt call used for the other values.
                MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                        .putString("user_name", msEmail).commit();
            }
            catch (Exception e)
            {
                AppLog.i(TAG, e.toString());
            }
        }
        else if (msGoogleId != null)
        {
            try
            {
                // Removing facebookId means a later session does not find a Facebook id left over
                // beside the Google one.
                MoneApp.getSharedPreferenceEditor("social_login", Context.MODE_PRIVATE)
                        .remove("facebookId")
                        .putString("googleId", CryptLibUtil.M1Encrypt(msGoogleId))
                        .putString("googleEmail", CryptLibUtil.M1Encrypt(msGoogleEmail))
                        .putString("name", CryptLibUtil.M1Encrypt(msName))
                        .putString("socialCustomerId", CryptLibUtil.M1Encrypt(String.valueOf(aUser.getCustomerId())))
                        .putBoolean("isProfileUpdated", isProfileUpdatedForSocialLogin(String.valueOf(aUser.getCustomerId()))).commit();

                MoneApp.getSharedPreferenceEditor("login", Context.MODE_PRIVATE)
                        .putString("email", TextUtils.isEmpty(aUser.getEmail()) ? "" : CryptLibUtil.M1Encrypt(aUser.getEmail())).commit();
            }
            catch (Exception e)
            {
                AppLog.i(TAG, e.toString());
            }
        }
        else
        {
            // The user_name and password values are the M1Encrypt results saved in doLogin; manual
            // logins always mark the profile as updated.
            MoneApp.getSharedPreferenceEditor("login", Context.MODE_PRIVATE)
                    .putString("manualCustomerId", CryptLibUtil.M1Encrypt(String.valueOf(aUser.getCustomerId())))
                    .putString("user_name", aUserName)
                    .putString("password", aPassword)
                    .putString("customerId", CryptLibUtil.M1Encrypt(String.valueOf(aUser.getCustomerId())))
                    .putBoolean("isProfileUpdated", true).commit();
        }

        // The catalog flag and the store details below are written for every login route.
        MoneApp.getSharedPreferenceEditor("login", Context.MODE_PRIVATE).putBoolean("catalog_only", aUser.isCatalogOnly()).commit();

        // Store id, name, branch id and admin flag are all taken from the first entry of
        // getStoreDetails; apply writes asynchronously, unlike the commit calls above.
        MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE).putInt("storeId", aUser.getStoreDetails().get(0).getStoreId())
                .putString("storeName", aUser.getStoreDetails().get(0).getStoreName())
                .putInt("branch_Id", aUser.getStoreDetails().get(0).getBranchId())
                .putBoolean("is_branch_admin", aUser.getStoreDetails().get(0).isBranchAdmin()).apply();

        // The view is told about success only after every preference above has been written.
        mLoginView.onLoginSuccess();
    }

    /**
     * Returns the stored isProfileUpdated flag only when the stored socialCustomerId, passed
     * through M1Decrypt, equals aCustomerId. A missing id, a different id or any exception gives
     * false, so a new social customer starts as not updated.
     */
    private boolean isProfileUpdatedForSocialLogin(String aCustomerId)
    {
        try
        {
            String lsCustomerId = MoneApp.getSharedPreference("social_login", Context.MODE_PRIVATE).getString("socialCustomerId", null);
            if (lsCustomerId == null)
            {
                return false;
            }
            else if (aCustomerId.equals(CryptLibUtil.M1Decrypt(lsCustomerId)))
            {
                return MoneApp.getSharedPreference("social_login", Context.MODE_PRIVATE).getBoolean("isProfileUpdated", false);
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }


}
