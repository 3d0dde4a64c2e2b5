package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single

/**
 * BPQueueOptionsActivity's state: the business's option groups (GET .../optiongroup/bp/{bpId}/all,
 * the first page of up to [PAGE_SIZE]), loaded at once and again on refresh.
 */
class BpQueueOptionsViewModel(private val bpId: String) : DisposingViewModel() {

    private val queueOptionsState = MutableLiveData<Resource<List<BpQueueOptionVM>>>()

    init {
        load()
    }

    fun getQueueOptionsState(): LiveData<Resource<List<BpQueueOptionVM>>> = queueOptionsState

    fun refresh() {
        load()
    }

    private fun load() {
        // A load in progress is not started twice.
        if (queueOptionsState.value == Resource.loading<Any>(true)) {
            return
        }
        queueOptionsState.value = Resource.loading(true)
        val request = Single.fromCallable {
            ApiClientFactory2().repository.getLineStatistics(bpId, 1, PAGE_SIZE).optionGroups
                .map { BpQueueOptionVM.fromDto(it) }
        }
        UseCaseExecutor.execute(request)
            .doOnEvent { _, _ -> queueOptionsState.value = Resource.loading(false) }
            .subscribe({ groups ->
                queueOptionsState.value = Resource.success(groups)
            }, { e ->
                queueOptionsState.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    companion object {
        const val PAGE_SIZE = 100
    }
}
