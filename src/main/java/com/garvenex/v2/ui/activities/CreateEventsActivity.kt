/*
 * Builds the form that creates a new event or edits one, with an EventFormViewModel keyed by the
 * optional event id. Pickers fill the start and end date and time; the venue field searches places
 * and, once one is picked, asks for data that sets the price currency. Tags are searched and added
 * through the view model and shown as chips, while categories and photos come back from two child
 * screens through result launchers. saveEvent checks the required fields and sends an EventDTO
 * built from this state; the view model's saved, event-id and delete answers set RESULT_OK and
 * close the screen.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.garvenex.android.R
import com.google.android.material.chip.Chip
import unnamed.BaseBindingActivity
import unnamed.Category
import unnamed.CategoryDTO
import unnamed.ContentItem
import unnamed.CreateEventBinding
import unnamed.CurrencyDTO
import unnamed.EventDTO
import unnamed.EventFormViewModel
import unnamed.GarveNexUtils
import unnamed.ItemCategoryVM
import unnamed.Place3
import unnamed.Resource
import unnamed.Tag
import unnamed.Tag2
import unnamed.ViewModelFactoryImpl
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * The event form: creates an event (opened without extras, from AllEventsListActivity) or edits
 * the one whose "eventId" it is given (EventDetailFragment). It hands RESULT_OK back once the
 * event is saved or deleted.
 */
class CreateEventsActivity : BaseBindingActivity<CreateEventBinding>() {

    override val binding: CreateEventBinding by lazy { CreateEventBinding.inflate(layoutInflater) }

    /**
     * Null when opened without an "eventId" extra, which makes the screen a new-event form.
     */
    private val eventId: String? by lazy { intent.getStringExtra("eventId") }

    /**
     * The second argument is true only when there is no event id.
     */
    private val viewModel: EventFormViewModel by viewModels {
        ViewModelFactoryImpl { EventFormViewModel(eventId, eventId == null) }
    }

    /**
     * Set only by selectPlace; typing a new name or the clear button resets it, and saving needs
     * it.
     */
    private var place: Place3? = null
    /**
     * The four date and time fields stay null until picked, and saveEvent refuses to send until
     * all four are set.
     */
    private var startDate: LocalDate? = null
    private var startTime: LocalTime? = null
    private var endDate: LocalDate? = null
    private var endTime: LocalTime? = null
    /**
     * Taken from organizerData after a venue is picked; sent as the event's currency, null if none
     * came.
     */
    private var currency: CurrencyDTO? = null
    private var allCategories: List<CategoryDTO> = emptyList()
    private var selectedCategories: List<ItemCategoryVM> = emptyList()
    private var pictures: ArrayList<ContentItem> = arrayListOf()
    /**
     * Kept in the same order as the venue dropdown so a picked name can be matched back to its
     * place.
     */
    private var venueItems: List<Place3> = emptyList()
    private var tagItems: List<Tag2> = emptyList()

