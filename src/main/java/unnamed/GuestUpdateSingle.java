package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Saves the details of a guest's application (name, phone, input, option, party size) when
 * subscribed and emits the applicant as the server now holds it.
 */
public final class GuestUpdateSingle extends Single<QueueApplicant> {

    public final String bpId;
    public final String applicationId;
    public final AddLineGuestDTO guest;

    public GuestUpdateSingle(String bpId, String applicationId, AddLineGuestDTO guest) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(guest, "addLineGuestDTO");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.guest = guest;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QueueApplicant> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().addLineGuestApplication(this.bpId, this.applicationId, this.guest));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
