package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single

/**
 * The queues (lines) of a business profile, or of one branch when branchId is not blank, for the
 * queue participants' queue filter (QPQueueFilterActivity): every page of the lines query
 * (ApiService3.getLinesByPriority, no priority), each line a carousel item that carries the
 * number of lines in all pages as its totalCount. Loads when created.
 */
class QueueFilterViewModel(private val bpId: String, private val branchId: String) : DisposingViewModel() {

    private val state = MutableLiveData<Resource<ItemList<QueuesCarouselVM>>>()

    val viewState: LiveData<Resource<ItemList<QueuesCarouselVM>>>
        get() = state

    init {
        load()
    }

    private fun load() {
        state.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(Single.fromCallable { fetchAll() }).subscribe({
            state.value = Resource.loading(false)
            state.value = Resource.success(it)
        }, { error ->
            state.value = Resource.loading(false)
            state.value = Resource.failure(error)
        }))
    }

    private fun fetchAll(): ItemList<QueuesCarouselVM> {
        val rows = ItemList<QueuesCarouselVM>()
        val params = LinesQueryParams(bpId, branchId, 1)
        val api = ApiClientFactory2().getRepository()
        while (!params.noMoreData) {
            val page = api.getLinesByPriority(params, PriorityDTO())
            page.linesDTOS.forEach { rows.add(QueuesCarouselVM(it.id, it.title, 3, it.priority, page.totalCount)) }
            params.noMoreData = page.noMoreData || page.linesDTOS.isEmpty() || page.nextPage <= params.start
            params.start = page.nextPage
        }
        return rows
    }
}
