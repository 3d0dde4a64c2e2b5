package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One kind of page of a ViewPager whose pages come from delegates (PagerDelegateManager): it takes
 * the items whose type (ListItem3.getType) is its getItemViewType(), inflates and adds the page
 * (instantiateItem), makes the page's holder (createViewHolder), binds the item to it (bindItem)
 * and keeps each shown position's holder until the pager destroys that page.
 * The pager pages of VideoAdapter, FullScreenAlbumPagerAdapter and the other full-screen pagers.
 */
public abstract class ViewHolderAdapter<T extends ListItem3> {

    /** The holders of the pages shown now, by position. */
    public final SparseArray<Object> holders = new SparseArray<>();

    public abstract Object createViewHolder(View view, int position);

    public abstract Object instantiateItem(List<T> items, ViewGroup container, int position);

    public abstract void bindItem(T item, Object holder);

    public abstract int getItemViewType();

    /** Whether this delegate builds the page of the item at position. */
    public boolean isForViewType(List<T> items, int position) {
        return items.get(position).getType() == getItemViewType();
    }

    /** Makes the inflated page's holder, keeps it for the position and binds the item. */
    public void setupView(View view, int position, T item) {
        Object holder = createViewHolder(view, position);
        holders.put(position, holder);
        bindItem(item, holder);
    }

    /** The holder of the page shown at position, or null. */
    public Object getViewHolder(int position) {
        return holders.get(position);
    }

    /** The pager destroyed the page at position. */
    public void destroyItem(int position) {
        holders.remove(position);
    }
}
