/*
 * Drives the drawer's wishlist screen against the test server. A customer wishes product 202 from
 * its detail screen and then opens the wishlist from the home drawer. She changes one row's SKU
 * through the shared SKU dialog, swipes that row away and finally clears the list from the menu.
 * Each server-side step is checked by waiting on Shop.wishes(1), so the asserts see what was
 * stored rather than only what the screen shows. swipe() fakes a horizontal drag across one row.
 */
package com.elrotra.mone.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.WishlistActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The wishlist from the drawer: its products, a row's SKU change, swiping
 * one off, remove all.
 */
public class WishlistTest extends CatalogCase {

    @Test
    public void drawerWishlistListsChangesSkuSwipesOneOffAndRemovesAll() {
        BannerListActivity home = HomeTest.customerHome();
        ProductAttributeActivity sandals = ProductTest.detail(202);
        sandals.findViewById(R.id.btnWishlist).performClick();
        // Waiting until 2021 is stored keeps the wishlist from loading before this wish reaches
        // the server.
        TestServer.waitFor(() -> Shop.wishes(1).contains(2021));

        TestServer.clickDrawer(home, "Wishlist");
        WishlistActivity wishlist = Shop.follow(home, WishlistActivity.class);
        RecyclerView list = wishlist.findViewById(R.id.rvWishlist);
        // Rows arrive asynchronously; indexOf gives -1 when the product is absent, which the next
        // assertion rejects.
        TestServer.waitFor(() -> Shop.count(list) > 0);
        int sneakers = Shop.names(list).indexOf("Running Sneakers");
        assertTrue(sneakers >= 0);

        // its rows change SKU in the same dialog as the listing's (SkuListFragment, wishlist host)
        Shop.row(list, sneakers).findViewById(R.id.plSKUName).performClick();
        // Runs the queued main-looper work so the SKU dialog exists before getLatestDialog looks
        // it up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView skus = ShadowDialog.getLatestDialog().findViewById(R.id.rvCancelReasonList);
        // Taps the second SKU in the dialog; the label check below expects that SKU to be "White /
        // 9".
        Shop.row(skus, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("White / 9", ((TextView) Shop.row(list, sneakers).findViewById(R.id.plSKUName)).getText().toString());

        // a row swiped off is taken off the wishlist on the server
        swipe(list, Shop.row(list, sneakers));
        // Only 2012 must disappear; the next line proves 2021 from the detail screen is still
        // wished, so a swipe removes just its own row.
        TestServer.waitFor(() -> !Shop.wishes(1).contains(2012));
        assertEquals(Collections.singletonList(2021), Shop.wishes(1));

        // Menu item id 2 is the remove-all action; the screen finishing after the confirmation is
        // the signal that removal completed.
        shadowOf(wishlist).clickMenuItem(2);
        Shop.confirm();
        TestServer.waitFor(wishlist::isFinishing);
        assertEquals(Collections.emptyList(), Shop.wishes(1));
    }

    /**
     * Presses at x=10 on the row's vertical centre, then makes ten moves 100 px and 10 ms apart (x
     * 110 to 1010), then lifts at x=1010 at t+110. For a row with top 200 and height 80, y is 240.
     * Idling two seconds lets the swipe animation and its callbacks finish.
     */
    static void swipe(RecyclerView list, android.view.View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 1010, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
