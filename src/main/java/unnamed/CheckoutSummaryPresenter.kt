/*
 * Builds the checkout summary from an order DTO and pushes it to a nullable view, then submits the
 * chosen card and branches as one of three request types. `showSummary` must run first, because
 * `bindSummary` creates the lateinit `summaryVM` that `onPostPayChanged`, `submit`, `showCards`
 * and `onCreditCardSelected` all read. `bpOrderDTO` is replaced by copies rather than mutated, so
 * later submits carry the latest post-pay flag. `onDestroy` nulls the view, so async results
 * arriving afterwards update nothing.
 */
package unnamed

import android.annotation.SuppressLint

internal class CheckoutSummaryPresenter(private var view: ProductDetailsListView?, private var bpOrderDTO: BPOrderDTO, private val branches: List<GetStartResultDTO>?, private val bpDTO: BusinessProfile, private val isPlanChange: Boolean, private val planIds: List<String>, private val plan: BranchOperations?) : BasePresenter6() {
    /**
     * Assigned only in `bindSummary`; reading it before `showSummary` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var summaryVM: Attachment
    fun showSummary() {
        val priceFormatter = PriceFormatter()
        // Summary binding must come first, since it initialises `summaryVM` and may bind the
        // default card onto it.
        bindSummary(priceFormatter)
        bindItems(priceFormatter)
    }

    private fun createItemDetailRow(itemDetails: OrderItemDetails, priceFormatter: PriceFormatter): BpOrder {
        // A null quantity is shown as 0, formatted through the `ArabicDigits` number format rather
        // than `toString`.
        val quantity = ArabicDigits.INSTANCE.numberFormat.format((itemDetails.qty ?: 0).toLong())
        val name = itemDetails.name
        val price = priceFormatter.formatLongAmount(itemDetails.price, bpOrderDTO.currencyDTO)
        val tax = formatTax(itemDetails.tax)
        val amount = priceFormatter.formatLongAmount(itemDetails.amount, bpOrderDTO.currencyDTO)
        // The numeric type set on each `BpOrder` is what separates header (10), divider (12),
        // detail (13) and spacer (14) rows in the flat list.
        return BpOrder(quantity, name, price, tax, amount).apply { setType(13) }
    }

    private fun createSpacerRow(): BpOrder = BpOrder().apply { setType(14) }

    private fun createDividerRow(): BpOrder = BpOrder().apply { setType(12) }

    private fun createItemHeaderRow(itemDTO: ItemDTO2): BpOrder {
        return BpOrder(null, itemDTO.itemName, null, null, null).apply { setType(10) }
    }

    fun onPostPayChanged(approved: Boolean) {
        // An unchanged value makes no copy and no view refresh; a changed one is stored on a new
        // DTO copy so `submit` sends it.
        if (approved != bpOrderDTO.postPayApproved) {
            this.bpOrderDTO = bpOrderDTO.copy(postPayApproved = approved)
            summaryVM.isEnabled = approved
            this.view?.showError(summaryVM)
        }
    }

    private fun formatTax(tax: Double?): String {
        return LegacyRangeFormatter().formatPercent(tax)
    }

    fun submit() {
        view?.showLoading()
        this.view?.setActionEnabled(false)
        val branchSelection = BranchOperationsSelection()
        // The id comes from the card last bound onto `summaryVM`, so it is null when the order had
        // no cards and none was selected.
        branchSelection.setId(summaryVM.category?.id)
        branchSelection.toAdd = ArrayList()
        // Branches with a null `branchDTO` or null id are skipped; a null `branches` list leaves
        // `toAdd` empty.
        branches?.forEach {
            it.branchDTO?.let {
                it.id?.let {
                    branchSelection.toAdd.add(it)
                }
            }
        }
        // The status check is tested before `isPlanChange`, so status "inc" builds a
        // `SubscriptionSingle` even during a plan change.
        val single = when {
            bpDTO.status == "inc" -> SubscriptionSingle(bpDTO.id,
                    branchSelection, bpOrderDTO.invoiceId,
                    bpOrderDTO.postPayApproved)
            isPlanChange -> PlanChangeSubmitRequest(bpDTO.id,
                    branchSelection, planIds, plan, bpOrderDTO.invoiceId, bpOrderDTO.postPayApproved)
            else -> PostPaySubmitRequest(bpDTO.id, branchSelection, bpOrderDTO.invoiceId, bpOrderDTO.postPayApproved)
        }
        // `isComplete` is true only when `failingDTOs` is non-null and empty, so a null response
        // or null list counts as incomplete.
        addDisposable(UseCaseExecutor.execute(single).subscribe({ response ->
            val isComplete = response?.failingDTOs?.isEmpty() == true
            this.view?.let { view ->
                view.hideLoading()
                view.setLoading(isComplete)
            }


        }, {error ->
            view?.let { view ->
                view.hideLoading()
                view.showErrorMessage(error.message)
                // Re-enables the action that `submit` disabled at its start, letting it be
                // triggered again after a failure.
                view.setActionEnabled(true)
            }
        }))
    }

    fun showCards() {
        // Nothing is shown when the card list is null; a null `postPayApproved` is passed as
        // false.
        summaryVM.items?.let { items -> this.view?.let { it.showResults(items, bpDTO, summaryVM.category?.id, bpOrderDTO.postPayApproved?:false) } }
    }

    fun onCreditCardSelected(creditCardDTO: PaymentCard) {
        bindCreditCard(creditCardDTO)
        // Choosing a card clears the same `isEnabled` flag that `onPostPayChanged` sets.
        summaryVM.isEnabled = false
        this.view?.showError(summaryVM)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.view = null
    }

    @SuppressLint(value = ["DefaultLocale"])
    private fun bindSummary(priceFormatter: PriceFormatter) {
        val currencyCode = bpOrderDTO.currencyDTO.code?.uppercase()
        val total = priceFormatter.formatLongAmount(bpOrderDTO.total, bpOrderDTO.currencyDTO)
        val subtotal = priceFormatter.formatLongAmount(bpOrderDTO.subtotal, bpOrderDTO.currencyDTO)
        val taxes = priceFormatter.formatLongAmount(bpOrderDTO.taxes, bpOrderDTO.currencyDTO)
        summaryVM = Attachment()
        summaryVM.apply {
            label = currencyCode
            subtitle = "$currencyCode $total"
            url = "$currencyCode $subtotal"
            description = "$currencyCode $taxes"
            items = bpOrderDTO.cardDTOs
            isEnabled = bpOrderDTO.postPayApproved?:false
            // With a non-empty card list, the first card after sorting is bound, which is a
            // default card whenever one exists. Otherwise the view's visibility follows
            // `postPayApproved`, which may be null.
            if (bpOrderDTO.cardDTOs != null && bpOrderDTO.cardDTOs!!.size > 0) bindCreditCard(bpOrderDTO.cardDTOs!!.sortedWith(DefaultCardFirstComparator()).get(0)) else {
                this@CheckoutSummaryPresenter.view.let { view ->
                    view?.setVisible(bpOrderDTO.postPayApproved)
                }
            }
        }

        this.view?.showError(summaryVM)
        // Only an order total of exactly 0 triggers `hideKeyboard`.
        onTotalChecked(bpOrderDTO.total)
    }


    private fun bindItems(priceFormatter: PriceFormatter) {
        val items = bpOrderDTO.itemDTOS
        val bpOrders = mutableListOf<BpOrder>()

        // Example: items A with three details and B with one give A-header, detail, divider,
        // detail, divider, detail, spacer, B-header, detail. Dividers sit only between details and
        // spacers only between items.
        items.forEachIndexed { itemIndex, item ->
            bpOrders.add(createItemHeaderRow(item))
            item.itemDetail?.let {
                it.forEachIndexed { detailIndex, detail ->
                    bpOrders.add(createItemDetailRow(detail, priceFormatter))
                    if (detailIndex < it.size - 1) bpOrders.add(createDividerRow())
                }
            }
            if (itemIndex < items.size - 1) bpOrders.add(createSpacerRow())


        }
        this.view?.showItems(bpOrders)
    }

    private fun bindCreditCard(card: PaymentCard) {
        val last4Numbers = card.last4Numbers
        val brand = card.brand
        summaryVM.type = last4Numbers
        summaryVM.title = brand
        summaryVM.category = card
        // The icon resource is looked up from the card brand, which is the same value shown as the
        // title.
        summaryVM.cardIcon = BusinessProfileRepository.INSTANCE.getCardIconRes(card.brand)
    }


    private fun onTotalChecked(total: Long) {
        if (total == 0L) {
            this.view?.hideKeyboard()
        }
    }

}
