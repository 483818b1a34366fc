// Stand-in for Firebase Authentication's GoogleAuthProvider (firebase-auth is not served here).
package com.google.firebase.auth;

import android.support.annotation.Nullable;

/**
 * Builds the credential of a Google account.
 */
public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential(PROVIDER_ID);
    }
}
