/*
 * Feeds a RecyclerView from a list of ContentWrapper items. It hands view-type choice, view
 * creation and binding to a DelegateManager holding header, item, placeholder and detail-grid
 * delegates. Callers add, update, replace or remove items. In mode 40, whenever the list holds
 * real items, it also gets a trailing placeholder entry marked with id and type -123. Changes that
 * can alter the empty state are reported through ListCallback, and notifyItemChanged or
 * notifyDataSetChanged keeps the view in step with the list.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.ui.adapters.delegates.MyFiestasDetailGridDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for Grid Type plus with DetailView
 */
public class MyFiestasDetailAdapter extends RecyclerView.Adapter implements NestedAdapter.AdapterItem {


    public List<ContentWrapper> items;
    public NestedAdapter.AdapterListener listener;
    public DelegateManager<List<ContentWrapper>> delegates;
    public int mode;

    public MyFiestasDetailGridDelegate detailGridDelegate;
    public ListCallback callback;

    public MyFiestasDetailAdapter(NestedAdapter.AdapterListener listener, ScreenDTO screenInfo, int spanCount, ListCallback callback) {
        this.listener = listener;
        delegates = new DelegateManager<>();
        final ItemDelegate itemDelegate = new ItemDelegate(this);
        itemDelegate.setListener(listener);
        PlaceholderDelegate placeholderDelegate = new PlaceholderDelegate(this);
        placeholderDelegate.setListener(listener);
        // Integer division of the screen width by the span count sets each grid cell's size, e.g.
        // 1080 / 3 = 360. A spanCount of 0 throws ArithmeticException.
        int itemSize = screenInfo.getWidth() / spanCount;
        detailGridDelegate = new MyFiestasDetailGridDelegate(this, itemSize);
        detailGridDelegate.setListener(this.listener);
        delegates.addDelegate(new HeaderDelegate());
        delegates.addDelegate(itemDelegate);
        delegates.addDelegate(placeholderDelegate);
        delegates.addDelegate(detailGridDelegate);
        this.callback = callback;
    }

