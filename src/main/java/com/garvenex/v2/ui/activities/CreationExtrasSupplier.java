package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import unnamed.CreationExtrasRef;
import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Uses extras from the given producer when it yields some, otherwise falls back to the activity's
 * default creation extras; a null producer always takes the default.
 */
public final class CreationExtrasSupplier extends LambdaBase<CreationExtrasRef> implements Function0<CreationExtrasRef> {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasSupplier(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtrasRef invoke() {
        CreationExtrasRef defaultExtras = this.extrasProducer != null ? (CreationExtrasRef) this.extrasProducer.invoke() : null;
        if (defaultExtras == null) {
            defaultExtras = this.activity.getDefaultViewModelCreationExtras();
        }
        return defaultExtras;
    }
}
