package unnamed;

import java.util.List;

/**
 * The items of one page of a user activity's history and the link to the next page, as
 * UserActivity fills them from the JSON.
 */
public class HistoryPageData {
    public String nextLink;
    public List<HistoryItem> items;
}
