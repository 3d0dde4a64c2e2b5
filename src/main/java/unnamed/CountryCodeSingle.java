package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import org.jetbrains.annotations.NotNull;

/**
 * Emits the country for one short code, fetched synchronously on the subscribing thread.
 */
public final class CountryCodeSingle extends Single<Country> {
    public final String countryShortCode;

    public CountryCodeSingle(@NotNull String countryShortCode) {
        Intrinsics.checkNotNullParameter(countryShortCode, "countryShortCode");
        this.countryShortCode = countryShortCode;
    }

    @Override
    public void subscribeActual(@NotNull SingleObserver<? super Country> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        // Any throwable, including runtime failures from the service call, is logged and delivered
        // as onError instead of escaping the subscribe call.
        try {
            observer.onSuccess(new ApiService2().getService().getCountry(countryShortCode));
        }catch (Throwable e){
            Logger.error(e.getMessage(),e, null, 4, null);
            observer.onError(e);
        }
    }
}
