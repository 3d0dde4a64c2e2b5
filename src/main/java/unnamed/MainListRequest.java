package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * A page of the user's own albums (the photo album's my-fiestas list) from the album service (content/album/folder).
 */
public final class MainListRequest extends Single<List<FiestaDto>> {
    public final ContentSearchParams request;

    public MainListRequest(ContentSearchParams request) {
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
            observer.onSuccess(service.searchFolders(request));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
