package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The order for subscribing a profile to the chosen plans with their locations (POST
 * v2/places/plansproducts/payment/subscription/operations/revieworder), handed on as the
 * MaterializeResponse the payment screen shows (its order; nothing materialized yet). Runs on the
 * subscribing thread; a response that is not 2xx, or one without an order, fails with HttpException.
 */
public final class ReviewPlanOrderUseCase extends Single<MaterializeResponse> {
    public final PlanSubscriptionRequestDto request;

    public ReviewPlanOrderUseCase(PlanSubscriptionRequestDto request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    @Override
    public void subscribeActual(SingleObserver<? super MaterializeResponse> observer) {
        observer.onSubscribe(Disposables.empty());
        MaterializeResponse result;
        try {
            Response<ApiResponse<BPOrderDTO>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).reviewSubscriptionOrder(request).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            result = new MaterializeResponse(null, response.body().getEntity());
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        observer.onSuccess(result);
    }
}
