/*
 * Runs a paged user search and reports results or errors to a listener. search checks the query,
 * builds a page-1 request and calls requestPage, which marks the request loading and subscribes.
 * Result codes route responses to handleSuccess or handleError, and failures go to onFailure. The
 * shared searchRequest carries the page and the loading flag. Success sets the page to null when
 * nothing comes back, which makes canLoadMore false.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

public class SearchUsersUseCase extends BasePresenter {
    public final DataSyncApi userRepository = ClientProvider.getClient().getUserRepository();
    public QueryParams searchRequest;
    public SearchUsersContract.Listener listener;

    // result codes: 9311 users retrieved, 9312 search failed
    private void onResponse(ItemDetails rp) throws Exception {
        switch (rp.getCode()) {
            case 9311:
                this.handleSuccess(rp);
                break;
            case 9312:
                this.handleError(rp);
                break;
        }
    }

    private void onComplete() throws Exception {
        this.reportComplete("SearchUsersUseCase");
    }

    public final QueryParams buildRequest(String query){
        QueryParams rq = new QueryParams();
        // Every new search starts at page 1 with 20 results per page.
        rq.setLimit(20);
        rq.setQuery(query);
        rq.setPage(1);

        return rq;
    }

    public boolean canLoadMore(){
        return this.searchRequest != null
                && !this.searchRequest.isLoading()
                && this.searchRequest.getPage() != null;
    }

    public final void requestPage(){
        // The isLoading flag prevents overlapping requests. handleSuccess, handleError and
        // onFailure clear it.
        if(this.searchRequest != null && !this.searchRequest.isLoading()){
            this.searchRequest.setLoading(true);
            this.userRepository
                    .searchMatches(this.searchRequest, new EventCodeResult(9311, 9312))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(this::onResponse, this::onFailure, this::onComplete);
        }
    }

    public void loadNextPage(){
        if(this.listener != null){
            this.searchRequest.setPage(this.searchRequest.getPage() + 1);
            this.requestPage();
        }
    }

    public final void handleError(ItemDetails rp) {
        if (this.listener != null && rp != null) {
            this.searchRequest.setLoading(false);
            this.listener.onError(rp.getMessage());
        }
    }

    public void onFailure(Throwable e) {
        if(e != null) {
            e.printStackTrace();
            GarveNexUtils.logError("SearchUsersUseCase", e.getMessage());
        }
        // Unlike handleSuccess and handleError, this clears the loading flag even when no listener
        // is set.
        this.searchRequest.setLoading(false);
        if (this.listener != null) {
            this.listener.onError(GarveNexApplication.genericErrorMessage);
        }
    }

    public final void handleSuccess(ItemDetails rp) {
        if (this.listener != null && rp != null) {
            this.searchRequest.setLoading(false);
            // If page 3 returns a non-empty tag list, the page stays 3 and loadNextPage asks for
            // 4. An empty or null list sets the page to null, which ends paging.
            this.searchRequest.setPage((rp.getTags() != null && !rp.getTags().isEmpty()) ? searchRequest.getPage() : null);
            this.listener.onSearchResult(rp);
        }
    }

    public void search(String query){
        if(this.listener != null){
            // The trimmed query needs at least 2 characters, so " a " fails, and the 2 fills the
            // message's format argument.
            if(query == null || query.trim().length() < 2){
                this.listener.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_empty_search, 2));
            }else{
                this.searchRequest = this.buildRequest(query);
                this.requestPage();
            }
        }
    }

    public void setListener(SearchUsersContract.Listener listener) {
        this.listener = listener;
    }
}
