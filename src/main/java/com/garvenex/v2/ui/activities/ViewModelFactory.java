package com.garvenex.v2.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.ModifiersViewModel;

/**
 * Builds ModifiersViewModel from the activity's business id and initial selection, both read from
 * its intent.
 */
public final class ViewModelFactory extends Lambda<ModifiersViewModel> implements Function0<ModifiersViewModel> {

    public final ItemModifiersActivity activity;
    public ViewModelFactory(ItemModifiersActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ModifiersViewModel invoke() {
         // Runs only when the view model is first created, so it must not be used before onCreate,
         // where the intent is available.
         ModifiersViewModel modifiersViewModel = new ModifiersViewModel(ItemModifiersActivity.getBpdtoIdOf(this.activity), ItemModifiersActivity.getSelectedModifiersOf(this.activity));
        return modifiersViewModel;
    }
}
