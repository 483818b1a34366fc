package com.elrotra.mone.chat.utils;

/**
 * A chat user as stored under users/&lt;user_id&gt; (the app's own record, not a Firebase Auth
 * user). "presense" keeps the spelling of the node FirebaseUtils.changeStatus writes.
 */
public class FirebaseUser {

    private int user_id;
    private String user_name;
    private boolean presense;
    /**
     * 1 for Android.
     */
    private int platform;
    /**
     * FCM token written by FirebaseUtils.updateFirebaseToken.
     */
    private String token;
    /**
     * Unread messages from this user, counted on this device by the chat message service.
     */
    private int miReadCount;

    public FirebaseUser() {
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public boolean isPresense() {
        return presense;
    }

    public void setPresense(boolean presense) {
        this.presense = presense;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMiReadCount() {
        return miReadCount;
    }

    public void setMiReadCount(int miReadCount) {
        this.miReadCount = miReadCount;
    }
}
