package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PeopleAtPlaceCarouselViewHolder;

import java.util.List;

/**
 * Adapter delegate for the wall's people-at-place carousel row (type TYPE). It keeps its one
 * holder, as the other carousel delegates do, so that update can refresh a person in it.
 */
public final class PollPostDelegate implements AdapterDelegate<List<OrderItem>> {

    /**
     * Item type of the people carousel row. No file names it: a free code beside the wall's other
     * carousel rows (92399 promotions, 92400 jobs).
     */
    public static final int TYPE = 92404;

    public final WallAdapter.VideoPostListener listener;
    public PeopleAtPlaceCarouselViewHolder viewHolder;

    public PollPostDelegate(WallAdapter.VideoPostListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // A single carousel holder is created and reused, as LinkDelegate does.
        if (viewHolder == null) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.people_at_place_carousel_view_holder, parent, false);
            viewHolder = new PeopleAtPlaceCarouselViewHolder(view, listener);
        }
        return viewHolder;
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        return items.get(position).getType() == TYPE;
    }

    @Override
    public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {
        ((PeopleAtPlaceCarouselViewHolder) holder).bind(items.get(position));
    }

    /**
     * Redraws one person of the carousel (WallAdapter.updateVideo); nothing to do before the row
     * was shown.
     */
    public void update(ContactEntry contactEntry) {
        if (viewHolder != null) {
            viewHolder.refreshItem(contactEntry);
        }
    }
}
