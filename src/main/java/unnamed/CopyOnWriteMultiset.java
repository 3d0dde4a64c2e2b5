/*
 * Thread-safe multiset. One lock guards add and remove, and on every change the element list and
 * distinct-element set are rebuilt as unmodifiable copies. Values handed out earlier therefore
 * never change. Counts per element live in a mutable map kept in step with both copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CopyOnWriteMultiset<E> implements Iterable<E> {

    public final Object lock = new Object();
    public final Map<E, Integer> counts = new HashMap<>();
    public Set<E> uniqueElements = Collections.emptySet();
    public List<E> elements = Collections.emptyList();

    /**
     * Example: adding a, a, b gives elements [a, a, b], counts a=2 and b=1, and set {a, b}; the
     * set is rebuilt only for a first occurrence.
     */
    public void add(E item) {
        synchronized (lock) {
            List<E> nextElements = new ArrayList<>(elements);
            nextElements.add(item);
            elements = Collections.unmodifiableList(nextElements);

            Integer counter = counts.get(item);
            if (counter == null) {
                Set<E> nextUniqueElements = new HashSet<>(uniqueElements);
                nextUniqueElements.add(item);
                uniqueElements = Collections.unmodifiableSet(nextUniqueElements);
            }
            counts.put(item, counter != null ? counter + 1 : 1);
        }
    }

    public void remove(E item) {
        synchronized (lock) {
            Integer counter = counts.get(item);
            if (counter == null) {
                return;
            }
            List<E> nextElements = new ArrayList<>(elements);
            // List.remove(Object) drops only the first equal element; the set changes only when
            // the last copy goes.
            nextElements.remove(item);
            elements = Collections.unmodifiableList(nextElements);

            if (counter == 1) {
                counts.remove(item);
                Set<E> nextUniqueElements = new HashSet<>(uniqueElements);
                nextUniqueElements.remove(item);
                uniqueElements = Collections.unmodifiableSet(nextUniqueElements);
            } else {
                counts.put(item, counter - 1);
            }
        }
    }

    public int count(E item) {
        synchronized (lock) {
            return counts.containsKey(item) ? counts.get(item) : 0;
        }
    }

    public Set<E> elementSet() {
        synchronized (lock) {
            return uniqueElements;
        }
    }

    @Override
    public Iterator<E> iterator() {
        synchronized (lock) {
            // The iterator covers the list as it was at this call and cannot modify it.
            return elements.iterator();
        }
    }
}
