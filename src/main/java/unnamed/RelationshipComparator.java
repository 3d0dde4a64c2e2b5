/*
 * Orders RelationshipWithUsers rows by friend name; compareValues sorts a null name before any
 * non-null one.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class RelationshipComparator<T> implements Comparator {
     @Override
     public final int compare(Object t1, Object t) {
          return ComparisonsKt.compareValues(((RelationshipWithUsers)t1).getFriend().getName(), ((RelationshipWithUsers)t).getFriend().getName());
     }
}
