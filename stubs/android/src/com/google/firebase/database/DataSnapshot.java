// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served here);
// see InMemoryStore for the in-memory database behind it.
package com.google.firebase.database;

/**
 * An immutable copy of the data at a location when an event was raised. Values are what the
 * database holds: Map&lt;String, Object&gt; for a node with children (in key order, or in the
 * query's order), Long or Double, String, Boolean, or null.
 */
public class DataSnapshot {

    private final String mKey;
    private final Object mValue;

    DataSnapshot(String key, Object value) {
        this.mKey = key;
        this.mValue = value;
    }

    /**
     * The last segment of the location, or null at the root.
     */
    public String getKey() {
        return mKey;
    }

    public boolean exists() {
        return mValue != null;
    }

    /**
     * A copy of the plain value (see the class comment).
     */
    public Object getValue() {
        return InMemoryStore.copy(mValue);
    }

    /**
     * The value mapped onto the class by field name, as the database stored it from an object of
     * that class; null when there is no value.
     */
    public <T> T getValue(Class<T> valueType) {
        return InMemoryStore.toObject(mValue, valueType);
    }
}
