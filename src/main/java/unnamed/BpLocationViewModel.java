/*
 * View model for a paged list of BpJob items under one business profile, optionally narrowed to
 * one branch. submit sends the chosen operations for a job, reports progress and outcome through
 * loadingState, and reloads the list on success. addPrivilegeState is set in the constructor from
 * the profile's privileges and again whenever updateAddPrivilege is called.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BpLocationViewModel extends BaseListViewModel<BpJob> {

    public final BusinessProfile bpDTO;
    public final BranchDTO branchDTO;


    public final MutableLiveData<Resource<Boolean>> loadingState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> addPrivilegeState = new MutableLiveData<>();

    public BpLocationViewModel(BusinessProfile bpDTO, BranchDTO branchDTO) {
        this.bpDTO = bpDTO;
        this.branchDTO = branchDTO;
        updateAddPrivilege();
    }

    public final void submit(String jobId, SelectableOperations operations) {
        // loading(true) is posted before the request. doFinally posts loading(false) after the
        // success or failure callback has set its value, so observers see that last.
        loadingState.setValue(Resource.Companion.loading(true));
        // toList copies the selected and unselected items into new lists, so later changes to
        // operations do not alter the request.
        final SelectOperationsSingle useCase = new SelectOperationsSingle(bpDTO.getId(), jobId,
                new SelectOperationsDto(operations.getSelectAll(), operations.getRemoveAll(), CollectionsKt.toList(operations.getSelectedItems()), CollectionsKt.toList(operations.getUnselectedItems())));

        Disposable disposable = UseCaseExecutor.execute(useCase).doFinally(() -> loadingState.setValue(Resource.Companion.loading(false))).subscribe(
                ignored -> {
                    loadingState.setValue(Resource.Companion.success(Boolean.TRUE));
                    reload();
                },
                error -> loadingState.setValue(Resource.Companion.failure(error))
        );

        addDisposable(disposable);
    }

    @Override
    public DataPage<BpJob> createDataPage(int pageNo, int pagesToLoad) {
        // A null branchDTO selects job pages for the whole profile; otherwise jobs are paged for
        // that one branch.
        if(this.branchDTO == null){
            return new BpJobsDataPage(bpDTO.getId(), pagesToLoad, pageNo);
        }else{
            return new BranchJobsDataPage(bpDTO.getId(),branchDTO.getId(),pagesToLoad, pageNo);
        }
    }

    @Override
    public void onQueryChanged(String query) {
    }

    @Override
    public void onQuerySubmitted(String query) {
    }

    public void onPageLoaded(String message) {
    }

    public final void updateAddPrivilege(){
        List<LineDto> privileges = bpDTO.getPrivileges();
        // A null privilege list is treated as empty before checking for the BP_JOBS ADD action.
        addPrivilegeState.setValue(PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(privileges != null ? privileges : CollectionsKt.emptyList(), BpPermissionType.BP_JOBS, ActionType2.ADD));
    }

    public void onPageError(String message) {
    }

    public final LiveData<Boolean> getAddPrivilegeState() {
        return addPrivilegeState;
    }

}
