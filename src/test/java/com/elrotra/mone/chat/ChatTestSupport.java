package com.elrotra.mone.chat;

import android.app.Application;
import android.content.SharedPreferences;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.chat.utils.ChatConstants;
import com.elrotra.mone.gcm.MyFCMMessageListenerService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the chat, push and alarm tests.
 */
public final class ChatTestSupport {

    /**
     * Empties the in-memory realtime database (it lives as long as the test JVM) and the open dialog.
     */
    public static void resetChat() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
        ChatConstants.CURRENT_DIALOG = "";
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the chat message service as the platform runs the intent the app starts it with.
     */
    public static ServiceController<ChatMessageService> startChatService() {
        ServiceController<ChatMessageService> service =
                Robolectric.buildService(ChatMessageService.class, MoneApp.getMessageServiceIntent()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * Delivers an FCM data message carrying this NotificationInfo JSON, as the platform does.
     */
    public static void deliverPush(String notificationInfo) {
        MyFCMMessageListenerService service = Robolectric.buildService(MyFCMMessageListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("1000@gcm.googleapis.com")
                .addData("NotificationInfo", notificationInfo).build());
    }

    public static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * The push token Google Play services would have issued to the app, put in firebase-iid's own
     * token store ("&lt;subtype&gt;|T|&lt;sender id&gt;|&lt;scope&gt;"). That store is kept in a
     * static of FirebaseInstanceId, made once per test JVM, so its preferences are found there.
     * A null token takes it back.
     */
    public static void issuePushToken(String token) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseInstanceId.getInstance();
        SharedPreferences store = null;
        for (Field field : FirebaseInstanceId.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                Object value = field.get(null);
                for (Field inner : value == null ? new Field[0] : value.getClass().getDeclaredFields()) {
                    if (inner.getType() == SharedPreferences.class) {
                        inner.setAccessible(true);
                        store = (SharedPreferences) inner.get(value);
                    }
                }
            }
        }
        String key = "|T|" + FirebaseApp.getInstance().getOptions().getGcmSenderId() + "|*";
        if (token == null) {
            store.edit().remove(key).commit();
            return;
        }
        JSONObject stored = new JSONObject().put("token", token).put("timestamp", System.currentTimeMillis())
                .put("appVersion", String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode));
        store.edit().putString(key, stored.toString()).commit();
    }

    private ChatTestSupport() {
    }
}
