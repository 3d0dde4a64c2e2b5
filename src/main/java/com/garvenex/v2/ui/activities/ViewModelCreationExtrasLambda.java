/*
 * Supplies the CreationExtras that ViewModelLazy passes to the factory. It uses the producer's
 * result when a producer is given and returns non-null, and otherwise the activity's default
 * extras. ItemModifiersActivity passes a null producer, so there the defaults are always used.
 */
package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasLambda extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProducer;

    public final ComponentActivity activity;

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtrasRef;
        Function0 function0 = this.extrasProducer;
        // The producer is invoked once per call, and a null result falls through to the defaults.
        if (function0 != null && (creationExtrasRef = (CreationExtras) function0.invoke()) != null) {
            return creationExtrasRef;
        }
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
    public ViewModelCreationExtrasLambda(Function0 function0, ComponentActivity componentActivity) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }
}
