/*
 * Passes the LegacyLineDetails of a reminder save straight to a BpCallback on success, and only
 * the event's message on error.
 */
package unnamed;

public final class ReminderSaveAdapter implements ResultCallback2<LegacyLineDetails> {
    private final BpCallback<LegacyLineDetails> callback;

    public ReminderSaveAdapter(BpCallback<LegacyLineDetails> callback) {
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
