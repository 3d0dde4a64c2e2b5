package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import unnamed.CreationExtrasRef;
import unnamed.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LambdaBase;

/**
 * Prefers extras from the optional producer. It falls back to the activity defaults when there is
 * no producer or the producer returns null.
 */
public final class ViewModelCreationExtrasProvider
    extends LambdaBase
    implements Function0<CreationExtrasRef>
{
    public final Function0<? extends CreationExtrasRef> extrasProducer;
    public final ComponentActivity activity;

    public ViewModelCreationExtrasProvider(Function0<? extends CreationExtrasRef> extrasProducer, ComponentActivity activity)
    {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public CreationExtrasRef invoke()
    {
        Function0<? extends CreationExtrasRef> producer = this.extrasProducer;
        CreationExtrasRef extras;
        if (producer != null) {
            extras = producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // These are the activity's default extras, which include things like intent arguments for
        // SavedStateHandle.
        extras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
