/*
 * Orders Place3 objects by ascending distance through compareValues, which sorts a null distance
 * before any non-null one.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator {
	@Override
	public final int compare(Object t, Object t1) {
		Place3 first = (Place3) t;
		java.lang.Float firstDistance = first.getDistance();
		Place3 second = (Place3) t1;
		java.lang.Float secondDistance = second.getDistance();
		return kotlin.comparisons.ComparisonsKt.compareValues(firstDistance, secondDistance);
	}
}
