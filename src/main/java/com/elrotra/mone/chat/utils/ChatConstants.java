package com.elrotra.mone.chat.utils;

/**
 * Names shared by the chat screens, the chat message service and push notifications.
 */
public class ChatConstants {

    /**
     * Dialog id of the conversation on screen, or "" when none is open. The chat message service
     * skips the notification for messages of this dialog.
     */
    public static String CURRENT_DIALOG = "";

    /**
     * Full URLs of the realtime database nodes, passed to getReferenceFromUrl.
     */
    public static class FirebaseNodes {
        public static final String BASE_URL = "https://mone-chat.firebaseio.com/";
        public static final String USERS = BASE_URL + "users";
        public static final String MESSAGES = BASE_URL + "messages";
    }

    /**
     * Intent extra keys of the chat screen: the other party's id (int) and name.
     */
    public static class SharedPref {
        public static final String PREF_REC_ID = "PREF_REC_ID";
        public static final String PREF_REC_NAME = "PREF_REC_NAME";
    }
}
