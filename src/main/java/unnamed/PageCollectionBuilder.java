package unnamed;

import java.util.List;

/**
 * The pages response that OneNoteSection fills and hands to its page collection (TaskAdapter): the next link and the
 * pages, nothing else.
 */
public class PageCollectionBuilder {
    public String nextLink;
    public List<OneNotePage> pages;
}
