/*
 * Keeps two counts, each with its own LiveData of Resource<Integer>. counter is fetched through
 * PayPalConfigSingle when the object is constructed. positionsAheadCounter is fetched through
 * BusinessPartnerBranchSingle. Each fetch posts loading(true), then success with the count or
 * failure with the error, and finally loading(false). The positions fetch needs linesQuery, which
 * only resetQuery sets, so fetchPositionsAhead does nothing until resetQuery has run.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class BranchCounterViewModel extends DisposingViewModel {
    public final String bpId;
    public final String branchId;
    public final MutableLiveData<Resource<Integer>> counterLiveData;
    public int counter;
    public LinesQueryParams linesQuery;
    public final MutableLiveData<Resource<Integer>> positionsAheadLiveData;
    public int positionsAheadCounter;

    public final LiveData<Resource<Integer>> getCounterLiveData() {
        return this.counterLiveData;
    }

    public final int getPositionsAheadCounter() {
        return this.positionsAheadCounter;
    }

    public final LiveData<Resource<Integer>> getPositionsAheadLiveData() {
        return this.positionsAheadLiveData;
    }

    public BranchCounterViewModel(String bpId2, String branchId2) {
        this.bpId = bpId2;
        this.branchId = branchId2;
        this.counterLiveData = new MutableLiveData<>();
        this.positionsAheadLiveData = new MutableLiveData<>();
        fetchCounter();
    }

    public final void fetchCounter() {
        // A call made while the LiveData still holds loading(true) is skipped, so overlapping
        // requests are not started; the check depends on Resource equality.
        if (!Intrinsics.areEqual(this.counterLiveData.getValue(), Resource.Companion.loading(true))) {
            this.counterLiveData.setValue(Resource.Companion.loading(true));
            // doFinally runs after the success or error callback, so observers see the result and
            // then loading(false). Because loading(false) is the value left behind, the guard lets
            // the next call proceed.
            Disposable it = UseCaseExecutor.applySingleSchedulers(new PayPalConfigSingle(this.bpId), null, null, 3, null).doFinally(new Action() {
                @Override
                public final void run() {
                    BranchCounterViewModel.this.counterLiveData.setValue(Resource.Companion.loading(false));
                }
            }).subscribe(new Consumer<BranchLineSummaryDto>() {
                @Override
                public final void accept(BranchLineSummaryDto it) {
                    BranchCounterViewModel branchCounterViewModel = BranchCounterViewModel.this;
                    // The field keeps the last successful count so it can be read without
                    // unwrapping the LiveData value.
                    branchCounterViewModel.counter = it.getCounter();
                    BranchCounterViewModel.this.counterLiveData.setValue(Resource.Companion.success(Integer.valueOf(it.getCounter())));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    MutableLiveData liveData = BranchCounterViewModel.this.counterLiveData;
                    liveData.setValue(Resource.Companion.failure(it));
                }
            });
            addDisposable(it);
        }
    }

    public final void fetchPositionsAhead() {
        LinesQueryParams query;
        // Three conditions must hold: no request is in flight, linesQuery is non-null, and the
        // query does not report noMoreData. The query only gates the fetch; the request itself is
        // built from bpId and branchId alone.
        if (!Intrinsics.areEqual(this.positionsAheadLiveData.getValue(), Resource.Companion.loading(true)) && (query = this.linesQuery) != null && !query.getNoMoreData()) {
            this.positionsAheadLiveData.setValue(Resource.Companion.loading(true));
            Disposable it = UseCaseExecutor.applySingleSchedulers(new BusinessPartnerBranchSingle(this.bpId, this.branchId), null, null, 3, null).doFinally(new Action() {
                @Override
                public final void run() {
                    BranchCounterViewModel.this.positionsAheadLiveData.setValue(Resource.Companion.loading(false));
                }
            }).subscribe(new Consumer<BranchLineSummaryDto>() {
                @Override
                public final void accept(BranchLineSummaryDto it) {
                    BranchCounterViewModel branchCounterViewModel = BranchCounterViewModel.this;
                    branchCounterViewModel.positionsAheadCounter = it.getCounter();
                    BranchCounterViewModel.this.positionsAheadLiveData.setValue(Resource.Companion.success(Integer.valueOf(it.getCounter())));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    MutableLiveData liveData = BranchCounterViewModel.this.positionsAheadLiveData;
                    liveData.setValue(Resource.Companion.failure(it));
                }
            });
            addDisposable(it);
        }
    }

    public final void resetQuery() {
        // Replaces any previous query with a new one built from bpId and fixed starting values,
        // which satisfies the null check in fetchPositionsAhead; the fetch follows immediately.
        this.linesQuery = new LinesQueryParams(this.bpId, "", 1, false, 0.0d, 0.0d);
        fetchPositionsAhead();
    }
}
