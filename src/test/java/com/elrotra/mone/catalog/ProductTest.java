/*
 * Tests the product attribute screen. Each test opens it for a product id with the extras a list
 * row sends, waits for the name, and then drives quantity, add to order or inquiry, attribute
 * groups, wishlist, rating and the share sheet. Results are read from MoneApp's cart, from the
 * test server's stored state for the wishlist and reviews, and from the Intents the screen
 * started. A screen reached by Intent is either opened with Shop.open or answered through
 * receiveResult, because Robolectric does not run that round trip itself. Logging in happens
 * directly on the test server, not through the login screen.
 */
package com.elrotra.mone.catalog;

import static com.elrotra.mone.catalog.Shop.CUSTOMER;
import static com.elrotra.mone.catalog.Shop.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.AddRatingActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.RateReviewActivity;
import com.elrotra.mone.views.fragments.ProductAttributeMultiSelectionFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Product detail; attributes and quantity; add to order or inquiry; wishlist; reviews and
 * rating; sharing a product (up to Branch).
 */
public class ProductTest extends CatalogCase {

    /** The detail screen as a list row opens it (ProductListingActivity.onItemClick). */
    static Intent detailIntent(int productId) {
        // StoreId and BranchId are 1 and add_more is 2, and productId chooses which product the
        // screen loads.
        return new Intent(RuntimeEnvironment.getApplication(), ProductAttributeActivity.class)
                .putExtra("StoreId", 1).putExtra("BranchId", 1).putExtra("productId", productId).putExtra("add_more", 2);
    }

    static ProductAttributeActivity detail(int productId) {
        ProductAttributeActivity detail = Shop.open(ProductAttributeActivity.class, detailIntent(productId));
        TextView name = detail.findViewById(R.id.apiaTvProductName);
        // The name is polled because the product arrives after setup returns, and an empty name
        // means it is still loading.
        TestServer.waitFor(() -> name.getText().length() > 0);
        return detail;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheProductAndItsQuantityGoesToTheOrder() {
        TestServer.startApp();
        ProductAttributeActivity detail = detail(102);
        assertEquals("Denim Jacket", text(detail, R.id.apiaTvProductName));
        // The price is checked with contains, so any currency text or formatting around 2199 does
        // not matter.
        assertTrue(text(detail, R.id.apiaTvProductNewAmount), text(detail, R.id.apiaTvProductNewAmount).contains("2199"));

        detail.findViewById(R.id.apiaBtnAddQuantity).performClick();
        // One plus tap from the starting quantity of 1 gives 2, and adding to the order then puts
        // two units in the cart.
        assertEquals("2", text(detail, R.id.apiaTxtShowQuantity));
        detail.findViewById(R.id.apiaBtnAddToOrder).performClick();
        Shop.started(detail, OrderListActivity.class);
        assertEquals(2, MoneApp.getCartCount());
        // Order type 0 marks an order cart, while the inquiry test below expects 1.
        assertEquals(0, MoneApp.getMyCart().getOrderInquiryType());
    }

    @Test
    public void inquiryProductGoesToAnInquiryCartThatRefusesOrders() {
        TestServer.startApp();
        ProductAttributeActivity inquiry = detail(104);
        // Product 104 hides the order button, so only the inquiry button is usable.
        assertEquals(View.GONE, inquiry.findViewById(R.id.apiaBtnAddToOrder).getVisibility());
        inquiry.findViewById(R.id.apiaBtnAddToInquiry).performClick();
        Shop.started(inquiry, OrderListActivity.class);
        assertEquals(1, MoneApp.getMyCart().getOrderInquiryType());

        // With the cart now holding an inquiry, adding order product 202 leaves the count at the
        // one inquiry unit and keeps the screen open instead of starting the order list.
        ProductAttributeActivity order = detail(202);
        order.findViewById(R.id.apiaBtnAddToOrder).performClick();
        assertEquals(1, MoneApp.getCartCount());
        assertFalse(order.isFinishing());
    }

    @Test
    public void chosenAttributesOfEachGroupAreKeptOnTheCartLine() {
        TestServer.startApp();
        ProductAttributeActivity detail = detail(301);
        List<RecyclerView> groups = new ArrayList<>();
        // Attribute group fragments attach after load, so the list is rebuilt on each poll until
        // both groups have views.
        TestServer.waitFor(() -> {
            groups.clear();
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProductAttributeMultiSelectionFragment && f.getView() != null) {
                    groups.add((RecyclerView) f.getView().findViewById(R.id.ipaRvProductAttributes));
                }
            }
            return groups.size() == 2;
        });
        // Row 0 of the first group and row 1 of the second are chosen, and the cart line should
        // keep their ids 311 and 322 in group order.
        Shop.row(groups.get(0), 0).findViewById(R.id.ipmLLAttrChecker).performClick();
        Shop.row(groups.get(1), 1).findViewById(R.id.ipmLLAttrChecker).performClick();
        detail.findViewById(R.id.apiaBtnAddToOrder).performClick();
        Shop.started(detail, OrderListActivity.class);

