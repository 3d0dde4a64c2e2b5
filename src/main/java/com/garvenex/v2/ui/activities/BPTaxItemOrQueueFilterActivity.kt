/*
 * Shows a filter screen for tax items or queues, with a name field and a location label, and keeps
 * the location choice in a LocationSelectViewModel built from the launch extras. Callers open it
 * through start, which packs the extras and launches it for a result with request code 505.
 * Tapping the location label makes the view model emit result, which opens
 * BPSelectLocationsActivity. That screen's SelectableOperations come back through onActivityResult
 * into updateSelection. Tapping done makes the view model emit selection, and its observer sends
 * that selection, the typed name and isSelectionMade back to the caller before finishing.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.garvenex.android.R
import unnamed.BaseBindingActivity
import unnamed.BpLocationSelectionState
import unnamed.BpTaxFilterBinding
import unnamed.BpTaxFilterVM
import unnamed.BusinessProfile
import unnamed.LocationSelectViewModel
import unnamed.ResourceUtils
import unnamed.SelectOperationsDto
import unnamed.SelectableOperations
import unnamed.ViewModelFactoryImpl

class BPTaxItemOrQueueFilterActivity : BaseBindingActivity<BpTaxFilterBinding>() {

    override val binding: BpTaxFilterBinding by lazy {
        BpTaxFilterBinding.inflate(layoutInflater)
    }

    /**
     * Null when no "bpdto" extra was sent; the view-model factory below then has nothing to build,
     * so start always passes a non-null BusinessProfile.
     */
    private val bpDto: BusinessProfile? by lazy { intent.getParcelableExtra("bpdto") }
    private val taxId: String? by lazy { intent.getStringExtra("taxId") }
    private val name: String by lazy { intent.getStringExtra("name") ?: "" }
    /**
     * When the extra is missing this defaults to SelectOperationsDto(false, false). It is passed
     * unchanged into the location picker's state and is never edited here.
     */
    private val location: SelectOperationsDto by lazy {
        intent.getParcelableExtra("location") ?: SelectOperationsDto(false, false)
    }
    private val taxAddRemoveOperations: SelectableOperations by lazy {
        intent.getParcelableExtra("taxAddRemoveOperations") ?: SelectableOperations()
    }
    /**
     * Used only to fill the location label when no filter is set, or after a reset. The same value
     * fills both format arguments.
     */
    private val selectedLocationCount: Int by lazy { intent.getIntExtra("selectedLocationCount", 0) }
    private val isFilterSet: Boolean by lazy { intent.getBooleanExtra("isFilterSet", false) }

    /**
     * The factory lambda yields null when bpDto is null, because let is skipped.
     */
    private val viewModel: LocationSelectViewModel by viewModels {
        ViewModelFactoryImpl {
            bpDto?.let {
                LocationSelectViewModel(it, taxId, taxAddRemoveOperations, isFilterSet)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored before the request code is
        // checked.
        if (resultCode != RESULT_OK || data == null) return

        // 505 is also the result code placed in BpLocationSelectionState, so this branch handles
        // what the location picker returns.
        if (requestCode == 505) {
            handleSelectableResult(data)
        }
    }

    /**
     * updateViewState runs first and touches viewModel, which builds it. The observers attached
     * next receive current values and may replace the label text set there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateViewState()
        observeViewModel()
        bindClickListeners()
    }

    private fun updateViewState() {
        with(binding) {
            locationLabel.isSelected = true
            locationLabel.elevation = 0f
        }

        // With a filter set, the view model is seeded from the passed operations only while
        // summary has no value. A view model that is kept across recreation therefore keeps its
        // current selection.
        if (isFilterSet) {
            if (viewModel.summary.value == null) viewModel.updateSelection(taxAddRemoveOperations)
        } else {
            // Example: with selectedLocationCount 3, the string resource is formatted with 3 and
            // 3.
            binding.locationLabel.text = ResourceUtils.getString(
                R.string.lbl_of_location_selected,
                selectedLocationCount,
                selectedLocationCount
            )
        }

        binding.nameEditText.setText(name)
    }

    private fun bindClickListeners() {
        with(binding) {
            locationLabel.setOnClickListener { onConfirmClick() }
            cancelButton.setOnClickListener { onCancelClick() }
            doneButton.setOnClickListener { onApplyClick() }
            clearNameButton.setOnClickListener { onClearNameClick() }
            clearButton.setOnClickListener { onResetClick() }
        }
    }

    private fun observeViewModel() {
        // Each summary value replaces the label text, including the count text set in
        // updateViewState.
        viewModel.summary.observe(this) { binding.locationLabel.text = it }
        viewModel.result.observe(this) { onOpenLocationSelection(it) }
        viewModel.selection.observe(this) { onSelectableOperationsChanged(it) }
    }

    /**
     * Binding button related actions
     */
    private fun onConfirmClick() {
        viewModel.emitResult()
    }

    private fun onCancelClick() {
        finish()
    }

    private fun onApplyClick() {
        viewModel.emitSelection()
    }

    private fun onClearNameClick() {
        binding.nameEditText.setText("")
    }

    private fun onResetClick() {
        resetSelection()
    }

    /**
     * Clears the name and the label and resets the view model, but sets no result. The caller sees
     * the change only once done is tapped.
     */
    private fun resetSelection() {
        binding.nameEditText.setText("")
        binding.locationLabel.text = ResourceUtils.getString(
            R.string.lbl_of_location_selected,
            selectedLocationCount,
            selectedLocationCount
        )
        viewModel.reset()
    }

    private fun onOpenLocationSelection(params: BpTaxFilterVM) {
        BPSelectLocationsActivity.Companion.start(
            this,
            BpLocationSelectionState(
                params.selectableOperationsLocation, params.bpDTO, null, null, null, params.taxId, null, null,
                false, false, /* resultCode */ 505, /* selectOperationsDTO */ location,
                false, false, false, false, false, /* isFromTaxFilter */ true, false, false, null
            )
        )
    }

    private fun onSelectableOperationsChanged(selection: SelectableOperations) {
        returnResult(selection)
    }

    private fun handleSelectableResult(data: Intent) {
        // A result without "selectable_list" leaves the current selection unchanged.
        val listLocation = data.getParcelableExtra<SelectableOperations>("selectable_list")
        if (listLocation != null) {
            viewModel.updateSelection(listLocation)
        }
    }

    private fun returnResult(selection: SelectableOperations) {
        val returnIntent = Intent().apply {
            putExtra("taxAddRemoveOperations", selection)
            putExtra("name", binding.nameEditText.text.toString())
            // isFilterSet is taken from the view model, not echoed from the launch extra, so a
            // reset followed by done can report it as cleared.
            putExtra("isFilterSet", viewModel.isSelectionMade())
        }
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    companion object {
        fun start(
            context: Activity,
            location: SelectOperationsDto?,
            selectableOperations: SelectableOperations,
            bpDTO: BusinessProfile,
            taxId: String?,
            name: String,
            selectedLocationCount: Int,
            isFilterSet: Boolean
        ) {
            val intent = Intent(context, BPTaxItemOrQueueFilterActivity::class.java).apply {
                // If an instance of this activity is already in the task, the activities above it
                // are cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("location", location)
                putExtra("taxAddRemoveOperations", selectableOperations)
                putExtra("taxId", taxId)
                putExtra("bpdto", bpDTO)
                putExtra("name", name)
                putExtra("selectedLocationCount", selectedLocationCount)
                putExtra("isFilterSet", isFilterSet)
            }
            // The caller receives taxAddRemoveOperations, name and isFilterSet in its own
            // onActivityResult under request code 505.
            context.startActivityForResult(intent, 505)
        }
    }
}
