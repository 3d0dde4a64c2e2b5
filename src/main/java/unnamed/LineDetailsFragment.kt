package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.TimePicker
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.PaymentMethod
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import com.garvenex.v2.ui.activities.AllLineAttendeesActivity
import com.garvenex.v2.ui.activities.MaterialDatePickerActivity
import com.garvenex.v2.ui.activities.PermissionActivity
import com.garvenex.v2.ui.activities.QPSelectOptionActivity
import org.joda.time.DateTime
import java.util.Calendar
import android.os.Build
import unnamed.AddLineUserDTO as AddLineUserDto
import unnamed.IntervalVM as LineIntervalItem
import unnamed.LinesViewModel as QueueDetailsViewModel
import unnamed.MaxTicketsPerType as LimitKey
import unnamed.RefreshBroadcastReceiver as RefreshQueuesSectionReceiver
import unnamed.ResultSort as HostMessageType
import unnamed.UpdateQpSocialDialog as UpdateQPSocialDialog
import unnamed.VipLineProceedDTO as VipLineProceedDto
import unnamed.VipQueueOrderSummary as VipQueueOrderSummaryVM

/**
 * Acts as the listener for swipe-to-refresh, for every button routed through onClick, for the
 * edit-ticket dialog and for the refresh broadcast receiver. All UI events therefore come back
 * into this single class.
 */
