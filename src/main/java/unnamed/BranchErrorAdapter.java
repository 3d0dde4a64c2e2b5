/*
 * Adapts a ResultCallback2 of PlaceEvent to a BpCallback of TabOptions. An error passes on the
 * event's message, and a success passes on its tab options.
 */
package unnamed;

public final class BranchErrorAdapter implements ResultCallback2<PlaceEvent> {
    private final BpCallback<TabOptions> callback;

    public BranchErrorAdapter(BpCallback<TabOptions> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(PlaceEvent event) {
        callback.onError(event.getMessage());
    }

    @Override
    public void onSuccess(PlaceEvent event) {
        callback.onComplete(event.getTabOptions());
    }
}
