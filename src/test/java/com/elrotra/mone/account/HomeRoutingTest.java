/*
 * Stores a login, then opens HomeScreenActivity and checks where it routes. With doAutoLogin true
 * it logs in again, seen as one more Account/CustomerLogin call, before starting
 * BannerListActivity. With doAutoLogin false it routes without a new login. An account without a
 * mobile number gets two starts: the store's home, then its profile with IsFromHome set.
 */
package com.elrotra.mone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.HomeScreenActivity;
import com.elrotra.mone.views.activities.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The home screen logs in again with the stored credentials and routes the customer home;
 * an account without a mobile number is also sent to its profile.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRoutingTest {

    @Before
    public void newProcess() throws Exception {
        AccountSteps.newProcess();
    }

    private static HomeScreenActivity openHome(boolean autoLogin) {
        // setup() takes the Activity through create, start and resume, so routing begins before
        // openHome returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("doAutoLogin", autoLogin);
        return Robolectric.buildActivity(HomeScreenActivity.class, intent).setup().get();
    }

    @Test
    public void storedLoginIsRenewedThenRouted() {
        TestServer.logIn("customer@example.com", "secret123");
        // The count is taken after the stored login, so the check below sees only the home
        // screen's own login.
        int logins = TestServer.calls("Account/CustomerLogin");
        HomeScreenActivity home = openHome(true);
        Intent next = TestServer.nextStarted(home);
        assertEquals(BannerListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(logins + 1, TestServer.calls("Account/CustomerLogin"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backFromTheScannerRoutesTheLoggedInCustomerHome() {
        TestServer.logIn("customer@example.com", "secret123");
        int logins = TestServer.calls("Account/CustomerLogin");
        HomeScreenActivity home = openHome(false);
        Intent next = TestServer.nextStarted(home);
        assertEquals(BannerListActivity.class.getName(), next.getComponent().getClassName());
        // An unchanged count shows that no second login was sent.
        assertEquals(logins, TestServer.calls("Account/CustomerLogin"));
    }

    @Test
    public void accountWithoutMobileIsSentToItsProfile() {
        TestServer.logIn("nina@example.com", "secret123");
        HomeScreenActivity home = openHome(true);
        // Waits until the screen finishes so both starts have been recorded.
        TestServer.waitFor(home::isFinishing);
        // the profile is the last screen started, so it shows over the store's home
        Intent profile = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("IsFromHome", false));
        // The profile was already taken off above, so the store's home start is what
        // TestServer.nextStarted returns next.
        assertEquals(BannerListActivity.class.getName(), TestServer.nextStarted(home).getComponent().getClassName());
    }
}
