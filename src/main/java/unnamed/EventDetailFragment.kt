/*
 * Shows one event's details on a refreshable screen and turns the user's taps into view model
 * calls or host callbacks. Two view models feed it. The event view model, built with the event id
 * from the arguments, emits details, action progress, errors and a QR bitmap. The share view model
 * emits a share message. Each stream arrives in an on...State handler that maps Loading, Success
 * and Failure onto views. bindEvent fills the screen from one EventDetailsVM and cuts the
 * description once layout has measured it. The host activity gets deletion, back and comments
 * requests through EventDetailsFragmentListener, and edit results return through an activity
 * result launcher.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.garvenex.android.R
import unnamed.EventDetailsBinding as FragmentEventDetailsBinding
import com.garvenex.v2.dtos.NetworkException
import com.garvenex.v2.ui.activities.AllEventAttendeesActivity
import com.garvenex.v2.ui.activities.CreateEventsActivity
import com.garvenex.v2.ui.activities.OtherUserActivity
import unnamed.BaseBindingFragment
import unnamed.GarveNexUtils as AppUtils
import unnamed.BackendErrorCode as ErrorCode
import unnamed.BusinessErrorCode
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.SessionManager
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.ActionType
import unnamed.Person
import unnamed.ContentActionRequest as ShareEntityByLinkDTO
import unnamed.CarouselVm
import com.garvenex.v2.viewmodels.EventDetailViewModel
import unnamed.EventDetailsVM
import unnamed.ShareEntityViewModel
import unnamed.CarouselAdapter
import unnamed.ProductImagePagerAdapter as ImagesPagerAdapter
import unnamed.hide
import com.garvenex.v2.ui.base.setPlaceholder

/**
 * The fragment is its own refresh listener and its own click listener, so every registered view
 * ends up in onClick, which dispatches on the view id.
 */
