/*
 * Static helper that returns the set of distinct elements of a SortedMultiset.
 */
package unnamed;

import com.google.common.collect.SortedMultiset;

import java.util.Set;

public final class SortedMultisets {
    public static Set elementSetOf(SortedMultiset multiset) {
        return multiset.elementSet();
    }
}
