/*
 * Keeps a list of queue applicants for a business and branch, loaded either for one line or for
 * the whole branch, and publishes it to observers as a Resource through LiveData. Both load paths
 * share one applicantsState, so a branch load and a line load cannot run at the same time. The
 * current filter is held in lineApplicantsFilterDTO and is read when each request is built, so
 * selectQueue must be called before a load for the new filter to apply.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LineApplicantsViewModel(
        val bpId: String,
        val branchId: String,
        val lineId: String,
        var lineApplicantsFilterDTO: LineApplicantsFilterDTO
) : DisposingViewModel() {

    private val applicantsState = MutableLiveData<Resource<List<QueuesCarouselVM>>>()
    private val filterState = MutableLiveData<LineApplicantsFilterDTO>()

    /**
     * Replaces the branch filter with one holding only the chosen queue's id, so earlier
     * selections are dropped; it only emits the new filter and starts no load.
     */
    fun selectQueue(queuesCarouselVM: QueuesCarouselVM) {
        val bf = BranchFilter()
        bf.toAdd.add(queuesCarouselVM.id)
        val newApplicantsFilter = lineApplicantsFilterDTO.copy(branchIds = bf)
        lineApplicantsFilterDTO = newApplicantsFilter
        filterState.value = newApplicantsFilter
    }

    fun loadApplicantsByMode(isViewApplicant: Boolean) {
        if (isViewApplicant) loadLineApplicants() else loadBranchApplicants()
    }
    fun loadBranchApplicants() {

        // The guard compares against Resource.loading(true) through Resource's equals, so a call
        // made while a request is pending does nothing; the flag is reset when the request ends,
        // in either outcome.
        if (this.applicantsState.value != Resource.loading<Any>(true)){
            this.applicantsState.value = Resource.loading(true)


            val disposable = UseCaseExecutor.execute(
                    BranchApplicantsRequest(bpId,branchId, this.lineApplicantsFilterDTO))
                    .doFinally { finishBranchLoading() }
                    .subscribe({ onBranchApplicantsLoaded(it) }, { onBranchApplicantsError(it) })

            addDisposable(disposable)
        }

    }

    fun loadLineApplicants() {

        if (this.applicantsState.value != Resource.loading<Any>(true)) {
            this.applicantsState.value = Resource.loading(true)
            val disposable = UseCaseExecutor
                    .execute(LineApplicantsRequest(branchId, lineId, lineApplicantsFilterDTO))
                    .doFinally { finishLineLoading() }
                    .subscribe({ onLineApplicantsLoaded(it) }, { onLineApplicantsError(it) })
            addDisposable(disposable)
        }

    }

    fun getFilterLiveData(): LiveData<LineApplicantsFilterDTO> = filterState

    fun getApplicantsLiveData(): LiveData<Resource<List<QueuesCarouselVM>>> = applicantsState

    private fun finishBranchLoading() {
        this.applicantsState.value = Resource.loading(false)
    }

    private fun onBranchApplicantsLoaded(lineApplicants: List<QueuesCarouselVM>) {
        this.applicantsState.value = Resource.success(lineApplicants)

    }

    private fun onBranchApplicantsError(throwable: Throwable) {
        this.applicantsState.value = Resource.failure(throwable)
    }

    private fun finishLineLoading() {
        this.applicantsState.value = Resource.loading(false)
    }

    private fun onLineApplicantsLoaded(lineApplicants: List<QueuesCarouselVM>) {
        this.applicantsState.value = Resource.success(lineApplicants)
    }

    private fun onLineApplicantsError(throwable: Throwable) {
        this.applicantsState.value = Resource.failure(throwable)
    }



}
