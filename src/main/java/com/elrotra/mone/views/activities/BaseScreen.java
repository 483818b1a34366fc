package com.elrotra.mone.views.activities;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.APIEncryptor;
import com.elrotra.model.rest.UserRestApiImpl;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.gcm.RegisteredDeviceId;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.provider.db.dao.CatagoriesDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Constants;
import com.elrotra.mone.utils.Utility;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Base of the app's screens. It fills tokenId and deviceId from the "login" preferences, sends the
 * device's push token to the server whenever "registrationComplete" is broadcast (token refresh,
 * login), and offers the navigation every screen shares: login, home, thank-you page, branch list
 * and product from a scanned QR code. Subclasses implement the BaseView methods and onClick.
 */
public abstract class BaseScreen extends AppCompatActivity implements BaseView, View.OnClickListener {

    private static final String TAG = BaseScreen.class.getSimpleName();

    /**
     * Push token and installation id of this device, sent with login and logout requests.
     */
    public String tokenId;
    public String deviceId;

    /**
     * Dialog click handler for subclasses that pass it to Utility.showDialogWithHandleButtonClick.
     */
    protected MyOnClick myOnClickListener = new MyOnClick();

    /**
     * Class names of the screens created and not yet destroyed, oldest first.
     */
    private static final List<String> sLiveScreens = new ArrayList<>();

    /**
     * Customer, device and token last sent to Customer/UpdateCustomerDeviceInfo; every live screen
     * hears the broadcast, and only the first sends it.
     */
    private static String sLastSentDeviceInfo;

    private final BroadcastReceiver registrationComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("gcm_token");
            if (!TextUtils.isEmpty(token)) {
                tokenId = token;
                MoneApp.getSharedPreferenceEditor("login", MODE_PRIVATE).putString("tokenId", token).apply();
            }
            sendDeviceInfo();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sLiveScreens.add(getClass().getName());
        SharedPreferences login = MoneApp.getSharedPreference("login", MODE_PRIVATE);
        tokenId = login.getString("tokenId", "");
        if (TextUtils.isEmpty(tokenId)) {
            // MyInstanceIDListenerService keeps the token in the default preferences too.
            tokenId = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
        }
        deviceId = login.getString("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = RegisteredDeviceId.id(this);
            login.edit().putString("deviceId", deviceId).apply();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationComplete,
                new IntentFilter(Constants.FirebaseConfig.REGISTRATION_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationComplete);
        sLiveScreens.remove(getClass().getName());
        super.onDestroy();
    }

