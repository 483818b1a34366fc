/*
 * Each test drives the store-choosing screens under Robolectric, starting from a logged-in home
 * intent made before every test. The flow runs InitCatalogActivity, where a code is typed or a
 * scan result is fed back, to an intent for BranchListActivity, which is then built from that
 * intent. The test then checks the intent it starts for BannerListActivity, or how it finishes.
 * The tests share MoneApp's static cart and store id and the "user_info" shared preferences, and
 * set them before building the screens that read them.
 */
package com.elrotra.mone.stores;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.BranchListActivity;
import com.elrotra.mone.views.activities.InitCatalogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home's drawer entry "Exit Store" opens InitCatalogActivity, where a store code
 * typed or scanned leads to BranchListActivity, whose branches come from Store/GetStoreBranches; a
 * branch or a store link opens the store's home.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCodeTest {

    /**
     * Intent for the home screen, made fresh by logIn before each test and used as the parent for
     * the drawer and for BannerListActivity.
     */
    private Intent home;

    @Before
    public void logIn() {
        home = TestServer.logIn("customer@example.com", "secret123");
    }

    private InitCatalogActivity openInitCatalog() {
        return TestServer.openFromHomeDrawer(home, "Exit Store", InitCatalogActivity.class);
    }

    /**
     * The cart holds one product and the store id is 7, not the app's own, so the test can see
     * both being reset.
     */
    @Test
    public void exitStoreWithItemsInTheCartAsksFirstThenEmptiesIt() {
        Cart cart = new Cart();
        cart.addToCart(new SelectedProductInfo("INR", 1299, 103, "Floral Summer Dress", 1, ""), 0, false, 0, true);
        MoneApp.setCart(cart);
        MoneApp.setStaticStoreId(7);
        BannerListActivity banner = Robolectric.buildActivity(BannerListActivity.class, home).setup().get();
        TestServer.clickDrawer(banner, "Exit Store");
        // Tapping Exit Store only shows a dialog: nothing is started and the cart still counts 1
        // until the dialog is answered.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(Shadows.shadowOf(banner).getNextStartedActivity());
        assertEquals(1, MoneApp.getCartCount());

        // The positive button confirms, and only then is InitCatalogActivity started, the cart
        // emptied and the store id reset.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(InitCatalogActivity.class.getName(), TestServer.nextStarted(banner).getComponent().getClassName());
        assertEquals(0, MoneApp.getCartCount());
        // the chosen store is forgotten: back to the app's own
        assertEquals(AppConfig.STORE_ID, MoneApp.getStaticStoreId());
    }

    /**
     * Types the code and taps the go button, then returns the next started intent, or null when
     * the screen refused to start anything.
     */
    private static Intent enterCode(InitCatalogActivity init, String code) {
        ((EditText) init.findViewById(R.id.aicEdStoreCode)).setText(code);
        init.findViewById(R.id.aicBtnGotoCatalog).performClick();
        return Shadows.shadowOf(init).getNextStartedActivity();
    }

    @Test
    public void storeCodeListsBranchesAndAPickedBranchOpensTheStore() {
        // The code reaches BranchListActivity in the CATALOG_STORE_CODE extra.
        Intent next = enterCode(openInitCatalog(), "DEMO01");
        assertEquals(BranchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DEMO01", next.getStringExtra("CATALOG_STORE_CODE"));

        BranchListActivity branches = Robolectric.buildActivity(BranchListActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) branches.findViewById(R.id.listViewBranch);
        // Waits until the server's branch list has filled the adapter with two rows.
        TestServer.waitFor(() -> Rows.count(list) == 2);
        assertEquals("Andheri", Rows.text(Rows.row(list, 0), R.id.txtBranchName));

        // Tapping the first row ("Andheri") starts the store home with StoreId 1, BranchId 1 and
        // the store's name as extras.
        Rows.row(list, 0).performClick();
        Intent home = Shadows.shadowOf(branches).getNextStartedActivity();
        assertEquals(BannerListActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("StoreId", 0));
        assertEquals(1, home.getIntExtra("BranchId", 0));
        assertEquals("Elrotra Demo Store", home.getStringExtra("StoreName"));
    }

    @Test
    public void codeOfWrongLengthIsRefusedAndUnknownCodeComesBack() {
        InitCatalogActivity init = openInitCatalog();
        // The three-character "DEM" starts nothing, while the seven-character "NOSUCH1" below is
        // passed on to the branch screen.
        assertNull(enterCode(init, "DEM"));

        Intent next = enterCode(init, "NOSUCH1");
        BranchListActivity branches = Robolectric.buildActivity(BranchListActivity.class, next).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(branches);
        // For an unknown code the branch screen finishes itself, returning RESULT_OK with an
        // "init_screen_error" message that names the code.
        TestServer.waitFor(branches::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getStringExtra("init_screen_error").contains("NOSUCH1"));
    }

    @Test
    public void scannedStoreLinkOpensTheStore() {
        InitCatalogActivity init = openInitCatalog();
        // The scan button starts the ZXing SCAN intent, whose answer is fed back below as
        // SCAN_RESULT through receiveResult.
        init.findViewById(R.id.aicScanQR).performClick();
        Intent scan = Shadows.shadowOf(init).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        // The data parameter carries an encoded query of appId, storeId and branchId; here the
        // store is 1 and the branch is 2.
        String link = "https://example.com/store?data=" + Uri.encode("appId=FOOT009&storeId=1&branchId=2");
        Shadows.shadowOf(init).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", link));
        Intent next = Shadows.shadowOf(init).getNextStartedActivity();
        assertEquals(BranchListActivity.class.getName(), next.getComponent().getClassName());

        BranchListActivity branches = Robolectric.buildActivity(BranchListActivity.class, next).setup().get();
        // With a store link the branch screen opens the store home itself, without a row being
        // tapped, taking the store and branch from the link.
        Intent home = TestServer.nextStarted(branches);
        assertEquals(BannerListActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("StoreId", 0));
        assertEquals(2, home.getIntExtra("BranchId", 0));
    }

    @Test
    public void linkToAnotherStoreWithoutABranchDoesNotTakeTheSavedBranch() {
        // the branch chosen at checkout in store 1
        MoneApp.getSharedPreferenceEditor("user_info", Activity.MODE_PRIVATE).putInt("storeId", 1).putInt("branch_Id", 2).commit();
        // The link names store 5 but no branch.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://example.com/store?data=" + Uri.encode("appId=FOOT009&storeId=5")));
        link.setClass(RuntimeEnvironment.getApplication(), BranchListActivity.class);
        BranchListActivity branches = Robolectric.buildActivity(BranchListActivity.class, link).setup().get();
        Intent next = TestServer.nextStarted(branches);
        assertEquals(5, next.getIntExtra("StoreId", 0));
        // The default of -1 tells a missing extra apart from one set to 0. Expecting 0 shows the
        // extra was set, and not to the saved branch 2 of store 1.
        assertEquals(0, next.getIntExtra("BranchId", -1));
    }

    @Test
    public void storeLinkOfAnotherAppIsRefused() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://example.com/store?data=" + Uri.encode("appId=OTHER01&storeId=1")));
        link.setClass(RuntimeEnvironment.getApplication(), BranchListActivity.class);
        // Request count before the screen is built, so the assertion below can show no request was
        // added.
        int requests = TestServer.calls("Store/GetStoreBranches");
        BranchListActivity branches = Robolectric.buildActivity(BranchListActivity.class, link).setup().get();
        // Runs all work posted to the main looper, so any start or request the screen would make
        // has already happened before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // nothing opens and nothing is asked of the server
        assertNull(Shadows.shadowOf(branches).getNextStartedActivity());
        assertEquals(requests, TestServer.calls("Store/GetStoreBranches"));
    }
}
