package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/**
 * Stands in for firebase-database's ServerValue (not served here): a placeholder that the
 * in-memory store (see FirebaseDatabase) replaces with the time of the write, in ms.
 */
public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
