package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

/** Provides a {@link ComponentRegistrar}. */
public final class ComponentRegistrarProvider implements Provider {
    public final ComponentRegistrar registrar;

    public ComponentRegistrarProvider(ComponentRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        ComponentRegistrar registrar = this.registrar;
        // Every get() passes the same registrar to the ComponentRuntime helper, then returns that
        // held instance itself.
        ComponentRuntime._lambda$toProviders$1(registrar);
        return registrar;
    }
}
