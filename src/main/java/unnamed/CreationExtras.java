package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values stored under typed keys; subclasses decide how a value is looked up.
 */

public abstract class CreationExtras  {
    /**
     * Insertion-ordered. get is left to subclasses and need not read this map.
     */
    public final Map<Key2<?>, Object> elements = new LinkedHashMap<>();

   public final Map<Key2<?>, Object> getElements() {
        return this.elements;
    }

    public abstract <T> T get(Key2<T> key);

    public interface Key2<T> {
    }

    // Extras that never hold a value
    public static final class EmptyKeyedContext extends CreationExtras {
        public static final CreationExtras.EmptyKeyedContext EMPTY = new CreationExtras.EmptyKeyedContext();

        @Override
        public <T> T get(CreationExtras.Key2<T> key) {
            return null;
        }
    }
}
