package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

/**
 * The coupon validation screen's data (CouponValidateActivity): the business' three coupon
 * carousels (pending, validated, declined) of one branch under a filter, a page at a time, and the
 * validate / decline / validate-all actions. A fresh first page is held until the screen asks for
 * it (updateCouponStatusDefault), so a carousel the user has scrolled does not jump; the next pages
 * of a carousel are appended as the user reaches its end.
 */
class BranchCouponViewModel(private val branch: BranchDTO) : DisposingViewModel() {

    private val api: CouponApi
        get() = ClientProvider.getClient().getRetrofit().create(CouponApi::class.java)

    private var couponFilter = CouponFilter(branchIds = BranchFilter(toAdd = listOfNotNull(branch.id).toMutableList()))

    /** The latest carousels of each status, and first pages fetched but not shown yet. */
    private val shown = HashMap<CouponStatus, CouponCarousels>()
    private val held = HashMap<CouponStatus, CouponCarousels>()
    private val loadingMore = HashSet<CouponStatus>()

    val loadingState = MutableLiveData<Resource<Any>>()
    val pendingCarousels = MutableLiveData<Resource<CouponCarousels>>()
    val validatedCarousels = MutableLiveData<Resource<CouponCarousels>>()
    val declinedCarousels = MutableLiveData<Resource<CouponCarousels>>()
    /** A coupon validated (or declined) from the pending carousel: its position there. */
    val validatedRemovedState = MutableLiveData<Resource<Int>>()
    val declinedRemovedState = MutableLiveData<Resource<Int>>()
    val validatedItemRemoved = MutableLiveData<Resource<Int>>()
    val validatedLoadingState = MutableLiveData<Resource<Any>>()
    val pendingResultsLoaded = MutableLiveData<Resource<Any>>()
    val validatedResultsLoaded = MutableLiveData<Resource<Any>>()
    val declinedResultsLoaded = MutableLiveData<Resource<Any>>()
    val pendingCount = MutableLiveData<Int>()
    val validatedCount = MutableLiveData<Int>()

    fun getCouponFilter(): CouponFilter = couponFilter

    fun applyCouponFilter(filter: CouponFilter) {
        couponFilter = filter
    }

    /** The status tab: null shows every status. */
    fun selectCouponStatus(status: CouponStatus?) {
        couponFilter = couponFilter.copy(couponStatus = status)
        refreshCarousels()
    }

    /** The promotion type pill: ALL drops the type from the filter. */
    fun refreshFilter(type: CouponType) {
        couponFilter = couponFilter.copy(promoType = if (type == CouponType.ALL) null else type)
        refreshCarousels()
    }

    /** The branches picked on the location picker. */
    fun setSelectedBranches(branchIds: MutableList<String>) {
        couponFilter = couponFilter.copy(branchIds = BranchFilter(toAdd = branchIds))
    }

    /**
     * The branch ids (comma-joined) the lists are for; none falls back to this screen's branch.
     * The carousels then reload for them.
     */
    fun selectBranches(branchIds: String?) {
        val ids = branchIds?.split(",")?.filter { it.isNotBlank() }?.toMutableList()
        couponFilter = couponFilter.copy(
            branchIds = BranchFilter(toAdd = if (ids.isNullOrEmpty()) listOfNotNull(branch.id).toMutableList() else ids)
        )
        refreshCarousels()
    }

    /** First load: pending and declined are shown at once, validated when the screen asks (validatedLoadingState). */
    fun loadValidatedCarousels() {
        load(validatedLoadingState) { page ->
            publish(CouponStatus.COUPON_CREATED, CouponCarousels.Companion.fromPendingValidationCarousel(page))
            publish(CouponStatus.COUPON_DECLINED, CouponCarousels.Companion.fromDeclinedCarousel(page))
            CouponCarousels.Companion.fromValidatedCarousel(page)?.let { held[CouponStatus.COUPON_VALIDATED] = it }
            validatedLoadingState.value = Resource.success(Unit)
        }
    }

