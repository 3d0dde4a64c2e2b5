package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class BuilderKeySet<K, V> extends tld<K> implements Set<K> {
    public final OrderedMapBuilder<K, V> builder;

    public BuilderKeySet(OrderedMapBuilder<K, V> orderedMapBuilder) {
        this.builder = orderedMapBuilder;
    }

    @Override
    public boolean add(K k) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int a() {
        return this.builder.size();
    }

    @Override
    public Iterator<K> iterator() {
        return new BuilderKeyIterator<>(this.builder);
    }

    @Override
    public void clear() {
        this.builder.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.builder.containsKey(obj);
    }

    @Override
    public boolean remove(Object obj) {
        if (!this.builder.containsKey(obj)) {
            return false;
        }
        this.builder.remove(obj);
        return true;
    }
}
