package unnamed;

public final class ClientProvider {
    public static final ClientProvider INSTANCE = new ClientProvider();
    /**
     * The component is built lazily on first getClient call.
     */
    public static final wkd clientLazy = xkd.b(ClientInitializer.INSTANCE);

    public static final AppComponent getClient() {
        return (AppComponent) clientLazy.getValue();
    }
}
