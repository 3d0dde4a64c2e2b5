package unnamed;

/**
 * Implements a read-only, single-element <code>ListIterator</code>.
 *
 */
public final class SingletonListIterator<E> extends ReadOnlyListIterator<E> {
    /**
     * <code>Singleton</code> element.
     */
    public final E element;

    /**
     * Creates an iterator over the single element, starting at the given index.
     */
    public SingletonListIterator(final E element, final int startIndex) {
        // The range holds exactly one element starting at startIndex, so the iterator yields it at
        // most once per direction.
        super(startIndex, 1);

        this.element = element;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public E next() {
        requireNext();
        // The check comes before the move, so the position stays within that single element.
        setPosition(getPosition() + 1);
        return element;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public E previous() {
        requirePrevious();
        setPosition(getPosition() - 1);
        return element;
    }
}
