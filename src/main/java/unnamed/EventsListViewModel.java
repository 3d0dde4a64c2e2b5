/*
 * Loads the event list for a set of place-detail query parameters and publishes progress and
 * outcome through one LiveData of Resource values. Loading starts as soon as the view model is
 * constructed, and refresh reruns the same path. Each load sets loading(true), runs
 * FetchEventsUseCase, then sets loading(false) followed by success or failure. The subscription is
 * handed to addDisposable from the base class.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class EventsListViewModel extends DisposingViewModel {

    public final ContentAtPlacesDetailQueryParam params;
    public final MutableLiveData<Resource<List<ContentViewModel>>> resultState;

    public EventsListViewModel(ContentAtPlacesDetailQueryParam params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
        resultState = new MutableLiveData<>();
        loadEvents();
    }

    public final void loadEvents() {
        Resource<List<ContentViewModel>> value = resultState.getValue();
        // Skips a new request while one is marked as loading, so repeated refreshes do not stack;
        // this relies on Resource equality matching a freshly built loading(true).
        if (Intrinsics.areEqual(value, Resource.Companion.loading(true))) {
            return;
        }
        // Once params report no more data, both loads and refreshes do nothing.
        if (params.getNoMoreData()) {
            return;
        }
        resultState.setValue(Resource.Companion.loading(true));

        // doOnEvent sets loading(false) before the success or failure value, so observers see the
        // end of loading and then the result, which stays the stored value.
        Disposable it = UseCaseExecutor.applySingleSchedulers(new FetchEventsUseCase(params), null, null, 3, null)
                .doOnEvent((result, error) -> setLoadingFalse(this))
                .subscribe(value1 -> postSuccess(this, value1), throwable -> postError(this, throwable));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Registers the subscription with the base class instead of dropping it.
        addDisposable(it);
    }

    /**
     * These static helpers are the bodies of the subscription lambdas; each one calls setValue,
     * which LiveData allows only on the main thread.
     */
    public static final void setLoadingFalse(EventsListViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.resultState.setValue(Resource.Companion.loading(false));
    }

    public static final void postSuccess(EventsListViewModel viewModel, List list) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.resultState.setValue(Resource.Companion.success(list));
    }

    public static final void postError(EventsListViewModel viewModel, Throwable throwable) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData resultState2 = viewModel.resultState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(throwable, "it");
        resultState2.setValue(companion.failure(throwable));
    }

    public final LiveData<Resource<List<ContentViewModel>>> getEvents() {
        return resultState;
    }

    /**
     * Goes through the same guards as loadEvents, so it is ignored while a load is marked in
     * progress or once there is no more data.
     */
    public final void refresh() {
        loadEvents();
    }
}
