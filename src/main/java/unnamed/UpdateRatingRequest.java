package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Single that changes a rating the user already gave (PUT v1/places/productitems/rating/{ratingid})
 * and gives back the stored rating, for ProductAtPlaceViewModel.
 */
public final class UpdateRatingRequest extends Single<UserRating> {
    public final String ratingId;
    public final RatingDTO rating;

    public UpdateRatingRequest(String ratingId, RatingDTO rating) {
        super();
        this.ratingId = ratingId;
        this.rating = rating;
    }

    @Override
    public void subscribeActual(SingleObserver<? super UserRating> observer) {
        observer.onSubscribe(Disposables.empty());
        UserRating result;
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            ProductRepository repository = new ProductRepository(
                    ClientProvider.getClient().getRetrofit().create(ProductItemApi.class));
            result = repository.updateRating(ratingId, rating);
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
            return;
        }
        observer.onSuccess(result);
    }
}
