package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the wall's jobs carousel (JobsCarouselViewHolder) and of the jobs tab's list
 * (HomeJobsFragment): one JobCarouselItemViewHolder per job; taps go to the listener.
 */
public final class JobsAdapter extends RecyclerView.Adapter<JobCarouselItemViewHolder> {
    public final WallAdapter.VideoListener listener;
    public final List<LinkModel> items = new ArrayList<>();

    public JobsAdapter(WallAdapter.VideoListener listener) {
        this.listener = listener;
    }

    /** Replaces the cards with the given jobs (none for a row without jobs). */
    public final void setItems(List<LinkModel> jobs) {
        items.clear();
        if (jobs != null) {
            items.addAll(jobs);
        }
        notifyDataSetChanged();
    }

    @Override
    public JobCarouselItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobCarouselItemViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(JobCarouselItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
