/*
 * Lets the user edit a job applicants filter. It reads an ApplicantsFilterDto from the "filters"
 * extra, shows its status, name, date range, job selection and location selection, and returns an
 * updated copy under the same key with RESULT_OK. The DTO lives in one field and is replaced
 * through copy on every change, so each handler works on the latest value. Job and location
 * choices are made in two other activities, whose results come back through onActivityResult under
 * request codes 203 and 3546. Location state is held twice, in selectableList for the picker and
 * in the DTO's branchIds, and the location handlers convert between the two forms.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.garvenex.android.R
import unnamed.JobApplicantsFilterBinding as ActivityJobApplicantsFilterBinding
import unnamed.GarveNexUtils
import unnamed.ApplicantStatus
import unnamed.ApplicantsFilterDto
import unnamed.ArabicHelper
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile
import unnamed.DateFormatter
import unnamed.BranchFilter as JobIdsSelection
import unnamed.BpLocationSelectionState as LocationSelectionParams
import unnamed.TimeHelper
import unnamed.ResourceUtils
import unnamed.SelectableOperations

class JobApplicantsFilterActivity : BaseBindingActivity<ActivityJobApplicantsFilterBinding>(),
    View.OnClickListener {

    /**
     * Assigned first thing in onCreate, before any other method reads it; reading it earlier would
     * throw because it is lateinit.
     */
    private lateinit var jobApplicantsFilterDTO: ApplicantsFilterDto
    /**
     * Seeded from the DTO's branchIds in setupBranchFilter, handed to the location picker, and
     * replaced by what that picker returns.
     */
    private var selectableList = SelectableOperations()

    override val binding by lazy {
        ActivityJobApplicantsFilterBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to an empty string when the extra is absent, which happens whenever start was
     * called with a null bpId.
     */
    private val bpId: String by lazy { intent?.getStringExtra("bpId") ?: "" }
    /**
     * getIntExtra returns 0 when the extra is missing, so the let blocks in onCreate and
     * clearFilters still run, with 0.
     */
    private val qtyTotalJobs: Int? by lazy {
        intent?.getIntExtra("qtyTotalJobs", 0)
    }
    private val qtyTotalBranches: Int? by lazy {
        intent?.getIntExtra("qtyTotalBranches", 0)
    }
    private val isFromSocial: Boolean by lazy {
        intent.getBooleanExtra("isFromSocial", false)
    }

    companion object Launcher {
        /**
         * Launches with request code 1082, so the caller receives the edited DTO in its own
         * onActivityResult under the "filters" key.
         */
        fun start(
            context: Activity,
            jobApplicantsFilterDTO: ApplicantsFilterDto,
            bpId: String?,
            qtyTotalJobs: Int,
            qtyTotalBranches: Int,
            isFromSocial: Boolean,
        ) {
            val intent = Intent(context, JobApplicantsFilterActivity::class.java)
            intent.putExtra("filters", jobApplicantsFilterDTO)
            // With no bpId extra, the bpId property here reads as an empty string.
            if (bpId != null)
                intent.putExtra("bpId", bpId)
            intent.putExtra("qtyTotalBranches", qtyTotalBranches)
            intent.putExtra("qtyTotalJobs", qtyTotalJobs)
            intent.putExtra("isFromSocial", isFromSocial)
            context.startActivityForResult(intent, 1082)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields a default DTO, so the later copy calls always have a value; this
        // must come before the calls below because they all read this field.
        jobApplicantsFilterDTO = intent.getParcelableExtra("filters") ?: ApplicantsFilterDto()

        refreshFilterViews()
        highlightJobAndLocation()
        bindClickListeners()

        // updateJobsLabel may store an all-selected jobIds when none was given. setupBranchFilter
        // runs afterwards and sets the location label again through refreshLocationLabel.
        qtyTotalBranches?.let(::updateBranchesLabel)
        qtyTotalJobs?.let(::updateJobsLabel)

        setupBranchFilter()
        // Dates are stored as yyyyMMdd and shown in the personal_info_date_format pattern;
        // populateDates converts between the two.
        populateDates()
        populateApplicantName()
    }

    /**
     * Binds click listeners to all interactive views in the screen.
     */
    private fun bindClickListeners() {
        with(binding) {
            // Both date fields share one handler; the picker writes into whichever view was
            // clicked.
            txtVwFilterStartDate.setOnClickListener(createDateClickListener())
            txtVwFilterEndDate.setOnClickListener(createDateClickListener())
            btnFilterAll.setOnClickListener(this@JobApplicantsFilterActivity)
            btnFilterPending.setOnClickListener(this@JobApplicantsFilterActivity)
            btnFilterHired.setOnClickListener(this@JobApplicantsFilterActivity)
            btnFilterJob.setOnClickListener(this@JobApplicantsFilterActivity)
            btnFilterLocation.setOnClickListener(this@JobApplicantsFilterActivity)
            btnFilterNotSelected.setOnClickListener(this@JobApplicantsFilterActivity)
            btnFilterDone.setOnClickListener(this@JobApplicantsFilterActivity)
            btnFilterCancel.setOnClickListener(this@JobApplicantsFilterActivity)
            btnFilterClear.setOnClickListener(this@JobApplicantsFilterActivity)
        }
    }

    /**
     * Creates a click listener for date selection that opens the date picker.
     *
     * @return A click listener for date fields.
     */
    private fun createDateClickListener(): View.OnClickListener = View.OnClickListener { v ->
        onDateFieldClicked(v)
    }

    /**
     * Handles clicks on date fields by focusing and showing appropriate date picker.
     *
     * @param focusedView The date field that was clicked.
     */
    private fun onDateFieldClicked(focusedView: View) {
        focusAndHideKeyboard(focusedView)
        // The listener is attached only to the two date text views, so this cast holds, and it
        // smart-casts for the call below.
        focusedView as AppCompatTextView

        showDatePicker(focusedView)
    }

    /**
     * Shows date picker for the selected field (start or end date).
     *
     * @param clickedField The field that should contain the selected date.
     */
    private fun showDatePicker(clickedField: AppCompatTextView) {
        // The display pattern passed here is the same one applyFilters parses back into yyyyMMdd,
        // so the two must stay in step.
        GarveNexUtils.showDefaultDatePickerDialog(clickedField, this, false, getString(R.string.personal_info_date_format))
    }

    /**
     * Focuses the clicked view and hides the keyboard.
     *
     * @param focusedView The view that received the click.
     */
    private fun focusAndHideKeyboard(focusedView: View) {
        focusedView.requestFocus()
        GarveNexUtils.hideKeyboard(this)
    }

    /**
     * Resets all filter fields to their default values.
     */
    private fun clearFilters() {
        with(binding) {
            etxtFilterName.setText("")
            txtVwFilterStartDate.text = ""
            txtVwFilterEndDate.text = ""
            // Resets the job label to the total over itself, so 10 jobs shows the 10-of-10 text.
            btnFilterJob.text = qtyTotalJobs?.let {
                val total = ArabicHelper.numberFormat.format(it)
                ResourceUtils.getString(
                    R.string.jobs_2_of_10_selected,
                    total.toInt(),
                    total.toInt()
                )
            } ?: ResourceUtils.getString(R.string.jobs)

            // The location label is reset the same way, with the total given as both the selected
            // count and the total.
            btnFilterLocation.text = qtyTotalBranches?.let {
                ResourceUtils.getString(R.string.lbl_of_location_selected, it, it)
            } ?: ResourceUtils.getString(R.string.lbl_locations)

            // The location selection restarts with all locations selected, matching the label above;
            // the DTO's branchIds are reset separately below.
            selectableList = SelectableOperations().apply { selectAll = true }

            // In social mode the location filter is hidden, so branchIds is left as it was.
            if (!isFromSocial)
                jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(branchIds = JobIdsSelection(addAll = true))

            // A null status means All, which is the button refreshFilterViews then lights through
            // highlightStatusButton's else branch.
            jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(jobIds = JobIdsSelection(addAll = true), applicantName = null,
                validFrom = null, validTo = null, status = null)
            refreshFilterViews()
        }
    }

    /**
     * Applies the selected filters and returns to the parent activity.
     */
    private fun applyFilters() {
        with(binding) {
            // The name is always written, trimmed; an empty field gives an empty string rather
            // than null.
            jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(applicantName = etxtFilterName.text.toString().trim())
            // An empty field skips the copy, so the DTO keeps whatever validFrom it already had;
            // clearFilters nulls both dates explicitly.
            if (txtVwFilterStartDate.text.isNotEmpty()) {
                // Converts the displayed text from the display pattern back to yyyyMMdd, the
                // format populateDates reads.
                jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(validFrom = TimeHelper.INSTANCE.formatDateString(
                    txtVwFilterStartDate.text.toString(),
                    ResourceUtils.getString(R.string.personal_info_date_format),
                    "yyyyMMdd",
                    true,
                    false
                ))
            }
            if (txtVwFilterEndDate.text.isNotEmpty()) {
                jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(validTo = TimeHelper.INSTANCE.formatDateString(
                    txtVwFilterEndDate.text.toString(),
                    ResourceUtils.getString(R.string.personal_info_date_format),
                    "yyyyMMdd",
                    true,
                    false
                ))
            }

            // Ensure branchIds are properly set
            normalizeBranchIds()

            // Uses the same "filters" key the launcher wrote, so the caller reads the result the
            // same way it passed the input.
            val dataIntent = Intent().apply {
                putExtra("filters", jobApplicantsFilterDTO)
            }
            setResult(Activity.RESULT_OK, dataIntent)
            finish()
        }
    }

    /**
     * Handles status filter button clicks.
     *
     * @param focusedView The status filter button that was clicked.
     */
    private fun onStatusFilterClicked(focusedView: View) {
        // Clears all four status buttons and then lights the clicked one; onClick sets the
        // matching DTO status afterwards.
        resetStatusButtons()
        setFilterSelected(focusedView as TextView)
    }

    /**
     * Updates the jobs filter label based on selected jobs count.
     *
     * @param count The number of selected jobs.
     */
    private fun updateJobsLabel(count: Int) {
        // A null jobIds is treated as all selected and stored, so the job picker and
        // handleJobsResult always see a selection.
        if (jobApplicantsFilterDTO.jobIds == null) {
            jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(jobIds = JobIdsSelection(addAll = true))
        }

        jobApplicantsFilterDTO.jobIds?.let { jobIds ->
            val total = ArabicHelper.numberFormat.format(count)
            // Three modes: all except toRemove, an explicit toAdd list, or neither.
            when {
                jobIds.addAll -> {
                    // With count 10 and two entries in toRemove, the label reads 8 of 10.
                    val result = if (jobIds.toRemove.isNotEmpty())
                        count - jobIds.toRemove.size
                    else
                        count
                    val selected = ArabicHelper.numberFormat.format(result)

                    binding.btnFilterJob.text = ResourceUtils.getString(
                        R.string.jobs_2_of_10_selected,
                        selected.toInt(),
                        total.toInt()
                    )
                }
                jobIds.toAdd.size > 0 -> {
                    // Writes the total into the selection object the DTO holds, so the count goes
                    // with the DTO to the job picker.
                    jobIds.count = count
                    val selected = ArabicHelper.numberFormat.format(jobIds.toAdd.size)
                    val total = ArabicHelper.numberFormat.format(jobIds.count)

                    binding.btnFilterJob.text = ResourceUtils.getString(
                        R.string.jobs_2_of_10_selected,
                        selected.toInt(),
                        total.toInt()
                    )
                }
                else -> {
                    // With no selection mode and a positive count, the label shows only the count;
                    // with zero it shows the plain jobs text.
                    binding.btnFilterJob.text = if (count > 0) {
                        ResourceUtils.getString(R.string.lbl_jobs_num, total)
                    } else {
                        ResourceUtils.getString(R.string.jobs)
                    }
                }
            }
        }
    }

    /**
     * Updates the location filter label based on selected locations count.
     *
     * @param count The number of selected locations.
     */
    private fun updateBranchesLabel(count: Int) {
        // Runs only when qtyTotalBranches is non-null; from onCreate, count equals that same
        // total.
        qtyTotalBranches?.let { total ->
            jobApplicantsFilterDTO.branchIds?.let { branchIds ->
                val totalFormatted = ArabicHelper.numberFormat.format(count)
                when {
                    branchIds.addAll -> {
                        val result = if (branchIds.toRemove.isNotEmpty())
                            count - branchIds.toRemove.size
                        else
                            count
                        val selected = ArabicHelper.numberFormat.format(result)

                        binding.btnFilterJob.text = ResourceUtils.getString(
                            R.string.jobs_2_of_10_selected,
                            selected.toInt(),
                            totalFormatted.toInt()
                        )
                    }
                    // In the explicit-list mode the count is stored on the branch selection, and
                    // the label shows the list size over qtyTotalBranches.
                    branchIds.toAdd.size > 0 -> {
                        branchIds.count = count
                        val selected = ArabicHelper.numberFormat.format(branchIds.toAdd.size)
                        val totalFormatted = ArabicHelper.numberFormat.format(total)

                        binding.btnFilterLocation.text = ResourceUtils.getString(
                            R.string.lbl_of_location_selected,
                            selected.toInt(),
                            totalFormatted.toInt()
                        )
                    }
                    else -> {
                        // With neither all nor a list, a positive count still shows the total as
                        // the selected figure; zero shows the plain location text.
                        binding.btnFilterLocation.text = if (count > 0) {
                            val selected = ArabicHelper.numberFormat.format(total)
                            ResourceUtils.getString(
                                R.string.lbl_of_location_selected,
                                totalFormatted,
                                selected.toInt()
                            )
                        } else {
                            ResourceUtils.getString(R.string.lbl_location)
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the location filter label based on the current selectableList state.
     */
    private fun refreshLocationLabel() {
        when {
            // In select-all mode the selected figure is the total minus the unselected items; a
            // total of 5 with 1 unselected gives 4 of 5.
            selectableList.selectAll -> {
                qtyTotalBranches?.let { total ->
                    val selectedCount = if (selectableList.unselectedItems.isEmpty())
                        total
                    else
                        total - selectableList.unselectedItems.size

                    binding.btnFilterLocation.text = ResourceUtils.getString(
                        R.string.lbl_of_location_selected, selectedCount, total
                    )
                }
            }
            // Explicit picks show the number of selectedItems over the total.
            selectableList.selectedItems.size > 0 -> {
                binding.btnFilterLocation.text = qtyTotalBranches?.let { total ->
                    ResourceUtils.getString(
                        R.string.lbl_of_location_selected, selectableList.selectedItems.size, total
                    )
                }
            }
            else -> {
                // No selection at all shows the plain locations label.
                binding.btnFilterLocation.text = ResourceUtils.getString(R.string.lbl_locations)
            }
        }
    }

    /**
     * Sets up the branch filter UI based on whether this is from a social context or business profile.
     */
    private fun setupBranchFilter() {
        // The location filter is hidden in social mode, and selectableList keeps its default
        // state.
        if (isFromSocial) {
            binding.lblFilterByLocation.visibility = View.GONE
            binding.btnFilterLocation.visibility = View.GONE
        } else {
            // Copies the stored branch selection into the picker model so the picker opens with
            // it: addAll becomes selectAll, toAdd becomes selectedInScreen, and toRemove becomes
            // elementsToRemove.
            jobApplicantsFilterDTO.branchIds?.let { ids ->
                selectableList.apply {
                    selectAll = ids.addAll
                    // Converting to a set drops any duplicate ids.
                    selectedInScreen = ids.toAdd.toMutableSet()
                    elementsToRemove = ids.toRemove.toMutableSet()
                    totalCount = ids.count
                }
            }

            refreshLocationLabel()
        }
    }

    /**
     * Populates date fields from jobApplicantsFilterDTO if available.
     */
    private fun populateDates() {
        // Reverses the conversion in applyFilters, turning the stored yyyyMMdd value into the
        // display pattern.
        if (!jobApplicantsFilterDTO.validFrom.isNullOrEmpty()) {
            val formattedStartDate = TimeHelper.INSTANCE.formatDateDefault(
                jobApplicantsFilterDTO.validFrom,
                "yyyyMMdd",
                ResourceUtils.getString(R.string.personal_info_date_format)
            )
            binding.txtVwFilterStartDate.text = formattedStartDate
        }

        if (!jobApplicantsFilterDTO.validTo.isNullOrEmpty()) {
            val formattedEndDate = TimeHelper.INSTANCE.formatDateDefault(
                jobApplicantsFilterDTO.validTo,
                "yyyyMMdd",
                ResourceUtils.getString(R.string.personal_info_date_format)
            )
            binding.txtVwFilterEndDate.text = formattedEndDate
        }
    }

    /**
     * Populates applicant name field from jobApplicantsFilterDTO if available.
     */
    private fun populateApplicantName() {
        // A null name leaves the field as the layout set it.
        jobApplicantsFilterDTO.applicantName?.let {
            binding.etxtFilterName.setText(it)
        }
    }

    /**
     * Ensures branch IDs are properly initialized before returning results.
     */
    private fun normalizeBranchIds() {
        // A null branchIds is treated as all selected.
        val currentBranchIds = jobApplicantsFilterDTO.branchIds ?: JobIdsSelection(addAll = true)

        // If nothing is added and not all are selected, default to "All"
        val normalizedBranchIds = if (currentBranchIds.toAdd.isEmpty() && !currentBranchIds.addAll) {
            JobIdsSelection(addAll = true)
        } else {
            currentBranchIds
        }

        jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(branchIds = normalizedBranchIds)
    }

    /**
     * Highlights current status filter based on the filter values.
     */
    private fun highlightStatusButton() {
        // A null status, or any value other than these three, lights the All button.
        when (jobApplicantsFilterDTO.status) {
            ApplicantStatus.PENDING -> setFilterSelected(binding.btnFilterPending)
            ApplicantStatus.HIRED -> setFilterSelected(binding.btnFilterHired)
            ApplicantStatus.REJECTED -> setFilterSelected(binding.btnFilterNotSelected)
            else -> setFilterSelected(binding.btnFilterAll)
        }
    }

    /**
     * Highlights the job and location filter buttons.
     */
    private fun highlightJobAndLocation() {
        // The job and location buttons stay selected throughout, because resetStatusButtons never
        // touches them.
        setFilterSelected(binding.btnFilterJob)
        setFilterSelected(binding.btnFilterLocation)
    }

    /**
     * Activates the selected filter button.
     *
     * @param item The TextView of the selected filter.
     */
    private fun setFilterSelected(item: TextView) {
        // A selected button is drawn flat. resetStatusButton restores the elevation from the
        // margin_2dp dimension.
        item.isSelected = true
        item.elevation = 0f
    }

    /**
     * Resets all status filter buttons to their default state and highlights
     * the status filter matching the current `jobApplicantsFilterDTO`.
     */
    private fun refreshFilterViews() {
        // Resetting first ensures only one status button ends up selected.
        resetStatusButtons()
        highlightStatusButton()
    }

    /**
     * Resets all status buttons to their default untagged state.
     */
    private fun resetStatusButtons() {
        with(binding) {
            resetStatusButton(btnFilterAll)
            resetStatusButton(btnFilterPending)
            resetStatusButton(btnFilterHired)
            resetStatusButton(btnFilterNotSelected)
        }
    }

    /**
     * Resets a specific status button to its default untagged state.
     */
    private fun resetStatusButton(button: TextView) {
        button.apply {
            isSelected = false
            // The dimension is converted to whole pixels before it is used as the elevation.
            elevation = resources.getDimensionPixelOffset(R.dimen.margin_2dp).toFloat()
        }
    }

    /**
     * Handles click events for various filter buttons.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        // The status buttons update the UI first and then the DTO status. That status is what
        // applyFilters returns.
        when (v.id) {
            R.id.btn_filter_all -> {
                onStatusFilterClicked(v)
                jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(status = null)
            }
            R.id.btn_filter_pending -> {
                onStatusFilterClicked(v)
                jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(status = ApplicantStatus.PENDING)
            }
            R.id.btn_filter_hired -> {
                onStatusFilterClicked(v)
                jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(status = ApplicantStatus.HIRED)
            }
            R.id.btn_filter_not_selected -> {
                onStatusFilterClicked(v)
                jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(status = ApplicantStatus.REJECTED)
            }
            // The job picker receives the current DTO and the total. Its result is read in
            // onActivityResult under request code 203.
            R.id.btn_filter_job -> {
                JobApplicantsJobFilterActivity.start(
                    context = this@JobApplicantsFilterActivity,
                    bpId = bpId,
                    filterDto = jobApplicantsFilterDTO,
                    totalCount = qtyTotalJobs ?: 0
                )
            }
            R.id.btn_filter_location -> {
                // The business profile passed to the location picker carries only bpId.
                val bpDto = BusinessProfile(id = bpId)
                // The job applicants' locations (isFromJobApplicants), answered under 3546.
                BPSelectLocationsActivity.Companion.start(
                    this@JobApplicantsFilterActivity,
                    LocationSelectionParams(
                        selectableList, bpDto, null, null, null, null, null, null,
                        false, false, 3546, null,
                        false, false, false, false, true, false, false, false, null,
                    )
                )
            }
            // Only Done sets a result. Cancel finishes without one, so the caller gets
            // RESULT_CANCELED and keeps its old filter.
            R.id.btn_filter_done -> applyFilters()
            R.id.btn_filter_cancel -> finish()
            // Clearing stays on this screen; the cleared filter is returned only when Done is
            // pressed.
            R.id.btn_filter_clear -> clearFilters()
        }
    }

    /**
     * Handles the result from launched activities (Jobs filter and Locations filter).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, or results without data, leave the current filter untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                203 -> handleJobsResult(data)
                3546 -> handleLocationsResult(data)
            }
        }
    }

    /**
     * Processes the result from the Jobs filter activity.
     */
    private fun handleJobsResult(data: Intent) {
        // A missing extra yields a default DTO, whose jobIds then replace the current ones.
        val result = data.getParcelableExtra<ApplicantsFilterDto>("filters") ?: ApplicantsFilterDto()

        if (jobApplicantsFilterDTO.jobIds == null) {
            jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(jobIds = JobIdsSelection(addAll = true))
        }

        // Only jobIds is taken from the returned DTO. Its other fields are ignored, so status,
        // name and dates edited here survive.
        jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(jobIds = result.jobIds)

        jobApplicantsFilterDTO.jobIds?.let { jobIds ->
            val totalCount = ArabicHelper.numberFormat.format(jobIds.count)

            when {
                jobIds.addAll -> {
                    // With count 12 and three entries in toRemove, the label reads 9 of 12.
                    val selectedCount = if (jobIds.toRemove.isNotEmpty())
                        ArabicHelper.numberFormat.format(jobIds.count - jobIds.toRemove.size).toInt()
                    else
                        ArabicHelper.numberFormat.format(jobIds.count).toInt()

                    binding.btnFilterJob.text = ResourceUtils.getString(
                        R.string.jobs_2_of_10_selected,
                        selectedCount,
                        totalCount.toInt()
                    )
                }
                jobIds.toAdd.size > 0 -> {
                    binding.btnFilterJob.text = ResourceUtils.getString(
                        R.string.jobs_2_of_10_selected,
                        ArabicHelper.numberFormat.format(jobIds.toAdd.size).toInt(),
                        totalCount.toInt()
                    )
                }
                else -> {
                    // With neither mode set, the label shows only the returned count.
                    binding.btnFilterJob.text = ResourceUtils.getString(
                        R.string.lbl_jobs_num,
                        totalCount
                    )
                }
            }
        }
    }

    /**
     * Processes the result from the Locations filter activity.
     */
    private fun handleLocationsResult(data: Intent?) {
        // A missing extra resets the picker model to a fresh SelectableOperations.
        selectableList = data?.getParcelableExtra("selectable_list") ?: SelectableOperations()

        // Converts the picker model back into the DTO form, the mirror of setupBranchFilter.
        // selectAll becomes addAll, selectedItems becomes toAdd, unselectedItems becomes toRemove,
        // and totalCount becomes count.
        val currentBranchIds = JobIdsSelection(
            addAll = selectableList.selectAll,
            toAdd = selectableList.selectedItems.toMutableList(),
            toRemove = selectableList.unselectedItems.toMutableList(),
            count = selectableList.totalCount
        )

        jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(branchIds = currentBranchIds)

        // The label is refreshed from selectableList, which now matches the branchIds just stored.
        refreshLocationLabel()
    }
}
