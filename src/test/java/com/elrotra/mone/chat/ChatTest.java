/*
 * Exercises chat over the in-memory realtime database: the merchant's chat user list, sending and
 * receiving in a one-to-one chat, and notifications for messages outside the open chat. Each test
 * logs users in through TestServer and opens screens with open(), which records their controllers.
 * tearDown uses those controllers to stop everything still listening to the database and bus,
 * since both outlive the test. Messages from the other party are pushed straight into "messages"
 * by send(), and value() reads any database path back by waiting for its first listener callback.
 */
package com.elrotra.mone.chat;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.chat.utils.Chat;
import com.elrotra.mone.chat.utils.ChatConstants;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.FirebaseChatActivity;
import com.elrotra.mone.views.activities.FirebaseChatUserListActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.elrotra.mone.TestServer.clickDrawer;
import static com.elrotra.mone.chat.ChatTestSupport.notifications;
import static com.elrotra.mone.chat.ChatTestSupport.resetChat;
import static com.elrotra.mone.chat.ChatTestSupport.startChatService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat users list and one-to-one chat, over the in-memory realtime database: the merchant
 * (id 2) chats with the customer (id 1).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The dialog id is the sum of both ids' string hash codes, the rule send() also applies;
     * "2".hashCode() is 50 and "1".hashCode() is 49, giving "99". Addition is symmetric, so both
     * directions of a chat share one id.
     */
    private static final String DIALOG = String.valueOf("2".hashCode() + "1".hashCode());

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds only ActivityController and ServiceController objects; tearDown casts anything that is
     * not an ActivityController to ServiceController.
     */
    private final List<Object> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // The returned server is ignored, so the call is made only for its setup; resetChat then
        // empties the database and clears the open dialog id.
        TestServer.get();
        resetChat();
    }

    @After
    public void tearDown() {
        // the database and the bus outlive the test: stop what listens to them
        for (Object controller : opened) {
            // Activities are taken through pause, stop and destroy in lifecycle order; services
            // only need destroy.
            if (controller instanceof ActivityController) {
                ((ActivityController<?>) controller).pause().stop().destroy();
            } else {
                ((ServiceController<?>) controller).destroy();
            }
        }
        // Hides a progress dialog a test may leave showing, such as the user list's wait dialog.
        Utility.hideProgressDialog();
    }

    @Test
    public void merchantOpensChatUsersFromDrawerAndPicksACustomer() {
        // the customer's own login registers her as a chat user
        TestServer.logIn("customer@example.com", "secret123");
        Intent dashboard = TestServer.logIn("merchant@example.com", "secret123");
        // The merchant's login must start the chat message service; startedServices drains
        // Robolectric's queue of started services, so later calls only see newer starts.
        assertTrue(startedServices().contains(ChatMessageService.class.getName()));

        DashboardActivity home = open(DashboardActivity.class, dashboard);
        clickDrawer(home, "Chat");
        Intent users = TestServer.nextStarted(home);
        assertEquals(FirebaseChatUserListActivity.class.getName(), users.getComponent().getClassName());

        FirebaseChatUserListActivity list = open(FirebaseChatUserListActivity.class, users);
        // no users known yet: the list waits for the chat message service
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        opened.add(startChatService());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView recycler = list.findViewById(R.id.list);
        // the merchant herself is left out of the list
        TestServer.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1
                && recycler.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(0);
        assertEquals("Asha Customer", ((TextView) row.itemView.findViewById(R.id.iuUsername)).getText().toString());

        row.itemView.performClick();
        // The row starts the chat for a result, carrying the receiver's id 1 and name as extras.
        Intent chat = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(FirebaseChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra(ChatConstants.SharedPref.PREF_REC_ID, 0));
        assertEquals("Asha Customer", chat.getStringExtra(ChatConstants.SharedPref.PREF_REC_NAME));
    }

    @Test
    public void chatSendsTheTypedMessageAndShowsTheReply() {
        TestServer.logIn("merchant@example.com", "secret123");
        FirebaseChatActivity chat = open(FirebaseChatActivity.class, chatIntent());
        assertEquals("Asha Customer", chat.getSupportActionBar().getTitle());
        // Opening the chat sets the merchant's (user 2) presence flag under the path spelled
        // "presense".
        assertEquals(Boolean.TRUE, value("users/2/presense"));

        EditText input = chat.findViewById(R.id.messageInput);
        // A whitespace-only message writes nothing, so "messages" stays absent and value() returns
        // null.
        input.setText("   ");
        chat.findViewById(R.id.sendButton).performClick();
        assertEquals(null, value("messages"));

        input.setText(" Your order is packed ");
        chat.findViewById(R.id.sendButton).performClick();
        // "messages" holds one child per push key, and only one message exists at this point.
        Map<?, ?> sent = (Map<?, ?>) ((Map<?, ?>) value("messages")).values().iterator().next();
        assertEquals("Your order is packed", sent.get("message"));
        assertEquals(DIALOG, sent.get("dialog_id"));
        // The database returns whole numbers as Long, so the ids are compared as 2L and 1L.
        assertEquals(2L, sent.get("sender_id"));
        assertEquals(1L, sent.get("receiver_id"));
        assertEquals(Boolean.FALSE, sent.get("read"));
        assertEquals("", input.getText().toString());

        // the customer answers from her device
        String replyKey = send(1, 2, "Thanks!");
        ListView messages = chat.findViewById(R.id.afcChatList);
        // The list fills from database callbacks, so the count of 2 is awaited rather than read at
        // once.
        TestServer.waitFor(() -> messages.getAdapter().getCount() == 2);
        assertEquals("Your order is packed", shownMessage(messages, 0));
        assertEquals("Thanks!", shownMessage(messages, 1));
        // the open chat marks the incoming message read
        assertEquals(Boolean.TRUE, value("messages/" + replyKey + "/read"));
    }

    @Test
    public void messageOutsideTheOpenChatIsNotifiedAndCountedUntilTheChatOpens() {
        TestServer.logIn("customer@example.com", "secret123");
        // The customer logs in first so that she exists as a chat user for the merchant.
        TestServer.logIn("merchant@example.com", "secret123");
        opened.add(startChatService());
        FirebaseChatUserListActivity list = open(FirebaseChatUserListActivity.class,
                new Intent(app, FirebaseChatUserListActivity.class));

        String key = send(1, 2, "Is my order ready?");
        // No chat is open, so the incoming message produces exactly one notification and is
        // flagged "pushed" in the database.
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("Is my order ready?", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Boolean.TRUE, value("messages/" + key + "/pushed"));
        RecyclerView recycler = list.findViewById(R.id.list);
        TestServer.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        TextView count = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iuReadcount);
        // The customer's row counts her one unread message.
        assertEquals("1", count.getText().toString());

        // opening the chat clears its notification; its messages are no longer notified
        open(FirebaseChatActivity.class, chatIntent());
        assertEquals(0, notifications().size());
        send(1, 2, "Hello?");
        // With the chat open, a further message from the same user raises no notification.
        assertEquals(0, notifications().size());
    }

    private List<String> startedServices() {
        List<String> names = new ArrayList<>();
        // Each call pops one started service until the queue is empty; intents without a component
        // are skipped.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent() != null) {
                names.add(started.getComponent().getClassName());
            }
        }
        return names;
    }

    private Intent chatIntent() {
        // Uses the same extras that the user list's row puts on the chat Intent.
        return new Intent(app, FirebaseChatActivity.class)
                .putExtra(ChatConstants.SharedPref.PREF_REC_ID, 1)
                .putExtra(ChatConstants.SharedPref.PREF_REC_NAME, "Asha Customer");
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; idling afterwards runs work the screen posted
        // during those steps.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * A message written by the other party's device.
     */
    private static String send(int from, int to, String text) {
        Chat chat = new Chat(text, "Asha Customer");
        // Uses the same hash-sum rule as DIALOG, so send(1, 2, ...) lands in the dialog the
        // merchant's chat shows.
        chat.setDialog_id(String.valueOf(String.valueOf(from).hashCode() + String.valueOf(to).hashCode()));
        chat.setSender_id(from);
        chat.setReceiver_id(to);
        chat.setMessage_date("2026-12-19 10:00:00");
        // push() generates a fresh key, so repeated sends never overwrite one another.
        com.google.firebase.database.DatabaseReference ref = FirebaseDatabase.getInstance().getReference("messages").push();
        ref.setValue(chat);
        // Idling lets the app's database listeners react before the key is returned for later path
        // reads.
        shadowOf(Looper.getMainLooper()).idle();
        return ref.getKey();
    }

    private static Object value(String path) {
        // Single-element arrays give the anonymous listener writable holders. A path with no data
        // yields null from getValue.
        Object[] value = new Object[1];
        boolean[] read = new boolean[1];
        com.google.firebase.database.DatabaseReference ref = FirebaseDatabase.getInstance().getReference(path);
        ValueEventListener listener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestServer.waitFor(() -> read[0]);
        // The listener is removed after the first value, so later changes do not update the
        // returned result.
        ref.removeEventListener(listener);
        return value[0];
    }

    private static String shownMessage(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Builds a fresh row from the adapter (no convertView) instead of reading on-screen
        // children, so the text is found whether or not the ListView has laid that row out.
        return ((TextView) adapter.getView(position, null, list).findViewById(R.id.message)).getText().toString();
    }
}
