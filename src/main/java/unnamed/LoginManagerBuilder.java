/*
 * Gets its SessionProvider supplier by field injection from ClientProvider's client in the
 * constructor. getRepository then calls get() on each request and rejects a null result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoginManagerBuilder {
    public ValueSupplier<SessionProvider> lazyRepository;

    public LoginManagerBuilder() {
        ClientProvider.getClient().inject(this);
    }

    public final ValueSupplier<SessionProvider> getLazyRepository() {
        ValueSupplier<SessionProvider> lazyRepository = this.lazyRepository;
        if (lazyRepository != null) {
            return lazyRepository;
        }
        // This call always throws; the return below only satisfies Java's return rule.
        Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
        return null;
    }

    public SessionProvider getRepository() {

        SessionProvider repository = getLazyRepository().get();
        Intrinsics.checkNotNullExpressionValue(repository, "lazyRepository.get()");
        return repository;
    }
}
