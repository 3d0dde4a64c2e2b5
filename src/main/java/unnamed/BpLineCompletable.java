/*
 * Completable that calls the repository's updateBpLine for one bp and line on the subscribing
 * thread, logging and forwarding any failure.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

public final class BpLineCompletable extends Completable
{
    public final String bpId;
    public final String lineId;

    public BpLineCompletable(@NonNull String bpId, @NonNull String lineId)
    {
        super();
        this.bpId = bpId;
        this.lineId = lineId;
    }

    @Override
    public void subscribeActual(@NonNull CompletableObserver observer)
    {
        // The empty disposable cannot interrupt the call, so disposing does not stop an update
        // already under way.
        observer.onSubscribe(Disposables.empty());
        try
        {
            new ApiClientFactory2().getRepository().updateBpLine(this.bpId, this.lineId);
        }
        catch (Throwable error)
        {
            Logger.logError(error.getMessage(), error, null, 4, null);
            observer.onError(error);
            // Returning here keeps onComplete from following onError.
            return;
        }
        observer.onComplete();
    }
}
