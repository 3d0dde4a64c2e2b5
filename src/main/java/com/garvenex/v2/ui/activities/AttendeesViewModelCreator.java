/*
 * Builds a LineAttendeesViewModel from the branch and line ids of the activity it was given.
 * AllLineAttendeesActivity wraps it in its view model factory, so the ids are read from the intent
 * only when the view model is first created.
 */
package com.garvenex.v2.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.LineAttendeesViewModel;

public final class AttendeesViewModelCreator extends Lambda<LineAttendeesViewModel> implements Function0<LineAttendeesViewModel> {
    public AttendeesViewModelCreator(AllLineAttendeesActivity allLineAttendeesActivity) {
        super(0);
        this.activity = allLineAttendeesActivity;
    }

    public final AllLineAttendeesActivity activity;

    @Override
    public final LineAttendeesViewModel invoke() {
        return new LineAttendeesViewModel(AllLineAttendeesActivity.access$getBranchId(this.activity), AllLineAttendeesActivity.access$getLineId(this.activity));
    }
}
