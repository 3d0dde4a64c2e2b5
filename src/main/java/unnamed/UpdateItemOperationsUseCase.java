/*
 * Completable that, on each subscription, calls applyItemOperations with the business profile id,
 * item id and operations on the repository of a new ApiClient2, blocking the subscribing thread;
 * completing only means that call returned without throwing.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * Sends an item's branch selection (ShoppingItemViewModel.submitSelectableOperations) and completes
 * once the server took it.
 */
public final class UpdateItemOperationsUseCase extends Completable {
    public final String bpId;
    public final String itemId;
    public final SelectOperationsDto operations;

    public UpdateItemOperationsUseCase(String bpId, String itemId, SelectOperationsDto operations) {
        this.bpId = bpId;
        this.itemId = itemId;
        this.operations = operations;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            new ApiClient2().getRepository().applyItemOperations(this.bpId, this.itemId, this.operations);
            observer.onComplete();
        } catch (Throwable throwable) {
            // A failure is logged and handed to onError; nothing is rethrown.
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
