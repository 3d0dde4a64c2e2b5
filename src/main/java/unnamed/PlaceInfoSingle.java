/*
 * Single that fetches one place by id from an EventRepository when subscribed, making the
 * synchronous call on whatever thread subscribes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class PlaceInfoSingle extends Single<ApiResponse<Place3>> {
    public final String placeId;
    public final EventRepository repository;

    public PlaceInfoSingle(String placeId) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.placeId = placeId;
        // The repository is taken once here, from a new SyncRepositoryHolder, and reused for every
        // subscription.
        this.repository = new SyncRepositoryHolder().getRepository();
    }

    public final EventRepository getRepository() {
        return this.repository;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ApiResponse<Place3>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(getRepository().getPlaceById(this.placeId));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
