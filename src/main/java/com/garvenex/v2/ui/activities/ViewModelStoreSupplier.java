package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import unnamed.Function0;
import unnamed.LambdaBase;
import unnamed.ViewModelStore;

/**
 * Supplies the activity's own ViewModelStore, so the view model lives as long as the activity's
 * store.
 */
public final class ViewModelStoreSupplier extends LambdaBase<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore storeO = this.activity.getViewModelStore();
        return storeO;
    }
}
