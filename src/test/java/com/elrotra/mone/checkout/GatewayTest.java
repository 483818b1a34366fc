/*
 * Tests each online payment option reached from the payment screen. The gateway helper logs in,
 * places a pickup order with a given option number and opens the screen that option starts.
 * assertCaptured then follows that screen to the thank-you screen and checks the order the test
 * server stored. A paid answer is injected from the test in one of three ways: calling the
 * screen's response handler, feeding it an activity result, or invoking the page's JavaScript
 * bridge. The static paid flag is shared by all tests, so the @After hook puts it back to false
 * along with closing the screens, or a later test would meet a paying gateway.
 */
package com.elrotra.mone.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.elrotra.model.entities.AuthorizeDotNetResponce;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.PaymentActivity;
import com.elrotra.mone.views.activities.PaymentAuthorizeActivity;
import com.elrotra.mone.views.activities.PaymentHdfcActivity;
import com.elrotra.mone.views.activities.PaymentPayPalActivity;
import com.elrotra.mone.views.activities.PaymentPayTMActivity;
import com.elrotra.mone.views.activities.PaymentPayUActivity;
import com.elrotra.stubs.gateway.PaymentGatewayStandIn;
import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Card (Authorize.Net), PayPal, HDFC / CCAvenue, PayU, PayUMoney and Paytm. The
 * gateways decline; a paid answer is handed over from the test, as the gateway would give it.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayTest {

    @After
    public void unpaid() {
        PaymentGatewayStandIn.paid = false;
        Checkout.closeAll();
    }

    /** Places a pickup order with the gateway's option and opens the screen the payment screen starts. */
    static <T extends Activity> T gateway(int optionId, Class<T> screen) {
        Checkout.loggedInWithCart(0);
        PaymentActivity pay = PaymentTest.openPayment(false);
        Intent intent = PaymentTest.order(pay, optionId);
        // Fails with a clear message when the option leads to a different screen than the caller
        // expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Checkout.open(screen, intent);
    }

    /**
     * Reads the order by the reference the thank-you intent carries. The transaction id only has
     * to start with the given text, so callers may pass a prefix: the order reference, a PayPal
     * payment id, or a fixed lead-in.
     */
    static void assertCaptured(Activity screen, String transactionId) {
        Intent thanks = Checkout.next(screen);
        String ref = PaymentTest.placedRef(thanks);
        JsonObject order = TestServer.order(ref);
        assertEquals("Paid", order.get("PaymentStatus").getAsString());
        assertTrue(order.get("TransactionId").getAsString().startsWith(transactionId));
    }

    @Test
    public void cardIsDeclinedByTheGatewayAndAnApprovalIsCaptured() {
        // Option 3 is the card form. The first tap with an empty form must only flag the card
        // number field.
        PaymentAuthorizeActivity card = gateway(3, PaymentAuthorizeActivity.class);
        card.findViewById(R.id.btnPay).performClick();
        assertEquals(card.getString(R.string.msg_err_card_number),
                String.valueOf(((EditText) card.findViewById(R.id.edtCardNumber)).getError()));

        ((EditText) card.findViewById(R.id.edtCardNumber)).setText("4111111111111111");
        ((EditText) card.findViewById(R.id.edtCVV)).setText("123");
        card.findViewById(R.id.btnPay).performClick();
        // The gateway declines this card, and the server log must show that the transact request
        // was made.
        Checkout.waitShown(card, "This transaction has been declined.");
        assertTrue(TestServer.get().getCalls().contains("gateway/authorize/transact.dll"));

        // the reply Authorize.Net gives an approved card
        AuthorizeDotNetResponce approved = new AuthorizeDotNetResponce();
        approved.setResponce("1|1|1|This transaction has been approved.|AUTH42|Y|TXN42");
        Checkout.drain(card);
        // Handing the approved reply straight to the screen's callback gets past the declining
        // gateway. The stored transaction id must then begin with TXN42, the last field of this
        // reply.
        card.onAuthorizeDotNetResponce(approved);
        assertCaptured(card, "TXN42");
    }

    /** The confirmation the PayPal SDK returns, built with its own (package) constructors. */
    static Intent payPalResult(String state, String paymentId) throws Exception {
        Constructor<ProofOfPayment> proof = ProofOfPayment.class.getDeclaredConstructor(
                String.class, String.class, String.class, String.class, String.class);
        proof.setAccessible(true);
        Constructor<PaymentConfirmation> confirmation = PaymentConfirmation.class.getDeclaredConstructor(
                String.class, com.paypal.android.sdk.payments.PayPalPayment.class, ProofOfPayment.class);
        confirmation.setAccessible(true);
        // The extra key is the one the PayPal SDK's confirmation arrives under. The payment is
        // left null, and only the state and payment id vary between callers.
        return new Intent().putExtra("com.paypal.android.sdk.paymentConfirmation", confirmation.newInstance("sandbox", null,
                proof.newInstance(state, paymentId, "2026-12-18T10:00:00Z", "sale", null)));
    }

    @Test
    public void payPalApprovalIsCapturedAndCancelGoesBack() throws Exception {
        PaymentPayPalActivity payPal = gateway(2, PaymentPayPalActivity.class);
        // Option 2 starts the SDK screen for a result as soon as it opens, so its intent is taken
        // without any tap.
        Intent sdk = shadowOf(payPal).getNextStartedActivityForResult().intent;
        assertEquals(com.paypal.android.sdk.payments.PaymentActivity.class.getName(), sdk.getComponent().getClassName());
        com.paypal.android.sdk.payments.PayPalPayment payment = sdk.getParcelableExtra("com.paypal.android.sdk.payment");
        // charged in the store's currency
        assertEquals("INR", payment.toJSONObject().getString("currency_code"));

        Checkout.drain(payPal);
        // Returning RESULT_OK with the built confirmation acts as the SDK would, and PAY-42 must
        // become the stored transaction id.
        shadowOf(payPal).receiveResult(sdk, Activity.RESULT_OK, payPalResult("approved", "PAY-42"));
        assertCaptured(payPal, "PAY-42");
    }

    @Test
    public void payPalCancelledByTheUserLeavesThePaymentScreen() {
        PaymentPayPalActivity payPal = gateway(2, PaymentPayPalActivity.class);
        Intent sdk = shadowOf(payPal).getNextStartedActivityForResult().intent;
        // A cancelled result carries no data intent.
        shadowOf(payPal).receiveResult(sdk, Activity.RESULT_CANCELED, null);
        assertTrue(payPal.isFinishing());
        // The order is looked up by the reference kept in preferences and must still be unpaid.
        assertEquals("Unpaid", TestServer.order(Checkout.pref("orderRef")).get("PaymentStatus").getAsString());
    }

    /** Calls the page's "HDFC" JavaScript bridge, as the gateway's return page does. */
    static void callPage(PaymentHdfcActivity hdfc, String method, String ref) throws Exception {
        WebView web = hdfc.findViewById(R.id.wvPayU);
        Object bridge = shadowOf(web).getJavascriptInterface("HDFC");
        Method m = bridge.getClass().getMethod(method, String.class, String.class, String.class, String.class);
        m.setAccessible(true);
        // The first two arguments are the same for every call. The third repeats the method name,
        // and the fourth is the order reference.
        m.invoke(bridge, "MIH42", "1047.90", method, ref);
        TestServer.waitFor(() -> true);
    }

    @Test
    public void hdfcOpensTheGatewayAndCapturesASuccess() throws Exception {
        PaymentHdfcActivity hdfc = gateway(8, PaymentHdfcActivity.class);
        WebView web = hdfc.findViewById(R.id.wvPayU);
        assertEquals("Elrotra Demo Store", hdfc.getIntent().getStringExtra("storeName"));
        // Option 8 opens the web-view screen. The bridge is only called once the page has
        // registered it under the name HDFC.
        TestServer.waitFor(() -> shadowOf(web).getJavascriptInterface("HDFC") != null);
        String ref = Checkout.pref("orderRef");
        // no PayU form is loaded over the CCAvenue post
        assertNull(shadowOf(web).getLastLoadData());

        // A failure from the page must raise the capture error dialog, which is dismissed so the
        // same screen can be used again.
        callPage(hdfc, "failure", ref);
        Checkout.waitDialog("There was an error while capturing your order. Please try again.");
        Checkout.press(DialogInterface.BUTTON_POSITIVE);

        // With the next capture request answering HTTP 500, a success from the page must surface
        // the screen's generic HTTP error text.
        TestServer.get().failNext("Payment/CapturePayment", 500);
        callPage(hdfc, "success", ref);
        Checkout.waitShown(hdfc, hdfc.getString(R.string.msg_http_error));

        Checkout.drain(hdfc);
        // On the third call the server answers normally and the order is captured, with a
        // transaction id beginning with the order reference.
        callPage(hdfc, "success", ref);
        assertCaptured(hdfc, ref);
    }

    @Test
    public void payUUnpaidAnswerOffersTryAgainOrCancel() {
        PaymentPayUActivity payU = gateway(7, PaymentPayUActivity.class);
        // With the paid flag false, option 7 reaches the capture error dialog without any input.
        // OK then offers Try Again, and the negative button gives up.
        Checkout.waitDialog("There was an error while capturing your order. Please try again.");
        Checkout.press(DialogInterface.BUTTON_POSITIVE);
        Checkout.waitDialog("Try Again");
        Checkout.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(payU.isFinishing());
        // Giving up leaves the order unpaid.
        assertEquals("Unpaid", TestServer.order(Checkout.pref("orderRef")).get("PaymentStatus").getAsString());
    }

    @Test
    public void paytmPaidAnswerIsCaptured() {
        // The flag is set before the order is placed, so option 6 answers paid with no further
        // step. Its transaction id starts with a fixed prefix.
        PaymentGatewayStandIn.paid = true;
        PaymentPayTMActivity paytm = gateway(6, PaymentPayTMActivity.class);
        assertCaptured(paytm, "STANDIN-Paytm-");
    }
}
