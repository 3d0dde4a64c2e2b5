package unnamed;

public final class ApiClientFactoryBinder {
    /**
     * Replaces the factory's repository supplier; the last call wins.
     */
    public static void bind(ApiClientFactory instance, ValueSupplier<UserRepository> client) {
        instance.userRepository = client;
    }
}
