/*
 * Dagger factory that builds a new FriendRepository2 on each get() from the network and local
 * sources supplied by its two providers.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FriendRepository2Factory implements Factory<FriendRepository2> {
    public final Provider<FinancialsNetworkSource> networkSourceProvider;
    public final Provider<RelationshipDao> localSourceProvider;

    public FriendRepository2Factory(Provider<FinancialsNetworkSource> provider2, Provider<RelationshipDao> provider22) {
        this.networkSourceProvider = provider2;
        this.localSourceProvider = provider22;
    }

    public static FriendRepository2Factory create(Provider<FinancialsNetworkSource> provider2, Provider<RelationshipDao> provider22) {
        return new FriendRepository2Factory(provider2, provider22);
    }

    /**
     * Static path that builds the repository directly from dependencies that are already resolved.
     */
    public static FriendRepository2 newInstance(FinancialsNetworkSource financialsNetworkSource, RelationshipDao financialsLocalSource) {
        return new FriendRepository2(financialsNetworkSource, financialsLocalSource);
    }

    @Override
    public FriendRepository2 get() {
        // Both providers are queried on every call, so this factory caches no instance.
        return newInstance(this.networkSourceProvider.get(), this.localSourceProvider.get());
    }
}
