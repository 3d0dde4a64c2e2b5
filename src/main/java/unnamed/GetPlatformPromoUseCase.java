package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The platform's suggested promotions set for a profile that has not made its own yet:
 * GET v1/places/promotions/bp/{id}/templates/garvenex/.
 */
public final class GetPlatformPromoUseCase extends Single<PromoResult> {
    public final String bpId;

    public GetPlatformPromoUseCase(String bpId) {
        this.bpId = bpId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super PromoResult> observer) {
        GetMyPromoUseCase.answer(ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class)
                .getGarvenexTemplates(bpId), observer);
    }
}
