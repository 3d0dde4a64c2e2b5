package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The holder through which the business profile use cases reach BusinessProfileRepository2: the
 * app component fills its handler (HandlerBinder.setHandler) when the holder is made.
 */
public final class ApiService2 {
    public ValueSupplier<BusinessProfileRepository2> handler;

    public ApiService2() {
        ClientProvider.getClient().inject(this);
    }

    public final ValueSupplier<BusinessProfileRepository2> getHandler() {
        ValueSupplier<BusinessProfileRepository2> supplier = this.handler;
        if (supplier != null) {
            return supplier;
        }
        Intrinsics.throwUninitializedPropertyAccessException("handler");
        return null;
    }

    public final BusinessProfileRepository2 getRepository() {
        BusinessProfileRepository2 repository = getHandler().get();
        Intrinsics.checkNotNullExpressionValue(repository, "handler.get()");
        return repository;
    }

    public final BusinessProfileRepository2 getService() {
        return getRepository();
    }

    public final BusinessProfileRepository2 getApi() {
        return getRepository();
    }
}
