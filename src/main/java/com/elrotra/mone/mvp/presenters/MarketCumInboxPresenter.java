/*
 * Loads the signed-in customer's profile from the private "login" preferences when it is
 * constructed. The merchant flag comes from the stored user details. The token and device id are
 * read as stored, while the mobile number, email, name, image and customer id are decrypted.
 * Missing values become empty strings or 0.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.utils.Utility;

public class MarketCumInboxPresenter implements Presenter
{
    private static final String TAG = "MarketCumInboxPresenter";
    public int customerId;
    public boolean userAuthenticated;
    public boolean showMyLocation = true;
    private static SharedPreferences mLoginPref;
    public String customerName, customerEmail,customerImage;
    private boolean isMerchant = false;
    private boolean citySelected;
    private String mUserMobileNumber;
    private UserInfo userInfo;
    private int failedApi;
    private final String tokenId;
    private final String deviceId;

    public MarketCumInboxPresenter()
    {

        // Get Details from SharedPref
        if(Utility.getUserDetailsFromPref() != null)
        {
            setIsMerchant(Utility.getUserDetailsFromPref().isMerchant());
        }
        else
            setIsMerchant(false);

        // The preference handle is static, so all instances share it and each construction
        // replaces it.
        mLoginPref = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        mLoginPref.getInt("customerCountry", 0);
        // Token and device id are kept without decryption and default to empty strings.
        tokenId = mLoginPref.getString("tokenId", "");
        deviceId = mLoginPref.getString("deviceId", "");
        mUserMobileNumber = mLoginPref.getString("customerMobile", null);
        // Read into a local that shadows the field, which is why the parsed value is assigned
        // through this.customerId below.
        String customerId = mLoginPref.getString("customerId", null);
        customerEmail = mLoginPref.getString("email", null);
        customerName = mLoginPref.getString("name", null);
        customerImage = mLoginPref.getString("customerImage", null);

        // The id is parsed last, so if its decrypted text is not numeric the other fields are
        // already set and customerId keeps its default of 0.
        try {
            mUserMobileNumber = mUserMobileNumber != null ? CryptLibUtil.M1Decrypt(mUserMobileNumber) : "";
            customerEmail = customerEmail != null ? CryptLibUtil.M1Decrypt(customerEmail) : "";
            customerName = customerName != null ? CryptLibUtil.M1Decrypt(customerName) : "";
            customerImage = customerImage != null ? CryptLibUtil.M1Decrypt(customerImage) : "";
            this.customerId = customerId != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(customerId)) : 0;
        }catch (NumberFormatException e){

        }
    }

    public void setIsMerchant(boolean isMerchant) {
        this.isMerchant = isMerchant;
    }
    public boolean isMerchant(){
        return isMerchant;
    }

    @Override
    public void registerBus() {

    }

    @Override
    public void unRegisterBus() {

    }
}
