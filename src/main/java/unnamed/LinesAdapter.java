/*
 * Shows a copy of the lines it is handed, one row each. Every holder is built with the same
 * listener, so row and status taps go straight to it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A business profile's lines, one BpLineViewHolder row each; a tap on a row or on its status goes
 * to the listener.
 */
public final class LinesAdapter extends RecyclerView.Adapter<BpLineViewHolder> {

    public interface ItemListener {
        void onLineSelected(BpLine item);

        void onLineStatusClicked(BpLine item);
    }

    public final ItemListener listener;
    public final List<BpLine> items = new ArrayList<>();

    public LinesAdapter(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * The list is cleared and then refilled, so each call replaces the rows; the caller's list is
     * copied, not kept. A null argument makes addAll throw.
     */
    public final void setItems(List<BpLine> lines) {
        items.clear();
        items.addAll(lines);
        notifyDataSetChanged();
    }

    @Override
    public BpLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the listener when it is created, not when it is bound, so one listener
        // serves every recycled row.
        return new BpLineViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(BpLineViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
