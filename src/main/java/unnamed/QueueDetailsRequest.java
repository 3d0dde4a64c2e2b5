package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Creates a line's queue details and emits the details the server keeps (BpViewModel, for a line
 * not saved yet; ApiService3.getQueueDetails, the POST). Runs synchronously on the subscribing
 * thread; a failure is logged, then passed to onError. Written from its caller.
 */
public final class QueueDetailsRequest extends Single<QueueDetailsDTO> {
    public final String bpId;
    public final QueueDetailsDTO queueDetails;

    public QueueDetailsRequest(String bpId, QueueDetailsDTO queueDetailsDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queueDetailsDTO, "queueDetailsDTO");
        this.bpId = bpId;
        this.queueDetails = queueDetailsDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QueueDetailsDTO> observer) {
        observer.onSubscribe(Disposables.empty());
        QueueDetailsDTO result;
        try {
            result = new ApiClientFactory2().getRepository().getQueueDetails(bpId, queueDetails);
        } catch (Throwable throwable) {
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
            return;
        }
        observer.onSuccess(result);
    }
}
