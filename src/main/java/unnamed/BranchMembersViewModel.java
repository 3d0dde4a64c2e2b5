/*
 * Holds the members of one branch as LiveData of a Resource, loading them once in the constructor
 * and again on each loadData() call. A load publishes loading(true) and runs VipQueuesSingle with
 * the local user id and the branch id through UseCaseExecutor's scheduler setup. When it finishes,
 * it publishes loading(false) and then either the Success list or a Failure. The subscription is
 * handed to the base class through addDisposable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class BranchMembersViewModel extends DisposingViewModel {

    public final String bpId;
    public final String applicationId;
    public final String branchId;

    /**
     * Written only with setValue, so loadData and the result callbacks must run on the main
     * thread.
     */
    public final MutableLiveData<Resource<List<AdModel>>> result;

    public BranchMembersViewModel(
            String bpId,
            String applicationId,
            String branchId
    ) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.branchId = branchId;
        this.result = new MutableLiveData<>();
        // Runs after result is assigned, so loadData never sees a null LiveData.
        loadData();
    }

    public final void loadData() {
        // Skip while a load is already in progress.
        if (Intrinsics.areEqual(result.getValue(), Resource.Companion.loading(true)))
            return;
        result.setValue(Resource.Companion.loading(true));
        // A null local user id fails this check with an exception before any request starts.
        String localUserId = SessionUtils.getLocalUserId();
        Intrinsics.checkNotNullExpressionValue(localUserId, "getLocalUserId()");
        // doOnEvent runs before the success or error callback, so the Success or Failure value
        // replaces loading(false). The disposable goes to addDisposable.
        Disposable disposable = UseCaseExecutor.applySingleSchedulers(
                new VipQueuesSingle(
                        bpId,
                        applicationId,
                        new VipQueuesForSelectionDto(localUserId, branchId)
                ),
                null,
                null,
                3,
                null
        ).doOnEvent((value, error) -> hideLoading(this))
                .subscribe((list) -> showSuccess(this, list), (e) -> showError(this, e));
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        addDisposable(disposable);
    }

    /**
     * Static so the lambdas can pass the view model in. The loading(false) value it sets lasts
     * only until the success or error value overwrites it.
     */
    public static final void hideLoading(BranchMembersViewModel this_) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.result.setValue(Resource.Companion.loading(false));
    }

    /**
     * The list from the Single is wrapped in Success as is; the raw List parameter carries no
     * element type.
     */
    public static final void showSuccess(BranchMembersViewModel this_, List list) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.result.setValue(new Resource.Success<>(list));
    }

    /**
     * The throwable is wrapped through Resource.Companion.failure and replaces loading(false).
     */
    public static final void showError(BranchMembersViewModel this_, Throwable e) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        MutableLiveData<Resource<List<AdModel>>> mutableLiveData = this_.result;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(e, "it");
        mutableLiveData.setValue(companion.failure(e));
    }

    /**
     * Exposes result under the read-only LiveData type, so observers get no setter through it.
     */
    public final LiveData<Resource<List<AdModel>>> getResult() {
        return result;
    }
}
