package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue guest details screen's queue list (row_guest_queue): one row per queue of the branch,
 * its title and a check mark on the picked one; a tap on a row goes to the FlagSelectListener.
 */
public final class FlagsAdapter extends RecyclerView.Adapter<FlagsAdapter.ViewHolder> {

    /** Hears the queue row that was tapped. */
    public interface FlagSelectListener {
        void onQueueSelected(QueueListForGuest queue);
    }

    public final FlagSelectListener listener;
    public final List<QueueListForGuest> items = new ArrayList<>();

    public FlagsAdapter(FlagSelectListener listener) {
        this.listener = listener;
    }

    public List<QueueListForGuest> getItems() {
        return items;
    }

    /** Replaces the rows; null clears them. */
    public void submitItems(List<QueueListForGuest> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_guest_queue, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QueueListForGuest queue = items.get(position);
        holder.title.setText(queue.getTitle());
        holder.check.setVisibility(queue.isChecked() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setActivated(queue.isChecked());
        holder.itemView.setOnClickListener(view -> listener.onQueueSelected(queue));
    }

    /** A queue row: its title and check mark. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_guest_queue_title);
            check = itemView.findViewById(R.id.img_guest_queue_check);
        }
    }
}
