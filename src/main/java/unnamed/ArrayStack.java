/*
 * Last-in-first-out stack kept in an ArrayList whose last element is the top. push appends, pop
 * and peek use index size() - 1, and get(index) counts from the bottom, where 0 is the oldest
 * item.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayStack<T> {
    public final ArrayList<T> items = new ArrayList<>();

    public final void clear() {
        items.clear();
    }
    public final int size() {
        return items.size();
    }
    public final boolean isEmpty() {
        return items.isEmpty();
    }
    public final boolean isNotEmpty() {
        return !isEmpty();
    }
    public final T peek() {
        // On an empty stack the index is -1 and ArrayList throws IndexOutOfBoundsException, so
        // check isEmpty first; pop has the same rule.
        return items.get(size() - 1);
    }
    public final T get(int index) {
        return items.get(index);
    }
    public final T pop() {
        return items.remove(size() - 1);
    }
    public final boolean push(T t) {
        return items.add(t);
    }
    @SuppressWarnings("unchecked")
    public final T[] toArray() {
        int size = items.size();
        // The array's runtime type is Object[] whatever T is, so casting it to a concrete array
        // type such as String[] throws ClassCastException. Items run bottom to top.
        T[] result = (T[]) new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = items.get(i);
        }
        return result;
    }
}
