package unnamed;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

/**
 * Returns the distinct-element view of a SortedMultiset, typed either as a plain Set or as a
 * SortedSet; both methods return the same elementSet.
 */
public final class MultisetViews {
	public static Set asSet(SortedMultiset multiset) {
		return multiset.elementSet();
	}
	
	public static SortedSet asSortedSet(SortedMultiset multiset) {
		return multiset.elementSet();
	}
}
