package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The promotions list (AllPromotionsListActivity): the promotions near the params' point, a page at
 * a time; the first page starts loading when the model is made, refresh starts again from page 1,
 * and each promotion is shown with the place it runs at.
 */
class PromotionsViewModel(private val params: PromotionsAtPlacesQueryParams) : DisposingViewModel() {

    private val _firstPageState = MutableLiveData<Resource<List<CouponPromotionAtPlaceVM>>>()
    private val _nextPageState = MutableLiveData<Resource<List<CouponPromotionAtPlaceVM>>>()

    val firstPageState: LiveData<Resource<List<CouponPromotionAtPlaceVM>>> = _firstPageState
    val nextPageState: LiveData<Resource<List<CouponPromotionAtPlaceVM>>> = _nextPageState

    init {
        refresh()
    }

    fun refresh() {
        params.page = 1
        params.noMoreData = false
        loadPage(_firstPageState)
    }

    fun loadNextPage() {
        loadPage(_nextPageState)
    }

    private fun loadPage(state: MutableLiveData<Resource<List<CouponPromotionAtPlaceVM>>>) {
        if (state.value == Resource.loading<List<CouponPromotionAtPlaceVM>>(true) || params.noMoreData) return
        state.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(GetPromotionsAtPlacesUseCase(params))
            .doFinally { state.value = Resource.loading(false) }
            .subscribe({
                params.noMoreData = it.noMoreData
                params.page = it.nextPage
                params.initialRequest = it.initialRequest
                it.promotionAtPlacesDTOS.forEach { elem -> elem.promoDTO.placeDTO = elem.placeDTO }
                state.value = Resource.success(
                    CouponPromotionAtPlaceVM.Companion().createPromotions(it.promotionAtPlacesDTOS.map { elem -> elem.promoDTO }, null, false)
                )
            }, {
                state.value = Resource.failure(it)
            }))
    }
}
