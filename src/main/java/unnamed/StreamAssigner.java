package unnamed;

/**
 * Only stores the given supplier as the client's lazyRepository, replacing any earlier one.
 */
public final class StreamAssigner {
    public static void assignSource(ProfileClient client, ValueSupplier<SessionProvider> source) {
        client.lazyRepository = source;
    }
}
