/*
 * Holds the shared constant values of the model layer, grouped into nested classes and interfaces
 * by purpose. The groups cover numeric and text order states, inquiry and access states, request
 * codes, server response codes, request path strings, HTTP header names, stored-preference keys,
 * list and location modes, service action strings and share-link types. Nothing here has state or
 * behavior: every field is static and final, so callers only compare against these values or pass
 * them on. Several groups reuse the same numbers or strings for different meanings, so a value
 * only has meaning inside the group it came from.
 */
package com.elrotra.model.utils;

import com.elrotra.model.AppConfig;

/**
 * All members are static, so values are read as Constants.Group.NAME and the class itself carries
 * no state.
 */
public class Constants {
    /**
     * Declared double so it can be compared with coordinate values; read as degrees, 1000 lies
     * outside both the latitude range of -90 to 90 and the longitude range of -180 to 180, so it
     * cannot equal a real position.
     */
    public static final double NO_LOCATION = 1000;
    /**
     * Taken from AppConfig when this class initializes; if that field is a compile-time constant,
     * classes using this one inline the value and must be recompiled when it changes.
     */
    public static final String ADDRESS_BASE_URL = AppConfig.ADDRESS_BASE_URL;
    public static final long PROMO_PAGE_SWITCH_DELAY = 4000;

    /**
     * ............................APPLICATION PLATFORM........................................................
     */

    public static final int PLATFORM_CODE = 1;

    /**
     * Numeric order states: 3 through 11 form one contiguous run, while CANCELLED, PAYMENT_PANDING
     * and ACCEPTED sit far outside it, so a range test such as code >= ORDER_OPEN && code <=
     * RETURNED covers nine states and misses those three.
     */
    public static class OrderStatusCode {
        public final static int ORDER_OPEN = 3;
        public final static int ORDER_ASSIGNED = 4;
        public final static int ORDER_READY = 5;
        public final static int ON_THE_WAY = 6;
        public final static int PICKED_UP = 7;
        public final static int DELIVERED = 8;
        public final static int REJECTED = 9;
        public final static int RETURN_IN_PROGRESS = 10;
        public final static int RETURNED = 11;
        /**
         * CANCELLED (76) is larger than PAYMENT_PANDING (58) although declared first, so ordering
         * by value does not follow declaration order.
         */
        public final static int CANCELLED = 76;
        public final static int PAYMENT_PANDING = 58;
        /**
         * ACCEPTED is 100, the same number as ApiResponseCodes.Success, so an int from one group
         * cannot be told apart from the other by value alone.
         */
        public final static int ACCEPTED = 100;
    }

    /**
     * Inquiry states kept as text; matches made with String.equals are case- and space-sensitive,
     * so the lowercase "in" of Inquiry in Progress must be kept exactly.
     */
    public static class InquiryStatus {
        public final static String INQUIRY_PLACED = "Inquiry Placed";
        public final static String INQUIRY_CONVERTED = "Inquiry Converted";
        public final static String INQUIRY_CLOSED = "Inquiry Closed";
        public final static String INQUIRY_IN_PROGRESS = "Inquiry in Progress";
    }

    /**
     * Shares twelve field names with OrderStatusCode; COMPLETED and ORDER_IN_PROGRESS exist only
     * here and have no numeric counterpart.
     */
    public static class OrderStatus {
        /**
         * ORDER_OPEN holds the text Order Placed, so a field's name does not always appear in its
         * value.
         */
        public final static String ORDER_OPEN = "Order Placed";
        public final static String ORDER_ASSIGNED = "Order Assigned";
        public final static String ORDER_READY = "Order Ready";
        public final static String ON_THE_WAY = "Order on the Way";
        public final static String PICKED_UP = "Order Picked up";
        public final static String DELIVERED = "Order Completed";
        public final static String REJECTED = "Order Rejected";
        public final static String RETURN_IN_PROGRESS = "Return in Progress";
        public final static String RETURNED = "Returned";
        public final static String CANCELLED = "Order Cancelled";
        public final static String PAYMENT_PANDING = "Payment pending";
        /**
         * COMPLETED holds the same text as DELIVERED, so a lookup from text back to a field finds
         * both, and one switch on these strings cannot use both as case labels.
         */
        public final static String COMPLETED = "Order Completed";
        public final static String ACCEPTED = "Order Accepted";
        public final static String ORDER_IN_PROGRESS = "Order in Progress";
    }

