package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Likes a content, or takes the like back when the post says it is already liked
 * (EventRepository.likePost / unlikePost), and hands the result to the callback on the main
 * thread. With runInBackground the request is made on an io thread, else on the caller's.
 */
public class LikeTask extends BasePresenter {

    private static final int CODE_DONE = 9330, CODE_FAILED = 9331;

    public LikeCallback callback;
    public boolean runInBackground;

    public void setRunInBackground(boolean runInBackground) {
        this.runInBackground = runInBackground;
    }

    public void setCallback(LikeCallback callback) {
        this.callback = callback;
    }

    public void execute(Post post) {
        EventCodeResult codes = new EventCodeResult(CODE_DONE, CODE_FAILED);
        EventRepository repository = new LazyRepositoryHolder2().getRepository();
        Observable<PlaceEvent> request = post.isReacted()
                ? repository.unlikePost(post, codes)
                : repository.likePost(post, codes);
        if (runInBackground) {
            request = request.subscribeOn(Schedulers.io());
        }
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, this::onFailure, () -> reportComplete("LikeTask"));
    }

    private void onResult(PlaceEvent event) {
        if (callback != null) {
            if (event.getCode() == CODE_DONE) {
                callback.onSuccess(event);
            } else if (event.getCode() == CODE_FAILED) {
                callback.onError(event.getMessage());
            }
        }
        reportResult(event);
    }

    private void onFailure(Throwable e) {
        if (callback != null) {
            callback.onError(e.getMessage());
        }
    }
}
