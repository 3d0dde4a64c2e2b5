/*
 * Shows a list of BpManagerViewModel items in a RecyclerView and binds each row through
 * ItemViewHolder together with the shared removal callback. The list changes only through appends
 * at the end or removal by position. Each change is followed by the matching notify call, so the
 * RecyclerView redraws just the rows that changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class BpManagersAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Every row receives this same callback in onBindViewHolder; it takes a String and an Integer.
     */
    public final Function2<String, Integer, Unit> removeCallback;
    public final List<BpManagerViewModel> items;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.items.get(position), this.removeCallback);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void addItem(BpManagerViewModel vm) {
        this.items.add(vm);
        this.notifyItemInserted(this.items.size() - 1);
    }

    public final void addItems(List<BpManagerViewModel> vms) {
        // A one-element list takes the single-insert path. A longer list is appended as one range:
        // with 3 items held and 2 added, the range starts at 5 - 2 = 3 and has a count of 2. An
        // empty list reaches the range path with a count of 0.
        if (vms.size() == 1) {
            this.addItem(CollectionsKt.first(vms));
        } else {
            this.items.addAll(vms);
            this.notifyItemRangeInserted(this.items.size() - vms.size(), vms.size());
        }

    }

    public final void removeItem(int position) {
        // A position outside the list makes ArrayList.remove throw IndexOutOfBoundsException,
        // which is logged. No notify call is made in that case, so the view stays as it was.
        try {
            this.items.remove(position);
            this.notifyItemRemoved(position);
        } catch (RuntimeException e) {
            Logger.error("Exception in removeElement", e, null, 4, null);
        }

    }

    public BpManagersAdapter(Function2<? super String, ? super Integer, Unit> removeCallback) {
        // The cast only drops the wildcards, and generics are erased, so nothing is checked at
        // runtime.
        this.removeCallback = (Function2<String, Integer, Unit>) removeCallback;
        this.items = new ArrayList<>();
    }
}
