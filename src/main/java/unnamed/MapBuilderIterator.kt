/*
 * Iterates a PersistentHashMapBuilder's trie while allowing remove and value replacement
 * mid-iteration. It snapshots the builder's modCount and checks it on each next; after its own
 * changes it rebuilds its path through the new trie so iteration resumes at the key it was about
 * to return, then resyncs modCount so the next call does not throw.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package unnamed

import java.util.ConcurrentModificationException
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import kotlinx.collections.immutable.implementations.immutableMap.indexSegment
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator as TrieIterator
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator as TrieIteratorStep

internal open class MapBuilderIterator<K, V, T>(
    internal val builder: PersistentHashMapBuilder<K, V>,
    path: Array<TrieIteratorStep<K, V, T>>
) : TrieIterator<K, V, T>(builder.node, path),
    MutableIterator<T> {

    private var modCount = builder.modCount
    private var lastKey: K? = null
    /**
     * True only between a next call and the following remove, so each returned element can be
     * removed at most once.
     */
    private var canRemove = false

    fun checkForComodification() {
        if (builder.modCount != modCount) throw ConcurrentModificationException()
    }

    fun checkNextCalled() {
        if (!canRemove) {
            throw IllegalStateException()
        }
    }

    override fun next(): T {
        checkForComodification()
        // Captured before super.next advances, so remove knows which key was last returned.
        lastKey = currentKey()
        canRemove = true
        return super.next()
    }

    fun replaceValue(key: K, value: V) {
        if (!builder.containsKey(key)) return
        // A put can restructure the trie, so when elements remain the path is rebuilt around the
        // pending key; at the end there is nothing to re-position.
        if (hasNext()) {
            val oldKey = currentKey()
            builder.put(key, value)
            removeFromNode(oldKey.hashCode(), builder.node, oldKey, 0)
        } else {
            builder.put(key, value)
        }
        modCount = builder.modCount
    }

    // Re-positions the path on oldKey after the builder's trie was changed.
    fun removeFromNode(oldKeyHash: Int, node: TrieNode<*, *>, oldKey: K?, keyIndex: Int) {
        val shiftedTrieIndex = keyIndex * 5
        // Each level consumes five hash bits; past shift 30 (keyIndex 7 gives 35) the node holds
        // colliding keys, scanned linearly for oldKey.
        if (shiftedTrieIndex > 30) {
            path[keyIndex].apply {
                reset(node.buffer, node.buffer.size, 0)
                while (currentKey() != oldKey)
                    moveToNextKey()
            }
            pathLastIndex = keyIndex
            return
        }
        val positionMask = 1 shl indexSegment(oldKeyHash, shiftedTrieIndex)
        // If the key sits directly in this node the path ends here at its entry; otherwise it
        // descends into the sub-node for that hash segment.
        if (node.hasEntryAt(positionMask)) {
            val entryIndex = node.entryKeyIndex(positionMask)
            path[keyIndex].reset(node.buffer, node.entryCount() * 2, entryIndex)
            pathLastIndex = keyIndex
        } else {
            val nodeIndex = node.nodeIndex(positionMask)
            val subNode = node.nodeAtIndex(nodeIndex)
            path[keyIndex].reset(node.buffer, node.entryCount() * 2, nodeIndex)
            removeFromNode(oldKeyHash, subNode, oldKey, keyIndex + 1)
        }
    }

    override fun remove() {
        checkNextCalled()
        if (hasNext()) {
            val key = currentKey()
            builder.remove(lastKey)
            removeFromNode(key.hashCode(), builder.node, key, 0)
        } else {
            builder.remove(lastKey)
        }
        lastKey = null
        canRemove = false
        modCount = builder.modCount
    }
}
