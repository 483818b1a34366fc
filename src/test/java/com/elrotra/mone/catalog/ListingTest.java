/*
 * Tests the product listing screen. Each test opens it for a category id and name and waits until
 * its list has rows. It then drives the subcategory strip, the sort sheet, the filter screen, the
 * cart buttons on rows, and row taps. Server work is tracked by reading the Product/GetProducts
 * call count before an action, waiting for the count to rise, and then waiting for the list to
 * show again. The filter's result is passed back by hand with receiveResult, because Robolectric
 * does not return it to the listing. Cart effects are read from MoneApp after each tap.
 */
package com.elrotra.mone.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.ProductFilterActivity;
import com.elrotra.mone.views.activities.ProductListingActivity;
import com.elrotra.mone.views.activities.ProductSKUActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A category's products; subcategory strip; sort; attribute filter; cart from the
 * list; change a row's SKU.
 */
public class ListingTest extends CatalogCase {

    /** The listing as a home category tile or the category tree opens it. */
    static ProductListingActivity listing(int categoryId, String name) {
        TestServer.startApp();
        // a finger, not code, picks a strip button: the strip reacts only in touch mode
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class)
                .putExtra("catagory_id", categoryId).putExtra("catagory_name", name);
        ProductListingActivity listing = Shop.open(ProductListingActivity.class, intent);
        RecyclerView list = listing.findViewById(R.id.rvSearchProducts);
        // Rows and visibility are awaited together, so callers get a list that is both loaded and
        // shown.
        TestServer.waitFor(() -> Shop.count(list) > 0 && list.getVisibility() == View.VISIBLE);
        return listing;
    }

    static RecyclerView products(Activity listing) {
        return listing.findViewById(R.id.rvSearchProducts);
    }

    /** Taps the strip's button with this label and waits for the new page. */
    static void tapStrip(ProductListingActivity listing, String label) {
        // The strip is the first child of the horizontal scroll view, a RadioGroup with one button
        // per label.
        RadioGroup strip = (RadioGroup) ((HorizontalScrollView) listing.findViewById(R.id.hsvFilter)).getChildAt(0);
        // The count is read before the click so awaitCall can tell the answer to this tap from
        // earlier GetProducts calls.
        int before = TestServer.calls("Product/GetProducts");
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView button = (TextView) strip.getChildAt(i);
            if (label.equals(button.getText().toString())) {
                button.performClick();
                // A new answer alone is not enough; the list must also be visible again before
                // names are read from it.
                Shop.awaitCall("Product/GetProducts", before);
                TestServer.waitFor(() -> products(listing).getVisibility() == View.VISIBLE);
                return;
            }
        }
        // Reached only when no button's text equals the label exactly, with case counted.
        throw new AssertionError("no strip button " + label);
    }

    @Test
    public void categoryShowsItsProductsAndTheStripDrillsIntoSubcategories() {
        ProductListingActivity listing = listing(1, "Clothing");
        // Category 1 lists these four products in this order before any strip choice.
        assertEquals(Arrays.asList("Classic Cotton T-Shirt", "Denim Jacket", "Floral Summer Dress", "Tailored Silk Saree"),
                Shop.names(products(listing)));

        // Choosing Men narrows the list to its two products, and All brings back all four.
        tapStrip(listing, "Men");
        assertEquals(Arrays.asList("Classic Cotton T-Shirt", "Denim Jacket"), Shop.names(products(listing)));
        tapStrip(listing, "All");
        assertEquals(4, Shop.count(products(listing)));

        // After returning to All, back closes the listing.
        listing.onBackPressed();
        assertTrue(listing.isFinishing());
    }

    @Test
    public void sortSheetOrdersByPriceAndTheFilterKeepsOneBrand() {
        ProductListingActivity listing = listing(1, "Clothing");
        shadowOf(listing).clickMenuItem(R.id.action_sort_product);
        // The sort options sit in the latest dialog's list, which uses the rvCancelReasonList id.
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rvCancelReasonList);
        int before = TestServer.calls("Product/GetProducts");
        // Row 3 of the sort sheet gives the order asserted below, which starts with Tailored Silk
        // Saree.
        Shop.row(options, 3).findViewById(R.id.ipsRbSortOrder).performClick();
        Shop.awaitCall("Product/GetProducts", before);
        // The first name is polled because the list can still show the old order just after the
        // call count rises.
        TestServer.waitFor(() -> "Tailored Silk Saree".equals(Shop.names(products(listing)).get(0)));
        assertEquals(Arrays.asList("Tailored Silk Saree", "Denim Jacket", "Floral Summer Dress", "Classic Cotton T-Shirt"),
                Shop.names(products(listing)));

        // This button starts the filter screen; its Intent is caught and then opened by hand.
        listing.findViewById(R.id.fabOrderList).performClick();
        Intent filterIntent = Shop.started(listing, ProductFilterActivity.class);
        ProductFilterActivity filter = Shop.open(ProductFilterActivity.class, filterIntent);
        RecyclerView keys = filter.findViewById(R.id.rvCustomFilterKeys);
        // Key row 2 is Brand, and tapping it fills the values list for that key.
        assertEquals("Brand", ((TextView) Shop.row(keys, 2).findViewById(R.id.ipkTvKey)).getText().toString());
        Shop.row(keys, 2).performClick();
        RecyclerView values = filter.findViewById(R.id.rvCustomFilterValues);
        // Row 1 of Brand's values holds the Rivet label, found through the iosfOrderStatus id.
        View rivet = Shop.row(values, 1).findViewById(R.id.iosfOrderStatus);
        assertEquals("Rivet", ((TextView) rivet).getText().toString());
        rivet.performClick();
        filter.findViewById(R.id.apfBtnApply).performClick();
        assertTrue(filter.isFinishing());

        before = TestServer.calls("Product/GetProducts");
        // Passing the filter's result code and Intent to the listing causes one more GetProducts
        // call, after which two products are left, still in the sorted order.
        shadowOf(listing).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Shop.awaitCall("Product/GetProducts", before);
        TestServer.waitFor(() -> Shop.count(products(listing)) == 2);
        assertEquals(Arrays.asList("Tailored Silk Saree", "Denim Jacket"), Shop.names(products(listing)));
    }

    @Test
    public void rowsAddToTheCartChangeQuantityAndSwitchSku() {
        // Category 11 opens the Men list, whose first row is the T-shirt with three SKUs.
        ProductListingActivity listing = listing(11, "Men");
        RecyclerView list = products(listing);
        assertEquals("Classic Cotton T-Shirt", Shop.names(list).get(0));

        Shop.row(list, 0).findViewById(R.id.plSKUName).performClick();
        // Idling the main looper lets the SKU dialog show before its list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView skus = ShadowDialog.getLatestDialog().findViewById(R.id.rvCancelReasonList);
        assertEquals(3, Shop.count(skus));
        // Choosing SKU row 1 relabels the product row as Black / L, and the add below then stores
        // SKU 1012.
        Shop.row(skus, 1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Black / L", ((TextView) Shop.row(list, 0).findViewById(R.id.plSKUName)).getText().toString());

        Shop.row(list, 0).findViewById(R.id.icplAddToCart).performClick();
        // The add tap and each plus tap raise the cart count by one, so the count goes 1, 2, and
        // then two minus taps take it from 2 back to 0.
        assertEquals(1, MoneApp.getCartCount());
        assertEquals(1012, MoneApp.getMyCart().getSKUFromCart(1012).getSKUId());
        Shop.row(list, 0).findViewById(R.id.icplBtnAddQuantity).performClick();
        assertEquals(2, MoneApp.getCartCount());
        Shop.row(list, 0).findViewById(R.id.icplBtnRemoveQuantity).performClick();
        Shop.row(list, 0).findViewById(R.id.icplBtnRemoveQuantity).performClick();
        assertEquals(0, MoneApp.getCartCount());

        Shop.row(list, 1).findViewById(R.id.icplAddToCart).performClick();
        // The cart is also saved in the user_info preferences under the list key, so the second
        // product's name appears there after its add.
        assertTrue(MoneApp.getSharedPreference("user_info", 0).getString("list", "").contains("Denim Jacket"));
        shadowOf(listing).clickMenuItem(R.id.action_cart);
        // The cart menu item is checked only for starting OrderListActivity; that screen is not
        // opened.
        Shop.started(listing, OrderListActivity.class);
    }

    @Test
    public void rowsOpenTheSkuOrTheAttributeScreen() {
        ProductListingActivity listing = listing(11, "Men");
        // Row 0 (product 101) starts the SKU screen, while row 1 (product 102) starts the
        // attribute screen, so the list picks the target screen for each product.
        Shop.row(products(listing), 0).performClick();
        Intent sku = Shop.started(listing, ProductSKUActivity.class);
        assertEquals(101, sku.getIntExtra("productId", 0));
        Shop.row(products(listing), 1).performClick();
        Intent detail = Shop.started(listing, ProductAttributeActivity.class);
        assertEquals(102, detail.getIntExtra("productId", 0));
    }
}
