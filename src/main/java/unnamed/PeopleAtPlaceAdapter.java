package unnamed;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.adapters.delegates.EmptyListDelegate2;
import com.garvenex.v2.ui.adapters.delegates.PeopleAtPlaceSeparatorDelegate;
import com.garvenex.v2.ui.adapters.delegates.PeopleInvisibleDelegate;

import java.util.List;

/**
 * Adapter for people at a place. Row types, view creation and binding are delegated to
 * DelegateManager. items stays null until setItems is called, and getItemCount reports 0 while it
 * is.
 */
public class PeopleAtPlaceAdapter extends RecyclerView.Adapter {

    public SparseBooleanArray selectedPositions;
    public DelegateManager<List<ContactEntry>> delegates;
    public List<ContactEntry> items;

    public long lastItemId;

    /**
	 * Initializes adapter and prepares all delegates
	 */
    public PeopleAtPlaceAdapter(PeopleAtPlaceListener itemListener, ContactCardView.Listener eventListener) {
        delegates = new DelegateManager<>();
        delegates.addDelegate(new EventItemDelegate(eventListener, true));
        delegates.addDelegate(new PeopleAtPlaceDelegate(itemListener));
        delegates.addDelegate(new PeopleInvisibleDelegate());
        delegates.addDelegate(new PeopleAtPlaceSeparatorDelegate());
        delegates.addDelegate(createEmptyDelegate());

        selectedPositions = new SparseBooleanArray();

        // RecyclerView.NO_ID (-1) means that no item id has been recorded yet.
        lastItemId = RecyclerView.NO_ID;
    }

    public EmptyListDelegate2<ContactEntry> createEmptyDelegate() {
        String nullTitle = GarveNexApplication.getInstance().getString(R.string.lbl_no_people_at_places_nearby);

        int nullDrawable = R.drawable.empty_fiesta;

        EmptyListDelegate2<ContactEntry> delegate = new EmptyListDelegate2<>();
        delegate.setEmptyContent(nullTitle, nullDrawable);
        return delegate;
    }

    /**
     * Sets the items for the adapter
     *
     * @param items list of the items
     */
    public void setItems(List<ContactEntry> items) {
        // Selection is keyed by position. It is cleared whenever the list is replaced, because old
        // positions would point at different entries.
        selectedPositions.clear();
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Refreshes the position of the given item
     *
     * @param item the item
     */
    public synchronized void refreshItem(ContactEntry item) {
        if (items != null) {
            int position = items.indexOf(item);
            if (position != -1) {
                notifyItemChanged(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Needs a non-null list. The id comes from the entry's getItemId.
        return items.get(position).getItemId();
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(items, position);
    }

    /**
     * Puts the item at the position and redraws it: it takes the place of the row there (the
     * people tab's card of people you may know, on top, each time a page of it arrives), or is
     * added when the list is shorter.
     */
    public synchronized void insertItem(int position, ContactEntry item) {
        if (items != null) {
            if (position < items.size()) {
                items.set(position, item);
                notifyItemChanged(position);
            } else {
                items.add(item);
                notifyItemInserted(items.size() - 1);
            }
        }
    }

    /**
     * Returns items in the adapter
     *
     * @return list of items
     */
    public List<ContactEntry> getItems() {
        return items;
    }

    /**
     * Called when item (on the position) gets updated
     *
     * @param position position of updated item
     * @param item     the updated item
     */
    public void onItemUpdated(int position, ContactEntry item) {
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }

    /**
     * Listener of a person row (PeopleAtPlacesViewHolder), under the names HomePeopleAtPlacesFragment
     * implements.
     */
    public interface PeopleAtPlaceListener {

        void onContactClicked(ContactEntry item);

        void openPhotos(ContactEntry item);

        void onInvisibleClicked(ContactEntry item);

        void onFriendButtonClicked(ContactEntry item);

        void onFollowButtonClicked(ContactEntry item);

        void onLikeClicked(ContactEntry item);

        void onCheckInRequired();

        void onRelationshipActionClicked(ContactEntry item);

        /** Told before the row's add-friend menu opens; the people tab does nothing then. */
        default void onAddFriendRequested() {
        }
    }

    /**
     * Listener for actions on the list items
     */
    public interface ItemActionListener {

        void onMessageClicked(ContactEntry item);

        void onVisibilityClicked(ContactEntry item);

        void onContactClicked(ContactEntry item);

        void onAvatarClicked(ContactEntry item);

        void onFollowClicked(ContactEntry item);

        void onOptionsClicked(ContactEntry item);

        void onContactLongClicked(ContactEntry item);

        void onInvisibleInfoClicked();

        void onEmptyActionClicked();
    }
}
