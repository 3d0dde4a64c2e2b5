package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.Unit;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Answers a nomination to be a business profile's representative (PUT
 * v1/places/businessprofile/{id}/representative/accept or .../reject) and hands back the profile
 * it answered for. Runs on the subscribing thread; a response that is not 2xx fails with
 * HttpException.
 */
public final class AcceptRepresentativeRoleUseCase extends Single<BusinessProfile> {

    public final BusinessProfile bp;

    public final boolean accept;

    public AcceptRepresentativeRoleUseCase(BusinessProfile bp, boolean accept) {
        this.bp = bp;
        this.accept = accept;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BusinessProfile> observer) {
        try {
            Response<Unit> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).updateRepresentative(bp.getId(), accept ? "accept" : "reject").execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            observer.onSuccess(bp);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
