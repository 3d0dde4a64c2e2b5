package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.garvenex.android.R
import unnamed.ActivityQueueParticipantsFilterBinding
import unnamed.GarveNexUtils
import unnamed.ArabicHelper
import unnamed.BusinessProfile as BpDto
import unnamed.BpQueueOptionVM
import unnamed.BranchFilter
import unnamed.LineApplicantsFilterDTO as LineApplicantsFilter
import unnamed.OptionGroupSelectionFilterDTO as OptionGroupSelectionFilterDto
import unnamed.OptionsVM
import unnamed.PartySizes
import unnamed.Priority as PriorityType
import unnamed.QueueParticipantsViewModel
import unnamed.ResourceUtils
import unnamed.Resource as Resource2
import unnamed.BpLocationSelectionState as SelectLocationsParams
import unnamed.SelectableOperations
import unnamed.StatusType
import unnamed.TimeHelper
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.BaseBindingActivity

/**
 * QueueParticipantsFilterActivity displays a filter form for applying filters to the Business Provider Queue Participants.
 */
class QueueParticipantsFilterActivity : BaseBindingActivity<ActivityQueueParticipantsFilterBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Launches [QueueParticipantsFilterActivity] from the provided [context].
         * optional parameters include [bpDto], [branchId] and [fromSocial].
         */
        fun launch(
            context: Activity,
            lineApplicantsFilterDTO: LineApplicantsFilter,
            bpDto: BpDto?,
            branchId: String?,
            fromSocial: Boolean
        ) {
            // The caller gets request code 200 and, on success, the edited filter under the
            // "filters" extra (see applyFilters).
            context.startActivityForResult(
                Intent(context, QueueParticipantsFilterActivity::class.java).apply {
                    putExtra("filters", lineApplicantsFilterDTO)
                    bpDto?.let { putExtra("bpdto", bpDto) }
                    branchId?.let { putExtra("branchid", branchId) }
                    putExtra("isFromSocial", fromSocial)
                }, 200
            )
        }
    }

    /**
     * Model containing all possible filter-parameters linked to this activity.
     */

    private lateinit var lineFilters: LineApplicantsFilter
    private var selectedOptions: BpQueueOptionVM? = null
    private val bpDto: BpDto? by lazy { intent?.getParcelableExtra("bpdto") }
    private val branchId by lazy { intent?.getStringExtra("branchid").orEmpty() }

    // Inflates the view binding reflectively.
    override val binding: ActivityQueueParticipantsFilterBinding by lazy {
        // This calls a static method named "c" that takes a LayoutInflater. The cast fails at
        // runtime if that method is missing or returns another type.
        ActivityQueueParticipantsFilterBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityQueueParticipantsFilterBinding
    }
    private val fromSocial by lazy {
        intent.getBooleanExtra("isFromSocial", false)
    }

    /**
     * Location selection state passed to and returned from [BPSelectLocationsActivity].
     */
    private var selectableList = SelectableOperations()

    /**
     * Initializes views and listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "filters" extra the form starts from a default LineApplicantsFilter, so
        // lineFilters is always set before any handler reads it.
        lineFilters = intent.getParcelableExtra("filters") ?: LineApplicantsFilter()
        // Highlights are restored before bindClickListeners runs, so setting them up does not go
        // through onClick and does not change lineFilters.
        refreshFilterHighlights()
        highlightSelectableFilters()
        bindClickListeners()
        // Observers are attached before fetchQueueData triggers viewModel.load(), so the first
        // location and queue states reach the labels.
        observeViewModel()
        loadOptionGroupSelection()
        // The party size label only changes when partySizes is non-null; otherwise the layout's
        // default text stays.
        updatePartySizeLabel(lineFilters.partySizes)
        fetchQueueData()
        populateBranches()
        populateDates()
        populateApplicantName()
    }

    /**
     * Generic click listener for the status of the filters e.g. Waiting, Called, Served, No Show, All.
     */
    private fun onStatusFilterClick(view: View) {
        resetStatusButtons()
        selectButton(view as TextView)
    }

    /**
     * Generic click listener for the Queue Type filters e.g. Regular, VIP, All.
     */
    private fun onQueueFilterClick(view: View) {
        resetQueueButtons()
        selectButton(view as TextView)
    }

    /**
     * Handles the results of an activity initiated with [startActivityForResult]: the selection of business locations, queues, options and party sizes.
     * @param requestCode the code used to track which activity is returning its data.
     * @param resultCode the int code used to determine if the activity finished successfully or cancelled.
     * @param data the bundle containing the values returned by the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens leave lineFilters untouched.
        if (resultCode != RESULT_OK) return
        // Request codes: 146 is location selection, 202 is the queue filter, 52 is option
        // selection and 201 is party size. A result with null data is ignored.
        when (requestCode) {
            146 -> data?.let { this.handleSelectableListResult(it) }
            202 -> data?.let { this.handleFiltersResult(it) }
            52 -> data?.let(::handleOptionsResult)
            201 -> data?.let(::handlePartySizeResult)
        }
    }

    /**
     * Storing [BPSelectLocationsActivity] result in [lineFilters] and updating the [binding] controls.
     * @param data the result-data from [BPSelectLocationsActivity]
     */
    private fun handleSelectableListResult(data: Intent?) {
        // A missing "selectable_list" extra resets the location selection to an empty
        // SelectableOperations.
        selectableList = data?.getParcelableExtra("selectable_list") ?: SelectableOperations()
        val branchFilter = BranchFilter(
            addAll = selectableList.selectAll,
            toAdd = selectableList.selectedInScreen.toMutableList(),
            count = selectableList.totalCount
        )
        lineFilters = lineFilters.copy(branchIds = branchFilter)
        updateLocationSummary()
    }

    /**
     * Storing [BPQueueOptionsActivity] result in [lineFilters] and updating the [binding] controls.
     * @param data the result-data from [BPQueueOptionsActivity]
     */
    private fun handleOptionsResult(data: Intent) {
        // A null extra clears the option group selection in applyOptionSelection.
        selectedOptions = data.getParcelableExtra("selected_item_options")
        applyOptionSelection(selectedOptions)
    }

    /**
     * Copying from [PartySizes] to [LineApplicantsFilter.partySizes] and updating [binding.btnQpFilterPartySize] text.
     */
    private fun handlePartySizeResult(data: Intent) {
        // A missing "partySize" extra sets partySizes to null. The label then keeps its current
        // text because updatePartySizeLabel skips null.
        lineFilters = lineFilters.copy(partySizes = data.getParcelableExtra("partySize"))
        updatePartySizeLabel(lineFilters.partySizes)
    }

    private fun applyOptionSelection(request: BpQueueOptionVM?) {
        request?.let {
            val optionGroupSelectionFilter = OptionGroupSelectionFilterDto(
                id = it.id,
                name = it.name,
                selection = BranchFilter(addAll = false, toAdd = it.options.extractIds().toMutableList())
            )
            lineFilters = lineFilters.copy(optionGroupSelection = optionGroupSelectionFilter)
            updateOptionsLabel(request = optionGroupSelectionFilter)
        } ?: run {
            // With no selection, the option group filter is dropped and the button shows its
            // default label.
            lineFilters = lineFilters.copy(optionGroupSelection = null)
            binding.btnQpFilterOptions.text = ResourceUtils.getString(R.string.user_options)
        }
    }

    private fun List<OptionsVM>.extractIds(): List<String> {
        // A null id becomes an empty string, so the result has one entry per option. For example,
        // 3 options give 3 ids even if one id is null.
        return map { it.id ?: "" }.toList()
    }

    /**
     * Storing [QPQueueFilterActivity] result in [lineFilters] and updating the [binding] controls.
     * @param data the result-data from [QPQueueFilterActivity]
     */
    private fun handleFiltersResult(data: Intent) {
        val filters = data.getParcelableExtra<LineApplicantsFilter>("filters") ?: LineApplicantsFilter()
        if (lineFilters.lineIds == null) {
            lineFilters = lineFilters.copy(lineIds = BranchFilter())
        }
        // The queue filter from the child replaces lineIds as a whole, and may be null. In that
        // case no label is updated.
        lineFilters = lineFilters.copy(lineIds = filters.lineIds)
        lineFilters.lineIds?.let {
            // An explicit id list takes precedence over addAll when choosing the label text.
            if (it.toAdd.size > 0) {
                binding.btnQpFilterQueue.text =
                    ResourceUtils.getString(R.string.queues_2_of_10_selected, it.toAdd.size, it.count)
            } else if (it.addAll) {
                // With addAll, the selected count is the total minus exclusions. For example,
                // count 10 with 3 in toRemove shows "7 of 10".
                val total = if (it.toRemove.isEmpty()) it.count else it.count - it.toRemove.size
                binding.btnQpFilterQueue.text =
                    ResourceUtils.getString(R.string.queues_2_of_10_selected, total, it.count)
            }else{
                // With no ids and no addAll, the label shows only the total queue count, formatted
                // by ArabicHelper.numberFormat.
                binding.btnQpFilterQueue.text = ResourceUtils.getString(R.string.lbl_queues_num,ArabicHelper.numberFormat.format(it.count))
            }
        }
    }

    /**
     * Generic onClick handler.
     * Determines which view was clicked based on the ID of that view.
     * @param v The generic reference to the view that was clicked.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_qp_filter_waiting -> {
                onStatusFilterClick(v)
                // Each status button first updates the highlight and then stores the matching
                // status string. highlightStatusFilter maps those strings back to buttons.
                lineFilters = lineFilters.copy(status = StatusType.WAITING.status)
            }

            R.id.btn_qp_filter_called -> {
                onStatusFilterClick(v)
                lineFilters = lineFilters.copy(status = StatusType.CALLED.status)
            }

            R.id.btn_qp_filter_served -> {
                onStatusFilterClick(v)
                lineFilters = lineFilters.copy(status = StatusType.SERVED.status)
            }

            R.id.btn_qp_filter_no_show -> {
                onStatusFilterClick(v)
                lineFilters = lineFilters.copy(status = StatusType.NOSHOW.status)
            }

            R.id.btn_qp_filter_all -> {
                onStatusFilterClick(v)
                // An empty status stands for all statuses. Any value that is not one of the four
                // known statuses highlights the All button.
                lineFilters = lineFilters.copy(status = "")
            }

            R.id.btn_qp_filter_all_queue -> {
                onQueueFilterClick(v)
                // An empty priority stands for all queue types. highlightQueueFilter falls back to
                // the All button for it.
                lineFilters = lineFilters.copy(priority = "")
            }

            R.id.btn_qp_filter_vip_queue -> {
                onQueueFilterClick(v)
                lineFilters = lineFilters.copy(priority = PriorityType.VIP_PAID.priority)
            }

            R.id.btn_qp_filter_queue_regular -> {
                onQueueFilterClick(v)
                lineFilters = lineFilters.copy(priority = PriorityType.REGULAR.priority)
            }

            R.id.btn_clear_qp_guest_details -> resetFilters()

            R.id.btn_qp_filter_location -> {
                // Location selection only opens when a BpDto was passed in. The current selection
                // and total count go to the picker.
                bpDto?.let {
                    // A single pick among the line participants' locations, answered under 146.
                    BPSelectLocationsActivity.Companion.start(
                        this, SelectLocationsParams(
                            selectableList, it,
                            null, null, null, null, null, null, true, false, 146, null,
                            false, false, false, false, false, false, false, false, null
                        )
                    )
                }
            }

            R.id.btn_qp_filter_options -> {
                // Options need a business provider id; without one the click does nothing.
                bpDto?.id?.let {
                    BPQueueOptionsActivity.start(
                        context = this,
                        bpId = it,
                        selectedItemOption = selectedOptions,
                        isFromLineParticipants = true
                    )
                }
            }

            R.id.btn_qp_filter_queue -> {
                bpDto?.let {
                    // The current filter and the known queue count go to the queue picker, so it
                    // can open with the present selection.
                    QPQueueFilterActivity.start(
                        context = this,
                        bpDto = it,
                        branchId = branchId,
                        lineApplicantsFilterDTO = lineFilters,
                        totalCount = viewModel.queueCount
                    )
                }
            }

            R.id.btn_qp_filter_party_size -> {
                // Party size selection opens without needing a BpDto.
                QPFilterSelectPartySizeActivity.start(
                    context = this,
                    partySizes = lineFilters.partySizes
                )
            }

            // Cancel finishes without setResult, so onActivityResult in the caller sees a non-OK
            // result and the caller's filter is unchanged.
            R.id.btn_cancel_qp_guest_details -> finish()

            R.id.btn_done_qp_guest_details -> applyFilters()
        }
    }

    /**
     * Gathers all filter field values and sends them back to the calling activity.
     */
    private fun applyFilters() {
        // The name is trimmed. A blank field becomes an empty string here, not null.
        lineFilters = lineFilters.copy(
            applicantName = binding.txtVwQpFilterApplicantName.text.toString().trim()
        )
        // An empty date field leaves validFrom as it was, so a date cleared by the user only goes
        // away through resetFilters.
        if (binding.txtVwQpFilterStartDate.text.isNotEmpty()) {
            lineFilters = lineFilters.copy(
                validFrom = TimeHelper.INSTANCE.formatDateString(
                    binding.txtVwQpFilterStartDate.text.toString(),
                    ResourceUtils.getString(R.string.personal_info_date_format),
                    "yyyyMMdd",
                    true,
                    false
                )
            )
        }
        if (binding.txtVwQpFilterEndDate.text.isNotEmpty()) {
            lineFilters = lineFilters.copy(
                validTo = TimeHelper.INSTANCE.formatDateString(
                    binding.txtVwQpFilterEndDate.text.toString(),
                    ResourceUtils.getString(R.string.personal_info_date_format),
                    "yyyyMMdd",
                    true,
                    false
                )
            )
        }
        // The result uses the same "filters" key as the launch extra, so the caller can pass it
        // straight back on the next launch.
        setResult(RESULT_OK, Intent().apply { putExtra("filters", lineFilters) })
        finish()
    }

    /**
     * Sets all filter field values back to default.
     */
    private fun resetFilters() {
        binding.txtVwQpFilterApplicantName.text = ""
        binding.txtVwQpFilterStartDate.text = ""
        binding.txtVwQpFilterEndDate.text = ""
        // performClick runs onClick, so after reset the status filter is WAITING, not all
        // statuses. The priority becomes an empty string.
        binding.btnQpFilterWaiting.performClick()
        binding.btnQpFilterAllQueue.performClick()
        binding.btnQpFilterPartySize.text = ResourceUtils.getString(R.string.guest_party_size)
        binding.btnQpFilterOptions.text = ResourceUtils.getString(R.string.user_options)
        // The queue label shows the count last stored by the ViewModel.
        binding.btnQpFilterQueue.text = ResourceUtils.getString(R.string.lbl_queues_num,
            ArabicHelper.numberFormat.format(viewModel.queueCount))
        binding.btnQpFilterLocation.text = ResourceUtils.getString(R.string.lbl_locations)
        selectableList = SelectableOperations()
        // Reset narrows locations to the launching branch only, not to every branch.
        lineFilters =
            lineFilters.copy(branchIds = BranchFilter(toAdd = mutableListOf(branchId)))
        // Reset selects all queues with no exclusions.
        lineFilters = lineFilters.copy(lineIds = BranchFilter(addAll = true))
        lineFilters = lineFilters.copy(applicantName = null)
        lineFilters = lineFilters.copy(validFrom = null)
        lineFilters = lineFilters.copy(validTo = null)
        lineFilters = lineFilters.copy(partySizes = null)
        lineFilters = lineFilters.copy(optionGroupSelection = null)
    }

    /**
     * Shows the datepicker dialog.
     */
    private fun showDatePicker(editText: AppCompatTextView) {
        GarveNexUtils.showDefaultDatePickerDialog(
            editText,
            this,
            false,
            getString(R.string.personal_info_date_format)
        )
    }

    /**
     * Restoring any filter-objects previously saved in the received [lineFilters] using [intent].
     */
    private fun refreshFilterHighlights() {
        resetStatusButtons()
        // Each group is cleared first so exactly one button per group ends up highlighted.
        highlightStatusFilter()
        resetQueueButtons()
        highlightQueueFilter()
    }

    /**
     * Restoring selected views for the filter-objects saved in the received [lineFilters] using [intent].
     */
    private fun highlightStatusFilter() {
        when (lineFilters.status) {
            StatusType.WAITING.status -> selectButton(binding.btnQpFilterWaiting)
            StatusType.CALLED.status -> selectButton(binding.btnQpFilterCalled)
            StatusType.SERVED.status -> selectButton(binding.btnQpFilterServed)
            StatusType.NOSHOW.status -> selectButton(binding.btnQpFilterNoShow)
            else -> selectButton(binding.btnQpFilterAll)
        }
    }

    /**
     * Restoring the selected queue-type filter, defaulting to all queues.
     */
    private fun highlightQueueFilter() {
        when (lineFilters.priority) {
            PriorityType.REGULAR.priority -> selectButton(binding.btnQpFilterQueueRegular)
            PriorityType.VIP_PAID.priority -> selectButton(binding.btnQpFilterVipQueue)
            else -> selectButton(binding.btnQpFilterAllQueue)
        }
    }

    /**
     * Deselecting all status-filter-buttons.
     */
    private fun resetStatusButtons() {
        deselectButton(binding.btnQpFilterAll)
        deselectButton(binding.btnQpFilterWaiting)
        deselectButton(binding.btnQpFilterCalled)
        deselectButton(binding.btnQpFilterServed)
        deselectButton(binding.btnQpFilterNoShow)
    }

    /**
     * Deselecting all queue-type-filter-buttons.
     */
    private fun resetQueueButtons() {
        deselectButton(binding.btnQpFilterAllQueue)
        deselectButton(binding.btnQpFilterVipQueue)
        deselectButton(binding.btnQpFilterQueueRegular)
    }

    /**
     * Highlights the party size, options, queue and location filter buttons.
     */
    private fun highlightSelectableFilters() {
        // These four buttons always stay in the selected style; their text shows whether a filter
        // is set.
        selectButton(binding.btnQpFilterPartySize)
        selectButton(binding.btnQpFilterOptions)
        selectButton(binding.btnQpFilterQueue)
        selectButton(binding.btnQpFilterLocation)
    }

    /**
     * Visually de-selects a button.
     */
    private fun deselectButton(view: TextView) {
        view.isSelected = false
        // Deselected buttons are raised by margin_2dp and selected ones sit flat at 0, so
        // elevation doubles as the selection cue.
        view.elevation =
            resources.getDimensionPixelOffset(R.dimen.margin_2dp).toFloat()
    }

    /**
     * Visually selects a button.
     */
    private fun selectButton(view: TextView) {
        view.isSelected = true
        view.elevation = 0F
    }

    /**
     * Default setup for date text fields and listeners.
     */
    private fun bindClickListeners() {
        // Each date field gets its own listener instance; both open the picker for the view that
        // was tapped.
        binding.txtVwQpFilterStartDate.setOnClickListener(createDateClickListener())
        binding.txtVwQpFilterEndDate.setOnClickListener(createDateClickListener())
        binding.btnQpFilterAll.setOnClickListener(this)
        binding.btnQpFilterWaiting.setOnClickListener(this)
        binding.btnQpFilterCalled.setOnClickListener(this)
        binding.btnQpFilterServed.setOnClickListener(this)
        binding.btnQpFilterNoShow.setOnClickListener(this)
        binding.btnQpFilterAllQueue.setOnClickListener(this)
        binding.btnQpFilterVipQueue.setOnClickListener(this)
        binding.btnQpFilterQueueRegular.setOnClickListener(this)
        binding.btnQpFilterPartySize.setOnClickListener(this)
        binding.btnQpFilterOptions.setOnClickListener(this)
        binding.btnQpFilterLocation.setOnClickListener(this)
        binding.btnQpFilterQueue.setOnClickListener(this)
        binding.btnCancelQpGuestDetails.setOnClickListener(this)
        binding.btnClearQpGuestDetails.setOnClickListener(this)
        binding.btnDoneQpGuestDetails.setOnClickListener(this)
    }

    /**
     * Extracts the date range filter fields from [LineApplicantsFilter] and copies them into the respective [binding]-fields.
     */
    private fun populateDates() {
        lineFilters.validFrom?.run {
            // Null or empty stored dates leave the field blank instead of formatting nothing.
            if (isNotEmpty()) {
                binding.txtVwQpFilterStartDate.text =
                    TimeHelper.INSTANCE.formatDateDefault(
                        this,
                        "yyyyMMdd",
                        ResourceUtils.getString(R.string.personal_info_date_format)
                    )
            }
        }
        lineFilters.validTo?.run {
            if (isNotEmpty()) {
                binding.txtVwQpFilterEndDate.text =
                    TimeHelper.INSTANCE.formatDateDefault(
                        this,
                        "yyyyMMdd",
                        ResourceUtils.getString(R.string.personal_info_date_format)
                    )
            }
        }
    }

    /**
     * Extracts value for the applicant name filter from [LineApplicantsFilter] and sets text for the respective [binding]-field.
     */
    private fun populateApplicantName() {
        lineFilters.applicantName?.let {
            binding.txtVwQpFilterApplicantName.text = it
        }
    }

    /**
     * Extracts branch list filter from [LineApplicantsFilter.branchIds].
     */
    private fun populateBranches() {
        // From the social entry point the location filter is hidden, and the stored branchIds are
        // not copied into selectableList.
        if (fromSocial) {
            binding.lblQpFilterByLocation.isVisible = false
            binding.btnQpFilterLocation.isVisible = false
            return
        }
        lineFilters.branchIds?.let {
            selectableList.apply {
                selectAll = it.addAll
                // A mutable copy is taken so the picker result can replace it without touching
                // lineFilters.branchIds.
                selectedInScreen = it.toAdd.toMutableSet()
                totalCount = it.count
            }
        }
        updateLocationSummary()
    }

    /**
     * Creates a click listener for date text fields to display date pickers.
     * @return A View.OnClickListener for date selection.
     */
    private fun createDateClickListener() = View.OnClickListener { view ->
        focusAndHideKeyboard(view)
        showDatePicker(view as AppCompatTextView)
    }

    /**
     * Focuses on the view and hides the keyboard.
     * @param view The view to focus and hide the keyboard from.
     */
    private fun focusAndHideKeyboard(view: View) {
        view.requestFocus()
        GarveNexUtils.hideKeyboard(this)
    }

    /**
     * ViewModel instance managed via ViewModelFactory to fetch location and queue data.
     */
    private val viewModel by viewModels<QueueParticipantsViewModel> {
        // The factory lambda yields null when no BpDto was passed.
        ViewModelFactory {
            bpDto?.let { bpDto ->
                QueueParticipantsViewModel(
                    businessProviderId = bpDto.id, branchId = branchId
                )
            }
        }
    }

    /**
     * Observes ViewModel state changes and binds UI accordingly.
     * Handles loading, success, and error states for location and queue data.
     */
    private fun observeViewModel() {
        viewModel.locationState.observe(this) { state ->
            bindLocationState(state)
        }
        viewModel.queueState.observe(this) { state ->
            bindQueueState(state)
        }
    }

    /**
     * Binds the location state to the UI.
     * Updates the location button text based on the number of selected branches.
     * @param state The current state of location data (Loading, Success, or Failure).
     */
    private fun bindLocationState(state: Resource2<Int>) {
        when (state) {
            is Resource2.Success -> {
                updateLocationLabel(state.element)
            }

            is Resource2.Loading -> {
                // Both location and queue loading share one indicator, so whichever state arrives
                // last decides whether it is visible.
                binding.loadingQpCounts.root.isVisible = state.loading
            }

            is Resource2.Failure -> {
                binding.btnQpFilterLocation.text = ResourceUtils.getString(R.string.lbl_location)
            }
        }
    }

    /**
     * Updates the location button label with the selected number of branches.
     * @param count The total number of available branches.
     */
    private fun updateLocationLabel(count: Int) {
        binding.btnQpFilterLocation.text = if (count > 0) {
            // The default text reads as one location selected out of count, matching a filter
            // limited to the single launching branch.
            ResourceUtils.getString(R.string.locations_2_of_10_selected, 1, count)
        } else {
            ResourceUtils.getString(R.string.lbl_location)
        }
        // An explicit branch selection overrides the default text. Its count is written into the
        // existing branchIds object in place, which changes lineFilters without a copy.
        lineFilters.branchIds?.let {
            if (it.toAdd.size > 0) {
                it.count = count
                binding.btnQpFilterLocation.text = ResourceUtils.getString(
                    R.string.locations_2_of_10_selected, it.toAdd.size, count
                )
            }
        }
    }

    /**
     * Binds the queue state to the UI.
     * Updates the queue button text based on the number of selected queues.
     * @param state The current state of queue data (Loading, Success, or Failure).
     */
    private fun bindQueueState(state: Resource2<Int>) {
        when (state) {
            is Resource2.Success -> {
                updateQueueLabel(state.element)
            }

            is Resource2.Loading -> {
                binding.loadingQpCounts.root.isVisible = state.loading
            }

            is Resource2.Failure -> {
                binding.btnQpFilterQueue.text = ResourceUtils.getString(R.string.queues)
            }
        }
    }

    /**
     * Updates the queue button label with the selected number of queues.
     * @param count The total number of available queues.
     */
    private fun updateQueueLabel(count: Int) {
        // lineIds is created if missing so the total count below has a place to be stored.
        if (lineFilters.lineIds == null) {
            lineFilters = lineFilters.copy(lineIds = BranchFilter())
        }

        lineFilters.lineIds?.let {
            // The fetched total is written into lineIds in place, so the queue picker and the
            // returned filter see the current count.
            it.count = count

            // Here addAll is checked before toAdd, the reverse of handleFiltersResult. Both can
            // produce the label when both are set.
            if (it.addAll) {
                // Calculate selected count when all items are added
                val selectedCount = if (it.toRemove.isEmpty()) {
                    count // All items selected
                } else {
                    // For example, 12 queues with 2 excluded show "10 of 12".
                    count - it.toRemove.size // Items selected = total - removed
                }
                binding.btnQpFilterQueue.text = ResourceUtils.getString(
                    R.string.queues_2_of_10_selected,
                    selectedCount,
                    count
                )
            } else if (it.toAdd.size > 0) {
                binding.btnQpFilterQueue.text = ResourceUtils.getString(
                    R.string.queues_2_of_10_selected,
                    it.toAdd.size, it.count
                )
            } else {
                // A zero total falls back to the plain "queues" label instead of showing 0.
                binding.btnQpFilterQueue.text = if(count > 0){
                    ResourceUtils.getString(R.string.lbl_queues_num,
                        ArabicHelper.numberFormat.format(count))
                }else{
                    ResourceUtils.getString(R.string.queues)
                }
            }
        }
    }

    /**
     * Fetches queue data from the ViewModel to populate the queue selection UI.
     */
    private fun fetchQueueData() {
        viewModel.load()
    }

    /**
     * Updates the location button to show the number of selected locations.
     */
    private fun updateLocationSummary() {
        binding.btnQpFilterLocation.text = if (selectableList.selectedInScreen.size > 0) {
            ResourceUtils.getString(
                R.string.locations_2_of_10_selected,
                selectableList.selectedInScreen.size,
                selectableList.totalCount
            )
        } else {
            ResourceUtils.getString(R.string.lbl_locations)
        }
    }

    /**
     * Rebuilds the selected options from the option group saved in [lineFilters].
     */
    private fun loadOptionGroupSelection() {
        // This check makes sure bpDto and its id are non-null before the !! dereferences below.
        // Without a provider, no option selection is restored.
        if (bpDto == null || bpDto?.id == null) return

        lineFilters.optionGroupSelection?.let { filt ->
            val options = OptionsVM.COMPANION.fromIds(filt.selection.toAdd)
            val bpSelection = BpQueueOptionVM(
                id = filt.id,
                businessProviderId = bpDto!!.id!!,
                name = filt.name,
                options = options,
                selectedOptionsCount = filt.selection.toAdd.size
            )

            selectedOptions = bpSelection

            updateOptionsLabel(filt)
        }
    }

    private fun updateOptionsLabel(request: OptionGroupSelectionFilterDto) {
        // An empty id list shows the default options label, the same text as when no group is
        // selected.
        binding.btnQpFilterOptions.text = if (request.selection.toAdd.size > 0) {
            ResourceUtils.getString(
                R.string.user_options_2_selected,
                request.selection.toAdd.size
            )
        } else {
            ResourceUtils.getString(R.string.user_options)
        }
    }

    /**
     * Shows the selected party sizes out of a total of 100.
     */
    private fun updatePartySizeLabel(partySizes: PartySizes?) {
        partySizes?.let {
            // Explicit sizes are checked before addAll; the total is always the fixed value 100.
            if (it.toAdd.size > 0) {
                binding.btnQpFilterPartySize.text =
                    ResourceUtils.getString(
                        R.string.party_size_2_of_10_selected,
                        it.toAdd.size,
                        100
                    )
            } else if (it.addAll) {
                val total =
                    if (it.toRemove.isEmpty()) 100 else 100 - it.toRemove.size
                binding.btnQpFilterPartySize.text =
                    ResourceUtils.getString(
                        R.string.party_size_2_of_10_selected,
                        total,
                        100
                    )
            } else {
                // A non-null partySizes with nothing selected shows the default label.
                binding.btnQpFilterPartySize.text =
                    ResourceUtils.getString(R.string.guest_party_size)
            }
        }
    }
}
