package unnamed;

/**
 * The paging state of a business-profile list (profiles, administrators, branches): the request
 * for the next page (page from 1, 20 a page), whether one is out and whether the last page came.
 */
public final class AdminsPagination {

    private QueryParams request = newRequest();

    private static QueryParams newRequest() {
        QueryParams params = new QueryParams();
        params.setPage(1);
        params.setLimit(20);
        params.setNoMoreData(false);
        return params;
    }

    /** Back to page 1, nothing loading, more data expected. */
    public void reset() {
        int limit = request.getLimit();
        request = newRequest();
        request.setLimit(limit);
    }

    /** The request of the page to load next. */
    public QueryParams currentPage() {
        return request;
    }

    public void startLoading() {
        request.setLoading(true);
    }

    public void finishLoading() {
        request.setLoading(false);
    }

    /**
     * Takes the paging the server answered with: the next page, and whether this page was the
     * last (a null flag counts as not the last).
     */
    public void update(Integer nextPage, Boolean noMoreData) {
        request.setPage(nextPage);
        request.setNoMoreData(Boolean.TRUE.equals(noMoreData));
    }

    /** True when no page is out, the last page has not come and there is a page to ask for. */
    public boolean canLoadMore() {
        return !request.isLoading() && !request.getNoMoreData() && request.getPage() != null;
    }
}
