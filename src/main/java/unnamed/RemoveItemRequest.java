package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Completable that deletes the user's rating of a product (DELETE v1/places/productitems/rating/{ratingid}),
 * for ProductAtPlaceViewModel.
 */
public final class RemoveItemRequest extends Completable {
    public final String ratingId;

    public RemoveItemRequest(String ratingId) {
        super();
        this.ratingId = ratingId;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            new ProductRepository(ClientProvider.getClient().getRetrofit().create(ProductItemApi.class))
                    .deleteRating(ratingId);
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
            return;
        }
        observer.onComplete();
    }
}
