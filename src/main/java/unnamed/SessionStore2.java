package unnamed;

/**
 * The session store over the auth repository, as its Dagger factory (SessionFactory2) builds it.
 */
public final class SessionStore2 {
    public final AuthRepository repository;

    public SessionStore2(AuthRepository repository) {
        this.repository = repository;
    }
}
