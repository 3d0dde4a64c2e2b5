package unnamed;

/**
 * Stateless singleton. B() always returns the same EmptyContext instance.
 */
public final class DefaultsProviderImpl implements dxd {
    public static final DefaultsProviderImpl INSTANCE = new DefaultsProviderImpl();

    @Override
    public vnd B() {
        return EmptyContext.INSTANCE;
    }
}
