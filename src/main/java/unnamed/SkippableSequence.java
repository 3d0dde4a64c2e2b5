package unnamed;

import kotlin.sequences.Sequence;

/**
 * A sequence that can hand out the sequence of its elements after the first count.
 */
public interface SkippableSequence<T> extends Sequence<T> {
    Sequence<T> skip(int count);
}
