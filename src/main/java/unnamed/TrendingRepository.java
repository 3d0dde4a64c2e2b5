/*
 * Holds an injected supplier of RequestSource and hands out its current value. getRepository goes
 * through getLazyRepository, so it throws while injection has left the field null. It also fails
 * the Kotlin null check if the supplier yields null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingRepository {
    public ValueSupplier<RequestSource> lazyRepository;

    public TrendingRepository() {
        // Injection fills lazyRepository. While it is null, getLazyRepository throws the
        // uninitialized-property exception.
        ClientProvider.getClient().inject(this);
    }

    public final ValueSupplier<RequestSource> getLazyRepository() {
        ValueSupplier<RequestSource> lazy = this.lazyRepository;
        if (lazy != null) {
            return lazy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
        return null;
    }

    public RequestSource getRepository() {
        RequestSource requestSource = getLazyRepository().get();
        Intrinsics.checkNotNullExpressionValue(requestSource, "lazyRepository.get()");
        return requestSource;
    }
}
