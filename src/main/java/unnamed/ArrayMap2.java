/*
 * Adds the java.util.Map collection views on top of ArrayHashMap's array storage. keySet, entrySet
 * and values all come from one MapCollections adapter, created lazily. That adapter reads the
 * parent's count and array and sends every change back through this map's put, setValueAt,
 * removeAt and clear. As a result, edits made through a view act on the map itself. putAll and
 * removeAll are built on the same members.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap2<K, V> extends ArrayHashMap<K, V> implements Map<K, V> {
    /**
     * Null until the first call to getCollections, which creates it once and reuses it after that.
     */
    public MapCollections<K, V> collections;

    public ArrayMap2() {
    }

    @Override // java.util.Map
    public Set<Entry<K, V>> entrySet() {
        return getCollections().getEntrySet();
    }

    @Override // java.util.Map
    public Set<K> keySet() {
        return getCollections().getKeySet();
    }

    @Override // java.util.Map
    public Collection<V> values() {
        return getCollections().getValues();
    }

    public final MapCollections<K, V> getCollections() {
        if (this.collections == null) {
            this.collections = new MapCollections<K, V>() {
                @Override // unnamed.MapCollections
                public int colGetSize() {
                    return ArrayMap2.this.count;
                }

                @Override // unnamed.MapCollections
                public Object colGetEntry(int index, int offset) {
                    // Each entry takes two adjacent slots of the shared array, so entry index 3
                    // with offset 1 reads array[7].
                    return ArrayMap2.this.array[(index << 1) + offset];
                }

                @Override // unnamed.MapCollections
                public int colIndexOfKey(Object key) {
                    return ArrayMap2.this.indexOfKey(key);
                }

                @Override // unnamed.MapCollections
                public int colIndexOfValue(Object value) {
                    return ArrayMap2.this.indexOfValue(value);
                }

                @Override // unnamed.MapCollections
                public Map<K, V> colGetMap() {
                    return ArrayMap2.this;
                }

                @Override // unnamed.MapCollections
                public void colPut(K key, V value) {
                    ArrayMap2.this.put(key, value);
                }

                @Override // unnamed.MapCollections
                public V colSetValue(int index, V value) {
                    return ArrayMap2.this.setValueAt(index, value);
                }

                @Override // unnamed.MapCollections
                public void colRemoveAt(int index) {
                    ArrayMap2.this.removeAt(index);
                }

                @Override // unnamed.MapCollections
                public void colClear() {
                    ArrayMap2.this.clear();
                }
            };
        }
        return this.collections;
    }

    @Override // java.util.Map
    public void putAll(Map<? extends K, ? extends V> map) {
        // Reserves room for count plus the incoming size before the loop; incoming keys already
        // present replace values, so part of that room can stay unused.
        ensureCapacity(this.count + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            // Each entry goes through put, so duplicate keys follow put's replace rule.
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean removeAll(Collection<?> collection) {
        // Delegates to the shared MapCollections helper with this map and the given collection.
        return MapCollections.removeAllHelper(this, collection);
    }

    public ArrayMap2(int capacity) {
        super(capacity);
    }

    /**
     * Passes the source map to the parent constructor, which fills the storage.
     */
    public ArrayMap2(ArrayHashMap arrayHashMap) {
        super(arrayHashMap);
    }
}
