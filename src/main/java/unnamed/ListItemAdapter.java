/*
 * Turns ListItemModel items into ListItemViewHolder rows, diffing list updates through
 * ItemDiffCallback and giving each new holder the same click listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class ListItemAdapter extends BaseListAdapter<ListItemModel, BaseViewHolder<ListItemModel>> {

    public interface Listener {
        void onItemClicked(ListItemModel item);
    }

    /**
     * Shared by every holder this adapter creates; the constructor rejects null.
     */
    public final Listener listener;

    public ListItemAdapter(Listener listener) {
        super(new ItemDiffCallback<>());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ListItemModel> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItemModel item = getItem(position);
        // A null item at this position skips holder.bind, so the holder's previous content is not
        // replaced.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<ListItemModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ListItemViewHolder(parent, listener);
    }
}
