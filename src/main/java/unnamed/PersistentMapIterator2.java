/*
 * Iterates the entries of a persistent hash map's trie, starting from the given root node. The
 * base iterator moves through the trie with an array of per-level cursors, which createPath
 * supplies as TrieNodeEntriesIterator objects yielding Map.Entry values.
 */
package unnamed;

import java.util.Map;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeEntriesIterator;

public final class PersistentMapIterator2<K, V>
        extends PersistentHashMapBaseIterator<K, V, Map.Entry<? extends K, ? extends V>> {
    public PersistentMapIterator2(TrieNode<K, V> node) {
        super(node, createPath());
    }

    // Builds the iterator path of 8 entry cursors.
    private static TrieNodeBaseIterator[] createPath() {
        TrieNodeBaseIterator[] path = new TrieNodeBaseIterator[8];
        // Every slot is filled before the array reaches the base class, so no level has a null
        // cursor.
        for (int i = 0; i < 8; i++) {
            path[i] = new TrieNodeEntriesIterator<>();
        }
        return path;
    }
}