class EventDetailFragment : BaseBindingFragment<FragmentEventDetailsBinding>(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * Callbacks the host activity must implement; onActivityCreated adopts the activity as this
     * listener only when it implements this interface.
     */
    interface EventDetailsFragmentListener {
        fun onEventDeleted()
        fun onBackPressed3()
        fun onCommentsRequested(eventId: String)
    }

    /**
     * Assigned only in onActivityCreated, so every callback path below relies on the host
     * implementing the interface before the user can tap anything.
     */
    private lateinit var eventDetailsFragmentListener: EventDetailsFragmentListener

    /**
     * Taken from the last bound EventDetailsVM; it stays null until a Success arrives, and in that
     * case tapping the organizer area does nothing.
     */
    private var organizer: Person? = null

    /**
     * Read lazily from the arguments bundle that newInstance fills; it is null when the fragment
     * was created without that key.
     */
    private val eventIdArg by lazy { arguments?.getString("eventId") }

    private val placeIdArg by lazy { arguments?.getString("placeId") }

    /**
     * The factory runs on first access to viewModel, so the event id is read from the arguments at
     * that moment and may be null.
     */
    private val viewModel: EventDetailViewModel by viewModels {
        ViewModelFactory {
            return@ViewModelFactory EventDetailViewModel(eventIdArg)
        }
    }

    /**
     * Issues share-by-link requests; onShareState consumes its shareLink stream.
     */
    private val ticketViewModel: ShareEntityViewModel by viewModels()

    /**
     * Set only when an event with at least one image is bound; createPageChangeListener reads it,
     * so pages can only be selected after that assignment.
     */
    private lateinit var carouselVMS: List<CarouselVm>
    private val carouselAdapter: CarouselAdapter by lazy { CarouselAdapter() }

    /**
     * Registered in a property initializer because an activity result launcher must be registered
     * before the fragment starts; each result goes to onEditActivityResult.
     */
    private val editEventLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onEditActivityResult(it)
    }

    companion object {

        /**
         * The "eventId" and "placeId" keys written here are the same keys that eventIdArg and
         * placeIdArg read back.
         */
        @JvmStatic
        fun newInstance(eventId: String, placeId: String): EventDetailFragment {
            return EventDetailFragment().apply {
                val args = Bundle()
                args.putString("eventId", eventId)
                args.putString("placeId", placeId)

                arguments = args
            }
        }
    }

    /**
     * Inflated lazily on first access with the fragment's layoutInflater, so every view reference
     * below goes through this one binding instance.
     */
    override val binding: FragmentEventDetailsBinding by lazy { FragmentEventDetailsBinding.inflate(layoutInflater) }

    /**
     * Loading only drives the swipe refresh spinner; Failure shows any message first and then
     * switches the screen to the no-longer-available state.
     */
    private fun onEventDetailsState(state: Resource<EventDetailsVM>) {
        when (state) {
            is Resource.Success -> {
                bindEvent(state.element)
            }

            is Resource.Loading -> {
                binding.eventDetailsRefreshLayout.isRefreshing = state.isLoading
            }

            is Resource.Failure -> {
                showError(state.throwable)
                showNoLongerEvent()
            }
        }
    }

    /**
     * Any Success on this stream is reported to the host as onEventDeleted, whichever action
     * produced it; Loading toggles the shared progress bar.
     */
    private fun onDetailsProgressState(state: Resource<Unit>) {
        when (state) {
            is Resource.Success -> {
                eventDetailsFragmentListener.onEventDeleted()
            }

            is Resource.Loading -> {
                binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }

            is Resource.Failure -> {
                showError(state.throwable)
            }
        }
    }

    /**
     * Same mapping as onDetailsProgressState, applied to the error stream: Success notifies the
     * host, Loading drives the progress bar and Failure goes to showError.
     */
    private fun onDetailsErrorState(state: Resource<Unit>) {
        when (state) {
            is Resource.Success -> {
                eventDetailsFragmentListener.onEventDeleted()
            }

            is Resource.Loading -> {
                binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }

            is Resource.Failure -> {
                showError(state.throwable)
            }
        }
    }

    /**
     * On Failure the ticket label and QR image are hidden, and the progress bar is left to the
     * Loading state.
     */
    private fun onQrCodeState(state: Resource<Bitmap>) {
        when (state) {
            is Resource.Success -> {
                showQrCode(state.element)
            }

            is Resource.Loading -> {
                binding.qrCodeProgressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }

            is Resource.Failure -> {
                binding.lblEntryTicket.visibility = View.GONE
                binding.imgVwQrCode.visibility = View.GONE
            }
        }
    }

    /**
     * The success value is the text shown to the user through showMessage; the share request
     * shares the progress bar with the event actions.
     */
    private fun onShareState(state: Resource<String>) {
        when (state) {
            is Resource.Success -> {
                showMessage(state.element)
            }

            is Resource.Loading -> {
                binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }

            is Resource.Failure -> {
                showError(state.throwable)
            }
        }
    }

    /**
     * Toggles a fixed set of action and detail views together; bindEvent calls it with true first
     * and then overrides single views, so the later per-flag settings take effect.
     */
    private fun setActionButtonsVisible(visible: Boolean) {
        binding.btnInterested.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnAttending.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnShare.visibility = if (visible) View.VISIBLE else View.GONE
        binding.vwBtnShareClickableArea.visibility = if (visible) View.VISIBLE else View.GONE
        binding.vwBtnEditClickableArea.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imgVwCircleBorder.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtEventDescription.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtNumberInLine.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtVwCost.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblCost.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblEventHours.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtVwStartHour.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtVwEndHour.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblEventOrganizer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtVwEventOrganizer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imgBtnComment.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtVwComments.visibility = if (visible) View.VISIBLE else View.GONE
        binding.vwCommentsClickableArea.visibility = if (visible) View.VISIBLE else View.GONE

    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
     * attach again with the next view; onViewCreated calls this after setupViews, so the adapters
     * and listeners exist before any state is handled.
     */
    private fun observeViewModels() {
        viewModel.eventDetailsState.observe(viewLifecycleOwner, ::onEventDetailsState)
        viewModel.progressState.observe(viewLifecycleOwner, ::onDetailsProgressState)
        viewModel.errorState.observe(viewLifecycleOwner, ::onDetailsErrorState)
        viewModel.qrCodeState.observe(viewLifecycleOwner, ::onQrCodeState)
        ticketViewModel.shareLink.observe(viewLifecycleOwner, ::onShareState)
    }

    /**
     * Keeps the indicator list in step with the image pager by flagging the selected page and
     * clearing its immediate neighbours.
     */
    private fun createPageChangeListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Example with five pages, moving from index 2 to 3: index 3 becomes selected and
                // indices 2 and 4 are cleared. Only neighbours are cleared, so the other flags
                // keep whatever they held.
                carouselVMS[position].selected = true

                if (position == 0) {
                    carouselVMS[position + 1].selected = false
                } else if (position == carouselVMS.size - 1) {
                    carouselVMS[position - 1].selected = false
                } else {
                    carouselVMS[position + 1].selected = false
                    carouselVMS[position - 1].selected = false
                }

                // The same list instance is submitted again after its items were changed in place,
                // so the adapter is told to rebind its items.
                carouselAdapter.submitList(carouselVMS)
                carouselAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
    }

    /**
     * A pull to refresh, or a refresh asked for by the comment fragment in onResume, reloads the
     * event through the view model. The result comes back on eventDetailsState.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * Attaches the indicator adapter before any state is observed, because bindEvent submits lists
     * to it.
     */
    private fun setupViews() {
        binding.rvEventIndicatorList.adapter = carouselAdapter

        binding.eventDetailsRefreshLayout.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        binding.eventDetailsRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.eventDetailsRefreshLayout.setOnRefreshListener(this)

        binding.btnInterested.setOnClickListener(this)
        binding.btnAttending.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.vwSeeAllAttendeesClickableArea.setOnClickListener(this)
        binding.vwOrganizerClickableArea.setOnClickListener(this)
        binding.vwBtnShareClickableArea.setOnClickListener(this)
        binding.vwBtnEditClickableArea.setOnClickListener(this)
        binding.txtVwEventUrl.setOnClickListener(this)
        binding.vwCommentsClickableArea.setOnClickListener(this)
        binding.vwCancelAttendanceClickableArea.setOnClickListener(this)
    }

    /**
     * When attendance is confirmed elsewhere, the organizer and attendee views are hidden and the
     * title's top margin drops to the zero dimension; otherwise it uses the _25dp dimension.
     */
    private fun setOrganizerVisibility(visible: Boolean) {
        binding.imgVwCircleBorder.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtImage.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtNumberInLine.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtVwSeeAllAttendees.visibility = if (visible) View.VISIBLE else View.GONE
        binding.vwSeeAllAttendeesClickableArea.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtVwEventOrganizer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.lblEventOrganizer.visibility = if (visible) View.VISIBLE else View.GONE
        (binding.txtEventTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ResourceUtils.getDimen(if (visible) R.dimen._25dp else R.dimen.zero)
    }

    /**
     * The line count and layout of the description view are only known after a layout pass, so
     * showDescription is deferred to the next global layout.
     */
    private fun showDescriptionAfterLayout(title: String, description: String) {
        val observer = binding.txtEventDescription.viewTreeObserver
        observer?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                showDescription(title, description)
                // The listener removes itself, so each bindEvent truncates the description once
                // rather than on every later layout.
                observer.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Does nothing without an event id or a signed-in user; the place id is passed through even
     * when it is null.
     */
    private fun shareEvent() {
        val userDTO = SessionManager.user
        val eventId = eventIdArg
        if (eventId != null && userDTO != null) {
            ticketViewModel.shareEntityByLink(ShareEntityByLinkDTO(ActionType.EVENT.action, eventId, userDTO.id, placeIdArg))
        }
    }

    /**
     * Opened through editEventLauncher so that a delete or a save comes back to
     * onEditActivityResult.
     */
    private fun openEditEvent(eventId: String) {
        val intent = Intent(context, CreateEventsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("eventId", eventId)
        editEventLauncher.launch(intent)
    }

    /**
     * Used after a failed load: it hides the detail views and shows the image and message that
     * replace them.
     */
    private fun showNoLongerEvent() {
        setActionButtonsVisible(false)
        binding.imgVwNoLongerEvent.visibility = View.VISIBLE
        binding.txtVwNoLongerEventMsg.visibility = View.VISIBLE
    }

    /**
     * Requires a signed-in user with a non-null id; otherwise no QR request is made and the image
     * stays invisible.
     */
    private fun loadQrCode() {
        val currentUser = SessionManager.user
        if (currentUser != null) {
            val userId = currentUser.id
            if (userId != null) {
                binding.qrCodeProgressBar.visibility = View.VISIBLE
                viewModel.fetchQrCode(userId)
            }
        }
    }

    /**
     * Errors that are not NetworkException show nothing. Known business codes and NOT_FOUND
     * responses are also silent, which leaves the no-longer-available view as the only feedback.
     */
    private fun showError(error: Throwable) {
        if (error is NetworkException) {
            if (BusinessErrorCode.Companion().isKnownErrorCode(error.code) || error.responseCode == ErrorCode.NOT_FOUND.code) {
                return
            }
            val message = error.message
            if (message != null) {
                // The snackbar is shown only when the exception has a message.
                Snackbar.make(binding.contentScrollview, message, Snackbar.LENGTH_LONG).show()
            }
            return
        }
    }

    /**
     * Fills every view from one details object; visibility flags are applied after
     * setActionButtonsVisible(true) so that they win over it.
     */
    private fun bindEvent(eventDetails: EventDetailsVM) {
        setActionButtonsVisible(true)
        binding.imgVwNoLongerEvent.visibility = View.GONE
        binding.txtVwNoLongerEventMsg.visibility = View.GONE

        // When images is null the pager and indicator keep their previous state; an empty list
        // shows the placeholder and clears the indicator.
        if (eventDetails.images != null) {
            if (eventDetails.images.isNotEmpty()) {
                carouselVMS = eventDetails.carouselVMS
                // INVISIBLE rather than GONE keeps the static image's space while the pager shows
                // the pictures.
                binding.imgVwEvents.visibility = View.INVISIBLE
                val viewPagerAdapter = ImagesPagerAdapter(childFragmentManager, 1, eventDetails.images)
                binding.vwPagerEventImg.adapter = viewPagerAdapter
                binding.vwPagerEventImg.addOnPageChangeListener(createPageChangeListener())
                binding.vwPagerEventImg.setOnTouchListener(::onCarouselTouch)
                // The indicator list gets items only when there are at least two images; one image
                // gets an empty list.
                if (carouselVMS.size > 1) {
                    carouselAdapter.submitList(carouselVMS)
                } else {
                    carouselAdapter.submitList(ArrayList())
                }
                binding.imgVwEmptyImage.visibility = View.GONE
            } else {
                binding.imgVwEvents.backgroundTintList = ColorStateList.valueOf(ResourceUtils.getColor(R.color.mango))
                binding.imgVwEvents.setPlaceholder()
                binding.imgVwEmptyImage.visibility = View.VISIBLE

                carouselAdapter.submitList(ArrayList())
            }
        }

        binding.txtEventTitle.text = eventDetails.title
        binding.txtNumberInLine.text = eventDetails.usersCount
        binding.txtVwEventUrl.text = eventDetails.onlineUrl
        binding.txtVwEventUrl.visibility = if (eventDetails.isOnlineUrlVisible) View.VISIBLE else View.GONE
        binding.lblEventUrl.visibility = if (eventDetails.isOnlineUrlVisible) View.VISIBLE else View.GONE
        binding.txtVwCost.text = eventDetails.cost
        binding.txtImage.visibility = View.VISIBLE

        binding.btnInterested.setIcon(if (eventDetails.isInterestedInEventCheckmarkVisible) ResourceUtils.getDrawable(R.drawable.ic_check_white) else null)
        binding.btnAttending.setIcon(if (eventDetails.isAttendingEventCheckmarkVisible) ResourceUtils.getDrawable(R.drawable.ic_check_white) else null)
        binding.btnInterested.visibility = if (eventDetails.isInterestedInEventVisible) View.VISIBLE else View.GONE
        binding.btnAttending.visibility = if (eventDetails.isAttendingEventVisible) View.VISIBLE else View.GONE
        binding.btnAttending.text = eventDetails.attendingText
        binding.txtVwStartHour.text = eventDetails.startDateTime
        binding.txtVwEndHour.text = eventDetails.endDateTime
        binding.txtVwEventOrganizer.text = eventDetails.eventOrganizer
        binding.txtVwSeeAllAttendees.visibility = if (eventDetails.isSeeAllVisible) View.VISIBLE else View.GONE
        binding.vwSeeAllAttendeesClickableArea.visibility = if (eventDetails.isSeeAllVisible) View.VISIBLE else View.GONE
        binding.txtVwAttendanceHasBeenConfirmed.visibility = if (eventDetails.isAttendanceConfirmedVisible) View.VISIBLE else View.GONE
        binding.lblEntryTicket.visibility = if (eventDetails.isQrCodeVisible) View.VISIBLE else View.GONE

        // With a ticket expected, the image is kept INVISIBLE until showQrCode receives the
        // bitmap; otherwise it is hidden.
        if (eventDetails.isQrCodeVisible) {
            binding.imgVwQrCode.visibility = View.INVISIBLE
        } else {
            binding.imgVwQrCode.hide()
        }

        if (eventDetails.isQrCodeVisible) {
            loadQrCode()
        }

        binding.txtVwCancelAttendance.visibility = if (eventDetails.isCancelAttendanceVisible) View.VISIBLE else View.GONE
        binding.vwCancelAttendanceClickableArea.visibility =  if (eventDetails.isCancelAttendanceVisible) View.VISIBLE else View.GONE
        binding.txtVwEventHasAlreadyEnded.visibility = if (eventDetails.isEventAlreadyEndedVisible) View.VISIBLE else View.GONE
        binding.txtVwComments.text = eventDetails.commentsCount
        organizer = eventDetails.eventUserOrganizer

        binding.vwBtnEditClickableArea.visibility = if (eventDetails.canEdit) View.VISIBLE else View.GONE
        binding.btnEdit.visibility = if (eventDetails.canEdit) View.VISIBLE else View.GONE

        binding.txtVwConfirmAttendanceOnUrl.visibility = if (!eventDetails.isConfirmAttendanceOnGarvenex) View.VISIBLE else View.GONE
        // Called after setActionButtonsVisible(true), so a false flag here hides the organizer
        // views that call had shown.
        setOrganizerVisibility(eventDetails.isConfirmAttendanceOnGarvenex)

        showDescriptionAfterLayout(eventDetails.title, eventDetails.description)
    }

    /**
     * The host is checked here, after the activity exists; a host that does not implement the
     * listener leaves eventDetailsFragmentListener unset.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val hostActivity = activity
        if (hostActivity is EventDetailsFragmentListener) {
            this.eventDetailsFragmentListener = hostActivity
        }
    }

    /**
     * Actions that need the event id do nothing when the argument is missing; the URL tap reads
     * the text currently shown.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                eventDetailsFragmentListener.onBackPressed3()
            }
            R.id.vw_btn_share_clickable_area -> {
                shareEvent()
            }
            R.id.btn_interested -> {
                viewModel.markInterested()
            }
            R.id.btn_attending -> {
                viewModel.attend()
            }
            R.id.vw_see_all_attendees_clickable_area -> {
                eventIdArg?.let {
                    AllEventAttendeesActivity.companion.launch(requireActivity(), it)
                }
            }
            R.id.vw_comments_clickable_area -> {
                eventIdArg?.let { eventDetailsFragmentListener.onCommentsRequested(it) }
            }
            R.id.vw_organizer_clickable_area -> {
                organizer?.let { openOtherUserProfile(it) }
            }
            R.id.vw_btn_edit_clickable_area -> {
                eventIdArg?.let { openEditEvent(it) }
            }
            R.id.txt_vw_event_url -> {
                openUrl(binding.txtVwEventUrl.text.toString())
            }
            R.id.vw_cancel_attendance_clickable_area -> {
                viewModel.cancelAttendance()
            }
        }
    }

    /**
     * Registering in each onResume replaces the listener for that key. A bundle whose boolean
     * under the same key is true triggers a refresh; a missing key counts as false.
     */
    override fun onResume() {
        super.onResume()
        setFragmentResultListener("fromCommentFragmentKey") { _, bundle ->
            val toRefresh = bundle.getBoolean("fromCommentFragmentKey", false)
            if (toRefresh) {
                onRefresh()
            }
        }
    }

    /**
     * Views are configured before observing, so a state delivered at once on observe finds the
     * adapter and listeners in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModels()
    }

    /**
     * The selected person and two color resources are passed as extras; CLEAR_TOP reuses an
     * existing profile activity in the task.
     */
    private fun openOtherUserProfile(person: Person) {
        val intent = Intent(activity, OtherUserActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("user", person)
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark)
        intent.putExtra("toolbar_color_key", R.color.nearby_color)
        startActivity(intent)
    }

    /**
     * Hides the progress bar here as well as on Loading, so the spinner stops once a bitmap is
     * shown.
     */
    private fun showQrCode(bmp: Bitmap) {
        binding.qrCodeProgressBar.visibility = View.GONE
        binding.imgVwQrCode.visibility = View.VISIBLE
        binding.imgVwQrCode.setImageBitmap(bmp)
    }

    private fun openUrl(url: String) {
        var finalUrl = url
        if (!finalUrl.startsWith("http://") && !finalUrl.startsWith("https://")) {
            finalUrl = "http://$finalUrl"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)))
    }

    // Long descriptions are cut after 12 lines and end with a clickable "read more" that opens the full text.
    private fun showDescription(title: String, description: String) {
        binding.txtEventDescription.text = description
        if (binding.txtEventDescription.lineCount > 12) {
            val start = binding.txtEventDescription.layout.getLineStart(0)
            val end = binding.txtEventDescription.layout.getLineEnd(11)

            val eleventhLineStartIndex = binding.txtEventDescription.layout.getLineStart(11)
            val twelfthLineText = binding.txtEventDescription.text.subSequence(eleventhLineStartIndex, end).toString()
            val firstElevenLinesText = binding.txtEventDescription.text.subSequence(start, eleventhLineStartIndex).toString()

            // Only up to 14 characters of the twelfth line are kept. For example "Bring a friend
            // along" becomes "Bring a friend", which gets ". " and the label; a piece already
            // ending in "." gets only a space.
            val firstFourteenCharactersOfLine12 = twelfthLineText.take(14).trim()
            val readMore = ResourceUtils.getString(R.string.lbl_read_more)
            val correctFirstElevenLinesDescription = firstElevenLinesText + " " +  if (firstFourteenCharactersOfLine12.endsWith(".")) {
                firstFourteenCharactersOfLine12 + " " + readMore
            } else {
                "$firstFourteenCharactersOfLine12. $readMore"
            }

            binding.txtEventDescription.text = correctFirstElevenLinesDescription
            val read_more = readMore
            // lastIndexOf finds the appended label, which ends the text, even if the label text
            // also appears earlier in the description.
            val read_more_start = correctFirstElevenLinesDescription.lastIndexOf(read_more)
            // LinkMovementMethod is required for the ClickableSpan below to receive taps.
            binding.txtEventDescription.movementMethod = LinkMovementMethod.getInstance()
            // Set again as SPANNABLE so the text can be cast to Spannable and take a span.
            binding.txtEventDescription.setText(correctFirstElevenLinesDescription, TextView.BufferType.SPANNABLE)
            val s = binding.txtEventDescription.text as Spannable
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The dialog shows the full, untruncated description under the event title.
                    AppUtils.showOkDialog(requireActivity(), title, description, null)
                }
            }
            // The span covers the label through the end of the text, so only the label is
            // clickable.
            s.setSpan(clickableSpan, read_more_start, correctFirstElevenLinesDescription.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Stops the parent and the scroll view from taking over touches on the pager, so horizontal
     * swipes reach it; returning false lets the pager handle the event itself.
     */
    private fun onCarouselTouch(v: View, event: MotionEvent): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        binding.contentScrollview.requestDisallowInterceptTouchEvent(true)
        return false
    }

    /**
     * Cancelled or failed edits do nothing. A deletion notifies the host and goes back; a save
     * also calls onEventDeleted and then reloads the details.
     */
    private fun onEditActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val deleted = result.data?.getBooleanExtra("deleted", false) ?: false
            if (deleted) {
                eventDetailsFragmentListener.onEventDeleted()
                eventDetailsFragmentListener.onBackPressed3()
            } else {
                eventDetailsFragmentListener.onEventDeleted()
                viewModel.refresh()
            }
        }
    }
}
