// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served
// here); see InMemoryStore for the in-memory database behind it.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A location in the database; reading it is done through the Query methods.
 */
public class DatabaseReference extends Query {

    DatabaseReference(InMemoryStore store, List<String> path) {
        super(store, path, null, false, null);
    }

    /**
     * The location at a "/"-separated path below this one.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(mPath);
        childPath.addAll(InMemoryStore.parsePath(pathString));
        return new DatabaseReference(mStore, childPath);
    }

    /**
     * A new child with a unique key; keys made later sort after keys made earlier.
     */
    public DatabaseReference push() {
        return child(mStore.nextPushId());
    }

    /**
     * The last segment of the location, or null at the root.
     */
    public String getKey() {
        return mPath.isEmpty() ? null : mPath.get(mPath.size() - 1);
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(mStore, new ArrayList<String>());
    }

    /**
     * Replaces the data here. An object is stored by its fields (null fields left out), a Map by
     * its entries; null deletes the location. Listeners hear of it on the main thread; the
     * returned task has already succeeded.
     */
    public Task<Void> setValue(Object value) {
        mStore.write(mPath, InMemoryStore.toPlain(value));
        return Tasks.forResult(null);
    }
}
