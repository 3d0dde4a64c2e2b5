package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stands in for firebase-database's OnDisconnect (not served here). The in-memory store
 * (see FirebaseDatabase) lives and ends with the app process, so it never sees the app's
 * connection drop: the write that would follow a disconnect is checked like any other and
 * then has nothing to wait for.
 */
public class OnDisconnect {

    private final DatabaseReference reference;

    OnDisconnect(DatabaseReference reference) {
        this.reference = reference;
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        reference.updates(update);
        return Tasks.forResult(null);
    }
}
