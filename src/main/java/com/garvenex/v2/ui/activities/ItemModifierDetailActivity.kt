/*
 * Edits one item modifier, a name plus a list of priced sub-options, and hands the outcome back to
 * the activity that launched it. An optional existing modifier fills the form and the
 * RecyclerView, whose adapter calls back here to add or remove rows. Saving validates the form and
 * asks the view model to create or update. Deleting first loads usage details and asks for
 * confirmation. Each request reports Loading, Success or Failure through LiveData, and success
 * ends the screen via finishWithResult.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import unnamed.ActivityItemModifierDetailBinding
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile
import unnamed.BranchConfig
import unnamed.BPCommonUsageResponse as CommonUsageResponse
import unnamed.CurrencyDTO
import unnamed.CurrencyFormatter
import unnamed.CustomDialog
import unnamed.ModifierDTO as ItemModifier
import unnamed.SelectedModifiersViewModel as ItemModifierViewModel
import unnamed.ItemSubModifier
import unnamed.Resource
import unnamed.ItemModifierVM as SelectedItemModifier
import unnamed.SubModifierAdapter
import unnamed.TimeUtils
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.asString
import unnamed.hideKeyboard

class ItemModifierDetailActivity : BaseBindingActivity<ActivityItemModifierDetailBinding>(),
    SubModifierAdapter.Listener<ItemSubModifier> {

    companion object {
        /**
         * Started for a result with request code 3008, so the caller receives either the intent
         * built in finishWithResult or a cancel. Both extras may be null, and their keys match
         * those the lazy fields read back.
         */
        fun launch(context: Activity, bpDto: BusinessProfile?, selectedModifier: SelectedItemModifier? = null) {
            Intent(context, ItemModifierDetailActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("bpdto", bpDto)
                putExtra("selected_item_modifier", selectedModifier)
            }.also { context.startActivityForResult(it, 3008) }
        }
    }

    private val bpDto by lazy { intent?.getParcelableExtra<BusinessProfile?>("bpdto") }

    /**
     * With no BusinessProfile the view model is built with an empty id.
     */
    private val bpDtoId by lazy { bpDto?.id ?: "" }

    /**
     * Null when creating a modifier. A non-null idModifier switches saving to update and enables
     * deletion.
     */
    private val selectedModifier by lazy { intent?.getParcelableExtra<SelectedItemModifier?>("selected_item_modifier") }

    /**
     * Applied to each sub-option price during saving, rewriting the price string before it is
     * parsed.
     */
    val progressState = CurrencyFormatter(false)

    /**
     * Created lazily on first access, which happens in observeViewModel during onCreate.
     */
    private val viewModel: ItemModifierViewModel by viewModels {
        ViewModelFactory { ItemModifierViewModel(bpDtoId, emptyList()) }
    }

    private val adapter by lazy { SubModifierAdapter(this) }

    override val binding by bindings<ActivityItemModifierDetailBinding>()

    /**
     * Reached when the detail request succeeds, with the usage's branchQty placed in the warning.
     * Only the positive choice calls removeModifier, whose outcome arrives through removeState.
     */
    private fun confirmDeleteCategory(usage: CommonUsageResponse) {
        val dialog = CustomDialog.Builder(this)
            .setMessage(getString(R.string.warning_deleting_item_modifier_category, usage.branchQty))
            .setPositiveButtonText(getString(R.string.btn_yes))
            .setNegativeButtonText(getString(R.string.btn_no))
            .build()
        dialog.setOnPositiveClickListener {
            dialog.dismiss()
            selectedModifier?.idModifier?.let { viewModel.removeModifier(it) }
        }
    }

    /**
     * Appends a sub-option with empty text fields, its boolean set to true and the branch
     * currency, or a default CurrencyDTO if none is configured. Its first field is the new count:
     * with three rows, the new one gets 4 and sits at index 3, the position notified below.
     */
    override fun onAddItem() {
        adapter.items.add(
            adapter.items.size,
            ItemSubModifier(
                adapter.items.size + 1,
                "",
                "",
                true,
                BranchConfig.of(bpDto)?.currency ?: CurrencyDTO(),
                "",
            )
        )
        adapter.notifyItemRangeInserted(adapter.items.size - 1, 1)
    }

    /**
     * The row is removed by equality but notified by the given position, so both must name the
     * same row for the view to match the data.
     */
    override fun onRemoveItem(item: ItemSubModifier, position: Int) {
        adapter.items.remove(item)
        adapter.notifyItemRemoved(position)
    }

    private fun saveModifier() {
        // Focus leaves the edit fields before their values are read.
        binding.dummyFocusItem.requestFocus()
        hideKeyboard()

        // Every check runs even after one fails, so several snackbars and the name error can all
        // appear. valid only records whether any check failed.
        var valid = true
        val name = binding.nameEditText.text.toString()
        val subModifiers = adapter.items

        if (name.trim().isEmpty()) {
            valid = false
            binding.nameEditText.error = R.string.msg_error_empty_field.asString()
        }

        if (subModifiers.isEmpty()) {
            valid = false
            GarveNexUtils.showSnackbarWithCallback(
                binding.rootContainer,
                R.string.error_add_at_least_one_option.asString(),
                null
            )
        }

        if (subModifiers.isNotEmpty() && subModifiers.any { it.name.trim().isEmpty() }) {
            valid = false
            GarveNexUtils.showSnackbarWithCallback(
                binding.rootContainer,
                R.string.error_sub_modifier_missing_name.asString(),
                null
            )
        }

        // Each price is normalized in place before it is checked for zero
        if (subModifiers.map { it.price = progressState.format(it.price) }.isNotEmpty() &&
            subModifiers.any { TimeUtils.parseAmount(it.price) == 0L }
        ) {
            // The condition holds when the list has rows and any normalized price parses to 0L.
            // map is there only to rewrite the prices; its Unit results have one entry per row.
            valid = false
            GarveNexUtils.showSnackbarWithCallback(
                binding.rootContainer,
                R.string.error_sub_modifier_missing_price.asString(),
                null
            )
        }

        // No request is sent while any check failed, and the form stays open.
        if (valid.not()) return

        // A null result from toDtos becomes an empty option list.
        val itemModifierDto = ItemModifier(
            subModifiers = ItemSubModifier.Companion().toDtos(subModifiers) ?: emptyList(),
            name = name
        )
        val selectedModifierId = selectedModifier?.idModifier
        // An existing id selects update and is copied onto the DTO; otherwise create is called.
        // The reply comes back through updateState or createState.
        if (selectedModifierId != null) {
            viewModel.updateModifier(itemModifierDto.copy(id = selectedModifierId))
        } else {
            viewModel.createModifier(itemModifierDto)
        }
    }

    /**
     * Shows the throwable's message as is, which may be null.
     */
    private fun showError(e: Throwable) {
        GarveNexUtils.showSnackbarWithCallback(binding.rootContainer, e.message, null)
    }

    /**
     * Back, the toolbar's up arrow and the cancel button all end here with RESULT_CANCELED and no
     * data.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.isVisible = visible
    }

    /**
     * Every result carries refresh_list_flag. After deletion, only the removed idModifier is
     * added. For an existing modifier, the returned DTO is merged into a copy holding the current
     * rows; if the merge gives null, that copy is sent, checked when any row is checked. For a new
     * modifier, the typed name fills both the first and last fields, and idModifier is null.
     */
    private fun finishWithResult(isDeleted: Boolean = false, result: ItemModifier? = null) {
        val data = Intent().apply {
            putExtra("refresh_list_flag", true)
            if (isDeleted.not()) {
                val selected = selectedModifier
                if (selected != null && selected.idModifier != null) {
                    val updatedItem = SelectedItemModifier.Companion().mergeModifier(
                        result,
                        selected.copy(selected.name, selected.idModifier, selected.isChecked, adapter.items, selected.id)
                    )
                    putExtra(
                        "selected_item_modifier",
                        updatedItem ?: selected.copy(
                            selected.name,
                            selected.idModifier,
                            adapter.items.any { it.checked == true },
                            adapter.items,
                            selected.id
                        )
                    )
                } else {
                    putExtra(
                        "selected_item_modifier",
                        SelectedItemModifier.Companion().mergeModifier(
                            result,
                            binding.nameEditText.text.toString().let {
                                SelectedItemModifier(it, null, false, adapter.items, it)
                            }
                        )
                    )
                }
            } else {
                putExtra("deleted_item_modifier", selectedModifier?.idModifier)
            }
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.nameEditText.setText(selectedModifier?.name)
        binding.subModifiersList.layoutManager = LinearLayoutManager(getContext())
        binding.subModifiersList.adapter = adapter
        adapter.updateItems(selectedModifier?.subModifiers ?: emptyList())
        binding.cancelButton.setOnClickListener { onBackPressed() }
        binding.doneButton.setOnClickListener {
            saveModifier()
        }
        // The button shows only for a non-empty idModifier. Tapping it does not delete but loads
        // the detail, whose usage drives the confirmation dialog.
        binding.deleteButton.isVisible = !selectedModifier?.idModifier.isNullOrEmpty()
        binding.deleteButton.setOnClickListener { selectedModifier?.idModifier?.let { viewModel.loadModifierDetail(it) } }
    }

    private fun observeViewModel() {
        // All four streams share one pattern: Loading toggles the progress bar, Failure shows the
        // message, and Success moves the flow on.
        viewModel.removeState.observe(this) {
            when (it) {
                is Resource.Loading -> setProgressVisible(it.isLoading)
                is Resource.Success -> finishWithResult(true)
                is Resource.Failure -> showError(it.throwable)
            }
        }
        viewModel.updateState.observe(this) {
            when (it) {
                is Resource.Loading -> setProgressVisible(it.isLoading)
                is Resource.Success -> finishWithResult(false, it.element)
                is Resource.Failure -> showError(it.throwable)
            }
        }
        viewModel.createState.observe(this) {
            when (it) {
                is Resource.Loading -> setProgressVisible(it.isLoading)
                is Resource.Success -> finishWithResult(false, it.element)
                is Resource.Failure -> showError(it.throwable)
            }
        }
        // The first part of the detail pair is the usage shown in the delete warning.
        viewModel.detailState.observe(this) {
            when (it) {
                is Resource.Loading -> setProgressVisible(it.isLoading)
                is Resource.Success -> confirmDeleteCategory(it.element.first)
                is Resource.Failure -> showError(it.throwable)
            }
        }
    }
}
