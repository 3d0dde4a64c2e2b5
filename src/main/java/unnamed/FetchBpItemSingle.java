/*
 * A Single that, on each subscription, fetches one item by bpId and itemId through a new
 * ApiClient2 repository. It then emits the item converted to a ProductDto together with the
 * response's permissions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class FetchBpItemSingle extends Single<ProductDto> {
    public final String bpId;
    public final String itemId;

    public FetchBpItemSingle(String bpId, String itemId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.bpId = bpId;
        this.itemId = itemId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ProductDto> singleObserver) {
        Intrinsics.checkNotNullParameter(singleObserver, "observer");
        // An empty disposable means disposing does not stop the fetch, which runs on the
        // subscribing thread.
        singleObserver.onSubscribe(Disposables.empty());
        // Any failure while fetching or mapping the item is logged and then
        // passed to onError.
        ProductDto product;
        try {
            ApiResponse<ItemDTO> resource = new ApiClient2().getRepositoryValue().getItemResult(this.bpId, this.itemId);
            product = ProductDto.companion.fromItem(resource.getEntity(), resource.getPermissions());
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
            return;
        }
        // Called outside the try, so an exception thrown by onSuccess is not passed to onError.
        singleObserver.onSuccess(product);
    }
}