    /**
     * Access states compared as exact strings; UNBLOCKED is written UnBlocked and NOT_REQUESTED
     * has no space, so both differ from a plain spelling of their names.
     */
    public static class AccessStatus {
        public final static String APPROVED = "Approved";
        public final static String DECLINED = "Declined";
        public final static String UNATTENDED = "Unattended";
        public final static String BLOCKED = "Blocked";
        public final static String UNBLOCKED = "UnBlocked";
        public final static String NOT_REQUESTED = "NotRequested";
    }

    /**
     * Declared without static, yet it may still hold static fields because each is a constant int,
     * and reading them needs no enclosing instance. All codes here are distinct (101 to 160 with
     * gaps, plus 250), so they can share one switch, and a new code must avoid the values already
     * taken.
     */
    public class ApiUrlCodes {
        /**
         * Request codes overlap ApiResponseCodes numerically: 101 is both URL_CODE_CUSTOMER_LOGIN
         * and ApiResponseCodes.Invalid.
         */
        public static final int URL_CODE_CUSTOMER_LOGIN = 101;
        public static final int URL_CODE_CUSTOMER_REGISTRATION = 102;
        public static final int URL_CODE_RESET_PASSWORD = 103;

        public static final int URL_CODE_GET_ORDER_HISTORY = 104;
        public static final int URL_CODE_GET_ORDER_TYPES_DELIVERY_CHARGE_PAYMENT_DETAILS = 105;
        public static final int URL_CODE_GET_STORE_BRANCHES = 106;

        public static final int URL_CODE_PLACE_ORDER = 110;
        public static final int URL_CODE_UPDATE_ORDER = 111;
        public static final int URL_CODE_SOCIAL_LOGIN = 112;

        public static final int URL_CODE_GET_PRODUCT_INFO = 114;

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

        /**
         * Numbers are not kept in declaration order (154 before 153, 117 and 116 after 155), so
         * look for a free code by value rather than by the last line written.
         */
        public static final int URL_CODE_REQUEST_ACCESS_TO_BRANCH = 154;
        public static final int URL_CODE_GET_BRANCH_INFO = 153;
        public static final int URL_CODE_APPLY_PROMO = 155;

        public static final int URL_CODE_GET_ORDER_HISTORY_BY_PULL_TO_REFRESH = 117;
        public static final int URL_CODE_VIEW_ROUTE = 116;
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
        public static final int URL_CODE_LOCATION_SUGGESTIONS = 157;
        public static final int URL_CODE_SEARCH_BRANCHES_BY_LOCATION = 156;
        /**
         * NO_PRODUCT_IN_CATALOG shares this number space although its name lacks the URL_CODE_
         * prefix, so 160 must stay clear of every other code here.
         */
        public static final int NO_PRODUCT_IN_CATALOG = 160;
        public static final int URL_CODE_MERCHANT_GET_ORDER_LISTING = 158;


        /**
         * 250 stands apart from the 101 to 160 block, leaving free numbers between them.
         */
        public static final int URL_CODE_GCM = 250;
    }

    /**
     * If these name stored preference data, changing a value makes anything saved under the old
     * value unreachable.
     */
    public static class SharedPref {
        public final static String LOGIN = "login";
        public final static String USER_INFO = "user_info";
        public final static String STORE_DETAIL = "store_detail";
        public final static String SOCIAL_LOGIN = "social_login";
        public final static String ORDER_RATE = "order_rate";
        /**
         * VERSION is the lowercase string version, distinct from ApiHeaders.VERSION (Version) and
         * from SharedPrefKey.APP_VERSION.
         */
        public static final String VERSION = "version";
    }

    /**
     * Numeric results from 100 to 143 with 128 unused; the range overlaps ApiUrlCodes and
     * OrderStatusCode.ACCEPTED, so a value must be matched within this group only.
     */
    public final static class ApiResponseCodes {

