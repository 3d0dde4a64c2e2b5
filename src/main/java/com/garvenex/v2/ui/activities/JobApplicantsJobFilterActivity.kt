/*
 * Lets the user pick which jobs of a business partner filter the applicant list, and hands the
 * edited ApplicantsFilterDto back to the caller. A caller starts it through Launcher.start with
 * the current filter, the partner id and the total job count as extras. onCreate unpacks the
 * filter, then the view model's job list arrives through onViewStateChanged and showJobs.
 * Selection lives in jobIds as an addAll flag plus toAdd and toRemove id lists, which list taps,
 * the select-all menu item and the list display all read and write. Done rebuilds the filter and
 * returns it with RESULT_OK, while Cancel and Up go back without setting a result.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.garvenex.android.R
import unnamed.ApplicantsFilterDto
import unnamed.ArabicHelper
import unnamed.BaseBindingActivity
import unnamed.BranchFilter
import unnamed.JobApplicantsFilterAdapter as JobApplicantsAdapter
import unnamed.JobApplicantsFilter
import unnamed.JobFilterBinding
import unnamed.JobsFilterVM
import unnamed.Resource
import unnamed.ViewModelFactoryImpl
import unnamed.ItemList
import unnamed.ResourceUtils.getFormattedString as getStringRes
import unnamed.GarveNexUtils.showSnackbarWithCallback

class JobApplicantsJobFilterActivity : BaseBindingActivity<JobFilterBinding>(), JobApplicantsAdapter.Listener {
    // The binding is inflated reflectively through its static inflate method
    override val binding by lazy {
        JobFilterBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as JobFilterBinding
    }
    private val bpId by lazy { intent.getStringExtra("bpId") ?: "" }
    private val totalCount by lazy { intent.getIntExtra("totalCount", 0) }

    private val viewModel by viewModels<JobsFilterVM> { ViewModelFactoryImpl { JobsFilterVM(bpId) } }
    private val adapter by lazy { JobApplicantsAdapter(this) }

    private var selectAllItem: MenuItem? = null
    /**
     * Selection rule: when addAll is true every job is selected except ids in toRemove, and when
     * false only ids in toAdd are selected.
     */
    private lateinit var jobIds: BranchFilter
    private lateinit var filterDto: ApplicantsFilterDto
    private var bpName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to an empty filter, and jobIds must be assigned here because
        // setupList below already reads it.
        filterDto = intent.getParcelableExtra("filters") ?: ApplicantsFilterDto()
        jobIds = filterDto.jobIds ?: BranchFilter()

        setupToolbar()
        setupList()
        observeViewModel()
        setupClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.bp_locations_menu, menu)
        selectAllItem = menu.findItem(R.id.select_all)
        // The menu is built after onCreate, so the title is set here from the mode already
        // restored from the incoming filter.
        updateSelectAllTitle(jobIds.addAll)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.select_all -> toggleSelectAll()
        }
        return false
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.vwToolbarJobsFilter)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupList() {
        binding.jobsFilterList.adapter = adapter
        updateSelectAllButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun observeViewModel() {
        viewModel.getJobs().observe(this, ::onViewStateChanged)
    }

    private fun setupClickListeners() {
        binding.btnCancelFilter.setOnClickListener(::onBackClicked)
        binding.btnDoneFilter.setOnClickListener(::onSubmitClicked)
    }

    private fun updateSelectAllTitle(selectAll: Boolean) {
        // The number shown is the total passed at launch, not how many jobs are currently
        // selected.
        val count = ArabicHelper.numberFormat.format(totalCount)
        selectAllItem?.title = if (selectAll) getStringRes(R.string.lbl_deselect_all_n, count) else getStringRes(R.string.lbl_select_all_n, count)
    }

    private fun updateSelectAllButton() {
        // Done is dimmed to 0.3 alpha and disabled only while addAll is off and both id lists are
        // empty, that is while nothing has been picked.
        if (jobIds.toAdd.isNotEmpty() || jobIds.addAll || jobIds.toRemove.isNotEmpty()) {
            binding.btnDoneFilter.alpha = 1.0f
            binding.btnDoneFilter.isEnabled = true
        } else {
            binding.btnDoneFilter.alpha = 0.3f
            binding.btnDoneFilter.isEnabled = false
        }
    }

    private fun toggleSelectAll() {
        // Flipping select-all clears both id lists, so earlier single-item choices are dropped.
        // The menu title, the visible rows and the Done button are then refreshed from the new
        // state.
        val selectAll = !jobIds.addAll

        jobIds = jobIds.copy(addAll = selectAll, toAdd = arrayListOf(), toRemove = arrayListOf())

        updateSelectAllTitle(selectAll)
        refreshItemSelection()
        updateSelectAllButton()
    }

    private fun showJobs(bps: ItemList<JobApplicantsFilter>) {
        if (bps.size > 0) {
            if (jobIds.addAll) {
                // map is used only for the side effect of toggle on each item. Example: addAll
                // true with toRemove [5] leaves item 5 unselected and every other item selected.
                bps.map { it.toggle(!jobIds.toRemove.contains(it.id)) }
            } else {
                bps.map { it.toggle(jobIds.toAdd.contains(it.id)) }
            }
        }

        adapter.submitList(bps)
        updateSelectAllTitle(jobIds.addAll)
    }

    private fun refreshItemSelection() {
        if (jobIds.addAll) {
            // Applies the same rule as showJobs to the rows already shown, then redraws the whole
            // list because the items were changed in place.
            adapter.currentList.map { it.toggle(!jobIds.toRemove.contains(it.id)) }
        } else {
            adapter.currentList.map { it.toggle(jobIds.toAdd.contains(it.id)) }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onJobToggled(jobApplicantsFilterVM: JobApplicantsFilter) {
        // The item is flipped first, so isSelected below is its new state. Example: with addAll
        // false, tapping unselected job 7 selects it and adds 7 to toAdd, and a second tap removes
        // it again. With addAll true, deselecting records the id in toRemove instead.
        jobApplicantsFilterVM.toggle(!jobApplicantsFilterVM.isSelected)

        if (jobIds.addAll) {
            if (jobApplicantsFilterVM.isSelected)
                jobIds.toRemove.remove(jobApplicantsFilterVM.id) else jobIds.toRemove.add(jobApplicantsFilterVM.id)
        } else {
            if (jobApplicantsFilterVM.isSelected)
                jobIds.toAdd.add(jobApplicantsFilterVM.id) else jobIds.toAdd.remove(jobApplicantsFilterVM.id)
        }

        updateSelectAllButton()

        adapter.notifyDataSetChanged()
    }

    private fun onViewStateChanged(state: Resource<ItemList<JobApplicantsFilter>>) {
        if (state is Resource.Success) {
            showJobs(state.element)
        } else if (state is Resource.Loading) {
            // Loading carries its own flag, which drives the pull-to-refresh spinner. A failure
            // shows the throwable's message in a snackbar anchored on the toolbar.
            binding.refreshLayJobsFilter.isRefreshing = state.loading
        } else if (state is Resource.Failure) {
            showSnackbarWithCallback(binding.vwToolbarJobsFilter, state.throwable.message, null)
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(v: View) {
        submitResult()
    }

    private fun submitResult() {
        buildFilterResult()

        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("filters", filterDto)
            putExtra("name", bpName)
        })

        finish()
    }

    private fun buildFilterResult() {
        // Only the list that matches the current mode is kept, and the other is emptied before the
        // filter is returned.
        jobIds = if (jobIds.addAll) jobIds.copy(toAdd = arrayListOf()) else jobIds.copy(toRemove = arrayListOf())

        val toAddOrRemove = if (jobIds.addAll) jobIds.toAdd else jobIds.toRemove
        val totalCount = totalCount - toAddOrRemove.size
        jobIds = jobIds.copy(count = totalCount)

        // The updated jobIds replace those in a copy of the incoming filter, so the other filter
        // fields go back unchanged.
        filterDto = filterDto.copy(jobIds = jobIds)
    }

    companion object Launcher {
        /**
         * Starts this screen for a result with request code 203. The caller matches that code and
         * reads the filters and name extras from the returned intent.
         */
        fun start(context: Activity, bpId: String, filterDto: ApplicantsFilterDto, totalCount: Int) {
            context.startActivityForResult(
                Intent(context, JobApplicantsJobFilterActivity::class.java).apply {
                    putExtra("filters", filterDto)
                    putExtra("bpId", bpId)
                    putExtra("totalCount", totalCount)
                }, 203
            )
        }
    }
}
