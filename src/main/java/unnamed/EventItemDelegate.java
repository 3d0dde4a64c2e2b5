package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PeopleYouMayKnowViewHolder;

import java.util.List;

/**
 * The people tab's card of people you may know: rows of type 500 (SuggestionBuilder), one
 * PeopleYouMayKnowViewHolder each, its suggestion cards in the big or the small layout.
 */
public class EventItemDelegate implements AdapterDelegate<List<ContactEntry>> {

    public final ContactCardView.Listener listener;
    public final boolean bigLayout;

    public EventItemDelegate(ContactCardView.Listener listener, boolean bigLayout) {
        this.listener = listener;
        this.bigLayout = bigLayout;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_people_you_may_know, parent, false);
        return new PeopleYouMayKnowViewHolder(view, listener, bigLayout);
    }

    @Override
    public boolean matches(List<ContactEntry> items, int position) {
        return items.get(position).getType() == 500;
    }

    @Override
    public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder holder) {
        ((PeopleYouMayKnowViewHolder) holder).bind(items.get(position));
    }
}
