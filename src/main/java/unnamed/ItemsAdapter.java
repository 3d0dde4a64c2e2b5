/*
 * Keeps a list of ContentItem3 and routes view types, creation and binding through a
 * DelegateManager holding a single ProfilePictureAdapter sized to one grid cell. Mutators find
 * items by equals and send the narrowest RecyclerView change notice they can. The list must
 * therefore stay in step with what was reported.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are rendered by one ProfilePictureAdapter (picture cells); items stays null until
 * set or first added to.
 */
public class ItemsAdapter extends RecyclerView.Adapter {
    public final ProfilePictureAdapter delegate;
    public final DelegateManager<List<ContentItem3>> delegatesManager;
    public List<ContentItem3> items;

    public ItemsAdapter(ProfilePictureAdapter.PictureListener config, ScreenDTO screen, int spanCount) {
        this.delegatesManager = new DelegateManager<>();
        // Cell width is the screen width divided by spanCount with integer division, e.g. 1080 / 3
        // = 360; a spanCount of 0 throws ArithmeticException.
        this.delegate = new ProfilePictureAdapter(config, screen.getWidth() / spanCount);
        this.delegatesManager.addDelegate(this.delegate);
    }

    /**
     * Needs items to be non-null, which toggleItem ensures before calling. indexOf yields 0 here
     * because the item now sits at the front.
     */
    public final void addItemAtTop(ContentItem3 item) {
        this.items.add(0, item);
        notifyItemInserted(this.items.indexOf(item));
    }

    /**
     * Replaces the first element equal to the argument with the argument itself, so a new instance
     * that equals the old one takes its slot.
     */
    public final void updateItem(ContentItem3 contentItem3) {
        List<ContentItem3> list = this.items;
        if (list != null) {
            int index = list.indexOf(contentItem3);
            if (index != -1) {
                this.items.set(index, contentItem3);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Null or empty input changes nothing; otherwise the range starts at the old size, e.g. 5
     * items plus 3 gives notifyItemRangeInserted(5, 3).
     */
    public void appendItems(List<ContentItem3> list) {
        if (list != null) {
            if (list.isEmpty()) {
                return;
            }
            if (this.items == null) {
                this.items = new ArrayList();
            }
            int size = this.items.size();
            int addedCount = list.size();
            this.items.addAll(list);
            notifyItemRangeInserted(size, addedCount);
        }
    }

    public int getItemCount() {
        List<ContentItem3> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public int getItemViewType(int position) {
        return this.delegatesManager.getItemViewType(this.items, position);
    }

    public List<ContentItem3> getItems() {
        return this.items;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.delegatesManager.onBindViewHolder(this.items, position, holder);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.delegatesManager.onCreateViewHolder(viewGroup, viewType);
    }

    /**
     * The index is found before removal. When the removed item was last (e.g. index 3 of 4,
     * leaving size 3), the whole set is refreshed; otherwise only that position is reported
     * removed.
     */
    public void removeItem(ContentItem3 contentItem3) {
        List<ContentItem3> list = this.items;
        if (list != null) {
            int index = list.indexOf(contentItem3);
            if (index != -1) {
                this.items.remove(contentItem3);
                if (index == this.items.size()) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(index);
                }
            }
        }
    }

    public void replaceItem(ContentItem3 oldItem, ContentItem3 newItem) {
        List<ContentItem3> list = this.items;
        if (list != null) {
            int index = list.indexOf(oldItem);
            if (index != -1) {
                this.items.set(index, newItem);
                notifyItemChanged(index);
            }
        }
    }

    public void setItems(List<ContentItem3> list) {
        // The caller's list is kept by reference, so later changes to it alter the adapter's data
        // without any notice.
        this.items = list;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.delegate.setSelectable(loading);
    }

    public void toggleItem(ContentItem3 contentItem3) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // An item already present is updated in place; a new one is inserted at the top.
        if (this.items.contains(contentItem3)) {
            updateItem(contentItem3);
        } else {
            addItemAtTop(contentItem3);
        }
    }
}
