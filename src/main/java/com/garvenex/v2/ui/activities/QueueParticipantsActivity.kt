/*
 * Manages the participants waiting in queue lines at a chosen location: a list of lines with their
 * participants, a serving section, a counter number and a row of filter chips. Callbacks from the
 * list adapter arrive through the listener overrides and are passed to QueueLinesViewModel. Its
 * many streams are observed in observeSummary and written back into the adapter, the chip row or
 * an open dialog. Screens started for a result answer in onActivityResult by request code. Those
 * handlers update the shared fields branchId, selectedLocations and queueFilters before reloading.
 * The participant edit dialog keeps its own state in selectedBookedFor, intervalSelected,
 * hasDateOrTimeInput and selectedLineOption, which the validation and submit methods read.
 */
package com.garvenex.v2.ui.activities

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.AddCounterDialogBinding
import unnamed.AppPreferences
import unnamed.ApplicantOption
import unnamed.ArabicDigits
import unnamed.BaseBindingActivity as BaseActivity3
import unnamed.BusinessProfile as BpDto
import unnamed.BpQueueOptionVM
import unnamed.BranchDTO
import unnamed.BranchFilter
import unnamed.BulkFriendActionType
import unnamed.QpCallNextVM as CalledBatchSize
import unnamed.ConfirmDialogBinding
import unnamed.ContentListAdapter
import unnamed.CounterDTO
import unnamed.CountryCode
import unnamed.DateFormatter
import unnamed.ContentListAdapter.FiltersListener
import unnamed.InputFormat
import unnamed.IntervalVM as IntervalItem
import unnamed.LineApplicantsFilterDTO
import unnamed.UpdateQueueParticipantVM as LineUserRequest
import unnamed.LocaleProvider
import unnamed.QueueParticipantsHeaderViewHolder as MainQueueListViewHolder
import unnamed.MaxTicketsPerType
import unnamed.MessageDialogBinding
import unnamed.OptionGroupSelectionFilterDTO as OptionGroupSelectionFilterDto
import unnamed.OptionsVM
import unnamed.PhoneDto
import unnamed.AvailableDatesViewModel as PlaceViewModel
import unnamed.Priority
import unnamed.QpFiltersVm
import unnamed.QueuesCarouselVM as QueueCarouselItem
import unnamed.QueueLinesViewModel
import unnamed.QueueListVm
import unnamed.QueueParticipant as QueueParticipantItem
import unnamed.QueueParticipantsBinding
import unnamed.QueueParticipantsServingViewHolder
import unnamed.QueueStatus
import unnamed.ReservationViewModel
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.BpLocationSelectionState as SelectLocationsParams
import unnamed.SelectableOperations
import unnamed.ServingItem
import unnamed.StatusType
import unnamed.TimeHelper
import unnamed.TransferDialogBinding
import unnamed.TransferOptionDTO
import unnamed.DialogQpUpdateQueueParticipantBinding as UpdateQueueBinding
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.GarveNexUtils
import unnamed.hideKeyboard
import unnamed.showSnackbar
import unnamed.showSnackbarMessage
import unnamed.showSnackbarWithCallback as showErrorSnackbar

/**
 * Listens for the adapter's participant, filter and serving callbacks and for pull-to-refresh,
 * which is why the adapter is built with this activity in all three listener roles.
 */
