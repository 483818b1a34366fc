// Stand-in for Firebase Realtime Database's ValueEventListener (firebase-database is not served
// here); see InMemoryStore for the in-memory database behind it.
package com.google.firebase.database;

/**
 * Told the whole value at a location (or a query's matching children) on the main thread: once
 * when added, then after every change.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
