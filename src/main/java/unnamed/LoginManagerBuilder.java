package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoginManagerBuilder {
    public LazyProvider<SessionProvider> lazyRepository;

    public LoginManagerBuilder() {
        // Injection fills lazyRepository. Reading it before injection throws.
        ComponentHolder.getComponent().inject(this);
    }

    public final LazyProvider<SessionProvider> getLazyRepository() {
        LazyProvider<SessionProvider> lazyRepository = this.lazyRepository;
        if (lazyRepository != null) {
            return lazyRepository;
        }
        // This call always throws, so null is never returned.
        Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
        return null;
    }

    public SessionProvider getRepository() {

        SessionProvider repository = (SessionProvider) getLazyRepository().get();
        Intrinsics.checkNotNullExpressionValue((SessionProvider) repository, "lazyRepository.get()");
        return (SessionProvider) repository;
    }
}
