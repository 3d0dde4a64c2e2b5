package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Completable that sets who sees an album (its privacy code: pub, fr or pr) through the album
 * service (visibility/{privacy}), for the album list's privacy options.
 */
public final class AddToAlbumRequest extends Completable {
    public final FiestaDto folder;
    public final AlbumFilter filter;
    public final ContentSearchParams params;
    public final String privacy;

    public AddToAlbumRequest(FiestaDto folder, AlbumFilter filter, ContentSearchParams params, String privacy) {
        super();
        this.folder = folder;
        this.filter = filter;
        this.params = params;
        this.privacy = privacy;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            AlbumServiceImpl service = new AlbumServiceImpl(
                    ClientProvider.getClient().getRetrofit().create(ApiService4.class));
            service.createAlbum(folder, filter, params, privacy);
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
            return;
        }
        observer.onComplete();
    }
}
