package com.google.firebase.database;

/**
 * Stands in for firebase-database's DatabaseError (not served here): what went wrong in an
 * operation of the in-memory store (see FirebaseDatabase), such as a transaction handler that
 * threw.
 */
public class DatabaseError {

    private final String message;
    private final Throwable cause;

    private DatabaseError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    static DatabaseError fromException(Throwable e) {
        return new DatabaseError("The transaction handler threw: " + e, e);
    }

    public DatabaseException toException() {
        return new DatabaseException(message, cause);
    }
}
