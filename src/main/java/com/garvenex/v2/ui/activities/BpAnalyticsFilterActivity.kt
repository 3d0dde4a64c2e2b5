/*
 * Lets the user pick an analytics date range, a reporting period and a set of locations, then
 * hands them back to the caller as an activity result. onCreate first connects every control to
 * the single onClick dispatcher, then reads the incoming filter and location selection from the
 * intent and builds the presenter that the click handlers rely on. The presenter is constructed
 * with this activity as its view. The overridden callbacks check period buttons, fill the date
 * fields and, in dismissDialog, pack the result and finish. Location picking happens in a second
 * screen, whose result replaces selectableOperations and relabels the locations button.
 */
package com.garvenex.v2.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.garvenex.android.R
import com.garvenex.v2.widget.PlaceFilterButton
import unnamed.AnalyticsFilter
import unnamed.BaseBindingActivity
import unnamed.AnalyticsFilterPresenter
import unnamed.BusinessProfile
import unnamed.DateFilterDTO
import unnamed.ActivityBpAnalyticsFilterBinding
import unnamed.StatsPeriod
import unnamed.JobDetailCallbacks
import unnamed.ResourceUtils
import unnamed.ScreenContract
import unnamed.SelectableOperations
import unnamed.TimeHelper
import unnamed.GarveNexUtils

class BpAnalyticsFilterActivity : BaseBindingActivity<ActivityBpAnalyticsFilterBinding>(), JobDetailCallbacks, View.OnClickListener {
    // The binding's static inflater is looked up by its name
    override val binding by lazy {
        // getMethod throws if the binding class has no inflate(LayoutInflater), and invoke takes a
        // null receiver because that method is static. Being lazy, this runs on the first access
        // of binding, not at construction.
        ActivityBpAnalyticsFilterBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityBpAnalyticsFilterBinding
    }

