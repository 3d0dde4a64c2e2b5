package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * Hands on the contents marked for retry, clearing their retry mark so that the next pass does
 * not pick them up again.
 */
public final class RetryObservable extends Single<List<CameraContent>> {
    public final List<CameraContent> contents;

    public RetryObservable(List<CameraContent> contents) {
        this.contents = contents;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super List<CameraContent>> observer) {
        observer.onSubscribe(Disposables.empty());
        for (CameraContent content : contents) {
            content.setRetry(false);
        }
        observer.onSuccess(contents);
    }
}
