package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that loads one suggested user for the given paging params each time it is subscribed.
 */
public final class ParamsSingle extends Single<SuggestedUser> {

    public final SuggestedFriendsNextPaging params;

    public ParamsSingle(SuggestedFriendsNextPaging params) {
        super();
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super SuggestedUser> observer) {
        try {
            // Resolved per subscription, so a failure here also reaches the catch and the
            // observer.
            DataRepository lazyRepositoryHolder = new LazyRepositoryHolder().getRepository();
            SuggestedUser result = lazyRepositoryHolder.getSuggestedUser(params);
            observer.onSuccess(result);

        } catch (Throwable throwable) {
            // Logs before passing the same throwable to onError.
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }


}
