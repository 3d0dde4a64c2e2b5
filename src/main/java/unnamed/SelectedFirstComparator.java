/*
 * Compares second's checked-is-TRUE flag with first's, reversing the usual false-before-true order
 * so TRUE items sort first; null and FALSE count alike, and equal flags return zero.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

// Orders checked modifiers before unchecked ones.
public final class SelectedFirstComparator<T> implements Comparator<ItemModifierVM> {
    @Override
    public final int compare(ItemModifierVM first, ItemModifierVM second) {
        Boolean secondChecked = second.isChecked();
        Boolean checked = Boolean.TRUE;
        return ComparisonsKt.compareValues(Intrinsics.areEqual(secondChecked, checked),
                Intrinsics.areEqual(first.isChecked(), checked));
    }
}
