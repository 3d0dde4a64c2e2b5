package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import com.garvenex.android.R
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile
import unnamed.BranchCouponViewModel
import unnamed.BranchDTO
import unnamed.CouponCarousels
import unnamed.CouponCarouselAdapter
import unnamed.CouponCarouselAdapter.Listener
import unnamed.CouponFilter
import unnamed.CouponStatus
import unnamed.CouponType
import unnamed.CouponValidateBinding
import unnamed.Coupon
import unnamed.DeclineCouponReasonAdapter as DeclineCouponController
import unnamed.DeclineCouponReasonDialog
import unnamed.LoadingViewBinding as LoadingDialogBinding
import androidx.appcompat.view.ContextThemeWrapper as ThemedContext
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.ViewAnimations
import unnamed.ViewVisibility
import unnamed.Resource as Resource2
import unnamed.SelectableOperations
import unnamed.BpLocationSelectionState
import unnamed.CouponTypeDialogFragment
import unnamed.joinBranchIds
import unnamed.joinBranchIdsText
import unnamed.toBranchList

class CouponValidateActivity : BaseBindingActivity<CouponValidateBinding>(),
    Listener,
    DeclineCouponController.Listener,
    CouponTypeDialogFragment.CouponTypeListener {
    
    /**
     * Starts at the cap of 3, so scrollListToTop does nothing until a swipe refresh resets this to
     * 0; after that, the next three list binds across all three carousels each jump their list
     * back to position 0.
     */
    private var scrollCount = 3
    private val pendingAdapter by lazy { CouponCarouselAdapter(this) }
    private val validatedAdapter by lazy { CouponCarouselAdapter(this) }
    private val declinedAdapter by lazy { CouponCarouselAdapter(this) }
    
    override val binding by lazy { CouponValidateBinding.inflate(layoutInflater) }
    
    private val branch: BranchDTO? by lazy {
        intent?.getParcelableExtra(EXTRA_BRANCH)
    }
    private val bpDto: BusinessProfile? by lazy {
        intent?.getParcelableExtra(EXTRA_BP_DTO)
    }
    private val isFromBp: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_IS_FROM_BP, false) ?: false
    }
    
    /**
     * The factory lambda yields null when no branch extra was passed, so the view model can only
     * be built for a launch that supplied a branch.
     */
    private val viewModel: BranchCouponViewModel by viewModels {
        ViewModelFactory {
            branch?.let { BranchCouponViewModel(it) }
        }
    }
    
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarCouponValidate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    
    private fun setupViews() {
        with(binding) {
            // Show/hide location layout based on branch being null
            vwCouponValidateSelectLocation.isVisible = branch?.id == null
            
            // Initialize with all filter selected
            couponAllFilter.isSelected = true
            
            // Setup RecyclerViews
            rcCvPendingList.adapter = pendingAdapter
            rcCvValidatedList.adapter = validatedAdapter
            rcCvDeclinedList.adapter = declinedAdapter
            
            // Setup swipe refresh
            refreshPendingValidationCoupons.setColorSchemeResources(
                R.color.settings_color,
                R.color.white,
                R.color.settings_color,
                R.color.white
            )
            refreshPendingValidationCoupons.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
            refreshPendingValidationCoupons.setOnRefreshListener {
                // The swipe spinner is hidden at once; per-list progress comes from the Loading
                // states instead.
                refreshPendingValidationCoupons.isRefreshing = false
                // Reset scroll count to allow auto-scroll and trigger data reload
                scrollCount = 0
                viewModel.loadPendingCarousels()
            }
            
            imgCouponsMenu.setOnClickListener {
                showFilterPopupMenu()
            }
            
            couponLocationFilter.isVisible = isFromBp
            couponLocationFilter.isSelected = isFromBp
            
            setupClickListeners()
            
            // Add paging scroll listeners
            addPendingScrollListener()
            addValidatedScrollListener()
            addDeclinedScrollListener()
            
            // Initial load when a branch is set
            branch?.id?.let {
                viewModel.loadValidatedCarousels()
            }
            
            binding.groupRefreshPending.isVisible = false
            binding.groupRefreshValidated.isVisible = false
            binding.groupRefreshDeclined.isVisible = false
        }
    }
    
    /**
     * Reads the tab's state before clearTabSelection wipes it. Tapping an already-selected tab
     * therefore falls back to showAll instead of staying filtered.
     */
    private fun toggleValidated(loadData: Boolean = true) {
        val validatedVisible = !binding.couponValidatedFilter.isSelected
        
        clearTabSelection()
        binding.couponValidatedFilter.isSelected = validatedVisible
        setSectionsVisible(false)
        
        if (validatedVisible) {
            binding.txtValidatedCouponsHeading.isVisible = true
            binding.rcCvValidatedList.isVisible = true
            binding.couponFilterMenu.isSelected = true
            if (loadData) viewModel.selectCouponStatus(CouponStatus.COUPON_VALIDATED)
        } else {
            showAll(loadData)
        }
    }
    
    /**
     * loadData false only syncs the tabs and sections. It is used when the filter has already been
     * handed to the view model elsewhere.
     */
    private fun showAll(loadData: Boolean = true) {
        // 1. reset selection state
        clearTabSelection()
        binding.couponAllFilter.isSelected = true
        
        // 2. show everything
        setSectionsVisible(true)
        
        // 3. hide empty placeholders
        hideEmptyStates()
        
        binding.couponFilterMenu.isSelected = false
        if (loadData) viewModel.selectCouponStatus(null)
    }
    
    private fun hideEmptyStates() {
        binding.cardVwEmptyPendingCoupon.isInvisible = true
        binding.cardVwEmptyValidatedCoupon.isInvisible = true
        binding.cardVwEmptyDeclinedCoupon.isInvisible = true
    }
    
    private fun toggleDeclined(loadData: Boolean = true) {
        val declinedVisible = !binding.couponDeclinedFilter.isSelected
        
        clearTabSelection()
        binding.couponDeclinedFilter.isSelected = declinedVisible
        
        setSectionsVisible(false)
        
        if (declinedVisible) {
            binding.txtDeclinedCouponsHeading.isVisible = true
            binding.rcCvDeclinedList.isVisible = true
            binding.couponFilterMenu.isSelected = true
            if (loadData) viewModel.selectCouponStatus(CouponStatus.COUPON_DECLINED)
        } else {
            showAll(loadData)
        }
    }
    
    private fun clearTabSelection() {
        binding.couponAllFilter.isSelected = false
        binding.couponPendingFilter.isSelected = false
        binding.couponValidatedFilter.isSelected = false
        binding.couponDeclinedFilter.isSelected = false
    }
    
    /**
     * Hiding also hides the three empty-state cards. Showing leaves them alone, so callers that
     * show all sections must decide the cards themselves, as showAll does.
     */
    private fun setSectionsVisible(visible: Boolean) {
        binding.txtPendingCouponsHeading.isVisible = visible
        binding.rcCvPendingList.isVisible = visible
        binding.imgCouponsMenu.isVisible = visible
        binding.txtValidatedCouponsHeading.isVisible = visible
        binding.rcCvValidatedList.isVisible = visible
        binding.txtDeclinedCouponsHeading.isVisible = visible
        binding.rcCvDeclinedList.isVisible = visible
        
        if (!visible) {
            binding.cardVwEmptyPendingCoupon.isVisible = visible
            binding.cardVwEmptyValidatedCoupon.isVisible = visible
            binding.cardVwEmptyDeclinedCoupon.isVisible = visible
        }
    }
    
    private fun scrollListToTop(recyclerView: RecyclerView) {
        if (scrollCount < 3) {
            recyclerView.scrollToPosition(0)
            scrollCount++
        }
    }
    
    /**
     * Counts as "at top" only when item 0 is the first visible item and more than half of it shows
     * inside the list. An item 0 scrolled mostly out of view returns false.
     */
    private fun isAtTop(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstVisibleItemPosition() != 0) return false
        
        val firstChild = layoutManager.findViewByPosition(0)
        return firstChild != null && ViewVisibility.visiblePercent(firstChild, recyclerView) > 50
    }
    
    /**
     * Paging is driven by horizontal movement (dx), because these carousels scroll sideways. One
     * more page is requested each time the end is reached.
     */
    private fun addPendingScrollListener() {
        val layoutManager = binding.rcCvPendingList.layoutManager as LinearLayoutManager
        binding.rcCvPendingList.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (GarveNexUtils.isListAtEnd(dx, layoutManager)) {
                    viewModel.loadPendingCarouselsAgain()
                }
            }
        })
    }
    
    private fun addValidatedScrollListener() {
        val layoutManager = binding.rcCvValidatedList.layoutManager as LinearLayoutManager
        binding.rcCvValidatedList.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (GarveNexUtils.isListAtEnd(dx, layoutManager)) {
                    viewModel.loadValidatedCarouselsAgain()
                }
            }
        })
    }
    
    private fun addDeclinedScrollListener() {
        val layoutManager = binding.rcCvDeclinedList.layoutManager as LinearLayoutManager
        binding.rcCvDeclinedList.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (GarveNexUtils.isListAtEnd(dx, layoutManager)) {
                    viewModel.loadDeclinedCarouselsAgain()
                }
            }
        })
    }
    
    private fun observeViewModel() {
        viewModel.loadingState.observe(this) { handleLoadingState(it) }
        viewModel.pendingCarousels.observe(this) { onPendingListChanged(it) }
        viewModel.validatedCarousels.observe(this) { onValidatedListChanged(it) }
        viewModel.declinedCarousels.observe(this) { onDeclinedListChanged(it) }
        viewModel.validatedRemovedState.observe(this) { handleValidatedRemovedState(it) }
        viewModel.declinedRemovedState.observe(this) { handleDeclinedRemovedState(it) }
        viewModel.validatedItemRemoved.observe(this) {
            onValidatedItemRemoved(it)
        }
        viewModel.validatedLoadingState.observe(this) {
            onValidatedLoadingState(it)
        }
        viewModel.validatedResultsLoaded.observe(this) {
            onValidatedResultsLoaded(it)
        }
        viewModel.declinedResultsLoaded.observe(this) {
            onDeclinedResultsLoaded(it)
        }
        
        viewModel.pendingResultsLoaded.observe(this) {
           onPendingResultsLoaded(it)
        }
        
        viewModel.pendingCount.observe(this) { onPendingCountChanged(it) }
        viewModel.validatedCount.observe(this) { onValidatedCountChanged(it) }
        
    }
    
    override fun onCouponPrimaryAction(couponDTO: Coupon, position: Int) {
        viewModel.approveCoupon(couponDTO, position)
    }
    
    override fun onCouponSecondaryAction(couponDTO: Coupon, position: Int) {
        showDeclineReasonDialog(couponDTO, position)
    }
    
    override fun onCouponIdAction(couponId: String, position: Int) {
        viewModel.handleCouponId(couponId, position)
    }
    
    private fun showDeclineReasonDialog(coupon: Coupon, position: Int) {
        DeclineCouponReasonDialog.newInstance(this, coupon, position).apply {
            show(supportFragmentManager, "DeclineCouponReasonDialog")
        }
    }
    
    override fun onDeclineReasonSubmitted(reasonKey: String, couponDTO: Coupon, position: Int) {
        (supportFragmentManager.findFragmentByTag("DeclineCouponReasonDialog") as DeclineCouponReasonDialog).dismiss()
        viewModel.declineCoupon(couponDTO, reasonKey, position)
    }
    
    override fun showLoadingDialog() {
        val loadingCv = LoadingDialogBinding.inflate(LayoutInflater.from(this))
        Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(loadingCv.root)
        }.show()
    }
    
    private fun onPendingLoadingState(resource: Resource2<*>) {
        when (resource) {
            is Resource2.Loading -> {
                binding.loadingCv.relLayLoadingContainer.isVisible = resource.loading
            }
            
            is Resource2.Success -> {
            }
            
            is Resource2.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(
                    binding.rootLayout,
                    resource.throwable.message,
                    null
                )
            }
        }
    }
    
    private fun onPendingListChanged(resource: Resource2<CouponCarousels>) {
        when (resource) {
            is Resource2.Success -> {
                bindPendingList(resource.element)
            }
            
            is Resource2.Loading -> {
                binding.progressBarCvPendingList.isVisible = resource.loading
            }
            
            is Resource2.Failure -> {
            }
        }
    }
    
    private fun bindPendingList(data: CouponCarousels) {
        with(binding) {
            txtPendingCouponsHeading.text = data.couponsHeading
            txtPendingCouponsHeading.setTextColor(data.headingColor)
            imgCouponsMenu.isVisible = data.showThreeDots
            cardVwEmptyPendingCoupon.isInvisible = !data.showEmptyCard
            txtEmptyPendingCouponMessage.setTextColor(data.headingColor)
            
            // Only multi-item carousels get new params. They get a -40 px start margin, given in
            // raw pixels rather than dp, and an 8 dp top margin, and are re-anchored below their
            // heading. A single item keeps the layout params from the XML.
            if (data.couponCarouselItems.size > 1) {
                val layoutParams = ConstraintLayout.LayoutParams(rcCvPendingList.layoutParams).apply {
                    setMargins(-40, GarveNexUtils.dpToPx(this@CouponValidateActivity, 8f).toInt(), 0, 0)
                    topToBottom = R.id.txt_pending_coupons_heading
                }
                rcCvPendingList.layoutParams = layoutParams
            }
            
            pendingAdapter.submitList(data.couponCarouselItems)
            rcCvPendingList.overScrollMode = if (data.couponCarouselItems.size > 1) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
            
            // Auto scroll to top after refresh (limited to 3 times)
            scrollListToTop(rcCvPendingList)
            
            // Scroll to top if requested
            if (data.isRefresh) {
                // Posted so the jump runs after the queued layout work, rather than against the
                // list as it was before submitList.
                rcCvPendingList.post { rcCvPendingList.scrollToPosition(0) }
            }
            binding.groupRefreshPending.isVisible = false
            ViewAnimations.stopRepeat(binding.imgRefreshPendingCoupons)
        }
    }
    
    /**
     * New results are applied at once only when the user is at the head of the carousel or the
     * empty card is showing, so the list does not jump under a user who has scrolled. Otherwise
     * the refresh pill appears, and the user applies the results by tapping it.
     */
    private fun onValidatedResultsLoaded(resource: Resource2<*>) {
        if (resource is Resource2.Success) {
            when {
                isAtTop(binding.rcCvValidatedList) || binding.cardVwEmptyValidatedCoupon.isVisible -> {
                    viewModel.updateCouponStatusDefault(CouponStatus.COUPON_VALIDATED)
                }
                else -> {
                    binding.groupRefreshValidated.isVisible = true
                }
            }
        }
    }
    
    /**
     * Same rule as the validated carousel. Apply at once when at the top or empty, otherwise offer
     * the refresh pill.
     */
    private fun onDeclinedResultsLoaded(resource: Resource2<*>) {
        if (resource is Resource2.Success) {
            when {
                isAtTop(binding.rcCvDeclinedList) || binding.cardVwEmptyDeclinedCoupon.isVisible -> {
                    viewModel.updateCouponStatusDefault(CouponStatus.COUPON_DECLINED)
                }
                else -> {
                    binding.groupRefreshDeclined.isVisible = true
                }
            }
        }
    }
    
    /**
     * Same rule for pending coupons, which use the COUPON_CREATED status.
     */
    private fun onPendingResultsLoaded(resource: Resource2<*>) {
        if (resource is Resource2.Success) {
            when {
                isAtTop(binding.rcCvPendingList) || binding.cardVwEmptyPendingCoupon.isVisible -> {
                    viewModel.updateCouponStatusDefault(CouponStatus.COUPON_CREATED)
                }
                else -> {
                    binding.groupRefreshPending.isVisible = true
                }
            }
        }
    }
    
    private fun onValidatedLoadingState(resource: Resource2<*>) {
        when (resource) {
            is Resource2.Loading -> {
                binding.loadingCv.relLayLoadingContainer.isVisible = resource.loading
            }
            
            is Resource2.Success -> {
                showValidatedResults()
            }
            
            is Resource2.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(
                    binding.rootLayout,
                    resource.throwable.message,
                    null
                )
            }
        }
    }
    
    private fun onValidatedItemRemoved(resource: Resource2<Int>) {
        when (resource) {
            is Resource2.Loading -> {
                binding.loadingCv.relLayLoadingContainer.isVisible = resource.loading
            }
            
            is Resource2.Success -> {
                // The success payload is the adapter position of the removed coupon.
                removeValidatedItem(resource.element)
                viewModel.updateCouponStatusDefault(CouponStatus.COUPON_VALIDATED)
            }
            
            is Resource2.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(
                    binding.rootLayout,
                    resource.throwable.message,
                    null
                )
            }
        }
        
    }

    private fun showValidatedResults() {
        viewModel.updateCouponStatusDefault(CouponStatus.COUPON_VALIDATED, true)
    }
    
    private fun removePendingItem(position: Int) {
        pendingAdapter.notifyItemRemoved(position)
        binding.cardVwEmptyPendingCoupon.isInvisible = pendingAdapter.currentList.size > 0
    }
    
    private fun removeValidatedItem(position: Int) {
        validatedAdapter.notifyItemRemoved(position)
        binding.cardVwEmptyValidatedCoupon.isInvisible = validatedAdapter.currentList.size > 0
    }
    
    private fun bindValidatedList(data: CouponCarousels) {
        with(binding) {
            txtValidatedCouponsHeading.text = data.couponsHeading
            txtValidatedCouponsHeading.setTextColor(data.headingColor)
            cardVwEmptyValidatedCoupon.isInvisible = !data.showEmptyCard
            txtEmptyValidatedCouponMessage.setTextColor(data.headingColor)
            
            if (data.couponCarouselItems.size > 1) {
                val layoutParams = ConstraintLayout.LayoutParams(rcCvValidatedList.layoutParams).apply {
                    setMargins(-40, GarveNexUtils.dpToPx(this@CouponValidateActivity, 8f).toInt(), 0, 0)
                    topToBottom = R.id.txt_validated_coupons_heading
                }
                rcCvValidatedList.layoutParams = layoutParams
            }
            
            validatedAdapter.submitList(data.couponCarouselItems)
            rcCvValidatedList.overScrollMode = if (data.couponCarouselItems.size > 1) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
            
            // Auto scroll to top (limited to 3 times)
            scrollListToTop(rcCvValidatedList)
            
            // Scroll to top if requested
            if (data.isRefresh) {
                rcCvValidatedList.post { rcCvValidatedList.scrollToPosition(0) }
            }
            binding.groupRefreshValidated.isVisible = false
            ViewAnimations.stopRepeat(binding.imgRefreshValidatedCoupons)
        }
    }
    
    private fun bindDeclinedList(data: CouponCarousels) {
        with(binding) {
            txtDeclinedCouponsHeading.text = data.couponsHeading
            txtDeclinedCouponsHeading.setTextColor(data.headingColor)
            cardVwEmptyDeclinedCoupon.isInvisible = !data.showEmptyCard
            txtEmptyDeclinedCouponMessage.setTextColor(data.headingColor)
            
            if (data.couponCarouselItems.size > 1) {
                val layoutParams = ConstraintLayout.LayoutParams(rcCvDeclinedList.layoutParams).apply {
                    setMargins(-40, GarveNexUtils.dpToPx(this@CouponValidateActivity, 8f).toInt(), 0, 0)
                    topToBottom = R.id.txt_declined_coupons_heading
                }
                rcCvDeclinedList.layoutParams = layoutParams
            }
            
            declinedAdapter.submitList(data.couponCarouselItems)
            rcCvDeclinedList.overScrollMode = if (data.couponCarouselItems.size > 1) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
            
            // Auto scroll to top (limited to 3 times)
            scrollListToTop(rcCvDeclinedList)
            
            // Scroll to top if requested
            if (data.isRefresh) {
                rcCvDeclinedList.post { rcCvDeclinedList.scrollToPosition(0) }
            }
            
            
            binding.groupRefreshDeclined.isVisible = false
            ViewAnimations.stopRepeat(binding.imgRefreshDeclinedCoupons)
        }
    }
    
    private fun onValidatedListChanged(resource: Resource2<CouponCarousels>) {
        when (resource) {
            is Resource2.Success -> {
                bindValidatedList(resource.element)
            }
            
            is Resource2.Loading -> {
                binding.progressBarCvValidatedList.isVisible = resource.loading
            }
            
            is Resource2.Failure -> {
            }
        }
    }
    
    private fun onDeclinedListChanged(resource: Resource2<CouponCarousels>) {
        when (resource) {
            is Resource2.Success -> {
                bindDeclinedList(resource.element)
            }
            
            is Resource2.Loading -> {
                binding.progressBarCvDeclinedList.isVisible = resource.loading
            }
            
            is Resource2.Failure -> {
            }
        }
    }
    
    private fun handleLoadingState(resource: Resource2<*>) {
       onPendingLoadingState(resource)
    }
    
    private fun handleValidatedRemovedState(resource: Resource2<Int>) {
        when (resource) {
            is Resource2.Success -> {
                // A validated coupon leaves the pending carousel, so the pending adapter loses the
                // row. Then the validated list is reloaded to pick it up.
                removePendingItem(resource.element)
                viewModel.updateCouponStatusDefault(CouponStatus.COUPON_VALIDATED)
            }
            
            is Resource2.Loading -> {
                binding.loadingCv.relLayLoadingContainer.isVisible = resource.loading
            }
            
            is Resource2.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(
                    binding.rootLayout,
                    resource.throwable.message,
                    null
                )
            }
        }
    }
    
    private fun handleDeclinedRemovedState(resource: Resource2<Int>) {
        when (resource) {
            is Resource2.Success -> {
                // A declined coupon also leaves the pending carousel. Then the declined list is
                // reloaded.
                removePendingItem(resource.element)
                viewModel.updateCouponStatusDefault(CouponStatus.COUPON_DECLINED)
            }
            
            is Resource2.Loading -> {
                binding.loadingCv.relLayLoadingContainer.isVisible = resource.loading
            }
            
            is Resource2.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(
                    binding.rootLayout,
                    resource.throwable.message,
                    null
                )
            }
        }
    }
    
    private fun setupClickListeners() {
        with(binding) {
            couponFilterMenu.setOnClickListener { openFilters() }
            couponLocationFilter.setOnClickListener { openLocationPicker() }
            couponTypeFilter.setOnClickListener { showCouponTypeDialog() }
            couponAllFilter.setOnClickListener {
                showAll(true)
            }
            couponPendingFilter.setOnClickListener { togglePending() }
            couponValidatedFilter.setOnClickListener { toggleValidated() }
            couponDeclinedFilter.setOnClickListener { toggleDeclined() }
            imgStartCouponLocation.setOnClickListener { openBranchPicker() }
            txtStartCouponLocation.setOnClickListener { openBranchPicker() }
            
            // The refresh icon spins until the next bind of this list calls stopRepeat.
            imgRefreshPendingCoupons.setOnClickListener {
                viewModel.updateCouponStatusDefault(CouponStatus.COUPON_CREATED)
                ViewAnimations.startRotation(this@CouponValidateActivity, binding.imgRefreshPendingCoupons)
            }

            imgRefreshValidatedCoupons.setOnClickListener {
                viewModel.updateCouponStatusDefault(CouponStatus.COUPON_VALIDATED)
                ViewAnimations.startRotation(this@CouponValidateActivity, binding.imgRefreshValidatedCoupons)
            }

            imgRefreshDeclinedCoupons.setOnClickListener {
                viewModel.updateCouponStatusDefault(CouponStatus.COUPON_DECLINED)
                ViewAnimations.startRotation(this@CouponValidateActivity, binding.imgRefreshDeclinedCoupons)
            }
        }
    }
    
    private fun openLocationPicker() {
        // Without a BP object there is nothing to choose locations from, so the tap is ignored.
        bpDto?.let { bpDto ->
            val operations = SelectableOperations()
            // The picker's params: the coupons' several locations (isFromCoupons; not isForCoupon, the
            // one-location mode), answered under SELECT_LOCATION_REQ.
            BpLocationSelectionState(
                operations, bpDto, null, null, null, null, null, null,
                false, true, SELECT_LOCATION_REQ, null,
                false, false, false, false, false, false, false, false, null,
            ).apply { BPSelectLocationsActivity.Companion.start(this@CouponValidateActivity, this) }
        }
    }
    
    private fun showCouponTypeDialog() {
        CouponTypeDialogFragment.create().apply {
            setCouponTypeListener(this@CouponValidateActivity)
            show(supportFragmentManager, "SelectCouponTypeDialog")
        }
    }
    
    override fun onCouponTypeSelected(type: CouponType) {
        // ALL clears the type pill. The menu icon follows the pill here, so other active filters
        // are not considered.
        binding.couponTypeFilter.isSelected = CouponType.ALL != type
        binding.couponFilterMenu.isSelected = binding.couponTypeFilter.isSelected
        viewModel.refreshFilter(type)
    }
    
    private fun openFilters() {
        CouponFiltersActivity.start(
            this,
            viewModel.getCouponFilter(),
            bpDto,
            isFromBp,
            branch,
            pendingCount,
            validatedCount
        )
    }
    
    private fun showFilterPopupMenu() {
        val wrapper = ThemedContext(binding.imgCouponsMenu.context, R.style.PopupMenu)
        val popup = PopupMenu(wrapper, binding.imgCouponsMenu).apply {
            menuInflater.inflate(R.menu.coupon_validate_all_menu, menu)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.menu_item_validate_all_coupon) {
                    viewModel.approveAllCoupons()
                }
                // Returning false leaves the click unconsumed by this listener, whichever item was
                // chosen.
                false
            }
        }
        
        popup.show()
    }
    
    
    private fun openBranchPicker() {
        bpDto?.let { bpDto ->
            val operations = SelectableOperations()
            // The picker's params: the coupons' several locations (isFromCoupons; not isForCoupon, the
            // one-location mode), answered under SELECT_BRANCH_REQ.
            BpLocationSelectionState(
                operations, bpDto, null, null, null, null, null, null,
                false, true, SELECT_BRANCH_REQ, null,
                false, false, false, false, false, false, false, false, null,
            ).apply { BPSelectLocationsActivity.Companion.start(this@CouponValidateActivity, this) }
        }
    }
    
    /**
     * Zero branches gives an unselected pill and shows the "select location" prompt again. One or
     * more branches selects the pill and hides the prompt.
     */
    private fun updateLocationFilter(listSize: Int) {
        binding.couponLocationFilter.isSelected = listSize > 0
        binding.vwCouponValidateSelectLocation.isVisible = listSize < 1
    }
    
    /**
     * Each tab is cleared first, so the following toggle reads it as unselected and always lands
     * in the filtered state. loadData is false because onActivityResult passes the filter to the
     * view model itself.
     */
    private fun updateStatusTabs(status: CouponStatus?) {
        if (status == null) {
            showAll(false)
            return
        }
        
        when (status) {
            CouponStatus.COUPON_CREATED -> {
                binding.couponPendingFilter.isSelected = false
                togglePending(false)
            }
            
            CouponStatus.COUPON_VALIDATED -> {
                binding.couponValidatedFilter.isSelected = false
                toggleValidated(false)
            }
            
            CouponStatus.COUPON_DECLINED -> {
                binding.couponDeclinedFilter.isSelected = false
                toggleDeclined(false)
            }
            
            else -> showAll(false)
        }
    }
    
    private fun applyFilters(filter: CouponFilter) {
        updateStatusTabs(filter.couponStatus)
        
        // A null promo type and ALL both count as "no type filter".
        binding.couponTypeFilter.isSelected =
            CouponType.ALL != filter.promoType && filter.promoType != null
        binding.couponLocationFilter.isSelected = hasSingleBranch(
            filter.branchIds?.toAdd?.size ?: 0,
            filter.branchIds?.toAdd?.joinBranchIds()
        )
        
        // The filter icon stays highlighted if any filter differs from the default: a location
        // (only counted when opened from BP), a type, a status tab, an applicant name, or either
        // date bound.
        binding.couponFilterMenu.isSelected = (isFromBp && binding.couponLocationFilter.isSelected)
                || binding.couponTypeFilter.isSelected || binding.couponDeclinedFilter.isSelected
                || binding.couponPendingFilter.isSelected || binding.couponValidatedFilter.isSelected
                || !filter.applicantName.isNullOrBlank() ||
                !filter.validFrom.isNullOrBlank() ||
                !filter.validTo.isNullOrBlank()
    }
    
    /**
     * True when more than one branch is chosen, or exactly one that differs from this screen's
     * branch. Case-insensitive: with branch id "A1", one chosen "a1" gives false, and one chosen
     * "B2" gives true. Zero chosen always gives false.
     */
    private fun hasSingleBranch(listCount: Int, branchId: String?): Boolean {
        return (listCount > 1) || (listCount == 1 && branch?.id?.let { !it.equals(branchId, ignoreCase = true) } == true)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers, or pickers returning no data, leave the current filters untouched.
        if (resultCode != RESULT_OK || data == null) return
        
        when (requestCode) {
            FILTER_REQ -> {
                val f = data.getParcelableExtra<CouponFilter>(EXTRA_FILTERS) ?: return
                // fill UI pills
                applyFilters(f)
                viewModel.applyCouponFilter(f)
                viewModel.refreshCarousels()
                // A filter with no branch list passes null here.
                viewModel.selectBranches(f.branchIds?.toAdd?.joinBranchIdsText())
            }
            
            
            SELECT_LOCATION_REQ -> {
                val operations = data.getParcelableExtra<SelectableOperations>(EXTRA_SELECTED_LIST)
                val branchId = data.getStringExtra(EXTRA_BRANCH_ID)
                // The pick is ignored unless a selection list came back. Unlike the branch picker,
                // any result marks the location pill selected, even an empty one.
                if (operations != null) {
                    viewModel.setSelectedBranches(operations.selectedItems.toBranchList())
                    binding.couponLocationFilter.isSelected = true
                    viewModel.refreshCarousels()
                    viewModel.selectBranches(branchId)
                }
            }
            
            SELECT_BRANCH_REQ -> {
                val operations = data.getParcelableExtra<SelectableOperations>(EXTRA_SELECTED_LIST)
                val branchId = data.getStringExtra(EXTRA_BRANCH_ID)
                if (operations != null) {
                    viewModel.setSelectedBranches(operations.selectedItems.toBranchList())
                    updateLocationFilter(operations.selectedItems.size)
                    viewModel.refreshCarousels()
                    viewModel.selectBranches(branchId)
                }
            }
        }
    }
    
    /**
     * Back always reports RESULT_OK with an empty intent, so a caller using startForResult can
     * refresh after any visit.
     */
    override fun onBackPressed() {
        finishWithResult()
    }
    
    private fun togglePending(loadData: Boolean = true) {
        val pendingVisible = !binding.couponPendingFilter.isSelected
        
        clearTabSelection()
        binding.couponPendingFilter.isSelected = pendingVisible
        setSectionsVisible(false)
        
        if (pendingVisible) {
            binding.txtPendingCouponsHeading.isVisible = true
            binding.rcCvPendingList.isVisible = true
            binding.couponFilterMenu.isSelected = true
            binding.imgCouponsMenu.isVisible = true
            
            if (loadData) viewModel.selectCouponStatus(CouponStatus.COUPON_CREATED)
        } else {
            showAll(loadData)
        }
    }
    
    private fun onValidatedCountChanged(integer: Int) {
        validatedCount = integer
    }
    
    private fun onPendingCountChanged(integer: Int) {
        pendingCount = integer
    }
    
    /**
     * Latest counts from the view model. They are only forwarded to the filter screen.
     */
    private var pendingCount = 0
    private var validatedCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Observers are attached before setupViews starts the first load, so its first states are
        // delivered here.
        observeViewModel()
        setupViews()
    }
    
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    
    companion object {
        private const val EXTRA_BRANCH = "branch"
        private const val EXTRA_BP_DTO = "bpdto"
        private const val EXTRA_IS_FROM_BP = "isFromBP"
        private const val EXTRA_FILTERS = "filters"
        private const val EXTRA_SELECTED_LIST = "selectable_list"
        private const val EXTRA_BRANCH_ID = "branchid"
        
        private const val FILTER_REQ = 200
        private const val SELECT_BRANCH_REQ = 488
        private const val SELECT_LOCATION_REQ = 7378
        private const val VALIDATE_COUPON_REQ = 7377
        
        @JvmStatic
        fun start(context: Activity, branchDTO: BranchDTO, isFromBP: Boolean?, bpDto: BusinessProfile?) {
            Intent(context, CouponValidateActivity::class.java).apply {
                // CLEAR_TOP reuses an existing instance in the task by finishing the activities
                // above it, rather than stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(EXTRA_BRANCH, branchDTO)
                // A null isFromBP is stored as a null Boolean extra, which getBooleanExtra reads
                // as false.
                putExtra(EXTRA_IS_FROM_BP, isFromBP)
                // The BP extra is optional. Without it, the location and branch pickers do
                // nothing.
                bpDto?.let { putExtra(EXTRA_BP_DTO, it) }
            }.apply {
                context.startActivity(this)
            }
        }
        
        @JvmStatic
        fun startForResult(context: Activity, branchDTO: BranchDTO, isFromBP: Boolean?, bpDto: BusinessProfile?) {
            Intent(context, CouponValidateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(EXTRA_BRANCH, branchDTO)
                putExtra(EXTRA_IS_FROM_BP, isFromBP)
                bpDto?.let { putExtra(EXTRA_BP_DTO, it) }
            }.apply {
                context.startActivityForResult(this, VALIDATE_COUPON_REQ)
            }
        }
    }

    private fun finishWithResult() {
        setResult(RESULT_OK, Intent())
        finish()
    }

}
