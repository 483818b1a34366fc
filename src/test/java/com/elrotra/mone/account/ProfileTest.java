/*
 * Checks the profile screen against the test server's customer record. The first test reads the
 * seeded customer, and the second edits an account it creates itself. A name change is saved with
 * one submit. A changed mobile number opens an OTP dialog, which first rejects a wrong code and
 * then accepts the code the server issued for that number. Every test starts with
 * AccountSteps.newProcess, but only the editing test also calls TestServer.startApp.
 */
package com.elrotra.mone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.UserProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * View the profile, edit it (a new mobile number needs an OTP).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void newProcess() throws Exception {
        AccountSteps.newProcess();
    }

    /** Opens the profile as the drawer header does, once the server's profile is shown. */
    private static UserProfileActivity openProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
                .putExtra("IsFromHome", false);
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        // A non-empty name field shows the server's profile has been loaded into the form;
        // returning earlier would let tests read or overwrite empty fields.
        TestServer.waitFor(() -> text(screen, R.id.edtName).length() > 0);
        return screen;
    }

    private static String text(Activity screen, int id) {
        // Also reads EditText fields, since EditText extends TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void submit(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.action_submit);
    }

    @Test
    public void profileShowsTheServersRecord() {
        TestServer.logIn("customer@example.com", "secret123");
        UserProfileActivity screen = openProfile();
        assertEquals("Asha Customer", text(screen, R.id.edtName));
        assertEquals("customer@example.com", text(screen, R.id.edtEmail));
        // The e-mail is shown but disabled, so it cannot be edited from this screen.
        assertFalse(screen.findViewById(R.id.edtEmail).isEnabled());
        // Every non-digit is stripped, so any spacing or prefix formatting in the mobile field
        // does not affect the comparison.
        assertEquals("9811111111", text(screen, R.id.edtMobileNo).replaceAll("\\D", ""));
        // Only the start is checked, so anything shown after the country name is allowed.
        assertTrue(text(screen, R.id.aupTxtCountry).startsWith("India"));
    }

    @Test
    public void nameIsSavedAndANewMobileNeedsItsOtp() {
        TestServer.startApp();
        String[] user = AccountSteps.newAccount("Pia Profile", "secret456");
        TestServer.logIn(user[0], "secret456");
        UserProfileActivity screen = openProfile();
        ((EditText) screen.findViewById(R.id.edtName)).setText("Pia Renamed");
        submit(screen);
        TestServer.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The new name is read back from the server's record, not from the screen, which has
        // already finished.
        assertEquals("Pia Renamed", AccountSteps.customer(user[0]).get("Name").getAsString());

        // Element 1 of newUser's array is used as the new mobile number.
        String newMobile = AccountSteps.newUser("m")[1];
        // A second profile screen is opened because the first one finished after its save.
        UserProfileActivity again = openProfile();
        ((EditText) again.findViewById(R.id.edtMobileNo)).setText(newMobile);
        submit(again);
        // Both a dialog and its OTP field are required, because the latest dialog could be a
        // different one without that field.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edUpOpt) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.edUpOpt)).setText("0");
        otp.findViewById(R.id.btnUpUpdateProfileOk).performClick();
        TestServer.waitFor(() -> "The OTP is not valid.".equals(
                String.valueOf(((EditText) otp.findViewById(R.id.edUpOpt)).getError())));

        ((EditText) otp.findViewById(R.id.edUpOpt)).setText(TestServer.get().getLastOtp(newMobile));
        // The dialog is still open after the refusal, so the code the server recorded for the new
        // mobile is entered into the same field.
        otp.findViewById(R.id.btnUpUpdateProfileOk).performClick();
        TestServer.waitFor(again::isFinishing);
        JsonObject customer = AccountSteps.customer(user[0]);
        // Non-digits are stripped from the stored number before it is compared with the
        // digits-only value that was typed.
        assertEquals(newMobile, customer.get("Mobile").getAsString().replaceAll("\\D", ""));
    }
}
