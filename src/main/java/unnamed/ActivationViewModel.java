package unnamed;

/**
 * The location picker's list when a promotion, job, line or item is activated in locations
 * (BPSelectLocForActivationActivity): the picker's own list and selection rules, over the locations
 * of the thing being activated and the selection the caller brought.
 */
public final class ActivationViewModel extends BranchSelectionController {

    public ActivationViewModel(SelectableOperations selectableOperations, BusinessProfile bpDTO,
                               BPPromoRemoteDTO promoDTO, String jobId, String lineId, String itemId) {
        super(new BpLocationSelectionState(selectableOperations, bpDTO, promoDTO, jobId, lineId, null, null, itemId,
                false, false, 0, null, false, false, false, false, false, false, false, false, null));
    }
}
