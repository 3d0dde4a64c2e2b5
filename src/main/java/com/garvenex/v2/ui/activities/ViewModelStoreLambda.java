package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import unnamed.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LambdaBase;
import unnamed.ViewModelStore;

/**
 * Gives the lazy view model the activity's own ViewModelStore, so the view model's lifetime
 * follows the activity's store.
 */
public final class ViewModelStoreLambda extends LambdaBase<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
         ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
    public ViewModelStoreLambda(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
