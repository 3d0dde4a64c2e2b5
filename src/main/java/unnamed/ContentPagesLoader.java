package unnamed;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;

/**
 * Loads a person's contents page by page (the full-screen viewer's SearchLoader and TimelineLoader):
 * one request at a time; a page with contents moves the request to the next page, an empty page
 * ends the list. The callback gets the page, or the server's or the generic error, on the main
 * thread.
 */
public abstract class ContentPagesLoader {

    static final int PAGE_SIZE = 20;
    static final int PAGE_LOADED = 1;
    static final int PAGE_FAILED = 2;

    public QueryParams request;
    public ResultCallback2<ItemSelectionState> callback;

    public QueryParams createRequest() {
        QueryParams params = new QueryParams();
        params.setLimit(PAGE_SIZE);
        params.setPage(1);
        return params;
    }

    public QueryParams getRequest() {
        return request;
    }

    public void setRequest(QueryParams request) {
        this.request = request;
    }

    public void setCallback(ResultCallback2<ItemSelectionState> callback) {
        this.callback = callback;
    }

    public boolean canLoad() {
        return request != null && !request.isLoading() && !request.getNoMoreData() && request.getPage() != null;
    }

    protected static DataSyncApi repository() {
        return ClientProvider.getClient().getUserRepository();
    }

    protected static EventCodeResult codes() {
        return new EventCodeResult(PAGE_LOADED, PAGE_FAILED);
    }

    protected void run(Observable<ItemSelectionState> page) {
        request.setLoading(true);
        UseCaseExecutor.execute(page).subscribe(this::onPage, this::onFailure);
    }

    private void onPage(ItemSelectionState state) {
        request.setLoading(false);
        if (state.getCode() != PAGE_LOADED) {
            if (callback != null) {
                callback.onError(state);
            }
            return;
        }
        if (state.getItems() != null && !state.getItems().isEmpty()) {
            request.setPage(request.getPage() == null ? null : request.getPage() + 1);
        } else {
            request.setNoMoreData(true);
        }
        if (callback != null) {
            callback.onSuccess(state);
        }
    }

    private void onFailure(Throwable error) {
        request.setLoading(false);
        if (callback != null) {
            ItemSelectionState state = new ItemSelectionState();
            state.setCode(PAGE_FAILED);
            state.setMessage(GarveNexApplication.getInstance().getString(com.garvenex.android.R.string.msg_error_generic));
            callback.onError(state);
        }
    }
}
