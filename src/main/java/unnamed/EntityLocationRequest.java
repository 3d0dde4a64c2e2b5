package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Reads one line of a business profile as seen from the given location, with the permissions the
 * user holds on it (BpViewModel.loadEntity; ApiService3.getNearbyLineUsers). Runs synchronously on
 * the subscribing thread; a failure is logged, then passed to onError. Written from its caller.
 */
public final class EntityLocationRequest extends Single<ApiResponse<QueueLine>> {
    public final String bpId;
    public final String lineId;
    public final double latitude;
    public final double longitude;

    public EntityLocationRequest(String bpId, String lineId, double latitude, double longitude) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        this.bpId = bpId;
        this.lineId = lineId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ApiResponse<QueueLine>> observer) {
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().getNearbyLineUsers(bpId, lineId, latitude, longitude));
        } catch (Throwable throwable) {
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
