/*
 * Lets the user choose which queues of a branch a line-applicants filter covers, and returns the
 * updated filter to the caller as an activity result. The selection lives in lineIds and has two
 * modes. With addAll set, every queue counts as chosen except the ids in toRemove; otherwise only
 * the ids in toAdd count. Queue pages arrive from QueueFilterViewModel through viewState, and each
 * page's checkmarks are set from those lists. Taps, the select-all menu item and the Done button
 * change the lists, and applyFilters normalizes the selection before writing it back into the
 * filter.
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
import unnamed.GarveNexUtils
import unnamed.ArabicHelper
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile as BpDto
import unnamed.FilterBinding
import unnamed.BranchFilter as JobIdsSelection
import unnamed.LineApplicantsFilterDTO as LineApplicantsFilter
import unnamed.ItemList as PagedItems
import unnamed.QueuesCarouselAdapter as QueueCarouselAdapter
import unnamed.QueuesCarouselVM as QueueCarouselItem
import unnamed.QueuesCarouselViewHolder
import unnamed.QueueFilterViewModel
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.ViewModelFactoryImpl as ViewModelFactory

class QPQueueFilterActivity :
    BaseBindingActivity<FilterBinding>(), QueuesCarouselViewHolder.QueuesCarouselListener {

    companion object Launcher {
        /**
         * Request code 202 identifies this screen's result to the calling activity; the extras are
         * read back under the same keys by the lazy properties and onCreate.
         */
        fun start(context: Activity, bpDto: BpDto?, branchId: String?, lineApplicantsFilterDTO: LineApplicantsFilter, totalCount: Int) {
            Intent(context, QPQueueFilterActivity::class.java).let { intent ->
                intent.putExtra("bpdto", bpDto)
                intent.putExtra("branchid", branchId)
                intent.putExtra("filters", lineApplicantsFilterDTO)
                intent.putExtra("totalCount", totalCount)
                context.startActivityForResult(intent, 202)
            }
        }
    }

    // The binding is inflated reflectively through its static factory method
    override val binding: FilterBinding by lazy {
        FilterBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as FilterBinding
    }

    private val branchDto by lazy {
        intent.getParcelableExtra<BpDto>("bpdto")
    }

    private val branchId by lazy {
        intent.getStringExtra("branchid") ?: ""
    }

    /**
     * Falls back to 0 when the extra is missing; this value feeds the select-all label and
     * normalizeSelection.
     */
    private val totalCount by lazy {
        intent.getIntExtra("totalCount", 0)
    }

    /**
     * Both lateinit fields are set in onCreate before any setup call, because updateApplyButton
     * and the menu read lineIds.
     */
    private lateinit var lineApplicantsFilterDTO: LineApplicantsFilter

    private lateinit var lineIds: JobIdsSelection

    /**
     * The factory lambda builds a QueueFilterViewModel, from the business profile's id and the
     * branch id, only when the bpdto extra is present; otherwise it yields null.
     */
    private val viewModel: QueueFilterViewModel by viewModels { ViewModelFactory { branchDto?.let { QueueFilterViewModel(it.id, branchId) } } }

    private val adapter by lazy { QueueCarouselAdapter(this) }

    private var selectedName: String? = null

    private var selectAllItem: MenuItem? = null

    /**
     * Flipping an item updates whichever list the current mode uses: in addAll mode a deselected
     * id goes into toRemove and a reselected one leaves it, otherwise selected ids are kept in
     * toAdd. For example, with addAll true and toRemove empty, tapping queue 7 leaves it
     * unselected and toRemove becomes [7].
     */
    override fun QueuesCarouselItemSelected(queuesCarouselVM: QueueCarouselItem) {
        queuesCarouselVM.selected = !queuesCarouselVM.selected

        if (lineIds.addAll) {
            if (queuesCarouselVM.selected)
                lineIds.toRemove.remove(queuesCarouselVM.id)
            else
                lineIds.toRemove.add(queuesCarouselVM.id)
        } else {
            if (queuesCarouselVM.selected)
                lineIds.toAdd.add(queuesCarouselVM.id)
            else
                lineIds.toAdd.remove(queuesCarouselVM.id)
        }

        updateApplyButton()
        // The adapter is told the data changed because the selected flag was set on the item
        // object in place.
        adapter.notifyDataSetChanged()
    }

    private fun updateApplyButton() {
        // The button is disabled only in add mode with no ids chosen; addAll mode leaves it
        // enabled even if toRemove excludes every queue, since normalizeSelection turns that case
        // back into select-all.
        if (lineIds.toAdd.isEmpty() && !lineIds.addAll && lineIds.toRemove.isEmpty()) {
            binding.btnDoneFilter.alpha = 0.3f
            binding.btnDoneFilter.isEnabled = false
        } else {
            binding.btnDoneFilter.alpha = 1.0f
            binding.btnDoneFilter.isEnabled = true
        }
    }

    private fun applyFilters() {
        // Normalizing first makes the returned filter carry the final lineIds.
        normalizeSelection()
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("filters", lineApplicantsFilterDTO)
            putExtra("name", selectedName)
        })
        finish()
    }

    private fun onListLoaded(du: PagedItems<QueueCarouselItem>) {
        if (du.size > 0) {
            // count is taken from the first item's totalCount, or 0 if that item is null;
            // normalizeSelection later overwrites it with the totalCount extra.
            lineIds.count = du[0]?.totalCount ?: 0
            // Checkmarks are rebuilt from the selection lists for every loaded page, so items
            // arriving later reflect choices already made.
            if (lineIds.addAll) {
                du.forEach {
                    if (lineIds.toRemove.contains(it.id))
                        it.selected = false
                    else
                        it.selected = true
                }
            } else {
                du.forEach {
                    it.selected = lineIds.toAdd.contains(it.id)
                }
            }
        }
        adapter.submitList(du)
        updateSelectAllTitle(lineIds.addAll)
    }

    private fun toggleSelectAll() {
        val newState = !lineIds.addAll
        // Switching mode starts both lists empty, so select-all marks every queue and the reverse
        // clears every queue; copy replaces lineIds instead of editing the old object.
        lineIds = lineIds.copy(addAll = newState, toAdd = ArrayList(), toRemove = ArrayList())
        updateSelectAllTitle(newState)
        refreshItemChecks()
        updateApplyButton()
    }

    private fun normalizeSelection() {
        // In addAll mode toAdd has no meaning, so it is emptied before the result is built.
        if (lineIds.addAll) {
            lineIds = lineIds.copy(toAdd = ArrayList())
        }

        lineIds.count = totalCount
        // Nothing chosen, or every queue removed, falls back to selecting all queues
        if ((!lineIds.addAll && lineIds.toAdd.isEmpty()) || (lineIds.addAll && lineIds.toRemove.size == totalCount)) {
            // Example: with totalCount 5 and addAll set, removing all 5 ids resets lineIds to a
            // fresh addAll selection with count 5.
            lineIds = JobIdsSelection(addAll = true, count = totalCount)
        }

        // The DTO is copied with the new selection, and this copy is what applyFilters returns.
        lineApplicantsFilterDTO = lineApplicantsFilterDTO.copy(lineIds = lineIds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lineApplicantsFilterDTO = intent.getParcelableExtra("filters") ?: LineApplicantsFilter()
        // A filter without lineIds starts from a default selection.
        lineIds = lineApplicantsFilterDTO.lineIds ?: JobIdsSelection()
        // These run after the two lateinit fields are set because setupRecyclerView calls
        // updateApplyButton, which reads lineIds.
        setupToolbar()
        setupRecyclerView()
        observeViewModel()
        setupClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.bp_locations_menu, menu)
        // The item is kept so later page loads and toggles can relabel it; updateSelectAllTitle
        // does nothing while it is still null.
        selectAllItem = menu.findItem(R.id.select_all)
        updateSelectAllTitle(lineIds.addAll)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only select_all triggers work; every item id returns true.
        when (item.itemId) {
            R.id.select_all -> {
                toggleSelectAll()
                return true
            }
            else -> return true
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.vwToolbarQpQueueFilter)
    }

    private fun setupRecyclerView() {
        binding.recQpQueueFilter.adapter = adapter
        binding.refreshLayQpQueueFilter.setColorSchemeResources(*GarveNexUtils.getProgressColors())
        binding.refreshLayQpQueueFilter.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        updateApplyButton()
    }

    private fun updateSelectAllTitle(isSelectAll: Boolean) {
        // The label shows the totalCount extra formatted by ArabicHelper.numberFormat and names
        // the opposite of the current mode: remove-all while addAll is set, select-all otherwise.
        val totalCountString = ArabicHelper.numberFormat.format(totalCount)
        selectAllItem?.title = if (isSelectAll) {
            ResourceUtils.getString(R.string.lbl_remove_all_n, totalCountString)
        } else {
            ResourceUtils.getString(R.string.lbl_select_all_n, totalCountString)
        }
    }

    private fun refreshItemChecks() {
        if (lineIds.addAll) {
            // Applies the same selection rule as onListLoaded to the items already in the adapter,
            // and does nothing if items() returns null.
            adapter.items()?.forEach { it.selected = !lineIds.toRemove.contains(it.id) }
        } else {
            adapter.items()?.forEach { it.selected = lineIds.toAdd.contains(it.id) }
        }
        adapter.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) {
            onViewStateChanged(it)
        }
    }

    private fun onViewStateChanged(it: Resource<PagedItems<QueueCarouselItem>>) {
        // Loading drives the refresh spinner, Failure shows the throwable's message in a snackbar
        // on the toolbar, and any other state is ignored.
        when (it) {
            is Resource.Success -> onListLoaded(it.element)
            is Resource.Loading -> binding.refreshLayQpQueueFilter.isRefreshing = it.isLoading
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(binding.vwToolbarQpQueueFilter, it.throwable.message, null)
            else -> return
        }
    }

    private fun setupClickListeners() {
        binding.run {
            // Cancel leaves through onBackPressed without calling setResult here; Done goes
            // through applyFilters.
            btnCancelFilter.setOnClickListener(::onBackClick)
            btnDoneFilter.setOnClickListener(::onApplyClick)
        }
    }

    private fun onBackClick(unused: View) {
        onBackPressed()
    }

    private fun onApplyClick(unused: View) {
        applyFilters()
    }
}
