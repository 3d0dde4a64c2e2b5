package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

/**
 * The people search (PUT v1/users/match/multi through the user repository): the share-with search
 * screen sends the typed text, a section's "see all" sends the text with the section's matching
 * type and see-all key and pages through it. One request at a time; a page with people or keys
 * moves the request to the next page, an empty one ends the list. The callback gets the answer
 * (ExtendedResponse.info), or the failed answer with its message, on a background thread (the
 * presenters read the local relations there; the screens post to the UI thread).
 */
public class SearchRequester {

    static final int PAGE_SIZE = 10;
    static final int MATCHES_LOADED = 1;
    static final int MATCHES_FAILED = 2;

    private ResultCallback2<ExtendedResponse> callback;
    private MatchingMultiRequest lastQuery;
    private boolean loading;
    private boolean noMoreData;

    public void load(ResultCallback2<ExtendedResponse> callback) {
        this.callback = callback;
    }

    public synchronized MatchingMultiRequest getLastQuery() {
        return lastQuery;
    }

    public void loadMatching(String matchingValues, String matchingType, String seeAllKey) {
        loadMatchingPage(matchingValues, matchingType, seeAllKey, 1);
    }

    public synchronized void loadMatchingPage(String matchingValues, String matchingType, String seeAllKey, int page) {
        MatchingMultiRequest request = new MatchingMultiRequest();
        request.setMatchingValues(matchingValues);
        request.setMatchingType(matchingType);
        request.setSeeAllKey(seeAllKey);
        request.setPage(page);
        request.setLimit(PAGE_SIZE);
        lastQuery = request;
        noMoreData = false;
        send(request);
    }

    public synchronized boolean canLoadMore() {
        return lastQuery != null && !loading && !noMoreData;
    }

    /** The next page of the last search. */
    public synchronized void loadMore() {
        if (!canLoadMore()) {
            return;
        }
        lastQuery.setPage(lastQuery.getPage() + 1);
        send(lastQuery);
    }

    private void send(MatchingMultiRequest request) {
        loading = true;
        DataSyncApi users = ClientProvider.getClient().getUserRepository();
        users.updateMatching(request, new EventCodeResult(MATCHES_LOADED, MATCHES_FAILED))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> onAnswer(request, response), error -> onFailure(request, error));
    }

    private void onAnswer(MatchingMultiRequest request, ExtendedResponse response) {
        synchronized (this) {
            if (request != lastQuery) {
                return;
            }
            if (response.getCode() == MATCHES_LOADED && isEmpty(response.getInfo())) {
                noMoreData = true;
            }
            loading = false;
        }
        if (response.getCode() != MATCHES_LOADED) {
            if (callback != null) {
                callback.onError(response);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    private void onFailure(MatchingMultiRequest request, Throwable error) {
        synchronized (this) {
            if (request != lastQuery) {
                return;
            }
            loading = false;
        }
        if (callback != null) {
            ExtendedResponse response = new ExtendedResponse();
            response.setCode(MATCHES_FAILED);
            response.setMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
            callback.onError(response);
        }
    }

    private static boolean isEmpty(ResponseInfo info) {
        return info == null
                || (isEmpty(info.getExactSection()) && isEmpty(info.getPartialSection())
                && isEmpty(info.getMissingSection()) && isEmpty(info.getGarbageSection()));
    }

    private static boolean isEmpty(UserListDTO section) {
        return section == null || section.getUserDTOS() == null || section.getUserDTOS().isEmpty();
    }

    private static boolean isEmpty(KeysResponse section) {
        return section == null || section.getKeys() == null || section.getKeys().isEmpty();
    }
}
