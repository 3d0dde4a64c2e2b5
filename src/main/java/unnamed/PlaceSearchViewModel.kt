package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The queues of one branch of a business (QueueGuestDetailsActivity): loadQueues fetches the
 * branch's regular queues (nothing without a branch) (the first page) and publishes them as queue rows, with loading and
 * failure states.
 */
class PlaceSearchViewModel(private val bpId: String) : DisposingViewModel() {

    private val queuesLiveData = MutableLiveData<Resource<ItemList<QueueListForGuest>>>()
    val queues: LiveData<Resource<ItemList<QueueListForGuest>>> get() = queuesLiveData

    fun loadQueues(branchId: String?) {
        if (branchId == null) {
            return
        }
        queuesLiveData.value = Resource.loading(true)
        val params = LinesQueryParams(bpId, branchId, 1)
        UseCaseExecutor.execute(LinesQuerySingle(params, PriorityDTO(Priority.REGULAR.priority)))
            .doOnTerminate { queuesLiveData.value = Resource.loading(false) }
            .subscribe({ page ->
                queuesLiveData.value = Resource.success(ItemList(page.linesDTOS.map { QueueListForGuest(it, branchId) }))
            }, { e ->
                queuesLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }
}
