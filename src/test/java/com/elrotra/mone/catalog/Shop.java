package com.elrotra.mone.catalog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrotra.mone.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;


/**
 * Steps the catalog tests share: open the screen an Intent names, lay out a list and reach its
 * rows, count the server calls of one path.
 */
final class Shop {

    static final String CUSTOMER = "customer@example.com";
    static final String PASSWORD = "secret123";

    /** Starts the screen the Intent names (asserting it is cls) as Android would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen of class cls that the activity started, opened. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(cls, started(from, cls));
    }

    /** Measures and lays out a list so that its rows exist. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    /** The row view at one adapter position, after a layout pass. */
    static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The product names a product list shows, top to bottom. */
    static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            android.widget.TextView name = row(list, i).findViewById(com.elrotra.mone.R.id.tvProductName);
            names.add(name == null ? null : name.getText().toString());
        }
        return names;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The SKU ids on a customer's wishlist on the server. */
    static java.util.List<Integer> wishes(int customerId) {
        java.util.List<Integer> skus = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : TestServer.get().getState("wishlist").getAsJsonArray()) {
            if (e.getAsJsonObject().get("CustomerId").getAsInt() == customerId) {
                skus.add(e.getAsJsonObject().get("SKUId").getAsInt());
            }
        }
        return skus;
    }

    /** Taps the positive button of the alert the screen shows last. */
    static void confirm() {
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits until the server has answered one more call of path than before. */
    static void awaitCall(String path, int before) {
        TestServer.waitFor(() -> TestServer.calls(path) > before);
    }

    /** The next Intent the activity started for cls, skipping others (waits for it). */
    static Intent started(Activity activity, Class<?> cls) {
        return started(activity, i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()));
    }

    /** The next Intent the activity started with this action, skipping others (waits for it). */
    static Intent startedAction(Activity activity, String action) {
        return started(activity, i -> action.equals(i.getAction()));
    }

    static Intent started(Activity activity, java.util.function.Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        TestServer.waitFor(() -> {
            Intent i;
            while ((i = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                if (wanted.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private Shop() {
    }
}
