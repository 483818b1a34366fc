/*
 * Tests the store's contact list, opened from the dashboard's drawer and checked against the
 * server's "contacts" state. The tests cover filtering by a tag picked in a dialog, and editing a
 * contact through the edit dialog. They also cover sending a message to the selected contacts, and
 * dialling the one contact left selected after a row is toggled twice. Expected values are read
 * back with contact(id), so a check passes only if both the screen and the stored record agree.
 */
package com.elrotra.mone.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.ContactListActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The store's contacts, opened from the dashboard's drawer: the list, the tag filter, editing
 * a contact and messaging the selected contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Returns only after the list holds at least one row, so rows can be read at once.
     */
    private static ContactListActivity openContacts() {
        DashboardActivity d = Merchant.dashboard();
        Merchant.drawer(d, "Contacts");
        ContactListActivity list = Merchant.next(d, ContactListActivity.class);
        RecyclerView rv = list.findViewById(R.id.amoiRVOrderList);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return list;
    }

    private static List<String> names(Activity list) {
        return Merchant.texts(list.findViewById(R.id.amoiRVOrderList), R.id.iosfOrderStatus);
    }

    /**
     * Looks through the server's contacts for this ContactId. An unknown id fails the test with an
     * AssertionError instead of returning null.
     */
    private static JsonObject contact(int id) {
        for (JsonElement c : TestServer.get().getState("contacts").getAsJsonArray()) {
            if (c.getAsJsonObject().get("ContactId").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("no contact " + id);
    }

    /**
     * Searches the view tree depth-first for the first CheckBox whose label matches name exactly.
     * It returns null if none matches, so a missing tag fails at the caller's click.
     */
    private static CheckBox tag(View root, String name) {
        if (root instanceof CheckBox && name.contentEquals(((CheckBox) root).getText())) {
            return (CheckBox) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CheckBox found = tag(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsContactsAndFiltersByTag() {
        ContactListActivity list = openContacts();
        List<String> all = new ArrayList<>();
        // Builds the expected names in server order, and the screen must show them all in that
        // same order.
        for (JsonElement c : TestServer.get().getState("contacts").getAsJsonArray()) {
            all.add(c.getAsJsonObject().get("Name").getAsString());
        }
        assertEquals(all, names(list));

        shadowOf(list).clickMenuItem(R.id.mclActionFilter);
        // On this screen the filter menu item opens a tag dialog, not a new screen.
        Dialog tags = ShadowDialog.getLatestDialog();
        assertTrue(tags.isShowing());
        // Checking Newsletter and applying it must leave only contact 3's name.
        tag(tags.getWindow().getDecorView(), "Newsletter").performClick();
        tags.findViewById(R.id.dctlFilterTag).performClick();
        TestServer.waitFor(() -> names(list).size() == 1);
        assertEquals(Arrays.asList(contact(3).get("Name").getAsString()), names(list));
    }

    @Test
    public void editsAContact() {
        ContactListActivity list = openContacts();
        RecyclerView rv = list.findViewById(R.id.amoiRVOrderList);
        // Row 1 is contact 2, and its edit dialog opens with that contact's mobile already filled
        // in.
        Merchant.row(rv, 1).findViewById(R.id.iclBtnEdit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals(contact(2).get("Mobile").getAsString(), ((EditText) edit.findViewById(R.id.declContactMObile)).getText().toString());

        // an invalid e-mail is refused before anything is sent
        int before = TestServer.calls("Store/MerchantUpdateContact");
        ((EditText) edit.findViewById(R.id.declContactEmail)).setText("sunil@");
        // An e-mail that ends at "@" is refused in the dialog's snackbar. The unchanged call count
        // shows that no update request was sent.
        edit.findViewById(R.id.declBtnUpdateContact).performClick();
        assertEquals(list.getString(R.string.error_invalid_email), Merchant.snackbar(edit));
        assertEquals(before, TestServer.calls("Store/MerchantUpdateContact"));

        ((EditText) edit.findViewById(R.id.declContactEmail)).setText("sunil.mehta@example.com");
        ((EditText) edit.findViewById(R.id.declContactName)).setText("Sunil K. Mehta");
        // With a valid e-mail and a new name, the dialog closes and row 1 shows the name. The
        // server record then holds both new values.
        edit.findViewById(R.id.declBtnUpdateContact).performClick();
        TestServer.waitFor(() -> !edit.isShowing());
        assertEquals("Sunil K. Mehta", names(list).get(1));
        assertEquals("Sunil K. Mehta", contact(2).get("Name").getAsString());
        assertEquals("sunil.mehta@example.com", contact(2).get("EmailId").getAsString());
    }

    @Test
    public void messagesTheSelectedContacts() {
        ContactListActivity list = openContacts();
        RecyclerView rv = list.findViewById(R.id.amoiRVOrderList);
        // Selects row 0 and sends with fab1. Unlike the buyer dialog, this one hides the title
        // field, so only the body is needed.
        Merchant.row(rv, 0).findViewById(R.id.iosfOrderStatus).performClick();
        list.findViewById(R.id.fab1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dsnlMessageTitle).getVisibility());

        int before = TestServer.calls("Customer/MerchantSendNotification");
        ((EditText) dialog.findViewById(R.id.dsnlMessage)).setText("New stock has arrived");
        dialog.findViewById(R.id.dsmlSend).performClick();
        Merchant.waitForCall("Customer/MerchantSendNotification", before);
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals(list.getString(R.string.label_message_sent), Merchant.snackbar(list));

        // The last stored record with this body must name contact 1 and carry type 1.
        JsonObject sent = Merchant.notification("New stock has arrived");
        assertEquals(1, sent.get("ContactId").getAsInt());
        assertEquals(1, sent.get("NotificationType").getAsInt());
    }

    @Test
    public void callsTheOneContactLeftSelected() {
        ContactListActivity list = openContacts();
        RecyclerView rv = list.findViewById(R.id.amoiRVOrderList);
        // Row 1 is tapped twice, which selects and then deselects it, leaving only row 0. fab4
        // must then start ACTION_DIAL with a tel: URI holding contact 1's mobile.
        Merchant.row(rv, 0).findViewById(R.id.iosfOrderStatus).performClick();
        Merchant.row(rv, 1).findViewById(R.id.iosfOrderStatus).performClick();
        Merchant.row(rv, 1).findViewById(R.id.iosfOrderStatus).performClick();
        list.findViewById(R.id.fab4).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + contact(1).get("Mobile").getAsString(), call.getDataString());
    }
}
