/*
 * Recycler row for one selectable person. bind loads the image from the item's subtitle2, sets the
 * name from its description and the corner icon from its selected flag, then sends row clicks to
 * the listener with that item. The view binding is built lazily from the inflated row the first
 * time getBinding is called.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

public final class PeopleCheckInViewHolder extends BaseViewHolder<SelectableItem> {
    public final Lazy binding;
    public final BranchAdapter.Listener personItemListener;

    @Override
    public void bind(final SelectableItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoader.INSTANCE.load(getBinding().ivPeopleCheckInCarousel, item.getSubtitle2());
        getBinding().tvPeopleCheckInName.setText(item.getDescription());
        // The icon is set on every bind in both cases, so a recycled row never keeps the icon of
        // the item it showed before.
        getBinding().ivCheckmark.setImageResource(item.isSelected() ? R.drawable.photogrid_checkmark : R.drawable.ic_add_circular);
        // Each bind replaces the previous click listener, so a click reports only the item last
        // bound to this row.
        itemView.setOnClickListener(view -> bind$lambda$0(this, item, view));
    }

    public static final void bind$lambda$0(PeopleCheckInViewHolder this$0, SelectableItem $item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.personItemListener.onItemClicked($item);
    }

    public final PeopleCheckInBinding getBinding() {
        return (PeopleCheckInBinding) this.binding.getValue();
    }

    public PeopleCheckInViewHolder(ViewGroup parent, BranchAdapter.Listener personItemListener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_people_check_in, false));
        Intrinsics.checkNotNullParameter(personItemListener, "personItemListener");
        this.personItemListener = personItemListener;
        this.binding = LazyKt.lazy(new ItemViewBinder(this));
    }
}
