package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that makes one synchronous proceedVipLine call on subscribe and reports its result or
 * error to the observer.
 */
public final class CardPaymentUseCase extends Single<ProceedAddUserToVipResponse> {

    public final String bpId;
    public final String applicationId;
    public final VipLineProceedDTO vipLineProceedDto;

    public CardPaymentUseCase(String bpId, String applicationId, VipLineProceedDTO vipLineProceedDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(vipLineProceedDTO, "vipLineProceedDTO");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.vipLineProceedDto = vipLineProceedDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ProceedAddUserToVipResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().proceedVipLine(bpId, applicationId, vipLineProceedDto));
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
