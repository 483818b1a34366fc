package com.elrotra.mone;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.chat.ChatMessageService;
import com.elrotra.mone.chat.utils.FirebaseUser;
import com.elrotra.mone.utils.Constants;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import io.branch.referral.Branch;

/**
 * The application of the store app. On top of ModelApp (networking, Gson, EventBus, prefs) it
 * starts the Branch, Facebook and Firebase SDKs and keeps the process-wide state of the shop: the
 * cart (kept in memory and saved as JSON under "user_info"/"list"), the current store and branch,
 * the screen that asked for a login, the chat users, and the server URLs stored encrypted in the
 * "version" preferences by the splash screen.
 */
public class MoneApp extends ModelApp {

    private static final String TAG = MoneApp.class.getSimpleName();

    /**
     * The app id the server knows this app by (also sent in the body of the requests).
     */
    private static final String APP_ID = "FOOT009";

    /**
     * Whether screens show the platform branding image (ivBrand / mIvBranding).
     */
    private static final boolean BRAND_VISIBLE = false;

    /**
     * How long categories stored in the database are used before they are fetched again.
     */
    private static final long CATALOG_VALIDITY_MILLIS = 60 * 60 * 1000L;

    private static final String PREF_USER_INFO = "user_info";

    private static MoneApp mAppInstance;
    private static Cart mCart;
    private static Activity mPreviousActivity;
    private static int miStaticStoreId;
    private static int miStaticBranchId;
    private static int miLastVisitedCatalog = -1;
    private static ArrayList<FirebaseUser> malUsers = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mAppInstance = this;
        APPID = APP_ID;
        // A new process starts without a cart in memory, a login caller or cached chat users.
        mCart = null;
        mPreviousActivity = null;
        miStaticStoreId = 0;
        miStaticBranchId = 0;
        miLastVisitedCatalog = -1;
        malUsers = new ArrayList<>();