        public static final int Success = 100;
        public static final int Invalid = 101;
        public static final int ServerError = 102;
        public static final int Failure = 103;
        public static final int TokenInvalid = 104;
        public static final int TokenValid = 105;
        public static final int BadRequest = 106;
        public static final int MobileAlreadyExists = 107;
        public static final int EmailAlreadyExists = 108;
        public static final int ResetEmailNotFound = 109;
        public static final int NotFound = 110;
        public static final int NotImplemented = 111;
        public static final int InvalidDevicePlatform = 112;
        public static final int CustomerAlreadyRegistered = 113;
        public static final int ResetEmailSent = 114;
        public static final int CustomerNotExists = 115;
        public static final int StoreNotExists = 116;
        public static final int WrongOldPassword = 117;
        public static final int BranchNotExists = 118;
        public static final int UnableToCancelOrder = 119;
        public static final int InvalidOrderReferenceNo = 120;
        public static final int ProductNotExists = 121;
        public static final int CatalogProductNotExists = 122;
        public static final int NoCancelOrderReasonFound = 123;
        public static final int NoOrderFound = 124;
        public static final int PaymentGatewayOptionInValid = 125;
        public static final int CustomerFavouriteBranchNotExist = 126;
        public static final int InvalidOrderCreationDate = 127;
        /**
         * OrderValidationFailed is 129, right after InvalidOrderCreationDate at 127; 128 has no
         * name in this class, so an incoming 128 matches none of these fields.
         */
        public static final int OrderValidationFailed = 129;
        public static final int StoreIsClosed = 130;

        /**
         * From here the codes run without a gap from 131 to 143.
         */
        public static final int DefaultTaxBlockNotFound = 131;
        public static final int DeliveryTaxBlockNotFound = 132;
        public static final int InvalidCurrency = 133;
        public static final int NoStoresForTheCity = 134;
        public static final int NoCityFoundFromLocation = 135;
        public static final int NoLocationFound = 136;
        public static final int InsertionFailed = 137;
        public static final int InvalidPromocode = 138;
        public static final int UnauthorizedToAccess = 139;
        public static final int NoLocationFoundFromSearchText = 140;
        public static final int InvalidOrderInquiryType = 141;
        public static final int NoBranchSuggestionAvailable = 142;
        public static final int StoreNotAccessible = 143;
    }

    /**
     * Field keys, mostly snake_case, while RequestJSON uses mixed case; string lookups are exact,
     * so each value must keep its spelling and case.
     */
    public static final class ApiKeys {

        public static final String FNAME = "first_name";
        public static final String LNAME = "last_name";
        public static final String EMAIL = "email";
        public static final String GENDER = "gender";
        public static final String USER_FRIENDS = "user_friends";

        public static final String ID = "id";
        public static final String RequestJSON = "RequestJSON";
    }

    /**
     * Request header names plus one header value. Under HTTP, header names match without regard to
     * case, yet AppVersion, Version and api-version are still three different headers.
     */
    public final static class ApiHeaders {

        // Headers Keys

        public static final String APPVERSION = "AppVersion";
        public static final String PLATFORM = "Platform";
        public static final String OS = "OS";
        public static final String MAKE = "Make";
        public static final String MODEL = "Model";
        public static final String CONTENT_TYPE = "Content-Type";
        public static final String API_VERSION = "api-version";
        public static final String SET_COOKIE = "Set-Cookie";
        public static final String VERSION = "Version";

        /**
         * Cookie and Set-Cookie are the standard HTTP headers for sending cookies and for
         * receiving them in a response.
         */
        public static final String COOKIE = "Cookie";
        public static final String APPID = "AppId";

        /**
         * API_TYPE_JSON is a value for the CONTENT_TYPE header, not a header name; it declares
         * JSON encoded as UTF-8.
         */
        public static final String API_TYPE_JSON = "application/json; charset=utf-8";


    }

    /**
     * Each value is a relative path of two segments with no leading slash. Some paths repeat under
     * different names: SEND_UPDATEPROFILE_OTP and REGISTRATION_OTP both hold Account/SendOTP, so
     * editing one leaves the other on the old path.
     */
    public final static class ApiMethods {

