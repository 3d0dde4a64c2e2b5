/*
 * Shows one job applicant's profile and lets the user step to the previous or next applicant in a
 * list handed over by the launching screen. Launcher.start packs bpId, an application id, the
 * applicant list, paging params and a filter into intent extras. Lazy fields read those extras
 * back and pass them to an ApplicantQueueViewModel. onCreate wires the click handlers and toolbar,
 * then observes the view model's LiveData streams, which drive the loading overlay, the bound
 * profile fields, the neighbour avatars and the previous/next groups. Contact fields can be copied
 * to the clipboard or opened in the dialer, a mail app or a browser.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.garvenex.android.R
import unnamed.ApplicantProfileBinding as ActivityBpJobApplicantProfileBinding
import unnamed.ApplicantItem
import unnamed.ApplicantProfile
import unnamed.ApplicantQueueViewModel
import unnamed.GarveNexUtils
import unnamed.ApplicantsFilterDto
import unnamed.BaseBindingActivity
import unnamed.ImageLoader2.INSTANCE as ImageLoader
import unnamed.ImageRequest
import unnamed.QueryParams as PagingParams
import unnamed.Resource as Resource2
import unnamed.ResourceUtils
import unnamed.ViewModelFactoryImpl as ViewModelFactory

/**
 * Previous/next navigation is a disable-then-re-enable cycle: a tap disables its area, and only
 * the neighbour image callbacks or reset methods below turn it back on.
 */
class BPJobApplicantDetailsActivity : BaseBindingActivity<ActivityBpJobApplicantProfileBinding>() {

    // The binding's inflate method is resolved by its name "c"
    override val binding by lazy {
        // The binding's static inflate(LayoutInflater) is looked up by reflection and invoked with
        // a null receiver. Being lazy, this runs on first access rather than during construction,
        // when layoutInflater cannot yet be used.
        ActivityBpJobApplicantProfileBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBpJobApplicantProfileBinding
    }

    /**
     * Read on first access and left nullable; the view model factory below only builds a view
     * model when this is non-null.
     */
    private val applicationId: String? by lazy { intent.getStringExtra("applicationId") }
    /**
     * A missing extra becomes an empty string rather than null, so the view model always receives
     * a String.
     */
    private val bpId: String by lazy { intent?.getStringExtra("bpId") ?: "" }
    /**
     * Each of these extras falls back to an empty list or a default-constructed object when
     * absent, so the view model never receives null for them.
     */
    private val jobApplicants: List<ApplicantItem> by lazy {
        intent.getParcelableArrayListExtra("jobApplicantsList") ?: listOf()
    }
    private val profileQueryParams: PagingParams by lazy {
        intent.getParcelableExtra("applicantProfileQueryParams") ?: PagingParams()
    }
    private val profileFilter: ApplicantsFilterDto by lazy {
        intent.getParcelableExtra("applicantProfileFilter") ?: ApplicantsFilterDto()
    }

    /**
     * The factory lambda runs on the first access of viewModel, in observeViewModel, so the lazy
     * extras are read at that point. toMutableList hands the view model a new list, so changes it
     * makes do not touch the list held here.
     */
    private val viewModel: ApplicantQueueViewModel by viewModels(
        factoryProducer = {
            ViewModelFactory {
                applicationId?.let { appId ->
                    ApplicantQueueViewModel(
                        bpId = bpId,
                        applicationId = appId,
                        jobApplicants = jobApplicants.toMutableList(),
                        profileQueryParams = profileQueryParams,
                        profileApplicantsFilterDTO = profileFilter
                    )
                }
            }
        }
    )

