/*
 * Dagger factory that builds a CouponApi from the Retrofit instance its provider returns, through
 * CouponModule. Dagger's checkNotNullFromProvides throws NullPointerException when the module
 * returns null, so get never yields null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SenderDataProvider implements Factory<CouponApi> {

    public final Provider<Retrofit> senderDataProvider;

    public SenderDataProvider(Provider<Retrofit> senderDataProvider) {
        this.senderDataProvider = senderDataProvider;
    }

    public static SenderDataProvider create(Provider<Retrofit> senderDataProvider) {
        return new SenderDataProvider(senderDataProvider);
    }

    public static CouponApi provideCouponApi(Retrofit senderData) {
        return Preconditions.checkNotNullFromProvides(CouponModule.provideCouponApi(senderData));
    }

    @Override
    public CouponApi get() {
        // Asks the Retrofit provider on every call, with no caching here.
        return provideCouponApi(this.senderDataProvider.get());
    }
}
