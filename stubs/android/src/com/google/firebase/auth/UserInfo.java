// Stand-in for Firebase Authentication's UserInfo (firebase-auth is not served here): the profile
// a sign-in provider gives of a user. The stand-in never signs anyone in, so none exists.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * A user's profile at one sign-in provider.
 */
public interface UserInfo {

    String getUid();

    /**
     * E.g. "google.com".
     */
    String getProviderId();

    String getDisplayName();

    Uri getPhotoUrl();

    String getEmail();
}
