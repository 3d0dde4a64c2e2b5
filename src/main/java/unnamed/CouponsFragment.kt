/*
 * Drives a two-step coupon screen: a user checks in with a photo, picks a table, and then gets a
 * coupon shown on a circular progress bar. CouponsPresenterImpl is created in onViewCreated and
 * makes the calls; the presenter callbacks from CouponStepsView change visibility, text and
 * animations in the binding. Taps are sent back to the presenter. Share requests go to
 * ShareEntityViewModel, and its shareLink LiveData comes back through handleViewState. Camera,
 * table and permission screens report back through onActivityResult by request code. The presenter
 * is also told to refresh when a broadcast reaches the registered drawer receiver.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import com.garvenex.android.databinding.FragmentCouponsStepsBinding
import com.garvenex.v2.ui.activities.CameraActivity
import com.garvenex.v2.ui.activities.CouponPromotionTableSelectorActivity
import com.garvenex.v2.ui.activities.PermissionActivity
import com.garvenex.v2.ui.activities.TermsAndCondActivity
import com.garvenex.widget.CircularSeekBar
import java.lang.ref.WeakReference
import java.util.Locale
import unnamed.ContentActionRequest as ShareEntityByLinkDTO
import unnamed.CouponDto as CouponDTO
import unnamed.CouponEvent as CouponEventData
import unnamed.CouponPromotionAtPlaceVM as CouponPromotionVM
import unnamed.DrawableHelper as ResourceUtils2
import unnamed.EventBusHolder as BusProvider
import unnamed.ImageRequest as ImageLoadRequest
import unnamed.PermissionRequest as AppPermissionRequest
import unnamed.Resource as Resource2
import unnamed.TextContent as TermsAndCondDTO

class CouponsFragment: BaseBindingFragment<FragmentCouponsStepsBinding>(), CouponStepsView,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CouponsDrawerReceiver.CouponsDrawerListener,
    CouponPinDialog.ValidateCouponPinDialogListener {

    /**
     * Scoped to this fragment, so share results survive configuration changes while the presenter
     * is rebuilt in every onViewCreated.
     */
    val viewModel: ShareEntityViewModel by viewModels()
    /**
     * Stays null until onViewCreated runs, so every call goes through ?. and is skipped silently
     * before that point.
     */
    private var presenter: CouponsPresenter? = null

    /**
     * Set from the fragment arguments in readArguments; it stays null when the
     * "couponEventFragment" key is absent.
     */
    private var couponEvent: CouponEventData? = null
    /**
     * Last count given to setParticipants; showParticipantsCount reads it again, so both views
     * show the same number.
     */
    private var participantsQty: Int = 0
    private lateinit var couponsDrawerReceiver: CouponsDrawerReceiver

    override val binding: FragmentCouponsStepsBinding by lazy { FragmentCouponsStepsBinding.inflate(layoutInflater) }

    /**
     * Optional callback on the host activity; showAttachment reaches it only when the activity
     * implements it.
     */
    interface CouponPromotionListener {
        fun onCouponPromotionUpdate(couponPromotionVM: CouponPromotionVM?)
    }

    /**
     * True from the first ACTION_MOVE until ACTION_UP or ACTION_CANCEL; one drag gesture then
     * posts only one scroll event.
     */
    private var isScrolling = false

    companion object {

        @JvmStatic
        fun newInstance(): CouponsFragment {
            return create()
        }

        /**
         * Attaches an empty Bundle so that requireArguments in readArguments never throws; the
         * coupon event key is then simply missing.
         */
        private fun create() = CouponsFragment().apply {
            arguments = Bundle()
        }
    }


    /**
     * Public entry that makes the presenter reload the details, the same call onDrawerIntent
     * makes.
     */
    fun refreshPresenter() {
        presenter?.onDetailsClick()
    }

    override fun onCouponValidated(couponDTO: CouponDTO) {
        presenter?.showCoupon(couponDTO)
    }

    /**
     * This callback completes step two: it marks the step with a tick and swaps the pending layout
     * for the done layout.
     */
    override fun showParticipantsSection() {
        runOnUi { onStepTwoComplete()}
    }

    /**
     * This callback completes step one and enables step two; the names describe presenter events,
     * not the views changed.
     */
    override fun resetMaxDiscount() {
        runOnUi { onStepOneComplete ()}
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before readArguments, because readArguments hands the coupon
        // event straight to it.
        presenter = CouponsPresenterImpl(this)
        presenter?.registerEvents()
        setupViews()
        setupClickListeners()
        readArguments()
        // Registration sets the lateinit receiver that onDestroyView unregisters, so this call
        // must run on every view creation.
        registerDrawerReceiver()
        observeViewModel()
    }


    @SuppressLint("ClickableViewAccessibility")
    fun setupViews() {
        binding.swipeRefreshCoupons.setOnRefreshListener(this)
        binding.swipeRefreshCoupons.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.swipeRefreshCoupons.setColorSchemeResources(
            R.color.nearby_color,
            R.color.white,
            R.color.nearby_color,
            R.color.white
        )

        // Starts the count at zero, formatted through the same helper as later counts, until
        // setParticipants brings a real value.
        requireView().findViewById<TextView>(ViewIds2.txt_vw_participants_count)!!.text =
            ResourceUtils.getString(
                R.string.lbl_coupons_checked_in_people_qty,
                ArabicHelper.numberFormat.format(0L)
            )
        val scrollView = requireView().findViewById<ScrollView>(ViewIds2.scroll_vw_coupons)!!
        // The listener only watches touches; onScrollTouch returns false in every case, so the
        // ScrollView still scrolls normally.
        scrollView.setOnTouchListener { view, motionEvent -> onScrollTouch(view, motionEvent) }
        requireView().findViewById<CircularSeekBar>(ViewIds2.circular_seek_bar)!!.setThinBorderLine(true)
    }

    private fun onScrollTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isScrolling = false
                return false
            }

            // Posts a TouchListenersEvent on the bus once per gesture; repeated moves are dropped
            // while isScrolling is true.
            MotionEvent.ACTION_MOVE -> {
                if (!isScrolling) {
                    isScrolling = true
                    val scrollEvent = TouchListenersEvent(2)
                    BusProvider.getInstance().post(scrollEvent)
                }
                return false
            }

            else -> return false
        }
    }

    fun setupClickListeners() {
        binding.laySteps.imgVwStepOne.setOnClickListener(this)
        binding.laySteps.imgVwStepTwo.setOnClickListener(this)
        binding.laySteps.layStepAction.setOnClickListener(this)
        binding.laySteps.layStepDone.setOnClickListener(this)
        binding.layTermsAndCond.vwTermsClickableArea.setOnClickListener(this)
        binding.laySteps.layStepPending.setOnClickListener(this)
        binding.vwBtnShareClickableArea.setOnClickListener(this)
        binding.layCheckedIn.vwCheckedInClickableArea.setOnClickListener(this)
    }

    /**
     * Observes with viewLifecycleOwner so updates stop when the view is destroyed and start again
     * with the next view.
     */
    fun observeViewModel() {
        viewModel.shareLink.observe(viewLifecycleOwner) { resource ->
            handleViewState(resource)
        }
    }


    /**
     * A Success element is cast to String, so the share link call must return a String; a Failure
     * with a null message shows nothing.
     */
    private fun handleViewState(resource: Resource2<*>?) {
        when (resource) {
            is Resource2.Success -> showMessage(resource.element as String)
            is Resource2.Loading -> if (resource.isLoading) showLoading() else hideLoading()
            is Resource2.Failure -> resource.throwable.message?.let { onError(it) }
            else -> {}
        }
    }


    override fun onClick(view: View) {
        // While the progress view is visible, every tap is ignored, so no second presenter request
        // starts on top of a running one.
        val progressCoupons = requireView().findViewById<View>(ViewIds2.progress_coupons)!!
        if (progressCoupons.visibility == View.VISIBLE)
            return

        when (view.id) {
            R.id.lay_step_done -> presenter?.onCouponIdClick()
            R.id.img_vw_step_one -> presenter?.checkIn()
            R.id.img_vw_step_two -> presenter?.showCheckOption()
            R.id.vw_terms_clickable_area -> presenter?.loadTerms()
            R.id.vw_btn_share_clickable_area -> presenter?.trackPromotion()
            // The step action layout and the checked-in area share one handler; both make the
            // presenter broadcast an update.
            R.id.lay_step_action, R.id.vw_checked_in_clickable_area -> presenter?.broadcastUpdate()
            R.id.lay_step_pending -> onCreateCouponClicked()
            else -> {}
        }
    }

    /**
     * On Android 13 and later without notification permission, opens the permission screen instead
     * of the table picker. On older versions the version check is false, so the table request
     * always goes ahead.
     */
    fun onCreateCouponClicked() {
        if (!(activity as BasePermissionsActivity).hasPermission(Manifest.permission.POST_NOTIFICATIONS)
            && VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU)
        ) {
            val pr = EventFactory.create(
                Manifest.permission.POST_NOTIFICATIONS
            )
            PermissionActivity.start(activity, pr)
        } else {
            presenter?.onTableRequested()
        }
    }

    /**
     * The pull gesture only hides the loading card and stops the spinner; the presenter is not
     * called from here.
     */
    override fun onRefresh() {
        runOnUi { hideLoadingAndRefresh() }
    }

    override fun showLoading() {
        runOnUi { showRefreshSpinner() }
    }


    override fun hideLoading() {
        runOnUi { hideRefreshSpinner() }
    }

    override fun showErrorState() {
        runOnUi { hideRefreshView() }
    }

    override fun showContent() {
        runOnUi { showRefreshView() }
    }

    override fun showTableNumber() {
        val intent = Intent(activity, CouponPromotionTableSelectorActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 8765 must match the branch in onActivityResult that reads the chosen table.
        startActivityForResult(intent, 8765)
    }


    override fun showMaxDiscountOption() {
        runOnUi { showPromoLoader() }
    }


    override fun hideMaxDiscountOption() {
        runOnUi { hidePromoStepsContainer() }
    }


    override fun onCouponCreated() {
        // Starts the bounce on step one after a 1500 ms delay; onStepOneComplete clears it later.
        pulseView(binding.laySteps.imgVwStepOne)
    }


    override fun hideParticipantsSection() {
        // Starts the bounce on step two; onStepTwoComplete clears it once that step is done.
        pulseView(binding.laySteps.imgVwStepTwo)
    }


    override fun showCompletion(progress: Int?) {
        runOnUi { animateSeekBar(progress) }
    }


    override fun setCheckInEnabled(enabled: Boolean) {
        runOnUi { setStepButtonEnabled(enabled) }
    }


    /**
     * Shows the share and terms block and hides the unavailable icon and text; showEmptyState does
     * the opposite.
     */
    override fun showCouponDetails() {
        setShareVisibility(true)
        binding.imgVwPromoUnavailable.visibility = View.GONE
        binding.txtVwPromoUnavailable.visibility = View.GONE
    }

    override fun showEmptyState() {
        setShareVisibility(false)
        binding.imgVwPromoUnavailable.visibility = View.VISIBLE
        binding.txtVwPromoUnavailable.visibility = View.VISIBLE
    }


    override fun setParticipants(participantsCount: Int) {
        runOnUi { updateParticipantsQty(participantsCount) }
    }


    override fun showParticipants(participants: Int) {
        runOnUi { showCheckedInCount(participants) }
    }


    fun showPromoFooter() {
        runOnUi { showPromoBadge() }
    }


    fun hidePromoFooter() {
        runOnUi { hideStepBadge() }
    }


    fun showParticipantsInfo() {
        runOnUi { showParticipantsCount() }
    }

    /**
     * Same as showParticipantsInfo, which shows the stored participantsQty, not a value passed in
     * here.
     */
    override fun showMultipleParticipants() = showParticipantsInfo()


    fun showCouponsView() {
        runOnUi { showCouponsContent() }
    }


    override fun setFormattedPrice(couponName: String?, value: String) {
        runOnUi { updateSeekBar(couponName, value)}
    }


    /**
     * Shows the step badge, the no-participants block and the seek bar together; clearCouponData
     * reverses the badge and seek bar.
     */
    override fun showNoSteps() {
        showPromoFooter()
        showCouponsView()
        showSeekBarPanel()
    }


    fun showSeekBarPanel() {
        runOnUi { showSeekBar() }
    }

    fun hideSeekBarPanel() {
        runOnUi { hideSeekBar() }
    }

    /**
     * Both presenter callbacks only make the seek bar visible again; neither one changes its
     * progress.
     */
    override fun refreshCoupon() = showSeekBarPanel()

    override fun showGif() = showSeekBarPanel()

    /**
     * The dialog gets this fragment as its listener, so a valid PIN comes back through
     * onCouponValidated and on to presenter.showCoupon.
     */
    override fun showCouponId(couponId: String) {
        CouponPinDialog.newInstance(this, couponId).show(
            childFragmentManager,
            "EnterPinDialog"
        )
    }


    override fun showPicture(imageRequest: ImageLoadRequest) {
        runOnUi { loadCouponImage(imageRequest) }
    }


    fun showLoadingState() {
        runOnUi { showLoadingCard() }
    }


    override fun showPrice(currency: String, minSpending: String) {
        runOnUi { showMinSpending(currency, minSpending)}
    }


    override fun setPromotionName(promoName: String) {
        runOnUi { showPromoName(promoName)}
    }


    override fun showToast(s: String?) {
        runOnUi { displayPromoDialog(s)}
    }

    /**
     * The terms object travels as an intent extra under "terms_of_use", so it must be Parcelable
     * or Serializable for putExtra to accept it.
     */
    override fun showTerms(termsAndCondDTO: TermsAndCondDTO) {
        val intent = Intent(activity, TermsAndCondActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra("terms_of_use", termsAndCondDTO)
        startActivity(intent)
    }

    /**
     * Hides the badge and seek bar and shows participantsQty, the opposite layout from
     * showNoSteps.
     */
    override fun clearCouponData() {
        hidePromoFooter()
        showParticipantsInfo()
        hideSeekBarPanel()
    }

    override fun requestAction(shareEntityByLinkDTO: ShareEntityByLinkDTO) {
        viewModel.shareEntityByLink(shareEntityByLinkDTO)
    }

    override fun showAttachment(couponPromotionVM: CouponPromotionVM) {
        // The safe cast makes the call a no-op when the host activity does not implement
        // CouponPromotionListener.
        val couponPromotionListener = requireActivity() as? CouponPromotionListener
        couponPromotionListener?.onCouponPromotionUpdate(couponPromotionVM)
    }



    /**
     * Replaces the step flow with a static promotion card; the seek bar is set INVISIBLE, so it
     * keeps its layout space while the step containers are removed.
     */
    override fun showPromoDetails(couponPromotionVM: CouponPromotionVM) {
        binding.circularSeekBarCoupons.visibility = View.INVISIBLE
        binding.layPromoSubtitleContainer.visibility = View.GONE
        binding.layStepsParentContainer.visibility = View.GONE
        binding.txtVwDiscount.visibility = View.VISIBLE
        binding.txtVwAvailableDays.visibility = View.VISIBLE
        binding.txtVwAvailableTime.visibility = View.VISIBLE
        binding.txtVwNotAvailableMsg.visibility = View.VISIBLE

        binding.txtVwDiscount.setText(couponPromotionVM.discount)
        binding.txtVwAvailableDays.setText(couponPromotionVM.days)
        binding.txtVwAvailableTime.text = couponPromotionVM.hours
        binding.txtVwExpiration.visibility =
            if (couponPromotionVM.isExpirationDaysVisible) View.VISIBLE else View.GONE
        // An expirationDays of 0 shows the "expires today" label. Any other value, such as 3,
        // formats validTo into the "expires on" text instead.
        binding.txtVwExpiration.text =
            if (couponPromotionVM.expirationDays == 0) ResourceUtils.getString(R.string.lbl_promo_card_expiration_today)
            else ResourceUtils.getString(R.string.lbl_promotion_expires_on,
                couponPromotionVM.validTo)
        binding.txtVwNotAvailableMsg.text = couponPromotionVM.redeemText
    }

    fun readArguments() {
        // A missing key gives null, which is still passed to the presenter so it can handle the
        // event-less case.
        couponEvent = requireArguments().getParcelable("couponEventFragment")
        presenter?.onCouponChanged(couponEvent)
    }


    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    /**
     * Presenter teardown runs before super, while the view is still attached, and the drawer
     * receiver is unregistered afterward.
     */
    override fun onDestroyView() {
        if (presenter != null) {
            presenter?.onDestroy()
        }
        super.onDestroyView()
        requireActivity().unregisterReceiver(couponsDrawerReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; the permission request is read from the
        // "permission_code" extra when extras are present.
        if (resultCode == Activity.RESULT_OK) {
            var pr: AppPermissionRequest? = null
            if (data != null && data.extras != null) pr =
                data.extras!!.getParcelable("permission_code")
            when (requestCode) {
                // Code 130 is the camera request from openCamera; a successful capture marks the
                // step as done.
                130 -> showParticipantsSection()
                // 8765 matches showTableNumber; a null data intent is skipped, because the
                // selected table can only be read from the intent.
                8765 -> data?.let {
                    presenter?.onCodeEntered(
                        CouponPromotionTableSelectorActivity.getSelectedTableNumber(
                            it
                        )
                    )
                }

                // The camera opens only when the permission screen reports a granted result for
                // the same request type that showCheckIn sent, so results for other
                // permissions fall through.
                2000 -> if (pr != null && (pr.isPermissionResult) && pr.permissionType == "camera_request_photo") {
                    openCamera()
                }
            }
        }
    }

    /**
     * Runs only when GarveNexUtils.isOnWifi reports true; otherwise an offline snackbar is shown.
     * The camera extras show every option and flag the capture as a coupon capture.
     */
    fun openCamera() {
        if (GarveNexUtils.isOnWifi()) {
            GarveNexUtils.hideKeyboard(requireActivity())
            val intent = Intent(activity, CameraActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("hide_privacy", false)
            intent.putExtra("hide_share_with", false)
            intent.putExtra("hide_caption", false)
            intent.putExtra("hide_set_as_profile", false)
            intent.putExtra("coupons", true)
            // Started through the activity with code 130, the same code that onActivityResult maps
            // to showParticipantsSection.
            requireActivity().startActivityForResult(intent, 130)
        } else {
            showOfflineError()
        }
    }


    fun showOfflineError() {
        showSnackbar(ResourceUtils.getString(R.string.msg_error_offline))
    }

    fun registerDrawerReceiver() {

        couponsDrawerReceiver = CouponsDrawerReceiver(this)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        val intentFilter = IntentFilter("com.garvenex.v2.broadcastreceivers.couponDraweReceiver")
        ContextCompat.registerReceiver(requireActivity(), couponsDrawerReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun showSnackbar(message: String) {
        runOnUi { showSnackbarMessage(message) }
    }

    override fun onError(message: String) {
        runOnUi { showErrorMessage(message)  }
    }

    /**
     * Needs camera access plus media access. On Android 13 and later either images or video is
     * enough; before that, external storage write is required.
     */
    override fun showCheckIn() {
        val result1 =
            (activity as BasePermissionsActivity).hasPermission(Manifest.permission.CAMERA)

        val result2: Boolean =
            if (VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                val result21 =
                    (activity as BasePermissionsActivity).hasPermission(Manifest.permission.READ_MEDIA_IMAGES)
                val result22 =
                    (activity as BasePermissionsActivity).hasPermission(Manifest.permission.READ_MEDIA_VIDEO)
                result21 || result22
            } else {
                (activity as BasePermissionsActivity).hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

        if (result1 && result2) {
            openCamera()
        } else {
            // The request records which of the two permissions are already granted and is tagged
            // "camera_request_photo", the tag that onActivityResult checks before opening the
            // camera.
            val permissionRequestFactory = PermissionRequestBuilder()
            val pr = permissionRequestFactory.createRequest(
                result1,
                result2,
                "camera_request_photo"
            )
            PermissionActivity.start(activity, pr)
        }
    }

    fun pulseView(view: View?) {
        // A null view is ignored; otherwise the bounce starts 1500 ms later, on the view's own
        // message queue.
        view?.postDelayed({ restartBounce(view) }, 1500)
    }

    /**
     * Plays the start bounce once, then chains the repeating bounce when it ends; clearAnimation
     * in the step-complete handlers ends the chain.
     */
    private fun restartBounce(view: View) {
        WeakReference(view).let { target ->
            ViewAnimations.startAnimationLater(
                target, R.anim.bounce_start_animation,
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        // Posting with zero delay starts the next animation on a later pass of the
                        // queue, after the current animation has finished its end callback.
                        view.postDelayed({
                            ViewAnimations.startAnimationLater(
                                WeakReference(
                                    view
                                ), R.anim.bounce_animation, null
                            )
                        }, 0)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
        }
    }

    private fun showPromoLoader() {
        binding.laySteps.layStepAction.visibility = View.VISIBLE
    }

    private fun hidePromoLoaderView() {
        binding.laySteps.layStepAction.visibility = View.GONE
    }

    private fun showSeekBar() {
        binding.circularSeekBarCoupons.visibility = View.VISIBLE
    }

    private fun hideSeekBar() {
        binding.circularSeekBarCoupons.visibility = View.INVISIBLE
    }

    private fun showRefreshView() {
        binding.swipeRefreshCoupons.visibility = View.VISIBLE
    }

    private fun hideRefreshView() {
        binding.swipeRefreshCoupons.visibility = View.GONE
    }

    private fun showSnackbarMessage(message: String) {
        GarveNexUtils.showSnackbarWithCallback(binding.layCouponsRoot, message, null)
    }

    private fun showErrorMessage(message: String) {
        GarveNexUtils.showSnackbarWithCallback(binding.layCouponsRoot, message, null)
    }

    private fun displayPromoDialog(s: String?) {
        GarveNexUtils.showOkDialog(
            requireContext(),
            ResourceUtils.getString(R.string.lbl_promo_dialog_title),
            s,
            null
        )
    }

    private fun loadCouponImage(imageRequest: ImageLoadRequest) {
        ImageLoader.getInstance().loadImage(binding.imgVwWifiesteroCoupon, imageRequest)
    }

    private fun showPromoName(promoName: String) {
        binding.txtVwPromoName.text = promoName
    }

    private fun showMinSpending(currency: String, minSpending: String) {
        binding.txtVwMinSpending.text = ResourceUtils.getString(
            R.string.lbl_coupons_min_spending,
            currency,
            minSpending
        )
    }

    /**
     * A null progress throws here, so callers must pass a value; the bar animates to it over 1500
     * ms.
     */
    private fun animateSeekBar(progress: Int?) {
        binding.circularSeekBarCoupons.setProgress(progress!!, 1500)
    }

    private fun stopRefreshSpinner() {
        binding.swipeRefreshCoupons.isRefreshing = false
    }

    /**
     * Hides the loading card and ends the pull-to-refresh spinner in one call, used by onRefresh.
     */
    private fun hideLoadingAndRefresh() {
        binding.layLoading.progressLoading.visibility = View.GONE
        stopRefreshSpinner()
    }

    private fun onStepTwoComplete() {
        binding.laySteps.imgVwStepTwo.isClickable = false
        binding.laySteps.txtVwStepTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.step_two_tick,
            0
        )
        binding.laySteps.layStepDone.visibility = View.VISIBLE
        binding.laySteps.layStepPending.visibility = View.GONE
        // The line to the center is switched on and the bar is invalidated so it redraws now with
        // the new mode.
        binding.circularSeekBarCoupons.setDrawLineToCenter(true)
        binding.circularSeekBarCoupons.invalidate()
        // Posted so that clearAnimation runs on a later pass, stopping the bounce that pulseView
        // started on step two.
        binding.laySteps.imgVwStepTwo.post { stopStepTwoAnimation() }
    }

    private fun showLoadingCard() {
        binding.layLoading.progressLoading.visibility = View.VISIBLE
    }

    private fun hideRefreshSpinner() {
        binding.swipeRefreshCoupons.isRefreshing = false
    }

    private fun showRefreshSpinner() {
        binding.swipeRefreshCoupons.isRefreshing = true
    }

    private fun showCouponsContent() {
        binding.layNoParticipants.visibility = View.VISIBLE
        binding.txtVwParticipantsQty.visibility = View.GONE
        binding.layCheckedIn.layCheckedInContent.visibility = View.GONE
    }

    /**
     * Shows the checked-in count passed in and hides the step action layout through
     * hidePromoLoaderState.
     */
    private fun showCheckedInCount(participantsNumber: Int) {
        requireView().findViewById<ConstraintLayout>(ViewIds2.lay_checked_in_people)!!.visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds2.txt_vw_checked_in_people)!!.text =
            ResourceUtils.getString(
                R.string.lbl_coupons_checked_in_people_qty,
                ArabicHelper.numberFormat.format(participantsNumber)
            )
        hidePromoLoaderState()
    }

    /**
     * Uses the stored participantsQty; for example, after setParticipants(3) it shows the
     * formatted 3.
     */
    private fun showParticipantsCount() {
        binding.layNoParticipants.visibility = View.GONE
        binding.txtVwParticipantsQty.visibility = View.VISIBLE
        binding.txtVwParticipantsQty.text =
            ResourceUtils.getString(
                R.string.lbl_coupons_checked_in_people_qty,
                ArabicHelper.numberFormat.format(participantsQty))
        binding.layCheckedIn.layCheckedInContent.visibility = View.VISIBLE
    }

    /**
     * A non-null name is upper-cased in the default locale and drawn with the value and the center
     * line. A null name only sets the custom progress text.
     */
    private fun updateSeekBar(couponName: String?, value: String) {
        if (couponName != null) {
            binding.circularSeekBarCoupons.setDrawLineToCenter(true)
            binding.circularSeekBarCoupons.setDrawProgressText(couponName.uppercase(Locale.getDefault()), value)
        } else {
            binding.circularSeekBarCoupons.setCustomProgress(value)
        }
    }

    /**
     * Stores the count first, so that a later showParticipantsCount shows the same number shown
     * here.
     */
    private fun updateParticipantsQty(updateQty: Int) {
        participantsQty = updateQty
        val shortContent =
            ResourceUtils.getString(
                R.string.lbl_coupons_checked_in_people_qty,
                ArabicHelper.numberFormat.format(participantsQty)
            )
        requireView().findViewById<TextView>(ViewIds2.txt_vw_participants_count)!!.text =
            shortContent
    }

    fun hidePromoLoaderState() {
        runOnUi { hidePromoLoaderView() }
    }

    private fun setStepButtonEnabled(enabled: Boolean) {
        binding.laySteps.imgVwStepOne.isEnabled = enabled
    }

    /**
     * True shows the share button, its clickable area and the terms block; false hides all three,
     * matching showCouponDetails and showEmptyState.
     */
    fun setShareVisibility(noCoupon: Boolean) {
        binding.btnShare.visibility = if ((noCoupon)) View.VISIBLE else View.GONE
        binding.vwBtnShareClickableArea.visibility = if ((noCoupon)) View.VISIBLE else View.GONE
        binding.layTermsAndCond.root.visibility =
            if ((!noCoupon)) View.GONE else View.VISIBLE
    }

    /**
     * Marks step one done and makes step two active: it sets the step two image, enables and makes
     * clickable the step two button, and recolors its texts.
     */
    private fun onStepOneComplete() {
        binding.laySteps.imgVwStepOne.isClickable = false
        binding.laySteps.txtVwStepOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.step_one_tick,
            0
        )
        // Posted so that the bounce from onCouponCreated is cleared on a later pass of the queue.
        binding.laySteps.imgVwStepOne.post { stopStepOneAnimation() }
        binding.laySteps.imgVwStepTwo.setImageDrawable(
            ResourceUtils2.getDrawable(
                requireActivity(),
                R.drawable.step_two_on
            )
        )
        binding.laySteps.imgVwStepTwo.isEnabled = true
        binding.laySteps.imgVwStepTwo.isClickable = true
        binding.laySteps.imgVwStepTwo.isFocusable = true
        binding.laySteps.txtVwStepTwo.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.contacts_color)
        )
        binding.laySteps.txtVwStepTwoHint.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.white)
        )
    }

    private fun showPromoBadge() {
        binding.laySteps.layStepBadge.visibility = View.VISIBLE
    }

    private fun hideStepBadge() {
        binding.laySteps.layStepBadge.visibility = View.GONE
    }

    private fun stopStepOneAnimation() {
        binding.laySteps.imgVwStepOne.clearAnimation()
    }

    private fun hidePromoStepsContainer() {
        binding.laySteps.layStepAction.visibility = View.GONE
    }

    private fun stopStepTwoAnimation() {
        binding.laySteps.imgVwStepTwo.clearAnimation()
    }


    /**
     * A null intent is ignored. An absent or false "couponValidated" extra resets the view to
     * showNoSteps, and any non-null intent then makes the presenter reload the details.
     */
    override fun onDrawerIntent(intent: Intent?) {
        intent?.let { couponIntent ->
            if (couponIntent.getBooleanExtra("couponValidated", false)
                    .not()
            ) {
                showNoSteps()
            }
            presenter?.onDetailsClick()
        }
    }

}
