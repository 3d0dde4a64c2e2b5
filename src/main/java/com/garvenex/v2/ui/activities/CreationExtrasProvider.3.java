package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import unnamed.CreationExtras;
import unnamed.Function0;
import unnamed.Lambda;

/**
 * Uses the producer's extras when the producer exists and returns non-null; otherwise it falls
 * back to the activity's default creation extras. The activity always passes a null producer.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }
}
