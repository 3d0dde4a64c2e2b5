package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns post-pay on for a business profile with its approval code (PUT
 * v1/places/businessprofile/approve/postpay): the profile is then invoiced instead of charged.
 * Runs on the subscribing thread; a response that is not 2xx fails with HttpException.
 */
public final class VerifyPinUseCase extends Single<Unit> {
    public final String pin;
    public final String bpId;

    public VerifyPinUseCase(String pin, String bpId) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.pin = pin;
        this.bpId = bpId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            SetupRequestData request = new SetupRequestData();
            request.setBpId(bpId);
            request.setCode(pin);
            Response<Unit> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).approvePostpay(request).execute();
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
