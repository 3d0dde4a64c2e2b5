/*
 * Wraps one blocking repository call for a category id as an RxJava Single. The call runs on
 * whatever thread subscribes, inside subscribeActual, so the caller's scheduler decides where the
 * network work happens.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Where an item category is used (ApiService.getCategory): how many branches carry it, asked
 * before the category is deleted.
 */
public final class CategoryOptionSingle extends Single<BPCommonUsageResponse> {
    public final String categoryId;

    public CategoryOptionSingle(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.categoryId = categoryId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BPCommonUsageResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // A plain disposable lets the subscriber cancel: once disposed, the result or error is
        // dropped instead of delivered.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            BPCommonUsageResponse response = new ApiClient2().getRepositoryValue().getCategory(this.categoryId);
            if (!disposable.isDisposed()) {
                observer.onSuccess(response);
            }
        } catch (Throwable e) {
            // Failures are logged before they reach the observer.
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
