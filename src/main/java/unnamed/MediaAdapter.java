/*
 * Adapts a diffed list of QueuesCarouselVM items to a RecyclerView, choosing one of four carousel
 * view holders per item from the item's layout type and giving each holder the same
 * FiltersListener. DIFF_CALLBACK drives list updates: items match by id, and contents match only
 * when the items are equal and their selected flags agree.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.ViewGroup;

public final class MediaAdapter extends BaseListAdapter<QueuesCarouselVM, BaseViewHolder<QueuesCarouselVM>> {

    public static final Companion companion = new Companion(null);
    public final ContentListAdapter.FiltersListener listener;

    public static final DiffUtil.ItemCallback<QueuesCarouselVM> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<QueuesCarouselVM>() {
                @Override
                public boolean areContentsTheSame(QueuesCarouselVM oldItem, QueuesCarouselVM newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // The selected flag is compared on top of equals, so a change in selection
                    // alone still causes a rebind.
                    if (!Intrinsics.areEqual(oldItem, newItem) || oldItem.getSelected() != newItem.getSelected()) {
                        return false;
                    }
                    return true;
                }

                @Override
                public boolean areItemsTheSame(QueuesCarouselVM oldItem, QueuesCarouselVM newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
                }
            };

    public MediaAdapter(ContentListAdapter.FiltersListener listener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<QueuesCarouselVM> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        QueuesCarouselVM item = this.getItem(position);
        // A null item leaves the holder as it was.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<QueuesCarouselVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Layout types 0, 1 and 2 each get their own holder; any other value, negatives included,
        // falls back to FallbackCarouselViewHolder.
        return viewType != 0
                ? (viewType != 1
                ? (viewType != 2
                ? new FallbackCarouselViewHolder(parent, listener)
                : new AlternateCarouselViewHolder(parent, listener))
                : new CompactCarouselViewHolder(parent, listener))
                : new CarouselViewHolder(parent, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // This value becomes onCreateViewHolder's viewType, so layout types must stay in step with
        // the cases there.
        return getItem(position).getLayoutType();
    }

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
