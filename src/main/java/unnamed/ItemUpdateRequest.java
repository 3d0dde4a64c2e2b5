package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Single that renames an album (the folder carries its new name) through the album service
 * (fiesta/rename) and emits the album as the server returns it.
 */
public final class ItemUpdateRequest extends Single<FiestaDto> {
    public final FiestaDto folder;

    public ItemUpdateRequest(FiestaDto folder) {
        super();
        this.folder = folder;
    }

    @Override
    public void subscribeActual(SingleObserver<? super FiestaDto> observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            AlbumServiceImpl service = new AlbumServiceImpl(
                    ClientProvider.getClient().getRetrofit().create(ApiService4.class));
            observer.onSuccess(service.renameAlbum(folder));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