class LineDetailsFragment : BindingFragment2<LineDetailsBinding>(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, UpdateQPSocialDialog.Listener, RefreshQueuesSectionReceiver.RefreshListener {

    /**
     * The binding is inflated on first access and reused for the life of this fragment instance;
     * getBinding gives the base class this same object.
     */
    private val viewBinding by lazy { LineDetailsBinding.inflate(layoutInflater) }

    override fun getBinding(): LineDetailsBinding = viewBinding
    /**
     * Copied from showNextOpenTimeWarning on each bind. When it is non-null, Add Me asks for
     * confirmation with a long-wait dialog before it submits.
     */
    private var longWaitTime: String? = null
    /**
     * Argument keys must match the ones written in newInstanceWithUpgrade, including the
     * lower-case "branchid" and "placeid". A missing string becomes an empty string.
     */
    private val branchId by lazy { arguments?.getString("branchid") ?: "" }
    private val lineId by lazy { arguments?.getString("lineId") ?: "" }
    private val placeId by lazy { arguments?.getString("placeid") ?: "" }
    /**
     * Stays null when the caller passed no bpId, because newInstanceWithUpgrade writes the key
     * only for a non-null value.
     */
    private val bpId by lazy { arguments?.getString("bpId") }
    private val userInput by lazy { arguments?.getString("userInput") ?: "" }
    /**
     * Falls back to 1 when the arguments are missing. refreshPartySize and updateAddMeText use it
     * until the user taps plus or minus.
     */
    private val partySize by lazy { arguments?.getInt("partySize", 1) ?: 1 }
    /**
     * Holds the line's slotInterval, written at the end of every bind. It decides whether
     * validateLineTime demands a picked time, and it is passed on to the interval request and the
     * edit dialog.
     */
    private var partySizeLimit: Int? = null
    /**
     * Starts from the "optionSelected" argument in onCreate and is replaced by the option picker's
     * result. It fills the option field and is sent with submitLine, submitSelection and
     * buildRequest.
     */
    private var selectedOption: OptionsVM? = null
    /**
     * Starts from the arguments and is overwritten whenever a bound line carries a non-null
     * applicationId. A non-blank value makes the VIP summary offer "don't ask again", and the
     * remove-me request also uses it.
     */
    private var applicationId = ""
    private val queueViewModel by viewModels<LineViewModel> { ViewModelFactoryImpl(PlaceLinesViewModelProvider(this)) }
    private val partySizeViewModel by viewModels<AvailableDatesViewModel> { ViewModelFactoryImpl(PlaceViewModelProvider(this)) }
    private val reservationViewModel by viewModels<ReservationViewModel> { ViewModelFactoryImpl(LinesViewModelProvider(this)) }
    private val shareViewModel by viewModels<ShareEntityViewModel>()
    /**
     * Built directly instead of being fetched from a ViewModelStore, so a recreated fragment
     * instance starts with a fresh one.
     */
    private val queueDetailsViewModel by lazy { QueueDetailsViewModel() }
    private val ticketViewModel by viewModels<TicketViewModel> { ViewModelFactoryImpl(BranchViewModelProvider(this)) }
    /**
     * Assigned in onActivityCreated only when the host implements the interface. Any use before
     * that, or under a different host, throws UninitializedPropertyAccessException.
     */
    private lateinit var lineDetailsFragmentListener: LineDetailsFragmentListener
    /**
     * Set to true once the line's user input has a date or time format. From then on
     * getUserInputValue reads the picker texts and validateUserInput skips the text check; nothing
     * in this class sets it back to false.
     */
    private var hasDateTimeInput = false
    /**
     * lastEta and estimatedWait are refreshed by each bind and each ETA update, and submitQueue
     * and buildRequest send them. estimatedWait actually holds positionsAheadQtyValue.
     */
    private var lastEta: Long? = null
    private var estimatedWait: Long = 0L
    private lateinit var refreshQueuesSectionReceiver: RefreshQueuesSectionReceiver
    /**
     * Mirrors showCloseTimeWarning. When it is true, the closing-time dialog wins over the
     * long-wait dialog in onAddMeClicked.
     */
    private var isClosing = false
    /**
     * Set to true only by showEndOfVipFlow. The host receives it through onBackRequested, both
     * from the back button and from system back.
     */
    private var upgradeRequired = false
    /**
     * Comes either from the date picker's "selected" extra, with -1 turned into null, or from the
     * chosen interval's intervalDateTime. validateLineTime needs it to be non-null.
     */
    private var selectedIntervalId: Long? = null
    /**
     * Decided in bindLineDetails from isEstimatedWaitTimeVisible. updateLineDetails reuses it so
     * that a later ETA update does not bring back a ring the bind had hidden.
     */
    private var progressVisibility = View.INVISIBLE
    /**
     * Holds the line's maxTicketLimit. showNoDates compares it with the LimitKey values to choose
     * the empty-dates message.
     */
    private var queueDateType = ""
    /**
     * Set to true only when an interval is picked and cleared together with the time text. When
     * partySizeLimit is non-null, validateLineTime requires it.
     */
    private var timeSelected: Boolean = false
    private var uiHandler: Handler? = null
    /**
     * The one delayed party-size submit that may still be waiting; scheduleSubmit cancels it
     * before posting a new one.
     */
    private var pendingPartySizeUpdate: Runnable? = null
    /**
     * Stays null until plus or minus is tapped. After that it wins over the argument partySize on
     * rebinds, so a refresh does not undo the user's choice.
     */
    private var chosenPartySize: Int? = null
    /**
     * Registered as a field initializer because activity result launchers must exist before the
     * fragment reaches STARTED. Results from MaterialDatePickerActivity arrive here.
     */
    val materialDateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // -1 is the default for a missing extra; the next line turns it back into null so
            // validateLineTime treats it as no selection.
            selectedIntervalId = result.data?.getLongExtra("selected", -1L)
            if (selectedIntervalId == -1L) selectedIntervalId = null
            result.data?.getStringExtra("date")?.let { dayPick ->
                binding.txtLineDateSelection.setText(dayPick)
            }
            // Picking a date makes the time field usable again; clearDateSelection disabled it.
            binding.txtLineTimeSelection.isEnabled = true

            // Any earlier interval belonged to the old date, so the time text and timeSelected are
            // reset, and Add Me stays disabled until a new interval is picked.
            clearTimeSelection()
            updateAddMeAlpha()
        }
    }

    /**
     * Handed to the Stripe provider in the fallback branch of onActivityResult. It receives the
     * outcome of the payment confirmation started by handleVipPayment.
     */
    private val paymentResultCallback =
        object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                // The outcome goes to the view model, which reports back through paymentState, so
                // handleStatusResult sees the result.
                queueViewModel.processPaymentResult(result)
            }

            override fun onError(e: Exception) {
                // Follows the same three-way rule as checkUserAndRefresh: a null or false
                // preference leads to the end-of-VIP flow, and true only reloads the line.
                AppPreferences.isNotAskVipDialog?.let {
                    if (!it) {
                        showEndOfVipFlow()
                    } else refreshQueues()
                } ?: run { showEndOfVipFlow() }
            }
        }

    /**
     * Connects the host listener here, so lineDetailsFragmentListener is ready before
     * onViewCreated wires up buttons that call it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity is LineDetailsFragmentListener) {
            lineDetailsFragmentListener = activity as LineDetailsFragmentListener
        }
    }

    /**
     * Only successful results that carry data are handled. Request codes other than 112 and 600
     * are assumed to belong to the Stripe provider and go to it together with
     * paymentResultCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // option picked in QPSelectOptionActivity
                112 -> {
                    onOptionSelected(data)
                }
                // payment method picked for the VIP order
                600 -> {
                    onPaymentMethodSelected(data)
                }
                else -> {
                    StripeOptionsProvider().getStripeProvider()
                        .onPaymentResult(requestCode, data, paymentResultCallback)
                }
            }
        }
    }

    /**
     * One dispatcher for every view that setupListeners registers with this; a null view or an
     * unknown id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> lineDetailsFragmentListener.onBackRequested(upgradeRequired)
            R.id.vw_btn_dots_clickable_area -> {
                showDotsMenu()
            }
            R.id.btn_check_in -> {
                onCheckInClicked()
            }
            R.id.btn_add_me -> onAddMeClicked()
            R.id.txt_q_social_option_group -> {
                openOptionSelect()
            }
            R.id.img_queue_min_social_party_size -> {
                decrementPartySize()
            }
            R.id.img_queue_social_add_party_size -> {
                incrementPartySize()
            }
            R.id.btn_queue_ticket_dots -> showTicketMenu()
            R.id.btn_queue_details_upgrade -> openGuestDialog()
            // The share area calls joinQueue, which asks for a share link; the link returns
            // through shareLink and handleShareResult.
            R.id.vw_btn_share_clickable_area -> joinQueue()
            R.id.btn_queue_ticket_freeze -> showFreezeOptions()
            R.id.vw_see_all_attendees_clickable_area -> openAttendees()
        }
    }

    /**
     * Does nothing when no user is signed in. The request carries the QUEUE action type with this
     * line, place and branch, and the link comes back asynchronously to handleShareResult.
     */
    private fun joinQueue() {
        ProfilePictureManager.INSTANCE.currentUser?.let {

            val contentActionRequest = ContentActionRequest(
                ActionType.QUEUE.action, lineId, it.id, placeId, branchId
            )

            shareViewModel.shareEntityByLink(contentActionRequest)
        }
    }

    /**
     * A snoozed ticket gets the option list that includes a cancel entry. The chosen index is
     * passed along with the same flag so the view model knows which list the index belongs to.
     */
    private fun showFreezeOptions() {
        val isRunningLate = queueViewModel.isSnoozed()
        val options =
            if (isRunningLate) R.array.array_freeze_options_with_cancel else R.array.array_freeze_options

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_running_late_by)
            .setItems(
                options
            ) { _, which ->
                queueViewModel.selectSnoozeDuration(which, isRunningLate)
            }
            .create().show()
    }

    /**
     * The upper bound is the line's partySizeMax, or 100 without a line. For example, with a
     * maximum of 4 and "03" shown, a tap shows "04"; a second tap shows the max-size snackbar
     * instead.
     */
    private fun incrementPartySize() {
        val myCurrentLimit = queueViewModel.lineStateValue?.partySizeMax?.toInt() ?: 100

        val currentSize = binding.txtQueueSocialPartySize.text.toString().toInt()
        if (currentSize < myCurrentLimit) {
            val newSize = currentSize + 1
            // Remembers the choice for rebinds and starts the delayed submit first. The date and
            // time are cleared because available dates and intervals depend on the party size.
            chosenPartySize = newSize
            scheduleSubmit(newSize)
            setPartySizeText(newSize)
            updateAddMeText(newSize)
            clearTimeSelection()
            clearDateSelection()
            updateAddMeAlpha()
        } else {
            GarveNexUtils.showSnackbarWithCallback(
                binding.fragmentLinesAtPlaceDetails,
                ResourceUtils.getString(
                    R.string.party_size_can_be_max,
                    myCurrentLimit
                ), null
            )
        }
    }

    private fun decrementPartySize() {
        // The lower bound is the line's partySizeMin, or 1 without a line; a tap at the bound
        // shows the min-size snackbar.
        val myCurrentLimit = queueViewModel.lineStateValue?.partySizeMin?.toInt() ?: 1

        val currentSize = binding.txtQueueSocialPartySize.text.toString().toInt()
        if (currentSize > myCurrentLimit) {

            val newSize = currentSize - 1
            chosenPartySize = newSize
            scheduleSubmit(newSize)
            setPartySizeText(newSize)
            updateAddMeText(newSize)
            clearTimeSelection()
            clearDateSelection()
            updateAddMeAlpha()
        } else {
            GarveNexUtils.showSnackbarWithCallback(
                binding.fragmentLinesAtPlaceDetails,
                ResourceUtils.getString(
                    R.string.party_size_can_be_min,
                    myCurrentLimit
                ), null
            )
        }
    }

    /**
     * The soft input mode is set on the host window so the keyboard pans the content instead of
     * resizing it. The refresh receiver is registered against the activity and must be removed in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = activity?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        refreshQueuesSectionReceiver = RefreshQueuesSectionReceiver(this)
        val intentFilter = IntentFilter("com.garvenex.v2.broadcastreceivers.RefreshQueues")
        activity?.registerReceiver(refreshQueuesSectionReceiver, intentFilter)

        // The option from the arguments is read once here. The option picker result later replaces
        // it, and bindOptions shows its name.
        selectedOption = arguments?.getParcelable("optionSelected")
        applicationId = arguments?.getString("applicationId") ?: ""

        // The main-looper handler carries the delayed party-size submits from scheduleSubmit.
        uiHandler = Handler(Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the activity does not keep a receiver
        // pointing at a destroyed fragment.
        activity?.unregisterReceiver(refreshQueuesSectionReceiver)
    }

    /**
     * Click listeners and the back callback are installed before the observers, so any view model
     * value that arrives finds the buttons already wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupBackHandler()
        observeViewModels()
    }

    private fun setupBackHandler() {
        // Tied to viewLifecycleOwner, so the callback disappears with the view. While it is
        // active, system back goes to the host with upgradeRequired instead of the default
        // behavior.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            lineDetailsFragmentListener.onBackRequested(upgradeRequired)
        }
    }

    /**
     * Every observer uses the view lifecycle, so updates stop when the view is destroyed. Several
     * handlers have names that do not match their source: snoozeTimer goes to onFilterChangedPair,
     * unlimitedSnooze to onVipUserAdded, snoozeActive to onProgressStateChanged and snoozeDone to
     * onRefreshRequested.
     */
    private fun observeViewModels() {
        queueViewModel.lineState.observe(viewLifecycleOwner, ::onLineUpdated)
        queueViewModel.loading.observe(viewLifecycleOwner, ::onRefreshing)
        queueViewModel.submitting.observe(viewLifecycleOwner, ::onLoadingChanged)
        queueViewModel.errorMessage.observe(viewLifecycleOwner, ::showSnackbar)
        queueViewModel.paymentState.observe(viewLifecycleOwner, ::handleStatusResult)
        queueViewModel.fetchFailed.observe(viewLifecycleOwner, ::onGroupAvailabilityChanged)
        queueDetailsViewModel.loadingState.observe(viewLifecycleOwner, ::handleQueueEvent)
        queueDetailsViewModel.errorMessage.observe(viewLifecycleOwner, ::showMessage)
        ticketViewModel.upgradeInfo.observe(viewLifecycleOwner, ::handleDetailsResult)
        queueDetailsViewModel.resultState.observe(viewLifecycleOwner, ::handleOrderResult)
        shareViewModel.shareLink.observe(viewLifecycleOwner, ::handleShareResult)
        queueViewModel.snoozeTimer.observe(viewLifecycleOwner, ::onFilterChangedPair)
        queueViewModel.unlimitedSnooze.observe(viewLifecycleOwner, ::onVipUserAdded)
        queueViewModel.snoozeActive.observe(viewLifecycleOwner, ::onProgressStateChanged)
        queueViewModel.snoozeDone.observe(viewLifecycleOwner, ::onRefreshRequested)
        queueViewModel.etaInfo.observe(viewLifecycleOwner, ::onEtaUpdated)
        partySizeViewModel.availableDates.observe(viewLifecycleOwner, ::handleRequestResult)
        reservationViewModel.intervals.observe(viewLifecycleOwner, ::handleIntervalList)
    }

    /**
     * The pair's first value goes to snoozeLine as a flag, and its second becomes the freeze
     * option inside the request built from the current form. A null pair is ignored.
     */
    private fun onFilterChangedPair(it: Pair<Boolean, Int>?) {
        it?.let {
            queueViewModel.snoozeLine(
                it.first,
                buildRequest(it.second)
            )
        }
    }

    /**
     * The emitted value is not read; any emission sends an update for the line with freeze option
     * 0.
     */
    private fun onVipUserAdded(it: Boolean) {
        queueViewModel.updateLine(buildRequest(0))
    }

    /**
     * Only a true value sends the refresh broadcast.
     */
    private fun onRefreshRequested(it: Boolean) {
        if (it) {
            sendRefreshQueuesBroadcast()
        }
    }

    /**
     * Handles a lighter update than a full rebind: only the ETA ring or text, the stored ETA
     * values and the count of people ahead change.
     */
    private fun onEtaUpdated(it: EtaParts) {
        updateLineDetails(it)
    }

    /**
     * The share and dots controls are hidden whether or not the group is empty; the next
     * successful bind shows them again through setShareVisible(true).
     */
    private fun onGroupAvailabilityChanged(isEmptyGroup: Boolean) {
        binding.groupQueueNoLongerAvailable.visibility = if (isEmptyGroup) View.VISIBLE else View.GONE

        if (isEmptyGroup) {
            binding.txt.visibility = View.GONE
        }

        setShareVisible(false)
    }

    /**
     * A successful payment goes to checkUserAndRefresh, which decides between the end-of-VIP flow
     * and a plain refresh.
     */
    private fun handleStatusResult(it: Resource<Boolean>) {
        when (it) {
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.fragmentLinesAtPlaceDetails,
                it.throwable.message,
                null
            )
            is Resource.Loading -> binding.progressBar.visibility =
                if (it.loading) View.VISIBLE else View.GONE
            is Resource.Success -> checkUserAndRefresh()
        }
    }

    private fun onRefreshing(it: Boolean) {
        binding.lineDetailsRefreshLayout.isRefreshing = it
    }

    private fun onLoadingChanged(it: Boolean) {
        binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
    }

    private fun showSnackbar(it: String) {
        activity?.showSnackbarMessage(binding.fragmentLinesAtPlaceDetails, it)
    }

    /**
     * Reloads the line with the same arguments that handleQueueEvent and postHideProgress use. The
     * remove-me menu instead passes false with the applicationId.
     */
    fun refreshQueues() {
        queueViewModel.requestLocation(true, false, "", "")
    }

    override fun onRefresh() = refreshQueues()

    /**
     * In picker mode, a visible date is converted from the display format to yyyyMMdd plus a
     * trailing space, and a visible time from "hh:mm a" to "HH:mm:ss". With only a date visible,
     * trim removes the trailing space; with both, the result is the date, a space and the time.
     */
    private fun getUserInputValue(): String {
        val dateTime: String
        if (hasDateTimeInput) {
            val date = if (binding.txtVwDateUserInput.visibility == View.VISIBLE) {
                "${
                    TimeHelper.INSTANCE.formatDateString(
                        binding.txtVwDateUserInput.text.toString(),
                        ResourceUtils.getString(R.string.personal_info_date_format), "yyyyMMdd", true, false
                    )
                } "
            } else {
                ""
            }
            dateTime = (if (binding.txtVwTimeUserInput.visibility == View.VISIBLE) {
                date + TimeHelper.INSTANCE.formatTimeString(
                    binding.txtVwTimeUserInput.text.toString(),
                    "hh:mm a",
                    "HH:mm:ss",
                    true
                )
            } else {
                date
            }).trim()
        } else {
            // In text mode, the typed value is sent trimmed, so an input of only spaces becomes an
            // empty string.
            dateTime = binding.etxtQSocialUserInput.text.toString().trim()
        }

        return dateTime
    }

    private fun onPulseAnimation(animation: ValueAnimator) {

        // Both axes follow the same animated value, so the freeze button grows and shrinks evenly.
        binding.btnQueueTicketFreeze.scaleX = animation.animatedValue as Float
        binding.btnQueueTicketFreeze.scaleY = animation.animatedValue as Float
    }

    /**
     * Driven by snoozeActive. True tints the freeze icon with the error color and pulses it; false
     * only restores the white tint. mutate keeps the tint from reaching other users of the same
     * drawable.
     */
    private fun setPhotoError(isError: Boolean) {
        val colorId = if (isError) R.color.booger else R.color.white
        val tintColor = ResourceUtils.getColor(colorId)
        binding.btnQueueTicketFreeze.drawable.mutate().setTint(tintColor)
        if (isError) {
            // The scale runs from 1.25 to 1.0 in 1000 ms and is repeated 4 more times in reverse.
            // That makes five runs, about five seconds, ending back at 1.0 scale.
            val animator = ValueAnimator.ofFloat(1.25f, 1.0f)

            animator.duration = 1000
            animator.repeatCount = 4
            animator.repeatMode = ValueAnimator.REVERSE
            animator.addUpdateListener(::onPulseAnimation)
            animator.start()
        }
    }

    /**
     * Reads the party size and the date from their text fields and converts the date from the
     * day-name display format to yyyyMMdd. Any exception while doing so, for example an empty date
     * text, ends the method with no request and no message.
     */
    private fun requestIntervals() {
        try {
            val size = binding.txtQueueSocialPartySize.text.toString().toInt()
            val date = TimeHelper.INSTANCE.formatDateString(
                binding.txtLineDateSelection.text.toString(),
                ResourceUtils.getString(R.string.day_name_date_month_year_format),
                "yyyyMMdd", false, false
            )
            // 15 is used when the line has no interval of its own
            reservationViewModel.loadIntervals(date, size, partySizeLimit ?: 15)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Does nothing when the line or its option list is missing. The picker's result returns
     * through onActivityResult and onOptionSelected.
     */
    private fun openOptionSelect() {
        queueViewModel.lineStateValue?.bpQueueOptionsVM?.options?.let {
            QPSelectOptionActivity.startFromFragment(this, it)
        }
    }

    /**
     * Only the report item acts, asking the view model to decline the line. Returning false leaves
     * the default menu handling in place.
     */
    private fun showDotsMenu() {
        val contextThemeWrapper = ContextThemeWrapper(binding.fragmentLinesAtPlaceDetails.context, R.style.PopupMenu)
        val popup = PopupMenu(contextThemeWrapper, binding.btnDots)
        popup.menuInflater.inflate(R.menu.line_details_action, popup.menu)
        popup.show()
        popup.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.menu_report_line) queueViewModel.declineLine()
            false
        }
    }

    private fun showTicketMenu() {
        val contextThemeWrapper = ContextThemeWrapper(binding.fragmentLinesAtPlaceDetails.context, R.style.PopupMenu)
        val popup = PopupMenu(contextThemeWrapper, binding.btnQueueTicketDots)
        popup.menuInflater.inflate(
            R.menu.queue_details_ticket_action,
            popup.menu
        )

        // A ticket that has already been called cannot remove itself, so that item is hidden; the
        // status is compared without regard to case.
        val ticket = queueViewModel.lineStateValue
        if (ticket != null && ticket.status.equals(QueueStatus.CALLED.status, true))
            popup.menu.findItem(R.id.menu_queue_ticket_remove_me).isVisible = false
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_queue_ticket_edit -> showEditTicketDialog()
                R.id.menu_queue_ticket_remove_me ->
                    queueViewModel.requestLocation(false, false, "", applicationId)
            }
            false
        }
        popup.show()
    }

    /**
     * Reports the progress of the join request. Success reloads the line, so the screen switches
     * to the ticket layout from fresh server state.
     */
    private fun handleQueueEvent(resource: Resource<Boolean>) {
        when (resource) {
            is Resource.Success -> queueViewModel.requestLocation(true, false, "", "")
            is Resource.Loading -> binding.progressBar.visibility =
                if (resource.loading) View.VISIBLE else View.GONE
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.fragmentLinesAtPlaceDetails,
                resource.throwable.message, null
            )
        }
    }

    /**
     * Nothing opens until a line has loaded. The dialog reports back through the Listener this
     * class implements, and onUpdateCompleted then reloads the line.
     */
    private fun showEditTicketDialog() {
        queueViewModel.lineStateValue?.let {
            UpdateQPSocialDialog.newInstance(
                this,
                it,
                branchId,
                lineId,
                it.bpDTO,
                placeId,
                partySizeLimit
            )
                .show(childFragmentManager, "UpdateQPSocialDialog")
        }
    }

    /**
     * Answers the request made by loadMyTicket; on success the upgrade button's visibility and
     * label come from the returned info.
     */
    private fun handleDetailsResult(resource: Resource<QueueUpgradeInfo>) {

        when (resource) {
            is Resource.Success -> updateUpgradeButton(resource.element)
            is Resource.Loading ->
                binding.progressBar.visibility =
                    if (resource.loading) View.VISIBLE else View.GONE
            is Resource.Failure ->
                GarveNexUtils.showSnackbarWithCallback(binding.fragmentLinesAtPlaceDetails, resource.throwable.message, null)
        }
    }

    private fun handleShareResult(resource: Resource<String>) {
        when (resource) {
            is Resource.Success -> shareContent(resource.element)
            is Resource.Loading -> binding.progressBar.visibility =
                if (resource.loading) View.VISIBLE else View.GONE
            is Resource.Failure ->
                GarveNexUtils.showSnackbarWithCallback(binding.fragmentLinesAtPlaceDetails, resource.throwable.message, null)
        }
    }

    /**
     * The link is sent as plain text through the system chooser, titled with the app name string.
     */
    private fun shareContent(link: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(intent, getString(R.string.garvenex_app_name)))
    }

    private fun openAttendees() {
        AllLineAttendeesActivity.Companion().start(requireActivity(), branchId, lineId)
    }

    /**
     * The preference has three states: null or false means the VIP dialog should still appear, so
     * the end-of-VIP flow runs; true only reloads the line.
     */
    fun checkUserAndRefresh() {
        AppPreferences.isNotAskVipDialog?.let {
            if (!it) {
                showEndOfVipFlow()
            } else refreshQueues()
        } ?: run { showEndOfVipFlow() }
    }

    /**
     * The first item of the order summary is used as the default card id, which is null when the
     * list is empty or missing. For example, with an empty applicationId and showNotAskAgain
     * false, the "don't ask again" choice is hidden.
     */
    private fun showVipSummary(
        it: VipQueueOrderSummaryVM,
        showNotAskAgain: Boolean = false
    ) {
        val lineProceedDto: VipLineProceedDto
        val defaultPaymentCard = it.orderSummary.items?.firstOrNull()
        lineProceedDto = VipLineProceedDto(
            it.applicationId,
            SessionUtils.getLocalUserId(),
            lineId,
            branchId,
            it.invoiceId,
            defaultPaymentCard?.id
        )
        val queue = queueViewModel.lineStateValue?.bpDTO
        val showDontAskAgain = !applicationId.isBlank() || showNotAskAgain

        VipQueueOrderSummaryDialog.newInstance(
            it,
            lineProceedDto,
            queue,
            showDontAskAgain
        )
            .show(childFragmentManager, "VipQueueOrderSummaryDialog")
    }

    /**
     * The option text is trimmed before the view model checks it, so a field holding only spaces
     * is treated as empty.
     */
    private fun isOptionGroupValid(): Boolean {
        val optionSelected = binding.txtQSocialOptionGroup.text.toString().trim()
        return queueViewModel.validateOptionGroup(optionSelected)
    }

    /**
     * Uses runOnUiThread, so any thread may call it; it does nothing once the fragment has no
     * activity. It hides the progress bar and then reloads the line.
     */
    fun postHideProgress() {
        activity?.runOnUiThread {
            binding.progressBar.hide()
            queueViewModel.requestLocation(true, false, "", "")
        }
    }

    /**
     * The progress bar is shown here, and the host is told through onProgressDismissed; this
     * method never hides it again.
     */
    private fun onCheckInClicked() {
        binding.progressBar.show()
        lineDetailsFragmentListener.onProgressDismissed()
    }

    /**
     * Changes the Add Me label only for VIP_PAID lines, where the price is multiplied by the party
     * size. For example, a price of 5 with size 3 gives 15, formatted with the line's currency
     * rules and its upper-cased code. A missing price counts as zero.
     */
    private fun updateAddMeText(newSize: Int) {
        val line = queueViewModel.lineStateValue
        if (line != null && Priority.VIP_PAID.priority.equals(line.priority, ignoreCase = true)) {
            val priceFormatter = CurrencyFormatter(line.currencyDTO?.zeroDecimals)
            val servicePrice = line.price ?: ArabicHelper.numberFormat.format(0L)
            val price = priceFormatter.format(
                (priceFormatter.unformat(servicePrice).toDouble() * newSize).toString()
            )

            binding.btnAddMe.text = ResourceUtils.getString(
                R.string.add_me,
                "(${line.currencyDTO?.code?.uppercase(LocaleProvider.getLocale())} $price)"
            )
        }
    }

    /**
     * Shares the ring logic with bindLineDetails but does not check timeEstimatesUnavailable, so
     * the stored progressVisibility decides whether the ring shows.
     */
    private fun updateLineDetails(it: EtaParts) {
        binding.groupEtaGreaterThanZero.visibility = if (it.etaMoreThanSixty) View.VISIBLE else View.GONE

        if (it.etaMoreThanSixty) {
            binding.circularSeekBarLineDetails.visibility = View.INVISIBLE
            binding.txtVmQueueRemainingTime.text = it.moreThanSixtyWaitingTime
        } else {
            binding.circularSeekBarLineDetails.visibility = progressVisibility

            binding.circularSeekBarLineDetails.setTextVisible(true)
            // Keeps the number in front of the localized minutes suffix; for example "25 min"
            // becomes "25". Text without that suffix is kept whole.
            val eta = it.eta.split(
                " ${
                    ResourceUtils
                        .getString(R.string.min)
                }"
            ).getOrNull(0) ?: ""
            binding.circularSeekBarLineDetails.setDrawProgressText(
                ResourceUtils
                    .getString(
                        R.string.min
                    ),
                eta
            )
            // The ring's scale ends at 60, so a progress of 75 is drawn as 60.
            if (it.progress < 60f)
                binding.circularSeekBarLineDetails.setProgress(it.progress.toInt(), 0)
            else
                binding.circularSeekBarLineDetails.setProgress(60, 0)
        }

        lastEta = it.etaValue
        estimatedWait = it.positionsAheadQtyValue

        binding.txtNumberInLine.text = it.positionsAheadQty
    }

    /**
     * Every line emission leads to a full rebind.
     */
    private fun onLineUpdated(it: LineItem) {
        bindLineDetails(it)
    }

    /**
     * Only a waiting ticket with regular priority asks for upgrade info; the answer arrives in
     * handleDetailsResult. Other tickets leave the upgrade button as the bind set it.
     */
    private fun loadMyTicket(it: LineItem) {
        if (
            it.status.equals(QueueStatus.WAITING.status, ignoreCase = true) &&
            it.priority.equals(
                Priority.REGULAR.priority,
                ignoreCase = true
            )
        )
            ticketViewModel.loadUpgradeInfo(it.bpDTO.id, it.applicationId)
    }

    private fun setShareVisible(isVisible: Boolean) {
        binding.btnShare.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.vwBtnShareClickableArea.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnDots.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.vwBtnDotsClickableArea.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Redraws the whole screen from a LineItem: header and ETA, check-in and Add Me modes, then
     * either the join form or the ticket, host messages and the description. It stores
     * partySizeLimit, queueDateType, applicationId and the warning flags that the submit path
     * reads later.
     */
    private fun bindLineDetails(it: LineItem) {
        binding.txt.visibility = View.VISIBLE
        setShareVisible(true)
        loadMyTicket(it)
        // The host is told about every loaded line, not just the first.
        lineDetailsFragmentListener.onLineLoaded(it)

        binding.groupEtaGreaterThanZero.visibility = if (it.etaMoreThanSixty) View.VISIBLE else View.GONE
        progressVisibility = if (it.isEstimatedWaitTimeVisible) View.VISIBLE else View.INVISIBLE

        // The ring is drawn only when estimates exist and the wait is within sixty minutes.
        // Otherwise it is hidden and the text shows either the unavailable label or the long-wait
        // text.
        if (!it.timeEstimatesUnavailable && !it.etaMoreThanSixty) {
            binding.circularSeekBarLineDetails.visibility = progressVisibility
            binding.circularSeekBarLineDetails.setTextVisible(true)
            val eta = it.eta.split(" ${ResourceUtils.getString(R.string.min)}").getOrNull(0) ?: ""
            binding.circularSeekBarLineDetails.setDrawProgressText(ResourceUtils.getString(R.string.min), eta)
            if (it.progress < 60f)
                binding.circularSeekBarLineDetails.setProgress(it.progress.toInt(), 0)
            else
                binding.circularSeekBarLineDetails.setProgress(60, 0)
        } else {
            binding.circularSeekBarLineDetails.visibility = View.INVISIBLE
            binding.txtVmQueueRemainingTime.text =
                if (it.timeEstimatesUnavailable) ResourceUtils.getString(R.string.lbl_time_estimates_unavailable) else it.moreThanSixtyWaitingTime
        }

        lastEta = it.etaValue
        estimatedWait = it.positionsAheadQtyValue
        // These two warnings are read later by onAddMeClicked to decide which confirmation dialog,
        // if any, appears before submitting.
        isClosing = it.showCloseTimeWarning
        longWaitTime = it.showNextOpenTimeWarning
        binding.txtVwSeeAllAttendees.visibility = View.GONE
        binding.vwSeeAllAttendeesClickableArea.visibility = View.GONE
        // The person icon and the count of people ahead are opposites, so exactly one of them is
        // visible.
        binding.imgPerson.visibility = if (!it.isPeopleWaitingAheadVisible) View.VISIBLE else View.GONE
        binding.txtNumberInLine.visibility = if (it.isPeopleWaitingAheadVisible) View.VISIBLE else View.GONE

        binding.txtNumberInLine.text = it.positionsAheadQty
        binding.txtLineTitle.text = it.title

        // The button is reset to shown and enabled before its mode is applied, so a DISABLE from
        // an earlier bind does not carry over. A mode value matching no branch leaves it enabled.
        binding.btnCheckIn.show()
        binding.btnCheckIn.isEnabled = true
        binding.btnCheckIn.alpha = 1F
        // Resets the counter to the line minimum on every rebind. In the join state,
        // refreshPartySize then overwrites it with the chosen size, or the argument value.
        setPartySizeText(it.partySizeMin.toInt())
        when (it.checkInButton) {
            VisibilityMode.DISABLE.visibility -> {
                binding.btnCheckIn.isEnabled = false
                binding.btnCheckIn.alpha = .3F
            }
            VisibilityMode.HIDE.visibility -> binding.btnCheckIn.visibility = View.GONE
            VisibilityMode.SHOW.visibility -> binding.btnCheckIn.show()
        }

        // Add Me follows the same reset-then-apply pattern. In the join layout, updateAddMeAlpha
        // later overrides the enabled state based on which fields are filled.
        binding.btnAddMe.text = it.addMeText
        binding.btnAddMe.show()
        setAddMeEnabled(true)

        when (it.addMeButton) {
            VisibilityMode.DISABLE.visibility -> setAddMeEnabled(false)
            VisibilityMode.HIDE.visibility -> binding.btnAddMe.hide()
            VisibilityMode.SHOW.visibility -> binding.btnAddMe.show()
        }
        binding.btnQueueDetailsUpgrade.text = it.upgradeMeText
        // HIDE means the user has no ticket yet and sees the join form; SHOW means a ticket
        // exists, and the form controls give way to the ticket card.
        when (it.ticketBox) {
            VisibilityMode.HIDE.visibility -> {
                hideTicketViews()
                bindUserInput(it)
                bindOptions(it)
                refreshPartySize()
                setDateVisible(true)
                setLineTimeVisible(it.intervalInputsVisible)
                // A maxed-out line greys out and disables every input and Add Me; otherwise all of
                // them are enabled again.
                if (it.ticketsMaxedOut) showMaxedOut()
                else showQueueOpen()
                // Uses the size the user chose, or the party size from the arguments if none was
                // chosen yet.
                updateAddMeText(chosenPartySize ?: partySize)
                binding.btnQueueDetailsUpgrade.hide()
                // Runs last because it depends on the visibility that the earlier calls in this
                // branch have just set.
                updateAddMeAlpha()
            }
            VisibilityMode.SHOW.visibility -> {
                bindTicketInfo(it)
                hideQueueFields()
                hideOptionGroup()
                hideCounters()
                if (it.ticketsMaxedOut) showMaxedOutView()
                else binding.txtQueueMaxedOut.visibility = View.GONE

                setLineTimeVisible(false)
                setDateVisible(false)
                // INVISIBLE rather than GONE, so the button keeps its space in the ticket layout.
                binding.btnQueueDetailsUpgrade.visibility = View.INVISIBLE
            }
        }

        when (it.hostMessage) {
            VisibilityMode.HIDE.visibility -> {
                binding.txtHostMessage.hide()
            }
            VisibilityMode.SHOW.visibility -> {
                // When a host message is shown, the user input views and the ticket party size are
                // hidden to make room for it.
                binding.txtHostMessage.show()
                binding.etxtUserInput.hide()
                binding.txtUserInput.hide()
                binding.txtTicketPartySize.hide()
            }
        }

        // Only the distance and see-host types set text; any other type keeps whatever text is
        // already there.
        when (it.hostMessageType) {
            HostMessageType.DISTANCE.type -> binding.txtHostMessage.text =
                ResourceUtils.getString(R.string.host_message_distance)
            HostMessageType.SEE_HOST.type -> binding.txtHostMessage.text =
                ResourceUtils.getString(R.string.host_message_see_host)
        }

        // A line without a user input definition hides both user input views, whatever the host
        // message mode.
        if (it.userInput == null) {
            binding.etxtUserInput.hide()
            binding.txtUserInput.hide()
        }

        // A null applicationId from the line keeps the current value instead of clearing it.
        it.applicationId?.let {
            applicationId = it
        }

        // The description is placed after the next layout pass, because trimming it needs the
        // TextView's line count.
        setDescription(it.title, it.description)
        partySizeLimit = it.slotInterval
        queueDateType = it.maxTicketLimit
    }

    /**
     * Which headings show depends on the ticket status, compared without regard to case: waiting
     * shows the line heading, called shows the recently-served heading. The counter label and
     * number appear only for a called ticket with a non-blank counter.
     */
    private fun bindTicketInfo(ticket: LineItem) {
        binding.txtTicketNo.show()
        binding.lblLineTicketHeading.visibility =
            if (ticket.status.equals(QueueStatus.WAITING.status, true)) View.VISIBLE else View.GONE
        binding.lblRecentlyServedTicketHeading.visibility =
            if (ticket.status.equals(QueueStatus.CALLED.status, true)) View.VISIBLE else View.GONE
        binding.lblQueueSocialCounter.visibility =
            if (ticket.status.equals(QueueStatus.CALLED.status, true) && !ticket.counter.isBlank())
                View.VISIBLE else View.GONE
        binding.txtQueueSocialCounterNumber.visibility =
            if (ticket.status.equals(QueueStatus.CALLED.status, true) && !ticket.counter.isBlank())
                View.VISIBLE else View.GONE
        binding.txtQueueSocialCounterNumber.text = ticket.counter
        binding.btnQueueTicketDots.show()
        binding.txtTicketPartySize.show()
        binding.txtQueueTicketOption.show()
        binding.btnQueueTicketFreeze.visibility = if (ticket.showSnoozeOption) View.VISIBLE else View.GONE
        binding.txtTicketNo.text = getString(R.string.ticket_no, ticket.ticketNumber)
        // ticket.color is used as a color state list resource id for the ticket number background.
        binding.txtTicketNo.backgroundTintList =
            ContextCompat.getColorStateList(GarveNexApplication.getInstance(), ticket.color)
        val partySizeLabel = ResourceUtils.getString(R.string.guest_party_size)
        binding.txtTicketPartySize.text = partySizeLabel + ": " + ticket.partySize
        val optionGroup = ticket.bpQueueOptionsVM
        // Gives "group name: option name"; the next statement still shows nothing unless an option
        // was actually selected.
        val optionText = if (optionGroup != null) {
            "${optionGroup.name}: ${ticket.optionSelected?.name}"
        } else {
            ""
        }
        binding.txtQueueTicketOption.text =
            if (ticket.bpQueueOptionsVM != null && ticket.optionSelected != null) optionText else ""
    }

    /**
     * Shows the input field when the line defines a user input; otherwise hides all input views,
     * including the date and time pickers.
     */
    private fun bindUserInput(ticket: LineItem) {
        val userInput = ticket.userInput
        if (userInput != null) {
            showUserInputField(userInput)
        } else {
            hideQueueFields()
        }
    }

    private fun bindOptions(ticket: LineItem) {
        // The option field appears only when the group has at least one option. It shows the name
        // of selectedOption, which may come from the arguments or from the picker.
        if (!ticket.bpQueueOptionsVM?.options.isNullOrEmpty()) {
            showOptionGroupField()
            binding.lblQSocialOptionGroup.text = ticket.bpQueueOptionsVM.name
            binding.txtQSocialOptionGroup.setText(selectedOption?.name)
        } else {
            hideOptionGroup()
        }
    }

    /**
     * The set…Enabled helpers share one pattern: a disabled control also drops to 0.3 alpha, so
     * the look matches the state.
     */
    private fun setTimeEnabled(isEnabled: Boolean) {
        binding.lblLineTime.isEnabled = isEnabled
        binding.txtLineTimeSelection.isEnabled = isEnabled
        binding.lblLineTime.alpha = if (isEnabled) 1F else .3F
        binding.txtLineTimeSelection.alpha = if (isEnabled) 1F else .3F
    }

    private fun setDateEnabled(isEnabled: Boolean) {
        binding.lblLineDate.isEnabled = isEnabled
        binding.txtLineDateSelection.isEnabled = isEnabled
        binding.lblLineDate.alpha = if (isEnabled) 1F else .3F
        binding.txtLineDateSelection.alpha = if (isEnabled) 1F else .3F
    }

    private fun setOptionEnabled(isEnabled: Boolean) {
        binding.lblQSocialOptionGroup.isEnabled = isEnabled
        binding.txtQSocialOptionGroup.isEnabled = isEnabled
        binding.lblQSocialOptionGroup.alpha = if (isEnabled) 1F else .3F
        binding.txtQSocialOptionGroup.alpha = if (isEnabled) 1F else .3F
    }

    private fun setPartySizeEnabled(isEnabled: Boolean) {
        binding.lblQueueSocialPartySize.isEnabled = isEnabled
        binding.imgQueueMinSocialPartySize.isEnabled = isEnabled
        binding.txtQueueSocialPartySize.isEnabled = isEnabled
        binding.imgQueueSocialAddPartySize.isEnabled = isEnabled
        binding.lblQueueSocialPartySize.alpha = if (isEnabled) 1F else 0.3F
        binding.imgQueueMinSocialPartySize.alpha = if (isEnabled) 1F else 0.3F
        binding.txtQueueSocialPartySize.alpha = if (isEnabled) 1F else 0.3F
        binding.imgQueueSocialAddPartySize.alpha = if (isEnabled) 1F else 0.3F
    }

    private fun setAddMeEnabled(isEnabled: Boolean) {
        binding.btnAddMe.alpha = if (isEnabled) 1F else 0.3F
        binding.btnAddMe.isEnabled = isEnabled
    }

    /**
     * Used in the join layout when tickets have run out: shows the notice and disables every input
     * and Add Me.
     */
    private fun showMaxedOut() {
        binding.txtQueueMaxedOut.visibility = View.VISIBLE
        setCheckInEnabled(false)
        setOptionEnabled(false)
        setPartySizeEnabled(false)
        setDateEnabled(false)
        setTimeEnabled(false)
        setAddMeEnabled(false)
    }

    /**
     * Used in the ticket layout, where only the notice appears because the inputs are already
     * hidden.
     */
    private fun showMaxedOutView() {
        binding.txtQueueMaxedOut.visibility = View.VISIBLE
    }

    private fun showQueueOpen() {
        binding.txtQueueMaxedOut.visibility = View.GONE
        setCheckInEnabled(true)
        setOptionEnabled(true)
        setPartySizeEnabled(true)
        setDateEnabled(true)
        setTimeEnabled(true)
        setAddMeEnabled(true)
    }

    /**
     * Despite its name, this switches the user input label, the text field and both pickers with
     * their icons, not the check-in button.
     */
    private fun setCheckInEnabled(isEnabled: Boolean) {
        binding.lblQSocialUserInput.isEnabled = isEnabled
        binding.etxtQSocialUserInput.isEnabled = isEnabled
        binding.txtVwDateUserInput.isEnabled = isEnabled
        binding.imgDate.isEnabled = isEnabled
        binding.txtVwTimeUserInput.isEnabled = isEnabled
        binding.imgClock.isEnabled = isEnabled

        binding.lblQSocialUserInput.alpha = if (isEnabled) 1F else 0.3F
        binding.etxtQSocialUserInput.alpha = if (isEnabled) 1F else 0.3F
        binding.txtVwDateUserInput.alpha = if (isEnabled) 1F else 0.3F
        binding.imgDate.alpha = if (isEnabled) 1F else 0.3F
        binding.txtVwTimeUserInput.alpha = if (isEnabled) 1F else 0.3F
        binding.imgClock.alpha = if (isEnabled) 1F else 0.3F
    }

    private fun hideOptionGroup() {
        binding.lblQSocialOptionGroup.visibility = View.GONE
        binding.txtQSocialOptionGroup.visibility = View.GONE
    }

    private fun showOptionGroupField() {
        binding.lblQSocialOptionGroup.show()
        binding.txtQSocialOptionGroup.show()
    }

    private fun hideTicketViews() {
        binding.lblRecentlyServedTicketHeading.hide()
        binding.lblQueueSocialCounter.hide()
        binding.txtQueueSocialCounterNumber.hide()
        binding.txtTicketNo.hide()
        binding.lblLineTicketHeading.hide()
        binding.btnQueueTicketDots.hide()
        binding.txtTicketPartySize.hide()
        binding.txtQueueTicketOption.hide()
        binding.btnQueueTicketFreeze.hide()
    }

    private fun hideQueueFields() {
        binding.lblQSocialUserInput.visibility = View.GONE
        binding.etxtQSocialUserInput.visibility = View.GONE
        binding.txtVwDateUserInput.visibility = View.GONE
        binding.imgDate.visibility = View.GONE
        binding.txtVwTimeUserInput.visibility = View.GONE
        binding.imgClock.visibility = View.GONE
    }

    /**
     * INVISIBLE keeps the space of the party size row in the ticket layout.
     */
    private fun hideCounters() {
        binding.lblQueueSocialPartySize.visibility = View.INVISIBLE
        binding.imgQueueMinSocialPartySize.visibility = View.INVISIBLE
        binding.txtQueueSocialPartySize.visibility = View.INVISIBLE
        binding.imgQueueSocialAddPartySize.visibility = View.INVISIBLE
    }

    private fun setDateVisible(isDateVisible: Boolean) {
        binding.lblLineDate.visibility = if (isDateVisible) View.VISIBLE else View.GONE
        binding.txtLineDateSelection.visibility = if (isDateVisible) View.VISIBLE else View.GONE
    }

    private fun setLineTimeVisible(hasSelectTime: Boolean) {
        binding.lblLineTime.visibility = if (hasSelectTime) View.VISIBLE else View.GONE
        binding.txtLineTimeSelection.visibility = if (hasSelectTime) View.VISIBLE else View.GONE
    }

    /**
     * The field is filled from the fragment's userInput argument, not from the line. Format "num"
     * switches to a numeric keyboard, and the length limit is the line's digit value or 100.
     */
    private fun showUserInputField(userInput: UserInput) {
        showUserInputViews()
        binding.lblQSocialUserInput.text = StringUtils.capitalize(userInput.name)
        binding.etxtQSocialUserInput.setText(this.userInput)

        if (userInput.format.equals("num", true))
            binding.etxtQSocialUserInput.inputType = InputType.TYPE_CLASS_NUMBER

        val maxLength = userInput.digit
        if (maxLength == null) {
            setMaxLength(100)
        } else {
            setMaxLength(maxLength.toInt())
        }

        // Date formats, and DATETIME through both checks, swap the text field for pickers. The
        // field becomes INVISIBLE, so updateAddMeAlpha no longer checks whether it is empty.
        if (userInput.format == InputFormat.DATE.userFormat || userInput.format == InputFormat.DATETIME.userFormat) {
            binding.txtVwDateUserInput.visibility = View.VISIBLE
            binding.imgDate.visibility = View.VISIBLE
            binding.etxtQSocialUserInput.visibility = View.INVISIBLE
            hasDateTimeInput = true
        }
        if (userInput.format == InputFormat.TIME.userFormat || userInput.format == InputFormat.DATETIME.userFormat) {
            binding.txtVwTimeUserInput.visibility = View.VISIBLE
            binding.imgClock.visibility = View.VISIBLE
            binding.etxtQSocialUserInput.visibility = View.INVISIBLE
            hasDateTimeInput = true
        }
    }

    /**
     * Replaces every existing filter on the field with a single length filter.
     */
    private fun setMaxLength(length: Int) {
        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        binding.etxtQSocialUserInput.filters = filterArray
    }

    /**
     * Arabic locales use the Arabic number format. Otherwise values under 10 get a leading zero;
     * for example 7 shows as "07" and 12 as "12". The counters parse this text back with toInt.
     */
    private fun setPartySizeText(partySize: Int) {
        binding.txtQueueSocialPartySize.text = if (LocaleProvider.isArabicLocale())
            ArabicHelper.numberFormat.format(partySize)
        else {
            if (partySize < 10) "0$partySize" else partySize.toString()
        }
    }

    /**
     * The shown size is the user's last choice, or the argument size when nothing has been chosen
     * yet.
     */
    private fun refreshPartySize() {
        showPartySizeControls()
        setPartySizeText(chosenPartySize ?: partySize)
    }

    /**
     * The first matching rule wins. A visible check-in button disables Add Me on its own;
     * otherwise any visible option, input, date or time field left empty disables it. For example,
     * with check-in gone and the date filled but the time empty, Add Me stays at 0.3 alpha.
     */
    private fun updateAddMeAlpha() {
        val alpha: Float
        val willEnable: Boolean

        when {
            binding.btnCheckIn.visibility == View.VISIBLE -> {
                alpha = .3f
                willEnable = false
            }
            binding.txtQSocialOptionGroup.visibility == View.VISIBLE && binding.txtQSocialOptionGroup.text.isEmpty() -> {
                alpha = .3f
                willEnable = false
            }
            binding.etxtQSocialUserInput.visibility == View.VISIBLE && binding.etxtQSocialUserInput.text.isEmpty() -> {
                alpha = .3f
                willEnable = false
            }
            binding.txtLineDateSelection.visibility == View.VISIBLE && binding.txtLineDateSelection.text.isEmpty() -> {
                alpha = .3f
                willEnable = false
            }
            binding.txtLineTimeSelection.visibility == View.VISIBLE && binding.txtLineTimeSelection.text.isEmpty() -> {
                alpha = .3f
                willEnable = false
            }
            else -> {
                alpha = 1f
                willEnable = true
            }
        }

        binding.btnAddMe.alpha = alpha
        binding.btnAddMe.isEnabled = willEnable
    }

    /**
     * A null argument shows no dialog at all; Proceed in the dialog leads to submitQueue.
     */
    private fun showLongWaitDialog(it: String?) {
        if (it != null) {
            showConfirmDialog(
                ResourceUtils.getString(
                    R.string.lbl_long_wait_time_title
                ),
                ResourceUtils.getString(
                    R.string.lbl_long_wait_time_content,
                    it
                )
            )
        }
    }

    private fun showClosingTime() {
        showConfirmDialog(
            ResourceUtils.getString(R.string.lbl_closing_time_title),
            ResourceUtils.getString(R.string.lbl_closing_time_content)
        )
    }

    /**
     * Checks run in this order: notification permission on API 33 and above, user input, option
     * group, date and interval. Then closing-time or long-wait confirmation comes before the
     * submit. Each failed check returns and leaves the form unchanged.
     */
    private fun onAddMeClicked() {
        if (!hasPermission("android.permission.POST_NOTIFICATIONS", activity) && Build.VERSION.SDK_INT >= 33) {
            val event = EventFactory.create("android.permission.POST_NOTIFICATIONS")
            // Returns after starting the permission screen, so the user must tap Add Me again
            // afterwards.
            PermissionActivity.start(activity, event)
            return
        }

        if (!validateUserInput())
            return

        if (!isOptionGroupValid())
            return

        if (!validateLineTime())
            return

        if (isClosing)
            showClosingTime()
        else if (longWaitTime != null)
            showLongWaitDialog(longWaitTime)
        else
            submitQueue()
    }

    /**
     * Without a slot interval, any selected interval id is enough. With one, a time must also have
     * been picked from the interval dialog. For example, a date chosen through the picker with
     * partySizeLimit 30 but no time picked fails and shows the snackbar.
     */
    private fun validateLineTime(): Boolean {
        var isValid = false
        if ((partySizeLimit == null) && (selectedIntervalId != null)) isValid = true
        else if ((partySizeLimit != null) && (selectedIntervalId != null) && timeSelected)
            isValid = true
        else activity?.showSnackbarMessage(
            binding.fragmentLinesAtPlaceDetails,
            ResourceUtils.getString(R.string.line_date_time_required)
        )

        return isValid
    }

    /**
     * Only Proceed has an action, which submits; Cancel just closes the dialog.
     */
    private fun showConfirmDialog(title: String, content: String) {
        GarveNexUtils.showDialogWithButtons(
            requireActivity(),
            title,
            content,
            ResourceUtils.getString(R.string.btn_proceed), ResourceUtils.getString(R.string.cancel),
            View.OnClickListener { submitQueue() }
        )
    }

    private fun hasPermission(s: String, activity: Activity?): Boolean {
        return PermissionHelper().hasPermission(activity, s)
    }

    /**
     * In picker mode the pickers always hold text, so the check passes. Otherwise the view model
     * judges the trimmed text.
     */
    private fun validateUserInput(): Boolean {
        var isValid = false
        val textInput: String

        if (hasDateTimeInput)
            isValid = true
        else {
            textInput = binding.etxtQSocialUserInput.text.toString().trim()
            isValid = queueViewModel.validateUserInput(textInput)
        }
        return isValid
    }

    /**
     * Called after an edit made in the ticket dialog; the line is reloaded to show the change.
     */
    override fun onUpdateCompleted() {
        refreshQueues()
    }

    /**
     * Wires every control. Most buttons go to onClick; the date and time input pickers get their
     * own listeners, and the larger clickable areas forward to them through performClick. Tapping
     * the date field starts the available-dates request, and tapping the time field starts the
     * interval request.
     */
    private fun setupListeners() {
        binding.lineDetailsRefreshLayout.setColorSchemeResources(R.color.mango, R.color.white, R.color.white)
        binding.lineDetailsRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.lineDetailsRefreshLayout.setOnRefreshListener(this)

        binding.btnCheckIn.setOnClickListener(this)
        binding.btnAddMe.setOnClickListener(this)
        binding.btnQueueDetailsUpgrade.setOnClickListener(this)
        binding.vwBtnDotsClickableArea.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.txtQSocialOptionGroup.setOnClickListener(this)
        binding.imgQueueMinSocialPartySize.setOnClickListener(this)
        binding.imgQueueSocialAddPartySize.setOnClickListener(this)
        binding.btnQueueTicketDots.setOnClickListener(this)
        binding.vwBtnShareClickableArea.setOnClickListener(this)
        binding.btnQueueTicketFreeze.setOnClickListener(this)
        binding.vwSeeAllAttendeesClickableArea.setOnClickListener(this)

        binding.txtVwTimeUserInput.setOnClickListener(createTimeClickListener())
        binding.txtVwDateUserInput.setOnClickListener(createDateClickListener())

        binding.vwDateUserInputClickableArea.setOnClickListener {
            binding.txtVwDateUserInput.performClick()
        }
        binding.vwTimeUserInputClickableArea.setOnClickListener {
            binding.txtVwTimeUserInput.performClick()
        }
        binding.txtLineDateSelection.setOnClickListener {
            onPartySizeConfirmed(it)
        }
        binding.txtLineTimeSelection.setOnClickListener {
            requestIntervals()
        }
        // The pickers start with midnight and today's date, so picker-mode input is never empty.
        binding.txtVwTimeUserInput.text =
            TimeHelper.INSTANCE.formatHourMinuteDefault(0, 0)
        binding.txtVwDateUserInput.text =
            TimeHelper.INSTANCE.formatToday(ResourceUtils.getString(R.string.personal_info_date_format))
        // Typing in either field recomputes Add Me's enabled state through updateAddMeAlpha.
        binding.etxtQSocialUserInput.addTextChangedListener(createTextWatcher(binding.etxtQSocialUserInput))
        binding.txtQSocialOptionGroup.addTextChangedListener(createTextWatcher(binding.txtQSocialOptionGroup))
    }

    /**
     * Nothing opens without a loaded line that has an applicationId. The host receives the
     * ticket's party name, option and party size, with 1 when the size is missing.
     */
    private fun openGuestDialog() {
        val queue = queueViewModel.lineStateValue
        val partyName = queue?.userInputValue ?: ""
        val optionName = queue?.optionSelected?.let { OptionsVM(it.name, it.id) }
        val partySize = queue
            ?.partySize
            ?.toInt() ?: 1

        queue?.applicationId?.let { applicationId ->
            lineDetailsFragmentListener.onGuestSelectionRequested(
                queue.bpDTO.id,
                applicationId,
                branchId,
                placeId,
                partyName,
                optionName,
                partySize
            )
        }
    }

    private fun createTextWatcher(text: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateAddMeAlpha()
            }
        }
    }

    /**
     * Focus moves to a dummy view and the keyboard closes before the date dialog opens, and the
     * field's error is cleared.
     */
    private fun onDateInputClicked(view: View) {
        focusAndHideKeyboard(binding.vwDummy)
        pickDate(view as TextView)
        binding.txtVwDateUserInput.error = null
    }

    private fun createDateClickListener(): View.OnClickListener {
        return View.OnClickListener { view: View -> onDateInputClicked(view) }
    }

    private fun onTimeInputClicked(view: View) {
        focusAndHideKeyboard(binding.vwDummy)
        val dateTime = view as TextView
        showTimePicker(dateTime)
        binding.txtVwTimeUserInput.error = null
    }

    private fun focusAndHideKeyboard(dummyView: View) {
        dummyView.requestFocus()
        GarveNexUtils.hideKeyboard(requireActivity())
    }

    private fun pickDate(date: TextView) {
        GarveNexUtils.showDefaultDatePickerDialog(
            date, requireActivity(), false,
            getString(R.string.personal_info_date_format)
        )
    }

    private fun createTimeClickListener(): View.OnClickListener {
        return View.OnClickListener { view: View -> onTimeInputClicked(view) }
    }

    /**
     * Starts the 12-hour dialog at the time already shown. If the text does not parse as "hh:mm
     * a", it starts at the current hour and minute.
     */
    private fun showTimePicker(dateTime: TextView) {
        val parser = DateFormatter()
        val reserveTime = parser.parseDateTimeOrNull(dateTime.text.toString(), "hh:mm a")
        var currentHourOfDay = reserveTime?.hourOfDay
        if (currentHourOfDay == null) currentHourOfDay = Calendar.getInstance()[Calendar.HOUR_OF_DAY]

        var currentMinuteOfHour = reserveTime?.minuteOfHour
        if (currentMinuteOfHour == null) currentMinuteOfHour = Calendar.getInstance()[Calendar.MINUTE]

        TimePickerDialog(
            context, { timePicker: TimePicker, hourOfDay: Int, minuteOfHour: Int ->
                onTimePicked(
                    dateTime,
                    timePicker,
                    hourOfDay,
                    minuteOfHour
                )
            },
            currentHourOfDay,
            currentMinuteOfHour,
            false
        )
            .show()
    }

    /**
     * Today's date is used only as a carrier for formatting. For example, hour 14 and minute 5 are
     * written back as 02:05 with the PM marker.
     */
    private fun onTimePicked(dateTime: TextView, timePicker: TimePicker?, hour: Int, minute: Int) {
        val currentDateTime: DateTime =
            DateTime()
        val newDateTime =
            DateTime(
                currentDateTime.year, currentDateTime.monthOfYear, currentDateTime.dayOfMonth,
                hour, minute, 0, 0
            )
        dateTime.text = newDateTime.toString("hh:mm a")
        dateTime.error = null
    }

    /**
     * Waits for the next global layout so the TextView has a layout and line count. The listener
     * removes itself after one run, so a bind trims the description once.
     */
    private fun setDescription(
        line_name: String,
        description: String,
    ) {
        val observer = binding.txtLineDescription.viewTreeObserver
        observer?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setDescriptionText(line_name, description)
                observer.removeOnGlobalLayoutListener(this)
            }
        })
    }

    // Cuts the description to 12 lines and appends a "read more" link that opens the full text
    private fun setDescriptionText(line_name: String, description: String) {

        // The full text is set first so its layout can be measured. Descriptions of 12 lines or
        // fewer stay as they are.
        binding.txtLineDescription.text = description
        if (binding.txtLineDescription.lineCount > 12) {

            // Keeps the first eleven lines whole and cuts the last 14 characters off the twelfth.
            // For example, a 15-line description ends with its trimmed twelfth line, a full stop
            // if there was none, and the read-more label.
            val start = binding.txtLineDescription.layout.getLineStart(0)
            val end = binding.txtLineDescription.layout.getLineEnd(11)
            val start12thLine = binding.txtLineDescription.layout.getLineStart(11)

            val twelfthLine = binding.txtLineDescription.text.subSequence(start12thLine, end).toString()
            val firstElevenLines = binding.txtLineDescription.text.subSequence(start, start12thLine).toString()
            val trimmedTwelfthLine = twelfthLine.dropLast(14).trim()

            val lastPart =
                if (trimmedTwelfthLine.endsWith(".")) "$trimmedTwelfthLine ${
                    ResourceUtils.getString(
                        R.string.lbl_read_more
                    )
                }"
                else "$trimmedTwelfthLine. ${
                    ResourceUtils.getString(
                        R.string.lbl_read_more
                    )
                }"
            val text = "$firstElevenLines $lastPart"
            binding.txtLineDescription.text = text
            // The clickable span starts at the first occurrence of the read-more label and runs to
            // the end of the text.
            val startIndex =
                text.indexOf(
                    ResourceUtils.getString(
                        R.string.lbl_read_more
                    )
                )
            binding.txtLineDescription.movementMethod = LinkMovementMethod.getInstance()
            // The text is set as SPANNABLE so the following cast to Spannable succeeds.
            // LinkMovementMethod lets the span receive taps, and a tap shows the full description
            // titled with the line name.
            binding.txtLineDescription.setText(text, TextView.BufferType.SPANNABLE)
            (binding.txtLineDescription.text as Spannable).setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        GarveNexUtils.showOkDialog(
                            requireActivity(),
                            line_name,
                            description, null
                        )
                    }
                }, startIndex, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun showMessage(msg: String?) {
        msg?.let {
            GarveNexUtils.showSnackbarWithCallback(binding.fragmentLinesAtPlaceDetails, msg, null)
        }
    }

    /**
     * snoozeActive drives the freeze button's tint and pulse.
     */
    private fun onProgressStateChanged(it: Boolean) {
        setPhotoError(it)
    }

    private fun updateUpgradeButton(resource: QueueUpgradeInfo) {
        binding.btnQueueDetailsUpgrade.visibility = if (resource.isVisible) View.VISIBLE else View.GONE
        binding.btnQueueDetailsUpgrade.text = resource.text
    }

    /**
     * Party size is parsed from the displayed counter, the option group id comes from the loaded
     * line, and priority falls back to REGULAR. The interval id and the stored ETA values complete
     * the request.
     */
    private fun submitQueue() {
        queueDetailsViewModel.submitLine(
            SessionUtils.getLocalUserId(),
            lineId,
            branchId,
            Integer.parseInt(binding.txtQueueSocialPartySize.text.toString()),
            selectedOption,
            queueViewModel.lineStateValue?.bpQueueOptionsVM?.let { optionGroup -> optionGroup.id },
            getUserInputValue(),
            queueViewModel.lineStateValue?.priority
                ?: Priority.REGULAR.priority,
            applicationId, bpId,
            lastEta,
            estimatedWait,
            selectedIntervalId
        )
    }

    /**
     * A null size means the value is read from the counter when the delayed task runs, not when it
     * was scheduled.
     */
    private fun submitPartySize(newSize: Int?) {
        val partySize = newSize ?: binding.txtQueueSocialPartySize.text.toString().toInt()
        queueViewModel.submitSelection(partySize, selectedOption)
    }

    /**
     * Builds the update request from the current form values. Only the freeze option differs
     * between callers: 0 for plain updates and the snooze choice for snoozeLine.
     */
    private fun buildRequest(freezeOption: Int): AddLineUserDto {
        val optionGroupId = queueViewModel.lineStateValue?.bpQueueOptionsVM?.id
        return AddLineUserDto(
            applicationId,
            SessionUtils.getLocalUserId(),
            lineId,
            branchId,
            binding.etxtQSocialUserInput.text.toString().trim(),
            selectedOption?.let {
                LineOptionViewDTO(
                    it.id,
                    it.name,
                    optionGroupId
                )
            },
            Integer.parseInt(binding.txtQueueSocialPartySize.text.toString()),
            lastEta,
            estimatedWait,
            freezeOption,
            priority = queueViewModel.lineStateValue?.priority
                ?: Priority.REGULAR.priority
        )
    }

    /**
     * Asks for the available dates for the party size shown. The answer reaches
     * handleRequestResult, which either reports no dates or opens the date picker.
     */
    private fun onPartySizeConfirmed(view: View) {
        val value = binding.txtQueueSocialPartySize.text.toString().toInt()

        partySizeViewModel.loadNextPage(value)
    }

    // Debounces party size updates so only the last change is sent
    private fun scheduleSubmit(newSize: Int?) {
        // Each call cancels the pending task and posts a new one 600 ms later. For example, taps
        // at 0 ms and 300 ms lead to one submit at about 900 ms with the last size.
        pendingPartySizeUpdate?.let { uiHandler?.removeCallbacks(it) }

        pendingPartySizeUpdate = Runnable { submitPartySize(newSize) }
        pendingPartySizeUpdate?.let { uiHandler?.postDelayed(it, 600) }
    }

    private fun clearTimeSelection() {
        binding.txtLineTimeSelection.setText("")
        timeSelected = false
    }

    /**
     * The time field is disabled along with the cleared date, because intervals need a date; a
     * date picker result enables it again.
     */
    private fun clearDateSelection() {
        binding.txtLineDateSelection.setText("")
        binding.txtLineTimeSelection.isEnabled = false
    }

    private fun showPartySizeControls() {
        binding.lblQueueSocialPartySize.show()
        binding.imgQueueMinSocialPartySize.show()
        binding.txtQueueSocialPartySize.show()
        binding.imgQueueSocialAddPartySize.show()
    }

    private fun showNoDates() {
        // Lifetime and day limits have their own messages; any other value falls back to the slot
        // message.
        val msg = when (queueDateType) {
            LimitKey.LIFETIME_LIMIT_KEY.toString() ->
                ResourceUtils.getString(R.string.no_queue_dates_type_life_time)
            LimitKey.DAY_KEY.toString() ->
                ResourceUtils.getString(R.string.no_queue_dates_type_day)
            else -> ResourceUtils.getString(R.string.no_queue_dates_type_slot)
        }

        GarveNexUtils.showSnackbarWithCallback(binding.fragmentLinesAtPlaceDetails, msg, null)
    }

    private fun showIntervalDialog(list: List<LineIntervalItem>) {
        // Each interval is shown by its range text, and the list index chosen maps straight back
        // to the same item.
        val items = list.map(LineIntervalItem::getIntervalRangeText).toTypedArray()

        AlertDialog.Builder(requireContext())
            .setTitle(ResourceUtils.getString(R.string.lbl_available_intervals))
            .setItems(items) { _, which -> onIntervalPicked(list, which) }
            .create().show()
    }

    private fun onIntervalPicked(list: List<LineIntervalItem>, which: Int) {
        val item = list[which]
        // The interval's intervalDateTime replaces any id that came from the date picker. This
        // pick is the only place that sets timeSelected to true.
        selectedIntervalId = item.intervalDateTime
        val text = item.intervalRangeText

        binding.txtLineTimeSelection.setText(text)
        timeSelected = true
        updateAddMeAlpha()
    }

    /**
     * An empty interval list shows a snackbar instead of an empty dialog.
     */
    private fun handleIntervalList(resource: Resource<List<LineIntervalItem>>) {
        when (resource) {
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.fragmentLinesAtPlaceDetails,
                ResourceUtils.getString(
                    R.string.msg_error_generic
                ), null
            )
            is Resource.Loading -> binding.progressBar.visibility =
                if (resource.loading) View.VISIBLE else View.GONE
            is Resource.Success -> {
                if (resource.element.isEmpty())
                    GarveNexUtils.showSnackbarWithCallback(
                        binding.fragmentLinesAtPlaceDetails, ResourceUtils.getString(
                            R.string.lbl_no_time_interval_available
                        ), null
                    )
                else
                    showIntervalDialog(resource.element)
            }
        }
    }

    /**
     * An empty list of dates shows the limit-specific message from showNoDates; otherwise the date
     * picker opens with the returned values.
     */
    private fun handleRequestResult(resource: Resource<List<Long>>) {
        when (resource) {
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.fragmentLinesAtPlaceDetails, ResourceUtils.getString(
                    R.string.msg_error_generic
                ), null
            )
            is Resource.Loading -> binding.progressBar.visibility =
                if (resource.loading) View.VISIBLE else View.GONE
            is Resource.Success -> {
                if (resource.element.isEmpty())
                    showNoDates()
                else openMaterialDatePicker(resource.element)
            }
        }
    }

    /**
     * The picker's result comes back through materialDateLauncher.
     */
    private fun openMaterialDatePicker(list: List<Long>) {
        MaterialDatePickerActivity.launch(
            materialDateLauncher,
            requireActivity(),
            list
        )
    }

    /**
     * A successful join for a paid line returns an order summary, which opens the VIP summary
     * dialog.
     */
    private fun handleOrderResult(resource: Resource<VipQueueOrderSummaryVM>) {
        when (resource) {
            is Resource.Success -> showVipSummary(resource.element)
            is Resource.Loading -> binding.progressBar.visibility =
                if (resource.loading) View.VISIBLE else View.GONE
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.fragmentLinesAtPlaceDetails,
                resource.throwable.message,
                null
            )
        }
    }

    /**
     * Marks that an upgrade happened, reloads the line and tells the host a payment is needed, in
     * that order, before the dialog check.
     */
    fun showEndOfVipFlow() {
        upgradeRequired = true
        refreshQueues()
        lineDetailsFragmentListener.onPaymentRequired()

        // The dialog is shown unless the user asked not to see it again.
        if (AppPreferences.isNotAskVipDialog != true) {
            ApplyJobWarningDialogFragment.newInstance()
                .show(childFragmentManager, "EndOfVipPaymentFlowDialog")
        }
    }

    private fun showUserInputViews() {
        binding.lblQSocialUserInput.show()
        binding.etxtQSocialUserInput.show()
    }

    /**
     * Sends the same action that this fragment's receiver is registered for in onCreate.
     */
    private fun sendRefreshQueuesBroadcast() {
        val intent = Intent()
        intent.action = "com.garvenex.v2.broadcastreceivers.RefreshQueues"
        requireActivity().sendBroadcast(intent)
    }

    /**
     * The response is stored in the view model before Stripe takes over. The result of the next
     * action returns through the fallback branch of onActivityResult to paymentResultCallback.
     */
    fun handleVipPayment(proceedAddUserToVipResponse: ProceedAddUserToVipResponse) {
        queueViewModel.setProceedResponse(proceedAddUserToVipResponse)
        activity?.let {
            StripeOptionsProvider().getStripeProvider()
                .handleNextActionForPayment(
                    it,
                    proceedAddUserToVipResponse.paymentIntentSecret,
                    proceedAddUserToVipResponse.connectedAccountId
                )
        }
    }

    /**
     * Used after a result from an edit or upgrade path. The summary always offers the "don't ask
     * again" choice here.
     */
    override fun onResultReceived(data: AddLineUserResult) =
        showVipSummary(VipQueueOrderSummaryVM.companion.fromResponse(data), showNotAskAgain = true)

    /**
     * The chosen card is handed to the summary dialog found by the tag used in showVipSummary;
     * when no such dialog is open, the choice is dropped.
     */
    private fun onPaymentMethodSelected(data: Intent) {
        val paymentMethod: PaymentMethod? =
            data.getParcelableExtra("payment")

        paymentMethod?.let {
            val dialog = childFragmentManager
                .findFragmentByTag("VipQueueOrderSummaryDialog")
                    as VipQueueOrderSummaryDialog?

            dialog?.showPaymentMethod(it)
        }
    }

    /**
     * A null extra clears selectedOption and changes nothing else. A real selection updates the
     * field and the edit dialog, then schedules a submit that reads the party size at run time.
     */
    private fun onOptionSelected(data: Intent) {
        selectedOption = data.getParcelableExtra("selected_item_option")

        if (selectedOption != null) {
            binding.txtQSocialOptionGroup.setText(selectedOption?.name)
            // pass the selection on to an open edit dialog
            val updateQPSocialDialog = childFragmentManager
                .findFragmentByTag("UpdateQPSocialDialog") as UpdateQPSocialDialog?
            updateQPSocialDialog?.setSelectedOption(selectedOption)
            scheduleSubmit(null)
        }
    }

    /**
     * These read-only accessors expose the argument ids to code outside this class.
     */
    fun readBranchId(): String = branchId

    fun readLineId(): String = lineId

    fun readPlaceId(): String = placeId

    /**
     * Must be implemented by the host activity. onActivityCreated checks for it, and every call
     * through lineDetailsFragmentListener depends on it.
     */
    interface LineDetailsFragmentListener {
        fun onBackRequested(refresh: Boolean)

        fun onProgressDismissed()
        fun onPaymentRequired()
        fun onGuestSelectionRequested(
            queueId: String?,
            applicationId: String,
            branchId: String,
            placeId: String,
            partyName: String,
            option: OptionsVM?,
            partySize: Int
        )

        fun onLineLoaded(lineItem: LineItem)
    }

    companion object {
        /**
         * Delegates to newInstanceWithUpgrade with fromUpgradePath left at false.
         */
        @JvmStatic
        fun newInstance(
            branchId: String, lineId: String, placeId: String, userInput: String?,
            optionSelected: OptionsVM?, partySize: Int, applicationId: String?, bpId: String?
        ): LineDetailsFragment {
            return newInstanceWithUpgrade(
                branchId, lineId, placeId, userInput,
                optionSelected, partySize, applicationId, bpId
            )
        }

        /**
         * Writes the arguments under the exact keys the lazy properties and onCreate read. A null
         * userInput or applicationId is stored as null, and the readers turn it into an empty
         * string.
         */
        @JvmStatic
        fun newInstanceWithUpgrade(
            branchId: String, lineId: String, placeId: String, userInput: String?,
            optionSelected: OptionsVM?, partySize: Int, applicationId: String?, bpId: String? = null,
            fromUpgradePath: Boolean? = false
        ): LineDetailsFragment {
            val fragment = LineDetailsFragment()
            val args = Bundle()
            args.putString("branchid", branchId)
            args.putString("lineId", lineId)
            args.putString("placeid", placeId)
            args.putString("userInput", userInput)
            args.putParcelable("optionSelected", optionSelected)
            args.putString("applicationId", applicationId)
            // bpId is written only when present, so the reader's null stands for "none given".
            if (bpId != null) {
                args.putString("bpId", bpId)
            }
            args.putInt("partySize", partySize)
            if (fromUpgradePath != null) {
                args.putBoolean("fromUpgradePathKey", fromUpgradePath)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
