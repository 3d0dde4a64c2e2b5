package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Loads one place by id from the server through SyncRepositoryHolder's EventRepository (the place as
 * the entity, with the user's permissions on it); subscribers choose the threads.
 */
public class GetPlaceRequest extends Single<ApiResponse<Place3>> {

    public final String placeId;

    public GetPlaceRequest(String placeId) {
        this.placeId = placeId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super ApiResponse<Place3>> observer) {
        Single.fromCallable(() -> new SyncRepositoryHolder().getRepository().getPlaceById(placeId)).subscribe(observer);
    }
}
