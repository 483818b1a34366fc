/*
 * Checks the merchant dashboard against the server's own dashboard API. For a duration type, the
 * expected figures are fetched with Merchant.api, and waitForFigures waits until the order count
 * on screen matches. It then compares open orders, items sold and the sale amount. One test
 * switches the period spinner and refreshes after a new order; the other starts offline and
 * retries from the error view.
 */
package com.elrotra.mone.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The merchant's dashboard shows the sales figures of the period picked in the spinner, and
 * reloads them from the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Gets store 1's figures straight from the server. Type 1 is the figure set the dashboard
     * shows first, and 3 is the spinner's third entry.
     */
    private static JsonObject figures(int durationType) {
        return Merchant.api("Order/MerchantGetDashboardInfo", "{\"StoreId\":1,\"DurationType\":" + durationType + "}")
                .getAsJsonObject();
    }

    /**
     * Only the order count is polled. The other three fields are asserted once, right after it
     * matches, so they must be set in the same update.
     */
    private static void waitForFigures(DashboardActivity d, JsonObject expected) {
        TextView orders = d.findViewById(R.id.amdTextOrders);
        TestServer.waitFor(() -> expected.get("TotalOrders").getAsString().equals(orders.getText().toString()));
        assertEquals(expected.get("OpenOrders").getAsString(), ((TextView) d.findViewById(R.id.amdTextOpenOrders)).getText().toString());
        assertEquals(expected.get("TotalItems").getAsString(), ((TextView) d.findViewById(R.id.amdTxtSoldItems)).getText().toString());
        assertEquals(expected.get("TotalAmount").getAsString(), ((TextView) d.findViewById(R.id.amdSale)).getText().toString());
    }

    @Test
    public void showsTheFiguresOfThePickedPeriodAndRefreshes() {
        DashboardActivity d = Merchant.dashboard();
        JsonObject today = figures(1);
        waitForFigures(d, today);
        assertEquals(View.VISIBLE, d.findViewById(R.id.scrollview).getVisibility());

        // the user picks the third period of the spinner (duration type 3)
        d.onUserInteraction();
        ((Spinner) d.findViewById(R.id.amdSpDuration)).setSelection(2);
        JsonObject period = figures(3);
        // The two periods must differ in order count, or the wait below could pass before the
        // spinner change takes effect.
        assertNotEquals(today.get("TotalOrders"), period.get("TotalOrders"));
        waitForFigures(d, period);

        // a new order arrives; the sync button shows it
        Merchant.placeOrder();
        // The expected figures are fetched after the buyer's order is placed, and the count on
        // screen must rise by exactly one.
        JsonObject refreshed = figures(3);
        shadowOf(d).clickMenuItem(R.id.action_sync);
        waitForFigures(d, refreshed);
        assertEquals(Integer.parseInt(period.get("TotalOrders").getAsString()) + 1,
                Integer.parseInt(((TextView) d.findViewById(R.id.amdTextOrders)).getText().toString()));
    }

    @Test
    public void offlineShowsTheErrorViewAndRetryLoads() {
        Intent intent = Merchant.logIn();
        // The network is off only while the activity is built. The error view from that first load
        // stays up until retry, which then succeeds.
        Merchant.network(false);
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        Merchant.network(true);
        View error = d.findViewById(R.id.amoiErrorView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(Merchant.errorText(error).contains(d.getString(R.string.msg_no_internet_message)));

        // Retrying must load type 1's figures and hide the error view.
        Merchant.retry(error);
        waitForFigures(d, figures(1));
        assertEquals(View.GONE, error.getVisibility());
    }
}
