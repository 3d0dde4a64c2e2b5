package unnamed;

import androidx.media3.common.util.Assertions;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks a ResourceLoader factory by the resource's class. It tries an exact class match first,
 * then the first registered assignable type; if neither matches, a wrapper returns the value
 * unchanged.
 */
public class WrapperRegistry {
    public static final ResourceLoader.Factory<?> defaultFactory;
    public final Map<Class<?>, ResourceLoader.Factory<?>> wrappers = new HashMap();

    public static final class DefaultWrapper implements ResourceLoader<Object> {
        public final Object value;

        public DefaultWrapper(Object value) {
            this.value = value;
        }

        @Override
        public void cleanup() {
        }

        @Override
        public Object get() {
            return this.value;
        }
    }

    static {
        defaultFactory = new ResourceLoader.Factory<Object>() {
            @Override
            public ResourceLoader<Object> build(Object value) {
                return new DefaultWrapper(value);
            }

            @Override
            public Class<Object> getResourceClass() {
                // Never called, because the default factory is never placed in the wrappers map.
                throw new UnsupportedOperationException("Not implemented");
            }
        };
    }

    public synchronized <T> ResourceLoader<T> wrap(T resource) {
        ResourceLoader.Factory result;
        Assertions.checkNotNull(resource);
        result = (ResourceLoader.Factory) this.wrappers.get(resource.getClass());
        if (result == null) {
            // HashMap order is unspecified, so when several supertypes match, which one wins is
            // arbitrary.
            for (ResourceLoader.Factory<?> candidate : this.wrappers.values()) {
                if (candidate.getResourceClass().isAssignableFrom(resource.getClass())) {
                    result = candidate;
                    break;
                }
            }
        }
        if (result == null) {
            result = defaultFactory;
        }
        return result.build(resource);
    }

    public synchronized void register(ResourceLoader.Factory<?> factory) {
        // A second factory for the same class replaces the first one.
        this.wrappers.put(factory.getResourceClass(), factory);
    }
}
