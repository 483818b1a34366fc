/*
 * Tests the store's buyer list, reached by logging in through Merchant.dashboard and tapping
 * Buyers in the drawer. The expected names come from calling the customer API directly, so the
 * screen is compared with the server and not with fixed data. The tests cover the filter screen's
 * round trip: it validates input, finishes, and its result is passed back to the list by hand.
 * They also cover the order-count range bar, and the message dialog, whose sent record is read
 * back from the server's state.
 */
package com.elrotra.mone.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.CustomerFilterActivity;
import com.elrotra.mone.views.activities.CustomerListActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The store's buyers, opened from the dashboard's drawer: the list, the filter screen, and
 * a message to the selected buyers.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyersTest {

    /**
     * Returns only once the adapter holds at least one row, so callers can read rows straight
     * away.
     */
    private static CustomerListActivity openBuyers() {
        DashboardActivity d = Merchant.dashboard();
        Merchant.drawer(d, "Buyers");
        CustomerListActivity list = Merchant.next(d, CustomerListActivity.class);
        RecyclerView rv = list.findViewById(R.id.amoiRVOrderList);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Asks the server for page 1 of up to 20 buyers of store 1 with an order count from 1,
     * filtered by name. An empty name gives the unfiltered list.
     */
    private static List<String> serverNames(String name) {
        List<String> out = new ArrayList<>();
        JsonObject page = Merchant.api("Customer/MerchantGetCustomers",
                "{\"StoreId\":1,\"PageIndex\":1,\"PageSize\":20,\"TotalOrderFrom\":1,\"Name\":\"" + name + "\"}").getAsJsonObject();
        for (JsonElement c : page.getAsJsonArray("Customers")) {
            out.add(c.getAsJsonObject().get("Name").getAsString());
        }
        return out;
    }

    /**
     * On this screen the iosfOrderStatus view of each row holds the buyer's name. Merchant.texts
     * skips rows that lack it.
     */
    private static List<String> names(Activity list) {
        return Merchant.texts(list.findViewById(R.id.amoiRVOrderList), R.id.iosfOrderStatus);
    }

    @Test
    public void listsBuyersAndFiltersThem() {
        CustomerListActivity list = openBuyers();
        // The whole list must equal the server's unfiltered page, order included.
        assertEquals(serverNames(""), names(list));
        assertTrue(names(list).contains("Asha Customer"));

        shadowOf(list).clickMenuItem(R.id.mclActionFilter);
        // The filter screen is built from the Intent the list started, so its result can be fed
        // back to the list later.
        Intent filterIntent = TestServer.nextStarted(list);
        assertEquals(CustomerFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        CustomerFilterActivity filter = Robolectric.buildActivity(CustomerFilterActivity.class, filterIntent).setup().get();

        // an invalid e-mail keeps the filter open
        ((EditText) filter.findViewById(R.id.acfEmail)).setText("not-an-email");
        // Applying with a malformed e-mail shows error_invalid_email in a snackbar and keeps the
        // screen open.
        filter.findViewById(R.id.acfApplyFilter).performClick();
        assertEquals(filter.getString(R.string.error_invalid_email), Merchant.snackbar(filter));
        assertFalse(filter.isFinishing());

        ((EditText) filter.findViewById(R.id.acfEmail)).setText("");
        ((EditText) filter.findViewById(R.id.acfName)).setText("Asha");
        filter.findViewById(R.id.acfApplyFilter).performClick();
        assertTrue(filter.isFinishing());
        // The list sees the filter's result only when receiveResult passes in the filter's code
        // and Intent.
        shadowOf(list).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The test waits for the reloaded list, then checks it against the server's answer for the
        // same name.
        TestServer.waitFor(() -> names(list).equals(Arrays.asList("Asha Customer")));
        assertEquals(serverNames("Asha"), names(list));
    }

    @Test
    public void theOrderCountBarShowsItsOwnRange() {
        CustomerListActivity list = openBuyers();
        shadowOf(list).clickMenuItem(R.id.mclActionFilter);
        CustomerFilterActivity filter = Merchant.next(list, CustomerFilterActivity.class);
        TextView amountMax = filter.findViewById(R.id.maxacfTotalAmount);
        String amountMaxBefore = amountMax.getText().toString();

        // drag the order-count bar's upper thumb all the way to the left
        View bar = filter.findViewById(R.id.rangeBarLeft);
        // The bar gets a width of 1000 so the touch x values land on it. A down at x 999 takes the
        // upper thumb, and the move through 500 to an up at 0 drags it to the left end.
        bar.layout(0, 0, 1000, 100);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 999, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 50, 0));

        // Both order-count bounds then read 1. The amount maximum, captured before the drag, must
        // not change, so the drag moves only its own bar.
        assertEquals("1", ((TextView) filter.findViewById(R.id.minacfTotalOrderCount)).getText().toString());
        assertEquals("1", ((TextView) filter.findViewById(R.id.maxacfTotalOrderCount)).getText().toString());
        assertEquals(amountMaxBefore, amountMax.getText().toString());
    }

    @Test
    public void messagesTheSelectedBuyers() {
        CustomerListActivity list = openBuyers();
        RecyclerView rv = list.findViewById(R.id.amoiRVOrderList);
        int asha = names(list).indexOf("Asha Customer");

        // nothing selected yet
        list.findViewById(R.id.fab3).performClick();
        // With no buyer selected, fab3 only shows at_least_one_customer.
        assertEquals(list.getString(R.string.at_least_one_customer), Merchant.snackbar(list));

        // Tapping Asha's name view selects her row; fab3 then opens the message dialog.
        Merchant.row(rv, asha).findViewById(R.id.iosfOrderStatus).performClick();
        list.findViewById(R.id.fab3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // a push needs a title and a text
        ((EditText) dialog.findViewById(R.id.dsnlMessage)).setText("Our sale starts tomorrow");
        // Only the body is filled in, so sending is refused and the dialog's own snackbar shows
        // please_enter_required_field.
        dialog.findViewById(R.id.dsmlSend).performClick();
        assertEquals(list.getString(R.string.please_enter_required_field), Merchant.snackbar(dialog));

        // waitForCall waits until the count exceeds this value, then idles the main looper for 300
        // ms so the answer is handled.
        int before = TestServer.calls("Customer/MerchantSendNotification");
        ((EditText) dialog.findViewById(R.id.dsnlMessageTitle)).setText("Sale");
        dialog.findViewById(R.id.dsmlSend).performClick();
        Merchant.waitForCall("Customer/MerchantSendNotification", before);
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals(list.getString(R.string.label_message_sent), Merchant.snackbar(list));

        // Merchant.notification returns the last stored record with this body. It must carry
        // customer id 1, type 3 and the typed title.
        JsonObject sent = Merchant.notification("Our sale starts tomorrow");
        assertEquals(1, sent.get("CustomerId").getAsInt());
        assertEquals(3, sent.get("NotificationType").getAsInt());
        assertEquals("Sale", sent.get("Title").getAsString());
    }
}
