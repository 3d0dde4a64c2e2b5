package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Pays for a VIP line from where the user is (the location-based payment of VipLinePaymentViewModel):
 * one synchronous proceedVipLineNearby call on subscribe, its answer or error to the observer.
 */
public final class CreatePaymentUseCase extends Single<ProceedAddUserToVipResponse> {
    public final double latitude;
    public final double longitude;
    public final VipLineProceedDTO vipLineProceedDto;

    public CreatePaymentUseCase(double latitude, double longitude, VipLineProceedDTO vipLineProceedDTO) {
        Intrinsics.checkNotNullParameter(vipLineProceedDTO, "vipLineProceedDTO");
        this.latitude = latitude;
        this.longitude = longitude;
        this.vipLineProceedDto = vipLineProceedDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ProceedAddUserToVipResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().proceedVipLineNearby(latitude, longitude, vipLineProceedDto));
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
