package com.elrotra.mone;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.branch.referral.Branch;

import stubserver.StubServer;

/**
 * Starts the server replacement once per test JVM, on a free loopback port, and points the app's
 * address settings at it before any app class reads them. Also runs the app's start and log-in as
 * a user does, for tests of the jobs behind them.
 */
public final class TestServer {

    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            // Retrofit hands its callbacks to the main looper only on Android's VM, as on a device.
            System.setProperty("java.vm.name", "Dalvik");
            server = StubServer.start(0);
            System.setProperty("mone.addressUrl", server.getAddressUrl());
            System.setProperty("mone.authorizeUrl", server.getBaseUrl() + "/gateway/authorize/transact.dll");
            System.setProperty("mone.ccavenueUrl", server.getBaseUrl() + "/gateway/ccavenue/initTrans");
        }
        return server;
    }

    /**
     * Runs the main looper (where Retrofit delivers its callbacks) until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps the left-drawer entry with this label on a screen that hosts LeftDrawerFragment.
     */
    public static void clickDrawer(Activity host, String label) {
        ExpandableListView drawer = host.findViewById(R.id.rdlEvDrawer);
        ExpandableListAdapter adapter = drawer.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (label.equals(adapter.getGroup(i))) {
                int flat = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                drawer.performItemClick(null, flat, adapter.getGroupId(i));
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    /**
     * Opens the customer home (the Intent that the login opened), taps this drawer entry and opens
     * the screen that it starts, which must be of this class.
     */
    public static <T extends Activity> T openFromHomeDrawer(Intent home, String label, Class<T> screen) {
        Activity banner = Robolectric.buildActivity(BannerListActivity.class, home).setup().get();
        clickDrawer(banner, label);
        Intent next = nextStarted(banner);
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError(label + " opened " + next);
        }
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * The server replacement's copy of the order with this reference number.
     */
    public static JsonObject order(String ref) {
        for (JsonElement e : get().getState("orders").getAsJsonArray()) {
            if (ref.equals(e.getAsJsonObject().get("ReferenceNumber").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + ref);
    }

    /**
     * How many times the app has called this API path (or "address.xml") on the server replacement.
     */
    public static int calls(String path) {
        return java.util.Collections.frequency(get().getCalls(), path);
    }

    /**
     * Launches the app from its launcher and returns the Intent of the screen the splash opens.
     */
    public static Intent startApp() {
        get();
        // Branch's own server is out of reach here: one quick try, no retries.
        Branch.getInstance().setRetryCount(0);
        Branch.getInstance().setNetworkTimeout(2000);
        Utility.hideProgressDialog();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return nextStarted(splash);
    }

    /**
     * Logs in on the login screen as its user does (after the app's start) and returns the Intent
     * of the screen that the login opens, or null when it only hands its result back to the
     * screen that called it.
     */
    public static Intent logIn(String email, String password) {
        startApp();
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        waitFor(() -> login.findViewById(R.id.edtLoginEmail) != null);
        ((EditText) login.findViewById(R.id.edtLoginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText(password);
        login.findViewById(R.id.btnLogIn).performClick();
        // The login screen closes once the login is stored and routed.
        waitFor(login::isFinishing);
        return Shadows.shadowOf(login).getNextStartedActivity();
    }

    public static Intent nextStarted(android.app.Activity activity) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    private TestServer() {
    }
}
