/*
 * Loads an application's history notes for a bp one page at a time and gathers them in
 * historyItems. The first load and reload publish through historyLiveData, while later pages
 * publish through pagedHistoryLiveData. Both paths append to the same list, publish that same list
 * object and update paginationParams from each response. noMoreDataLiveData mirrors the stop flag.
 * Loading starts in the constructor.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class HistoryViewModel extends DisposingViewModel {
    public final String applicationId;
    public final String bpId;
    public final MutableLiveData<Resource<List<NoteItem>>> historyLiveData = new MutableLiveData();
    public final MutableLiveData<Resource<List<NoteItem>>> pagedHistoryLiveData = new MutableLiveData();
    public final MutableLiveData<Boolean> noMoreDataLiveData = new MutableLiveData();
    /**
     * Shared by both paths; every success publishes this same list instance, so an earlier value
     * an observer holds also shows items added later.
     */
    public final List<NoteItem> historyItems = new ArrayList();
    /**
     * Changed in place by both loaders, so page and noMoreData carry over from one request to the
     * next.
     */
    public QueryParams paginationParams = new QueryParams();

    public HistoryViewModel(String applicationId, String bpId) {
        super();
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.applicationId = applicationId;
        this.bpId = bpId;
        // The first fetch starts inside the constructor, before the object is returned to its
        // creator.
        reload();
    }

    public final LiveData<Resource<List<NoteItem>>> getHistoryLiveData() {
        return this.historyLiveData;
    }

    public final LiveData<Resource<List<NoteItem>>> getPagedHistoryLiveData() {
        return this.pagedHistoryLiveData;
    }

    public final LiveData<Boolean> getNoMoreDataLiveData() {
        return this.noMoreDataLiveData;
    }

    /**
     * Sets page 1 and limit 20 and clears the stop flag, so the next fetchHistory passes its
     * noMoreData check.
     */
    public final void resetPagination() {
        this.paginationParams.setNoMoreData(false);
        this.paginationParams.setPage(1);
        this.paginationParams.setLimit(20);
    }

    public final void reload() {
        // If a load is already running, fetchHistory skips, and the list just cleared is filled
        // again by that earlier request's response.
        resetPagination();
        this.historyItems.clear();
        fetchHistory();
    }

    public final void fetchHistory() {
        // Skips while the held value equals loading(true) or after the last page was reached.
        if (!Intrinsics.areEqual((Object) this.historyLiveData.getValue(), (Object) Resource.Companion.loading(true)) && !this.paginationParams.getNoMoreData()) {
            this.historyLiveData.setValue(Resource.Companion.loading(true));
            HistoryViewModel viewModel = this;
            Disposable disposable = UseCaseExecutor.execute(new HistoryRequest(this.applicationId, this.bpId, this.paginationParams))
                    .doOnEvent((it, error) -> onHistoryFinally(viewModel))
                    .subscribe(it -> onHistoryLoaded(viewModel, it), error -> onHistoryError(viewModel, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            addDisposable(disposable);
        }
    }

    /**
     * `doOnEvent` runs before the success or error callback. Observers therefore receive
     * `loading(false)` first and then the result, which stays the held value.
     */
    public static final void onHistoryFinally(HistoryViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.historyLiveData.setValue(Resource.Companion.loading(false));
    }

    public static final void onHistoryLoaded(HistoryViewModel viewModel, ApplicantDetailsDto it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The next request continues from the response's next page.
        viewModel.paginationParams.setPage(it.getNextPage());
        viewModel.paginationParams.setNoMoreData(it.getNoMoreData());
        viewModel.noMoreDataLiveData.setValue(viewModel.paginationParams.getNoMoreData());
        List<NoteItem> notes = NoteItem.companion.fromHistoryDtos(it.getHistory());
        // Appends, so the list grows across pages until reload clears it.
        viewModel.historyItems.addAll(notes);
        viewModel.historyLiveData.setValue(Resource.Companion.success(viewModel.historyItems));
    }

    public static final void onHistoryError(HistoryViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        viewModel.historyLiveData.setValue(Resource.Companion.failure(error));
    }

    /**
     * This guard checks `pagedHistoryLiveData` and `historyLiveData`. It does not start a paged load
     * while `fetchHistory` is running.
     */
    public final void fetchPagedHistory() {
        if (!Intrinsics.areEqual((Object) this.pagedHistoryLiveData.getValue(), (Object) Resource.Companion.loading(true)) && !Intrinsics.areEqual((Object) this.historyLiveData.getValue(), (Object) Resource.Companion.loading(true)) && !this.paginationParams.getNoMoreData()) {
            this.pagedHistoryLiveData.setValue(Resource.Companion.loading(true));
            HistoryViewModel viewModel = this;
            // Unlike fetchHistory, this uses doFinally, which runs after the callback, so the
            // paged LiveData ends on loading(false), not on the result.
            Disposable disposable = UseCaseExecutor.execute(new HistoryRequest(this.applicationId, this.bpId, this.paginationParams))
                    .doFinally(() -> onPagedHistoryFinally(viewModel))
                    .subscribe(it -> onPagedHistoryLoaded(viewModel, it), error -> onPagedHistoryError(viewModel, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            addDisposable(disposable);
        }
    }

    public static final void onPagedHistoryFinally(HistoryViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.pagedHistoryLiveData.setValue(Resource.Companion.loading(false));
    }

    /**
     * Publishes the whole accumulated list on the paged LiveData; historyLiveData keeps its older
     * value.
     */
    public static final void onPagedHistoryLoaded(HistoryViewModel viewModel, ApplicantDetailsDto it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.paginationParams.setPage(it.getNextPage());
        viewModel.paginationParams.setNoMoreData(it.getNoMoreData());
        viewModel.noMoreDataLiveData.setValue(viewModel.paginationParams.getNoMoreData());
        List<NoteItem> notes = NoteItem.companion.fromHistoryDtos(it.getHistory());
        viewModel.historyItems.addAll(notes);
        viewModel.pagedHistoryLiveData.setValue(Resource.Companion.success(viewModel.historyItems));
    }

    public static final void onPagedHistoryError(HistoryViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        // A failed page leaves paginationParams unchanged, so the next call asks for the same page
        // again.
        viewModel.pagedHistoryLiveData.setValue(Resource.Companion.failure(error));
    }
}
