package unnamed;

import com.garvenex.v2.GarveNexApplication;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's own check-in at a place from the nearby list (NearbyPlacesPresenter): POST
 * v2/places/checkin/ with the place's id through EventRepository.checkInWithPlace. The callback gets
 * the answer on the main thread: onSuccess with the place (its people counts from the server) when
 * the server checked the user in, onFailure with the server's message when it refused, or with the
 * generic error when the request failed.
 */
public class CheckInTask {

    public interface Callback {
        void onSuccess(PlaceEvent placeEvent);

        void onFailure(PlaceEvent placeEvent);
    }

    public final Place3 place;
    public Callback callback;
    /** The check-in's visibility as the caller asks it; the request (a list of place ids) carries none. */
    public boolean isPublic;

    public CheckInTask(Place3 place) {
        this.place = place;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void execute() {
        CheckInIdsRequest request = new CheckInIdsRequest();
        request.checkinIds = Collections.singletonList(place.getId());
        EventCodeResult codes = new EventCodeResult(-17, -31);
        new SyncRepositoryHolder().getRepository().checkInWithPlace(request, place, codes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> deliver(event, codes), error -> {
                    PlaceEvent failure = new PlaceEvent();
                    failure.setMessage(GarveNexApplication.genericErrorMessage);
                    deliver(failure, codes);
                });
    }

    public final void deliver(PlaceEvent event, EventCodeResult codes) {
        if (callback == null) {
            return;
        }
        if (event.getCode() == codes.getPrimaryValue()) {
            callback.onSuccess(event);
        } else {
            callback.onFailure(event);
        }
    }
}
