/*
 * Deletes a place through the repository and routes the outcome to an optional callback. execute
 * subscribes to the delete stream, and each emitted event goes to handleResponse. That method
 * dispatches code 5100 to handleSuccess and code 5101 to notifyError. Any stream error goes to
 * logError, which prints it and logs its message. handleSuccess also calls reportResult when
 * setShouldNotify has turned shouldNotify on.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

public class DeletePlacePresenter extends BasePresenter {
    public final SyncRepositoryHolder placeRepository = new SyncRepositoryHolder();

    public PlaceCallback callback;

    public Place3 deleteRequest;

    public boolean shouldNotify;

    public DeletePlacePresenter(Place3 deleteRequest, PlaceCallback callback) {
        this.deleteRequest = deleteRequest;
        this.callback = callback;
    }

    // 5100: place removed, 5101: removal failed
    private void handleResponse(PlaceEvent deleteGroupEvent) throws Exception {
        // Codes other than these two fall through the switch, so neither callback method fires for
        // them.
        switch (deleteGroupEvent.getCode()) {
            case 5100:
                handleSuccess(deleteGroupEvent);
                break;
            case 5101:
                notifyError(deleteGroupEvent.getMessage());
                break;
        }
    }

    public void execute() {
        // Both subscribing and observing use the io scheduler, so handleResponse and the callback
        // methods run on a background thread, not the UI thread.
        placeRepository.getRepository().deletePlace(deleteRequest,
            new EventCodeResult(5100, 5101))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::handleResponse, this::logError);
    }

    public final void notifyError(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    public void logError(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
            GarveNexUtils.logError("DeletePlaceUseCase", throwable.getMessage());
        }
    }

    public final void handleSuccess(PlaceEvent event) {
        if (callback != null) {
            callback.onSuccess(event.getPlace());
        }

        if (shouldNotify) {
            reportResult(event);
        }
    }

    public void setShouldNotify(boolean shouldNotify) {
        this.shouldNotify = shouldNotify;
        // Besides storing the flag, this also sets the inherited enabled field to true.
        this.enabled = true;
    }
}
