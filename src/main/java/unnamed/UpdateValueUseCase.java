package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Whether a post-pay approval code is valid for a business profile (POST
 * v1/places/businessprofile/verify/admin with the code): true, or false for a wrong code. Runs on
 * the subscribing thread; a response that is not 2xx, or one without an answer, fails with
 * HttpException.
 */
public final class UpdateValueUseCase extends Single<Boolean> {
    public final String value;
    public final String bpId;

    public UpdateValueUseCase(String value, String bpId) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.value = value;
        this.bpId = bpId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        observer.onSubscribe(Disposables.empty());
        Boolean valid;
        try {
            SetupRequestData request = new SetupRequestData();
            request.setBpId(bpId);
            request.setCode(value);
            Response<ApiResponse<Boolean>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).verifyAdmin(request).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            valid = response.body().getEntity();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        observer.onSuccess(valid);
    }
}
