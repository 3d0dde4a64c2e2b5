/*
 * A one-shot Single that, when subscribed, calls submitPlanSubscription with the stored request on
 * the subscribing thread and emits the returned value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class PlanSubscriptionSingle3 extends Single<PlanSubscriptionRequestDto> {

    public final PlanSubscriptionRequestDto planSubscription;

    public PlanSubscriptionSingle3(PlanSubscriptionRequestDto planSubscriptionDTO) {
        super();
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
        this.planSubscription = planSubscriptionDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super PlanSubscriptionRequestDto> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Any throwable, including one raised while building the API client, is logged and
        // delivered through onError instead of propagating to the subscriber.
        try {
            observer.onSuccess(new ApiService2().getApi().submitPlanSubscription(this.planSubscription));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
