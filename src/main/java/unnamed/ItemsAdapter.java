package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class ItemsAdapter extends BaseListAdapter2<ItemModel, BaseViewHolder<ItemModel>> {

    public interface Listener {
        void onItemSelected(ItemModel item);
    }

    public final Listener listener;

    public ItemsAdapter(Listener listener) {
        super(new ItemDiffCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemModel> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemModel item = getItem(position);
        // A null item is not bound, so the recycled holder keeps whatever it showed before.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<ItemModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored: every row is an ItemViewHolder sharing the same listener.
        return new ItemViewHolder(parent, listener);
    }
}
