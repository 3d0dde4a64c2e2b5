package unnamed;

/**
 * Factory methods returning empty persistent lists, maps and sets.
 */
public final class PersistentCollectionsKt {
    public static final <E> PersistentList<E> persistentListOf() {
        return PersistentVectorUtils.emptyVector();
    }

    public static final <K, V> PersistentMap<K, V> persistentMapOf() {
        return MapStore.EMPTY.build();
    }

    public static final <E> PersistentSet<E> persistentSetOf() {
        return SetStore.EMPTY.build();
    }
}
