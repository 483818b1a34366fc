package com.elrotra.mone.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.FullScreenImagesActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.ProductDescriptionActivity;
import com.elrotra.mone.views.activities.ProductInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Product info, description and full-screen images; a product deep link.
 */
public class InfoTest extends CatalogCase {

    @Test
    public void productInfoDescriptionAndImagesOpenFromTheDetail() {
        TestServer.startApp();
        // ProductTest.detail opens product 202 and waits until its name is filled in, so the menu
        // and views used below are populated.
        ProductAttributeActivity detail = ProductTest.detail(202);

        shadowOf(detail).clickMenuItem(R.id.action_product_info);
        Intent infoIntent = Shop.started(detail, ProductInfoActivity.class);
        assertEquals("Leather Sandals", infoIntent.getStringExtra("productName"));
        assertEquals(1, infoIntent.getStringArrayListExtra("PRODUCT_IMAGE").size());
        // Opening the info screen with the captured Intent also checks that the Intent names
        // ProductInfoActivity; the clicks that follow still go to views of the detail screen.
        Shop.open(ProductInfoActivity.class, infoIntent);

        detail.findViewById(R.id.apiTvProductInfo).performClick();
        ProductDescriptionActivity description = Shop.follow(detail, ProductDescriptionActivity.class);
        String text = ((TextView) description.findViewById(R.id.apiaTvProductDesc)).getText().toString();
        assertTrue(text, text.length() > 0);

        android.support.v4.view.ViewPager images = detail.findViewById(R.id.apiaVpProductImages);
        // Image pages appear only once the pager's adapter has loaded, and a page reacts to a tap
        // only after its listener is set, so both are waited for.
        TestServer.waitFor(() -> images.getChildCount() > 0 && images.getChildAt(0).findViewById(R.id.linMain).hasOnClickListeners());
        images.getChildAt(0).findViewById(R.id.linMain).performClick();
        FullScreenImagesActivity full = Shop.follow(detail, FullScreenImagesActivity.class);
        // The full-screen pager should hold the single image that the info Intent also carried in
        // PRODUCT_IMAGE.
        assertEquals(1, ((android.support.v4.view.ViewPager) full.findViewById(R.id.apiViewPager)).getAdapter().getCount());
    }

    @Test
    public void productLinkOpensTheProductOfThisApp() {
        TestServer.startApp();
        // The product parameters travel as one encoded data value, so the & and = inside it stay
        // part of data instead of splitting the outer query.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mone://product?data="
                + Uri.encode("productId=202&storeId=1&appId=FOOT009&branchId=1")));
        // Resolving through the package manager picks whichever activity's intent filter accepts
        // this link; setting that class on the Intent lets Shop.open assert it is
        // ProductAttributeActivity.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        link.setClassName(target.packageName, target.name);
        ProductAttributeActivity detail = Shop.open(ProductAttributeActivity.class, link);
        TextView name = detail.findViewById(R.id.apiaTvProductName);
        TestServer.waitFor(() -> name.getText().length() > 0);
        assertEquals("Leather Sandals", name.getText().toString());
    }
}
