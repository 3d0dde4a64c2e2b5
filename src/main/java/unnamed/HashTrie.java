package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HashTrie<K, V> extends MapIterator<K, V, K> {
    public HashTrie(MapNode<K, V> node) {
        // createBuckets runs before the superclass constructor, so a null node fails there first.
        super(node, createBuckets(node));
    }

    private static <K, V> NodeIterator[] createBuckets(MapNode<K, V> node) {
        Intrinsics.checkNotNullParameter(node, "node");
        // The array always has exactly 8 entries.
        NodeIterator[] iterators = new NodeIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new KeyIterator<>();
        }
        return iterators;
    }
}
