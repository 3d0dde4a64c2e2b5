package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.ViewGroup;

public final class MediaAdapter extends BaseListAdapter<QueuesCarouselVm, BaseViewHolder<QueuesCarouselVm>> {

    public static final Companion companion = new Companion(null);
    public final ContentListAdapter.FiltersListener listener;

    /**
     * Items are the same when their ids match; contents must also be equal and have the same
     * expanded state, so toggling expansion rebinds the row.
     */
    public static final ItemDiff.Callback<QueuesCarouselVm> DIFF_CALLBACK =
            new ItemDiff.Callback<QueuesCarouselVm>() {
                @Override
                public boolean areContentsTheSame(QueuesCarouselVm oldItem, QueuesCarouselVm newItem) {
                    NullChecks.checkNotNullParameter(oldItem, "oldItem");
                    NullChecks.checkNotNullParameter(newItem, "newItem");
                    if (!NullChecks.areEqual(oldItem, newItem) || oldItem.isExpanded() != newItem.isExpanded()) {
                        return false;
                    }
                    return true;
                }

                @Override
                public boolean areItemsTheSame(QueuesCarouselVm oldItem, QueuesCarouselVm newItem) {
                    NullChecks.checkNotNullParameter(oldItem, "oldItem");
                    NullChecks.checkNotNullParameter(newItem, "newItem");
                    return NullChecks.areEqual(oldItem.getId(), newItem.getId());
                }
            };

    public MediaAdapter(ContentListAdapter.FiltersListener listener) {
        super(DIFF_CALLBACK);
        NullChecks.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<QueuesCarouselVm> holder, int position) {
        NullChecks.checkNotNullParameter(holder, "holder");
        QueuesCarouselVm item = this.getItem(position);
        // A null item, such as an unloaded placeholder, is not bound.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<QueuesCarouselVm> onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        // Layout type 0, 1 and 2 pick specific holders; any other value falls back to the default
        // carousel holder.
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
        // Unlike onBindViewHolder, this assumes the item is not null.
        return getItem(position).getLayoutType();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
