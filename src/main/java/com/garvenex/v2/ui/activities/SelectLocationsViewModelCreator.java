/*
 * Builds the BranchSelectionController for the select-locations screen, handing it the activity's
 * launch selection state so both work on one shared object.
 */
package com.garvenex.v2.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.BranchSelectionController;

public final class SelectLocationsViewModelCreator extends Lambda<BranchSelectionController> implements Function0<BranchSelectionController> {
    public final BPSelectLocationsActivity activity;

    public SelectLocationsViewModelCreator(BPSelectLocationsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final BranchSelectionController invoke() {
        return new BranchSelectionController(this.activity.getSelectionParams());
    }
}
