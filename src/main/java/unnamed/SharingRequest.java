package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;

/**
 * Single that sends an album of the user's own list (my fiestas) to the album service's delete
 * call (v1/albums/delete: the folder with its contents under the list's filter and query; the
 * album list's delete option) and emits the album, which replaces its row.
 */
public class SharingRequest extends Single<FiestaDto> {
    public final FiestaDto folder;
    public final AlbumFilter filter;
    public final ContentSearchParams params;

    public SharingRequest(FiestaDto folder, AlbumFilter filter, ContentSearchParams params) {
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
            observer.onSuccess(send(service));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }

    /** The album service's call; ItemDetailRequest sends the update instead. */
    protected FiestaDto send(AlbumServiceImpl service) throws NetworkException, IOException {
        return service.addAlbum(folder, filter, params);
    }
}
