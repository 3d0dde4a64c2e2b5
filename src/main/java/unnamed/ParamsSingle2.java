/*
 * Single that runs a search with fixed SearchParams on the subscribing thread each time it is
 * subscribed, and emits the result list or the caught error. The repository holder is created once
 * per instance and reused across subscriptions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

public final class ParamsSingle2 extends Single<List<? extends ContentDTOItem>> {
    public final SearchParams params;
    public final ProfileRepositoryHolder useCase;

    public final ProfileRepositoryHolder getUseCase() {
        return this.useCase;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<? extends ContentDTOItem>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        try {
            // Runs synchronously inside subscribeActual, so threading comes only from the
            // subscriber's subscribeOn, and the raw List is passed on unchecked.
            List value = this.getUseCase().getRepositoryItem().search(this.params);
            observer.onSuccess(value);
        } catch (Throwable e) {
            // Any Throwable, Errors included, is logged and then sent to onError instead of being
            // thrown.
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

    public ParamsSingle2(SearchParams params) {
        super();
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
        this.useCase = new ProfileRepositoryHolder();
    }
}
