package com.google.firebase.database;

/**
 * Stands in for firebase-database's DatabaseException (not served here): a value that the
 * in-memory store (see FirebaseDatabase) cannot hold or convert, or a failed operation.
 */
public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