        SelectedProductInfo line = MoneApp.getMyCart().getMalSelectedProductInfo().get(0);
        List<Integer> chosen = new ArrayList<>();
        for (SelectedProductInfo.SelectedProductGroupAttr attr : line.getMalSelectedProductGroupAttrs()) {
            chosen.add(attr.getProductGroupAttrId());
        }
        assertEquals(java.util.Arrays.asList(311, 322), chosen);
    }

    @Test
    public void wishlistAddsAfterTheLoginItAsksForThenRemoves() {
        TestServer.startApp();
        ProductAttributeActivity detail = detail(202);
        detail.findViewById(R.id.btnWishlist).performClick();
        // Without a login, the wishlist tap starts the login screen first.
        Intent login = Shop.started(detail, LoginRegisterActivity.class);

        TestServer.logIn(CUSTOMER, PASSWORD);
        // After the login on the server side, an OK result on the login Intent lets the screen
        // carry out the pending wishlist add.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        View heart = detail.findViewById(R.id.btnWishlist);
        // The heart's background switching to wish_on is the visible sign, and wished(2021) then
        // checks that the server stored SKU 2021.
        TestServer.waitFor(() -> shadowOf(heart.getBackground()).getCreatedFromResId() == R.drawable.wish_on);
        assertTrue(wished(2021));

        // A second tap removes the item, and the server list is polled until 2021 is gone.
        heart.performClick();
        TestServer.waitFor(() -> !wished(2021));
    }

    static boolean wished(int skuId) {
        // Reads the server's wishlist entries for customer 1 and checks for this SKU id.
        return Shop.wishes(1).contains(skuId);
    }

    @Test
    public void deliveredCustomerRatesAProductAndReadsTheReviews() {
        TestServer.logIn(CUSTOMER, PASSWORD);
        ProductAttributeActivity detail = detail(202);
        detail.findViewById(R.id.tvRateReview).performClick();
        Intent rateIntent = Shop.started(detail, AddRatingActivity.class);
        AddRatingActivity rate = Shop.open(AddRatingActivity.class, rateIntent);
        TestServer.waitFor(() -> rate.findViewById(R.id.llRating).getVisibility() == View.VISIBLE);

        int before = TestServer.calls("Product/AddEditRateAndReview");
        rate.findViewById(R.id.drlIvDonerRating).performClick();
        // Submitting before a star is chosen sends nothing, so the review call count stays the
        // same.
        assertEquals(before, TestServer.calls("Product/AddEditRateAndReview"));

        rate.findViewById(R.id.drorating_four).performClick();
        ((TextView) rate.findViewById(R.id.droTxtRatingText)).setText("Comfortable all day");
        rate.findViewById(R.id.drlIvDonerRating).performClick();
        TestServer.waitFor(rate::isFinishing);
        // The server's stored reviews now hold the typed text.
        assertTrue(TestServer.get().getState("reviews").toString().contains("Comfortable all day"));

        // Handing the rating screen's result back makes the detail show the new total, which
        // starts with 1 once the review counts.
        shadowOf(detail).receiveResult(rateIntent, shadowOf(rate).getResultCode(), null);
        TestServer.waitFor(() -> text(detail, R.id.tvTotalRating).startsWith("1 "));
        detail.findViewById(R.id.tvViewAllReview).performClick();
        RateReviewActivity reviews = Shop.follow(detail, RateReviewActivity.class);
        RecyclerView comments = reviews.findViewById(R.id.rvComments);
        TestServer.waitFor(() -> Shop.count(comments) == 1);
        // One four-star review makes the average read 4.0.
        assertEquals("4.0", text(reviews, R.id.tvAverageRating));
    }

    @Test
    public void customerWithoutTheProductDeliveredIsToldWhyTheyMayNotRate() {
        TestServer.logIn(CUSTOMER, PASSWORD);
        ProductAttributeActivity detail = detail(102);
        detail.findViewById(R.id.tvRateReview).performClick();
        AddRatingActivity rate = Shop.open(AddRatingActivity.class, Shop.started(detail, AddRatingActivity.class));
        // For product 102 the rating form stays hidden and an error that mentions delivery is
        // shown instead.
        TestServer.waitFor(() -> rate.findViewById(R.id.adTvError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rate.findViewById(R.id.llRating).getVisibility());
        assertTrue(text(rate, R.id.adTvError).contains("delivered"));
    }

    @Test
    public void shareSheetListsTheShareAppsAndHandsThePickToBranch() throws Exception {
        TestServer.startApp();
        // A chat app is registered for text/plain ACTION_SEND with the default category, so the
        // share sheet has exactly one app to list.
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(chat, filter);

        ProductAttributeActivity detail = detail(202);
        shadowOf(detail).clickMenuItem(R.id.action_share_product);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView apps = sheet.findViewById(R.id.shareIntentList);
        assertEquals(1, Shop.count(apps));
        // the pick goes to Branch for a short link (SocialSharePresenter.getBranchIODeeplink);
        // Branch's server cannot be had here, so the app's own part ends with the sheet closed
        Shop.row(apps, 0).performClick();
        // Idling runs the work the click posted, so the sheet can close.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }
}
