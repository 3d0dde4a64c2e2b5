package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A page of a business profile's locations (GET v1/places/businessprofile/branch/all/{id}/, the
 * page and limit of the params), as the locations list loads them. Runs on the subscribing thread;
 * a response that is not 2xx, or one without a page, fails with HttpException.
 */
public final class BpFinancialsRequest extends Single<BusinessPartnerPage> {
    public final String bpId;
    public final QueryParams params;

    public BpFinancialsRequest(String bpId, QueryParams params) {
        // Both arguments are required; a null throws before any request can be built.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        this.bpId = bpId;
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BusinessPartnerPage> observer) {
        try {
            int page = params.getPage() == null ? 1 : params.getPage();
            Response<ApiResponse<BusinessPartnerPage>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getAllBranches(bpId, page, params.getLimit()).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            observer.onSuccess(response.body().getEntity());
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
