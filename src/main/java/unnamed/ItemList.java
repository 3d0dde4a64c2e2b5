package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of rows that a screen shows (promotions, jobs, locations...); the adapters take it as
 * their list and the screens read its size and walk it.
 */
public class ItemList<T> extends ArrayList<T> {

    public ItemList() {
        super();
    }

    public ItemList(Collection<? extends T> items) {
        super(items);
    }
}
