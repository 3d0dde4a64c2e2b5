/*
 * Completable that, when subscribed, makes the VIP payment reconfirmation call through the
 * repository on the subscribing thread, then completes or logs the error and passes it to the
 * observer. All three constructor arguments must be non-null and are sent as given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Sends the outcome of a VIP line payment for the application (POST
 * .../user/vip/reconfirmpayment).
 */
public final class ReconfirmVipCompletable extends Completable {

    public final String bpId;

    public final String applicationId;

    public final ReconfirmVipPaymentDto reconfirmVipPaymentDto;

    public ReconfirmVipCompletable(String bpId, String applicationId, ReconfirmVipPaymentDto reconfirmVipPaymentDto) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(reconfirmVipPaymentDto, "reconfirmVipPaymentDto");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.reconfirmVipPaymentDto = reconfirmVipPaymentDto;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // onSubscribe must come before any other event; the empty disposable means disposing
        // cannot stop a call already running.
        observer.onSubscribe(Disposables.empty());
        try {
            new ApiClientFactory2().getRepository().reconfirmVipPayment(this.bpId, this.applicationId, this.reconfirmVipPaymentDto);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            // Returning here keeps onComplete from following onError, because an observer may
            // receive only one terminal event.
            return;
        }
        observer.onComplete();
    }
}
