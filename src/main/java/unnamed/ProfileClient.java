package unnamed;

/**
 * The app's Facebook account side: hands out the Facebook session repository.
 */
public final class ProfileClient {
    public ValueSupplier<SessionProvider> lazyRepository = () -> FacebookSessionRepository.INSTANCE;

    public final SessionProvider getRepository() {
        return lazyRepository.get();
    }
}
