/*
 * Exercises branch screens for the logged-in seed customer against TestServer's state: branch info
 * with its access request, branch search, the favourites list, and a branch catalog's tabs, menu
 * and paging. The helpers open the favourites from the home drawer and reach the catalog by
 * tapping the Andheri row there. Others drive the options menu by building it fresh and selecting
 * an item, and pick the visible product page of the catalog pager. Assertions read both the
 * screens, through the Rows helpers, and the server's JSON state arrays such as favourites and
 * accessRequests.
 */
package com.elrotra.mone.stores;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.mvp.presenters.BranchCatalogPresenter;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.elrotra.mone.views.activities.BranchInfoActivity;
import com.elrotra.mone.views.activities.BranchSearchActivity;
import com.elrotra.mone.views.activities.FavouriteBranchesActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.adapters.CatalogPagerAdapter;
import com.elrotra.mone.views.fragments.CatalogProductListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A branch's info and access request, the favourite branches (the home's drawer entry "My
 * Favorites"), a favourite branch's catalog with its paging, and the store search from that catalog.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchesTest {

    /**
     * The intent returned by the login, used to open the drawer from the home screen.
     */
    private Intent home;

    @Before
    public void logIn() {
        home = TestServer.logIn("customer@example.com", "secret123");
    }

    /** The favourite branches, as the home's drawer entry "My Favorites" opens them. */
    private FavouriteBranchesActivity favourites() {
        return TestServer.openFromHomeDrawer(home, "My Favorites", FavouriteBranchesActivity.class);
    }

    /** The catalog of the seed customer's favourite branch (Andheri), opened from the favourites. */
    private BranchCatalogsActivity favouriteCatalog() {
        FavouriteBranchesActivity favourites = favourites();
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.rvFavouriteBranches);
        // Waits for the list to load before scanning its rows by area text.
        TestServer.waitFor(() -> Rows.count(list) > 0);
        // Taps each row whose area reads Andheri, and the started intent read below must be that
        // catalog's.
        for (int i = 0; i < Rows.count(list); i++) {
            if ("Andheri".equals(Rows.text(Rows.row(list, i), R.id.ifblTvArea))) {
                Rows.row(list, i).performClick();
            }
        }
        Intent next = Shadows.shadowOf(favourites).getNextStartedActivity();
        // Andheri is branch 1.
        assertEquals(1, next.getIntExtra("BranchId", 0));
        // The catalog is built from the intent that the favourites screen started.
        return Robolectric.buildActivity(BranchCatalogsActivity.class, next).setup().get();
    }

    private static Intent branchIntent(Class<?> screen, int branchId) {
        // Extras that name store 1 and the given branch, as the branch screens read them.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("StoreId", 1).putExtra("StoreName", "Elrotra Demo Store").putExtra("BranchId", branchId);
    }

    private static boolean isFavourite(int customerId, int branchId) {
        // True if any favourite row pairs this customer with this branch.
        for (JsonElement e : TestServer.get().getState("favourites").getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("CustomerId").getAsInt() == customerId && f.get("BranchId").getAsInt() == branchId) {
                return true;
            }
        }
        return false;
    }

    /** Taps the options-menu entry with this title, as built by the screen's onCreateOptionsMenu. */
    private static void tapMenu(BranchCatalogsActivity activity, String title) {
        // A fresh menu on each call, so titles are matched as onCreateOptionsMenu sets them at the
        // moment of the tap.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equals(String.valueOf(item.getTitle()))) {
                activity.onOptionsItemSelected(item);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static RecyclerView products(BranchCatalogsActivity activity, int page) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vpCatalogs);
        // Selects the page first so that its fragment is the one holding the user-visible hint.
        pager.setCurrentItem(page);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Among attached product pages, the selected one is the page with a view and the
            // visible hint; neighbours kept by the pager are skipped.
            if (f instanceof CatalogProductListFragment && f.getView() != null && f.getUserVisibleHint()) {
                return (RecyclerView) f.getView().findViewById(R.id.rvCatalogList);
            }
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void branchInfoAndARequestForAccess() {
        BranchInfoActivity info = Robolectric.buildActivity(BranchInfoActivity.class,
                branchIntent(BranchInfoActivity.class, 2)).setup().get();
        // Branch 2's details arrive asynchronously, and its email shows once they do.
        TestServer.waitFor(() -> "bandra@example.com".equals(Rows.text(info.findViewById(R.id.clDetailLayout), R.id.abiEmail)));
        assertEquals("9800000002", Rows.text(info.findViewById(R.id.clDetailLayout), R.id.abiPhone));

        // a blank message is not sent
        int requests = TestServer.calls("Store/RequestAccessToBranch");
        info.findViewById(R.id.tvRequestAccess).performClick();
        assertEquals(requests, TestServer.calls("Store/RequestAccessToBranch"));

        ((EditText) info.findViewById(R.id.edtRequestDetail)).setText("Member 1042");
        // With text entered, the request goes out and the button switches to the sent label.
        info.findViewById(R.id.tvRequestAccess).performClick();
        TestServer.waitFor(() -> info.getString(R.string.lbl_request_sent)
                .equals(Rows.text(info.findViewById(R.id.clDetailLayout), R.id.tvRequestAccess)));
        JsonObject sent = null;
        // Scans the recorded requests for branch 2 with this text, keeping the last match.
        for (JsonElement e : TestServer.get().getState("accessRequests").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("BranchId").getAsInt() == 2 && "Member 1042".equals(a.get("RequestText").getAsString())) {
                sent = a;
            }
        }
        // The request is recorded for customer 1.
        assertEquals(1, sent.get("CustomerId").getAsInt());
    }

    @Test
    public void searchStoresFromTheCatalogAndOpenOne() {
        BranchCatalogsActivity catalog = favouriteCatalog();
        tapMenu(catalog, catalog.getString(R.string.search_stores));
        Intent next = Shadows.shadowOf(catalog).getNextStartedActivity();
        assertEquals(BranchSearchActivity.class.getName(), next.getComponent().getClassName());

        BranchSearchActivity search = Robolectric.buildActivity(BranchSearchActivity.class, next).setup().get();
        // Runs queued main-looper work before the toolbar's menu is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        SearchView searchView = (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.rvLocalitySuggestion);

        // a term with no store: nothing listed
        int searches = TestServer.calls("Store/GetBranchSuggestion");
        searchView.setQuery("Zanzibar", false);
        // Waiting for a new suggestion call and for the progress bar to go makes the empty result
        // final, not merely not yet loaded.
        TestServer.waitFor(() -> TestServer.calls("Store/GetBranchSuggestion") > searches
                && search.findViewById(R.id.toolbar_progress_bar).getVisibility() == View.GONE);
        assertEquals(0, Rows.count(results));
        searchView.setQuery("Andheri", false);
        // Exactly one store matches Andheri.
        TestServer.waitFor(() -> Rows.count(results) == 1);
        assertEquals("Andheri", Rows.text(Rows.row(results, 0), R.id.tvBranchName));

        Rows.row(results, 0).performClick();
        Intent store = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(BranchCatalogsActivity.class.getName(), store.getComponent().getClassName());
        // The result opens the catalog of branch 1 in store 1.
        assertEquals(1, store.getIntExtra("BranchId", 0));
        assertEquals(1, store.getIntExtra("StoreId", 0));
    }

    @Test
    public void catalogTabsListGridFavouriteShareAndProduct() {
        BranchCatalogsActivity catalog = favouriteCatalog();
        ViewPager pager = (ViewPager) catalog.findViewById(R.id.vpCatalogs);
        // The favourite catalog has three tabs, Clothing first.
        Rows.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("Clothing", String.valueOf(pager.getAdapter().getPageTitle(0)));
        RecyclerView clothing = products(catalog, 0);
        // Clothing lists 4 products and Footwear 2.
        Rows.waitFor(() -> Rows.count(clothing) == 4);
        RecyclerView footwear = products(catalog, 1);
        Rows.waitFor(() -> Rows.count(footwear) == 2);
        assertEquals("Running Sneakers", Rows.text(Rows.row(footwear, 0), R.id.icpTvName));

        tapMenu(catalog, "Grid view");
        // Grid view switches the product list to two columns.
        assertEquals(2, ((GridLayoutManager) footwear.getLayoutManager()).getSpanCount());

        // The favourite state is read first and then toggled twice, so the test ends with it as it
        // found it, whatever earlier tests left.
        boolean wasFavourite = isFavourite(1, 1);
        tapMenu(catalog, wasFavourite ? "Remove from favourites" : "Add to favourites");
        Rows.waitFor(() -> isFavourite(1, 1) != wasFavourite);
        tapMenu(catalog, wasFavourite ? "Add to favourites" : "Remove from favourites");
        Rows.waitFor(() -> isFavourite(1, 1) == wasFavourite);

        tapMenu(catalog, "Share store");
        Intent share = TestServer.nextStarted(catalog);
        // A chooser wraps the shared intent in EXTRA_INTENT; otherwise the started intent is the
        // share itself.
        Intent sent = Intent.ACTION_CHOOSER.equals(share.getAction())
                ? (Intent) share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        // The shared text carries the store's redirection link.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("RedirectionToStore?appId=FOOT009&type=1"));

        // Tapping the first footwear row, Running Sneakers, opens the page of product 201.
        Rows.row(footwear, 0).performClick();
        Intent product = Shadows.shadowOf(catalog).getNextStartedActivity();
        assertEquals(ProductAttributeActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(201, product.getIntExtra("productId", 0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // CatalogId 2 makes the pager open on its second tab, which leaves the clothing tab
        // unshown.
        BranchCatalogsActivity catalog = Robolectric.buildActivity(BranchCatalogsActivity.class,
                branchIntent(BranchCatalogsActivity.class, 1).putExtra("CatalogId", 2)).setup().get();
        ViewPager pager = (ViewPager) catalog.findViewById(R.id.vpCatalogs);
        Rows.waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        // the clothing tab, not yet shown, asks for pages of two of its four products
        Fragment clothingTab = ((CatalogPagerAdapter) pager.getAdapter()).getRegisteredFragment(0);
        // The presenter is private, so reflection is used to set mPageSize to 2 before the
        // clothing tab loads.
        Field presenter = CatalogProductListFragment.class.getDeclaredField("branchCatalogPresenter");
        presenter.setAccessible(true);
        ((BranchCatalogPresenter) presenter.get(clothingTab)).mPageSize = 2;
        RecyclerView clothing = products(catalog, 0);
        // With a page size of 2, the first load shows 2 of the 4 products.
        Rows.waitFor(() -> Rows.count(clothing) == 2);

        // A 10 px tall viewport lets the two rows overflow, so the list can be scrolled to its
        // end.
        clothing.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        clothing.layout(0, 0, 480, 10);
        // Scrolling far past the end asks for the next page, bringing the count to 4.
        clothing.scrollBy(0, 10000);
        Rows.waitFor(() -> Rows.count(clothing) == 4);
        // Row 2 is the first product of the second page.
        assertEquals("Floral Summer Dress", Rows.text(Rows.row(clothing, 2), R.id.icpTvName));
    }

    @Test
    public void marketPlaceLooksUpTheStoreOfTheAppId() {
        // the dashboard's market place opens the catalog without a store
        BranchCatalogsActivity catalog = Robolectric.buildActivity(BranchCatalogsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BranchCatalogsActivity.class)).setup().get();
        // With no store extras, the catalog starts another catalog screen that carries store 1 and
        // branch 1.
        Intent next = TestServer.nextStarted(catalog);
        assertEquals(BranchCatalogsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("StoreId", 0));
        assertEquals(1, next.getIntExtra("BranchId", 0));
    }

    @Test
    public void favouriteBranchesOpenAndRemove() {
        // Adds branch 2 to customer 1's favourites in the server state, so the list includes it.
        JsonObject favourite = new JsonObject();
        favourite.addProperty("CustomerId", 1);
        favourite.addProperty("BranchId", 2);
        TestServer.get().addRow("favourites", favourite);
        FavouriteBranchesActivity favourites = favourites();
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.rvFavouriteBranches);
        TestServer.waitFor(() -> Rows.count(list) > 0);
        int bandra = -1;
        // The last row whose area text matches gives the index.
        for (int i = 0; i < Rows.count(list); i++) {
            bandra = "Bandra Members Club".equals(Rows.text(Rows.row(list, i), R.id.ifblTvArea)) ? i : bandra;
        }
        // Row count before removal, so the drop by one can be checked below.
        int rows = Rows.count(list);

        // a private branch without access opens its info
        Rows.row(list, bandra).performClick();
        Intent next = Shadows.shadowOf(favourites).getNextStartedActivity();
        assertEquals(BranchInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("BranchId", 0));

        // The row's remove icon removes the favourite on the server and the row from the list.
        Rows.row(list, bandra).findViewById(R.id.ifblIvRemoveFav).performClick();
        TestServer.waitFor(() -> !isFavourite(1, 2));
        TestServer.waitFor(() -> Rows.count(list) == rows - 1);
        // Removing starts no screen; the intent from the earlier tap was already taken above.
        assertNull(Shadows.shadowOf(favourites).getNextStartedActivity());
    }
}
