/*
 * Checks the cart screen, an inquiry placed from the cart and the thank-you page. Each test starts
 * from Checkout.loggedInWithCart, with type 0 putting a priced dress in the cart and type 1 an
 * inquiry product. openCart opens the cart with the extras the product screen uses and waits until
 * the first product's name appears. Navigation is checked through the Intent the screen starts
 * next, and server effects through TestServer's stored orders.
 */
package com.elrotra.mone.checkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.ConfirmOrderActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.ThankYouActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Cart, inquiry from the cart, the thank-you page.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @After
    public void closeScreens() {
        // Ends the screens opened in the test so their presenters leave the event bus, which
        // outlives a test.
        Checkout.closeAll();
    }

    /** The Intent ProductAttributeActivity opens the cart with after adding a product. */
    private static OrderListActivity openCart() {
        Intent intent = new Intent().putExtra("CartMode", 1).putExtra("showToast", false);
        OrderListActivity cart = Checkout.open(OrderListActivity.class, intent);
        // Waiting for the product name ensures the cart list is bound before any total is read.
        Checkout.waitShown(cart, MoneApp.getMyCart().getSelectedProduct(0).getProductName());
        return cart;
    }

    @Test
    public void cartShowsItemsChangesQuantityAndRemoves() {
        Checkout.loggedInWithCart(0);
        OrderListActivity cart = openCart();
        assertTrue(Checkout.shown(cart).contains("1299.00"));
        assertTrue(Checkout.shown(cart).contains("Checkout (1 items)"));

        // One more unit doubles the total: 2 × 1299 = 2598.00, and the cart count becomes 2.
        cart.findViewById(R.id.iolBtnAddQuantity).performClick();
        Checkout.waitShown(cart, "2598.00");
        assertEquals(2, MoneApp.getCartCount());

        cart.findViewById(R.id.ibtnDelete).performClick();
        Checkout.waitDialog("Are you sure you want to delete this item?");
        // Confirming the delete empties the cart, and the cart then sends the customer back to the
        // home screen.
        Checkout.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, MoneApp.getCartCount());
        assertEquals(BannerListActivity.class.getName(), Checkout.next(cart).getComponent().getClassName());
    }

    @Test
    public void orderCartGoesOnToConfirmOrder() {
        Checkout.loggedInWithCart(0);
        OrderListActivity cart = openCart();
        cart.findViewById(R.id.ibtnOrder).performClick();
        assertEquals(ConfirmOrderActivity.class.getName(), Checkout.next(cart).getComponent().getClassName());
    }

    @Test
    public void inquiryNeedsDetailsThenIsPlacedAndThanked() {
        Checkout.loggedInWithCart(1);
        OrderListActivity cart = openCart();
        cart.findViewById(R.id.ibtnOrder).performClick();
        EditText note = cart.findViewById(R.id.aolEdCustomerNote);
        // For an inquiry the order button first demands a note, marking the note field with an
        // error and placing nothing.
        assertEquals("Please enter the inquiry details.", String.valueOf(note.getError()));

        note.setText("Do you have it in blue?");
        // Forgets earlier starts so that next() returns the Intent from this second tap.
        Checkout.drain(cart);
        cart.findViewById(R.id.ibtnOrder).performClick();
        Intent thanks = Checkout.next(cart);
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        String ref = thanks.getStringExtra("order_ref_no");
        // The reference number on the thank-you Intent finds the stored order on the server;
        // inquiry type 1 marks it as an inquiry.
        JsonObject inquiry = TestServer.order(ref);
        assertEquals(1, inquiry.get("OrderInquiryType").getAsInt());
        assertTrue(inquiry.toString().contains("Do you have it in blue?"));

        ThankYouActivity page = Checkout.open(ThankYouActivity.class, thanks);
        assertTrue(Checkout.shown(page).contains("Inquiry No. " + ref));
        // Placing the inquiry empties the cart.
        assertEquals(0, MoneApp.getCartCount());
    }

    @Test
    public void thankYouPageOpensTheOrderOrContinuesShopping() {
        Checkout.loggedInWithCart(0);
        // order_type 0 shows the "Order No." prefix, while the inquiry above shows "Inquiry No.".
        Intent intent = new Intent().putExtra("order_ref_no", "ORD100001")
                .putExtra("Disclaimer", "Prices include all taxes.").putExtra("order_type", 0);
        ThankYouActivity page = Checkout.open(ThankYouActivity.class, intent);
        assertTrue(Checkout.shown(page).contains("Order No. ORD100001"));
        assertTrue(Checkout.shown(page).contains("Elrotra Demo Store"));
        // Opening the thank-you page alone empties the one-item cart that loggedInWithCart filled.
        assertEquals(0, MoneApp.getCartCount());

        page.findViewById(R.id.atyTVOrderRefNo).performClick();
        // Tapping the order number opens that order's detail, passing the same reference number.
        Intent detail = Checkout.next(page);
        assertEquals(OrderHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ORD100001", detail.getStringExtra("order_ref_no"));

        page.findViewById(R.id.atyTVContinueShopping).performClick();
        assertEquals(BannerListActivity.class.getName(), Checkout.next(page).getComponent().getClassName());
    }
}
