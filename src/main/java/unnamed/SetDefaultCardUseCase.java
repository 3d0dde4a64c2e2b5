package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Makes a saved card the business profile's default one (PUT
 * v1/places/businessprofile/card/bp/{bpId}/stripe/cards/{id}). Runs on the
 * subscribing thread; a response that is not 2xx fails with HttpException.
 */
public final class SetDefaultCardUseCase extends Single<Unit> {
    public final String bpId;
    public final String cardId;

    public SetDefaultCardUseCase(String bpId, String cardId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.bpId = bpId;
        this.cardId = cardId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        DeleteCardUseCase.answer(ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class)
                .updateStripeCard(bpId, cardId), observer);
    }
}
