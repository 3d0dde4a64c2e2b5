package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

/**
 * Single that loads the contributors of the chat albums a query describes: the album service
 * answers their user ids (POST v1/albums/chat/contributors), and each id is read as a profile from
 * the user repository, in the order the ids came.
 */
public final class SearchContributorsSingle extends Single<List<Person>> {
    public final SearchParams2 query;

    public SearchContributorsSingle(SearchParams2 query) {
        super();
        this.query = query;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<Person>> observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            AlbumServiceImpl service = new AlbumServiceImpl(
                    ClientProvider.getClient().getRetrofit().create(ApiService4.class));
            List<String> ids = service.searchContentIds(query);
            List<Person> people = new ArrayList<>();
            if (ids != null) {
                DataSyncApi users = ClientProvider.getClient().getUserRepository();
                for (String id : ids) {
                    if (id != null) {
                        people.add(users.findH86(id));
                    }
                }
            }
            observer.onSuccess(people);
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
