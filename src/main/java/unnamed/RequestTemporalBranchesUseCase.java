package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A page of a business profile's pending locations (GET
 * v1/places/temporal/businessprofile/branch/all/{id}/pending, the page and limit of the params), as
 * the locations list loads them in its edit mode. Runs on the subscribing thread; a response that
 * is not 2xx, or one without a page, fails with HttpException.
 */
public final class RequestTemporalBranchesUseCase extends Single<BusinessPartnerPage> {
    public final String bpId;
    public final QueryParams params;

    public RequestTemporalBranchesUseCase(String bpId, QueryParams params) {
        // Both arguments are required; a null throws before any request can be built.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        this.bpId = bpId;
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BusinessPartnerPage> observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        try {
            int page = params.getPage() == null ? 1 : params.getPage();
            Response<ApiResponse<BusinessPartnerPage>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getPendingBranches(bpId, page, params.getLimit()).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            if (!d.isDisposed()) {
                observer.onSuccess(response.body().getEntity());
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!d.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
