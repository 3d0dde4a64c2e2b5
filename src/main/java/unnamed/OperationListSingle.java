/*
 * Wraps one blocking person lookup for a SharingSettings value as an RxJava Single. The service is
 * built once per instance at construction, and each subscription repeats the lookup. The outcome
 * reaches the observer either as the list or as the logged error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

public final class OperationListSingle extends Single<List<? extends Person>> {
    public final SharingSettings operation;
    public final AlbumServiceImpl queryRunner;

    public OperationListSingle(SharingSettings operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.operation = operation;
        // Built from the shared client's Retrofit at construction, so creating the Single already
        // needs the client to be ready.
        this.queryRunner = new AlbumServiceImpl(ClientProvider.getClient().getRetrofit().create(ApiService4.class));
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<? extends Person>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // Runs synchronously on the subscribing thread; nothing here switches schedulers.
            observer.onSuccess(this.queryRunner.fetchPersons(this.operation));
        } catch (Throwable error) {
            // Any failure, checked or not, is logged first and then delivered as onError, so it
            // never escapes subscribeActual.
            Logger.error(error.getMessage(), error, null, 4, null);
            observer.onError(error);
        }
    }
}