        public static final String CUSTOMER_LOGIN = "Account/CustomerLogin";
        public static final String REGISTRATION = "Account/CustomerRegistration";
        public static final String RESET_PASSWORD = "Account/ResetPassword";
        public static final String SOCIAL_LOGIN = "Account/SocialLogin";
        public static final String GET_HISTORY = "Order/GetHistory";
        public static final String GET_ORDER_HISTORY_DETAIL = "Order/GetOrderDetails";
        public static final String PLACE_ORDER = "Order/PlaceOrder";
        public static final String GET_ORDER_TYPE_DELIVERY_CHARGE_PAYMENT_DETAILS = "Store/GetOrderTypesDeliveryChargeWithPaymentDetails";
        /**
         * GET_MENU and GET_CATEGORIES share the action name GetCategories but start with different
         * segments, Catalog and Store, so they are two separate paths.
         */
        public static final String GET_MENU = "Catalog/GetCategories";
        public static final String GET_PRODUCTS_LISTING = "Product/GetProducts";
        public static final String GET_PRODUCT_INFO = "Product/GetProductInfo";
        public static final String GET_CATEGORIES = "Store/GetCategories";
        /**
         * CANCEL_ORDER and CALL_CANCEL_ORDER hold the same path.
         */
        public static final String CANCEL_ORDER = "Order/CancelOrder";
        public static final String RETURN_ORDER = "Order/ReturnOrder";
        public static final String GET_CANCEL_REASONS = "Order/GetCancelOrderReasons";
        public static final String GET_BRANCHES_LIST = "Store/GetStoreBranches";
        /**
         * CHECK_VALIDITY_FOR_DELIVERY and GET_DELIVERY_CHARGES hold the same path.
         */
        public static final String CHECK_VALIDITY_FOR_DELIVERY = "Store/GetDeliveryCharge";
        public static final String CAPTUREPAYMENT = "Payment/CapturePayment";
        public static final String CHANGE_PASSWORD = "Account/ChangePassword";
        public static final String SEND_UPDATEPROFILE_OTP = "Account/SendOTP";
        public static final String GETCUSTOMERINFO = "Customer/GetCustomerInfo";
        public static final String UPDATE_CUSTOMER_INFO = "Customer/UpdateCustomerInfo";
        public static final String UPDATE_CUSTOMER_DEVICE_INFO = "Customer/UpdateCustomerDeviceInfo";
        public static final String GET_ALL_DELIVERYADDRESSES_BY_CUSTID = "Customer/GetAllDeliveryAddressesByCustId";
        public static final String ADD_UPDATE_DELIVERYADDRESS = "Customer/AddUpdateDeliveryAddress";
        public static final String GET_DELIVERY_SLOTS = "Store/GetDeliverySlots";
        public static final String GET_DELIVERY_CHARGES = "Store/GetDeliveryCharge";
        public static final String ADD_REMOVE_WISHLIST = "Product/AddRemoveFromWishlist";
        public static final String RATE_REVIEW = "Product/GetRateAndReviews";
        public static final String CALL_UPDATE_CHAT_ID = "Customer/UpdateChatId";
        public static final String ADD_EDIT_RATING = "Product/AddEditRateAndReview";
        public static final String CHECK_ELIGIBILITY = "Product/CheckEligibilityToAddReview";
        public static final String GET_BRANCH_DETAIL_INFO = "Store/GetDetailedBranchInfo";
        public static final String CALL_REQUEST_ACCESS = "Store/RequestAccessToBranch";
        public static final String CANCEL_PROMO_CODE = "Order/CancelPromoCode";
        public static final String APPLY_PROMO_CODE = "Order/ApplyPromoCode";
        public static final String GET_PROMOCODE_LIST = "Order/GetPromocodes";
        public static final String GET_COUNTRIES = "Country/GetCountries";
        public static final String REGISTRATION_OTP = "Account/SendOTP";
        public static final String CALL_RATE_ORDER = "Order/RateOrder";
        public static final String MERCHANT_SEND_MESSAGE = "Customer/MerchantSendNotification";
        public static final String MERCHANT_GET_CONTACTS = "Store/MerchantGetContacts";
        public static final String SET_PASSWORD = "Account/SetPassword";
        public static final String VERIFY_TOKEN = "Account/VerifyToken";
        public static final String MERCHANT_CHANGE_ORDER_STATUS = "Order/MerchantChangeOrderStatus";
        public static final String MERCHANT_GET_ORDER_DETAILS = "Order/MerchantGetOrderDetails";

