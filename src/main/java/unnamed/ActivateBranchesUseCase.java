/*
 * Sends a promotion's location operations in one blocking Retrofit call on the subscribing thread,
 * completing on a 2xx response. A response that is not 2xx becomes a NetworkException carrying the
 * ApiError parsed from that response. That exception, and any I/O failure thrown by execute, goes
 * to onError.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import kotlin.Unit;

import retrofit2.Response;

/**
 * Applies a location selection to a promotion (the locations it runs at):
 * POST v1/places/promotions/bp/{bpId}/promo/{promoId}/branches/activation.
 */
public final class ActivateBranchesUseCase extends Completable {
    public final String bpId;
    public final String promoId;
    public final SelectOperationsDto operations;

    public ActivateBranchesUseCase(String bpId, String promoId, SelectOperationsDto operations) {
        this.bpId = bpId;
        this.promoId = promoId;
        this.operations = operations;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        try {
            Response<Unit> response = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class)
                    .activatePromotionBranches(bpId, promoId, operations).execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            observer.onComplete();
        } catch (Throwable th) {
            // Errors go straight to the observer with no logging.
            observer.onError(th);
        }
    }
}
