/*
 * Sends a place to the repository for creation under the current session's user id and reports the
 * outcome to a listener. execute both subscribes and observes on the io scheduler, so every
 * listener callback runs on a background thread. Result code 7961 leads to onCreated and then
 * reportResult. Code 7962 leads to onError with the event's message. A stream error is printed,
 * logged and also routed to onError.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

public class CreatePlaceUseCase extends BasePresenter {

    public Place3 place;
    public CreatePlaceListener listener;

    public final SyncRepositoryHolder disposables = new SyncRepositoryHolder();

    public CreatePlaceUseCase(Place3 place , CreatePlaceListener listener) {
        this.place = place;
        this.listener = listener;
        this.enabled = false;
    }

    public void execute(){
        disposables.getRepository().createPlace(place , SessionManager.getInstance().getUserId()  , new EventCodeResult(7961 , 7962 ))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(
                        event -> handleResponse(event),
                        throwable -> handleError(throwable)
                );
    }

    private void handleResponse(PlaceEvent event) throws Exception {
        // Codes other than 7961 and 7962 match no case, so the listener hears nothing and
        // reportResult is not called.
        switch (event.getCode()){
            case 7961:
                notifySuccess(event);
                break;
            case 7962:
                notifyError(event.getMessage());
                break;
        }
    }

    public final void notifyError(String message) {
        if(listener != null)
            listener.onError(message);
    }

    /**
     * Errors are logged, and the listener is told through onError.
     */
    public void handleError(Throwable e){
        if(e != null){
            e.printStackTrace();
            GarveNexUtils.logError("CreatePlaceUseCase", e.getMessage());
            notifyError(e.getMessage());
        }
    }

    public final void notifySuccess(PlaceEvent event) {
        if(listener != null){
            listener.onCreated(event.getPlace());
        }
        reportResult(event);
    }
}