class QueueParticipantsActivity : BaseActivity3<QueueParticipantsBinding>(),
    ContentListAdapter.QueueParticipantListener, FiltersListener, SwipeRefreshLayout.OnRefreshListener,
    ContentListAdapter.ServingListener {

    /**
     * Set each time showAddCounterDialog runs; the cancel and confirm handlers dismiss the dialog
     * through this field.
     */
    private var addCounterDialog: Dialog? = null
    /**
     * Inflated again for every counter dialog; setCounterText, showMaxValuePicker and
     * confirmAddCounter write into it, so they must run only after showAddCounterDialog has opened
     * a dialog.
     */
    private lateinit var addCounterDialogBinding: AddCounterDialogBinding

    /**
     * Set each time showTransferDialog runs; confirmTransfer and the cancel button dismiss the
     * dialog through it.
     */
    private var transferDialog: Dialog? = null
    /**
     * Inflated again for every transfer dialog; handleLocationResult and setTransferLocations
     * write into it, so they assume a transfer dialog has been opened.
     */
    private lateinit var transferDialogBinding: TransferDialogBinding

    private var updateQueueDialog: Dialog? = null
    /**
     * Rebuilt in showUpdateDialog for each opened participant. Several observers and the date,
     * time and party-size helpers write into it, so those paths assume the edit dialog has been
     * shown at least once; only the second queue item observer checks isInitialized first.
     */
    private lateinit var bindingUpdateQPDialog: UpdateQueueBinding

    /**
     * Current location id, taken from the launch extra or from the first selected location in
     * setBranchInfo, and overwritten by branchIdArg when a counter is confirmed. Many calls are
     * skipped while it is null.
     */
    private var branchId: String? = null
    /**
     * Location name from the picker result; it labels the transfer dialog's location at open.
     */
    private var name: String? = null
    /**
     * Nickname from the picker result, used for the BranchDTO built when adding a guest without a
     * launch branch.
     */
    private var nickname: String? = null
    /**
     * True only when the screen was launched with a location id; passed on to the filter screen.
     */
    private var hasBranchId: Boolean = false
    /**
     * Returned by the call-next screen in handleCalledBatchResult and handed back to it on the
     * next onCallNext; its id is the batch size used by the batch call action, 0 while unset.
     */
    private var calledBatchSize: CalledBatchSize? = null
    /**
     * Country chosen for the guest phone; its short code is sent with the number, and no code is
     * sent while it is null.
     */
    private var selectedCountry: CountryCode? = null
    /**
     * Option chosen in the edit dialog, seeded from the participant in bindOptionGroup and
     * replaced by the option screen result under 112.
     */
    private var selectedLineOption: OptionsVM? = null
    /**
     * Set by bindGuestInput when the participant's input format needs the date or time views;
     * getUserInputValueOrText and the free-text check in validateAndSubmitUpdate branch on it.
     */
    private var hasDateOrTimeInput: Boolean = false
    /**
     * Epoch millis the participant is booked for: seeded from the participant, replaced by a
     * picked date or interval start, and cleared when the party size changes. validateDateTime
     * requires it to be set.
     */
    private var selectedBookedFor: Long? = null
    /**
     * True once a time interval is picked or carried over from the participant; cleared whenever
     * the date or the party size changes.
     */
    private var intervalSelected: Boolean = false
    /**
     * Option group last picked for filtering; sent to the queue options screen so it opens with
     * that selection.
     */
    private var selectedOptionGroup: BpQueueOptionVM? = null

    override val binding: QueueParticipantsBinding by lazy { QueueParticipantsBinding.inflate(layoutInflater) }
    /**
     * Launch extras written by start() in the companion; being lazy, each is read from the intent
     * on first use.
     */
    val branchDto: BpDto? by lazy { intent?.getParcelableExtra("bpdto") }
    private val branch: BranchDTO? by lazy { intent?.getParcelableExtra("branch") }
    /**
     * Null when start() got no branch, which leaves the location prompt showing.
     */
    val branchIdArg: String? by lazy { intent?.getStringExtra("branchid") }

    /**
     * -1 means no counter number chosen yet, 0 means none (not applicable), and 1 to 20 are the
     * numbers offered by showMaxValuePicker.
     */
    private var counterValue = -1
    /**
     * Locations chosen in the picker; mirrored into queueFilters.branchIds on each location
     * result.
     */
    private var selectedLocations = SelectableOperations()
    /**
     * Target location of a transfer. It can be the very same object as selectedLocations, since
     * showTransferDialog passes that object to setTransferLocations.
     */
    private var transferLocations = SelectableOperations()
    /**
     * Filter state sent with every applicant load; onCreate starts it with all lines included, and
     * the chips, the filter screen and the location results copy new values into it.
     */
    var queueFilters = LineApplicantsFilterDTO()
    /**
     * Holds the queue chosen as transfer target; confirmTransfer needs at least one id in its
     * lineIds.toAdd.
     */
    private var transferFilters = LineApplicantsFilterDTO()
    /**
     * maxTicketLimit of the participant being edited, used to pick the no-dates message; while
     * empty it falls through to the slot message.
     */
    private var queueDateType: String = ""

    /**
     * Built by a factory that receives a ParticipantStateUpdater bound to this activity.
     */
    private val queueViewModel: QueueLinesViewModel by viewModels {
        ViewModelFactory(ParticipantStateUpdater(this))
    }
    /**
     * Serves the edit dialog's available dates; showUpdateDialog sets its location and line ids
     * before any load.
     */
    private val counterViewModel: PlaceViewModel by viewModels()
    /**
     * Serves the time intervals for a chosen date; showUpdateDialog sets its venue and line ids
     * first.
     */
    private val intervalViewModel: ReservationViewModel by viewModels()

    /**
     * Lazy, so it is created on first use in setupRecyclerView with this activity in all three
     * listener roles.
     */
    private val adapter: ContentListAdapter by lazy { ContentListAdapter(this, this, this) }

    /**
     * Registered while the activity is constructed, since AndroidX requires result launchers to be
     * registered before the activity starts.
     */
    private val datePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // -1 is the default for a missing extra and maps to null, so a result without a
                // chosen day clears the booking time.
                val selected = result.data?.getLongExtra("selected", -1L)
                selectedBookedFor = if (selected == -1L) null else selected
                result.data?.getStringExtra("date")?.let {
                    bindingUpdateQPDialog.txtLineDateSelection.setText(it)
                }
                // a time can be picked once a date is set
                bindingUpdateQPDialog.txtLineTimeSelection.isEnabled = true
                // A new date makes any picked interval stale, so the time text and
                // intervalSelected are cleared and validateDateTime asks for a time again on lines
                // with intervals.
                clearIntervalInput()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with all lines included; if lineIds is null, the safe-call copy leaves it null.
        queueFilters = queueFilters.copy(lineIds = queueFilters.lineIds?.copy(addAll = true))
        // The list is set up first because it may already start loading through reloadAll when a
        // location id came with the intent; the observers are registered afterwards in
        // observeSummary.
        setupRecyclerView()
        setupToolbar()
        setupClicks()
        observeSummary()
    }

    override fun onLoadMoreApplicants(lineId: String, branchId: String, page: Int) {
        // Pages in more participants of one line using the current filters.
        queueViewModel.loadLineApplicants(queueFilters, lineId, branchId, page, false)
    }

    override fun onCallNext(item: QueueListVm, position: Int) {
        // Opens the call-next screen with the last batch size; its result returns under code 300.
        QPCallNextActivity.launcher.start(this, item, position, calledBatchSize)
    }

    // Carousel ids: "0" filters, "1" locations, "2" queue options, "3" all lines
    override fun onFilterItemClicked(item: QueueCarouselItem) {
        // The fixed chips are handled here and return early; any other id is a queue chip and goes
        // to onFilterItem.
        when (item.id) {
            "0" -> {
                openFilters()
                return
            }
            "1" -> {
                openSelectLocation()
                return
            }
            "2" -> {
                openQueueOptions()
                return
            }
            "3" -> {
                toggleAllLinesFilter()
                return
            }
        }
        onFilterItem(item)
    }

    private fun onLineUpdated(line: QueueListVm?) {
        line?.let { adapter.updateLine(it) }
    }

    private fun applyUpdatedItem(line: QueueListVm?) {
        // Closes the edit dialog, confirms with an updated snackbar and puts the returned line
        // into the list.
        updateQueueDialog?.dismiss()
        GarveNexUtils.showSnackbarWithCallback(
            binding.root,
            ResourceUtils.getString(R.string.lbl_updated),
            null
        )
        line?.let { adapter.updateLine(it) }
    }

    private fun showNoQueueDatesMessage() {
        // Lifetime and day keys get their own texts; every other value, including the empty
        // default, gets the slot text.
        val message = when (queueDateType) {
            MaxTicketsPerType.LIFETIME_LIMIT_KEY.toString() ->
                ResourceUtils.getString(R.string.no_queue_dates_type_life_time)
            MaxTicketsPerType.DAY_KEY.toString() -> ResourceUtils.getString(R.string.no_queue_dates_type_day)
            else -> ResourceUtils.getString(R.string.no_queue_dates_type_slot)
        }
        // Shown on the dialog root because this path starts from the edit dialog's date field.
        showSnackbarMessage(bindingUpdateQPDialog.root, message)
    }

    private fun applyServingItem(item: ServingItem) {
        // Closes the edit dialog, when one is open, before the item becomes the serving entry.
        updateQueueDialog?.dismiss()
        adapter.setServing(item)
    }

    private fun observeSummary() {
        // Every Resource stream below follows one pattern: Success updates the view, Loading
        // toggles a spinner, Failure shows an error in the list or a snackbar, and other states
        // are ignored.
        queueViewModel.getCounterLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> showCounterValue(resource.element)
                is Resource.Loading -> showApplicantLoading(resource.loading)
                is Resource.Failure -> showListError()
                else -> Unit
            }
        }
        // Only lineIds is taken from the filter result; a missing value becomes a default
        // BranchFilter, whose fields are copied into the current lineIds.
        queueViewModel.getFilterLiveData().observe(this) { resource ->
            if (resource is Resource.Success) {
                val lineIds = resource.element.lineIds ?: BranchFilter()
                queueFilters = queueFilters.copy(
                    lineIds = queueFilters.lineIds?.copy(
                        addAll = lineIds.addAll,
                        toAdd = lineIds.toAdd,
                        toRemove = lineIds.toRemove
                    )
                )
            }
        }
        // The queue carousel and the line carousel streams both replace the whole chip row.
        queueViewModel.getQueuesLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> setCarouselFilters(resource.element)
                is Resource.Loading -> showApplicantLoading(resource.loading)
                is Resource.Failure -> showListError()
                else -> Unit
            }
        }
        queueViewModel.getLinesCarouselLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> setCarouselFilters(resource.element)
                is Resource.Loading -> showApplicantLoading(resource.loading)
                is Resource.Failure -> showListError()
                else -> Unit
            }
        }
        // Full list results replace the lines, and an empty list clears them.
        queueViewModel.getLinesLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> setApplicants(resource.element)
                is Resource.Loading -> showApplicantLoading(resource.loading)
                is Resource.Failure -> showListError()
                else -> Unit
            }
        }
        // Refresh results are appended through addLines rather than replacing the list.
        queueViewModel.getLinesRefreshLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> addLines(resource.element)
                is Resource.Loading -> showApplicantLoading(resource.loading)
                is Resource.Failure -> showListError()
                else -> Unit
            }
        }
        queueViewModel.getServingLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> setServing(resource.element)
                is Resource.Loading -> showServingLoading(resource.loading)
                is Resource.Failure -> showListError()
                else -> Unit
            }
        }
        // Success is ignored here; a failure shows the throwable's message turned into text with
        // toString.
        queueViewModel.getTransferLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> showApplicantLoading(resource.loading)
                is Resource.Failure -> showSnackbarMessage(
                    binding.root,
                    resource.throwable.message.toString()
                )
                else -> Unit
            }
        }
        // Success carrying true replaces the screen's content with the access-denied view.
        queueViewModel.getCodeErrorLiveData().observe(this) { resource ->
            if (resource is Resource.Success && resource.element) {
                showAccessDeniedDialog()
            }
        }
        // When the model asks for it, the all-lines chip is selected and the request is cleared
        // through hideCarouselSelection.
        queueViewModel.getQueuesCarouselSelection().observe(this) { selected ->
            if (selected) {
                selectAllLines()
            }
        }
        // The flag sets chip "2" through setServingOptionsEnabled.
        queueViewModel.getServicesEnabledLiveData().observe(this) { enabled ->
            setServingOptionsEnabled(enabled)
        }
        // Success shows the called-waiting message and, when an item came back, closes the edit
        // dialog and sets that item as serving.
        queueViewModel.getServingNotifyLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    showSnackbar(binding.root, R.string.msg_called_waiting)
                    resource.element?.let { applyServingItem(it) }
                }
                is Resource.Failure -> showSnackbarMessage(
                    binding.root,
                    resource.throwable.message.toString()
                )
                else -> Unit
            }
        }
        // Success reloads everything through onRefresh. The same stream is observed again further
        // down, so a success also runs applyUpdatedItem.
        queueViewModel.getQueueItemLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> onRefresh()
                is Resource.Loading -> showApplicantLoading(resource.loading)
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    binding.root,
                    resource.throwable.message,
                    null
                )
                else -> Unit
            }
        }
        queueViewModel.getActionResultLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> onRefresh()
                is Resource.Loading -> showServingLoading(resource.loading)
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    binding.root,
                    resource.throwable.message,
                    null
                )
                else -> Unit
            }
        }
        // Reports a sent message: Success shows the done text and Failure the error message.
        queueViewModel.getMessageLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    binding.root,
                    resource.throwable.message,
                    null
                )
                is Resource.Loading -> showApplicantLoading(resource.loading)
                is Resource.Success -> GarveNexUtils.showSnackbarWithCallback(
                    binding.root,
                    ResourceUtils.getString(R.string.btn_done),
                    null
                )
                else -> Unit
            }
        }
        // Tied to the edit dialog: Success closes it and updates the line, Loading toggles the
        // dialog spinner only once the dialog binding exists, and Failure shows on the dialog if
        // it exists, else on the screen.
        queueViewModel.getQueueItemLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> applyUpdatedItem(resource.element)
                is Resource.Loading -> if (::bindingUpdateQPDialog.isInitialized) {
                    bindingUpdateQPDialog.loadingUpdateApplicant.root.visibility =
                        if (resource.loading) View.VISIBLE else View.GONE
                }
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    if (::bindingUpdateQPDialog.isInitialized) bindingUpdateQPDialog.root else binding.root,
                    resource.throwable.message,
                    null
                )
                else -> Unit
            }
        }
        // Full serving results; Loading and Failure write into the edit dialog's views.
        queueViewModel.getServingFullLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> applyServingItem(resource.element)
                is Resource.Loading -> bindingUpdateQPDialog.loadingUpdateApplicant.root.visibility =
                    if (resource.loading) View.VISIBLE else View.GONE
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    bindingUpdateQPDialog.root,
                    resource.throwable.message,
                    null
                )
                else -> Unit
            }
        }
        // A changed line from the model replaces the adapter's copy of it.
        queueViewModel.getLineItemLiveData().observe(this) { resource ->
            if (resource is Resource.Success) {
                onLineUpdated(resource.element)
            }
        }
        // A status change reloads the serving section.
        queueViewModel.getStatusUpdateLiveData().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> reloadServing()
                is Resource.Loading -> showApplicantLoading(resource.loading)
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    binding.root,
                    resource.throwable.message,
                    null
                )
                else -> Unit
            }
        }
        // Serving everyone also reloads the serving section.
        queueViewModel.getAllServedLiveData().observe(this) { resource ->
            if (resource is Resource.Success) {
                reloadServing()
            }
        }
        // After a call, the serving section reloads when the adapter flag says expanded. Otherwise
        // the holder at position 0 is checked: if it is an expanded serving holder, the flag is
        // synced to true and the section reloads with false; in every other case the flag is set
        // to false.
        queueViewModel.getCalledLiveData().observe(this) { resource ->
            if (resource is Resource.Success) {
                if (adapter.isServingExpanded) {
                    queueViewModel.loadServing()
                } else {
                    val holder = binding.rcQueueParticipantsParent
                        .findViewHolderForAdapterPosition(0) as? QueueParticipantsServingViewHolder
                    if (holder?.isExpanded == true) {
                        adapter.setServingExpanded(true)
                        queueViewModel.loadServing(false)
                    } else {
                        adapter.setServingExpanded(false)
                    }
                }
            }
        }
        // A line changed elsewhere: its holder is found by adapter position. An expanded line
        // shows the reload indicator with animation and is fetched again when branchId is set; a
        // collapsed or off-screen line only shows the reload indicator.
        queueViewModel.getLineChangeLiveData().observe(this) { resource ->
            if (resource is Resource.Success) {
                val lineId = resource.element
                val position = adapter.indexOfLine(lineId)
                val holder = binding.rcQueueParticipantsParent
                    .findViewHolderForAdapterPosition(position) as? MainQueueListViewHolder
                val line = adapter.findLineById(lineId)
                if (holder?.isExpanded == true) {
                    line?.copy(
                        isVisibleReload = true,
                        isReloadAnimationRequired = true,
                        isScrollToBeginningRequired = false
                    )?.let { adapter.updateLine(it) }
                    branchId?.let { queueViewModel.loadSingleLine(lineId, it, false) }
                } else {
                    line?.copy(
                        isVisibleReload = true,
                        isScrollToBeginningRequired = false
                    )?.let { adapter.updateLine(it) }
                }
            }
        }
        queueViewModel.getCounterChangedLiveData().observe(this) { resource ->
            if (resource is Resource.Success) {
                // A changed counter is fetched again for the current location.
                branchId?.let { queueViewModel.fetchCounter(it) }
            }
        }
        // Marks the selected line for reload with animation, without scrolling it back to its
        // start.
        queueViewModel.getSelectedLineLiveData().observe(this) { lineId ->
            adapter.findLineById(lineId)?.copy(
                isVisibleReload = true,
                isReloadAnimationRequired = true,
                isScrollToBeginningRequired = false
            )?.let { adapter.updateLine(it) }
        }
        // Dates requested by the edit dialog's date field: an empty list shows the no-dates
        // message, otherwise the date picker screen opens and answers through datePickerLauncher.
        counterViewModel.availableDatesLiveData.observe(this) { resource ->
            when (resource) {
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    binding.root,
                    ResourceUtils.getString(R.string.msg_error_generic),
                    null
                )
                is Resource.Loading -> bindingUpdateQPDialog.loadingUpdateApplicant.root.visibility =
                    if (resource.loading) View.VISIBLE else View.GONE
                is Resource.Success -> {
                    if (resource.element.isEmpty()) {
                        showNoQueueDatesMessage()
                    } else {
                        showDatePickerFor(resource.element)
                    }
                }
                else -> Unit
            }
        }
        // Intervals for the chosen date: an empty list shows a snackbar, otherwise the interval
        // picker opens.
        intervalViewModel.getIntervals().observe(this) { resource ->
            when (resource) {
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    binding.root,
                    ResourceUtils.getString(R.string.msg_error_generic),
                    null
                )
                is Resource.Loading -> bindingUpdateQPDialog.loadingUpdateApplicant.root.visibility =
                    if (resource.loading) View.VISIBLE else View.GONE
                is Resource.Success -> {
                    if (resource.element.isEmpty()) {
                        GarveNexUtils.showSnackbarWithCallback(
                            binding.root,
                            ResourceUtils.getString(R.string.lbl_no_time_interval_available),
                            null
                        )
                    } else {
                        showIntervalPicker(resource.element)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Opened from chip "1" with an empty selection; the result under 146 resets the counter and
     * applies the new location to the filters.
     */
    private fun openSelectLocation() {
        branchDto?.let { bp ->
            BPSelectLocationsActivity.Companion.start(
                this,
                // One location (isForCoupon, the single-choice mode) of the line participants
                // (isFromLineParticipants), answered under 146.
                SelectLocationsParams(
                    SelectableOperations(), bp, null, null, null, null, null, null,
                    true, false, 146, null,
                    false, true, false, false, false, false, false, false, null,
                )
            )
        }
    }

    /**
     * Opens the queue options screen with the current option group; nothing opens while the
     * profile or its id is missing.
     */
    private fun openQueueOptions() {
        branchDto?.id?.let { id ->
            BPQueueOptionsActivity.start(this, id, selectedOptionGroup, true)
        }
    }

    override fun onPreNotifyAll(item: QueueListVm, menuId: Int, count: Int) {
        // Confirms a pre-notification to the whole line; Proceed reaches performBulkAction only
        // when count is above 0.
        showConfirmDialog(
            ResourceUtils.getString(
                R.string.are_you_sure_you_want_to_send_a_pre_notification_to_all_20_people,
                count
            ),
            menuId,
            count,
            item
        )
    }

    /**
     * Builds the value sent for the participant's custom input. With date or time views, each
     * visible part is converted: the date from the personal_info_date_format pattern to yyyyMMdd
     * plus a space, the time from hh:mm a to HH:mm:ss, so 02:30 PM becomes 14:30:00. trim drops
     * the space when only a date is shown. Otherwise the free-text field is returned trimmed.
     */
    private fun getUserInputValueOrText(): String {
        return if (hasDateOrTimeInput) {
            var value = if (bindingUpdateQPDialog.txtVwDateUserInput.visibility == View.VISIBLE) {
                TimeHelper.INSTANCE.formatDateString(
                    bindingUpdateQPDialog.txtVwDateUserInput.text.toString(),
                    ResourceUtils.getString(R.string.personal_info_date_format),
                    "yyyyMMdd",
                    true,
                    false
                ) + " "
            } else {
                ""
            }
            if (bindingUpdateQPDialog.txtVwTimeUserInput.visibility == View.VISIBLE) {
                value += TimeHelper.INSTANCE.formatTimeString(
                    bindingUpdateQPDialog.txtVwTimeUserInput.text.toString(),
                    "hh:mm a",
                    "HH:mm:ss",
                    true
                )
            }
            value.trim()
        } else {
            bindingUpdateQPDialog.etxtUpdateQpGuestUserInput.text.toString().trim()
        }
    }

    /**
     * While pull-to-refresh runs, its spinner takes the overlay's place: a hide ends the refresh
     * and a show does nothing. Only when not refreshing is loadingApplicant toggled. Example:
     * onRefresh sets refreshing, then Loading(false) ends it and leaves the overlay untouched.
     */
    private fun showApplicantLoading(visible: Boolean) {
        if (binding.queueParticipantsRefreshLayout.isRefreshing && !visible) {
            binding.queueParticipantsRefreshLayout.isRefreshing = false
        } else if (!binding.queueParticipantsRefreshLayout.isRefreshing) {
            binding.loadingApplicant.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onNotifyParticipant(queueParticipantsVM: QueueParticipantItem) {
        // Sends a notification to one participant for the current location, which may be null.
        queueViewModel.notifyQueueParticipant(queueParticipantsVM, branchId)
    }

    /**
     * Result of the call-next screen under 300: keeps its batch size for the next call and runs
     * the chosen bulk action on the returned line; a missing actionId reads as 0, which matches no
     * action.
     */
    private fun handleCalledBatchResult(intent: Intent) {
        calledBatchSize = intent.getParcelableExtra("calledBatchSize")
        val calledLine = intent.getParcelableExtra<QueueListVm>("calledBatchQueue")
        performBulkAction(intent.getIntExtra("actionId", 0), calledLine)
    }

    /**
     * Switches between the location prompt and the list: when visible is true the list, counter
     * and add-guest button hide; the access-denied view hides in both cases.
     */
    private fun setSelectLocationVisible(visible: Boolean) {
        binding.vwQueueParticipantsSelectLocation.visibility = if (visible) View.VISIBLE else View.GONE
        binding.queueParticipantsRefreshLayout.visibility = if (visible) View.GONE else View.VISIBLE
        binding.counterViewGroup.visibility = if (visible) View.GONE else View.VISIBLE
        binding.btnAddGuest.visibility = if (visible) View.GONE else View.VISIBLE
        binding.vwAccessDenied.visibility = View.GONE
    }

    /**
     * A not-applicable counter shows a dash and keeps counterValue unchanged; otherwise the number
     * is formatted by ArabicDigits and counterValue becomes the counter, or 0 when it is missing.
     */
    private fun showCounterValue(counter: CounterDTO) {
        if (counter.notApplicable) {
            binding.tvQueueParticipantsCounterNumber.text = "-"
        } else {
            counter.counter?.let {
                binding.tvQueueParticipantsCounterNumber.text = ArabicDigits.INSTANCE.numberFormat.format(it)
            }
            counterValue = counter.counter ?: 0
        }
        // Pulses the scale of imgAccessDenied between 1.25 and 1.0: one second per pass, seven
        // repeats in reverse mode, so eight passes in all.
        val animator = ValueAnimator.ofFloat(1.25f, 1.0f)
        animator.duration = 1000L
        animator.repeatCount = 7
        animator.repeatMode = ValueAnimator.REVERSE
        animator.addUpdateListener { animation ->
            binding.imgAccessDenied.scaleX = animation.animatedValue as Float
            binding.imgAccessDenied.scaleY = animation.animatedValue as Float
        }
        animator.start()
    }

    /**
     * Opened from the location prompt area and starts from the current selection; the result under
     * 145 hides the prompt and reloads with all lines.
     */
    private fun openLocationPicker() {
        branchDto?.let { bp ->
            BPSelectLocationsActivity.Companion.start(
                this,
                // One location (isForCoupon, the single-choice mode) of the line participants
                // (isFromLineParticipants), answered under 145.
                SelectLocationsParams(
                    selectedLocations, bp, null, null, null, null, null, null,
                    true, false, 145, null,
                    false, true, false, false, false, false, false, false, null,
                )
            )
        }
    }

    private fun showDatePickerFor(dates: List<Long>) {
        // The date chosen there returns through datePickerLauncher.
        MaterialDatePickerActivity.launch(datePickerLauncher, this, dates)
    }

    private fun handleCountryResult(intent: Intent) {
        // -1 is the default for a missing extra; an id CountryCode does not know falls back to the
        // default country.
        val id = intent.getIntExtra("COUNTRY_ID_EXTRA", -1)
        val country = CountryCode.fromId(id) ?: CountryCode.getDefault()
        selectedCountry = country
        applyCountry(country)
    }

    /**
     * Builds a fresh message dialog for one line; outside taps do not close it, only its buttons.
     */
    private fun showMessageDialog(line: QueueListVm) {
        val messageDialogBinding = MessageDialogBinding.inflate(LayoutInflater.from(this))
        val messageDialog = Dialog(this)
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        messageDialog.setCancelable(false)
        messageDialog.setContentView(messageDialogBinding.root)
        messageDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        messageDialogBinding.btnMessageCancel.setOnClickListener { messageDialog.dismiss() }
        messageDialogBinding.btnMessageSend.setOnClickListener {
            val message = messageDialogBinding.etxtMessage.text.toString()
            // Only a zero-length text is rejected; the text is not trimmed before the check or the
            // send.
            if (message.isEmpty()) {
                GarveNexUtils.showSnackbarWithCallback(
                    messageDialogBinding.rootMessage,
                    ResourceUtils.getString(R.string.please_enter_value),
                    null
                )
            } else {
                messageDialog.dismiss()
                queueViewModel.sendMessage(message, line)
            }
        }
        messageDialog.show()
    }

    /**
     * Parses the shown party size, lowers it by one while above the minimum, and clears both the
     * chosen date and interval, since availability depends on party size. At the minimum a
     * snackbar states the limit. Example: minimum 2 and text 03 gives 02.
     */
    private fun decrementPartySize(minPartySize: Int) {
        var partySize = bindingUpdateQPDialog.txtUpdateQpPartySize.text.toString().toInt()
        if (partySize > minPartySize) {
            partySize--
            setPartySizeText(partySize)
            clearIntervalInput()
            clearUpdateInputs()
        } else {
            showErrorSnackbar(
                bindingUpdateQPDialog.root,
                ResourceUtils.getString(R.string.party_size_can_be_min, minPartySize),
                null
            )
        }
    }

    override fun onSendMessage(item: QueueListVm, menuId: Int) {
        // With a location, a message can be written; without one, the confirm dialog gets count 0
        // and so shows only the no-participants text.
        if (branchId != null) {
            showMessageDialog(item)
        } else {
            showConfirmDialog(
                ResourceUtils.getString(R.string.are_you_sure_you_want_to_remove_all_20_people, 0),
                menuId,
                0,
                item
            )
        }
    }

    /**
     * Checks run in order and the first failure shows its message on the dialog and stops: name,
     * phone presence and validity when the phone field is visible, option group, then free-text
     * input unless date or time views replace it. Then the booking must pass validateDateTime.
     */
    private fun validateAndSubmitUpdate(item: QueueParticipantItem, open: Boolean) {
        hideKeyboard()
        with(bindingUpdateQPDialog) {
            if (etxtUpdateQpGuestName.text.toString().trim().isEmpty()) {
                showSnackbar(root, R.string.name_is_missing)
                return
            }
            if (etxtUpdateQpGuestPhone.visibility == View.VISIBLE &&
                etxtUpdateQpGuestPhone.text.toString().trim().isEmpty()
            ) {
                showSnackbar(
                    root,
                    R.string.msg_error_invalid_phone_number
                )
                return
            }
            if (etxtUpdateQpGuestPhone.visibility == View.VISIBLE && !etxtUpdateQpGuestPhone.isValid) {
                showSnackbar(
                    root,
                    R.string.msg_error_invalid_phone_number
                )
                return
            }
            if (txtUpdateQpGuestOptionGroup.visibility == View.VISIBLE &&
                txtUpdateQpGuestOptionGroup.text.isEmpty()
            ) {
                showSnackbarMessage(
                    root,
                    ResourceUtils.getString(R.string.invalid_option_input, lblUpdateQpGuestOptionGroup.text)
                )
                return
            }
            if (etxtUpdateQpGuestUserInput.visibility == View.VISIBLE &&
                etxtUpdateQpGuestUserInput.text.toString().trim().isEmpty() && !hasDateOrTimeInput
            ) {
                showSnackbarMessage(
                    root,
                    ResourceUtils.getString(R.string.invalid_option_input, lblUpdateQpGuestUserInput.text)
                )
                return
            }
        }
        if (!validateDateTime(item.slotInterval)) {
            return
        }
        submitUpdate(item, open)
    }

    override fun onRefresh() {
        // The refresh spinner is set first so the Loading handlers end it, instead of showing
        // their overlays, when the reload finishes.
        binding.queueParticipantsRefreshLayout.isRefreshing = true
        queueViewModel.reloadAll()
    }

    private fun handleOptionGroupResult(intent: Intent) {
        // Result under 112: the chosen option becomes selectedLineOption and its name fills the
        // dialog's option field.
        selectedLineOption = intent.getParcelableExtra("selected_item_option")
        intent.getStringExtra("lineOptionGroupId")
        bindingUpdateQPDialog.txtUpdateQpGuestOptionGroup.text = selectedLineOption?.name
    }

    /**
     * Same rule as showApplicantLoading, applied to the serving overlay.
     */
    private fun showServingLoading(visible: Boolean) {
        if (binding.queueParticipantsRefreshLayout.isRefreshing && !visible) {
            binding.queueParticipantsRefreshLayout.isRefreshing = false
        } else if (!binding.queueParticipantsRefreshLayout.isRefreshing) {
            binding.loadingServing.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Raises the party size by one up to the maximum and clears the date and interval; at the
     * maximum a snackbar states the limit. Example: maximum 4 and text 03 gives 04, and a second
     * tap shows the limit.
     */
    private fun incrementPartySize(maxPartySize: Int) {
        val partySize = bindingUpdateQPDialog.txtUpdateQpPartySize.text.toString().toInt()
        if (partySize < maxPartySize) {
            setPartySizeText(partySize + 1)
            clearIntervalInput()
            clearUpdateInputs()
        } else {
            showErrorSnackbar(
                bindingUpdateQPDialog.root,
                ResourceUtils.getString(R.string.party_size_can_be_max, maxPartySize),
                null
            )
        }
    }

    /**
     * Lists intervals by range text; a tap stores the interval start as booking time, shows its
     * range and marks an interval as picked for validateDateTime.
     */
    private fun showIntervalPicker(intervals: List<IntervalItem>) {
        val labels = intervals.map { it.intervalRange }.toTypedArray()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(ResourceUtils.getString(R.string.lbl_available_intervals))
            .setItems(labels) { _, which ->
                val interval = intervals[which]
                selectedBookedFor = interval.startTime
                bindingUpdateQPDialog.txtLineTimeSelection.setText(interval.intervalRange)
                intervalSelected = true
            }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Not a dialog: hides the location prompt, list, counter and add-guest button and shows the
     * access-denied view in their place.
     */
    private fun showAccessDeniedDialog() {
        binding.vwAccessDenied.visibility = View.VISIBLE
        binding.vwQueueParticipantsSelectLocation.visibility = View.GONE
        binding.queueParticipantsRefreshLayout.visibility = View.GONE
        binding.counterViewGroup.visibility = View.GONE
        binding.btnAddGuest.visibility = View.GONE
    }

    /**
     * Requests intervals for the chosen date and party size. The date text, in the
     * day_name_date_month_year_format pattern, is converted to yyyyMMdd, and a line without a slot
     * interval uses 15. Any exception from parsing or formatting ends the call with no request.
     */
    private fun loadAvailableIntervals(interval: Int?) {
        try {
            val partySize = bindingUpdateQPDialog.txtUpdateQpPartySize.text.toString().toInt()
            val date = TimeHelper.INSTANCE.formatDateString(
                bindingUpdateQPDialog.txtLineDateSelection.text.toString(),
                ResourceUtils.getString(R.string.day_name_date_month_year_format),
                "yyyyMMdd",
                false,
                false
            )
            intervalViewModel.loadIntervals(date, partySize, interval ?: 15)
        } catch (e: Exception) {
        }
    }

    private fun handleOptionsResult(intent: Intent) {
        // Result under 147: the location picked in the transfer dialog becomes the transfer
        // location and its name the label.
        setTransferLocations(intent.getParcelableExtra("selectable_list"), intent.getStringExtra("name"))
    }

    /**
     * Serves both a single participant and a whole line. A fresh binding is made each time, and
     * the location part starts from selectedLocations and name.
     */
    private fun showTransferDialog(line: QueueListVm? = null, participant: QueueParticipantItem? = null) {
        transferDialogBinding = TransferDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(transferDialogBinding.root)
        transferDialog = dialog
        setTransferLocations(selectedLocations, name)
        transferDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Picks the transfer location starting from an empty selection; answered under 147.
        transferDialogBinding.txtTransferLocation.setOnClickListener {
            branchDto?.let { bp ->
                BPSelectLocationsActivity.Companion.start(
                    this,
                    // One location (isForCoupon, the single-choice mode) of the line participants
                    // (isFromLineParticipants), answered under 147.
                    SelectLocationsParams(
                        SelectableOperations(), bp, null, null, null, null, null, null,
                        true, false, 147, null,
                        false, true, false, false, false, false, false, false, null,
                    )
                )
            }
        }
        transferDialogBinding.txtTransferQueue.setOnClickListener { openTransferQueues(line, participant) }
        transferDialogBinding.btnTransferCancel.setOnClickListener { transferDialog?.dismiss() }
        transferDialogBinding.btnTransfer.setOnClickListener { confirmTransfer(line, participant) }
        transferDialog?.show()
    }

    private fun openLineOptions(item: QueueParticipantItem) {
        // Opens the option picker with the participant's options; answered under 112.
        QPSelectOptionActivity.start(this, item.optionGroupList)
    }

    override fun onServeParticipant(queueParticipantsVM: QueueParticipantItem, position: Int) {
        // Serving a participant is handed to the model, which loads the location and calls the
        // participant.
        queueViewModel.loadLocationAndCall(queueParticipantsVM)
    }

    private fun handleFiltersResult(intent: Intent) {
        // Result under 52: the returned option group becomes the filter's option group.
        setSelectedOptionGroup(intent.getParcelableExtra("selected_item_options"))
    }

    private fun reloadServing() {
        queueViewModel.loadServing()
    }

    /**
     * Result under 200 replaces the whole filter state and syncs the screen to it. The location
     * selection takes branchIds when present and keeps its old values otherwise, the option group
     * is rebuilt for the profile, then the line chips and chips "0", "1" and "2" are updated.
     */
    private fun handleTransferFiltersResult(intent: Intent) {
        queueFilters = intent.getParcelableExtra("filters") ?: LineApplicantsFilterDTO()
        queueViewModel.setLineApplicantsFilter(queueFilters)
        selectedLocations.selectAll = queueFilters.branchIds?.addAll ?: selectedLocations.selectAll
        selectedLocations.selectedInScreen =
            queueFilters.branchIds?.toAdd?.toMutableSet() ?: selectedLocations.selectedInScreen
        val optionGroupSelection = queueFilters.optionGroupSelection
        val bp = branchDto
        selectedOptionGroup = if (optionGroupSelection != null && bp != null) {
            BpQueueOptionVM.fromSelection(optionGroupSelection, bp.id)
        } else {
            null
        }
        applyLineFilterSelection()
        refreshApplicantStates()
        setLocationFilterSelected(selectedLocations.selectAll || selectedLocations.selectedInScreen.isNotEmpty())
        setFilterSelected(queueFilters.optionGroupSelection?.id != null)
    }

    override fun onTransferParticipant(queueParticipantsVM: QueueParticipantItem, position: Int) {
        showTransferDialog(participant = queueParticipantsVM)
    }

    private fun handleLocationResult(intent: Intent?) {
        // Result under 205: the returned filters become the transfer target when present, and the
        // queue label shows the returned name or the select-queue text.
        intent?.getParcelableExtra<LineApplicantsFilterDTO>("filters")?.let { transferFilters = it }
        val queueName = intent?.getStringExtra("name")
        transferDialogBinding.txtTransferQueue.text = queueName ?: ResourceUtils.getString(R.string.select_queue)
    }

    /**
     * Needs a transfer location first; without one the tap does nothing. The first selected
     * location is the target. For a participant the filters carry its applicant and participant
     * ids; for a line, its id and the current branch go into the filters.
     */
    private fun openTransferQueues(line: QueueListVm?, participant: QueueParticipantItem?) {
        if (transferLocations.selectedInScreen.size > 0) {
            val locationId = transferLocations.selectedInScreen.elementAtOrNull(0)
            val transferOption = TransferOptionDTO(locationId)
            if (participant != null) {
                val filters = LineApplicantsFilterDTO(
                    lineIds = null,
                    transferOptions = transferOption,
                    applicantOps = listOf(ApplicantOption(participant.applicantId, participant.id))
                )
                QueuesForQPTransferActivity.start(this, branchDto, branchId, filters, true, participant.lineId)
            }
            if (line != null) {
                val filters = LineApplicantsFilterDTO(transferOptions = transferOption)
                val lineIds = filters.lineIds?.copy(addAll = false, toAdd = mutableListOf(line.id))
                // Without a branchId the branch filter stays null.
                val branchIds = branchId?.let { BranchFilter().copy(addAll = false, toAdd = mutableListOf(it)) }
                val lineFilters = filters.copy(branchIds = branchIds, lineIds = lineIds)
                QueuesForQPTransferActivity.start(this, branchDto, branchId, lineFilters, false, null)
            }
        }
    }

    /**
     * Maps a confirmed menu action to the model: location-wide actions use branchId, per-line
     * actions use the line, and an unknown or null id does nothing.
     */
    private fun performBulkAction(menuId: Int?, line: QueueListVm?) {
        when (menuId) {
            R.id.menu_all_as_served -> queueViewModel.runBulkAction(BulkFriendActionType.SERVE_ALL.path, branchId)
            R.id.menu_all_as_no_show -> queueViewModel.runBulkAction(BulkFriendActionType.NO_SHOW_ALL.path, branchId)
            R.id.menu_all_back_to_queue -> queueViewModel.serveAllQueues(branchId)
            R.id.menu_qp_call_all -> queueViewModel.callLineQueue(line)
            R.id.menu_qp_remove_all -> queueViewModel.runLineAction(line, BulkFriendActionType.REMOVE_ALL.path)
            R.id.menu_qp_send_notification_to_all ->
                queueViewModel.runLineAction(line, BulkFriendActionType.NOTIFY_ALL.path)
            R.id.menu_qp_call_batch -> if (line != null) {
                // The batch call is sent as a CALL status on the line's first participant with the
                // batch size id, 0 while no size has been returned.
                queueViewModel.updateStatus(
                    line.queueParticipantsVMS[0],
                    QueueStatus.CALL.status,
                    calledBatchSize?.id?.toInt() ?: 0
                )
            }
            // Transfer all needs a location; without one nothing opens.
            R.id.menu_qp_transfer_all -> if (branchId != null) {
                showTransferDialog(line = line)
            }
        }
    }

    private fun refreshVisibleItemsOnScroll() {
        val manager = binding.rcQueueParticipantsParent.layoutManager as LinearLayoutManager
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        val ids = ArrayList<String>()
        if (firstVisible == 0) {
            ids.add("serving")
        }
        // line items start after the first three adapter positions
        if (lastVisible >= 3) {
            val from = if (firstVisible < 3) 0 else firstVisible - 3
            // subList's end is exclusive, hence the plus one.
            val to = lastVisible - 3 + 1
            ids.addAll(adapter.lines.subList(from, to).map { it.id })
        }
        queueViewModel.subscribeLineChanges(branchId, ids)
    }

    override fun onTransferAll(item: QueueListVm, menuId: Int, count: Int) {
        // Confirms transferring a whole line; Proceed reaches performBulkAction only when count is
        // above 0.
        showConfirmDialog(
            ResourceUtils.getString(R.string.are_you_sure_you_want_to_transfer_all_20_people, count),
            menuId,
            count,
            item
        )
    }

    override fun onServingMenuItemClicked(menuId: Int) {
        // The serving section's bulk actions are confirmed with the current serving count; a count
        // of 0 shows the no-participants text instead.
        val count = adapter.servingCount
        when (menuId) {
            R.id.menu_all_as_no_show -> showConfirmDialog(
                ResourceUtils.getString(R.string.are_you_sure_you_want_to_mark_all_20_people_as_no_show, count),
                menuId,
                count
            )
            R.id.menu_all_as_served -> showConfirmDialog(
                ResourceUtils.getString(R.string.are_you_sure_you_want_to_mark_all_20_people_as_served, count),
                menuId,
                count
            )
            R.id.menu_all_back_to_queue -> showConfirmDialog(
                ResourceUtils.getString(
                    R.string.are_you_sure_you_want_to_send_back_all_20_people_to_respective_queues,
                    count
                ),
                menuId,
                count
            )
        }
    }

    /**
     * Toggles one queue chip: its new state is the opposite of the clicked item's flag, the
     * all-lines chip is cleared, and the model adds or drops that queue. An id missing from the
     * chip row does nothing.
     */
    private fun onFilterItem(item: QueueCarouselItem) {
        val items = adapter.summaryItem.filters
        val index = items.indexOfFirst { it.id == item.id }
        if (index != -1) {
            val filter = items[index]
            filter.setSelected(!item.selected)
            items.firstOrNull { it.id.equals("3", ignoreCase = true) }?.setSelected(false)
            adapter.setSummary(QpFiltersVm(items))
            if (filter.selected) {
                queueViewModel.selectQueue(item)
                return
            }
            queueViewModel.deselectQueue(item)
        }
    }

    /**
     * Sets chip selection from queueFilters.lineIds. All lines with exclusions: chips not excluded
     * are selected and all-lines is cleared, and a null exclusion list clears every chip. All
     * lines without exclusions, or nothing added and nothing removed: only chip "3". Otherwise the
     * added lines are selected, or every chip is cleared.
     */
    private fun applyLineFilterSelection() {
        val items = adapter.summaryItem.filters
        if (queueFilters.lineIds?.addAll == true) {
            if (queueFilters.lineIds?.toRemove?.isEmpty() != true) {
                for (item in items) {
                    val toRemove = queueFilters.lineIds?.toRemove
                    item.setSelected(toRemove != null && !toRemove.contains(item.id))
                }
                items.firstOrNull { it.id.equals("3", ignoreCase = true) }?.setSelected(false)
            } else {
                for (item in items) {
                    item.setSelected(item.id.equals("3", ignoreCase = true))
                }
            }
        } else if (queueFilters.lineIds?.addAll != true &&
            queueFilters.lineIds?.toAdd?.isEmpty() == true &&
            queueFilters.lineIds?.toRemove?.isEmpty() == true
        ) {
            for (item in items) {
                item.setSelected(item.id.equals("3", ignoreCase = true))
            }
        } else if (queueFilters.lineIds?.toAdd?.isNotEmpty() == true) {
            items.firstOrNull { it.id.equals("3", ignoreCase = true) }?.setSelected(false)
            for (item in items) {
                item.setSelected(queueFilters.lineIds?.toAdd?.contains(item.id) ?: false)
            }
            items.firstOrNull { it.id.equals("3", ignoreCase = true) }?.setSelected(false)
        } else {
            items.forEach { it.setSelected(false) }
        }
        adapter.setSummary(QpFiltersVm(items))
    }

    override fun onAddCounterClicked() {
        showAddCounterDialog()
    }

    /**
     * Back to the no-counter state of -1 with a dash, and the model's counter is cleared too.
     */
    private fun resetCounter() {
        counterValue = -1
        binding.tvQueueParticipantsCounterNumber.text = "-"
        queueViewModel.clearCounter()
    }

    private fun setServingOptionsEnabled(enabled: Boolean) {
        // Whether serving options are enabled shows as the selection of chip "2".
        setFilterSelected(enabled)
    }

    /**
     * Clears the chosen date and booking time and disables the time field until a date is picked
     * again.
     */
    private fun clearUpdateInputs() {
        bindingUpdateQPDialog.txtLineDateSelection.setText("")
        bindingUpdateQPDialog.txtLineTimeSelection.isEnabled = false
        selectedBookedFor = null
    }

    /**
     * With no location selected, chip "1" is cleared and chip "0" recomputed from the filters;
     * otherwise both chips are marked.
     */
    private fun updateLocationFilterState() {
        if (!selectedLocations.selectAll && selectedLocations.selectedInScreen.size <= 0) {
            setLocationFilterSelected(false)
            refreshApplicantStates()
        } else {
            setLocationFilterSelected(true)
            markFiltersApplied()
        }
    }

    private fun addLines(lines: List<QueueListVm>) {
        // Appends lines to the list rather than replacing it.
        adapter.addLines(lines)
    }

    private fun clearIntervalInput() {
        bindingUpdateQPDialog.txtLineTimeSelection.setText("")
        intervalSelected = false
    }

    /**
     * branchIdArg, when present, replaces branchId; then a location and a chosen number are
     * required, with 0 counting as chosen (none). Each failure shows on the dialog and keeps it
     * open.
     */
    private fun confirmAddCounter() {
        branchIdArg?.let { branchId = it }
        if (branchId == null) {
            GarveNexUtils.showSnackbarWithCallback(
                addCounterDialogBinding.rootAddCounter,
                ResourceUtils.getString(R.string.select_counter_location),
                null
            )
        } else if (counterValue == -1) {
            GarveNexUtils.showSnackbarWithCallback(
                addCounterDialogBinding.rootAddCounter,
                ResourceUtils.getString(R.string.select_counter_number),
                null
            )
        } else {
            addCounterDialog?.dismiss()
            submitCounter()
        }
    }

    /**
     * If chip "3" is already on, nothing else happens. Otherwise it turns on, lineIds is set to
     * all lines, every queue chip is cleared while the fixed chips 0 to 3 keep their state, and
     * the model selects all queues. Without a chip "3" the queue chips are still cleared and all
     * queues still selected.
     */
    private fun toggleAllLinesFilter() {
        val items = adapter.summaryItem.filters
        val allLinesFilter = items.firstOrNull { it.id.equals("3", ignoreCase = true) }
        if (allLinesFilter != null) {
            if (allLinesFilter.selected) {
                return
            }
            allLinesFilter.setSelected(!allLinesFilter.selected)
            setAllLinesSelected(allLinesFilter.selected)
        }
        for (item in items) {
            if (item.id != "1" && item.id != "3" && item.id != "0" && item.id != "2") {
                item.setSelected(false)
            }
        }
        adapter.setSummary(QpFiltersVm(items))
        queueViewModel.selectAllQueues()
    }

    /**
     * Country picker for the guest phone; answered under 148.
     */
    private fun openAreaCodePicker() {
        val intent = Intent(this, AreaCodePickerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("toolbar_color_key", R.color.settings_color)
        intent.putExtra("status_bar_color_key", R.color.settings_color_dark)
        startActivityForResult(intent, 148)
    }

    /**
     * A transfer needs a location and a queue; each missing one shows a message on the dialog and
     * keeps it open. A line transfer sends the first location and the first queue; a participant
     * transfer sends the full transfer locations and filters.
     */
    private fun confirmTransfer(line: QueueListVm?, participant: QueueParticipantItem?) {
        if (transferLocations.selectedInScreen.size < 1) {
            GarveNexUtils.showSnackbarWithCallback(
                transferDialogBinding.rootTransfer,
                ResourceUtils.getString(R.string.please_select_location),
                null
            )
        } else if ((transferFilters.lineIds?.toAdd?.size ?: 0) < 1) {
            GarveNexUtils.showSnackbarWithCallback(
                transferDialogBinding.rootTransfer,
                ResourceUtils.getString(R.string.select_queue),
                null
            )
        } else {
            transferDialog?.dismiss()
            if (line != null) {
                val locationId = transferLocations.selectedInScreen.elementAtOrNull(0)
                val queueId = transferFilters.lineIds?.toAdd?.get(0)
                queueViewModel.transferItem(TransferOptionDTO(locationId, queueId), line)
            }
            if (participant != null) {
                queueViewModel.transferQueueItem(participant, transferLocations, transferFilters)
            }
        }
    }

    private fun submitUpdate(item: QueueParticipantItem, open: Boolean) {
        // Applicant type wfuser, in any letter case, goes through the line-user request; every
        // other type is updated as a guest with phone.
        if ("wfuser".equals(item.applicantType, ignoreCase = true)) {
            submitWfUserUpdate(item, open)
        } else {
            submitGuestUpdate(item, open)
        }
    }

    /**
     * Shows the dial code as a plus followed by the code, formats and enables the phone field for
     * the country, and shows its flag.
     */
    private fun applyCountry(country: CountryCode) {
        val countryCode = String.format("+%s", country.dialCode)
        bindingUpdateQPDialog.txtUpdateQpGuestAreaCode.text = countryCode
        selectedCountry = country
        bindingUpdateQPDialog.etxtUpdateQpGuestPhone.setPhoneCodeFormatter(country.shortCode)
        bindingUpdateQPDialog.etxtUpdateQpGuestPhone.isEnabled = true
        bindingUpdateQPDialog.imgUpdateQpGuestFlag.setImageResource(country.flagResId)
    }

    /**
     * A booking time must be set, and on lines with slot intervals an interval must also be
     * picked. Example: slotInterval 15 with a date but no interval shows the required message;
     * slotInterval null with a date passes.
     */
    private fun validateDateTime(timeInterval: Int?): Boolean {
        return if (timeInterval == null && selectedBookedFor != null ||
            timeInterval != null && selectedBookedFor != null && intervalSelected
        ) {
            true
        } else {
            showSnackbarMessage(
                bindingUpdateQPDialog.root,
                ResourceUtils.getString(R.string.line_date_time_required)
            )
            false
        }
    }

    override fun onEditParticipant(queueParticipantsVM: QueueParticipantItem, open: Boolean) {
        showUpdateDialog(queueParticipantsVM, open)
    }

    /**
     * Selects chip "3" and clears the model's request to do so.
     */
    private fun selectAllLines() {
        val items = adapter.summaryItem.filters
        items.firstOrNull { it.id.equals("3", ignoreCase = true) }?.setSelected(true)
        adapter.setSummary(QpFiltersVm(items))
        queueViewModel.hideCarouselSelection()
    }

    /**
     * Runs only when the participant has a booking time. The date, and the time when interval
     * inputs show, are formatted in the place's time zone, UTC without one, and the time counts as
     * picked so an unchanged booking passes validateDateTime.
     */
    private fun bindBookedFor(item: QueueParticipantItem) {
        item.queueDt?.let { bookedFor ->
            bindingUpdateQPDialog.lblUpdateQpGuestBookedFor.visibility =
                if (item.bookedForVisible) View.VISIBLE else View.GONE
            selectedBookedFor = bookedFor
            setBookedForDate(bookedFor, item.placeTimeZone)
            if (item.intervalInputsVisible) { // has time input
                // java.time needs API 26; older devices use Joda time with the same pattern.
                val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val zoneId = item.placeTimeZone?.let { ZoneId.of(it) } ?: TimeZone.getTimeZone("UTC").toZoneId()
                    TimeHelper.INSTANCE.formatEpochMillis(bookedFor, "hh:mm a", zoneId)
                } else {
                    DateFormatter.formatEpochMillisInZone(
                        bookedFor,
                        "hh:mm a",
                        DateTimeZone.forTimeZone(TimeZone.getTimeZone(item.placeTimeZone ?: "UTC"))
                    )
                }
                bindingUpdateQPDialog.txtLineTimeSelection.setText(time)
                bindingUpdateQPDialog.lblLineTime.visibility = View.VISIBLE
                bindingUpdateQPDialog.txtLineTimeSelection.visibility = View.VISIBLE
                intervalSelected = true
            }
        }
    }

    override fun onServingSelected(item: ServingItem) {
        // Reloads the serving section with false only when a location is set.
        if (branchId != null) {
            queueViewModel.loadServing(false)
        }
    }

    /**
     * Counter 0 is sent as not applicable with no number; any other value is sent as the number.
     * Example: 5 sends counter 5, 0 sends null with true. Nothing is sent without both branchId
     * and the business profile.
     */
    private fun submitCounter() {
        val notApplicable = counterValue == 0
        val counter = if (notApplicable) null else counterValue
        val currentBranchId = branchId
        if (currentBranchId != null) {
            branchDto?.let { bp ->
                queueViewModel.loadCounterDTO(
                    CounterDTO(
                        bp.id,
                        currentBranchId,
                        AppPreferences.userId.orEmpty(),
                        counter,
                        notApplicable,
                        true
                    )
                )
            }
        }
    }

    private fun setCounterText() {
        // 0 shows the none label; other values are formatted by ArabicDigits.
        addCounterDialogBinding.txtCounterNumber.text = if (counterValue == 0) {
            ResourceUtils.getString(R.string.lbl_none)
        } else {
            ArabicDigits.INSTANCE.numberFormat.format(counterValue)
        }
    }

    private fun setApplicants(lines: List<QueueListVm>) {
        if (lines.isEmpty()) {
            adapter.removeLines()
        } else {
            adapter.setLines(lines)
        }
    }

    /**
     * Needs branchId. The number is trimmed and carries the country short code only when a country
     * is selected; party size is parsed from its text and the input comes from
     * getUserInputValueOrText.
     */
    private fun submitGuestUpdate(item: QueueParticipantItem, open: Boolean) {
        branchId?.let { currentBranchId ->
            val phoneDto = PhoneDto()
            phoneDto.number = bindingUpdateQPDialog.etxtUpdateQpGuestPhone.text.toString().trim()
            selectedCountry?.let { phoneDto.countryShortCode = it.shortCode }
            val partySize = bindingUpdateQPDialog.txtUpdateQpPartySize.text.toString().trim().toInt()
            val userInput = getUserInputValueOrText()
            val guestName = bindingUpdateQPDialog.etxtUpdateQpGuestName.text.toString()
            queueViewModel.addUserWithPhone(
                item,
                currentBranchId,
                partySize,
                selectedLineOption,
                item.optionGroupId,
                userInput,
                guestName,
                phoneDto,
                open,
                selectedBookedFor
            )
        }
    }

    /**
     * Shows the booking date in the day-name pattern in the given zone, UTC without one, and
     * enables the time field now that a date exists.
     */
    private fun setBookedForDate(bookedFor: Long, timeZone: String?) {
        val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val zoneId = timeZone?.let { ZoneId.of(it) } ?: TimeZone.getTimeZone("UTC").toZoneId()
            TimeHelper.INSTANCE.formatEpochMillis(
                bookedFor,
                ResourceUtils.getString(R.string.day_name_date_month_year_format),
                zoneId
            )
        } else {
            DateFormatter.formatEpochMillisInZone(
                bookedFor,
                ResourceUtils.getString(R.string.day_name_date_month_year_format),
                DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone ?: "UTC"))
            )
        }
        bindingUpdateQPDialog.lblLineDate.visibility = View.VISIBLE
        bindingUpdateQPDialog.txtLineDateSelection.visibility = View.VISIBLE
        bindingUpdateQPDialog.txtLineDateSelection.setText(date)
        bindingUpdateQPDialog.txtLineTimeSelection.isEnabled = true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarQueueParticipants)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onParticipantAction(queueParticipantsVM: QueueParticipantItem, action: String) {
        // Status changes from a participant's menu go straight to the model.
        queueViewModel.updateStatus(queueParticipantsVM, action)
    }

    /**
     * Builds the line-user request from the participant's ids, the current branch, the input
     * value, the chosen option, the party size and the booking time; nothing is sent without
     * branchId.
     */
    private fun submitWfUserUpdate(item: QueueParticipantItem, open: Boolean) {
        branchId?.let { currentBranchId ->
            val request = LineUserRequest(
                item.id,
                item.applicantId,
                item.lineId,
                currentBranchId,
                getUserInputValueOrText(),
                selectedLineOption,
                item.optionGroupId,
                bindingUpdateQPDialog.txtUpdateQpPartySize.text.toString().trim().toInt(),
                selectedBookedFor
            )
            queueViewModel.addLineUser(request, item, open)
        }
    }

    /**
     * Splits a stored value into the date and time views by format. For date-and-time, the first
     * space-separated token with a colon is the time; text before it is the date, and text from it
     * on, meridian included, is the time. Example: a value ending in 02:30 PM shows 02:30 PM as
     * time. Without a colon both views stay as they are.
     */
    private fun bindDateTimeInput(value: String, inputFormat: String?) {
        when (inputFormat) {
            InputFormat.DATE.userFormat -> bindingUpdateQPDialog.txtVwDateUserInput.text = value
            InputFormat.TIME.userFormat -> bindingUpdateQPDialog.txtVwTimeUserInput.text = value
            InputFormat.DATETIME.userFormat -> {
                val time = value.split(" ").firstOrNull { it.contains(":") } ?: return
                val date = value.substringBefore(time)
                val timeWithMeridian = value.substringAfter(date)
                bindingUpdateQPDialog.txtVwDateUserInput.text = date.trim()
                bindingUpdateQPDialog.txtVwTimeUserInput.text = timeWithMeridian
            }
        }
    }

    private fun setupRecyclerView() {
        // Shows the location prompt when no location id was passed; with one, it becomes branchId
        // and the first load starts at once.
        setSelectLocationVisible(branchIdArg.isNullOrEmpty())
        binding.queueParticipantsRefreshLayout.setColorSchemeResources(
            R.color.pink,
            R.color.white,
            R.color.white
        )
        binding.queueParticipantsRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.queueParticipantsRefreshLayout.setOnRefreshListener(this)
        branchIdArg?.let {
            branchId = it
            queueViewModel.reloadAll()
        }
        hasBranchId = branchIdArg != null
        binding.tvQueueParticipantsCounterNumber.text = "-"
        binding.rcQueueParticipantsParent.adapter = adapter
        // On each scroll state change: when scrolling stops, the visible lines are subscribed
        // again, and when the list cannot scroll further down, more lines are loaded.
        binding.rcQueueParticipantsParent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleItemsOnScroll()
                }
                if (!recyclerView.canScrollVertically(1)) {
                    queueViewModel.reloadLines()
                }
            }
        })
    }

    /**
     * Marks chip "0" as having filters applied.
     */
    private fun markFiltersApplied() {
        val items = adapter.summaryItem.filters
        items.firstOrNull { it.id.equals("0", ignoreCase = true) }?.setSelected(true)
        adapter.setSummary(QpFiltersVm(items))
    }

    /**
     * A counter chosen earlier (not -1) is shown when the dialog opens; the number field opens the
     * 0 to 20 picker.
     */
    private fun showAddCounterDialog() {
        addCounterDialogBinding = AddCounterDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(addCounterDialogBinding.root)
        addCounterDialog = dialog
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (counterValue != -1) {
            setCounterText()
        }
        addCounterDialogBinding.txtCounterNumber.setOnClickListener { showMaxValuePicker() }
        addCounterDialogBinding.btnCancelCounter.setOnClickListener { addCounterDialog?.dismiss() }
        addCounterDialogBinding.btnAddCounter.setOnClickListener { confirmAddCounter() }
        dialog.show()
    }

    override fun onRefreshLine(item: QueueListVm) {
        // Reloads one line by id for the current location; nothing is sent without a location.
        branchId?.let { queueViewModel.loadSingleLine(item.id, it, false) }
    }

    /**
     * Also driven by the serving-options flag and by the filter result under 200.
     */
    private fun setFilterSelected(selected: Boolean) {
        val items = adapter.summaryItem.filters
        items.firstOrNull { it.id.equals("2", ignoreCase = true) }?.setSelected(selected)
        adapter.setSummary(QpFiltersVm(items))
    }

    override fun onCallAll(item: QueueListVm, menuId: Int, count: Int) {
        // Confirms calling everyone on the line; Proceed reaches performBulkAction only when count
        // is above 0.
        showConfirmDialog(
            ResourceUtils.getString(R.string.are_you_sure_you_want_to_call_all_12_people_to_be_served, count),
            menuId,
            count,
            item
        )
    }

    override fun onCompleteParticipant(queueParticipantsVM: QueueParticipantItem) {
        queueViewModel.completeQueueItem(queueParticipantsVM)
    }

    /**
     * Selection of chip "1" tells whether any location filter is in force.
     */
    private fun setLocationFilterSelected(selected: Boolean) {
        val items = adapter.summaryItem.filters
        items.firstOrNull { it.id.equals("1", ignoreCase = true) }?.setSelected(selected)
        adapter.setSummary(QpFiltersVm(items))
    }

    /**
     * Sets whether all lines are included; turning it off also empties the added line ids.
     */
    private fun setAllLinesSelected(selected: Boolean) {
        queueFilters = queueFilters.copy(lineIds = queueFilters.lineIds?.copy(addAll = selected))
        if (!selected) {
            queueFilters.lineIds?.toAdd?.clear()
        }
    }

    override fun onTimerStarted(timer: CountDownTimer) {
        // The model keeps the timers so onDestroy can cancel them.
        queueViewModel.addTimer(timer)
    }

    /**
     * Replaces the chip row with a mutable copy of the given items.
     */
    private fun setCarouselFilters(items: List<QueueCarouselItem>) {
        adapter.setSummary(QpFiltersVm(items.toMutableList()))
    }

    /**
     * Opens the filter screen with the current filters, profile, location and whether a location
     * came with the launch.
     */
    private fun openFilters() {
        QueueParticipantsFilterActivity.launch(this, queueFilters, branchDto, branchId, hasBranchId)
    }

    /**
     * Stores the group and turns it into the filter's option group selection with the selected
     * option ids from the model. A group marks chip "0"; none recomputes it from the other
     * filters. The model also applies the group to its counter.
     */
    private fun setSelectedOptionGroup(optionGroup: BpQueueOptionVM?) {
        selectedOptionGroup = optionGroup
        val selection = optionGroup?.let {
            OptionGroupSelectionFilterDto(
                it.id,
                it.name,
                BranchFilter(false, queueViewModel.getSelectedOptionIds(it.options))
            )
        }
        queueFilters = queueFilters.copy(optionGroupSelection = selection)
        if (optionGroup != null) {
            markFiltersApplied()
        } else {
            refreshApplicantStates()
        }
        queueViewModel.applyCounterFilter(optionGroup)
    }

    /**
     * With a positive count, Proceed runs the action and closes the dialog. With zero, the message
     * is replaced by the no-participants text, both buttons are hidden and the dialog becomes
     * cancelable so an outside tap closes it.
     */
    private fun showConfirmDialog(
        message: String,
        menuId: Int?,
        count: Int = 0,
        line: QueueListVm? = null
    ) {
        val dialogBinding = ConfirmDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        if (count > 0) {
            dialogBinding.txtConfirmMessage.text = message
            dialogBinding.btnConfirmProceed.text = ResourceUtils.getString(R.string.btn_proceed)
            dialogBinding.btnConfirmCancel.setOnClickListener { dialog.dismiss() }
            dialogBinding.btnConfirmProceed.setOnClickListener {
                performBulkAction(menuId, line)
                dialog.dismiss()
            }
        } else {
            dialogBinding.txtConfirmMessage.text = ResourceUtils.getString(
                R.string.this_operation_cannot_be_completed_because_no_participants_meet_your_criteria
            )
            dialogBinding.btnConfirmProceed.visibility = View.INVISIBLE
            dialogBinding.btnConfirmCancel.visibility = View.INVISIBLE
            dialog.setCancelable(true)
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with data are handled, so a cancelled screen changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                52 -> handleFiltersResult(data)
                200 -> handleTransferFiltersResult(data)
                205 -> handleLocationResult(data)
                300 -> handleCalledBatchResult(data)
                111 -> onRefresh()
                112 -> handleOptionGroupResult(data)
                // Location from the prompt: the prompt hides, the selection and branch info are
                // taken, lines are reset to all, and the model gets the branch and selection
                // before reloading.
                145 -> {
                    setSelectLocationVisible(false)
                    val selectable = data.getParcelableExtra<SelectableOperations>("selectable_list")
                    val locationName = data.getStringExtra("name")
                    val shortName = data.getStringExtra("nickname")
                    if (selectable != null) {
                        selectedLocations = selectable
                    }
                    setBranchInfo(selectable, locationName, shortName)
                    val branchIds = BranchFilter(
                        selectedLocations.selectAll,
                        selectedLocations.selectedInScreen.toMutableList()
                    )
                    queueFilters = queueFilters.copy(branchIds = branchIds, lineIds = BranchFilter(true))
                    branchId?.let { queueViewModel.setBranch(it) }
                    queueViewModel.applySelectableLocation(selectedLocations)
                    queueViewModel.reloadAll()
                }
                // Location from chip "1": the counter is reset, the selection is replaced (empty
                // when missing), name and nickname keep their old values when none come back, and
                // the location chip is updated before the reload.
                146 -> {
                    resetCounter()
                    selectedLocations = data.getParcelableExtra("selectable_list") ?: SelectableOperations()
                    data.getStringExtra("name")?.let { name = it }
                    data.getStringExtra("nickname")?.let { nickname = it }
                    val branchIds = BranchFilter(
                        selectedLocations.selectAll,
                        selectedLocations.selectedInScreen.toMutableList()
                    )
                    queueFilters = queueFilters.copy(branchIds = branchIds)
                    setBranchInfo(selectedLocations, name, nickname)
                    branchId?.let { queueViewModel.setBranch(it) }
                    queueViewModel.applySelectableLocation(selectedLocations)
                    updateLocationFilterState()
                    queueViewModel.reloadAll()
                }
                147 -> handleOptionsResult(data)
                148 -> handleCountryResult(data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown timers collected through onTimerStarted.
        queueViewModel.cancelTimers()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onRemoveAll(item: QueueListVm, menuId: Int, count: Int) {
        // Confirms removing everyone from the line; Proceed reaches performBulkAction only when
        // count is above 0.
        showConfirmDialog(
            ResourceUtils.getString(R.string.are_you_sure_you_want_to_remove_all_20_people, count),
            menuId,
            count,
            item
        )
    }

    private fun showDatePicker(dateView: TextView) {
        GarveNexUtils.showDefaultDatePickerDialog(dateView, this, false, getString(R.string.personal_info_date_format))
    }

    /**
     * Values are formatted by ArabicDigits in Arabic; otherwise values under 10 get a leading
     * zero, e.g. 7 shows as 07 and 12 as 12.
     */
    private fun setPartySizeText(value: Int) {
        val text = if (LocaleProvider.isArabic()) {
            ArabicDigits.INSTANCE.numberFormat.format(value)
        } else if (value < 10) {
            "0$value"
        } else {
            value.toString()
        }
        bindingUpdateQPDialog.txtUpdateQpPartySize.text = text
    }

    /**
     * Called with min equal to max: the plus and minus buttons are disabled and the whole party
     * size row is dimmed. A false call changes nothing; every dialog gets a fresh binding anyway.
     */
    private fun disablePartySize(locked: Boolean) {
        if (locked) {
            bindingUpdateQPDialog.imgUpdateQpAddPartySize.isEnabled = false
            bindingUpdateQPDialog.imgUpdateQpMinusPartySize.isEnabled = false
            bindingUpdateQPDialog.imgUpdateQpAddPartySize.alpha = 0.5f
            bindingUpdateQPDialog.imgUpdateQpMinusPartySize.alpha = 0.5f
            bindingUpdateQPDialog.lblUpdateQpPartySize.alpha = 0.5f
            bindingUpdateQPDialog.txtUpdateQpPartySize.alpha = 0.5f
        }
    }

    /**
     * Opens the time picker for the tapped input and clears the field's error.
     */
    private fun timeClickListener(): View.OnClickListener = View.OnClickListener { view ->
        showTimePicker(view as TextView)
        bindingUpdateQPDialog.txtVwTimeUserInput.error = null
    }

    /**
     * Shows the phone row with the participant's number, the country from its short code or the
     * default, and the matching formatter.
     */
    private fun applyPhoneDto(phoneDto: PhoneDto) {
        setGuestPhoneVisible(true)
        val country = CountryCode.fromCode(phoneDto.countryShortCode) ?: CountryCode.getDefault()
        selectedCountry = country
        bindingUpdateQPDialog.imgUpdateQpGuestFlag.setImageResource(country.flagResId)
        bindingUpdateQPDialog.txtUpdateQpGuestAreaCode.text = String.format("+%s", country.dialCode)
        bindingUpdateQPDialog.etxtUpdateQpGuestPhone.setText(phoneDto.number)
        bindingUpdateQPDialog.etxtUpdateQpGuestPhone.setPhoneCodeFormatter(country.shortCode)
    }

    override fun onLoadMoreServing() {
        queueViewModel.refreshServing()
    }

    private fun showTimePicker(timeView: TextView) {
        // Starts from the time in the field, or the current hour and minute when it is empty or
        // cannot be parsed.
        val time = DateFormatter().parseDateTimeOrNull(timeView.text.toString(), "hh:mm a")
        val hour = time?.hourOfDay ?: Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val minute = time?.minuteOfHour ?: Calendar.getInstance().get(Calendar.MINUTE)
        // 12-hour picker; the chosen time is placed on today's date only to format it back as
        // hh:mm a.
        TimePickerDialog(getContext(), { _, hourOfDay, minuteOfHour ->
            val now = DateTime()
            timeView.text = DateTime(now.year, now.monthOfYear, now.dayOfMonth, hourOfDay, minuteOfHour, 0, 0)
                .toString("hh:mm a")
            timeView.error = null
        }, hour, minute, false).show()
    }

    private fun bindPhone(phoneDto: PhoneDto?) {
        if (phoneDto == null) {
            setGuestPhoneVisible(false)
        } else {
            applyPhoneDto(phoneDto)
        }
    }

    /**
     * Offers 21 entries, none then 1 to 20; the tapped index is the value, so counterValue 0
     * stands for none.
     */
    private fun showMaxValuePicker() {
        val maxValues = (0..20).map {
            if (it == 0) ResourceUtils.getString(R.string.lbl_none) else ArabicDigits.INSTANCE.numberFormat.format(it)
        }.toTypedArray()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.max_value).setItems(maxValues) { _, which ->
            addCounterDialogBinding.txtCounterNumber.text = maxValues[which]
            counterValue = which
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun bindUserType(userType: String?) {
        // The wfuser overlay view shows only for that applicant type.
        bindingUpdateQPDialog.vwUpdateQpGuestEditFalse.visibility =
            if ("wfuser".equals(userType, ignoreCase = true)) View.VISIBLE else View.GONE
    }

    override fun onFiltersCleared() {
        // Clearing the filters reloads the line chips.
        queueViewModel.loadLinesCarousel()
    }

    /**
     * Opens the date picker for the tapped input and clears the field's error.
     */
    private fun dateClickListener(): View.OnClickListener = View.OnClickListener { view ->
        showDatePicker(view as TextView)
        bindingUpdateQPDialog.txtVwDateUserInput.error = null
    }

    /**
     * The first selected location becomes branchId along with the name and nickname, and its
     * counter is fetched; a null selection changes nothing.
     */
    private fun setBranchInfo(selectable: SelectableOperations?, locationName: String?, shortName: String?) {
        if (selectable != null) {
            val id = selectable.selectedInScreen.elementAtOrNull(0)
            branchId = id
            name = locationName
            nickname = shortName
            id?.let { queueViewModel.fetchCounter(it) }
        }
    }

    /**
     * Rebuilds the dialog's binding and state from the participant. The binding must exist before
     * the bind helpers below, and the date and interval models get the location and line first so
     * the date and time fields load the right lists.
     */
    private fun showUpdateDialog(item: QueueParticipantItem, open: Boolean) {
        bindingUpdateQPDialog = UpdateQueueBinding.inflate(LayoutInflater.from(this))
        bindingUpdateQPDialog.txtVwDateUserInput.setOnClickListener(dateClickListener())
        bindingUpdateQPDialog.txtVwTimeUserInput.setOnClickListener(timeClickListener())
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(bindingUpdateQPDialog.root)
        updateQueueDialog = dialog
        queueDateType = item.maxTicketLimit
        counterViewModel.setBpId(item.branchId)
        counterViewModel.setLineId(item.lineId)
        intervalViewModel.setVenueId(item.branchId)
        intervalViewModel.setLineId(item.lineId)
        updateQueueDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        with(bindingUpdateQPDialog) {
            btnUpdateQpCancel.setOnClickListener { updateQueueDialog?.dismiss() }
            // Only the text before the first plus goes into the name field, e.g. a name followed
            // by + 2 keeps just the name.
            val parts = item.participantName.split("+")
            etxtUpdateQpGuestName.setText(parts[0].trim())
            imgUpdateQpAddPartySize.setOnClickListener { incrementPartySize(item.partySizeMax) }
            imgUpdateQpMinusPartySize.setOnClickListener { decrementPartySize(item.partySizeMin) }
            txtUpdateQpGuestOptionGroup.setOnClickListener { openLineOptions(item) }
            imgUpdateQpGuestDropdown.setOnClickListener { openAreaCodePicker() }
            imgUpdateQpGuestFlag.setOnClickListener { openAreaCodePicker() }
            btnUpdateQpDone.setOnClickListener { validateAndSubmitUpdate(item, open) }
            // Loads dates for the current party size; the result arrives in the counterViewModel
            // observer.
            txtLineDateSelection.setOnClickListener {
                val partySize = txtUpdateQpPartySize.text.toString().toInt()
                counterViewModel.loadNextPage(partySize)
            }
            txtLineTimeSelection.setOnClickListener { loadAvailableIntervals(item.slotInterval) }
        }
        bindBookedFor(item)
        disablePartySize(item.partySizeMin == item.partySizeMax)
        // Only the first phone is shown. An empty list hides the phone field.
        bindPhone(item.phones?.firstOrNull())
        bindUserType(item.applicantType)
        bindGuestInput(
            item.userInput,
            item.userInputValue,
            item.userInputFormat,
            item.userInputVisible,
            item.userInputMaxLength
        )
        bindOptionGroup(item.optionGroupName, item.optionGroupVisible, item.optionSelected)
        // Set last, after the bind helpers, in the dialog's digit style.
        setPartySizeText(item.partySize)
        updateQueueDialog?.show()
    }

    /**
     * An empty selection gets the current branch id added, which changes the passed object, and
     * that object then becomes transferLocations. The label shows the name or the select-location
     * text.
     */
    private fun setTransferLocations(selectable: SelectableOperations?, locationName: String?) {
        if (selectable != null) {
            if (selectable.selectedInScreen.isEmpty()) {
                branchId?.let { selectable.selectedInScreen.add(it) }
            }
            transferLocations = selectable
        }
        transferDialogBinding.txtTransferLocation.text =
            locationName ?: ResourceUtils.getString(R.string.select_location)
    }

    private fun showListError() {
        adapter.showError()
    }

    private fun setServing(item: ServingItem) {
        adapter.setServing(item)
    }

    /**
     * Chip "0" is selected when any filter is set: a name, a date range, a status other than
     * waiting, a VIP paid or regular priority, party sizes, an option group, or the line and
     * branch settings checked below.
     */
    private fun refreshApplicantStates() {
        val items = adapter.summaryItem.filters
        val filtersItem = items.firstOrNull { it.id.equals("0", ignoreCase = true) }
        val hasFilters = when {
            !queueFilters.applicantName.isNullOrEmpty() -> true
            !queueFilters.validFrom.isNullOrEmpty() -> true
            !queueFilters.validTo.isNullOrEmpty() -> true
            !queueFilters.status.equals(StatusType.WAITING.status, ignoreCase = true) -> true
            queueFilters.priority.equals(Priority.VIP_PAID.priority, ignoreCase = true) -> true
            queueFilters.priority.equals(Priority.REGULAR.priority, ignoreCase = true) -> true
            queueFilters.partySizes?.addAll == true -> true
            queueFilters.partySizes?.toAdd?.isNotEmpty() == true -> true
            !queueFilters.optionGroupSelection?.id.isNullOrEmpty() -> true
            queueFilters.lineIds?.toAdd?.isNotEmpty() == true -> true
            queueFilters.lineIds?.addAll == true -> true
            queueFilters.lineIds?.let { lineIds ->
                !lineIds.addAll && lineIds.toAdd?.isEmpty() == true && lineIds.toRemove?.isEmpty() == true
            } == true -> true
            queueFilters.branchIds?.addAll == true -> true
            queueFilters.branchIds?.toAdd?.isNotEmpty() == true -> true
            else -> false
        }
        filtersItem?.setSelected(hasFilters)
        adapter.setSummary(QpFiltersVm(items))
    }

    /**
     * Configures the custom input row. The label loses its last character. Date, time or
     * date-and-time formats show the matching picker views and hide the text field; only other
     * formats show the text field with the value. A max length limits the text field, and format
     * num makes it numeric.
     */
    private fun bindGuestInput(
        label: String,
        value: String,
        inputFormat: String?,
        isVisible: Boolean,
        maxLength: Int?
    ) {
        with(bindingUpdateQPDialog) {
            lblUpdateQpGuestUserInput.text = label.subSequence(0, label.length - 1)
            lblUpdateQpGuestUserInput.visibility = if (isVisible) View.VISIBLE else View.GONE
            // Reset on every bind so a previous participant's format does not carry over.
            hasDateOrTimeInput = false
            if (inputFormat == InputFormat.DATE.userFormat || inputFormat == InputFormat.DATETIME.userFormat) {
                txtVwDateUserInput.visibility = View.VISIBLE
                imgDate.visibility = View.VISIBLE
                etxtUpdateQpGuestUserInput.visibility = View.GONE
                hasDateOrTimeInput = true
            }
            if (inputFormat == InputFormat.TIME.userFormat || inputFormat == InputFormat.DATETIME.userFormat) {
                txtVwTimeUserInput.visibility = View.VISIBLE
                imgClock.visibility = View.VISIBLE
                etxtUpdateQpGuestUserInput.visibility = View.GONE
                hasDateOrTimeInput = true
            }
            if (hasDateOrTimeInput) {
                bindDateTimeInput(value, inputFormat)
            } else {
                etxtUpdateQpGuestUserInput.setText(value)
                etxtUpdateQpGuestUserInput.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            if (maxLength != null) {
                etxtUpdateQpGuestUserInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
            if (inputFormat.equals("num", ignoreCase = true)) {
                etxtUpdateQpGuestUserInput.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
    }

    /**
     * selectedLineOption is set even when the text is blank, which leaves the row as laid out.
     */
    private fun bindOptionGroup(optionText: String, isVisible: Boolean, option: OptionsVM?) {
        selectedLineOption = option
        if (!optionText.isBlank()) {
            // text comes as "<group>: <selected option>"
            val parts = optionText.split(": ")
            bindingUpdateQPDialog.lblUpdateQpGuestOptionGroup.text = parts[0]
            bindingUpdateQPDialog.lblUpdateQpGuestOptionGroup.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            bindingUpdateQPDialog.txtUpdateQpGuestOptionGroup.text = parts[1]
            bindingUpdateQPDialog.txtUpdateQpGuestOptionGroup.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows or hides the phone label, area code, number field and country dropdown together.
     */
    private fun setGuestPhoneVisible(visible: Boolean) {
        with(bindingUpdateQPDialog) {
            lblUpdateQpGuestPhone.visibility = if (visible) View.VISIBLE else View.GONE
            txtUpdateQpGuestAreaCode.visibility = if (visible) View.VISIBLE else View.GONE
            etxtUpdateQpGuestPhone.visibility = if (visible) View.VISIBLE else View.GONE
            imgUpdateQpGuestDropdown.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun setupClicks() {
        // The counter number and its area both open the counter dialog.
        binding.tvQueueParticipantsCounterNumber.setOnClickListener { showAddCounterDialog() }
        binding.vwCounter.setOnClickListener { showAddCounterDialog() }
        // Uses the launch branch when present, otherwise a BranchDTO built from the current
        // branchId and nickname; nothing happens without a profile.
        binding.btnAddGuest.setOnClickListener {
            branchDto?.let { bp ->
                val guestBranch = branch ?: BranchDTO().apply {
                    id = this@QueueParticipantsActivity.branchId
                    nickname = this@QueueParticipantsActivity.nickname
                }
                QueueGuestDetailsActivity.start(this, bp, guestBranch)
            }
        }
        binding.vwQueueSelectLocationClickableArea.setOnClickListener { openLocationPicker() }
    }

    override fun onParticipantSelected(queueParticipantsVM: QueueParticipantItem) {
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, bpDTO: BpDto, branch: BranchDTO? = null) {
            val intent = Intent(context, QueueParticipantsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("bpdto", bpDTO)
            intent.putExtra("branch", branch)
            intent.putExtra("branchid", branch?.id)
            context.startActivity(intent)
        }
    }
}

/** QueueListVm (Java) has only the positional copy: the reload flags the screen sets on a line. */
private fun QueueListVm.copy(
    isVisibleReload: Boolean = this.isVisibleReload,
    isReloadAnimationRequired: Boolean = this.isReloadAnimationRequired,
    isScrollToBeginningRequired: Boolean = this.isScrollToBeginningRequired,
): QueueListVm = copy(
    id, locationId, heading, headerColor, queueParticipantsVMS, priority, count, isVisibleMassOperation,
    isVisibleReload, isReloadAnimationRequired, isScrollToBeginningRequired, noMoreData, nextPage
)
