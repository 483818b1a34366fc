/*
 * Follows a push token from a simulated refresh into the "login" preferences and onto the server's
 * customer record. refreshToken() sets the token that the token store hands out and then creates
 * and starts the instance ID service. keptToken() reads the device-side copy and customerToken()
 * the server-side one. One test refreshes while logged in and expects an immediate send; the other
 * refreshes before login and expects the send only at login.
 */
package com.elrotra.mone.push;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elrotra.mone.TestServer;
import com.elrotra.mone.gcm.MyInstanceIDListenerService;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.elrotra.mone.chat.ChatTestSupport.issuePushToken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push token is kept on the device and sent to the server with the device info.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {

    /**
     * The server endpoint whose call carries the token to the customer's record.
     */
    private static final String DEVICE_INFO = "Customer/UpdateCustomerDeviceInfo";

    @After
    public void tearDown() throws Exception {
        // firebase-iid's token store outlives the test
        issuePushToken(null);
    }

    @Test
    public void refreshedTokenIsKeptAndSentWithTheDeviceInfo() throws Exception {
        // Logging in first gives a refreshed token a customer to be sent for.
        Intent home = TestServer.logIn("customer@example.com", "secret123");
        Robolectric.buildActivity(BannerListActivity.class, home).setup();

        refreshToken("token-refreshed-1");

        // Customer 1 is the seed customer this login signs in as.
        TestServer.waitFor(() -> "token-refreshed-1".equals(customerToken(1)));
        assertEquals("token-refreshed-1", keptToken());
        List<String> calls = TestServer.get().getCalls();
        // The device-info update is the last call made, coming after the refresh.
        assertEquals(DEVICE_INFO, calls.get(calls.size() - 1));
    }

    @Test
    public void tokenRefreshedBeforeLoginIsKeptAndSentAtLogin() throws Exception {
        Intent home = TestServer.startApp();
        Robolectric.buildActivity(BannerListActivity.class, home).setup();
        // Call count before the refresh, so the search below covers only the calls the refresh
        // causes.
        int before = TestServer.get().getCalls().size();

        refreshToken("token-before-login");
        TestServer.waitFor(() -> "token-before-login".equals(keptToken()));
        // Runs any main-looper work the refresh queued before the calls are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // nobody to send it for yet
        assertFalse(TestServer.get().getCalls().subList(before, TestServer.get().getCalls().size()).contains(DEVICE_INFO));

        TestServer.logIn("customer@example.com", "secret123");
        // Logging in sends the token kept earlier, without any further refresh.
        TestServer.waitFor(() -> "token-before-login".equals(customerToken(1)));
    }

    /**
     * Google Play services issues a new token and tells the app's instance ID service.
     */
    private static void refreshToken(String token) throws Exception {
        issuePushToken(token);
        // startCommand(0, 1) passes no flags and start id 1; starting the service is what delivers
        // the refresh to the app.
        Robolectric.buildService(MyInstanceIDListenerService.class).create().startCommand(0, 1);
    }

    private static String keptToken() {
        // The device-side copy, stored under tokenId; null if none was kept.
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("tokenId", null);
    }

    private static String customerToken(int customerId) {
        // Returns null when no customer has this id or when the record has no TokenId.
        for (JsonElement customer : TestServer.get().getState("customers").getAsJsonArray()) {
            if (customer.getAsJsonObject().get("CustomerId").getAsInt() == customerId) {
                JsonElement token = customer.getAsJsonObject().get("TokenId");
                return token == null ? null : token.getAsString();
            }
        }
        return null;
    }
}