    /** Pull to refresh: the fresh first pages are held, and each carousel says they are there. */
    fun loadPendingCarousels() {
        load(loadingState) { page ->
            hold(CouponStatus.COUPON_CREATED, CouponCarousels.Companion.fromPendingValidationCarousel(page), pendingResultsLoaded)
            hold(CouponStatus.COUPON_VALIDATED, CouponCarousels.Companion.fromValidatedCarousel(page), validatedResultsLoaded)
            hold(CouponStatus.COUPON_DECLINED, CouponCarousels.Companion.fromDeclinedCarousel(page), declinedResultsLoaded)
        }
    }

    /** A new filter: every carousel starts again from its first page. */
    fun refreshCarousels() {
        held.clear()
        load(loadingState) { page ->
            publish(CouponStatus.COUPON_CREATED, CouponCarousels.Companion.fromPendingValidationCarousel(page))
            publish(CouponStatus.COUPON_VALIDATED, CouponCarousels.Companion.fromValidatedCarousel(page))
            publish(CouponStatus.COUPON_DECLINED, CouponCarousels.Companion.fromDeclinedCarousel(page))
        }
    }

    /**
     * Shows the carousel of a status from its first page: the one held, or else a fresh one from
     * the server. scrollToTop brings the list back to its head.
     */
    @JvmOverloads
    fun updateCouponStatusDefault(status: CouponStatus, scrollToTop: Boolean = false) {
        val ready = held.remove(status)
        if (ready != null) {
            publish(status, if (scrollToTop) ready.refreshed() else ready)
            return
        }
        load(carouselState(status)) { page ->
            val carousels = when (status) {
                CouponStatus.COUPON_VALIDATED -> CouponCarousels.Companion.fromValidatedCarousel(page)
                CouponStatus.COUPON_DECLINED -> CouponCarousels.Companion.fromDeclinedCarousel(page)
                else -> CouponCarousels.Companion.fromPendingValidationCarousel(page)
            }
            publish(status, if (scrollToTop) carousels?.refreshed() else carousels)
        }
    }

    fun loadPendingCarouselsAgain() = loadMore(CouponStatus.COUPON_CREATED)

    fun loadValidatedCarouselsAgain() = loadMore(CouponStatus.COUPON_VALIDATED)

    fun loadDeclinedCarouselsAgain() = loadMore(CouponStatus.COUPON_DECLINED)

    /** Validates a pending coupon; its row leaves the pending carousel. */
    fun approveCoupon(coupon: Coupon, position: Int) {
        handleCouponId(coupon.id, position)
    }

    /** Validates the pending coupon of that id (at that position of the pending carousel). */
    fun handleCouponId(couponId: String, position: Int) {
        act(validatedRemovedState, position) { api.validateCoupon(couponId).execute().checked() }
    }

    /** Declines a pending coupon for the reason chosen; its row leaves the pending carousel. */
    fun declineCoupon(coupon: Coupon, reasonKey: String, position: Int) {
        act(declinedRemovedState, position) { api.declineCoupon(coupon.id, CouponDeclineDto(reasonKey)).execute().checked() }
    }

