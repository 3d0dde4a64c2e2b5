/*
 * Sends a custom message for the given bpId through a newly created API client's repository at
 * subscription time. On success it completes the observer; any throwable is logged and forwarded
 * through onError, and a null observer is skipped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class SendCustomMessageCompletable extends Completable {
    public final String bpId;
    public final CustomMessageDto qpCustomMessage;

    public SendCustomMessageCompletable(String bpId, CustomMessageDto qpCustomMessageDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(qpCustomMessageDTO, "qpCustomMessageDTO");
        this.bpId = bpId;
        this.qpCustomMessage = qpCustomMessageDTO;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        try {
            // A new factory and repository are created on every subscription, so each subscribe
            // sends the message again.
            new ApiClientFactory2().getRepository().sendCustomMessage(bpId, qpCustomMessage);
            if (s != null) {
                s.onComplete();
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (s != null) {
                s.onError(e);
            }
        }
    }
}
