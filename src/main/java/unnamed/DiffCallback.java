/*
 * DiffUtil callback that treats two items as the same when their ids match and as unchanged when
 * they are equal.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiffCallback<T extends Identifiable, R> extends DiffUtil.ItemCallback<T> {
    public DiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        // Null-safe comparison, so two null ids count as the same item.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        // Relies on the item type's equals for content comparison.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // Kotlin marker constructor; delegates to the default one.
    public DiffCallback(DefaultConstructorMarker marker) {
        this();
    }
}
