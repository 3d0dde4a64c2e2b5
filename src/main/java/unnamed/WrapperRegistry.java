/*
 * Holds DataRewinder factories keyed by the data class each one reports; register replaces any
 * factory for the same class. wrap and register are both synchronized on the registry, so the map
 * is read and written under one lock.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import com.bumptech.glide.load.data.DataRewinder;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks a DataRewinder factory by the resource's class. It tries an exact class match first,
 * then the first registered assignable type; if neither matches, a wrapper returns the value
 * unchanged.
 */
public class WrapperRegistry {
    /**
     * Must stay out of the map: wrap's loop calls getDataClass on every registered entry, and this
     * factory's version throws.
     */
    public static final DataRewinder.Factory<?> defaultFactory;
    public final Map<Class<?>, DataRewinder.Factory<?>> wrappers = new HashMap();

    public static final class DefaultWrapper implements DataRewinder<Object> {
        public final Object value;

        public DefaultWrapper(Object value) {
            this.value = value;
        }

        @Override
        public void cleanup() {
        }

        @Override
        public Object rewindAndGet() {
            return this.value;
        }
    }

    static {
        defaultFactory = new DataRewinder.Factory<Object>() {
            @Override
            public DataRewinder<Object> build(Object value) {
                return new DefaultWrapper(value);
            }

            @Override
            public Class<Object> getDataClass() {
                throw new UnsupportedOperationException("Not implemented");
            }
        };
    }

    public synchronized <T> DataRewinder<T> wrap(T resource) {
        DataRewinder.Factory result;
        // A null resource fails here, before any lookup.
        Assertions.checkNotNull(resource);
        result = (DataRewinder.Factory) this.wrappers.get(resource.getClass());
        if (result == null) {
            // HashMap order decides which factory wins when several assignable types match, e.g. a
            // superclass and an interface of the resource.
            for (DataRewinder.Factory<?> candidate : this.wrappers.values()) {
                if (candidate.getDataClass().isAssignableFrom(resource.getClass())) {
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

    public synchronized void register(DataRewinder.Factory<?> factory) {
        this.wrappers.put(factory.getDataClass(), factory);
    }
}