    /** Validates every pending coupon of the filter, then reloads the carousels. */
    fun approveAllCoupons() {
        val bpId = branch.businessProfileId ?: return
        loadingState.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(Single.fromCallable {
            api.validateCouponFilters(bpId, couponFilter).execute().checked()
            Unit
        }).subscribe({
            loadingState.value = Resource.loading(false)
            refreshCarousels()
        }, { error ->
            loadingState.value = Resource.loading(false)
            loadingState.value = Resource.failure(error)
        }))
    }

    private fun carouselState(status: CouponStatus): MutableLiveData<Resource<CouponCarousels>> = when (status) {
        CouponStatus.COUPON_VALIDATED -> validatedCarousels
        CouponStatus.COUPON_DECLINED -> declinedCarousels
        else -> pendingCarousels
    }

    private fun publish(status: CouponStatus, carousels: CouponCarousels?) {
        if (carousels == null) return
        val drawn = carousels.drawn()
        shown[status] = drawn
        carouselState(status).value = Resource.success(drawn)
    }

    private fun hold(status: CouponStatus, carousels: CouponCarousels?, loaded: MutableLiveData<Resource<Any>>) {
        if (carousels == null) return
        held[status] = carousels
        loaded.value = Resource.success(Unit)
    }

    /** The next page of a carousel, appended to what it shows. */
    private fun loadMore(status: CouponStatus) {
        val current = shown[status] ?: return
        if (current.noMoreData || !loadingMore.add(status)) return
        val state = carouselState(status)
        state.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(fetch(current.nextPage)).subscribe({ page ->
            loadingMore.remove(status)
            state.value = Resource.loading(false)
            val next = when (status) {
                CouponStatus.COUPON_VALIDATED -> CouponCarousels.Companion.fromValidatedCarousel(page)
                CouponStatus.COUPON_DECLINED -> CouponCarousels.Companion.fromDeclinedCarousel(page)
                else -> CouponCarousels.Companion.fromPendingValidationCarousel(page)
            } ?: return@subscribe
            publish(status, CouponCarousels(current.id, current.couponsHeading, current.headingColor,
                current.showEmptyCard && next.showEmptyCard, current.couponCarouselItems + next.couponCarouselItems,
                current.emptyCouponListMessage, current.showThreeDots || next.showThreeDots, next.totalCount,
                next.noMoreData, next.nextPage, false))
        }, { error ->
            loadingMore.remove(status)
            state.value = Resource.loading(false)
            state.value = Resource.failure(error)
        }))
    }

    /** A first page of the carousels for the filter; the counts go to the filter screen. */
    private fun <T> load(state: MutableLiveData<Resource<T>>, onPage: (ValidateCouponsAllDTO) -> Unit) {
        state.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(fetch(1)).subscribe({ page ->
            state.value = Resource.loading(false)
            pendingCount.value = page.qtyTotalBranches ?: 0
            validatedCount.value = page.qtyTotalPromos ?: 0
            onPage(page)
        }, { error ->
            state.value = Resource.loading(false)
            state.value = Resource.failure(error)
        }))
    }

    private fun fetch(page: Int): Single<ValidateCouponsAllDTO> = Single.fromCallable {
        val bpId = branch.businessProfileId ?: throw IllegalStateException("The branch has no business profile")
        val response = api.getValidatedCoupons(bpId, couponFilter, page, PAGE_SIZE).execute().checked()
        response.body()?.entity ?: ValidateCouponsAllDTO()
    }

    private fun act(state: MutableLiveData<Resource<Int>>, position: Int, call: () -> Unit) {
        state.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(Single.fromCallable { call(); position }).subscribe({
            state.value = Resource.loading(false)
            // The coupon leaves the pending list the screen draws; the screen then tells its adapter.
            shown[CouponStatus.COUPON_CREATED]?.couponCarouselItems?.removeAt(it)
            state.value = Resource.success(it)
        }, { error ->
            state.value = Resource.loading(false)
            state.value = Resource.failure(error)
        }))
    }

    private fun <T> Response<T>.checked(): Response<T> {
        if (!isSuccessful) throw HttpException(this)
        return this
    }

    /** The same carousel over a list of its own: the screen's adapter draws it, and a validated or declined coupon is taken from it. */
    private fun CouponCarousels.drawn() = CouponCarousels(id, couponsHeading, headingColor, showEmptyCard,
        couponCarouselItems.toMutableList(), emptyCouponListMessage, showThreeDots, totalCount, noMoreData, nextPage, isRefresh)

    /** The same carousel, marked to bring its list back to the head. */
    private fun CouponCarousels.refreshed() = CouponCarousels(id, couponsHeading, headingColor, showEmptyCard,
        couponCarouselItems, emptyCouponListMessage, showThreeDots, totalCount, noMoreData, nextPage, true)

    companion object {
        const val PAGE_SIZE = 10
    }
}
