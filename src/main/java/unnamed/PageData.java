package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * The items of a paged list loaded so far (BaseListViewModel's state). An adapter that shows the
 * item at a position calls loadAround(position); near the end it asks for the next page.
 */
public final class PageData<T> implements Iterable<T> {
    private static final int PREFETCH = 5;

    private final List<T> items;
    private final boolean noMoreData;
    private final BaseListViewModel<T> source;

    public PageData(List<T> items, boolean noMoreData, BaseListViewModel<T> source) {
        this.items = items;
        this.noMoreData = noMoreData;
        this.source = source;
    }

    public List<T> getItems() {
        return items;
    }

    public void loadAround(int position) {
        if (!noMoreData && position >= items.size() - PREFETCH) {
            source.loadNextPage();
        }
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
