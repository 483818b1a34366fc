/*
 * Logs the saved user in again and then loads the branches of a store for the BranchListView.
 * authenticateUser picks a Facebook, Google or manual login request from the saved user type. When
 * the login reply arrives on the app-wide bus, getStoreBranches runs and the credentials are
 * saved. getStoreBranches either opens a known branch directly or asks the controller for the
 * store's branches, and the branches reply updates the view and the public store fields that
 * callers read.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;

import com.elrotra.domain.BranchListUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetStoreBranchesRequest;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.BranchListView;
import com.elrotra.mone.utils.Utility;

/**
 * <h1>BranchListPresenter</h1> presenter that logs the user in again
 * and loads the branches of the store
 *
 */
public class BranchListPresenter implements Presenter {

    private static final String TAG = "BranchListPresenter";

    /**
     * Distinct powers of two used as view-state codes for setViewFor.
     */
    private static final int NOT_LOGGED_IN = 1;
    private static final int NO_NETWORK = 2;
    private static final int HTTP_ERROR = 4;
    private static final int INVALID_APP_ID = 16;
    private static final int SHOW_BRANCHES = 8;
    private static final int INVALID_STORE = 32;

    private final BranchListView mView;

    /**
     * Both start at 1000 and no method here changes them, so every branch request sends 1000 for
     * both.
     */
    private double mdCurrentLatitude = 1000;
    private double mdCurrentLongitude = 1000;

    private UserInfo userInfo;

    private int miProductId;
    public int miStoreId;
    private int miBranchId;
    /**
     * Both start as empty strings and must not be set to null, since getStoreBranches trims them.
     */
    public String msStoreCode = "";
    public String msStoreMobile = "";
    public String msStoreId;
    public String msStoreName;
    public boolean openProductInfo;
    public boolean isStorePrivate;

    private final BranchListUseCaseController mController;
    int customerId = 0;

