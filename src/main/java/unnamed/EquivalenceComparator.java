package unnamed;

import java.util.Comparator;

/**
 * An ordering that also says which values count as the same and how to hash them consistently.
 */
public interface EquivalenceComparator<T> extends Comparator<T> {
    boolean equals(T a, T b);

    int hash(T a);
}
