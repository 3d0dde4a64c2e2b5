/*
 * Turns the result of a branch save into a BpCallback of BranchDTO. An error forwards the event's
 * message. A success completes with the returned fare, or with the branch given to the constructor
 * when no fare came back.
 */
package unnamed;

public final class BranchSaveAdapter implements ResultCallback2<LegacyLineDetails> {
    private final BpCallback<BranchDTO> callback;
    private final BranchDTO branchDTO;

    public BranchSaveAdapter(BpCallback<BranchDTO> callback, BranchDTO branchDTO) {
        this.callback = callback;
        this.branchDTO = branchDTO;
    }

    @Override
    public void onError(LegacyLineDetails event) {
        callback.onError(event.getMessage());
    }

    @Override
    public void onSuccess(LegacyLineDetails event) {
        BranchDTO fare = event.getFare();
        callback.onComplete(fare != null ? fare : branchDTO);
    }
}
