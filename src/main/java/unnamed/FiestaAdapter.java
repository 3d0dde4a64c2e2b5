/*
 * Feeds a RecyclerView from a list of PhotoAlbum items, with each row's view type and binding
 * chosen by a DelegateManager that holds the four delegates built in the constructor. Mutators
 * add, replace, remove and reorder items and send the matching change notification. Albums set to
 * type 793 get special handling: setItems captures them from the old list before swapping in the
 * new one, and restoreFilteredItems then puts them back at the front. Item lookup relies on
 * PhotoAlbum equality through contains and indexOf, and stable ids come from getId.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.garvenex.v2.ui.adapters.delegates.MyFiestasDelegate;
import com.garvenex.v2.ui.adapters.delegates.PhotoAlbumLoadingDelegate;
import com.garvenex.v2.ui.adapters.delegates.SharedWithMeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FiestaAdapter extends RecyclerView.Adapter {

    /**
     * May be null until setItems or an add method creates it, and getItemCount reports zero for
     * null.
     */
    public ArrayList<PhotoAlbum> items;

    public AlbumDelegate albumDelegate;

    public DelegateManager<List<PhotoAlbum>> delegatesManager;

    public PhotoAlbumLoadingDelegate loadingDelegate;

    public ListCallback listener;

    /**
     * Holds the type 793 albums captured by updateFilteredItems. It survives setItems calls and is
     * replaced only when a new capture is non-empty.
     */
    public ArrayList<PhotoAlbum> filteredItems;

    public String filterQuery;

    public FiestaAdapter(MyFiestasDelegate.FiestaListener fiestaListener, PhotoAlbumLoadingDelegate.AlbumActionListener loadingListener
            , ScreenDTO screenDTO, ListCallback listener) {
        MyFiestasDelegate myFiestasDelegate = new MyFiestasDelegate(screenDTO);
        myFiestasDelegate.setListener(fiestaListener);

        MyFiestasDelegate sharedWithMeDelegate = new SharedWithMeDelegate(screenDTO);
        sharedWithMeDelegate.setListener(fiestaListener);

        albumDelegate = new AlbumDelegate(screenDTO);
        albumDelegate.setListener(fiestaListener);

        loadingDelegate = new PhotoAlbumLoadingDelegate();
        loadingDelegate.setListener(loadingListener);

        delegatesManager = new DelegateManager<List<PhotoAlbum>>();
        delegatesManager.addDelegate(myFiestasDelegate);
        delegatesManager.addDelegate(sharedWithMeDelegate);
        delegatesManager.addDelegate(albumDelegate);
        delegatesManager.addDelegate(loadingDelegate);

        this.listener = listener;
        // With stable ids, RecyclerView uses getItemId to follow each album across changes, so
        // albums sharing a getId value would be confused.
        setHasStableIds(true);
    }

    /**
     * Reports empty for a null or empty list; listener must be non-null here.
     */
    public final void updateEmptyState() {
        this.listener.onEmptyStateChanged(items == null || items.isEmpty());
    }

    public void removeItem(PhotoAlbum item) {
        if (items != null) {
            if (items.contains(item)) {
                int index = items.indexOf(item);
                items.remove(item);
                // If the removed item was last, index now equals the size. For example, removing
                // index 2 from three items leaves size 2, and that case triggers a full refresh
                // instead of notifyItemRemoved.
                if (index == items.size()) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(index);
                }

                // Also dropping it from filteredItems stops the next setItems from restoring the
                // removed album.
                if(filteredItems != null){
                    filteredItems.remove(item);
                }
            }
        }
        updateEmptyState();
    }

    public final void insertItem(final PhotoAlbum item) {
        // Calls contains directly, so items must already be non-null. Duplicates are ignored and
        // new items are appended at the end.
        if (!items.contains(item)) {
            items.add(item);
            notifyItemInserted(items.indexOf(item));
        }
    }

    public final void replaceItem(final PhotoAlbum item) {
        if (items != null) {
            if (items.contains(item)) {
                int index = items.indexOf(item);
                // Stores the passed instance in place of the equal element already in the list;
                // nothing happens if none is equal.
                items.set(index, item);
                notifyItemChanged(index);
            }
        }
    }

    public void setItems(ArrayList<PhotoAlbum> items) {
        // Order matters: type 793 albums are captured from the old list before items is
        // overwritten, then moved to the front of the new copy. Old [A(793), B] with new [B, C]
        // gives [A, B, C].
        updateFilteredItems();
        this.items = items != null ? new ArrayList<PhotoAlbum>(items) : null;
        restoreFilteredItems();
        updateEmptyState();
        notifyDataSetChanged();
    }

    public void clearLoadingListener() {
        if (loadingDelegate != null) {
            loadingDelegate.setListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Assumes items is non-null whenever RecyclerView asks for a valid position.
        return items.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    /**
     * Matches on fiestaId; an item with a null fiesta or null id never matches, and fiesta itself
     * must be non-null.
     */
    public final boolean matchesFiesta(FiestaDto fiesta, PhotoAlbum item) {
        return item != null && item.getFiesta() != null
                && item.getFiesta().getFiestaId() != null
                && item.getFiesta().getFiestaId().equals(fiesta.getFiestaId());
    }

    /**
     * Updates the fiesta of the first matching item and notifies the adapter.
     */
    public void updateFiesta(FiestaDto fiesta) {
        if (this.items != null && fiesta != null && fiesta.getFiestaId() != null) {
            for (PhotoAlbum item : this.items) {
                if (matchesFiesta(fiesta, item)) {
                    item.setFiesta(fiesta);
                    int position = items.indexOf(item);
                    if (position != -1) {
                        this.notifyItemChanged(position);
                    }
                    // The break stops after the first matching item, so later items with the same
                    // fiestaId keep their old fiesta.
                    break;
                }
            }
        }
    }

    /**
     * Creates the list on first use, then replaces an equal item in place or appends a new one.
     */
    public void addOrUpdateItem(PhotoAlbum item) {
        if (items == null) {
            items = new ArrayList<PhotoAlbum>();
        }
        if (items.contains(item)) {
            replaceItem(item);
        } else {
            insertItem(item);
        }
    }

    public void addItems(ArrayList<PhotoAlbum> itemsToInsert) {
        if (itemsToInsert != null && !itemsToInsert.isEmpty()) {
            int previousSize = 0;
            if (items == null) {
                items = new ArrayList<PhotoAlbum>();
            } else {
                previousSize = items.size();
            }
            for (PhotoAlbum item : itemsToInsert) {
                addOrUpdateItem(item);
            }
            notifyItemRangeChanged(previousSize, itemsToInsert.size());
        }
    }

    public void markAsSelected(PhotoAlbum item) {
        if (items != null) {
            int index = items.indexOf(item);
            if (index != -1) {
                // Type 793 makes updateFilteredItems capture this album, so it stays at the front
                // across the next setItems.
                item.setType(793);
                replaceItem(item);

                notifyItemChanged(index);
            }
        }
    }

    public final void moveToTop(PhotoAlbum item) {
        if (item != null) {
            // Calls indexOf directly, so items must be non-null; a full refresh follows the move.
            int index = items.indexOf(item);

            if (index != -1) {
                items.remove(index);
                items.add(0, item);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks the album with type 793 and replaces it in place if present,
     * otherwise inserts it at the top.
     */
    public int upsertAtTop(PhotoAlbum photoAlbum) {
        if (items == null) {
            items = new ArrayList<PhotoAlbum>();
        }

        photoAlbum.setType(793);

        // Lookup runs after setType and uses equality, so an equal album already listed is
        // overwritten by this instance.
        int indexOfFiesta = items.indexOf(photoAlbum);
        if (indexOfFiesta != -1) {
            items.set(indexOfFiesta, photoAlbum);
            notifyItemChanged(indexOfFiesta);
            return indexOfFiesta;
        } else {
            items.add(0, photoAlbum);
            notifyItemInserted(0);
            return 0;
        }
    }

    public boolean bringToTopByPlaceId(String placeId) {
        boolean moved = false;
        PhotoAlbum item = null;
        List<PhotoAlbum> matches = new ArrayList<PhotoAlbum>();

        if (items != null && !items.isEmpty()) {
            //check to see if any of the items has the same placeId
            for (int i = items.size() - 1; i >= 0; i--) {
                PhotoAlbum persistentFiesta = items.get(i);

                if ((persistentFiesta.getFiesta() != null
                        && persistentFiesta.getFiesta().getPlaceInfoDTO() != null
                        && persistentFiesta.getFiesta().getPlaceInfoDTO().getId() != null
                        && persistentFiesta.getFiesta().getPlaceInfoDTO().getId().equals(placeId))) {

                    item = persistentFiesta;
                    matches.add(item);
                }
            }
            for (PhotoAlbum match : matches) {
                moveToTop(match);
            }
        }

        // True when at least one item matched; a null placeId never matches because equals(null)
        // is false.
        moved = (item != null);

        return moved;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is delegated with the whole list so the delegate chosen for this position reads
        // its own item.
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = delegatesManager
                .onCreateViewHolder(parent,viewType);
        return viewHolder;
    }

    public void setFilterQuery(String query){
        filterQuery = query;
    }

    /**
     * When no type 793 albums are found, filteredItems keeps its previous value. The live view
     * from Collections2.filter is copied into a new list.
     */
    public final void updateFilteredItems() {
        if(items != null && !items.isEmpty()){
            Collection<PhotoAlbum> filteredCollection =
                    Collections2.filter(items, new Predicate<PhotoAlbum>() {
                        @Override
                        public boolean apply(PhotoAlbum photoAlbum) {
                            return photoAlbum != null && photoAlbum.getType() == 793;
                        }
                    });

            if(filteredCollection != null && !filteredCollection.isEmpty()){
                filteredItems = new ArrayList<PhotoAlbum>(filteredCollection);
            }
        }
    }

    /**
     * Removing before re-adding at index 0 avoids duplicates and keeps the captured albums in
     * their original order.
     */
    public final void restoreFilteredItems() {
        if(filteredItems != null && !filteredItems.isEmpty()){
            if(items == null){
                items = new ArrayList<PhotoAlbum>();
            }

            items.removeAll(filteredItems);
            items.addAll(0, filteredItems);
        }
    }
}
