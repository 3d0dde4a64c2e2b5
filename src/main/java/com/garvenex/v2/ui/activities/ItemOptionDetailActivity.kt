/*
 * Screen for creating or editing an item option: a name plus a list of sub-options, opened for
 * result with request code 3006. The adapter holds the working sub-option list, and the activity
 * validates the form against it. A valid form is either returned as a local copy or sent to the
 * view model as a save (new) or an update (existing), and the answer arrives through its observed
 * states. Deleting takes two steps: selectOption loads usage counts, a dialog shows them, and
 * deselectOption removes the option. Every successful path ends in finishWithResult, which puts
 * "refresh_list_flag" and either the resulting option or the deleted id into the result intent.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import unnamed.ItemOptionDetailBinding as ActivityItemOptionDetailBinding
import unnamed.GarveNexUtils as AppUtils
import unnamed.ItemOptionVM
import unnamed.OptionSelectionViewModel as ItemOptionViewModel
import unnamed.ItemSubOptionAdapter as OptionAdapter
import unnamed.BPCommonUsageResponse as CommonUsageResponse
import unnamed.DeleteConfirmationDialog as DeleteConfirmDialog
import unnamed.Option as ItemOption
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.SubOptionVM as SubOptionItem
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.BaseBindingActivity
import unnamed.hideKeyboard

class ItemOptionDetailActivity: BaseBindingActivity<ActivityItemOptionDetailBinding>(), OptionAdapter.Listener<SubOptionItem> {

    private val bpId by lazy { intent?.getStringExtra("bpId").orEmpty() }
    /**
     * Null when creating a new option; when it carries a non-empty idOption, the screen edits that
     * option and offers delete.
     */
    private val selectedOption by lazy { intent?.getParcelableExtra<ItemOptionVM>("selected_item_option") }

    override val binding by lazy { ActivityItemOptionDetailBinding.inflate(layoutInflater) }
    private val adapter by lazy { OptionAdapter(this) }
    /**
     * The factory reads bpId lazily, so the intent extra is first read when the view model is
     * created.
     */
    private val viewModel by viewModels<ItemOptionViewModel> { ViewModelFactory { ItemOptionViewModel(bpId, emptyList()) } }

    companion object {
        /**
         * CLEAR_TOP is set on the intent, and the caller gets the result through onActivityResult
         * with request code 3006.
         */
        fun start(context: Activity, bpId: String, selected: ItemOptionVM? = null) {
            val intent = Intent(context, ItemOptionDetailActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("bpId", bpId)
            intent.putExtra("selected_item_option", selected)
            context.startActivityForResult(intent, 3006)
        }
    }

    /**
     * Appends a blank sub-option with a null id. After the add, the new index is size - 1; with
     * two rows it is inserted at index 2.
     */
    override fun addEmptyOption() {
        adapter.items.add(adapter.items.size, SubOptionItem("", null, true))
        adapter.notifyItemRangeInserted(adapter.items.size - 1, 1)
    }

    /**
     * The item is removed by equality, while the notification uses the given position, so the two
     * must refer to the same row.
     */
    override fun onItemRemoved(item: SubOptionItem, position: Int) {
        adapter.items.remove(item)
        adapter.notifyItemRemoved(position)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setupViews()
        observeViewModel()
    }

    /**
     * Back, Up and Cancel all end here with RESULT_CANCELED and no data, so unsaved edits are
     * dropped.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupViews() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            nameEditText.setText(selectedOption?.name)
            subOptionsList.layoutManager = LinearLayoutManager(context)
            subOptionsList.adapter = adapter
            adapter.setItems(selectedOption?.subOptions ?: listOf())

            cancelButton.setOnClickListener(::onBackClicked)
            doneButton.setOnClickListener(::onSaveClicked)
            // Delete is shown only when editing an option that has a non-empty id.
            deleteButton.isVisible = !selectedOption?.idOption.isNullOrEmpty()
            deleteButton.setOnClickListener(::onDeleteClicked)
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            deselectState.observe(this@ItemOptionDetailActivity, ::onDeleteStateChanged)
            optionSaveState.observe(this@ItemOptionDetailActivity, ::onSaveStateChanged)
            optionUpdateState.observe(this@ItemOptionDetailActivity, ::onUpdateStateChanged)
            optionSelectState.observe(this@ItemOptionDetailActivity, ::onOptionsStateChanged)
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onSaveClicked(v: View) {
        saveOption()
    }

    private fun onDeleteClicked(v: View) {
        // The option is not deleted here; this asks for its usage counts, which come back in
        // onOptionsStateChanged.
        selectedOption?.idOption?.let { viewModel.selectOption(it) }
    }

    private fun saveOption() {
        binding.apply {
            // Focus moves to a placeholder view and the keyboard is hidden before the fields are
            // read.
            dummyFocusView.also {
                it.requestFocus()
                this@ItemOptionDetailActivity.hideKeyboard()
            }

            val name = nameEditText.text.toString()
            val subOptions = this@ItemOptionDetailActivity.adapter.items
            // Each check runs even after one fails, so the name error and a snackbar can appear
            // together. Blank sub-option names are checked only when the list is not empty.
            var isFormsValid = true

            if (name.trim().isEmpty()) {
                nameEditText.error =
                    ResourceUtils.getString(R.string.msg_error_empty_field)
                isFormsValid = false
            }

            if (subOptions.isEmpty()) {
                AppUtils.showSnackbarWithCallback(container, ResourceUtils.getString(
                    R.string.error_add_at_least_one_option), null)
                isFormsValid = false
            }
            else {
                if (subOptions.any { it.name.trim().isEmpty() }) {
                    AppUtils.showSnackbarWithCallback(container,
                        ResourceUtils.getString(R.string.error_sub_modifier_missing_name), null)
                    isFormsValid = false
                }
            }

            if (!isFormsValid) return

            // Unchanged name and only existing sub-options: return the local copy without saving
            if (subOptions.all { it.idSubOption != null } &&
                name == selectedOption?.name) {
                // When creating, selectedOption is null and the name comparison above is false, so
                // this return only unwraps the value for the compiler.
                val option = selectedOption ?: return
                finishWithResult(
                    updatedOption = buildOptionDefaults(
                        option.copy(option.name, option.idOption, adapter.selectedItems.isNotEmpty(), subOptions, option.itemId))
                )
                return
            }

            // Adapter rows become model sub-options, and a null conversion becomes an empty list.
            // An existing id sends an update with that id; otherwise a new save is sent. The
            // replies arrive in onUpdateStateChanged or onSaveStateChanged.
            SubOptionItem.Companion().toSubOptions(subOptions)
                .let { ItemOption(name = name, subOptions = it ?: emptyList()) }
                .also { model ->
                    selectedOption?.idOption?.let { viewModel.updateOption(model.copy(id = it)) }
                        ?: viewModel.saveOption(model)
                }
        }
    }

    /**
     * On success the screen finishes and returns only the deleted id.
     */
    private fun onDeleteStateChanged(it: Resource<Boolean>?) {
        when(it) {
            is Resource.Loading -> showProgress(it.isLoading)
            is Resource.Success -> finishWithResult(isDeleted = true)
            is Resource.Failure -> showError(it.throwable)
        }
    }

    private fun onSaveStateChanged(it: Resource<ItemOption>?) {
        when(it) {
            is Resource.Loading -> showProgress(it.isLoading)
            is Resource.Success -> finishWithResult(addedModel = it.element)
            is Resource.Failure -> showError(it.throwable)
        }
    }

    /**
     * Updates are handled the same way as saves: the returned model goes to finishWithResult as
     * addedModel.
     */
    private fun onUpdateStateChanged(it: Resource<ItemOption>?) {
        when(it) {
            is Resource.Loading -> showProgress(it.isLoading)
            is Resource.Success -> finishWithResult(addedModel = it.element)
            is Resource.Failure -> showError(it.throwable)
        }
    }

    /**
     * Only the first value of the pair, the usage counts, is used; the String is ignored.
     */
    private fun onOptionsStateChanged(it: Resource<Pair<CommonUsageResponse, String>>?) {
        when(it) {
            is Resource.Loading -> showProgress(it.isLoading)
            is Resource.Success -> confirmDeleteOption(it.element.first)
            is Resource.Failure -> showError(it.throwable)
        }
    }

    private fun confirmDeleteOption(it: CommonUsageResponse) {
        // The warning is filled with the price-variation count and then the branch count.
        val message = ResourceUtils.getString(R.string.warning_deleting_option,
            it.priceVariationQty, it.branchQty)
        // Confirming sends the delete; its outcome comes back in onDeleteStateChanged.
        DeleteConfirmDialog(this, message)
            .onConfirm { selectedOption?.idOption?.let(viewModel::deselectOption) }
            .show()
    }

    /**
     * The throwable's message may be null, and it is passed to the snackbar as it is.
     */
    private fun showError(throwable: Throwable) {
        AppUtils.showSnackbarWithCallback(binding.container, throwable.message, null)
    }

    private fun showProgress(show: Boolean) {
        binding.progressBar.isVisible = show
    }

    /** Rebuilds the option from the saved model, keeping the local sub-option state. */
    private fun buildOptionDefaults(option: ItemOptionVM, addedModel: ItemOption? = null): ItemOptionVM {
        // Without a saved model the input is returned as it is. Otherwise the checked flag is true
        // if any local sub-option is checked, or null when there are none. Server and local
        // sub-options are merged, and the name fills both the first and last fields.
        if (addedModel == null) return option
        val isChecked = option.subOptions?.any { it.checked == true }
        return ItemOptionVM(addedModel.name.orEmpty(), addedModel.id, isChecked,
            SubOptionItem.Companion().mergeSubOptions(addedModel.subOptions, option.subOptions), addedModel.name.orEmpty())
    }

    private fun finishWithResult(isDeleted: Boolean = false, addedModel: ItemOption? = null, updatedOption: ItemOptionVM? = null) {
        // The refresh flag is set on every successful result, so the caller reloads its list.
        val data = Intent().putExtra("refresh_list_flag", true)
        if (!isDeleted) {
            // Editing: the fallback is the original option, with its own name and id, carrying the
            // adapter's current rows.
            if (selectedOption?.idOption != null) {
                val merged = ItemOptionVM.Companion().mergeOption(
                    addedModel,
                    selectedOption?.run { copy(name, idOption, checked, adapter.items, itemId) })

                data.putExtra("selected_item_option", merged ?: selectedOption?.run {
                    /*for editing (edge case) - keep the selected option with the current sub-options*/
                    val isAnySubOptionChecked = adapter.items.any { it.checked == true }

                    copy(name, idOption, isAnySubOptionChecked, adapter.items, itemId)
                })
            } else {
                // Creating: the local option uses the typed name, a null id, an unchecked state
                // and the current rows, and is merged with the server model.
                val name = binding.nameEditText.text.toString()
                val serverOption = ItemOptionVM.Companion().mergeOption(
                    addedModel,
                    ItemOptionVM(name, null, false, adapter.items, name)
                )

                data.putExtra("selected_item_option", serverOption)
            }
        } else {
            // After a delete, only the id is returned, under "deleted_item_option".
            data.putExtra("deleted_item_option", selectedOption?.idOption)
        }

        setResult(Activity.RESULT_OK, data)
        finish()
    }

}
