/*
 * Loads the share-with list page by page from the EventRepository and reports to a
 * ResultCallback8. loadFirstPage starts paging at page 1 with 20 per page, and fetchPage marks it
 * loading until a result or error clears the flag. On success, the next page number comes from
 * idCache, the ids are resolved to FriendRelations, and the event goes to the listener. A null
 * page ends paging. loadSelf separately requests the current user's place events.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShareWithPresenter extends BasePresenter {

    public final SyncRepositoryHolder repository = new SyncRepositoryHolder();
    public PublishSubject2<String> idCache = new PublishSubject2<>();
    public ResultCallback8 listener;
    public QueryParams pagination;

    public final List<FriendRelation> mapToUsers(List<String> shareWith) {
        // Returns null rather than an empty list for null or empty input, and drops ids the
        // fetcher returns null for.
        List<FriendRelation> friends = null;
        if (shareWith != null && !shareWith.isEmpty()) {
            friends = new ArrayList<>();
            FriendsFetcher fetcher = new FriendsFetcher();
            for (String id : shareWith) {
                FriendRelation friend = fetcher.fetch(id);
                if (friend != null) {
                    friends.add(friend);
                }
            }
        }
        return friends;
    }


    public boolean hasMorePages() {
        // True only while paging exists, no fetch is in flight and a next page number remains.
        // After a success with no ids, the page is null, so this returns false.
        return pagination != null && !pagination.isLoading() && pagination.getPage() != null;
    }

    public void loadFirstPage(Place3 place3, ResultCallback8 listener) {
        // A null listener returns before new paging is created, so any earlier paging state stays
        // as it was.
        if (listener == null) {
            return;
        }

        this.listener = listener;
        this.pagination = createPagination();
        this.fetchPage(place3, listener);
    }


    @SuppressLint("CheckResult")
    public final void fetchPage(Place3 place3, ResultCallback8 listener) {
        // Fetch one page of the share-with list
        pagination.setLoading(true);
        EventRepository localRepository = repository.getRepository();

        // Codes 9017 and 9018 tag success and failure events. Completion calls onFirstPageLoaded
        // for every page, not only the first.
        localRepository.getFriendsPlaces(place3, pagination, new EventCodeResult(9017, 9018))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(e -> handleResult(listener, e),
                        t -> {
                            // The loading flag is cleared on error so that hasMorePages can turn
                            // true again.
                            pagination.setLoading(false);
                            onError(t);
                        },
                        this::onFirstPageLoaded);
    }

    private void handleResult(ResultCallback8 listener, PlaceEvent e) throws Exception {
        // Other codes skip both callbacks, but reportResult still runs for every event.
        switch (e.getCode()) {
            case 9017:
                onSuccess(listener, e);
                break;
            case 9018:
                onFailure(listener, e);
                break;
        }
        reportResult(e);
    }

    private void onFirstPageLoaded() throws Exception {
        reportComplete("GetShareWithUseCase");
    }

    private void onPageLoadComplete() throws Exception {
        reportComplete("GetShareWithUseCase");
    }

    public final Integer calculateNextPage(PlaceEvent event) {
        // Missing or empty ids give null, which ends paging. Otherwise the value idCache.put
        // returns for the current page, the ids and the page size 20 becomes the next page.
        return event != null && event.getIds() != null && !event.getIds().isEmpty() ? idCache.put(pagination.getPage(), event.getIds(), 20) : null;
    }

    
    @SuppressLint("CheckResult")
    public void loadSelf(ResultCallback8 listener) {
        // With no user id, nothing is requested and the listener is not stored.
        if (SessionManager.getInstance().getUserId() == null) {
            return;
        }

        this.listener = listener;
        EventRepository localRepository = repository.getRepository();
        localRepository.requestPlaceEvents(SessionManager.getInstance().getUserId(), new EventCodeResult(9019, 9020))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(e -> {
                            switch (e.getCode()) {
                                case 9019:
                                    if (listener != null) {
                                        listener.onSuccess(e);
                                    }
                                    break;
                                case 9020:
                                    if (listener != null) {
                                        listener.onError(e.getMessage());
                                    }
                                    break;
                            }
                        }
                        , this::onError,
                        this::onPageLoadComplete);
    }

    public final QueryParams createPagination() {
        QueryParams pagination = new QueryParams();
        // Page numbers start at 1, and the limit of 20 matches the size passed to idCache.put.
        pagination.setPage(1);
        pagination.setLimit(20);
        return pagination;
    }

    /**
     * Drops the paging state, so the next load starts from the first page again; with clearIds
     * also the ids kept of the pages already loaded.
     */
    public void reset(boolean clearIds) {
        pagination = createPagination();
        if (clearIds) {
            idCache = new PublishSubject2<>();
        }
    }

    public void loadNextPage(Place3 place3, ResultCallback8 listener) {
        // Requires paging set by loadFirstPage or reset. A null page means the last success found
        // no ids.
        if (pagination.getPage() == null) {
            return;
        }

        this.listener = listener;
        // For example, page 1 becomes 2 before the fetch, and onSuccess then overwrites it with
        // the next page from calculateNextPage.
        pagination.setPage(pagination.getPage() + 1);
        fetchPage(place3, listener);
    }

    public void onError(Throwable e) {
        e.printStackTrace();
        if (listener != null) {
            // The listener is the last one stored, and it gets a generic message instead of the
            // throwable's details.
            listener.onError(GarveNexApplication.genericErrorMessage);
        }
    }

    public final void onSuccess(ResultCallback8 listener, PlaceEvent event) {
        pagination.setPage(calculateNextPage(event));
        pagination.setLoading(false);
        // Friend lookups run one by one on the io thread that delivered the event.
        event.setFriends(mapToUsers(event.getIds()));
        if (listener != null) {
            listener.onSuccess(event);
        }
    }

    public final void onFailure(ResultCallback8 listener, PlaceEvent event) {
        // Only the loading flag is cleared; the page number stays as it is.
        pagination.setLoading(false);
        if (listener != null) {
            listener.onError(event.getMessage());
        }
    }
}
