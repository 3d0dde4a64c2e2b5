package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads, twenty a page, the people who liked the user (the user repository's getLikedMe:
 * GET v1/users/likepeople/likedme). load() asks for the first page, loadMore() for the next one
 * while the last page was full and none is on its way. The callback hears each page on the io
 * thread (FriendsListPresenter reads the device's friend relations while it builds the rows; the
 * screens move their view changes onto the UI thread): onSuccess with the page (its likes in
 * getItems()), onError with the reply's message.
 */
public class LikedMeLoader {

    public static final int PAGE_SIZE = 20;
    public static final int CODE_PAGE = 8752;
    public static final int CODE_PAGE_FAILED = 8753;

    public BasePresenter.LoadCallback callback;
    public QueryParams page;
    public Disposable disposable;

    public void setCallback(BasePresenter.LoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        page = new QueryParams();
        page.setLimit(PAGE_SIZE);
        page.setPage(1);
        fetch();
    }

    public void loadMore() {
        if (page == null || page.getPage() == null || page.isLoading()) {
            return;
        }
        page.setPage(page.getPage() + 1);
        fetch();
    }

    /**
     * The page request; LikedByMeLoader asks for the other list.
     */
    public io.reactivex.Observable<ApiResponse2> request(QueryParams params, EventCodeResult codes) {
        return ClientProvider.getClient().getUserRepository().getLikedMe(params, codes);
    }

    private void fetch() {
        final QueryParams params = page;
        params.setLoading(true);
        disposable = request(params, new EventCodeResult(CODE_PAGE, CODE_PAGE_FAILED))
                .subscribeOn(Schedulers.io())
                .subscribe(reply -> deliver(params, reply), error -> {
                    params.setPage(params.getPage() - 1);
                    params.setLoading(false);
                    ApiResponse2 failure = new ApiResponse2();
                    failure.setCode(CODE_PAGE_FAILED);
                    failure.setMessage(error.getMessage());
                    if (callback != null) {
                        callback.onError(failure);
                    }
                });
    }

    private void deliver(QueryParams params, ApiResponse2 reply) {
        if (reply.getCode() == CODE_PAGE) {
            // A page shorter than the limit is the last one.
            if (reply.getItems() == null || reply.getItems().size() < params.getLimit()) {
                params.setPage(null);
            }
            params.setLoading(false);
            if (callback != null) {
                callback.onSuccess(reply);
            }
        } else {
            params.setPage(params.getPage() - 1);
            params.setLoading(false);
            if (callback != null) {
                callback.onError(reply);
            }
        }
    }
}