    /**
     * Assigned in loadIntentData during onCreate; being lateinit, any use before then throws.
     */
    private lateinit var presenter: ScreenContract
    /**
     * Second number in the locations label from showCount. It is seeded from the incoming filter,
     * replaced by results with request code 9737, and written back into the filter by
     * dismissDialog.
     */
    private var locationCount = 0
    /**
     * Current location selection. It comes from the intent, is reset to an empty
     * SelectableOperations by Clear, and is replaced by results with request code 14.
     */
    private lateinit var selectableOperations: SelectableOperations

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
        loadIntentData()
    }

    private fun bindClickListeners() {
        binding.startDateText.setOnClickListener(this)
        binding.endDateText.setOnClickListener(this)

        binding.hourFilterButton.setOnClickListener(this)
        binding.dayFilterButton.setOnClickListener(this)
        binding.weekFilterButton.setOnClickListener(this)
        binding.monthFilterButton.setOnClickListener(this)
        binding.yearFilterButton.setOnClickListener(this)

        binding.footer.doneButton.setOnClickListener(this)
        binding.footer.cancelButton.setOnClickListener(this)
        binding.footer.clearButton.setOnClickListener(this)
        binding.locationsButton.setOnClickListener(this)

        setupDateFilter(binding.dateFilterContainer)
    }

    /** The date range row shows for every profile (sales profiles hide only the locations row). */
    private fun setupDateFilter(container: View) {
        container.visibility = View.VISIBLE
    }

    private fun applyActiveBackgrounds() {
        // Reached only for sales profiles, from loadIntentData.
        binding.hourFilterButton.setActiveBackground(ResourceUtils.getDrawable(R.drawable.button_flat_tangerine))
        binding.dayFilterButton.setActiveBackground(ResourceUtils.getDrawable(R.drawable.button_flat_tangerine))
        binding.weekFilterButton.setActiveBackground(ResourceUtils.getDrawable(R.drawable.button_flat_tangerine))
        binding.monthFilterButton.setActiveBackground(ResourceUtils.getDrawable(R.drawable.button_flat_tangerine))
        binding.yearFilterButton.setActiveBackground(ResourceUtils.getDrawable(R.drawable.button_flat_tangerine))
    }

    private fun hideSelectViews() {
        // Only for sales profiles; GONE also frees the space these views took in the layout.
        binding.selectText.visibility = View.GONE
        binding.locationsButton.visibility = View.GONE
    }

    private fun clearButtonElevation(button: PlaceFilterButton) {
        // A checked period button drops to zero elevation, undoing the 2dp lift that
        // showDatePicker gives every button.
        button.elevation = 0.0f
    }

    private fun loadIntentData() {

        // Missing extras fall back to empty defaults, so the screen still opens when the caller
        // passes no filter or selection.
        val filter: AnalyticsFilter = intent.getParcelableExtra("bp_analytics_filter") ?: AnalyticsFilter()
        selectableOperations = intent.getParcelableExtra("selectable_list") ?: SelectableOperations()

        if (filter.isSalesProfile) {
            applyActiveBackgrounds()
            hideSelectViews()
        }
        // The presenter gets the incoming filter as items here; dismissDialog later reads items
        // back and edits it in place before returning it.
        presenter = AnalyticsFilterPresenter(this)
        presenter.items = filter
        locationCount = filter.locations
        showCount(locationCount)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showCount(locations: Int) {
        // Posted to the UI thread because this callback may be invoked off it. The first number
        // comes from getSelectedCount, not from the locations argument.
        runOnUiThread {
            val selected = getSelectedCount()
            // With nothing selected, both format arguments become locations, e.g. 0 selected of 5
            // formats with 5 and 5 rather than 0 and 5.
            if (selected > 0) {
                binding.locationsButton.text = ResourceUtils.formatString(R.string.lbl_of_location_selected, selected, locations)
            } else {
                binding.locationsButton.text = ResourceUtils.formatString(R.string.lbl_of_location_selected, locations, locations)
            }
        }
    }

    /**
     * Removals take precedence over selectAll, which takes precedence over explicit picks. For
     * example, total 10 with 3 in elementsToRemove gives 7; no removals with selectAll set gives
     * 10; otherwise the result is the size of selectedInScreen.
     */
    private fun getSelectedCount(): Int {
        return if (selectableOperations.elementsToRemove.isNotEmpty()) {
            selectableOperations.totalCount - selectableOperations.elementsToRemove.size
        } else if (selectableOperations.selectAll) {
            selectableOperations.totalCount
        } else {
            selectableOperations.selectedInScreen.size
        }
    }

    /**
     * Unlike showCount, this uses the selection's own totalCount as the second number and sets the
     * text directly, without runOnUiThread; onActivityResult calls it.
     */
    private fun setSelectableOperations(selectableOperations: SelectableOperations) {
        this.selectableOperations = selectableOperations
        val selected = getSelectedCount()
        if (selected > 0) {
            binding.locationsButton.text = ResourceUtils.formatString(R.string.lbl_of_location_selected, selected, this.selectableOperations.totalCount)
        } else {
            binding.locationsButton.text = ResourceUtils.formatString(R.string.lbl_of_location_selected, this.selectableOperations.totalCount, this.selectableOperations.totalCount)
        }
    }

    override fun showEmptyState() {
        showSnackbar(binding.root, R.string.msg_error_invalid_date_filters)
    }

    override fun showDatePicker() {
        runOnUiThread {
            // Unchecks all five period buttons and raises each to margin_2dp converted to pixels;
            // showSchedule then flattens only the one it checks.
            binding.hourFilterButton.setChecked(false)
            binding.dayFilterButton.setChecked(false)
            binding.weekFilterButton.setChecked(false)
            binding.monthFilterButton.setChecked(false)
            binding.yearFilterButton.setChecked(false)

            val margin = resources.getDimensionPixelOffset(R.dimen.margin_2dp)
            binding.hourFilterButton.setElevation(margin.toFloat())
            binding.dayFilterButton.setElevation(margin.toFloat())
            binding.weekFilterButton.setElevation(margin.toFloat())
            binding.monthFilterButton.setElevation(margin.toFloat())
            binding.yearFilterButton.setElevation(margin.toFloat())
        }
    }

    override fun hideProgress() {
        runOnUiThread {
            // Checks only the day button; nothing is unchecked here.
            binding.dayFilterButton.setChecked(true)
        }
    }

    override fun showSchedule(type: StatsPeriod) {
        runOnUiThread {
            // Each of the five StatsPeriod values checks its own button and zeroes its elevation;
            // the other buttons keep whatever state they had.
            when (type) {
                StatsPeriod.HOUR -> {
                    binding.hourFilterButton.setChecked(true)
                    clearButtonElevation(binding.hourFilterButton)
                }
                StatsPeriod.DAY -> {
                    binding.dayFilterButton.setChecked(true)
                    clearButtonElevation(binding.dayFilterButton)
                }
                StatsPeriod.WEEK -> {
                    binding.weekFilterButton.setChecked(true)
                    clearButtonElevation(binding.weekFilterButton)
                }
                StatsPeriod.MONTH -> {
                    binding.monthFilterButton.setChecked(true)
                    clearButtonElevation(binding.monthFilterButton)
                }
                StatsPeriod.YEAR -> {
                    binding.yearFilterButton.setChecked(true)
                    clearButtonElevation(binding.yearFilterButton)
                }
            }
        }
    }

    override fun setStartDate(value: String) {
        runOnUiThread {
            binding.startDateText.setText(value)
        }
    }

    override fun setEndDate(value: String) {
        runOnUiThread {
            binding.endDateText.setText(value)
        }
    }

    override fun getStartDate(): String {
        // Read straight from the field, in the display format that the date picker writes.
        return binding.startDateText.text.toString()
    }

    override fun getEndDate(): String {
        return binding.endDateText.text.toString()
    }

    override fun showStatus(type: StatsPeriod) {
        runOnUiThread {
            showSnackbar(binding.root, when (type) {
                StatsPeriod.HOUR -> getString(R.string.lbl_bp_analytics_hour_filter_hour)
                StatsPeriod.DAY -> getString(R.string.lbl_bp_analytics_hour_filter_day)
                StatsPeriod.WEEK -> getString(R.string.lbl_bp_analytics_hour_filter_week)
                StatsPeriod.MONTH -> getString(R.string.lbl_bp_analytics_hour_filter_month)
                StatsPeriod.YEAR -> getString(R.string.lbl_bp_analytics_hour_filter_year)
            })
        }
    }

    override fun dismissDialog() {
        val data = Intent()
        val filter: AnalyticsFilter = presenter.items
        val displayFormat = getString(R.string.analytics_filter_format)
        val backendFormat = getString(R.string.backend_analytics_filter_format)
        // The fields hold dates in analytics_filter_format as the picker wrote them; both are
        // converted to backend_analytics_filter_format before leaving the screen.
        val startDate = TimeHelper.INSTANCE.formatDateString(binding.startDateText.text.toString(), displayFormat, backendFormat, true, false)
        val endDate = TimeHelper.INSTANCE.formatDateString(binding.endDateText.text.toString(), displayFormat, backendFormat, true, false)
        // Only selectedInScreen is copied into the DTO; elementsToRemove and selectAll travel only
        // inside selectableOperations, below.
        val selectedList: MutableList<String> = selectableOperations.selectedInScreen.toMutableList()
        filter.bpAnalyticsDateFilterDTO = DateFilterDTO(startDate, endDate, selectedList)
        filter.locations = locationCount
        // The extras use the same keys that loadIntentData reads, so the caller can pass this
        // result back in on the next open.
        data.putExtra("selectable_list", selectableOperations)
        data.putExtra("bp_analytics_filter", filter)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch.
        when (view?.id) {
            R.id.txt_vw_bp_analytics_start_date -> {
                GarveNexUtils.showDefaultDatePickerDialog(binding.startDateText, this, false, getString(R.string.analytics_filter_format))
            }
            R.id.txt_vw_bp_analytics_end_date -> {
                GarveNexUtils.showDefaultDatePickerDialog(binding.endDateText, this, false, getString(R.string.analytics_filter_format))
            }
            R.id.btn_bp_analytics_filter_hour -> {
                presenter.bind(StatsPeriod.HOUR)
            }
            R.id.btn_bp_analytics_filter_day -> {
                presenter.bind(StatsPeriod.DAY)
            }
            R.id.btn_bp_analytics_filter_week -> {
                presenter.bind(StatsPeriod.WEEK)
            }
            R.id.btn_bp_analytics_filter_month -> {
                presenter.bind(StatsPeriod.MONTH)
            }
            R.id.btn_bp_analytics_filter_year -> {
                presenter.bind(StatsPeriod.YEAR)
            }
            R.id.btn_done -> {
                // Done does not finish the screen here; it hands off to the presenter's clear.
                presenter.clear()
            }
            R.id.btn_cancel -> {
                finish()
            }
            R.id.btn_clear -> {
                // Empties the location selection locally before asking the presenter to refresh;
                // the locations label is not relabelled here.
                selectableOperations = SelectableOperations()
                presenter.refresh()
            }
            R.id.btn_locations -> {
                // Without a bpdto extra the button does nothing. Request code 14 is the one that
                // onActivityResult matches.
                val dto = intent.getParcelableExtra<BusinessProfile>("bpdto")
                if (dto != null) BPSelectLocAnalyticFilterActivity.Companion.start(this, selectableOperations, dto, null, null, null, null, 14)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results or null data are ignored, leaving the current selection and count as
        // they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                14 -> {
                    val selectableOperations = data.getParcelableExtra<SelectableOperations>("selectable_list")
                    if (selectableOperations != null) {
                        setSelectableOperations(selectableOperations)
                    }
                }

                9737 -> {
                    // A missing value extra sets the count to 0.
                    locationCount = data.getIntExtra("value", 0)
                }
            }
        }
    }

    companion object
}
