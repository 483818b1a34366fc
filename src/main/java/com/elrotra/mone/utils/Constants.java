/*
 * Holds the app-wide constant values that other classes read: service endpoint suffixes and method
 * paths, preference and Bundle key names, request, dialog and notification ids, server status
 * codes, payment gateway ids and display labels. The class declares no methods, so everything here
 * takes effect only through how callers compare, split, concatenate or store these values. Nested
 * static classes group values by the place they are used. As a result, the same string can appear
 * in more than one group, and the same number can carry a different meaning in each group. Most
 * fields are compile-time constants. The exceptions are a few reassignable String fields, the
 * Object-typed GATEWAY_PAYU, and GeoReceiver, whose values are built from the running application
 * when that nested class is first initialized.
 */
package com.elrotra.mone.utils;

import com.elrotra.mone.MoneApp;

/**
 * Members are reached statically, as Constants.NAME or Constants.Group.NAME. No instance is ever
 * needed, so a value is identified by both its group and its name. Equal strings in different
 * groups, such as the two CATALOG_BRANCH_ID fields, are separate fields that happen to hold the
 * same text.
 */
public class Constants {

    private static final String TAG = "Constants";

    /**
     * These three suffixes and GUID are not final, so any code can reassign them at runtime, and
     * later reads see the new value. They are not volatile and have no locking. A change made on
     * one thread is therefore not guaranteed to be visible on another thread without some other
     * synchronization.
     */
    public static String API_UNSECURE_POSTFIX = "MOneServices.svc";
    public static String API_SECURE_POSTFIX = "MOneSecureServices.svc";
    public static String API_NO_ENCRYPTION_POSTFIX = "MOneNoEncryptionService.svc";
    /**
     * Because this field is reassignable, code that copies it into a local variable or a final
     * field keeps the old text and will not see a later assignment.
     */
    public static String GUID = "TEST";

    /**
     * This holds the same single pipe character as TILE_CHAR and CHAR_PIPE. Use it for joining,
     * for example String.join(HEADER_SEPERATOR, "a", "b") gives "a|b". Splitting that text back
     * apart needs the regex-escaped TILE_STR instead.
     */
    public static final String HEADER_SEPERATOR = "|";

    /**
     * This value differs from MSG_NO_DATA only in letter case ("NO" against "No"). An equals check
     * between the two therefore returns false, so a message produced from one will not match a
     * test against the other.
     */
    public static final String MSG_NO_DATA_FOUND = "NO data found";

    public static final String STR_SINGLE_SPACE = " ";
    public static final String STR_COMMA = ",";

    public static final String ENV_DEV = "DEV";
    public static final String ENV_LIVE = "LIVE";

    /**
     * The platform marker is stored as a String. Compare it with equals against other strings, not
     * with the int INT_ONE, even though both represent one.
     */
    public static final String PLATFORM_ANDROID = "1";

    /**
     * These are text modes. CartModes holds separate int modes (ADD is 1, UPDATE is 2), so the two
     * sets cannot be compared with each other directly.
     */
    public static final String MODE_ADD = "add";
    public static final String MODE_EDIT = "edit";

    /**
     * This is the string form of INT_ZERO: String.valueOf(INT_ZERO).equals(STR_ZERO) is true.
     */
    public static final String STR_ZERO = "0";

    /**
     * These are key names, not data. A value stored under one key is read back only through the
     * identical string, so renaming a key disconnects anything already stored under the old name.
     */
    public static final String CATALOG_IMAGES_LIST = "catalog_images_list";
    public static final String PRODUCT_IMAGES_LIST = "images_list";

    /**
     * These are character counts. String.length() counts UTF-16 units, which equals the digit
     * count for digit-only input. For example, "12345678".length() is 8, which equals
     * CONTACT_NO_LENGTH, and "1234".length() is 4, which equals ZIP_LENGTH.
     */
    public static final int CONTACT_NO_LENGTH = 8;
    public static final int ZIP_LENGTH = 4;
    public static final int CUSTOMER_SEARCH_CONTACT_NO_LENGTH = 5;

    public static final String APPID_MONE = "One111";
    public static final String APPID_MEGAMAART = "MRT22";

    /**
     * API_SUCCESS is 1 and APP_API_EXCEPTION is -1, while ResponseStatusCode.SUCESS is 100. These
     * are distinct numbers on different scales, so a test against one set never matches a value
     * from the other.
     */
    public static final int API_SUCCESS = 1;
    public static final int APP_API_EXCEPTION = -1;

    /**
     * HTTP treats header names case-insensitively. A case-sensitive equals against this value
     * matches only this exact spelling, not a variant such as "set-cookie".
     */
    public static final String SET_COOKIE = "Set-Cookie";

    public static final String COUNTRYDIRECTORY = "Country";
    public static final String CITIESDIRECTORY = "Cities";


    /**
     * As a double this is the nearest binary value to the written decimal, not exactly
     * 99999999.99. Comparisons near the limit should therefore use < or > rather than expect exact
     * equality with a computed total.
     */
    public static final double TOTAL_PRICE_LIMIT = 99999999.99;

    /**
     * The value 101 is also used by SlidingMenuItemId.SLIDING_MENU_PFOFILE,
     * AlertDialogIdentifier.QRCODE_NOT_VALID, ApiUrlCode.URL_CODE_CUSTOMER_LOGIN and
     * FirebaseConfig.NOTIFICATION_ID_BIG_IMAGE. A handler must already know which group a number
     * comes from before matching it.
     */
    public static final int HELP_SCREEN_REQUEST_CODE = 101;

    public static final String TWITTER_CALLBACK_URL = "http://socialauth.in/socialauthdemo/socialAuthSuccessAction.do";

    /**
     * With five stars and a step of 1.0f, only whole-number ratings fit, for example 1.0, 2.0 and
     * so on up to 5.0. A fractional value such as 3.5 falls between steps.
     */
    public static final int INT_NO_OF_RATING_STARS = 5;
    public static final float FLOAT_RATING_STAR_STEP = 1.0f;

    /**
     * These are lower-case snake_case field names used as lookup keys. Lookups by these keys are
     * case-sensitive, so "first_name" does not match "First_Name".
     */
    public static class FacebookLogin {
        public static final String FNAME = "first_name";
        public static final String LNAME = "last_name";
        public static final String ID = "id";
        public static final String EMAIL = "email";
    }

    // header constants
    public static final String STR_PICKUP = "Pickup";
    /**
     * These are display titles. Any code that matches a screen title against them compares exact
     * text, so changing the wording here also changes what matches elsewhere.
     */
    public static final String STR_DELIVERY = "Delivery";
    public static final String ABOUT_US = "About Us";
    public static final String CONTACT_US = "Contact Us";
    public static final String MY_FAVOURITES = "My Favorites";
    public static final String RATE_INQUIRY = "Rate Inquiry";
    public static final String RATE_ORDER = "Rate Order";
    public static final String CANCEL_ORDER = "Cancel Order";
    public static final String CREATE_YOUR_OWN_STORE = "Create your own store";
    public static final String PRIVACY_POLICY = "Privacy Policy";
    public static final String STR_TERM_CONDITION = "Terms and Conditions";
    /**
     * This is the literal label for the catch-all cancel reason. It is compared as plain text, so
     * its case and spelling must match exactly.
     */
    public static final String CANCEL_REASON_OTHERS = "Others";
    public static final String FEEDBACK = "Feedback";

    //paypal 
    public static final String PAYPAL_CURRENCY = "USD";
    /**
     * These two states are lower-case strings and are compared exactly. A state value arriving as
     * "Approved" would not equal PAYPAL_PROOF_OF_PAYMENT_APPROVED_STATE.
     */
    public static final String PAYPAL_PROOF_OF_PAYMENT_PENDING_STATE = "pending";
    public static final String PAYPAL_PROOF_OF_PAYMENT_APPROVED_STATE = "approved";

