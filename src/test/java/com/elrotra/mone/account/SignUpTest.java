/*
 * Drives the sign-up tab of the login screen against the test server: downloading and picking a
 * country, a full sign-up with an OTP and an FSSAI document, and three refusals. Each test opens a
 * new screen in openSignUp, grants phone-state permission before building it, and switches to the
 * second tab. The helpers copy what a user does. pickCountry finds the country dialog's list once
 * it is filled, fillForm enters valid fields and accepts the terms, attachFssaiDocument returns a
 * PDF through a registered picker, and register clicks Register and wraps the verification dialog
 * that appears.
 */
package com.elrotra.mone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.elrotra.model.entities.CountryInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.utils.Utility;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The country list, picking a country, and signing up with an OTP and a document.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Assigned again in openSignUp before each test, and read by every helper.
     */
    private LoginRegisterActivity screen;

    @Before
    public void openSignUp() throws Exception {
        AccountSteps.newProcess();
        TestServer.startApp();
        // Granted before setup so the permission is already in place during the activity's first
        // lifecycle callbacks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        screen = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        TestServer.waitFor(() -> screen.findViewById(R.id.edtSignupName) != null);
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab index 1 is the sign-up page, and AccountSteps.idle follows the selection before any
        // field is touched.
        AccountSteps.idle();
    }

    /** Picks the country in the country dialog as the user does. */
    private void pickCountry(String name) {
        screen.findViewById(R.id.fsBtnCountry).performClick();
        // A one-element array lets the lambda pass out the list it finds, since a lambda cannot
        // assign a local variable.
        ListView[] list = new ListView[1];
        TestServer.waitFor(() -> {
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CountryDialogFragment");
            // Each poll looks the fragment up again by tag; if the fragment, its view or the list
            // is missing yet, the result is null and the poll fails.
            list[0] = dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.lstCountries);
            // At least two rows are required, so the wait covers the list being filled and not
            // just created.
            return list[0] != null && list[0].getCount() > 1;
        });
        pick(list[0], name);
    }

    /**
     * Clicks the first item whose country name equals name exactly, passing the row view at the
     * same index, and returns straight away.
     */
    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((CountryInfo) list.getAdapter().getItem(i)).getCountryName().equals(name)) {
                list.performItemClick(list.getChildAt(i), i, 0);
                return;
            }
        }
        // With no match, the failure lists every name the adapter held, each followed by a comma
        // and a space, so a misspelled or absent country shows in the report.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            names.append(((CountryInfo) list.getAdapter().getItem(i)).getCountryName()).append(", ");
        }
        throw new AssertionError(name + " is not in the country list: " + names);
    }

    private void fillForm(String name, String email, String mobile, String password) {
        // The country is picked before the mobile number is typed;
        // countriesAreDownloadedAndOneIsPicked shows the mobile field enabled once a country is
        // chosen.
        pickCountry("India");
        ((EditText) screen.findViewById(R.id.edtSignupMobileNo)).setText(mobile);
        ((EditText) screen.findViewById(R.id.edtSignupName)).setText(name);
        ((EditText) screen.findViewById(R.id.edtSignupEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.edtSignupPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.edtConfirmPassword)).setText(password);
        ((CheckBox) screen.findViewById(R.id.chkAccept)).setChecked(true);
    }

    /** Attaches a PDF from the document picker as the FSSAI licence. */
    private void attachFssaiDocument() throws Exception {
        // The file in the app's cache directory holds only a PDF header line and a word, which is
        // enough for a real file behind the URI.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 licence".getBytes("UTF-8"));
        // Camera and storage permissions are granted before the attach button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picker entry is registered for ACTION_GET_CONTENT with the OPENABLE category and PDF
        // type, so the package manager resolves that intent to an activity.
        ResolveInfo files = new ResolveInfo();
        files.activityInfo = new ActivityInfo();
        files.activityInfo.packageName = "com.example.files";
        files.activityInfo.name = "com.example.files.Picker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf"), files);
        screen.findViewById(R.id.btn_select_fssai).performClick();
        // The choice dialog is the latest AlertDialog Robolectric tracked after the click.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1); // "Document"
        // The intent the screen started for a result is answered with RESULT_OK and the file URI
        // as its data, the shape a picker returns.
        Intent picker = AccountSteps.startedForResult(screen);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
    }

    private VerificationCode register() {
        screen.findViewById(R.id.btnRegister).performClick();
        // The verification dialog is found by its fragment tag, and the same lookup then builds
        // the VerificationCode.
        TestServer.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("VerificationDialogFragment") != null);
        return new VerificationCode((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("VerificationDialogFragment"));
    }

    /**
     * Wraps the verification DialogFragment, and its constructor waits until the fragment's dialog
     * exists and is showing, so enter can reach the code field and the Verify button at once.
     */
    private static class VerificationCode {
        final DialogFragment dialog;

        VerificationCode(DialogFragment dialog) {
            this.dialog = dialog;
            TestServer.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        }

        void enter(String code) {
            ((EditText) dialog.getDialog().findViewById(R.id.dvcEdtCode)).setText(code);
            dialog.getDialog().findViewById(R.id.dvcBtnVerify).performClick();
        }
    }

    @Test
    public void countriesAreDownloadedAndOneIsPicked() {
        // The country list is fetched during setup, as the server's count of Country/GetCountries
        // calls shows before any click.
        assertTrue(TestServer.calls("Country/GetCountries") > 0);
        pickCountry("United Kingdom");
        // The button label is the name followed by the dial code in parentheses: United Kingdom
        // with 44 gives United Kingdom (+44).
        assertEquals("United Kingdom (+44)", ((Button) screen.findViewById(R.id.fsBtnCountry)).getText().toString());
        assertTrue(screen.findViewById(R.id.edtSignupMobileNo).isEnabled());
    }

    @Test
    public void signUpWithOtpAndDocumentLogsTheNewCustomerIn() throws Exception {
        // Element 0 is the e-mail and element 1 the mobile, in the order fillForm takes them.
        String[] user = AccountSteps.newUser("sign");
        fillForm("Sid Signup", user[0], user[1], "secret456");
        attachFssaiDocument();
        VerificationCode code = register();
        // The OTP is looked up by the e-mail, not by the mobile number.
        code.enter(TestServer.get().getLastOtp(user[0]));

        // Both AlertDialog classes are in use, and only a showing support-library one counts as
        // the welcome dialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.support.v7.app.AlertDialog welcome = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        JsonObject customer = AccountSteps.customer(user[0]);
        assertNotNull(customer);
        assertEquals("Sid Signup", customer.get("Name").getAsString());
        // Only the FSSAI path is stored, since only that document was attached, so no GST path key
        // appears.
        assertTrue(customer.has("CustomerFSSAIPath"));
        assertFalse(customer.has("CustomerGSTPath"));

        welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = TestServer.nextStarted(screen);
        assertEquals(BannerListActivity.class.getName(), home.getComponent().getClassName());
        // The saved user details carry the customer id the server assigned, and the auto-login
        // details keep the plain password.
        assertEquals(customer.get("CustomerId").getAsInt(), Utility.getUserDetailsFromPref().getCustomerId());
        assertEquals("secret456", Utility.getAutoLoginDetailFromPref().getmPassword());
    }

    @Test
    public void wrongOtpTakenEmailAndUnacceptedTermsAreRefused() {
        String[] user = AccountSteps.newUser("otp");
        fillForm("Otto Wrong", user[0], user[1], "secret456");
        VerificationCode code = register();
        // The wrong code is picked against the real one: 000000, unless the server issued exactly
        // that, in which case 111111, so the entry never matches by chance.
        code.enter("000000".equals(TestServer.get().getLastOtp(user[0])) ? "111111" : "000000");
        assertEquals("The OTP is not valid.", AccountSteps.awaitSnackbar(screen));
        // The refused OTP leaves no customer record on the server.
        assertNull(AccountSteps.customer(user[0]));
        // The dialog is dismissed by hand before the same form is used again.
        code.dialog.dismiss();

        ((EditText) screen.findViewById(R.id.edtSignupEmail)).setText("customer@example.com");
        ((EditText) screen.findViewById(R.id.edtSignupMobileNo)).setText(AccountSteps.newUser("x")[1]);
        // A taken e-mail with an unused mobile number, so the snackbar must name the e-mail as the
        // reason.
        screen.findViewById(R.id.btnRegister).performClick();
        TestServer.waitFor(() -> "This e-mail address is already registered.".equals(AccountSteps.snackbar(screen)));

        // The SendOTP count taken before the attempt without the terms box; an equal count
        // afterwards shows no OTP request went out.
        int sent = TestServer.calls("Account/SendOTP");
        ((CheckBox) screen.findViewById(R.id.chkAccept)).setChecked(false);
        screen.findViewById(R.id.btnRegister).performClick();
        AccountSteps.idle();
        assertEquals(sent, TestServer.calls("Account/SendOTP"));
    }
}
