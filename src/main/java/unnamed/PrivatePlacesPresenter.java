/*
 * Loads private places through the repository and passes each event to a handler chosen by its
 * code. A new load starts only when a loading view exists and is not already loading. Subscription
 * and observation both run on the IO scheduler, so the handlers and the completion callback run
 * off the main thread.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

public class PrivatePlacesPresenter extends BasePresenter {


    public PrivatePlacesPresenter(PlacesListener contr) {
        super(contr);
    }

    @Override
    public void execute(EventCodeResult eventCodeResult) {
        // Without a view, or while a load is already in progress, the call returns without side
        // effects, which prevents overlapping requests.
        if (this.loadingView == null || this.loadingView.isLoading()) return;
        this.loadingView.setLoading(true);
        repositoryHolder.getRepository().getPrivatePlaces(this.loadingView, eventCodeResult)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::dispatchEvent, this::onError, this::onPlacesComplete);
    }

    public void requestPrivatePlaces() {
        // Passes codes 5980 and 5981 into the request; dispatchEvent also handles 5982.
        execute(new EventCodeResult(5980, 5981));
    }

    private void dispatchEvent(PlaceEvent event) throws Exception {
        // A code other than 5980, 5981 or 5982 matches no case and the event is ignored.
        switch (event.getCode()) {

            case 5980:
                onCreated(event);
                break;
            case 5981:
                onLoaded(event);
                break;
            case 5982:
                onChanged(event);
                break;
            default:
        }
    }


    private void onPlacesComplete() throws Exception {
        onUseCaseComplete("GetPrivatePlacesUseCase");
    }

}
