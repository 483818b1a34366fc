/*
 * Drives the merchant's order details screen against the test server and checks both what the
 * screen shows and what the server then holds for the order. Most tests reach the screen through
 * the inbox: openController searches for a reference, taps the single row that is left, and builds
 * the activity from the intent that tap started. The other tests build the activity straight from
 * a hand-made intent. waitForOrder is the shared gate, so nothing is read from the screen until
 * its reference line names the expected order.
 */
package com.elrotra.mone.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.elrotra.mone.views.fragments.MerchantOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * An order opened from the inbox: its details, calling the buyer, the route; accepting and
 * completing it; cancelling it with a reason. Orders changed here are placed by the tests' own
 * buyer.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    /** Taps the inbox row of this order and opens the details screen it starts. */
    private static MerchantOrderDetailsActivity open(MerchantOrderInboxActivity inbox, String ref) {
        // Only the activity is returned. Tests that must later send the screen a new intent call
        // openController instead, so they keep the controller.
        return openController(inbox, ref).get();
    }

    /**
     * The steps must run in this order: wait for the first page, narrow the list by search to one
     * row so row 0 is the order sought, and tap it. The started intent must name the details
     * screen and carry the reference under "order_ref_no" before the activity is built from that
     * same intent.
     */
    private static ActivityController<MerchantOrderDetailsActivity> openController(MerchantOrderInboxActivity inbox, String ref) {
        RecyclerView rv = inbox.findViewById(R.id.rvOrderInbox);
        // Waiting for a non-empty list first keeps the search from racing the inbox's own first
        // load.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // the merchant searches the order by its reference and taps it
        ((SearchView) inbox.findViewById(R.id.svOrderInbox)).setQuery(ref, false);
        // The count must be exactly one. If the reference matches several orders or none, this
        // wait fails instead of tapping the wrong row.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        Merchant.row(rv, 0).performClick();
        Intent intent = TestServer.nextStarted(inbox);
        assertEquals(MerchantOrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ref, intent.getStringExtra("order_ref_no"));
        // setup() takes the activity through create, start and resume, and that is where the
        // screen asks for its order. waitForOrder then blocks until the answer is on screen.
        ActivityController<MerchantOrderDetailsActivity> c = Robolectric.buildActivity(MerchantOrderDetailsActivity.class, intent).setup();
        waitForOrder(c.get(), ref);
        return c;
    }

    /**
     * The reference line is what differs between orders, so it tells when the right order has
     * arrived. For "ORD100003" this waits for the text "Order Ref. No: ORD100003". It is also used
     * after a new intent, while the old order's text is still showing.
     */
    private static void waitForOrder(Activity details, String ref) {
        TextView refNo = details.findViewById(R.id.odTxtOrderRefNo);
        // contentEquals compares against the CharSequence itself, so the check does not depend on
        // the text being a plain String.
        TestServer.waitFor(() -> ("Order Ref. No: " + ref).contentEquals(refNo.getText()));
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not in the activity's layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderCallsTheBuyerAndRoutes() {
        // ORD100001 is only read in this test and never changed, so its name, email and address
        // can be asserted as fixed values.
        MerchantOrderDetailsActivity details = open(OrderInboxTest.openInbox(), "ORD100001");
        assertEquals("Asha Customer", text(details, R.id.odTxtCustomerName));
        assertEquals("customer@example.com", text(details, R.id.odTxtCustomerEmail));
        assertTrue(text(details, R.id.modAddress).contains("21 Palm Grove, Lokhandwala"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.modOrderDetail).getVisibility());

        // ACTION_DIAL only opens the dialler with the number filled in. So the test reads the
        // number from the intent's "tel:" data and does not place a call.
        shadowOf(details).clickMenuItem(R.id.action_call);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9811111111", call.getDataString());

        // the route needs the device's geocoder, which has no answers here: the screen says so
        details.findViewById(R.id.iodPickupMap).performClick();
        assertEquals(details.getString(R.string.address_not_found), Merchant.snackbar(details));
    }

    @Test
    public void acceptThenCompleteReachesTheServerAndTheInbox() {
        // A freshly placed order gives accept and complete an order still in its first state,
        // whatever earlier tests did to others.
        String ref = Merchant.placeOrder();
        MerchantOrderInboxActivity inbox = OrderInboxTest.openInbox();
        MerchantOrderDetailsActivity details = open(inbox, ref);
        assertEquals(View.VISIBLE, details.findViewById(R.id.modTxtAcceptOrder).getVisibility());

        details.findViewById(R.id.modTxtAcceptOrder).performClick();
        // Accepting moves the order to status 100. The screen label, taken from
        // Utility.getOrderStatus, and the server's stored Status are both checked, so a change on
        // only one side fails.
        TestServer.waitFor(() -> Utility.getOrderStatus(100).equals(text(details, R.id.modTxtOrderStatus)));
        assertEquals(100, TestServer.order(ref).get("Status").getAsInt());
        assertEquals(details.getString(R.string.order_accepted), Merchant.snackbar(details));

        // Completing moves the order to status 8, and afterwards the option bar mll_order_option
        // is GONE.
        details.findViewById(R.id.modTxtDeliveredOrder).performClick();
        TestServer.waitFor(() -> Utility.getOrderStatus(8).equals(text(details, R.id.modTxtOrderStatus)));
        assertEquals(8, TestServer.order(ref).get("Status").getAsInt());
        assertEquals(View.GONE, details.findViewById(R.id.mll_order_option).getVisibility());

        // back in the inbox, the row shows the new status
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        Intent result = shadowOf(details).getResultIntent();
        assertEquals(ref, result.getStringExtra("order_ref_no"));
        // Robolectric does not pass the result back by itself. receiveResult hands the inbox the
        // details screen's result as it would arrive, so the row update is checked without
        // reloading the list.
        shadowOf(inbox).receiveResult(details.getIntent(), Activity.RESULT_OK, result);
        RecyclerView rv = inbox.findViewById(R.id.rvOrderInbox);
        // Row 0 is this order because the search narrowed the list to it.
        assertEquals(Utility.getOrderStatus(8), Merchant.texts(rv, R.id.txt_orderitem_orderstatus).get(0));
    }

    @Test
    public void cancelAsksForAReasonAndSendsIt() {
        String ref = Merchant.placeOrder();
        MerchantOrderDetailsActivity details = open(OrderInboxTest.openInbox(), ref);
        details.findViewById(R.id.modTxtCancelOrder).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvCancelReasonList) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView reasons = dialog.findViewById(R.id.rvCancelReasonList);
        // The server lists four reasons. Waiting for that count keeps the row taps below from
        // hitting rows that are not yet bound.
        TestServer.waitFor(() -> reasons.getAdapter().getItemCount() == 4);

        // no reason picked: the dialog asks for one and nothing is sent
        int changesBefore = TestServer.calls("Order/MerchantChangeOrderStatus");
        dialog.findViewById(R.id.btnCancelOrder).performClick();
        assertEquals(details.getString(R.string.pls_select_reason_msg), Merchant.snackbar(dialog));
        assertEquals(changesBefore, TestServer.calls("Order/MerchantChangeOrderStatus"));

        // Row 2 holds "Store closed", as the assertions below show. With a listed reason picked,
        // the free-text field ed_cancel_reason stays hidden.
        Merchant.row(reasons, 2).findViewById(R.id.icrRbReason).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.ed_cancel_reason).getVisibility());
        dialog.findViewById(R.id.btnCancelOrder).performClick();
        // The dialog closing marks the end of the change. After it, the screen, the server record
        // and the result intent must all carry status 9 and the reason.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals("Store closed", text(details, R.id.modTxtOrderCancelReason));
        assertEquals(details.getString(R.string.order_cancelled), text(details, R.id.modTxtOrderStatus));
        assertEquals(9, TestServer.order(ref).get("Status").getAsInt());
        assertEquals("Store closed", TestServer.order(ref).get("CancelReason").getAsString());
        // The default of 0 makes a missing ORDER_STATUS_ID extra fail the check.
        assertEquals(9, shadowOf(details).getResultIntent().getIntExtra("ORDER_STATUS_ID", 0));
    }

    @Test
    public void aNewIntentShowsItsOrder() {
        // The controller is kept because newIntent must go through it to reach this same activity
        // instance.
        ActivityController<MerchantOrderDetailsActivity> c = openController(OrderInboxTest.openInbox(), "ORD100001");
        MerchantOrderDetailsActivity details = c.get();
        // Copying the current intent keeps all its other extras, and only the reference is
        // replaced.
        c.newIntent(new Intent(details.getIntent()).putExtra("order_ref_no", "ORD100003"));
        waitForOrder(details, "ORD100003");
        // Only ORD100003 has this cancel reason, so seeing it proves the order's fields were
        // refilled, not just the reference line.
        assertEquals("Ordered by mistake", text(details, R.id.modTxtOrderCancelReason));
    }

    @Test
    public void anUnknownOrderShowsTheServerMessage() {
        Merchant.logIn();
        // The intent is made by hand, with the reference and MerchantId 2, so the inbox is not
        // involved. The server's answer to the unknown reference fills the error view.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MerchantOrderDetailsActivity.class)
                .putExtra("order_ref_no", "ORD999999").putExtra("MerchantId", 2);
        ActivityController<MerchantOrderDetailsActivity> c = Robolectric.buildActivity(MerchantOrderDetailsActivity.class, intent).setup();
        View error = c.get().findViewById(R.id.modErrorView);
        // The error view only appears once the server's answer has been handled, so the test waits
        // for it instead of checking right after setup.
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(Merchant.errorText(error).contains("Invalid order reference number."));
        // This is a not-VISIBLE check, so either GONE or INVISIBLE passes.
        assertFalse(c.get().findViewById(R.id.merchantOrderDetailView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNotificationForAnotherCustomerDoesNotShowTheOrder() {
        Merchant.logIn();
        // This is the baseline count of detail requests. It must be unchanged at the end, which
        // shows the screen refused the order before asking the server.
        int before = TestServer.calls("Order/MerchantGetOrderDetails");
        // The notification names CustomerId 1, not the logged-in account's customer. The screen
        // must then show msg_unauthorized_user and finish.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MerchantOrderDetailsActivity.class)
                .putExtra("order_ref_no", "ORD100001").putExtra("MerchantId", 2)
                .putExtra("isFromNotification", true).putExtra("CustomerId", 1);
        MerchantOrderDetailsActivity details = Robolectric.buildActivity(MerchantOrderDetailsActivity.class, intent).setup().get();
        assertEquals(details.getString(R.string.msg_unauthorized_user), Merchant.snackbar(details));
        // isFinishing is true because finish() was called during setup; Robolectric does not
        // destroy the activity on its own.
        assertTrue(details.isFinishing());
        assertEquals(before, TestServer.calls("Order/MerchantGetOrderDetails"));
    }
}
