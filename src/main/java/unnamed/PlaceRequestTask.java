package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;

/**
 * One place request of the place tasks (create, update, address update) through SyncRepositoryHolder's
 * EventRepository: the callback gets, on the main thread, the place when the server accepted it,
 * the server's message when it refused, or the generic error when the request failed.
 */
public abstract class PlaceRequestTask {

    private static final int PLACE_DONE = 1;
    private static final int PLACE_FAILED = 2;

    public final Place3 place;
    public final PlaceCallback callback;

    protected PlaceRequestTask(Place3 place, PlaceCallback callback) {
        this.place = place;
        this.callback = callback;
    }

    protected abstract Observable<PlaceEvent> request(EventRepository repository, Place3 place, EventCodeResult codes);

    public void execute() {
        EventRepository repository = new SyncRepositoryHolder().getRepository();
        EventCodeResult codes = new EventCodeResult(PLACE_DONE, PLACE_FAILED);
        UseCaseExecutor.execute(request(repository, place, codes)).subscribe(result -> {
            if (callback == null) {
                return;
            }
            if (result.getCode() == PLACE_DONE) {
                callback.onSuccess(result.getPlace() != null ? result.getPlace() : place);
            } else {
                callback.onError(result.getMessage());
            }
        }, error -> {
            if (callback != null) {
                callback.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
            }
        });
    }
}
