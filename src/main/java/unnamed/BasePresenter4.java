/*
 * Base for a paged loader. request holds the paging cursor, canLoadMore gates further loads, and
 * onResult advances or ends the cursor from each response before notifying listener.onLoadedAll.
 */
package unnamed;

public abstract class BasePresenter4 extends BasePresenter {
    public LoadCallback listener;
    public QueryParams request;
    public PublishSubject2<Like> pageResolver;

    public interface LoadCallback {
        void onLoaded(ApiResponse2 apiResponse);

        void onLoadedAll(ApiResponse2 apiResponse);
    }

    public boolean canLoadMore() {
        QueryParams queryParams = this.request;
        // False when no request exists, a load is in progress, or the page is null, which marks
        // the end of the data.
        return (queryParams == null || queryParams.isLoading() || this.request.getPage() == null) ? false : true;
    }

    public final Integer computePage(ApiResponse2 apiResponse) {
        // Null for an empty response; otherwise pageResolver derives the next page from the
        // current page, the items and the page size 20.
        return (apiResponse == null || apiResponse.getItems() == null || apiResponse.getItems().isEmpty()) ? null : this.pageResolver.resolvePage(this.request.getPage(), apiResponse.getItems(), 20);
    }

    public QueryParams createRequest() {
        // Requests start at page 1 with 20 items, the same size that computePage passes.
        QueryParams queryParams = new QueryParams();
        queryParams.setLimit(20);
        queryParams.setPage(1);
        return queryParams;
    }

    public void logError(Throwable th) {
        if (th != null) {
            th.printStackTrace();
        }
    }

    /**
     * Expects request to be set and apiResponse to be non-null; a null or empty item list sets the
     * page to null, so canLoadMore then returns false.
     */
    public void onResult(ApiResponse2 apiResponse) {
        if (apiResponse.getItems() == null || apiResponse.getItems().isEmpty()) {
            this.request.setPage(null);
        } else {
            this.request.setPage(computePage(apiResponse));
        }
        LoadCallback loadCallback = this.listener;
        if (loadCallback != null) {
            loadCallback.onLoadedAll(apiResponse);
        }
    }

    public void setListener(LoadCallback loadCallback) {
        this.listener = loadCallback;
    }
}
