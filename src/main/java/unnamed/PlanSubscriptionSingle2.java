/*
 * Single that calls the plan subscription API synchronously on whichever thread subscribes, then
 * emits the request object the API returns. Any throwable is logged and delivered to onError
 * instead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class PlanSubscriptionSingle2 extends Single<PlanSubscriptionRequestDto> {

   public final PlanSubscriptionRequestDto planSubscription;

 public   PlanSubscriptionSingle2(PlanSubscriptionRequestDto planSubscriptionDTO) {
        super();

        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
        this.planSubscription = planSubscriptionDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super PlanSubscriptionRequestDto> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // A new API service instance is created for every subscription.
            observer.onSuccess(new ApiService2().getApi().submitPlanSubscription(planSubscription));
        } catch (Throwable throwable) {
            Logger.log(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
