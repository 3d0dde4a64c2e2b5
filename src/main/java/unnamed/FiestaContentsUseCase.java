package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * A page of one of the user's albums (the album detail screen): the contents of the album folder that the query names, from the album service (content/album/folder/items).
 */
public final class FiestaContentsUseCase extends Single<List<? extends Content>> {
    public final ContentSearchParams query;

    public FiestaContentsUseCase(ContentSearchParams query) {
        super();
        this.query = query;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<? extends Content>> observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            AlbumServiceImpl service = new AlbumServiceImpl(
                    ClientProvider.getClient().getRetrofit().create(ApiService4.class));
            observer.onSuccess(service.filterAlbumContents(query));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
