package unnamed

import android.net.Uri
import com.garvenex.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PromoCreationPresenter(view: PromoFormView?, promoId: Int, promo: PromoDto?, screenDTO: ScreenInfo) :
    PromoCreationContract {
    private var view: PromoFormView? = view
    private val promoId: Int = promoId
    private val screen: ScreenInfo = screenDTO

    override fun onStart() {
        // Registration must come before anything can post a reply to this presenter. onDestroy
        // unregisters and clears the view, so later events have nowhere to go.
        EventBus.getDefault().register(this)
        updateView()
    }

    override fun onDestroy() {
        view = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Form
     * */
    override val isCreating: Boolean
        get() = hasPrivilege(ActionType.UPDATE) || promo?.id == null

    override fun onRefresh() {
        view?.refresh()
    }

    override fun submitPromo(promoCreationVM: PromoCreationModel) {

        var form = promoCreationVM
        // A business limit counts only when both a nonzero amount and a unit are present.
        // Otherwise both fields are cleared together, so the saved promo never carries a lone
        // amount or a lone unit. Zero is treated the same as "no limit".
        if (form.maxBusinessLimit == null || form.maxBusinessLimit == 0 || form.maxBusinessLimitUnit == null) {
            form = form.copy(maxBusinessLimit = null, maxBusinessLimitUnit = null)
        }
        // The same pairing rule applies to the per-user limit. An amount of 0 or a missing unit
        // drops both fields.
        if (form.maxUserLimit == null || form.maxUserLimit == 0 || form.maxUserLimitUnit == null) {
            form = form.copy(maxUserLimit = null, maxUserLimitUnit = null)
        }

        val promo = toPromo(form)
        // Validation runs against the copy produced by toPromo, using the subtype and perms of the
        // promo being edited. When no promo was passed in, both are null.
        val error = PriceFormatter().validatePromo(promo, this.promo?.promoSubtype, this.promo?.perms)
        if (error.isValid) {
            // Dates are only reformatted after validation passes. The same pattern on both sides
            // keeps the value in "yyyyMMdd" form, for example "20240105" stays "20240105", with
            // the extra flag passed through to the formatter.
            promo.validFrom?.let {
                promo.validFrom = DateFormatter.formatDateString(
                    it,
                    "yyyyMMdd",
                    "yyyyMMdd",
                    true
                )
            }
            promo.validTo?.let {
                promo.validTo = DateFormatter.formatDateString(
                    it,
                    "yyyyMMdd",
                    "yyyyMMdd",
                    true
                )
            }
            // The form is not sent directly. A BranchEvent tagged with this presenter's promoId is
            // posted, and completion arrives back through onEvents.
            EventBus.getDefault().post(BranchEvent().apply {
                index = promoId
                code = 865
                rules = promo
            })
        } else {
            view?.showError(error.message)
        }

    }

    /**
     * Events
     * */
    @Subscribe
    fun onEvents(event: BranchEvent) {
        // Only replies tagged with this presenter's promoId are handled, so several open forms on
        // the shared default bus do not react to each other's results.
        if (event.code == 147 && event.index == promoId) {
            view?.onPromoCreated()
        }
    }

    private fun hasPrivilege(actionType: ActionType): Boolean {
        return PrivilegeHelper.hasSatisfiedPrivilegeAction(
            promo?.privileges ?: emptyList(),
            PrivilegeType.BP_PROMOTION_ITEM, actionType
        )
    }

    override fun openLocationSelector() {
        view?.showLocationSelector(selectableOperations ?: SelectableOperations())
    }

    override fun onLocationsSelected(selectableOperations: SelectableOperations) {
        this.selectableOperations = selectableOperations
        val branches = SelectOperationsDto(
            selectableOperations.selectAll,
            selectableOperations.removeAll,
            selectableOperations.selectedItems.toList(),
            selectableOperations.unselectedItems.toList()
        )

        promo?.apply {
            selectOperationsDTO = branches
            selectedBranchesQty = selectableOperations.selectedInScreen.size
        }

        // Any existing promo makes the selection count as valid, even when the branch operations
        // alone are not.
        val isValid = branches.isValid || (promo != null)

        val text: String
        val locations: Int
        var noLocations = true
        if (!isValid) {
            text = ResourceUtils.getString(R.string.lbl_select_locations)
        } else {
            // Exclusions take precedence. With 10 total branches and 3 excluded, the count is 7,
            // whatever selectAll says. Otherwise all-selected gives the total, and anything
            // else gives the explicit selection size.
            locations = when {
                selectableOperations.elementsToRemove.isNotEmpty() -> selectableOperations.totalCount - selectableOperations.elementsToRemove.size
                selectableOperations.selectAll -> selectableOperations.totalCount
                else -> selectableOperations.selectedInScreen.size
            }

            noLocations = locations == 0

            text = ResourceUtils.getString(
                R.string.lbl_n_locations_available,
                locations,
                selectableOperations.totalCount,
                promo?.qtyActiveBranches ?: 1
            )

        }

        view?.setLocationsText(text)
        // This is passed the "no locations" flag, so the control is enabled only when the count is
        // 0, or when the selection was invalid and the flag kept its initial true.
        view?.setLocationsEnabled(noLocations)

    }

    override fun hasPicture(): Boolean {
        return (selectedPicture?.localPath != null) || (promo?.picture != null)
    }

    fun showPicture() {
        // first use the local path
        val sp = selectedPicture
        // A non-empty local path wins over the API picture. An empty string falls through to the
        // remote image, and a missing aspect ratio there becomes 0.
        if (!sp?.localPath.isNullOrEmpty()) {
            view?.showLocalPicture(sp?.localPath!!)
        } else {
            // fallback to picture from API
            val imageRequest = ImageRequest.buildFullScreenRequest(
                screen.width,
                screen.height,
                promo?.picture?.url,
                promo?.picture?.aspectRatio ?: 0f
            )
            view?.showPicture(imageRequest)
        }
    }

    /**
     *  Camera
     * */
    override fun onCameraPermission(cameraPermitted: Boolean, storagePermitted: Boolean) {
        if (cameraPermitted && storagePermitted) {
            view?.openCamera()
        } else {
            val permissionRequest = PermissionRequestFactory().create(
                cameraPermitted,
                storagePermitted,
                "camera_request_photo"
            )
            view?.requestPermission(permissionRequest)
        }
    }

    override fun onImagesSelected(images: List<LocalFile>?) {
        if (images != null) {
            selectedPicture = ContentDTO().apply {
                // Only the first image is kept. An empty non-null list would make first() throw.
                localPath = images.first().localPath // just one
            }
            showPicture()
        }
    }

    override fun onPhotosSelected(paths: List<Uri>) {
        if (paths.isNotEmpty()) {
            val file = FileUtils.fileFrom(paths.first())
            selectedPicture = ContentDTO().apply {
                localPath = Uri.fromFile(file).toString()
            }
            showPicture()
        }
    }

    private fun updateView() {
        promo?.let {
            val promo = toPromoVM(it)
            val currency = it.currency?.code?.uppercase(LocaleProvider.getLocale())
            // This is a new custom promo with no id. It shows the prompt instead of a count.
            val menuItems = if (it.id == null && it.promoSubtype == "cus") {
                // create
                ResourceUtils.getString(R.string.lbl_select_locations)
            } else {
                ResourceUtils.getString(
                    R.string.lbl_n_locations_available,
                    it.selectedBranchesQty,
                    it.qtyTotalBranches,
                    it.qtyActiveBranches
                )
            }
            // For "new" and "rec" promo types no picture is requested, even when one exists.
            val imageRequest = if (it.wfPromoType == "new" || it.wfPromoType == "rec" || it.picture == null) {
                null
            } else {
                ImageRequest.buildFullScreenRequest(
                    screen.width,
                    screen.height,
                    it.picture?.url,
                    it.picture?.aspectRatio ?: 1f
                )
            }
            view?.showForm(
                promo, currency, menuItems, it.selectedBranchesQty == 0,
                imageRequest, it.promoSubtype, isCreating
            )
        }
    }

    /**
     * Properties
     **/
    private var selectedPicture: ContentDTO? = null
    private var selectableOperations: SelectableOperations? = null
    private val promo: PromoDto? = promo

    override val minPercentageValue get(): String? {
        // With no perms this returns an empty string rather than null.
        var min: String? = ""
        if (promo?.perms != null) {
            val isPercentage = PriceFormatter().isPercentage(promo)
            // Without a range entry the defaults are 10 for the minimum and 25 for the maximum.
            // The value is formatted with the absolute flag set to true for the percentage bounds.
            val defaultValue = promo.perms?.get("percentageValueRange")?.minValue ?: 10L
            min = PriceFormatter().formatDecimal(defaultValue, isPercentage, true, 10L)
        }
        return min
    }
    override val minAbsoluteValue get(): String? {
        val isPercentage: Boolean
        val min: Long

        if (promo != null) {
            isPercentage = PriceFormatter().isPercentage(promo)
            // When a promo exists but has no perms, the bound is an empty string. With no promo at
            // all, it is formatted as a percentage with the default of 10.
            if (promo.perms == null) {
                return ""
            }
            min = promo.perms?.get(
                "absoluteValueRange"
            )?.let { it.minValue } ?: 10L
        } else {
            isPercentage = true
            min = 10L
        }
        return PriceFormatter().formatDecimal(min, isPercentage, false, 10L)
    }
    override val maxAbsoluteValue get(): String? {
        val isPercentage: Boolean
        val max: Long

        if (promo != null) {
            isPercentage = PriceFormatter().isPercentage(promo)
            // This follows the same rule as minAbsoluteValue, with a default of 25.
            if (promo.perms == null) {
                return ""
            }
            max = promo.perms?.get(
                "absoluteValueRange"
            )?.let { it.maxValue } ?: 25L
        } else {
            isPercentage = true
            max = 25L
        }
        return PriceFormatter().formatDecimal(max, isPercentage, false, 25L)
    }

    override val maxPercentageValue get(): String? {
        var max: String? = ""
        if (promo?.perms != null) {
            val isPercentage = PriceFormatter().isPercentage(promo)
            val defaultValue = promo.perms?.get("percentageValueRange")?.maxValue ?: 25L
            max = PriceFormatter().formatDecimal(defaultValue, isPercentage, true, 25L)
        }
        return max
    }

    /**
     *
     *
     * Helpers
     *
     *
     */

    private fun isFieldEditable(perms: Map<String, PermissionDTO>?, field: String): Boolean {
        // A field is editable only when its permission entry exists and editable is true. A
        // missing entry means locked.
        return perms?.get(field)?.editable?.let {
            when {
                it -> true
                else -> false
            }
        } ?: false
    }

    private fun applyFieldPermissions(perms: Map<String, PermissionDTO>?) {
        // A custom subtype unlocks every field regardless of perms. The subtype control itself is
        // enabled only for custom promos.
        val custom = promo?.promoSubtype == "cus"
        val name = isFieldEditable(perms, "name") || custom
        val promoType = isFieldEditable(perms, "promoType") || custom
        val subtype = custom
        val days = isFieldEditable(perms, "qtyDow") || custom
        val validity = isFieldEditable(perms, "validity") || custom
        val hours = isFieldEditable(perms, "qtyHours") || custom
        val spendRange = isFieldEditable(perms, "spendLimitRange") || custom
        val percentageRange = isFieldEditable(perms, "percentageValueRange") || custom
        val tableNumber = isFieldEditable(perms, "requestTableNumber") || custom

        view?.setNameEnabled(name)
        view?.setPromoTypeEnabled(promoType)
        view?.setDowEnabled(days)
        view?.setValidityEnabled(validity)
        view?.setHoursEnabled(hours)
        view?.setSpendLimitEnabled(spendRange)
        view?.setPercentageEnabled(percentageRange)
        view?.setCustomPromoEnabled(subtype)
        view?.setRequestTableNumberEnabled(tableNumber)
    }

    /**
     * Strips every comma and dot before parsing, so "12.50" becomes 1250 and "1,000" becomes 1000.
     * The decimal point is dropped rather than honoured, and the result is a whole number of minor
     * units. Any text that still fails to parse, an empty string included, yields 0 instead of an
     * error.
     */
    private fun parseLongValue(value: String): Long {
        var longValue: Long
        try {
            longValue = java.lang.Long.valueOf(value.replace(",", "").replace(".", ""))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            longValue = 0L
        }

        return longValue
    }

    private fun formatTime(time: String?): String {
        return if (time != null) {
            DateFormatter.formatTimeString(
                time,
                "HH:mm:ss",
                "hh:mm a"
            )
        } else {
            DateFormatter.formatNowTime("hh:mm a")
        }
    }

    fun getUnitTranslation(unit: String?): String? {

        // Any unit other than "y" or "m", including null, maps to WEEK.
        val discountType: DiscountType = when (unit) {
            "y" -> DiscountType.YEAR
            "m" -> DiscountType.MONTH
            "w" -> DiscountType.WEEK
            else -> DiscountType.WEEK
        }
        return discountType.translation.lowercase(LocaleProvider.getLocale())


    }

    private fun toPromoVM(promo: PromoDto): PromoCreationModel {

        val formatter = PriceFormatter()

        // This side effect runs on every updateView, so field locks are reapplied each time the
        // form is filled.
        applyFieldPermissions(promo.perms)
        val absolute = formatter.isAbsolute(promo)
        val percent = formatter.isPercentage(promo)

        val startTime = formatTime(promo.startTime)
        val endTime = formatTime(promo.endTime)
        // A missing date falls back to today, so a promo without dates shows today for both start
        // and end.
        val startDate: String = promo.validFrom?.let {
            DateFormatter.formatDateString(
                it,
                "yyyyMMdd",
                "d MMM yyyy"
            )
        } ?: run {
            DateFormatter.formatToday("d MMM yyyy")
        }
        val endDate: String = promo.validTo?.let {
            DateFormatter.formatDateString(
                it,
                "yyyyMMdd",
                "d MMM yyyy"
            )
        } ?: run {
            DateFormatter.formatToday("d MMM yyyy")
        }

        return PromoCreationModel(
            name = promo.name ?: "",
            promoType = promo.promoType ?: "",
            minVal = formatter.formatDecimal(promo.minVal ?: 0, percent, absolute, 10),
            maxVal = formatter.formatDecimal(promo.maxVal ?: 0, percent, absolute, 25),
            minSpend = formatter.formatDecimal(promo.minSpend ?: 0, percent, absolute, 100),
            maxSpend = formatter.formatDecimal(promo.maxSpend ?: 0, percent, absolute, 200),
            allDay = promo.allDay ?: false,
            goodTillCancelled = promo.gtc == true,
            days = promo.daysOfWeek?.let { ArrayList(it) } ?: ArrayList<String>(),
            dateStartAt = startDate,
            dateEndAt = endDate,
            timeDayEndAt = endTime,
            timeDayStartAt = startTime,
            tos = promo.termOfUse ?: "",
            requestTableNumber = promo.requestTableNumber ?: false,
            maxUserLimit = promo.maxUserLimit,
            maxUserLimitUnit = getUnitTranslation(promo.maxUserLimitUnit),
            maxBusinessLimit = promo.maxBusinessLimit,
            maxBusinessLimitUnit = getUnitTranslation(promo.maxBusinessLimitUnit),
            automaticValidateCoupons = promo.automaticValidateCoupons ?: false
        )

    }

    /**
     * Saving
     **/

    private fun toPromo(promoVM: PromoCreationModel): PromoDto {
        // A fresh DTO is built each time. Id, currency, types, subtype and branch selection are
        // copied from the promo passed in, not from the form.
        val promo = PromoDto()
        promo.id = this.promo?.id
        promo.name = promoVM.name
        promo.promoType = promoVM.promoType

        promo.minVal = parseLongValue(promoVM.minVal)
        promo.maxVal = parseLongValue(promoVM.maxVal)
        promo.minSpend = parseLongValue(promoVM.minSpend)
        promo.maxSpend = parseLongValue(promoVM.maxSpend)

        // not needed for gifts
        if (promoVM.promoType == "gif") {
            promo.minVal = null
            promo.maxVal = null
            promo.maxSpend = null
        }
        // not needed for absolute
        else if (promoVM.promoType == "abs") {
            promo.maxSpend = null
        }

        promo.allDay = promoVM.allDay
        promo.gtc = promoVM.goodTillCancelled
        promo.daysOfWeek = promoVM.days
        promo.currency = this.promo?.currency
        promo.wfPromoType = this.promo?.wfPromoType
        // Terms of use are saved only for custom promos, judged by either the type or the subtype.
        if (this.promo?.wfPromoType == "cus" || this.promo?.promoSubtype == "cus") {
            promo.termOfUse = promoVM.tos
        }
        // A picture is attached only when one was chosen in this session. Otherwise picture stays
        // unset.
        selectedPicture?.let {
            promo.picture = it
        }
        // All-day promos send no start or end times. Good-till-cancelled promos send no validity
        // dates.
        if (!promoVM.allDay) {
            promo.startTime = DateFormatter.formatTimeString(
                promoVM.timeDayStartAt,
                "hh:mm a",
                "HH:mm:ss",
                true
            )
            promo.endTime = DateFormatter.formatTimeString(
                promoVM.timeDayEndAt,
                "hh:mm a",
                "HH:mm:ss",
                true
            )
        }

        if (!promoVM.goodTillCancelled) {
            val validFrom = DateFormatter.formatDateString(
                promoVM.dateStartAt,
                "d MMM yyyy",
                "yyyyMMdd",
                false,
                true
            )
            val validTo = DateFormatter.formatDateString(
                promoVM.dateEndAt,
                "d MMM yyyy",
                "yyyyMMdd",
                false,
                true
            )
            promo.validFrom = validFrom
            promo.validTo = validTo
        }

        promo.promoSubtype = this.promo?.promoSubtype
        promo.selectOperationsDTO = this.promo?.selectOperationsDTO
        promo.requestTableNumber = promoVM.requestTableNumber
        promo.maxBusinessLimit = promoVM.maxBusinessLimit
        promo.maxBusinessLimitUnit = promoVM.maxBusinessLimitUnit
        promo.maxUserLimit = promoVM.maxUserLimit
        promo.maxUserLimitUnit = promoVM.maxUserLimitUnit
        promo.automaticValidateCoupons = promoVM.automaticValidateCoupons

        return promo
    }

}
