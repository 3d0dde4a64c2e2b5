package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Single that takes the user off an album shared with them through the album service's update
 * operation (contributors/remove: the folder under the shared list's filter and query, without
 * contents; after a rejected share, or the shared list's delete option) and emits the album, for
 * its row in the shared list.
 */
public final class ItemDetailRequest extends Single<FiestaDto> {
    public final FiestaDto folder;
    public final AlbumFilter filter;
    public final ContentSearchParams params;

    public ItemDetailRequest(FiestaDto folder, AlbumFilter filter, ContentSearchParams params) {
        super();
        this.folder = folder;
        this.filter = filter;
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super FiestaDto> observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            AlbumServiceImpl service = new AlbumServiceImpl(
                    ClientProvider.getClient().getRetrofit().create(ApiService4.class));
            observer.onSuccess(service.updateAlbum(folder, filter, params));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
