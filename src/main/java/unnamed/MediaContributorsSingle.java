package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * Single that loads one page of everyone who contributed media to the user's albums (the album
 * service's contributors list, GET v1/albums/contributors/all) with the page's limit and number.
 */
public final class MediaContributorsSingle extends Single<List<Person>> {
    public final QueryParams page;

    public MediaContributorsSingle(QueryParams page) {
        super();
        this.page = page;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<Person>> observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            AlbumServiceImpl service = new AlbumServiceImpl(
                    ClientProvider.getClient().getRetrofit().create(ApiService4.class));
            // The service hands its two numbers to the endpoint as (limit, page).
            observer.onSuccess(service.listItems(page.getLimit(), page.getPage()));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
