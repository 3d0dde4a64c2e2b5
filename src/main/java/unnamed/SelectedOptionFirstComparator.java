package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/**
 * Orders options for ItemOptionVM: checked ones first.
 */
public final class SelectedOptionFirstComparator<T> implements Comparator<ItemOptionVM> {
    public SelectedOptionFirstComparator() {
    }

    // Checked options sort before unchecked ones.
    @Override
    public final int compare(ItemOptionVM a, ItemOptionVM b) {
        boolean secondChecked = Intrinsics.areEqual(b.getChecked(), true);
        boolean firstChecked = Intrinsics.areEqual(a.getChecked(), true);
        return ComparisonsKt.compareValues(secondChecked, firstChecked);
    }
}
