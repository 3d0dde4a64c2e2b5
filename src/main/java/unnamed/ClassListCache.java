/*
 * Caches lists of classes under a key made from a model, data and resource class, and guards every
 * map access with a lock on the map. Lookups reuse one MultiClassKey kept in an AtomicReference,
 * which saves building a key per call. On a miss, getCachedClasses returns null.
 */
package unnamed;

import com.bumptech.glide.util.MultiClassKey;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<MultiClassKey>();
    public final ArrayMap2<MultiClassKey, List<Class<?>>> cache = new ArrayMap2<MultiClassKey, List<Class<?>>>();

    @SuppressWarnings("PMD.LooseCoupling")
    public List<Class<?>> getCachedClasses(Class<?> modelClass, Class<?> dataClass, Class<?> resourceClass) {
        List<Class<?>> result;
        // getAndSet(null) takes the shared key for this call only; a thread that runs at the same
        // time sees null and builds its own key, so two threads never change the same key.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, dataClass, resourceClass);
        } else {
            key.set(modelClass, dataClass, resourceClass);
        }

        synchronized (cache) {
            result = cache.get(key);
        }

        // Returns the key for later lookups. If two threads race, the last one to set it wins and
        // the other key is discarded.
        reusableKey.set(key);

        return result;
    }

    public void putCachedClasses(
            Class<?> modelClass, Class<?> dataClass, Class<?> resourceClass, List<Class<?>> resourceClasses) {
        synchronized (cache) {
            // Entries are stored under a new key, because the reusable key is overwritten by later
            // lookups and would change the stored entry's key.
            cache.put(new MultiClassKey(modelClass, dataClass, resourceClass), resourceClasses);
        }
    }
}