        public static final String MERCHANT_UPDATE_CONTACT = "Store/MerchantUpdateContact";

        public static final String MERCHANT_DASHBOARD = "Order/MerchantGetDashboardInfo";
        public static final String MERCHANT_GET_CUSTOMER_LISTING = "Customer/MerchantGetCustomers";
        public static final String GET_FAVOURITE_BRANCHES_LIST = "Store/GetFavouriteBranches";
        public static final String REMOVE_BRANCH_AS_FAVORITE = "Store/RemoveBranchAsFavourite";
        public static final String ADD_BRANCH_AS_FAVORITE = "Store/AddBranchAsFavourite";
        public static final String GET_BRANCHES = "Store/GetBranches";
        public static final String GET_LOCATION_SUGGESTIONS = "Store/GetLocationSuggestion";
        public static final String GET_BRANCH_SUGGESTIONS = "Store/GetBranchSuggestion";
        public static final String GET_BRANCHES_BY_LOCATION = "Store/GetBranchesByLocation";
        public static final String GET_STOREANDBRANCHID_BY_APPID = "Store/GetStoreAndBranchIdByAppId";
        public static final String CALL_CANCEL_ORDER = "Order/CancelOrder";
        public static final String PLACE_INQUIRY = "Inquiry/PlaceInquiry";

        public static final String CUSTOMER_LOGOUT = "Account/LogOut";
        public static final String GET_BANNERLIST = "Catalog/GetBanners";
        public static final String GET_ABOUT_US = "Store/GetStoreAboutUs";

        public static final String GET_CATALOG_PRODUCTS = "Catalog/GetCatalogProductsByStoreId";
        public static final String GET_CANCEL_REASONS_FOR_MERCHANT = "Order/GetMerchantCancelOrderReasons";

        //share link api
        public static final String GET_SHARE_LINK = "Store/GetShareLink";
        public static final String GET_SEARCH_PRODUCT = "Product/ProductSearchByStoreId";
        public static final String GET_STATATICS = "Store/MerchantGetShareStatistics";
        public static final String MERCHANT_GET_ORDER_LISTING = "Order/MerchantGetOrderListing";
        public static final String GET_STORE_TEMPLATE = "Store/GetStoreTemplate";

        public static final String GET_RETURN_REASONS = "Order/GetReturnOrderReasons";
    }

    /**
     * Keys for individually stored values. Naming style varies (facebookId, branch_Id,
     * SelectedOrderStatus, last_sync_date), and key lookups are exact, so each string must stay as
     * written to keep reading values saved earlier.
     */
    public static class SharedPrefKey {
        public final static String FB_ID = "facebookId";
        public final static String GOOGLE_ID = "googleId";
        public final static String SOCIAL_CUST_ID = "socialCustomerId";
        public final static String MANUAL_CUST_ID = "manualCustomerId";
        public final static String NAME = "name";
        public final static String EMAIL = "email";
        public final static String CUST_MOBILE_NUMBER = "customerMobile";
        public final static String CUST_COUNTRY = "customerCountry";
        public final static String CREATE_STORE_URL = "createStoreUrl";
        public final static String DASHBOARD_URL = "dashboardUrl";
        public final static String ABOUT_US_URL = "aboutUsUrl";
        public final static String TERMS_CONDITION_URL = "termsConditionUrl";
        public final static String PRIVACY_POLICY_URL = "privacyPolicyUrl";
        public final static String ADDRESS_URL = "addressURL";
        public final static String ADDRESS_URL_EXPIRED = "addressUrlExpired";
        public final static String ADDRESS_URL_VERSION = "addressURLVersion";
        /**
         * ADDRESS_URL_LAST_SYNC is the bare key lastSync, while LAST_SYNC_DATE below is
         * last_sync_date; they are separate keys.
         */
        public final static String ADDRESS_URL_LAST_SYNC = "lastSync";
        public static final String CUST_ID = "customerId";
        public final static String APP_VERSION = "applicationVersion";
        public static final String CURRENT_BRANCH = "current_branch";
        public final static String LATITUDE = "latitude";
        public final static String LONGITUDE = "longitude";
        public final static String SIGNUP_OR_LOGIN_ONCE = "signupORLoginOnce";
        public final static String HELP_SCREEN_VIEWED = "isHelpScreenViewed";
        public final static String CURRENCY = "currency";
        public final static String DELIVERY_CHARGE = "deliveryCharge";
        public final static String ORDER_LIST = "list";
        public final static String PICKUP_OR_DELIVERY = "pickupOrDelivery";
        public final static String PROFILE_UPDATED = "isProfileUpdated";
        public final static String ORDER_REF = "orderRef";
        public final static String REMARK = "remark";
        public static final String ORG_NAME = "orgName";

