package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

/**
 * Requests a BranchEvent for an id through the shared API use case base.
 */
public final class BusinessDeleteUseCase extends BaseApiUseCase {

    public BusinessDeleteUseCase(String id, ResultCallback2<BranchEvent> listener) {
        super(id, listener);
        Intrinsics.checkNotNullParameter(id, "id");
    }

    @Override
    public Observable<BranchEvent> fetch(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Each call builds a new request client and uses the base class retry policy.
        return new RequestBuilder2().build().request(id, getRetryPolicy());
    }

    @Override
    public String getName() {
        return "GetStartBpUseCase";
    }
}
