package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Emits the legal info of the country with one short code (GET v1/users/legalinfo/{country}/),
 * fetched synchronously on the subscribing thread.
 */
public final class CountryCodeSingle extends Single<LegalInfoDTO> {
    public final String countryShortCode;

    public CountryCodeSingle(@NotNull String countryShortCode) {
        Intrinsics.checkNotNullParameter(countryShortCode, "countryShortCode");
        this.countryShortCode = countryShortCode;
    }

    @Override
    public void subscribeActual(@NotNull SingleObserver<? super LegalInfoDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        LegalInfoDTO entity;

        // Any throwable from the service call, including runtime failures, is logged and delivered
        // as onError instead of escaping the subscribe call.
        try {
            Response<ApiResponse<LegalInfoDTO>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getLegalInfo(countryShortCode).execute();
            ApiResponse<LegalInfoDTO> body = response.body();
            if (!response.isSuccessful() || body == null || body.getEntity() == null) {
                throw new HttpException(response);
            }
            entity = body.getEntity();
        }catch (Throwable e){
            Logger.error(e.getMessage(),e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onSuccess(entity);
        }
    }
}
