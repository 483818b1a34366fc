/*
 * Starts the app in a fresh process with a Branch link to product 102 already set. It checks that
 * the first Intent targets ProductAttributeActivity with productId 102 and add_more 2. It then
 * opens that screen and waits until the product name loaded from the server is shown.
 */
package com.elrotra.mone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.ProductAttributeActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A Branch link to a product opens that product at the app's start. Branch's server is a
 * stand-in (AccountSteps.BranchSession hands the link's parameters to the app's listener).
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void newProcess() throws Exception {
        AccountSteps.newProcess();
    }

    @Test
    public void productLinkOpensTheProduct() throws Exception {
        // These are the link's parameters as the app's listener receives them. product_id is a
        // string here, yet the Intent check below expects the int 102, so the app must convert it.
        AccountSteps.BranchSession.link = new JSONObject().put("is_sku", "0").put("product_id", "102");
        Intent product = TestServer.startApp();
        assertEquals(ProductAttributeActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(102, product.getIntExtra("productId", 0));
        assertEquals(2, product.getIntExtra("add_more", 0));

        ProductAttributeActivity screen = AccountSteps.open(product, ProductAttributeActivity.class);
        TestServer.waitFor(() -> "Denim Jacket".equals(String.valueOf(
                ((android.widget.TextView) screen.findViewById(R.id.apiaTvProductName)).getText())));
        assertTrue(TestServer.calls("Product/GetProductInfo") > 0);
    }

}
