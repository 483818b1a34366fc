/*
 * Opens the home screen, BannerListActivity, from the intent that TestServer.startApp or logIn
 * returns, and checks the home template built by the server: banner pager, section titles and
 * tiles. Other tests follow the drawer's category tree into a subcategory listing, share the store
 * link through a chooser, and return a scanned code to open a product. open waits for all four
 * home sections before returning the screen, so each test reads a filled RecyclerView.
 */
package com.elrotra.mone.catalog;

import static com.elrotra.mone.catalog.Shop.CUSTOMER;
import static com.elrotra.mone.catalog.Shop.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.ProductCatagoryActivity;
import com.elrotra.mone.views.activities.ProductListingActivity;
import com.elrotra.mone.views.activities.ProductSKUActivity;

import org.junit.Test;

/**
 * Home template, banners and category tiles; category tree from the drawer; share the
 * store (Store/GetShareLink); a scanned product code.
 */
public class HomeTest extends CatalogCase {

    /**
     * The home reached by starting the app without a login.
     */
    static BannerListActivity home() {
        return open(TestServer.startApp());
    }

    /** The home a customer reaches by logging in. */
    static BannerListActivity customerHome() {
        return open(TestServer.logIn(CUSTOMER, PASSWORD));
    }

    static BannerListActivity open(Intent intent) {
        BannerListActivity home = Shop.open(BannerListActivity.class, intent);
        RecyclerView sections = home.findViewById(R.id.rvHome);
        // Four sections is the size of the test server's template; if the template changes, this
        // count must change with it.
        TestServer.waitFor(() -> Shop.count(sections) == 4);
        return home;
    }

    @Test
    public void homeShowsTheTemplateAndItsTilesOpenCategoryAndProduct() {
        BannerListActivity home = home();
        RecyclerView sections = home.findViewById(R.id.rvHome);
        // Row 0 holds the banner pager, and the template gives it three banners.
        ViewPager banners = Shop.row(sections, 0).findViewById(R.id.vppromotedStore);
        assertEquals(3, banners.getAdapter().getCount());

        // Row 2 is the category section and row 1 the best sellers, in the order of the server's
        // template.
        View categories = Shop.row(sections, 2);
        assertEquals("Shop by category", ((TextView) categories.findViewById(R.id.itemTitle)).getText().toString());
        // In the section's inner list, row 1 is Footwear, and clicking it starts a listing for
        // category 2.
        View footwear = Shop.row((RecyclerView) categories.findViewById(R.id.recycler_view_list), 1);
        assertEquals("Footwear", ((TextView) footwear.findViewById(R.id.ibTxtCategoryName)).getText().toString());
        footwear.performClick();
        Intent listing = Shop.started(home, ProductListingActivity.class);
        assertEquals(2, listing.getIntExtra("catagory_id", 0));

        View bestSellers = Shop.row(sections, 1);
        assertEquals("Best sellers", ((TextView) bestSellers.findViewById(R.id.itemTitle)).getText().toString());
        Shop.row((RecyclerView) bestSellers.findViewById(R.id.recycler_view_list), 0).performClick();
        // The first best seller starts the SKU screen for product 101.
        assertEquals(101, Shop.started(home, ProductSKUActivity.class).getIntExtra("productId", 0));
    }

    @Test
    public void drawerCategoriesShowTheTreeAndOpenASubcategory() {
        BannerListActivity home = home();
        TestServer.clickDrawer(home, "Categories");
        ProductCatagoryActivity tree = Shop.follow(home, ProductCatagoryActivity.class);
        RecyclerView list = tree.findViewById(R.id.recyclerview);
        // Four top-level rows at first; clicking Clothing expands it in place to six, so row 1
        // becomes its first child, Men.
        TestServer.waitFor(() -> Shop.count(list) == 4);

        View clothing = Shop.row(list, 0);
        assertEquals("Clothing", ((TextView) clothing.findViewById(R.id.placeordercategory_adapter_txt_itemname)).getText().toString());
        clothing.performClick();
        assertEquals(6, Shop.count(list));
        TextView men = Shop.row(list, 1).findViewById(R.id.placeordercategory_adapter_txt_itemname);
        assertEquals("Men", men.getText().toString());
        men.performClick();
        Intent listing = Shop.started(tree, ProductListingActivity.class);
        assertEquals(11, listing.getIntExtra("catagory_id", 0));
        // The listing gets the subcategory's id 11 and its name as extras.
        assertEquals("Men", listing.getStringExtra("catagory_name"));
    }

    @Test
    public void shareStoreAsksTheServerForTheStoreLinkAndSharesIt() {
        BannerListActivity home = home();
        shadowOf(home).clickMenuItem(1); // "Share store"
        // The chooser's EXTRA_INTENT carries the text that is shared, read on the next line.
        Intent chooser = Shop.startedAction(home, Intent.ACTION_CHOOSER);
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only parts of the link are checked, the RedirectionToStore path with appId and type=1,
        // and the whole text is the failure message.
        assertTrue(text, text.contains("RedirectionToStore?appId=") && text.contains("type=1"));
    }

    @Test
    public void scannedProductCodeOpensTheProductForItsStore() {
        BannerListActivity home = home();
        shadowOf(home).clickMenuItem(2); // scan a QR code
        // The scan is found among the started intents by the ZXing SCAN action.
        Intent scan = Shop.started(home, i -> "com.google.zxing.client.android.SCAN".equals(i.getAction()));
        // The scanned text is a query string of appId, storeId, productId and branchId, and
        // productId 202 selects the product.
        Intent result = new Intent().putExtra("SCAN_RESULT", "appId=FOOT009&storeId=1&productId=202&branchId=1");
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, result);
        Intent next = Shop.started(home, i -> i.getIntExtra("productId", 0) == 202);
        // The product intent carries isQRCodeScanned as true; the default of false is only
        // returned if the extra is missing.
        assertTrue(next.getBooleanExtra("isQRCodeScanned", false));
    }
}
