package unnamed;

import io.reactivex.Observable;

/**
 * Sends a partial change of a place (its address and location, or one Wi-Fi network) as the place id
 * plus the changed fields (POST v1/places/suggestions).
 */
public class UpdateAddressTask extends PlaceRequestTask {

    public UpdateAddressTask(Place3 place, PlaceCallback callback) {
        super(place, callback);
    }

    @Override
    protected Observable<PlaceEvent> request(EventRepository repository, Place3 place, EventCodeResult codes) {
        return repository.suggestPlace(place, codes);
    }
}
