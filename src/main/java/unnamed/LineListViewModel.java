/*
 * Loads a line's user input values for a business place as soon as the ViewModel is built, and
 * exposes them as one LiveData of loading, success or failure states. The constructor posts
 * loading(true) and runs UserInputSingle through UseCaseExecutor. The static helpers then post
 * loading(false), the list or the error. They take the ViewModel as an explicit argument so the
 * lambdas can call them. No method starts another request, so each instance loads once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class LineListViewModel extends DisposingViewModel {
    public final MutableLiveData<Resource<List<UserInputValue>>> itemsLiveData = new MutableLiveData<>();


    public static final void finishLoading(LineListViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.itemsLiveData.setValue(Resource.Companion.loading(false));
    }

    public static final void setItems(LineListViewModel this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.itemsLiveData.setValue(Resource.Companion.success(list));
    }

    public static final void setError(LineListViewModel this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MutableLiveData liveData = this$0.itemsLiveData;
        Resource.Companion resource = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        liveData.setValue(resource.failure(it));
    }


    public final LiveData<Resource<List<UserInputValue>>> getItems() {
        return this.itemsLiveData;
    }

    public LineListViewModel(String bpId, String lineId) {

        super();

        Intrinsics.checkNotNullParameter(bpId, "bpId");

        Intrinsics.checkNotNullParameter(lineId, "lineId");
        // Posted before the request starts, so an observer that attaches right away already sees
        // the loading state.
        itemsLiveData.setValue(Resource.Companion.loading(true));

        // doOnEvent resets loading before both success and failure are delivered; the disposable is tied to the
        // ViewModel's lifetime.
        Disposable it = UseCaseExecutor.execute(new UserInputSingle(bpId, lineId)).doOnEvent((v, e) -> LineListViewModel.finishLoading(LineListViewModel.this))
                                       .subscribe((list) -> LineListViewModel.setItems(LineListViewModel.this, list), (e) -> LineListViewModel.setError(LineListViewModel.this, e));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        LineListViewModel.this.addDisposable(it);
    }
}