    public static final String STR_PLUS = "+";

    /**
     * TILE_CHAR and CHAR_PIPE are the char form of the pipe. They suit indexOf or char
     * comparisons, while the String fields suit concatenation and regex use.
     */
    public static final char TILE_CHAR = '|';
    /**
     * String.split takes a regular expression, and in a regex a bare pipe means alternation. That
     * is why the pipe is escaped here. For example, "a|b".split(TILE_STR) gives ["a", "b"], while
     * "a|b".split("|") gives ["a", "|", "b"].
     */
    public static final String TILE_STR = "\\|";

    /**
     * This marker holds text that does not parse as a date. A caller can recognise it with equals
     * before treating a value as a real date.
     */
    public static final String STR_INVALID_PRODUCT_VALIDITY_DATE_FORMAT = "errorInDateFormat";

    public static final String FORWARD_SLASH = "/";
    /**
     * LOCATION_REQUEST is 1 and CONNECTION_FAILURE_RESOLUTION_REQUEST_CODE is 9000. Because they
     * differ, a result callback can tell which request a result belongs to.
     */
    public static final int LOCATION_REQUEST = 1;
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST_CODE = 9000;

    /**
     * This holds the same character as TILE_CHAR.
     */
    public static final char CHAR_PIPE = '|';
    public static final int COUNT_CHAR_PIPE = 8;

    public static final int SEARCH_DELAY = 1000;

    /**
     * Paging starts at 1 rather than 0. Code that counts pages from zero must add one before using
     * this start index.
     */
    public static final int INT_MY_ORDERS_PAGE_START_INDEX = 1;
    public static final int INT_MY_ORDERS_PAGE_SIZE = 20;

    /**
     * These are text forms of booleans. Boolean.parseBoolean ignores case, so it reads "TRUE" the
     * same as STR_TRUE, whereas equals does not.
     */
    public static final String STR_TRUE = "true";
    public static final String STR_FALSE = "false";
    public static final String NILL = "nil";

    public static final String EMPTY_STRING = "";
    public static final String STR_DASH = "-";
    public static final String STR_NEW_LINE_CHAR = "\n";

    /**
     * This is a price written with two decimals. String.format("%.2f", 0.0) yields "0.00" only in
     * locales that use a dot as the decimal separator. In other locales the formatted text will
     * not equal this value.
     */
    public static final String PRODUCT_PRICE_ZERO_POINT_ZERO_ZERO = "0.00";

    /**
     * The pattern matches exactly one digit. "5".matches(PATTERN_DIGITS) is true, but
     * "55".matches(PATTERN_DIGITS) is false because matches() needs the whole input to fit the
     * pattern. A Matcher's find() on "a1" succeeds because it searches anywhere in the input.
     */
    public static final String PATTERN_DIGITS = "[0-9]";

    /**
     * These are plain int constants. As compile-time constants they are copied into each class
     * that uses them, so changing one requires recompiling those callers.
     */
    public static final int INT_ZERO = 0;
    public static final int INT_ONE = 1;
    public static final int INT_TWO = 2;
    public static final int INT_THREE = 3;
    public static final int INT_FOUR = 4;
    public static final int INT_FIVE = 5;
    public static final int INT_SIX = 6;

    public static final int INT_MINUS_ONE = -1;
    public static final int INT_MINUS_TWO = -2;
    public static final int INT_MINUS_THREE = -3;
    public static final int INT_MINUS_FOUR = -4;

    /**
     * These are the string forms of the int constants above. For example,
     * String.valueOf(INT_TWO).equals(STR_TWO) is true.
     */
    public static final String STR_ONE = "1";
    public static final String STR_TWO = "2";
    public static final String STR_THREE = "3";
    public static final String STR_FOUR = "4";

    /**
     * There is no matching INT_MINUS_FIVE field. Integer.parseInt(STR_MINUS_FIVE) gives -5 when an
     * int is needed.
     */
    public static final String STR_MINUS_FIVE = "-5";

    public static final String STR_MINUS_ONE = "-1";
    public static final String STR_MINUS_TWO = "-2";
    public static final String STR_MINUS_THREE = "-3";
    public static final String STR_MINUS_FOUR = "-4";

    /**
     * These are named boolean literals, identical in value to true and false.
     */
    public static final boolean BOOL_TRUE = true;
    public static final boolean BOOL_FALSE = false;

    /**
     * A value of 1000.0 lies outside every valid latitude and longitude. A coordinate holding it
     * therefore cannot be confused with a real position, and callers can compare against it with
     * ==.
     */
    public static final double NO_LOCATION = 1000.0;

    /**
     * The double backslash means the string holds a backslash followed by literal text, not one
     * escaped character. Displaying it directly shows those characters as written.
     */
    public static final String STR_TEST_CURRENCY = "\\u20B9";

    /**
     * This differs from MSG_NO_DATA_FOUND in letter case, so the two never compare equal.
     */
    public static final String MSG_NO_DATA = "No data found";
    public static final String MSG_REQUEST_SENT = "Request Sent";
    public static final String MSG_ITEM_REMOVED = "Item removed";
    public static final String MSG_UNDO = "UNDO";


    /**
     * This is an inner class without the static modifier. Its fields are compile-time int
     * constants, so they can still be read as Constants.PurchaseActions.ORDER_ONLY without an
     * instance. ORDER_ONLY is 0, which is the default value of an int field, so an unset int field
     * reads as ORDER_ONLY.
     */
    public class PurchaseActions {
        public static final int ORDER_ONLY = 0;
        public static final int INQUIRY_ONLY = 1;
        public static final int ORDER_INQUIRY = 2;
        public static final int NOT_FOR_SALE = 3;
        public static final int ADD_TO_CART = 4;
    }

    /**
     * These statuses are text and are compared exactly. UNBLOCKED is "UnBlocked", with a capital
     * B, so "Unblocked" would not match it.
     */
    public static class AccessStatus {
        public static final String NOT_REQUESTED = "NotRequested";
        public static final String APPROVED = "Approved";
        public static final String DECLINED = "Declined";
        public static final String UNATTENDED = "Unattended";
        public static final String BLOCKED = "Blocked";
        public static final String UNBLOCKED = "UnBlocked";
    }

    /**
     * These values are all Strings, including the booleans. Some boolean values are upper-case
     * "TRUE" or "FALSE", while X_RELAY_ALWAYS is lower-case "true", so each is sent exactly as
     * written. X_DELIM_CHAR is the same pipe as HEADER_SEPERATOR.
     */
    public static class AuthorizeDotNet {

        public static final String X_DELIM_DATA = "TRUE";
        public static final String X_VERSION = "3.1";
        public static final String X_TEST_REQUEST = "FALSE";
        public static final String X_RELAY_RESPONSE = "FALSE";

        public static final String X_DELIM_CHAR = "|";
        public static final String X_RELAY_ALWAYS = "true";
        public static final String X_METHOD = "CC";
        public static final String X_TYPE = "AUTH_ONLY";
        public static final String X_FIRST_NAME = "Sample";
        public static final String X_LAST_NAME = "Merchant";
        public static final String X_RELAY_URL = "http://www.merchant.example";

    }

    /**
     * These ids run from 101 to 109 with no gaps or repeats. They overlap the number ranges of
     * AlertDialogIdentifier and ApiUrlCode, so a switch on one of these ids must not also carry
     * cases from those groups.
     */
    public static class SlidingMenuItemId {
        public static final int SLIDING_MENU_PFOFILE = 101;
        public static final int SLIDING_MENU_CHANGE_PASSWORD = 102;
        public static final int SLIDING_MENU_DELIVERY_ADDRESS = 103;
        public static final int SLIDING_MENU_HELP = 104;
        public static final int SLIDING_MENU_RATE_REVIEW = 105;
        public static final int SLIDING_MENU_LOGOUT = 106;
        public static final int SLIDING_MENU_CREATE_STORE = 107;
        public static final int SLIDING_MENU_TERMS = 108;
        public static final int SLIDING_MENU_PRIVACY_POLICY = 109;
    }

