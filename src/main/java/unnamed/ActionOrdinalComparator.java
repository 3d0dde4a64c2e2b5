/*
 * Orders AccessState objects by the ordinal of their section, so sorting follows the declaration
 * order of the section enum.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ActionOrdinalComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AccessState) first).getSection().ordinal(),
                ((AccessState) second).getSection().ordinal());
    }
}
