/*
 * Shows a list of job items, one layout row each, and passes every tap in a row to a
 * PeopleInteractionListener through the view holder. The list is changed by appending, removing,
 * replacing or refreshing, and each change fires the narrowest RecyclerView notification that
 * fits, so rows animate where possible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PeopleInteractionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PeopleInteractionAdapter extends RecyclerView.Adapter {
    public List<JobItem> items = new ArrayList<>();
    public PeopleInteractionListener listener;

    public interface PeopleInteractionListener {
        void onItemClick(JobItem jobItem);

        void onUserClick(JobItem jobItem);

        void onUserImageClick(JobItem jobItem);

        void onFollowClick(JobItem jobItem);

        void onFollowBackClick(JobItem jobItem);

        void onUnfollowClick(JobItem jobItem);

        void onToggleFollowClick(JobItem jobItem);

        void onOptionsClick(JobItem jobItem);

        void onEventClick(JobItem jobItem);

        void onNotificationPermissionRequired();

        void onRefresh();
    }

    public PeopleInteractionAdapter(PeopleInteractionListener peopleInteractionListener, ItemEventListener itemEventListener) {
        this.listener = peopleInteractionListener;
    }

    /**
     * Takes the old count before appending, which is the position of the first inserted row.
     * Example: with 5 rows and 3 added, the range is 5 to 7.
     */
    public void addItems(List<JobItem> list) {
        int itemCount = getItemCount();
        this.items.addAll(list);
        notifyItemRangeInserted(itemCount, list.size());
    }

    /**
     * An item not in the list is ignored. After removal, an index equal to the new size means the
     * last row was removed, and that case redraws the whole list.
     */
    public void removeItem(JobItem jobItem) {
        int indexOf = this.items.indexOf(jobItem);
        if (indexOf != -1) {
            this.items.remove(jobItem);
            if (indexOf == this.items.size()) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(indexOf);
            }
        }
    }

    /**
     * Keeps the given list itself, not a copy, so a later change to it by the caller only shows
     * after another notify.
     */
    public void setItems(List<JobItem> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<JobItem> list = this.items;
        return list != null ? list.size() : 0;
    }

    public List<JobItem> getItems() {
        return this.items;
    }

    /**
     * Redraws one row in place, matched by equals; an item that is not in the list causes no
     * update.
     */
    public void refreshItem(JobItem jobItem) {
        int indexOf = this.items.indexOf(jobItem);
        if (indexOf != -1) {
            notifyItemChanged(indexOf);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JobItem jobItem = this.items.get(position);
        // A null entry leaves the recycled holder showing whatever it showed before.
        if (jobItem != null) {
            ((PeopleInteractionViewHolder) holder).bindItem(jobItem);
            ((PeopleInteractionViewHolder) holder).setClickListeners(jobItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every holder gets the adapter's listener, so taps go straight to it without passing
        // through the adapter.
        return new PeopleInteractionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_like_item, viewGroup, false), this.listener);
    }
}
