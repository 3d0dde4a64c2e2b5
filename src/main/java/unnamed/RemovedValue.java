/*
 * Holds a single linked-list node marked as removed, and its toString shows the node's own text
 * inside Removed[...].
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedValue {
    public final LockFreeLinkedListNode value;

    public RemovedValue(final LockFreeLinkedListNode value) {
        this.value = value;
    }

    public String toString() {
        return "Removed[" + this.value + "]";
    }
}
