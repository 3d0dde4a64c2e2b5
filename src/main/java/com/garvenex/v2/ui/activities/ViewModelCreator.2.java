package com.garvenex.v2.ui.activities;

import unnamed.BPSelectLocationsViewModel;
import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Builds the view model from the activity's params, so the view model sees the same
 * BPLocationSelectionVM instance the activity edits.
 */
public final class ViewModelCreator extends LambdaBase<BPSelectLocationsViewModel> implements Function0<BPSelectLocationsViewModel> {
    public final BPSelectLocationsActivity activity;

    public ViewModelCreator(BPSelectLocationsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final BPSelectLocationsViewModel invoke() {
        return new BPSelectLocationsViewModel(this.activity.getParams());
    }
}
