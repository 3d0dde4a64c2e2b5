/*
 * Iterates the keys of a persistent hash map trie. It hands the base iterator the root node and an
 * array of eight KeyIterator objects, and the K result type makes each step yield a key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

public final class HashTrie<K, V> extends PersistentHashMapBaseIterator<K, V, K> {
    public HashTrie(TrieNode<K, V> node) {
        super(node, createBuckets(node));
    }

    private static <K, V> TrieNodeBaseIterator<K, V, K>[] createBuckets(TrieNode<K, V> node) {
        Intrinsics.checkNotNullParameter(node, "node");
        // Kept in a static helper because a constructor can't run statements before super(), and
        // the null check must precede building the array.
        TrieNodeBaseIterator<K, V, K>[] iterators = new TrieNodeBaseIterator[8];
        for (int i = 0; i < 8; i++) {
            // Each slot gets its own KeyIterator instance.
            iterators[i] = new KeyIterator<>();
        }
        return iterators;
    }
}
