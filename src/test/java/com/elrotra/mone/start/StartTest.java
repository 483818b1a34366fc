/*
 * Runs the app's start, either through TestServer.startApp() or through a SplashScreenActivity
 * built directly, and checks where it leads. It covers the next screen for a customer and for a
 * merchant, the stored addresses and the armed alarm. It also covers the error view or update
 * dialog that appears when the network or the address fetch fails. The failure cases switch
 * StubServer's static address mode, and tearDown resets it to OK so later tests fetch normally.
 */
package com.elrotra.mone.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.SplashScreenActivity;
import com.elrotra.mone.views.widgets.ErrorView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's start from its launcher. Run alone (`mvn -B test -Dtest=StartTest`) it
 * also prints the screen that the start opens and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        StubServer.setAddressMode(StubServer.AddressMode.OK);
    }

    private static SharedPreferences prefs(String name) {
        // The app's private preferences, looked up by file name, such as "version" for the stored
        // addresses.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void customerStartStoresAddressesAndOpensHome() {
        Intent next = TestServer.startApp();
        assertEquals(BannerListActivity.class.getName(), next.getComponent().getClassName());
        // StoreId 1 is passed on to the home screen.
        assertEquals(1, next.getIntExtra("StoreId", 0));
        // The stored apiUrl is encrypted; decrypted, it must match the server's API URL.
        assertEquals(TestServer.get().getApiUrl(), CryptLibUtil.M1Decrypt(prefs("version").getString("apiUrl", null)));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The start also schedules an alarm.
        assertNotNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());

        Activity home = Robolectric.buildActivity(BannerListActivity.class, next).setup().get();
        RecyclerView sections = home.findViewById(R.id.rvHome);
        // The null check covers the moment before the adapter is set.
        TestServer.waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1080 × 5000 px gives the list room to create its child rows,
        // which collectTexts then walks.
        sections.measure(0, 0);
        sections.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        collectTexts(home.getWindow().getDecorView(), texts);
        System.out.println("Opened " + home.getClass().getSimpleName() + " showing: " + texts);
        // The collected texts serve as the failure message; more than one visible text shows that
        // the home screen filled in.
        assertTrue(texts.toString(), texts.size() > 1);
    }

    @Test
    public void merchantStartOpensDashboard() {
        // A merchant login made beforehand makes the start choose the merchant dashboard.
        TestServer.logIn("merchant@example.com", "secret123");
        Intent next = TestServer.startApp();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Takes the dashboard through its lifecycle with the intent the start produced.
        Robolectric.buildActivity(DashboardActivity.class, next).setup();
    }

    @Test
    public void offlineStartShowsErrorAndRetryGoesOn() {
        TestServer.get();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be restored before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the splash shows its error right away, so no wait is needed.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ErrorView error = splash.findViewById(R.id.errorViewSplash);
        assertEquals(View.VISIBLE, error.getVisibility());

        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        // Retrying once the network is back lets the start go on to the home screen.
        retryButton(error).performClick();
        assertEquals(BannerListActivity.class.getName(), TestServer.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void serverErrorShowsErrorView() {
        TestServer.get();
        // Address fetches answer HTTP 500 for this test.
        StubServer.setAddressMode(StubServer.AddressMode.HTTP_500);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ErrorView error = splash.findViewById(R.id.errorViewSplash);
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void unreadableAddressXmlAsksForUpdate() {
        TestServer.get();
        StubServer.setAddressMode(StubServer.AddressMode.UNREADABLE);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The unreadable answer is expected to bring up a dialog asking for an app update.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_application_update),
                message.getText().toString());
        // The stored addresses are also marked expired.
        assertTrue(prefs("version").getBoolean("addressUrlExpired", false));
    }

    private static Button retryButton(ViewGroup group) {
        // Returns the first Button among the error view's direct children; buttons nested deeper
        // are not searched.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Button) return (Button) group.getChildAt(i);
        }
        throw new AssertionError("no retry button");
    }

    private static void collectTexts(View view, List<String> texts) {
        // A shown TextView with text is recorded, including Buttons since they extend TextView;
        // hidden or empty ones are skipped, and groups are walked depth first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