    /**
     * Customer/UpdateCustomerDeviceInfo with CustomerId, DeviceId, TokenId, TimeZone and Platform, for a
     * logged-in customer once the push token and the server address are known.
     */
    private void sendDeviceInfo() {
        SharedPreferences login = MoneApp.getSharedPreference("login", MODE_PRIVATE);
        String storedId = login.getString("customerId", null);
        int customerId = 0;
        try {
            customerId = storedId != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(storedId)) : 0;
        } catch (NumberFormatException e) {
            AppLog.e(TAG, "sendDeviceInfo: " + e);
        }
        String token = login.getString("tokenId", "");
        if (customerId == 0 || TextUtils.isEmpty(token)
                || MoneApp.getSharedPreference("version", MODE_PRIVATE).getString("apiUrl", null) == null) {
            return;
        }
        String deviceInfo = customerId + "|" + deviceId + "|" + token;
        synchronized (BaseScreen.class) {
            if (deviceInfo.equals(sLastSentDeviceInfo)) {
                return;
            }
            sLastSentDeviceInfo = deviceInfo;
        }
        JsonObject request = new JsonObject();
        request.addProperty("CustomerId", customerId);
        request.addProperty("DeviceId", deviceId);
        request.addProperty("TokenId", token);
        request.addProperty("TimeZone", Utility.getTimeZone());
        request.addProperty("Platform", Constants.PLATFORM_ANDROID);
        new UserRestApiImpl(MoneApp.getEventBus())
                .updateCustomerDeviceInfo(new APIEncryptor<JsonObject>().getEncryptedRequest(request));
    }

    /**
     * Fetches the push token and broadcasts it like a token refresh. Without a configured Firebase
     * app there is no token, and nothing happens.
     */
    protected void registerForGcm() {
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                Intent intent = new Intent(Constants.FirebaseConfig.REGISTRATION_COMPLETE);
                intent.putExtra("gcm_token", token);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        } catch (IllegalStateException e) {
            AppLog.e(TAG, "registerForGcm: " + e);
        }
    }

    /**
     * A message dialog for the error; screens with their own handling override it.
     */
    @Override
    public void showErrorDialog(int errorType, String message) {
        Utility.showDialog(this, getString(R.string.app_name_mone),
                TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message) : message,
                getString(R.string.btn_ok));
    }

    // ---------------------------------------------------------------- login

    /**
     * Forgets the logged-in customer: the "login" and "social_login" preferences (this device's
     * push token and id stay) and the cached chat users.
     */
    protected void clearLoginData() {
        SharedPreferences login = MoneApp.getSharedPreference("login", MODE_PRIVATE);
        String token = login.getString("tokenId", null);
        String device = login.getString("deviceId", null);
        SharedPreferences.Editor editor = login.edit().clear();
        if (token != null) {
            editor.putString("tokenId", token);
        }
        if (device != null) {
            editor.putString("deviceId", device);
        }
        editor.commit();
        MoneApp.getSharedPreferenceEditor("social_login", MODE_PRIVATE).clear().commit();
        MoneApp.getUsers().clear();
        synchronized (BaseScreen.class) {
            sLastSentDeviceInfo = null;
        }
    }

    /**
     * Logs out locally and opens the login screen in place of this one; after a login it opens
     * the home screen itself.
     */
    protected void redirectUserToLoginScreen() {
        clearLoginData();
        MoneApp.setPreviousActivity(null);
        Intent intent = new Intent(this, LoginRegisterActivity.class);
        intent.putExtra("loginPreferenceName", "login");
        startActivity(intent);
        finish();
    }

    // ---------------------------------------------------------------- navigation

    /**
     * Back to the shop's start in a new task: the dashboard for a merchant (not catalog-only),
     * the store's home for everyone else.
     */
    public void redirectUserToMarketPlace() {
        Intent intent;
        if (Utility.getUserDetailsFromPref().isMerchant() && !MoneApp.isCatalogOnly()) {
            intent = new Intent(this, DashboardActivity.class);
        } else {
            intent = new Intent(this, BannerListActivity.class);
            intent.putExtra("StoreId", MoneApp.getStaticStoreId());
            intent.putExtra("BranchId", MoneApp.getStaticBranchId());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The store's home screen, taken from the back stack when it is there.
     */
    public void redirectToBannerListActivity() {
        Intent intent = new Intent(this, BannerListActivity.class);
        intent.putExtra("StoreId", MoneApp.getStaticStoreId());
        intent.putExtra("BranchId", MoneApp.getStaticBranchId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The page after an order or inquiry is placed.
     */
    protected void redirectUserToThanksActivity(String orderRef, String disclaimer, int orderInquiryType) {
        Intent intent = new Intent(this, ThankYouActivity.class);
        intent.putExtra("order_ref_no", orderRef);
        intent.putExtra("Disclaimer", disclaimer);
        intent.putExtra("order_type", orderInquiryType);
        startActivity(intent);
        finish();
    }

    protected void redirectToFavoriteList() {
        startActivity(new Intent(this, FavouriteBranchesActivity.class));
        finish();
    }

    /**
     * The screen to enter or scan a store code.
     */
    protected void redirectInitCatalogScreen() {
        startActivity(new Intent(this, InitCatalogActivity.class));
        finish();
    }

    /**
     * "Exit Store": a non-empty cart asks first (Cancel opens the cart), then the cart, the stored
     * preferences, the chosen store and its categories are cleared and InitCatalogActivity opens in
     * a new cleared task.
     */
    protected void exitStore() {
        if (MoneApp.getCartCount() > 0) {
            Utility.showDialogWithTwoHandleButtonClick(this, getString(R.string.app_name_mone),
                    getString(R.string.msg_multiple_store), getString(R.string.btn_continue),
                    getString(R.string.btn_cancel), 102, new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            clearStoreAndOpenInitCatalog();
                        }
                    }, new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(BaseScreen.this, OrderListActivity.class));
                        }
                    });
        } else {
            clearStoreAndOpenInitCatalog();
        }
    }

    private void clearStoreAndOpenInitCatalog() {
        Utility.resetQrgCodePref();
        Utility.resetCurrencyPref();
        Utility.resetDeliveryCharge();
        Utility.resetOrderRefNumber();
        MoneApp.clearMyCart();
        MoneApp.clearBranchIDandStoreId();
        clearCategories();
        Intent intent = new Intent(this, InitCatalogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Empties the stored category tree, so the next store's categories are fetched.
     */
    protected void clearCategories() {
        CatagoriesDAO catagoriesDAO = new CatagoriesDAO(new DatabaseManager<DatabaseHelper>().getHelper(this));
        catagoriesDAO.deleteAll();
        catagoriesDAO.clear();
        MoneApp.setCatalogExpiryTime(0);
    }

    /**
     * Whether a screen of that class is open in this process (created and not yet destroyed).
     */
    protected boolean isActivityExist(Context context, String className) {
        if (sLiveScreens.contains(className)) {
            return true;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(10)) {
                if ((task.baseActivity != null && className.equals(task.baseActivity.getClassName()))
                        || (task.topActivity != null && className.equals(task.topActivity.getClassName()))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- QR codes

    /**
     * The answer of a QR scan (IntentIntegrator.REQUEST_CODE): a code that was read opens what it
     * names.
     */
    protected void showScanResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, resultCode, data);
            if (scanResult != null && scanResult.getContents() != null) {
                showQrCodeInfo(scanResult.getContents());
            }
        }
    }

    /**
     * Opens what a scanned code names. The code is a link whose "data" parameter holds key=value
     * pairs (Utility.parseKeyValueForDeepLink), or those pairs as bare text: appId (this app's,
     * when present), storeId, and for a product productId with the optional branchId, isSku and
     * isWeighScale. A product goes to redirectToBranchList, a store to its branch list.
     */
    protected void showQrCodeInfo(String contents) {
        String text = contents == null ? "" : contents.trim();
        Uri uri = Uri.parse(text);
        String data = null;
        if (uri.isHierarchical()) {
            data = uri.getQueryParameter("data");
            String innerLink = uri.getQueryParameter("deepUrl");
            if (data == null && innerLink != null) {
                data = Uri.parse(innerLink).getQueryParameter("data");
            }
        }
        boolean isLink = data != null;
        if (!isLink) {
            data = text;
        }
        HashMap<String, String> values = Utility.parseKeyValueForDeepLink(data);
        String appId = values != null ? values.get("appId") : null;
        String storeId = values != null ? values.get("storeId") : null;
        if (values == null || (appId != null && !"FOOT009".equals(appId)) || !isNumber(storeId)) {
            Utility.showDialog(this, getString(R.string.app_name_mone), getString(R.string.barcode_failure),
                    getString(R.string.btn_ok));
            return;
        }
        if (isNumber(values.get("productId"))) {
            int branchId = isNumber(values.get("branchId")) ? Integer.parseInt(values.get("branchId")) : 0;
            redirectToBranchList(storeId, Integer.parseInt(values.get("productId")), values.get("isWeighScale"),
                    branchId, values.get("isSku"));
        } else {
            Intent intent = new Intent(this, BranchListActivity.class);
            intent.setData(isLink ? uri : Uri.parse("mone://store?data=" + Uri.encode(data)));
            intent.putExtra("StoreId", Integer.parseInt(storeId));
            startActivity(intent);
        }
    }

    private static boolean isNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A scanned SKU product opens the SKU screen for the branch in the code, or the stored branch
     * when the code names none; any other product goes to
     * redirectToBranchList(String, int, String, int).
     */
    public void redirectToBranchList(String storeId, int productId, String isWeighScale, int branchId, String isSkuProduct) {
        if (Boolean.parseBoolean(isSkuProduct)) {
            Intent intent = new Intent(this, ProductSKUActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("Is_From_Attribute", false);
            intent.putExtra("StoreId", Integer.parseInt(storeId));
            intent.putExtra("add_more", 1);
            intent.putExtra("isQRCodeScanned", true);
            intent.putExtra("BranchId", branchId != 0 ? branchId
                    : MoneApp.getSharedPreference("user_info", MODE_PRIVATE).getInt("branch_Id", 0));
            startActivity(intent);
        } else {
            redirectToBranchList(storeId, productId, isWeighScale, branchId);
        }
    }

    /**
     * A scanned product: without a branch in the code or a chosen branch (user_info branch_Id 0) the
     * store's branch list opens first, otherwise the product screen for that branch.
     */
    protected void redirectToBranchList(String storeId, int productId, String isWeighScale, int branchId) {
        int storedBranch = branchId != 0 ? branchId
                : MoneApp.getSharedPreference("user_info", MODE_PRIVATE).getInt("branch_Id", 0);
        Intent intent;
        if (storedBranch == 0) {
            intent = new Intent(this, BranchListActivity.class);
            intent.putExtra("OpenProductInfo", true);
        } else {
            intent = new Intent(this, ProductAttributeActivity.class);
            intent.putExtra("BranchId", storedBranch);
        }
        intent.putExtra("productId", productId);
        intent.putExtra("Is_From_Attribute", false);
        intent.putExtra("StoreId", Integer.parseInt(storeId));
        intent.putExtra("add_more", 1);
        intent.putExtra("isQRCodeScanned", true);
        startActivity(intent);
    }

    // ---------------------------------------------------------------- photo files

    /**
     * A new file for a photo: mOne/IMG_&lt;time&gt;.jpg in the app's external cache (internal cache
     * when there is no external storage). Null when the folder cannot be made.
     */
    public File getOutputMediaFile() {
        File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File mediaStorageDir = new File(cacheDir, "mOne");
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            AppLog.d(TAG, "Failed to create the mOne directory");
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(mediaStorageDir, "IMG_" + timeStamp + ".jpg");
    }

    public Uri getOutputMediaFileUri() {
        File file = getOutputMediaFile();
        return file != null ? Uri.fromFile(file) : null;
    }

    /**
     * Deletes the photos and documents kept in the mOne cache folders once they are uploaded.
     */
    public void deleteCachFile() {
        for (File cacheDir : new File[]{getExternalCacheDir(), getCacheDir()}) {
            if (cacheDir == null) {
                continue;
            }
            File[] files = new File(cacheDir, "mOne").listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.delete()) {
                        AppLog.d(TAG, "Could not delete " + file.getName());
                    }
                }
            }
        }
    }
}
