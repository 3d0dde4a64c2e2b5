/*
 * Read-only entry view of a PersistentHashMap. Size, membership and iteration all read the wrapped
 * map directly, and iteration walks the map's root trie node.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;

public final class MapEntrySet<K, V> extends ReadOnlySetBase<Map.Entry<? extends K, ? extends V>>
        implements ExtendedSet<Map.Entry<? extends K, ? extends V>> {
    public final PersistentHashMap<K, V> map;

    public MapEntrySet(PersistentHashMap<K, V> map) {
        super();
        Intrinsics.checkNotNullParameter(map, "map");

        this.map = map;
    }

    @Override
    public int getSize() {
        return map.size();
    }

    public boolean containsEntry(Map.Entry<? extends K, ? extends V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        V v = map.get(element.getKey());

        // A null lookup result is ambiguous, so in that case the entry matches only if its value
        // is null and the key is present; otherwise the stored value's equals decides. Example:
        // for the map {a=null}, the entry (a, null) gives true and (b, null) gives false.
        Boolean c = ((v == null ? null : Intrinsics.areEqual(v, element.getValue())) == null ? (element.getValue() == null && map.containsKey(element.getKey())) : v.equals(element.getValue()));
        return c;
    }

    @Override
    public final boolean contains(Object other) {
        if (!(other instanceof Map.Entry)) return false;
        // An object that is not a Map.Entry is never a member.
        return containsEntry((Map.Entry) other);
    }

    @Override
    public Iterator<Map.Entry<? extends K, ? extends V>> iterator() {
        return new PersistentMapIterator2<>(map.getNode$kotlinx_collections_immutable());
    }

}
