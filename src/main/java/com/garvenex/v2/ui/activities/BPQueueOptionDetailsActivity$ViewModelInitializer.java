/*
 * Builds the QueueOptionViewModel from the activity's bp id and option id, read through its static
 * accessors, each of which triggers the matching intent-extra lazy on first use.
 */
package com.garvenex.v2.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.QueueOptionViewModel;

public final class BPQueueOptionDetailsActivity$ViewModelInitializer
        extends Lambda<QueueOptionViewModel>
        implements Function0<QueueOptionViewModel> {

    public final BPQueueOptionDetailsActivity activity;

    public BPQueueOptionDetailsActivity$ViewModelInitializer(BPQueueOptionDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final QueueOptionViewModel invoke() {
        final String bpId = BPQueueOptionDetailsActivity.access$getBpId(this.activity);
        // The bp id lazy falls back to "", so this check holds even when the extra is absent; the
        // option id is passed on unchecked and may be null.
        Intrinsics.checkNotNullExpressionValue(bpId, "bpId");
        final String optionId = BPQueueOptionDetailsActivity.access$getOptionId(this.activity);
        return new QueueOptionViewModel(bpId, optionId);
    }
}
