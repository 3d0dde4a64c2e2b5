package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The plans a business (or sales) profile can subscribe to, with the subscriptions it holds: the
 * profit sharing plans (POST v1/places/plansproducts/profitsharing/withsubscriptions/) or the
 * service plans (POST v1/places/plansproducts/payment/withsubscriptions/), the request naming the
 * profile. Runs on the subscribing thread; a response that is not 2xx, or one without a result,
 * fails with HttpException.
 */
public final class GetPlansUseCase extends Single<RequestResultDto> {
    public final PlanSubscriptionRequestDto request;
    public final boolean profitSharing;

    public GetPlansUseCase(PlanSubscriptionRequestDto request, boolean profitSharing) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
        this.profitSharing = profitSharing;
    }

    @Override
    public void subscribeActual(SingleObserver<? super RequestResultDto> observer) {
        observer.onSubscribe(Disposables.empty());
        RequestResultDto result;
        try {
            BusinessProfileApi api = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
            Response<ApiResponse<RequestResultDto>> response = (profitSharing
                    ? api.createProfitSharing(request) : api.createPlanPaymentWithSubscriptions(request)).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            result = response.body().getEntity();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        observer.onSuccess(result);
    }
}
