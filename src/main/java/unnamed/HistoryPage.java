package unnamed;

/**
 * One page of a user activity's history (Microsoft Graph's ActivityHistoryItemCollectionPage):
 * the page data and the request builder of the next page, which UserActivity leaves null.
 */
public class HistoryPage {
    public final HistoryPageData data;
    public final Object nextPageBuilder;

    public HistoryPage(HistoryPageData data, Object nextPageBuilder) {
        this.data = data;
        this.nextPageBuilder = nextPageBuilder;
    }
}
