package unnamed;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * A person's media, twenty a page (UserContentsApi), for the other user's screen: load(userId) asks
 * for the first page, loadMore(userId) for the next one while the last page was full. The listener
 * hears each page on the main thread as a ProfileResponse holding the contents, or the reply's
 * message on failure. getQueryParams() is the paging (its page is null once the last page came).
 */
public class FeedRepository {

    public static final int PAGE_SIZE = 20;

    public ResultCallback2<ProfileResponse> listener;
    public QueryParams queryParams;

    public void setListener(ResultCallback2<ProfileResponse> listener) {
        this.listener = listener;
    }

    public QueryParams getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(QueryParams queryParams) {
        this.queryParams = queryParams;
    }

    public void load(String userId) {
        queryParams = new QueryParams();
        queryParams.setLimit(PAGE_SIZE);
        queryParams.setPage(1);
        fetch(userId);
    }

    public void loadMore(String userId) {
        if (!GarveNexUtils.hasPage(queryParams)) {
            return;
        }
        queryParams.setPage(queryParams.getPage() + 1);
        fetch(userId);
    }

    private void fetch(String userId) {
        final QueryParams params = queryParams;
        params.setLoading(true);
        Single.fromCallable(() -> request(userId, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, error -> {
                    params.setLoading(false);
                    params.setPage(params.getPage() - 1);
                    ProfileResponse failure = new ProfileResponse();
                    failure.setCode(-1);
                    failure.setMessage(error.getMessage());
                    if (listener != null) {
                        listener.onError(failure);
                    }
                });
    }

    private ProfileResponse request(String userId, QueryParams params) throws Exception {
        Response<ApiResponse<List<ContentItem>>> response = ClientProvider.getClient().getRetrofit()
                .create(UserContentsApi.class)
                .getUserContents(userId, params.getLimit(), params.getPage())
                .execute();
        params.setLoading(false);
        ProfileResponse result = new ProfileResponse();
        result.setCode(response.code());
        if (!response.isSuccessful() || response.body() == null) {
            result.setMessage(response.message());
            params.setPage(params.getPage() - 1);
            return result;
        }
        List<ContentItem> contents = response.body().getEntity();
        // A page shorter than the limit is the last one.
        if (contents == null || contents.size() < params.getLimit()) {
            params.setPage(null);
        }
        result.setContents(contents);
        return result;
    }

    private void deliver(ProfileResponse result) {
        if (listener == null) {
            return;
        }
        if (result.getMessage() == null && result.getCode() >= 200 && result.getCode() < 300) {
            listener.onSuccess(result);
        } else {
            listener.onError(result);
        }
    }
}