    /**
     * Several of these labels equal top-level titles: DRAWER_ABOUTUS equals ABOUT_US,
     * DRAWER_FEEDBACK equals FEEDBACK, and DRAWER_FAVOURITES equals MY_FAVOURITES. Others differ:
     * DRAWER_TERMS_CONDITIONS uses "&" while STR_TERM_CONDITION uses "and", and DRAWER_CREATESTORE
     * differs from CREATE_YOUR_OWN_STORE. Titles from those pairs do not match each other by
     * equals.
     */
    public static class DrawerMenuItems {
        public static final String DRAWER_ABOUTUS = "About Us";
        public static final String DRAWER_CONTACTUS = "Contact Us";
        public static final String DRAWER_HELP = "Help";
        public static final String DRAWER_FEEDBACK = "Feedback";
        public static final String DRAWER_CREATESTORE = "Create Your Store";
        public static final String DRAWER_LOGIN = "Login";
        public static final String DRAWER_CONTACT_LIST = "Contacts";
        public static final String DRAWER_MORE = "More";
        public static final String DRAWER_PRODUCTS = "Products";
        public static final String DRAWER_CATEGORIES = "Categories";
        public static final String DRAWER_SHOPPINGLIST = "Shopping List";
        public static final String DRAWER_MYACCOUNT = "My Account";
        public static final String DRAWER_MYADDRESS = "My Addresses";
        public static final String DRAWER_WISHLIST = "Wishlist";
        public static final String DRAWER_MYORDERS = "My Order History";
        public static final String DRAWER_DASHBOARD = "Dashboard";
        public static final String DRAWER_STORE = "Store";
        public static final String DRAWER_MYSTORE = "My Store";
        public static final String DRAWER_STATASTICS = "Goo.gl Insights";
        public static final String DRAWER_ORDERINBOX = "Order Inbox";
        public static final String DRAWER_CHAT = "Chat";
        public static final String DRAWER_CUSTOMER_LIST = "Buyers";
        public static final String DRAWER_SEND_MESSAGE = "Send Message";
        public static final String DRAWER_BANNER_HOME = "Home";
        public static final String DRAWER_LOGOUT = "Logout";
        public static final String DRAWER_CHANGE_PASSWORD = "Change Password";
        public static final String DRAWER_SHARE_APP = "Refer to Friends";
        public static final String DRAWER_FAQ = "FAQ";
        public static final String DRAWER_RATE_REVIEW = "Rate & Review";
        public static final String DRAWER_FAVOURITES = "My Favorites";
        public static final String DRAWER_EXIT_STORE = "Exit Store";
        public static final String DRAWER_PRIVACY_POLICY = "Privacy Policy";
        public static final String DRAWER_TERMS_CONDITIONS = "Terms & Conditions";
    }

    /**
     * These names are kept separate from SharedPrefKey. Renaming any of these strings leaves data
     * saved under the old name unreachable through the new one.
     */
    public static class SharedPref {
        public static final String SOCIAL_LOGIN = "social_login";
        public static final String LOGIN = "login";
        public static final String VERSION = "version";
        public static final String USER_INFO = "user_info";
        /* for keeping orderRatingStatus */
        public static final String ORDER_RATE = "order_rate";
    }

    /**
     * Every value here is a persisted key name, and keys are case-sensitive. Changing the text of
     * a key means values saved earlier are no longer found, so callers get their default value
     * instead.
     */
    public static class SharedPrefKey {
        public static final String CUST_MOBILE_NUMBER = "customerMobile";
        public static final String CURRENCY = "currency";
        public static final String APP_VERSION = "applicationVersion";
        public static final String PRIVACY_POLICY_URL = "privacyPolicyUrl";
        public static final String TERMS_CONDITION_URL = "termsConditionUrl";
        public static final String CONTACTUS_URL = "contactUsUrl";
        public static final String ORG_CODE = "orgCode";
        public static final String DEVICE_ID = "deviceId";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String EMAIL = "email";
        public static final String SOCIAL_CUST_ID = "socialCustomerId";
        public static final String MANUAL_CUST_ID = "manualCustomerId";
        public static final String GOOGLE_ID = "googleId";
        public static final String FB_ID = "facebookId";
        public static final String COOKIE = "cookie";
        public static final String FB_USER_NAME = "fb_userName";
        public static final String GOOGLE_EMAIL = "googleEmail";
        public static final String CUST_IMAGE = "customerImage";
        public static final String CUST_COUNTRY = "customerCountry";
        public static final String CUST_ID = "customerId";
        public static final String NAME = "name";
        public static final String CUST_COUNTRY_CODE = "customerCountryCode";
        public static final String REMEMBER_ME = "remember_me";
        public static final String ABOUT_US_URL = "aboutUsUrl";
        public static final String RATING_RATE = "ratingRate";
        public static final String USER_AGENT = "userAgent";
        public static final String USER_NAME = "user_name";
        public static final String PASSWORD = "password";
        public static final String CREATE_STORE_URL = "createStoreUrl";
        public static final String DASHBOARD_URL = "dashboardUrl";
        public static final String INIT_STORE_NAME = "init_store_name";
        public static final String INIT_STORE_CODE = "init_store_code";
        public static final String CATALOG_ONLY = "catalog_only";
        public static final String CATALOG_EXPIRYTIME = "catalog_expiry_time";
        /**
         * The key text includes a suffix. Changing that text makes a flag stored earlier
         * unreachable, so the stored state starts over as if nothing had been saved.
         */
        public static final String CHECK_VERSION_ONCE = "CHECK_VERSION_ONCE_40";
        public static final String HELP_SCREEN_VIEWED = "isHelpScreenViewed";
        public static final String IS_BRANCH_ADMIN = "is_branch_admin";
        // *************************Store
        // Details**********************************
        public static final String CATALOG_BRANCH_ID = "CATALOG_BRANCH_ID";
        public static final String STORE_DETAILS = "StoreDetails";
        public static final String STORE_DISCLAIMER = "StoreDisclaimer";
        public static final String CHAT_ID = "CHAT_ID";
        public static final String CHAT_EXP_LONG = "CHAT_EXP_LONG";
        public static final String MERCHANT_CHAT_ID = "merchant_chat_id";
        /**
         * These two keys are very short. Like the others, they must not equal any other key in the
         * same store, or the two entries would overwrite each other.
         */
        public static final String STATIC_STORE_ID = "SId";
        public static final String STATIC_BRANCH_ID = "BId";
        /**
         * The mixed-case "branch_Id" is distinct from BundleKeyName.BRANCH_ID ("BranchId") and
         * BRANCHID ("branchId"), because key comparison is case-sensitive.
         */
        public static final String BRANCH_ID = "branch_Id";
        public static final String BRANCH_CONTACT = "branchContact";
        public static final String LAST_SYNC_DATE = "last_sync_date";
        public static final String IS_MERCHANT = "isMerchant";
        public static final String DELIVERY_CHARGE = "deliveryCharge";
        public static final String IS_STORE_MULTISELECT = "is_store_multiselect";
        public static final String STORE_TIME_ZONE = "storeTimeZone";
        public static final String STORE_NAME = "storeName";
        public static final String STORE_ID = "storeId";
        public static final String PROFILE_UPDATED = "isProfileUpdated";
        // ********************For Delivery Addresses**************************//
        public static final String CITY_ID = "cityId";
        /**
         * Keys from here down share one namespace with the keys above. A new key must not repeat
         * an existing value, or two settings would read and write the same entry.
         */
        public static final String API_URL = "apiUrl";
        public static final String LOCATION_NAME = "selectedLocation";
        public static final String AREA_ID = "areaId";
        public static final String LAST_DEL_ADD = "lastDelAdd";
        public static final String PICKUP_OR_DELIVERY = "pickupOrDelivery";
        public static final String ORDER_REF = "orderRef";
        public static final String REMARK = "remark";
        // **********************For ADDRESSES(COUNTRY,CITY,AREA)*****************************//
        public static final String SELECTED_CATEGORY = "selectedCategory";
        public static final String IMAGE_URL = "imageUrl";
        public static final String USER_TOKEN_ID = "tokenId";
        public static final String ADDRESS_XML_RELOAD_TIME = "addressXmlReloadTime";
        public static final String ADDRESS_URL = "addressURL";
        public static final String ADDRESS_URL_VERSION = "addressURLVersion";
        public static final String ADDRESS_URL_EXPIRED = "addressUrlExpired";
        public static final String ADDRESS_URL_LAST_SYNC = "lastSync";
        public static final String SIGNUP_OR_LOGIN_ONCE = "signupORLoginOnce";
    }

