package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Runs the item request synchronously on whichever thread subscribes, and creates a new ApiClient2
 * for each subscription.
 */
public final class FetchBpItemSingle extends Single<ProductDto> {
    public final String bpId;
    public final String itemId;

    public FetchBpItemSingle(String bpId, String itemId) {
        NullChecks.checkNotNullParameter(bpId, "bpId");
        NullChecks.checkNotNullParameter(itemId, "itemId");
        this.bpId = bpId;
        this.itemId = itemId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ProductDto> singleObserver) {
        NullChecks.checkNotNullParameter(singleObserver, "observer");
        // Any failure, including one thrown from the observer's onSuccess, is logged and then
        // passed to onError.
        try {
            GenericResponse<ItemDTO> resource = new ApiClient2().getRepositoryValue().getBpItem(this.bpId, this.itemId);
            singleObserver.onSuccess(ProductDto.INSTANCE.fromEntity(resource.getEntity(), resource.getPermissions()));
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
        }
    }
}
