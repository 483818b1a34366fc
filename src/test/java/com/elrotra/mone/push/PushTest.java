/*
 * Delivers push messages built from a single JSON template in which only the Destination number
 * varies, and reads the resulting notifications through Robolectric's notification manager shadow.
 * tap() clears all notifications, delivers one message, checks its title and text, and returns the
 * intent its content tap would start. The tests then inspect that intent for its target screen and
 * extras. shown() requires exactly one notification, which is why tap() cancels everything before
 * each delivery.
 */
package com.elrotra.mone.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.elrotra.mone.TestServer;
import com.elrotra.mone.chat.utils.ChatConstants;
import com.elrotra.mone.views.activities.BranchInfoActivity;
import com.elrotra.mone.views.activities.FirebaseChatActivity;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.activities.SplashScreenActivity;
import com.elrotra.mone.views.fragments.MerchantOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.elrotra.mone.chat.ChatTestSupport.deliverPush;
import static com.elrotra.mone.chat.ChatTestSupport.notifications;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each of the seven kinds of push message shows a notification whose tap opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * String.format fills %d with the destination kind, 1 to 7 in these tests; every other field
     * stays fixed.
     */
    private static final String INFO = "{\"Destination\":%d,\"Title\":\"Order update\",\"Message\":\"ORD100002 is ready\","
            + "\"CustomerId\":1,\"MerchantId\":2,\"OrderReferenceNo\":\"ORD100002\",\"OrderInquiryType\":0,"
            + "\"PushBranchId\":1,\"WarningOrderDateTime\":\"2026-12-18 10:00:00\"}";

    private final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void eachKindOfPushShowsANotificationThatOpensItsScreen() {
        // Logged in so that pushes are handled for customer 1.
        TestServer.logIn("customer@example.com", "secret123");

        // Kind 1 opens the order's detail with the order reference and customer id from the
        // message.
        Intent order = tap(1, OrderHistoryDetailActivity.class);
        assertEquals("ORD100002", order.getStringExtra("order_ref_no"));
        assertEquals(1, order.getIntExtra("CustomerId", 0));
        assertTrue(order.getBooleanExtra("isFromNotification", false));

        // Kind 2 opens the info of branch 1, the message's PushBranchId.
        assertEquals(1, tap(2, BranchInfoActivity.class).getIntExtra("BranchId", 0));

        // Kind 3 opens the merchant's order inbox with the message's MerchantId and warning time.
        Intent inbox = tap(3, MerchantOrderInboxActivity.class);
        assertEquals(2, inbox.getIntExtra("NOTIF_MERCHANT_ID", 0));
        assertEquals("2026-12-18 10:00:00", inbox.getStringExtra("NOTIF_WARNING_DATE"));

        Intent detail = tap(4, MerchantOrderDetailsActivity.class);
        assertEquals("ORD100002", detail.getStringExtra("order_ref_no"));
        assertEquals(2, detail.getIntExtra("MerchantId", 0));
        // only an order for the merchant offers the View action
        assertEquals(1, shown().actions.length);

        // kind 5 only informs
        assertNull(tap(5, null).getComponent());
        assertNull(shown().actions);

        // Kind 6 goes to the splash screen, and only its target is checked.
        tap(6, SplashScreenActivity.class);

        // Kind 7 opens the chat with merchant 2, named after the message title.
        Intent chat = tap(7, FirebaseChatActivity.class);
        assertEquals(2, chat.getIntExtra(ChatConstants.SharedPref.PREF_REC_ID, 0));
        assertEquals("Order update", chat.getStringExtra(ChatConstants.SharedPref.PREF_REC_NAME));
        // one notification per conversation, which the chat it opens clears
        assertEquals(shown(), shadowOf(manager).getNotification("1".hashCode() + "2".hashCode()));
        ActivityController<FirebaseChatActivity> screen = Robolectric.buildActivity(FirebaseChatActivity.class, chat).setup();
        assertEquals("Order update", screen.get().getSupportActionBar().getTitle());
        assertEquals(0, notifications().size());
        // Ends the chat activity's lifecycle so it does not outlive the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void viewOnTheOlderOfTwoOrderNotificationsOpensTheOlderOrder() {
        TestServer.logIn("customer@example.com", "secret123");
        // Starting with no notifications makes the count below exactly the two delivered.
        manager.cancelAll();
        // The first message is a kind-4 push for ORD100001, made by rewriting the template's
        // reference.
        deliverPush(String.format(INFO, 4).replace("ORD100002", "ORD100001"));
        // A short pause so the two deliveries happen at different clock times.
        SystemClock.sleep(5);
        deliverPush(String.format(INFO, 4));
        List<Notification> all = notifications();
        assertEquals(2, all.size());
        for (Notification n : all) {
            // The reference is the first word of the text, so "ORD100001 is ready" gives
            // ORD100001.
            String ref = n.extras.getString(Notification.EXTRA_TEXT).split(" ")[0];
            // Each notification's View action must carry its own order's reference, not that of
            // the later message.
            Intent view = shadowOf(n.actions[0].actionIntent).getSavedIntent();
            assertEquals(ref, view.getStringExtra("order_ref_no"));
        }
    }

    /**
     * Delivers a push of this kind and returns the intent its notification's tap starts.
     */
    private Intent tap(int destination, Class<?> screen) {
        manager.cancelAll();
        deliverPush(String.format(INFO, destination));
        Notification notification = shown();
        assertEquals("Order update", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("ORD100002 is ready", notification.extras.getString(Notification.EXTRA_TEXT));
        PendingIntent tap = notification.contentIntent;
        // The tap must start an activity directly, not a service or a broadcast.
        assertTrue(shadowOf(tap).isActivityIntent());
        Intent intent = shadowOf(tap).getSavedIntent();
        // A null screen skips the target check, for kinds whose intent has no component.
        if (screen != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    private static Notification shown() {
        List<Notification> all = notifications();
        // Fails unless exactly one notification is showing.
        assertEquals(1, all.size());
        return all.get(0);
    }
}
