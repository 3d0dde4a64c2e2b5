package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Completable that sends an album operation (adding the sharing settings' contents, grouped by album, for the given people) to the album service.
 */
public final class AlbumOperationRequest extends Completable {
    public final SharingSettings settings;

    public AlbumOperationRequest(SharingSettings settings) {
        super();
        this.settings = settings;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            AlbumServiceImpl service = new AlbumServiceImpl(
                    ClientProvider.getClient().getRetrofit().create(ApiService4.class));
            service.performAlbumOperation(settings);
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
            return;
        }
        observer.onComplete();
    }
}
