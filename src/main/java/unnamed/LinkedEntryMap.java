/*
 * Keeps key/value entries in insertion order as a doubly linked chain of immutable nodes, found by
 * a linear scan from head. Every iterator handed out goes into a weak listener map. removeKey
 * calls each live listener before unlinking, so an iterator in progress can move off the removed
 * node and keep going. LinkedIterator subclasses walk a span fixed at creation, in either
 * direction. ForwardIterator follows the live links and also reaches entries appended later.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Entry<K, V>>  {

    /**
     * head and tail are null together exactly when the map is empty; size is changed only by
     * addLast and removeKey.
     */
    public Node<K, V> head;
    public Node<K, V> tail;

    // Iterators that must be told when a node is removed
    public WeakHashMap<NodeRemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();

    public int size = 0;

    public Entry<K, V> getFirst() {
        return head;
    }

    public Entry<K, V> getLast() {
        return tail;
    }

    /**
     * Compares entries pairwise in iteration order, so the same entries in a different order are
     * unequal.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkedEntryMap)) return false;

        LinkedEntryMap<?, ?> that = (LinkedEntryMap<?, ?>) o;

        if (this.size() != that.size()) return false;

        Iterator<Entry<K, V>> i = this.iterator();
        Iterator<?> j = that.iterator();

        while (i.hasNext() && j.hasNext()) {
            Entry<K, V> e1 = i.next();
            Object e2 = j.next();
            if (!(e1 == null ? e2 == null : e1.equals(e2)))
                return false;
        }

        return !(i.hasNext() || j.hasNext());
    }

    /**
     * Does not look for an existing key, so a duplicate is appended as a second node, and findNode
     * and removeKey act on the earlier one.
     */
    public Node<K, V> addLast(K k, V v) {
        Node<K, V> node = new Node<>( k, v);
        size++;
        if (tail == null) {
            head = node;
            tail = node;
        } else {
            tail.next = node;
            node.prev = tail;
            tail = node;
        }
        return node;
    }

    /**
     * Returns the stored value when the key exists; otherwise it appends the default and returns
     * null, not the default. For example, getOrPut(k, 1) on an empty map returns null and stores
     * k=1, and a second call returns 1.
     */
    public V getOrPut(K k, V defaultValue) {
        Node<K, V> node = findNode(k);
        if (node != null) {
            return node.value;
        }
        addLast(k, defaultValue);
        return null;
    }

    public int hashCode() {
        int h = 0;
        for (Entry<K, V> e : this)
            h += e.hashCode();
        return h;
    }

    public V removeKey(K key) {
        Node<K, V> node = this.findNode(key);
        if (node == null) return null;
        size--;
        // Listeners run before any link changes, so they can still reach the removed node's
        // neighbours through prev and next.
        if (!listeners.isEmpty()) {
            for (NodeRemovalListener<K, V> l : listeners.keySet()) {
                l.onRemove(node);
            }
        }
        Node<K, V> prev = node.prev;
        if (prev != null) {
            prev.next = node.next;
        } else {
            this.head = node.next;
        }
        Node<K, V> next = node.next;
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        node.next = null;
        node.prev = null;
        return node.value;
    }

    /**
     * Each stored key is the receiver of equals, so stored keys must be non-null.
     */
    public Node<K, V> findNode(K k) {
        Node<K, V> node = head;
        while(node != null && !node.key.equals(k)) {
            node = node.next;
        }
        return node;
    }

    public Iterator<Entry<K, V>> descendingIterator() {
        // Starting at tail with head as the end bound, together with the swapped prevNode and
        // nextNode in DescendingIterator, lets the shared LinkedIterator logic walk backwards.
        Iterator<Entry<K, V>> iterator = new DescendingIterator<>(tail, head);
        listeners.put((DescendingIterator<K, V>) iterator, false);
        return iterator;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
        Iterator<Entry<K, V>> iterator = new AscendingIterator<>(head, tail);
        listeners.put((AscendingIterator<K, V>) iterator, false);
        return iterator;
    }

    public LinkedEntryMap<K, V>.ForwardIterator forwardIterator() {
        LinkedEntryMap<K, V>.ForwardIterator iterator = new ForwardIterator();
        listeners.put(iterator, false);
        return iterator;
    }

    public int size() {
        return size;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (Iterator<Entry<K, V>> it = this.iterator(); it.hasNext(); ) {
            Entry<K, V> node = it.next();
            sb.append(node.toString());
            if (it.hasNext()) sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }

    public static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        public DescendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }
        public Node<K, V> prevNode(Node<K, V> node) {
            return node.next;
        }
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.prev;
        }
    }

    public static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        public AscendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }
        public Node<K, V> prevNode(Node<K, V> node) {
            return node.prev;
        }
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * cursor is the node next returns and last is the inclusive end bound fixed at creation, so
     * nodes appended afterwards are not visited. With a and b present, an iterator created before
     * adding c yields only a and b, because advance stops once cursor reaches b.
     */
    public abstract static class LinkedIterator<K, V> implements Iterator<Entry<K, V>>, NodeRemovalListener<K, V> {
        public Node<K, V> last;
        public Node<K, V> cursor;
        public LinkedIterator(Node<K, V> head, Node<K, V> tail) {
            this.last = tail;
            this.cursor = head;
        }

        // Keeps the cursor and end bound valid when a node is unlinked
        public void onRemove(Node<K, V> node) {
            // The only node left to visit is going away, so iteration ends.
            if (last == node && node == cursor) {
                this.last = null;
                this.cursor = null;
                return;
            }
            if (last == node) {
                last = prevNode(last);
            }
            // advance reads last after it may have moved above. With a, b, c and the cursor on b,
            // removing b moves the cursor to c.
            if (cursor == node) {
                cursor = advance();
            }
        }

        public abstract Node<K, V> prevNode(Node<K, V> node);
        public abstract Node<K, V> nextNode(Node<K, V> node);

        public final Node<K, V> advance() {
            if (last == null || cursor == last) return null;
            return nextNode(cursor);
        }

        @Override
        public boolean hasNext() {
            return cursor != null;
        }

        @Override
        public Entry<K, V> next() {
            Node<K, V> ret = cursor;
            cursor = advance();
            return ret;
        }
    }

    /**
     * current is the node most recently returned and fresh means none has been returned yet. The
     * first next therefore starts from whatever head is at that moment.
     */
    public class ForwardIterator implements Iterator<Entry<K, V>>, NodeRemovalListener<K, V> {
        public Node<K, V> current;
        public boolean fresh = true;
        public void onRemove(Node<K, V> node) {
            if (node == current) {
                // Stepping back to the predecessor makes the following next return the removed
                // node's successor. With no predecessor, fresh is set again, so after next
                // returned head a, removing a makes the next call return b.
                current = current.prev;
                fresh = current == null;
            }
        }
        public boolean hasNext() {
            if (fresh) {
                return head != null;
            }
            return current != null && current.next != null;
        }
        public Entry<K, V> next() {
            if (fresh) {
                current = head;
                fresh = false;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }

    public interface NodeRemovalListener<K, V> {
        void onRemove(Node<K, V> node);
    }

    /**
     * Entry with a final value, so setValue always throws. hashCode uses the key-xor-value form,
     * and key and value must be non-null because each is the receiver of a call.
     */
    public static class Node<K, V> implements Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;
        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return key;
        }
        public V getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Node)) return false;
            Node<?, ?> that = (Node<?, ?>) o;
            return this.key.equals(that.key) && this.value.equals(that.value);
        }
        @Override
        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }
        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }
    }
}
