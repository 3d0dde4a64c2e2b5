package com.google.firebase.database;

/**
 * Stands in for firebase-database's MutableData (not served here): the value that a transaction
 * reads and replaces (see DatabaseReference.runTransaction).
 */
public class MutableData {

    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(Values.toObject(value, valueType));
    }

    public void setValue(Object value) {
        this.value = Values.toTree(value, System.currentTimeMillis());
    }
}
