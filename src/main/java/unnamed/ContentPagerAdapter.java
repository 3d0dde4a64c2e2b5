package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One kind of page of a content pager sized to the screen (MessengerPreviewPagerAdapter): it
 * inflates and adds the page (inflateItemView), makes the page's holder (createViewHolder), binds
 * the item to it (bindItem) and keeps each shown position's holder until the pager destroys that
 * page.
 */
public abstract class ContentPagerAdapter {

    public final ScreenDTO screenDTO;

    /** The holders of the pages shown now, by position. */
    public final SparseArray<Object> viewHolders = new SparseArray<>();

    public ContentPagerAdapter(ScreenDTO screenDTO) {
        this.screenDTO = screenDTO;
    }

    public abstract Object createViewHolder(View itemView, int currentPosition);

    public abstract Object inflateItemView(List<ContentViewModel> items, ViewGroup parentView, int position);

    public abstract int getItemHeight();

    public abstract void bindItem(ContentViewModel contentViewModel, Object viewHolder);

    /** Makes the inflated page's holder, keeps it for the position and binds the item. */
    public void setupItemView(View view, int position, ContentItem2 item) {
        Object viewHolder = createViewHolder(view, position);
        viewHolders.put(position, viewHolder);
        bindItem((ContentViewModel) item, viewHolder);
    }

    /** The holder of the page shown at position, or null. */
    public Object getViewHolder(int position) {
        return viewHolders.get(position);
    }

    /** The pager destroyed the page at position. */
    public void destroyItem(int position) {
        viewHolders.remove(position);
    }
}
