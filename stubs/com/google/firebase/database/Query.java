package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for firebase-database's Query (not served here): a location of the in-memory store
 * (see FirebaseDatabase), optionally cut by key: children in key order, up to endAt, the last
 * limitToLast of them.
 */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String endAtKey;
    private final int limitLast;

    Query(FirebaseDatabase database, List<String> path, String endAtKey, int limitLast) {
        this.database = database;
        this.path = path;
        this.endAtKey = endAtKey;
        this.limitLast = limitLast;
    }

    public Query orderByKey() {
        // Children are always kept in key order.
        return new Query(database, path, endAtKey, limitLast);
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        return new Query(database, path, endAtKey, limit);
    }

    public Query endAt(String key) {
        return new Query(database, path, key, limitLast);
    }

    public void keepSynced(boolean keepSynced) {
        // The whole store is in memory, so every location is always synced.
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(new FirebaseDatabase.Registration(this, listener, null));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.singleRead(this, listener);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(new FirebaseDatabase.Registration(this, null, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(path, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** What this query sees of the given tree. */
    @SuppressWarnings("unchecked")
    Object view(Object root) {
        Object node = Values.get(root, path);
        if (endAtKey == null && limitLast == 0) {
            return node;
        }
        if (!(node instanceof Map)) {
            return null;
        }
        List<String> keys = new ArrayList<>();
        for (String key : ((Map<String, Object>) node).keySet()) {
            if (endAtKey == null || Values.KEY_ORDER.compare(key, endAtKey) <= 0) {
                keys.add(key);
            }
        }
        if (limitLast > 0 && keys.size() > limitLast) {
            keys = keys.subList(keys.size() - limitLast, keys.size());
        }
        TreeMap<String, Object> result = new TreeMap<>(Values.KEY_ORDER);
        for (String key : keys) {
            result.put(key, ((Map<String, Object>) node).get(key));
        }
        return result.isEmpty() ? null : result;
    }
}
