/*
 * When subscribed, emits the QueueLine that the repository's createLineUserEntry returns for the
 * stored bpId, applicationId and AddLineUserDTO. The call runs synchronously on the subscribing
 * thread, and any Throwable is logged and then delivered through onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Cancels the snooze of a user's application on a line (DELETE .../user/snooze) and emits the line as it stands after.
 */
public final class UnsnoozeLineSingle extends Single<QueueLine> {

    public final String bpId;

    public final String applicationId;

    public final AddLineUserDTO addLineUserDTO;

    public UnsnoozeLineSingle(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.addLineUserDTO = addLineUserDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QueueLine> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The observer receives an empty Disposable before the request starts, so disposing it
        // does not interrupt the blocking call.
        observer.onSubscribe(Disposables.empty());
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().createLineUserEntry(this.bpId, this.applicationId, this.addLineUserDTO));
        } catch (Throwable e) {
            // The error is logged before onError is called, so the log entry is written even if
            // the observer's onError throws.
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
