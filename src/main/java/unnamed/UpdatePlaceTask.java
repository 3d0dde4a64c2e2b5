package unnamed;

import io.reactivex.Observable;

/**
 * Saves the place's details as the form holds them (PUT v2/places).
 */
public class UpdatePlaceTask extends PlaceRequestTask {

    public UpdatePlaceTask(Place3 place, PlaceCallback callback) {
        super(place, callback);
    }

    @Override
    protected Observable<PlaceEvent> request(EventRepository repository, Place3 place, EventCodeResult codes) {
        return repository.updatePlace(place, codes);
    }
}
