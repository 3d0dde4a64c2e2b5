/*
 * A Single that, on each subscription, calls createItem with bpId and item on a fresh ApiClient2
 * repository. It emits the result, or logs and emits any error. The call blocks the subscribing
 * thread, so callers choose a thread with subscribeOn.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BpItemSingle2 extends Single<ItemDTO> {

    public final String bpId;
    public final AddItemDTO item;

    public BpItemSingle2(String bpId, AddItemDTO item) {
        super();
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(item, "item");

        this.bpId = bpId;
        this.item = item;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ItemDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        try {
            ItemDTO result = new ApiClient2().getRepositoryValue().createItem(bpId, item);
            observer.onSuccess(result);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
