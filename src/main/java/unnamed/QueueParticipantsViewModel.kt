package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single

/**
 * The totals that the queue participants' filter (QueueParticipantsFilterActivity) shows on its
 * location and queue buttons: the business profile's active locations (the first page of the
 * line participants' location picker, ExcludedRequest) and its queues, or one branch's when
 * branchId is not blank (the first page of the lines query, as QPQueueFilterActivity lists
 * them). queueCount keeps the last queue total, 0 until it is known.
 */
class QueueParticipantsViewModel(
    private val businessProviderId: String,
    private val branchId: String
) : DisposingViewModel() {

    private val locations = MutableLiveData<Resource<Int>>()
    private val queues = MutableLiveData<Resource<Int>>()

    val locationState: LiveData<Resource<Int>>
        get() = locations

    val queueState: LiveData<Resource<Int>>
        get() = queues

    var queueCount: Int = 0
        private set

    /** Asks for both totals; each state goes loading, then success or failure. */
    fun load() {
        fetch(locations, Single.fromCallable { fetchLocationCount() })
        fetch(queues, Single.fromCallable {
            ApiClientFactory2().getRepository()
                .getLinesByPriority(LinesQueryParams(businessProviderId, branchId, 1), PriorityDTO()).totalCount
        }) { queueCount = it }
    }

    private fun fetchLocationCount(): Int {
        var total = 0
        ExcludedRequest(1, businessProviderId) { _, count -> total = count }.blockingGet()
        return total
    }

    private fun fetch(state: MutableLiveData<Resource<Int>>, single: Single<Int>, onTotal: (Int) -> Unit = {}) {
        state.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(single).subscribe({
            onTotal(it)
            state.value = Resource.loading(false)
            state.value = Resource.success(it)
        }, { error ->
            state.value = Resource.loading(false)
            state.value = Resource.failure(error)
        }))
    }
}
