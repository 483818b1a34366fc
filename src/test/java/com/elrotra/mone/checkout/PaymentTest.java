/*
 * Opens the payment screen the way the confirm-order screen does, then drives it through its
 * option grid, order button, promo list and address list. Each test reads back the order the test
 * server stored under the reference the thank-you screen carries. The static helpers here are also
 * used by the delivery-slot and gateway tests, so their assumptions hold there too: options 1 to 8
 * sit in grid order, and an order is placed through the order button. Option 7 leaves a pending
 * order whose reference sits in the orderRef preference, and several tests read that reference to
 * check cancellation.
 */
package com.elrotra.mone.checkout;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BankTransferActivity;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.ConfirmOrderActivity;
import com.elrotra.mone.views.activities.DeliveryAddressActivity;
import com.elrotra.mone.views.activities.PaymentActivity;
import com.elrotra.mone.views.activities.PaymentPayUActivity;
import com.elrotra.mone.views.activities.PromoCodesActivity;
import com.elrotra.mone.views.activities.ThankYouActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Promo codes, cash on delivery or pickup, bank transfer, abandoning checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @After
    public void closeScreens() {
        Checkout.closeAll();
    }

    /** The payment screen as ConfirmOrderActivity opens it, for pickup or for the seed address. */
    static PaymentActivity openPayment(boolean delivery) {
        ConfirmOrderActivity confirm = ConfirmOrderTest.openConfirmOrder();
        if (delivery) {
            // Without this call the confirm screen stays on pickup, so the payment screen handles
            // a pickup order.
            ConfirmOrderTest.chooseSeedAddress(confirm);
        }
        Intent intent = ConfirmOrderTest.proceed(confirm);
        return Checkout.open(PaymentActivity.class, intent);
    }

    /** The logos (drawable ids) of the payment option tiles, in order. */
    static List<Integer> tiles(PaymentActivity pay) {
        GridView grid = pay.findViewById(R.id.grid_payment);
        List<Integer> logos = new ArrayList<>();
        // Each row view is built from the adapter with no recycled view, so every tile can be
        // read, on screen or not. getCreatedFromResId gives the resource the drawable was loaded
        // from, which callers compare with R.drawable ids.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ImageView logo = grid.getAdapter().getView(i, null, grid).findViewById(R.id.ivPaymentGateway);
            logos.add(Shadows.shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
        return logos;
    }

    /** Taps the tile of a payment option (the seed lists options 1 to 8 in order). */
    static void tapOption(PaymentActivity pay, int optionId) {
        GridView grid = pay.findViewById(R.id.grid_payment);
        // Grid positions are zero-based, so option 1 is position 0 and option 7 is position 6.
        grid.performItemClick(null, optionId - 1, optionId - 1);
    }

    /** Chooses the option and taps the order button; returns the screen it opens. */
    static Intent order(PaymentActivity pay, int optionId) {
        Checkout.drain(pay);
        tapOption(pay, optionId);
        pay.findViewById(R.id.apIbtnOrder).performClick();
        // Returns whatever the order tap starts: the thank-you screen for cash, or a gateway or
        // bank-transfer screen for the other options.
        return Checkout.next(pay);
    }

    static String placedRef(Intent thanks) {
        // Fails unless the intent goes to the thank-you screen, so callers need no separate check
        // before reading the reference extra.
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        return thanks.getStringExtra("order_ref_no");
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderForTheDeliveryAddress() {
        Checkout.loggedInWithCart(0);
        PaymentActivity pay = openPayment(true);
        // Cash on delivery must be the first tile.
        assertEquals(R.drawable.ic_cod, (int) tiles(pay).get(0));

        pay.findViewById(R.id.apIbtnOrder).performClick();
        // Tapping order before any option is chosen only shows this prompt. The order is placed by
        // the next step.
        Checkout.waitShown(pay, "Please select a payment option.");

        JsonObject order = TestServer.order(placedRef(order(pay, 1)));
        assertEquals("Delivery", order.get("OrderType").getAsString());
        assertEquals("1", order.get("PaymentGatewayOptionId").getAsString());
        // Delivery to the seed address carries no delivery charge.
        assertEquals(0, order.get("DeliveryCharge").getAsInt());
        JsonObject address = order.getAsJsonObject("Address");
        assertEquals("21 Palm Grove, Lokhandwala", address.get("AddressLine1").getAsString());
        assertEquals("Near the lake", address.get("Landmark").getAsString());
        assertEquals("400053", address.get("PostalCode").getAsString());
    }

    @Test
    public void aStoredDeliveryChargeIsNotAddedWhenNotApplied() {
        Checkout.loggedInWithCart(0);
        Intent intent = ConfirmOrderTest.proceed(ConfirmOrderTest.openConfirmOrder());
        // The default of true makes this fail both when the extra is true and when it is missing.
        assertFalse(intent.getBooleanExtra("APPLIED_DELIVERY_CHARGES", true));
        // A charge of 40 is stored after proceeding but before payment opens, so the screen could
        // read it. The shown amount must still be 1299.00, and the placed total must match the
        // client total.
        MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE).putFloat("deliveryCharge", 40).commit();
        PaymentActivity pay = Checkout.open(PaymentActivity.class, intent);
        String amount = ((TextView) pay.findViewById(R.id.txtAmount)).getText().toString();
        assertTrue(amount, amount.endsWith(" 1299.00"));

        JsonObject order = TestServer.order(placedRef(order(pay, 1)));
        assertEquals(order.get("Total").getAsDouble(), order.get("ClientOrderTotal").getAsDouble(), 0.001);
    }

    @Test
    public void aPendingOrderIsCancelledBeforeCashOnPickupIsPlaced() {
        Checkout.loggedInWithCart(0);
        PaymentActivity pay = openPayment(false);
        // Option 7 leaves a pending order. Choosing cash afterwards must cancel that order and
        // place a new pickup order under a fresh reference.
        assertEquals(PaymentPayUActivity.class.getName(), order(pay, 7).getComponent().getClassName());
        String pending = Checkout.pref("orderRef");

        String ref = placedRef(order(pay, 1));
        assertEquals("Cancelled", TestServer.order(pending).get("PaymentStatus").getAsString());
        assertEquals("Pickup", TestServer.order(ref).get("OrderType").getAsString());
    }

    @Test
    public void abandoningCheckoutCancelsThePendingOrder() {
        Checkout.loggedInWithCart(0);
        PaymentActivity pay = openPayment(false);
        order(pay, 7);
        String pending = Checkout.pref("orderRef");

        // The first back press is answered with the negative button, which keeps the pending
        // reference. The second is answered with the positive button, which returns to the banner
        // list, clears the stored reference and cancels the order on the server.
        pay.onBackPressed();
        Checkout.waitDialog("Are you sure you want to cancel this order?");
        Checkout.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(pending, Checkout.pref("orderRef"));

        pay.onBackPressed();
        Checkout.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(BannerListActivity.class.getName(), Checkout.next(pay).getComponent().getClassName());
        assertEquals(null, Checkout.pref("orderRef"));
        assertEquals("Cancelled", TestServer.order(pending).get("PaymentStatus").getAsString());
    }

    @Test
    public void bankTransferShowsTheBankAndPlacesTheOrder() {
        Checkout.loggedInWithCart(0);
        PaymentActivity pay = openPayment(true);
        // Option 4 opens the bank screen before any order exists, so no pending reference is
        // stored yet. The order is placed only by the bank screen's confirm link.
        Intent intent = order(pay, 4);
        assertEquals(BankTransferActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(null, Checkout.pref("orderRef"));

        BankTransferActivity bank = Checkout.open(BankTransferActivity.class, intent);
        assertTrue(Checkout.shown(bank).contains("Demo Bank, A/c 000123456789"));
        // The copy button puts the account text on the system clipboard, which is read back
        // through the application context.
        bank.findViewById(R.id.abtpBtnCopyToClip).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("000123456789"));

        Checkout.drain(bank);
        bank.findViewById(R.id.abtpTvConfirmOrder).performClick();
        JsonObject order = TestServer.order(placedRef(Checkout.next(bank)));
        assertEquals("4", order.get("PaymentGatewayOptionId").getAsString());
        JsonObject address = order.getAsJsonObject("Address");
        assertEquals("Mumbai", address.get("City").getAsString());
        assertEquals("Maharashtra", address.get("State").getAsString());
        assertEquals("400053", address.get("PostalCode").getAsString());
        assertEquals("Near the lake", address.get("Landmark").getAsString());
        // The billing address must carry the same city as the delivery address.
        assertEquals("Mumbai", order.getAsJsonObject("BillingAddress").get("City").getAsString());
    }

    /** Opens the promo list from the payment screen, as its "apply" link does. */
    static PromoCodesActivity openPromoCodes(PaymentActivity pay) {
        pay.findViewById(R.id.acoTVApplyPromo).performClick();
        PromoCodesActivity promos = ConfirmOrderTest.runForResult(pay, PromoCodesActivity.class);
        // Waiting for FREESHIP, one of the listed codes, makes sure the list has loaded before it
        // is returned.
        Checkout.waitShown(promos, "FREESHIP");
        return promos;
    }

    @Test
    public void aListedPromoCodeDiscountsTheOrder() {
        Checkout.loggedInWithCart(0);
        PaymentActivity pay = openPayment(false);
        PromoCodesActivity promos = openPromoCodes(pay);
        assertTrue(Checkout.shown(promos).contains("10% off, up to 200"));

        RecyclerView list = promos.findViewById(R.id.apcRvPromocodes);
        // The first row is SAVE10, 10% off up to 200. Picking it closes the list. On the 1299.00
        // cart that gives 129.90, under the 200 cap, and the placed order records it as the
        // discount.
        list.getChildAt(0).performClick();
        TestServer.waitFor(promos::isFinishing);
        // The list's result is handed back to the payment screen, which then shows the discount.
        ConfirmOrderTest.returnResult(pay, promos);
        Checkout.waitShown(pay, "129.90");

        JsonObject order = TestServer.order(placedRef(order(pay, 1)));
        assertEquals(129.9, order.get("Discount").getAsDouble(), 0.001);
        assertEquals("SAVE10", order.get("PromoCode").getAsString());
    }

    @Test
    public void aTypedPromoCodeIsCheckedByTheServerAndCanBeCancelled() {
        Checkout.loggedInWithCart(0);
        PaymentActivity pay = openPayment(false);
        PromoCodesActivity promos = openPromoCodes(pay);
        EditText code = promos.findViewById(R.id.aplEdPromoCode);
        // An empty field is rejected on the screen. NOPE is refused by the server. FLAT50 is
        // accepted, closes the list and shows a 50.00 discount.
        promos.findViewById(R.id.aplApplyPromoCode).performClick();
        Checkout.waitShown(promos, "Promo code can not be blank");
        code.setText("NOPE");
        promos.findViewById(R.id.aplApplyPromoCode).performClick();
        Checkout.waitShown(promos, "This promo code is not valid.");

        code.setText("FLAT50");
        promos.findViewById(R.id.aplApplyPromoCode).performClick();
        TestServer.waitFor(promos::isFinishing);
        ConfirmOrderTest.returnResult(pay, promos);
        Checkout.waitShown(pay, "50.00");

        // Cancelling the promo must set both the discount and the usage id of the placed order
        // back to 0.
        pay.findViewById(R.id.acoIVCancelPromo).performClick();
        JsonObject order = TestServer.order(placedRef(order(pay, 1)));
        assertEquals(0, order.get("Discount").getAsDouble(), 0);
        assertEquals(0, order.get("PromocodeUsageId").getAsInt());
    }

    @Test
    public void anAddressPickedAgainOnThePaymentScreenIsTheOrdersAddress() {
        Checkout.loggedInWithCart(0);
        PaymentActivity pay = openPayment(true);
        // The edit button opens the address list for a result. A Delhi address with postal code
        // 110001 is added and picked, and the placed order must use it instead of the seed address
        // chosen on the confirm screen.
        pay.findViewById(R.id.acoIBEditDelivery).performClick();
        DeliveryAddressActivity list = ConfirmOrderTest.runForResult(pay, DeliveryAddressActivity.class);
        ConfirmOrderTest.addDelhiAddress(list);
        ConfirmOrderTest.pick(list, "4 Janpath");
        ConfirmOrderTest.returnResult(pay, list);
        Checkout.waitShown(pay, "Opposite the museum");

        JsonObject address = TestServer.order(placedRef(order(pay, 1))).getAsJsonObject("Address");
        assertEquals("4 Janpath", address.get("AddressLine1").getAsString());
        assertEquals("Opposite the museum", address.get("Landmark").getAsString());
        assertEquals("110001", address.get("PostalCode").getAsString());
    }
}
