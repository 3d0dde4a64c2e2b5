/*
 * Adapts a ResultCallback2 of LegacyLineDetails to a BpCallback of TabOptions. An error passes on
 * the event's message, and a success passes on its info; the repository uses it for inactive
 * branches.
 */
package unnamed;

public final class BranchResultAdapter implements ResultCallback2<LegacyLineDetails> {
    private final BpCallback<TabOptions> callback;

    public BranchResultAdapter(BpCallback<TabOptions> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(LegacyLineDetails event) {
        callback.onError(event.getMessage());
    }

    @Override
    public void onSuccess(LegacyLineDetails event) {
        callback.onComplete(event.getInfo());
    }
}
