package unnamed;

import io.reactivex.Observable;

/**
 * Follows or unfollows a place (POST/DELETE v1/users/follow/place through the places repository):
 * a place marked following is followed, otherwise unfollowed. The callback gets the result on the
 * main thread: onSuccess when the server accepted it, onError with the result (its message) when
 * it refused, or with null when the request failed.
 */
public class FollowUseCase {

    private static final int FOLLOW_DONE = 1;
    private static final int FOLLOW_FAILED = 2;

    private ResultCallback2<FollowResult> callback;

    public void setCallback(ResultCallback2<FollowResult> callback) {
        this.callback = callback;
    }

    public void execute(Place3 place) {
        EventRepository repository = new SyncRepositoryHolder().getRepository();
        EventCodeResult codes = new EventCodeResult(FOLLOW_DONE, FOLLOW_FAILED);
        Observable<FollowResult> request = place.isFollowing()
                ? repository.followPlace(place, codes)
                : repository.unfollowPlace(place, codes);
        UseCaseExecutor.execute(request).subscribe(result -> {
            if (callback == null) {
                return;
            }
            if (result.getCode() == FOLLOW_DONE) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
        }, error -> {
            if (callback != null) {
                callback.onError(null);
            }
        });
    }
}