    @Override
    public ContentWrapper getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int i) {
        return delegates.getItemViewType(items, i);
    }

    public List<ContentWrapper> getItems() {
        return items;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public Activity getActivity() {
        return listener.getActivity();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }


    public final void addItem(ContentWrapper item) {
        // Requires a non-null items list. An item already present by equals is skipped, so this
        // path adds no duplicates.
        if (!items.contains(item)) items.add(item);
    }


    public void addOrUpdateItem(ContentWrapper item) {
        // Creates the list lazily so adding works before setItems has been called. An item already
        // present is replaced in place and notified; otherwise it is appended.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (items.contains(item))
            updateItem(item);
        else
            addItem(item);
    }

    /**
     * In mode 40 the placeholder is moved to the end. The whole list is refreshed, since moving
     * the placeholder can shift positions.
     */
    public void addItems(List<ContentWrapper> contentWrappers) {
        if (contentWrappers != null && !contentWrappers.isEmpty()) {
            if (items == null) {
                items = new ArrayList<>();
            }
            for (ContentWrapper item : contentWrappers) {
                addOrUpdateItem(item);
            }
            // 40 is the grid mode
            if (mode == 40) {
                removePlaceholder();
                addPlaceholder();
            }
            // One full refresh after the loop, since several items may have been added and the
            // placeholder moved.
            notifyDataSetChanged();
        }

    }

    public final void addPlaceholder() {
        if (items == null) {
            items = new ArrayList<>();
        }
        ContentWrapper placeholder = createPlaceholderItem();
        items.add(placeholder);
    }

    // The placeholder item is marked by id and type -123
    public final ContentWrapper createPlaceholderItem() {
        ContentWrapper placeholder = new ContentWrapper();
        placeholder.setId(String.valueOf(-123));
        placeholder.setType(-123);
        return placeholder;
    }

    public boolean isDetailGridReady() {
        if (detailGridDelegate != null) {
            return detailGridDelegate.isSelecting();
        }
        return false;
    }

    public final boolean isEmptyOrPlaceholder() {
        return items == null || items.isEmpty() || isOnlyPlaceholder();
    }

    public final boolean isOnlyPlaceholder() {
        // Only reached after items is known to be non-null. A list holding just one entry of type
        // -123 counts as empty to callers.
        return items.size() == 1 && items.get(0) != null && items.get(0).getType() == -123;
    }

    public void removeItems(List<ContentWrapper> contentWrappers) {
        if (contentWrappers != null && !contentWrappers.isEmpty()) {
            items.removeAll(contentWrappers);
            // The empty state is reported before updatePlaceholder runs, so a list left holding
            // only the placeholder is already reported as empty here.
            callback.onEmptyStateChanged(isEmptyOrPlaceholder());
            updatePlaceholder();
            notifyDataSetChanged();
        }
    }


    public final void removePlaceholder() {
        if (items != null) {
            // Removes the first entry equal to a fresh placeholder. This relies on ContentWrapper
            // equality matching entries built by createPlaceholderItem.
            items.remove(createPlaceholderItem());
        }

    }


    public void setDetailGridEnabled(boolean isEnable) {
        if (detailGridDelegate != null) {
            detailGridDelegate.setSelectionMode(isEnable);
        }
    }

    public void setItems(List<ContentWrapper> items) {
        // The caller's list is stored as is, so later adds and removals through this adapter
        // change that same list.
        this.items = items;
        updatePlaceholder();
        // Unlike removeItems, this adjusts the placeholder before reporting the empty state.
        callback.onEmptyStateChanged(isEmptyOrPlaceholder());
        notifyDataSetChanged();
    }

    public void updateComments(ContentWrapper item) {
        int position = items.indexOf(item);
        if (position != -1) {
            // The stored item is kept; only its comments and details are overwritten from the
            // incoming copy, which is matched by equals.
            items.get(position).getContent().setComments(item.getContent().getComments());
            items.get(position).setDetails(item.getDetails());
            notifyItemChanged(position);
        }
    }

    public final void updateItem(ContentWrapper contentWrapper) {
        if (items == null || !items.contains(contentWrapper))
            return;

        int itemIndex = items.indexOf(contentWrapper);
        // Unlike updateComments, this swaps the stored entry for the new object itself.
        items.set(itemIndex, contentWrapper);
        notifyItemChanged(itemIndex);
    }

    public void updateItemInfo(ContentWrapper contentWrapper) {
        int position = items.indexOf(contentWrapper);
        if (position != -1) {
            items.get(position).setContent(contentWrapper.getContent());
            items.get(position).setDetails(contentWrapper.getDetails());
            notifyItemChanged(position);
        }
    }

    public void updatePlaceholder() {
        // In mode 40, a list with real items gets one placeholder at its end if none is there; in
        // every other case the placeholder is removed. E.g. [A] becomes [A, placeholder], while a
        // list holding only the placeholder becomes empty.
        if (mode == 40 && !isEmptyOrPlaceholder()) {
            ContentWrapper placeholder = createPlaceholderItem();
            if (!items.contains(placeholder)) {
                addPlaceholder();
            }
        } else {
            removePlaceholder();
        }
    }

    public void updatePrivacyType(List<ContentWrapper> contentWrappers, String privacyType) {
        if (contentWrappers != null && items != null) {
            for (ContentWrapper content : contentWrappers) {
                int pos = items.indexOf(content);
                if (pos != -1) {
                    // Each given wrapper found by equals has its content's privacy type set and
                    // its row refreshed. Wrappers not in the list are ignored.
                    items.get(pos).getContent().setPrivacyType(privacyType);
                    notifyItemChanged(pos);
                }
            }
        }
    }

    public void setMode(int mode) {
        // Only stores the mode. The placeholder is adjusted on the next setItems, addItems or
        // removeItems call.
        this.mode = mode;
    }
}
