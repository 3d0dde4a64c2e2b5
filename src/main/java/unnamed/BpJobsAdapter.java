/*
 * Holds its own copy of the jobs: setItems empties the list, copies the given jobs in and redraws
 * every row. Later changes to the caller's list do not show until setItems is called again.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The business profile's jobs, one JobViewHolder card each; taps on a card or on its status go to
 * the listener.
 */
public final class BpJobsAdapter extends RecyclerView.Adapter<JobViewHolder> {

    public interface JobActionListener {
        void onJobClick(BpJob job);

        void onJobStatusClick(BpJob job);
    }

    public final JobActionListener listener;
    public final List<BpJob> items = new ArrayList<>();

    public BpJobsAdapter(JobActionListener listener) {
        this.listener = listener;
    }

    public final void setItems(List<BpJob> jobs) {
        items.clear();
        items.addAll(jobs);
        notifyDataSetChanged();
    }

    @Override
    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card gets the same listener when it is created; its job is only handed over at
        // bind time.
        return new JobViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(JobViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
