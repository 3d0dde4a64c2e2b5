/*
 * Keeps the request state of one item screen, each result in its own LiveData of Resource. Request
 * methods set loading(true), run a use case through UseCaseExecutor and set success or failure in
 * the subscribe callbacks. They set loading(false) in doFinally, which runs after those callbacks,
 * so observers get the result and then loading(false). Subscriptions are passed to addDisposable,
 * except the one in loadVariations.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as SettableLiveData
import com.google.common.collect.Lists
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import unnamed.BPCommonUsageResponse as CommonUsageResponse
import unnamed.SubOptionDTO as SubOptionDto
import unnamed.VariationDTO as VariationDto

/**
 * bpId goes into every use case built here, and currency is wrapped in a new CurrencyDTO for each
 * combination in combineVariations.
 */
class ItemViewModel(private val bpId: String, private val currency: String?) : DisposingViewModel() {

    private val itemResult = SettableLiveData<Resource<ProductDto?>>()
    /**
     * Holds removeItem's state; while its value equals loading(true), removeItem skips a new
     * request.
     */
    private val actionInProgress = SettableLiveData<Resource<Boolean?>?>()
    /**
     * Set only by refreshVariation when a promo name is given, to true or to the error.
     */
    private val actionSucceeded = SettableLiveData<Resource<Boolean?>>()
    private val variationResult = SettableLiveData<Resource<ItemDTO?>?>()
    private val detailResult = SettableLiveData<Resource<CommonUsageResponse?>?>()
    /**
     * Only ever set to success, never to loading or failure.
     */
    private val variations = SettableLiveData<Resource<List<PriceVariationDTO>>>()

    @SuppressLint("CheckResult")
    fun loadVariations(options: List<Option>, priceVariations: List<PriceVariationDTO>) {
        // No loading state is set first, and the combined list is posted as success when the
        // Single emits.
        UseCaseExecutor.executeSingle(combineVariations(options, priceVariations))
            .subscribe { variationList: List<PriceVariationDTO> ->
                onVariationsLoaded(
                    variationList
                )
            }
    }

    fun getVariationResult(): LiveData<Resource<ItemDTO?>?> {
        return variationResult
    }

    /**
     * No guard, so each call starts a new request even while one is running.
     */
    fun loadItem(itemId: String) {
        itemResult.value = Resource.loading(true)
        val disposable = UseCaseExecutor.executeSingle(FetchBpItemSingle(bpId, itemId))
            .doFinally { onItemLoadFinished() }
            .subscribe({ response -> onItemLoaded(response) }) { e -> onItemError(e) }
        addDisposable(disposable)
    }

    fun getItemResult(): LiveData<Resource<ProductDto?>> {
        return itemResult
    }

    fun getActionInProgress(): LiveData<Resource<Boolean?>?> {
        return actionInProgress
    }

    fun getActionSucceeded(): LiveData<Resource<Boolean?>> {
        return actionSucceeded
    }

    fun loadDetail(itemId: String) {
        // Skips the request while the current value equals loading(true); doFinally later sets
        // loading(false), so the next call goes through.
        if (detailResult.value != Resource.loading<CommonUsageResponse?>(true)) {
            detailResult.value = Resource.loading(true)
            val disposable = UseCaseExecutor.executeSingle(BpItemSingle(bpId, itemId))
                .doFinally { onDetailFinished() }
                .subscribe({ response -> onDetailLoaded(response) }) { e -> onDetailError(e) }
            addDisposable(disposable)
        }
    }

    fun getDetail(): LiveData<Resource<CommonUsageResponse?>?> {
        return detailResult
    }

    fun getVariations(): LiveData<Resource<List<PriceVariationDTO>>> {
        return variations
    }

    fun refreshVariation(itemDTO: AddItemDTO, promoName: String?) {
        if (variationResult.value != Resource.loading<ItemDTO?>(true)) {
            variationResult.value = Resource.loading(true)
            var disposable: Disposable? = null
            // With a promo name the outcome goes to actionSucceeded, and variationResult only
            // moves from loading(true) to loading(false).
            if (promoName != null) disposable =
                UseCaseExecutor.executeSingle(ItemDetailsSingle(bpId, itemDTO))
                    .doFinally { onVariationRequestFinished() }
                    .subscribe({ response -> onAddSuccess(response) }) { e -> onAddError(e) }
            if (disposable != null) {
                addDisposable(disposable)
            }
            // Reached only when promoName is null; the same use case then puts its ItemDTO or its
            // error into variationResult.
            if (disposable == null) {
                disposable = UseCaseExecutor.executeSingle(ItemDetailsSingle(bpId, itemDTO))
                    .doFinally { onVariationFetchFinished() }
                    .subscribe(
                        { response -> onVariationLoaded(response) }
                    ) { e -> onVariationError(e) }
                addDisposable(disposable)
            }
        }
    }

