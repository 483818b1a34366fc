// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served here): the
// credential handed to FirebaseAuth.signInWithCredential, which always fails.
package com.google.firebase.auth;

/**
 * A sign-in credential of one provider.
 */
public class AuthCredential {

    private final String mProvider;

    AuthCredential(String provider) {
        this.mProvider = provider;
    }

    /**
     * The provider id, e.g. "google.com".
     */
    public String getProvider() {
        return mProvider;
    }
}
