/*
 * Static helpers for the chat feature. They write a user's record, push token and presence flag
 * under the users node of the Firebase Realtime Database, derive a numeric dialog id from two user
 * ids, post or cancel the local notification for an incoming chat message, and clear the unread
 * counter of one cached user. Chat notifications are posted under their dialog id, so
 * cancelNotification removes one only when given that same number.
 */
package com.elrotra.mone.chat.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.activities.FirebaseChatActivity;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class FirebaseUtils {

    private int miCurrentDialog;

    private boolean isUserOnline = false;

    private static ArrayList<String> malUsernames;

    public int getMiCurrentDialog() {
        return miCurrentDialog;
    }

    public void setMiCurrentDialog(int miCurrentDialog) {
        this.miCurrentDialog = miCurrentDialog;
    }

    public void setUserOnline(boolean userOnline) {
        isUserOnline = userOnline;
    }

    public static void registerUser(int user_id, FirebaseUser user) {

        // An id of 0 is skipped, so nothing is written under a "0" child; any other id replaces
        // the whole record at users/<id> with the given user.
        if (user_id != 0) {

            FirebaseDatabase.getInstance().getReferenceFromUrl(ChatConstants.FirebaseNodes.USERS)
                    .child(String.valueOf(user_id)).setValue(user);
        }
    }

    public static void updateFirebaseToken(int user_id, String token) {
        // Writes only the token child, so the rest of the user record stays as it is.
        FirebaseDatabase.getInstance().getReferenceFromUrl(ChatConstants.FirebaseNodes.USERS + "/" + user_id + "/token").setValue(token);
    }

    public static void changeStatus(int user_id, boolean status) {

        FirebaseDatabase.getInstance().getReferenceFromUrl(ChatConstants.FirebaseNodes.USERS + "/" + user_id + "/presense").setValue(status);
    }

    /*
    * Builds a dialog id from the two user ids, independent of their order.
    * */
    public static int generateDailogId(String user_id, String rec_id) {

        // The two int hash codes are summed with wrap-around on overflow, so the result can be
        // negative.
        return user_id.hashCode()+rec_id.hashCode();
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyMgr.cancel(notificationId);
    }
    public static void sendNotification(Context context, Chat chat) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setAutoCancel(true);

        // A dialog id that is not a decimal int makes parseInt throw; the catch prints the trace
        // and no notification is posted.
        try {
            Intent chatActivityIntent = new Intent(context, FirebaseChatActivity.class);

            // The extras name the sender as the recipient, so tapping the notification opens the
            // chat with whoever sent the message.
            chatActivityIntent.putExtra(ChatConstants.SharedPref.PREF_REC_NAME,chat.getSender_name());
            chatActivityIntent.putExtra(ChatConstants.SharedPref.PREF_REC_ID,chat.getSender_id());

            // Using the dialog id as request code with FLAG_UPDATE_CURRENT gives one PendingIntent
            // per dialog, and each new message refreshes its extras.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            context,
                            Integer.parseInt(chat.getDialog_id()),
                            chatActivityIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );

            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher));
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentTitle(chat.getSender_name());
            mBuilder.setContentText(chat.getMessage());
            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Posting under the dialog id replaces an earlier notification for the same dialog
            // instead of adding a second one.
            int id = Integer.parseInt(chat.getDialog_id());
            mNotifyMgr.notify(id, mBuilder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetReadCount(int sender_id) {

        // Scans the whole cached user list and sets the count to 0 on every entry whose id
        // matches; a null or empty list leaves nothing to do.
        if (MoneApp.getUsers()!=null && MoneApp.getUsers().size()>0)
            for(int i=0;i<MoneApp.getUsers().size();i++)
                if(MoneApp.getUsers().get(i).getUser_id() == sender_id)
                    MoneApp.getUsers().get(i).setMiReadCount(0);
    }
}
