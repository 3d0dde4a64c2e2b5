/*
 * Single that, when subscribed, calls the repository's addLineUserApplication on the subscribing
 * thread with the stored ids and DTO. It emits the returned QueueApplicant, or logs the exception
 * and emits it as an error.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import kotlin.jvm.internal.Intrinsics;

public final class LineUserAddSingle extends Single<QueueApplicant> {
    public final AddLineUserDTO addLineUserDTO;
    public final String applicationId;
    public final String bpId;

    public LineUserAddSingle(String bpId2, String applicationId2, AddLineUserDTO addLineUserDTO2) {
        Intrinsics.checkNotNullParameter(bpId2, "bpId");
        Intrinsics.checkNotNullParameter(applicationId2, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO2, "addLineUserDTO");
        this.bpId = bpId2;
        this.applicationId = applicationId2;
        this.addLineUserDTO = addLineUserDTO2;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QueueApplicant> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        observer.onSubscribe(Disposables.empty());
        QueueApplicant result;
        try {
            // Only the repository call is inside the try, so an exception thrown from the
            // observer's onSuccess is not turned into onError.
            result = new ApiClientFactory2().getRepository().addLineUserApplication(this.bpId, this.applicationId, this.addLineUserDTO);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        // There is no disposed check, so onSuccess fires even if the observer disposed after
        // subscribing.
        observer.onSuccess(result);
    }
}
