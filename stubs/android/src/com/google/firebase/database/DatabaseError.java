// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database is not served here).
// The in-memory database has no rules and no network, so it never cancels a listener and never
// creates one of these; the app only names the type in onCancelled.
package com.google.firebase.database;

/**
 * Why a listener was cancelled.
 */
public class DatabaseError {

    private final int mCode;
    private final String mMessage;

    DatabaseError(int code, String message) {
        this.mCode = code;
        this.mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
