/*
 * Fetches one page of a business profile's saved cards synchronously on the subscribing thread and
 * delivers them as a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One page of a business profile's saved cards (GET
 * v1/places/businessprofile/card/bp/{id}/stripe/cards); an answer without cards is an empty page.
 * Runs on the subscribing thread; a response that is not 2xx fails with HttpException.
 */
public final class GetCardsUseCase extends Single<List<PaymentCard>> {
    public final String bpId;
    public final int page;
    public final int limit;

    public GetCardsUseCase(String bpId, int page, int limit) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<PaymentCard>> observer) {
        // The observer gets an empty disposable first, so it is subscribed before either terminal
        // call; disposing it does not cancel the blocking request.
        observer.onSubscribe(Disposables.empty());
        // Starts empty so that a successful answer with no body, no entity or no card list still
        // yields an empty page rather than null.
        List<PaymentCard> cards = new ArrayList<>();
        try {
            Response<ApiResponse<CardsEntity>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getStripeCards(bpId, page, limit).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            CardsEntity entity = response.body() == null ? null : response.body().getEntity();
            if (entity != null && entity.getCards() != null) {
                cards.addAll(entity.getCards());
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            // Returning here keeps onSuccess from also running after onError.
            return;
        }
        observer.onSuccess(cards);
    }
}
