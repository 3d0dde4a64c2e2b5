/*
 * Collects a guest's details for joining a business queue and submits them either as a new guest
 * typed in by hand or as an existing person picked from a list. The start method launches it with
 * the business profile and an optional branch. onCreate sets up the views, listeners and
 * observers, and loads the branch's queues when a branch was passed. Picking a queue loads its
 * people, sets up the option group and custom input fields, and points the date and interval view
 * models at that queue's line and branch. A separate picker activity sets the date and
 * selectedSlotId; a dialog fed by intervalVm sets the time. validateAndSubmit checks the form in a
 * fixed order, then submitGuest picks the new-guest or existing-person path. State is shared
 * through mutable fields (selectedQueue, selectedGuest, selectedSlotId, intervalChosen) and
 * through imgQpGuestCheck, whose visibility marks that a new guest is being typed in.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garvenex.android.R

import java.util.Calendar

import org.joda.time.DateTime

import unnamed.QueueGuestDetailsBinding as ActivityQueueGuestDetailsBinding
import unnamed.AddLineGuestDTO
import unnamed.ArabicHelper
import unnamed.AvailableDatesViewModel
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile as BpDto
import unnamed.BranchAdapter
import unnamed.BranchDTO
import unnamed.CountryCode
import unnamed.DateFormatter
import unnamed.DefaultCountryProvider
import unnamed.FlagsAdapter
import unnamed.GuestViewModel
import unnamed.InputFormat
import unnamed.ItemList
import unnamed.ViewModelFactoryImpl as LambdaViewModelFactory
import unnamed.MaxTicketsPerType as LimitKey
import unnamed.ReservationViewModel as LineIntervalsViewModel
import unnamed.Option
import unnamed.LinesViewModel
import unnamed.OptionsVM
import unnamed.PhoneDto
import unnamed.Priority
import unnamed.PlaceSearchViewModel
import unnamed.QueueListForGuest
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.SelectableItem
import unnamed.IntervalVM as TimeInterval
import unnamed.hideKeyboard
import unnamed.GarveNexUtils

/**
 * Serves as the refresh listener and as the listener for both lists; queueAdapter and guestAdapter
 * are each built with this activity and call back into onQueueSelected and onItemClicked.
 */
