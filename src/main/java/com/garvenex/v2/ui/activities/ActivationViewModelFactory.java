package com.garvenex.v2.ui.activities;

import unnamed.ActivationViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the view model from the activity's params. getSelectionParams() is called again for each
 * field, and the promo and ids are taken from the same params object.
 */
public final class ActivationViewModelFactory extends Lambda<ActivationViewModel>
        implements Function0<ActivationViewModel> {
    public final BPSelectLocForActivationActivity activity;

    @Override
    public final ActivationViewModel invoke() {
        return new ActivationViewModel(activity.getSelectionParams().getSelectableOperations(),
                activity.getSelectionParams().getBpDTO(), activity.getSelectionParams().getPromoDTO(),
                activity.getSelectionParams().getJobId(), activity.getSelectionParams().getLineId(),
                activity.getSelectionParams().getItemId());
    }

    public ActivationViewModelFactory(BPSelectLocForActivationActivity activity) {
        super(0);
        this.activity = activity;
    }
}
