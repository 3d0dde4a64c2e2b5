/*
 * Completable that, on each subscription, sends the user's line entry and optional coordinates for
 * a branch through a newly built API client. It completes once the call returns, or signals the
 * error the call threw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class SendUserLocationCompletable extends Completable {
    public final String branchId;
    public final String lineId;
    public final Double latitude;
    public final Double longitude;
    public final UserFromLine user;



    public SendUserLocationCompletable(String branchId, String lineId, UserFromLine userFromLineDTO, Double latitude, Double longitude) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(userFromLineDTO, "userFromLineDTO");
        this.branchId = branchId;
        this.lineId = lineId;
        this.user = userFromLineDTO;
        this.latitude = latitude;
        this.longitude = longitude;
    }





    @Override
    public void subscribeActual(CompletableObserver observer) {

        // A fresh empty Disposable is handed to the observer first, so a disposal during
        // onSubscribe can stop the work before the request is made.
        Disposable disposable = Disposables.empty();
        if (observer != null) {
            observer.onSubscribe(disposable);
        }

        try {
            if (disposable.isDisposed()) {
                return;
            }

            ApiClientFactory2 apiClientFactory = new ApiClientFactory2();
            ApiService3 repository = apiClientFactory.getRepository();
            // Runs synchronously on the subscribing thread; latitude and longitude may be null.
            repository.updateLineUser(branchId, lineId, user, latitude, longitude);

            if (observer != null && !disposable.isDisposed()) {

                observer.onComplete();
            }
        } catch (Throwable e) {
            // Failures are logged, then passed to onError unless the observer has disposed in the
            // meantime.
            Logger.logError(e.getMessage(), e, null, 4, null);

            if (observer != null && !disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
