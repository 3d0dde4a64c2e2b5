package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns post-pay off for a business profile (PUT v1/places/businessprofile/approve/autopay): its
 * cards are charged automatically again. Runs on the subscribing thread; a response that is not
 * 2xx fails with HttpException.
 */
public final class ActivateBusinessUseCase extends Single<Unit> {
    public final String bpId;

    public ActivateBusinessUseCase(String bpId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            SetupRequestData request = new SetupRequestData();
            request.setBpId(bpId);
            Response<Unit> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).approveAutopay(request).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        observer.onSuccess(Unit.INSTANCE);
    }
}
