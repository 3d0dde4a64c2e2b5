package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Removes a saved card from a business profile (DELETE
 * v1/places/businessprofile/card/bp/{bpId}/stripe/paymentmethod/{id}). Runs on the
 * subscribing thread; a response that is not 2xx fails with HttpException.
 */
public final class DeleteCardUseCase extends Single<Unit> {
    public final String bpId;
    public final String cardId;

    public DeleteCardUseCase(String bpId, String cardId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.bpId = bpId;
        this.cardId = cardId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        answer(ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class)
                .deleteStripePaymentMethod(bpId, cardId), observer);
    }

    /** Runs a saved-card call (delete, or make default) and answers the observer. */
    static void answer(Call<Unit> call, SingleObserver<? super Unit> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<Unit> response = call.execute();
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
