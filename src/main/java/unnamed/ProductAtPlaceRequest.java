package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Single that fetches one product of a branch (GET v1/places/productitems/branch/{branchid}/item/{product})
 * and hands it on as the details screen's model, for ProductAtPlaceViewModel.
 */
public final class ProductAtPlaceRequest extends Single<ProductDetailsVM> {
    public final String branchId;
    public final String productId;

    public ProductAtPlaceRequest(String branchId, String productId) {
        super();
        this.branchId = branchId;
        this.productId = productId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ProductDetailsVM> observer) {
        observer.onSubscribe(Disposables.empty());
        ProductDetailsVM product;
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            ProductRepository repository = new ProductRepository(
                    ClientProvider.getClient().getRetrofit().create(ProductItemApi.class));
            product = ProductDetailsVM.Companion.fromDto(repository.fetchBranchProduct(branchId, productId));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
            return;
        }
        observer.onSuccess(product);
    }
}
