// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served here): the
// signed-in user. The stand-in never signs anyone in, so FirebaseAuth.getCurrentUser() is null.
package com.google.firebase.auth;

import java.util.List;

/**
 * The signed-in user, with one profile per linked provider.
 */
public abstract class FirebaseUser implements UserInfo {

    public abstract List<? extends UserInfo> getProviderData();
}
