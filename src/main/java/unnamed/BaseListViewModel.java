package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of a paged list screen (SearchListActivity and its subclasses). The subclass builds
 * each page's request in createDataPage(page, limit); the pages loaded so far are published
 * together as one PageData, wrapped in a Resource: Loading(true) while a page is out, then
 * Loading(false) and then Success with the list so far or Failure, so the last value (the one
 * replayed to a new observer) is the result. Pages are numbered from 1.
 */
public abstract class BaseListViewModel<T> extends DisposingViewModel {
    public static final int PAGE_SIZE = 20;

    public final MutableLiveData<Resource<PageData<T>>> state = new MutableLiveData<>();
    private final List<T> items = new ArrayList<>();
    private boolean started;
    private boolean loading;
    private boolean noMoreData;
    private int nextPage = 1;
    private Disposable request;

    public abstract DataPage<T> createDataPage(int page, int limit);

    public abstract void onQueryChanged(String query);

    public abstract void onQuerySubmitted(String query);

    /**
     * The first call starts the list (onStart), so the first page is asked for once a screen
     * observes it.
     */
    public LiveData<Resource<PageData<T>>> stateLiveData() {
        if (!started) {
            started = true;
            onStart();
        }
        return state;
    }

    /** Subclasses that must first set up their query (location, filters) override this. */
    public void onStart() {
        reset();
    }

    /** Builds the query from scratch and reloads; subclasses with query params override it. */
    public void reset() {
        reload();
    }

    /** The pull-to-refresh. */
    public void refresh() {
        reload();
    }

    /** Drops the pages loaded so far and any request still out, and loads page 1. */
    public final void reload() {
        if (request != null) {
            request.dispose();
        }
        loading = false;
        items.clear();
        noMoreData = false;
        nextPage = 1;
        loadNextPage();
    }

    /** Loads the page after the last one, unless one is out or the last page came. */
    public final void loadNextPage() {
        if (loading || noMoreData) {
            return;
        }
        loading = true;
        final int page = nextPage;
        state.setValue(Resource.loading(true));
        Disposable disposable = UseCaseExecutor.execute(createDataPage(page, PAGE_SIZE))
                .subscribe(response -> onPageLoaded(page, response), this::onPageFailed);
        request = disposable;
        addDisposable(disposable);
    }

    private void onPageLoaded(int page, GenericPagedResponse<T> response) {
        loading = false;
        List<T> elements = response.getElements();
        items.addAll(elements);
        noMoreData = response.getNoMoreData() || elements.isEmpty();
        nextPage = response.getNextPage() != null ? response.getNextPage() : page + 1;
        state.setValue(Resource.loading(false));
        state.setValue(Resource.success(new PageData<>(new ArrayList<>(items), noMoreData, this)));
    }

    private void onPageFailed(Throwable error) {
        loading = false;
        state.setValue(Resource.loading(false));
        state.setValue(Resource.failure(error));
    }
}
