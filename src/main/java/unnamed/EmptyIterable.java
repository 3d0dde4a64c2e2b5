package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements SkippableSequence, ElementSequence {

    public static final EmptyIterable EMPTY = new EmptyIterable();


    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    /**
     * Every count, including zero and negatives, returns the shared EMPTY instance.
     */
    @Override
    public EmptyIterable skip(int count) {
        return EMPTY;
    }
}
