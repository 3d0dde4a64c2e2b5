package unnamed;

import java.util.List;

/**
 * The replies page of PostItem (the shape of microsoft-graph's WorkbookCommentReplyCollectionPage): one page of
 * replies and the builder of the next page. Written from its caller; it only keeps what it is given.
 */
public class PagedResult {
    public final List<ContentBlock> items;
    public final Object nextPage;

    public PagedResult(PagedResponse2 response, Object nextPage) {
        this.items = response.items;
        this.nextPage = nextPage;
    }
}