    /**
     * These are int cart modes, ADD = 1 and UPDATE = 2. They are separate from the text modes
     * MODE_ADD and MODE_EDIT.
     */
    public static class CartModes {
        public static final int ADD = 1;
        public static final int UPDATE = 2;
    }

    /**
     * These are keys for values passed between screens. A value put under one key is read back
     * only with the identical string, and putting a second value under the same key replaces the
     * first.
     */
    public static class BundleKeyName {

        public static final String FAV_CHANGED = "FavChanged";
        public static final String IS_SKU = "is_sku";

        public static final String IS_INVALID_STOCK = "is_invalid_stock";
        public static final String PRODUCTSKU_NAME = "productsku_name";
        public static final String PRODUCTSKU_PRICE = "productsku_price";
        public static final String PRODUCTSKU_LIST = "productsku_list";
        public static final String PRODUCTSKU_CURRENCY = "productsku_currency";
        public static final String IS_MERCHANT = "is_merchant";

        public static final String APICLIENTID = "apiClientId";
        public static final String APISIGNATURE = "apiSignature";
        public static final String APIUSERNAME = "apiUserName";
        public static final String APIPASSWORD = "apiPassword";
        public static final String BANKDETAILS = "BankDetails";
        public static final String PRODUCT_INFO = "ProductInfo";

        /**
         * This key holds the same string as SharedPrefKey.CATALOG_BRANCH_ID. The match does not
         * matter across the two groups, because one names a stored preference and the other names
         * a passed value.
         */
        public static final String CATALOG_BRANCH_ID = "CATALOG_BRANCH_ID";
        public static final String CATALOG_BRANCH_NAME = "CATALOG_BRANCH_NAME";
        public static final String CATALOG_MOBILE_NO = "CATALOG_MOBILE_NO";
        public static final String CATALOG_STORE_CODE = "CATALOG_STORE_CODE";

        public static final String SEARCH_CATALOG_ID = "SEARCH_CATALOG_ID";
        public static final String ORDERDATEFROM = "ORDERDATEFROM";
        public static final String ORDERDATETO = "ORDERDATETO";

        public static final String TOTALORDERFROM = "TOTALORDERFROM";
        public static final String TOTALORDERTO = "TOTALORDERTO";

        public static final String AMOUNTFROM = "AMOUNTFROM";
        public static final String AMOUNTTO = "AMOUNTTO";

        public static final String PRODUCT_GROUP = "ProductGroup";

        /**
         * STORE_NAME ("StoreName") and STORENAME ("storeName") differ only in case. They are
         * therefore two distinct keys, and a value written under one is not found under the other.
         */
        public static final String STORE_NAME = "StoreName";
        public static final String AREA = "Area";

        public static final String RSA_URL = "RSA_URL";

        public static final String PROMOCODEVALUE = "PromoCodeValue";
        public static final String PAYMENTDETAILVALUE = "PaymentDetailValue";

        public static final String PROMOCODE = "PromoCode";
        public static final String PROMOCODE_RESPONSE = "promo_code_res";
        public static final String APPLIED_DELIVERY_CHARGES = "APPLIED_DELIVERY_CHARGES";

        public static final String NEED_CATALOG_LIST = "NeedCatalogList";
        public static final String CART_MODE = "CartMode";

        public static final String MSMOBILE = "MSMOBILE";
        public static final String MSNAME = "MSNAME";
        public static final String MSEMAIL = "MSEMAIL";
        public static final String MSPRODUCTNAME = "MSPRODUCTNAME";

        public static final String INDUSTRY_TYPE_ID = "IndustryTypeId";
        public static final String MERCHANT_ID = "MerchantId";
        public static final String MERCHANT_KEY = "MerchantKey";
        public static final String STORE_ID = "StoreId";
        public static final String MAXORDERAMOUNT = "MaxOrderAmount";
        public static final String TOTALORDERSPERCUSTOMER = "TotalOrdersPerCustomer";
        public static final String CHANNEL_ID = "ChannelId";
        public static final String WEBSITE = "WEBSITE";
        public static final String CATALOG_ID = "CatalogId";
        /**
         * BRANCH_ID ("BranchId") and BRANCHID ("branchId") are likewise distinct keys that differ
         * only in the case of the first letter.
         */
        public static final String BRANCH_ID = "BranchId";
        public static final String BRANCHID = "branchId";
        public static final String CUSTOMER_ID = "CustomerId";
        public static final String CUSTOMER_NAME = "CustomerName";
        public static final String CUSTOMER_EMAIL = "CustomerEmail";

        public static final String APPLIED_PROMOCODE = "applied_promocode";

        public static final String LOGIN_PREFERENCE_NAME = "loginPreferenceName";

        public static final String OPEN_PRODUCT_INFO = "OpenProductInfo";

        public static final String FROM_PAYMENT_SCREEN = "fromPaymentScreen";
        public static final String DO_AUTO_LOGIN = "doAutoLogin";

        public static final String POSITION = "POSITION";
        public static final String CURRENCY = "Currency";

        /**
         * This key holds the same string as ORDER_REF_NO further down. Both names address a single
         * entry, so writing through one overwrites what was written through the other.
         */
        public static final String MERCHANT_ORDER_REF_NO = "order_ref_no";

        /**
         * These two are int flags rather than keys, even though they sit in this key group. They
         * take the values 1 (apply) and 2 (clear all).
         */
        public static final int PRODUCT_FILTER_APPLY = 1;
        public static final int PRODUCT_FILTER_CLEARALL = 2;

        public static final String INIT_SCREEN_ERROR = "init_screen_error";
        public static final String CATAGORY_NAME = "catagory_name";
        public static final String CATAGORY_ID = "catagory_id";
        public static final String STORENAME = "storeName";
        public static final String AREA_ID = "AreaId";

        public static final String ADD_MORE = "add_more";

        public static final String NOTIFICATION_ID = "notificationId";
        public static final String NOTIFICATION_INFO = "NotificationInfo";
        public static final String DELIVERY_SLOTS = "DELIVERY_SLOTS";
        public static final String DELIVERY_DATE = "delivery_date";
        public static final String DELIVERY_FROM_TIME = "delivery_from_time";
        public static final String DELIVERY_TO_TIME = "delivery_to_time";

        public static final String HAS_DELIVERY_SLOTS = "Has_Delivery_Slots";
        public static final String DELIVERY_ACCEPT_PERIOD = "Delivery_Accept_Period";

        public static final String DELIVERY_CHARGES = "DELIVERY_CHARGES";

        public static final String TOTAL_CART = "TOTAL_CART";
        public static final String PAYMENT_CHARGE = "payment_charge";
        public static final String TOTAL_TAX = "total_tax";

