/*
 * Stores a lazy ApiService3 supplier in an ApiClientFactory2's lazyRepository field.
 */
package unnamed;

public final class ApiClientFactoryBinder {
    public static void bind(ApiClientFactory2 instance, ValueSupplier<ApiService3> client) {
        instance.lazyRepository = client;
    }
}
