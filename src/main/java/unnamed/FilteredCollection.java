/*
 * An in-memory Store that keeps its own list copy of the given items. It answers selector queries
 * by a linear scan and keeps the insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.bouncycastle.util.Selector;
import org.bouncycastle.util.Store;

public class FilteredCollection<T>
    implements Store<T>, Iterable
{
    public Collection<T> items;

    public FilteredCollection(Collection<T> items)
    {
        // Because the items are copied, later changes to the source collection are not seen here.
        this.items = new ArrayList(items);
    }

    @Override
    public Collection<T> getMatches(Selector<T> selector)
    {
        // A null selector matches everything and returns a copy of all items.
        if (selector == null) {
            return new ArrayList(this.items);
        }
        Collection<T> possibleMatches = new ArrayList();
        for (T rv : this.items) {

            if (selector.match(rv)) {
                possibleMatches.add(rv);
            }
        }

        return possibleMatches;
    }

    @Override
    public Iterator<T> iterator()
    {
        // Iterates over a new copy, so removing elements through the iterator leaves the stored
        // items unchanged.
        return this.getMatches(null).iterator();
    }
}
