package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Puts the primary picture ahead of the others.
public final class PrimaryFirstComparator<T> implements Comparator {
    /**
     * Negating the flags makes primary pictures compare as false. Since false sorts before true,
     * primaries come first. Non-primary pictures tie with each other, so their relative order
     * depends on the sort.
     */
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(!((ContentDTO) first).isPrimary(), !((ContentDTO) second).isPrimary());
    }
}
