/*
 * Shows one business profile's job applicants in a paged list with pull-to-refresh and a header
 * row of filter chips. Data comes from JobApplicantsViewModel's LiveData streams, which
 * observeData routes into the adapter, into cached fields or into loading, error and access-denied
 * views. Adapter callbacks and chip clicks go back to the view model or open other screens, and
 * some of those screens return results through onActivityResult. The current filter lives in
 * `filters`, and helper methods copy it onto the chips' isSticky flags by reading the adapter
 * header, changing chips in place and setting the header again. Opening details needs
 * selectedApplicant, savedSummary and savedFilters all set before filterReady emits.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import unnamed.ApplicantItem
import unnamed.ApplicantStatus
import unnamed.ApplicantsFilterDto
import unnamed.ActivityBpJobApplicantsListBinding
import unnamed.BaseBindingActivity
import unnamed.BpLocationSelectionState
import unnamed.BranchFilter
import unnamed.BusinessProfile
import unnamed.JobApplicantsFilter
import unnamed.ItemActionListener
import unnamed.JobApplicantsAdapter
import unnamed.JobApplicantsFilters
import unnamed.JobApplicantsViewModel
import unnamed.JobApplicantsFilterChipsAdapter
import unnamed.QueryParams
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.SelectableOperations
import unnamed.ViewModelFactoryImpl
import unnamed.GarveNexUtils

class BPJobApplicantsActivity : BaseBindingActivity<ActivityBpJobApplicantsListBinding>(), SwipeRefreshLayout.OnRefreshListener, ItemActionListener, JobApplicantsFilterChipsAdapter.ItemClickListener {
    override val binding by lazy { ActivityBpJobApplicantsListBinding.inflate(layoutInflater) }

    /**
     * An empty id is used when the launching intent has no "bpId" extra.
     */
    private val bpId by lazy{ intent?.getStringExtra("bpId") ?: "" }
    /**
     * Stays null when the screen was opened without a branch; setIntentData and openFilters both
     * branch on that null check.
     */
    private val branchId by lazy { intent?.getStringExtra("branchid")}
    private val adapter by lazy { JobApplicantsAdapter(this, this) }
    /**
     * The factory lambda runs only when the view model is first created, so it captures `filters`
     * as it is at that moment, not later copies.
     */
    private val viewModel: JobApplicantsViewModel by viewModels { ViewModelFactoryImpl { JobApplicantsViewModel(bpId, branchId, filters) } }
    /**
     * The list last passed to showApplicants, which startDetails hands to the details screen.
     */
    private var applicants: List<ApplicantItem> = mutableListOf()
    private var filters: ApplicantsFilterDto = ApplicantsFilterDto()
    private var selectionState: SelectableOperations = SelectableOperations()
    private var totalCount: Int = 0
    private var unreadCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setIntentData must run before observeData, because observeData is the first to touch
        // viewModel, and the factory then reads `filters`, which should already hold the branch
        // filter.
        setupList()
        setIntentData()
        setupToolbar()
        observeData()
    }

    private fun setIntentData() {
        if (branchId != null) {
            // The intent's branch becomes the only branch in toAdd, so the first load is limited
            // to that branch.
            filters = filters.copy(branchIds = BranchFilter(toAdd = mutableListOf(branchId!!)))
        }
    }
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onRefresh() {
        viewModel.refreshAll()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupList() {
        binding.jobApplicantsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.jobApplicantsList.adapter = adapter
        binding.jobApplicantsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A direction of 1 asks whether the list can still move down; false means the last
                // row is reached, so the next page is requested.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadMoreApplicants()
                }
            }
        })
        // Kept hidden until showApplicants or showAccessDenied decides what the empty area shows.
        binding.emptyParticipantsGroup.visibility = View.GONE
        binding.refreshLayout.setColorSchemeResources(R.color.settings_color, R.color.white, R.color.settings_color, R.color.white)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun observeData() {
        viewModel.applicantRefresh.observe(this) {
            when (it) {
                is Resource.Success -> adapter.updateApplicant(it.element)
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(binding.mainLayout, it.throwable.message, null)
                is Resource.Loading -> setLoading(it.loading)
            }
        }
        // The paging summary, filter state and totals are only cached here; they are read later
        // when the details or filter screens are opened.
        viewModel.pagingState.observe(this) { summary -> setPagingSummary(summary) }
        viewModel.filterState.observe(this) { filterDto -> setApplicantsFilters(filterDto) }
        viewModel.filterReady.observe(this) { startDetails(it) }
        viewModel.moreApplicantsResult.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> adapter.addItems(resource.element.orEmpty())
                is Resource.Loading -> binding.jobApplicantsProgress.visibility = if (resource.loading) View.VISIBLE else View.GONE
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(binding.mainLayout, resource.throwable.message, null)
            }
        }
        // A carousel result replaces the whole header, which resets every chip's sticky state to
        // what the view model sent.
        viewModel.carouselResult.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> adapter.setHeader(JobApplicantsFilters("0", resource.element.toMutableList()))
                is Resource.Loading -> setLoading(resource.loading)
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(binding.mainLayout, resource.throwable.message, null)
            }
        }
        viewModel.applicantLookup.observe(this) {
            when (it) {
                is Resource.Success -> adapter.updateApplicant(it.element)
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(binding.mainLayout, it.throwable.message, null)
                is Resource.Loading -> setLoading(it.loading)
            }
        }
        viewModel.totalJobs.observe(this) { total -> setTotalJobs(total) }
        viewModel.totalBranches.observe(this) { unread -> setTotalBranches(unread) }
        viewModel.filterResult.observe(this) { resource -> onJobSelectionChanged(resource) }
        viewModel.applicantsResult.observe(this) {
            when (it) {
                is Resource.Success -> showApplicants(it.element.orEmpty())
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(binding.mainLayout, it.throwable.message, null)
                is Resource.Loading -> setLoading(it.loading)
            }
        }
        viewModel.allSelected.observe(this) { selected -> onSelectAll(selected) }
        // Only a successful result whose element is true switches to the denied view; false or a
        // failure leaves the list alone.
        viewModel.blockedState.observe(this) { if (it is Resource.Success && it.element) showAccessDenied() }
    }

    private fun showAccessDenied() {
        binding.accessDeniedText.visibility = View.VISIBLE
        binding.emptyParticipantsImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_denied))
        binding.emptyParticipantsText.text = ResourceUtils.getString(R.string.lbl_access_denied_title)
        binding.emptyParticipantsGroup.visibility = View.VISIBLE
        binding.jobApplicantsList.visibility = View.GONE
        // Sets the empty-state group to the denied icon and title, which showApplicants replaces
        // with the no-applicants image and text.
        binding.containerView.setBackgroundColor(ResourceUtils.getColor(R.color.white))
    }

    private var savedSummary: QueryParams? = null
    private fun setPagingSummary(summary: QueryParams?) {
        savedSummary = summary
    }

    private var savedFilters: ApplicantsFilterDto? = null
    private fun setApplicantsFilters(filterDto: ApplicantsFilterDto?) {
        savedFilters = filterDto
    }

    private var selectedApplicant: ApplicantItem? = null
    /**
     * Does nothing unless an applicant was tapped and both the paging summary and the filter state
     * have arrived; the `ready` value itself is not read.
     */
    private fun startDetails(ready: Boolean) {
        val applicant = selectedApplicant ?: return
        val summary = savedSummary ?: return
        val filterDto = savedFilters ?: return

        BPJobApplicantDetailsActivity.start(
            this,
            bpId,
            applicant.id,
            applicants as ArrayList<ApplicantItem>,
            summary,
            filterDto
        )
    }

    private fun setTotalJobs(total: Int) {
        totalCount = total
    }

    private fun setTotalBranches(unread: Int) {
        unreadCount = unread
    }

    private fun onJobSelectionChanged(resource: Resource<ApplicantsFilterDto>) {
        if (resource is Resource.Success) {
            // A missing jobIds in the result is treated as an empty BranchFilter.
            val jobIds = resource.element.jobIds ?: BranchFilter()
            // Only the job part of the filter changes; if `filters` has no jobIds yet, the safe
            // call keeps it null and the result is dropped.
            filters = filters.copy(jobIds = filters.jobIds?.copy(addAll = jobIds.addAll, toAdd = jobIds.toAdd, toRemove = jobIds.toRemove))
        }
    }
    private fun onSelectAll(selectAll: Boolean) {
        if (selectAll) {
            markAllSelected()
        }
    }

    private fun showApplicants(applicants: List<ApplicantItem>) {
        binding.accessDeniedText.visibility = View.GONE
        binding.emptyParticipantsImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_empty_job_applicants))
        binding.emptyParticipantsText.text = ResourceUtils.getString(R.string.lbl_no_jobs_applicants)
        // The same group that shows access denied is reused here, so its image and text are reset
        // first and it is shown only for an empty list.
        binding.emptyParticipantsGroup.visibility = if (applicants.isEmpty()) View.VISIBLE else View.GONE
        adapter.setApplicants(applicants)
        this.applicants = applicants
    }

    /**
     * The pull-to-refresh spinner takes priority over the overlay. Example: refreshing with
     * loading=true leaves both as they are, refreshing with loading=false stops the spinner, and
     * not refreshing shows or hides the overlay.
     */
    private fun setLoading(loading: Boolean) {
        val refreshing = binding.refreshLayout.isRefreshing
        if (refreshing && !loading) {
            binding.refreshLayout.isRefreshing = false
        } else if (!binding.refreshLayout.isRefreshing) binding.loadingJobApplicant.relLayLoadingContainer.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onEditClicked(applicant: ApplicantItem) {
        // Request code 500 makes onActivityResult reload everything when the note screen returns
        // OK.
        UpdateJobApplicantNoteActivity.start(this, applicant.id, requestCode = 500)
    }

    override fun onDismissed(applicant: ApplicantItem) {
        BPAddJobActivity.start(this, BusinessProfile(bpId), applicant.getJobId(), 657)
    }

    override fun onShareClicked(applicant: ApplicantItem) {
        // The result arrives through applicantLookup and replaces that row in the adapter.
        viewModel.lookupApplicant(applicant.id)
    }

    override fun onSelected(applicant: ApplicantItem) {
        selectedApplicant = applicant
        // Details open later, from the filterReady observer, once the view model publishes its
        // state.
        viewModel.publishFilterState()
    }

    override fun onRefreshed(applicant: ApplicantItem) {
        val userId = applicant.getUserId()
        BPJobApplicationHistoryActivity.start(this, userId, bpId)
    }

    override fun onDeleteClicked(applicant: ApplicantItem) {
        // The updated applicant comes back through applicantRefresh and replaces its row.
        viewModel.refreshApplicant(applicant.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                500 -> viewModel.refreshAll()
                1082 -> applyFilterResult(data)
                3546 -> {
                    // A missing parcelable falls back to a fresh SelectableOperations, which then
                    // rebuilds the branch filter from its default values.
                    selectionState = data.getParcelableExtra<SelectableOperations>("selectable_list") ?: SelectableOperations()
                    filters = filters.copy(branchIds = BranchFilter(selectionState.selectAll, selectionState.selectedItems.toMutableList()))
                    viewModel.applyFilter(filters)
                    openBenefitSelector()
                }
            }
        }
    }

    /**
     * Replaces the whole filter with the returned one, or with a default filter if none came back,
     * then syncs selectionState and the chips to it.
     */
    private fun applyFilterResult(data: Intent) {
        filters = data.getParcelableExtra<ApplicantsFilterDto>("filters") ?: ApplicantsFilterDto()
        viewModel.applyFilter(filters)
        selectionState.selectAll = filters.branchIds?.addAll ?: selectionState.selectAll
        selectionState.selectedInScreen = filters.branchIds?.toAdd?.toMutableSet() ?: selectionState.selectedInScreen
        selectionState.totalCount = filters.branchIds?.count ?: 0
        // Sets chips from the job filter first; updatePendingItem and setSecondItem then overwrite
        // chips "0" and "1".
        setupDefaultValues()
        updatePendingItem()
        // Example: not select-all with 2 of 5 branches chosen gives true, so chip "1" stays
        // highlighted.
        setSecondItem(!selectionState.selectAll && selectionState.selectedItems.size != selectionState.totalCount)
    }

    private fun openFilters(){
        JobApplicantsFilterActivity.start(this, filters, bpId, totalCount, unreadCount, branchId != null)
    }

    private fun openLocationSelection() {
        // The value 3546 passed here is the request code that onActivityResult handles for the
        // location result.
        BPSelectLocationsActivity.Companion.start(this, BpLocationSelectionState(selectionState, BusinessProfile(bpId), null, null, null, null, null, null,
            false, false, /* resultCode */ 3546, null, false, false, false, false, /* isFromJobApplicants */ true, false, false, false, null))
    }

    override fun onItemClick(item: JobApplicantsFilter) {
        // Chips "0", "1" and "2" open screens or act as switches; any other id is a job chip and
        // is toggled.
        when (item.id) {
            "0" -> return openFilters()
            "1" -> return openLocationSelection()
            "2" -> return toggleSpecialItem()
        }
        toggleItem(item)
    }

    private fun openBenefitSelector() {
        // With select-all off and no branch chosen, chip "1" is cleared and chip "0" is
        // recomputed; otherwise both chips are highlighted.
        if (selectionState.selectAll.not() && selectionState.selectedItems.size <= 0) {
            setSecondItem(false)
            updatePendingItem()
        } else {
            setSecondItem(true)
            markFirstItem()
        }
    }

    private fun toggleSpecialItem() {
        val filterDto = adapter.getHeader()
        val items = filterDto.filters
        val approved = items.find { it.id.equals("2", ignoreCase = true) }
        if (approved != null) {
            // Tapping chip "2" while it is already sticky does nothing, so it is only turned off
            // through other chips or filter updates.
            if (approved.isSticky) return
            approved.isSticky = !approved.isSticky
            setAllJobIds(approved.isSticky)
        }
        // Turning on chip "2" clears every job chip, keeping only the three control chips.
        items.forEach { item ->
            if (item.id != "0" && item.id != "1" && item.id != "2") {
                item.isSticky = false
            }
        }
        adapter.setHeader(filterDto.copy(filterDto.id, items))
        viewModel.resetJobSelection()
    }

    private fun setAllJobIds(all: Boolean) {
        filters = filters.copy(jobIds = filters.jobIds?.copy(addAll = all))
        // Turning the all-jobs flag off also empties the chosen job ids.
        if (!all) filters.jobIds?.toAdd?.clear()
    }

    /**
     * Mirrors jobIds onto the chips. Example with addAll and toRemove=["a"] on chips 0,1,2,a,b: 0,
     * 1 and b become sticky, while a and 2 do not.
     */
    private fun setupDefaultValues() {
        val filterDto = adapter.getHeader()
        val items = filterDto.filters
        if (filters.jobIds?.addAll == true) {
            if (filters.jobIds?.toRemove?.isEmpty() != true) {
                items.forEach { item -> item.isSticky = filters.jobIds?.toRemove?.contains(item.id) == false }
                items.find { it.id.equals("2", ignoreCase = true) }?.isSticky = false
            } else {
                // All jobs with nothing excluded highlights chip "2" alone.
                items.forEach { item -> item.isSticky = item.id.equals("2", ignoreCase = true) }
            }
        } else {
            if (filters.jobIds?.toAdd.isNullOrEmpty()) {
                items.forEach { item -> item.isSticky = false }
            } else {
                // Only the explicitly added jobs are highlighted, and chip "2" is forced off since
                // not all jobs are chosen.
                items.forEach { item ->
                    item.isSticky = filters.jobIds?.toAdd?.contains(item.id) == true
                }
                items.find { it.id.equals("2", ignoreCase = true) }?.isSticky = false
            }
        }
        adapter.setHeader(filterDto.copy(filterDto.id, items))
    }

    private fun markAllSelected() {
        val filterDto = adapter.getHeader()
        val items = filterDto.filters
        items.find { it.id.equals("2", ignoreCase = true) }?.apply {
            isSticky = true
        }
        adapter.setHeader(JobApplicantsFilters("0", items))
        // Tells the view model the select-all signal has been handled.
        viewModel.clearSelectionFlag()
    }
    private fun markFirstItem() {
        val filterDto = adapter.getHeader()
        val items = filterDto.filters
        items.find { it.id.equals("0", ignoreCase = true) }?.apply {
            isSticky = true
        }
        adapter.setHeader(JobApplicantsFilters("0", items))
    }

    private fun updatePendingItem() {
        val filterDto = adapter.getHeader()
        val items = filterDto.filters
        // True when any name, date, listed status, job or branch restriction is set; that value
        // drives chip "0".
        val hasNoFilter = filters.applicantName?.isNotEmpty() == true ||
                filters.validFrom?.isNotEmpty() == true ||
                filters.validTo?.isNotEmpty() == true ||
                filters.status == ApplicantStatus.REJECTED ||
                filters.status == ApplicantStatus.HIRED ||
                filters.status == ApplicantStatus.PENDING ||
                filters.jobIds?.toAdd.isNullOrEmpty().not() ||
                filters.branchIds?.toAdd.isNullOrEmpty().not()

        items.find { it.id.equals("0", ignoreCase = true) }?.apply {
            isSticky = hasNoFilter
        }
        adapter.setHeader(JobApplicantsFilters("0", items))
    }

    private fun setSecondItem(isDone: Boolean) {
        val filterDto = adapter.getHeader()
        val items = filterDto.filters
        items.find { it.id.equals("1", ignoreCase = true) }?.apply {
            isSticky = isDone
        }
        adapter.setHeader(JobApplicantsFilters("0", items))
    }

    private fun toggleItem(item: JobApplicantsFilter) {
        val filterDto = adapter.getHeader()
        // The chip is looked up by id in the current header, so a click on a chip no longer in the
        // header is ignored.
        val index = filterDto.filters.indexOfFirst { it.id == item.id }
        if (index == -1) return
        val items = filterDto.filters
        // The new state comes from the clicked item's flag, and the target is the header's own
        // chip with that id.
        items[index].isSticky = !item.isSticky
        items.find { it.id.equals("2", ignoreCase = true) }?.apply {
            isSticky = false
        }
        adapter.setHeader(filterDto.copy(filterDto.id, items))
        // The view model is told about the change after the header shows the chip's new state.
        if (items[index].isSticky) {
            viewModel.selectCarouselItem(item)
        } else viewModel.deselectCarouselItem(item)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Activity, bpId: String, branchId: String? = null) {
            val intent = Intent(context, BPJobApplicantsActivity::class.java).apply {
                // CLEAR_TOP removes activities above an existing instance of this screen in the
                // task.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("bpId", bpId)
                // A null branchId is still put as an extra, and getStringExtra then returns null,
                // so no branch filter is applied.
                putExtra("branchid", branchId)
            }
            context.startActivity(intent)
        }
    }
}
