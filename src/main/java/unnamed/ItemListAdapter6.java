/*
 * RecyclerView adapter over a list of ListItem. Every row is a ListItemViewHolder that gets the
 * shared listener, and onBindViewHolder binds the item at the row's index. The items list starts
 * empty and is replaced as a whole by setItems.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter6 extends BaseRecyclerAdapter<BaseViewHolder<ListItem>, ListItem> {

    public final ListItemActions.Listener listener;

    public List<ListItem> items;

    public ItemListAdapter6(ListItemActions.Listener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Starting with an empty list keeps getItems non-null before setItems is called.
        items = new ArrayList<>();
    }

    @Override
    public List<ListItem> getItems() {
        return items;
    }

    @Override
    public void setItems(List<ListItem> list) {
        // A null list throws here, so items never becomes null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // Only the reference is replaced; this method sends no change notification.
        items = list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ListItem> holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // i comes from RecyclerView and must lie within items.
        holder.bind(getItems().get(i));
    }

    @Override
    public BaseViewHolder<ListItem> onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view type i is ignored, so every row uses the same holder class.
        return new ListItemViewHolder(parent, listener);
    }
}
