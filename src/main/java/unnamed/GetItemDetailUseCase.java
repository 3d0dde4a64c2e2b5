/*
 * Fetches one item of a business profile through ApiClient2's repository on the subscribing thread
 * and delivers the response's entity.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * One item of a bp (ShoppingItemViewModel.fetchItemDetails): the item the server returns, fetched
 * when subscribed.
 */
public final class GetItemDetailUseCase extends Single<ItemDTO> {
    public final String bpId;
    public final String itemId;

    public GetItemDetailUseCase(String bpId, String itemId) {
        this.bpId = bpId;
        this.itemId = itemId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ItemDTO> observer) {
        try {
            observer.onSuccess(new ApiClient2().getRepository().getItemResult(this.bpId, this.itemId).getEntity());
        } catch (Throwable throwable) {
            // Failures of the fetch or of reading the entity are logged, then passed to onError.
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
