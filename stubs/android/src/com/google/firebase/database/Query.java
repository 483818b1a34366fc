// Stand-in for Firebase Realtime Database's Query (firebase-database is not served here); see
// InMemoryStore for the in-memory database behind it.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the data at a location, optionally ordered by a child and limited to children whose value
 * equals a given one. Listeners are called on the main thread.
 */
public class Query {

    final InMemoryStore mStore;
    final List<String> mPath;
    /**
     * Child path the children are ordered (and filtered) by; null orders them by key.
     */
    final String mOrderByChild;
    final boolean mHasEqualTo;
    final Object mEqualTo;

    Query(InMemoryStore store, List<String> path, String orderByChild, boolean hasEqualTo, Object equalTo) {
        this.mStore = store;
        this.mPath = path;
        this.mOrderByChild = orderByChild;
        this.mHasEqualTo = hasEqualTo;
        this.mEqualTo = equalTo;
    }

    public Query orderByChild(String path) {
        return new Query(mStore, mPath, path, mHasEqualTo, mEqualTo);
    }

    /**
     * Keeps the children whose orderByChild value is this text (their key, without orderByChild).
     */
    public Query equalTo(String value) {
        return new Query(mStore, mPath, mOrderByChild, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        mStore.addValueListener(this, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        mStore.addChildListener(this, listener);
        return listener;
    }

    /**
     * Removes the listener from this location, whatever query it was added with.
     */
    public void removeEventListener(ValueEventListener listener) {
        mStore.removeListener(mPath, listener);
    }

    /**
     * Removes the listener from this location, whatever query it was added with.
     */
    public void removeEventListener(ChildEventListener listener) {
        mStore.removeListener(mPath, listener);
    }

    /**
     * The query's view of the data: the plain value without ordering or filter, else the matching
     * children in order (null when there are none).
     */
    Object view() {
        Object value = mStore.read(mPath);
        if (mOrderByChild == null && !mHasEqualTo) {
            return value;
        }
        LinkedHashMap<String, Object> children = children(value);
        return children.isEmpty() ? null : children;
    }

    /**
     * The matching children of the location, in the query's order.
     */
    LinkedHashMap<String, Object> children() {
        return children(mStore.read(mPath));
    }

    private LinkedHashMap<String, Object> children(Object value) {
        return InMemoryStore.orderedChildren(value, mOrderByChild, mHasEqualTo, mEqualTo);
    }
}
