/*
 * Removes a user from a queue line as an RxJava Single. Each subscription first gives the observer
 * an empty Disposable. It then calls removeUserFromLineNearby on a new ApiClientFactory2
 * repository with the branch, line, request body and coordinates, blocking the subscribing thread.
 * The returned QueueLine goes to onSuccess, and any failure is logged and goes to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.jetbrains.annotations.NotNull;

public final class RemoveUserFromLineSingle extends Single<QueueLine> {
   @NotNull
   public final String branchId;
   @NotNull
   public final String lineId;
   @NotNull
   public final UserFromLine removeUserFromLineDTO;
   public final double latitude;
   public final double longitude;

    public RemoveUserFromLineSingle(
            @NotNull String branchId,
            @NotNull String lineId,
            @NotNull UserFromLine removeUserFromLineDTO,
            double latitude,
            double longitude
    ) {
    Intrinsics.checkNotNullParameter(branchId, "branchId");
    Intrinsics.checkNotNullParameter(lineId, "lineId");
    Intrinsics.checkNotNullParameter(removeUserFromLineDTO, "removeUserFromLineDTO");
        this.branchId = branchId;
        this.lineId = lineId;
        this.removeUserFromLineDTO = removeUserFromLineDTO;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void subscribeActual(@NotNull SingleObserver<? super QueueLine> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);

        try {
      QueueLine response = new ApiClientFactory2()
          .getRepository()
          .removeUserFromLineNearby(branchId, lineId, removeUserFromLineDTO, latitude, longitude);
            // Emission is skipped if the observer disposed during the call; the call itself still
            // runs to the end, since the empty Disposable cannot stop it.
            if (!disposable.isDisposed()) {
                observer.onSuccess(response);
            }
        } catch (Throwable e) {
            Logger.errorWithDefaults(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
