/*
 * Holds one static helper that stores a ValueSupplier of ApiService3 into a factory's
 * lazyRepository field.
 */
package unnamed;

public final class CallbackBinding {

    /**
     * Sets {@link ApiClientFactory2#lazyRepository}.
     */
    public static void bindCallback(ApiClientFactory2 factory, ValueSupplier<ApiService3> service) {
        factory.lazyRepository = service;
    }
}
