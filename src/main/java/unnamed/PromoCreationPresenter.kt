/*
 * Drives a promotion edit form: it fills the view from a loaded promo DTO, tracks the location and
 * picture choices made in the view, and turns the submitted form back into a DTO for saving. run
 * registers the presenter on the default EventBus and populates the form, and onDestroy undoes
 * both. Saving is asynchronous: submitPromo validates and posts a LegacyLineDetails event tagged
 * with promoId, and onEvents tells the view to finish when a matching event with code 147 comes
 * back. The loaded promo, selectedPicture and selectableOperations are the shared state that
 * toPromo reads at submit time.
 */
package unnamed

import android.net.Uri
import com.garvenex.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A null promo means there is no loaded DTO, so most read paths fall back to defaults or do
 * nothing.
 */
class PromoCreationPresenter(view: PromoDetailsView?, promoId: Int, promo: BPPromoRemoteDTO?, screenDTO: ScreenDTO) :
    PromoCreationContract {
    /**
     * Cleared in onDestroy, so every view call goes through ?. and becomes a no-op once the
     * presenter is destroyed.
     */
    private var view: PromoDetailsView? = view
    /**
     * Used only to tag outgoing events and filter incoming ones, and is separate from promo.id.
     */
    private val promoId: Int = promoId
    /**
     * Its width and height size every full-screen image request this presenter builds.
     */
    private val screen: ScreenDTO = screenDTO

    override fun run() {
        // Registration comes before updateView. EventBus throws if the same instance registers
        // twice, so run must not be called again before onDestroy.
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
    override fun isCreating(): Boolean =
        hasPrivilege(ActionType2.UPDATE) || promo?.id == null

    override fun onRefresh() {
        view?.showWhyRangeDialog()
    }

    /**
     * Cleans the limit fields, converts the form to a DTO, validates it, and only then posts it
     * for saving.
     */
    override fun submitPromo(promoCreationVM: PromoCreationVm) {

        var form = promoCreationVM
        // A limit pair is kept only when it is complete and non-zero. For example,
        // maxBusinessLimit 5 with a null unit, or 0 with unit "m", clears both the value and the
        // unit to null.
        if (form.maxBusinessLimit == null || form.maxBusinessLimit == 0 || form.maxBusinessLimitUnit == null) {
            // The positional copy depends on PromoCreationVm's parameter order, where arguments
            // 17–18 are the business limit pair and 19–20 are the user limit pair.
            form = form.copy(form.name, form.promoType, form.minVal, form.maxVal, form.minSpend, form.maxSpend, form.timeDayStartAt, form.timeDayEndAt,
                form.dateStartAt, form.dateEndAt, form.allDay, form.goodTillCancelled, form.automaticValidateCoupons, form.days, form.tos,
                form.requestTableNumber, null, null, form.maxUserLimit, form.maxUserLimitUnit)
        }
        // Runs on the form the previous step may already have cleaned, so both pairs can end up
        // null.
        if (form.maxUserLimit == null || form.maxUserLimit == 0 || form.maxUserLimitUnit == null) {
            form = form.copy(form.name, form.promoType, form.minVal, form.maxVal, form.minSpend, form.maxSpend, form.timeDayStartAt, form.timeDayEndAt,
                form.dateStartAt, form.dateEndAt, form.allDay, form.goodTillCancelled, form.automaticValidateCoupons, form.days, form.tos,
                form.requestTableNumber, form.maxBusinessLimit, form.maxBusinessLimitUnit, null, null)
        }

        val promo = toPromo(form)
        // Uses the loaded promo's subtype and perms, which are both null when there is no loaded
        // promo.
        val error = PriceFormatter().buildValidation(promo, this.promo?.promoSubtype, this.promo?.perms)
        if (error.isValid) {
            // The dates are reformatted only after validation passes, so the validator sees the
            // values exactly as toPromo produced them.
            promo.validFrom?.let {
                promo.validFrom = TimeHelper.INSTANCE.formatDateString(
                    it,
                    "yyyyMMdd",
                    "yyyyMMdd",
                    true, false
                )
            }
            promo.validTo?.let {
                promo.validTo = TimeHelper.INSTANCE.formatDateString(
                    it,
                    "yyyyMMdd",
                    "yyyyMMdd",
                    true, false
                )
            }
            // The form is not sent directly. A LegacyLineDetails event tagged with this presenter's promoId is
            // posted, and completion arrives back through onEvents.
            EventBus.getDefault().post(LegacyLineDetails().apply {
                // The response is matched on this index in onEvents.
                index = promoId
                code = 865
                rules = promo
            })
        } else {
            // An invalid form posts nothing and only shows the validator's message.
            view?.showMessage(error.message)
        }

    }

    /**
     * Events
     * */
    @Subscribe
    fun onEvents(event: LegacyLineDetails) {
        // Both the code and the index must match, so replies meant for other presenters' promoIds
        // are ignored.
        if (event.code == 147 && event.index == promoId) {
            view?.submitPromo()
        }
    }

    /**
     * With no loaded promo, the check runs against an empty privilege list.
     */
    private fun hasPrivilege(actionType: ActionType2): Boolean {
        return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(
            promo?.privileges ?: emptyList(),
            BpPermissionType.BP_PROMOTION_ITEM, actionType
        )
    }

    override fun openLocationSelector() {
        // Reopens the selector with the last confirmed selection, or an empty one the first time.
        view?.openLocationSelector(selectableOperations ?: SelectableOperations())
    }

    override fun onLocationsSelected(selectableOperations: SelectableOperations) {
        // Kept so the next openLocationSelector call shows this choice again.
        this.selectableOperations = selectableOperations
        val branches = SelectOperationsDto(
            selectableOperations.selectAll,
            selectableOperations.removeAll,
            selectableOperations.selectedItems.toList(),
            selectableOperations.unselectedItems.toList()
        )

        // Without a loaded promo, the selection is only displayed. toPromo copies
        // selectOperationsDTO from this.promo, so in that case it is not sent.
        promo?.apply {
            selectOperationsDTO = branches
            // This stores selectedInScreen.size even when selectAll or exclusions apply, so it can
            // differ from the count shown in the note.
            selectedBranchesQty = selectableOperations.selectedInScreen.size
        }

        // Any loaded promo counts as valid whatever the branch selection says.
        val isValid = branches.isValid || (promo != null)

        val text: String
        val locations: Int
        // Stays true on the invalid path, so the "available at" warning shows together with the
        // select-locations prompt.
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

            // With no loaded promo, the active-branch argument falls back to 1.
            text = ResourceUtils.getString(
                R.string.lbl_n_locations_available,
                locations,
                selectableOperations.totalCount,
                promo?.qtyActiveBranches ?: 1
            )

        }

        view?.setNoteText(text)
        view?.setAvailableAtWarningVisible(noLocations)

    }

    override fun hasPicture(): Boolean {
        // True for either a newly picked local image or an existing server picture.
        return (selectedPicture?.localPath != null) || (promo?.picture != null)
    }

    fun showPicture() {
        // first use the local path
        val sp = selectedPicture
        // A non-empty local path wins over the server picture.
        if (!sp?.localPath.isNullOrEmpty()) {
            view?.onStringSelected(sp?.localPath!!)
        } else {
            // fallback to picture from API
            val imageRequest = ImageRequest.buildFullScreenRequest(
                screen.width,
                screen.height,
                promo?.picture?.url,
                promo?.picture?.aspectRatio ?: 0f
            )
            // A missing aspect ratio falls back to 0f here.
            view?.showPromoPhoto(imageRequest)
        }
    }

    /**
     *  Camera
     * */
    override fun onCameraPermission(cameraPermitted: Boolean, storagePermitted: Boolean) {
        if (cameraPermitted && storagePermitted) {
            view?.showPhotoSourceDialog()
        } else {
            // Only reached when at least one permission is missing; the request is built under the
            // key "camera_request_photo".
            val permissionRequest = PermissionRequestBuilder().createRequest(
                cameraPermitted,
                storagePermitted,
                "camera_request_photo"
            )
            view?.requestPermission(permissionRequest)
        }
    }

    override fun onImagesSelected(images: List<ChatMedia>?) {
        if (!images.isNullOrEmpty()) {
            selectedPicture = ContentItem().apply {
                // Only the first image is kept. An empty list is ignored.
                localPath = images.first().localPath // just one
            }
            // Replaces any earlier selection and refreshes the preview at once.
            showPicture()
        }
    }

    override fun onPhotosSelected(paths: List<Uri>) {
        if (paths.isNotEmpty()) {
            // Only the first URI is used. It is resolved to a file and stored as a file URI
            // string, so showPicture and toPromo treat it like a gallery path.
            val file = FileHelper.INSTANCE.resolveUriToFile(paths.first())
            selectedPicture = ContentItem().apply {
                localPath = Uri.fromFile(file).toString()
            }
            showPicture()
        }
    }

    private fun updateView() {
        // With no loaded promo, nothing is populated and the field permissions are never applied,
        // because applyFieldPermissions runs inside toPromoVM.
        promo?.let {
            val promo = toPromoVM(it)
            // Uppercased with the app locale, and null when the promo has no currency.
            val currency = it.currency?.code?.uppercase(LocaleProvider.getLocale())
            // An unsaved custom promo shows the select-locations prompt instead of branch counts.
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
            // Promos with wfPromoType "new" or "rec" never get a preview request, even when they
            // have a picture.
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
            // The fourth argument is true when no branches are selected.
            view?.populateForm(
                promo, currency, menuItems, it.selectedBranchesQty == 0,
                imageRequest, it.promoSubtype, isCreating()
            )
        }
    }

    /**
     * Properties
     **/
    private var selectedPicture: ContentItem? = null
    /**
     * Last selection confirmed in onLocationsSelected.
     */
    private var selectableOperations: SelectableOperations? = null
    /**
     * The loaded DTO. It is never replaced, but onLocationsSelected changes its branch fields,
     * which toPromo then reads.
     */
    private val promo: BPPromoRemoteDTO? = promo

    override fun getMinPercentageValue(): String? {
        // Stays an empty string when there is no promo or the promo has no perms.
        var min: String? = ""
        if (promo?.perms != null) {
            val isPercentage = PriceFormatter().hasDecimals(promo)
            // Without a range entry the defaults are 10 for the minimum and 25 for the maximum.
            // The percentage bounds are formatted as percents, never divided into currency units.
            val defaultValue = promo.perms?.get("percentageValueRange")?.minValue ?: 10L
            min = PriceFormatter().formatAmount(defaultValue, isPercentage, true, 10L)
        }
        return min
    }
    override fun getMinAbsoluteValue(): String? {
        val isPercentage: Boolean
        val min: Long

        if (promo != null) {
            isPercentage = PriceFormatter().hasDecimals(promo)
            // When a promo exists but has no perms, the bound is an empty string. With no promo at
            // all, the default of 10 is formatted as an amount with decimals.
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
        // The false flag formats the bound as an amount, unlike the percentage getters, which pass
        // true.
        return PriceFormatter().formatAmount(min, isPercentage, false, 10L)
    }
    override fun getMaxAbsoluteValue(): String? {
        val isPercentage: Boolean
        val max: Long

        if (promo != null) {
            isPercentage = PriceFormatter().hasDecimals(promo)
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
        // Same logic as getMinAbsoluteValue, with 25 as the default.
        return PriceFormatter().formatAmount(max, isPercentage, false, 25L)
    }

    override fun getMaxPercentageValue(): String? {
        // Returns an empty string under the same conditions as getMinPercentageValue.
        var max: String? = ""
        if (promo?.perms != null) {
            val isPercentage = PriceFormatter().hasDecimals(promo)
            val defaultValue = promo.perms?.get("percentageValueRange")?.maxValue ?: 25L
            max = PriceFormatter().formatAmount(defaultValue, isPercentage, true, 25L)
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
        // False when perms is null, the field is missing, or editable is null; true only for an
        // explicit true.
        return perms?.get(field)?.editable?.let {
            when {
                it -> true
                else -> false
            }
        } ?: false
    }

    private fun applyFieldPermissions(perms: Map<String, PermissionDTO>?) {
        // The custom subtype "cus" makes every field editable whatever the perms say.
        val custom = promo?.promoSubtype == "cus"
        val name = isFieldEditable(perms, "name") || custom
        val promoType = isFieldEditable(perms, "promoType") || custom
        // Terms of use depend only on the custom subtype and ignore perms.
        val subtype = custom
        val days = isFieldEditable(perms, "qtyDow") || custom
        val validity = isFieldEditable(perms, "validity") || custom
        val hours = isFieldEditable(perms, "qtyHours") || custom
        val spendRange = isFieldEditable(perms, "spendLimitRange") || custom
        val percentageRange = isFieldEditable(perms, "percentageValueRange") || custom
        val tableNumber = isFieldEditable(perms, "requestTableNumber") || custom

        view?.onNameInputEnabledChanged(name)
        view?.onDiscountEnabledChanged(promoType)
        view?.onDaysEnabledChanged(days)
        view?.onValidityEnabledChanged(validity)
        view?.onTimeOfDayEnabledChanged(hours)
        view?.onSpendFieldsEnabledChanged(spendRange)
        view?.onRangeInputsEnabledChanged(percentageRange)
        view?.onTosEnabledChanged(subtype)
        view?.onRequestTableEnabledChanged(tableNumber)
    }

    /**
     * Strips every comma and dot before parsing, so "1,250.50" becomes 125050 and "10" stays 10.
     */
    private fun parseLongValue(value: String): Long {
        var longValue: Long
        try {
            longValue = java.lang.Long.valueOf(value.replace(",", "").replace(".", ""))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            // Empty or non-numeric input becomes 0 instead of failing.
            longValue = 0L
        }

        return longValue
    }

    /**
     * formatTimeDefault is given the stored 24-hour pattern and the 12-hour display pattern. A
     * null time shows the current time instead.
     */
    private fun formatTime(time: String?): String {
        return if (time != null) {
            TimeHelper.INSTANCE.formatTimeDefault(
                time,
                "HH:mm:ss",
                "hh:mm a"
            )
        } else {
            TimeHelper.INSTANCE.formatNowTime("hh:mm a")
        }
    }

    fun getUnitTranslation(unit: String?): String? {

        // Any unit other than "y", "m" or "w", including null, is treated as a week.
        val discountType: BpAnalyticsFilter = when (unit) {
            "y" -> BpAnalyticsFilter.YEAR
            "m" -> BpAnalyticsFilter.MONTH
            "w" -> BpAnalyticsFilter.WEEK
            else -> BpAnalyticsFilter.WEEK
        }
        // The label is lowercased with the app locale.
        return discountType.translation.lowercase(LocaleProvider.getLocale())


    }

    private fun toPromoVM(promo: BPPromoRemoteDTO): PromoCreationVm {

        val formatter = PriceFormatter()

        // Building the view model also pushes the enabled state of each field to the view.
        applyFieldPermissions(promo.perms)
        val absolute = formatter.isPercentPromo(promo)
        val percent = formatter.hasDecimals(promo)

        val startTime = formatTime(promo.startTime)
        val endTime = formatTime(promo.endTime)
        // Missing dates fall back to today in the display format.
        val startDate: String = promo.validFrom?.let {
            TimeHelper.INSTANCE.formatDateDefault(
                it,
                "yyyyMMdd",
                "d MMM yyyy"
            )
        } ?: run {
            TimeHelper.INSTANCE.formatToday("d MMM yyyy")
        }
        val endDate: String = promo.validTo?.let {
            TimeHelper.INSTANCE.formatDateDefault(
                it,
                "yyyyMMdd",
                "d MMM yyyy"
            )
        } ?: run {
            TimeHelper.INSTANCE.formatToday("d MMM yyyy")
        }

        // Null amounts become 0 before formatting. The argument order must match the positional
        // copy calls in submitPromo.
        return PromoCreationVm(
            promo.name ?: "",
            promo.promoType ?: "",
            formatter.formatAmount(promo.minVal ?: 0, percent, absolute, 10),
            formatter.formatAmount(promo.maxVal ?: 0, percent, absolute, 25),
            formatter.formatAmount(promo.minSpend ?: 0, percent, absolute, 100),
            formatter.formatAmount(promo.maxSpend ?: 0, percent, absolute, 200),
            startTime,
            endTime,
            startDate,
            endDate,
            promo.allDay ?: false,
            promo.gtc == true,
            promo.automaticValidateCoupons ?: false,
            promo.daysOfWeek?.let { ArrayList(it) } ?: ArrayList<String>(),
            promo.termOfUse ?: "",
            promo.requestTableNumber ?: false,
            promo.maxBusinessLimit,
            getUnitTranslation(promo.maxBusinessLimitUnit),
            promo.maxUserLimit,
            getUnitTranslation(promo.maxUserLimitUnit)
        )

    }

    /**
     * Saving
     **/

    private fun toPromo(promoVM: PromoCreationVm): BPPromoRemoteDTO {
        val promo = BPPromoRemoteDTO()
        // Taken from the loaded promo, so it is null when there is no loaded promo or its id is
        // null.
        promo.id = this.promo?.id
        promo.name = promoVM.name
        promo.promoType = promoVM.promoType

        // All four amounts go through parseLongValue, so unparsable text is stored as 0.
        promo.minVal = parseLongValue(promoVM.minVal)
        promo.maxVal = parseLongValue(promoVM.maxVal)
        promo.minSpend = parseLongValue(promoVM.minSpend)
        promo.maxSpend = parseLongValue(promoVM.maxSpend)

        // not needed for gifts
        if (promoVM.promoType == "gif") {
            // Gift promos keep only minSpend out of the four amounts.
            promo.minVal = null
            promo.maxVal = null
            promo.maxSpend = null
        }
        // not needed for absolute
        else if (promoVM.promoType == "abs") {
            // Absolute promos drop only maxSpend.
            promo.maxSpend = null
        }

        promo.allDay = promoVM.allDay
        promo.gtc = promoVM.goodTillCancelled
        promo.daysOfWeek = promoVM.days
        promo.currency = this.promo?.currency
        promo.wfPromoType = this.promo?.wfPromoType
        // Terms of use are sent only for custom promos; otherwise the field is left as the new DTO
        // sets it.
        if (this.promo?.wfPromoType == "cus" || this.promo?.promoSubtype == "cus") {
            promo.termOfUse = promoVM.tos
        }
        // The picture is set only when one was picked in this session.
        selectedPicture?.let {
            promo.picture = it
        }
        // Times are sent only when the promo is not all-day.
        if (!promoVM.allDay) {
            promo.startTime = TimeHelper.INSTANCE.formatTimeString(
                promoVM.timeDayStartAt,
                "hh:mm a",
                "HH:mm:ss",
                true
            )
            promo.endTime = TimeHelper.INSTANCE.formatTimeString(
                promoVM.timeDayEndAt,
                "hh:mm a",
                "HH:mm:ss",
                true
            )
        }

        // Dates are sent only when the promo is not good-till-cancelled; submitPromo reformats
        // them after validation.
        if (!promoVM.goodTillCancelled) {
            val validFrom = TimeHelper.INSTANCE.formatDateString(
                promoVM.dateStartAt,
                "d MMM yyyy",
                "yyyyMMdd",
                false,
                true
            )
            val validTo = TimeHelper.INSTANCE.formatDateString(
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
        // Carries the branch selection that onLocationsSelected wrote onto the loaded promo.
        promo.selectOperationsDTO = this.promo?.selectOperationsDTO
        promo.requestTableNumber = promoVM.requestTableNumber
        // These limits were already nulled in submitPromo when incomplete or zero.
        promo.maxBusinessLimit = promoVM.maxBusinessLimit
        promo.maxBusinessLimitUnit = promoVM.maxBusinessLimitUnit
        promo.maxUserLimit = promoVM.maxUserLimit
        promo.maxUserLimitUnit = promoVM.maxUserLimitUnit
        promo.automaticValidateCoupons = promoVM.automaticValidateCoupons

        return promo
    }

}
