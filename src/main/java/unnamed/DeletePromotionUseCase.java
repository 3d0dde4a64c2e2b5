/*
 * Deletes the promotion synchronously inside subscribeActual: the call from LegacyLineCall.api()
 * is executed inline, and its outcome is mapped to onComplete or onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Deletes a promotion of a business profile (DELETE v1/places/promotions/bp/{id}/promo/{promoId}).
 * Runs on the subscribing thread; a response that is not 2xx fails with HttpException.
 */
public final class DeletePromotionUseCase extends Completable {
    public final String bpId;
    public final String promoId;

    public DeletePromotionUseCase(String bpId, String promoId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        this.bpId = bpId;
        this.promoId = promoId;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // This disposable is never checked, so disposing neither stops the request nor suppresses
        // the later callback.
        observer.onSubscribe(Disposables.empty());
        try {
            Response<?> response = LegacyLineCall.api().deletePromotion(bpId, promoId).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        // Reached only after a 2xx response; the body is ignored, which is why the response type
        // is a wildcard.
        observer.onComplete();
    }
}
