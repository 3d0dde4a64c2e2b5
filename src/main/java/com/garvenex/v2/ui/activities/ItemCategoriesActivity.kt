/*
 * Lets the user list, add, rename and delete the item categories of one business profile, and
 * returns the categories picked in the list to the screen that opened it. Callers start it through
 * launch, and the intent extras seed the view model. The activity observes five view model states.
 * A successful add, rename or delete each calls loadCategories, so the list is redrawn through
 * categoriesState. Deleting first runs selectCategory, then shows a confirmation dialog, and only
 * then calls deleteCategory. Back and toolbar-up both finish with RESULT_OK and the adapter's
 * selection.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import unnamed.ActivityItemCategoriesBinding
import unnamed.BaseBindingActivity as BaseActivity
import unnamed.BPCommonUsageResponse as CommonUsageResponse
import unnamed.DeleteConfirmationDialog
import unnamed.DialogAddItemCategoryBinding as DialogItemCategoryBinding
import unnamed.ItemCategoriesAdapter
import unnamed.BusinessProfileSelectionViewModel as ItemCategoriesViewModel
import unnamed.ItemCategoryVM
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.ViewModelFactoryImpl
import unnamed.GarveNexUtils

class ItemCategoriesActivity : BaseActivity<ActivityItemCategoriesBinding>(), ItemCategoriesAdapter.Listener {

    companion object {

        /**
         * Starts the screen for a result with request code 2004, which the caller's
         * onActivityResult must match. A null selectedCategories leaves the extra out, and the
         * screen then reads it as an empty list. The default empty list is still sent.
         */
        fun launch(context: Activity, bpId: String, selectedCategories: List<ItemCategoryVM>? = listOf()) {
            val intent = Intent(context, ItemCategoriesActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("bpId", bpId)
                selectedCategories?.let {
                    putParcelableArrayListExtra(
                        "selected_item_categories",
                        ArrayList(it)
                    )
                }
            }
            context.startActivityForResult(intent, 2004)
        }

    }

    /**
     * A missing extra gives an empty id rather than null, and that id is passed straight to the
     * view model.
     */
    val bpId: String by lazy {
        intent?.getStringExtra("bpId") ?: ""
    }

    val selectedCategories: List<ItemCategoryVM> by lazy {
        intent?.getParcelableArrayListExtra<ItemCategoryVM>("selected_item_categories") ?: emptyList()
    }

    /**
     * Both lazy values above are read here on first access, which happens in observeViewModel
     * after onCreate. The list is copied into a new ArrayList before the view model receives it.
     */
    val viewModel: ItemCategoriesViewModel by viewModels {
        ViewModelFactoryImpl { ItemCategoriesViewModel(bpId, ArrayList(selectedCategories)) }
    }

    // Inflated reflectively through the binding's static inflate method
    override val binding: ActivityItemCategoriesBinding by lazy {
        ActivityItemCategoriesBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityItemCategoriesBinding
    }

    /**
     * The activity is the adapter's listener, so row edit and delete actions come back through
     * onEditCategory and onDeleteCategory.
     */
    val adapter by lazy {
        ItemCategoriesAdapter(listener = this)
    }

    /**
     * Does not delete at once. The result of selectCategory arrives on selectionState,
     * handleWarningState then shows the confirmation, and only confirming calls deleteCategory.
     */
    override fun onDeleteCategory(category: ItemCategoryVM) {
        viewModel.selectCategory(category.id)
    }

    override fun onEditCategory(category: ItemCategoryVM) {
        showCategoryDialog(category)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * The list and the three empty-state views are mutually exclusive: an empty list hides the
     * RecyclerView and shows the placeholder image and texts.
     */
    fun showItems(items: List<ItemCategoryVM>) {
        binding.rvItemCategories.isVisible = items.isNotEmpty()
        binding.ivEmptyCategories.isVisible = items.isEmpty()
        binding.txtEmptyCategories.isVisible = items.isEmpty()
        binding.txtEmptyCategoriesSub.isVisible = items.isEmpty()

        adapter.submitList(items)
    }

    fun setupViews() {

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(binding) {
            btnAddCategory.setOnClickListener(::onAddClicked)
            rvItemCategories.layoutManager = LinearLayoutManager(context)
            rvItemCategories.adapter = adapter
        }
    }

    /**
     * All five Loading branches drive the same progress indicator, so whichever state posts last
     * decides whether it is shown.
     */
    fun observeViewModel() {

        viewModel.categoriesState.observe(this) { handleItemsState(it) }
        viewModel.addState.observe(this) { handleReloadState(it) }
        viewModel.renameState.observe(this) { handleSubmitState(it) }
        viewModel.selectionState.observe(this) { handleWarningState(it) }
        viewModel.deleteState.observe(this) { handleDeleteState(it) }

    }

    private fun onAddClicked(view: View) {
        showCategoryDialog()
    }

    /**
     * Only this state renders data. The other handlers reach the list by asking for a reload. The
     * else branch ignores any other Resource subtype.
     */
    private fun handleItemsState(resource: Resource<List<ItemCategoryVM>>) {
        when (resource) {
            is Resource.Success -> showItems(resource.element)
            is Resource.Loading -> binding.progressItemCategories.isVisible = resource.isLoading
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.layoutItemCategories,
                resource.throwable.message,
                null
            )
            else -> {}
        }
    }

    /**
     * Success ignores its payload and simply reloads the list from the view model.
     */
    private fun handleReloadState(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> viewModel.loadCategories()
            is Resource.Loading -> binding.progressItemCategories.isVisible = resource.isLoading
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.layoutItemCategories,
                resource.throwable.message,
                null
            )
            else -> {}
        }
    }

    private fun handleSubmitState(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> viewModel.loadCategories()
            is Resource.Loading -> binding.progressItemCategories.isVisible = resource.isLoading
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.layoutItemCategories,
                resource.throwable.message,
                null
            )
            else -> {}
        }
    }

    /**
     * The pair holds the usage response and the id that will be deleted if the user confirms.
     */
    private fun handleWarningState(resource: Resource<Pair<CommonUsageResponse, String?>>) {
        when (resource) {
            is Resource.Success -> showDeleteConfirmation(resource.element)
            is Resource.Loading -> binding.progressItemCategories.isVisible = resource.isLoading
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.layoutItemCategories,
                resource.throwable.message,
                null
            )
            else -> {}
        }
    }

    private fun handleDeleteState(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> viewModel.loadCategories()
            is Resource.Loading -> binding.progressItemCategories.isVisible = resource.isLoading
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.layoutItemCategories,
                resource.throwable.message,
                null
            )
            else -> {}
        }
    }

    private fun onDialogSaveClicked(
        binding: DialogItemCategoryBinding,
        itemCategoryVM: ItemCategoryVM?,
        dialog: AlertDialog,
        view: View
    ) {
        // The dialog stays open with an inline error until validation passes, and only a valid
        // save dismisses it.
        if (!binding.categoryNameInput.text.isNullOrEmpty()) {

            // Names are checked case-insensitively against the list the adapter currently shows,
            // so "Drinks" is refused when "drinks" exists. When renaming, the edited category is
            // in that list too, so saving its own name, even in another case, is reported as a
            // repeated value.
            val existingValue =
                adapter.currentList.firstOrNull {
                    it.value.equals(binding.categoryNameInput.text.toString(), true)
                }

            if (existingValue != null) {
                binding.categoryNameInput.error = ResourceUtils.getString(R.string.tech_msg_error_repeated_values)
            } else {
                // A non-null category means the dialog was opened for editing, so the name goes to
                // renameCategory. Otherwise a new category is added.
                if (itemCategoryVM != null) {
                    viewModel.renameCategory(binding.categoryNameInput.text.toString(), itemCategoryVM)
                } else {
                    viewModel.addCategory(binding.categoryNameInput.text.toString())
                }
                dialog.dismiss()
            }
        } else {
            binding.categoryNameInput.error = ResourceUtils.getString(R.string.tech_msg_error_missing_name)
        }
    }

    private fun onDialogCancelClicked(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * One dialog serves both add (no argument) and edit. The name field is filled after show(),
     * and the title is the same in both modes.
     */
    fun showCategoryDialog(category: ItemCategoryVM? = null) {

        val dialogBinding = DialogItemCategoryBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setTitle(R.string.btn_category)
            .show()

        category?.let { dialogBinding.categoryNameInput.setText(it.value) }

        dialogBinding.positiveButton.setOnClickListener {
            onDialogSaveClicked(dialogBinding, category, dialog, it)
        }

        dialogBinding.negativeButton.setOnClickListener {
            onDialogCancelClicked(dialog, it)
        }

    }

    /**
     * The warning text includes branchQty from the usage response. The id in pair.second, which
     * may be null, is handed unchanged to deleteCategory.
     */
    fun showDeleteConfirmation(pair: Pair<CommonUsageResponse, String?>) {
        DeleteConfirmationDialog(
            this,
            ResourceUtils.getString(R.string.warning_deleting_item_modifier_category, pair.first.branchQty)
        )
            .onConfirm { viewModel.deleteCategory(pair.second) }
            .show()
    }

    /**
     * Always finishes with RESULT_OK, even if nothing changed. It uses the same extra key that
     * launch uses for input, so the caller can read the selection back symmetrically. finish() is
     * called directly instead of the default back handling.
     */
    override fun onBackPressed() {
        val selected = adapter.getSelected()
        val intent = Intent().apply {
            putParcelableArrayListExtra("selected_item_categories", ArrayList(selected))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Sends the toolbar's up arrow through the same result path as back, so both exits return the
     * selection.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