class QueueGuestDetailsActivity :
    BaseBindingActivity<ActivityQueueGuestDetailsBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    FlagsAdapter.FlagSelectListener, BranchAdapter.Listener {

    // The binding's static inflate method is looked up reflectively under its shrunk name
    override val binding: ActivityQueueGuestDetailsBinding by lazy {
        ActivityQueueGuestDetailsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityQueueGuestDetailsBinding
    }
    /**
     * The non-null assertion means a missing "bpdto" extra throws on first access, which happens
     * in onCreate when placeSearchVm is created and observed.
     */
    private val bpDto: BpDto by lazy {
        intent.getParcelableExtra<BpDto>("bpdto")!!
    }
    /**
     * May be null because start accepts a null branch; then currentPlace stays null, no queues
     * load on creation, and validateAndSubmit stops at the location check.
     */
    private val place: BranchDTO? by lazy {
        intent?.getParcelableExtra("place")
    }
    /**
     * Copied from the selected queue's limitKey in onQueueSelected; showNoQueueDatesMessage uses
     * it to choose which "no dates" text to show.
     */
    private var queueType: String = ""
    /**
     * Built through a factory so the view model gets the business id, and obtained through
     * viewModels; the view models below are constructed directly in lazy blocks instead.
     */
    private val placeSearchVm: PlaceSearchViewModel by viewModels {
        LambdaViewModelFactory { PlaceSearchViewModel(bpDto.id) }
    }
    private val guestVm: GuestViewModel by lazy {
        // Uses the branch id from the extra, which is null when no branch was passed.
        GuestViewModel(place?.id)
    }
    private val queueGuestVm: LinesViewModel by lazy {
        LinesViewModel()
    }
    private val availabilityVm: AvailableDatesViewModel by lazy {
        AvailableDatesViewModel()
    }
    private val intervalVm: LineIntervalsViewModel by lazy {
        LineIntervalsViewModel()
    }
    private val queueAdapter: FlagsAdapter by lazy {
        FlagsAdapter(this)
    }
    private val guestAdapter: BranchAdapter by lazy {
        BranchAdapter(this)
    }
    /**
     * Registered when the field is initialised, before the activity starts, as
     * registerForActivityResult requires; it receives the date picker's result and only reacts to
     * RESULT_OK.
     */
    private val kResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // getLongExtra returns -1 when "selected" is absent, and the safe call gives null
                // when there is no data; in both cases selectedSlotId ends up null.
                val selected = result.data?.getLongExtra("selected", -1L)
                selectedSlotId = if (selected == -1L) null else selected
                result.data?.getStringExtra("date")?.let {
                    binding.txtLineDateSelection?.setText(it)
                }
                // A new date makes the interval field usable again (resetDateFields disabled it),
                // and resetTimeField clears any interval picked for the previous date, so
                // validateDateTime requires a fresh choice.
                binding.txtLineTimeSelection?.isEnabled = true
                resetTimeField()
            }
        }
    /**
     * Set only from the place extra in setupViews; validateAndSubmit requires it, and both submit
     * paths use its id as the branch.
     */
    private var currentPlace: BranchDTO? = null
    /**
     * Set only in onQueueSelected; it supplies the party-size range, option group, user-input
     * format, interval flag and ids for both submit paths.
     */
    private var selectedQueue: QueueListForGuest? = null
    /**
     * Non-null after a person is tapped in the people list; cleared by
     * setGuestSelectionState(false) and by resetForm.
     */
    private var selectedGuest: SelectableItem? = null
    private var selectedCountry: CountryCode? = null
    /**
     * Filled from the option picker's result and cleared by fillOptionGroup whenever a queue's
     * options are shown again.
     */
    private var selectedOption: OptionsVM? = null
    /**
     * Decides whether getSelectedDateTime reads the date/time text views or the free-text field;
     * fillUserInput resets it before each queue's format is applied.
     */
    private var hasDateTimeFields: Boolean = false
    /**
     * The date picker's result sets this to the chosen slot id; picking an interval then replaces
     * it with that interval's intervalDateTime; resetDateFields clears it.
     */
    private var selectedSlotId: Long? = null
    private var slotDuration: Int? = null
    /**
     * True only after an interval is tapped in the dialog; resetTimeField clears it, and
     * validateDateTime needs it for queues with intervals.
     */
    private var intervalChosen: Boolean = false

    companion object {
        /**
         * Opens the screen with request code 111; the caller gets RESULT_OK with an empty intent
         * when a submission succeeds (finishWithResult).
         */
        fun start(
            context: Activity,
            bpDTO: BpDto,
            place: BranchDTO?
        ) {

            val intent = Intent(context, QueueGuestDetailsActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                it.putExtra("bpdto", bpDTO)
                it.putExtra("place", place)
            }
            context.startActivityForResult(intent, 111)
        }
    }

    /**
     * Views and adapters are set up first, so the listeners and observers attached next have their
     * targets in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupListeners()
        observeViewModels()
    }

    /**
     * The custom date/time inputs start hidden; fillUserInput shows them only for queues whose
     * user-input format calls for them.
     */
    fun setupViews() {
        binding.run {
            qpGuestRefreshLayout.setColorSchemeResources(
                R.color.pink,
                R.color.white,
                R.color.white
            )
            qpGuestRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
            rvGuestQueue.adapter = queueAdapter
            rcQpGuestPeople.adapter = guestAdapter
            txtVwDateUserInput?.visibility = View.GONE
            txtVwTimeUserInput?.visibility = View.GONE
            imgDate?.visibility = View.GONE
            imgClock?.visibility = View.GONE
        }

        // Sets the phone field's flag, area code and formatter before any guest form opens.
        loadDefaultCountry()
        // With a preset branch, the location label and clear button show and its queues are
        // requested at once.
        place?.let {
            currentPlace = it
            binding.txtQpGuestLocation.visibility = View.VISIBLE
            binding.txtQpGuestLocation.text = currentPlace?.nickname
            placeSearchVm.loadQueues(it.id)
            binding.btnClearQpGuestDetails.visibility = View.VISIBLE
        }
    }

    fun setupListeners() {
        binding.qpGuestRefreshLayout.setOnRefreshListener(this)
        // Drops any picked person first, then toggles the new-guest form: if the check icon is
        // hidden the form opens, otherwise it closes; reset=true clears name and phone either way.
        binding.txtQpAddGuest.setOnClickListener {
            setGuestSelectionState(false)
            setGuestFormVisible(binding.imgQpGuestCheck.visibility != View.VISIBLE, true)
        }
        binding.txtQpGuestPartySize.setOnClickListener { openPartySizeDialog() }
        binding.btnClearQpGuestDetails.setOnClickListener { resetForm() }
        binding.btnCancelQpGuestDetails.setOnClickListener { finish() }
        binding.imgQpGuestDropdown.setOnClickListener { openAreaCodePicker() }
        binding.imgQpGuestFlag.setOnClickListener { openAreaCodePicker() }
        binding.txtQpGuestOptionGroup.setOnClickListener { openSelectOptionPicker() }
        binding.btnDoneQpGuestDetails.setOnClickListener { validateAndSubmit() }
        binding.imgQpSearchPeopleArea.setOnClickListener { showSearchField() }

        // Searches on the Enter key or the IME done action; returning true consumes every editor
        // action, not only those two.
        binding.edTxtSearchPeople.setOnEditorActionListener { _, actionId, event ->
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                searchPeople(binding.edTxtSearchPeople.text.toString())
            }
            return@setOnEditorActionListener true
        }
        binding.txtVwDateUserInput?.setOnClickListener(getDateClickListener())

        binding.txtVwTimeUserInput?.setOnClickListener(getTimeClickListener())
        // The larger clickable areas forward taps to the date and time text views so their click
        // listeners run.
        binding.vwDateUserInputClickableArea?.setOnClickListener {
            binding.txtVwDateUserInput?.performClick()
        }
        binding.vwTimeUserInputClickableArea?.setOnClickListener {
            binding.txtVwTimeUserInput?.performClick()
        }
        // Party size is parsed from the field's text as an Int; the view model's result reaches
        // the availableDates observer, which opens the date picker or shows the "no dates"
        // message.
        binding.txtLineDateSelection?.setOnClickListener {
            val partySize = binding.txtQpGuestPartySize.text.toString().toInt()
            availabilityVm.loadNextPage(partySize)
        }
        // Asks for intervals on the chosen date; the result arrives in the intervals observer.
        binding.txtLineTimeSelection?.setOnClickListener { loadAvailability() }
    }

    /**
     * Each picker writes into the tapped text view, and any validation error on it is cleared.
     */
    fun getDateClickListener(): View.OnClickListener = View.OnClickListener { view ->
        showDatePicker(view as TextView)
        binding.txtVwDateUserInput?.error = null
    }

    fun getTimeClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            showTimePicker(view as TextView)
            binding.txtVwTimeUserInput?.error = null
        }
    }

    /**
     * Each stream's Loading state writes the same refresh spinner, so whichever stream reports
     * last decides whether it spins.
     */
    fun observeViewModels() {
        placeSearchVm.queues.observe(this) {
            when (it) {
                is Resource.Success -> {
                    updateQueueList(it.element)
                }
                is Resource.Loading -> {
                    binding.qpGuestRefreshLayout.isRefreshing = it.isLoading
                }
                is Resource.Failure -> {
                    showErrorMessage(binding.root, it.throwable.message)
                }
            }
        }
        // A successful people load shows the search controls and replaces the list contents.
        guestVm.guests.observe(this) {
            when (it) {
                is Resource.Success -> {
                    showSearchPeopleViews()
                    guestAdapter.submitList(it.element)
                }
                is Resource.Loading -> {
                    binding.qpGuestRefreshLayout.isRefreshing = it.isLoading
                }
                is Resource.Failure -> {
                    showErrorMessage(binding.root, it.throwable.message)
                }
            }
        }

        queueGuestVm.errorMessage.observe(this) {
            it?.let {
                showErrorMessage(binding.root, it)
            }
        }

        // Success of a submission from either path ends the screen with RESULT_OK; a failure
        // leaves the form in place with a snackbar.
        queueGuestVm.loadingState.observe(this) {
            when (it) {
                is Resource.Success -> {
                    finishWithResult()
                }
                is Resource.Loading -> {
                    binding.qpGuestRefreshLayout.isRefreshing = it.isLoading
                }
                is Resource.Failure -> {
                    showErrorMessage(binding.root, it.throwable.message)
                }
            }
        }

        // An empty date list gets the queue-type message; otherwise the dates go to the picker
        // activity, whose result comes back through kResultLauncher.
        availabilityVm.availableDates.observe(this) {
            when (it) {
                is Resource.Failure -> {
                    showErrorMessage(binding.root, ResourceUtils.getString(R.string.msg_error_generic))
                }
                is Resource.Loading -> {
                    binding.qpGuestRefreshLayout.isRefreshing = it.isLoading
                }

                is Resource.Success -> {
                    val availableQueueDates = it.element
                    if (availableQueueDates.isEmpty()) {
                        showNoQueueDatesMessage()
                    } else {
                        openDatePicker(availableQueueDates)
                    }
                }
            }
        }
        // An empty interval list gets a snackbar; otherwise the chooser dialog opens.
        intervalVm.intervals.observe(this) {
            when (it) {
                is Resource.Failure -> {
                    showErrorMessage(binding.root, ResourceUtils.getString(R.string.msg_error_generic))
                }
                is Resource.Loading -> {
                    binding.qpGuestRefreshLayout.isRefreshing = it.isLoading
                }

                is Resource.Success -> {
                    val intervalVMs = it.element
                    if (intervalVMs.isEmpty()) {
                        showErrorMessage(
                            binding.root,
                            ResourceUtils.getString(R.string.lbl_no_time_interval_available)
                        )
                    } else {
                        showIntervalPicker(intervalVMs)
                    }
                }
            }
        }
    }

    /** A message in the screen's snackbar. */
    fun showErrorMessage(view: View, message: String?) = showSnackbar(view, message)

    /**
     * The lifetime and day limit keys each get their own text; any other value of queueType falls
     * through to the slot text.
     */
    fun showNoQueueDatesMessage() {
        val messageRes = when (queueType) {
            LimitKey.LIFETIME_LIMIT_KEY.limit -> R.string.no_queue_dates_type_life_time
            LimitKey.DAY_KEY.limit -> R.string.no_queue_dates_type_day
            else -> R.string.no_queue_dates_type_slot
        }
        val message = ResourceUtils.getString(messageRes)
        showErrorMessage(binding.root, message)
    }

    fun setPhoneFieldsVisible(visible: Boolean) {
        binding.lblQpGuestPhone.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtQpGuestAreaCode.visibility = if (visible) View.VISIBLE else View.GONE
        binding.etxtQpGuestPhone.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The available dates are passed as Long values; the picked slot and its date text come back
     * through kResultLauncher.
     */
    fun openDatePicker(availableQueueDates: List<Long>) {
        MaterialDatePickerActivity.launch(kResultLauncher, this, availableQueueDates)
    }

    /**
     * Does nothing unless a queue is selected and has an option selection; entries with a null
     * name show as blank.
     */
    fun openSelectOptionPicker() {
        selectedQueue?.let { queue ->
            queue.optionSelection?.let {
                val selectionItems = it.selection.map { sItem ->
                    OptionsVM(
                        sItem.name ?: "",
                        sItem.id
                    )
                }
                QPSelectOptionActivity.start(
                    this,
                    selectionItems
                )
            }
        }
    }

    /**
     * Uses the selected queue's own minimum and maximum; with no queue selected, nothing opens.
     */
    fun openPartySizeDialog() {
        selectedQueue?.let {
            val queue = it
            val min: Int = queue.minPartySize
            val max: Int = queue.maxPartySize
            showPartySizePicker(min, max)
        }
    }

    fun hideSearchPeopleViews() {
        binding.imgQpSearchPeople.visibility = View.GONE
        binding.imgQpSearchPeopleArea.visibility = View.GONE
    }

    fun showSearchPeopleViews() {
        binding.imgQpSearchPeople.visibility = View.VISIBLE
        binding.imgQpSearchPeopleArea.visibility = View.VISIBLE
    }

    /**
     * The footer and the date selection field show and hide together.
     */
    fun setGuestSectionVisible(visible: Boolean) {
        binding.llFooterQpGuestDetails?.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtLineDateSelection?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The "no queues" message shows exactly when the submitted list is empty.
     */
    fun updateQueueList(queueList: ItemList<QueueListForGuest>) {
        queueAdapter.submitItems(queueList)
        binding.txtQueueMessage.visibility = if (queueList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The queue card and the interval field show and hide together; callers pass true only when
     * the selected queue has intervals.
     */
    fun setTimeSlotVisible(visible: Boolean) {
        binding.cardGuestQueue?.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtLineTimeSelection?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The dialog rows keep the list's order, so the tapped index "which" maps straight back to the
     * same interval.
     */
    fun showIntervalPicker(intervalVMs: List<TimeInterval>) {
        val intervalsString = intervalVMs.map { it.intervalRangeText }.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle(ResourceUtils.getString(R.string.lbl_available_intervals))
            .setItems(intervalsString) { _, which ->
                val intervalVM = intervalVMs[which]
                // Replaces the slot id that came from the date picker with this interval's time
                // value, which both submit paths send as the booked slot.
                selectedSlotId = intervalVM.intervalDateTime
                val intervalFormatted = intervalVM.intervalRangeText
                binding.txtLineTimeSelection?.setText(intervalFormatted)
                intervalChosen = true
            }
            .create()
            .show()
    }

    /**
     * Shows the search field, focuses it and forces the soft keyboard open so typing can start at
     * once.
     */
    fun showSearchField() {
        binding.edTxtSearchPeople.visibility = View.VISIBLE
        binding.edTxtSearchPeople.requestFocus()
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Builds one entry per size from min through max inclusive; for example min 2 and max 5 gives
     * four rows. Both the date and interval requests take the party size as input, so changing it
     * clears any date and time already chosen.
     */
    fun showPartySizePicker(min: Int, max: Int) {
        val maxValues = (min..max).map {
            ArabicHelper.ARABIC_LATIN().format(it)
        }.toTypedArray()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.party_size)
            .setItems(maxValues) { _, which ->
                binding.txtQpGuestPartySize.setText(maxValues[which])
                resetTimeField()
                resetDateFields()
            }

        val dialog: Dialog = builder.create()
        dialog.show()
    }

    /**
     * Tapping the queue that is already checked does nothing. Otherwise date and time are cleared
     * first, so a slot from another queue is never kept.
     */
    override fun onQueueSelected(queueListForGuestVM: QueueListForGuest) {
        if (!queueListForGuestVM.isChecked) {
            resetDateFields()
            resetTimeField()
            this.selectedQueue = queueListForGuestVM
            // Exactly the items whose id matches the tapped queue (ignoring case) are checked, and
            // all others are unchecked before the whole list is redrawn.
            queueAdapter.items?.forEach {
                it.setChecked(it.id.equals(queueListForGuestVM.id, true))
            }
            queueAdapter.notifyDataSetChanged()
            binding.cardQpAddPeople.visibility = View.VISIBLE

            guestVm.loadGuests(queueListForGuestVM.lineId)
            // The option group and user-input fields are refilled only when a guest form is in
            // use, either a new guest (check icon visible) or a picked person.
            if (binding.imgQpGuestCheck.visibility == View.VISIBLE || selectedGuest != null) {
                fillOptionGroup()
                fillUserInput()
                setGuestSectionVisible(true)
                setTimeSlotVisible(selectedQueue?.hasIntervals() == true)
            }
            // Points the date and interval view models at this queue's line and branch before any
            // date or interval is requested.
            availabilityVm.setLineId(selectedQueue?.lineId)
            availabilityVm.setBpId(selectedQueue?.branchId)
            intervalVm.setLineId(selectedQueue?.lineId)
            intervalVm.setVenueId(selectedQueue?.branchId)
            // A queue without a limitKey is treated as the lifetime limit type for the "no dates"
            // message.
            queueType = selectedQueue?.limitKey ?: LimitKey.LIFETIME_LIMIT_KEY.limit
        }
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * The form opens without a reset, so the person's details can fill it.
     * setGuestSelectionState(true) runs after it and hides the check icon the form just showed, so
     * submitGuest takes the update path. The flag and dropdown are hidden so the country can't be
     * changed.
     */
    override fun onItemClicked(item: SelectableItem) {
        selectedGuest = item
        setGuestFormVisible(visible = true, reset = false)
        setGuestSelectionState(true)
        fillSelectedGuest()
        binding.imgQpGuestDropdown.visibility = View.GONE
        binding.imgQpGuestFlag.visibility = View.GONE
    }

    /**
     * The check icon's visibility is the only switch between the two paths.
     */
    fun submitGuest() {
        if (binding.imgQpGuestCheck.visibility == View.VISIBLE) {
            addNewGuest()
        } else {
            updateExistingGuest()
        }
    }

    /**
     * Builds the request from the form. The non-null assertions rely on validateAndSubmit having
     * required currentPlace and selectedQueue. The country code is set only when a country has
     * been chosen. The selected queue's id is sent as lineId and selectedSlotId as queueDt.
     */
    fun addNewGuest() {
        val phone = PhoneDto()
        phone.number = binding.etxtQpGuestPhone.text.toString()
        selectedCountry?.let {
            phone.countryShortCode = it.shortCode
        }
        val lineId = selectedQueue?.id!!
        val placeId = currentPlace?.id!!
        val partySize = binding.txtQpGuestPartySize.text.toString().toInt()
        val optionGroupId = selectedQueue?.optionSelection?.optionGroup?.id
        // The option group id comes from the queue; the name and id are null when no option was
        // picked.
        val option = Option(name = selectedOption?.name, id = selectedOption?.id, lineOptionGroupId = optionGroupId)
        val userInput = getSelectedDateTime()
        val name = binding.etxtQpGuestName.text.toString()
        val guest = AddLineGuestDTO(
            name = name,
            lineId = lineId,
            branchId = placeId,
            userInputValue = userInput,
            optionSelected = option,
            partySize = partySize,
            phone = phone,
            queueDt = selectedSlotId
        )
        queueGuestVm.requestLocationOrDefault(null, guest)
    }

    /**
     * Sends nothing unless a picked person, a branch and a queue are all set; the person is
     * identified by guest.code and the party size is parsed from the field's text.
     */
    fun updateExistingGuest() {
        selectedGuest?.let { guest ->
            currentPlace?.let { branch ->
                selectedQueue?.let { queue ->
                    // The picked person joins the queue as a user (regular priority, no
                    // application yet); the slot picked is the booked time.
                    queueGuestVm.submitLine(
                        guest.code,
                        queue.id,
                        branch.id,
                        binding.txtQpGuestPartySize.text.toString().toInt(),
                        selectedOption,
                        selectedQueue?.optionSelection?.optionGroup?.id,
                        getSelectedDateTime(),
                        Priority.REGULAR.priority,
                        null,
                        null,
                        selectedSlotId,
                        0L,
                        null
                    )
                }
            }
        }
    }

    /**
     * Clears the previous queue's option and resets the party size to this queue's minimum. The
     * group's name becomes both the label and the hint.
     */
    fun fillOptionGroup() {
        selectedQueue?.let {
            binding.txtQpGuestOptionGroup.setText("")
            selectedOption = null
            binding.txtQpGuestPartySize.setText(ArabicHelper.ARABIC_LATIN().format(it.minPartySize))
            it.optionSelection?.let { itemViewModel ->
                itemViewModel.optionGroup.let { optionGroup ->
                    binding.lblQpGuestOptionGroup.text = optionGroup?.name
                    binding.txtQpGuestOptionGroup.hint = optionGroup?.name
                    binding.txtQpGuestOptionGroup.visibility = View.VISIBLE
                    binding.lblQpGuestOptionGroup.visibility = View.VISIBLE
                }
            } ?: run {
                binding.txtQpGuestOptionGroup.visibility = View.GONE
                binding.lblQpGuestOptionGroup.visibility = View.GONE
            }

            // A group that exists but has no options is hidden too, so validateAndSubmit never
            // asks for an option it can't offer.
            if (it.optionSelection?.selection.isNullOrEmpty()) {
                binding.txtQpGuestOptionGroup.visibility = View.GONE
                binding.lblQpGuestOptionGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the label from the queue's user-input name. The format then chooses between the
     * date/time views and the free-text field; a queue without user input hides all of them.
     */
    fun fillUserInput() {
        selectedQueue?.let {
            it.userInput?.let { userInput ->
                binding.lblQpGuestUserInput.text = userInput.name.capitalize()
                binding.lblQpGuestUserInput.visibility = View.VISIBLE
                // Reset before the checks because the previous queue may have set it; only
                // setDateTimeFieldsVisible sets it back to true.
                hasDateTimeFields = false
                val format = userInput.format
                if (format == InputFormat.DATE.userFormat) {
                    setDateTimeFieldsVisible(true, false)
                }
                if (format == InputFormat.TIME.userFormat) {
                    setDateTimeFieldsVisible(false, true)
                }
                if (format == InputFormat.DATETIME.userFormat) {
                    setDateTimeFieldsVisible(true, true)
                }
                // The date and time views start pre-filled, with today's date in the personal-info
                // format, so getSelectedDateTime always has text to convert.
                if (hasDateTimeFields) {
                    binding.txtVwTimeUserInput?.text = DateFormatter.formatTime(0, 0, false)
                    binding.txtVwDateUserInput?.text =
                        DateFormatter.formatTimestamp(System.currentTimeMillis(), ResourceUtils.getString(R.string.personal_info_date_format))
                } else {
                    binding.etxtQpGuestUserInput.hint = userInput.name.capitalize()
                    binding.etxtQpGuestUserInput.visibility = View.VISIBLE
                    binding.txtVwDateUserInput?.visibility = View.GONE
                    binding.imgDate?.visibility = View.GONE
                    binding.txtVwTimeUserInput?.visibility = View.GONE
                    binding.imgClock?.visibility = View.GONE
                }
                // Replaces the field's filters with a single length filter when the queue gives a
                // maximum length.
                userInput.maxLength?.let { maxLength ->
                    binding.etxtQpGuestUserInput.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength.toInt()))
                }
                // Only the "num" format switches to a numeric keyboard; other formats go back to
                // the field's default multi-line text input.
                if (userInput.format.equals("num", true)) {
                    binding.etxtQpGuestUserInput.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    binding.etxtQpGuestUserInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }
            } ?: run {
                binding.lblQpGuestUserInput.visibility = View.GONE
                binding.etxtQpGuestUserInput.visibility = View.GONE
                binding.txtVwDateUserInput?.visibility = View.GONE
                binding.imgDate?.visibility = View.GONE
                binding.txtVwTimeUserInput?.visibility = View.GONE
                binding.imgClock?.visibility = View.GONE
            }
        }
    }

    /**
     * Toggles every guest-form field together, then hides the footer and time slot first. When
     * visible they are refilled for the selected queue and shown again, with the interval field
     * only for queues with intervals.
     */
    fun setGuestFormVisible(visible: Boolean, reset: Boolean) {
        binding.imgQpGuestCheck.visibility = if (visible) View.VISIBLE else View.GONE
        binding.vwQpGuestEditFalse.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblQpGuestDetails.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblQpGuestName.visibility = if (visible) View.VISIBLE else View.GONE
        binding.etxtQpGuestName.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblQpGuestPhone.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtQpGuestAreaCode.visibility = if (visible) View.VISIBLE else View.GONE
        binding.etxtQpGuestPhone.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblQpGuestPartySize.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtQpGuestPartySize.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtQpGuestOptionGroup.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblQpGuestOptionGroup.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblQpGuestUserInput.visibility = if (visible) View.VISIBLE else View.GONE
        binding.etxtQpGuestUserInput.visibility = if (visible) View.VISIBLE else View.GONE
        setGuestSectionVisible(false)
        setTimeSlotVisible(false)

        if (visible) {
            fillOptionGroup()
            fillUserInput()

            setGuestSectionVisible(true)
            setTimeSlotVisible(selectedQueue?.hasIntervals() == true)
        }
        // A reset empties name and phone, hides the read-only overlay and restores the default
        // country; the flag and dropdown reappear only if the form is now visible.
        if (reset) {
            binding.etxtQpGuestName.setText("")
            binding.etxtQpGuestPhone.setText("")
            binding.vwQpGuestEditFalse.visibility = View.GONE
            loadDefaultCountry()
            binding.imgQpGuestDropdown.visibility = if (visible) View.VISIBLE else View.GONE
            binding.imgQpGuestFlag.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * For a queue without intervals, any selected slot id is enough. For a queue with intervals, a
     * date from the picker alone fails because intervalChosen is still false; an interval must
     * also be picked from the dialog.
     */
    fun validateDateTime(): Boolean {
        // slotDuration is never assigned in this class, so a queue with intervals also needs an
        // interval chosen; otherwise any selected slot id is enough.
        val needsInterval = slotDuration != null || selectedQueue?.hasIntervals() == true
        val isValid = ((!needsInterval && selectedSlotId != null) || (needsInterval &&
                (selectedSlotId != null && intervalChosen)))

        if (!isValid)
            showErrorMessage(binding.root, ResourceUtils.getString(R.string.line_date_time_required))

        return isValid
    }

    /**
     * Name and phone are cleared here only when the read-only overlay is hidden, meaning a
     * typed-in guest. The party size goes back to the queue's minimum, or 1 with no queue. Checked
     * queues are unchecked one by one and redrawn by index, the people list is emptied, and the
     * form is hidden with a reset.
     */
    fun resetForm() {
        hideKeyboard()
        if (binding.vwQpGuestEditFalse.visibility != View.VISIBLE) {
            binding.etxtQpGuestName.setText("")
            binding.etxtQpGuestPhone.setText("")
            loadDefaultCountry()
        }
        binding.txtQpGuestPartySize.setText(ArabicHelper.ARABIC_LATIN()
            .format(selectedQueue?.minPartySize ?: 1))
        binding.txtQpGuestOptionGroup.setText("")
        binding.etxtQpGuestUserInput.setText("")

        setPhoneFieldsVisible(false)

        queueAdapter.items?.forEachIndexed { index, queueListForGuestVM ->
            if (queueListForGuestVM.isChecked) {
                queueListForGuestVM.setChecked(false)
                queueAdapter.notifyItemChanged(index)
            }
        }
        binding.cardQpAddPeople.visibility = View.GONE
        guestAdapter.submitList(null)
        binding.txtPeopleMessage.visibility = View.VISIBLE
        setGuestFormVisible(visible = false, reset = true)
        hideSearchPeopleViews()
        binding.edTxtSearchPeople.visibility = View.GONE
        binding.edTxtSearchPeople.text.clear()
        selectedGuest = null
    }

    /**
     * Checks run in order and only the first failure is shown. The order is location, queue, open
     * form, name, phone, option group, free-text input, then date and time; submitGuest runs only
     * when every check passes.
     */
    fun validateAndSubmit() {
        hideKeyboard()
        when {
            currentPlace == null ->
                showSnackbar(
                    binding.root,
                    R.string.please_select_location
                )
            selectedQueue == null -> showSnackbar(
                binding.root,
                R.string.select_queue
            )
            binding.etxtQpGuestName.visibility != View.VISIBLE -> showSnackbar(
                binding.root,
                R.string.add_people
            )
            binding.etxtQpGuestName.text.toString().isBlank() -> {
                showSnackbar(
                    binding.root,
                    R.string.name_is_missing
                )
            }
            // Phone checks apply only to a typed-in guest; a picked person's phone is not
            // validated here. A blank number and one that fails isValid get the same message.
            binding.imgQpGuestCheck.visibility == View.VISIBLE && binding.etxtQpGuestPhone.text.toString().isBlank() -> {
                showSnackbar(
                    binding.root,
                    R.string.msg_error_invalid_phone_number
                )
            }
            binding.imgQpGuestCheck.visibility == View.VISIBLE && !binding.etxtQpGuestPhone.isValid -> {
                showSnackbar(
                    binding.root,
                    R.string.msg_error_invalid_phone_number
                )
            }
            // Option and free-text checks apply only while those fields are visible; their label
            // text is put into the message.
            binding.txtQpGuestOptionGroup.visibility == View.VISIBLE && binding.txtQpGuestOptionGroup.text.isEmpty() -> {
                showErrorMessage(
                    binding.root,
                    ResourceUtils.getString(R.string.invalid_option_input, binding.lblQpGuestOptionGroup.text)
                )
            }
            binding.etxtQpGuestUserInput.visibility == View.VISIBLE && binding.etxtQpGuestUserInput.text.toString().isBlank() -> {
                showErrorMessage(
                    binding.root,
                    ResourceUtils.getString(R.string.invalid_option_input, binding.lblQpGuestUserInput.text)
                )
            }
            else -> if (validateDateTime()) {
                submitGuest()
            }
        }
    }

    /**
     * Hides the keyboard and hands the raw query to the guest view model; results arrive in the
     * guests observer.
     */
    fun searchPeople(query: String) {
        hideKeyboard()
        guestVm.searchGuests(query)
    }

    /**
     * Clearing intervalChosen with the text means validateDateTime rejects the form until a new
     * interval is picked.
     */
    fun resetTimeField() {
        binding.txtLineTimeSelection?.setText("")
        intervalChosen = false
    }

    /**
     * Reads the party size and parses the shown date back with the display pattern into an
     * eight-digit yyyyMMdd day string for the interval request. With slotDuration null, 15 is
     * passed.
     */
    fun loadAvailability() {
        try {
            val partySize = binding.txtQpGuestPartySize.text.toString().toInt()
            val lineDate = DateFormatter().parseDateTime(
                binding.txtLineDateSelection?.text.toString(),
                ResourceUtils.getString(R.string.day_name_date_month_year_format)
            ).toString("yyyyMMdd")
            intervalVm.loadIntervals(lineDate, partySize, slotDuration ?: 15)
        } catch (e: Exception) {
            // An unreadable party size or date leaves the intervals unloaded
        }
    }

    /**
     * Disables the interval field until the date picker returns a new date, since intervals are
     * asked for per date.
     */
    fun resetDateFields() {
        binding.txtLineDateSelection?.setText("")
        selectedSlotId = null
        binding.txtLineTimeSelection?.isEnabled = false
    }

    /**
     * With date/time fields, the shown date becomes yyyyMMdd plus a space and the 12-hour time
     * becomes 24-hour HH:mm:ss; for example "02:30 PM" gives "14:30:00". trim drops the space when
     * only the date is shown. Without them, the trimmed free text is returned.
     */
    fun getSelectedDateTime(): String {
        return if (hasDateTimeFields) {
            ((if (binding.txtVwDateUserInput?.visibility == View.VISIBLE)
                DateFormatter().getFormattedDate(
                    binding.txtVwDateUserInput?.text.toString(),
                    ResourceUtils.getString(R.string.personal_info_date_format),
                    "yyyyMMdd"
                ) + " "
            else "") + (
                if (binding.txtVwTimeUserInput?.visibility == View.VISIBLE)
                    DateFormatter().getFormattedDate(
                        binding.txtVwTimeUserInput?.text.toString(),
                        "hh:mm a", "HH:mm:ss"
                    )
                else ""
            )).trim()
        } else binding.etxtQpGuestUserInput.text.toString().trim()
    }

    /**
     * Marks the picked person in the adapter and shows the phone fields only if that person has a
     * phone. Deselecting clears the person, date and time. Selecting shows the read-only overlay
     * and hides the check icon, which sends submitGuest down the update path.
     */
    fun setGuestSelectionState(selected: Boolean) {

        selectedGuest?.let {
            it.setSelected(selected)
            guestAdapter.selectItem(it)
            // When the person has no phone the let yields null, and the elvis branch then hides
            // the phone fields.
            val format = it.phone?.let { phone ->
                setPhoneFieldsVisible(true)
                phone.countryShortCode
            }
            format ?: setPhoneFieldsVisible(false)
        }
        if (!selected) {
            selectedGuest = null
            resetDateFields()
            resetTimeField()
        } else {
            binding.vwQpGuestEditFalse.visibility = View.VISIBLE
            binding.imgQpGuestCheck.visibility = View.GONE
        }
    }

    /**
     * The person's description becomes the name. A phone fills the flag, "+dial code", number and
     * formatter from its country short code.
     */
    fun fillSelectedGuest() {
        selectedGuest?.also { guestViewModel ->
            binding.etxtQpGuestName.setText(guestViewModel.description)
            guestViewModel.phone?.also { phoneViewModel ->
                val countryCode = CountryCode.fromCode(phoneViewModel.countryShortCode)
                binding.imgQpGuestFlag.setImageResource(countryCode.flagResId)
                binding.txtQpGuestAreaCode.text = String.format("+%s", countryCode.dialCode)
                binding.etxtQpGuestPhone.setText(phoneViewModel.number)
                binding.etxtQpGuestPhone.setPhoneCodeFormatter(countryCode.shortCode)
            }
        }
    }

    /**
     * The country is applied only when the provider returns one; otherwise the current country
     * stays.
     */
    fun loadDefaultCountry() {
        DefaultCountryProvider().getDefaultCountry()?.let(::setCountry)
    }

    /**
     * Opens the country picker with request code 148 and toolbar and status-bar colours; the
     * picked country is handled in onActivityResult.
     */
    fun openAreaCodePicker() {
        Intent(
            this,
            AreaCodePickerActivity::class.java
        ).let { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(
                "toolbar_color_key",
                R.color.settings_color
            )
            intent.putExtra(
                "status_bar_color_key",
                R.color.settings_color_dark
            )

            startActivityForResult(intent, 148)
        }
    }

    /**
     * The area code is shown with a leading plus, for example dial code 44 gives "+44". The phone
     * field is enabled and formatted for that country.
     */
    fun setCountry(country: CountryCode) {
        binding.txtQpGuestAreaCode.text = String.format("+%s", country.dialCode)

        selectedCountry = country
        binding.etxtQpGuestPhone.setPhoneCodeFormatter(country.shortCode)
        binding.etxtQpGuestPhone.isEnabled = true
        binding.imgQpGuestFlag.setImageResource(country.flagResId)
    }

    /**
     * Every call hides the free-text field and sets hasDateTimeFields, which switches
     * getSelectedDateTime to the date/time views.
     */
    fun setDateTimeFieldsVisible(showDate: Boolean, showTime: Boolean) {
        binding.txtVwDateUserInput?.visibility = if (showDate) View.VISIBLE else View.GONE
        binding.imgDate?.visibility = if (showDate) View.VISIBLE else View.GONE
        binding.txtVwTimeUserInput?.visibility = if (showTime) View.VISIBLE else View.GONE
        binding.imgClock?.visibility = if (showTime) View.VISIBLE else View.GONE
        binding.etxtQpGuestUserInput.visibility = View.GONE
        hasDateTimeFields = true
    }

    /**
     * Only RESULT_OK results are handled. Code 112 carries the chosen option and 148 the chosen
     * country id; other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                112 -> {
                    if (result != null) {
                        selectedOption = result.getParcelableExtra("selected_item_option")
                        binding.txtQpGuestOptionGroup.text = selectedOption?.name
                    }
                }

                148 -> {
                    if (result != null) {
                        val countryId = result.getIntExtra("COUNTRY_ID_EXTRA", -1)
                        // A missing id reads as -1, and an id with no matching country falls back
                        // to the default country.
                        val countryCode = CountryCode.fromId(countryId) ?: CountryCode.getDefault()
                        selectedCountry = countryCode
                        this.setCountry(countryCode)
                    }
                }
            }
        }
    }

    /**
     * Reloads the narrowest thing on screen: the selected queue's people, otherwise the branch's
     * queues. With neither, it just stops the spinner so it doesn't keep spinning.
     */
    override fun onRefresh() {
        selectedQueue?.let {
            guestVm.loadGuests(it.lineId)
        } ?: currentPlace?.let {
            placeSearchVm.loadQueues(it.id)
        } ?: run {
            binding.qpGuestRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The shared dialog writes the picked date into the text view in the personal-info format that
     * getSelectedDateTime parses later.
     */
    fun showDatePicker(textView: TextView) {
        GarveNexUtils.showDefaultDatePickerDialog(
            textView,
            this, false,
            getString(R.string.personal_info_date_format)
        )
    }

    /**
     * The dialog starts at the time already shown in the field when it parses as "hh:mm a",
     * otherwise at the current hour and minute.
     */
    fun showTimePicker(textView: TextView) {
        val selectedTime = DateFormatter().parseDateTimeOrNull(
            textView.text.toString(),
            "hh:mm a"
        )
        val initialHour = selectedTime?.hourOfDay ?: Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val initialMinute = selectedTime?.minuteOfHour ?: Calendar.getInstance().get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(
            getContext(),
            { _, hour, minute ->
                val calendar = DateTime()
                val dateTime = DateTime(
                    calendar.year,
                    calendar.monthOfYear,
                    calendar.dayOfMonth,
                    hour,
                    minute,
                    0,
                    0
                )
                textView.text = dateTime.toString("hh:mm a")
                textView.error = null
            },
            initialHour,
            initialMinute,
            false // 12-hour format
        )
        timePickerDialog.show()
    }
}
