package unnamed;

/**
 * Each get() builds a new CommentService, fetching the repository from the provider every time.
 */
public final class SessionProviderFactory implements Factory<CommentService> {
    public final Provider<RepositoryContract2> provider;

    public SessionProviderFactory(Provider<RepositoryContract2> provider) {
        this.provider = provider;
    }

    @Override
    public CommentService get() {
        return newInstance(this.provider.get());
    }

    public static SessionProviderFactory create(Provider<RepositoryContract2> provider) {
        return new SessionProviderFactory(provider);
    }

    public static CommentService newInstance(RepositoryContract2 repository) {
        return new CommentService(repository);
    }
}
