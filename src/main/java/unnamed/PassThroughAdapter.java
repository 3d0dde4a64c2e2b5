/*
 * Forwards a LegacyLineDetails result to a BpCallback unchanged on success, and only its message
 * on error; the repository uses it for fetchBusinessById.
 */
package unnamed;

public final class PassThroughAdapter implements ResultCallback2<LegacyLineDetails> {
    private final BpCallback<LegacyLineDetails> callback;

    public PassThroughAdapter(BpCallback<LegacyLineDetails> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(LegacyLineDetails event) {
        callback.onError(event.getMessage());
    }

    @Override
    public void onSuccess(LegacyLineDetails event) {
        callback.onComplete(event);
    }
}
