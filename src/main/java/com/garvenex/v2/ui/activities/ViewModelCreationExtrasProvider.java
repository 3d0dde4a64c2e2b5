/*
 * Supplies the CreationExtras used when a ViewModel is created, preferring a given producer and
 * falling back to the activity's defaults.
 */
package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProvider
    extends Lambda<CreationExtras>
    implements Function0<CreationExtras>
{
    public final Function0<? extends CreationExtras> extrasProducer;
    public final ComponentActivity activity;

    public ViewModelCreationExtrasProvider(Function0<? extends CreationExtras> extrasProducer, ComponentActivity activity)
    {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public CreationExtras invoke()
    {
        Function0<? extends CreationExtras> producer = this.extrasProducer;
        CreationExtras extras;
        // A null producer and a producer that yields null both fall through to the defaults;
        // BPJobsActivity passes null, so it always gets the activity's default extras.
        if (producer != null) {
            extras = producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
