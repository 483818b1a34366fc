package com.elrotra.mone.catalog;

import static com.elrotra.mone.catalog.Shop.CUSTOMER;
import static com.elrotra.mone.catalog.Shop.PASSWORD;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.HomeScreenActivity;
import com.elrotra.mone.views.fragments.FilterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The category filter drawer. Nothing in the app adds FilterFragment or asks it for categories
 * (HomeScreenActivity, the only FilterChangeListener, has no right drawer), so the test hosts it
 * there and does what that host would: getCategories(store), a pick, Done.
 */
public class FilterDrawerTest extends CatalogCase {

    @Test
    public void drawerListsTheStoreCategoriesAndKeepsThePick() {
        TestServer.logIn(CUSTOMER, PASSWORD);
        HomeScreenActivity host = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        FilterFragment drawer = new FilterFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
        drawer.getCategories(1);

        ExpandableListView list = drawer.getView().findViewById(R.id.elvFilterItems);
        ExpandableListAdapter categories = list.getExpandableListAdapter();
        TestServer.waitFor(() -> categories.getGroupCount() == 1 && categories.getChildrenCount(0) == 3);
        View grocery = categories.getChildView(0, 1, false, null, list).findViewById(R.id.rbFilterOption);
        assertEquals("Grocery", ((TextView) grocery).getText().toString());
        grocery.performClick();

        ((Toolbar) drawer.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter_done, 0);
        assertEquals(2, MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getInt("selectedCategory", 0));
    }
}
