/*
 * Loads saved places by asking the repository for events that match the current query parameters.
 * Each emitted PlaceEvent is routed by its code to the success, error or final handler.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

public abstract class SavedPlacesPresenter extends PagedPlacesPresenter {
    public SavedPlacesPresenter(BookingsView presenterView) {
        super(presenterView);
    }

    private void handleResponse(PlaceEvent placeEvent) throws Exception {
        switch (placeEvent.getCode()) {
            case 5980:
                onSuccessEvent(placeEvent);
                return;
            case 5981:
                onErrorEvent(placeEvent);
                return;
            case 5982:
                onFinalEvent(placeEvent);
                return;
            default:
                return;
        }
    }

    private void onGetSavedPlacesComplete() throws Exception {
        onUseCaseFinished("GetSavedPlacesUseCase");
    }

    @Override
    public void requestPlaces(EventCodeResult eventCodeResult) {
        QueryParams queryParams = this.queryParams;
        // Returns without a request when no parameters are set or a request is already in flight.
        if (queryParams == null || queryParams.isLoading()) {
            return;
        }
        this.queryParams.setLoading(true);
        // Both subscription and observation use the io scheduler, so the handlers run off the main
        // thread.
        useCaseSource.getRepository().requestEventsByQueryAlt(this.queryParams, eventCodeResult).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(placeEvent -> handleResponse(placeEvent), this::onRequestError, () -> onGetSavedPlacesComplete());
    }

    public void loadSavedPlaces() {
        // The two codes passed match the success and error cases in handleResponse.
        requestPlaces(new EventCodeResult(5980, 5981));
    }
}
