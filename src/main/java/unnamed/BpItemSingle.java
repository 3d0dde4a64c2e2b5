/*
 * Single that fetches an item snapshot for the stored bp and item ids each time it is subscribed.
 * The call runs synchronously on the subscribing thread through a new ApiClient2. A result goes to
 * onSuccess. Any Throwable from building the client or from the call is logged and then passed to
 * onError, so no failure escapes subscribeActual.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BpItemSingle extends Single<BPCommonUsageResponse> {
    public final String bpId;
    public final String itemId;

    public BpItemSingle(String aBpId, String aItemId) {
        super();
        Intrinsics.checkNotNullParameter(aBpId, "bpId");
        Intrinsics.checkNotNullParameter(aItemId, "itemId");
        bpId = aBpId;
        itemId = aItemId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BPCommonUsageResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClient2()
                    .getApi().getItemSnapshot(bpId, itemId));
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