    public BranchListPresenter(BranchListView view){
        mController = new BranchListUseCaseController();
        mView = view;
        String customerIdStr = MoneApp.getSharedPreference("login",0).getString("customerId",null);
        try {
            // The stored value is decrypted before parsing; no stored value, or text that is not a
            // number, leaves customerId at 0.
            customerId = customerIdStr!=null?Integer.parseInt(CryptLibUtil.M1Decrypt(customerIdStr)):0;
        }catch (NumberFormatException e){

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



    public void  onEvent(ApiError apiError){
        mView.hideProgressbar();
        // API errors end progress and send the user back to the initial catalog with the server
        // message.
        mView.redirectToInitCatalog(apiError.getMessage());
    }

    public void onEvent(String httpError) {
        mView.hideProgressbar();
        // String events are treated as network failures and show the NO_NETWORK state.
        mView.setViewFor(NO_NETWORK, 0, "", "");
    }
    public void onEvent(com.elrotra.model.entities.GetStoreBranchesResponse getStoreBranchesResponse) {
        mView.hideProgressbar();
        mView.setUpBranchList(getStoreBranchesResponse);
        // Caches the privacy flag, store id and name from the reply for callers; the stored id
        // then passes the store check in any later getStoreBranches.
        isStorePrivate = getStoreBranchesResponse.isPrivate();
        miStoreId = getStoreBranchesResponse.getStoreId();
        msStoreName = getStoreBranchesResponse.getStoreName();
    }
    public void onEvent(CustomerLoginResponse customerLoginResponse) {
        AppLog.d("onEvent", "doSocialLogin onResponse onEvent CustomerLoginResponse 04");
        // Starts the branch load before saving the credentials. The save uses the userInfo read by
        // authenticateUser, so this reply is expected only after that call.
        getStoreBranches();
        Utility.saveLoginCredentialToPref(customerLoginResponse, userInfo);
    }
    public void authenticateUser() {
        // Requires saved auto-login details. User type 1 builds a Facebook login, 4 a Google
        // login, and any other type a manual login with email and password. All three send
        // platform "1", the same app id, the time zone and the device and token ids, which default
        // to empty strings when they are not stored.
        userInfo = Utility.getAutoLoginDetailFromPref();
        SharedPreferences sharedPreference = MoneApp.getSharedPreference("login", 0);
        String deviceId = sharedPreference.getString("deviceId", "");
        String tokenID = sharedPreference.getString("tokenId", "");
        if (userInfo.getmUserType() == 1 && deviceId != null) {
            SocialFacebookLoginRequest socialFacebookLoginRequest = new SocialFacebookLoginRequest();
            socialFacebookLoginRequest.setUserName(userInfo.getmEmail());
            socialFacebookLoginRequest.setFbId(userInfo.getmUserId());
            socialFacebookLoginRequest.setName(userInfo.getmUserName());
            socialFacebookLoginRequest.setTimeZone(Utility.getTimeZone());
            socialFacebookLoginRequest.setPlatform("1");
            socialFacebookLoginRequest.setDeviceId(deviceId);
            socialFacebookLoginRequest.setTokenId(tokenID);
            socialFacebookLoginRequest.setAppId("FOOT009");
            mView.showProgressbar();
            mController.doFBLogin(socialFacebookLoginRequest);
        } else if (userInfo.getmUserType() == 4 && deviceId != null) {
            SocialGooglePlusLoginRequest socialGooglePlusLoginRequest = new SocialGooglePlusLoginRequest();
            socialGooglePlusLoginRequest.setUserName(userInfo.getmEmail());
            socialGooglePlusLoginRequest.setGoogleId(userInfo.getmUserId());
            socialGooglePlusLoginRequest.setName(userInfo.getmUserName());
            socialGooglePlusLoginRequest.setTimeZone(Utility.getTimeZone());
            socialGooglePlusLoginRequest.setPlatform("1");
            socialGooglePlusLoginRequest.setDeviceId(deviceId);
            socialGooglePlusLoginRequest.setTokenId(tokenID);
            socialGooglePlusLoginRequest.setAppId("FOOT009");
            mView.showProgressbar();
            mController.doGoogleLogin(socialGooglePlusLoginRequest);
        } else {
            CustomerLoginRequest customerLoginRequest = new CustomerLoginRequest();
            customerLoginRequest.setUserName(userInfo.getmEmail());
            customerLoginRequest.setPassword(userInfo.getmPassword());
            customerLoginRequest.setTimeZone(Utility.getTimeZone());
            customerLoginRequest.setPlatform("1");
            customerLoginRequest.setDeviceId(deviceId);
            customerLoginRequest.setTokenId(tokenID);
            customerLoginRequest.setAppId("FOOT009");
            mView.showProgressbar();
            mController.doManualLogin(customerLoginRequest);
        }
    }
    public void getStoreBranches() {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            // A preset branch id skips the network: the view is handed a StoreBranches that holds
            // only that id.
            if (miBranchId != 0) {
                GetStoreBranchesResponse.StoreBranches storeBranches = new GetStoreBranchesResponse.StoreBranches();
                storeBranches.setBranchId(miBranchId);
                mView.openNextRespectiveScreen(storeBranches);
            } else if (miStoreId != 0 || !"".equalsIgnoreCase(msStoreMobile.trim()) || !"".equalsIgnoreCase(msStoreCode.trim())) {
                GetStoreBranchesRequest getStoreBranchesRequest = new GetStoreBranchesRequest();
                getStoreBranchesRequest.setLatitude(mdCurrentLatitude);
                getStoreBranchesRequest.setLongitude(mdCurrentLongitude);
                // Sends AppConfig.STORE_ID from getStoreId, not miStoreId, and the mobile
                // field, or the store code when no mobile was set.
                getStoreBranchesRequest.setStoreId(getStoreId());
                getStoreBranchesRequest.setStoreCodeOrMobile(msStoreMobile == null || "".equalsIgnoreCase(msStoreMobile.trim()) ? msStoreCode : msStoreMobile);
                mController.getStoreBranches(getStoreBranchesRequest);
            }
        } else {
            mView.setViewFor(1, 0, "", "");
        }
    }

    public void setProductId(int productId) {
        miProductId = productId;
    }

    public void setStoreId(int storeId) {
        miStoreId = storeId;
    }

    public void setBranchId(int branchId) {
        miBranchId = branchId;
    }

    public void setStoreCode(String storeCode) {
        msStoreCode = storeCode;
    }
    public void setStoreMobileNo(String storeMobileNo) {
        msStoreMobile = storeMobileNo;
    }

    /**
     * Ignores miStoreId and its setter and returns the build-time constant.
     */
    public int getStoreId(){
        return AppConfig.STORE_ID;
    }
}
