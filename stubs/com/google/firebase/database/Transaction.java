package com.google.firebase.database;

/**
 * Stands in for firebase-database's Transaction (not served here): the handler that
 * DatabaseReference.runTransaction runs, and its result.
 */
public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static Result success(MutableData resultData) {
        return new Result(true, resultData.value);
    }

    public static class Result {
        final boolean success;
        final Object value;

        private Result(boolean success, Object value) {
            this.success = success;
            this.value = value;
        }
    }
}