        /**
         * branch_Id differs from ShareLinkType.BRANCH_ID (branchId) in both underscore and case,
         * so the two constants are not interchangeable.
         */
        public final static String BRANCH_ID = "branch_Id";
        public final static String RATING_RATE = "ratingRate";
        public final static String AREA_ID = "areaId";
        public static final String ORG_CODE = "orgCode";

        public static final String LAST_SYNC_DATE = "last_sync_date";
        public static final String PRODUCT_FILTER = "product_filter";
        public static final String SELECTED_CATEGORY = "selectedCategory";
        public static final String SELECTED_ORDER_STATUS = "SelectedOrderStatus";
        public static final String IMAGE_URL = "imageUrl";
        public static final String REMEMBER_ME = "remember_me";
        public static final String USER_NAME = "user_name";
        public static final String PASSWORD = "password";
        public static final String GOOGLE_EMAIL = "googleEmail";
        public static final String FB_USER_NAME = "fb_userName";
        public static final String CITY_ID = "cityId";

        public static final String USER_TOKEN_ID = "tokenId";
        public final static String API_URL = "apiUrl";
        public static final String COOKIE = "cookie";
        public static final String USER_AGENT = "userAgent";
    }

    /**
     * Numeric product list kinds 1 to 4; the class is not static, but its constant int fields are
     * still read without an instance. CATALOG here is 1, while ShareLinkType.CATALOG is 2.
     */
    public class GetProductType {
        public final static int CATALOG = 1;
        public final static int WISHLIST = 2;
        public final static int SEARCH = 3;
        public final static int SHOPPINGLIST = 4;
    }

    /**
     * List display modes.
     **/
    public static final class ListTypes {
        /**
         * Five display modes numbered 0 to 4 in one declaration; GRID_VIEW is 0, so an int field
         * left at Java's default of zero selects it.
         */
        public static final int GRID_VIEW = 0, LIST_VIEW = 1, LIST_VIEW2 = 2, LIST_VIEW3 = 3, LIST_VIEW4 = 4;
    }

    /**
     * Interface fields are implicitly public, static and final, so these are plain int constants 1
     * to 3, with no type check against other ints.
     */
    public interface LocationType {
        int GOOGLE = 1;
        int GPS = 2;
        int NETWORK = 3;
    }

    // Service intent action constants
    public interface ACTION {
        /**
         * Implicitly public static final strings; all four share one prefix and differ only in the
         * last segment, and Android intent action matching compares the whole string exactly.
         */
        String STARTFOREGROUND_ACTION = "com.cygneto.field_sales.utils.action.startforeground";
        String STOPFOREGROUND_ACTION = "com.cygneto.field_sales.utils.action.stopforeground";
        String START_ACTION = "com.cygneto.field_sales.utils.action.start";
        String STOP_ACTION = "com.cygneto.field_sales.utils.action.stop";
    }

    /**
     * Mixes two kinds of constant: numbers 1 to 4 naming what a link points to, and camelCase
     * string keys such as appId and storeId.
     */
    public class ShareLinkType {

        public final static int STORE = 1;
        public final static int CATALOG = 2;
        public final static int PRODUCT = 3;
        public final static int SKU = 4;

        public static final String APP_ID = "appId";
        public static final String STORE_ID = "storeId";
        public static final String BRANCH_ID = "branchId";
        public static final String CATALOG_ID = "catalogId";
        public static final String PRODUCT_ID = "productId";
        public static final String DATA = "data";

    }
}
