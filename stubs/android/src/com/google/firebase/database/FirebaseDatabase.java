// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, which no
// registry here serves): a working in-memory database of this process, with the members the
// chat uses. See InMemoryStore.
package com.google.firebase.database;

import android.net.Uri;

/**
 * Entry point of the database. Every reference, whatever database URL it came from, points into
 * the same in-memory tree, which lives as long as the process.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;

    private final InMemoryStore mStore = new InMemoryStore();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    /**
     * The root of the database.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(mStore, InMemoryStore.parsePath(""));
    }

    /**
     * The location at a "/"-separated path below the root.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(mStore, InMemoryStore.parsePath(path));
    }

    /**
     * The location a full database URL names ("https://&lt;db&gt;.firebaseio.com/users/7"); only its
     * path counts.
     */
    public DatabaseReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getScheme() == null ? url : uri.getPath();
        return new DatabaseReference(mStore, InMemoryStore.parsePath(path == null ? "" : path));
    }
}
