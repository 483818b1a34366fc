/*
 * Drives a logged-in cart from the confirm-order screen through the delivery-slot screen to
 * payment, checking which extras reach the payment intent. Both tests repeat the same opening:
 * pick the seed address, proceed, open the slot screen, wait for its label, then accept the
 * schedule dialog as preselected. Checkout.closeAll runs after each test, whether it passes or
 * fails, so the next one starts without leftover screens.
 */
package com.elrotra.mone.checkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.ConfirmOrderActivity;
import com.elrotra.mone.views.activities.DeliverySlotsActivity;
import com.elrotra.mone.views.activities.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The delivery-slots screen, which ConfirmOrderActivity's Proceed opens (with the extras it
 * otherwise gives the payment screen) for a delivery branch with slots whose delivery check
 * brought no slot dates: the seed address with postal code 400061.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverySlotsTest {

    @After
    public void closeScreens() {
        Checkout.closeAll();
    }

    @Test
    public void slotsOfTheBranchArePickedBeforePayment() {
        Checkout.loggedInWithCart(0);
        ConfirmOrderActivity confirm = ConfirmOrderTest.openConfirmOrder();
        ConfirmOrderTest.chooseSeedAddress(confirm, "7 Sea View, Versova", "Behind the jetty");
        Intent intent = ConfirmOrderTest.proceed(confirm);
        // Proceed must lead to the slot screen for this branch, not straight to payment.
        assertEquals(DeliverySlotsActivity.class.getName(), intent.getComponent().getClassName());

        DeliverySlotsActivity slots = Checkout.open(DeliverySlotsActivity.class, intent);
        Checkout.waitShown(slots, "Delivery Time : ");
        // The server call log is checked only once the label shows, so the slot request has been
        // made by then.
        assertTrue(TestServer.get().getCalls().contains("Store/GetDeliverySlots"));
        assertTrue(Checkout.shown(slots).contains("7 Sea View, Versova"));

        slots.findViewById(R.id.acoTVDeliveryslotEdit).performClick();
        Checkout.waitDialog("Schedule Date & Time");
        // Accepting the dialog without changing it keeps its preselected slot, and the slot's
        // shown text is read back below for comparison.
        Checkout.press(DialogInterface.BUTTON_POSITIVE);
        String slot = ((TextView) slots.findViewById(R.id.acoTVDeliveryslot)).getText().toString();

        slots.findViewById(R.id.apIbtnOrder).performClick();
        Intent payment = Checkout.next(slots);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The shown slot only has to begin with the date extra, so any text after the date does
        // not fail the check.
        assertTrue(slot.startsWith(payment.getStringExtra("delivery_date")));
        // This expects the preselected slot to start at ten.
        assertEquals("10:00:00", payment.getStringExtra("delivery_from_time"));
        assertEquals("Delivery", payment.getStringExtra("pickupOrDelivery"));
        assertEquals("Behind the jetty", payment.getStringExtra("landmark"));
        PaymentActivity pay = Checkout.open(PaymentActivity.class, payment);
        assertEquals(R.drawable.ic_cod, (int) PaymentTest.tiles(pay).get(0));
    }

    @Test
    public void aPromoDiscountIsPassedOnToPayment() {
        Checkout.loggedInWithCart(0);
        ConfirmOrderActivity confirm = ConfirmOrderTest.openConfirmOrder();
        ConfirmOrderTest.chooseSeedAddress(confirm, "7 Sea View, Versova", "Behind the jetty");
        // putExtra returns the same intent, so the promo value travels into the slot screen with
        // no separate step.
        Intent intent = ConfirmOrderTest.proceed(confirm).putExtra("PromoCodeValue", 100.0);
        DeliverySlotsActivity slots = Checkout.open(DeliverySlotsActivity.class, intent);
        Checkout.waitShown(slots, "Delivery Time : ");
        slots.findViewById(R.id.acoTVDeliveryslotEdit).performClick();
        Checkout.waitDialog("Schedule Date & Time");
        Checkout.press(DialogInterface.BUTTON_POSITIVE);

        slots.findViewById(R.id.apIbtnOrder).performClick();
        Intent payment = Checkout.next(slots);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The zero tolerance means the value must pass through unchanged, and the default 0 makes
        // the check fail if the extra is dropped.
        assertEquals(100.0, payment.getDoubleExtra("PromoCodeValue", 0), 0);
    }
}
