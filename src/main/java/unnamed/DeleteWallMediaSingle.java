package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Removes the pending wall media record of one upload work (the Room row kept by
 * PendingMediaManager) on the thread that subscribes, and emits the work id.
 */
public final class DeleteWallMediaSingle extends Single<Integer> {

    public final int workId;

    public DeleteWallMediaSingle(int workId) {
        this.workId = workId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Integer> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            PendingMediaManager.getInstance().removeMedia(workId);
            observer.onSuccess(workId);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
