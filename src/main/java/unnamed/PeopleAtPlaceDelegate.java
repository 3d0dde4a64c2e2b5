/*
 * Inflates and binds the list_item_people_at_place rows of a ContactEntry list. The list adapter
 * asks matches which positions this delegate owns, then calls createViewHolder to build a
 * PeopleAtPlacesViewHolder wired to the tab's listener. bindViewHolder casts the holder back and
 * binds the entry at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PeopleAtPlacesViewHolder;

import java.util.List;

/**
 * The people tab's person rows (type -7452, NearbyPeoplePresenter.buildPersonItem), one
 * PeopleAtPlacesViewHolder each; their taps go to the tab.
 */
public class PeopleAtPlaceDelegate implements AdapterDelegate<List<ContactEntry>> {

    public final PeopleAtPlaceAdapter.PeopleAtPlaceListener listener;

    public PeopleAtPlaceDelegate(PeopleAtPlaceAdapter.PeopleAtPlaceListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated unattached, because the RecyclerView itself attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_people_at_place, parent, false);
        return new PeopleAtPlacesViewHolder(view, listener);
    }

    @Override
    public boolean matches(List<ContactEntry> items, int position) {
        // Only entries whose type is -7452 are drawn by this delegate; other types fall to other
        // delegates.
        return items.get(position).getType() == -7452;
    }

    @Override
    public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder holder) {
        ((PeopleAtPlacesViewHolder) holder).bind(items.get(position));
    }
}
