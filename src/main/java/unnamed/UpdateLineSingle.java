/*
 * Single that, on each subscription, builds a repository from a new ApiClientFactory2 and calls
 * registerLineUser with the business profile id, application id and DTO, emitting the line that
 * call returns; the work blocks the subscribing thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Updates the snooze of a user's application on a line (PUT .../user/snooze) and emits the updated line.
 */
public final class UpdateLineSingle extends Single<QueueLine> {

    public final String bpId;

    public final String applicationId;

    public final AddLineUserDTO addLineUserDTO;

    /**
     * All three arguments must be non-null; the intrinsic checks throw before any field is set.
     */
    public UpdateLineSingle(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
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
        // Any Throwable from the repository call is logged and sent to onError instead of escaping
        // subscribeActual.
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().registerLineUser(this.bpId, this.applicationId, this.addLineUserDTO));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
