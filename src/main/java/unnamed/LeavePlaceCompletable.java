/*
 * Completable that, on each subscription, sends a leave request for a place and then completes. It
 * reports an error instead when GarveNexUtils.isOnWifi returns false or the request throws. The
 * work runs synchronously on the subscribing thread, and every failure is logged before it is
 * passed to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

public final class LeavePlaceCompletable extends Completable {

    public final String placeId;
    public final LeaveReason reason;
    public final String userId;

    public LeavePlaceCompletable(
            String placeId,
            LeaveReason reason,
            String userId
    ) {
        super();
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.placeId = placeId;
        this.reason = reason;
        this.userId = userId;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        if (observer != null) {
            // The disposable is empty, so disposing does not stop the request.
            observer.onSubscribe(Disposables.empty());
        }
        try {
            if (!GarveNexUtils.isOnWifi()) {
                // Throwing here routes the offline case through the same catch block, so it is
                // logged and sent to onError like any other failure.
                throw new IllegalStateException(ResourceUtils.getString(R.string.msg_error_offline));
            }

            // A placeId of "-1" skips the request but still completes normally.
            if (!Intrinsics.areEqual(placeId, "-1")) {
                RepresentativeUpdater api = new RetrofitBuilder().build();
                api.applyUpdateForId(placeId,
                        new RepresentativeRequest(reason, FeedItemType.PLACE, placeId, userId));
            }

        } catch (Throwable t) {
            Logger.error(t.getMessage(), t, null, 4, null);
            if (observer != null) {
                observer.onError(t);
            }
            return;
        }

        if (observer != null) {
            observer.onComplete();
        }
    }

}