        public static final String ORDER_STATUS = "order_status";
        public static final String ORDER_STATUS_ID = "ORDER_STATUS_ID";

        public static final String SELECTED_PRODUCT_INFO = "selectedProductInfo";
        public static final String SELECTED_PRODUCT_POSITION = "selectedProductPosition";
        public static final String USER_LOGGED_IN = "UserLoggedIn";
        public static final String UPDATE_PRODUCT_POSITION = "updateProductPosition";
        
        public static final String SKU_ID = "sku_id";

        public static final String FAV_REMOVED_LIST = "favRemovedList";
        public static final String IS_FAV_REMOVED = "is_fav_removed";

        public static final String IS_FROM_CONFIRM_ORDER = "is_from_confirm_order";
        public static final String IS_FROM_HOME_SCREEN = "IsFromHome";
        public static final String IS_FROM_CATALOG = "IsFromCatalog";
        public static final String VIEW_TYPE = "ViewType";

        public static final String URL = "URL";
        public static final String URL_TITLE = "URL_TITLE";
        public static final String URL_TYPE = "urlType";
        public static final String SHOW_TOAST = "showToast";

        public static final String RESPONSEURL = "responseURL";
        public static final String ORDER_REF_NO = "order_ref_no";

        public static final String PRODUCT_NAME = "productName";
        public static final String DISCLAIMER = "Disclaimer";

        public static final String IS_SHOW_QR_VIEW = "IS_SHOW_QR_VIEW";
        public static final String IS_FROM_ORDER_LIST = "Is_From_Attribute";

        public static final String IS_STATUS_CHANGED = "IS_STATUS_CHANGED";

        public static final String PRODUCT_IMAGES = "PRODUCT_IMAGE";
        public static final String PRODUCT_ORIGINAL_IMAGES = "PRODUCT_ORIGINAL_IMAGES";
        public static final String IS_FROM_INIT_APP = "IS_FROM_INIT_APP";
        public static final String IS_FROM_INIT_FAV = "IS_FROM_INIT_FAV";
        public static final String STATUS = "FavStatus";
        /**
         * The key text "is_inquiry" differs from the field name. Code reading this value must use
         * the constant rather than a string built from the name.
         */
        public static final String PURCHASE_ACTION = "is_inquiry";

        public static final String PRODUCT_DESC = "productDescription";
        public static final String STATE = "state";
        public static final String COUNTRY = "country";
        public static final String CITY = "city";
        public static final String CITY_ID = "CityId";
        public static final String POSTALCODE = "postalCode";
        public static final String ADDRESS1 = "address1";
        public static final String ADDRESS2 = "address2";
        public static final String LANDMARK = "landmark";
        public static final String CONTACTNO = "contactNo";
        public static final String DELIVERY_ADDRESS = "deliveryAddress";

        /**
         * The billing keys are all lower-case with no separators, unlike the camelCase delivery
         * keys above. Each must be used through its constant to get the exact spelling.
         */
        public static final String BILLING_ADDRESS1 = "billingaddress1";
        public static final String BILLING_ADDRESS2 = "billingaddress2";
        public static final String BILLING_CITY = "billingcity";
        public static final String BILLING_CONTACT_NO = "billingcontactno";
        public static final String BILLING_COUNTRY = "billingcountry";
        public static final String BILLING_LANDMARK = "billinglandmark";
        public static final String BILLING_POSTALCODE = "billingpostalcode";
        public static final String BILLING_STATE = "billingstate";


        public static final String IS_FROM_NOTIFICATION = "isFromNotification";
        public static final String GCM_TOKEN = "gcm_token";
        public static final String PAYMENT_GATEWAY_ID = "paymentGatewayId";
        public static final String PAYMENT_GATEWAY_NAME = "paymentGateWayName";
        public static final String DELIVERY_LIST_SCREEN_OPENED_FROM_SETTING_MENU = "deliveryListScreenOpenedFromSettingMenu";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String GPS_ENABLED = "GpsEnabled";

        public static final String PICKUP_OR_DELIVERY = "pickupOrDelivery";
        public static final String PRODUCT_ID = "productId";
        public static final String TOTALPRICE = "totalPrice";
        public static final String PRODUCT_QUANTITY = "PRODUCT_QUANTITY";
        public static final String IS_QR_SCANNED = "isQRCodeScanned";
        public static final String IS_TAX_INCLUSIVE = "is_tax_inclusive";

        public static final String ORDER_TYPE = "order_type";
        public static final String IS_RETURN_AVAILABLE = "is_return_available";

        public static final String PRODUCT_FILTER_TYPE = "product_filter_type";
        public static final String PRODUCT_LIST = "product_list";
        public static final String PRODUCT_FILTER_LIST = "product_filter_list";
        public static final String OPEN_MARKET_PLACE = "OpenMarketPlace";

        public static final String CUSTOMER_IMAGE = "CustomerImage";

        public static final String IS_WISHLIST = "is_wishlist";


        // For Payments
        // Paytm Reference
        public static final String PAYTM_CHECKSUMHASH = "CHECKSUMHASH";
        /**
         * These upper-case values are used exactly as written, and lookups with them are
         * case-sensitive.
         */
        public static final String PAYTM_MID = "MID";
        public static final String PAYTM_ORDERID = "ORDERID";
        public static final String PAYTM_CURRENCY = "CURRENCY";

        public static final String PAYTM_TXNAMOUNT = "TXNAMOUNT";
        public static final String PAYTM_TXNID = "TXNID";
        public static final String PAYTM_BANKTXNID = "BANKTXNID";
        public static final String PAYTM_RESPCODE = "RESPCODE";
        public static final String PAYTM_BANKNAME = "BANKNAME";
        public static final String PAYTM_PAYMENTMODE = "PAYMENTMODE";
        public static final String PAYTM_RESPMSG = "RESPMSG";
        public static final String PAYTM_GATEWAYNAME = "GATEWAYNAME";
        public static final String PAYTM_STATUS = "STATUS";
        public static final String PAYTM_TXNDATE = "TXNDATE";

        /**
         * These two keys are upper-case and follow the same rules as the other keys in this group:
         * unique text, exact case.
         */
        public static final String NOTIF_MERCHANT_ID = "NOTIF_MERCHANT_ID";
        public static final String NOTIF_WARNING_DATE = "NOTIF_WARNING_DATE";

        public static final String IS_PRODUCT_QUANTIFIABLE = "IS_PRODUCT_QUANTIFIABLE";
        public static final String SHOW_MY_LOCATION = "showMyLocation";
    }


    /**
     * Each gateway has three parallel forms: an int id, a String id, and a display name. The
     * String id always equals String.valueOf of the int, for example 6 and "6". Adding a gateway
     * means adding all three forms with matching numbers.
     */
    public static class PaymentGateWayName {
        public static final int INT_GATEWAY_CASH_ON_DELIVERY_OR_PICKUP = 1;
        public static final int INT_GATEWAY_PAYPAL = 2;
        public static final int INT_GATEWAY_AUTHORIZE_NET = 3;
        public static final int INT_GATEWAY_BANK_TRANSFER = 4;
        public static final int INT_GATEWAY_PAYUMONEY = 5;
        public static final int INT_GATEWAY_PAYTM = 6;
        public static final int INT_GATEWAY_PAYU = 7;
        public static final int INT_GATEWAY_HDFC = 8;

        public static final String STR_GATEWAY_CASH_ON_DELIVERY_OR_PICKUP = "1";
        public static final String STR_GATEWAY_PAYPAL = "2";
        public static final String STR_GATEWAY_AUTHORIZE_NET = "3";
        public static final String STR_GATEWAY_BANK_TRANSFER = "4";
        public static final String STR_GATEWAY_PAYUMONEY = "5";
        public static final String STR_GATEWAY_PAYTM = "6";
        public static final String STR_GATEWAY_PAYU = "7";
        public static final String STR_GATEWAY_HDFC = "8";

