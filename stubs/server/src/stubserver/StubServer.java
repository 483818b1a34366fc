/*
 * Replacement for the app's server (NOT the real back end): a local stand-in for tests and manual runs.
 * It serves the discovery XML, the encrypted API (StubApi, data from stubs/server/seed.json), the pages
 * under dashboardUrl, images under imageUrl and declining stand-ins of the card and HDFC gateways.
 * Binds 127.0.0.1 only. Run alone: java -cp <test-classes>:<gson jar> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public final class StubServer {

    /** What GET /address.xml answers: the document, a body no XML parser can read, or HTTP 500. */
    public enum AddressMode { OK, UNREADABLE, HTTP_500 }

    private static volatile AddressMode addressMode = AddressMode.OK;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final StubApi api;
    private final String base;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final KeyPair rsa;
    private final byte[] placeholderPng;

    private StubServer(int port, JsonObject seed) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new StubApi(seed, base);
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        rsa = gen.generateKeyPair();
        placeholderPng = placeholder();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the data of seed.json. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, JsonParser.parseString(new String(Files.readAllBytes(locateSeed()), StandardCharsets.UTF_8))
                    .getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.getAddressUrl());
    }

    /** seed.json: system property stubserver.seed, else stubs/server/seed.json found upwards from the working dir or the class files. */
    static Path locateSeed() throws Exception {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) {
            return Paths.get(prop);
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception | Error e) {
            // no code source (e.g. a test sandbox class loader): the working directory must do
        }
        for (Path p : starts) {
            for (; p != null; p = p.getParent()) {
                Path seed = p.resolve("stubs/server/seed.json");
                if (Files.isRegularFile(seed)) {
                    return seed;
                }
            }
        }
        throw new IOException("stubs/server/seed.json not found (set -Dstubserver.seed=...)");
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public String getBaseUrl() {
        return base;
    }

    public String getAddressUrl() {
        return base + "/address.xml";
    }

    public String getApiUrl() {
        return base + "/api/";
    }

    public static void setAddressMode(AddressMode mode) {
        addressMode = mode == null ? AddressMode.OK : mode;
    }

    public static AddressMode getAddressMode() {
        return addressMode;
    }

    /** The last OTP issued for an e-mail address or a mobile number (also printed to stdout), or null. */
    public String getLastOtp(String emailOrMobile) {
        synchronized (api) {
            return api.otpFor(emailOrMobile);
        }
    }

    /** The last password-reset token issued for an e-mail address (also printed to stdout), or null. */
    public String getLastResetToken(String email) {
        synchronized (api) {
            return api.resetTokens.get(email.toLowerCase(Locale.ROOT));
        }
    }

    /** A copy of one collection of the in-memory state: "orders", "customers", "notifications", "store", ... */
    public JsonElement getState(String name) {
        synchronized (api) {
            JsonElement e = api.db.get(name);
            return e == null ? JsonNull.INSTANCE : e.deepCopy();
        }
    }

    /** Adds a row to one collection of the in-memory state; an "orders" row is completed as the seed's orders are. */
    public void addRow(String collection, JsonObject row) {
        synchronized (api) {
            if ("orders".equals(collection)) {
                api.normalizeSeedOrder(row);
            }
            api.db.getAsJsonArray(collection).add(row);
        }
    }

    /** Answers a private branch's access request as the merchant would (status "Approved", "Declined" or "Blocked"). */
    public void setAccessStatus(int customerId, int branchId, String status) {
        synchronized (api) {
            JsonObject req = null;
            for (JsonObject a : api.all("accessRequests")) {
                req = StubJson.in(a, "CustomerId") == customerId && StubJson.in(a, "BranchId") == branchId ? a : req;
            }
            if (req == null) {
                req = StubJson.obj("CustomerId", customerId, "BranchId", branchId);
                api.db.getAsJsonArray("accessRequests").add(req);
            }
            req.addProperty("Status", status);
        }
    }

    /** The API paths called so far, e.g. "Account/CustomerLogin", in order. */
    public List<String> getCalls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Makes the next call of one API path (e.g. "Order/PlaceOrder") answer with this HTTP status. */
    public void failNext(String apiPath, int httpStatus) {
        failures.put(apiPath.toLowerCase(Locale.ROOT), httpStatus);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/address.xml") || path.equals("/address.xml/")) {
                addressXml(ex);
            } else if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/address.xml/")) {
                api(ex, path.substring(13));
            } else if (path.startsWith("/dash/")) {
                dash(ex, path.substring(6));
            } else if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
            } else if (path.startsWith("/gateway/")) {
                gateway(ex, path.substring(9));
            } else {
                send(ex, 404, "text/plain", "not found: " + path);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", "stub server error: " + t);
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void addressXml(HttpExchange ex) throws IOException {
        calls.add("address.xml");
        AddressMode mode = addressMode;
        if (mode == AddressMode.HTTP_500) {
            send(ex, 500, "text/plain", "Internal Server Error");
        } else if (mode == AddressMode.UNREADABLE) {
            send(ex, 200, "text/xml; charset=utf-8", "<<< this is not an address document >>>");
        } else {
            String b = base;
            send(ex, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><Server><Metadata><AppId value=\""
                    + StubJson.str(api.db, "appId") + "\"><Address><addressURLVersion>1</addressURLVersion><addressURL>" + b
                    + "/address.xml</addressURL><apiUrl>" + b + "/api/</apiUrl><dashboardUrl>" + b + "/dash/</dashboardUrl><imageUrl>" + b
                    + "/img/</imageUrl><aboutUsUrl>" + b + "/dash/about</aboutUsUrl><createStoreUrl>" + b
                    + "/dash/create</createStoreUrl><privacyPolicyUrl>" + b + "/dash/store/DisplayPrivacyPolicy</privacyPolicyUrl>"
                    + "<termsConditionUrl>" + b + "/dash/store/DisplayTermsAndConditions</termsConditionUrl>"
                    + "<addressXmlReloadTime>24</addressXmlReloadTime></Address></AppId></Metadata></Server>");
        }
    }

    // ------------------------------------------------------------------ API envelope

    private void api(HttpExchange ex, String method) throws IOException {
        calls.add(method);
        Integer forced = failures.remove(method.toLowerCase(Locale.ROOT));
        if (forced != null) {
            send(ex, forced, "text/plain", "forced failure " + forced);
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> files = new HashMap<>();
        int status = 100;
        List<String> errors = new ArrayList<>();
        JsonElement payload = new JsonObject();
        try {
            String envelope;
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                envelope = multipart(body, type, files);
            } else {
                envelope = new String(body, StandardCharsets.UTF_8);
            }
            JsonElement request = decode(envelope);
            payload = api.call(method, request, files);
            status = api.replyStatus;
            if (api.replyNote != null) {
                errors.add(api.replyNote);
            }
        } catch (StubApi.Fail f) {
            status = f.status;
            errors.add(f.getMessage());
        } catch (IllegalArgumentException e) {
            if (e.getMessage() != null && e.getMessage().startsWith("no endpoint")) {
                send(ex, 404, "text/plain", e.getMessage());
                return;
            }
            status = 106;
            errors.add("Bad request: " + e.getMessage());
        } catch (com.google.gson.JsonParseException e) {
            status = 106;
            errors.add("Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 102;
            errors.add("Server error: " + e);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", status);
        reply.addProperty("ServerDateTime", LocalDateTime.now().withNano(0).toString());
        JsonArray list = new JsonArray();
        errors.forEach(list::add);
        reply.add("ErrorList", list);
        reply.addProperty("ResponseJSON", StubCrypt.encrypt(GSON.toJson(payload)));
        System.out.println("[stubserver] " + method + " -> " + status + (errors.isEmpty() ? "" : " " + errors));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
    }

    /** {"RequestJSON":"<AES>"} to the request JSON; the unencrypted text "" (a null request) passes as is. */
    static JsonElement decode(String envelope) {
        if (envelope.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        JsonElement e = JsonParser.parseString(envelope);
        JsonElement inner = e.isJsonObject() ? e.getAsJsonObject().get("RequestJSON") : null;
        if (inner == null || !inner.isJsonPrimitive()) {
            return e;
        }
        String v = inner.getAsString().trim();
        String plain = v.startsWith("\"") || v.startsWith("{") || v.startsWith("[") ? v : StubCrypt.decrypt(v);
        return plain.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(plain);
    }

    /** Parses multipart/form-data: stores file parts as uploads, returns the RequestJSON text part. */
    private String multipart(byte[] body, String contentType, Map<String, String> files) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) {
            throw new IllegalArgumentException("multipart without boundary");
        }
        String boundary = "--" + contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String requestJson = "";
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = param(headers, "name");
            String filename = param(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) {
                String fn = filename.replace('\\', '/');
                fn = fn.substring(fn.lastIndexOf('/') + 1);
                String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "";
                String path = "uploads/" + System.currentTimeMillis() + "-" + uploads.size() + "-" + name + ext;
                uploads.put(path, bytes);
                files.put(name, path);
            } else if ("RequestJSON".equalsIgnoreCase(name)) {
                requestJson = new String(bytes, StandardCharsets.UTF_8);
            }
        }
        return requestJson;
    }

    private static String param(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    // ------------------------------------------------------------------ pages, images, gateways

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String src : new String[]{q, body}) {
            if (src == null || src.isEmpty()) {
                continue;
            }
            for (String kv : src.split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String page(String title, String bodyHtml) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + bodyHtml + "</body></html>";
    }

    private void dash(HttpExchange ex, String path) throws IOException {
        JsonObject store;
        synchronized (api) {
            store = api.store().deepCopy();
        }
        String p = path.toLowerCase(Locale.ROOT);
        String html = "text/html; charset=utf-8";
        if (p.equals("store/displaytermsandconditions")) {
            send(ex, 200, html, page("Terms and Conditions", "<p>" + esc(StubJson.str(store, "TermsConditions")) + "</p>"));
        } else if (p.equals("store/displayprivacypolicy")) {
            send(ex, 200, html, page("Privacy Policy", "<p>" + esc(StubJson.str(store, "PrivacyPolicy")) + "</p>"));
        } else if (p.equals("about")) {
            send(ex, 200, html, page("About " + StubJson.str(store, "StoreName"), "<p>" + esc(StubJson.str(store, "AboutStore")) + "</p>"));
        } else if (p.equals("create")) {
            send(ex, 200, html, page("Create your store", "<p>Store sign-up is not available on this test server.</p>"));
        } else if (p.equals("payment/getrsa")) {
            getRsa(ex);
        } else if (p.equals("payment/hdfcpaymenttransactionresponse")) {
            Map<String, String> f = form(ex);
            String ref = f.getOrDefault("order_id", f.getOrDefault("txnid", ""));
            String amount = f.getOrDefault("amount", "");
            send(ex, 200, html, page("Payment not completed", "<p>The payment for order " + esc(ref) + " was declined by the gateway"
                    + " (status " + esc(f.getOrDefault("order_status", f.getOrDefault("status", "failure"))) + ").</p>"
                    + "<script>if (window.HDFC) { HDFC.failure('" + js(f.getOrDefault("mihpayid", "")) + "', '" + js(amount)
                    + "', 'failure', '" + js(ref) + "'); }</script>"));
        } else if (p.equals("appdownload/redirectiontostore")) {
            Map<String, String> f = form(ex);
            send(ex, 200, html, page(StubJson.str(store, "StoreName"), "<p>Open this link on your phone with the app installed"
                    + " (app id " + esc(f.get("appId")) + ").</p>"));
        } else {
            send(ex, 404, "text/plain", "no page " + path);
        }
    }

    private static String js(String s) {
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c");
    }

    private void getRsa(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        String ref = f.getOrDefault("order_id", "").trim(), access = f.getOrDefault("access_code", "").trim();
        String key;
        synchronized (api) {
            JsonObject hdfc = api.find("paymentOptions", "PaymentGatewayOptionId", "8");
            if (hdfc == null || !StubJson.str(hdfc, "ApiSignature").equals(access)) {
                key = "!ERROR!Invalid access code";
            } else if (ref.isEmpty() || api.find("orders", "ReferenceNumber", ref) == null) {
                key = "!ERROR!Invalid order id";
            } else {
                key = Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("RSAKey", key);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] up = uploads.get(path);
        if (up != null) {
            String lower = path.toLowerCase(Locale.ROOT);
            send(ex, 200, lower.endsWith(".pdf") ? "application/pdf" : lower.endsWith(".png") ? "image/png" : "image/jpeg", up);
        } else {
            send(ex, 200, "image/png", placeholderPng);
        }
    }

    private static byte[] placeholder() {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xDD, 0xDD, 0xDD));
            g.fillRect(0, 0, 64, 64);
            g.setColor(new Color(0x99, 0x99, 0x99));
            g.drawRect(8, 8, 47, 47);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Throwable t) {
            return Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        }
    }

    /**
     * Stand-ins of the payment gateways the app calls directly. They decline every payment:
     * gateway/authorize/transact.dll (Authorize.Net AIM, delimited reply) and
     * gateway/ccavenue/initTrans (a page that posts the failure back to the app's response URL).
     */
    private void gateway(HttpExchange ex, String path) throws IOException {
        Map<String, String> f = form(ex);
        String p = path.toLowerCase(Locale.ROOT);
        calls.add("gateway/" + path);
        if (p.startsWith("authorize")) {
            String d = f.getOrDefault("x_delim_char", "|");
            d = d.isEmpty() ? "|" : d;
            boolean card = f.getOrDefault("x_card_num", "").replaceAll("[^0-9]", "").length() >= 13;
            String[] fields = card
                    ? new String[]{"2", "1", "2", "This transaction has been declined.", "000000", "P", "0"}
                    : new String[]{"3", "1", "6", "The credit card number is invalid.", "000000", "P", "0"};
            List<String> out = new ArrayList<>(List.of(fields));
            out.add(f.getOrDefault("x_invoice_num", ""));
            out.add("");
            out.add(f.getOrDefault("x_amount", ""));
            send(ex, 200, "text/plain", String.join(d, out));
        } else if (p.startsWith("ccavenue")) {
            String ref = f.getOrDefault("order_id", ""), amount = "";
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
                String plain = new String(c.doFinal(Base64.getMimeDecoder().decode(f.getOrDefault("enc_val", ""))), StandardCharsets.UTF_8);
                for (String kv : plain.split("&")) {
                    if (kv.startsWith("amount=")) {
                        amount = kv.substring(7);
                    }
                }
            } catch (Exception e) {
                amount = "";
            }
            String back = f.getOrDefault("cancel_url", f.getOrDefault("redirect_url", ""));
            send(ex, 200, "text/html; charset=utf-8", autoPost("Payment declined", back, Map.of("order_id", ref,
                    "order_status", "Failure", "amount", amount, "failure_message", "Declined by the test gateway")));
        } else {
            // Any other gateway path gets a plain decline page rather than a gateway reply.
            send(ex, 200, "text/html; charset=utf-8", page("Payment declined", "<p>The test gateway declines every payment.</p>"));
        }
    }

    private static String autoPost(String title, String url, Map<String, String> fields) {
        if (url == null || url.isEmpty()) {
            return page(title, "<p>The test gateway declined the payment.</p>");
        }
        StringBuilder sb = new StringBuilder("<p>The test gateway declined the payment.</p><form id=\"f\" method=\"post\" action=\"")
                .append(esc(url)).append("\">");
        fields.forEach((k, v) -> sb.append("<input type=\"hidden\" name=\"").append(esc(k)).append("\" value=\"").append(esc(v)).append("\">"));
        sb.append("</form><script>document.getElementById('f').submit();</script>");
        return page(title, sb.toString());
    }
}
