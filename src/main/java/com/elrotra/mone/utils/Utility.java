package com.elrotra.mone.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.ActionMenuItem;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.StringUtils;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.Constants;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.receivers.AlarmReceiver;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * App-wide static helpers: the stored login record (prefs "login" and "social_login"), dialogs,
 * snackbars and the progress dialog, number and address formatting, the address-XML parser with
 * its refresh alarm, and intents to other apps.
 *
 * Keys of the "login" preferences, as every reader uses them: customerId, customerMobile, email,
 * name, customerImage, user_name, password, manualCustomerId and StoreDetails hold M1Encrypt text;
 * customerCountry (int), isMerchant and catalog_only (boolean), tokenId and deviceId (plain text).
 * "social_login" keeps the Facebook or Google identity: facebookId, fb_userName, email, googleId,
 * googleEmail, name and socialCustomerId, all encrypted.
 */
public class Utility {

    private static final String TAG = Utility.class.getSimpleName();

    private static final String PREF_LOGIN = "login";
    private static final String PREF_SOCIAL_LOGIN = "social_login";
    private static final String PREF_USER_INFO = "user_info";
    private static final String PREF_VERSION = "version";

    /**
     * Request code of the address-XML refresh alarm; registering and cancelling must use the same
     * one.
     */
    private static final int ALARM_REQUEST_CODE = 1101;

    private static ProgressDialog mProgressDialog;
    private static Snackbar mSnackbar;

    // ---------------------------------------------------------------- login record

    /**
     * Stores the profile of a login response with this device's push token and device id. Called
     * right after every successful login; the caller then adds the credentials of its login type.
     * A null token or device id leaves the stored value.
     */
    public static void saveLoginCredentialToPref(CustomerLoginResponse response, String tokenId, String deviceId) {
        if (response == null) {
            return;
        }
        SharedPreferences.Editor editor = getProfileEditor(response);
        if (tokenId != null) {
            editor.putString("tokenId", tokenId);
        }
        if (deviceId != null) {
            editor.putString("deviceId", deviceId);
        }
        editor.commit();
    }

    /**
     * Stores the profile of a login response made again with stored credentials (auto-login),
     * and writes those credentials back under the keys of their login type.
     */
    public static void saveLoginCredentialToPref(CustomerLoginResponse response, UserInfo userInfo) {
        if (response == null) {
            return;
        }
        getProfileEditor(response).commit();
        if (userInfo == null) {
            return;
        }
        String customerId = String.valueOf(response.getCustomerId());
        if (userInfo.getmUserType() == UserInfo.FACEBOOK) {
            MoneApp.getSharedPreferenceEditor(PREF_SOCIAL_LOGIN, Context.MODE_PRIVATE)
                    .putString("facebookId", encrypt(userInfo.getmUserId()))
                    .putString("fb_userName", encrypt(userInfo.getmUserName()))
                    .putString("email", encrypt(userInfo.getmEmail()))
                    .putString("socialCustomerId", encrypt(customerId))
                    .commit();
        } else if (userInfo.getmUserType() == UserInfo.GOOGLE_PLUS) {
            MoneApp.getSharedPreferenceEditor(PREF_SOCIAL_LOGIN, Context.MODE_PRIVATE)
                    .remove("facebookId")
                    .putString("googleId", encrypt(userInfo.getmUserId()))
                    .putString("name", encrypt(userInfo.getmUserName()))
                    .putString("googleEmail", encrypt(userInfo.getmEmail()))
                    .putString("socialCustomerId", encrypt(customerId))
                    .commit();
        } else {
            MoneApp.getSharedPreferenceEditor(PREF_LOGIN, Context.MODE_PRIVATE)
                    .putString("manualCustomerId", encrypt(customerId))
                    .putString("user_name", encrypt(userInfo.getmEmail()))
                    .putString("password", encrypt(userInfo.getmPassword()))
                    .commit();
        }
    }

