/*
 * Feeds a list of job filters to a RecyclerView through a diffing base adapter. Each created row
 * holder receives the shared listener, and binding passes one filter item to its row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class JobApplicantsFilterAdapter extends BaseListAdapter<JobApplicantsFilter, SelectableItemViewHolder> {

    public final Listener listener;

    /**
     * The listener is required and checked against null here, because every row holder made later
     * is given this same listener.
     */
    public JobApplicantsFilterAdapter(Listener onItemClickListener) {
        super(new ItemDiffCallback<>());
        Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
        this.listener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(SelectableItemViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        JobApplicantsFilter item = getItem(i);
        // A null item at this position is skipped, so the holder keeps whatever it last showed.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public SelectableItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new SelectableItemViewHolder(viewGroup, this.listener);
    }

    /**
     * Called with the filter whose selection a row toggled.
     */
    public interface Listener {
        void onJobToggled(JobApplicantsFilter jobApplicantsFilter);
    }
}
