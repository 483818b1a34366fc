/*
 * Tests the SKU screen that a list row opens for products with SKUs; skuScreen opens it and waits
 * until the SKU radio group has buttons. The tests switch SKUs and add to the cart, and open the
 * SKU info and all-SKUs screens. Another checks that the all-SKUs menu item becomes visible only
 * after a failed product load is retried and loads. A last test shares the product through a link
 * the server provides. The all-SKUs item has menu id 1, used both on the toolbar and with
 * clickMenuItem.
 */
package com.elrotra.mone.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.ProductSKUActivity;
import com.elrotra.mone.views.activities.SKUDetailsActivity;
import com.elrotra.mone.views.activities.SKUInfoActivity;
import com.elrotra.mone.views.widgets.ErrorView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The SKU product screen, its SKU info and all SKUs; sharing a product through the store's
 * share link.
 */
public class SkuTest extends CatalogCase {

    /** The SKU screen as a list row opens it (ProductListingActivity.onItemClick). */
    static ProductSKUActivity skuScreen(int productId, String name) {
        TestServer.startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSKUActivity.class)
                .putExtra("StoreId", 1).putExtra("BranchId", 1).putExtra("productId", productId)
                .putExtra("productName", name).putExtra("is_inquiry", 0).putExtra("add_more", 2);
        ProductSKUActivity screen = Shop.open(ProductSKUActivity.class, intent);
        RadioGroup skus = screen.findViewById(R.id.rgSkus);
        // The SKU radio buttons appear after load, so a first button means the product has
        // arrived.
        TestServer.waitFor(() -> skus.getChildCount() > 0);
        return screen;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void skuScreenSwitchesSkuAndAddsTheChosenOneToTheCart() {
        ProductSKUActivity screen = skuScreen(201, "Running Sneakers");
        RadioGroup skus = screen.findViewById(R.id.rgSkus);
        assertEquals(2, skus.getChildCount());
        // The first SKU is selected on open, so its name shows before any tap.
        assertEquals("Black / 8", text(screen, R.id.tvSkuName));

        skus.getChildAt(1).performClick();
        assertEquals("White / 9", text(screen, R.id.tvSkuName));
        // One plus tap on the new SKU makes the quantity 2, which is what the cart then stores for
        // SKU 2012.
        screen.findViewById(R.id.ibSkuAddQuantity).performClick();
        assertEquals("2", text(screen, R.id.tvSkuQuantity));
        screen.findViewById(R.id.btnSkuAddToCart).performClick();
        Shop.started(screen, OrderListActivity.class);
        assertEquals(2, MoneApp.getMyCart().getSKUFromCart(2012).getQuantity());
    }

    @Test
    public void skuInfoAndAllSkusOpenFromTheSkuScreen() {
        ProductSKUActivity screen = skuScreen(101, "Classic Cotton T-Shirt");
        screen.findViewById(R.id.tvSkuInfo).performClick();
        SKUInfoActivity info = Shop.follow(screen, SKUInfoActivity.class);
        assertEquals("White / M", text(info, R.id.skuname));
        assertTrue(text(info, R.id.tvProductNewAmount).contains("499"));

        TestServer.waitFor(() -> screen.findViewById(R.id.toolbar) != null);
        // The all-SKUs action is reached by its menu id 1, not by a resource id.
        shadowOf(screen).clickMenuItem(1);
        SKUDetailsActivity all = Shop.follow(screen, SKUDetailsActivity.class);
        RecyclerView list = all.findViewById(R.id.rvSearchProducts);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Black / L", ((TextView) Shop.row(list, 1).findViewById(R.id.ipslTvName)).getText().toString());
        // The price is checked with contains, so the currency text around 494 does not matter.
        assertTrue(((TextView) Shop.row(list, 1).findViewById(R.id.ipslTvPrice)).getText().toString().contains("494"));
    }

    @Test
    public void allSkusShowsOnlyOnceTheProductHasLoaded() {
        TestServer.startApp();
        // Only the next GetProductInfo call fails, with 500, so the screen shows its error first
        // and the retry then loads.
        TestServer.get().failNext("Product/GetProductInfo", 500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSKUActivity.class)
                .putExtra("StoreId", 1).putExtra("BranchId", 1).putExtra("productId", 101);
        ProductSKUActivity screen = Shop.open(ProductSKUActivity.class, intent);
        ErrorView error = screen.findViewById(R.id.errorViewProductSku);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE && toolbar.getMenu().findItem(1) != null);
        // While the product is missing, the all-SKUs item exists but stays hidden.
        assertFalse(toolbar.getMenu().findItem(1).isVisible());

        // Tapping child 3 of the error view starts a reload, after which the item turns visible.
        error.getChildAt(3).performClick();
        TestServer.waitFor(() -> toolbar.getMenu().findItem(1).isVisible());
    }

    @Test
    public void shareAsksTheServerForTheProductLinkAndSharesIt() {
        ProductSKUActivity screen = skuScreen(101, "Classic Cotton T-Shirt");
        shadowOf(screen).clickMenuItem(R.id.action_share_product);
        // Sharing goes through a chooser Intent, and the actual send Intent is carried inside it
        // as EXTRA_INTENT.
        Intent chooser = Shop.startedAction(screen, Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("RedirectionToStore?appId=") && text.contains("id=101"));
        // The server records share requests, and its state should name the shared product.
        assertTrue(TestServer.get().getState("shares").toString().contains("Classic Cotton T-Shirt"));
    }
}
