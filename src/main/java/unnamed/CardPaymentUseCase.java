/*
 * Single that, when subscribed, calls proceedVipLine on the repository of a new ApiClientFactory2
 * with the bpId, applicationId and DTO given to the constructor, then emits the response or the
 * thrown error. The call runs synchronously inside subscribeActual, on whichever thread
 * subscribes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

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
        // The empty Disposable only lets the observer opt out: disposing it suppresses the
        // callbacks below but does not interrupt the repository call.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        ProceedAddUserToVipResponse response;
        try {
            response = new ApiClientFactory2().getRepository().proceedVipLine(bpId, applicationId, vipLineProceedDto);
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(th);
            }
            return;
        }
        // onSuccess is outside the try, so an exception thrown by the observer itself is not
        // caught and turned into onError.
        if (!disposable.isDisposed()) {
            observer.onSuccess(response);
        }
    }
}
