package com.google.firebase.database;

/**
 * Stands in for firebase-database's ValueEventListener (not served here): told the whole value of
 * a location or query of the in-memory store (see FirebaseDatabase), on the main thread.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
