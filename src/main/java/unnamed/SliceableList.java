/*
 * A Kotlin Sequence that can also yield its elements starting at position from.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface SliceableList<T> extends Sequence<T> {
    Sequence<T> slice(int from);
}
