/*
 * Supplies an activity's ViewModelStore on demand as a no-argument function, so a lazy ViewModel
 * lookup fetches the store only when first read; the not-null check fails fast if the activity
 * returns none.
 */
package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreProvider
    extends Lambda<ViewModelStore>
    implements Function0<ViewModelStore>
{
    public final ComponentActivity activity;

    public ActivityViewModelStoreProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke()
    {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
