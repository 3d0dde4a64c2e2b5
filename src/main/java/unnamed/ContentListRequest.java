package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * Single that fetches the full album contents for the given contents (their ids) from the album
 * service and emits them as one list.
 */
public final class ContentListRequest extends Single<List<? extends Content>> {
    public final List<Content> contents;

    public ContentListRequest(List<Content> contents) {
        super();
        this.contents = contents;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<? extends Content>> observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            AlbumServiceImpl service = new AlbumServiceImpl(
                    ClientProvider.getClient().getRetrofit().create(ApiService4.class));
            observer.onSuccess(service.fetchContents(contents));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
