/*
 * A Single that submits a plan subscription request through a new API service each time it is
 * subscribed. It emits the call's result through onSuccess, or logs the thrown error and emits it
 * through onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import kotlin.jvm.internal.Intrinsics;

public final class PlanSubscriptionSingle extends Single<PlanSubscriptionRequestDto> {
    public final PlanSubscriptionRequestDto planSubscription;

    public PlanSubscriptionSingle(PlanSubscriptionRequestDto planSubscriptionDTO) {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
        this.planSubscription = planSubscriptionDTO;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver<? super PlanSubscriptionRequestDto> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // The request runs synchronously on the subscribing thread, and each subscription
            // repeats it.
            observer.onSuccess(new ApiService2().getService().submitPlanSubscription(this.planSubscription));
        } catch (Throwable throwable) {
            // The error is logged before it is passed on, so subscribers still receive it through
            // onError.
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
