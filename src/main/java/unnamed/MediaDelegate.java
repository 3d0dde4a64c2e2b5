/*
 * Adapter delegate for order items of type 92400. matches checks the item type at a position,
 * createViewHolder builds a JobsCarouselViewHolder wired to the video listener, and bindViewHolder
 * passes the item at the position to that holder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class MediaDelegate implements AdapterDelegate<List<OrderItem>> {

    public final WallAdapter.VideoListener jobsItemListener;
    /**
     * Refers only to the holder from the latest createViewHolder call, because each call
     * overwrites it.
     */
    public JobsCarouselViewHolder viewHolder;


    public MediaDelegate(final WallAdapter.VideoListener jobsItemListener) {

        this.jobsItemListener = jobsItemListener;


    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent) {

        // Each call creates a new holder, so every row of this type has its own view.
        viewHolder = new JobsCarouselViewHolder(parent, jobsItemListener);

        return viewHolder;
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        OrderItem item =  items.get(position);
        return item.getType() == 92400;
    }

    @Override
    public void bindViewHolder(List<OrderItem> jobsList, int position, RecyclerView.ViewHolder holder) {

        // The holder is cast to JobsCarouselViewHolder, so this delegate must bind only holders it
        // created.
        OrderItem item = jobsList.get(position);
        ((JobsCarouselViewHolder) holder).bind(item);


    }
}
