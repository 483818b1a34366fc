/*
 * Drives the home screen's locality search against the test server. Each test starts the app,
 * opens the search screen from the home's menu, types a query and waits for suggestions. One test
 * taps a suggestion and checks that it comes back to the home as an OK result and is kept in the
 * "user_info" preferences. The other checks the no-match message, and that a locality without
 * stores leaves the screen open.
 */
package com.elrotra.mone.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.SearchLocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home asks for a locality, searched on the app's server, and keeps the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLocationTest {

    /**
     * Runs after every test, pass or fail, so Checkout.closeAll is reached even when an assertion
     * stops a test early.
     */
    @After
    public void closeScreens() {
        Checkout.closeAll();
    }

    /** The home's menu entry "Search locality" (item 3) opens the search screen. */
    static SearchLocationActivity search(BannerListActivity home, String text) {
        // The screen comes from ConfirmOrderTest.runForResult, and tests later hand its result
        // back through returnResult.
        shadowOf(home).clickMenuItem(3);
        SearchLocationActivity screen = ConfirmOrderTest.runForResult(home, SearchLocationActivity.class);
        // The query box is the action view of the menu's action_search item. setQuery with submit
        // false only sets the text, so the suggestions come from the typed query.
        SearchView searchView = (SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.action_search).getActionView();
        searchView.setQuery(text, false);
        return screen;
    }

    static BannerListActivity home() {
        Intent start = TestServer.startApp();
        // The launch Intent must target the home before it is opened, so a change in start routing
        // fails here and not in a later lookup.
        assertEquals(BannerListActivity.class.getName(), start.getComponent().getClassName());
        return Checkout.open(BannerListActivity.class, start);
    }

    @Test
    public void aSuggestionWithStoresIsReturnedToTheHome() {
        BannerListActivity home = home();
        SearchLocationActivity screen = search(home, "andheri");
        Checkout.waitShown(screen, "Andheri West, Mumbai");
        // The test first waits for the suggestion text to appear, then checks that the server was
        // asked for suggestions at all.
        assertTrue(TestServer.get().getCalls().contains("Store/GetLocationSuggestion"));

        RecyclerView list = screen.findViewById(R.id.rvLocalitySuggestion);
        // Taps the first row, which for "andheri" shows Andheri West, Mumbai.
        list.getChildAt(0).performClick();
        ShadowActivity result = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("Andheri West, Mumbai", result.getResultIntent().getStringExtra("city"));
        // The result reaches the home only at this step, so the preferences are read after it.
        ConfirmOrderTest.returnResult(home, screen);
        SharedPreferences userInfo = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // With defaults of 0 and null, an unwritten key fails instead of passing. This suggestion
        // must store cityId 1 and areaId 11.
        assertEquals(1, userInfo.getInt("cityId", 0));
        assertEquals(11, userInfo.getInt("areaId", 0));
        assertEquals("Andheri West, Mumbai", userInfo.getString("city", null));
    }

    @Test
    public void aLocalityWithoutStoresIsNotReturned() {
        BannerListActivity home = home();
        SearchLocationActivity screen = search(home, "zzz");
        // The same screen is reused for a second query after the no-match message.
        Checkout.waitShown(screen, "No location matches");
        ((SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.action_search).getActionView()).setQuery("kothrud", false);
        Checkout.waitShown(screen, "Kothrud, Pune");
        ((RecyclerView) screen.findViewById(R.id.rvLocalitySuggestion)).getChildAt(0).performClick();
        // A tap on Kothrud, Pune shows the no-store message, and the screen must not finish.
        Checkout.waitShown(screen, "No store is available in this locality.");
        assertTrue(!screen.isFinishing());
    }
}
