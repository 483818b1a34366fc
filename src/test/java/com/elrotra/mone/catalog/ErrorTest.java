/*
 * Checks what the catalog screens show in an ErrorView when the server fails, refuses or cannot be
 * reached, and that the retry button recovers. The failing cases ask the test server through
 * failNext to answer one endpoint with status 500 before opening the screen. The offline case
 * removes the active network and compares call counts. subtitle reads the text an ErrorView shows,
 * and listingIntent builds the product-listing intent.
 */
package com.elrotra.mone.catalog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.elrotra.mone.AppConfig;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.ProductListingActivity;
import com.elrotra.mone.views.widgets.ErrorView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * What the catalog screens show when the server fails, refuses or cannot be reached, and the
 * retry that recovers.
 */
public class ErrorTest extends CatalogCase {

    /**
     * The subtitle is the ErrorView's child at index 2 and the retry button, clicked below, is at
     * index 3; if the view's children change order, both break.
     */
    static String subtitle(ErrorView view) {
        return ((TextView) view.getChildAt(2)).getText().toString();
    }

    /**
     * The extra keys are spelled catagory_id and catagory_name, the same keys HomeTest finds on
     * listing intents the app starts.
     */
    static Intent listingIntent(int id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class)
                .putExtra("catagory_id", id).putExtra("catagory_name", name);
    }

    @Test
    public void serverErrorOnProductsShowsTheErrorViewAndRetryLoadsThem() {
        TestServer.startApp();
        TestServer.get().failNext("Product/GetProducts", 500);
        ProductListingActivity listing = Shop.open(ProductListingActivity.class, listingIntent(3, "Accessories"));
        ErrorView error = listing.findViewById(R.id.errorViewSearch);
        // The error view only appears after the failed response, so the test waits for it to
        // become visible before reading it.
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(listing.getString(R.string.msg_http_error), subtitle(error));

        // Child 3 is the retry button, and it sends the product request again.
        error.getChildAt(3).performClick();
        // After the retry the listing shows two products, and the error view is gone.
        TestServer.waitFor(() -> Shop.count(ListingTest.products(listing)) == 2);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void offlineProductScreenShowsNoConnectionAndSendsNothing() {
        TestServer.startApp();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the app count as offline here.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The call count before opening lets the last assertion prove that no product request went
        // out.
        int before = TestServer.calls("Product/GetProductInfo");
        ProductAttributeActivity detail = Shop.open(ProductAttributeActivity.class, ProductTest.detailIntent(202));
        ErrorView error = detail.findViewById(R.id.apiaErrorView);
        // Checked at once, without waiting, since the offline message appears without any request.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(detail.getString(R.string.msg_no_internet_message), subtitle(error));
        assertEquals(before, TestServer.calls("Product/GetProductInfo"));
    }

    @Test
    public void productTheServerNoLongerHasShowsItsMessage() {
        TestServer.startApp();
        // The test server has no product 999, and the message it sends back is shown as the
        // subtitle word for word.
        ProductAttributeActivity detail = Shop.open(ProductAttributeActivity.class, ProductTest.detailIntent(999));
        ErrorView error = detail.findViewById(R.id.apiaErrorView);
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("This product is no longer available.", subtitle(error));
    }

    @Test
    public void failedStoreLookupOfTheMarketplaceShowsTheErrorViewAndRetryOpensTheStore() {
        TestServer.startApp();
        TestServer.get().failNext("Store/GetStoreAndBranchIdByAppId", 500);
        BranchCatalogsActivity market = Shop.open(BranchCatalogsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BranchCatalogsActivity.class));
        ErrorView error = market.findViewById(R.id.errorViewCatalogs);
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(market.getString(R.string.msg_http_error), subtitle(error));

        error.getChildAt(3).performClick();
        // The retry starts the store screen with a StoreId extra equal to AppConfig.STORE_ID; 0 is
        // returned only if the extra is missing.
        assertEquals(AppConfig.STORE_ID, TestServer.nextStarted(market).getIntExtra("StoreId", 0));
    }
}
