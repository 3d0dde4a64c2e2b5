package unnamed;

import java.util.List;

/**
 * The collection-page base that the copied Graph pages extend (microsoft-graph-core's
 * BaseCollectionPage, whose builder type must be a real BaseRequestBuilder, which the copies'
 * builder types are not): one page of items and the builder of the next page.
 */
public class BasePresenter5<T, T2> {
    private final List<T> currentPage;
    private final T2 nextPage;

    public BasePresenter5(List<T> currentPage, T2 nextPage) {
        this.currentPage = currentPage;
        this.nextPage = nextPage;
    }
}