    private static SharedPreferences.Editor getProfileEditor(CustomerLoginResponse response) {
        SharedPreferences.Editor editor = MoneApp.getSharedPreferenceEditor(PREF_LOGIN, Context.MODE_PRIVATE)
                .putString("customerId", CryptLibUtil.M1Encrypt(String.valueOf(response.getCustomerId())))
                .putString("customerMobile", encrypt(response.getMobile()))
                .putString("email", encrypt(response.getEmail()))
                .putString("name", encrypt(response.getName()))
                .putString("customerImage", encrypt(response.getCustomerImage()))
                .putInt("customerCountry", response.getCountryId())
                .putBoolean("isMerchant", response.isMerchant())
                .putBoolean("catalog_only", response.isCatalogOnly());
        if (response.getStoreDetails() != null) {
            editor.putString("StoreDetails",
                    encrypt(MoneApp.getGsonWithExpose().toJson(response.getStoreDetails())));
        } else {
            editor.remove("StoreDetails");
        }
        return editor;
    }

    /**
     * The stored user with the credentials of the last login: Facebook (id, name, e-mail), Google
     * (id, name, e-mail) or e-mail and password. Null when no customer is logged in.
     */
    public static UserInfo getAutoLoginDetailFromPref() {
        SharedPreferences login = MoneApp.getSharedPreference(PREF_LOGIN, Context.MODE_PRIVATE);
        String customerId = getStoredCustomerId(login);
        if (customerId == null) {
            return null;
        }
        SharedPreferences social = MoneApp.getSharedPreference(PREF_SOCIAL_LOGIN, Context.MODE_PRIVATE);
        switch (getLoginType(login, social, customerId)) {
            case UserInfo.FACEBOOK:
                return new UserInfo(CryptLibUtil.DecryptData(social.getString("facebookId", null)),
                        CryptLibUtil.DecryptData(social.getString("fb_userName", null)),
                        CryptLibUtil.DecryptData(social.getString("email", null)), UserInfo.FACEBOOK, customerId);
            case UserInfo.GOOGLE_PLUS:
                return new UserInfo(CryptLibUtil.DecryptData(social.getString("googleId", null)),
                        CryptLibUtil.DecryptData(social.getString("name", null)),
                        CryptLibUtil.DecryptData(social.getString("googleEmail", null)), UserInfo.GOOGLE_PLUS, customerId);
            default:
                return new UserInfo(UserInfo.MANUAL, customerId, CryptLibUtil.DecryptData(login.getString("user_name", null)),
                        CryptLibUtil.DecryptData(login.getString("password", null)), customerId);
        }
    }

    /**
     * The stored profile: customer id (0 when logged out), name, e-mail, merchant flag and the
     * merchant's store list. Never null.
     */
    public static UserInfo getUserDetailsFromPref() {
        SharedPreferences login = MoneApp.getSharedPreference(PREF_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences social = MoneApp.getSharedPreference(PREF_SOCIAL_LOGIN, Context.MODE_PRIVATE);
        String customerId = getStoredCustomerId(login);
        UserInfo userInfo = new UserInfo(customerId, CryptLibUtil.DecryptData(login.getString("name", null)),
                CryptLibUtil.DecryptData(login.getString("email", null)),
                customerId == null ? UserInfo.MANUAL : getLoginType(login, social, customerId), customerId);
        userInfo.setIsMerchant(login.getBoolean("isMerchant", false));
        userInfo.setStoreDetails(CryptLibUtil.DecryptData(login.getString("StoreDetails", null)));
        return userInfo;
    }

    /**
     * The decrypted customer id, or null when none is stored or it is not a number.
     */
    private static String getStoredCustomerId(SharedPreferences login) {
        String stored = login.getString("customerId", null);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        String customerId = CryptLibUtil.M1Decrypt(stored);
        try {
            return Integer.parseInt(customerId) != 0 ? customerId : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * An e-mail login writes manualCustomerId, a social login writes socialCustomerId with its
     * Facebook or Google id; the one that names the current customer decides.
     */
    private static int getLoginType(SharedPreferences login, SharedPreferences social, String customerId) {
        if (customerId.equals(CryptLibUtil.DecryptData(login.getString("manualCustomerId", null)))) {
            return UserInfo.MANUAL;
        }
        if (customerId.equals(CryptLibUtil.DecryptData(social.getString("socialCustomerId", null)))) {
            if (social.getString("facebookId", null) != null) {
                return UserInfo.FACEBOOK;
            }
            if (social.getString("googleId", null) != null) {
                return UserInfo.GOOGLE_PLUS;
            }
        }
        return UserInfo.MANUAL;
    }

    private static String encrypt(String plain) {
        return TextUtils.isEmpty(plain) ? "" : CryptLibUtil.M1Encrypt(plain);
    }

    // ---------------------------------------------------------------- order and cart prefs

    /**
     * Forgets the store of a product opened by QR code or link (saved with the cart).
     */
    public static void resetQrgCodePref() {
        MoneApp.getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE)
                .remove("storeId").remove("storeName").remove("branchContact").apply();
    }

    public static void resetCurrencyPref() {
        MoneApp.getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE).remove("currency").apply();
    }

    public static void resetDeliveryCharge() {
        MoneApp.getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE).remove("deliveryCharge").apply();
    }

