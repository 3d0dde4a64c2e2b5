package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.Response;

/**
 * Completable that sends an album operation whose contributors were picked (the album's sharing
 * settings with the chosen people's ids) to the album service's contributors call
 * (v1/albums/contributors/remove); a reply outside 2xx is an error with the server's message.
 */
public final class ContributorUpdateRequest extends Completable {
    public final SharingSettings settings;

    public ContributorUpdateRequest(SharingSettings settings) {
        super();
        this.settings = settings;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            ApiService4 api = ClientProvider.getClient().getRetrofit().create(ApiService4.class);
            Response<?> response = api.updateAlbum(settings).execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
            return;
        }
        observer.onComplete();
    }
}