    // Builds one variation per combination of sub-options and copies id, sku, currency and price
    // from an existing variation with the same sub-options.
    fun combineVariations(
        options: List<Option>,
        priceVariations: List<PriceVariationDTO>
    ): Single<List<PriceVariationDTO>> {
        // Copies each option's sub-options into a new list, kept in option order.
        val options1 =
            ArrayList<List<SubOptionDto>>(options.size)
        for (option in options) options1.add(listOf(*option.subOptions.toTypedArray()))
        // Each element holds one sub-option per option, so options with 2 and 3 sub-options give 6
        // lists of 2. Under Guava's rules an option with no sub-options gives no combinations, and
        // an empty options list gives one empty combination.
        val product =
            Lists.cartesianProduct<SubOptionDto>(options1)
        val combos = ArrayList<PriceVariationDTO>(
            product.size
        )
        for (item in product) {
            val currencyDTO = CurrencyDTO(currency)
            val variations = ArrayList<VariationDto>(item.size)
            for (subOptionDto in item) variations.add(
                VariationDto(
                    subOptionDto.id,
                    subOptionDto.name
                )
            )
            // Each combination starts with id 0L and keeps it when no existing variation matches
            // below.
            combos.add(
                PriceVariationDTO(0L, currencyDTO, variations, null, null)
            )
        }
        for (it in combos) {
            // Matches by list equality, so order and element equality both count; with several
            // matches the first in priceVariations wins.
            val priceVariationDTO = priceVariations.find { varDTO -> varDTO.variations == it.variations }
            priceVariationDTO?.let { variationDTO ->
                it.id = variationDTO.id
                it.sku = variationDTO.sku
                it.currency = variationDTO.currency
                it.price = variationDTO.price
            }
        }
        // All the work above runs during this call, on the calling thread, before anything
        // subscribes.
        return Single.just(combos)
    }

    fun removeItem(itemId: String) {
        // Same guard as loadDetail, applied to actionInProgress.
        if (actionInProgress.value != Resource.loading<Boolean?>(true)) {
            actionInProgress.setValue(Resource.loading(true))
            val disposable = UseCaseExecutor.executeCompletable(DeleteBpItemCompletable(bpId, itemId))
                .doFinally { onActionFinished() }
                .subscribe({ onActionSuccess() }) { e -> onActionError(e) }
            addDisposable(disposable)
        }
    }

    private fun onVariationsLoaded(variationList: List<PriceVariationDTO>) {
        variations.setValue(Resource.success(variationList))
    }

    private fun onItemLoadFinished() {
        itemResult.value = Resource.loading(false)
    }

    private fun onItemLoaded(response: ProductDto?) {
        itemResult.value = Resource.success(response)
    }

    private fun onItemError(t: Throwable) {
        itemResult.value = Resource.failure(t)
    }

    private fun onDetailFinished() {
        detailResult.value = Resource.loading(false)
    }

    private fun onDetailLoaded(response: CommonUsageResponse?) {
        detailResult.value = Resource.success(response)
    }

    private fun onDetailError(t: Throwable) {
        detailResult.value = Resource.failure(t)
    }

    private fun onVariationLoaded(response: ItemDTO?) {
        variationResult.value = Resource.success(response)
    }

    private fun onVariationError(t: Throwable) {
        variationResult.value = Resource.failure(t)
    }

    private fun onVariationFetchFinished() {
        variationResult.value = Resource.loading(false)
    }

    private fun onVariationRequestFinished() {
        variationResult.value = Resource.loading(false)
    }

    /**
     * The returned ItemDTO is not used.
     */
    private fun onAddSuccess(response: ItemDTO?) {
        actionSucceeded.value = Resource.success(true)
    }

    private fun onAddError(t: Throwable) {
        actionSucceeded.value = Resource.failure(t)
    }

    private fun onActionSuccess() {
        actionInProgress.value = Resource.success(true)
    }

    private fun onActionError(t: Throwable) {
        actionInProgress.value = Resource.failure(t)
    }

    private fun onActionFinished() {
        actionInProgress.value = Resource.loading(false)
    }
}
