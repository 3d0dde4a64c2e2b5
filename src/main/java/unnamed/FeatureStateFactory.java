/*
 * Dagger factory that builds a BpRepository2 from a provider of SalesProfileService.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureStateFactory implements Factory<BpRepository2> {
    public final Provider<SalesProfileService> spServiceProvider;

    public FeatureStateFactory(
            Provider<SalesProfileService> spServiceProvider) {
        this.spServiceProvider = spServiceProvider;
    }

    public static FeatureStateFactory create(
            Provider<SalesProfileService> spServiceProvider) {
        return new FeatureStateFactory(spServiceProvider);
    }

    /**
     * Static entry point for callers that already hold a SalesProfileService and need no provider.
     */
    public static BpRepository2 newInstance(
            SalesProfileService spService) {
        return new BpRepository2(spService);
    }

    @Override
    public BpRepository2 get() {
        // Each call resolves the provider again and returns a new BpRepository2; this factory
        // caches nothing itself.
        return newInstance(spServiceProvider.get());
    }
}
