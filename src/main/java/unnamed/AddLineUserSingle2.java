/*
 * Wraps one repository call that adds a user to a line as an RxJava Single. Each subscription
 * builds a new ApiClientFactory2 and makes the call directly on the subscribing thread, using the
 * three stored constructor values. The returned QueueLine goes to the observer, or the thrown
 * error is logged and then passed on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class AddLineUserSingle2 extends Single<QueueLine> {

    public final String bpId;
    public final String applicationId;
    public final AddLineUserDTO addLineUserDto;

    public AddLineUserSingle2(
            String bpId,
            String applicationId,
            AddLineUserDTO addLineUserDTO
    ) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.addLineUserDto = addLineUserDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QueueLine> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // An empty disposable is handed over first, so disposing the subscription cannot stop a
        // call that has already started.
        observer.onSubscribe(Disposables.empty());
        try {
            observer.onSuccess(new ApiClientFactory2()
                    .getRepository().addLineUser(
                                    bpId,
                                    applicationId,
                                    addLineUserDto
                            )
            );
        } catch (Throwable e) {
            // Logs the throwable's message, which may be null, with the throwable itself, then
            // forwards the same throwable to onError.
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
