/*
 * Drives the reviews view from two request calls and one bus handler: fetchReviews and
 * loadMoreReviews send requests, and onReviewEvents, registered in the constructor and
 * unregistered in onDestroy, routes each answer to the view by its code. The query field holds the
 * current order. loadingMore allows one following page in flight at a time, and staleMore drops a
 * following page that answers after a new first page was asked for. Reporting a review bypasses
 * the bus; its subscription goes to addDisposable.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;

/**
 * Reviews of one place, a page at a time (GET v1/places/reviews with the place header, sort_by
 * and sort_type), the results coming back on the event bus as PlaceEvents (codes 4571/4572 for a
 * first page, 4573/4574 for a following one), as PlaceDetailPresenter gets its recent reviews.
 * A following page keeps the order of the first one.
 */
public class PlaceReviewsPresenterImpl extends BasePresenter6 implements PlaceReviewsPresenter {

    public static final int PAGE_SIZE = 10;

    public final SyncRepositoryHolder requests = new SyncRepositoryHolder();
    public PlaceReviewsView view;
    public PlaceSearchQuery query;
    public boolean loadingMore;
    private boolean staleMore;

    public PlaceReviewsPresenterImpl(PlaceReviewsView view) {
        this.view = view;
        // The default order (newest first) is what loadMoreReviews keeps if it runs before any
        // fetchReviews.
        this.query = newQuery("date", "desc", 1);
        EventBusHolder.getInstance().register(this);
    }

    public final PlaceSearchQuery newQuery(String sortBy, String sortMode, int page) {
        PlaceSearchQuery request = new PlaceSearchQuery();
        request.setLimit(PAGE_SIZE);
        request.setPage(page);
        request.setSortBy(sortBy);
        request.setSortType(sortMode);
        return request;
    }

    @Override
    public void fetchReviews(String placeId, String sortBy, String sortMode) {
        if (view == null) {
            return;
        }
        view.onShowLoading();
        view.onSortDisabled();
        query = newQuery(sortBy, sortMode, 1);
        // A following page still loading belongs to the old order; marking it stale makes
        // onReviewEvents drop its answer instead of appending it to the new list.
        staleMore = loadingMore;
        requests.getRepository().fetchEventsPage(placeId, query, 4571, 4572);
    }

    @Override
    public void loadMoreReviews(String placeId, int loadedCount) {
        // A page shorter than PAGE_SIZE was the last one; one following page at a time.
        if (view == null || loadingMore || loadedCount % PAGE_SIZE != 0) {
            return;
        }
        // Set before the request so later scroll calls return early until code 4573 or 4574 clears
        // it.
        loadingMore = true;
        // The next page number comes from the count already shown: 20 loaded gives 20 / 10 + 1 =
        // page 3, in the current query's order.
        PlaceSearchQuery next = newQuery(query.getSortBy(), query.getSortType(), loadedCount / PAGE_SIZE + 1);
        requests.getRepository().fetchEventsPage(placeId, next, 4573, 4574);
    }

    @Override
    public void reportReview(PlaceReview review, ChatMessage reason) {
        addDisposable(
                UseCaseExecutor.execute(new ReportReviewRequest(review.getId(), reason))
                        .subscribe(() -> {
                            if (view != null) {
                                view.onReported();
                            }
                        }, error -> {
                            if (view != null) {
                                view.onError(error.getMessage());
                            }
                        })
        );
    }

    @Subscribe
    public void onReviewEvents(PlaceEvent event) {
        if (view == null) {
            return;
        }
        // The codes match the pairs given to fetchEventsPage; any other code on the bus is
        // ignored.
        switch (event.getCode()) {
            case 4571:
                view.onHideLoading();
                view.onSortEnabled();
                view.onReviewsLoaded(event.getReviews());
                break;
            case 4573:
                // Cleared before the stale check, so the next scroll can load even when this
                // answer is dropped.
                loadingMore = false;
                if (staleMore) {
                    staleMore = false;
                    break;
                }
                view.onReviewsAppended(event.getReviews());
                break;
            case 4572:
                view.onHideLoading();
                view.onSortEnabled();
                view.onError(event.getMessage());
                break;
            case 4574:
                loadingMore = false;
                if (staleMore) {
                    staleMore = false;
                    break;
                }
                view.onError(event.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        // With no view, every later call and late event returns at its null check.
        view = null;
    }
}
