package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import unnamed.CreationExtrasRef;
import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Supplies creation extras: a non-null result from the given producer is used when there is one,
 * and otherwise the activity's defaults.
 */
public final class CreationExtrasProvider extends LambdaBase<CreationExtrasRef> implements Function0<CreationExtrasRef> {
    public CreationExtrasProvider(Function0 producer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = producer;
        this.activity = componentActivity;
    }

    public final Function0 extrasProducer;

    public final ComponentActivity activity;

    @Override
    public final CreationExtrasRef invoke() {
        CreationExtrasRef creationExtrasRef;
        Function0 producer = this.extrasProducer;
        // Both a null producer and a producer that returns null fall back to
        // getDefaultViewModelCreationExtras().
        return (producer == null || (creationExtrasRef = (CreationExtrasRef) producer.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : creationExtrasRef;
    }
}
