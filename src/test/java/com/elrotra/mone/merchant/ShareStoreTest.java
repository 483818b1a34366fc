/*
 * Drives the merchant's store sharing from the dashboard's drawer and checks it against the test
 * server. Opening "Send Message" fetches the store's link. The kept message texts are read from
 * the share screen's list, edited and shared through a dialog, and deleted after a confirmation.
 * Counting GetShareLink calls shows when the link is fetched and when the kept texts are reused.
 * The statistics test reads the server's share list directly and expects the screen's rows in the
 * same order, then follows one row's link.
 */
package com.elrotra.mone.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.ShareMessagesListActivity;
import com.elrotra.mone.views.activities.StatasticsActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sharing the store from the dashboard's drawer (the link, the kept message texts, the
 * share sheet) and the statistics of the shared links.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareStoreTest {

    @Test
    public void sharesTheStoreAndKeepsTheMessageTexts() {
        DashboardActivity d = Merchant.dashboard();
        // This baseline lets the test check that the first opening fetches the link exactly once.
        int before = TestServer.calls("Store/GetShareLink");
        Merchant.drawer(d, "Send Message");
        ShareMessagesListActivity share = Merchant.next(d, ShareMessagesListActivity.class);
        assertEquals(before + 1, TestServer.calls("Store/GetShareLink"));
        // The share screen is told it serves a merchant, with CustomerId 2.
        assertEquals(2, share.getIntent().getIntExtra("CustomerId", 0));
        assertTrue(share.getIntent().getBooleanExtra("is_merchant", false));

        // the first kept text is the store's link
        RecyclerView rv = share.findViewById(R.id.rvFavouriteBranches);
        List<String> texts = Merchant.texts(rv, R.id.ipmcTvAttrName);
        assertEquals(1, texts.size());
        String link = texts.get(0);
        // The link is also passed as the message, so a failure prints its actual value.
        assertTrue(link, link.startsWith(TestServer.get().getBaseUrl() + "/dash/appDownload/RedirectionToStore?appId="));

        // edit the text and share it: the share sheet gets it, and it is kept as a second text
        Merchant.row(rv, 0).findViewById(R.id.ismcBtnView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText message = dialog.findViewById(R.id.dsnlMessage);
        assertEquals(link, message.getText().toString());
        message.setText("Shop with us: " + link);
        dialog.findViewById(R.id.dsmlShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and it is that inner intent
        // that carries the edited text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Shop with us: " + link, send.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing adds the edited text after the original one rather than replacing it.
        assertEquals(Arrays.asList(link, "Shop with us: " + link), Merchant.texts(rv, R.id.ipmcTvAttrName));

        // with texts kept, the drawer entry opens them without asking the server again
        Merchant.drawer(d, "Send Message");
        ShareMessagesListActivity again = Merchant.next(d, ShareMessagesListActivity.class);
        // The count is unchanged, so the second opening reused the kept texts without fetching the
        // link again.
        assertEquals(before + 1, TestServer.calls("Store/GetShareLink"));
        RecyclerView rv2 = again.findViewById(R.id.rvFavouriteBranches);
        assertEquals(Arrays.asList(link, "Shop with us: " + link), Merchant.texts(rv2, R.id.ipmcTvAttrName));

        // a kept text is deleted after confirming
        Merchant.row(rv2, 1).findViewById(R.id.ibtnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the list drop the deleted row before it is read.
        Merchant.idle();
        // Only row 1, the edited text, is removed. The link stays.
        assertEquals(Arrays.asList(link), Merchant.texts(rv2, R.id.ipmcTvAttrName));
    }

    @Test
    public void aMessageWithAPercentSignIsKept() {
        DashboardActivity d = Merchant.dashboard();
        Merchant.drawer(d, "Send Message");
        ShareMessagesListActivity share = Merchant.next(d, ShareMessagesListActivity.class);
        RecyclerView rv = share.findViewById(R.id.rvFavouriteBranches);
        Merchant.row(rv, 0).findViewById(R.id.ismcBtnView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dsnlMessage)).setText("50% off");
        dialog.findViewById(R.id.dsmlShare).performClick();
        // The new text is at index 1, because the link holds index 0.
        assertEquals("50% off", Merchant.texts(rv, R.id.ipmcTvAttrName).get(1));
    }

    @Test
    public void statisticsListTheSharedLinks() {
        DashboardActivity d = Merchant.dashboard();
        Merchant.drawer(d, "Goo.gl Insights");
        StatasticsActivity stats = Merchant.next(d, StatasticsActivity.class);
        RecyclerView rv = stats.findViewById(R.id.asRvStatatics);
        // The list must have an adapter and at least one row before the server's list is compared
        // with it.
        TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);

        List<String> names = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        // The server's share list is fetched directly, for store 1, page 1 of 20. Names and URLs
        // are collected in the order the server returns them.
        for (JsonElement s : Merchant.api("Store/MerchantGetShareStatistics", "{\"StoreId\":1,\"PageIndex\":1,\"PageSize\":20}")
                .getAsJsonObject().getAsJsonArray("ShareList")) {
            names.add(s.getAsJsonObject().get("Name").getAsString());
            urls.add(s.getAsJsonObject().get("Url").getAsString());
        }
        assertEquals(names, Merchant.texts(rv, R.id.isName));
        // indexOf gives -1 if the product is not listed, and the row lookup below then fails.
        // Otherwise that row must show the product type label.
        int product = names.indexOf("Classic Cotton T-Shirt");
        assertEquals(stats.getString(R.string.label_stats_product),
                ((TextView) Merchant.row(rv, product).findViewById(R.id.isType)).getText().toString());

        // a row opens the link's statistics page
        Merchant.row(rv, product).performClick();
        Intent view = shadowOf(stats).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent must carry the same row's Url from the server list.
        assertEquals(urls.get(product), view.getDataString());
    }
}
