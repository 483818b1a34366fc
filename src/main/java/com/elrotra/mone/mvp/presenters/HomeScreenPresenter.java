/*
 * Restores the signed-in customer's profile from the "login" shared preferences, decrypting each
 * stored field, then logs the customer in again through the use-case controller and handles the
 * results that arrive on the app-wide event bus. authenticateUser chooses a Facebook, Google or
 * manual login from the stored user type, shows a progress bar and sends the request. The outcome
 * comes back later through one of the onEvent overloads, so registerBus must be called before
 * authenticating and unRegisterBus afterwards. A login response saves the credentials, refreshes
 * the customer fields and merchant flag, and tells the view to load its fragment. ApiError and
 * HttpError events pick a view state or error display and record the failing API code.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrotra.domain.HomeScreenUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.HomeScreenView;
import com.elrotra.mone.utils.Utility;

public class HomeScreenPresenter implements Presenter {

    private static final String TAG = "HomeScreenPresenter";

    private final HomeScreenUseCaseController mHomeScreenUseCaseController;
    private final HomeScreenView mHomeScreenView;
    /**
     * Static, so it is shared by every instance and reassigned by each constructor.
     */
    private static SharedPreferences mLoginPref;
    /**
     * Read once in the constructor with an empty-string default, then reused in every login and
     * logout request.
     */
    private final String tokenId;
    private final String deviceId;
    private UserInfo userInfo;
    /**
     * Changed only by onEvent(ApiError), and only for API codes 148 and 149.
     */
    public boolean showMyLocation = true;

    private String mUserMobileNumber;
    public String customerEmail, customerName, customerImage;
    /**
     * Stays 0 when no id is stored; logout sends nothing while it is 0.
     */
    public int customerId;

    public boolean userAuthenticated;
    /**
     * Set to true only when a login response is handled in verifyApiResponse.
     */
    public void setUserAuthenticated(boolean authenticated) {
        userAuthenticated = authenticated;
    }

    /**
     * API code of the most recent ApiError or HttpError; 0 until one arrives.
     */
    private int failedApi;

    public HomeScreenPresenter(HomeScreenView v) {
        mHomeScreenUseCaseController = new HomeScreenUseCaseController();
        mHomeScreenView = v;
        // Starts from the stored user details; verifyApiResponse overwrites it with the server's
        // value.
        setIsMerchant(Utility.getUserDetailsFromPref().isMerchant());
        mLoginPref = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        mLoginPref.getInt("customerCountry", 0);
        tokenId = mLoginPref.getString("tokenId", "");
        deviceId = mLoginPref.getString("deviceId", "");
        mUserMobileNumber = mLoginPref.getString("customerMobile", null);
        String sCustomerId =  mLoginPref.getString("customerId", null);
        customerEmail = mLoginPref.getString("email", null);
        customerName = mLoginPref.getString("name", null);
        customerImage = mLoginPref.getString("customerImage", null);
        try {
            // Missing keys become empty strings rather than null, and customerId defaults to 0. If
            // parsing the decrypted id throws, the string fields set above are kept and customerId
            // stays 0.
            mUserMobileNumber = (mUserMobileNumber != null) ? CryptLibUtil.M1Decrypt(mUserMobileNumber) : "";
            customerEmail = (customerEmail != null) ? CryptLibUtil.M1Decrypt(customerEmail) : "";
            customerName = (customerName != null) ? CryptLibUtil.M1Decrypt(customerName) : "";
            customerImage = (customerImage != null) ? CryptLibUtil.M1Decrypt(customerImage) : "";
            customerId = (sCustomerId != null) ? Integer.parseInt(CryptLibUtil.M1Decrypt(sCustomerId)) : 0;
        } catch (NumberFormatException nfe) {
        }

    }

    public void onStart() {
    }

    public void onStop() {
    }



    /**
     * User type 1 sends a Facebook login, type 4 a Google login, and any other type a manual login
     * with the stored password. userInfo is kept in a field because verifyApiResponse saves it
     * together with the response.
     */
    public void authenticateUser() {
        userInfo = Utility.getAutoLoginDetailFromPref();
        if (userInfo.getmUserType() == 1 && deviceId != null) {
            SocialFacebookLoginRequest facebookLoginRequest = new SocialFacebookLoginRequest();
            facebookLoginRequest.setUserName(userInfo.getmEmail());
            facebookLoginRequest.setFbId(userInfo.getmUserId());
            facebookLoginRequest.setName(userInfo.getmUserName());
            facebookLoginRequest.setTimeZone(Utility.getTimeZone());
            facebookLoginRequest.setPlatform("1");
            facebookLoginRequest.setDeviceId(deviceId);
            facebookLoginRequest.setTokenId(tokenId);
            facebookLoginRequest.setAppId("FOOT009");
            // The progress bar is shown before the request goes out; both error handlers below
            // hide it.
            mHomeScreenView.showProgressbar();
            mHomeScreenUseCaseController.doFBLogin(facebookLoginRequest);

        } else if (userInfo.getmUserType() == 4 && deviceId != null) {
            SocialGooglePlusLoginRequest googleLoginRequest = new SocialGooglePlusLoginRequest();
            googleLoginRequest.setUserName(userInfo.getmEmail());
            googleLoginRequest.setGoogleId(userInfo.getmUserId());
            googleLoginRequest.setName(userInfo.getmUserName());
            googleLoginRequest.setTimeZone(Utility.getTimeZone());
            googleLoginRequest.setPlatform("1");
            googleLoginRequest.setDeviceId(deviceId);
            googleLoginRequest.setTokenId(tokenId);
            googleLoginRequest.setAppId("FOOT009");
            mHomeScreenView.showProgressbar();
            mHomeScreenUseCaseController.doGoogleLogin(googleLoginRequest);
        } else {
            CustomerLoginRequest customerLoginRequest = new CustomerLoginRequest();
            customerLoginRequest.setUserName(userInfo.getmEmail());
            customerLoginRequest.setPassword(userInfo.getmPassword());
            customerLoginRequest.setPlatform("1");
            customerLoginRequest.setTimeZone(Utility.getTimeZone());
            customerLoginRequest.setDeviceId(deviceId);
            customerLoginRequest.setTokenId(tokenId);
            customerLoginRequest.setAppId("FOOT009");
            mHomeScreenView.showProgressbar();
            mHomeScreenUseCaseController.doManualLogin(customerLoginRequest);

        }

    }

    @Override
    public void registerBus() {
        MoneApp.getEventBus().register(this);
    }

    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }


    public void onEvent(CustomerLoginResponse loginResponse) {
        AppLog.d("onEvent", " onResponse onEvent CustomerLoginResponse 04");
        verifyApiResponse(loginResponse);
    }
    /**
     * For API codes 148 and 149, status 136 gives view state 4 and hides the location, and any
     * other status gives state 3 and shows it. Other codes open error dialog 103. For example,
     * code 149 with status 200 calls setViewFor(3, ...), sets showMyLocation to true and leaves
     * failedApi at 149.
     */
    public void onEvent(ApiError error) {
        mHomeScreenView.hideProgressbar();
        if (error.getApiUrlCode() == 148 || error.getApiUrlCode() == 149) {
            if (error.getStatusCode() == 136) {
                mHomeScreenView.setViewFor(4, 0, error.getMessage(), "");
                showMyLocation = false;
            } else {
                mHomeScreenView.setViewFor(3, 0, error.getMessage(), "");
                showMyLocation = true;
            }
        } else {
            mHomeScreenView.showErrorDialog(103, error.getMessage());
        }
        failedApi = error.getApiUrlCode();
    }

    /**
     * API codes 150 and 151 show the message inline. Any other code switches the view to state 2
     * with the HTTP error code.
     */
    public void onEvent(HttpError error) {
        mHomeScreenView.hideProgressbar();
        if (error.getApiUrlCode() == 151 || error.getApiUrlCode() == 150) {
            mHomeScreenView.showError(error.getHttpErrorMessage(mHomeScreenView.getViewActivity()));
        } else {
            mHomeScreenView.setViewFor(2, error.getHttpErrorCode(), error.getHttpErrorMessage(mHomeScreenView.getViewActivity()), "");
        }
        failedApi = error.getApiUrlCode();
    }

    /**
     * Relies on userInfo having been set by an earlier authenticateUser call on this instance.
     * Credentials are saved before the fields are updated and before the view loads its fragment.
     */
    private void verifyApiResponse(CustomerLoginResponse loginResponse) {
        setUserAuthenticated(true);
        Utility.saveLoginCredentialToPref(loginResponse, userInfo);
        Utility.saveLoginCredentialToPref(loginResponse, tokenId, deviceId);
        mUserMobileNumber = loginResponse.getMobile();
        customerEmail = loginResponse.getEmail();
        customerName = loginResponse.getName();
        customerImage = loginResponse.getCustomerImage();
        customerId = loginResponse.getCustomerId();
        setIsMerchant(loginResponse.isMerchant());
        mHomeScreenView.loadRespectiveFragment();
    }

    /**
     * Sends nothing when customerId is 0, for example when no id was stored or parsing it failed.
     */
    public void logout() {
        if (customerId != 0) {
            LogoutRequest logoutRequest = new LogoutRequest();
            logoutRequest.setCustomerId(customerId);
            logoutRequest.setDeviceId(deviceId);
            logoutRequest.setTokenId(tokenId);
            mHomeScreenView.showProgressbar();
            mHomeScreenUseCaseController.logout(logoutRequest);
        }
    }


    public int getFailedApi() {
        return failedApi;
    }

    private boolean isMerchant = false;

    public void setIsMerchant(boolean mIsMerchant) {
        this.isMerchant = mIsMerchant;
    }

    public boolean isMerchant() {
        return isMerchant;
    }
}
