package unnamed;

import io.reactivex.Observable;

/**
 * Creates the place on the server (POST v1/users/places), with the device's last known location when
 * there is one; on success the place carries its new id and the user as creator.
 */
public class CreatePlaceTask extends PlaceRequestTask {

    public CreatePlaceTask(Place3 place, PlaceCallback callback) {
        super(place, callback);
    }

    @Override
    protected Observable<PlaceEvent> request(EventRepository repository, Place3 place, EventCodeResult codes) {
        return repository.addPlaceWithLocation(place, SessionManager.getInstance().getLastLocation(), codes);
    }
}
