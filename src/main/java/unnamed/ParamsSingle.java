/*
 * Wraps one suggested-user lookup as an RxJava Single: each subscription gets a repository, looks
 * up the user for the stored paging params on the subscribing thread, and delivers either the
 * result or the error.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class ParamsSingle extends Single<SuggestedUser> {

    public final SuggestedFriendsNextPaging params;

    public ParamsSingle(SuggestedFriendsNextPaging params) {
        super();
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super SuggestedUser> observer) {
        // The observer can dispose this, but the lookup still runs to the end; the later
        // isDisposed checks only drop the callback.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        SuggestedUser result;
        try {
            DataRepository lazyRepositoryHolder = new LazyRepositoryHolder().getRepository();
            result = lazyRepositoryHolder.getSuggestedUser(params);

        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(throwable);
            }
            // Returning here keeps onSuccess from following onError, since a Single signals one
            // terminal event.
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onSuccess(result);
        }
    }


}
