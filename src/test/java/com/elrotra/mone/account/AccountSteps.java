package com.elrotra.mone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotra.domain.SignUpController;
import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.SendRegistrationOtpRequest;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;
import io.branch.referral.Branch;

/**
 * Steps shared by the account tests: a new account, opening the screen an Intent names, reading
 * what the user sees (snackbar) and the server's record; and the stand-ins of the services this
 * build lacks, applied to the package in robolectric.properties.
 */
public final class AccountSteps {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    /** A fresh e-mail address and Indian mobile number for a new account. */
    static String[] newUser(String name) {
        int n = SEQ.incrementAndGet();
        return new String[]{name.replaceAll("\\W", "").toLowerCase() + n + "@example.com", String.format("97%08d", n)};
    }

    /**
     * Registers a new customer (country India) through the app's sign-up use case, as the sign-up
     * screen does, and returns its e-mail address and mobile number. Needs the app's start first.
     */
    static String[] newAccount(String name, String password) {
        String[] user = newUser(name);
        EventBus bus = new EventBus();
        Events events = new Events();
        bus.register(events);
        SignUpController signUp = new SignUpController(bus);
        SendRegistrationOtpRequest otp = new SendRegistrationOtpRequest();
        otp.setEmailId(user[0]);
        otp.setMobileNumber(user[1]);
        otp.setCountryId(1);
        otp.setRegistration(true);
        otp.setAppId("FOOT009");
        signUp.doRegistrationOtp(otp);
        TestServer.waitFor(() -> !events.received.isEmpty());
        CustomerRegistrationRequest request = new CustomerRegistrationRequest();
        request.setName(name);
        request.setEmail(user[0]);
        request.setMobile(user[1]);
        request.setCountryId(1);
        request.setPassword(password);
        request.setOtp(TestServer.get().getLastOtp(user[0]));
        request.setAppId("FOOT009");
        signUp.doRegistration(request, null, null, null, null, null);
        TestServer.waitFor(() -> events.received.size() > 1);
        assertNotNull("registration failed: " + events.received, customer(user[0]));
        return user;
    }

    public static class Events {
        final List<Object> received = new ArrayList<>();

        public void onEvent(Object event) {
            received.add(event);
        }
    }

    /** Opens the screen the Intent names, as Android would, and returns it once set up. */
    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Google Play services as on a device without them: Google sign-in's client then fails its
     * connection quietly. (Without this, the client's thread stops on the manifest's missing
     * meta-data com.google.android.gms.version.)
     */
    @Implements(value = GooglePlayServicesUtilLight.class, isInAndroidSdk = false)
    public static class NoPlayServices {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }


    /**
     * Branch's session service (its server cannot be had here): every session of the app's start
     * answers with the parameters of the link the app was opened from: none, unless a test sets
     * them for the next start. (The real SDK calls back only once per test JVM here, so a second
     * start would hang.)
     */
    @Implements(value = Branch.class, isInAndroidSdk = false)
    public static class BranchSession {
        static JSONObject link = new JSONObject();

        @Implementation
        protected boolean initSession(Branch.BranchReferralInitListener listener, Uri data, Activity activity) {
            JSONObject params = link;
            link = new JSONObject();
            listener.onInitFinished(params, null);
            return true;
        }
    }

    /**
     * Starts each test as a new process would: the screens of earlier tests (never destroyed under
     * Robolectric) must not stay subscribed to the app's default event bus, or they handle this
     * test's events too (e.g. the country list encrypted once per stale login screen).
     */
    static void newProcess() throws Exception {
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        Field appBus = com.elrotra.model.ModelApp.class.getDeclaredField("mEventBus");
        appBus.setAccessible(true);
        appBus.set(null, null);
    }

    /** The Intent the screen started for a result (taken off both of its started lists). */
    static Intent startedForResult(Activity screen) {
        Intent intent = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).getNextStartedActivity();
        return intent;
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar on screen, or null. */
    static String snackbar(Activity activity) {
        idle();
        TextView text = find(activity.getWindow().getDecorView(), R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Waits until the screen shows a snackbar and returns its text. */
    static String awaitSnackbar(Activity activity) {
        String[] text = new String[1];
        TestServer.waitFor(() -> (text[0] = snackbar(activity)) != null);
        return text[0];
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The server's record of the customer with this e-mail address, or null. */
    static JsonObject customer(String email) {
        for (JsonElement c : TestServer.get().getState("customers").getAsJsonArray()) {
            if (email.equalsIgnoreCase(c.getAsJsonObject().get("EmailId").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    static String loginPref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).getString(key, null);
    }

    private AccountSteps() {
    }
}
