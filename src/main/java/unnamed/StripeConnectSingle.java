/*
 * A Single that, per subscription, makes one blocking connect call on the subscribing thread and
 * emits the returned summary. Failures come out as errors: an HttpException for a non-success
 * status, or an IllegalStateException when the body or its entity is missing.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The business profile's Stripe payout account link (POST
 * v1/places/businessprofile/payout/{bpId}/stripe/connect): the server answers the summary whose
 * url the payout screen opens.
 */
public final class StripeConnectSingle extends Single<BpSummaryDto> {
    public final String bpId;

    public StripeConnectSingle(String bpId) {
        this.bpId = bpId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BpSummaryDto> observer) {
        // fromCallable turns anything connect throws into onError for this observer.
        Single.fromCallable(this::connect).subscribe(observer);
    }

    private BpSummaryDto connect() throws Exception {
        BusinessProfileApi api = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
        Response<ApiResponse<BpSummaryDto>> response = api.connectStripe(bpId).execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        if (response.body() == null || response.body().getEntity() == null) {
            throw new IllegalStateException("No Stripe link in the response");
        }
        return response.body().getEntity();
    }
}
