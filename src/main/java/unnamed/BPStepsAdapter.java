package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.BPStepViewHolder;

import java.util.List;

/**
 * The rows of the business profile steps screen: one BPStepViewHolder a step, over the list the
 * presenter fills; a tap on an open step goes to the listener.
 */
public final class BPStepsAdapter extends RecyclerView.Adapter<BPStepViewHolder> {

    /** Hears a tap on a step row. */
    public interface Listener {
        void onNoticeHidden(ProcessStep step);
    }

    private final List<ProcessStep> items;
    private final Listener listener;

    public BPStepsAdapter(List<ProcessStep> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public BPStepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bp_step, parent, false);
        return new BPStepViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(BPStepViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
