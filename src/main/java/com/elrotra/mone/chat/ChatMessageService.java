package com.elrotra.mone.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.chat.utils.Chat;
import com.elrotra.mone.chat.utils.ChatConstants;
import com.elrotra.mone.chat.utils.FirebaseUser;
import com.elrotra.mone.chat.utils.FirebaseUtils;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Follows the chat of the logged-in customer in the realtime database while the app runs. The
 * "users" node fills MoneApp.getUsers(), and every change of that list is posted on the default
 * EventBus as the ArrayList&lt;FirebaseUser&gt; FirebaseChatUserListActivity waits for. Unread
 * messages sent to the logged-in customer count on their sender (FirebaseUser.miReadCount); a
 * message not pushed yet gets a notification, unless its dialog is the one open on screen
 * (ChatConstants.CURRENT_DIALOG), and is then marked pushed.
 * Started by MoneApp.getMessageServiceIntent() after a login and at start when a customer is
 * stored.
 */
public class ChatMessageService extends Service {

    private static final String TAG = ChatMessageService.class.getSimpleName();

    private DatabaseReference mUsersRef;
    private DatabaseReference mMessagesRef;
    private ChildEventListener mUsersListener;
    private ChildEventListener mMessagesListener;
    /**
     * Customer the listeners were attached for; a start for another customer attaches them again.
     */
    private int miWatchedUserId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int loggedInId = getLoggedInId();
        if (loggedInId == 0) {
            // nobody to chat for
            removeListeners();
            stopSelf();
            return START_NOT_STICKY;
        }
        if (mUsersListener == null || loggedInId != miWatchedUserId) {
            removeListeners();
            miWatchedUserId = loggedInId;
            watchUsers();
            watchMessages();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        removeListeners();
        super.onDestroy();
    }

    private void watchUsers() {
        mUsersRef = FirebaseDatabase.getInstance().getReferenceFromUrl(ChatConstants.FirebaseNodes.USERS);
        mUsersListener = mUsersRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                putUser(dataSnapshot.getValue(FirebaseUser.class));
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                putUser(dataSnapshot.getValue(FirebaseUser.class));
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                FirebaseUser user = dataSnapshot.getValue(FirebaseUser.class);
                if (user != null) {
                    int index = indexOfUser(user.getUser_id());
                    if (index >= 0) {
                        MoneApp.getUsers().remove(index);
                        postUsers();
                    }
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                AppLog.e(TAG, "users listener cancelled");
            }
        });
    }

    private void watchMessages() {
        mMessagesRef = FirebaseDatabase.getInstance().getReferenceFromUrl(ChatConstants.FirebaseNodes.MESSAGES);
        mMessagesListener = mMessagesRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                onMessage(dataSnapshot.getKey(), dataSnapshot.getValue(Chat.class));
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                AppLog.e(TAG, "messages listener cancelled");
            }
        });
    }

    /**
     * Adds the user or replaces the cached one with the same id; the unread count is this
     * device's, so the cached one is kept.
     */
    private void putUser(FirebaseUser user) {
        if (user == null) {
            return;
        }
        ArrayList<FirebaseUser> users = MoneApp.getUsers();
        int index = indexOfUser(user.getUser_id());
        if (index >= 0) {
            user.setMiReadCount(users.get(index).getMiReadCount());
            users.set(index, user);
        } else {
            user.setMiReadCount(0);
            users.add(user);
        }
        postUsers();
    }

    /**
     * An unread message to the logged-in customer outside the open dialog counts on its sender;
     * if it was never pushed, it is notified once and marked pushed.
     */
    private void onMessage(String key, Chat chat) {
        int loggedInId = getLoggedInId();
        if (chat == null || loggedInId == 0 || chat.getReceiver_id() != loggedInId || chat.isRead()) {
            return;
        }
        // the open chat screen marks its messages read itself
        if (chat.getDialog_id() != null && chat.getDialog_id().equals(ChatConstants.CURRENT_DIALOG)) {
            return;
        }
        int index = indexOfUser(chat.getSender_id());
        if (index >= 0) {
            FirebaseUser sender = MoneApp.getUsers().get(index);
            sender.setMiReadCount(sender.getMiReadCount() + 1);
            postUsers();
        }
        if (!chat.isPushed()) {
            FirebaseUtils.sendNotification(this, chat);
            chat.setPushed(true);
            mMessagesRef.child(key).setValue(chat);
        }
    }

    private int indexOfUser(int userId) {
        ArrayList<FirebaseUser> users = MoneApp.getUsers();
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUser_id() == userId) {
                return i;
            }
        }
        return -1;
    }

    private void postUsers() {
        EventBus.getDefault().post(MoneApp.getUsers());
    }

    private void removeListeners() {
        if (mUsersRef != null && mUsersListener != null) {
            mUsersRef.removeEventListener(mUsersListener);
        }
        if (mMessagesRef != null && mMessagesListener != null) {
            mMessagesRef.removeEventListener(mMessagesListener);
        }
        mUsersListener = null;
        mMessagesListener = null;
    }

    /**
     * The customer id stored (encrypted) at login, or 0 when nobody is logged in.
     */
    private int getLoggedInId() {
        String customerId = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerId", null);
        try {
            return customerId != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(customerId)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
