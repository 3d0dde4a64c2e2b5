/*
 * Shows a paged list of promotions and keeps it in the shared `promotions` list. `loadPromotions`
 * resets paging and fetches the currency for the merchant's country. It then loads one branch's
 * promotions, or the merchant's. `fetchPage` starts a use case only when paging allows and no load
 * is running, saves the returned paging state, and turns each DTO into a `PromoItem` through
 * `toViewModel`. `isLoading` is shared with `loadPromotionById`, so the two loads never overlap.
 * `onDestroy` clears `view`, so results that arrive later reach nothing.
 */
package unnamed

import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import io.reactivex.Single

class PromotionPresenter(
  private var view: PromoCreationView?,
  private val promotions: MutableList<PromoItem>,
  private var merchant: BusinessProfile?,
  private var branch: BranchDTO?,
  private val screen: ScreenDTO
) : BasePresenter6(), PromotionsPresenter {

    /**
     * Set by the currency fetch in `loadPromotions` and null until it succeeds; it is copied into
     * new draft promotions and into every item's promo.
     */
    private var currency: CurrencyDTO? = null
    /**
     * Checked once, when the presenter is built; a null merchant counts as having no privileges,
     * so the result is false.
     */
    private val canActivate: Boolean = PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(
        merchant?.privileges ?: emptyList(),
        BpPermissionType.BP_PROMOTIONS,
        ActionType2.ACTIVATE
    )
    /**
     * Every use case built here gets this same object, and `fetchPage` writes the next page and
     * `noMoreData` back into it after each result.
     */
    private val pagination = QueryParams()
    private var isLoading = false
    /**
     * Pre-incremented in `toViewModel`, so the first item gets id 1; it is never reset, so ids
     * keep rising across reloads.
     */
    var idCounter = 0L

    override fun onAddPromotion() {
        // A new draft defaults to all day, all seven weekdays and automatic coupon validation, in
        // the last fetched currency.
        val promoBeamRemoteDTO = BPPromoRemoteDTO()
        promoBeamRemoteDTO.allDay = true
        promoBeamRemoteDTO.gtc = true
        promoBeamRemoteDTO.promoType = "per"
        promoBeamRemoteDTO.promoSubtype = "cus"
        promoBeamRemoteDTO.currency = currency
        promoBeamRemoteDTO.daysOfWeek =
            listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        promoBeamRemoteDTO.automaticValidateCoupons = true
        view?.showRemoveCard(promoBeamRemoteDTO, merchant)
    }

    override fun loadPromotions() {
        // Paging restarts at page 1 with `noMoreData` cleared, or `fetchPage` would skip the
        // request.
        pagination.page = 1
        pagination.noMoreData = false
        pagination.limit = 20
        // When the merchant has no country, nothing is fetched and the loading state is left
        // unchanged.
        val countryCode: String? = merchant?.legalEntityDTO?.countryCode
        if (countryCode != null) {
            BusinessProfileRepository.INSTANCE.fetchCurrency(countryCode, object : BpCallback<CurrencyDTO?> {
                public override fun onComplete(currencyDTO: CurrencyDTO?) {
                    // A null currency stops the promotion load, but loading is still turned off
                    // here; a page fetch started below turns it back on.
                    setLoading(false)
                    if (currencyDTO != null) {
                        currency = currencyDTO
                        // Both paths pass append false, so the first page replaces the whole list.
                        branch?.let { loadBranchPromotions(it) } ?: loadBranches()
                    }
                }

                public override fun onError(message: String) {
                    showError(message)
                }
            })
        }
    }

    override fun loadBranches() {
        merchant?.id?.let {
            // A merchant without an id loads nothing.
            fetchPage(GetPromotionsUseCase(it, pagination), false)
        }
    }

    override fun onItemSelected(item: PromoItem) {
        view?.showPromoError(
            item.promo,
            SelectableOperations(totalCount = item.promo.qtyTotalBranches)
        )
    }

    override fun onRetry() {
        // Loading is shown first and turned off again in the currency callback or on error.
        setLoading(true)
        loadPromotions()
    }

    private fun toViewModel(promoDTO: BPPromoRemoteDTO): PromoItem {
        // Missing text keys become "", but `gift_visibility` and `label_visibility` are cast to
        // non-null `Int`, so the map must hold both or the cast throws.
        val promoParts: Map<String, Any> = PriceFormatter().buildCardMap(promoDTO)
        val promoItem = PromoItem(
            promoDTO.name ?: "",
            promoParts["description"] as String? ?: "",
            promoParts["daysOfWeek"] as String? ?: "",
            promoParts["openingHours"] as String? ?: "",
            promoParts["date"] as String? ?: "",
            promoDTO,
            (promoParts["gift_visibility"] as Int),
            (promoParts["label_visibility"] as Int),
            promoParts["text"] as String? ?: "",
            if (promoDTO.status === PromoStatus.ACTIVE) R.drawable.shape_promotion_orange_rectangle_mirrored else R.drawable.shape_promotion_grey_rectangle_mirrored,
            canActivate,
            GarveNexApplication.getInstance().resources
                .getQuantityString(
                    R.plurals.lbl_n_location,
                    promoDTO.qtyTotalBranches,
                    promoDTO.selectedBranchesQty,
                    promoDTO.qtyTotalBranches,
                    promoDTO.qtyActiveBranches
                ),
            promoDTO.selectedBranchesQty > 0,
            promoDTO.qtyActiveBranches < 1
        )
        // An image request is built only when a picture exists; a missing aspect ratio falls back
        // to 1.0.
        if (promoDTO.picture != null) {
            promoItem.setImageRequest(
                ImageRequest.buildFullScreenRequest(
                    screen.getWidth(),
                    screen.getHeight(),
                    promoDTO.picture?.url,
                    promoDTO.picture?.aspectRatio ?: 1.0f
                )
            )
        }
        // A replacement item built from `replacePromotion` also gets a new id here, not the old
        // one.
        promoItem.setId(++idCounter)
        promoItem.promo.currency = currency
        return promoItem
    }

    private fun addPromotions(promotions: List<BPPromoRemoteDTO>?, append: Boolean) {
        if (!append) {
            // Without append the list is cleared first, so a null page leaves it empty.
            this.promotions.clear()
        }
        if (promotions != null) {
            this.promotions.addAll(
                promotions.map {this.toViewModel(it)}
            )
        }
    }

    fun addPromotionsPage(newPromotions: List<BPPromoRemoteDTO>?, append: Boolean) {
        addPromotions(newPromotions, append)
        if (append) {
            if (newPromotions != null) {
                // Passes the start index and count of the added items: with 20 items and a page of
                // 20 added, size is 40, so it passes (20, 20).
                view?.showProgress(promotions.size - newPromotions.size, newPromotions.size)
            }
        } else {
            // A first page updates the empty state; appended pages do not.
            updateEmptyState()
        }
    }

    private fun replacePromotion(promoDTO: BPPromoRemoteDTO) {
        // Only the first promotion with the same id is replaced
        var matchIndex = -1
        for (i in promotions.indices) {
            if (promotions[i].promo.id == promoDTO.id) {
                matchIndex = i
                break
            }
        }
        if (matchIndex != -1) {
            promotions[matchIndex] = toViewModel(promoDTO)
        }
        notifyItemChanged(matchIndex)
    }

    private fun setLoading(loading: Boolean) {
        view?.setLoading(loading)
    }

    private fun showError(message: String) {
        setLoading(false)
        view?.showMessage(message)
    }

    private fun updateEmptyState() {
        // Submit is enabled only while the list is empty, then `dismiss` is called.
        view?.setSubmitEnabled(promotions.isEmpty())
        view?.dismiss()
    }

    private fun notifyItemChanged(index: Int) {
        view?.showError(index)
    }

    /**
     * Pages from here are appended; with no branch it falls back to merchant paging, and with no
     * merchant id the use case is null and `fetchPage` does nothing.
     */
    override fun loadByBranch(branchDTO: BranchDTO?) {
        val useCaseSingle: Single<PromoListResponse>?
        if (branchDTO != null) {
            useCaseSingle = GetBranchPromotionsUseCase(branchDTO, pagination)
        } else {
            useCaseSingle = merchant?.id?.let { GetPromotionsUseCase(it, pagination) }
        }

        fetchPage(useCaseSingle, true)
    }

    private fun fetchPage(useCaseSingle: Single<PromoListResponse>?, append: Boolean) {
        // A request is dropped without notice when paging is exhausted, a load is running or there
        // is no use case.
        if (!pagination.noMoreData && !isLoading && useCaseSingle != null) {
            isLoading = true
            view?.setLoading(true)
            // `doFinally` runs after either callback, so the flag and the spinner are cleared on
            // success and on error alike.
            val disposable = UseCaseExecutor.execute(useCaseSingle)
                .doFinally { isLoading = false; view?.setLoading(false) }
                .subscribe(
                    { result ->
                        pagination.noMoreData = result.noMoreData
                        pagination.page = result.nextPage
                        addPromotionsPage(result.promotions, append)
                    },
                    { e -> showError(e.message ?: GarveNexApplication.genericErrorMessage) }
                )
            // The subscription is handed to the base presenter's disposables.
            addDisposable(disposable)
        }
    }

    override fun onPromotionUpdated(promoDTO: BPPromoRemoteDTO?) {
        if (promoDTO != null) {
            replacePromotion(promoDTO)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later callbacks still run, but their safe calls on `view` become no-ops.
        view = null
    }

    override fun loadPromotionById(promo: PromoItem) {
        // Uses the same flag as `fetchPage`, so a page fetch blocks this load and this load blocks
        // page fetches.
        if (!isLoading) {
            isLoading = true
            promo.promo.id?.let { promoId ->
                val merchantId = merchant?.id!!
                addDisposable(
                    UseCaseExecutor.execute(GetPromotionByIdUseCase(merchantId, promoId))
                        .subscribe(
                            { result -> view?.showSavePromo(result.entity, merchant); isLoading = false },
                            { e -> e.message?.let { view?.showMessage(it) }; isLoading = false }
                        )
                )
            }
        }
    }

    /**
     * Replaces the list with the first page of this branch's promotions.
     */
    fun loadBranchPromotions(branch: BranchDTO) {
        fetchPage(GetBranchPromotionsUseCase(branch, pagination), false)
    }

    override fun onSelectableApplied(selectableOperations: SelectableOperations, promoDTO: BPPromoRemoteDTO) {
        val selectAll: Boolean = selectableOperations.selectAll
        val deselectAll: Boolean = selectableOperations.removeAll
        // The selections are copied, so later changes to `selectableOperations` do not reach the
        // request.
        val selected: List<String> = selectableOperations.selectedItems.toMutableList()
        val deselected: List<String> = selectableOperations.unselectedItems.toMutableList()
        val operations = SelectOperationsDto(
            selectAll,
            deselectAll,
            selected,
            deselected
        )
        addDisposable(
            UseCaseExecutor.executeCompletable(
                ActivateBranchesUseCase(
                    merchant?.id!!,
                    promoDTO.id!!, operations
                )
            )
                .subscribe(
                    {
                        // A successful change reloads the whole list from page 1, including the
                        // currency.
                        setLoading(true)
                        loadPromotions()
                    },
                    { error -> error.message?.let { view?.showMessage(it) } }
                )
        )
    }

}
