// Stand-in for Firebase Realtime Database's ChildEventListener (firebase-database is not served
// here); see InMemoryStore for the in-memory database behind it.
package com.google.firebase.database;

/**
 * Told the changes among the children of a location (or a query's matching children) on the main
 * thread. When added it gets onChildAdded for every existing child, in order. previousChildKey is
 * the key of the child just before this one in the query's order, or null for the first.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey);

    void onChildRemoved(DataSnapshot dataSnapshot);

    void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey);

    void onCancelled(DatabaseError databaseError);
}
