/*
 * Checks the repeating alarm that refreshes the server addresses kept in the "version"
 * preferences, using Robolectric's shadow alarm manager to read what was scheduled and to fire it.
 * Tests either start the app through TestServer, which arms the alarm, or deliver a boot
 * broadcast. They then trigger the alarm's PendingIntent or the receiver and compare fetch counts
 * and stored preferences. StubServer's address mode is static state that the tests switch to make
 * fetches fail, so tearDown puts it back to OK for the tests that follow.
 */
package com.elrotra.mone.push;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.receivers.AlarmReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The alarm the start arms refetches the address XML and stores its URLs; boot re-arms it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @After
    public void tearDown() {
        StubServer.setAddressMode(StubServer.AddressMode.OK);
    }

    @Test
    public void alarmRefetchesTheAddressesAndStoresTheUrls() throws Exception {
        TestServer.startApp();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // 24 × INTERVAL_HOUR is one day, 86,400,000 ms.
        assertEquals(24 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        // the stored addresses went stale since the start
        version().edit().remove("apiUrl").putBoolean("addressUrlExpired", true).commit();
        // Baseline of address fetches, so the firing below can be shown to cause exactly one more.
        int fetches = TestServer.calls("address.xml");

        // Fires the alarm the way the platform would, by sending its PendingIntent.
        alarm.operation.send();
        TestServer.waitFor(() -> version().getString("apiUrl", null) != null);
        assertEquals(fetches + 1, TestServer.calls("address.xml"));
        // The URLs are stored encrypted; decrypted, they must give the server's API URL and its
        // base URL plus /dash/.
        assertEquals(TestServer.get().getApiUrl(), CryptLibUtil.M1Decrypt(version().getString("apiUrl", null)));
        assertEquals(TestServer.get().getBaseUrl() + "/dash/", CryptLibUtil.M1Decrypt(version().getString("dashboardUrl", null)));
        assertFalse(version().getBoolean("addressUrlExpired", true));
    }

    @Test
    public void bootReArmsTheAlarm() {
        // This test has not started the app, so nothing is scheduled before the boot broadcast.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        long before = System.currentTimeMillis();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, AlarmReceiver.class));
        // Runs the broadcast delivery that Robolectric queues on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // The first trigger falls at least a day after the broadcast, not at once.
        assertTrue(alarm.getTriggerAtMs() >= before + 24 * AlarmManager.INTERVAL_HOUR);
        assertEquals(24 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        // The alarm's intent goes back to AlarmReceiver.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void failedRefetchKeepsTheStoredAddressesUntilTheNextAlarm() throws Exception {
        TestServer.startApp();
        String apiUrl = version().getString("apiUrl", null);
        int fetches = TestServer.calls("address.xml");
        // Every address fetch from here on fails with HTTP 500.
        StubServer.setAddressMode(StubServer.AddressMode.HTTP_500);

        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        // three tries, then the fetch gives up
        TestServer.waitFor(() -> TestServer.calls("address.xml") == fetches + 3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(apiUrl, version().getString("apiUrl", null));
        // The failure leaves the stored apiUrl untouched and does not set the expired flag.
        assertFalse(version().getBoolean("addressUrlExpired", false));

        // the next alarm reaches the server again (the platform makes a new receiver for each
        // broadcast; the one that gave up is still registered on the bus)
        StubServer.setAddressMode(StubServer.AddressMode.OK);
        // Removing apiUrl makes the coming refetch visible, because the wait below needs it
        // written back.
        version().edit().remove("apiUrl").commit();
        // A fresh receiver handles the alarm's saved intent.
        new AlarmReceiver().onReceive(app, shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent());
        // The refetched value equals the one stored at start, so the same addresses came back.
        TestServer.waitFor(() -> apiUrl.equals(version().getString("apiUrl", null)));
    }

    private SharedPreferences version() {
        // The preferences file that holds the encrypted addresses and the addressUrlExpired flag.
        return app.getSharedPreferences("version", Context.MODE_PRIVATE);
    }

}
