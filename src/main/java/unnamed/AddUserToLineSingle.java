/*
 * Wraps a blocking repository call that adds a user to a branch line as an RxJava Single, so the
 * work runs on whatever thread subscribes. The constructor rejects null ids or a null request but
 * accepts any coordinates. subscribeActual gives the observer an empty disposable before the call.
 * It then delivers the result, or the logged error, only if the observer has not disposed by then.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import kotlin.jvm.internal.Intrinsics;

public final class AddUserToLineSingle extends Single<BranchLineResultDto> {
    public final String branchId;
    public final String lineId;
    public final double latitude;
    public final double longitude;
    public final AddUserToBranchLineDTO addUserRequest;

    public AddUserToLineSingle(String branchId, String lineId, double latitude, double longitude, AddUserToBranchLineDTO addUserToBranchLineDTO) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(addUserToBranchLineDTO, "addUserToBranchLineDTO");
        this.branchId = branchId;
        this.lineId = lineId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addUserRequest = addUserToBranchLineDTO;
    }


    @Override
    public void subscribeActual(SingleObserver<? super BranchLineResultDto> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // This disposable is only a flag: disposing it cannot cancel the repository call, it just
        // stops the result or error from being delivered.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            BranchLineResultDto branchLineResultDto = new ApiClientFactory2().getRepository().addUserToBranchLine(branchId, lineId, latitude, longitude, addUserRequest);
            if (!disposable.isDisposed()) {
                observer.onSuccess(branchLineResultDto);
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
