package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * A page of the chats' media albums (the photo album's chat media list) from the album service (chat/folders).
 */
public final class SearchListRequest extends Single<List<FiestaDto>> {
    public final SearchParams2 request;

    public SearchListRequest(SearchParams2 request) {
        super();
        this.request = request;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<FiestaDto>> observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            AlbumServiceImpl service = new AlbumServiceImpl(
                    ClientProvider.getClient().getRetrofit().create(ApiService4.class));
            observer.onSuccess(service.searchAlbums(request));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
