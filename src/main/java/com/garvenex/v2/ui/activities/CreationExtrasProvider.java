package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the creation extras for the view model, falling back to the
 * activity's default extras when the initializer is missing or yields none.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 initializer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.initializer = function0;
        this.activity = componentActivity;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.initializer;
        // A null result from the initializer counts as missing. AllEventAttendeesActivity passes a
        // null initializer, so it always receives the activity's default creation extras.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            return this.activity.getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }
}