    /**
     * Besides the listeners, the main picture gets the placeholder so something shows until
     * bindApplicant loads a URL. The clipboard service is fetched once and shared by all four copy
     * handlers.
     */
    private fun setupClickListeners() {
        ImageLoader.loadResource(binding.imgVwPicture, R.drawable.placeholder_small_profile)
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        binding.vwCopyPhoneClickableArea.setOnClickListener { copyPhoneOne(clipboard, it) }
        binding.vwCopyPhoneClickableArea2.setOnClickListener { copyPhoneTwo(clipboard, it) }
        binding.vwCopyEmailOneClickableArea.setOnClickListener { copyEmailOne(clipboard, it) }
        binding.vwCopyEmailTwoClickableArea.setOnClickListener { copyEmailTwo(clipboard, it) }
        binding.vwPrevApplicantClickableArea.setOnClickListener { goToPreviousApplicant(it) }
        binding.vwNextApplicantClickableArea.setOnClickListener { goToNextApplicant(it) }
        binding.txtVwPhoneNumber.setOnClickListener { dialPhoneOne(it) }
        binding.txtVwPhoneNumber2.setOnClickListener { dialPhoneTwo(it) }
        binding.txtVwEmailOne.setOnClickListener { emailOne(it) }
        binding.txtVwEmailTwo.setOnClickListener { emailTwo(it) }
        binding.txtVwLinkedinProfile.setOnClickListener { openWebsite(it) }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.vwToolbarBpJobApplicant)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun openWebsite(view: View) {
        // The shown LinkedIn text is parsed as a URI and opened with ACTION_VIEW; a web scheme is
        // added when the text has none, so a browser can handle it.
        val link = binding.txtVwLinkedinProfile.text.toString()
        val uri = Uri.parse(link).let { if (it.scheme == null) Uri.parse("https://$link") else it }
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun emailTwo(view: View) {
        sendEmail(binding.txtVwEmailTwo.text.toString())
    }

    private fun emailOne(view: View) {
        sendEmail(binding.txtVwEmailOne.text.toString())
    }

    private fun dialPhoneTwo(view: View) {
        dialPhone(binding.txtVwPhoneNumber2.text.toString())
    }

    private fun dialPhoneOne(view: View) {
        dialPhone(binding.txtVwPhoneNumber.text.toString())
    }

    /**
     * Disabling the tapped area keeps repeated taps from queuing several moves. In this class it
     * is switched back on only by the callbacks in loadNextProfileImage or by
     * resetNextProfileImage.
     */
    private fun goToNextApplicant(view: View) {
        view.isEnabled = false
        viewModel.moveToNext()
    }

    /**
     * Mirrors goToNextApplicant; the previous area is re-enabled by loadPreviousProfileImage or
     * resetPreviousProfileImage.
     */
    private fun goToPreviousApplicant(view: View) {
        view.isEnabled = false
        viewModel.moveToPrevious()
    }

    private fun copyEmailTwo(clipboard: ClipboardManager, view: View) {
        // "copiedMessage" is only the clip's label; the content is whatever text bindApplicant
        // last put in the view. The toast uses the application context.
        val clip = ClipData.newPlainText("copiedMessage", binding.txtVwEmailTwo.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(applicationContext, ResourceUtils.getString(R.string.copy_toast_msg),
            Toast.LENGTH_SHORT).show()
    }

    private fun copyEmailOne(clipboard: ClipboardManager, view: View) {
        val clip = ClipData.newPlainText("copiedMessage", binding.txtVwEmailOne.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(applicationContext, ResourceUtils.getString(R.string.copy_toast_msg),
            Toast.LENGTH_SHORT).show()
    }

    private fun copyPhoneTwo(clipboard: ClipboardManager, view: View) {
        val clip = ClipData.newPlainText("copiedMessage", binding.txtVwPhoneNumber2.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(applicationContext, ResourceUtils.getString(R.string.copy_toast_msg),
            Toast.LENGTH_SHORT).show()
    }

    private fun copyPhoneOne(clipboard: ClipboardManager, view: View) {
        val clip = ClipData.newPlainText("copiedMessage", binding.txtVwPhoneNumber.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(applicationContext, ResourceUtils.getString(R.string.copy_toast_msg),
            Toast.LENGTH_SHORT).show()
    }

    /**
     * Each stream is observed with this activity as lifecycle owner, so callbacks stop after it is
     * destroyed, and the latest value is delivered again when it restarts, for example after
     * rotation.
     */
    private fun observeViewModel() {
        viewModel.run {
            profileState.observe(this@BPJobApplicantDetailsActivity) { handleDetailsState(it) }
            applicantsState.observe(this@BPJobApplicantDetailsActivity) {
                handleApplicantUpdate(it)
            }
            previousProfile.observe(this@BPJobApplicantDetailsActivity) {
                loadPreviousProfileImage(it)
            }
            nextProfile.observe(this@BPJobApplicantDetailsActivity) { loadNextProfileImage(it) }
            previousLoadFailed.observe(this@BPJobApplicantDetailsActivity) {
                resetPreviousProfileImage(it)
            }
            nextLoadFailed.observe(this@BPJobApplicantDetailsActivity) { resetNextProfileImage(it) }
            hasPrevious.observe(this@BPJobApplicantDetailsActivity) { updatePreviousGroupVisibility(it) }
            hasNext.observe(this@BPJobApplicantDetailsActivity) { updateNextGroupVisibility(it) }
        }
    }

    /**
     * Loading toggles the overlay, Success fills the fields, and Failure shows the throwable's
     * message in a snackbar with no callback.
     */
    private fun handleDetailsState(state: Resource2<ApplicantProfile>) {
        when (state) {
            is Resource2.Loading -> setLoading(state.loading)
            is Resource2.Success -> bindApplicant(state.element)
            is Resource2.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(binding.rootLayout, state.throwable.message, null)
            }
        }
    }

    /**
     * A successful list update needs no drawing here, because the displayed profile arrives
     * through profileState. Only the overlay and errors react to this stream.
     */
    private fun handleApplicantUpdate(state: Resource2<List<ApplicantItem>>) {
        when (state) {
            is Resource2.Loading -> setLoading(state.loading)
            is Resource2.Success -> { /* no-op */
            }
            is Resource2.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(binding.rootLayout, state.throwable.message, null)
            }
        }
    }

    private fun loadPreviousProfileImage(profile: ApplicantProfile) {
        // With no picture URL this returns through the reset method, which shows the placeholder
        // and re-enables the area. Otherwise both the success and the error callbacks re-enable
        // it, so navigation is restored whether or not the image loads.
        val url = profile.picture() ?: return resetPreviousProfileImage(true)
        ImageLoader.loadRequest(binding.imgVwPreviousProfile, ImageRequest.buildSquareRequest(ResourceUtils.getDimen(R.dimen.avatar_size), url), { binding.vwPrevApplicantClickableArea.isEnabled = true }, { binding.vwPrevApplicantClickableArea.isEnabled = true })
    }

    private fun loadNextProfileImage(profile: ApplicantProfile) {
        val url = profile.picture() ?: return resetNextProfileImage(true)
        ImageLoader.loadRequest(binding.imgVwNextProfile, ImageRequest.buildSquareRequest(ResourceUtils.getDimen(R.dimen.avatar_size), url), { binding.vwNextApplicantClickableArea.isEnabled = true }, { binding.vwNextApplicantClickableArea.isEnabled = true })
    }

    /**
     * Also used directly when the view model reports that loading the previous profile failed.
     */
    private fun resetPreviousProfileImage(failed: Boolean) {
        ImageLoader.loadResource(binding.imgVwPreviousProfile, R.drawable.placeholder_small_profile)
        binding.vwPrevApplicantClickableArea.isEnabled = true
    }

    private fun resetNextProfileImage(failed: Boolean) {
        ImageLoader.loadResource(binding.imgVwNextProfile, R.drawable.placeholder_small_profile)
        binding.vwNextApplicantClickableArea.isEnabled = true
    }

    private fun updatePreviousGroupVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the layout collapses the space of a missing neighbour.
        binding.groupPrevApplicant.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateNextGroupVisibility(visible: Boolean) {
        binding.groupNextApplicant.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindApplicant(applicant: ApplicantProfile) {
        // First and last names are joined as returned, with a single space between them.
        binding.txtVwParticipantName.text = applicant.firstName() + " " + applicant.lastName()
        binding.txtVwPhoneNumber.text = applicant.phoneNumber()
        binding.txtVwPhoneNumber2.text = applicant.phoneNumber2()
        binding.txtVwEmailOne.text = applicant.emailOne()
        binding.txtVwEmailTwo.text = applicant.emailTwo()
        binding.txtVwLinkedinProfile.text = applicant.linkedin()
        binding.txtVwWorkedAt.text = applicant.workedAt()
        binding.txtVwPositions.text = applicant.positions()
        binding.txtVwIndustries.text = applicant.industries()
        binding.txtVwStudies.text = applicant.studies()
        binding.txtVwHomeTown.text = applicant.homeTown()
        binding.txtVwCurrentCity.text = applicant.currentCity()
        binding.txtVwLanguages.text = applicant.languages()
        binding.txtVwInterests.text = applicant.interest()
        binding.txtVwAboutMe.text = applicant.aboutMe()

        // Texts are assigned even when empty; the groups then hide each section that the profile
        // reports as absent.
        updateGroupVisibility(applicant)

        // The picture is only requested when picture() is non-null, with no callbacks. Without a
        // URL the view keeps its current image.
        applicant.picture()?.let { url -> ImageLoader.loadRequest(binding.imgVwPicture, ImageRequest.buildSquareRequest(ResourceUtils.getDimen(R.dimen.avatar_size), url), null, null) }
    }

    private fun updateGroupVisibility(applicant: ApplicantProfile) {
        binding.groupAboutMe.visibility = if (applicant.hasAboutMe()) View.VISIBLE else View.GONE
        binding.groupCurrentCity.visibility = if (applicant.hasCurrentCity()) View.VISIBLE else View.GONE
        binding.groupEmailOne.visibility = if (applicant.hasEmailOne()) View.VISIBLE else View.GONE
        binding.groupEmailTwo.visibility = if (applicant.hasEmailTwo()) View.VISIBLE else View.GONE
        binding.groupHomeTown.visibility = if (applicant.hasHomeTown()) View.VISIBLE else View.GONE
        binding.groupIndustries.visibility = if (applicant.hasIndustries()) View.VISIBLE else View.GONE
        binding.groupInterest.visibility = if (applicant.hasInterest()) View.VISIBLE else View.GONE
        binding.groupLanguages.visibility = if (applicant.hasLanguages()) View.VISIBLE else View.GONE
        binding.groupPhoneNumber.visibility = if (applicant.hasPhoneNumber()) View.VISIBLE else View.GONE
        binding.groupPhoneNumber2.visibility = if (applicant.hasPhoneNumber2()) View.VISIBLE else View.GONE
        binding.groupPositions.visibility = if (applicant.hasPositions()) View.VISIBLE else View.GONE
        binding.groupStudies.visibility = if (applicant.hasStudies()) View.VISIBLE else View.GONE
        binding.groupWorkedAt.visibility = if (applicant.hasWorkedAt()) View.VISIBLE else View.GONE
        binding.groupLinkedin.visibility = if (applicant.hasLinkedin()) View.VISIBLE else View.GONE
        // The name view is toggled on its own, since it is not part of any group.
        binding.txtVwParticipantName.visibility = if (applicant.hasParticipantName()) View.VISIBLE else View.GONE
    }

    private fun setLoading(loading: Boolean) {
        // profileState and applicantsState both call this, so whichever stream reports last
        // decides whether the overlay shows.
        binding.loadingJobApplicantProfile.relLayLoadingContainer.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun sendEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        startActivity(intent)
    }

    private fun dialPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in. The user still places the call,
        // so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing comes last, so values that LiveData delivers at once land on views whose
        // listeners and toolbar are already set up.
        setupClickListeners()
        setupToolbar()
        observeViewModel()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed() // Call the onBackPressed method when home is selected
        // Returning true marks the up navigation as handled.
        return true
    }

    companion object Launcher {
        /**
         * The extra keys written here must match the ones the lazy fields read, or those fields
         * fall back to their defaults.
         */
        fun start(
            context: Activity,
            bpId: String,
            applicationId: String,
            jobApplicants: ArrayList<ApplicantItem>,
            profileQueryParams: PagingParams,
            profileApplicantsFilterDTO: ApplicantsFilterDto
        ) {
            val starter = Intent(context, BPJobApplicantDetailsActivity::class.java)
            starter.apply {
                // With FLAG_ACTIVITY_CLEAR_TOP, if an instance of this activity is already in the
                // task, the activities above it are cleared and that instance receives the intent.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("applicationId", applicationId)
                putExtra("bpId", bpId)
                putParcelableArrayListExtra("jobApplicantsList", jobApplicants)
                putExtra("applicantProfileQueryParams", profileQueryParams)
                putExtra("applicantProfileFilter", profileApplicantsFilterDTO)
            }
            context.startActivity(starter)
        }
    }
}
