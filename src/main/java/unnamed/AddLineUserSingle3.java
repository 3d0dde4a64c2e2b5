/*
 * An RxJava Single that, on each subscription, calls the repository's addLineUser with the bpId,
 * applicationId and request captured at construction, then emits the returned QueueLine or the
 * thrown error. The call runs synchronously on whichever thread subscribes, so the caller chooses
 * the thread through its scheduling.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class AddLineUserSingle3 extends Single<QueueLine> {

    public final AddLineUserDTO addLineUserRequest;

    public final String applicationId;

    public final String bpId;

    public AddLineUserSingle3(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.addLineUserRequest = addLineUserDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QueueLine> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Subscription is signalled before any result, as Single requires; the empty disposable
        // means disposing does not interrupt the call.
        observer.onSubscribe(Disposables.empty());
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().addLineUser(this.bpId, this.applicationId, this.addLineUserRequest));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
