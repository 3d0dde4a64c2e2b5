/*
 * Drives adding and updating a line user for one bp id and publishes progress through two LiveData
 * streams: loadingState for the add flow and updateResult for the update flow. Each flow ignores
 * calls without an application id or while its stream already holds loading(true), then sets
 * loading(true) and runs its Single through UseCaseExecutor's schedulers. Each subscription is
 * registered so it is disposed with the view model. The static helpers are the callbacks the Rx
 * chains invoke.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class BpUserViewModel extends DisposingViewModel {

    public final String bpId;
    public final MutableLiveData<Resource<Boolean>> loadingState;
    public final MutableLiveData<Resource<AddLineUserResult>> updateResult;

    public BpUserViewModel(String bpId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
        this.loadingState = new MutableLiveData<>();
        this.updateResult = new MutableLiveData<>();
    }

    public final void addLineUser(UpdateQueueParticipantVM addLineUserDTO) {
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        String applicationId = addLineUserDTO.getApplicationId();
        // The guard relies on Resource equality: a repeat call while loading(true) is stored does
        // nothing, so at most one add request runs at a time.
        if (applicationId != null && !Intrinsics.areEqual(this.loadingState.getValue(), Resource.Companion.loading(true))) {
            this.loadingState.setValue(Resource.Companion.loading(true));
            handleSingle(new LineUserAddSingle(this.bpId, applicationId, UpdateQueueParticipantVM.companion.toRequest(addLineUserDTO)));
        }
    }

    /**
     * Runs from doFinally, which fires after the success or error callback, so loadingState ends
     * on loading(false) after briefly holding success(true) or the failure.
     */
    public static final void hideAddLoading(BpUserViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadingState.setValue(Resource.Companion.loading(false));
    }

    /**
     * Publishes success(true); the returned applicant is not stored.
     */
    public static final void showAddLoading(BpUserViewModel viewModel, QueueApplicant queueApplicant) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadingState.setValue(Resource.Companion.success(true));
    }

    public static final void postAddError(BpUserViewModel viewModel, Throwable e) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData<Resource<Boolean>> mutableLiveData = viewModel.loadingState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(e, "it");
        mutableLiveData.setValue(companion.failure(e));
    }

    public final void updateQueueParticipant(UpdateQueueParticipantVM updateQueueParticipantVM) {
        Intrinsics.checkNotNullParameter(updateQueueParticipantVM, "updateQueueParticipantVM");
        String applicationId = updateQueueParticipantVM.getApplicationId();
        // Same duplicate-request guard as addLineUser, but checked against updateResult.
        if (applicationId != null && !Intrinsics.areEqual(this.updateResult.getValue(), Resource.Companion.loading(true))) {
            this.updateResult.setValue(Resource.Companion.loading(true));
            // doOnEvent resets updateResult to loading(false) before the result is posted; the
            // subscription is tracked so it is disposed with the view model.
            Disposable disposable = UseCaseExecutor.applySingleSchedulers(new AddLineUserSingle(this.bpId, applicationId, UpdateQueueParticipantVM.companion.toRequest(updateQueueParticipantVM)), null, null, 3, null).doOnEvent((result, e) -> BpUserViewModel.hideUpdateLoading(this))
                    .subscribe(result -> BpUserViewModel.postUpdateSuccess(this, result), e -> BpUserViewModel.postUpdateError(this, e));
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            addDisposable(disposable);
        }
    }

    /**
     * Observers see this loading(false) first and then the success or failure value, which remains
     * as updateResult's last value.
     */
    public static final void hideUpdateLoading(BpUserViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.updateResult.setValue(Resource.Companion.loading(false));
    }

    public static final void postUpdateSuccess(BpUserViewModel viewModel, AddLineUserResult result) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.updateResult.setValue(Resource.Companion.success(result));
    }

    public static final void postUpdateError(BpUserViewModel viewModel, Throwable e) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData<Resource<AddLineUserResult>> mutableLiveData = viewModel.updateResult;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(e, "it");
        mutableLiveData.setValue(companion.failure(e));
    }

    /**
     * True only for a non-null item whose stored party size differs from partySize and whose
     * priority matches VIP_PAID; e.g. stored "4" against 2 gives true, stored "2" against 2 gives
     * false. A non-numeric stored party size throws NumberFormatException.
     */
    public final boolean isVipPaidOther(LineItem lineItem, int partySize) {
        if (lineItem == null || Integer.parseInt(lineItem.getPartySize()) == partySize || !StringUtils.equals(Priority.VIP_PAID.getPriority(), lineItem.getPriority(), true)) {
            return false;
        }
        return true;
    }

    /**
     * Subscribes the given Single with success, error and finally callbacks that all write
     * loadingState, and registers the disposable with the base class.
     */
    public final void handleSingle(Single<QueueApplicant> single) {
        Disposable disposable = UseCaseExecutor.applySingleSchedulers(single, null, null, 3, null).doFinally(() -> BpUserViewModel.hideAddLoading(this))
                .subscribe(queueApplicant -> BpUserViewModel.showAddLoading(this, queueApplicant), e -> BpUserViewModel.postAddError(this, e));
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        addDisposable(disposable);
    }

    /**
     * Exposed as read-only LiveData so only this view model sets the values.
     */
    public final LiveData<Resource<Boolean>> getLoadingState() {
        return this.loadingState;
    }

    public final LiveData<Resource<AddLineUserResult>> getUpdateResult() {
        return this.updateResult;
    }
}
