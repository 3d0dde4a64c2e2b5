/*
 * Drives a coupon screen: it loads a coupon for the current promotion, pushes each of its fields
 * to a nullable view, and talks to other screens through an event bus. Coupon data arrives three
 * ways: from loadCoupon's use case, from submitCode's callback, or inside a CouponEvent given to
 * onCouponChanged. The first two both end in showCoupon, which rewrites the shared coupon and
 * promotion fields before rendering. hasStep, broadcastUpdate, trackPromotion and the click
 * handlers read those fields later, so they reflect whatever was shown last. registerEvents must
 * be called for the @Subscribe handlers to run, and onDestroy drops the view and unregisters.
 */
package unnamed

import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import com.garvenex.v2.dtos.NetworkException
import org.greenrobot.eventbus.Subscribe
import unnamed.ResultCallback2 as UseCaseCallback

/**
 * view is set to null in onDestroy, and every call on it goes through ?., so results that arrive
 * after destruction are dropped.
 */
class CouponsPresenterImpl constructor(private var view: CouponStepsView?) :
    CouponsPresenter,
    BasePresenter6() {
    /**
     * Set by showCoupon, onCouponChanged and applyCouponEvent; refresh events reload with this
     * value, so nothing reloads while it is null.
     */
    var promotion: BPPromoRemoteDTO? = null
    /**
     * Only assigned from onCouponChanged's event; it is copied onto each shown promotion as
     * placeDTO and read by checkIn and trackPromotion.
     */
    var place: Place3? = null
    var coupon: CouponDto? = null
    private val priceFormatter = PriceFormatter()
    private val promoMapper = PromoMapper()
    private fun onTermsLoaded(terms: TextContent) {
        view?.hideLoading()
        view?.showTerms(terms)
    }

    private fun onTermsError(e: Throwable) {
        view?.hideLoading()
        view?.onError(e.message)
    }

    private fun onCouponLoaded(loaded: CouponDto) {
        showCoupon(loaded)
    }

    /**
     * Only network errors of no known business code, other than NOT_FOUND, reach the user as a
     * message; every failure still ends in the error state with loading hidden.
     */
    private fun onCouponError(error: Throwable) {
        if (error is NetworkException) {
            if (!BusinessErrorCode.Companion().isKnownErrorCode(error.code) && error.responseCode != BackendErrorCode.NOT_FOUND.code) {
                view?.onError(error.message)
            }
        }
        view?.hideLoading()
        view?.showErrorState()
    }

    private fun showPromotionName(s: String?) {
        s?.let { view?.setPromotionName(it) }
    }

    private fun applyPromoType(promoType: String?) {
        if (promoType != null) {
            when (promoType) {
                "per" -> {
                    // The "per" type passes no currency code, so the coupon value is shown bare.
                    showFormattedPrice(null, coupon?.value.toString())
                    view?.refreshCoupon()
                }

                "gif" -> view?.showGif()
                "abs" -> {
                    // currencies with decimals keep the value in cents
                    val hasDecimal: Int = if (coupon?.promotionDTO?.currency?.zeroDecimals == false) 1 else 0
                    // When zeroDecimals is false, a value of 1500 is divided by 100 to give 15;
                    // when it is true or null, hasDecimal is 0 and the value is used as it is.
                    val valueFinal: String? = if (hasDecimal == 0) coupon?.value?.toString() else
                        ("" + coupon?.value?.div(100))
                    showFormattedPrice(promotion?.currency?.formattedCode, valueFinal)
                    view?.refreshCoupon()
                }
            }
        }
    }

    /**
     * Only the created and validated statuses act; a validated coupon is broadcast again as
     * eventType 5.
     */
    private fun handleStatus(status: CouponStatus?) {
        if (status != null) {
            when (status) {
                CouponStatus.COUPON_CREATED -> view?.onCouponCreated()
                CouponStatus.COUPON_VALIDATED -> broadcastValidated()
                else -> {}
            }
        }
    }

    /**
     * showMaxDiscount also checks hasStep("pho"), so the max-discount option appears only when the
     * coupon's steps include both "chc" and "pho".
     */
    private fun applySteps(stepTypes: Array<out String?>) {
        // The array is spread into a list so that contains can be used for each step code.
        val steps = listOf(*stepTypes)
        if (steps.contains("chc")) {
            view?.resetMaxDiscount()
            showMaxDiscount(coupon!!.enableMaxDiscountOption)
        }

        if (steps.contains("pho")) {
            view?.showParticipantsSection()
            showParticipants(coupon!!.qtyParticipants)
        } else {
            view?.hideParticipantsSection()
        }
    }

    /**
     * On success, details.photo becomes the shown coupon through showCoupon, and only then is the
     * view told the coupon was created; on error the message is shown and loading is hidden.
     */
    override fun submitCode(code: String?) {
        view?.showLoading()
        SubmitCodeUseCase(coupon, code, object : UseCaseCallback<DetailsViewModel> {
            override fun onError(details: DetailsViewModel) {
                view?.onError(details.message)
                view?.hideLoading()
            }

            override fun onSuccess(details: DetailsViewModel) {
                view?.hideLoading()
                showCoupon(details.photo)
                view?.onCouponCreated()
                view?.showMultipleParticipants()
                // The attachment is built only when the returned coupon carries a promotion.
                details.photo?.promotionDTO?.let {
                    val portraiteModel =
                        promoMapper.map(it, details.photo)
                    view?.showAttachment(portraiteModel)
                }
            }
        }).execute()
    }

    /**
     * The check-in button stays disabled after posting code 81511 until a PlaceEvent with code
     * 7973 reaches onPlaceEvents.
     */
    override fun checkIn() {
        if (GarveNexUtils.isTrue(place?.isAvailableForCheckIn())) {
            view?.setCheckInEnabled(false)
            view?.showLoading()

            val placeEvent = PlaceEvent()
            placeEvent.code = 81511
            EventBusHolder.getInstance().post(placeEvent)
        } else {
            view?.showToast(ResourceUtils.getString(R.string.lbl_too_far_to_check_in))
        }
    }

    /**
     * A null coupon is ignored entirely, leaving the previous state and the loading indicator as
     * they were.
     */
    override fun showCoupon(couponDto: CouponDto?) {
        if (couponDto != null) {
            val promo = couponDto.promotionDTO
            // The field is stored before applyPromoType and applySteps run, because they read
            // coupon rather than the argument.
            coupon = couponDto
            couponDto.promotionDTO?.let { it.placeDTO = place }
            promotion = coupon?.promotionDTO
            showPromotionName(promo?.name)
            applyPromoType(promo?.promoType)
            // promo is nullable; a coupon with no promotion shows no picture or minimum spend.
            val picture = promo?.picture
            loadPicture(picture?.url, picture?.aspectRatio)
            promo?.let { showMinSpend(it.currency!!.formattedCode, it) }
            showCompletion(couponDto.completionPercentage)
            val steps = couponDto.steps
            if (steps != null) {
                applySteps(steps)
            } else {
                view?.showNoSteps()
            }
            handleStatus(couponDto.status)

            view?.showContent()
            view?.hideLoading()
            view?.showCouponDetails()

            // This presenter also receives this event if it is registered, but onCouponEvents
            // reloads only when the event's isRefresh is set.
            val couponEvent = CouponEvent()
            couponEvent.coupon = couponDto
            EventBusHolder.getInstance().post(couponEvent)
            if (PromoRules.isEligible(couponDto)) {
                showPromoItem(promo)
            }
        }
    }

    private fun showPromoItem(promo: BPPromoRemoteDTO?) {
        val portraiteModel =
            promoMapper.map(promo, null)
        view?.showPromoDetails(portraiteModel)
    }

    /**
     * Returns false when there is no coupon or it has no steps.
     */
    fun hasStep(step: String): Boolean {
        return coupon?.steps?.contains(step) == true
    }

    /**
     * Posts eventType 3; applyCouponEvent answers that type by resetting the max-discount option
     * and showing the participants section.
     */
    override fun broadcastUpdate() {
        val couponEvent = CouponEvent()
        couponEvent.eventType = 3
        couponEvent.promoDto = promotion
        couponEvent.coupon = coupon
        EventBusHolder.getInstance().post(couponEvent)
    }

    private fun broadcastValidated() {
        val couponEvent = CouponEvent()
        couponEvent.eventType = 5
        couponEvent.coupon = coupon
        couponEvent.promoDto = promotion
        EventBusHolder.getInstance().post(couponEvent)
    }

    override fun showCheckOption() {
        if (hasStep("chc")) {
            view?.showCheckIn()
        }
    }

    /**
     * Required before onCouponEvents and onPlaceEvents can fire; onDestroy unregisters.
     */
    override fun registerEvents() {
        EventBusHolder.getInstance().register(this)
    }

    /**
     * A request is made only when the user, the promotion id and the place id are all present;
     * otherwise nothing happens.
     */
    override fun trackPromotion() {
        val user = ProfilePictureManager.INSTANCE.currentUser
        val promoId = promotion?.id
        val placeId = place?.id

        //track promo here
        if (user != null && promoId != null && placeId != null) {
            view?.requestAction(
                ContentActionRequest(
                    ActionType.PROMO.action,
                    promoId,
                    user.id,
                    placeId
                )
            )
        }
    }

    /**
     * Does nothing without a promotion; the subscription is passed to addDisposable alongside
     * those from loadCoupon.
     */
    override fun loadTerms() {
        promotion?.let {
            view?.showLoading()
            val disposable = UseCaseExecutor.execute(RequestTermsUseCase(it)).subscribe(
                { data: TextContent -> onTermsLoaded(data) }
            ) { e: Throwable -> onTermsError(e) }
            addDisposable(disposable)
        }
    }

    private fun showCompletion(percentage: Int?) {
        percentage?.let { view?.showCompletion(it) }
    }

    /**
     * Any case other than enabled being true with a "pho" step hides the option.
     */
    private fun showMaxDiscount(enabled: Boolean?) {
        if (GarveNexUtils.isTrue(enabled) && hasStep("pho")) {
            view?.showMaxDiscountOption()
        } else {
            view?.hideMaxDiscountOption()
        }
    }

    private fun showMinSpend(currencyCode: String?, promo: BPPromoRemoteDTO) {
        // isPercentPromo decides how minSpend is formatted; the view gets "-" and an empty value
        // when the currency code or the formatted result is null.
        val isPercentage = priceFormatter.isPercentPromo(promo)
        // minSpend is used for both amount arguments; when it is unset nothing is shown, as
        // onCouponChanged does.
        val minSpend = promo.minSpend ?: return
        val formattedValue = priceFormatter.formatAmountWithDefault(minSpend, isPercentage, minSpend)
        if (currencyCode != null && formattedValue != null) {
            view?.showPrice(currencyCode, formattedValue)
        } else {
            view?.showPrice("-", "")
        }
    }

    /**
     * A count of 1 or less only calls setParticipants, and null is passed on as 0.
     */
    private fun showParticipants(participants: Int?) {
        if (participants != null && participants > 1) {
            view?.showParticipants(participants)
        }
        view?.setParticipants(participants ?: 0)
    }

    @Subscribe
    fun onCouponEvents(event: CouponEvent?) {
        if (event != null && shouldRefresh(event)) {
            loadCoupon(promotion)
        }
    }

    private fun shouldRefresh(event: CouponEvent): Boolean {
        return event.isRefresh
    }

    @Subscribe
    fun onPlaceEvents(event: PlaceEvent) {
        // Code 6000 reloads unconditionally, 7972 reloads only while a view is attached, and 7973
        // re-enables check-in after checkIn disabled it.
        when (event.code) {
            6000 -> loadCoupon(promotion)
            7972 -> if (view != null) {
                loadCoupon(promotion)
            }
            7973 -> view?.setCheckInEnabled(true)
        }
    }

    /**
     * Does nothing for a null promotion; a loaded coupon goes through showCoupon, and failures go
     * to onCouponError.
     */
    private fun loadCoupon(promo: BPPromoRemoteDTO?) {
        promo?.let {
            val obs = UseCaseExecutor.execute(LoadRedemptionUseCase(it))
            val disposable = obs.subscribe(
                { loaded: CouponDto -> onCouponLoaded(loaded) }
            ) { error: Throwable -> onCouponError(error) }
            addDisposable(disposable)
        }
    }

    override fun onCouponIdClick() {
        coupon?.id?.let { view?.showCouponId(it) }
    }

    /**
     * Does nothing once the view has been cleared.
     */
    override fun onDetailsClick() {
        view?.let {
            if (promotion != null) {
                loadCoupon(promotion)
            } else {
                it.showEmptyState()
            }
        }
    }

    override fun onCodeEntered(code: Int) {
        submitCode(code.toString())
    }

    /**
     * The data is cleared and loading is shown before the event is inspected.
     */
    override fun onCouponChanged(event: CouponEvent?) {
        view?.clearCouponData()
        view?.showLoading()
        if (event != null) {
            place = event.place
            // The max-discount option is reset only when the event's place equals the session's
            // current place.
            if (SessionManager.getInstance().currentPlace != null && place != null &&
                SessionManager.getInstance().currentPlace == place
            ) {
                view?.resetMaxDiscount()
            }
            promotion = event.promoDto
            if (promotion != null) {
                if (promotion?.minSpend != null) {
                    showMinSpend(promotion!!.currency!!.formattedCode, promotion!!)
                }
                // A new promotion is fetched through the use case; otherwise the coupon carried by
                // the event is rendered directly.
                if (event.isNewPromo) {
                    loadCoupon(promotion)
                } else {
                    applyCouponEvent(event)
                }
            }
        }
    }

    /**
     * promotion is replaced by the coupon's own promotion, so a coupon without one leaves
     * promotion null; content is shown and loading hidden in every case.
     */
    private fun applyCouponEvent(event: CouponEvent) {
        coupon = event.coupon
        val promo = coupon?.promotionDTO
        promotion = promo
        if (promo != null) {
            promo.placeDTO = place
            if (event.eventType == 3) {
                view?.resetMaxDiscount()
                view?.showParticipantsSection()
                showMaxDiscount(coupon!!.enableMaxDiscountOption)
            }
            // Multiple participants are shown only when the event carries participants and the
            // coupon's count is above 1.
            if (event.participants != null) {
                if (coupon!!.qtyParticipants!! > 1) {
                    view?.showMultipleParticipants()
                    view?.showParticipants(coupon!!.qtyParticipants!!)
                }
            }
            showPromotionName(promo.name)
            applyPromoType(promo.promoType)
            if (promo.picture != null) {
                loadPicture(promo.picture?.url, promo.picture?.aspectRatio)
            }
            showMinSpend(promo.currency!!.formattedCode, promo)
            showCompletion(coupon!!.completionPercentage)
            if (PromoRules.isEligible(event.coupon)) {
                showPromoItem(promo)
            }
        }
        view?.showContent()
        view?.hideLoading()
    }

    /**
     * Nothing is shown unless both the URL and the aspect ratio are present; the square's size
     * comes from the coupons_circular_size dimension.
     */
    private fun loadPicture(url: String?, aspectRatio: Float?) {
        if (url != null && aspectRatio != null) {
            val context = GarveNexApplication.getInstance()
            val size = context.resources
                .getDimensionPixelOffset(R.dimen.coupons_circular_size)
            val portraiteModel = ImageRequest.buildAspectRatioSquareRequest(size, url, aspectRatio)
            view?.showPicture(portraiteModel)
        }
    }

    override fun onStart() {}

    override fun onStop() {}

    /**
     * Clearing the view and unregistering stop late results and bus events from reaching a
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        view = null
        EventBusHolder.getInstance().unregister(this)
    }

    private fun showFormattedPrice(formattedCode: String?, value: String?) {
        value?.let { view?.setFormattedPrice(formattedCode, it) }
    }

    /**
     * When the promotion requires a table number, the view asks for one; otherwise submitCode() is
     * called with no code.
     */
    override fun onTableRequested() {
        val required = coupon?.promotionDTO?.requestTableNumber
        if (GarveNexUtils.isTrue(required)) {
            view?.showTableNumber()
        } else {
            submitCode()
        }
    }
}
