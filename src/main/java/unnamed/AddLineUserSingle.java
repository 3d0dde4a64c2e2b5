package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Calls the add-line-user API synchronously on whichever thread subscribes. Exactly one of
 * onSuccess or onError is signalled.
 */
public final class AddLineUserSingle extends Single<AddLineUserResult> {
    public final String bpId;
  public final String applicationId;
    public final AddLineUserDTO addLineUserRequest;

  public AddLineUserSingle(String bpId,String applicationId, AddLineUserDTO addLineUserDTO) {
        super();
        Intrinsics.checkNotNullParameter(bpId, "bpId");
      Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        this.bpId = bpId;
      this.applicationId = applicationId;
        this.addLineUserRequest = addLineUserDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super AddLineUserResult> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        try {
            // A new API client is created for every subscription.
            // The application moves to the line with the request's priority (VIP upgrade).
            AddLineUserResult result = (new ApiClientFactory2()).getRepository().joinLine(this.bpId,this.applicationId, this.addLineUserRequest);
            observer.onSuccess(result);
        } catch (Throwable error) {
            // Every failure is logged before it is forwarded.
            Logger.error(error.getMessage(), error, null, 4, null);
            observer.onError(error);
        }
    }
}
