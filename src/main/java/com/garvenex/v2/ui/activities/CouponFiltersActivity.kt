/*
 * Lets the user edit a coupon filter (status, promo type, applicant name, date range, branches and
 * promotions) and hands the edited filter back to the screen that opened it. `start` packs the
 * current filter and its context into the intent. `onCreate` rebuilds the filter from that intent
 * and calls `refreshUi` to paint every control from it. Button clicks and the answers from the
 * promo and location pickers each replace the shared `validateCouponFilterDTO` with a modified
 * copy. Done reads the text fields, converts the dates to yyyyMMdd and returns the filter under
 * "filters" with `RESULT_OK`; cancel just finishes.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.garvenex.android.R
import unnamed.CouponFiltersBinding as ActivityCouponFiltersBinding
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile
import unnamed.CouponFilter
import unnamed.BpLocationSelectionState
import unnamed.BranchDTO
import unnamed.BranchFilter
import unnamed.CouponStatus
import unnamed.CouponType
import unnamed.GarveNexUtils
import unnamed.SelectableOperations
import unnamed.TimeHelper
import unnamed.ResourceUtils.getString as getStringResource

class CouponFiltersActivity : BaseBindingActivity<ActivityCouponFiltersBinding>(), View.OnClickListener {

    /**
     * The one piece of state every handler reads and replaces. It is assigned in `onCreate` before
     * any listener is bound, and later changes go through `copy`, apart from the count fields
     * written in place by the count updaters.
     */
    private lateinit var validateCouponFilterDTO: CouponFilter
    /**
     * Read lazily from the intent and null when the extra is absent; a null business profile makes
     * both the promo and the location selectors do nothing.
     */
    private val bpDto by lazy { intent?.getParcelableExtra<BusinessProfile>("bpdto") }
    private val branch by lazy { intent?.getParcelableExtra<BranchDTO>("branch") }

    private val isFromBp by lazy { intent.getBooleanExtra("isFromBP", false) }
    /**
     * Totals used only for the "x of y" labels. A missing extra gives 0, which makes the
     * empty-selection case fall back to the plain label.
     */
    private val qtyTotalPromos by lazy { intent?.getIntExtra("qtyTotalPromos", 0) ?: 0 }
    private val qtyTotalBranches by lazy { intent?.getIntExtra("qtyTotalBranches", 0) ?: 0 }

    // The binding is inflated by looking up its static inflate method by name
    override val binding: ActivityCouponFiltersBinding by lazy {
        // `inflate` is a static method, so it is invoked with a null receiver and the layout
        // inflater as its one argument.
        ActivityCouponFiltersBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCouponFiltersBinding
    }

    companion object {
        /**
         * Opens the screen for a result under request code 200. The caller gets the edited filter
         * back under the same "filters" key it passes in here.
         */
        fun start(
            context: Activity,
            validateCouponFilterDTO: CouponFilter,
            bpDto: BusinessProfile?,
            isFromBP: Boolean,
            branch: BranchDTO?,
            qtyTotalBranches: Int,
            qtyTotalPromos: Int,
        ) {
            val intent = Intent(context, CouponFiltersActivity::class.java).apply {
                putExtra("filters", validateCouponFilterDTO)
                putExtra("bpdto", bpDto)
                putExtra("isFromBP", isFromBP)
                putExtra("branch", branch)
                putExtra("qtyTotalBranches", qtyTotalBranches)
                putExtra("qtyTotalPromos", qtyTotalPromos)
            }

            context.startActivityForResult(intent, 200)
        }
    }

    /**
     * The selected state drives the button's look. Selected buttons sit flat at elevation 0, while
     * deselected ones are raised by the margin_2dp dimension.
     */
    private fun selectFilterButton(view: TextView) {
        view.isSelected = true
        view.elevation = 0f
    }

    private fun deselectFilterButton(view: TextView) {
        view.isSelected = false
        view.elevation = resources.getDimensionPixelOffset(R.dimen.margin_2dp).toFloat()
    }

    /**
     * Resets status, type, applicant name and both dates to null, then rebuilds the branch and
     * promo filters from scratch and redraws the screen so the controls show the cleared state.
     */
    private fun clearFilters() {
        // Clear all filters
        validateCouponFilterDTO = validateCouponFilterDTO.copy(
            couponStatus = null,
            promoType = null,
            validFrom = null,
            validTo = null,
            applicantName = null,
        )

        // If a branch was given, only its business profile id goes into the branch filter's toAdd list.
        val branchesToAddList = branch?.let { listOfNotNull(it.businessProfileId).toMutableList() }

        // A branch filter built with only `toAdd`. With a branch that has a profile id,
        // `updateBranchCount` then shows "1 of qtyTotalBranches"; without one, `toAdd` is empty
        // and it shows the total against itself.
        validateCouponFilterDTO = validateCouponFilterDTO.copy(
            branchIds = BranchFilter(
                toAdd = branchesToAddList ?: mutableListOf(),
            ),
        )
        // Promo filter with `addAll` set and nothing listed to remove. With qtyTotalPromos of 5,
        // `updatePromoCount` shows "5 of 5".
        validateCouponFilterDTO = validateCouponFilterDTO.copy(
            promoIds = BranchFilter(
                addAll = true,
            ),
        )

        refreshUi()
        updatePromoCount()
        updateBranchCount()
    }

    /**
     * Deselects all four status buttons so that exactly one stays selected once the caller selects
     * the clicked or stored one.
     */
    private fun resetStatusButtons() {
        deselectFilterButton(binding.couponFilterAll)
        deselectFilterButton(binding.couponFilterPending)
        deselectFilterButton(binding.couponFilterValidated)
        deselectFilterButton(binding.couponFilterDeclined)
    }

    /**
     * Same radio-group reset for the four promo type buttons.
     */
    private fun resetTypeButtons() {
        deselectFilterButton(binding.couponFilterAllType)
        deselectFilterButton(binding.couponFilterFixedAmount)
        deselectFilterButton(binding.couponFilterPercentage)
        deselectFilterButton(binding.couponFilterGift)
    }

    /**
     * Passes the personal_info_date_format display format to the picker, the same format
     * `applyFilters` later parses the field text with.
     */
    private fun showDatePicker(view: AppCompatTextView) {
        // No earliest-date limit (not the birth-date picker's minimum age).
        GarveNexUtils.showDefaultDatePickerDialog(view, this, false, getString(R.string.personal_info_date_format))
    }

    /**
     * Focus moves to the tapped date field and the keyboard is hidden before the date picker
     * opens.
     */
    private fun focusAndHideKeyboard(view: View) {
        view.requestFocus()
        GarveNexUtils.hideKeyboard(this)
    }

    // Function to create a click listener for date fields
    private fun createDateClickListener(): View.OnClickListener {
        // A new listener is made on each call. It casts the clicked view, so it may only be
        // attached to `AppCompatTextView` fields, as both date fields are.
        return View.OnClickListener { view ->
            focusAndHideKeyboard(view)
            showDatePicker(view as AppCompatTextView)
        }
    }

    /**
     * The applicant name is always overwritten with the trimmed field text, so an empty field
     * yields an empty string rather than null.
     */
    private fun applyFilters() {
        validateCouponFilterDTO = validateCouponFilterDTO.copy(
            applicantName = binding.couponFilterName.text.toString().trim(),
        )
        // Each date is overwritten only when its field has text, from display format to yyyyMMdd.
        // An empty field leaves the previous `validFrom` in place, which after Clear is null.
        if (binding.couponFilterStartDate.text.isNotEmpty()) {
            validateCouponFilterDTO = validateCouponFilterDTO.copy(
                validFrom = TimeHelper.INSTANCE.formatDateString(
                    binding.couponFilterStartDate.text.toString(),
                    getStringResource(R.string.personal_info_date_format),
                    "yyyyMMdd",
                    true,
                    false,
                ),
            )
        }
        // Same conversion for the end date into `validTo`.
        if (binding.couponFilterEndDate.text.isNotEmpty()) {
            validateCouponFilterDTO = validateCouponFilterDTO.copy(
                validTo = TimeHelper.INSTANCE.formatDateString(
                    binding.couponFilterEndDate.text.toString(),
                    getStringResource(R.string.personal_info_date_format),
                    "yyyyMMdd",
                    true,
                    false,
                ),
            )
        }

        // The result uses the "filters" key that the opener's `start` also used, so the caller
        // reads both directions with one key.
        val data = Intent().apply {
            putExtra("filters", validateCouponFilterDTO)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Status buttons behave as a radio group: reset all, then select the clicked one. `onClick`
     * sets the matching filter value afterwards.
     */
    private fun onStatusFilterClick(view: View) {
        resetStatusButtons()
        selectFilterButton(view as TextView)
    }

    private fun onTypeFilterClick(view: View) {
        resetTypeButtons()
        selectFilterButton(view as TextView)
    }

    /**
     * Runs only when a business profile was passed. The state asks for coupon-location selection
     * with select-all allowed, answered under 7378, the code `onActivityResult` checks for
     * locations.
     */
    private fun openLocationSelector() {
        bpDto?.let {
            BPSelectLocationsActivity.Companion.start(
                this,
                // The coupons' several locations (isFromCoupons), select-all allowed (isSelectAll),
                // answered under 7378.
                BpLocationSelectionState(
                    SelectableOperations(), it, null, null, null, null, null, null,
                    false, true, 7378, null,
                    false, false, true, false, false, false, false, false, null,
                ),
            )
        }
    }

    /**
     * Hands the picker the current promo filter and total so it opens with the existing selection;
     * `onActivityResult` reads its answer under 4002 from "selectedPromoIds".
     */
    private fun openPromoSelector() {
        bpDto?.let {
            BPPromoFilterActivity.start(
                this,
                it.id,
                validateCouponFilterDTO.promoIds,
                qtyTotalPromos,
            )
        }
    }

    /**
     * Every button shares this activity's `onClick`, which dispatches on view id. The two date
     * fields instead get their own picker listeners.
     */
    private fun bindListeners() {
        binding.couponFilterAll.setOnClickListener(this)
        binding.couponFilterValidated.setOnClickListener(this)
        binding.couponFilterPending.setOnClickListener(this)
        binding.couponFilterDeclined.setOnClickListener(this)

        binding.couponFilterAllType.setOnClickListener(this)
        binding.couponFilterFixedAmount.setOnClickListener(this)
        binding.couponFilterPercentage.setOnClickListener(this)
        binding.couponFilterGift.setOnClickListener(this)

        binding.doneCouponFilter.setOnClickListener(this)
        binding.cancelCouponFilter.setOnClickListener(this)
        binding.clearCouponFilter.setOnClickListener(this)

        binding.couponFilterLocation.setOnClickListener(this)
        binding.couponFilterPromo.setOnClickListener(this)

        binding.couponFilterStartDate.setOnClickListener(createDateClickListener())
        binding.couponFilterEndDate.setOnClickListener(createDateClickListener())
    }

    /**
     * Results are used only when they are `RESULT_OK` and carry data; cancelled or empty answers
     * leave the filter unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    4002 -> {
                        // A missing promo filter keeps the old one, but the promo label is redrawn
                        // either way.
                        val promoFilter = data.getParcelableExtra<BranchFilter>("selectedPromoIds")
                        promoFilter?.let {
                            validateCouponFilterDTO = validateCouponFilterDTO.copy(
                                promoIds = it,
                            )
                        }
                        updatePromoCount()
                    }

                    7378 -> {
                        // The picked locations become a fresh `toAdd`-only filter, dropping any
                        // earlier `addAll` or `toRemove` state. Picking 3 locations shows "3 of
                        // qtyTotalBranches".
                        val selectable =
                            data.getParcelableExtra<SelectableOperations>("selectable_list")
                        selectable?.let {
                            validateCouponFilterDTO = validateCouponFilterDTO.copy(
                                branchIds = BranchFilter(
                                    toAdd = it.selectedItems.toMutableList(),
                                ),
                            )
                            updateBranchCount()
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancel finishes without setting a result, so the caller receives `RESULT_CANCELED`. Done
     * returns the filter, and Clear stays on screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel_coupon_filter -> {
                finish()
            }

            R.id.btn_clear_coupon_filter -> {
                clearFilters()
            }

            R.id.btn_done_coupon_filter -> {
                applyFilters()
            }

            // "All" stores a null status, the same value Clear uses, and `selectStatusButton` maps
            // null back to this button.
            R.id.btn_coupon_filter_all -> {
                onStatusFilterClick(v)
                validateCouponFilterDTO = validateCouponFilterDTO.copy(
                    couponStatus = null,
                )
            }

            // The pending button maps to `COUPON_CREATED`.
            R.id.btn_coupon_filter_pending -> {
                onStatusFilterClick(v)
                validateCouponFilterDTO = validateCouponFilterDTO.copy(
                    couponStatus = CouponStatus.COUPON_CREATED,
                )
            }

            R.id.btn_coupon_filter_validated -> {
                onStatusFilterClick(v)
                validateCouponFilterDTO = validateCouponFilterDTO.copy(
                    couponStatus = CouponStatus.COUPON_VALIDATED,
                )
            }

            R.id.btn_coupon_filter_declined -> {
                onStatusFilterClick(v)
                validateCouponFilterDTO = validateCouponFilterDTO.copy(
                    couponStatus = CouponStatus.COUPON_DECLINED,
                )
            }

            // "All" type stores null, and `selectTypeButton` maps both null and `CouponType.ALL`
            // back to this button.
            R.id.btn_coupon_filter_all_type -> {
                onTypeFilterClick(v)
                validateCouponFilterDTO = validateCouponFilterDTO.copy(
                    promoType = null,
                )
            }

            R.id.btn_coupon_filter_fixed_amount -> {
                onTypeFilterClick(v)
                validateCouponFilterDTO = validateCouponFilterDTO.copy(
                    promoType = CouponType.ABSOLUTE,
                )
            }

            R.id.btn_coupon_filter_percentage -> {
                onTypeFilterClick(v)
                validateCouponFilterDTO = validateCouponFilterDTO.copy(
                    promoType = CouponType.PERCENTAGE,
                )
            }

            R.id.btn_coupon_filter_gift -> {
                onTypeFilterClick(v)
                validateCouponFilterDTO = validateCouponFilterDTO.copy(
                    promoType = CouponType.GIFT,
                )
            }

            R.id.btn_coupon_filter_promo -> {
                openPromoSelector()
            }

            R.id.btn_coupon_filter_location -> {
                openLocationSelector()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "filters" extra the screen starts from a default `CouponFilter()`. `refreshUi`
        // must follow, because it reads this field.
        val filters: CouponFilter? = intent?.getParcelableExtra("filters")
        validateCouponFilterDTO = filters ?: CouponFilter()

        refreshUi()

        bindListeners()
    }

    /**
     * Stored dates are kept as yyyyMMdd and shown in the display format. A null or empty value
     * blanks the field so no stale date is left behind.
     */
    private fun updateDateFields() {
        if (!validateCouponFilterDTO.validFrom.isNullOrEmpty()) {
            val formattedDate = TimeHelper.INSTANCE.formatDateDefault(
                validateCouponFilterDTO.validFrom,
                "yyyyMMdd",
                getStringResource(R.string.personal_info_date_format),
            )
            binding.couponFilterStartDate.text = formattedDate
        } else {
            binding.couponFilterStartDate.text = ""
        }

        if (!validateCouponFilterDTO.validTo.isNullOrEmpty()) {
            val formattedDate = TimeHelper.INSTANCE.formatDateDefault(
                validateCouponFilterDTO.validTo,
                "yyyyMMdd",
                getStringResource(R.string.personal_info_date_format),
            )
            binding.couponFilterEndDate.text = formattedDate
        } else {
            binding.couponFilterEndDate.text = ""
        }
    }

    /**
     * A null name clears the field rather than keeping old text.
     */
    private fun updateApplicantName() {
        validateCouponFilterDTO.applicantName?.let {
            binding.couponFilterName.setText(it)
        } ?: run {
            binding.couponFilterName.setText("")
        }
    }

    /**
     * Chooses the location label from the branch filter in three cases. With `addAll`, it shows
     * the total minus the removed items, so 10 branches with 2 removed gives "8 of 10". With items
     * in `toAdd`, it shows their count against the total. With nothing selected, it shows total
     * against total, or the plain label when the total is 0. A null branch filter leaves the label
     * untouched.
     */
    private fun updateBranchCount() {
        validateCouponFilterDTO.branchIds?.let { branchFilters ->
            if (branchFilters.addAll) {
                val totalText = if (branchFilters.toRemove.isEmpty()) {
                    qtyTotalBranches
                } else {
                    qtyTotalBranches - branchFilters.toRemove.size
                }

                binding.couponFilterLocation.text = getStringResource(
                    R.string.lbl_of_location_selected,
                    totalText,
                    qtyTotalBranches,
                )
            } else if (branchFilters.toAdd.size > 0) {
                // If there are items in toAdd, the number shown is the size of toAdd
                branchFilters.count = qtyTotalBranches

                binding.couponFilterLocation.text = getStringResource(
                    R.string.lbl_of_location_selected,
                    branchFilters.toAdd.size,
                    qtyTotalBranches,
                )
            } else {
                // If no items are selected, display the total number of branches

                binding.couponFilterLocation.text = if (qtyTotalBranches > 0) {
                    getStringResource(
                        R.string.lbl_of_location_selected,
                        qtyTotalBranches,
                        qtyTotalBranches,
                    )
                } else {
                    getStringResource(R.string.lbl_location)
                }
            }
        }
    }

    /**
     * Same three-case logic for the promo label, using qtyTotalPromos. A 0 total with nothing
     * selected falls back to the plain promotions label.
     */
    private fun updatePromoCount() {
        validateCouponFilterDTO.promoIds?.let { promoIdsFilter ->
            if (promoIdsFilter.addAll) {
                val totalText = if (promoIdsFilter.toRemove.isEmpty()) {
                    qtyTotalPromos
                } else {
                    qtyTotalPromos - promoIdsFilter.toRemove.size
                }

                binding.couponFilterPromo.text = getStringResource(
                    R.string.lbl_of_promo_selected,
                    totalText,
                    qtyTotalPromos,
                )
            } else if (promoIdsFilter.toAdd.size > 0) {
                // If there are items in toAdd, the number shown is the size of toAdd
                promoIdsFilter.count = qtyTotalPromos

                binding.couponFilterPromo.text = getStringResource(
                    R.string.lbl_of_promo_selected,
                    promoIdsFilter.toAdd.size,
                    qtyTotalPromos,
                )
            } else {
                // If no items are selected, display the total number of promos

                binding.couponFilterPromo.text = if (qtyTotalPromos > 0) {
                    getStringResource(
                        R.string.lbl_of_promo_selected,
                        qtyTotalPromos,
                        qtyTotalPromos,
                    )
                } else {
                    getStringResource(R.string.lbl_promotions)
                }
            }
        }
    }

    /**
     * Expects `resetStatusButtons` to have run first. A null status, and any status other than the
     * three listed, selects "All".
     */
    private fun selectStatusButton() {
        validateCouponFilterDTO.couponStatus?.let { promoStatus ->
            when (promoStatus) {
                CouponStatus.COUPON_CREATED -> {
                    selectFilterButton(binding.couponFilterPending)
                }

                CouponStatus.COUPON_VALIDATED -> {
                    selectFilterButton(binding.couponFilterValidated)
                }

                CouponStatus.COUPON_DECLINED -> {
                    selectFilterButton(binding.couponFilterDeclined)
                }

                else -> {
                    selectFilterButton(binding.couponFilterAll)
                }
            }
        } ?: run {
            selectFilterButton(binding.couponFilterAll)
        }
    }

    /**
     * Expects `resetTypeButtons` to have run first. Null, `ALL` and any unlisted type all select
     * the all-type button.
     */
    private fun selectTypeButton() {
        validateCouponFilterDTO.promoType?.let { promoType ->
            when (promoType) {
                CouponType.ABSOLUTE -> {
                    selectFilterButton(binding.couponFilterFixedAmount)
                }

                CouponType.PERCENTAGE -> {
                    selectFilterButton(binding.couponFilterPercentage)
                }

                CouponType.GIFT -> {
                    selectFilterButton(binding.couponFilterGift)
                }

                CouponType.ALL -> {
                    selectFilterButton(binding.couponFilterAllType)
                }

                else -> {
                    selectFilterButton(binding.couponFilterAllType)
                }
            }
        } ?: run {
            selectFilterButton(binding.couponFilterAllType)
        }
    }

    /**
     * Repaints every control from `validateCouponFilterDTO`, so it must run after the filter is
     * assigned. The location and promo buttons are always drawn selected.
     */
    private fun refreshUi() {
        selectFilterButton(binding.couponFilterLocation)
        selectFilterButton(binding.couponFilterPromo)

        // The location label and button appear only when the screen was opened from a business
        // profile.
        binding.labelCouponFilterByLocation.visibility = if (isFromBp) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.couponFilterLocation.visibility = if (isFromBp.not()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Reset
        resetStatusButtons()
        resetTypeButtons()

        selectStatusButton()
        selectTypeButton()
        updateApplicantName()
        updateDateFields()
        updateBranchCount()
        updatePromoCount()
    }
}
