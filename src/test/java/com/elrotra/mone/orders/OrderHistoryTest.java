/*
 * Drives the order history screen under Robolectric against the test server. Each test logs in,
 * seeds its own rows with OrdersTestData, opens OrderHistoryActivity and reads the lists on its
 * two pager pages. open() stores the activity in a field that page() then searches, so open() must
 * run before any page lookup. Rows are read by binding a fresh view holder at a position, which
 * needs no layout pass. Each wait hands TestServer.waitFor a lambda that re-reads state every time
 * it is evaluated.
 */
package com.elrotra.mone.orders;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.OrderHistoryActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.fragments.OrderHistoryListForInquiryFragment;
import com.elrotra.mone.views.fragments.OrderHistoryListForOrderFragment;
import com.elrotra.mone.views.widgets.ErrorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The drawer's "My Order History" opens OrderHistoryActivity with its orders and inquiries
 * tabs, fed by Order/GetHistory, and the list's return.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    /**
     * Set only by open() and read by page(), so it stays null until a test opens the screen.
     */
    private OrderHistoryActivity activity;

    @Before
    public void logIn() {
        // Runs before every test, so each screen opens in the seed customer's session.
        TestServer.logIn("customer@example.com", "secret123");
    }

    private OrderHistoryActivity open() {
        // setup() takes the activity through create, start and resume before it is returned.
        activity = Robolectric.buildActivity(OrderHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class))
                .setup().get();
        return activity;
    }

    private Fragment page(Class<? extends Fragment> type) {
        // Returns the first attached fragment of the given class; a missing page fails the test
        // with an AssertionError that names it, never a null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment page) {
        // Both list fragments keep their rows in a view with this same id, so the helper serves
        // either page.
        return (RecyclerView) page.getView().findViewById(R.id.rvOrderHistory);
    }

    /** The row the list shows at this position, bound as the list binds it (its taps report this position). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly, instead of looking up an on-screen child, yields
        // a row for any position, even though the test never gives the list a size.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int count(Fragment page) {
        // The number of rows loaded so far, not the number on screen.
        return list(page).getAdapter().getItemCount();
    }

    @Test
    public void myOrdersPageOnScrollAndRefresh() {
        // 22 orders in all: 21 older ones with status 8 and one newest with status 3, so a first
        // page of 20 cannot hold them and a second page exists.
        for (int i = 0; i < 21; i++) {
            OrdersTestData.addOrder(0, 8);
        }
        String newest = OrdersTestData.addOrder(0, 3);
        open();
        Fragment orders = page(OrderHistoryListForOrderFragment.class);
        // The first load is expected to stop at 20 rows, the page size the rest of the test relies
        // on.
        TestServer.waitFor(() -> count(orders) == 20);
        // Row 0 is the newest order, the status-3 one added last.
        assertEquals("Order Placed", ((TextView) row(list(orders), 0).findViewById(R.id.oliStatus)).getText().toString());
        assertEquals("Pickup", ((TextView) row(list(orders), 0).findViewById(R.id.olOrderType)).getText().toString());

        // Reaching the last loaded row, position 19, is what asks for the next page, seen as the
        // count rising above 20.
        list(orders).scrollToPosition(19);
        TestServer.waitFor(() -> count(orders) > 20);

        // Created after the screen loaded and with a later CreatedAt than every earlier row, so
        // only a reload can put it at the top.
        OrdersTestData.addOrder(0, 100);
        // back at the top, the pull-to-refresh gesture
        list(orders).scrollToPosition(0);
        // Runs the main looper's queued work from the scroll before onRefresh() is called
        // directly.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((OrderHistoryListForOrderFragment) orders).onRefresh();
        // The refreshed first row is the status-100 order added above.
        TestServer.waitFor(() -> "Order Accepted".equals(
                ((TextView) row(list(orders), 0).findViewById(R.id.oliStatus)).getText().toString()));
        // After the refresh the list holds a single first page of 20 again, not the rows of both
        // pages loaded before.
        assertEquals(20, count(orders));

        // Position 1 is now the status-3 order, pushed down one place by the new order.
        row(list(orders), 1).performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newest, detail.getStringExtra("order_ref_no"));
        assertEquals(0, detail.getIntExtra("order_type", -1));
        // an order just placed can't be returned yet
        assertTrue(!detail.getBooleanExtra("is_return_available", true));
    }

    @Test
    public void myInquiriesTabListsInquiriesAndOpensTheirDetail() {
        // Type 1 makes it an inquiry, which only the second page lists.
        String inquiry = OrdersTestData.addOrder(1, 79);
        open();
        ((ViewPager) activity.findViewById(R.id.vp_order_history_pager)).setCurrentItem(1);
        Fragment inquiries = page(OrderHistoryListForInquiryFragment.class);
        TestServer.waitFor(() -> count(inquiries) > 0);
        assertEquals("Inquiry Placed", ((TextView) row(list(inquiries), 0).findViewById(R.id.oliStatus)).getText().toString());

        row(list(inquiries), 0).performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(inquiry, detail.getStringExtra("order_ref_no"));
        assertEquals(1, detail.getIntExtra("order_type", -1));
    }

    @Test
    public void returnFromTheListReturnsThatOrderOnlyOnTheOrdersTab() {
        // The newest type-0 order, so it is row 0 of the orders page.
        String delivered = OrdersTestData.addOrder(0, 8);
        OrdersTestData.addOrder(1, 79);
        open();
        Fragment orders = page(OrderHistoryListForOrderFragment.class);
        TestServer.waitFor(() -> count(orders) > 0);

        // the inquiries tab: its return link must not return the order at the same position
        ((ViewPager) activity.findViewById(R.id.vp_order_history_pager)).setCurrentItem(1);
        Fragment inquiries = page(OrderHistoryListForInquiryFragment.class);
        TestServer.waitFor(() -> count(inquiries) > 0);
        // Baseline count of return calls, so the check below measures only the tap on the inquiry
        // row.
        int returns = TestServer.calls("Order/ReturnOrder");
        row(list(inquiries), 0).findViewById(R.id.olReturn).performClick();
        // Lets any work queued by the tap run before the call count and the order's status are
        // compared.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(returns, TestServer.calls("Order/ReturnOrder"));
        // The order at row 0 of the other page keeps its status 8.
        assertEquals(8, TestServer.order(delivered).get("Status").getAsInt());

        ((ViewPager) activity.findViewById(R.id.vp_order_history_pager)).setCurrentItem(0);
        // On the orders page the same link returns the order: its status on the server goes from 8
        // to 10 and the row's status text changes.
        row(list(orders), 0).findViewById(R.id.olReturn).performClick();
        TestServer.waitFor(() -> TestServer.order(delivered).get("Status").getAsInt() == 10);
        TestServer.waitFor(() -> "Return in Progress".equals(
                ((TextView) row(list(orders), 0).findViewById(R.id.oliStatus)).getText().toString()));
    }

    @Test
    public void historyHttpErrorShowsTheErrorView() {
        // Only the next history request fails with HTTP 500, so the first load the screen makes is
        // the one that hits the error.
        TestServer.get().failNext("Order/GetHistory", 500);
        open();
        Fragment orders = page(OrderHistoryListForOrderFragment.class);
        ErrorView error = (ErrorView) orders.getView().findViewById(R.id.mErrorViewOrderHistory);
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The list is expected to be hidden while the error view shows.
        assertTrue(list(orders).getVisibility() != View.VISIBLE);
    }
}
