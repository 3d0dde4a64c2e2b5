package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that performs one synchronous addLineUser call when subscribed and delivers the result or
 * error.
 */
public final class AddLineUserSingle extends Single<AddLineUserResult> {

    public final String bpId;
    public final String applicationId;
    public final AddLineUserDto addLineUserDto;

    public AddLineUserSingle(String bpId, String applicationId, AddLineUserDto addLineUserDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.addLineUserDto = addLineUserDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super AddLineUserResult> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getService().addLineUser(bpId, applicationId, addLineUserDto));
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
