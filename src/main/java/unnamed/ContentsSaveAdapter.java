/*
 * Adapts a ResultCallback2 of LegacyLineDetails to a BpCallback of content items: an error hands
 * on the event's message, a success hands on the event's segments.
 */
package unnamed;

import java.util.List;

public final class ContentsSaveAdapter implements ResultCallback2<LegacyLineDetails> {
    private final BpCallback<List<ContentItem>> callback;

    public ContentsSaveAdapter(BpCallback<List<ContentItem>> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(LegacyLineDetails event) {
        // Only the message string reaches the callback; the rest of the error event is not passed
        // on.
        callback.onError(event.getMessage());
    }

    @Override
    public void onSuccess(LegacyLineDetails event) {
        callback.onComplete(event.getSegments());
    }
}
