/*
 * Subclasses supply the storage through the abstract col* methods, and the three views are live
 * wrappers over it, so a change made through a view reaches the map at once and a change to the
 * map shows in every view. Each view is made on its first request and then kept. Their iterators
 * walk the map by index and re-read the size on every step, so removing through an iterator keeps
 * the walk in step. The entry iterator hands out entries whose setValue writes back into the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The entry, key and value views of an array-backed map (ArrayMap2). Each view reads and writes
 * the map through the col* methods, where offset 0 is a key and offset 1 a value.
 */
public abstract class MapCollections<K, V> {
    /**
     * Null until the matching getter first runs, then the same view is returned each time.
     */
    private Set<Map.Entry<K, V>> entrySet;
    private Set<K> keySet;
    private AbstractCollection<V> values;

    public abstract int colGetSize();

    public abstract Object colGetEntry(int index, int offset);

    public abstract int colIndexOfKey(Object key);

    public abstract int colIndexOfValue(Object value);

    public abstract Map<K, V> colGetMap();

    public abstract void colPut(K key, V value);

    public abstract V colSetValue(int index, V value);

    public abstract void colRemoveAt(int index);

    public abstract void colClear();

    /** Removes every key of collection from map; true when the map changed. */
    public static <K, V> boolean removeAllHelper(Map<K, V> map, Collection<?> collection) {
        // The map's size is compared before and after the loop; keys the map lacks leave it
        // unchanged. Example: map {a, b}, collection [a, c]: size goes 2 to 1, so true.
        int size = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return size != map.size();
    }

    /** Walks the map by index; remove() deletes the last item returned. */
    private final class IndexIterator<T> implements Iterator<T> {
        private final int offset;
        private int index;
        private boolean canRemove;

        IndexIterator(int offset) {
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            // The live size is read each time, so items removed through remove() lower the bound.
            return index < colGetSize();
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // i is kept for the entry below, so its setValue writes to the slot it was read from.
            int i = index++;
            canRemove = true;
            // Offset -1 marks the entry view: a key and value pair is built instead of reading one
            // column.
            if (offset < 0) {
                return (T) new AbstractMap.SimpleEntry<K, V>((K) colGetEntry(i, 0), (V) colGetEntry(i, 1)) {
                    @Override
                    public V setValue(V value) {
                        // The entry's own copy is updated too, while the map's previous value,
                        // from colSetValue, is returned.
                        super.setValue(value);
                        return colSetValue(i, value);
                    }
                };
            }
            return (T) colGetEntry(i, offset);
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Removing a slot moves later items down by one, so index steps back to the slot just
            // freed. Example: of 3 items, next() returns slot 0 and index becomes 1; remove()
            // deletes slot 0 and index returns to 0, where the former second item now sits.
            colRemoveAt(--index);
            // A second remove() without a new next() throws.
            canRemove = false;
        }
    }

    public Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new AbstractSet<Map.Entry<K, V>>() {
                @Override
                public Iterator<Map.Entry<K, V>> iterator() {
                    return new IndexIterator<>(-1);
                }

                @Override
                public int size() {
                    return colGetSize();
                }

                @Override
                public boolean add(Map.Entry<K, V> entry) {
                    // Always reports a change, even when colPut only replaces the value of a key
                    // already present.
                    colPut(entry.getKey(), entry.getValue());
                    return true;
                }

                @Override
                public void clear() {
                    colClear();
                }
            };
        }
        return entrySet;
    }

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new AbstractSet<K>() {
                @Override
                public Iterator<K> iterator() {
                    return new IndexIterator<>(0);
                }

                @Override
                public int size() {
                    return colGetSize();
                }

                @Override
                public boolean contains(Object key) {
                    // Uses the map's key lookup rather than walking the iterator.
                    return colIndexOfKey(key) >= 0;
                }

                @Override
                public boolean remove(Object key) {
                    int index = colIndexOfKey(key);
                    // A key not in the map leaves it unchanged.
                    if (index < 0) {
                        return false;
                    }
                    colRemoveAt(index);
                    return true;
                }

                @Override
                public void clear() {
                    colClear();
                }
            };
        }
        return keySet;
    }

    public AbstractCollection<V> getValues() {
        if (values == null) {
            values = new AbstractCollection<V>() {
                @Override
                public Iterator<V> iterator() {
                    return new IndexIterator<>(1);
                }

                @Override
                public int size() {
                    return colGetSize();
                }

                @Override
                public boolean contains(Object value) {
                    // Uses the map's value lookup rather than walking the iterator.
                    return colIndexOfValue(value) >= 0;
                }

                @Override
                public void clear() {
                    colClear();
                }
            };
        }
        return values;
    }
}
