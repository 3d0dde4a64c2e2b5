package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * One page of the event form's place search (EventFormViewModel): places of a country by name
 * around a point, GET v1/places/simple/byctry/{countryCode} through the events repository. Runs on
 * the subscribing thread; a failure is logged and delivered through onError.
 */
public final class GetPlacesForEventUseCase extends Single<PlacesForSearchResponse> {
    public final PlacesForEventParams params;

    public GetPlacesForEventUseCase(PlacesForEventParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super PlacesForSearchResponse> observer) {
        try {
            observer.onSuccess(new SyncRepositoryHolder().getRepository().getPlacesForEvent(params));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
