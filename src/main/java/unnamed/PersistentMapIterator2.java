package unnamed;

import java.util.Map;

public final class PersistentMapIterator2<K, V>
        extends MapTrieBaseIterator<K, V, Map.Entry<? extends K, ? extends V>> {
    public PersistentMapIterator2(MapTrieNode<K, V> node) {
        // createPath is static because the path must exist before the super constructor runs.
        super(node, createPath());
    }

    // Builds the iterator path of 8 entry cursors.
    private static TrieNodeCursor[] createPath() {
        TrieNodeCursor[] path = new TrieNodeCursor[8];
        for (int i = 0; i < 8; i++) {
            path[i] = new EntryNodeCursor<>();
        }
        return path;
    }
}