        public static final String GATEWAY_CASH_ON_DELIVERY_OR_PICKUP = "Cash On Delivery Or Pickup";
        public static final String GATEWAY_PAYPAL = "PayPal";
        public static final String GATEWAY_AUTHORIZE_NET = "Authorize.Net";
        public static final String GATEWAY_BANK_TRANSFER = "Bank Transfer";
        public static final String GATEWAY_PAYUMONEY = "PayUMoney";
        public static final String GATEWAY_PAYTM = "Paytm";
        /**
         * This field is typed Object, unlike its siblings. Passing it where a String is required
         * needs a cast or toString(). equals still compares by text, because the object it holds
         * is a String. Being Object-typed, it is also not a compile-time constant.
         */
        public static final Object GATEWAY_PAYU = "PayU";
        public static final String GATEWAY_HDFC = "HDFC";

    }

    /**
     * These are lower-case snake_case parameter names used verbatim. A change in case or spelling
     * produces a different parameter name.
     */
    public static class HdfcParms {
        public static final String COMMAND = "command";
        public static final String MERCHANT_ID = "merchant_id";
        public static final String ORDER_ID = "order_id";
        public static final String CURRENCY = "currency";
        public static final String AMOUNT = "amount";
        public static final String ACCESS_CODE = "access_code";
        public static final String RSA_KEY_URL = "rsa_key_url";
        public static final String REDIRECT_URL = "redirect_url";
        public static final String CANCEL_URL = "cancel_url";
        public static final String ENC_VAL = "enc_val";
    }

    ;

    /**
     * These ids cover every number from 101 to 137 exactly once, even though 136 and 137 are
     * declared near the top. A new id should use a number outside this range to keep the ids
     * unique.
     */
    public static class AlertDialogIdentifier {
        public static final int QRCODE_NOT_VALID = 101;
        public static final int QRCODE_DIFFERENT_ORGANIZATION = 102;
        public static final int GOTO_EXIT_STORE = 136;
        public static final int DELETE_MESSAGE = 137;

        public static final int PRODUCT_VALIDITY_DATE_NOT_VALID = 103;
        public static final int PRODUCT_VALIDITY_DATE_FORMAT_NOT_VALID = 104;

        public static final int USER_EMAIL_ALREADY_REGISTERED = 105;
        public static final int USER_REGISTRATION_SUCCESS = 106;
        public static final int ACCEPT_TERMS_CONDITION = 107;
        public static final int NO_BRANCH_FOUND = 108;
        public static final int ORDER_PLACED_SUCCESS = 109;
        public static final int ORDER_CAPTURED_SUCCESS = 110;

        public static final int QUANTITY_NOT_VALID = 111;
        public static final int AUTHORIZE_TRANS_DECLIENED = 112;
        public static final int AUTHORIZE_TRANS_ERROR_IN_PROCESSING = 113;
        public static final int AUTHORIZE_TRANS_HELD_FOR_REVIEW = 114;
        public static final int FORGOT_PASSWORD_SENT_SUCCESS = 115;
        public static final int NULL_PRODUCT_ATTR_FROM_SERVER = 116;
        public static final int NULL_PRODUCT_INFO_FROM_SERVER = 117;
        public static final int FORGOT_PASSWORD_RESET_SUCCESS = 118;
        public static final int CHANGE_PASSWORD_SUCCESS = 119;
        public static final int USER_PROFILE_UPDATE_SUCCESS = 120;
        public static final int QUANTITY_NOT_VALID_EDIT = 121;
        public static final int APPLICATION_UDATE = 122;
        public static final int FILL_DETAILS = 123;
        public static final int ORDER_CANCEL = 124;
        public static final int NO_INTERNET_CONNECTION = 125;
        public static final int USER_MOBILE_ALREADY_REGISTERED = 126;
        public static final int SERVER_ERROR = 127;
        public static final int INVALID_VERIFICATION = 128;
        public static final int CLEAR_CART = 129;
        public static final int EMPTY_CART = 130;
        public static final int REMOVE_ITEM_CART = 131;
        public static final int COMPLETE_ORDER = 132;
        public static final int DIFFERENT_TYPE = 133;
        public static final int DISCLAIMER = 134;
        public static final int INVALID_SKU = 135;
    }

    /**
     * These are delivery charge kinds numbered 1 to 3. They are a separate scale from OrderType,
     * even though both use 1 and 2.
     */
    public static class DeliveryTypeStatus {
        public static final int FREE_DELIVERY = 1;
        public static final int PAID_DELIVERY = 2;
        public static final int PAID_DELIVERY_UNDER_MIN_AMT = 3;
    }

    /**
     * These int order types pair with the text labels STR_PICKUP and STR_DELIVERY, but they are
     * not interchangeable with them.
     */
    public static class OrderType {
        public static final int PICKED_UP = 1;
        public static final int DELIVERY = 2;
    }

    /**
     * These statuses are compared as full text. "Order Accepted" is the value of ACCEPTED, so a
     * status string must match these words and their case exactly.
     */
    public static class OrderStatus {
        public static final String ORDER_PLACED = "Order Placed";
        public static final String ORDER_IN_PROGRESS = "Order in Progress";
        public static final String ACCEPTED = "Order Accepted";
        public static final String ORDER_READY = "Order Ready";
        public static final String COMPLETED = "Order Completed";

        public static final String CANCELLED = "Order Cancelled";
        public static final String RETURN_IN_PROGRESS = "Return in Progress";
        public static final String ON_THE_WAY = "Order on the Way";
    }

    /**
     * These numbers do not line up with BannerType. PRODUCT is 2 here but 1 in BannerType, and
     * CATEGORY is 3 here but 2 there, so values from the two groups must not be mixed.
     */
    public static class HomeScreenConst {
        public static final int BANNER = 1;
        public static final int PRODUCT = 2;
        public static final int CATEGORY = 3;
    }

    /**
     * These layout codes are 1 for horizontal and 2 for grid. Neither is 0, so an unset int field
     * (default 0) matches neither.
     */
    public static class HomeScreenDisplayConst {
        public static final int HORIZONTAL = 1;
        public static final int GRID = 2;
    }


    /**
     * The codes run from 101 to 157 with no repeats, skipping only 113, plus 250 for the last
     * entry. A new request code must avoid every existing number, or two responses would be
     * treated as the same request.
     */
    public static class ApiUrlCode {
        public static final int URL_CODE_CUSTOMER_LOGIN = 101;
        public static final int URL_CODE_CUSTOMER_REGISTRATION = 102;
        public static final int URL_CODE_RESET_PASSWORD = 103;
        public static final int URL_CODE_GET_ORDER_HISTORY = 104;
        public static final int URL_CODE_GET_ORDER_TYPES = 105;
        public static final int URL_CODE_GET_STORE_BRANCHES = 106;
        public static final int URL_CODE_GET_ORDER_DELIVERY_CHARGE = 107;
        public static final int URL_CODE_GET_STORE_NAME = 108;
        public static final int URL_CODE_GET_PAYMENT_DETAILS = 109;
        public static final int URL_CODE_PLACE_ORDER = 110;
        public static final int URL_CODE_UPDATE_ORDER = 111;
        public static final int URL_CODE_FACEBOOK_SOCIAL_LOGIN = 112;
        public static final int URL_CODE_GET_PRODUCT_INFO = 114;
        public static final int URL_CODE_GET_PRODUCT_ATTRIBUTE_DETAIL = 115;
        public static final int URL_CODE_VIEW_ROUTE = 116;
        public static final int URL_CODE_GET_ORDER_HISTORY_BY_PULL_TO_REFRESH = 117;
        public static final int URL_CODE_CAPTURE_PAYMENT = 118;
        public static final int URL_CODE_AUTHORIZE_DOT_NET_PAYMENT = 119;
        public static final int URL_CODE_CHANGE_PASSWORD = 120;

