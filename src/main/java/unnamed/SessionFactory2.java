/*
 * Injection factory that builds a SessionStore2 from an AuthRepository provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory2 implements Factory < SessionStore2 > {
    public final Provider < AuthRepository > source;

    public SessionFactory2(Provider < AuthRepository > source) {
        this.source = source;
    }

    public static SessionFactory2 create(Provider < AuthRepository > source) {
        return new SessionFactory2(source);
    }

    public static SessionStore2 newInstance(AuthRepository source) {
        return new SessionStore2(source);
    }

    @Override
    public SessionStore2 get() {
        // Asks the provider for a repository on every call and never caches the store, so each get
        // returns a new instance.
        return newInstance(this . source . get());
    }
}
