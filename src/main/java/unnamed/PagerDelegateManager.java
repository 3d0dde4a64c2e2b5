package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a ViewPager's pages through its page delegates (ViewHolderAdapter): each page comes from
 * the first added delegate that takes the item (so a catch-all delegate goes last).
 */
public class PagerDelegateManager<T extends ListItem3> {

    public final List<ViewHolderAdapter<T>> delegates = new ArrayList<>();

    public PagerDelegateManager<T> addDelegate(ViewHolderAdapter<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public Object instantiateItem(List<T> items, ViewGroup container, int position) {
        for (ViewHolderAdapter<T> delegate : delegates) {
            if (delegate.isForViewType(items, position)) {
                return delegate.instantiateItem(items, container, position);
            }
        }
        throw new IllegalStateException("No page delegate for the item at position " + position);
    }

    public void destroyItem(int position) {
        for (ViewHolderAdapter<T> delegate : delegates) {
            delegate.destroyItem(position);
        }
    }
}
