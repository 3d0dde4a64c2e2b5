/*
 * Hands ViewModelLazy the activity's own ViewModelStore on each call, so the view model is kept in
 * that activity's store and lives as long as the store does.
 */
package com.garvenex.v2.ui.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity activity;
        
        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }
        
        @Override
        public ViewModelStore invoke() {
            return activity.getViewModelStore();
        }
    }