        public static final int URL_CODE_GET_CUSTOMER_INFO = 121;
        public static final int URL_CODE_UPDATE_CUSTOMER_INFO = 122;
        public static final int URL_CODE_GET_CUSTOMER_CONTACT = 123;
        public static final int URL_CODE_UPDATE_CUSTOMER_CONTACT = 124;
        public static final int URL_CODE_VERIFY_TOKEN = 125;
        public static final int URL_CODE_SET_PASSWORD = 126;
        public static final int URL_CODE_RATE_ORDER = 127;
        public static final int URL_CODE_GOOGLE_PLUS_SOCIAL_LOGIN = 128;
        public static final int URL_CODE_API_ADDRESS = 129;
        public static final int URL_CODE_GET_COUNTRIES = 130;
        public static final int URL_CODE_SEND_REGISTRATION_OTP = 131;
        public static final int URL_CODE_ADD_UPDATE_DELIVERY_ADDRESS = 132;
        public static final int URL_CODE_GET_ALL_DELIVERY_ADDRESS = 133;
        public static final int URL_CODE_CANCEL_ORDER = 134;
        public static final int URL_CODE_GET_CITIES_BY_COUNTRY = 135;
        public static final int URL_CODE_GET_COUNTRIES_HAVING_STORES = 136;
        public static final int URL_CODE_GET_CATEGORIES = 137;
        public static final int URL_CODE_GET_STORES = 138;
        public static final int URL_CODE_GET_CATALOG_PRODUCT_BY_STORE_ID = 139;
        public static final int URL_CODE_GET_ADDRESS_FROM_LOCATION = 140;
        public static final int URL_CODE_GET_SHARE_LINK = 141;
        public static final int URL_CODE_GET_STORES_BY_LOCATION = 142;
        public static final int URL_CODE_GET_ORDER_DETAIL = 143;
        public static final int URL_CODE_GET_CANCEL_ORDER_REASONS = 144;
        public static final int URL_CODE_PLACE_INQUIRY = 145;
        public static final int URL_CODE_LOGOUT = 146;
        public static final int URL_CODE_UPDATE_CUSTOMER_DEVICE_INFO = 147;
        public static final int URL_CODE_GET_BRANCHES = 148;
        public static final int URL_CODE_GET_BRANCHES_BY_LOCATION = 149;
        public static final int URL_CODE_ADD_FAVORITE_BRANCH = 150;
        public static final int URL_CODE_REMOVE_FAVORITE_BRANCH = 151;
        public static final int URL_CODE_GET_FAVORITE_BRANCH = 152;
        public static final int URL_CODE_GET_DETAILED_BRANCH_INFO = 153;
        public static final int URL_CODE_REQUEST_ACCESS_TO_BRANCH = 154;
        public static final int URL_CODE_APPLY_PROMO = 155;
        public static final int URL_CODE_SEARCH_BRANCHES_BY_LOCATION = 156;
        public static final int URL_CODE_LOCATION_SUGGESTIONS = 157;

        //GCM
        public static final int URL_CODE_GCM = 250;
    }

    /**
     * These are full-text inquiry statuses, matched exactly, like the values in OrderStatus.
     */
    public static class InquiryStatus {
        public static final String INQUIRY_PLACED = "Inquiry Placed";
        public static final String INQUIRY_IN_PROGRESS = "Inquiry in Progress";
        public static final String INQUIRY_CLOSED = "Inquiry Closed";
        public static final String INQUIRY_CONVERTED = "Inquiry Converted";
    }

    /**
     * These codes are declared out of numeric order. Together they cover 100 to 127 and 129 to
     * 143, and no field holds 128. Each number appears once, so a switch over these fields has no
     * duplicate cases.
     */
    public static class ResponseStatusCode {
        public static final int SUCESS = 100;
        public static final int FAILURE = 103;
        public static final int INVALID = 101;
        public static final int SERVERERROR = 102;
        public static final int TOKENVALID = 105;
        public static final int TOKENINVALID = 104;
        public static final int RESETEMAILNOTFOUND = 109;
        public static final int NOTFOUND = 110;
        public static final int NOTIMPLEMENTED = 111;
        public static final int BADREQUEST = 106;
        public static final int CUSTOMERALREADYREGISTERED = 113;
        public static final int MOBILEALREADYEXISTS = 107;
        public static final int EMAILALREADYEXISTS = 108;
        public static final int RESETEMAILSENT = 114;
        public static final int CUSTOMERNOTEXISTS = 115;
        public static final int STORENOTEXISTS = 116;
        public static final int WRONGOLDPASSWORD = 117;
        public static final int BRANCHNOTEXISTS = 118;
        public static final int UNABLETOCANCELORDER = 119;
        public static final int INVALIDORDERREFERENCENO = 120;
        public static final int PRODUCTNOTEXISTS = 121;
        public static final int CATALOGPRODUCTNOTEXISTS = 122;
        public static final int NOCANCELORDERREASONFOUND = 123;
        public static final int NOORDERFOUND = 124;
        public static final int PAYMENTGATEWAYOPTIONINVALID = 125;
        public static final int CUSTOMERFAVOURITEBRANCHNOTEXIST = 126;
        public static final int INVALIDORDERCREATIONDATE = 127;
        public static final int INVALIDDEVICEPLATFORM = 112;
        public static final int ORDERVALIDATIONFAILED = 129;
        public static final int STOREISCLOSED = 130;
        public static final int DEFAULTTAXBLOCKNOTFOUND = 131;
        public static final int DELIVERYTAXBLOCKNOTFOUND = 132;
        public static final int INVALIDCURRENCY = 133;
        public static final int NOSTORESFORTHECITY = 134;
        public static final int NOCITYFOUNDFROMLOCATION = 135;
        public static final int NOLOCATIONFOUND = 136;
        public static final int INSERTIONFAILED = 137;
        public static final int INVALIDPROMOCODE = 138;
        public static final int UNAUTHORIZEDTOACCESS = 139;
        public static final int NOLOCATIONFOUNDFROMSEARCHTEXT = 140;
        public static final int INVALIDORDERINQUIRYTYPE = 141;
        public static final int NOBRANCHSUGGESTIONAVAILABLE = 142;
        public static final int STORENOTACCESSIBLE = 143;

    }

    /**
     * This group holds two kinds of value. The strings are key names for a shared link's fields,
     * and the ints 1 to 3 select what the link points at.
     */
    public static class ShareLinkType {

        public static final String DATA = "data";
        public static final String DEEP_URL = "deepUrl";
        public static final String APP_ID = "appId";
        public static final String BRANCH_ID = "branchId";
        public static final String STORE_ID = "storeId";
        public static final String CATALOG_ID = "catalogId";
        public static final String PRODUCT_ID = "productId";

        public static final int STORE = 1;
        public static final int CATALOG = 2;
        public static final int PRODUCT = 3;
    }

    /**
     * NONE is 0, the default value of an int field, so an option that was never set reads as NONE.
     */
    public static class AddMoreProductOptions{
        public static final int NONE = 0;
        public static final int QR_CODE = 1;
        public static final int MARKET_PLACE = 2;
    }

    /**
     * These destinations are numbered 1 to 7 with no 0. An int that was never set (default 0)
     * therefore matches none of them.
     */
    public static class NotificationDestination{

        public static final int ORDER_DETAILS  = 1;
        public static final int STORE_INFO = 2;
        public static final int MERCHANT_ORDER_LISTING = 3;
        public static final int MERCHANT_ORDER_DETAIL = 4;
        public static final int NO_REDIRECTION = 5;
        public static final int OPEN_APP = 6;
        public static final int OPEN_CHAT = 7;

    }

