package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

/**
 * An iterator over the keys of a buffer that stores keys and values alternately.
 * @param <K> Key type.
 * @param <V> Value type.
 */
public final class KeyIterator<K, V> extends TrieNodeBaseIterator<K, V, K> {

    /**
     * {@inheritDoc}
     */
    @Override
    public K next() {
        assert hasNextKey();
        // Keys and values alternate, so each step skips a value. For example, index 4 returns
        // buffer[4] and moves to 6.
        setIndex(getIndex() + 2);
        return (K) getBuffer()[getIndex() - 2];
    }
}
