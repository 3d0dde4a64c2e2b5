/*
 * RxJava Single that, on each subscription, builds a new ApiClient2, fetches the OptionsDTO for
 * bpId with a direct call on the subscribing thread, and emits it; any Throwable is logged and
 * then forwarded to onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BpDetailsSingle extends Single<OptionsDTO> {

    public final String bpId;

    @Override
    public void subscribeActual(SingleObserver<? super OptionsDTO> observer) {
        try {
            ApiClient2 client = new ApiClient2();
            observer.onSuccess(client.getRepositoryValue().getBpDetails(this.bpId));
        } catch (Throwable ex) {
            Logger.error(ex.getMessage(), ex, null, 4, null);
            observer.onError(ex);
        }

    }

    public BpDetailsSingle(String bpId) {
        super();
        this.bpId = bpId;
    }
}
