package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class SelectedFirstComparator<T> implements Comparator<ItemOptionVM> {
    public SelectedFirstComparator() {
    }

    // Checked options sort before unchecked ones.
    @Override
    public final int compare(ItemOptionVM a, ItemOptionVM b) {
        boolean secondChecked = Intrinsics.areEqual(b.getChecked(), true);
        boolean firstChecked = Intrinsics.areEqual(a.getChecked(), true);
        return ComparisonHelpers.compareValues(secondChecked, firstChecked);
    }
}
