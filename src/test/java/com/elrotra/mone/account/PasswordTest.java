/*
 * Drives the forgot-password and change-password screens under Robolectric against the test
 * server, and each test makes its own account so no test changes another's password. The forgot
 * flow works through one ForgetPasswordActivity in three stages: the e-mail, then the token the
 * server recorded for that address, then the new password. Each stage becomes available when its
 * panel turns visible, and the test waits for that before it submits again. The change flow first
 * sends a wrong old password and then the right one, and afterwards checks the server record, the
 * stored login and a new login.
 */
package com.elrotra.mone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.ChangePasswordActivity;
import com.elrotra.mone.views.activities.ForgetPasswordActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgot password (e-mail, mailed token, new password) and change password, each on an
 * account of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Each test starts from AccountSteps.newProcess followed by TestServer.startApp, and the
     * screens below are only built after both have run.
     */
    @Before
    public void start() throws Exception {
        AccountSteps.newProcess();
        TestServer.startApp();
    }

    /**
     * Sets the text directly instead of simulating keystrokes, and the cast requires the id to
     * name an EditText; any other view fails the test with a ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Submits the way the toolbar does, by clicking the action_submit menu item through
     * Robolectric's activity shadow; both password forms here are sent through that item.
     */
    private static void submit(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.action_submit);
    }

    /**
     * Reaches the reset screen through the link on the login screen rather than building it
     * directly, so the link's intent is exercised too.
     */
    private ForgetPasswordActivity openForgotPassword() {
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // Until the link exists in the view tree, findViewById returns null and the click below
        // would throw, so the test waits for it first.
        TestServer.waitFor(() -> login.findViewById(R.id.tvForgotPassword) != null);
        login.findViewById(R.id.tvForgotPassword).performClick();
        // The intent the click started is passed to AccountSteps.open along with the expected
        // class, and what comes back is the screen the test drives.
        return AccountSteps.open(shadowOf(login).getNextStartedActivity(), ForgetPasswordActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedToken() {
        // Element 0 of newAccount's array is the e-mail that every later step uses.
        String email = AccountSteps.newAccount("Fern Forgot", "secret456")[0];
        ForgetPasswordActivity screen = openForgotPassword();
        type(screen, R.id.afpEdtEmail, email);
        submit(screen);
        // The OTP panel turning visible shows the server accepted the address; typing the token
        // before then would go into a hidden field.
        TestServer.waitFor(() -> screen.findViewById(R.id.afpLLEnterOTP).getVisibility() == View.VISIBLE);

        // The token comes from the test server's record of the last one issued for this address,
        // instead of from a mailbox.
        type(screen, R.id.afpEdtEnterOTP, TestServer.get().getLastResetToken(email));
        submit(screen);
        TestServer.waitFor(() -> screen.findViewById(R.id.afpLLEnterPassword).getVisibility() == View.VISIBLE);

        type(screen, R.id.afpEDTNewPassword, "fresh789");
        type(screen, R.id.afpEdtConfirmPassword, "fresh789");
        submit(screen);
        // The screen finishing is the success signal, and only then is the server record read; its
        // Password field must hold the new value as plain text.
        TestServer.waitFor(screen::isFinishing);
        assertEquals("fresh789", AccountSteps.customer(email).get("Password").getAsString());
    }

    @Test
    public void unknownEmailAndWrongTokenAreRefused() {
        ForgetPasswordActivity screen = openForgotPassword();
        type(screen, R.id.afpEdtEmail, "nobody@example.com");
        submit(screen);
        // An address with no account is refused with a snackbar, and the same screen is then used
        // again for a real account.
        assertEquals("No account uses this e-mail address.", AccountSteps.awaitSnackbar(screen));

        String email = AccountSteps.newAccount("Tom Token", "secret456")[0];
        type(screen, R.id.afpEdtEmail, email);
        submit(screen);
        TestServer.waitFor(() -> screen.findViewById(R.id.afpLLEnterOTP).getVisibility() == View.VISIBLE);
        // Any token other than the issued one must be rejected, with a snackbar as the only
        // result.
        type(screen, R.id.afpEdtEnterOTP, "nope");
        submit(screen);
        TestServer.waitFor(() -> "The token is not valid.".equals(AccountSteps.snackbar(screen)));
        // The password panel stays GONE, so a wrong token never reaches the new-password step.
        assertEquals(View.GONE, screen.findViewById(R.id.afpLLEnterPassword).getVisibility());
    }

    @Test
    public void loggedInCustomerChangesThePassword() {
        String email = AccountSteps.newAccount("Cho Change", "secret456")[0];
        TestServer.logIn(email, "secret456");
        // Opened directly by an explicit intent right after TestServer.logIn, not through a menu.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)).setup().get();

        type(screen, R.id.edtOldPass, "wrong-old");
        type(screen, R.id.edtNewPass, "better789");
        type(screen, R.id.edtConfirmPass, "better789");
        submit(screen);
        // The new and confirm fields match, so the refusal can only come from the old-password
        // check.
        assertEquals("The old password is wrong.", AccountSteps.awaitSnackbar(screen));

        // Only the old field is retyped; the new and confirm fields still hold better789 from the
        // refused attempt.
        type(screen, R.id.edtOldPass, "secret456");
        submit(screen);
        TestServer.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        assertEquals("better789", AccountSteps.customer(email).get("Password").getAsString());
        // kept for the next start's login, encrypted as the login stores it
        assertEquals(CryptLibUtil.M1Encrypt("better789"),
                MoneApp.getSharedPreference("login", Activity.MODE_PRIVATE).getString("password", null));
        // A login with the new password must return a non-null result from TestServer.logIn.
        assertTrue(TestServer.logIn(email, "better789") != null);
    }
}