    /**
     * There are five rating labels. RATING_LABEL ends with a space, so concatenating a rating
     * directly gives text such as "Your Rating : Good".
     */
    public static class OrderRating{
        public static final String OUTSTANDING = "Outstanding";
        public static final String GOOD = "Good";
        public static final String SATISFACTORY = "Satisfactory";
        public static final String NOT_GOOD = "Not good";
        public static final String DISAPPOINTING = "Disappointing";
        public static final String RATING_LABEL = "Your Rating : ";
    }

    /**
     * Only some of these method names are final. The non-final ones can be reassigned at runtime.
     * The final ones are compile-time constants copied into their callers when compiled.
     */
    public static class ApiMethods {

        public static String API_METHOD_CUSTOMER_LOGIN = "customerlogin";

        public static final String API_METHOD_LOGOUT = "logout";
        public static final String API_METHOD_UPDATE_CUSTOMER_DEVICE_INFO = "updatecustomerdeviceinfo";
        public static final String API_METHOD_GET_BRANCHES = "getbranches";
        public static final String API_METHOD_GET_BRANCHES_BY_LOCATION = "getbranchesbylocation";
        public static final String API_METHOD_GET_DETAILED_BRANCH_INFO = "getdetailedbranchinfo";
        public static final String API_METHOD_ADD_FAVORITE_BRANCH = "addbranchasfavourite";
        public static final String API_METHOD_GET_FAVORITE_BRANCH = "getfavouritebranches";
        public static final String API_METHOD_REMOVE_FAVORITE_BRANCH = "removebranchasfavourite";
        public static final String API_METHOD_REQUEST_ACCESS_TO_BRANCH = "requestaccesstobranch";
        public static final String API_METHOD_APPLY_PROMO = "applypromocode";
        public static final String API_METHOD_SEARCH_BRANCHES_BY_LOCATION = "searchbranches";
        public static final String API_METHOD_LOCATION_SUGGESTIONS = "GetLocationSuggestions";
        public static final String API_METHOD_GET_STORES = "getstores";

        /**
         * Some paths carry a prefix segment ("Account/" or "Customer/") and most do not. Code
         * combining a base address with these values must add the separator itself only where a
         * value needs it.
         */
        public static String API_METHOD_CUSTOMER_REGISTRATION = "Account/customerregistration";
        public static String API_METHOD_GET_ORDER_HISTORY = "getorderhistory";
        public static String API_METHOD_CANCEL_ORDER = "cancelorder";
        public static String API_METHOD_RESETPASSWORD = "resetpassword";
        public static String API_METHOD_CHANGEPASSWORD = "changepassword";
        public static String API_METHOD_GET_CUSTOMERINFO = "getcustomerinfo";
        public static String API_METHOD_UPDATECUSTOMERINFO = "Customer/updatecustomerinfo";
        public static String API_METHOD_GET_CUSTOMERCONTACT = "getcustomercontact";
        public static String API_METHOD_UPDATECUSTOMERCONTACT = "updatecustomercontact";
        public static String API_METHOD_SEND_REGISTRATION_OTP = "sendregistrationotp";

        public static String API_METHOD_GET_COUNTRIES = "getcountries";
        public static String API_METHOD_ADD_UPDATE_DELIVERY_ADDRESS = "addupdatedeliveryaddress";
        public static String API_METHOD_GET_ALL_DELIVERY_ADDRESS = "getalldeliveryaddressesbycustid";
        public static final String API_METHOD_GET_CITIES_BY_COUNTRY = "getcitieshavingstoresbycountry";
        public static final String API_METHOD_GET_COUNTRIES_HAVING_STORES = "getcountrieshavingstores";
        public static final String API_METHOD_GET_CATEGORIES = "getcategories";
        public static final String API_METHOD_GET_CATALOG_PRODUCT_BY_STORE_ID = "getcatalogproductsbystoreid";
        public static final String API_METHOD_GET_SHARE_LINK = "getsharelink";
        public static final String API_METHOD_GET_STORES_BY_LOCATION = "getstoresbylocation";
        public static final String API_METHOD_GET_ORDER_DETAIL = "getorderdetails";
        public static final String API_METHOD_GET_CANCEL_ORDER_REASONS = "getcancelorderreasons";
        public static String API_METHOD_PLACE_INQUIRY = "placeinquiry";

        public static String API_METHOD_SET_PASSWORD = "setpassword";
        public static String API_METHOD_VERIFY_TOKEN = "verifytoken";
        public static String API_METHOD_RATE_ORDER = "rateorder";

        public static String API_METHOD_SOCIALLOGIN = "Account/SocialLogin";
        public static String API_METHOD_GET_ORDER_TYPES = "getordertypes";
        public static String API_METHOD_GET_STORE_BRANCHES = "getstorebranches";
        /**
         * Method names vary in letter case, for example getOrderDeliveryCharge and
         * GetLocationSuggestions. They are sent as written, so their case must be kept.
         */
        public static String API_METHOD_GET_ORDER_DELIVERY_CHARGE = "getOrderDeliveryCharge";

        public static String API_METHOD_GET_STORE_NAME = "getstoreName";
        public static String API_METHOD_PLACE_ORDER = "placeorder";
        public static String API_METHOD_UPDATE_ORDER = "updateorder";
        public static String API_METHOD_GET_PAYMENT_DETAILS = "getpaymentDetails";
        public static String API_METHOD_CAPTURE_PAYMENT = "capturePayment";
        public static String API_METHOD_GET_PRODUCT_INFO = "getproductinfo";
        public static String API_METHOD_GET_PRODUCT_ATTRIBUTE_DETAIL = "getproductattributedetail";


    }

    /**
     * PACKAGE_NAME and the three names built from it are computed when this nested class is first
     * initialized, not when Constants loads. SUCCESS_RESULT and FAILURE_RESULT are compile-time
     * constants, so reading them does not trigger that initialization.
     */
    public static class GeoReceiver {
        /**
         * This runs on the first read of a non-constant field in this class. If getAppInstance()
         * returned null at that point, the call would throw during class initialization. Every
         * later use of the class would then fail with NoClassDefFoundError.
         */
        public static final String PACKAGE_NAME = MoneApp.getAppInstance().getPackageName();
        public static final int SUCCESS_RESULT = 0;

        public static final int FAILURE_RESULT = 1;

        /**
         * These are derived names. If the package name is p, RECEIVER is p + ".RECEIVER". The
         * three names therefore share the package prefix and differ only in their suffix.
         */
        public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
        public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
        public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    }

    /**
     * NONE is 0, so a banner type that was never set reads as NONE. PRODUCT and CATEGORY here use
     * numbers different from HomeScreenConst.
     */
    public static class BannerType{
        public static final int NONE = 0;
        public static final int PRODUCT = 1;
        public static final int CATEGORY = 2;

    }
    

    /**
     * This flavor name is lower-case text compared exactly.
     */
    public static class FLAVOR {
        public static final String MONE = "mone";
    }

    /**
     * This group holds a topic name, two broadcast action names, two notification ids, and a
     * preference name.
     */
    public static class FirebaseConfig {

        // global notification topic
        public static final String TOPIC_GLOBAL = "global";

        // broadcast receiver intent filters
        public static final String REGISTRATION_COMPLETE = "registrationComplete";
        public static final String PUSH_NOTIFICATION = "pushNotification";

        // id to handle the notification in the notification tray
        public static final int NOTIFICATION_ID = 100;
        /**
         * The two notification ids differ, 100 and 101. Posting a notification with an id already
         * in use replaces the earlier notification, so the two kinds can appear side by side.
         */
        public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

        /**
         * This is a name under which values are stored. Renaming it leaves data saved earlier
         * under the old name unreachable.
         */
        public static final String SHARED_PREF = "ah_firebase";
    }

    ;
}
