package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders places by distance, but a place ColorPicker marks as promoted counts at 80% of its
 * distance. Example: a promoted place at 10 compares as 8, so it ranks ahead of an unpromoted one
 * at 9.
 */
public final class PromotedDistanceComparator<T> implements Comparator {
	@Override
	public final int compare(Object t, Object t1) {
		Place3 first = (Place3) t;
		float factor = 0.8F;
		float distance = first.getDistance();
		Float firstDistance = ColorPicker.isPromoted(first) ? distance * factor : distance;
		Place3 second = (Place3) t1;
		distance = second.getDistance();
		Float secondDistance;
		if (ColorPicker.isPromoted(second)) {
			distance *= factor;
			secondDistance = distance;
		} else {
			secondDistance = distance;
		}

		return ComparisonsKt.compareValues(firstDistance, secondDistance);
	}
}
