/*
 * Loads questions page by page from a repository and reports them to a listener. search starts
 * over at page 1 with a limit of 20 and passes codes -17 and -31, while loadNextPage passes -114
 * and -31. handleResponse reads the code of each PlaceEvent to decide whether to replace the
 * items, append them or report an error. The inherited completed flag is set while a request is in
 * flight and cleared by each of those three codes, and loadNextPage starts nothing while the flag
 * is set.
 */
package unnamed;

import android.annotation.SuppressLint;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveQuestionsUseCase extends BasePresenter {

    public final SyncRepositoryHolder api = new SyncRepositoryHolder();
    public QueryParams request;
    public LiveQuestionsListener listener;
    public String query;


    private void  handleResponse(PlaceEvent event) throws Exception {
        switch (event.getCode()){
            case -114:
                notifyExtraItems( event);
                updatePage(event);
                this.completed = false;
                break;
            case -17:
                notifyItems( event.questions);
                updatePage(event);
                this.completed = false;
                break;
            case -31:
                notifyError( event.getMessage());
                this.completed = false;
                break;
        }
    }

    public final QueryParams createDefaultRequest() {
        QueryParams request = new QueryParams();
        request.setPage(1);
        request.setLimit(20);
        return request;
    }

    public boolean canLoadMore() {
        return request != null && !request.isLoading() && GarveNexUtils.hasPage(request);
    }

    public void search(String search) {
        this.request = createDefaultRequest();
        this.query = search;
        EventCodeResult codeResult = new EventCodeResult(-17, -31);
        fetchPage(search, codeResult);
    }

    @SuppressLint("CheckResult")
    public final void fetchPage(String query, EventCodeResult codeResult) {
        // Set before subscribing, so loadNextPage ignores calls until a response clears it.
        this.completed = true;
        api.getRepository().getPollResults(query, request, codeResult)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(placeEvent -> {
                    handleResponse(placeEvent);
                }, this::logError
        );
    }

    public QueryParams getRequest() {
        return request;
    }

    public void loadNextPage() {
        // A null page means updatePage saw a short page, so there is nothing more to load.
        if(request != null && request.getPage()!= null && !this.completed){
            EventCodeResult codeResult = new EventCodeResult(-114, -31);
            fetchPage(query, codeResult);
        }
    }

    public final void notifyError(String message) {
        if(listener != null){
            listener.onError(message);
        }
    }


    public void logError(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
            GarveNexUtils.logError("GetLiveQuestionsUseCase", throwable.getMessage());
        }
    }

    public final void notifyItems(List<Poll2> items) {
        if(listener != null){
            listener.onItemsLoaded(items);
        }
    }

    public final void notifyExtraItems(PlaceEvent event) {
        // Appending is skipped when the event carries no questions.
        if(listener != null && event.questions != null){
            listener.onItemsAppended(event.questions);
        }
    }

    public interface LiveQuestionsListener {
        void onItemsLoaded(List<Poll2> items);

        void onItemsAppended(List<Poll2> items);

        void onError(String error);
    }

    public void setListener(LiveQuestionsListener listener) {
        this.listener = listener;
    }

    public void setRequest(QueryParams request) {
        this.request = request;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public final void updatePage(PlaceEvent event) {
        if(event.questions != null){
            // A page with fewer than 20 items, the limit set by createDefaultRequest, is treated
            // as the last one. For example, 12 items set the page to null, while 20 items move on
            // to event.getNextPage().
            if(event.questions.size() < 20){
                this.request.setPage(null);
            } else {
                this.request.setPage(event.getNextPage());
            }
        }
    }

}
