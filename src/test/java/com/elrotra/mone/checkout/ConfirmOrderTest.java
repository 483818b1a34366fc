/*
 * Covers the confirm-order screen: order types, charges, payment tiles, a delivery address picked
 * from the synced list or added through the form, delivery checks with charge and slot, the pickup
 * branch and completing the profile with an OTP. Screens started for a result are run by hand.
 * runForResult opens the started screen with the caller set as its caller and pauses the caller.
 * returnResult ends the finished screen, hands its result code and Intent to the caller and
 * resumes it. proceed() ticks the terms and returns the next started Intent.
 */
package com.elrotra.mone.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BranchListActivity;
import com.elrotra.mone.views.activities.ConfirmOrderActivity;
import com.elrotra.mone.views.activities.DeliveryAddressActivity;
import com.elrotra.mone.views.activities.DeliveryAddress_Edit_AddActivity;
import com.elrotra.mone.views.activities.PaymentActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirm order, choose and add a delivery address, deliverability, charge and slot,
 * Pickup branch, profile with OTP before paying.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {

    @After
    public void closeScreens() {
        // Ends the screens opened in the test so their presenters leave the event bus, which
        // outlives a test.
        Checkout.closeAll();
    }

    /** Opens the screen as the cart's order button does, once the order types have loaded. */
    static ConfirmOrderActivity openConfirmOrder() {
        Intent intent = new Intent().putExtra("StoreName", "Elrotra Demo Store").putExtra("StoreId", 1);
        ConfirmOrderActivity confirm = Checkout.open(ConfirmOrderActivity.class, intent);
        // The branch name "Andheri" appearing is taken as the sign that the order types have
        // loaded.
        Checkout.waitShown(confirm, "Andheri");
        return confirm;
    }

    /** Runs a screen started for a result and hands its result back to the caller. */
    static <T extends Activity> T runForResult(Activity caller, Class<T> screen) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Fails at once if the caller started a different screen than expected.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Drains both started-activity lists so that a later next() on the caller sees only newer
        // starts.
        Checkout.drain(caller);
        // The caller is paused before the new screen opens, as it would be once covered.
        Checkout.pause(caller);
        T activity = Checkout.open(screen, started.intent, caller);
        return activity;
    }

    static void returnResult(Activity caller, Activity screen) {
        ShadowActivity s = shadowOf(screen);
        // The screen must have finished itself; its result is only read after that.
        assertTrue(screen.isFinishing());
        Checkout.close(screen);
        // The result Intent names the finished screen's class, and its code and data are those the
        // screen set.
        shadowOf(caller).receiveResult(new Intent(caller, screen.getClass()), s.getResultCode(), s.getResultIntent());
        Checkout.resume(caller);
        TestServer.waitFor(() -> true);
    }

    /** Delivery, then the seed address from the address list (synced from the server). */
    static void chooseSeedAddress(ConfirmOrderActivity confirm) {
        // The default is the seed address with its landmark "Near the lake".
        chooseSeedAddress(confirm, "21 Palm Grove, Lokhandwala", "Near the lake");
    }

    static void chooseSeedAddress(ConfirmOrderActivity confirm, String address, String landmark) {
        confirm.findViewById(R.id.rbDelivery).performClick();
        DeliveryAddressActivity list = runForResult(confirm, DeliveryAddressActivity.class);
        Checkout.waitShown(list, address);
        pick(list, address);
        returnResult(confirm, list);
        // Waiting for the landmark confirms that the caller applied the returned address.
        Checkout.waitShown(confirm, landmark);
    }

    /** Adds an address in Delhi on the add form the list opens (the zip is checked first). */
    static void addDelhiAddress(DeliveryAddressActivity list) {
        list.findViewById(R.id.btnAddDeliveryAddress).performClick();
        DeliveryAddress_Edit_AddActivity form = runForResult(list, DeliveryAddress_Edit_AddActivity.class);
        ((EditText) form.findViewById(R.id.edtTextAddress)).setText("4 Janpath");
        ((EditText) form.findViewById(R.id.edtTextLandmark)).setText("Opposite the museum");
        ((EditText) form.findViewById(R.id.edtTextCity)).setText("New Delhi");
        ((EditText) form.findViewById(R.id.edtTextState)).setText("Delhi");
        ((EditText) form.findViewById(R.id.edtTextZip)).setText("110");
        shadowOf(form).clickMenuItem(R.id.action_submit);
        Checkout.waitShown(form, "Zip code must be 4 to 8 characters long.");
        ((EditText) form.findViewById(R.id.edtTextZip)).setText("110001");
        shadowOf(form).clickMenuItem(R.id.action_submit);
        // The form finishes only after saving, and the server's addresses must then hold the new
        // landmark.
        TestServer.waitFor(form::isFinishing);
        assertTrue(TestServer.get().getState("addresses").toString().contains("Opposite the museum"));

        returnResult(list, form);
        Checkout.waitShown(list, "4 Janpath");
    }

    /** Taps the listed address that shows this text. */
    static void pick(DeliveryAddressActivity list, String text) {
        ListView rows = list.findViewById(R.id.lvDeliveryAddress);
        // Only rows currently laid out are searched; when none matches, nothing is tapped and the
        // caller's next wait fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Checkout.texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).findViewById(R.id.llCell).performClick();
                return;
            }
        }
    }

    static Intent proceed(ConfirmOrderActivity confirm) {
        // Draining first makes next() return the Intent started by this proceed tap.
        Checkout.drain(confirm);
        ((CheckBox) confirm.findViewById(R.id.acoCBTermsAndCondition)).setChecked(true);
        confirm.findViewById(R.id.acoIBProceed).performClick();
        return Checkout.next(confirm);
    }

    @Test
    public void showsOrderTypesChargesAndPaymentOptions() {
        Checkout.loggedInWithCart(0);
        ConfirmOrderActivity confirm = openConfirmOrder();
        assertTrue(Checkout.shown(confirm).contains("1299.00"));

        // Proceeding before the terms are ticked shows an error instead of opening payment.
        confirm.findViewById(R.id.acoIBProceed).performClick();
        Checkout.waitShown(confirm, "Please accept the terms and conditions.");

        Intent payment = proceed(confirm);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // With no delivery address chosen the order goes as Pickup, and that choice is also saved
        // in user_info.
        assertEquals("Pickup", payment.getStringExtra("pickupOrDelivery"));
        assertEquals("Pickup", Checkout.pref("pickupOrDelivery"));

        PaymentActivity pay = Checkout.open(PaymentActivity.class, payment);
        // Lists the payment tiles in the order shown: cash on pickup first, then each gateway.
        assertEquals(Arrays.asList(R.drawable.ic_cop, R.drawable.ic_paypal, R.drawable.ic_authorizenet, R.drawable.ic_bank,
                R.drawable.ic_payumoney, R.drawable.ic_paytm, R.drawable.ic_payu, R.drawable.ic_hdfc), PaymentTest.tiles(pay));
    }

    @Test
    public void choosesADeliveryAddressFromTheSyncedList() {
        Checkout.loggedInWithCart(0);
        ConfirmOrderActivity confirm = openConfirmOrder();
        chooseSeedAddress(confirm);
        String address = ((TextView) confirm.findViewById(R.id.acoTVDeliveryAddress)).getText().toString();
        // The shown address includes the seed's postal code 400053.
        assertTrue(address, address.contains("21 Palm Grove, Lokhandwala") && address.contains("400053"));
        assertEquals("1", Checkout.pref("lastDelAdd"));
    }

    @Test
    public void deliveryCheckSetsChargeBranchAndSlotForPayment() {
        Checkout.loggedInWithCart(0);
        ConfirmOrderActivity confirm = openConfirmOrder();
        chooseSeedAddress(confirm);
        // Choosing a delivery address makes the screen request the delivery charge from the
        // server.
        assertTrue(TestServer.get().getCalls().contains("Store/GetDeliveryCharge"));

        confirm.findViewById(R.id.acoTVChangeDeliveryslotEdit).performClick();
        Checkout.waitDialog("Schedule Date & Time");
        // Accepts the default slot the schedule dialog offers, which begins at 10:00:00.
        Checkout.press(DialogInterface.BUTTON_POSITIVE);
        String slot = ((TextView) confirm.findViewById(R.id.acoTVDeliveryslot)).getText().toString();
        assertTrue(slot, slot.contains("10:00:00-13:00:00"));

        Intent payment = proceed(confirm);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("Delivery", payment.getStringExtra("pickupOrDelivery"));
        assertEquals("Near the lake", payment.getStringExtra("landmark"));
        assertEquals("10:00:00", payment.getStringExtra("delivery_from_time"));
        // The slot text begins with the delivery date passed on to payment.
        assertTrue(slot.startsWith(payment.getStringExtra("delivery_date")));
        // delivery charge type 3: no charge for a cart of 999 or more
        assertEquals(0f, MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getFloat("deliveryCharge", 0), 0);
    }

    @Test
    public void savedAddressKeepsLandmarkAfterPickupShownFirst() {
        Checkout.loggedInWithCart(0);
        chooseSeedAddress(openConfirmOrder());
        // Ends the first screen so the next one starts fresh and must restore the saved address
        // itself.
        Checkout.closeAll();
        ConfirmOrderActivity confirm = openConfirmOrder();
        confirm.findViewById(R.id.rbPickup).performClick();
        // Switching to pickup and back to delivery must not lose the saved landmark.
        confirm.findViewById(R.id.rbDelivery).performClick();
        assertEquals("Near the lake", proceed(confirm).getStringExtra("landmark"));
    }

    @Test
    public void addsAnAddressThatTheStoreDoesNotDeliverTo() {
        Checkout.loggedInWithCart(0);
        ConfirmOrderActivity confirm = openConfirmOrder();
        confirm.findViewById(R.id.rbDelivery).performClick();
        DeliveryAddressActivity list = runForResult(confirm, DeliveryAddressActivity.class);
        Checkout.waitShown(list, "21 Palm Grove, Lokhandwala");

        addDelhiAddress(list);
        pick(list, "4 Janpath");
        returnResult(confirm, list);
        // The Delhi postal code fails the store's delivery check, so the screen shows the refusal.
        Checkout.waitShown(confirm, "Sorry, we do not deliver to postal code 110001.");
    }

    @Test
    public void pickupBranchIsChosenFromTheBranchList() {
        Checkout.loggedInWithCart(0);
        ConfirmOrderActivity confirm = openConfirmOrder();
        confirm.findViewById(R.id.acoIBShowRoute).performClick();
        BranchListActivity branches = runForResult(confirm, BranchListActivity.class);
        RecyclerView rows = branches.findViewById(R.id.listViewBranch);
        // Waits for at least two branches; row 1 is the second branch, Bandra West, saved as
        // branch id 2.
        TestServer.waitFor(() -> rows.getChildCount() > 1);
        rows.getChildAt(1).performClick();
        returnResult(confirm, branches);

        Checkout.waitShown(confirm, "4 Hill Road, Bandra West");
        assertEquals(2, MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getInt("branch_Id", 0));
        assertEquals("Pickup", proceed(confirm).getStringExtra("pickupOrDelivery"));
    }

    @Test
    public void profileWithoutMobileIsCompletedWithAnOtpBeforePaying() {
        Checkout.loggedInWithCart(0);
        // a customer whose profile has no mobile number yet
        MoneApp.getSharedPreferenceEditor("login", Context.MODE_PRIVATE).remove("customerMobile").commit();
        MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE).remove("customerMobile").commit();
        ConfirmOrderActivity confirm = openConfirmOrder();
        ((CheckBox) confirm.findViewById(R.id.acoCBTermsAndCondition)).setChecked(true);
        confirm.findViewById(R.id.acoIBProceed).performClick();
        // Proceeding without a mobile number opens the profile dialog, with the login email filled
        // in.
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals(Checkout.EMAIL, ((EditText) profile.findViewById(R.id.edUpEmail)).getText().toString());

        profile.findViewById(R.id.fsBtnCountry).performClick();
        // The country picker is a second dialog that fills its list asynchronously; the profile
        // dialog keeps its reference meanwhile.
        TestServer.waitFor(() -> {
            ListView countries = ShadowDialog.getLatestDialog().findViewById(R.id.lstCountries);
            return countries != null && countries.getAdapter() != null && countries.getAdapter().getCount() > 0;
        });
        ListView countries = ShadowDialog.getLatestDialog().findViewById(R.id.lstCountries);
        countries.performItemClick(null, 0, 0);
        EditText mobile = profile.findViewById(R.id.edUpMobile);
        mobile.setText("9876543210");
        profile.findViewById(R.id.btnGetOTP).performClick();
        // The Get OTP button hides once the OTP has been sent.
        TestServer.waitFor(() -> !profile.findViewById(R.id.btnGetOTP).isShown());
        EditText otp = profile.findViewById(R.id.edUpOpt);
        // The server records the last OTP per number, so the test can enter it as the customer
        // would.
        otp.setText(TestServer.get().getLastOtp("9876543210"));
        // Draining before the update makes next() return the payment Intent started by it.
        Checkout.drain(confirm);
        profile.findViewById(R.id.btnUpUpdateProfileOk).performClick();

        Intent payment = Checkout.next(confirm);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(payment.hasExtra("landmark"));
        JsonObject customer = TestServer.get().getState("customers").getAsJsonArray().get(0).getAsJsonObject();
        // Non-digits are stripped before comparing, so separators or a plus sign in the stored
        // mobile number do not matter.
        assertEquals("9876543210", customer.get("Mobile").getAsString().replaceAll("\\D", ""));
    }
}
