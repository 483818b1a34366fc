/*
 * Holds a user's identity fields and, for merchants, a list of stores parsed from JSON. One of two
 * constructors fills the identity side. setIsMerchant and setStoreDetails then fill the merchant
 * side, which getMerchantId and getStoreName read from the first stored entry.
 */
package com.elrotra.model.entities;

import android.text.TextUtils;

import com.elrotra.model.ModelApp;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class UserInfo {

    /**
     * Values for mUserType; each is a distinct power of two.
     */
    public static final int FACEBOOK = 1;
    public static final int MANUAL = 2;
    public static final int GOOGLE_PLUS = 4;


    private int mUserType;
    private String mEmail;
    private String mPassword;
    private String mUserName;
    private String mUserId;
    private String msCustomerId;
    // for merchant json array
    private boolean isMerchant;
    private ArrayList<StoreDetail> alStoreDetails;

    /**
     * Leaves mUserName null.
     */
    public UserInfo(int userType, String userId, String email, String password, String customerId) {
        mUserId = userId;
        mUserType = userType;
        mEmail = email;
        mPassword = password;
        msCustomerId = customerId;
    }

    /**
     * Leaves mPassword null, so getmPassword returns null for users built here.
     */
    public UserInfo(String userId, String userName, String userEmail, int userType, String customerId) {
        mUserId = userId;
        mUserType = userType;
        mEmail = userEmail;
        mUserName = userName;
        msCustomerId = customerId;
    }

    public int getmUserType() {
        return mUserType;
    }

    public String getmEmail() {
        return mEmail;
    }

    public String getmPassword() {
        return mPassword;
    }

    public String getmUserName() {
        return mUserName;
    }

    public String getmUserId() {
        return mUserId;
    }

    /**
     * Null gives 0. Any other text goes through Integer.parseInt, so a non-numeric id throws
     * NumberFormatException.
     */
    public int getCustomerId() {
        return msCustomerId != null ? Integer.parseInt(msCustomerId) : 0;
    }

    public void setIsMerchant(boolean isMerchant){
        this.isMerchant = isMerchant;
    }

    /**
     * Null or empty input keeps the previous list, which starts as null. Otherwise the parsed JSON
     * array replaces it.
     */
    public void setStoreDetails(String storeDetails){
        if(!TextUtils.isEmpty(storeDetails)) {
            TypeToken<ArrayList<StoreDetail>> token = new TypeToken<ArrayList<StoreDetail>>() {};
            alStoreDetails =  ModelApp.getGsonWithExpose().fromJson(storeDetails, token.getType());
        }
    }

    public ArrayList<StoreDetail> getStoreDetails(){
        return alStoreDetails;

    }

    public boolean isMerchant() {
        return isMerchant;
    }

    /**
     * When isMerchant is true, setStoreDetails must already have stored a non-empty list, or
     * get(0) throws. Only the first store counts.
     */
    public int getMerchantId() {
        return isMerchant ? getStoreDetails().get(0).getMerchantId() : 0;
    }

    /**
     * Gives an empty string for non-merchants and follows the same first-entry rule as
     * getMerchantId.
     */
    public String getStoreName() {
        return isMerchant ? getStoreDetails().get(0).getStoreName() : "";
    }
}
