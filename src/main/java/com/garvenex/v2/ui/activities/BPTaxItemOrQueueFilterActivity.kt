package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.garvenex.android.R
import unnamed.ActivityBpTaxItemOrQueueFilterBinding
import unnamed.BaseBindingActivity
import unnamed.BpDto
import unnamed.BpTaxFilterVM
import unnamed.BranchOperations
import unnamed.LocationSelectViewModel
import unnamed.ResourceUtils
import unnamed.SelectLocationsParams
import unnamed.SelectableOperations
import unnamed.ViewModelFactory

class BPTaxItemOrQueueFilterActivity : BaseBindingActivity<ActivityBpTaxItemOrQueueFilterBinding>() {

    // The binding is inflated reflectively through its static "c" method
    override val binding: ActivityBpTaxItemOrQueueFilterBinding by lazy {
        ActivityBpTaxItemOrQueueFilterBinding::class.java
            .getMethod("c", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBpTaxItemOrQueueFilterBinding
    }

    /**
     * Null when no "bpdto" extra was sent; the view-model factory below then has nothing to build,
     * so start always passes a non-null BpDto.
     */
    private val bpDto: BpDto? by lazy { intent.getParcelableExtra("bpdto") }
    private val taxId: String? by lazy { intent.getStringExtra("taxId") }
    private val name: String by lazy { intent.getStringExtra("name") ?: "" }
    private val location: BranchOperations by lazy {
        intent.getParcelableExtra("location") ?: BranchOperations(false, false)
    }
    private val taxAddRemoveOperations: SelectableOperations by lazy {
        intent.getParcelableExtra("taxAddRemoveOperations") ?: SelectableOperations()
    }
    private val selectedLocationCount: Int by lazy { intent.getIntExtra("selectedLocationCount", 0) }
    private val isFilterSet: Boolean by lazy { intent.getBooleanExtra("isFilterSet", false) }

    /**
     * Created lazily on first access, so the intent extras above must already be readable; the
     * first touch is in updateViewState during onCreate.
     */
    private val viewModel: LocationSelectViewModel by viewModels {
        ViewModelFactory {
            bpDto?.let {
                LocationSelectViewModel(
                    bpDto = it,
                    searchText = taxId,
                    selectableOperations = taxAddRemoveOperations,
                    isFilterSet = isFilterSet
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are dropped, which keeps the current selection
        // unchanged.
        if (resultCode != RESULT_OK || data == null) return

        // 505 is the request code that onOpenLocationSelection hands to BPSelectLocationsActivity;
        // both places must use the same value.
        if (requestCode == 505) {
            handleSelectableResult(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run after super.onCreate, which sets up the binding, and before observers
        // attach, so a restored filter is pushed into the view model first.
        updateViewState()
        observeViewModel()
        bindClickListeners()
    }

    private fun updateViewState() {
        with(binding) {
            locationsText.isSelected = true
            locationsText.elevation = 0f
        }

        // With a filter already set, the summary text comes from the view model's summary
        // observer; otherwise a count label is built from the passed-in selectedLocationCount.
        if (isFilterSet) {
            viewModel.updateSelection(taxAddRemoveOperations)
        } else {
            binding.locationsText.text = ResourceUtils.getString(
                R.string.lbl_of_location_selected,
                selectedLocationCount,
                selectedLocationCount
            )
        }

        binding.nameInput.text = name
    }

    private fun bindClickListeners() {
        with(binding) {
            // Tapping the locations text opens the location picker through the result LiveData,
            // not a direct call.
            locationsText.setOnClickListener { onConfirmClick() }
            closeButton.setOnClickListener { onCancelClick() }
            applyButton.setOnClickListener { onApplyClick() }
            clearNameButton.setOnClickListener { onClearNameClick() }
            resetButton.setOnClickListener { onResetClick() }
        }
    }

    private fun observeViewModel() {
        viewModel.summary.observe(this) { binding.locationsText.text = it }
        viewModel.result.observe(this) { onOpenLocationSelection(it) }
        // Every emitted selection closes this screen with a result, so emitSelection acts as the
        // apply step.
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
        binding.nameInput.text = ""
    }

    private fun onResetClick() {
        resetSelection()
    }

    private fun resetSelection() {
        // The label goes back to the count supplied at launch, not to zero.
        binding.nameInput.text = ""
        binding.locationsText.text = ResourceUtils.getString(
            R.string.lbl_of_location_selected,
            selectedLocationCount,
            selectedLocationCount
        )
        viewModel.reset()
    }

    private fun onOpenLocationSelection(params: BpTaxFilterVM) {
        BPSelectLocationsActivity.start(
            this,
            SelectLocationsParams(
                selectableOperations = params.selectableOperationsLocation,
                bpDTO = params.bpDTO,
                branchOperations = location,
                requestCode = 505,
                taxId = params.taxId,
                isFromFilterBottomSheet = true
            )
        )
    }

    private fun onSelectableOperationsChanged(selection: SelectableOperations) {
        returnResult(selection)
    }

    private fun handleSelectableResult(data: Intent) {
        // The "selectable_list" extra is the only one read back from the picker; if it is missing
        // the selection stays as it was.
        val listLocation = data.getParcelableExtra<SelectableOperations>("selectable_list")
        if (listLocation != null) {
            viewModel.updateSelection(listLocation)
        }
    }

    private fun returnResult(selection: SelectableOperations) {
        val returnIntent = Intent().apply {
            putExtra("taxAddRemoveOperations", selection)
            putExtra("name", binding.nameInput.text.toString())
            // isFilterSet reflects the view model's current selection and not the flag this screen
            // was opened with.
            putExtra("isFilterSet", viewModel.isSelectionMade())
        }
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    companion object {
        fun start(
            context: Activity,
            location: BranchOperations?,
            selectableOperations: SelectableOperations,
            bpDTO: BpDto,
            taxId: String?,
            name: String,
            selectedLocationCount: Int,
            isFilterSet: Boolean
        ) {
            val intent = Intent(context, BPTaxItemOrQueueFilterActivity::class.java).apply {
                // CLEAR_TOP reuses an existing instance in the task and finishes the activities
                // above it, rather than stacking a second filter screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("location", location)
                putExtra("taxAddRemoveOperations", selectableOperations)
                putExtra("taxId", taxId)
                putExtra("bpdto", bpDTO)
                putExtra("name", name)
                putExtra("selectedLocationCount", selectedLocationCount)
                putExtra("isFilterSet", isFilterSet)
            }
            // The caller reads the "taxAddRemoveOperations", "name" and "isFilterSet" extras from
            // returnResult under request code 505.
            context.startActivityForResult(intent, 505)
        }
    }
}
