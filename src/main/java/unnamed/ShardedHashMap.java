/*
 * Iterator over the keys of a kotlinx persistent hash map builder. Its third type argument is K,
 * so the base iteration yields keys. The constructor hands the builder and an array of node
 * iterators to the base class, which walks the trie through them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeKeysIterator;

public final class ShardedHashMap<K, V> extends PersistentHashMapBuilderBaseIterator<K, V, K> {
    public ShardedHashMap(PersistentHashMapBuilder<K, V> builder) {
        super(builder, createShards(builder));
    }

    /**
     * Fills all eight slots with key iterators, so every node visited during the walk produces
     * keys. The builder is null-checked first and not otherwise used here.
     */
    private static <K, V> TrieNodeBaseIterator[] createShards(PersistentHashMapBuilder<K, V> builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        TrieNodeBaseIterator[] shards = new TrieNodeBaseIterator[8];
        for (int i = 0; i < 8; i++) {
            shards[i] = new TrieNodeKeysIterator<>();
        }
        return shards;
    }
}
