/*
 * Represents the empty map as one shared instance that answers every query as empty and throws
 * UnsupportedOperationException from every mutator. The Map view methods delegate to Kotlin-style
 * getters that hand out Kotlin's empty set and list singletons.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A type-safe representation of an empty {@link Map}.
 *
 */
public final class EmptyReadOnlyMap implements Map, Serializable, KMappedMarker {

    /**
     * Fixed so serialized copies keep loading; changing it makes earlier serialized forms fail to
     * deserialize.
     */
    private static final long serialVersionUID = 8246714829545688274L;
    public static final EmptyReadOnlyMap INSTANCE = new EmptyReadOnlyMap();

    @Override
    public boolean equals(Object other) {
        // Equal to any empty Map of any type, in line with the Map contract, whose hash code for
        // an empty map is the 0 returned below.
        return other instanceof Map && ((Map) other).isEmpty();
    }

    public Set<Map.Entry> getEntries() {
        return EmptySet.INSTANCE;
    }

    public Set<Object> getKeys() {
        return EmptySet.INSTANCE;
    }

    public int getSize() {
        return 0;
    }

    public Collection getValues() {
        return EmptyList.INSTANCE;
    }

    @Override
    public Void get(Object key) {
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * Deserialization returns the singleton instead of a new copy, so INSTANCE stays the only
     * instance.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "{}";
    }

    @Override
    public boolean containsKey(Object key) {
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Void has no instances that ordinary code can create and null fails instanceof, so
        // ordinary arguments yield false here.
        if (!(obj instanceof Void)) {
            return false;
        }
        return containsNullValue((Void) obj);
    }

    public boolean containsNullValue(Void value) {
        // Throws on a null argument before returning false.
        Intrinsics.checkNotNull(value, "value");
        return false;
    }

    @Override
    public final Set<Map.Entry> entrySet() {
        return this.getEntries();
    }

    @Override
    public final Set<Object> keySet() {
        return this.getKeys();
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final Collection values() {
        return this.getValues();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object o, Object o1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Void remove(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