    private val eventTypesLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A result without the extra gives an empty list, clearing the shown
                    // categories.
                    selectedCategories = result.data
                            ?.getParcelableArrayListExtra<ItemCategoryVM>("selected_item_categories").orEmpty()
                    showCategories()
                }
            }

    private val photosLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Copied into a new ArrayList so it can be passed back out with
                    // putParcelableArrayListExtra. For example, three photos show
                    // lbl_ce_photos_count with 3, and none restore the add-photos label.
                    pictures = ArrayList(result.data
                            ?.getParcelableArrayListExtra<ContentItem>("selected_event_photos").orEmpty())
                    binding.txtEventAddPhotoLabel.text = if (pictures.isEmpty())
                        getString(R.string.lbl_ce_add_photos)
                    else
                        getString(R.string.lbl_ce_photos_count, pictures.size)
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.vwToolbarCreateEvents.title =
                getString(if (eventId == null) R.string.title_ce_new_event else R.string.title_ce_edit_event)
        // Only an existing event can be deleted.
        binding.btnDelete.isVisible = eventId != null
        binding.btnDelete.setOnClickListener { confirmDelete() }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnDone.setOnClickListener { saveEvent() }

        binding.addEventTypesClickableArea.setOnClickListener { openEventTypes() }
        binding.vwAddPhotoClickableArea.setOnClickListener { openPhotos() }
        binding.btnAddEventImage.setOnClickListener { openPhotos() }

        // Picking a start date also fills an unset end date. For example, with no end date,
        // picking a start sets both to that day; once an end date exists, later start picks leave
        // it alone.
        listOf(binding.imgDateStart, binding.txtVwDateStart).forEach { view ->
            view.setOnClickListener { pickDate(startDate) { startDate = it; if (endDate == null) endDate = it; showWhen() } }
        }
        listOf(binding.ivClockStart, binding.txtTimeOfStart).forEach { view ->
            view.setOnClickListener { pickTime(startTime) { startTime = it; showWhen() } }
        }
        listOf(binding.imgDateEnd, binding.txtVwDateEnd).forEach { view ->
            view.setOnClickListener { pickDate(endDate ?: startDate) { endDate = it; showWhen() } }
        }
        listOf(binding.ivClockEnd, binding.txtTimeOfEnd).forEach { view ->
            view.setOnClickListener { pickTime(endTime ?: startTime) { endTime = it; showWhen() } }
        }
        // Shows "--" in each field until a value is picked.
        showWhen()

        binding.txtVwVenueInputAddLoc.doAfterTextChanged { text ->
            // A chosen venue puts its name in the field; only typing asks for places.
            if (!binding.txtVwVenueInputAddLoc.isPerformingCompletion &&
                    place?.name != text?.toString() && (text?.length ?: 0) > 2) {
                place = null
                viewModel.loadPlacesByName(text.toString())
            }
        }
        // Matches by name, so when two places share a name the first in the list is taken.
        binding.txtVwVenueInputAddLoc.setOnItemClickListener { parent, _, position, _ ->
            venueItems.firstOrNull { it.name == parent.getItemAtPosition(position) }?.let { selectPlace(it) }
        }
        binding.imgVwCancelClickableArea.setOnClickListener {
            place = null
            binding.txtVwVenueInputAddLoc.setText("")
            binding.txtVwVenueAddress.text = ""
        }
        binding.imgVwUrlClickableArea.setOnClickListener { binding.edTxtEventUrl.setText("") }

        // Every change, even to empty text, sends a search with the event tag subtype.
        binding.edTxtTags.doAfterTextChanged { text ->
            viewModel.searchTags(TAG_SUBTYPE, text?.toString() ?: "")
        }
        binding.edTxtTags.setOnItemClickListener { parent, _, position, _ ->
            viewModel.addTag(tagItems.firstOrNull { it.value == parent.getItemAtPosition(position) })
        }
        // Done with non-blank text adds it as a new tag; returning true keeps the keyboard action
        // handled here, and tagAddedData clears the field.
        binding.edTxtTags.setOnEditorActionListener { view, actionId, _ ->
            val value = view.text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_DONE && value.isNotEmpty()) {
                viewModel.addTag(Tag2(value, TAG_SUBTYPE))
                true
            } else {
                false
            }
        }
        // The ticket label follows the price as it is typed and is set once at start.
        binding.etEventPrice.doAfterTextChanged { showTicketType() }
        showTicketType()
    }

    private fun observeViewModel() {
        viewModel.categoriesData.observe(this) {
            // Failures and loading states leave the last known categories in place.
            if (it is Resource.Success) {
                allCategories = it.element
            }
        }
        viewModel.eventData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    binding.edTxtEventTitle.setText(it.element.title)
                    // Only the title and venue of a loaded event are put back in the form.
                    selectPlace(it.element.place)
                }
                is Resource.Loading -> binding.progressBar.isVisible = it.loading
                is Resource.Failure -> showMessage(it.throwable.message)
            }
        }
        // The no-edit notice shows only when the value is exactly false.
        viewModel.editableData.observe(this) { binding.txtNoEditPer.isVisible = it == false }
        viewModel.otherPlacesData.observe(this) { items ->
            venueItems = items.mapNotNull { it.key }
            binding.txtVwVenueInputAddLoc.setAdapter(
                    ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, venueItems.map { it.name }))
            binding.txtVwVenueInputAddLoc.showDropDown()
        }
        viewModel.organizerData.observe(this) {
            currency = it
            // Shows formattedCode when present, else the plain code.
            binding.lblEventPriceCurrency.text = it.formattedCode ?: it.code
        }
        viewModel.tagSearchData.observe(this) { result ->
            tagItems = result.tags
            binding.edTxtTags.setAdapter(
                    ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, tagItems.map { it.value }))
            binding.edTxtTags.showDropDown()
        }
        viewModel.tagValueData.observe(this) { addChip(it) }
        viewModel.tagAddedData.observe(this) { binding.edTxtTags.setText("") }
        viewModel.errorMessageData.observe(this) { showMessage(it) }
        // A failed save ends too, with the form left as it was; a created event answers on
        // savedData, a saved edit on eventIdData.
        viewModel.finishedData.observe(this) { binding.progressBar.isVisible = false }
        viewModel.savedData.observe(this) { finishSaved() }
        viewModel.eventIdData.observe(this) { finishSaved() }
        viewModel.deleteStateData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // The deleted event's id goes back with the result so the caller can drop it.
                    setResult(Activity.RESULT_OK, Intent().putExtra("eventId", it.element))
                    finish()
                }
                is Resource.Loading -> binding.progressBar.isVisible = it.loading
                is Resource.Failure -> showMessage(it.throwable.message)
            }
        }
    }

    private fun finishSaved() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun selectPlace(selected: Place3) {
        // The place is set before its name is written to the field, so the text watcher sees
        // matching names and starts no new search.
        place = selected
        binding.txtVwVenueInputAddLoc.setText(selected.name)
        binding.txtVwVenueInputAddLoc.dismissDropDown()
        binding.txtVwVenueAddress.text = selected.textFieldAddress ?: ""
        // The price is in the currency of the venue's country.
        selected.location?.let { viewModel.lookupLocationEvents(it) }
    }

    private fun openEventTypes() {
        // Combines the loaded categories with the current choice so the picker opens with the
        // chosen ones.
        val items = ItemCategoryVM.Companion().mergeCategories(allCategories, selectedCategories)
        Intent(this, EventTypesActivity::class.java)
                .putParcelableArrayListExtra("selected_item_categories", ArrayList(items))
                .also(eventTypesLauncher::launch)
    }

    private fun openPhotos() {
        Intent(this, EventPhotosActivity::class.java)
                .putExtra("eventId", eventId ?: "")
                .putParcelableArrayListExtra("selected_event_photos", pictures)
                .also(photosLauncher::launch)
    }

    private fun showCategories() {
        // An empty choice gives an empty button label.
        binding.btnAddEventTypes.text = selectedCategories.joinToString(", ") { it.value }
    }

    private fun addChip(value: String) {
        val chip = Chip(this)
        chip.text = value
        chip.isCloseIconVisible = true
        // Closing a chip removes the tag from the view model and the chip from the group.
        chip.setOnCloseIconClickListener {
            viewModel.removeTag(value)
            binding.chipGroupTags.removeView(chip)
        }
        binding.chipGroupTags.addView(chip)
    }

    private fun pickDate(initial: LocalDate?, onPicked: (LocalDate) -> Unit) {
        val date = initial ?: LocalDate.now()
        // The dialog's months run 0 to 11, so the month is shifted by one each way; May is passed
        // as 4 and 4 comes back as May.
        DatePickerDialog(this, { _, year, month, day -> onPicked(LocalDate.of(year, month + 1, day)) },
                date.year, date.monthValue - 1, date.dayOfMonth).show()
    }

    private fun pickTime(initial: LocalTime?, onPicked: (LocalTime) -> Unit) {
        val time = initial ?: LocalTime.now()
        // The true argument makes the picker use a 24-hour clock.
        TimePickerDialog(this, { _, hour, minute -> onPicked(LocalTime.of(hour, minute)) },
                time.hour, time.minute, true).show()
    }

    private fun showWhen() {
        binding.txtVwDateStart.text = startDate?.format(SHOWN_DATE) ?: EMPTY
        binding.txtTimeOfStart.text = startTime?.format(SHOWN_TIME) ?: EMPTY
        binding.txtVwDateEnd.text = endDate?.format(SHOWN_DATE) ?: EMPTY
        binding.txtTimeOfEnd.text = endTime?.format(SHOWN_TIME) ?: EMPTY
    }

    /**
     * Whole numbers only: "12.50", letters or an empty field give null, which counts as a free
     * ticket.
     */
    private fun price(): Long? = binding.etEventPrice.text.toString().trim().toLongOrNull()

    private fun showTicketType() {
        binding.txtVwTypeOfTicketSelection.setText(
                if ((price() ?: 0L) > 0L) R.string.lbl_ce_ticket_paid else R.string.lbl_ce_ticket_free)
    }

    private fun saveEvent() {
        val venue = place
        val title = binding.edTxtEventTitle.text.toString().trim()
        val from = startDate
        val to = endDate
        val start = startTime
        val end = endTime
        // Venue, title and all four date and time values are required; description, URL, photos
        // and tags may be empty.
        if (venue == null || title.isEmpty() || from == null || to == null || start == null || end == null) {
            showMessage(getString(R.string.msg_ce_fill_required))
            return
        }
        val price = price()
        // Null when no user is signed in; each tag then carries a null user id.
        val userId = GarveNexUtils.getCurrentUser()?.id
        // Dates go as yyyyMMdd (BASIC_ISO_DATE) and times as HH:mm:ss, so 9:05 is sent as
        // "09:05:00". A blank URL is sent as null and a positive price makes the ticket paid.
        val event = EventDTO(
                id = eventId,
                place = venue,
                suite = null,
                createdBy = GarveNexUtils.getCurrentUser(),
                creatorEntity = null,
                creatorEntityId = null,
                validFrom = from.format(DateTimeFormatter.BASIC_ISO_DATE),
                validTo = to.format(DateTimeFormatter.BASIC_ISO_DATE),
                startTime = start.format(SENT_TIME),
                endTime = end.format(SENT_TIME),
                title = title,
                description = binding.edTxtEventDescription.text?.toString()?.trim() ?: "",
                pictures = pictures,
                privacyType = PRIVACY_PUBLIC,
                frequencyType = FREQUENCY_ONCE,
                categories = selectedCategories.map { Category(it.id, it.value, null, 0, false, null) },
                ticketType = if ((price ?: 0L) > 0L) TICKET_PAID else TICKET_FREE,
                currency = currency,
                price = price,
                eventUrl = binding.edTxtEventUrl.text.toString().trim().ifEmpty { null },
                tags = viewModel.tags.map { Tag(it, userId) },
                confirmAttendOnGarvenex = binding.switchUsersCanConfirmAttendance.getSwitch().isChecked
        )
        // Hidden again by finishedData when the save ends.
        binding.progressBar.isVisible = true
        viewModel.saveEvent(event)
    }

    private fun confirmDelete() {
        // Deletion runs only after the positive button; cancel just closes the dialog.
        AlertDialog.Builder(this)
                .setMessage(R.string.msg_ce_delete_confirm)
                .setPositiveButton(R.string.btn_delete) { _, _ -> viewModel.deleteEvent() }
                .setNegativeButton(R.string.btn_cancel, null)
                .show()
    }

    private fun showMessage(message: String?) {
        GarveNexUtils.showSnackbarWithCallback(binding.root, message, null)
    }

    companion object {
        /**
         * Used both to search tags and to create typed-in ones.
         */
        private const val TAG_SUBTYPE = "evt"
        // The values the server takes for these are named by no file of the first commit (a guess).
        private const val PRIVACY_PUBLIC = "PUBLIC"
        private const val FREQUENCY_ONCE = "ONCE"
        private const val TICKET_FREE = "FREE"
        private const val TICKET_PAID = "PAID"
        /**
         * Shown in each date or time field that has no value.
         */
        private const val EMPTY = "--"
        /**
         * On-screen formats; SENT_TIME adds seconds for the request.
         */
        private val SHOWN_DATE = DateTimeFormatter.ofPattern("d MMM yyyy")
        private val SHOWN_TIME = DateTimeFormatter.ofPattern("HH:mm")
        private val SENT_TIME = DateTimeFormatter.ofPattern("HH:mm:ss")
    }
}
