/*
 * Supplies CreationExtras to a ViewModelLazy, using an optional producer's extras when it is given
 * and returns non-null, and the activity's defaults otherwise.
 */
package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasSupplier(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // With the null producer that BPSelectLocationsActivity passes, the activity's default
        // extras are always used.
        CreationExtras defaultExtras = this.extrasProducer != null ? (CreationExtras) this.extrasProducer.invoke() : null;
        if (defaultExtras == null) {
            defaultExtras = this.activity.getDefaultViewModelCreationExtras();
        }
        return defaultExtras;
    }
}
