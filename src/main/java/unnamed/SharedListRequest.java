package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * A page of the albums shared with the user (the photo album's shared list) from the album service (sharing/folder).
 */
public final class SharedListRequest extends Single<List<FiestaDto>> {
    public final ContentSearchParams request;

    public SharedListRequest(ContentSearchParams request) {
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
            observer.onSuccess(service.fetchFolders(request));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
