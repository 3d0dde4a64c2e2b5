package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A page of a business profile's administrators (GET v1/places/businessprofile/{id}/admins, the
 * limit and page of the params). Runs on the subscribing thread; a response that is not 2xx, or
 * one without a page, fails with HttpException.
 */
public final class GetBPAdministratorsUseCase extends Single<AdminsResponse> {
    public final String bpId;
    public final QueryParams params;

    public GetBPAdministratorsUseCase(String bpId, QueryParams params) {
        this.bpId = bpId;
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super AdminsResponse> observer) {
        try {
            int page = params.getPage() == null ? 1 : params.getPage();
            Response<ApiResponse<AdminsResponse>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getBusinessProfileAdmins(bpId, params.getLimit(), page).execute();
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
