package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import unnamed.Function0;
import unnamed.LambdaBase;
import unnamed.ViewModelStore;

/**
 * Hands the view model lazy the activity's own store, tying the view model's lifetime to this
 * activity and letting it survive rotation.
 */
public final class ViewModelStoreProvider extends LambdaBase<ViewModelStore> implements Function0<ViewModelStore> {
    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