    /**
     * Clears the reference of the order being paid; with it set, links and scans are refused until
     * the order is finished.
     */
    public static void resetOrderRefNumber() {
        MoneApp.getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE).remove("orderRef").apply();
    }

    /**
     * Clears the customer note typed on the confirm-order screen.
     */
    public static void clearRemarks() {
        MoneApp.getSharedPreferenceEditor(PREF_USER_INFO, Context.MODE_PRIVATE).remove("remark").apply();
    }

    // ---------------------------------------------------------------- dialogs and messages

    public static void showProgressDialog(Context context, String message) {
        hideProgressDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setCancelable(false);
        if (!TextUtils.isEmpty(message)) {
            mProgressDialog.setMessage(message);
        }
        mProgressDialog.show();
    }

    public static void hideProgressDialog() {
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                // the window of a finished activity is already gone
                AppLog.e(TAG, "hideProgressDialog: " + e);
            }
            mProgressDialog = null;
        }
    }

    /**
     * A one-button message dialog; the button only closes it.
     */
    public static void showDialog(Context context, String title, String message, String buttonText) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A one-button dialog whose button runs listener. The listener gets dialogId, and the context
     * as its MyOnClickListener when the context is one, so MyOnClick.onClick can report the id.
     */
    public static void showDialogWithHandleButtonClick(Context context, String title, String message,
                                                       String buttonText, int dialogId, MyOnClick listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        bindDialogId(context, dialogId, listener);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, listener)
                .show();
    }

    public static void showDialogWithHandleButtonClickWithTitle(Context context, String title, String message,
                                                                String buttonText, int dialogId, MyOnClick listener) {
        showDialogWithHandleButtonClick(context, title, message, buttonText, dialogId, listener);
    }

    /**
     * A two-button dialog: positiveListener runs for the first button, negativeListener for the
     * second; both get dialogId.
     */
    public static void showDialogWithTwoHandleButtonClick(Context context, String title, String message,
                                                          String positiveText, String negativeText, int dialogId,
                                                          MyOnClick positiveListener, MyOnClick negativeListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        bindDialogId(context, dialogId, positiveListener);
        bindDialogId(context, dialogId, negativeListener);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    private static void bindDialogId(Context context, int dialogId, MyOnClick listener) {
        if (listener == null) {
            return;
        }
        if (context instanceof MyOnClick.MyOnClickListener) {
            listener.setDialogId(dialogId, (MyOnClick.MyOnClickListener) context);
        } else {
            // Screens that do not listen for dialog ids still get a listener, so MyOnClick.onClick
            // (called by subclasses through super.onClick) has something to call.
            listener.setDialogId(dialogId, new MyOnClick.MyOnClickListener() {
                @Override
                public void alertDialogButtonClick(int id) {
                }
            });
        }
    }

    public static void showSnackBar(View view, String message, int duration) {
        if (view == null) {
            return;
        }
        mSnackbar = Snackbar.make(view, message == null ? "" : message, duration);
        mSnackbar.show();
    }

    /**
     * A snackbar with an "Undo" action.
     */
    public static void showSnackBarWithUndo(View view, String message, int duration, View.OnClickListener undoListener) {
        if (view == null) {
            return;
        }
        mSnackbar = Snackbar.make(view, message == null ? "" : message, duration);
        mSnackbar.setAction("Undo", undoListener);
        mSnackbar.show();
    }

    /**
     * A snackbar shown for durationMillis milliseconds.
     */
    public static void snackWithCustomTiming(View view, String message, int durationMillis) {
        if (view == null) {
            return;
        }
        mSnackbar = Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_INDEFINITE);
        mSnackbar.setDuration(durationMillis);
        mSnackbar.show();
    }

    /**
     * Hides the last snackbar shown through this class.
     */
    public static void hideSnackBar() {
        if (mSnackbar != null) {
            mSnackbar.dismiss();
            mSnackbar = null;
        }
    }

    // ---------------------------------------------------------------- views and input

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Moves the focus to view and opens the keyboard for it.
     */
    public static void requestFocus(Activity activity, View view) {
        if (view.requestFocus()) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Stops copy, cut and paste on a password or card field.
     */
    public static void disableClipBoard(EditText editText) {
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Fades the window in and out where content transitions exist (Android 5 and later).
     */
    public static void doEnterExtiAnimation(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setEnterTransition(new Fade());
            window.setExitTransition(new Fade());
        }
    }

    /**
     * Puts badgeLayout (the cart counter layout) into the cart item's action view, shows the cart
     * count in its text view (hidden when the cart is empty), and lets a tap on it reach the
     * activity's onOptionsItemSelected as the action_cart item.
     */
    public static void setBadgeView(FrameLayout actionView, View badgeLayout, final Activity activity) {
        if (actionView == null || badgeLayout == null) {
            return;
        }
        if (badgeLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) badgeLayout.getParent()).removeView(badgeLayout);
        }
        actionView.removeAllViews();
        actionView.addView(badgeLayout);
        TextView count = findTextView(badgeLayout);
        if (count != null) {
            int cartCount = MoneApp.getCartCount();
            count.setText(String.valueOf(cartCount));
            count.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        }
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, R.id.action_cart, 0, 0, null));
            }
        });
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Releases the drawables of a view tree so a large image can be collected.
     */
    public static void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    // ---------------------------------------------------------------- text and numbers

    public static boolean checkEmail(String email) {
        return StringUtils.isValidEmail(email == null ? null : email.trim());
    }

    /**
     * True for an empty (optional) e-mail field or a valid address.
     */
    public static boolean checkEmailAndBlackString(String email) {
        return StringUtils.isTrimmedEmpty(email) || checkEmail(email);
    }

    /**
     * Rounds an amount to two decimals and returns it as plain number text ("540.5" gives
     * "540.50"), ready for Double.parseDouble. Text that is not a number is returned as it is.
     */
    public static String removeDecimalPoint(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    /**
     * An amount for display, with two decimals and no grouping ("1250.5" gives "1250.50").
     */
    public static String stringToStringDecimalFormat(String amount) {
        try {
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return format.format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    /**
     * A list row's price: none for a price of 0 (e.g. inquiry only), the discounted price with the
     * old one struck through when a discount applies, else the price alone.
     */
    public static void showPrice(TextView price, TextView oldPrice, String currencySymbol, double amount,
                                 boolean discountApplied, double discountedAmount) {
        if (amount == 0) {
            price.setVisibility(View.INVISIBLE);
            oldPrice.setVisibility(View.GONE);
        } else if (discountApplied) {
            price.setVisibility(View.VISIBLE);
            price.setText(currencySymbol + stringToStringDecimalFormat(String.valueOf(discountedAmount)));
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText(currencySymbol + stringToStringDecimalFormat(String.valueOf(amount)));
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            price.setVisibility(View.VISIBLE);
            price.setText(currencySymbol + stringToStringDecimalFormat(String.valueOf(amount)));
            oldPrice.setVisibility(View.GONE);
        }
    }

    /**
     * One decimal, for an average rating (4.3333 gives 4.3).
     */
    public static double limitDecimalPoint(double value) {
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The stock figure shown next to the "in stock" label.
     */
    public static String getStockInString(int stock) {
        return String.valueOf(stock);
    }

    /**
     * Order and inquiry status codes of the server (model Constants.OrderStatusCode, inquiries
     * 79 to 82) as shown to the user; "" for an unknown code.
     */
    public static String getOrderStatus(int status) {
        switch (status) {
            case Constants.OrderStatusCode.ORDER_OPEN:
                return Constants.OrderStatus.ORDER_OPEN;
            case Constants.OrderStatusCode.ORDER_ASSIGNED:
                return Constants.OrderStatus.ORDER_ASSIGNED;
            case Constants.OrderStatusCode.ORDER_READY:
                return Constants.OrderStatus.ORDER_READY;
            case Constants.OrderStatusCode.ON_THE_WAY:
                return Constants.OrderStatus.ON_THE_WAY;
            case Constants.OrderStatusCode.PICKED_UP:
                return Constants.OrderStatus.PICKED_UP;
            case Constants.OrderStatusCode.DELIVERED:
                return Constants.OrderStatus.DELIVERED;
            case Constants.OrderStatusCode.REJECTED:
                return Constants.OrderStatus.REJECTED;
            case Constants.OrderStatusCode.RETURN_IN_PROGRESS:
                return Constants.OrderStatus.RETURN_IN_PROGRESS;
            case Constants.OrderStatusCode.RETURNED:
                return Constants.OrderStatus.RETURNED;
            case Constants.OrderStatusCode.CANCELLED:
                return Constants.OrderStatus.CANCELLED;
            case Constants.OrderStatusCode.PAYMENT_PANDING:
                return Constants.OrderStatus.PAYMENT_PANDING;
            case Constants.OrderStatusCode.ACCEPTED:
                return Constants.OrderStatus.ACCEPTED;
            case 79:
                return Constants.InquiryStatus.INQUIRY_PLACED;
            case 80:
                return Constants.InquiryStatus.INQUIRY_IN_PROGRESS;
            case 81:
                return Constants.InquiryStatus.INQUIRY_CONVERTED;
            case 82:
                return Constants.InquiryStatus.INQUIRY_CLOSED;
            default:
                return "";
        }
    }

    /**
     * Order type 1 is pickup and 2 delivery (mone Constants.OrderType); "" for any other.
     */
    public static String getOrderType(int orderType) {
        switch (orderType) {
            case com.elrotra.mone.utils.Constants.OrderType.PICKED_UP:
                return com.elrotra.mone.utils.Constants.STR_PICKUP;
            case com.elrotra.mone.utils.Constants.OrderType.DELIVERY:
                return com.elrotra.mone.utils.Constants.STR_DELIVERY;
            default:
                return "";
        }
    }

    /**
     * One address text from its parts, skipping empty ones: the lines, landmark, city, state and
     * country joined by ", ", then " - " and the postal code, then the contact number on its own
     * line.
     */
    public static String generateAddress(String address1, String address2, String landmark, String city,
                                         String state, String country, String postalCode, String contactNo) {
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{address1, address2, landmark, city, state, country}) {
            if (!TextUtils.isEmpty(part) && part.trim().length() > 0) {
                if (address.length() > 0) {
                    address.append(", ");
                }
                address.append(part.trim());
            }
        }
        if (!TextUtils.isEmpty(postalCode) && postalCode.trim().length() > 0) {
            if (address.length() > 0) {
                address.append(" - ");
            }
            address.append(postalCode.trim());
        }
        if (!TextUtils.isEmpty(contactNo) && contactNo.trim().length() > 0) {
            if (address.length() > 0) {
                address.append("\n");
            }
            address.append(contactNo.trim());
        }
        return address.toString();
    }

    /**
     * The device time zone id, for example "Asia/Kolkata".
     */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * The IMEI where the system still gives it (before Android 10, with READ_PHONE_STATE),
     * otherwise the ANDROID_ID of the device.
     */
    @SuppressWarnings("deprecation")
    public static String getDeviceId(Activity activity) {
        String deviceId = null;
        try {
            if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    deviceId = telephonyManager.getDeviceId();
                }
            }
        } catch (SecurityException e) {
            AppLog.e(TAG, "getDeviceId: " + e);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId == null ? "" : deviceId;
    }

    /**
     * Reads the "data" parameter of a store or product link: key=value pairs joined by '&amp;',
     * for example appId=FOOT009&amp;storeId=1&amp;branchId=2&amp;productId=5 (keys appId, storeId,
     * branchId, catalogId, productId). Null when there is no pair.
     */
    public static HashMap<String, String> parseKeyValueForDeepLink(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        HashMap<String, String> values = new HashMap<>();
        for (String pair : data.split("&")) {
            int separator = pair.indexOf('=');
            if (separator > 0) {
                values.put(pair.substring(0, separator).trim(), Uri.decode(pair.substring(separator + 1).trim()));
            }
        }
        return values.isEmpty() ? null : values;
    }

    // ---------------------------------------------------------------- server address document

    /**
     * Reads the server address document:
     * Server / Metadata / AppId[value] / Address with the child elements addressURLVersion,
     * addressURL, apiUrl, dashboardUrl, imageUrl, aboutUsUrl, createStoreUrl, privacyPolicyUrl,
     * termsConditionUrl and addressXmlReloadTime. Only the first Address is read. Returns null when
     * the text is not such a document or has no apiUrl.
     */
    public static AddressURLVersion parseXML(String xml) {
        if (TextUtils.isEmpty(xml)) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            AddressURLVersion address = new AddressURLVersion();
            boolean rootChecked = false;
            boolean inAddress = false;
            boolean addressRead = false;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT && !addressRead) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (!rootChecked) {
                        if (!"Server".equals(name)) {
                            return null;
                        }
                        rootChecked = true;
                    } else if ("Address".equals(name)) {
                        inAddress = true;
                    } else if (inAddress) {
                        setAddressValue(address, name, parser.nextText().trim());
                    }
                } else if (event == XmlPullParser.END_TAG && "Address".equals(parser.getName())) {
                    addressRead = true;
                }
                event = parser.next();
            }
            if (TextUtils.isEmpty(address.getApiUrl())) {
                return null;
            }
            return address;
        } catch (XmlPullParserException | IOException e) {
            AppLog.e(TAG, "parseXML: " + e);
            return null;
        }
    }

    private static void setAddressValue(AddressURLVersion address, String name, String value) {
        switch (name) {
            case "addressURLVersion":
                address.setAddressURLVersion(value);
                break;
            case "addressURL":
                address.setAddressURL(value);
                break;
            case "apiUrl":
                address.setApiUrl(value);
                break;
            case "dashboardUrl":
                address.setDashboardUrl(value);
                break;
            case "imageUrl":
                address.setImageUrl(value);
                break;
            case "aboutUsUrl":
                address.setAboutUsUrl(value);
                break;
            case "createStoreUrl":
                address.setCreateStoreUrl(value);
                break;
            case "privacyPolicyUrl":
                address.setPrivacyPolicyUrl(value);
                break;
            case "termsConditionUrl":
                address.setTermsConditionUrl(value);
                break;
            case "addressXmlReloadTime":
                address.setAddressXmlReloadTime(value);
                break;
            default:
                break;
        }
    }

    /**
     * Arms the alarm that fetches the address document again (AlarmReceiver): first at
     * triggerAtMillis, then every addressXmlReloadTime hours (version prefs, 24 by default).
     */
    public static void registerAlarmManager(Context context, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        long hours = 24;
        try {
            hours = Long.parseLong(MoneApp.getSharedPreference(PREF_VERSION, Context.MODE_PRIVATE)
                    .getString("addressXmlReloadTime", "24"));
        } catch (NumberFormatException e) {
            AppLog.e(TAG, "registerAlarmManager: " + e);
        }
        if (hours <= 0) {
            hours = 24;
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, hours * AlarmManager.INTERVAL_HOUR,
                getAlarmIntent(context));
    }

    public static void unregisterAlarmManager(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getAlarmIntent(context);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        pendingIntent.cancel();
    }

    private static PendingIntent getAlarmIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context.getApplicationContext(), ALARM_REQUEST_CODE, intent, flags);
    }

    // ---------------------------------------------------------------- other apps

    /**
     * Opens the dialer with the number filled in.
     */
    public static void phoneCallIntent(Activity activity, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        startExternal(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())));
    }

    public static void callShareIntent(Activity activity, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        startExternal(activity, Intent.createChooser(share, null));
    }

    /**
     * An e-mail to the given addresses, in Gmail when it is installed.
     */
    public static void shareToGMail(String[] emails, Activity activity) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, emails);
        List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(email, 0);
        for (ResolveInfo app : apps) {
            if (app.activityInfo.packageName.startsWith("com.google.android.gm")) {
                email.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                startExternal(activity, email);
                return;
            }
        }
        startExternal(activity, Intent.createChooser(email, null));
    }

    /**
     * Directions to a point in the maps app.
     */
    public static void goToMap(Context context, double latitude, double longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        startExternal(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * The first geocoder match of an address text, or null.
     */
    public static Address getLocationFromAddress(String addressText, Context context) {
        if (TextUtils.isEmpty(addressText) || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocationName(addressText, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            AppLog.e(TAG, "getLocationFromAddress: " + e);
            return null;
        }
    }

    /**
     * This app's page in the store app, or on the web when no store app is installed.
     */
    public static void launchMarketToRateApp(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startExternal(activity, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static void startExternal(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.e(TAG, "No app for " + intent.getAction() + ": " + e);
        }
    }
}
