package com.garvenex.v2.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.AnalyticFilterViewModel;
import unnamed.BusinessProfile;
import unnamed.BpLocationSelectionVM;
import unnamed.PromoDto;
import unnamed.SelectableOperations;

/**
 * Builds the view model from the intent extras of the activity. It must only run once the intent
 * is available, which holds because ViewModelLazy resolves on first getViewModel() call.
 */
final class AnalyticFilterViewModelFactory extends Lambda<AnalyticFilterViewModel>
        implements Function0<AnalyticFilterViewModel> {
    public final BPSelectLocAnalyticFilterActivity activity;

    @Override
    public final AnalyticFilterViewModel invoke() {
        BusinessProfile bpDto = activity.getBpDto();
        PromoDto promo = activity.getPromo();
        String jobId = activity.getJobId();
        String lineId = activity.getLineId();
        String planId = activity.getPlanId();
        String itemId = activity.getItemId();
        String taxId = activity.getTaxId();
        SelectableOperations selectableList = activity.getSelectableList();
        // The fixed flags and the 2092800 argument are passed to the BpLocationSelectionVM
        // constructor exactly as they stand.
        BpLocationSelectionVM params = new BpLocationSelectionVM(selectableList, bpDto, promo, jobId, lineId, taxId,
                planId, itemId, false, false, 0, null, true, false, false, false, false, false, false, false, null,
                2092800, null);
        return new AnalyticFilterViewModel(params);
    }

    public AnalyticFilterViewModelFactory(BPSelectLocAnalyticFilterActivity activity) {
        super(0);
        this.activity = activity;
    }
}
