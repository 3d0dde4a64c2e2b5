/*
 * Builds the BPJobsViewModel for a BPJobsActivity from its profile and optional branch, read
 * through the activity's lazy getters, so the "bpdto" extra must be present when the factory runs.
 */
package com.garvenex.v2.ui.activities;

import unnamed.BPJobsViewModel;
import unnamed.BusinessProfile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobsViewModelInitializer extends Lambda<BPJobsViewModel> implements Function0<BPJobsViewModel>
{
    public final BPJobsActivity activity;

    public JobsViewModelInitializer(BPJobsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public BPJobsViewModel invoke()
    {
        BusinessProfile bpDto = BPJobsActivity.access$getBpDto(this.activity);
        Intrinsics.checkNotNullExpressionValue(bpDto, "bpDTO");
        return new BPJobsViewModel(bpDto, BPJobsActivity.access$getBranch(this.activity));
    }
}
