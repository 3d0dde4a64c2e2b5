/*
 * Relays a representative save to a BpCallback: the whole LegacyLineDetails on success, and its
 * message alone on error, in the same shape as ReminderSaveAdapter.
 */
package unnamed;

public final class RepresentativeSaveAdapter implements ResultCallback2<LegacyLineDetails> {
    private final BpCallback<LegacyLineDetails> callback;

    public RepresentativeSaveAdapter(BpCallback<LegacyLineDetails> callback) {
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
