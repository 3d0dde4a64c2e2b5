package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The fields a business profile must fill for its country, legal type and profile type (the
 * requirement matrix: BusinessProfileApi.createSupportedMatrixDemand), as LegalEntityPresenter asks
 * for them on a new choice.
 * Runs on the subscribing thread; an answer without fields gives an empty form (nothing
 * required); a response that is not 2xx fails with HttpException.
 */
public final class StandardRequestSingle extends Single<BusinessPartnerForm> {

    public final MatrixDemandRequest request;

    public StandardRequestSingle(MatrixDemandRequest request) {
        this.request = request;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BusinessPartnerForm> observer) {
        answer(ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class)
                .createSupportedMatrixDemand(request), observer);
    }

    /** Runs a requirement-matrix call (a new choice, or an upgrade for transfers) and answers the observer. */
    static void answer(Call<ApiResponse<MatrixDemandResponse>> call,
                       SingleObserver<? super BusinessPartnerForm> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<ApiResponse<MatrixDemandResponse>> response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            MatrixDemandResponse entity = response.body().getEntity();
            BusinessPartnerForm fields = entity != null ? entity.getFields() : null;
            observer.onSuccess(fields != null ? fields : new BusinessPartnerForm());
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
