/*
 * A fragment-hosted dialog for editing a queue entry: it pre-fills the chosen option, a free-text
 * or date/time answer, the party size and the booked date and time slot from a LineItem argument,
 * then submits them through BpUserViewModel. Clicks on the date and time fields go to two other
 * view models. Their LiveData observers open a date picker activity or a slot list, and those
 * callbacks write the shared selectedSlotTime and timeChosen state. A party-size change clears
 * both, so a new date must be picked before the time field works again. Submission runs
 * validateAndSubmit, then validateDateTime, then submitUpdate, and the outcome goes to a Listener
 * before the dialog dismisses.
 */
package unnamed

import android.app.Activity
import android.app.TimePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.garvenex.android.R
import com.garvenex.v2.ui.activities.MaterialDatePickerActivity
import com.garvenex.v2.ui.activities.QPSelectOptionActivity
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.UpdateQueueParticipantDialogBinding as DialogUpdateQueueParticipantBinding
import unnamed.AvailableDatesViewModel as PlaceViewModel
import unnamed.ReservationViewModel as LineIntervalsViewModel
import unnamed.AddLineUserResult as QueueParticipantResult
import unnamed.UpdateQueueParticipantVM as LineUserRequest
import unnamed.IntervalVM as IntervalItem
import unnamed.OptionsVM as OptionItem
import unnamed.BusinessProfile as BpDto
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.GarveNexUtils as AppUtils

