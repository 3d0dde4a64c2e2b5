package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ids (or items) of each page of a paged list, as they come back. put() keeps a page and tells
 * whether the list may go on: a full page (limit items) answers its own page number, so the
 * caller asks for the one after it; a short or empty page answers null, the end of the list.
 */
public class PublishSubject2<T> {

    private final Map<Integer, List<T>> pages = new HashMap<>();

    public Integer put(Integer page, List<T> items, int limit) {
        if (page == null || items == null) {
            return null;
        }
        pages.put(page, items);
        return items.size() >= limit ? page : null;
    }

    /**
     * Keeps the page as put does and answers the page to ask for next: the one after a full page,
     * or null after a short or empty one (the end). BasePresenter4 pages with it.
     */
    public Integer resolvePage(Integer page, List<T> items, int limit) {
        Integer kept = put(page, items, limit);
        return kept == null ? null : kept + 1;
    }
}
