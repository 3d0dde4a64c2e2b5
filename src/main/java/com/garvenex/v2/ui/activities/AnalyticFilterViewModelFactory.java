/*
 * Builds the BranchSelectionController for BPSelectLocAnalyticFilterActivity as a no-argument
 * Kotlin function. Each call reads the activity's business profile, promo, context ids and
 * selection at that moment. It wraps them in a new BpLocationSelectionState that has
 * isFromAnalytics set.
 */
package com.garvenex.v2.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.BranchSelectionController;
import unnamed.BusinessProfile;
import unnamed.BpLocationSelectionState;
import unnamed.BPPromoRemoteDTO;
import unnamed.SelectableOperations;

/**
 * The 0 passed to Lambda in the constructor is its arity, matching Function0, so invoke takes no
 * arguments and draws every value from the held activity.
 */
final class AnalyticFilterViewModelFactory extends Lambda<BranchSelectionController>
        implements Function0<BranchSelectionController> {
    public final BPSelectLocAnalyticFilterActivity activity;

    /**
     * The getters run when invoke is called, not when the factory is built, so the controller sees
     * the activity's values at that time.
     */
    @Override
    public final BranchSelectionController invoke() {
        BusinessProfile bpDto = activity.getBpDto();
        BPPromoRemoteDTO promo = activity.getPromo();
        String jobId = activity.getJobId();
        String lineId = activity.getLineId();
        String planId = activity.getPlanId();
        String itemId = activity.getItemId();
        String taxId = activity.getTaxId();
        SelectableOperations selectableList = activity.getSelectableList();
        // The picker's state for the analytics filter: the selection, its context ids, isFromAnalytics
        // set, every other flag at its default.
        BpLocationSelectionState params = new BpLocationSelectionState(selectableList, bpDto, promo, jobId, lineId, taxId,
                planId, itemId, false, false, 0, null, true, false, false, false, false, false, false, false, null);
        return new BranchSelectionController(params);
    }

    public AnalyticFilterViewModelFactory(BPSelectLocAnalyticFilterActivity activity) {
        super(0);
        this.activity = activity;
    }
}
