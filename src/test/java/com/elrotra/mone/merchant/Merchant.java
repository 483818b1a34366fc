package com.elrotra.mone.merchant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import stubserver.StubCrypt;

/**
 * Shared steps of the merchant tests: log in as the seed merchant, open the screens the app opens,
 * tap drawer entries and list rows, read snackbars, and (as test setup only) let a buyer of the
 * store place orders on the server replacement, so that accepting or cancelling never touches the
 * seed orders other areas use.
 */
final class Merchant {

    static final String EMAIL = "merchant@example.com";
    static final String PASSWORD = "secret123";
    private static final String BUYER_EMAIL = "merchant-tests-buyer@example.com";

    /** Logs in as the merchant and opens the screen the login routes to (the dashboard). */
    static DashboardActivity dashboard() {
        return Robolectric.buildActivity(DashboardActivity.class, logIn()).setup().get();
    }

    /** Logs in as the merchant; returns the Intent of the dashboard the login opens. */
    static Intent logIn() {
        forgetProgressDialog();
        Intent intent = TestServer.logIn(EMAIL, PASSWORD);
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The app keeps its one progress dialog in a static field; a dialog left there by an earlier
     * test belongs to a window of that test's (gone) looper and cannot be dismissed any more.
     */
    static void forgetProgressDialog() {
        try {
            java.lang.reflect.Field f = com.elrotra.mone.utils.Utility.class.getDeclaredField("mProgressDialog");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the activity started last, from the Intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = TestServer.nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the left-drawer entry with this label, as the user does. */
    static void drawer(Activity activity, String label) {
        TestServer.waitFor(() -> find(activity.getWindow().getDecorView(), ExpandableListView.class) != null);
        TestServer.clickDrawer(activity, label);
        idle();
    }

    /** Lays the list out and returns the row at this position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The texts of the rows' TextViews with this id, in list order. */
    static List<String> texts(RecyclerView rv, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView tv = (TextView) row(rv, i).findViewById(textId);
            if (tv != null) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    /** The message of the snackbar shown last in this activity's window, or "" if none. */
    static String snackbar(Activity activity) {
        return snackbar(activity.getWindow().getDecorView());
    }

    /** The message of the snackbar shown last in this dialog, or "" if none. */
    static String snackbar(Dialog dialog) {
        return snackbar(dialog.getWindow().getDecorView());
    }

    private static String snackbar(View root) {
        idle();
        List<String> texts = new ArrayList<>();
        snackbarTexts(root, texts);
        return texts.isEmpty() ? "" : texts.get(texts.size() - 1);
    }

    private static void snackbarTexts(View v, List<String> out) {
        if (v.getClass().getSimpleName().startsWith("Snackbar") && v instanceof ViewGroup) {
            TextView message = find(v, TextView.class);
            if (message != null) {
                out.add(message.getText().toString());
            }
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                snackbarTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts an error view shows (title and subtitle). */
    static String errorText(View errorView) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) errorView).getChildCount(); i++) {
            View child = ((ViewGroup) errorView).getChildAt(i);
            if (child instanceof TextView && !(child instanceof android.widget.Button) && child.getVisibility() == View.VISIBLE) {
                out.append(((TextView) child).getText()).append('\n');
            }
        }
        return out.toString();
    }

    /** Taps the retry button of an error view. */
    static void retry(View errorView) {
        find(errorView, android.widget.Button.class).performClick();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Cuts or restores the device's network. */
    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (on) {
            Shadows.shadowOf(cm).setDefaultNetworkActive(true);
            Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        } else {
            Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    static void idle() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until the server has answered one more call of this API path than before. */
    static void waitForCall(String apiPath, int callsBefore) {
        TestServer.waitFor(() -> TestServer.calls(apiPath) > callsBefore);
        // the answer reaches the main looper after the call is recorded
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    // ------------------------------------------------------------------ server-side setup

    /** Calls the server replacement directly (test setup and reference answers), returns the payload. */
    static JsonElement api(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().getBaseUrl() + "/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            JsonObject envelope = new JsonObject();
            envelope.addProperty("RequestJSON", json);
            try (OutputStream os = c.getOutputStream()) {
                os.write(envelope.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JsonObject reply = JsonParser.parseString(s.next()).getAsJsonObject();
                if (reply.get("Status").getAsInt() != 100) {
                    throw new AssertionError(path + ": " + reply);
                }
                return JsonParser.parseString(StubCrypt.decrypt(reply.get("ResponseJSON").getAsString()));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The customer id of a buyer kept for these tests, registered on first use. */
    static synchronized int buyer() {
        for (JsonElement c : TestServer.get().getState("customers").getAsJsonArray()) {
            if (BUYER_EMAIL.equals(c.getAsJsonObject().get("EmailId").getAsString())) {
                return c.getAsJsonObject().get("CustomerId").getAsInt();
            }
        }
        api("Account/SendOTP", "{\"Email\":\"" + BUYER_EMAIL + "\"}");
        String otp = TestServer.get().getLastOtp(BUYER_EMAIL);
        return api("Account/CustomerRegistration", "{\"Name\":\"Ravi Buyer\",\"Email\":\"" + BUYER_EMAIL
                + "\",\"Password\":\"secret123\",\"OTP\":\"" + otp + "\"}").getAsJsonObject().get("CustomerId").getAsInt();
    }

    /** The buyer places a cash pick-up order (a made-to-order item, so no stock changes); returns its reference. */
    static String placeOrder() {
        return api("Order/PlaceOrder", "{\"CustomerId\":" + buyer() + ",\"StoreId\":1,\"BranchId\":1,\"OrderType\":\"Pickup\","
                + "\"PaymentGatewayOptionId\":\"1\",\"OrderDetails\":[{\"ProductId\":104,\"SKUId\":1041,\"Quantity\":1}]}")
                .getAsJsonObject().get("OrderReferenceNumber").getAsString();
    }

    /** The buyer sends an inquiry; returns its reference. */
    static String placeInquiry() {
        return api("Inquiry/PlaceInquiry", "{\"CustomerId\":" + buyer() + ",\"StoreId\":1,\"BranchId\":1,"
                + "\"InquiryDetails\":[{\"ProductId\":104,\"SKUId\":1041,\"Quantity\":1}]}")
                .getAsJsonObject().get("InquiryReferenceNo").getAsString();
    }

    /** The server's record of the message sent with this text. */
    static JsonObject notification(String bodyText) {
        JsonObject sent = null;
        for (JsonElement n : TestServer.get().getState("notifications").getAsJsonArray()) {
            JsonElement body = n.getAsJsonObject().get("BodyText");
            sent = body != null && bodyText.equals(body.getAsString()) ? n.getAsJsonObject() : sent;
        }
        if (sent == null) {
            throw new AssertionError("no message " + bodyText);
        }
        return sent;
    }

    private Merchant() {
    }
}
