/*
 * Shows a refreshable list of items or queues for a tax selection and returns the user's choice to
 * the screen that launched it. The Parcelable launch extra supplies both the view model's inputs
 * and the shared selection object. The view model's states drive the list, and its filter requests
 * open the filter screen. That screen's result, under request code 505, goes back into the view
 * model. Done packs the selection and the selected-location count into the result and finishes;
 * Cancel finishes with no result set.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import unnamed.BaseBindingActivity
import unnamed.BpItemAdapter
import unnamed.BpItemOrQueueForTaxDto
import unnamed.BpItemOrQueueForTaxVm
import unnamed.BpItemOrQueueForTaxViewModel
import unnamed.BpItemQueueBinding
import unnamed.ItemList
import kotlin.Pair as Pair2
import unnamed.Resource as Resource2
import unnamed.ResourceUtils
import unnamed.SelectableObjectTax
import unnamed.SelectableOperationTax
import unnamed.SelectableOperations
import unnamed.TaxActivityExtra
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.GarveNexUtils

class BPItemOrQueueForTaxActivity : BaseBindingActivity<BpItemQueueBinding>(), BpItemAdapter.Listener,
    SwipeRefreshLayout.OnRefreshListener {

    override val binding by lazy { BpItemQueueBinding.inflate(layoutInflater) }

    /**
     * Null when the intent has no "activity_extra"; every field derived below then falls back to
     * null, an empty string, zero or a new selection object.
     */
    private val activityExtra by lazy {
        intent.getParcelableExtra<TaxActivityExtra>("activity_extra")
    }
    private val adapter by lazy {
        BpItemAdapter(this)
    }
    private val vmExtra by lazy { activityExtra?.bpDTO }
    private val nameExtra by lazy { activityExtra?.type ?: "" }
    private val typeExtra by lazy { activityExtra?.specialRuleType }
    private val idExtra by lazy { activityExtra?.id }
    private val zoneExtra by lazy { activityExtra?.selectOperationsDTO }
    private val countExtra by lazy { activityExtra?.selectedLocationCount ?: 0 }
    /**
     * One mutable object, shared with the view model, changed by onItemBound and sent back whole
     * by saveResult.
     */
    private val selectable by lazy { activityExtra?.selectableOperations ?: SelectableOperationTax() }
    /**
     * The factory can build the view model only when the extra carries a bpDTO; the selection type
     * and operations are wrapped together into a single DTO.
     */
    private val viewModel:BpItemOrQueueForTaxViewModel by viewModels{
        ViewModelFactory{vmExtra?.let {
            BpItemOrQueueForTaxViewModel(it,nameExtra,idExtra,BpItemOrQueueForTaxDto(selectOperationsDTO = zoneExtra,selectableType = typeExtra) ,selectable)
        }}
    }

    companion object{
        /**
         * Starts the screen for a result under request code 500, so the caller must match that
         * code in its own onActivityResult.
         */
        fun launch(context: Activity, itemOrQueueForTaxActivityExtra: TaxActivityExtra){
            val intent = Intent(context, BPItemOrQueueForTaxActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("activity_extra", itemOrQueueForTaxActivityExtra)
            context.startActivityForResult(intent, 500)
        }
    }

    /**
     * The action bar has to be set from the toolbar before the title is set.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setSupportActionBar(binding.toolbar)
        setupTitle()
        observeViewModel()
        setupList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.filter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns the superclass result rather than true; the filter screen opens only later, once
        // filterRequests emits.
        if (item.itemId == R.id.action_filter_ic) {
            viewModel.onFilterIconClick()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeViewModel() {
        viewModel.states.observe(this) { onStateChanged(it) }
        viewModel.filterRequests.observe(this) { onSelectionChanged(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }



    private fun onSelectionChanged(pair: Pair2<SelectableOperations, String>) {
        openFilter(pair)
    }

    /**
     * The view model applies the change first, so isSelected already holds the new state when it
     * is checked here.
     */
    override fun onItemBound(bpItemOrQueueForTaxVM: BpItemOrQueueForTaxVm) {
        viewModel.applyItemSelection(bpItemOrQueueForTaxVM)
        // Only the first deselection while select-all is on copies the selection: with 3 items all
        // selected, deselecting one adds the other 2 and clears the flag, and later taps skip this
        // branch.
        if (!bpItemOrQueueForTaxVM.isSelected && selectable.selectAll) {
            adapter.currentItems?.forEach {
                if (it.isSelected) {
                    selectable.selectedInScreen.add(SelectableObjectTax(it.id, it.branchId))
                    // Records an entry for every item still selected on screen;
                    // the list is cleared on save while select-all is active
                }
            }
            // Select-all is turned off once an item is deselected
            selectable.selectAll = false
        }
    }

    /**
     * Both extras stay null when called from the Done button, because it passes no arguments.
     */
    private fun saveResult(name: String? = null,branchId:String? = null) {
        // When a select-all or remove-all flag is set, its explicit list is emptied, so the result
        // carries only the flag.
        if (selectable.selectAll)
            selectable.selectedInScreen.clear()
        if (selectable.removeAll)
            selectable.elementsToRemove.clear()
        // Read from this activity's own intent, falling back to the type in the launch extra.
        val type = intent.getStringExtra("type") ?: nameExtra
        val resultIntent = Intent()
        resultIntent.putExtra("selectable_list", selectable)
        resultIntent.putExtra("name", name)
        resultIntent.putExtra("branchid", branchId)
        resultIntent.putExtra("type", type)
        resultIntent.putExtra("selectedLocationCount",viewModel.getSelectedLocationCount() )
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onRefresh() {
        viewModel.loadData()
    }

    private fun onAddClick(view: View) {
        saveResult()
    }

    /**
     * Loading only toggles the pull-to-refresh spinner. Failure shows the error message in a
     * snackbar, and any other state is ignored.
     */
    private fun onStateChanged(state: Resource2<ItemList<BpItemOrQueueForTaxVm>>) {
        if (state is Resource2.Success) showItems(state.element)
        else if (state is Resource2.Loading) binding.refreshLayout.isRefreshing = state.isLoading
        else if (state is Resource2.Failure) GarveNexUtils.showSnackbarWithCallback(binding.root, state.throwable.message, null)
    }


    private fun showItems(items: ItemList<BpItemOrQueueForTaxVm>) {
        // An empty list hides the list and shows the empty view; a non-empty list does the
        // reverse.
        binding.queueList.isVisible = items.isNotEmpty()
        binding.emptyView.isGone = items.isNotEmpty()
        adapter.submitItems(items)
    }

    private fun openFilter(pair: Pair2<SelectableOperations, String>) {
        // Without a bpDTO nothing opens. The count and filter flag come from the launch extra and
        // from the view model's current value.
        vmExtra?.let {
            BPTaxItemOrQueueFilterActivity.start(
                this, zoneExtra, pair.first, it, idExtra, pair.second, countExtra, viewModel.isFilterSet
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, and only request code 505 is
        // handled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 505) {
                val selectableOperations = data.getParcelableExtra<SelectableOperations>("taxAddRemoveOperations")
                val name = data.getStringExtra("name") ?: ""
                // A missing name becomes "" and a missing flag becomes false; the filter is
                // applied before isFilterSet is updated.
                viewModel.updateFilter(selectableOperations, name)
                viewModel.isFilterSet = data.getBooleanExtra("isFilterSet", false)
            }
        }
    }

    private fun setupTitle() {
        // Any other value, including the empty fallback, gets the queues title.
        binding.toolbar.title = if (nameExtra.equals("items", ignoreCase = true)) ResourceUtils.getString(R.string.lbl_items) else ResourceUtils.getString(
            R.string.queues)
    }

    private fun setupList() = with(binding) {
        queueList.adapter = adapter
        // Uses the same case-insensitive "items" check as the title, so the empty-view image and
        // message match the list type.
        if (nameExtra.equals("items", ignoreCase = true)) {
            emptyView.setWifiesteroImage(R.drawable.ic_empty_lines)
            emptyView.setTitle(ResourceUtils.getString(R.string.add_items_message))
        } else {
            emptyView.setWifiesteroImage(R.drawable.ic_empty_items)
            emptyView.setTitle(ResourceUtils.getString(R.string.add_lines_message))
        }
        refreshLayout.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        // A pull-to-refresh gesture calls onRefresh, which reloads through the view model.
        refreshLayout.setOnRefreshListener(this@BPItemOrQueueForTaxActivity)
        binding.btnDone.setOnClickListener{ onAddClick(it) }
        binding.btnCancel.setOnClickListener { onBackClick(it)}
    }
}
