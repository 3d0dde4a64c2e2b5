package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PeopleAtPlaceCarouselItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The people of the wall's people-at-place carousel (PeopleAtPlaceCarouselViewHolder): one card
 * per person, whose taps go to the wall's VideoPostListener.
 */
public class PeopleAtPlaceCarouselAdapter extends RecyclerView.Adapter<PeopleAtPlaceCarouselItemViewHolder> {

    public final WallAdapter.VideoPostListener listener;
    public List<ContactEntry> items = new ArrayList<>();

    public PeopleAtPlaceCarouselAdapter(WallAdapter.VideoPostListener listener) {
        this.listener = listener;
    }

    /**
     * Shows these people in place of the ones before; a null list (no history) shows none.
     */
    public void setItems(List<ContactEntry> items) {
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * The person at a position, or null outside the list: the carousel asks for the first visible
     * position, which is -1 while nothing is laid out, and for the one after the last.
     */
    public ContactEntry getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Redraws the card of this person (an equal entry); a person not in the carousel changes
     * nothing.
     */
    public void updateItem(ContactEntry item) {
        if (item == null) {
            return;
        }
        int index = items.indexOf(item);
        if (index != -1) {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PeopleAtPlaceCarouselItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.people_at_place_carousel_item_view_holder, parent, false);
        return new PeopleAtPlaceCarouselItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(PeopleAtPlaceCarouselItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
