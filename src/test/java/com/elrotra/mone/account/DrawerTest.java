/*
 * Logs in as a customer or a merchant, opens a host screen and taps each drawer label in turn.
 * Each label is mapped to the short class name of the Activity it started, or to the Intent's
 * action when no component is set, so one assertEquals checks all labels at once. Logout and Send
 * Message have their own tests because their screen starts only after a server answer. The
 * BranchLinks shadow makes the share-link requests finish at once.
 */
package com.elrotra.mone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.AboutUsActivity;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.elrotra.mone.views.activities.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

/**
 * The drawer on each host, log out, terms and privacy, about us, share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawerTest.BranchLinks.class)
public class DrawerTest {

    @Before
    public void newProcess() throws Exception {
        AccountSteps.newProcess();
    }

    /**
     * Taps every drawer label but Logout and Send Message (whose screen opens after a server call)
     * and returns what each one opened at once (screen or action).
     */
    static Map<String, String> tapEveryLabel(Activity host) {
        ExpandableListView drawer = host.findViewById(R.id.rdlEvDrawer);
        Map<String, String> opened = new LinkedHashMap<>();
        // The group count and labels are read from the adapter on each pass. A group that is not a
        // String would throw ClassCastException.
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
            String label = (String) drawer.getExpandableListAdapter().getGroup(i);
            if (!label.equals("Logout") && !label.equals("Send Message")) {
                // tap takes one started Intent per label, so each label gets the Intent its own
                // tap produced, or null when it started nothing.
                opened.put(label, describe(tap(host, label)));
            }
        }
        return opened;
    }

    static String describe(Intent next) {
        // Drops everything up to the last dot, so a fully qualified WebviewActivity name becomes
        // WebviewActivity. An Intent without a component, such as a chooser, is described by its
        // action, and null stays null.
        return next == null ? null : next.getComponent() != null
                ? next.getComponent().getClassName().replaceAll(".*\\.", "") : next.getAction();
    }

    /** Taps one drawer label and returns the Intent of what it opened at once, or null. */
    static Intent tap(Activity host, String label) {
        TestServer.clickDrawer(host, label);
        // Done before reading the shadow so that work queued by the click has run and any Activity
        // it starts is recorded.
        AccountSteps.idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static BannerListActivity customerHome() {
        // The customer account's login Intent is opened as the store's home; it must target
        // BannerListActivity or open fails the test.
        return AccountSteps.open(TestServer.logIn("customer@example.com", "secret123"), BannerListActivity.class);
    }

    private static Map<String, String> expected(String... labelAndScreen) {
        Map<String, String> map = new LinkedHashMap<>();
        // Reads the arguments in pairs: ("A", "X", "B", "Y") gives {A=X, B=Y}. An odd count throws
        // ArrayIndexOutOfBoundsException on the last label.
        for (int i = 0; i < labelAndScreen.length; i += 2) {
            map.put(labelAndScreen[i], labelAndScreen[i + 1]);
        }
        return map;
    }

    @Test
    public void everyLabelOpensItsScreenOnTheCustomerHome() {
        // Map equality ignores order, so only the labels and their targets must match. Wishlist
        // and Shopping List both open WishlistActivity, and Refer to Friends is listed by the
        // chooser action because that Intent has no component.
        assertEquals(expected("Categories", "ProductCatagoryActivity", "My Order History", "OrderHistoryActivity",
                "My Addresses", "DeliveryAddressActivity", "Wishlist", "WishlistActivity", "Shopping List", "WishlistActivity",
                "My Favorites", "FavouriteBranchesActivity", "Exit Store", "InitCatalogActivity",
                "Chat", "FirebaseChatUserListActivity", "About Us", "AboutUsActivity", "Refer to Friends", Intent.ACTION_CHOOSER,
                "Change Password", "ChangePasswordActivity", "Privacy Policy", "WebviewActivity",
                "Terms & Conditions", "WebviewActivity"), tapEveryLabel(customerHome()));
    }

    @Test
    public void everyLabelOpensItsScreenOnTheDashboard() {
        Activity dashboard = AccountSteps.open(TestServer.logIn("merchant@example.com", "secret123"), DashboardActivity.class);
        // On the merchant's dashboard, About Us opens BranchInfoActivity rather than
        // AboutUsActivity, and Home leads to the customer-facing BannerListActivity.
        assertEquals(expected("Home", "BannerListActivity", "Categories", "ProductCatagoryActivity",
                "Order Inbox", "MerchantOrderInboxActivity", "Goo.gl Insights", "StatasticsActivity",
                "Buyers", "CustomerListActivity", "Contacts", "ContactListActivity", "Chat", "FirebaseChatUserListActivity",
                "About Us", "BranchInfoActivity", "Change Password", "ChangePasswordActivity",
                "Privacy Policy", "WebviewActivity", "Terms & Conditions", "WebviewActivity"), tapEveryLabel(dashboard));
    }

    @Test
    public void everyLabelOpensItsScreenOnTheOrderInboxAndTheBranchCatalog() {
        Activity dashboard = AccountSteps.open(TestServer.logIn("merchant@example.com", "secret123"), DashboardActivity.class);
        Activity inbox = AccountSteps.open(tap(dashboard, "Order Inbox"), MerchantOrderInboxActivity.class);
        // The catalog is opened straight from an Intent with StoreId 1 and BranchId 1, not through
        // the drawer.
        Activity catalog = AccountSteps.open(new Intent(dashboard, BranchCatalogsActivity.class)
                .putExtra("StoreId", 1).putExtra("BranchId", 1), BranchCatalogsActivity.class);
        // Both screens must show the dashboard's menu without Home, Categories and Order Inbox.
        Map<String, String> merchantMenu = expected("Goo.gl Insights", "StatasticsActivity", "Buyers", "CustomerListActivity",
                "Contacts", "ContactListActivity", "Chat", "FirebaseChatUserListActivity", "About Us", "BranchInfoActivity",
                "Change Password", "ChangePasswordActivity", "Privacy Policy", "WebviewActivity",
                "Terms & Conditions", "WebviewActivity");
        assertEquals(merchantMenu, tapEveryLabel(inbox));
        assertEquals(merchantMenu, tapEveryLabel(catalog));
    }

    @Test
    public void merchantSendsTheStoresShareLink() {
        Activity dashboard = AccountSteps.open(TestServer.logIn("merchant@example.com", "secret123"), DashboardActivity.class);
        Intent next = tap(dashboard, "Send Message");
        // Send Message starts its screen only after the share-link call answers. When the tap
        // itself started nothing, the test falls back to TestServer.nextStarted.
        next = next != null ? next : TestServer.nextStarted(dashboard);
        assertEquals("ShareMessagesListActivity", describe(next));
        assertTrue(TestServer.calls("Store/GetShareLink") > 0);
    }

    @Test
    public void logoutTellsTheServerAndForgetsTheLogin() {
        BannerListActivity home = customerHome();
        Intent next = tap(home, "Logout");
        // Logout also starts its screen after a server answer, hence the same fallback. The new
        // screen is a fresh customer home, and the old one must be finishing.
        next = next != null ? next : TestServer.nextStarted(home);
        assertEquals(BannerListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TestServer.calls("Account/LogOut") > 0);
        assertNull(AccountSteps.loginPref("customerId"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void termsAndPrivacyShowTheStoresPages() throws Exception {
        BannerListActivity home = customerHome();
        // Each pair is a drawer label and a phrase its page must contain.
        for (String[] page : new String[][]{{"Terms & Conditions", "Orders can be cancelled"},
                {"Privacy Policy", "We keep your name"}}) {
            WebviewActivity web = AccountSteps.open(tap(home, page[0]), WebviewActivity.class);
            String url = shadowOf((WebView) web.findViewById(R.id.wvTermCondition)).getLastLoadedUrl();
            // The page must come from the test server's base URL so that it can be fetched below;
            // the URL is the failure message.
            assertTrue(url, url.startsWith(TestServer.get().getBaseUrl()));
            try (InputStream in = new URL(url).openStream()) {
                // The \A delimiter makes Scanner return the whole stream as one token.
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(page[1]));
            }
        }
    }

    @Test
    public void aboutUsShowsTheStoreAndCallsABranch() {
        BannerListActivity home = customerHome();
        AboutUsActivity about = AccountSteps.open(tap(home, "About Us"), AboutUsActivity.class);
        // The store description arrives after a server call, so the test waits for it before
        // clicking the phone item.
        TestServer.waitFor(() -> ((TextView) about.findViewById(R.id.tvStoreAbout)).getText().toString()
                .startsWith("A small demo shop"));
        about.findViewById(R.id.abiPhone).performClick();
        Intent call = shadowOf(about).getNextStartedActivity();
        // A tel: URI shows that the phone item dials. The Intent itself is the failure message,
        // and a null Intent or null data fails with NullPointerException.
        assertTrue(String.valueOf(call), call.getData().toString().startsWith("tel:"));
    }

    @Test
    public void customerRefersFriendsWithTheAppLink() {
        BannerListActivity home = customerHome();
        Intent chooser = tap(home, "Refer to Friends");
        // The chooser wraps the real share Intent in EXTRA_INTENT. Its text must carry the link
        // BranchLinks returned.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.link/stand-in"));
    }

    /** Branch's link service: every short link asked for is made at once. */
    @Implements(value = BranchUniversalObject.class, isInAndroidSdk = false)
    public static class BranchLinks {
        @Implementation
        protected void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener listener) {
            // Calls the listener on the calling thread with a fixed URL and a null error. This
            // lets the share text be built before tap returns, with no network.
            listener.onLinkCreate("https://app.link/stand-in", null);
        }
    }
}
