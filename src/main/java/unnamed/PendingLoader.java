package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a place's share-with list page by page (v1/places/sharewith/{endPoint} through the places
 * repository), the "see all" screen of a share-with section: the list's path segment, optionally
 * filtered by the typed text. One request at a time; a page with people or keys moves on to the
 * next page, an empty one ends the list. The callback gets the answer, or the failed answer with
 * its message, on a background thread (the presenters read the local relations there; the screens
 * post to the UI thread).
 */
public class PendingLoader {

    static final int PAGE_SIZE = 20;
    static final int PAGE_LOADED = 1;
    static final int PAGE_FAILED = 2;

    private ResultCallback2<ShareResult> callback;
    private SharedUsersQuery query;
    private boolean loading;
    private boolean noMoreData;
    private Disposable request;

    public void load(ResultCallback2<ShareResult> callback) {
        this.callback = callback;
    }

    /** The first page of the list. */
    public void loadPlaceList(String placeId, String endPoint) {
        searchForPlace(placeId, endPoint, null);
    }

    /** The first page of the list, only the entries matching the filter. */
    public void searchForPlace(String placeId, String endPoint, String filter) {
        if (request != null) {
            request.dispose();
        }
        query = new SharedUsersQuery();
        query.endPoint = endPoint;
        query.page = 1;
        query.limit = PAGE_SIZE;
        query.filter = filter;
        noMoreData = false;
        send(placeId);
    }

    public boolean isAvailable() {
        return query != null && !loading && !noMoreData;
    }

    /** The next page of the last list asked for. */
    public void loadForPlace(String placeId) {
        if (!isAvailable()) {
            return;
        }
        query.page++;
        send(placeId);
    }

    private void send(String placeId) {
        loading = true;
        EventRepository places = new SyncRepositoryHolder().getRepository();
        request = places.requestEventsWithParams(placeId, query, new EventCodeResult(PAGE_LOADED, PAGE_FAILED))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onPage, this::onFailure);
    }

    private void onPage(ShareResult result) {
        loading = false;
        if (result.getCode() != PAGE_LOADED) {
            if (callback != null) {
                callback.onError(result);
            }
            return;
        }
        SharedUsersPage page = result.getPayload();
        if (page == null || ((page.getPending() == null || page.getPending().isEmpty())
                && (page.getShareWith() == null || page.getShareWith().isEmpty()))) {
            noMoreData = true;
            if (page == null) {
                result.setPayload(new SharedUsersPage());
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    private void onFailure(Throwable error) {
        loading = false;
        if (callback != null) {
            ShareResult result = new ShareResult();
            result.setCode(PAGE_FAILED);
            result.setMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
            callback.onError(result);
        }
    }
}
