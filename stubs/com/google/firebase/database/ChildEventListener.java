package com.google.firebase.database;

/**
 * Stands in for firebase-database's ChildEventListener (not served here): told each child that
 * enters, changes in or leaves a location or query of the in-memory store (see FirebaseDatabase),
 * on the main thread. Children keep their key order, so they never move.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
