package com.elrotra.mone.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared steps of the checkout tests: a logged-in customer with a product in the cart, and what
 * a screen or its latest dialog shows.
 */
final class Checkout {

    static final String EMAIL = "customer@example.com";

    private Checkout() {
    }

    /**
     * Logs the seed customer in and puts one product in the cart, the way ProductAttributeActivity
     * adds it: for an order (type 0) a "Yellow / M" dress (1299, sold even when out of stock, so
     * orders never run short), for an inquiry (type 1) the made-to-order saree.
     */
    static void loggedInWithCart(int orderType) {
        logIn();
        SelectedProductInfo product = orderType == 0
                ? new SelectedProductInfo("INR", 1299, 103, "Floral Summer Dress", 1, "products/dress-yellow.png")
                : new SelectedProductInfo("INR", 8999, 104, "Tailored Silk Saree", 1, "products/saree.png");
        product.setHaveSKU(orderType == 0);
        product.setSKUName(orderType == 0 ? "Yellow / M" : "Tailored Silk Saree");
        product.setSKUId(orderType == 0 ? 1032 : 1041);
        product.setAllowOutOfStock(true);
        product.setTax(5);
        Cart cart = new Cart();
        cart.addToCart(product, orderType, false, 0, true);
        MoneApp.setCart(cart);
        MoneApp.setCartDate();
        MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                .putInt("storeId", 1).putString("storeName", "Elrotra Demo Store")
                .putString("currency", "INR").putInt("branch_Id", 1).commit();
    }

    /** Logs in on the login screen as its user does, after the app's start. */
    static void logIn() {
        TestServer.startApp();
        LoginRegisterActivity login = open(LoginRegisterActivity.class, new Intent());
        TestServer.waitFor(() -> login.findViewById(R.id.edtLoginEmail) != null);
        ((EditText) login.findViewById(R.id.edtLoginEmail)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("secret123");
        login.findViewById(R.id.btnLogIn).performClick();
        TestServer.waitFor(() -> MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerId", null) != null);
        drain(login);
    }

    private static final Map<Activity, ActivityController<?>> OPENED = new LinkedHashMap<>();

    /** Starts a screen with the Intent its caller sends; closeAll() ends it after the test. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return open(screen, intent, null);
    }

    /** As open(), for a screen started for a result by caller. */
    static <T extends Activity> T open(Class<T> screen, Intent intent, Activity caller) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        if (caller != null) {
            Shadows.shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        }
        controller.setup();
        OPENED.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen goes to the background (another one covers it). */
    static void pause(Activity screen) {
        OPENED.get(screen).pause();
    }

    static void resume(Activity screen) {
        OPENED.get(screen).resume();
    }

    /** Ends a screen that finished, as the system does, so its presenter leaves the event bus. */
    static void close(Activity screen) {
        ActivityController<?> controller = OPENED.remove(screen);
        if (controller != null) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // the screen's own teardown failed; the test goes on without it
            }
        }
    }

    /**
     * Ends the screens of a test, so their presenters leave the app's event bus (the default bus
     * outlives a test).
     */
    static void closeAll() {
        List<Activity> screens = new ArrayList<>(OPENED.keySet());
        for (int i = screens.size() - 1; i >= 0; i--) {
            close(screens.get(i));
        }
    }

    /** The orders of the server replacement. */
    static List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : (JsonArray) TestServer.get().getState("orders")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String pref(String name) {
        return MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getString(name, null);
    }

    /** Every text shown in the activity's window (snackbars included). */
    static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every text of the latest dialog, or "" when none was shown. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.getWindow() == null ? "" : texts(d.getWindow().getDecorView());
    }

    static void waitShown(Activity activity, String text) {
        try {
            TestServer.waitFor(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown:\n" + shown(activity) + "\ncalls: "
                    + TestServer.get().getCalls());
        }
    }

    static void waitDialog(String text) {
        try {
            TestServer.waitFor(() -> dialog().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not in the dialog: " + dialog());
        }
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the latest dialog. */
    static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Forgets the screens started so far (Robolectric keeps one list for the whole app, and a
     * screen started for a result stays in both of its lists), so next() waits for a new one.
     */
    static void drain(Activity activity) {
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // drop
        }
        while (Shadows.shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drop
        }
    }

    static Intent next(Activity activity) {
        return TestServer.nextStarted(activity);
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
