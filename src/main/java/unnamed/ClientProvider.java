/*
 * Holds one lazily built AppComponent: the first getClient call runs ClientInitializer, and later
 * calls reuse that result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ClientProvider {
    public static final ClientProvider INSTANCE = new ClientProvider();
    public static final Lazy<AppComponent> clientLazy = LazyKt.lazy(ClientInitializer.INSTANCE);

    public static final AppComponent getClient() {
        return clientLazy.getValue();
    }
}
