/*
 * Loads a promotion's terms through a new CouponRepository on each subscription.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/** A promotion's terms as text (CouponRepository.getPromotionContent). */
public final class RequestTermsUseCase extends Single<TextContent> {
    public final BPPromoRemoteDTO promo;

    public RequestTermsUseCase(BPPromoRemoteDTO promo) {
        this.promo = promo;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super TextContent> observer) {
        // fromCallable runs the lookup on the subscribing thread and turns any thrown exception,
        // even one from a null promo, into onError.
        Single.fromCallable(() -> new CouponRepository().getPromotionContent(promo.getId())).subscribe(observer);
    }
}
