/*
 * Dagger factory that builds a new CommentService each time get is called, using a CommentApi
 * pulled from the stored provider. create wraps a provider, and newInstance builds the service
 * from an API directly.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionProviderFactory implements Factory<CommentService> {
    public final Provider<CommentApi> provider;

    public SessionProviderFactory(Provider<CommentApi> provider) {
        this.provider = provider;
    }

    @Override
    public CommentService get() {
        return newInstance(this.provider.get());
    }

    public static SessionProviderFactory create(Provider<CommentApi> provider) {
        return new SessionProviderFactory(provider);
    }

    public static CommentService newInstance(CommentApi repository) {
        return new CommentService(repository);
    }
}
