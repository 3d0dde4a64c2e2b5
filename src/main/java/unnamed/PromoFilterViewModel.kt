/*
 * Loads every promotion of one business profile for a filter list and publishes loading, success
 * or failure through state. fetchAll walks the pages synchronously inside a Single that
 * UseCaseExecutor runs. Each result replaces the whole list.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import retrofit2.HttpException

/**
 * The promotions of a business profile for the promotion filter: every page of
 * GET v1/places/promotions/bp/{bpId}/all/, each promotion a PromoFilterItem. Loads when made and on
 * refresh().
 */
class PromoFilterViewModel(private val bpId: String) : DisposingViewModel() {

    /**
     * Declared as a getter, so each access builds a new API instance from the current client.
     */
    private val api: BusinessProfileApi
        get() = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi::class.java)

    private val _state = MutableLiveData<Resource<ItemList<PromoFilterItem>>>()
    val state: LiveData<Resource<ItemList<PromoFilterItem>>> = _state

    init {
        refresh()
    }

    fun refresh() {
        _state.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(Single.fromCallable { fetchAll() }).subscribe({
            _state.value = Resource.loading(false)
            _state.value = Resource.success(it)
        }, { error ->
            _state.value = Resource.loading(false)
            _state.value = Resource.failure(error)
        }))
    }

    private fun fetchAll(): ItemList<PromoFilterItem> {
        val promos = ItemList<PromoFilterItem>()
        var page: Int? = 1
        while (page != null) {
            val response = api.getAllPromotions(bpId, page, PAGE_SIZE).execute()
            if (!response.isSuccessful) throw HttpException(response)
            // A successful response without a body or entity ends paging and keeps the promotions
            // gathered so far; promotions without an id are skipped.
            val result = response.body()?.entity ?: break
            result.promotions.orEmpty().forEach { promo ->
                promo.id?.let { promos.add(PromoFilterItem(it, promo.name)) }
            }
            val current: Int = page
            // Paging stops on noMoreData, on an empty page, or on a nextPage that is not past the
            // current page. For example, page 3 answering nextPage 3 ends the walk instead of
            // requesting page 3 again.
            page = if (result.noMoreData || result.promotions.isNullOrEmpty() || result.nextPage <= current) null else result.nextPage
        }
        return promos
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
