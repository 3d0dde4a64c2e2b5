/*
 * Shows the item options for one bpId, lets the user open a detail screen to add or edit an
 * option, and hands the chosen options back to the caller. The caller's extras are passed to the
 * view model. onCreate starts loading, sets up the toolbar and list, then observes optionsState,
 * which renders a loading, success or failure state into the binding. Results from the detail
 * screen update the view model's selected options and can trigger a reload. Back or up navigation
 * returns the adapter's selected items as RESULT_OK.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseBindingActivity
import unnamed.ItemOptionVM
import unnamed.ItemOptionsAdapter
import unnamed.ItemOptionsBinding
import unnamed.OptionSelectionViewModel as ItemOptionsViewModel
import unnamed.Resource
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.GarveNexUtils

class ItemOptionsActivity : BaseBindingActivity<ItemOptionsBinding>(), ItemOptionsAdapter.Listener {

    //region Properties
    private val bpId: String by lazy { intent?.getStringExtra("bpId").orEmpty() }
    /**
     * A missing extra becomes an empty list, so the view model never receives a null selection.
     */
    private val selectedOptions: List<ItemOptionVM> by lazy { intent?.getParcelableArrayListExtra<ItemOptionVM>("selected_item_options").orEmpty() }
    /**
     * The factory lambda runs only when the view model is first created, and that is when the lazy
     * bpId and selectedOptions are first read.
     */
    private val viewModel: ItemOptionsViewModel by viewModels {
        ViewModelFactory {
            ItemOptionsViewModel(bpId, selectedOptions)
        }
    }
    private val adapter: ItemOptionsAdapter by lazy { ItemOptionsAdapter(this) }
    //endregion

    //region State
    override val binding: ItemOptionsBinding by lazy {
        ItemOptionsBinding.inflate(layoutInflater)
    }
    //endregion

    //region Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadOptions()
        setupViews()
        observeViewModel()
    }
    //endregion

    //region Setup
    private fun setupViews() = with(binding) {
        setSupportActionBar(toolbarItemOptions)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        btnAddItemOption.setOnClickListener(::onAddOptionClick)
        rvItemOptions.layoutManager = LinearLayoutManager(context)
        rvItemOptions.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.optionsState.observe(this, ::handleState)
    }
    //endregion

    //region Navigation
    private fun onAddOptionClick(view: View) {
        ItemOptionDetailActivity.start(this, bpId)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through onBackPressed, so both exits return the same result.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        Intent().also {
            // The returned list comes from the adapter's selected items, not from
            // viewModel.selectedOptions.
            it.putParcelableArrayListExtra("selected_item_options", ArrayList(adapter.getSelectedItems()))
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }
    //endregion

    //region Event Handler
    override fun onOptionSelected(option: ItemOptionVM) {
        ItemOptionDetailActivity.start(this, bpId, option)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with data for request code 3006 is handled, and every other result is
        // ignored.
        if (Activity.RESULT_OK == resultCode && data != null && requestCode == 3006) {

            val deletedItemOption = data.getStringExtra("deleted_item_option")

            // With no deleted id, the returned option replaces any option with the same idOption
            // and is appended at the end, so [A, B] with an edited B' becomes [A, B'].
            if (deletedItemOption.isNullOrEmpty()) {
                val selectedItemOption = data.getParcelableExtra<ItemOptionVM>("selected_item_option")
                selectedItemOption?.let { item ->
                    viewModel.setSelectedOptions(viewModel.selectedOptions.filter { itemOption -> itemOption.idOption != item.idOption } + item)
                }
            } else {
                // Every selected option whose idOption equals the deleted id is removed.
                viewModel.setSelectedOptions(viewModel.selectedOptions.filter { deletedItemOption != it.idOption })
            }

            // The reload runs after the selection update, whichever branch ran.
            if (data.getBooleanExtra("refresh_list_flag", false))
                viewModel.loadOptions()
        }
    }
    //endregion

    //region Render
    private fun handleState(state: Resource<List<ItemOptionVM>>?) {
        when (state) {
            is Resource.Success -> showItems(state.element)
            is Resource.Loading -> binding.progressItemOptions.isVisible = state.isLoading
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(binding.contentLayout, state.throwable.message, null)
        }

    }

    private fun showItems(items: List<ItemOptionVM>) {
        binding.rvItemOptions.isVisible = items.isNotEmpty()
        binding.ivEmptyCategories.isVisible = items.isEmpty()
        binding.txtEmptyCategories.isVisible = items.isEmpty()
        binding.txtEmptyCategoriesSub.isVisible = items.isEmpty()
        // The list is always submitted, so an empty list clears the adapter while the
        // RecyclerView is hidden.
        adapter.submitList(items)
    }
    //endregion

    companion object Navigator {
        /**
         * A null itemOptions skips the extra, so the screen starts with an empty selection.
         */
        fun launch(context: Activity, bpId: String, itemOptions: List<ItemOptionVM>? = emptyList()) {
            Intent(context, ItemOptionsActivity::class.java).apply {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task by finishing the
                // activities above it, and the result comes back under request code 2006.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("bpId", bpId)
                itemOptions?.let { putParcelableArrayListExtra("selected_item_options", ArrayList(it)) }
            }.also { context.startActivityForResult(it, 2006) }
        }
    }
}
