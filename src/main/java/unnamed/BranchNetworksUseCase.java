/*
 * Loads a place's saved Wi-Fi networks from the repository when subscribed and emits the list, or
 * emits the error if the call throws.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

/**
 * The Wi-Fi networks saved for a place (v1/places/networks through the places repository).
 */
public final class BranchNetworksUseCase extends Single<List<WifiNetwork>> {

    public final String placeId;

    public BranchNetworksUseCase(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<WifiNetwork>> observer) {
        List<WifiNetwork> networks;
        try {
            networks = new SyncRepositoryHolder().getRepository().getCategoriesForPlace(placeId);
        } catch (Throwable th) {
            observer.onError(th);
            return;
        }
        // onSuccess sits outside the try, so an exception thrown by the observer after success is
        // not sent back into onError.
        observer.onSuccess(networks);
    }
}
