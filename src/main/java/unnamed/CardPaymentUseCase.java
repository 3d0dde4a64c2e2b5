package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that makes one synchronous proceedVipLine call on subscribe and reports its result or
 * error to the observer.
 */
public final class CardPaymentUseCase extends Single<VipLineProceedResult> {

    public final String bpId;
    public final String applicationId;
    public final VipLineProceedDto vipLineProceedDto;

    public CardPaymentUseCase(String bpId, String applicationId, VipLineProceedDto vipLineProceedDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(vipLineProceedDTO, "vipLineProceedDTO");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.vipLineProceedDto = vipLineProceedDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super VipLineProceedResult> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getService().proceedVipLine(bpId, applicationId, vipLineProceedDto));
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
