/*
 * Keeps the loading state of a bp's lines in LiveData and starts loading as soon as it is
 * constructed. loadLines sets loading(true), runs BpLinesSingle through applySingleSchedulers,
 * turns an emitted list into success and an error into failure, and uses doFinally to set
 * loading(false) once the Single finishes or is disposed. The subscription is handed to
 * addDisposable from the base class. The static helpers take the view model explicitly as the
 * callbacks' receiver.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class BpLinesViewModel2 extends DisposingViewModel {
    public final String bpId;
    public final MutableLiveData<Resource<List<BpLine>>> state;

    public BpLinesViewModel2(String bpId) {
        super();
        this.bpId = bpId;
        this.state = new MutableLiveData<>();
        // This has to stay after state is assigned, because loadLines calls setValue on state
        // straight away.
        this.loadLines();
    }

    public static final void onLoadFinished(BpLinesViewModel2 viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.state.setValue(Resource.Companion.loading(false));
    }

    /**
     * The emitted list is wrapped in success as is, with no copy and no type check beyond the raw
     * cast.
     */
    public static final void onLinesLoaded(BpLinesViewModel2 viewModel, List it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.state.setValue(Resource.Companion.success(it));
    }

    public static final void onLoadError(BpLinesViewModel2 viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData state = viewModel.state;
        Resource.Companion companion = Resource.Companion;
        // The throwable is checked for null before it is wrapped in failure.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        state.setValue(companion.failure(it));
    }

    public final LiveData<Resource<List<BpLine>>> getState() {
        return this.state;
    }

    public final void loadLines() {
        this.state.setValue(Resource.Companion.loading(true));
        // The trailing null, null, 3, null are passed to applySingleSchedulers exactly as written.
        Disposable disposable = UseCaseExecutor.applySingleSchedulers(new BpLinesSingle(this.bpId), null, null, 3,
                null)
                .doFinally(() ->
                        BpLinesViewModel2.onLoadFinished(this))
                .subscribe(
                        // 성공 콜백
                        items ->
                                BpLinesViewModel2.onLinesLoaded(this, (List) items),
                        // 에러 콜백
                        error ->
                                BpLinesViewModel2.onLoadError(this, error)
                );
        // subscribe must have returned a disposable before it is stored, so it can be released
        // with the view model's other subscriptions.
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        this.addDisposable(disposable);
    }
}
