/*
 * Checks the merchant's order inbox by comparing what the screen lists with the test server's
 * answer to the same request, which the test makes itself through listing. Expected values
 * therefore follow the server's data rather than fixed lists. openInbox opens the inbox the real
 * way, from the dashboard's drawer, and OrderDetailsTest shares it. statuses turns a server order
 * array into the status labels the rows should show. waitForRows is the gate before any row is
 * read, because loads finish after the call that starts them returns.
 */
package com.elrotra.mone.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The order inbox, opened from the dashboard's drawer: its first page, search, the status
 * filter of the right drawer, the load-more footer; and logging out from it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderInboxTest {

    /** The server's answer to an inbox request of page 1. */
    static JsonObject listing(String search, int status) {
        // The request body is built by string concatenation: page 1 of 20 for merchant 2, the
        // search text inserted as given, and an OrderStatus array. Status 0 gives an empty array,
        // meaning no filter; any other status gives one entry. For listing("", 76) the body ends
        // with "OrderStatus":[{"OrderStatusId":76}]}.
        return Merchant.api("Order/MerchantGetOrderListing", "{\"MerchantId\":2,\"PageIndex\":1,\"PageSize\":20,\"SearchText\":\""
                + search + "\",\"OrderStatus\":[" + (status == 0 ? "" : "{\"OrderStatusId\":" + status + "}") + "]}").getAsJsonObject();
    }

    static List<String> statuses(JsonArray orders) {
        List<String> out = new ArrayList<>();
        for (JsonElement o : orders) {
            // Utility.getOrderStatus gives the labels the rows display, so the result compares
            // with the screen entry by entry, in the server's order.
            out.add(Utility.getOrderStatus(o.getAsJsonObject().get("Status").getAsInt()));
        }
        return out;
    }

    static MerchantOrderInboxActivity openInbox() {
        DashboardActivity d = Merchant.dashboard();
        Merchant.drawer(d, "Order Inbox");
        // Merchant.next hands back the inbox activity that the drawer tap started.
        return Merchant.next(d, MerchantOrderInboxActivity.class);
    }

    static void waitForRows(RecyclerView rv, int count) {
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == count);
    }

    @Test
    public void listsSearchesAndFiltersByStatus() {
        MerchantOrderInboxActivity inbox = openInbox();
        RecyclerView rv = inbox.findViewById(R.id.rvOrderInbox);
        JsonObject first = listing("", 0);
        JsonArray all = first.getAsJsonArray("OrderList");
        // a load-more footer follows a full page
        waitForRows(rv, all.size() + (first.get("IsNextAvailable").getAsBoolean() ? 1 : 0));
        assertEquals(statuses(all), Merchant.texts(rv, R.id.txt_orderitem_orderstatus));

        // search by an order reference
        ((SearchView) inbox.findViewById(R.id.svOrderInbox)).setQuery("ORD100003", false);
        waitForRows(rv, 1);
        // The server's answer to the same search is the expected list. The one order found must
        // also show the order type "Delivery".
        assertEquals(statuses(listing("ORD100003", 0).getAsJsonArray("OrderList")), Merchant.texts(rv, R.id.txt_orderitem_orderstatus));
        assertEquals(java.util.Collections.singletonList("Delivery"), Merchant.texts(rv, R.id.txtOrderType));
        ((SearchView) inbox.findViewById(R.id.svOrderInbox)).setQuery("", false);

        // the right drawer's filter: untick "All", tick "Order Cancelled", done
        inbox.findViewById(R.id.btnOrderStatusFilter).performClick();
        View filter = inbox.findViewById(R.id.right_drawer);
        RecyclerView statusList = filter.findViewById(R.id.rvOrderFilterList);
        TestServer.waitFor(() -> statusList.getAdapter() != null && statusList.getAdapter().getItemCount() > 0);
        // Row 0 is the "All" entry. Idling after unticking it lets the list rebind before its rows
        // are scanned by label.
        Merchant.row(statusList, 0).findViewById(R.id.iosfOrderStatus).performClick();
        Merchant.idle();
        for (int i = 0; i < statusList.getAdapter().getItemCount(); i++) {
            android.widget.CheckBox box = Merchant.row(statusList, i).findViewById(R.id.iosfOrderStatus);
            // The status is matched by its label, not by its position, so a change in the order of
            // the filter list does not break the test.
            if ("Order Cancelled".contentEquals(box.getText())) {
                box.performClick();
            }
        }
        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter_done, 0);
        // 76 is the id behind "Order Cancelled". The size check shows the filter really narrows
        // the list and is not empty.
        JsonArray cancelled = listing("", 76).getAsJsonArray("OrderList");
        assertTrue(cancelled.size() > 0 && cancelled.size() < all.size());
        waitForRows(rv, cancelled.size());
        assertEquals(statuses(cancelled), Merchant.texts(rv, R.id.txt_orderitem_orderstatus));
        // The chosen filter is saved in the "user_info" preferences under "SelectedOrderStatus",
        // and the saved value must include the id 76.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .getString("SelectedOrderStatus", "").contains("76"));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        // Inquiries are placed until the server reports more than 20 records, so a second page
        // exists. The total is asked for again on each pass.
        while (listing("", 0).get("TotalRecords").getAsInt() <= 20) {
            Merchant.placeInquiry();
        }
        int total = listing("", 0).get("TotalRecords").getAsInt();
        MerchantOrderInboxActivity inbox = openInbox();
        RecyclerView rv = inbox.findViewById(R.id.rvOrderInbox);
        // 20 orders and the load-more footer
        waitForRows(rv, 21);
        Merchant.row(rv, 20).findViewById(R.id.btnLoadMore).performClick();
        // Each load adds up to 20 more rows, and a footer stays only while more remain. With 25
        // orders the wait is for 25 rows; with 45 orders it is for 40 rows plus the footer, 41.
        int shown = Math.min(total, 40);
        waitForRows(rv, total > 40 ? shown + 1 : shown);
        assertEquals("Order Inbox", ((Toolbar) inbox.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void logoutLeavesForTheLoginScreen() {
        MerchantOrderInboxActivity inbox = openInbox();
        RecyclerView rv = inbox.findViewById(R.id.rvOrderInbox);
        // Waiting for the first page keeps the logout from overlapping the inbox's initial load.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        int before = TestServer.calls("Account/LogOut");

        Merchant.drawer(inbox, "Logout");
        Intent next = TestServer.nextStarted(inbox);
        // Exactly one LogOut call must be made, and the inbox must hand over to the login screen
        // and finish.
        assertEquals(before + 1, TestServer.calls("Account/LogOut"));
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(inbox.isFinishing());
        // A null default means this passes only when "customerId" is missing from the "login"
        // preferences.
        assertEquals(null, RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("customerId", null));
    }
}
