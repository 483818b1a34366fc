/*
 * Exercises the customer's order history detail screen against the test server, which each test
 * seeds with OrdersTestData.addOrder in a chosen type and status. open builds the screen from an
 * intent shaped like the one the history list sends. It stores the controller and activity in
 * fields that text and reusedRow read, so it must run before them, and a second open replaces
 * both. The cancel, return and rating flows tap the screen's buttons and dialogs, then check the
 * screen text and the stored order. The last test binds item rows directly to see what a reused
 * row keeps.
 */
package com.elrotra.mone.orders;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;

/**
 * OrderHistoryDetailActivity, opened as the history list opens it (order_ref_no,
 * order_type, is_return_available) or as a push notification re-opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Set by open and replaced on each call. The notification test needs it to deliver a new
     * intent to the open screen.
     */
    private ActivityController<OrderHistoryDetailActivity> controller;
    private OrderHistoryDetailActivity activity;

    @Before
    public void logIn() {
        TestServer.logIn("customer@example.com", "secret123");
    }

    private OrderHistoryDetailActivity open(String ref, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderHistoryDetailActivity.class);
        intent.putExtra("order_ref_no", ref);
        intent.putExtra("order_type", type);
        // as the history list sends it: only a delivered order can be returned
        intent.putExtra("is_return_available", TestServer.order(ref).get("Status").getAsInt() == 8);
        controller = Robolectric.buildActivity(OrderHistoryDetailActivity.class, intent).setup();
        activity = controller.get();
        // The reference line has a label before the reference, so the check uses contains.
        TestServer.waitFor(() -> text(R.id.odTxtOrderRefNo).contains(ref));
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The reasons dialog the tap opened, once its reasons are listed. */
    private static Dialog reasonsDialog() {
        // All three conditions must hold: a dialog exists, it is showing, and it has the reason
        // list. Otherwise a dialog left from an earlier step could be picked up while it is still
        // the latest one.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvCancelReasonList) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static RadioButton reason(Dialog dialog, String text) {
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.rvCancelReasonList);
        // Under Robolectric the dialog's list is not laid out on its own. Measuring and laying it
        // out at 480 by 2000 makes it create view holders for its rows, so
        // findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RadioButton button = (RadioButton) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icrRbReason);
            if (text.equals(button.getText().toString())) {
                return button;
            }
        }
        // The error names the missing reason's text.
        throw new AssertionError("reason not listed: " + text);
    }

    @Test
    public void detailShowsTheOrder() {
        // Type 0 is an order, and status 3 shows as "Order Placed".
        String ref = OrdersTestData.addOrder(0, 3);
        open(ref, 0);
        assertEquals("Order Placed", text(R.id.odTxtOrderStatus));
        assertEquals("Cancel Order", text(R.id.odTxtCancelOrder));
        // A placed order offers neither return nor accept.
        assertEquals(View.GONE, activity.findViewById(R.id.odTxtReturnOrder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.odTxtAcceptOrder).getVisibility());
    }

    @Test
    public void cancelWithAReason() {
        String ref = OrdersTestData.addOrder(0, 3);
        open(ref, 0);
        // The same odTxtCancelOrder view serves for both cancel and rate, and its label follows
        // the status. It shows "Cancel Order" at status 3 and 100, and "Rate Order" at status 8.
        assertEquals("Cancel Order", text(R.id.odTxtCancelOrder));
        activity.findViewById(R.id.odTxtCancelOrder).performClick();
        Dialog dialog = reasonsDialog();

        // no reason picked: nothing is sent
        int cancels = TestServer.calls("Order/CancelOrder");
        dialog.findViewById(R.id.btnCancelOrder).performClick();
        assertEquals(cancels, TestServer.calls("Order/CancelOrder"));

        reason(dialog, "Found a better price").performClick();
        dialog.findViewById(R.id.btnCancelOrder).performClick();
        // The cancel is confirmed by the label "Order Cancelled" on screen and by status 76 with
        // the reason on the server.
        TestServer.waitFor(() -> "Order Cancelled".equals(text(R.id.odTxtOrderStatus)));
        assertEquals("Found a better price", text(R.id.odTxtOrderCancelReason));
        assertEquals(76, TestServer.order(ref).get("Status").getAsInt());
        assertEquals("Found a better price", TestServer.order(ref).get("CancelReason").getAsString());
    }

    @Test
    public void cancelRefusedByTheServerShowsItsMessage() {
        // accepted orders still offer "Cancel Order", but the store no longer lets them go
        String ref = OrdersTestData.addOrder(0, 100);
        open(ref, 0);
        activity.findViewById(R.id.odTxtCancelOrder).performClick();
        Dialog dialog = reasonsDialog();
        reason(dialog, "Ordered by mistake").performClick();
        dialog.findViewById(R.id.btnCancelOrder).performClick();
        TestServer.waitFor(() -> activity.findViewById(R.id.mErrorView).getVisibility() == View.VISIBLE);
        assertEquals(100, TestServer.order(ref).get("Status").getAsInt());
    }

    @Test
    public void returnWithAReason() {
        // Status 8 makes open pass is_return_available true.
        String ref = OrdersTestData.addOrder(0, 8);
        open(ref, 0);
        activity.findViewById(R.id.odTxtReturnOrder).performClick();
        Dialog dialog = reasonsDialog();
        // The return uses the same dialog layout and btnCancelOrder button, but with the title
        // "Return Reasons".
        assertEquals("Return Reasons", ((TextView) dialog.findViewById(R.id.tv_cancel_title)).getText().toString());
        reason(dialog, "Wrong size").performClick();
        dialog.findViewById(R.id.btnCancelOrder).performClick();
        TestServer.waitFor(() -> "Return in Progress".equals(text(R.id.odTxtOrderStatus)));
        // A return moves the order to status 10 and stores the chosen reason in ReturnReason.
        assertEquals(10, TestServer.order(ref).get("Status").getAsInt());
        assertEquals("Wrong size", TestServer.order(ref).get("ReturnReason").getAsString());
    }

    @Test
    public void rateAnOrderAndAnInquiry() {
        String order = OrdersTestData.addOrder(0, 8);
        open(order, 0);
        assertEquals("Rate Order", text(R.id.odTxtCancelOrder));
        activity.findViewById(R.id.odTxtCancelOrder).performClick();
        // The rating dialog is taken straight after the tap, without the wait used for reason
        // lists.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.drorating_four).performClick();
        dialog.findViewById(R.id.drlIvDonerRating).performClick();
        // Four stars shows as "Good" and is stored as Rating 4.
        TestServer.waitFor(() -> "Good".equals(text(R.id.odTxtOrderRating)));
        assertEquals(4, TestServer.order(order).get("Rating").getAsInt());

        // Type 1 is an inquiry, and at status 81 the same button reads "Rate Inquiry".
        String inquiry = OrdersTestData.addOrder(1, 81);
        // This second open replaces the controller and activity fields, so text now reads the
        // inquiry's screen.
        open(inquiry, 1);
        assertEquals("Rate Inquiry", text(R.id.odTxtCancelOrder));
        activity.findViewById(R.id.odTxtCancelOrder).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.drorating_five).performClick();
        dialog.findViewById(R.id.drlIvDonerRating).performClick();
        TestServer.waitFor(() -> "Outstanding".equals(text(R.id.odTxtOrderRating)));
        assertEquals(5, TestServer.order(inquiry).get("Rating").getAsInt());
    }

    @Test
    public void notificationReopensTheOpenScreenWithItsOrder() {
        String first = OrdersTestData.addOrder(0, 3);
        String second = OrdersTestData.addOrder(0, 8);
        open(first, 0);
        // The push intent goes through newIntent to the screen already open, not to a new
        // instance.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), OrderHistoryDetailActivity.class);
        push.putExtra("CustomerId", 1);
        push.putExtra("order_ref_no", second);
        push.putExtra("order_type", 0);
        push.putExtra("isFromNotification", true);
        controller.newIntent(push);
        TestServer.waitFor(() -> text(R.id.odTxtOrderRefNo).contains(second));
        // The second order has status 8, so "Order Completed" shows it was loaded in place of the
        // first.
        assertEquals("Order Completed", text(R.id.odTxtOrderStatus));
    }

    /**
     * Every item gets ProductId 201. A null attribute gives an empty Attributes array. Otherwise
     * the array holds one "Size" entry with price 20 and quantity 1.
     */
    private static JsonObject item(String name, double price, int quantity, String attribute) {
        JsonObject item = new JsonObject();
        item.addProperty("ProductId", 201);
        item.addProperty("ProductName", name);
        item.addProperty("Price", price);
        item.addProperty("Quantity", quantity);
        JsonArray attributes = new JsonArray();
        if (attribute != null) {
            JsonObject a = new JsonObject();
            a.addProperty("AttributeName", attribute);
            a.addProperty("ProductGroupName", "Size");
            a.addProperty("Price", 20);
            a.addProperty("Quantity", 1);
            attributes.add(a);
        }
        item.add("Attributes", attributes);
        return item;
    }

    /** Binds each item in turn to one row, as the list does when it reuses a row. */
    private RecyclerView.ViewHolder reusedRow() {
        // One holder of view type 0 is created and bound to every position in turn. When the loop
        // ends it shows the last item bound over the earlier ones.
        RecyclerView list = activity.findViewById(R.id.odRvProdctItems);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.getAdapter().bindViewHolder(row, i);
        }
        return row;
    }

    @Test
    public void aReusedItemRowShowsOnlyTheLastItemBoundToIt() {
        // The first item, a free Gift Wrap with quantity 0 and no attribute, is bound before the
        // T-shirt with "Large". The row's product and attribute views must be visible for the
        // T-shirt regardless of the item before it.
        open(OrdersTestData.addOrder(0, 3, item("Gift Wrap", 0, 0, null), item("Classic Cotton T-Shirt", 499, 2, "Large")), 0);
        View order = reusedRow().itemView;
        assertEquals(View.VISIBLE, order.findViewById(R.id.llMainProduct).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.iohOrderProductAttrList).getVisibility());

        // The last item, Sample Swatch, has price 0. Its total text must be empty, with nothing
        // kept from the T-shirt bound before it.
        open(OrdersTestData.addOrder(1, 81, item("Classic Cotton T-Shirt", 499, 2, null), item("Sample Swatch", 0, 1, null)), 1);
        assertEquals("", ((TextView) reusedRow().itemView.findViewById(R.id.iohTxtTotalForProduct)).getText().toString());
    }
}
