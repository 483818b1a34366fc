/*
 * Replacement for the app's server (NOT the real back end): the API endpoints of the stand-in server.
 * Every path of model/rest/M1RestApis.java is served from the data in stubs/server/seed.json; every
 * change lives in memory. Request keys are read case-insensitively; response keys follow the app's
 * @SerializedName annotations (protocol.md §3, Appendix A/B).
 */
package stubserver;

import static stubserver.StubJson.arr;
import static stubserver.StubJson.bool;
import static stubserver.StubJson.el;
import static stubserver.StubJson.get;
import static stubserver.StubJson.in;
import static stubserver.StubJson.list;
import static stubserver.StubJson.num;
import static stubserver.StubJson.ob;
import static stubserver.StubJson.obj;
import static stubserver.StubJson.plain;
import static stubserver.StubJson.r2;
import static stubserver.StubJson.str;
import static stubserver.StubJson.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class StubApi {

    /** An API-level failure: the reply carries this status and message in ErrorList. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final DateTimeFormatter DB = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH);
    static final Set<String> ONLINE_GATEWAYS = Set.of("2", "3", "5", "6", "7", "8");
    static final Set<Integer> FINAL_STATUSES = Set.of(76, 9, 11, 82);
    static final Set<Integer> OPEN_STATUSES = Set.of(3, 4, 5, 6, 7, 58, 100, 79, 80);

    final JsonObject db;
    final String base;
    final Map<String, String> otps = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Set by a handler that answers with a success-like status other than 100 (ResetPassword: 114). */
    int replyStatus;
    String replyNote;

    StubApi(JsonObject seed, String base) {
        this.db = seed.deepCopy();
        this.base = base;
        for (String k : new String[]{"branches", "countries", "locations", "storeCategories", "categories", "filters", "products",
                "banners", "template", "paymentOptions", "promocodes", "cancelReasons", "returnReasons", "merchantCancelReasons",
                "customers", "addresses", "orders", "reviews", "wishlist", "favourites", "accessRequests", "contacts", "shares",
                "notifications", "payments", "promoUsages"}) {
            if (!db.has(k) || !db.get(k).isJsonArray()) {
                db.add(k, new JsonArray());
            }
        }
        LocalDateTime now = LocalDateTime.now();
        for (String k : new String[]{"orders", "reviews", "shares"}) {
            for (JsonObject o : all(k)) {
                if (!o.has("CreatedAt")) {
                    o.addProperty("CreatedAt", now.minusDays(in(o, "AgeDays")).minusHours(1).format(DB));
                }
            }
        }
        for (JsonObject s : all("shares")) {
            if (!str(s, "Url").startsWith("http")) {
                s.addProperty("Url", base + "/dash/" + str(s, "Url"));
            }
        }
        for (JsonObject o : all("orders")) {
            normalizeSeedOrder(o);
        }
    }

    // ------------------------------------------------------------------ dispatch

    /** Runs one endpoint; path is "Area/Method". Throws Fail for API errors, IllegalArgumentException for unknown paths. */
    synchronized JsonElement call(String path, JsonElement request, Map<String, String> files) {
        replyStatus = 100;
        replyNote = null;
        JsonObject r = request != null && request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
        switch (path.toLowerCase(Locale.ROOT)) {
            case "account/customerlogin": return login(r);
            case "account/sociallogin": return socialLogin(r);
            case "account/sendotp": return sendOtp(r);
            case "account/customerregistration": return register(r, files);
            case "account/resetpassword": return resetPassword(r);
            case "account/verifytoken": return verifyToken(r);
            case "account/setpassword": return setPassword(r);
            case "account/changepassword": return changePassword(r);
            case "account/logout": return logout(r);
            case "customer/getcustomerinfo": return customerInfo(customerOf(r));
            case "customer/updatecustomerinfo": return updateCustomer(r, files);
            case "customer/updatecustomerdeviceinfo": return deviceInfo(r);
            case "customer/getalldeliveryaddressesbycustid": return addresses(r);
            case "customer/addupdatedeliveryaddress": return saveAddress(r);
            case "customer/updatechatid": return updateChatId(r);
            case "customer/merchantsendnotification": return sendNotification(r);
            case "customer/merchantgetcustomers": return merchantCustomers(r);
            case "country/getcountries": return db.get("countries").deepCopy();
            case "store/getstoreandbranchidbyappid": return appConfig(r);
            case "store/getstorebranches": return storeBranches(r);
            case "store/getdetailedbranchinfo": return branchInfo(r);
            case "store/getstoreaboutus": return aboutUs(r);
            case "store/getbranches": return branches(r, false);
            case "store/getbranchesbylocation": return branches(r, true);
            case "store/getbranchsuggestion": return branchSuggestion(r);
            case "store/getlocationsuggestion": return locationSuggestion(r);
            case "store/addbranchasfavourite": return favourite(r, true);
            case "store/removebranchasfavourite": return favourite(r, false);
            case "store/getfavouritebranches": return favourites(r);
            case "store/requestaccesstobranch": return requestAccess(r);
            case "store/getstoretemplate": return template(r);
            case "store/getcategories": return db.get("storeCategories").deepCopy();
            case "store/getsharelink": return shareLink(r);
            case "store/merchantgetsharestatistics": return shareStatistics(r);
            case "store/getordertypesdeliverychargewithpaymentdetails": return orderTypes(r);
            case "store/getdeliverycharge": return deliveryCharge(r);
            case "store/getdeliveryslots": return obj("SlotDateList", slotDates(branchOf(r)));
            case "store/merchantgetcontacts": return contacts(r);
            case "store/merchantupdatecontact": return updateContact(r);
            case "catalog/getcategories": return menu();
            case "catalog/getbanners": return banners();
            case "catalog/getcatalogproductsbystoreid": return catalogProducts(r);
            case "product/getproducts": return products(r);
            case "product/productsearchbystoreid": return productSearch(r);
            case "product/getproductinfo": return productInfo(r);
            case "product/addremovefromwishlist": return wishlist(r);
            case "product/getrateandreviews": return reviews(r);
            case "product/checkeligibilitytoaddreview": return eligibility(r);
            case "product/addeditrateandreview": return saveReview(r);
            case "order/placeorder": return placeOrder(r);
            case "inquiry/placeinquiry": return placeInquiry(r);
            case "order/gethistory": return history(r);
            case "order/getorderdetails": return orderDetails(r);
            case "order/cancelorder": return cancelOrder(r);
            case "order/returnorder": return returnOrder(r);
            case "order/rateorder": return rateOrder(r);
            case "order/getcancelorderreasons": return obj("CancelReasons", db.get("cancelReasons").deepCopy());
            case "order/getreturnorderreasons": return obj("ReturnReasons", db.get("returnReasons").deepCopy());
            case "order/getmerchantcancelorderreasons": return obj("CancelReasons", db.get("merchantCancelReasons").deepCopy());
            case "order/getpromocodes": return promocodes(r);
            case "order/applypromocode": return applyPromo(r);
            case "order/cancelpromocode": return cancelPromo(r);
            case "order/merchantgetdashboardinfo": return dashboard(r);
            case "order/merchantgetorderlisting": return inbox(r);
            case "order/merchantgetorderdetails": return merchantOrderDetails(r);
            case "order/merchantchangeorderstatus": return changeStatus(r);
            case "payment/capturepayment": return capture(r);
            default: throw new IllegalArgumentException("no endpoint " + path);
        }
    }

    // ------------------------------------------------------------------ data access

    List<JsonObject> all(String coll) {
        return list(db.getAsJsonArray(coll));
    }

    JsonObject find(String coll, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonObject o : all(coll)) {
            if (str(o, key).equalsIgnoreCase(v) || (value instanceof Number && num(o, key) == ((Number) value).doubleValue())) {
                return o;
            }
        }
        return null;
    }

    int nextId(String coll, String key) {
        int max = 0;
        for (JsonObject o : all(coll)) {
            max = Math.max(max, in(o, key));
        }
        return max + 1;
    }

    JsonObject store() {
        return db.getAsJsonObject("store");
    }

    String currency() {
        return str(store(), "Currency");
    }

    static String now() {
        return LocalDateTime.now().format(DB);
    }

    static LocalDateTime time(JsonObject o) {
        try {
            return LocalDateTime.parse(str(o, "CreatedAt"), DB);
        } catch (RuntimeException e) {
            return LocalDateTime.now();
        }
    }

    JsonObject customer(int id) {
        return id == 0 ? null : find("customers", "CustomerId", id);
    }

    JsonObject customerOf(JsonObject r) {
        JsonObject c = customer(in(r, "CustomerId", "customerId"));
        if (c == null) {
            throw new Fail(115, "Customer does not exist.");
        }
        return c;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static boolean sameMobile(String a, String b) {
        String x = digits(a), y = digits(b);
        if (x.length() < 7 || y.length() < 7) {
            return false;
        }
        return x.equals(y) || x.endsWith(y) || y.endsWith(x);
    }

    JsonObject customerByLogin(String userName) {
        for (JsonObject c : all("customers")) {
            if (!userName.isEmpty() && (str(c, "EmailId").equalsIgnoreCase(userName) || sameMobile(str(c, "Mobile"), userName))) {
                return c;
            }
        }
        return null;
    }

    JsonObject branch(int id) {
        return find("branches", "BranchId", id);
    }

    JsonObject defaultBranch() {
        for (JsonObject b : all("branches")) {
            if (!bool(b, "IsPrivate")) {
                return b;
            }
        }
        return all("branches").get(0);
    }

    JsonObject branchOf(JsonObject r) {
        int id = in(r, "BranchId", "PushBranchId");
        JsonObject b = id == 0 ? defaultBranch() : branch(id);
        if (b == null) {
            throw new Fail(118, "Branch does not exist.");
        }
        return b;
    }

    void checkStore(JsonObject r) {
        int id = in(r, "StoreId");
        if (id != 0 && id != in(store(), "StoreId")) {
            throw new Fail(116, "Store does not exist.");
        }
    }

    JsonObject product(int id) {
        return find("products", "ProductId", id);
    }

    JsonObject skuById(int skuId) {
        for (JsonObject p : all("products")) {
            for (JsonObject s : list(arr(p, "SKUs"))) {
                if (in(s, "SKUId") == skuId) {
                    return s;
                }
            }
        }
        return null;
    }

    JsonObject productOfSku(int skuId) {
        for (JsonObject p : all("products")) {
            for (JsonObject s : list(arr(p, "SKUs"))) {
                if (in(s, "SKUId") == skuId) {
                    return p;
                }
            }
        }
        return null;
    }

    JsonObject category(int id) {
        return find("categories", "CategoryId", id);
    }

    /** The category and all its descendants. */
    Set<Integer> categoryTree(int id) {
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : all("categories")) {
                if (ids.contains(in(c, "ParentCategoryId")) && ids.add(in(c, "CategoryId"))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    boolean merchantOfStore(JsonObject c) {
        return c != null && bool(c, "IsMerchant") && in(c, "StoreId") == in(store(), "StoreId");
    }

    String accessStatus(int customerId, JsonObject b) {
        if (!bool(b, "IsPrivate") || merchantOfStore(customer(customerId))) {
            return "Approved";
        }
        for (JsonObject a : all("accessRequests")) {
            if (in(a, "CustomerId") == customerId && in(a, "BranchId") == in(b, "BranchId")) {
                return str(a, "Status");
            }
        }
        return "NotRequested";
    }

    boolean canAccess(int customerId, JsonObject b) {
        String s = accessStatus(customerId, b);
        return s.equals("Approved") || s.equals("UnBlocked");
    }

    boolean isFavourite(int customerId, JsonObject b) {
        for (JsonObject f : all("favourites")) {
            if (in(f, "CustomerId") == customerId && in(f, "BranchId") == in(b, "BranchId")) {
                return true;
            }
        }
        return false;
    }

    static Double distanceKm(JsonObject r, JsonObject b) {
        double lat = num(r, "Latitude"), lon = num(r, "Longitude");
        if (get(r, "Latitude") == null || lat == 1000 || lon == 1000 || (lat == 0 && lon == 0)) {
            return null;
        }
        double dLat = Math.toRadians(num(b, "Latitude") - lat), dLon = Math.toRadians(num(b, "Longitude") - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(num(b, "Latitude"))) * Math.pow(Math.sin(dLon / 2), 2);
        return r2(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    String issueCode(Map<String, String> map, String key, String what) {
        String code = String.format("%06d", random.nextInt(1000000));
        map.put(key.toLowerCase(Locale.ROOT), code);
        System.out.println("[stubserver] " + what + " for " + key + ": " + code);
        return code;
    }

    static <T> JsonArray page(List<T> items, JsonObject r, boolean[] hasNext) {
        int size = in(r, "PageSize");
        int index = Math.max(1, in(r, "PageIndex"));
        if (size <= 0) {
            size = 20;
        }
        JsonArray out = new JsonArray();
        int from = (index - 1) * size;
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            out.add(el(items.get(i)));
        }
        hasNext[0] = from + size < items.size();
        return out;
    }

    // ------------------------------------------------------------------ account

    JsonObject loginReply(JsonObject c) {
        JsonObject b = in(c, "BranchId") != 0 && branch(in(c, "BranchId")) != null ? branch(in(c, "BranchId")) : defaultBranch();
        JsonObject sd = obj("StoreId", in(store(), "StoreId"), "StoreName", str(store(), "StoreName"), "BranchId", in(b, "BranchId"),
                "BranchAreaName", str(b, "BranchAreaName"), "IsBranchAdmin", bool(c, "IsBranchAdmin"),
                "MerchantId", bool(c, "IsMerchant") ? in(c, "CustomerId") : in(store(), "MerchantId"), "StoreImage", str(store(), "StoreImage"));
        return obj("CustomerId", in(c, "CustomerId"), "CountryId", in(c, "CountryId"), "EmailId", str(c, "EmailId"), "Mobile", str(c, "Mobile"),
                "Name", str(c, "Name"), "CustomerImage", str(c, "CustomerImage"), "IsMerchant", bool(c, "IsMerchant"),
                "MerchantChatId", in(store(), "MerchantId"), "IsCatalogOnly", bool(c, "IsCatalogOnly"), "StoreDetails", List.of(sd));
    }

    void rememberDevice(JsonObject c, JsonObject r) {
        for (String k : new String[]{"DeviceId", "TokenId", "TimeZone", "Platform"}) {
            if (!str(r, k).isEmpty()) {
                c.addProperty(k, str(r, k));
            }
        }
    }

    JsonElement login(JsonObject r) {
        String user = str(r, "UserName").trim();
        if (user.isEmpty() || str(r, "Password").isEmpty()) {
            throw new Fail(101, "Please enter your user name and password.");
        }
        JsonObject c = customerByLogin(user);
        if (c == null || !str(c, "Password").equals(str(r, "Password"))) {
            throw new Fail(101, "Invalid user name or password.");
        }
        rememberDevice(c, r);
        return loginReply(c);
    }

    JsonElement socialLogin(JsonObject r) {
        String key = get(r, "FBId") != null ? "FBId" : "GoogleId";
        String socialId = str(r, key);
        String email = str(r, "UserName", "EmailId", "Email").trim();
        if (socialId.isEmpty()) {
            throw new Fail(106, "Missing social account id.");
        }
        JsonObject c = find("customers", key, socialId);
        if (c == null && !email.isEmpty()) {
            c = find("customers", "EmailId", email);
        }
        if (c == null) {
            c = obj("CustomerId", nextId("customers", "CustomerId"), "Name", str(r, "Name"), "EmailId", email, "Mobile", "",
                    "Password", "", "CountryId", 0, "CustomerImage", str(r, "SocialImageUrl"), "IsMerchant", false, "IsCatalogOnly", false);
            db.getAsJsonArray("customers").add(c);
        }
        c.addProperty(key, socialId);
        rememberDevice(c, r);
        return loginReply(c);
    }

    JsonElement sendOtp(JsonObject r) {
        String email = str(r, "Email", "EmailId").trim(), mobile = str(r, "Mobile").trim();
        JsonObject self = customer(in(r, "CustomerId"));
        if (email.isEmpty() && mobile.isEmpty()) {
            throw new Fail(106, "Please enter an e-mail address or a mobile number.");
        }
        for (JsonObject c : all("customers")) {
            if (c == self) {
                continue;
            }
            if (!email.isEmpty() && str(c, "EmailId").equalsIgnoreCase(email)) {
                throw new Fail(108, "This e-mail address is already registered.");
            }
            if (!mobile.isEmpty() && sameMobile(str(c, "Mobile"), mobile)) {
                throw new Fail(107, "This mobile number is already registered.");
            }
        }
        String code = issueCode(otps, !mobile.isEmpty() ? digits(mobile) : email, "OTP");
        if (!email.isEmpty()) {
            otps.put(email.toLowerCase(Locale.ROOT), code);
        }
        if (!mobile.isEmpty()) {
            otps.put(digits(mobile), code);
        }
        String to = mobile.isEmpty() ? email : mobile;
        return obj("Message", "An OTP has been sent to " + to + ".", "response", "OTP sent");
    }

    /** The last OTP issued for an e-mail address or a mobile number (with or without country code), or null. */
    String otpFor(String emailOrMobile) {
        String v = otps.get(emailOrMobile.trim().toLowerCase(Locale.ROOT));
        for (Map.Entry<String, String> e : otps.entrySet()) {
            v = v == null && sameMobile(e.getKey(), emailOrMobile) ? e.getValue() : v;
        }
        return v;
    }

    boolean otpMatches(String otp, String email, String mobile) {
        return !otp.isEmpty() && (otp.equals(otpFor(email)) || (!digits(mobile).isEmpty() && otp.equals(otpFor(mobile))));
    }

    void applyFiles(JsonObject c, Map<String, String> files) {
        String[][] map = {{"Customer_Image", "CustomerImage"}, {"GST_File", "CustomerGSTPath"}, {"PAN_File", "CustomerPANPath"},
                {"FSSAI_File", "CustomerFSSAIPath"}, {"BankAccNo_File", "CustomerBankAccountNumberPath"},
                {"PartnershipDeed_File", "CustomerPartnershipDeedPath"}};
        for (String[] m : map) {
            if (files != null && files.containsKey(m[0])) {
                c.addProperty(m[1], files.get(m[0]));
            }
        }
    }

    JsonElement register(JsonObject r, Map<String, String> files) {
        String email = str(r, "Email", "EmailId").trim(), mobile = str(r, "Mobile").trim();
        if (str(r, "Name").trim().isEmpty() || email.isEmpty() || str(r, "Password").isEmpty()) {
            throw new Fail(106, "Name, e-mail and password are required.");
        }
        if (find("customers", "EmailId", email) != null) {
            throw new Fail(108, "This e-mail address is already registered.");
        }
        if (!mobile.isEmpty() && customerByLogin(mobile) != null) {
            throw new Fail(107, "This mobile number is already registered.");
        }
        if (!otpMatches(str(r, "OTP").trim(), email, mobile)) {
            throw new Fail(104, "The OTP is not valid.");
        }
        otps.remove(email.toLowerCase(Locale.ROOT));
        otps.remove(digits(mobile));
        JsonObject c = obj("CustomerId", nextId("customers", "CustomerId"), "Name", str(r, "Name").trim(), "EmailId", email,
                "Mobile", mobile, "Password", str(r, "Password"), "CountryId", in(r, "CountryId"), "CustomerImage", "",
                "CustomerGST", str(r, "GSTNo"), "CustomerPAN", str(r, "PANNo"), "IsMerchant", false, "IsCatalogOnly", false);
        rememberDevice(c, r);
        applyFiles(c, files);
        db.getAsJsonArray("customers").add(c);
        return obj("CustomerId", in(c, "CustomerId"));
    }

    JsonElement resetPassword(JsonObject r) {
        String email = str(r, "EmailId", "Email").trim();
        JsonObject c = email.isEmpty() ? null : find("customers", "EmailId", email);
        if (c == null) {
            throw new Fail(109, "No account uses this e-mail address.");
        }
        issueCode(resetTokens, email, "reset token");
        replyStatus = 114;
        replyNote = "A reset token has been sent to " + email + ".";
        return obj("Message", replyNote);
    }

    void checkToken(JsonObject r) {
        String email = str(r, "EmailId", "Email").trim().toLowerCase(Locale.ROOT);
        String token = str(r, "Token").trim();
        if (token.isEmpty() || !token.equals(resetTokens.get(email))) {
            throw new Fail(104, "The token is not valid.");
        }
    }

    JsonElement verifyToken(JsonObject r) {
        checkToken(r);
        return obj("Message", "Token is valid.");
    }

    JsonElement setPassword(JsonObject r) {
        checkToken(r);
        String pw = str(r, "NewPassword");
        if (pw.isEmpty()) {
            throw new Fail(106, "Please enter a new password.");
        }
        String email = str(r, "EmailId", "Email").trim();
        find("customers", "EmailId", email).addProperty("Password", pw);
        resetTokens.remove(email.toLowerCase(Locale.ROOT));
        return obj("Message", "Your password has been changed.");
    }

    JsonElement changePassword(JsonObject r) {
        JsonObject c = customer(in(r, "CustomerId"));
        if (c == null) {
            c = customerByLogin(str(r, "UserName").trim());
        }
        if (c == null) {
            throw new Fail(115, "Customer does not exist.");
        }
        if (!str(c, "Password").equals(str(r, "OldPassword"))) {
            throw new Fail(117, "The old password is wrong.");
        }
        if (str(r, "NewPassword").isEmpty()) {
            throw new Fail(106, "Please enter a new password.");
        }
        c.addProperty("Password", str(r, "NewPassword"));
        return obj("Message", "Your password has been changed.");
    }

    JsonElement logout(JsonObject r) {
        JsonObject c = customer(in(r, "CustomerId"));
        if (c != null) {
            c.remove("DeviceId");
            c.remove("TokenId");
        }
        return new JsonPrimitive("Logged out");
    }

    // ------------------------------------------------------------------ customer

    JsonElement customerInfo(JsonObject c) {
        return obj("CustomerId", str(c, "CustomerId"), "UserName", str(c, "EmailId"), "Name", str(c, "Name"), "Address", str(c, "Address"),
                "Mobile", str(c, "Mobile"), "EmailId", str(c, "EmailId"), "TimeZone", str(c, "TimeZone"), "City", str(c, "City"),
                "State", str(c, "State"), "PostalCode", str(c, "PostalCode"), "CountryId", in(c, "CountryId"),
                "CustomerImage", str(c, "CustomerImage"), "CustomerGST", str(c, "CustomerGST"), "CustomerGSTPath", str(c, "CustomerGSTPath"),
                "CustomerPAN", str(c, "CustomerPAN"), "CustomerPANPath", str(c, "CustomerPANPath"), "CustomerFSSAIPath", str(c, "CustomerFSSAIPath"),
                "CustomerBankAccountNumberPath", str(c, "CustomerBankAccountNumberPath"),
                "CustomerPartnershipDeedPath", str(c, "CustomerPartnershipDeedPath"));
    }

    JsonElement updateCustomer(JsonObject r, Map<String, String> files) {
        JsonObject c = customerOf(r);
        String mobile = str(r, "Mobile").trim(), email = str(r, "EmailId", "Email").trim();
        for (JsonObject o : all("customers")) {
            if (o != c && !email.isEmpty() && str(o, "EmailId").equalsIgnoreCase(email)) {
                throw new Fail(108, "This e-mail address is already registered.");
            }
            if (o != c && !mobile.isEmpty() && sameMobile(str(o, "Mobile"), mobile)) {
                throw new Fail(107, "This mobile number is already registered.");
            }
        }
        if (!mobile.isEmpty() && !sameMobile(mobile, str(c, "Mobile"))) {
            if (!otpMatches(str(r, "OTP").trim(), "", mobile)) {
                throw new Fail(104, "The OTP is not valid.");
            }
            otps.remove(digits(mobile));
            c.addProperty("Mobile", mobile);
        }
        if (!email.isEmpty()) {
            c.addProperty("EmailId", email);
        }
        String[][] fields = {{"Name", "Name"}, {"Address", "Address"}, {"State", "State"}, {"City", "City"}, {"PostalCode", "PostalCode"},
                {"GSTNo", "CustomerGST"}, {"PANNo", "CustomerPAN"}};
        for (String[] f : fields) {
            if (get(r, f[0]) != null) {
                c.addProperty(f[1], str(r, f[0]));
            }
        }
        if (in(r, "CountryId") != 0) {
            c.addProperty("CountryId", in(r, "CountryId"));
        }
        applyFiles(c, files);
        JsonObject out = customerInfo(c).getAsJsonObject();
        return out;
    }

    JsonElement deviceInfo(JsonObject r) {
        rememberDevice(customerOf(r), r);
        return new JsonPrimitive(true);
    }

    JsonObject addressJson(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("ServerAddressId", str(a, "ServerAddressId"));
        o.addProperty("CustomerId", str(a, "CustomerId"));
        o.addProperty("syncStatus", 1);
        return o;
    }

    JsonElement addresses(JsonObject r) {
        JsonObject c = customerOf(r);
        JsonArray out = new JsonArray();
        for (JsonObject a : all("addresses")) {
            if (in(a, "CustomerId") == in(c, "CustomerId") && !bool(a, "Deleted")) {
                out.add(addressJson(a));
            }
        }
        return out;
    }

    JsonElement saveAddress(JsonObject r) {
        JsonObject c = customerOf(r);
        int id = in(r, "ServerAddressId");
        JsonObject a = id == 0 ? null : find("addresses", "ServerAddressId", id);
        if (id != 0 && (a == null || in(a, "CustomerId") != in(c, "CustomerId"))) {
            throw new Fail(110, "Address not found.");
        }
        if (str(r, "AddressLine").trim().isEmpty()) {
            throw new Fail(106, "Please enter the address.");
        }
        if (a == null) {
            a = obj("ServerAddressId", nextId("addresses", "ServerAddressId"));
            db.getAsJsonArray("addresses").add(a);
        }
        for (String k : new String[]{"AddressLine", "DeliveryLandmark", "City", "State", "Country", "ContactNo", "PostalCode", "countryCode"}) {
            a.addProperty(k, str(r, k));
        }
        a.addProperty("CustomerId", in(c, "CustomerId"));
        a.addProperty("ClientAddressId", in(r, "ClientAddressId"));
        a.addProperty("StoreId", in(r, "StoreId"));
        a.addProperty("Deleted", in(r, "syncStatus") == 3);
        return obj("ServerAddressId", str(a, "ServerAddressId"), "ClientAddressId", str(r, "ClientAddressId"), "Status", true);
    }

    JsonElement updateChatId(JsonObject r) {
        customerOf(r).addProperty("ChatId", in(r, "SenderChatId"));
        return obj("Message", "Chat id updated.");
    }

    JsonElement sendNotification(JsonObject r) {
        checkStore(r);
        boolean toCustomers = bool(r, "IsCustomers");
        int sent = 0;
        for (JsonElement e : arr(r, "Ids")) {
            int id = e.getAsInt();
            JsonObject to = toCustomers ? customer(id) : find("contacts", "ContactId", id);
            if (to == null) {
                continue;
            }
            db.getAsJsonArray("notifications").add(obj("StoreId", in(store(), "StoreId"), "NotificationType", in(r, "NotificationType"),
                    toCustomers ? "CustomerId" : "ContactId", id, "Title", str(r, "Title"), "BodyText", str(r, "BodyText"), "CreatedAt", now()));
            sent++;
        }
        if (sent == 0) {
            throw new Fail(106, "Please choose at least one recipient.");
        }
        return new JsonPrimitive(true);
    }

    // ------------------------------------------------------------------ store and branches

    JsonElement appConfig(JsonObject r) {
        if (!str(r, "AppId").equalsIgnoreCase(str(db, "appId"))) {
            throw new Fail(116, "No store uses this app id.");
        }
        return obj("HasMultipleBranch", all("branches").size() > 1, "StoreId", in(store(), "StoreId"), "BranchId", in(defaultBranch(), "BranchId"));
    }

    /** One branch with the keys of Branch, GetStoreBranchesResponse.StoreBranches and AboutUsResponse.StoreBranches. */
    JsonObject branchJson(JsonObject b, int customerId) {
        JsonObject o = obj("BranchId", in(b, "BranchId"), "BranchName", str(b, "BranchAreaName"), "StoreId", in(store(), "StoreId"),
                "StoreName", str(store(), "StoreName"), "StoreImage", str(store(), "StoreImage"),
                "CanAccess", canAccess(customerId, b), "IsFavourite", isFavourite(customerId, b), "AccessStatus", accessStatus(customerId, b),
                "BranchContactNumber", str(b, "ContactNumber"));
        for (String k : new String[]{"BranchAreaName", "IsPrivate", "Address1", "Address2", "City", "State", "Country", "PostalCode",
                "ContactNumber", "EmailId", "Latitude", "Longitude", "FromTime", "ToTime", "ClosedOn", "HasDeliverySlots"}) {
            if (b.has(k)) {
                o.add(k, b.get(k));
            }
        }
        return o;
    }

    JsonElement storeBranches(JsonObject r) {
        String code = str(r, "StoreCodeOrMobile").trim();
        if (!code.isEmpty() && !code.equalsIgnoreCase(str(store(), "StoreCode")) && !sameMobile(code, str(store(), "ContactNumber"))
                && !code.equals(str(store(), "StoreId"))) {
            throw new Fail(116, "No store matches " + code + ".");
        }
        if (code.isEmpty()) {
            checkStore(r);
        }
        int cid = in(r, "CustomerId");
        JsonArray out = new JsonArray();
        List<JsonObject> bs = all("branches");
        bs.sort(Comparator.comparing(b -> distanceKm(r, b) == null ? 0 : distanceKm(r, b)));
        for (JsonObject b : bs) {
            JsonObject o = branchJson(b, cid);
            o.add("BranchDistanceFromCustomer", el(distanceKm(r, b)));
            out.add(o);
        }
        return obj("IsPrivate", false, "StoreId", in(store(), "StoreId"), "StoreImage", str(store(), "StoreImage"),
                "StoreName", str(store(), "StoreName"), "Branches", out);
    }

    JsonElement branchInfo(JsonObject r) {
        JsonObject b = branchOf(r);
        JsonObject o = branchJson(b, in(r, "CustomerId"));
        JsonObject s = store();
        for (String k : new String[]{"AboutStore", "StoreImage", "StoreName", "Currency", "ContactPerson"}) {
            o.addProperty(k, str(s, k));
        }
        o.addProperty("StoreId", in(s, "StoreId"));
        o.addProperty("MinimumAmountForDelivery", num(b, "MinimumAmountForDelivery"));
        o.add("BranchDistanceFromCustomer", el(distanceKm(r, b)));
        return o;
    }

    JsonElement aboutUs(JsonObject r) {
        checkStore(r);
        JsonArray bs = new JsonArray();
        for (JsonObject b : all("branches")) {
            JsonObject o = branchJson(b, in(r, "CustomerId"));
            o.addProperty("BranchId", str(b, "BranchId"));
            bs.add(o);
        }
        return obj("AboutStore", str(store(), "AboutStore"), "TermsConditions", str(store(), "TermsConditions"),
                "StoreName", str(store(), "StoreName"), "BranchInfo", bs);
    }

    JsonElement branches(JsonObject r, boolean byLocation) {
        int cid = in(r, "CustomerId"), cityId = in(r, "CityId");
        String city = "";
        if (cityId != 0) {
            JsonObject loc = find("locations", "CityId", cityId);
            city = loc == null ? "?" : str(loc, "Text").split(",")[0].trim();
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : all("branches")) {
            Double km = distanceKm(r, b);
            if ((city.isEmpty() || str(b, "City").equalsIgnoreCase(city)) && (!byLocation || km == null || km <= 50)) {
                hits.add(branchJson(b, cid));
            }
        }
        if (hits.isEmpty()) {
            throw new Fail(136, "No stores found for this location.");
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(hits, r, next);
        return obj("Branches", out, "IsNextPageAvailable", next[0], "TotalBranches", hits.size(), "CityId", cityId, "CityName", city,
                "AreaId", in(r, "AreaId"), "CategoryId", in(r, "CategoryId"), "PromotionalImages", new JsonArray());
    }

    JsonElement branchSuggestion(JsonObject r) {
        String term = str(r, "SearchTerm").trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject b : all("branches")) {
            String hay = (str(store(), "StoreName") + " " + str(b, "BranchAreaName") + " " + str(b, "City")).toLowerCase(Locale.ROOT);
            if (!term.isEmpty() && hay.contains(term)) {
                out.add(obj("BranchId", in(b, "BranchId"), "StoreId", in(store(), "StoreId"), "CanAccess", canAccess(in(r, "CustomerId"), b),
                        "BranchAreaName", str(b, "BranchAreaName"), "StoreName", str(store(), "StoreName")));
            }
        }
        if (out.size() == 0) {
            throw new Fail(142, "No store matches \"" + str(r, "SearchTerm") + "\".");
        }
        return obj("BranchSuggestionList", out);
    }

    JsonElement locationSuggestion(JsonObject r) {
        String term = str(r, "searchTerm").trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject l : all("locations")) {
            if (!term.isEmpty() && str(l, "Text").toLowerCase(Locale.ROOT).contains(term)) {
                out.add(l.deepCopy());
            }
        }
        if (out.size() == 0) {
            throw new Fail(140, "No location matches \"" + str(r, "searchTerm") + "\".");
        }
        return out;
    }

    JsonElement favourite(JsonObject r, boolean add) {
        JsonObject c = customerOf(r);
        JsonObject b = branchOf(r);
        JsonArray favs = db.getAsJsonArray("favourites");
        for (int i = favs.size() - 1; i >= 0; i--) {
            JsonObject f = favs.get(i).getAsJsonObject();
            if (in(f, "CustomerId") == in(c, "CustomerId") && in(f, "BranchId") == in(b, "BranchId")) {
                favs.remove(i);
            }
        }
        if (add) {
            favs.add(obj("CustomerId", in(c, "CustomerId"), "BranchId", in(b, "BranchId")));
        }
        return obj("Message", add ? "Added to your favourite stores." : "Removed from your favourite stores.");
    }

    JsonElement favourites(JsonObject r) {
        JsonObject c = customerOf(r);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject f : all("favourites")) {
            JsonObject b = branch(in(f, "BranchId"));
            if (in(f, "CustomerId") == in(c, "CustomerId") && b != null) {
                hits.add(branchJson(b, in(c, "CustomerId")));
            }
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(hits, r, next);
        return obj("Branches", out, "IsNextPageAvailable", next[0], "TotalBranches", hits.size());
    }

    JsonElement requestAccess(JsonObject r) {
        JsonObject c = customerOf(r);
        JsonObject b = branchOf(r);
        if (!bool(b, "IsPrivate")) {
            return obj("Message", "This store is open to everyone.");
        }
        String status = accessStatus(in(c, "CustomerId"), b);
        if (status.equals("Blocked")) {
            throw new Fail(143, "The store has blocked your access.");
        }
        if (status.equals("Approved")) {
            return obj("Message", "You already have access to this store.");
        }
        JsonObject req = null;
        for (JsonObject a : all("accessRequests")) {
            if (in(a, "CustomerId") == in(c, "CustomerId") && in(a, "BranchId") == in(b, "BranchId")) {
                req = a;
            }
        }
        if (req == null) {
            req = obj("CustomerId", in(c, "CustomerId"), "BranchId", in(b, "BranchId"));
            db.getAsJsonArray("accessRequests").add(req);
        }
        req.addProperty("Status", "Unattended");
        req.addProperty("RequestText", str(r, "RequestText"));
        req.addProperty("CreatedAt", now());
        return obj("Message", "Your request has been sent to " + str(store(), "StoreName") + ".");
    }

    JsonArray slotDates(JsonObject b) {
        JsonArray out = new JsonArray();
        JsonArray slots = arr(b, "Slots");
        if (slots.size() == 0) {
            return out;
        }
        String closed = str(b, "ClosedOn");
        LocalDate d = LocalDate.now();
        for (int added = 0, i = 0; added < Math.max(1, in(store(), "DeliveryAcceptPeriod")) && i < 14; i++, d = d.plusDays(1)) {
            DayOfWeek w = d.getDayOfWeek();
            if (w.getDisplayName(TextStyle.FULL, Locale.ENGLISH).equalsIgnoreCase(closed)) {
                continue;
            }
            out.add(obj("SlotDate", d.format(SLOT), "TimmingList", slots.deepCopy()));
            added++;
        }
        return out;
    }

    JsonArray paymentDetails() {
        JsonArray out = new JsonArray();
        for (JsonObject p : all("paymentOptions")) {
            JsonObject o = p.deepCopy();
            if (!o.has("ResponseUrl")) {
                o.addProperty("ResponseUrl", base + "/dash/Payment/HDFCPaymentTransactionResponse");
            }
            out.add(o);
        }
        return out;
    }

    JsonElement orderTypes(JsonObject r) {
        checkStore(r);
        JsonObject s = store(), b = defaultBranch();
        JsonObject o = obj("BranchInfo", branchJson(b, 0), "BranchAreaName", str(b, "BranchAreaName"),
                "IsTaxInclusive", bool(s, "IsTaxInclusive"), "HasMultipleBranch", all("branches").size() > 1,
                "HasDeliverySlots", bool(b, "HasDeliverySlots"), "DeliveryAcceptPeriod", in(s, "DeliveryAcceptPeriod"),
                "SlotList", arr(b, "Slots").deepCopy(), "PaymentDetails", paymentDetails(), "Delivery", bool(s, "Delivery"),
                "PickUp", bool(s, "PickUp"), "DeliveryChargeType", in(s, "DeliveryChargeType"), "DeliveryCharge", num(s, "DeliveryCharge"),
                "MinOrderValueForDelivery", num(s, "MinOrderValueForDelivery"), "OrderTotal", num(r, "OrderTotal"));
        for (String k : new String[]{"Address1", "Address2", "City", "State", "Country", "PostalCode", "ContactNumber", "Latitude", "Longitude"}) {
            o.add(k, b.get(k));
        }
        return o;
    }

    JsonObject deliveringBranch(String zip) {
        for (JsonObject b : all("branches")) {
            if (bool(b, "IsPrivate")) {
                continue;
            }
            for (String prefix : strings(arr(b, "DeliveryPostalCodes"))) {
                if (!zip.isEmpty() && zip.startsWith(prefix)) {
                    return b;
                }
            }
        }
        return null;
    }

    JsonElement deliveryCharge(JsonObject r) {
        checkStore(r);
        String zip = digits(str(r, "ZipCode", "PostalCode"));
        int addressId = in(r, "DeliveryAddressId");
        if (zip.isEmpty() || zip.equals("0")) {
            JsonObject a = addressId == 0 ? null : find("addresses", "ServerAddressId", addressId);
            zip = a == null ? "" : digits(str(a, "PostalCode"));
        }
        JsonObject b = deliveringBranch(zip);
        if (b == null) {
            throw new Fail(110, "Sorry, we do not deliver to postal code " + zip + ".");
        }
        return obj("DeliveryCharge", in(store(), "DeliveryCharge"), "DeliveryType", in(store(), "DeliveryChargeType"),
                "OrderAmount", num(store(), "FreeDeliveryAbove"), "BranchInfo", branchJson(b, 0),
                "SlotDateList", strings(arr(b, "SlotScreenPostalCodes")).contains(zip) ? new JsonArray() : slotDates(b));
    }

    JsonElement template(JsonObject r) {
        checkStore(r);
        int cid = in(r, "CustomerId");
        JsonArray sections = new JsonArray();
        int order = 0;
        for (JsonObject t : all("template")) {
            int type = in(t, "EntityType");
            JsonArray items = new JsonArray();
            for (JsonElement idEl : arr(t, "RefIds")) {
                int id = idEl.getAsInt();
                if (type == 1) {
                    JsonObject bn = find("banners", "BannerId", id);
                    if (bn != null) {
                        items.add(obj("ItemDataName", str(bn, "Title"), "ImageUrl", str(bn, "Image"), "BannerType", in(bn, "BannerType"),
                                "RefId", in(bn, "RefId")));
                    }
                } else if (type == 3) {
                    JsonObject c = category(id);
                    if (c != null) {
                        items.add(obj("ItemDataName", str(c, "CategoryName"), "ImageUrl", str(c, "Image"), "BannerType", 2, "RefId", id));
                    }
                } else {
                    JsonObject p = product(id);
                    if (p != null) {
                        JsonObject s = skuJson(p, list(arr(p, "SKUs")).get(0), cid);
                        items.add(obj("ItemDataName", str(p, "ProductName"), "ImageUrl", productImage(p), "BannerType", 1, "RefId", id,
                                "Price", num(s, "Price"), "DiscountedPrice", num(s, "DiscountedPrice"),
                                "IsDiscountApplied", bool(s, "IsDiscountApplied"), "DiscountFactor", in(s, "DiscountFactor"),
                                "DiscountFactorValue", num(s, "DiscountFactorValue"), "HaveSKU", bool(p, "HaveSKU"),
                                "PurchaseAction", in(p, "PurchaseAction")));
                    }
                }
            }
            sections.add(obj("HeaderTitle", str(t, "HeaderTitle"), "EntityType", type, "DisplayType", in(t, "DisplayType"),
                    "SortOrder", ++order, "AllItemsInSection", items));
        }
        return obj("Currency", currency(), "TemplateItems", sections);
    }

    JsonElement shareLink(JsonObject r) {
        int type = in(r, "ShareLinkType"), id = in(r, "Id");
        JsonObject b = in(r, "BranchId") == 0 ? defaultBranch() : branchOf(r);
        String name = str(store(), "StoreName");
        if (type == 2 && category(id) != null) {
            name = str(category(id), "CategoryName");
        } else if (type != 1 && product(id) != null) {
            name = str(product(id), "ProductName");
        }
        String url = base + "/dash/appDownload/RedirectionToStore?appId=" + str(db, "appId") + "&type=" + type + "&id=" + id
                + "&branchId=" + in(b, "BranchId");
        db.getAsJsonArray("shares").add(obj("StoreId", in(store(), "StoreId"), "ShareType", type, "Name", name, "Url", url, "CreatedAt", now()));
        return obj("ShareUrl", url);
    }

    JsonElement shareStatistics(JsonObject r) {
        checkStore(r);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject s : all("shares")) {
            hits.add(0, obj("ShareType", in(s, "ShareType"), "Name", str(s, "Name"), "Url", str(s, "Url"), "Date", time(s).format(SHOW)));
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(hits, r, next);
        return obj("IsNextAvailable", next[0], "ShareList", out);
    }

    JsonElement contacts(JsonObject r) {
        checkStore(r);
        Set<String> wanted = new HashSet<>();
        for (JsonObject t : list(arr(r, "TagNameList"))) {
            wanted.add(str(t, "Name").toLowerCase(Locale.ROOT));
        }
        Set<String> tags = new LinkedHashSet<>();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : all("contacts")) {
            boolean match = wanted.isEmpty();
            for (String t : strings(arr(c, "Tags"))) {
                tags.add(t);
                match |= wanted.contains(t.toLowerCase(Locale.ROOT));
            }
            if (match) {
                hits.add(obj("ContactId", in(c, "ContactId"), "Name", str(c, "Name"), "EmailId", str(c, "EmailId"), "Mobile", str(c, "Mobile"),
                        "Tags", arr(c, "Tags").deepCopy()));
            }
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(hits, r, next);
        JsonArray tagList = new JsonArray();
        for (String t : tags) {
            tagList.add(obj("Name", t));
        }
        return obj("Contacts", out, "IsNextAvailable", next[0], "TagNameList", tagList);
    }

    JsonElement updateContact(JsonObject r) {
        checkStore(r);
        JsonObject c = find("contacts", "ContactId", in(r, "ContactId"));
        if (c == null) {
            throw new Fail(110, "Contact not found.");
        }
        if (str(r, "Name").trim().isEmpty()) {
            throw new Fail(106, "Please enter a name.");
        }
        for (String k : new String[]{"Name", "Mobile", "EmailId"}) {
            c.addProperty(k, str(r, k).trim());
        }
        return obj("Name", str(c, "Name"), "ContactId", in(c, "ContactId"), "Mobile", str(c, "Mobile"), "EmailId", str(c, "EmailId"),
                "StoreId", in(store(), "StoreId"));
    }

    // ------------------------------------------------------------------ catalog and products

    JsonElement menu() {
        JsonArray out = new JsonArray();
        for (JsonObject c : all("categories")) {
            JsonObject o = c.deepCopy();
            o.addProperty("HasProducts", !productsIn(categoryTree(in(c, "CategoryId"))).isEmpty());
            out.add(o);
        }
        return obj("Categories", out);
    }

    JsonElement banners() {
        JsonArray out = new JsonArray();
        for (JsonObject b : all("banners")) {
            JsonObject o = b.deepCopy();
            o.addProperty("Id", in(b, "BannerId"));
            o.addProperty("BannerImage", str(b, "Image"));
            o.addProperty("ProductId", in(b, "BannerType") == 1 ? in(b, "RefId") : 0);
            o.addProperty("CategoryId", in(b, "BannerType") == 2 ? in(b, "RefId") : 0);
            out.add(o);
        }
        return obj("Banners", out, "ProductListDisplayType", 1);
    }

    List<JsonObject> productsIn(Set<Integer> categories) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : all("products")) {
            if (categories.contains(in(p, "CategoryId"))) {
                l.add(p);
            }
        }
        return l;
    }

    String productImage(JsonObject p) {
        JsonArray imgs = arr(p, "Image");
        if (imgs.size() == 0) {
            imgs = arr(list(arr(p, "SKUs")).get(0), "Image");
        }
        return imgs.size() == 0 ? "products/placeholder.png" : imgs.get(0).getAsString();
    }

    boolean inWishlist(int customerId, int skuId) {
        for (JsonObject w : all("wishlist")) {
            if (in(w, "CustomerId") == customerId && in(w, "SKUId") == skuId) {
                return true;
            }
        }
        return false;
    }

    /** Effective unit price of a SKU after its own discount. */
    static double skuPrice(JsonObject s) {
        double price = num(s, "Price"), v = num(s, "DiscountFactorValue");
        String f = str(s, "DiscountFactor");
        if (v <= 0 || f.isEmpty()) {
            return price;
        }
        return r2("26".equals(f) ? price * (100 - v) / 100 : Math.max(0, price - v));
    }

    JsonObject skuJson(JsonObject p, JsonObject s, int customerId) {
        boolean disc = skuPrice(s) < num(s, "Price");
        JsonArray imgs = arr(s, "Image").size() > 0 ? arr(s, "Image") : arr(p, "Image");
        if (imgs.size() == 0) {
            imgs.add(productImage(p));
        }
        return obj("SKUId", in(s, "SKUId"), "SKUName", str(s, "SKUName"), "Price", num(s, "Price"), "DiscountedPrice", skuPrice(s),
                "IsDiscountApplied", disc, "DiscountFactor", disc ? str(s, "DiscountFactor") : "0",
                "DiscountFactorValue", disc ? plain(num(s, "DiscountFactorValue")) : "0", "Image", imgs.deepCopy(), "OriginalImage", imgs.deepCopy(),
                "Stock", in(s, "Stock"), "AllowOutOfStock", bool(s, "AllowOutOfStock"), "IsWishlistProduct", inWishlist(customerId, in(s, "SKUId")),
                "SKUAttributeIds", arr(s, "SKUAttributeIds").deepCopy());
    }

    JsonObject productJson(JsonObject p, int customerId) {
        JsonArray skus = new JsonArray();
        for (JsonObject s : list(arr(p, "SKUs"))) {
            skus.add(skuJson(p, s, customerId));
        }
        return obj("ProductId", in(p, "ProductId"), "ProductName", str(p, "ProductName"), "PurchaseAction", in(p, "PurchaseAction"),
                "IsCatalog", bool(p, "IsCatalog"), "Currency", currency(), "HasGroup", arr(p, "ProductGroup").size() > 0,
                "HaveSKU", bool(p, "HaveSKU"), "SKUList", skus, "TaxRate", num(p, "TaxRate"), "CategoryId", in(p, "CategoryId"),
                "Description", str(p, "Description"), "ProductImage", productImage(p));
    }

    /** Values of one attribute filter of a product (Filters: {"Colour": ["Red"]}). */
    static List<String> filterValues(JsonObject p, String name) {
        JsonElement e = get(ob(p, "Filters"), name);
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            l.addAll(strings(e.getAsJsonArray()));
        } else if (e != null) {
            l.add(e.getAsString());
        }
        return l;
    }

    JsonElement products(JsonObject r) {
        checkStore(r);
        int cid = in(r, "CustomerId"), by = in(r, "GetProductsBy");
        String term = str(r, "ProductSearchTerm").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> base;
        if (by == 2) {
            base = new ArrayList<>();
            for (JsonObject p : all("products")) {
                for (JsonObject s : list(arr(p, "SKUs"))) {
                    if (inWishlist(cid, in(s, "SKUId")) && !base.contains(p)) {
                        base.add(p);
                    }
                }
            }
        } else if (by == 4) {
            Set<Integer> ordered = new HashSet<>();
            for (JsonObject o : all("orders")) {
                if (in(o, "CustomerId") == cid) {
                    for (JsonObject it : list(arr(o, "Items"))) {
                        ordered.add(in(it, "ProductId"));
                    }
                }
            }
            base = new ArrayList<>();
            for (JsonObject p : all("products")) {
                if (ordered.contains(in(p, "ProductId"))) {
                    base.add(p);
                }
            }
        } else if (in(r, "CategoryId") > 0) {
            base = productsIn(categoryTree(in(r, "CategoryId")));
        } else {
            base = all("products");
        }
        if (!term.isEmpty()) {
            base.removeIf(p -> {
                JsonObject c = category(in(p, "CategoryId"));
                String hay = (str(p, "ProductName") + " " + str(p, "Description") + " " + (c == null ? "" : str(c, "CategoryName")))
                        .toLowerCase(Locale.ROOT);
                return !hay.contains(term);
            });
        }
        JsonArray customFields = new JsonArray();
        for (JsonObject f : all("filters")) {
            Set<String> values = new LinkedHashSet<>();
            for (JsonObject p : base) {
                values.addAll(filterValues(p, str(f, "Name")));
            }
            if (!values.isEmpty()) {
                customFields.add(obj("Id", in(f, "Id"), "Name", str(f, "Name"), "Values", new ArrayList<>(values)));
            }
        }
        List<JsonObject> hits = new ArrayList<>(base);
        for (JsonObject f : list(arr(r, "CustomFields"))) {
            List<String> wanted = strings(arr(f, "Values"));
            JsonObject def = find("filters", "Id", in(f, "Id"));
            String name = def != null ? str(def, "Name") : str(f, "Name");
            if (!wanted.isEmpty()) {
                hits.removeIf(p -> filterValues(p, name).stream().noneMatch(v -> wanted.stream().anyMatch(v::equalsIgnoreCase)));
            }
        }
        Comparator<JsonObject> byName = Comparator.comparing(p -> str(p, "ProductName").toLowerCase(Locale.ROOT));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> skuPrice(list(arr(p, "SKUs")).get(0)));
        switch (in(r, "SortOrder")) {
            case 1: hits.sort(byName); break;
            case 2: hits.sort(byName.reversed()); break;
            case 3: hits.sort(byPrice); break;
            case 4: hits.sort(byPrice.reversed()); break;
            default: break;
        }
        if (hits.isEmpty()) {
            throw new Fail(122, by == 2 ? "Your wishlist is empty." : "No products found.");
        }
        List<JsonObject> json = new ArrayList<>();
        for (JsonObject p : hits) {
            json.add(productJson(p, cid));
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(json, r, next);
        return obj("Products", out, "CustomFields", customFields, "IsNextAvailable", next[0], "TotalRecords", hits.size());
    }

    JsonElement productSearch(JsonObject r) {
        checkStore(r);
        String term = str(r, "ProductSearchTerm", "SearchTerm").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : all("products")) {
            if (term.isEmpty() || str(p, "ProductName").toLowerCase(Locale.ROOT).contains(term)) {
                JsonObject s = list(arr(p, "SKUs")).get(0);
                boolean disc = skuPrice(s) < num(s, "Price");
                hits.add(obj("Id", in(p, "ProductId"), "Name", str(p, "ProductName"), "Price", num(s, "Price"),
                        "DiscountedPrice", plain(skuPrice(s)), "IsDiscountApplied", disc, "DiscountFactor", disc ? str(s, "DiscountFactor") : "0",
                        "DiscountFactorValue", disc ? plain(num(s, "DiscountFactorValue")) : "0", "IsCatalog", bool(p, "IsCatalog"),
                        "ProductImage", productImage(p), "ProductOriginalImage", productImage(p), "PurchaseAction", in(p, "PurchaseAction"),
                        "Currency", currency()));
            }
        }
        if (hits.isEmpty()) {
            throw new Fail(122, "No products found.");
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(hits, r, next);
        JsonObject b = defaultBranch();
        return obj("StoreName", str(store(), "StoreName"), "StoreImage", str(store(), "StoreImage"), "AppId", str(db, "appId"),
                "StoreDisclaimer", str(store(), "StoreDisclaimer"), "BranchId", in(b, "BranchId"), "BranchName", str(b, "BranchAreaName"),
                "IsNextAvailable", next[0], "Products", out);
    }

    JsonElement catalogProducts(JsonObject r) {
        checkStore(r);
        int cid = in(r, "CustomerId");
        JsonObject b = branchOf(r);
        if (!canAccess(cid, b)) {
            throw new Fail(143, "This store is private. Please request access.");
        }
        JsonArray catalogs = new JsonArray();
        int first = 0;
        for (JsonObject c : all("categories")) {
            if (in(c, "ParentCategoryId") == 0 && !productsIn(categoryTree(in(c, "CategoryId"))).isEmpty()) {
                catalogs.add(obj("CatalogId", in(c, "CategoryId"), "CatalogName", str(c, "CategoryName")));
                first = first == 0 ? in(c, "CategoryId") : first;
            }
        }
        int catalogId = in(r, "CatalogId") == 0 ? first : in(r, "CatalogId");
        JsonObject cat = category(catalogId);
        List<JsonObject> json = new ArrayList<>();
        for (JsonObject p : productsIn(categoryTree(catalogId))) {
            json.add(productJson(p, cid));
        }
        if (json.isEmpty()) {
            throw new Fail(122, "There are no products in this catalog.");
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(json, r, next);
        JsonObject o = branchJson(b, cid);
        o.addProperty("BranchName", str(b, "BranchAreaName"));
        o.add("BranchDistanceFromCustomer", el(distanceKm(r, b)));
        o.addProperty("CatalogId", catalogId);
        o.addProperty("CatalogName", cat == null ? "" : str(cat, "CategoryName"));
        o.add("Products", out);
        o.addProperty("IsNextAvailable", next[0]);
        o.addProperty("AppId", str(db, "appId"));
        o.addProperty("StoreDisclaimer", str(store(), "StoreDisclaimer"));
        o.addProperty("ContactPerson", str(store(), "ContactPerson"));
        o.addProperty("IsStoreOpened", bool(store(), "IsStoreOpened"));
        o.addProperty("StoreCloseTextForOrder", str(store(), "StoreCloseTextForOrder"));
        o.addProperty("StoreCloseTextForInquiry", str(store(), "StoreCloseTextForInquiry"));
        o.add("Banners", new JsonArray());
        if (bool(r, "NeedCatalogList")) {
            o.add("CatalogList", catalogs);
        }
        return o;
    }

    JsonObject ratings(int productId, JsonObject r) {
        List<JsonObject> rs = new ArrayList<>();
        for (JsonObject v : all("reviews")) {
            if (in(v, "ProductId") == productId) {
                rs.add(0, v);
            }
        }
        int[] counts = new int[6];
        double sum = 0;
        int comments = 0;
        List<JsonObject> info = new ArrayList<>();
        for (JsonObject v : rs) {
            counts[Math.max(1, Math.min(5, in(v, "Rating")))]++;
            sum += in(v, "Rating");
            if (!str(v, "Comment").isEmpty()) {
                comments++;
            }
            info.add(obj("RateAndReviewId", str(v, "RateAndReviewId"), "CustomerId", str(v, "CustomerId"), "CustomerName", str(v, "CustomerName"),
                    "Rating", str(v, "Rating"), "Comment", str(v, "Comment"), "CommentDate", time(v).format(DAY)));
        }
        JsonArray countList = new JsonArray();
        for (int i = 5; i >= 1; i--) {
            countList.add(obj("Rating", i, "TotalRating", counts[i]));
        }
        boolean[] next = new boolean[1];
        JsonArray page = page(info, r == null ? obj("PageSize", 5) : r, next);
        return obj("RatingCount", countList, "RatingInfo", page, "TotalNumberOfReviews", comments, "IsNextAvailable", next[0],
                "TotalNumberofRating", rs.size(), "AverageRating", rs.isEmpty() ? 0 : Math.round(sum / rs.size() * 10) / 10.0);
    }

    JsonElement productInfo(JsonObject r) {
        JsonObject p = product(in(r, "ProductId"));
        if (p == null) {
            throw new Fail(122, "This product is no longer available.");
        }
        int cid = in(r, "CustomerId");
        JsonObject b = in(r, "BranchId") == 0 || branch(in(r, "BranchId")) == null ? defaultBranch() : branch(in(r, "BranchId"));
        JsonObject o = productJson(p, cid);
        JsonObject s = o.getAsJsonArray("SKUList").get(0).getAsJsonObject();
        for (String k : new String[]{"Price", "DiscountedPrice", "IsDiscountApplied", "DiscountFactor", "DiscountFactorValue"}) {
            o.add(k, s.get(k));
        }
        JsonArray imgs = arr(p, "Image").size() > 0 ? arr(p, "Image").deepCopy() : s.getAsJsonArray("Image").deepCopy();
        o.add("ProductImage", imgs);
        o.add("ProductOriginalImage", imgs.deepCopy());
        o.addProperty("Quantity", in(s, "Stock"));
        o.addProperty("IsActive", true);
        o.addProperty("IsQuantifiable", !p.has("IsQuantifiable") || bool(p, "IsQuantifiable"));
        o.add("ProductGroup", arr(p, "ProductGroup").deepCopy());
        o.addProperty("StoreId", in(store(), "StoreId"));
        o.addProperty("StoreName", str(store(), "StoreName"));
        o.addProperty("BranchId", in(b, "BranchId"));
        o.addProperty("ContactNumber", str(b, "ContactNumber"));
        o.addProperty("IsPrivate", bool(b, "IsPrivate"));
        o.addProperty("CanAccess", canAccess(cid, b));
        o.addProperty("IsStoreOpened", bool(store(), "IsStoreOpened"));
        o.addProperty("StoreCloseTextForOrder", str(store(), "StoreCloseTextForOrder"));
        o.addProperty("StoreCloseTextForInquiry", str(store(), "StoreCloseTextForInquiry"));
        o.addProperty("IsRateAndReviewEnable", true);
        for (Map.Entry<String, JsonElement> e : ratings(in(p, "ProductId"), null).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    JsonElement wishlist(JsonObject r) {
        JsonObject c = customerOf(r);
        int cid = in(c, "CustomerId"), skuId = in(r, "SKUId");
        JsonArray w = db.getAsJsonArray("wishlist");
        if (bool(r, "IsRemoveAll")) {
            for (int i = w.size() - 1; i >= 0; i--) {
                if (in(w.get(i).getAsJsonObject(), "CustomerId") == cid) {
                    w.remove(i);
                }
            }
            return obj("Message", "Your wishlist has been cleared.", "IsAdded", false);
        }
        if (skuById(skuId) == null) {
            throw new Fail(121, "Product does not exist.");
        }
        for (int i = w.size() - 1; i >= 0; i--) {
            JsonObject e = w.get(i).getAsJsonObject();
            if (in(e, "CustomerId") == cid && in(e, "SKUId") == skuId) {
                w.remove(i);
            }
        }
        boolean add = bool(r, "IsAddToWishlist");
        if (add) {
            w.add(obj("CustomerId", cid, "SKUId", skuId));
        }
        return obj("Message", add ? "Added to your wishlist." : "Removed from your wishlist.", "IsAdded", add);
    }

    JsonElement reviews(JsonObject r) {
        if (product(in(r, "ProductId")) == null) {
            throw new Fail(121, "Product does not exist.");
        }
        return ratings(in(r, "ProductId"), r);
    }

    boolean boughtAndDelivered(int customerId, int productId) {
        for (JsonObject o : all("orders")) {
            if (in(o, "CustomerId") == customerId && in(o, "OrderInquiryType") == 0 && (in(o, "Status") == 8 || in(o, "Status") >= 10 && in(o, "Status") <= 11)) {
                for (JsonObject it : list(arr(o, "Items"))) {
                    if (in(it, "ProductId") == productId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    JsonObject ownReview(int customerId, int productId) {
        for (JsonObject v : all("reviews")) {
            if (customerId != 0 && in(v, "CustomerId") == customerId && in(v, "ProductId") == productId) {
                return v;
            }
        }
        return null;
    }

    JsonElement eligibility(JsonObject r) {
        int cid = in(r, "CustomerId"), pid = in(r, "ProductId");
        JsonObject own = ownReview(cid, pid);
        return obj("IsEligeble", customer(cid) != null && boughtAndDelivered(cid, pid), "ProductId", pid, "CustomerId", cid,
                "RateAndReviewId", own == null ? 0 : in(own, "RateAndReviewId"), "Rating", own == null ? 0 : in(own, "Rating"),
                "Comment", own == null ? "" : str(own, "Comment"));
    }

    JsonElement saveReview(JsonObject r) {
        JsonObject c = customerOf(r);
        int cid = in(c, "CustomerId"), pid = in(r, "ProductId"), rating = in(r, "Rating");
        if (product(pid) == null) {
            throw new Fail(121, "Product does not exist.");
        }
        if (!boughtAndDelivered(cid, pid)) {
            throw new Fail(139, "You can review only products delivered to you.");
        }
        if (rating < 1 || rating > 5) {
            throw new Fail(106, "Please choose a rating from 1 to 5.");
        }
        JsonObject v = ownReview(cid, pid);
        if (v == null) {
            v = obj("RateAndReviewId", nextId("reviews", "RateAndReviewId"), "ProductId", pid, "CustomerId", cid, "CustomerName", str(c, "Name"));
            db.getAsJsonArray("reviews").add(v);
        }
        v.addProperty("Rating", rating);
        v.addProperty("Comment", str(r, "Comment").trim());
        v.addProperty("CreatedAt", now());
        return obj("Message", "Thank you for your review.");
    }

    // ------------------------------------------------------------------ promo codes

    JsonObject promo(String code) {
        JsonObject p = find("promocodes", "Code", code.trim());
        return p != null && bool(p, "IsActive") ? p : null;
    }

    JsonElement promocodes(JsonObject r) {
        checkStore(r);
        JsonArray out = new JsonArray();
        for (JsonObject p : all("promocodes")) {
            if (bool(p, "IsActive")) {
                out.add(obj("Code", str(p, "Code"), "Description", str(p, "Description"), "PromoCodeType", in(p, "PromoCodeType"),
                        "MinOrderAmount", num(p, "MinOrderAmount")));
            }
        }
        return obj("Promocodes", out);
    }

    /** Server-side cart figures of an OrderDetails/InquiryDetails list: {subtotal, tax}. */
    double[] cartTotals(JsonArray details, List<JsonObject> items) {
        double sub = 0, tax = 0;
        boolean inclusive = bool(store(), "IsTaxInclusive");
        for (JsonObject d : list(details)) {
            int skuId = in(d, "SKUId", "SkuId");
            JsonObject p = product(in(d, "ProductId"));
            JsonObject s = skuId != 0 ? skuById(skuId) : p == null ? null : list(arr(p, "SKUs")).get(0);
            if (p == null && s != null) {
                p = productOfSku(skuId);
            }
            if (p == null || s == null) {
                throw new Fail(121, "Product " + str(d, "ProductName", "ProductId") + " does not exist.");
            }
            int qty = Math.max(1, in(d, "Quantity"));
            double unit = skuPrice(s);
            JsonArray attrs = new JsonArray();
            for (JsonObject a : list(arr(d, "OrderAttributeInfo", "InquiryAttributeInfo"))) {
                double price = num(a, "Price");
                String name = str(a, "ProductGroupAttrName", "AttributeName"), group = str(a, "ProductGroupName");
                int groupId = in(a, "ProductGroupId");
                for (JsonObject g : list(arr(p, "ProductGroup"))) {
                    for (JsonObject ga : list(arr(g, "ProductGroupAttr"))) {
                        if (in(ga, "ProductGroupAttrId") == in(a, "ProductGroupAttrId")) {
                            price = num(ga, "Price");
                            name = str(ga, "AttributeName");
                            group = str(g, "ProductGroupName");
                            groupId = in(g, "ProductGroupId");
                        }
                    }
                }
                int aq = Math.max(1, in(a, "Quantity"));
                unit += price * aq;
                attrs.add(obj("ProductGroupAttrId", in(a, "ProductGroupAttrId"), "AttributeName", name, "ProductGroupId", String.valueOf(groupId),
                        "ProductGroupName", group, "Price", price, "Quantity", aq));
            }
            double line = r2(unit * qty);
            sub += line;
            tax += inclusive ? 0 : line * num(p, "TaxRate") / 100;
            if (items != null) {
                items.add(obj("ProductId", in(p, "ProductId"), "ProductName", str(p, "ProductName"), "SKUId", in(s, "SKUId"),
                        "SKUName", str(s, "SKUName"), "Quantity", qty, "Price", skuPrice(s), "UnitPrice", r2(unit), "Attributes", attrs));
            }
        }
        return new double[]{r2(sub), r2(tax)};
    }

    int usesOf(String code, int customerId) {
        int n = 0;
        for (JsonObject u : all("promoUsages")) {
            if (str(u, "Code").equalsIgnoreCase(code) && in(u, "CustomerId") == customerId && !str(u, "OrderReferenceNumber").isEmpty()) {
                n++;
            }
        }
        return n;
    }

    JsonElement applyPromo(JsonObject r) {
        JsonObject c = customerOf(r);
        JsonObject p = promo(str(r, "PromoCode"));
        if (p == null) {
            throw new Fail(138, "This promo code is not valid.");
        }
        double[] t = cartTotals(arr(r, "OrderDetails"), null);
        double sub = t[0] > 0 ? t[0] : num(r, "OrderTotal");
        if (sub < num(p, "MinOrderAmount")) {
            throw new Fail(138, "This promo code needs an order of at least " + plain(num(p, "MinOrderAmount")) + ".");
        }
        if (in(p, "MaxUsesPerCustomer") > 0 && usesOf(str(p, "Code"), in(c, "CustomerId")) >= in(p, "MaxUsesPerCustomer")) {
            throw new Fail(138, "You have already used this promo code.");
        }
        int type = in(p, "PromoCodeType");
        double discount = type == 26 ? sub * num(p, "Value") / 100 : type == 28 ? num(p, "Value") : 0;
        if (num(p, "MaxDiscount") > 0) {
            discount = Math.min(discount, num(p, "MaxDiscount"));
        }
        discount = r2(Math.min(discount, sub));
        double tax = sub > 0 ? r2(t[1] * (sub - discount) / sub) : 0;
        int id = nextId("promoUsages", "PromocodeUsageId");
        db.getAsJsonArray("promoUsages").add(obj("PromocodeUsageId", id, "Code", str(p, "Code"), "CustomerId", in(c, "CustomerId"),
                "Discount", discount, "PromoCodeType", type, "OrderReferenceNumber", "", "CreatedAt", now()));
        String msg = type == 29 ? "Free delivery applied." : "Promo code applied: you save " + plain(discount) + ".";
        return obj("IsValid", true, "Message", msg, "Discount", discount, "PromocodeUsageId", id, "PromoCodeType", type, "TaxAmount", tax);
    }

    JsonElement cancelPromo(JsonObject r) {
        JsonObject u = find("promoUsages", "PromocodeUsageId", in(r, "PromocodeUsageId"));
        if (u == null || bool(u, "Cancelled")) {
            throw new Fail(110, "Promo code usage not found.");
        }
        if (!str(u, "OrderReferenceNumber").isEmpty()) {
            throw new Fail(103, "The promo code is already used by order " + str(u, "OrderReferenceNumber") + ".");
        }
        u.addProperty("Cancelled", true);
        return obj("Message", "Promo code removed.");
    }

    // ------------------------------------------------------------------ orders and inquiries

    String nextReference(String prefix) {
        int max = 100000;
        for (JsonObject o : all("orders")) {
            String ref = str(o, "ReferenceNumber");
            if (ref.startsWith(prefix)) {
                max = Math.max(max, Integer.parseInt(digits(ref)));
            }
        }
        return prefix + (max + 1);
    }

    void normalizeSeedOrder(JsonObject o) {
        if (!o.has("SubTotal")) {
            JsonArray details = new JsonArray();
            for (JsonObject it : list(arr(o, "Items"))) {
                details.add(it);
            }
            List<JsonObject> items = new ArrayList<>();
            double[] t = cartTotals(details, items);
            o.add("Items", el(items));
            o.addProperty("SubTotal", t[0]);
            o.addProperty("TotalTax", t[1]);
        }
        o.addProperty("StoreId", in(store(), "StoreId"));
        if (!o.has("Currency")) {
            o.addProperty("Currency", currency());
        }
        JsonObject opt = find("paymentOptions", "PaymentGatewayOptionId", str(o, "PaymentGatewayOptionId"));
        if (!o.has("PaymentType")) {
            o.addProperty("PaymentType", opt == null ? "" : str(opt, "PaymentGateWayName"));
        }
        if (!o.has("Total")) {
            o.addProperty("Total", r2(num(o, "SubTotal") + num(o, "TotalTax") - num(o, "Discount") + num(o, "DeliveryCharge")
                    + num(o, "PaymentGatewayCharge")));
        }
    }

    void changeStock(JsonObject order, int sign) {
        for (JsonObject it : list(arr(order, "Items"))) {
            JsonObject s = skuById(in(it, "SKUId"));
            if (s != null) {
                s.addProperty("Stock", Math.max(0, in(s, "Stock") + sign * in(it, "Quantity")));
            }
        }
    }

    void notifyMerchant(JsonObject order, String title) {
        db.getAsJsonArray("notifications").add(obj("CustomerId", in(store(), "MerchantId"), "Title", title,
                "BodyText", title + " " + str(order, "ReferenceNumber"), "OrderReferenceNo", str(order, "ReferenceNumber"), "CreatedAt", now()));
    }

    JsonElement placeOrder(JsonObject r) {
        checkStore(r);
        JsonObject c = customerOf(r);
        JsonObject b = branchOf(r);
        if (!canAccess(in(c, "CustomerId"), b)) {
            throw new Fail(143, "This store is private. Please request access.");
        }
        JsonArray details = arr(r, "OrderDetails");
        if (details.size() == 0) {
            throw new Fail(106, "Your cart is empty.");
        }
        String optionId = str(r, "PaymentGatewayOptionId");
        JsonObject opt = find("paymentOptions", "PaymentGatewayOptionId", optionId);
        if (opt == null) {
            throw new Fail(125, "This payment option is not available.");
        }
        List<JsonObject> items = new ArrayList<>();
        double[] t = cartTotals(details, items);
        JsonArray stockInfo = new JsonArray();
        for (JsonObject it : items) {
            JsonObject s = skuById(in(it, "SKUId"));
            int need = 0;
            for (JsonObject other : items) {
                need += in(other, "SKUId") == in(it, "SKUId") ? in(other, "Quantity") : 0;
            }
            if (!bool(s, "AllowOutOfStock") && need > in(s, "Stock")) {
                stockInfo.add(obj("SkuId", in(s, "SKUId"), "Stock", in(s, "Stock")));
            }
        }
        if (stockInfo.size() > 0) {
            return obj("OrderReferenceNumber", "", "StoreDisclaimer", str(store(), "StoreDisclaimer"), "StockInfo", stockInfo);
        }
        String type = str(r, "OrderType").toLowerCase(Locale.ROOT).startsWith("pick") ? "Pickup" : "Delivery";
        JsonObject usage = in(r, "PromocodeUsageId") == 0 ? null : find("promoUsages", "PromocodeUsageId", in(r, "PromocodeUsageId"));
        if (in(r, "PromocodeUsageId") != 0 && (usage == null || bool(usage, "Cancelled") || in(usage, "CustomerId") != in(c, "CustomerId")
                || !str(usage, "OrderReferenceNumber").isEmpty())) {
            throw new Fail(138, "This promo code is not valid.");
        }
        double discount = usage != null ? num(usage, "Discount") : 0;
        double tax = t[0] > 0 ? r2(t[1] * (t[0] - discount) / t[0]) : 0;
        double delivery = 0;
        if (type.equals("Delivery") && !(usage != null && in(usage, "PromoCodeType") == 29)) {
            delivery = in(store(), "DeliveryChargeType") == 3 && t[0] >= num(store(), "FreeDeliveryAbove") ? 0 : num(store(), "DeliveryCharge");
        }
        double gateway = num(opt, "PaymentGatewayCharge");
        boolean online = ONLINE_GATEWAYS.contains(optionId);
        JsonObject o = obj("ReferenceNumber", nextReference("ORD"), "OrderInquiryType", 0, "CustomerId", in(c, "CustomerId"),
                "StoreId", in(store(), "StoreId"), "BranchId", in(b, "BranchId"), "Status", online ? 58 : 3, "CreatedAt", now(),
                "OrderType", type, "Items", el(items), "SubTotal", t[0], "TotalTax", tax, "Discount", discount, "DeliveryCharge", delivery,
                "PaymentGatewayCharge", gateway, "Total", r2(t[0] + tax - discount + delivery + gateway), "ClientOrderTotal", num(r, "OrderTotal"),
                "Currency", currency(), "PaymentGatewayOptionId", optionId, "PaymentType", str(opt, "PaymentGateWayName"),
                "PaymentStatus", "Unpaid", "PromoCode", usage == null ? str(r, "PromoCode") : str(usage, "Code"),
                "PromocodeUsageId", usage == null ? 0 : in(usage, "PromocodeUsageId"), "CustomerNote", str(r, "CustomerNote"),
                "DeliveryDate", str(r, "DeliveryDate"), "DeliveryFromTime", str(r, "DeliveryFromTime"), "DeliveryToTime", str(r, "DeliveryToTime"),
                "Address", obj("AddressLine1", str(r, "Address1"), "AddressLine2", str(r, "Address2"), "City", str(r, "City"),
                        "State", str(r, "State"), "Country", str(r, "Country"), "PostalCode", str(r, "PostalCode"),
                        "ContactNumber", str(r, "DeliveryContactNo"), "Landmark", str(r, "DeliveryLandmark"),
                        "Latitude", num(r, "DeliveryAddressLatitude"), "Longitude", num(r, "DeliveryAddressLongitude")),
                "BillingAddress", obj("AddressLine1", str(r, "BillingAddress1"), "AddressLine2", str(r, "BillingAddress2"),
                        "City", str(r, "BillingCity"), "State", str(r, "BillingState"), "Country", str(r, "BillingCountry"),
                        "PostalCode", str(r, "BillingPostalCode"), "ContactNumber", str(r, "BillingContactNo")));
        if (usage != null) {
            usage.addProperty("OrderReferenceNumber", str(o, "ReferenceNumber"));
        }
        changeStock(o, -1);
        db.getAsJsonArray("orders").add(o);
        notifyMerchant(o, "New order");
        return obj("OrderReferenceNumber", str(o, "ReferenceNumber"), "StoreDisclaimer", str(store(), "StoreDisclaimer"), "StockInfo", new JsonArray());
    }

    JsonElement placeInquiry(JsonObject r) {
        checkStore(r);
        JsonObject c = customerOf(r);
        JsonObject b = branchOf(r);
        JsonArray details = arr(r, "InquiryDetails");
        if (details.size() == 0) {
            throw new Fail(106, "Your inquiry list is empty.");
        }
        List<JsonObject> items = new ArrayList<>();
        double[] t = cartTotals(details, items);
        JsonObject o = obj("ReferenceNumber", nextReference("INQ"), "OrderInquiryType", 1, "CustomerId", in(c, "CustomerId"),
                "StoreId", in(store(), "StoreId"), "BranchId", in(b, "BranchId"), "Status", 79, "CreatedAt", now(), "OrderType", "Inquiry",
                "Items", el(items), "SubTotal", t[0], "TotalTax", t[1], "Total", r2(t[0] + t[1]), "Currency", currency(),
                "CustomerNote", str(r, "CustomerNote"), "PaymentStatus", "", "PaymentType", "");
        db.getAsJsonArray("orders").add(o);
        notifyMerchant(o, "New inquiry");
        return obj("InquiryReferenceNo", str(o, "ReferenceNumber"), "StoreDisclaimer", str(store(), "StoreDisclaimer"));
    }

    static int orderTypeCode(JsonObject o) {
        String t = str(o, "OrderType");
        return t.equalsIgnoreCase("Pickup") ? 1 : t.equalsIgnoreCase("Delivery") ? 2 : 0;
    }

    boolean returnAvailable(JsonObject o) {
        return in(o, "OrderInquiryType") == 0 && in(o, "Status") == 8
                && time(o).plusDays(Math.max(0, in(store(), "ReturnDays"))).isAfter(LocalDateTime.now());
    }

    List<JsonObject> newestFirst(Predicate<JsonObject> filter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all("orders")) {
            if (filter.test(o)) {
                l.add(o);
            }
        }
        l.sort(Comparator.comparing(StubApi::time).reversed());
        return l;
    }

    JsonElement history(JsonObject r) {
        JsonObject c = customerOf(r);
        int type = in(r, "OrderInquiryType") == 1 ? 1 : 0;
        String ref = str(r, "OrderReferenceNumber").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : newestFirst(o -> in(o, "CustomerId") == in(c, "CustomerId") && in(o, "OrderInquiryType") == type
                && (ref.isEmpty() || str(o, "ReferenceNumber").equalsIgnoreCase(ref)))) {
            rows.add(obj("StoreName", str(store(), "StoreName"), "Total", num(o, "Total"), "DateTime", time(o).format(SHOW),
                    "Rating", in(o, "Rating"), "Currency", str(o, "Currency"), "ReferenceNumber", str(o, "ReferenceNumber"),
                    "Status", in(o, "Status"), "IsReturnAvailable", returnAvailable(o), "OrderType", orderTypeCode(o)));
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(rows, r, next);
        return obj("Details", out, "TotalRecords", String.valueOf(rows.size()), "IsNextAvailable", next[0]);
    }

    JsonObject order(String ref) {
        JsonObject o = ref.trim().isEmpty() ? null : find("orders", "ReferenceNumber", ref.trim());
        if (o == null) {
            throw new Fail(120, "Invalid order reference number.");
        }
        return o;
    }

    JsonArray itemsJson(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonObject it : list(arr(o, "Items"))) {
            JsonObject p = product(in(it, "ProductId"));
            int qty = in(it, "Quantity");
            double unit = it.has("UnitPrice") ? num(it, "UnitPrice") : num(it, "Price");
            JsonArray attrs = new JsonArray();
            for (JsonObject a : list(arr(it, "Attributes"))) {
                attrs.add(obj("Price", num(a, "Price"), "AttributeName", str(a, "AttributeName"), "ProductGroupId", str(a, "ProductGroupId"),
                        "ProductGroupName", str(a, "ProductGroupName"), "Quantity", in(a, "Quantity")));
            }
            out.add(obj("ProductId", str(it, "ProductId"), "ProductName", str(it, "ProductName"), "SKUId", in(it, "SKUId"),
                    "SKUName", str(it, "SKUName"), "ProductImage", p == null ? "" : productImage(p), "Price", num(it, "Price"), "Quantity", qty,
                    "OrderedQuantity", qty, "OrderedAmount", r2(unit * qty), "ProductTotal", r2(unit * qty), "Attributes", attrs));
        }
        return out;
    }

    /** The address shown with an order: the delivery address, or the branch for a pickup or an inquiry. */
    JsonObject shownAddress(JsonObject o) {
        JsonObject b = branch(in(o, "BranchId"));
        if (orderTypeCode(o) == 2 || b == null) {
            return ob(o, "Address");
        }
        return obj("AddressLine1", str(b, "Address1"), "AddressLine2", str(b, "Address2"), "City", str(b, "City"), "State", str(b, "State"),
                "Country", str(b, "Country"), "PostalCode", str(b, "PostalCode"), "ContactNumber", str(b, "ContactNumber"),
                "Latitude", num(b, "Latitude"), "Longitude", num(b, "Longitude"));
    }

    JsonElement orderDetails(JsonObject r) {
        JsonObject o = order(str(r, "OrderReferenceNumber"));
        if (in(r, "CustomerId") != 0 && in(o, "CustomerId") != in(r, "CustomerId")) {
            throw new Fail(120, "Invalid order reference number.");
        }
        JsonObject a = shownAddress(o), b = branch(in(o, "BranchId"));
        JsonObject opt = find("paymentOptions", "PaymentGatewayOptionId", str(o, "PaymentGatewayOptionId"));
        LocalDateTime t = time(o);
        return obj("Items", itemsJson(o), "Comments", str(o, "CustomerNote"), "TotalTax", num(o, "TotalTax"), "Total", num(o, "Total"),
                "ActualTotal", num(o, "SubTotal"), "PromoCode", str(o, "PromoCode"), "AddressLine1", str(a, "AddressLine1"),
                "AddressLine2", str(a, "AddressLine2"), "BranchAreaName", b == null ? "" : str(b, "BranchAreaName"),
                "BranchName", b == null ? "" : str(b, "BranchAreaName"), "BranchId", str(o, "BranchId"), "PostalCode", str(a, "PostalCode"),
                "City", str(a, "City"), "State", str(a, "State"), "Country", str(a, "Country"), "DeliveryCharge", num(o, "DeliveryCharge"),
                "PaymentType", str(o, "PaymentType"), "PaymentGatewayCharge", in(o, "PaymentGatewayCharge"), "Discount", num(o, "Discount"),
                "Latitude", b == null ? 0 : num(b, "Latitude"), "Longitude", b == null ? 0 : num(b, "Longitude"),
                "ContactNumber", b == null ? "" : str(b, "ContactNumber"), "PaymentStatus", str(o, "PaymentStatus"),
                "Date", t.format(SHOW), "Time", t.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)), "Currency", str(o, "Currency"),
                "StoreName", str(store(), "StoreName"), "DeliveryType", in(o, "OrderInquiryType") == 1 ? "" : str(o, "OrderType"),
                "ReferenceNumber", str(o, "ReferenceNumber"), "CancelReason", str(o, "CancelReason"), "Rating", in(o, "Rating"),
                "Status", in(o, "Status"), "BankDetails", opt == null ? "" : str(opt, "BankDetails"),
                "EstimatedDeliveryTime", str(o, "DeliveryDate"), "StoreDisclaimer", str(store(), "StoreDisclaimer"),
                "ReceiverChatId", in(store(), "MerchantId"), "DeliveryDate", str(o, "DeliveryDate"),
                "DeliveryFromTime", str(o, "DeliveryFromTime"), "DeliveryToTime", str(o, "DeliveryToTime"),
                "ReturnReason", str(o, "ReturnReason"), "OrderInquiryType", in(o, "OrderInquiryType"));
    }

    void cancel(JsonObject o, String reason) {
        o.addProperty("Status", in(o, "OrderInquiryType") == 1 ? 82 : 76);
        o.addProperty("CancelReason", reason);
        if (in(o, "OrderInquiryType") == 0) {
            changeStock(o, +1);
        }
        JsonObject usage = find("promoUsages", "OrderReferenceNumber", str(o, "ReferenceNumber"));
        if (usage != null && !str(o, "ReferenceNumber").isEmpty()) {
            usage.addProperty("OrderReferenceNumber", "");
        }
    }

    JsonElement cancelOrder(JsonObject r) {
        JsonObject o = order(str(r, "OrderReferenceNumber"));
        int s = in(o, "Status");
        if (!(s == 3 || s == 58 || s == 79)) {
            throw new Fail(119, "This order can no longer be cancelled.");
        }
        cancel(o, str(r, "ReasonForCancel"));
        if (s == 58) {
            o.addProperty("PaymentStatus", "Cancelled");
        }
        notifyMerchant(o, "Order cancelled");
        return obj("OrderReferenceNumber", str(o, "ReferenceNumber"), "PaymentStatus", str(o, "PaymentStatus"), "OrderStatus", in(o, "Status"));
    }

    JsonElement returnOrder(JsonObject r) {
        JsonObject o = order(str(r, "OrderReferenceNumber"));
        if (!returnAvailable(o)) {
            throw new Fail(103, "This order cannot be returned.");
        }
        o.addProperty("Status", 10);
        o.addProperty("ReturnReason", str(r, "ReasonForReturn"));
        notifyMerchant(o, "Return requested");
        return obj("OrderStatus", 10, "ReasonForReturn", str(o, "ReturnReason"), "OrderReferenceNumber", str(o, "ReferenceNumber"));
    }

    JsonElement rateOrder(JsonObject r) {
        JsonObject o = order(str(r, "OrderReferenceNumber"));
        int rating = in(r, "Rating");
        if (rating < 1 || rating > 5) {
            throw new Fail(106, "Please choose a rating from 1 to 5.");
        }
        o.addProperty("Rating", rating);
        return obj("RateOrderStatus", true);
    }

    JsonElement capture(JsonObject r) {
        JsonObject o = order(str(r, "OrderReferenceNumber"));
        if (str(r, "TransactionId").trim().isEmpty() && str(r, "AuthorizationId").trim().isEmpty()) {
            throw new Fail(103, "The payment could not be verified. Please try again.");
        }
        if (in(o, "Status") != 58) {
            throw new Fail(103, "This order is not waiting for a payment.");
        }
        o.addProperty("Status", 3);
        o.addProperty("PaymentStatus", "Paid");
        o.addProperty("TransactionId", str(r, "TransactionId"));
        db.getAsJsonArray("payments").add(obj("OrderReferenceNumber", str(o, "ReferenceNumber"), "AuthorizationId", str(r, "AuthorizationId"),
                "TransactionId", str(r, "TransactionId"), "Amount", str(r, "Amount"), "PaymentGateway", str(r, "PaymentGateway"),
                "PaymentGatewayOptionId", str(r, "PaymentGatewayOptionId"), "CreatedAt", now()));
        return obj("paymentdetails", "Payment captured for " + str(o, "ReferenceNumber"));
    }

    // ------------------------------------------------------------------ merchant

    JsonObject merchantStore(JsonObject r) {
        int merchant = in(r, "MerchantId");
        JsonObject c = customer(merchant);
        if (merchant != 0 && merchant != in(store(), "MerchantId") && !merchantOfStore(c)) {
            throw new Fail(139, "You are not allowed to see this store's orders.");
        }
        return store();
    }

    /** The dashboard's periods, as the app's spinner names them: [from, to). */
    LocalDateTime[] period(int durationType) {
        LocalDateTime today = LocalDate.now().atStartOfDay();
        LocalDateTime week = today.minusDays(today.getDayOfWeek().getValue() - 1);
        LocalDateTime month = today.withDayOfMonth(1);
        switch (durationType) {
            case 1: return new LocalDateTime[]{today, LocalDateTime.MAX};
            case 2: return new LocalDateTime[]{today.minusDays(1), today};
            case 3: return new LocalDateTime[]{week, LocalDateTime.MAX};
            case 4: return new LocalDateTime[]{week.minusDays(7), week};
            case 5: return new LocalDateTime[]{month, LocalDateTime.MAX};
            case 6: return new LocalDateTime[]{month.minusMonths(1), month};
            default: return new LocalDateTime[]{LocalDateTime.MIN, LocalDateTime.MAX};
        }
    }

    JsonElement dashboard(JsonObject r) {
        checkStore(r);
        LocalDateTime[] period = period(in(r, "DurationType"));
        int total = 0, open = 0, itemsCount = 0;
        double amount = 0;
        Map<String, Integer> sold = new HashMap<>();
        Map<Integer, Double> spent = new HashMap<>();
        for (JsonObject o : all("orders")) {
            LocalDateTime placed = time(o);
            if (in(o, "OrderInquiryType") != 0 || placed.isBefore(period[0]) || !placed.isBefore(period[1])) {
                continue;
            }
            total++;
            open += OPEN_STATUSES.contains(in(o, "Status")) ? 1 : 0;
            if (in(o, "Status") == 76 || in(o, "Status") == 9) {
                continue;
            }
            amount += num(o, "Total");
            spent.merge(in(o, "CustomerId"), num(o, "Total"), Double::sum);
            for (JsonObject it : list(arr(o, "Items"))) {
                itemsCount += in(it, "Quantity");
                sold.merge(str(it, "ProductName"), in(it, "Quantity"), Integer::sum);
            }
        }
        JsonArray top = new JsonArray();
        sold.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(5)
                .forEach(e -> top.add(obj("Name", e.getKey(), "Value", e.getValue())));
        JsonArray best = new JsonArray();
        spent.entrySet().stream().sorted(Map.Entry.<Integer, Double>comparingByValue().reversed()).limit(5).forEach(e -> {
            JsonObject c = customer(e.getKey());
            best.add(obj("Name", c == null ? "Customer " + e.getKey() : str(c, "Name"), "Value", String.format(Locale.ROOT, "%.2f", e.getValue())));
        });
        return obj("TotalOrders", String.valueOf(total), "OpenOrders", String.valueOf(open), "TotalItems", String.valueOf(itemsCount),
                "TotalAmount", String.format(Locale.ROOT, "%.2f", amount), "Currency", currency(), "TopSellingProducts", top,
                "TopGrossingCustomers", best);
    }

    JsonElement inbox(JsonObject r) {
        merchantStore(r);
        Set<Integer> statuses = new HashSet<>();
        for (JsonObject s : list(arr(r, "OrderStatus"))) {
            statuses.add(in(s, "OrderStatusId"));
        }
        String q = str(r, "SearchText").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        int today = 0;
        double todayAmount = 0;
        LocalDateTime midnight = LocalDate.now().atStartOfDay();
        for (JsonObject o : newestFirst(o -> true)) {
            JsonObject c = customer(in(o, "CustomerId"));
            String name = c == null ? "" : str(c, "Name");
            if (!time(o).isBefore(midnight) && in(o, "OrderInquiryType") == 0) {
                today++;
                todayAmount += num(o, "Total");
            }
            if (!statuses.isEmpty() && !statuses.contains(in(o, "Status"))) {
                continue;
            }
            if (!q.isEmpty() && !(str(o, "ReferenceNumber").toLowerCase(Locale.ROOT).contains(q) || name.toLowerCase(Locale.ROOT).contains(q))) {
                continue;
            }
            rows.add(obj("CustomerImage", c == null ? "" : str(c, "CustomerImage"), "CustomerName", name, "OrderDateTime", time(o).format(SHOW),
                    "Rating", in(o, "Rating"), "ReferenceNumber", str(o, "ReferenceNumber"), "Status", in(o, "Status"),
                    "Currency", str(o, "Currency"), "Total", num(o, "Total"), "OrderType", orderTypeCode(o),
                    "OrderInquiryType", in(o, "OrderInquiryType")));
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(rows, r, next);
        return obj("IsNextAvailable", next[0], "TodayOrder", today, "TodayOrderAmount", r2(todayAmount), "TotalRecords", rows.size(),
                "OrderList", out);
    }

    JsonElement merchantOrderDetails(JsonObject r) {
        JsonObject o = order(str(r, "OrderReferenceNumber"));
        JsonObject c = customer(in(o, "CustomerId")), a = ob(o, "Address"), b = branch(in(o, "BranchId"));
        return obj("ReferenceNumber", str(o, "ReferenceNumber"), "OrderDateTime", time(o).format(SHOW), "OrderStatus", in(o, "Status"),
                "Items", itemsJson(o), "Total", num(o, "Total"), "TotalTax", num(o, "TotalTax"), "Discount", num(o, "Discount"),
                "DeliveryCharge", num(o, "DeliveryCharge"), "PaymentGatewayCharge", num(o, "PaymentGatewayCharge"),
                "PaymentType", str(o, "PaymentType"), "PaymentStatus", str(o, "PaymentStatus"), "Currency", str(o, "Currency"),
                "PromoCode", str(o, "PromoCode"), "Rating", in(o, "Rating"),
                "CustomerName", c == null ? "" : str(c, "Name"), "CustomerEmail", c == null ? "" : str(c, "EmailId"),
                "CustomerNumber", str(a, "ContactNumber").isEmpty() && c != null ? str(c, "Mobile") : str(a, "ContactNumber"),
                "CustomerComments", str(o, "CustomerNote"), "DeliveryAddressLine1", str(a, "AddressLine1"),
                "DeliveryAddressLine2", str(a, "AddressLine2"), "DeliveryCity", str(a, "City"), "DeliveryState", str(a, "State"),
                "DeliveryCountry", str(a, "Country"), "DeliveryPostalCode", str(a, "PostalCode"),
                "CustomerLatitude", str(a, "Latitude"), "CustomerLongitude", str(a, "Longitude"),
                "DeliveryDate", str(o, "DeliveryDate"), "DeliveryFromTime", str(o, "DeliveryFromTime"), "DeliveryToTime", str(o, "DeliveryToTime"),
                "DeliveryType", in(o, "OrderInquiryType") == 1 ? "" : str(o, "OrderType"), "CancelReason", str(o, "CancelReason"),
                "ContactNumber", b == null ? "" : str(b, "ContactNumber"), "BranchAreaName", b == null ? "" : str(b, "BranchAreaName"),
                "BranchId", str(o, "BranchId"), "BranchLatitude", b == null ? 0 : num(b, "Latitude"),
                "BranchLongitude", b == null ? 0 : num(b, "Longitude"), "ReceiverChatId", in(o, "CustomerId"),
                "OrderInquiryType", in(o, "OrderInquiryType"));
    }

    JsonElement changeStatus(JsonObject r) {
        merchantStore(r);
        JsonObject o = order(str(r, "OrderReferenceNumber"));
        int to = in(r, "OrderStatusId"), from = in(o, "Status");
        if (FINAL_STATUSES.contains(from)) {
            throw new Fail(119, "This order is already closed.");
        }
        boolean inquiry = in(o, "OrderInquiryType") == 1;
        if (inquiry ? to < 79 || to > 82 : to == 0 || to >= 79 && to <= 82) {
            throw new Fail(106, "Status " + to + " does not apply to this order.");
        }
        if (to == 76 || to == 82 || to == 9) {
            cancel(o, str(r, "CancelMessage"));
            o.addProperty("Status", to);
        } else {
            o.addProperty("Status", to);
            if (to == 8 && "Unpaid".equals(str(o, "PaymentStatus"))) {
                o.addProperty("PaymentStatus", "Paid");
            }
            if (to == 11) {
                changeStock(o, +1);
            }
        }
        db.getAsJsonArray("notifications").add(obj("CustomerId", in(o, "CustomerId"), "Title", "Order update",
                "BodyText", "Your order " + str(o, "ReferenceNumber") + " changed status to " + to, "OrderReferenceNo", str(o, "ReferenceNumber"),
                "CreatedAt", now()));
        return obj("ReceiverChatId", in(o, "CustomerId"), "Message", "Order " + str(o, "ReferenceNumber") + " updated.");
    }

    JsonElement merchantCustomers(JsonObject r) {
        checkStore(r);
        LocalDateTime from = parse(str(r, "OrderDateFrom"), LocalDateTime.MIN), to = parse(str(r, "OrderDateTo"), LocalDateTime.MAX);
        String product = str(r, "ProductName").trim().toLowerCase(Locale.ROOT);
        Map<Integer, double[]> agg = new LinkedHashMap<>();
        Map<Integer, Boolean> boughtProduct = new HashMap<>();
        int maxOrders = 0;
        double maxAmount = 0;
        Map<Integer, double[]> overall = new HashMap<>();
        for (JsonObject o : newestFirst(o -> in(o, "OrderInquiryType") == 0)) {
            int cid = in(o, "CustomerId");
            double[] sums = overall.computeIfAbsent(cid, k -> new double[2]);
            sums[0]++;
            sums[1] += num(o, "Total");
            maxOrders = Math.max(maxOrders, (int) sums[0]);
            maxAmount = Math.max(maxAmount, sums[1]);
            LocalDateTime t = time(o);
            if (t.isBefore(from) || t.isAfter(to)) {
                continue;
            }
            double[] a = agg.computeIfAbsent(cid, k -> new double[2]);
            a[0]++;
            a[1] += num(o, "Total");
            for (JsonObject it : list(arr(o, "Items"))) {
                if (!product.isEmpty() && str(it, "ProductName").toLowerCase(Locale.ROOT).contains(product)) {
                    boughtProduct.put(cid, true);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, double[]> e : agg.entrySet()) {
            JsonObject c = customer(e.getKey());
            double n = e.getValue()[0], amt = e.getValue()[1];
            if (c == null || (!product.isEmpty() && !boughtProduct.containsKey(e.getKey()))
                    || !contains(c, "Name", str(r, "Name")) || !contains(c, "EmailId", str(r, "Email")) || !contains(c, "Mobile", str(r, "Mobile"))
                    || n < in(r, "TotalOrderFrom") || (in(r, "TotalOrderTo") > 0 && n > in(r, "TotalOrderTo"))
                    || amt < num(r, "AmountFrom") || (num(r, "AmountTo") > 0 && amt > num(r, "AmountTo"))) {
                continue;
            }
            rows.add(obj("CustomerId", e.getKey(), "Name", str(c, "Name"), "Mobile", str(c, "Mobile"), "EmailId", str(c, "EmailId"),
                    "TotalOrders", (int) n, "TotalAmount", r2(amt)));
        }
        boolean[] next = new boolean[1];
        JsonArray out = page(rows, r, next);
        return obj("TotalOrdersPerCustomer", maxOrders, "MaxOrderAmount", (int) Math.ceil(maxAmount), "IsNextAvailable", next[0],
                "Customers", out);
    }

    static boolean contains(JsonObject c, String key, String wanted) {
        return wanted.trim().isEmpty() || str(c, key).toLowerCase(Locale.ROOT).contains(wanted.trim().toLowerCase(Locale.ROOT));
    }

    static LocalDateTime parse(String s, LocalDateTime fallback) {
        if (s.trim().isEmpty()) {
            return fallback;
        }
        try {
            return LocalDateTime.parse(s.trim(), DB);
        } catch (RuntimeException e) {
            try {
                return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("dd/MM/yyyy")).atStartOfDay();
            } catch (RuntimeException e2) {
                return fallback;
            }
        }
    }
}
