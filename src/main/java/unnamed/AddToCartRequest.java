package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Single that adds the user's rating of a product (POST v1/places/productitems/item/{product}/rating)
 * and gives back the rating the server stored, for ProductAtPlaceViewModel.
 */
public final class AddToCartRequest extends Single<UserRating> {
    public final String productId;
    public final RatingDTO rating;

    public AddToCartRequest(String productId, RatingDTO rating) {
        super();
        this.productId = productId;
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
            result = repository.createRating(productId, rating);
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
            return;
        }
        observer.onSuccess(result);
    }
}
