package unnamed;

/**
 * An iterator over the keys of a buffer that stores keys and values alternately.
 * @param <K> Key type.
 * @param <V> Value type.
 */
public final class KeyIterator<K, V> extends KeyValueArrayIterator<K, V, K> {

    /**
     * {@inheritDoc}
     */
    @Override
    public K next() {
        AssertUtils.check(hasNextKey());
        // Keys and values alternate, so each step skips a value. For example, index 4 returns
        // buffer[4] and moves to 6.
        setIndex(getIndex() + 2);
        return (K) getBuffer()[getIndex() - 2];
    }
}
