/*
 * Keeps all paging state in one PlaceSearchQuery (page, limit, query, loading and no-more-data
 * flags) and sends refresh, search and scrolling through requestCheckIns. A response counts as
 * loaded only when its code matches the success code passed in with the request; any other code,
 * or a thrown error, ends every loading indicator and shows a message.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The check-ins page: the places the user checked in at (GET v1/users/checkin/places, through
 * EventRepository.requestEventsByParams), 20 a page, filtered by name while a search is on. The
 * first page replaces the rows (empty: the empty state), later pages are appended when the list
 * is scrolled to its end; a short page is the last one.
 */
public class CheckInsPresenterImpl extends BasePresenter6 implements CheckInsPresenter {

    private static final int PAGE_SIZE = 20;
    private static final int CHECK_INS_LOADED = 5990;
    private static final int CHECK_INS_FAILED = 5991;

    public CheckInsView view;
    public final PlaceSearchQuery queryParams = new PlaceSearchQuery();
    public final SyncRepositoryHolder useCaseSource = new SyncRepositoryHolder();

    public CheckInsPresenterImpl(CheckInsView view) {
        this.view = view;
        queryParams.setLimit(PAGE_SIZE);
    }

    @Override
    public void attachView() {
        // The view came with the constructor; the first load waits until the page is shown.
    }

    @Override
    public void refresh() {
        if (view != null) {
            view.onRefreshStart();
        }
        reload();
    }

    @Override
    public void search(String query) {
        queryParams.setQuery(query);
        reload();
    }

    @Override
    public void loadCheckIns() {
        search(null);
    }

    private void reload() {
        queryParams.setPage(1);
        queryParams.setNoMoreData(false);
        // Loading is cleared before the request so that a refresh or search goes out even while an
        // earlier page is still pending.
        queryParams.setLoading(false);
        requestCheckIns();
    }

    @Override
    public void loadMore(int dy, LinearLayoutManager layoutManager, int itemCount) {
        // This loading check is needed because the page number is raised before requestCheckIns
        // runs its own guard; without it, a scroll during a load would raise the page and then
        // skip it.
        if (GarveNexUtils.isListAtEnd(dy, layoutManager) && !queryParams.getNoMoreData() && !queryParams.isLoading()) {
            queryParams.setPage(queryParams.getPage() + 1);
            if (view != null) {
                view.onLoadMoreStart();
            }
            requestCheckIns();
        }
    }

    private void requestCheckIns() {
        if (queryParams.isLoading()) {
            return;
        }
        queryParams.setLoading(true);
        addDisposable(useCaseSource.getRepository()
                .requestEventsByParams(queryParams, new EventCodeResult(CHECK_INS_LOADED, CHECK_INS_FAILED))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCheckInsEvent, this::onRequestError));
    }

    private void onCheckInsEvent(PlaceEvent event) {
        queryParams.setLoading(false);
        if (view == null) {
            return;
        }
        view.onLoadingEnd();
        // All three end callbacks run on every response, since the presenter does not record which
        // indicator started the load.
        view.onRefreshEnd();
        view.onLoadMoreEnd();
        if (event.getCode() != CHECK_INS_LOADED) {
            // A failed later page is rolled back so the next scroll asks for it again: a failure
            // on page 3 leaves the page at 2, and the next end-of-list scroll requests 3 once
            // more.
            if (queryParams.getPage() > 1) {
                queryParams.setPage(queryParams.getPage() - 1);
            }
            view.onError(event.getMessage());
            return;
        }
        List<Booking> rows = ColorPicker.toBookings(event.getPlaces());
        // With the limit of 20, a page of 7 rows marks the end, while a full page of 20 leaves
        // more possible, so an exact multiple of 20 costs one extra request that returns no rows
        // and appends nothing.
        queryParams.setNoMoreData(rows.size() < queryParams.getLimit());
        if (queryParams.getPage() == 1) {
            view.onCheckInsLoaded(rows);
            if (rows.isEmpty()) {
                view.onEmpty();
            } else {
                view.onEmptyHidden();
            }
        } else if (!rows.isEmpty()) {
            view.onCheckInsAppended(rows);
        }
    }

    private void onRequestError(Throwable throwable) {
        queryParams.setLoading(false);
        if (queryParams.getPage() > 1) {
            queryParams.setPage(queryParams.getPage() - 1);
        }
        if (view != null) {
            view.onLoadingEnd();
            view.onRefreshEnd();
            view.onLoadMoreEnd();
            view.onError(GarveNexApplication.genericErrorMessage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the view gone, late responses only update the paging flags.
        view = null;
    }
}
