package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stands in for firebase-database's FirebaseDatabase (not served here): the chat's store, kept in
 * memory for the life of the app process. It holds one tree of values, answers reads and queries
 * from it, and calls the listeners on the main thread when what they watch changes.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The whole tree: null, a leaf (String, Long, Double, Boolean) or a key-ordered map. */
    Object root;
    final List<Registration> registrations = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    FirebaseDatabase() {
        // The store lives in this process, so it is always connected.
        root = Values.with(null, Values.path(".info/connected"), 0, Boolean.TRUE);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Values.path(path));
    }

    public void goOnline() {
        write(Values.singleUpdate(Values.path(".info/connected"), Boolean.TRUE));
    }

    /** Applies all the updates (path to normalised value) at once, then tells the listeners. */
    synchronized void write(Map<List<String>, Object> updates) {
        Object old = root;
        Object next = old;
        for (Map.Entry<List<String>, Object> update : updates.entrySet()) {
            next = Values.with(next, update.getKey(), 0, update.getValue());
        }
        root = next;
        for (Registration registration : registrations) {
            dispatch(registration, old, next, false);
        }
    }

    synchronized Object read(List<String> path) {
        return Values.get(root, path);
    }

    synchronized void register(Registration registration) {
        registrations.add(registration);
        // The first call reports what is there now, as if everything had just been added.
        dispatch(registration, null, root, true);
    }

    synchronized void singleRead(Query query, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(query.key(), query.view(root));
        post(() -> listener.onDataChange(snapshot));
    }

    synchronized void unregister(List<String> path, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener() == listener && registration.query.path.equals(path)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    void post(Runnable runnable) {
        mainThread.post(runnable);
    }

    private void dispatch(Registration registration, Object oldRoot, Object newRoot, boolean first) {
        Query query = registration.query;
        Object before = query.view(oldRoot);
        Object after = query.view(newRoot);
        if (registration.valueListener != null) {
            // The first report always goes out, even for a missing value.
            if (first || !Objects.equals(before, after)) {
                DataSnapshot snapshot = new DataSnapshot(query.key(), after);
                post(() -> {
                    if (registration.active) registration.valueListener.onDataChange(snapshot);
                });
            }
            return;
        }
        ChildEventListener listener = registration.childListener;
        Map<String, Object> oldChildren = children(before);
        Map<String, Object> newChildren = children(after);
        for (Map.Entry<String, Object> child : oldChildren.entrySet()) {
            if (!newChildren.containsKey(child.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                post(() -> {
                    if (registration.active) listener.onChildRemoved(snapshot);
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> child : newChildren.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            String previousKey = previous;
            if (!oldChildren.containsKey(child.getKey())) {
                post(() -> {
                    if (registration.active) listener.onChildAdded(snapshot, previousKey);
                });
            } else if (!Objects.equals(oldChildren.get(child.getKey()), child.getValue())) {
                post(() -> {
                    if (registration.active) listener.onChildChanged(snapshot, previousKey);
                });
            }
            previous = child.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : new LinkedHashMap<>();
    }

    /** One listener attached to one query, until removed. */
    static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        Object listener() {
            return valueListener != null ? valueListener : childListener;
        }
    }
}
