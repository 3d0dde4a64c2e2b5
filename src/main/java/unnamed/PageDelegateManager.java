package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the pages of a ViewPager adapter (PlayerPagerAdapter): each page is made by the first
 * added delegate that takes its item, so a catch-all delegate is added last.
 */
public class PageDelegateManager<T> {

    /** One kind of page: which items it shows and how it builds a page for one of them. */
    public interface PageDelegate<T> {

        boolean isForItem(T item);

        /** Inflates the page, adds it to the container, binds the item and returns the page's view. */
        View createPage(T item, ViewGroup container, int position);
    }

    public final List<PageDelegate<T>> delegates = new ArrayList<>();

    public PageDelegateManager<T> addDelegate(PageDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    /** The page for items[position]; the returned view is the pager's key for the page. */
    public Object createPage(List<T> items, ViewGroup container, int position) {
        T item = items.get(position);
        for (PageDelegate<T> delegate : delegates) {
            if (delegate.isForItem(item)) {
                return delegate.createPage(item, container, position);
            }
        }
        throw new IllegalStateException("No page delegate for the item at position " + position);
    }

    /**
     * The adapter has let go of the page's player and removed its view; the delegates keep nothing
     * per page, so nothing is left to free here.
     */
    public void onPageDestroyed(int position) {
    }
}
