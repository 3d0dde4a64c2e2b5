package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Completable that sends a share of album contents with people (the sharing settings: who, which contents by album, until when) to the album service.
 */
public final class ShareSubmitRequest extends Completable {
    public final SharingSettings settings;

    public ShareSubmitRequest(SharingSettings settings) {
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
            service.performOperation(settings);
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
            return;
        }
        observer.onComplete();
    }
}
