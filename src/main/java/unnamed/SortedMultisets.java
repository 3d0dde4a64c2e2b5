package unnamed;

import com.google.common.collect.SortedMultisetBridge;

import java.util.Set;

public final class SortedMultisets {
    /**
     * Returns the distinct elements of the multiset as a raw Set.
     */
    public static Set elementSetOf(SortedMultisetBridge multiset) {
        return multiset.elementSet();
    }
}