class UpdateQpSocialDialog(
    private val updateQPSocialDialogListener: Listener? = null
) : BindingFragment<DialogUpdateQueueParticipantBinding>() {

    /**
     * Callbacks for the outcome of a submit. onUpdateCompleted follows a Success on
     * updateVm.loadingState, and onResultReceived follows a Success on updateVm.updateResult.
     */
    interface Listener {
        fun onUpdateCompleted()
        fun onResultReceived(result: QueueParticipantResult)
    }

    /**
     * The arguments below are read lazily with the same keys that newInstance writes. They are
     * null if the fragment has no arguments or a key is missing.
     */
    private val lineDetails: LineItem? by lazy {
        arguments?.getParcelable("lineDetailsVM")
    }
    private val bpDto: BpDto? by lazy { arguments?.getParcelable("bpDTO") }
    private val lineId: String? by lazy { arguments?.getString("lineId") }
    private val locationId: String? by lazy { arguments?.getString("branchId") }
    private val placeId: String? by lazy { arguments?.getString("placeId") }
    /**
     * A missing key reads as -1 and becomes null. Null means no slot length was given:
     * validateDateTime then needs no chosen time, and fetchSlots uses 15.
     */
    private val slotInterval: Int? by lazy { arguments?.getInt("slotInterval", -1)?.takeIf { it != -1 } }

    /**
     * Each view model is built by a lambda passed to ViewModelFactory. The place and slot view
     * models get the same branch and line ids in opposite argument order.
     */
    private val updateVm by viewModels<BpUserViewModel> { ViewModelFactory { bpDto?.let { BpUserViewModel(it.id) } } }
    private val lineVm by viewModels<PlaceViewModel> { ViewModelFactory { PlaceViewModel(locationId, lineId) } }
    private val slotVm by viewModels<LineIntervalsViewModel> {
        ViewModelFactory { LineIntervalsViewModel(lineId, locationId) }
    }

    /**
     * Inflated on first use from the fragment's layoutInflater and returned from getBinding, so
     * the same binding instance backs every later binding access.
     */
    private val viewBinding: DialogUpdateQueueParticipantBinding by lazy {
        DialogUpdateQueueParticipantBinding.inflate(layoutInflater)
    }

    override fun getBinding(): DialogUpdateQueueParticipantBinding = viewBinding

    /**
     * State shared across callbacks. selectedSlotTime is the epoch-millis slot sent on submit.
     * timeChosen records that a time slot was picked or restored. hasDateTimeInput switches
     * getDateTimeInput from the text field to the date and time fields.
     */
    private var selectedOption: OptionItem? = null
    private var hasDateTimeInput = false
    private var selectedSlotTime: Long? = null
    private var timeChosen = false

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. It receives the date chosen in MaterialDatePickerActivity.
     */
    private val pickDateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A missing "selected" extra reads as -1 and becomes null, which makes
            // validateDateTime fail until a slot is picked.
            selectedSlotTime = res.data?.getLongExtra("selected", -1)?.takeIf { it != -1L }

            res.data?.getStringExtra("date")?.let { binding.lineDateInput.setText(it) }
            binding.lineTimeInput.isEnabled = true
            // A new date invalidates any earlier slot, so the time text is cleared and timeChosen
            // reset, while the time field is enabled for a new pick.
            clearTimeSelection()
        }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width, with height wrapping its content. This runs
        // on every start, after the dialog has been created.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before any click listener, so results from the view models
        // started by those clicks always reach the UI.
        observeViewModels()
        binding.btnCancel.setOnClickListener { dialog?.dismiss() }

        lineDetails?.let { line ->
            binding.apply {

                // Queue option selection
                if (line.optionGroupList.isNotEmpty()) {

                    // The option label and picker appear only when the line has option groups and
                    // the options object has a name. That visibility is what validateAndSubmit
                    // checks to make an option required.
                    line.bpQueueOptionsVM?.name?.let {
                        lblOptionGroup.text = it.capitalize()
                        lblOptionGroup.isVisible = true
                        txtOptionGroup.isVisible = true
                    }

                    // A previously chosen option is restored only if it is still in the line's
                    // option list.
                    line.optionSelected?.let {
                        if (it in line.optionGroupList) {
                            setSelectedOption(it)
                        }
                    }
                }

                // ======== User Input Handling =========================
                line.userInput?.name?.let {
                    lblUserInput.text = it.capitalize()
                    lblUserInput.isVisible = true
                }

                line.userInputValue?.let { value ->
                    if (value.isNotEmpty()) userInput.isVisible = true
                    userInput.setText(value)
                }

                // The maximum length is applied as an InputFilter, replacing any filters the field
                // already had.
                line.userInput?.digit?.let { maxLen ->
                    userInput.filters = arrayOf(InputFilter.LengthFilter(maxLen.toInt()))
                }

                line.userInput?.format?.let { format ->
                    if (format.equals("num", ignoreCase = true)) {
                        userInput.inputType = InputType.TYPE_CLASS_NUMBER
                    }

                    // A DATETIME format matches both this check and the next one, so both the date
                    // and time fields are shown and the plain text field is hidden.
                    if (format == InputFormat.DATE.userFormat || format == InputFormat.DATETIME.userFormat) {
                        binding.apply {
                            txtVwDateUserInput.isVisible = true
                            imgDate.isVisible = true
                            userInput.isVisible = false
                        }
                        hasDateTimeInput = true
                    }

                    if (format == InputFormat.TIME.userFormat || format == InputFormat.DATETIME.userFormat) {
                        binding.apply {
                            txtVwTimeUserInput.isVisible = true
                            imgClock.isVisible = true
                            userInput.isVisible = false
                        }
                        hasDateTimeInput = true
                    }

                    // The saved value is split into the date and time fields only after the checks
                    // above have chosen which fields are visible.
                    if (hasDateTimeInput) {
                        line.userInputValue?.let { value ->
                            fillDateTimeFields(value, format)
                        }
                    }
                }


                // ======= Party size / Quantity =========================
                val partySizeInt = line.partySize.toInt()
                setPartySize(partySizeInt)

                // ======= Date / Time Selection =========================
                line.queueDt?.let { millis ->
                    val epoch = millis.toLong()

                    // Seeding selectedSlotTime with the stored queue time means that, with no
                    // slotInterval, the entry passes validateDateTime without being re-picked.
                    selectedSlotTime = epoch
                    showLineDate(epoch, line.placeTimeZone)

                    // Slot already applied? Restore its UI
                    if (line.intervalInputsVisible) {

                        // On API 26 and above the time is formatted with a java.time ZoneId, and
                        // below that with a Joda DateTimeZone. Both fall back to UTC when the
                        // place has no time zone.
                        val timeSelected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val zone =
                                line.placeTimeZone?.let { ZoneId.of(it) }
                                    ?: TimeZone.getTimeZone("UTC").toZoneId()
                            TimeHelper.INSTANCE.formatEpochMillis(
                                epoch,
                                "hh:mm a",
                                zone
                            )
                        } else {
                            DateFormatter.formatEpochMillisInZone(
                                epoch,
                                "hh:mm a",
                                DateTimeZone.forTimeZone(
                                    TimeZone.getTimeZone(line.placeTimeZone ?: "UTC")
                                )
                            )
                        }

                        lineTimeInput.setText(timeSelected)
                        lblLineTime.isVisible = true
                        lineTimeInput.isVisible = true
                        // Restoring the shown slot counts as a chosen time, so validateDateTime
                        // passes even when slotInterval is set.
                        timeChosen = true
                    }
                }
            }
        }

        // ===================== Button actions =========================
        binding.apply {

            imgAddPartySize.setOnClickListener { incrementPartySize() }
            imgMinusPartySize.setOnClickListener { decrementPartySize() }

            txtOptionGroup.setOnClickListener { openOptionPicker() }

            btnDone.setOnClickListener { validateAndSubmit() }

            txtVwDateUserInput.setOnClickListener(createDateClickListener())
            txtVwTimeUserInput.setOnClickListener(createTimeClickListener())

            vwDateUserInputClickableArea.setOnClickListener { txtVwDateUserInput.performClick() }
            vwTimeUserInputClickableArea.setOnClickListener { txtVwTimeUserInput.performClick() }

            // Available dates depend on the party size. The result arrives in the availableDates
            // observer, which opens the date picker or reports that no date is free.
            lineDateInput.setOnClickListener {
                val qty = binding.txtPartySize.text.toString().toInt()
                lineVm.loadNextPage(qty)
            }

            // Slots arrive in the intervals observer, which opens showIntervalDialog or reports
            // that none are free.
            lineTimeInput.setOnClickListener { fetchSlots() }
        }
    }

    /**
     * Stores the option that submitUpdate sends and shows its name. Passing null clears both the
     * stored option and the shown name.
     */
    fun setSelectedOption(option: OptionItem?) {
        selectedOption = option
        binding.txtOptionGroup.text = option?.name
    }

    private fun observeViewModels() {
        // All four observers share one loading overlay, shown and hidden by each Loading state. A
        // Success here finishes the dialog through onUpdateSucceeded.
        updateVm.loadingState.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> onUpdateSucceeded()
                is Resource.Loading -> binding.loadingSocial.relLayLoadingContainer.isVisible = it.isLoading
                is Resource.Failure -> AppUtils.showSnackbarWithCallback(
                    binding.rootLayout,
                    it.throwable.message,
                    null
                )
            }
        }
        // A Success carries the result that is passed to the listener's onResultReceived before
        // dismissing.
        updateVm.updateResult.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> finishWithResult(it.element)
                is Resource.Loading -> binding.loadingSocial.relLayLoadingContainer.isVisible = it.isLoading
                is Resource.Failure -> AppUtils.showSnackbarWithCallback(
                    binding.rootLayout,
                    it.throwable.message,
                    null
                )
            }
        }

        lineVm.availableDates.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Failure -> AppUtils.showSnackbarWithCallback(
                    binding.rootLayout,
                    ResourceUtils.getString(R.string.msg_error_generic),
                    null
                )

                is Resource.Loading -> binding.loadingSocial.relLayLoadingContainer.isVisible = res.isLoading
                is Resource.Success -> {
                    val epochList = res.element
                    // An empty date list shows a message instead of opening a picker with nothing
                    // to choose.
                    if (epochList.isEmpty()) {
                        AppUtils.showSnackbarWithCallback(
                            binding.rootLayout,
                            ResourceUtils.getString(R.string.lbl_no_date_available),
                            null
                        )
                    } else {
                        openDatePicker(epochList)
                    }
                }
            }
        }

        slotVm.intervals.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Failure -> AppUtils.showSnackbarWithCallback(
                    binding.rootLayout,
                    ResourceUtils.getString(R.string.msg_error_generic),
                    null
                )

                is Resource.Loading -> binding.loadingSocial.relLayLoadingContainer.isVisible = res.isLoading
                is Resource.Success -> {
                    val slotList = res.element
                    if (slotList.isEmpty()) {
                        AppUtils.showSnackbarWithCallback(
                            binding.rootLayout,
                            ResourceUtils.getString(R.string.lbl_no_time_interval_available),
                            null
                        )
                    } else {
                        showIntervalDialog(slotList)
                    }
                }
            }
        }
    }

    /**
     * Moves focus off any text field to the given view and then hides the soft keyboard, so the
     * picker that opens next is not covered.
     */
    private fun focusAndHideKeyboard(edt: View) {
        edt.requestFocus()
        AppUtils.hideKeyboard(requireActivity())
    }

    /**
     * Does nothing when the line has no options or the fragment is no longer attached to an
     * activity.
     */
    private fun openOptionPicker() {
        val options = lineDetails?.optionGroupList ?: return
        QPSelectOptionActivity.start(activity ?: return, options)
    }

    /**
     * Builds the submitted answer. For date/time formats it joins the date, converted to yyyyMMdd,
     * and the time, converted to HH:mm:ss, with a space. For example, a date and the time 02:30 PM
     * give "yyyyMMdd 14:30:00". trim removes the trailing space when only the date field is shown.
     * Otherwise it returns the trimmed plain text input.
     */
    private fun getDateTimeInput(): String {
        var finalInput = ""
        if (hasDateTimeInput) {
            if (binding.txtVwDateUserInput.isVisible) {
                finalInput += TimeHelper.INSTANCE.formatDateString(
                    binding.txtVwDateUserInput.text.toString(),
                    ResourceUtils.getString(R.string.personal_info_date_format),
                    "yyyyMMdd",
                    true,
                    false
                ) + " "
            }

            if (binding.txtVwTimeUserInput.isVisible) {
                finalInput += TimeHelper.INSTANCE.formatTimeString(
                    binding.txtVwTimeUserInput.text.toString(),
                    "hh:mm a",
                    "HH:mm:ss",
                    true
                )
            }
            return finalInput.trim()
        }
        return binding.userInput.text.toString().trim()
    }

    /**
     * The checks run in order and stop at the first failure, each showing its own message. The
     * date and time answer fields are not checked for emptiness.
     */
    private fun validateAndSubmit() {
        AppUtils.hideKeyboard(activity)

        // Validate option
        if (binding.txtOptionGroup.isVisible && binding.txtOptionGroup.text.isEmpty()) {
            val msg = ResourceUtils.getString(R.string.invalid_option_input, binding.lblOptionGroup.text)
            AppUtils.showSnackbarWithCallback(
                binding.rootLayout,
                msg,
                null
            )
            return
        }

        // Validate user input text field
        if (binding.userInput.isVisible && binding.userInput.text.toString().trim().isEmpty()) {
            val msg = ResourceUtils.getString(R.string.invalid_option_input, binding.lblUserInput.text)
            AppUtils.showSnackbarWithCallback(
                binding.rootLayout,
                msg,
                null
            )
            return
        }

        // Validate date/time or date/time interval inputs
        if (!validateDateTime()) return

        submitUpdate()
    }

    /**
     * Two cases pass. With no slotInterval, any selectedSlotTime is enough. With a slotInterval, a
     * time slot must also have been chosen. For example, with slotInterval 30 and a date picked
     * but no slot chosen, timeChosen is false and the user sees the date-time-required message.
     */
    private fun validateDateTime(): Boolean {
        val intervalScheduled = (slotInterval == null) && (selectedSlotTime != null)
        val hasDateTimeAndSlot = (slotInterval != null) &&
                (selectedSlotTime != null) &&
                timeChosen

        return if (intervalScheduled || hasDateTimeAndSlot) {
            true
        } else {
            activity?.let {
                it.showSnackbarMessage(
                    binding.rootLayout,
                    ResourceUtils.getString(R.string.line_date_time_required)
                )
            }
            false
        }
    }

    /**
     * Returns without any message if the branch id, line id or applicationId is missing. The party
     * size is parsed back from the shown text, which setPartySize may have zero-padded.
     */
    private fun submitUpdate() {
        val branchId = locationId ?: return
        val line = lineId ?: return
        val applicationId = lineDetails?.applicationId ?: return

        val userId = SessionUtils.getLocalUserId()
        val partySize = binding.txtPartySize.text.toString().toInt()
        val optionId = lineDetails?.bpQueueOptionsVM?.id
        val userInputVal = getDateTimeInput()

        val entity = LineUserRequest(
            applicationId,
            userId,
            line,
            branchId,
            userInputVal,
            selectedOption,
            optionId,
            partySize,
            selectedSlotTime,
        )

        // When isVipPaidOther returns true for the line and the current party size, the request
        // updates the existing participant; otherwise it adds a line user.
        if (updateVm.isVipPaidOther(lineDetails, binding.txtPartySize.text.toString().toInt()))
            updateVm.updateQueueParticipant(entity)
        else updateVm.addLineUser(entity)
    }

    /**
     * Uses the listener passed to the constructor, otherwise the parent fragment. The cast throws
     * if neither is set to a Listener.
     */
    private fun onUpdateSucceeded() {
        (updateQPSocialDialogListener ?: parentFragment as Listener).onUpdateCompleted()
        dialog?.dismiss()
    }

    private fun finishWithResult(result: QueueParticipantResult) {
        (updateQPSocialDialogListener ?: parentFragment as Listener).onResultReceived(result)
        dialog?.dismiss()
    }

    private fun incrementPartySize() {
        // Without a maximum from the line, 100 is the limit. For example, with partySizeMax 6 and
        // "06" shown, the size stays at 6 and a snackbar shows the limit.
        val maxSize = lineDetails?.partySizeMax?.toInt() ?: 100
        val partySize = binding.txtPartySize.text.toString().toInt()
        if (partySize < maxSize) {
            setPartySize(partySize + 1)
            // Dates and slots depend on party size, so both the date and the slot are cleared and
            // the time field is disabled until a new date is picked.
            clearTimeSelection()
            resetDateTime()
        } else {
            AppUtils.showSnackbarWithCallback(
                binding.rootLayout,
                ResourceUtils.getString(R.string.party_size_can_be_max, maxSize),
                null
            )
        }
    }

    /**
     * Nulling selectedSlotTime makes validateDateTime fail until a new date or slot is chosen.
     */
    private fun resetDateTime() {
        binding.lineDateInput.setText("")
        binding.lineTimeInput.isEnabled = false
        selectedSlotTime = null
    }

    private fun clearTimeSelection() {
        binding.lineTimeInput.setText("")
        timeChosen = false
    }

    private fun decrementPartySize() {
        // Without a minimum from the line, 1 is the limit. Reaching it shows a snackbar and leaves
        // the value unchanged.
        val minSize = lineDetails?.partySizeMin?.toInt() ?: 1
        val partySize = binding.txtPartySize.text.toString().toInt()
        if (partySize > minSize) {
            setPartySize(partySize - 1)
            clearTimeSelection()
            resetDateTime()
        } else {
            AppUtils.showSnackbarWithCallback(
                binding.rootLayout,
                ResourceUtils.getString(R.string.party_size_can_be_min, minSize),
                null
            )
        }
    }

    /**
     * For an Arabic locale, the number is formatted with ArabicDigits' numberFormat instead of
     * being padded.
     */
    private fun setPartySize(size: Int) {
        val value = if (LocaleProvider.isArabicLocale()) {
            ArabicDigits.INSTANCE.numberFormat.format(size)
        } else {
            // Pads to two digits, e.g. 7 shows as "07" and 12 as "12". Other code reads txtPartySize back
            // with toInt(), which accepts the leading zero.
            if (size < 10) "0$size" else "$size"
        }
        binding.txtPartySize.text = value
    }

    /**
     * The shown date is parsed back with the same day_name_date_month_year_format pattern that
     * showLineDate writes, and converted to yyyyMMdd. Any exception, such as a non-numeric party
     * size or an unparsable date, becomes a generic error message.
     */
    private fun fetchSlots() {
        try {
            val partySizeParsed = binding.txtPartySize.text.toString().toInt()
            val dateFormatted = TimeHelper.INSTANCE.formatDateString(
                binding.lineDateInput.text.toString(),
                ResourceUtils.getString(R.string.day_name_date_month_year_format),
                "yyyyMMdd",
                false,
                false
            )
            val interval = slotInterval ?: 15
            slotVm.loadIntervals(dateFormatted, partySizeParsed, interval)
        } catch (_: Exception) {
            AppUtils.showSnackbarWithCallback(
                binding.rootLayout,
                ResourceUtils.getString(R.string.msg_error_generic),
                null
            )
        }
    }

    /**
     * Shows the date of the given epoch in the place's time zone (UTC if none) and enables the
     * time field, because a date now exists to pick a slot for.
     */
    private fun showLineDate(epochMillis: Long, tzId: String?) {

        // ----------- Format pattern resolve -----------
        val pattern = ResourceUtils.getString(R.string.day_name_date_month_year_format)

        // ----------- Format Date according API version -----------
        val disp =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val zone = tzId?.let(ZoneId::of) ?: TimeZone.getTimeZone("UTC").toZoneId()
                TimeHelper.INSTANCE.formatEpochMillis(
                    epochMillis,
                    pattern,
                    zone
                )
            } else {
                val jodaTzString = tzId ?: "UTC"
                DateFormatter.formatEpochMillisInZone(
                    epochMillis,
                    pattern,
                    DateTimeZone.forTimeZone(TimeZone.getTimeZone(jodaTzString))
                )
            }

        binding.apply {
            lblLineDate.isVisible = true
            lineDateInput.isVisible = true
            lineDateInput.setText(disp)
            lineTimeInput.isEnabled = true
        }
    }

    /** Split by format and fill fields */
    private fun fillDateTimeFields(dateTime: String, format: String) {
        when (format) {
            InputFormat.DATE.userFormat -> {
                binding.txtVwDateUserInput.setText(
                    TimeHelper.INSTANCE.formatDateString(
                        dateTime,
                        "yyyyMMdd",
                        ResourceUtils.getString(R.string.personal_info_date_format),
                        false,
                        false
                    )
                )
            }

            InputFormat.TIME.userFormat -> {
                binding.txtVwTimeUserInput.setText(
                    TimeHelper.INSTANCE.formatTimeString(
                        dateTime,
                        "HH:mm:ss",
                        "hh:mm a",
                        false
                    )
                )
            }

            InputFormat.DATETIME.userFormat -> {
                val parts = dateTime.split(" ")

                parts.getOrNull(0)?.let {
                    binding.txtVwDateUserInput.setText(
                        TimeHelper.INSTANCE.formatDateString(
                            it,
                            "yyyyMMdd",
                            ResourceUtils.getString(R.string.personal_info_date_format),
                            false,
                            false
                        )
                    )
                }

                parts.getOrNull(1)?.let {
                    binding.txtVwTimeUserInput.setText(
                        TimeHelper.INSTANCE.formatTimeString(
                            it,
                            "HH:mm:ss",
                            "hh:mm a",
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * Launched through pickDateLauncher, so the chosen date returns to that callback.
     */
    private fun openDatePicker(epochDates: List<Long>) {
        MaterialDatePickerActivity.launch(pickDateLauncher, requireActivity(), epochDates)
    }

    /**
     * Picking a row replaces selectedSlotTime with that slot's startTime, shows its range text,
     * and marks a time as chosen.
     */
    private fun showIntervalDialog(slots: List<IntervalItem>) {
        val labels = slots.map { it.intervalRange }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(ResourceUtils.getString(R.string.lbl_available_intervals))
            .setItems(labels) { _, which ->
                val selected = slots[which]
                selectedSlotTime = selected.startTime
                binding.lineTimeInput.setText(selected.intervalRange)
                timeChosen = true
            }
        builder.create().show()
    }

    /**
     * Uses personal_info_date_format, the pattern getDateTimeInput later parses back from this
     * field.
     */
    private fun showDatePicker(editText: TextView) {
        AppUtils.showDefaultDatePickerDialog(
            editText,
            requireActivity(),
            false,
            getString(R.string.personal_info_date_format)
        )
    }

    /**
     * Both listeners clear an earlier error on the clicked field and open a picker after moving
     * focus to vwDummy.
     */
    private fun createTimeClickListener(): View.OnClickListener {
        return View.OnClickListener { v ->
            focusAndHideKeyboard(binding.vwDummy)
            showTimePicker(v as TextView)
            binding.txtVwTimeUserInput.error = null
        }
    }

    private fun createDateClickListener(): View.OnClickListener {
        return View.OnClickListener { v ->
            focusAndHideKeyboard(binding.vwDummy)
            showDatePicker(v as TextView)
            binding.txtVwDateUserInput.error = null
        }
    }

    /**
     * Starts from the time already shown, parsed as "hh:mm a", or from the current clock time if
     * parsing fails. The picker uses 12-hour mode. The chosen time is placed on today's date only
     * to be formatted, so picking 14:05 shows "02:05 PM".
     */
    private fun showTimePicker(editText: TextView) {
        val currentTime = DateFormatter()
            .parseDateTimeOrNull(
                editText.text.toString(),
                "hh:mm a"
            )
        val hour = currentTime?.hourOfDay ?: Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val minute = currentTime?.minuteOfHour ?: Calendar.getInstance()[Calendar.MINUTE]

        TimePickerDialog(
            context,
            { _, selectedHour, selectedMinute ->
                val nowDate = DateTime()
                val nowTime = DateTime(
                    nowDate.year, nowDate.monthOfYear, nowDate.dayOfMonth,
                    selectedHour, selectedMinute, 0, 0
                )
                editText.text = nowTime.toString("hh:mm a")
                editText.error = null
            },
            hour, minute, false
        ).show()
    }

    companion object {

        /**
         * Builds the dialog with its listener and writes every argument the lazy properties read.
         */
        fun newInstance(
            updateQPSocialDialogListener: Listener,
            lineDetailsVM: LineItem,
            locationId: String,
            line: String,
            bpDTO: BpDto,
            placeId: String,
            slotInterval: Int?
        ): UpdateQpSocialDialog {
            // Arguments go into the Bundle, but the listener is passed to the constructor and is
            // not kept in it. A dialog the system re-creates has no listener passed in; its host
            // fragment is the listener.
            return UpdateQpSocialDialog(updateQPSocialDialogListener).apply {
                // These keys must match the ones read by the lazy properties at the top of the
                // class. A null slotInterval is stored under its key and read back as null.
                arguments = bundleOf(
                    "lineDetailsVM" to lineDetailsVM,
                    "branchId" to locationId,
                    "lineId" to line,
                    "bpDTO" to bpDTO,
                    "placeId" to placeId,
                    "slotInterval" to slotInterval
                )
            }
        }
    }
}
