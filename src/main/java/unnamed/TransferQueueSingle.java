/*
 * Single that, on each subscription, sends a participant transfer for the stored branch and line
 * through a newly built repository. It reports the response or the error, and drops either once
 * the observer has disposed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class TransferQueueSingle extends Single<QPFailAndSuccessResponseDTO> {

    public final String branchId;
    public final String lineId;
    public final TransferQueueParticipantDto participant;

    public TransferQueueSingle(String branchId, String lineId, TransferQueueParticipantDto participant) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(participant, "transferQueueParticipantDTO");
        this.branchId = branchId;
        this.lineId = lineId;
        this.participant = participant;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QPFailAndSuccessResponseDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // A fresh empty Disposable is handed over before the call so the observer can cancel;
        // disposing does not stop the call, only its delivery.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            // Runs synchronously on the subscribing thread.
            QPFailAndSuccessResponseDTO response = new ApiClientFactory2().getRepository().transferQueueParticipant(branchId, lineId, this.participant);
            if (!disposable.isDisposed()) {
                observer.onSuccess(response);
            }
        } catch (Throwable err) {
            // Errors are logged even when the observer has disposed and nothing is delivered.
            Logger.logError(err.getMessage(), err, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(err);
            }
        }
    }
}