        // Firebase reads its options from the google-services values; without them it logs and
        // returns null, and the Firebase features stay off.
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        // The Play Store install referrer library is not part of this build: skip that lookup.
        Branch.setPlayStoreReferrerCheckTimeout(0);
        Branch.getAutoInstance(this);
    }

    public static MoneApp getAppInstance() {
        return mAppInstance;
    }

    public static SharedPreferences.Editor getSharedPreferenceEditor(String prefFileName, int mode) {
        return getAppContext().getSharedPreferences(prefFileName, mode).edit();
    }

    // ---------------------------------------------------------------- cart

    /**
     * The cart of the app, loaded from the preferences on first use; never null.
     */
    public static Cart getMyCart() {
        if (mCart == null) {
            mCart = Cart.getCartFromSharedPreference();
            if (mCart == null) {
                mCart = new Cart();
            }
        }
        return mCart;
    }

    public static void setCart(Cart cart) {
        mCart = cart;
        if (cart != null) {
            cart.saveCartToSharedPreference();
        }
    }

    /**
     * Empties the cart in place, so screens holding it see it empty too, and saves it.
     */
    public static void clearMyCart() {
        Cart cart = getMyCart();
        cart.clear();
        cart.saveCartToSharedPreference();
    }

    /**
     * Number of items, counting quantities (Cart.getCartItemCount).
     */
    public static int getCartCount() {
        return getMyCart().getCartItemCount();
    }

    public static void setCartDate() {
        Cart cart = getMyCart();
        cart.setCartDate();
        cart.saveCartToSharedPreference();
    }

    /**
     * Where extra products come from (Constants.AddMoreProductOptions), kept with the cart.
     */
    public static int getAddMore() {
        return getMyCart().getAddMore();
    }

    public static void setAddMore(int addMore) {
        Cart cart = getMyCart();
        cart.setAddMore(addMore);
        cart.saveCartToSharedPreference();
    }

    // ---------------------------------------------------------------- login caller

    /**
     * The screen that opened the login; LoginRegisterActivity returns a result to it, and with
     * none it opens the home screen itself.
     */
    public static void setPreviousActivity(Activity activity) {
        mPreviousActivity = activity;
    }

    public static Activity getPreviousActivity() {
        return mPreviousActivity;
    }

    // ---------------------------------------------------------------- server URLs

    /**
     * Prefix of image paths: the imageUrl of the address XML, or "" before it is known.
     */
    public static String getBaseImageUrl() {
        return getVersionUrl("imageUrl");
    }

    /**
     * Prefix of the web pages (terms, privacy, payment pages): the dashboardUrl of the address
     * XML, or "" before it is known.
     */
    public static String getDashboardUrl() {
        return getVersionUrl("dashboardUrl");
    }

    private static String getVersionUrl(String key) {
        String stored = getSharedPreference("version", Context.MODE_PRIVATE).getString(key, null);
        if (TextUtils.isEmpty(stored)) {
            return "";
        }
        String url = CryptLibUtil.M1Decrypt(stored);
        return url == null ? "" : url;
    }

    // ---------------------------------------------------------------- flags

    public static boolean isMisBrandVisible() {
        return BRAND_VISIBLE;
    }

    /**
     * Catalog-only accounts browse without ordering; the flag comes with the login.
     */
    public static boolean isCatalogOnly() {
        return getSharedPreference("login", Context.MODE_PRIVATE).getBoolean("catalog_only", false);
    }

    /**
     * Stamps the time the categories were stored in the database.
     */
    public static void setCatalogExpiryTime(long timeMillis) {
        getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE)
                .putLong(Constants.SharedPrefKey.CATALOG_EXPIRYTIME, timeMillis).apply();
    }

    /**
     * True while the stored categories are recent enough to be shown from the database instead of
     * being fetched.
     */
    public static boolean isStoredCatalogRecent() {
        long storedAt = getSharedPreference(PREF_USER_INFO, Context.MODE_PRIVATE)
                .getLong(Constants.SharedPrefKey.CATALOG_EXPIRYTIME, 0);
        long age = System.currentTimeMillis() - storedAt;
        return storedAt > 0 && age >= 0 && age < CATALOG_VALIDITY_MILLIS;
    }

    /**
     * The catalog tab whose product was opened last; -1 after an order.
     */
    public static void setLastVisitedCatalog(int catalogId) {
        miLastVisitedCatalog = catalogId;
    }

    // ---------------------------------------------------------------- store and branch

    /**
     * The store being shopped in; this app's own store (AppConfig.STORE_ID) until another is
     * chosen.
     */
    public static int getStaticStoreId() {
        if (miStaticStoreId == 0) {
            miStaticStoreId = getSharedPreference(PREF_USER_INFO, Context.MODE_PRIVATE)
                    .getInt(Constants.SharedPrefKey.STATIC_STORE_ID, 0);
        }
        return miStaticStoreId != 0 ? miStaticStoreId : AppConfig.STORE_ID;
    }

    public static void setStaticStoreId(int storeId) {
        miStaticStoreId = storeId;
        getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE)
                .putInt(Constants.SharedPrefKey.STATIC_STORE_ID, storeId).apply();
    }

    /**
     * The branch being shopped in; 0 when none is chosen.
     */
    public static int getStaticBranchId() {
        if (miStaticBranchId == 0) {
            miStaticBranchId = getSharedPreference(PREF_USER_INFO, Context.MODE_PRIVATE)
                    .getInt(Constants.SharedPrefKey.STATIC_BRANCH_ID, 0);
        }
        return miStaticBranchId;
    }

    public static void setStaticBranchId(int branchId) {
        miStaticBranchId = branchId;
        getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE)
                .putInt(Constants.SharedPrefKey.STATIC_BRANCH_ID, branchId).apply();
    }

    public static void clearBranchIDandStoreId() {
        miStaticStoreId = 0;
        miStaticBranchId = 0;
        getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE)
                .remove(Constants.SharedPrefKey.STATIC_STORE_ID)
                .remove(Constants.SharedPrefKey.STATIC_BRANCH_ID).apply();
    }

    /**
     * Whether the store has several branches (Store/GetStoreAndBranchIdByAppId).
     */
    public static void setIsMultiSeectStore(boolean isMultiSelect) {
        getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE)
                .putBoolean(Constants.SharedPrefKey.IS_STORE_MULTISELECT, isMultiSelect).apply();
    }

    /**
     * Name and code of the store a merchant opened by store code, for the share message.
     */
    public static void setinitStoreName(String storeName) {
        getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE)
                .putString(Constants.SharedPrefKey.INIT_STORE_NAME, storeName).apply();
    }

    public static String getinitStoreName() {
        return getSharedPreference(PREF_USER_INFO, Context.MODE_PRIVATE)
                .getString(Constants.SharedPrefKey.INIT_STORE_NAME, "");
    }

    public static void setinitStoreCode(String storeCode) {
        getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE)
                .putString(Constants.SharedPrefKey.INIT_STORE_CODE, storeCode).apply();
    }

    public static String getinitStoreCode() {
        return getSharedPreference(PREF_USER_INFO, Context.MODE_PRIVATE)
                .getString(Constants.SharedPrefKey.INIT_STORE_CODE, "");
    }

    // ---------------------------------------------------------------- chat

    /**
     * Chat users cached by the chat message service; never null.
     */
    public static ArrayList<FirebaseUser> getUsers() {
        return malUsers;
    }

    /**
     * Starts the service that follows chat users and messages.
     */
    public static Intent getMessageServiceIntent() {
        return new Intent(getAppContext(), ChatMessageService.class);
    }

    /**
     * Unread chat messages over all cached users.
     */
    public static int getCustomerReadCount() {
        int count = 0;
        for (FirebaseUser user : malUsers) {
            count += user.getMiReadCount();
        }
        return count;
    }

    // ---------------------------------------------------------------- location

    /**
     * The most recent fix any location provider still holds, or null without location permission
     * or fix.
     */
    public static Location getLastLocation() {
        Context context = getAppContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            AppLog.e(TAG, "getLastLocation: " + e);
        }
        return best;
    }
}
