/*
 * Opens the Footwear listing and follows its search action to the search screen. It types a query
 * and checks that the results mix a category header, a category, a product header and a product,
 * and that each row opens the right screen. texts and firstText read a row's label: a product row
 * through its tvProductName view, any other row by a depth-first walk that stops at the first
 * non-empty TextView.
 */
package com.elrotra.mone.catalog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.ProductListingActivity;
import com.elrotra.mone.views.activities.SearchProductActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search products and categories, from the listing's search action.
 */
public class SearchTest extends CatalogCase {

    @Test
    public void searchFindsCategoriesAndProductsAndOpensThem() {
        ProductListingActivity listing = ListingTest.listing(2, "Footwear");
        shadowOf(listing).clickMenuItem(R.id.action_search_product);
        SearchProductActivity search = Shop.follow(listing, SearchProductActivity.class);
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        // The search item is added to the toolbar menu after creation, so it is polled for before
        // its SearchView is taken.
        TestServer.waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView field = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        int before = TestServer.calls("Product/GetProducts");
        // Two quick queries should cause only one GetProducts call, and the before + 1 check below
        // confirms that for the final text sand.
        field.setQuery("sa", false);
        field.setQuery("sand", false);
        RecyclerView results = search.findViewById(R.id.rvSearchProducts);
        TestServer.waitFor(() -> Shop.count(results) == 4);
        assertEquals(before + 1, TestServer.calls("Product/GetProducts"));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            rows.add(texts(Shop.row(results, i)));
        }
        // In order, the rows are a header, the Sandals category, a header and the Leather Sandals
        // product.
        assertEquals(Arrays.asList("Category(s)", "Sandals", "Product(s)", "Leather Sandals"), rows);

        Shop.row(results, 1).performClick();
        // The category row starts the listing with catagory_id 22, and the product row starts the
        // detail screen for product 202.
        assertEquals(22, Shop.started(search, ProductListingActivity.class).getIntExtra("catagory_id", 0));
        Shop.row(results, 3).performClick();
        Intent detail = Shop.started(search, ProductAttributeActivity.class);
        assertEquals(202, detail.getIntExtra("productId", 0));
    }

    /** A product row's name, else the first non-empty text of the row. */
    static String texts(android.view.View row) {
        TextView name = row.findViewById(R.id.tvProductName);
        // Header and category rows have no tvProductName, so they fall back to the first text
        // found in the row.
        return name != null ? name.getText().toString() : firstText(row);
    }

    static String firstText(android.view.View row) {
        // A TextView with empty text is passed over, so the walk goes on to its siblings.
        if (row instanceof TextView && ((TextView) row).getText().length() > 0) {
            return ((TextView) row).getText().toString();
        }
        if (row instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) row;
            for (int i = 0; i < group.getChildCount(); i++) {
                String t = firstText(group.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        // null means this subtree has no text, which lets the parent go on to its next child.
        return null;
    }
}
