/*
 * Base for protobuf lists that can be frozen. mutable starts true, makeImmutable sets it to false,
 * and each mutator here calls checkMutable first, so it throws UnsupportedOperationException once
 * the list is frozen. Subclasses supply get and size; equals and hashCode walk the elements by
 * index under the same contract as List.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * A helper class that allows creating immutable {@code List}s.
 */
public abstract class ImmutableAwareList<E> extends AbstractList<E>
        implements Internal.ProtobufList<E> {

    /**
     * {@code true} means that the list may still be modified.
     */
    public boolean mutable = true;

    /**
     * Does nothing while the list is mutable and throws UnsupportedOperationException after
     * makeImmutable.
     */
    public void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isModifiable() {
        return this.mutable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void makeImmutable() {
        // No method in this class sets mutable back to true, so from here the freeze is one-way.
        mutable = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean add(E element) {
        checkMutable();
        // AbstractList.add delegates to add(size(), element), which throws unless a subclass
        // overrides it.
        return super.add(element);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(index, collection);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        // A list without RandomAccess falls back to AbstractList's iterator-based comparison, so
        // indexed get calls are not made on it.
        if (!(object instanceof RandomAccess)) {
            return super.equals(object);
        }

        List<?> that = (List<?>) object;
        final int thisSize = this.size();
        final int thatSize = that.size();

        if (thisSize != thatSize) {
            return false;
        }

        // Each element is compared with this list's element's equals, so a null element on this
        // side throws NullPointerException.
        for (int i = 0; i < thisSize; ++i) {
            if (!this.get(i).equals(that.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int hashCode = 1;
        final int thisSize = this.size();

        for (int i = 0; i < thisSize; ++i) {
            E element = this.get(i);
            // Uses the List.hashCode formula, starting from 1; for example, element hashes 2 then
            // 3 give 31*1+2 = 33, then 31*33+3 = 1026. A null element throws NullPointerException.
            int h2 = 31 * hashCode + element.hashCode();
            hashCode = h2;
        }

        return hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean remove(Object object) {
        checkMutable();
        return super.remove(object);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeAll(Collection<?> collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean retainAll(Collection<?> collection) {
        checkMutable();
        return super.retainAll(collection);
    }
}
