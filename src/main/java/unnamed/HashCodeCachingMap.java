/*
 * ArrayMap2 that caches its hash code; each overridden mutator resets the cache before changing
 * the map, so the next hashCode() call recomputes it.
 */
package unnamed;

public final class HashCodeCachingMap<K, V> extends ArrayMap2<K, V> {
    public int cachedHashCode;

    @Override
    public void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        int i = this.cachedHashCode;
        // Zero doubles as "not computed", so a map whose hash really is 0 is recomputed on every
        // call.
        if (i == 0) {
            i = super.hashCode();
            this.cachedHashCode = i;
        }
        return i;
    }

    @Override
    public void putAll2(ArrayHashMap<? extends K, ? extends V> map) {
        this.cachedHashCode = 0;
        super.putAll2(map);
    }

    @Override
    public V removeAt(int i) {
        this.cachedHashCode = 0;
        return super.removeAt(i);
    }

    @Override
    public V setValueAt(int i, V v) {
        this.cachedHashCode = 0;
        return super.setValueAt(i, v);
    }

    @Override
    public V put(K k, V v) {
        this.cachedHashCode = 0;
        return super.put(k, v);
    }
}
