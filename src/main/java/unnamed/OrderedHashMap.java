/*
 * Extends StrategyHashMap with a circular doubly linked list through every entry, anchored at a
 * sentinel header, so iteration, containsValue and rehashing follow insertion order rather than
 * bucket order. insertEntry puts each new entry at the head of its bucket chain and at the tail of
 * the list, and entry callbacks unlink or move entries on removal and access. init builds the
 * header, which every list walk needs. The one constructor sets accessOrder false, so get never
 * reorders.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class OrderedHashMap<K,V> extends StrategyHashMap<K, V> implements Map<K, V> {

	private static final long serialVersionUID = 3801124242820219131L;
	/**
	 * When true, get moves the entry it reads to the list tail.
	 */
	public final boolean accessOrder;
    /**
     * Sentinel whose after is the eldest entry and whose before is the newest; an empty map has
     * the header linked to itself. Transient, so it is not serialized.
     */
    public transient LinkedEntry<K, V> header;

    @Override
    public void addEntry(final int hash, final K key, final V value, final int bucketIndex) {
        insertEntry(hash, key, value, bucketIndex);
        final Node<K, V> eldest = header.after;
        if (removeEldestEntry(eldest)) {
            removeEntryForKey(eldest.key);
        } else {
            if (super.count >= super.threshold) {
                resize(2 * super.table.length);
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        // Resets the sentinel to point at itself so iteration sees an empty list once the table is
        // emptied.
        header.after = header.before = header;
    }

    /**
     * Transfers all entries to the new table array, walking the linked list.
     */
    @Override
    public void transfer(final Node<K, V>[] newTable) {
        // Relinks entries in list order, pushing each onto the head of its new bucket chain;
        // entries sharing a bucket end up in reverse list order.
        int newCapacity = newTable.length;
        LinkedEntry e;
        for ( e = header.after; e != header; e = e.after) {
            final int index = indexFor(e.hash, newCapacity);
            e.next = newTable[index];
            newTable[index] = e;
        }
    }

    /**
     * Eviction hook checked after each insert; always false here, so the map never drops entries
     * on its own.
     */
    public boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
        return false;
    }

    @Override
    public boolean containsValue(final Object value) {
        // Separate null and non-null scans keep value.equals from being called on null; both walk
        // the whole list.
        if (value == null) {
            for (LinkedEntry<K, V> e = header.after; e != header; e = e.after) {
                if (e.value == null) {
                    return true;
                }
            }
        } else {
            for (LinkedEntry<K, V> e = header.after; e != header; e = e.after) {
                if (value.equals(e.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public V get(final Object key) {
    	// Looks up through the base hashing, then lets the entry record the access; with
    	// accessOrder false that changes nothing.
    	LinkedEntry<K, V> e = (LinkedEntry<K, V>)getEntry((K) key);
        if (e == null) {
            return null;
        }
        e.recordAccess(this);
        return e.value;
    }

    /**
     * Bucket-chain node that also carries before and after links for the ordered list.
     */
    public static class LinkedEntry<K, V> extends Node<K, V> {
        public LinkedEntry<K, V> before;
        public LinkedEntry<K, V> after;

        public LinkedEntry(final int hash, final K key, final V value, final Node<K, V> next) {
            super(hash, key, value, next);
        }

        /**
         * Links src just before dst; with dst as the header this makes src the newest entry.
         */
        public static void link(LinkedEntry src, LinkedEntry dst) {
        	src.addBefore(dst);
        }
        
        @Override
        public void recordAccess(final StrategyHashMap<K, V> m) {
            // modCount rises before the move so open iterators fail fast, then the entry is
            // unlinked and relinked at the tail.
            final OrderedHashMap obj = (OrderedHashMap) m;
            if (obj.accessOrder) {
                ++obj.modCount;
                remove();
                addBefore(obj.header);
            }
        }

        @Override
        public void recordRemoval(final StrategyHashMap<K, V> map) {
            // Unlinks only from the ordered list; bucket chains are not touched here.
            this.remove();
        }

        public final void addBefore(final LinkedEntry<K, V> existingEntry) {
            // This entry takes its links from the neighbour first, then both neighbours point back
            // at it: with H<->A, B.addBefore(H) gives A<->B<->H.
            this.after  = existingEntry;
            this.before = existingEntry.before;
            this.before.after = this;
            this.after.before = this;
        }

        public final void remove() {
        	// Leaves this entry's own before and after unchanged; callers relink or drop it.
        	before.after = after;
        	after.before = before;
        }
    }

    public OrderedHashMap(KeyComparator<K> comparator) {
    	super(comparator);
        this.accessOrder = false;
    }

    @Override
    public void init() {
        // The header is never placed in a bucket; hash -1 and null key, value and next mark it as
        // list-only.
        header = new LinkedEntry<K, V>(-1, null, null, null);
        header.after = header.before = header;
    }

    @Override
    public void insertEntry(final int hash, final K key, final V value, final int bucketIndex) {
        // New entry goes at the head of its bucket chain and is linked in as newest; resizing is
        // left to addEntry.
        Node<K, V> old = table[bucketIndex];
        LinkedEntry<K, V> e = new LinkedEntry<K, V>(hash, key, value, old);
        table[bucketIndex] = e;
        LinkedEntry.link(e, header);
        count++;
    }

    @Override
    public Iterator<Map.Entry<K, V>> newEntryIterator() {
        return new EntryIterator();
    }

    public abstract class LinkedHashIterator<T> implements Iterator<T> {
        public LinkedEntry<K, V> nextNode;
        public LinkedEntry<K, V> current;
        public int expectedModCount;

        public LinkedHashIterator() {
            this.nextNode = OrderedHashMap.this.header.after;
            this.current = null;
            // Snapshots modCount so structural changes made outside this iterator are detected.
            this.expectedModCount = OrderedHashMap.this.modCount;
        }

        @Override
        public boolean hasNext() {
            return this.nextNode != OrderedHashMap.this.header;
        }

        public LinkedEntry<K, V> nextNode() {
            // The modification check runs before the end check, so a changed map throws
            // ConcurrentModificationException even at the end.
            if (OrderedHashMap.this.modCount != this.expectedModCount) {
                throw new ConcurrentModificationException();
            }
            if (this.nextNode == OrderedHashMap.this.header) {
                throw new NoSuchElementException();
            }
            final LinkedEntry<K, V> current = this.nextNode;
            this.current = current;
            this.nextNode = this.nextNode.after;
            return current;
        }

        @Override
        public void remove() {
            if (this.current == null) {
                throw new IllegalStateException();
            }
            if (OrderedHashMap.this.modCount != this.expectedModCount) {
                throw new ConcurrentModificationException();
            }
            // Removes through the map, then adopts the new modCount so this iterator's own removal
            // does not trip the check; clearing current blocks a second remove.
            OrderedHashMap.this.remove(this.current.key);
            this.current = null;
            this.expectedModCount = OrderedHashMap.this.modCount;
        }
    }

    /**
     * Yields each LinkedEntry itself as the Map.Entry, in list order.
     */
    public class EntryIterator extends OrderedHashMap<K, V>.LinkedHashIterator<Map.Entry<K, V>> {
        @Override
        public java.util.Map.Entry<K, V> next() {
            return nextNode();
        }
    }
}
