/*
 * A shared sequence that yields nothing; skipping any count returns the same shared instance.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class EmptyIterable implements SkippableSequence, Sequence {

    /**
     * The single instance that skip returns.
     */
    public static final EmptyIterable EMPTY = new EmptyIterable();


    @Override
    public Iterator iterator() {
        return kotlin.collections.EmptyIterator.INSTANCE;
    }

    @Override
    public EmptyIterable skip(int count) {
        return EMPTY;
    }
}
