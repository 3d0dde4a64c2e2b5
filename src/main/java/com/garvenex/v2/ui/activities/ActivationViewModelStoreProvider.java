/*
 * Gives the view model lazy the activity's own ViewModelStore, read on each invoke, so the view
 * model lives and is kept across configuration changes with that activity.
 */
package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ActivationViewModelStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public ActivationViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
