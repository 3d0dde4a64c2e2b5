/*
 * Base for bidirectional list iterators whose cursor position moves within 0 to limit. Subclasses
 * supply next and previous, and can guard them with requireNext and requirePrevious, which throw
 * NoSuchElementException at the ends. The index queries read position directly, and add, remove
 * and set each throw UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Implementation a [ListIterator] that doesn't support mutation operations and can be iterated in both directions.
 */
public abstract class ReadOnlyListIterator<E> implements ListIterator<E>, KMappedMarker {
    /**
     * Index of the element next would return; previous would return the one at position - 1.
     */
    public int position;
    /**
     * Exclusive upper bound for forward iteration; it can change through setLimit, and hasNext
     * reads it on each call.
     */
    public int limit;

    public ReadOnlyListIterator(final int position, final int limit) {
        super();
        this.position = position;
        this.limit = limit;
    }

    @Override
    public boolean hasNext() {
        // For example, with limit 3 and position 3, hasNext is false, hasPrevious is true and
        // previousIndex is 2.
        return this.position < getLimit();
    }

    @Override
    public boolean hasPrevious() {
        // The lower bound is fixed at 0; neither the constructor nor setPosition checks position
        // against 0 or limit.
        return this.position > 0;
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public int previousIndex() {
        return this.position - 1;
    }

    /**
     * A guard a subclass's next can call before reading and advancing; it throws once position
     * reaches limit.
     */
    public final void requireNext() {
        if (!this.hasNext()) {
            throw (new NoSuchElementException());
        }
    }

    public final void requirePrevious() {
        if (!this.hasPrevious()) {
            throw (new NoSuchElementException());
        }
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public void add(final E element) {
        throw (new UnsupportedOperationException("Operation is not supported for read-only collection"));
    }

    @Override
    public void remove() {
        throw (new UnsupportedOperationException("Operation is not supported for read-only collection"));
    }

    @Override
    public void set(final E element) {
        throw (new UnsupportedOperationException("Operation is not supported for read-only collection"));
    }
}
