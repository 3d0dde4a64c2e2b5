/*
 * Loads promotions near a device location page by page and exposes them as LiveData Resources. One
 * query-params object, built from the location, holds the paging state. reloadPromos and
 * loadMorePromos share it and pass their own stream to loadPromos. Each response advances that
 * object, caches places and maps promos to AttachmentModels. buildQueryParams must run before any
 * load, and init calls it only when a location was given.
 */
package unnamed

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PromosAtPlacesViewModel(var location: Location? = null) : DisposingViewModel() {

    /**
     * Uninitialized until buildQueryParams runs, so loadPromos and resetPromosQuery throw if
     * called before then.
     */
    lateinit var promosAtPlacesQueryParams: PromotionsAtPlacesQueryParams
    private val dataManager = SyncRepositoryHolder()

    private val promosLiveData = MutableLiveData<Resource<List<AttachmentModel>>>()

    /**
     * Fed by loadMorePromos; its loading guard is separate from promosLiveData's, but both streams
     * advance the same page.
     */
    private val morePromosLiveData = MutableLiveData<Resource<List<AttachmentModel>>>()

    private val queryParamsLiveData = MutableLiveData<PromotionsAtPlacesQueryParams>()

    private val messageLiveData = MutableLiveData<String>()

    init {
        loadPromosIfLocated()
    }

    // Publishes a copy of the current query reset to the first page of nearby results
    fun resetPromosQuery() {
        // Only the published copy is reset; the instance loadPromos uses keeps its current page
        // and noMoreData.
        val resetQueryParams = promosAtPlacesQueryParams.copy(initialRequest = 0, filterDistance = "nearby")
        resetQueryParams.page = 1
        resetQueryParams.noMoreData = false
        resetQueryParams.limit = 20
        queryParamsLiveData.value = resetQueryParams
    }

    /**
     * Does nothing when location is null, leaving the query params unbuilt.
     */
    fun loadPromosIfLocated() {
        location?.let { location ->
            buildQueryParams(location)
            reloadPromos()
        }
    }

    fun loadPromos(promosAtPlacesLiveData: MutableLiveData<Resource<List<AttachmentModel>>>) {
        // Skips a second request while this target already equals loading(true), and stops for
        // good once a response has reported noMoreData.
        if (promosAtPlacesLiveData.value == Resource.loading<List<AttachmentModel>>(true) || promosAtPlacesQueryParams.noMoreData)
            return
        promosAtPlacesLiveData.value = Resource.loading(true)
        // doOnEvent clears the loading flag before the success or failure value, which stays the
        // held value.
        addDisposable(UseCaseExecutor
                .execute(GetPromotionsAtPlacesUseCase(promosAtPlacesQueryParams))
                .doOnEvent { _, _ -> promosAtPlacesLiveData.value = Resource.loading(false) }
                .subscribe({
                    // The response supplies the next paging state: a page-1 reply with nextPage 2
                    // and noMoreData false makes the next call request page 2.
                    promosAtPlacesQueryParams.noMoreData = it.noMoreData
                    promosAtPlacesQueryParams.page = it.nextPage
                    promosAtPlacesQueryParams.initialRequest = it.initialRequest
                    // Each place is cached and attached to its promo before mapping, so the mapped
                    // models carry their place.
                    for (promoAtPlaceDTO in it.promotionAtPlacesDTOS) {
                        val promoDTO = promoAtPlaceDTO.promoDTO
                        val placeDTO = promoAtPlaceDTO.placeDTO
                        dataManager.repository.cachePlace(placeDTO)
                        promoDTO.placeDTO = placeDTO
                    }
                    val promoMapper = PromoMapper()
                    val promoRemoteDTOS = it.promotionAtPlacesDTOS.map { promoAtPlaceDTO -> promoAtPlaceDTO.promoDTO }
                    val models = promoMapper.map(promoRemoteDTOS, true, null)
                    // Append a placeholder item that triggers loading of the next page
                    if (!promosAtPlacesQueryParams.noMoreData) {
                        val loadingAttachmentModel = AttachmentModel()
                        loadingAttachmentModel.isFeatured = true
                        models.add(loadingAttachmentModel)
                    }
                    promosAtPlacesLiveData.value = Resource.success(models)
                }, {
                    promosAtPlacesLiveData.value = Resource.failure(it)
                }))
    }

    fun loadMorePromos() {
        loadPromos(morePromosLiveData)
    }

    fun getMorePromosLiveData(): LiveData<Resource<List<AttachmentModel>>>? {
        return morePromosLiveData
    }

    fun reloadPromos() {
        loadPromos(promosLiveData)
    }

    fun getPromosLiveData(): LiveData<Resource<List<AttachmentModel>>> {
        return promosLiveData
    }

    fun getQueryParamsLiveData(): LiveData<PromotionsAtPlacesQueryParams> {
        return queryParamsLiveData
    }

    fun getMessageLiveData(): LiveData<String> {
        return messageLiveData
    }

    fun buildQueryParams(location: Location) {
        // Starts at page 1, limit 20, initialRequest 0 and the nearby filter, discarding paging
        // state from earlier loads.
        promosAtPlacesQueryParams = PromotionsAtPlacesQueryParams(
                location.latitude, location.longitude,
                0, "nearby"
        )
        promosAtPlacesQueryParams.page = 1
        promosAtPlacesQueryParams.noMoreData = false
        promosAtPlacesQueryParams.limit = 20
    }

}
