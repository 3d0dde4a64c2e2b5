package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single that adds a guest (a name and phone, no account) to a branch line: the guest form's
 * request, as AddUserToLineSingle adds a user (ApiService3.addGuestToBranchLine). Written from its
 * caller, ContactViewModel; runs on the subscribing thread.
 */
public final class AddGuestToLineSingle extends Single<BranchLineResultDto> {
    public final String branchId;
    public final String lineId;
    public final double latitude;
    public final double longitude;
    public final AddGuestToBranchLineDto addGuestRequest;

    public AddGuestToLineSingle(String branchId, String lineId, double latitude, double longitude, AddGuestToBranchLineDto addGuestToBranchLineDto) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(addGuestToBranchLineDto, "addGuestToBranchLineDto");
        this.branchId = branchId;
        this.lineId = lineId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addGuestRequest = addGuestToBranchLineDto;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BranchLineResultDto> observer) {
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().addGuestToBranchLine(branchId, lineId, latitude, longitude, addGuestRequest));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
