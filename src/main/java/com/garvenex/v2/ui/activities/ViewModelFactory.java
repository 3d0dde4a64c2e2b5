package com.garvenex.v2.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.SelectedModifiersViewModel;

/**
 * Builds SelectedModifiersViewModel from the activity's business id and initial selection, both read from
 * its intent.
 */
public final class ViewModelFactory extends Lambda<SelectedModifiersViewModel> implements Function0<SelectedModifiersViewModel> {

    public final ItemModifiersActivity activity;
    public ViewModelFactory(ItemModifiersActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final SelectedModifiersViewModel invoke() {
         // Runs only when the view model is first created, so it must not be used before onCreate,
         // where the intent is available.
        return new SelectedModifiersViewModel(ItemModifiersActivity.getBpdtoIdOf(this.activity), ItemModifiersActivity.getSelectedModifiersOf(this.activity));
    }
}
