/*
 * Drives a paged search over place reviews for a view. A search builds a fresh query at page 1
 * with a limit of 20, and loading more raises the page; both fetch through the repository with two
 * event codes. onPlaceEvent, registered on the bus between onStart and onStop, switches on those
 * codes. The shared request carries the page, the total and a loading flag that stops a second
 * load-more from starting. After onDestroy the view is null, and several methods return early on
 * that.
 */
package unnamed;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PlacesPresenter2 extends BasePresenter6 implements PlacesContract {

    /**
     * Supplies the repository whose fetchEventsPage starts each request.
     */
    public final SyncRepositoryHolder eventBus = new SyncRepositoryHolder();
    public ConversationListView view;
    public PlaceSearchQuery request;

    public PlacesPresenter2(ConversationListView view) {
        this.view = view;
    }

    @Override
    public void onSearchSubmitted(String query, String sortby, String sorttype) {
        // The request is replaced before the null check, so a new search resets paging even with
        // no view.
        createRequest(sortby, sorttype);
        if (view == null)
            return;
        view.showRefreshing();
        view.showEmptyState();
        // onPlaceEvent sends code 8524 to showPlaces and 7412 to showError.
        eventBus.getRepository().fetchEventsPage(query, request, 8524, 7412);
    }

    @Override
    public void onLoadMore(String query, int position) {
        // Stops while the total is unknown, once position reaches the last record, or while a page
        // is loading. For example, with 45 records, position 44 stops, while position 30 moves
        // from page 1 to page 2.
        if (request.getTotalRecords() == null || position >= request.getTotalRecords() - 1 || request.isLoading())
            return;
        request.setLoading(true);
        request.setPage(request.getPage() + 1);
        // fetchPlaces uses codes 8274 and 8275, which onPlaceEvent routes to appendPlaces and
        // showError.
        fetchPlaces(query);

    }

    @Override
    public void onRetry() {
        if (view == null)
            return;
        view.hideLoading();
    }

    public final PlaceSearchQuery createRequest(String sortby, String sorttype) {
        PlaceSearchQuery pp = new PlaceSearchQuery();
        pp.setLimit(20);
        pp.setPage(1);
        pp.setSortBy(sortby);
        pp.setSortType(sorttype);
        request = pp;
        return pp;
    }

    private void handleError(Throwable e) throws Exception {
        showError(e.getMessage());
    }

    public final void showError(String msg) {
        if (view == null)
            return;
        view.onError(msg);
    }

    public final void showPlaces(PlaceEvent msgs) {
        if (view == null)
            return;
        // The total, which onLoadMore needs, is set only when the event carries reviews.
        if (msgs.getReviews() != null) {
            request.setTotalRecords((msgs.getTotalRecords()));
            view.appendMessages(msgs.getReviews());
        }
    }

    public final void appendPlaces(List<PlaceReview> msgs) {
        if (view == null)
            return;
        request.setLoading(false);
        view.showMessages(msgs);
    }

    public final void hideLoading() {
        if (view == null)
            return;
        view.hideLoading();
    }

    public void fetchPlaces(String query) {
        eventBus.getRepository().fetchEventsPage(query, request, 8274, 8275);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Subscribe
    public void onPlaceEvent(PlaceEvent msgs) {
        view.hideEmptyState();
        view.hideLoading();
        // Unlisted codes leave the switch with only the two hide calls done.
        switch (msgs.getCode()) {
            case 8524:
                showPlaces(msgs);
                break;
            case 8275:
                request.setLoading(false);
                // fall through
            case 7412:
                showError(msgs.getMessage());
                break;
            case 8274:
                // This path and 8275 clear the loading flag set in onLoadMore.
                appendPlaces(msgs.getReviews());
                break;
        }
    }

    @Override
    public void onStart() {
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void onStop() {
        EventBusHolder.getInstance().unregister(this);
    }

    @Override
    public void onPlaceClick(PlaceReview message, ChatMessage item) {
        // Completion calls hideLoading, and an error reaches showError through handleError as the
        // throwable's message.
        if (view.getPresenter() == null)
            return;
        addDisposable(
                UseCaseExecutor.execute(new ReportReviewRequest(message.getId(), item))
                        .subscribe(() -> this.hideLoading(),
                                throwable -> this.handleError(throwable)));
    }
}
