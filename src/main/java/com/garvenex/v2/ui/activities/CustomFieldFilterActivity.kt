/*
 * Lets the user pick values for one custom field and hands the picks back to the caller. Intent
 * extras supply the toolbar title, the two IDs the view model loads with, and the values already
 * chosen. The view model's items arrive as Resource states, and each successful list is marked
 * against the earlier picks before it is shown. Leaving by back or up returns the adapter's
 * selected items with RESULT_OK, under the same "selectedUserInputValues" key.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.databinding.ActivityCustomFieldFilterBinding
import unnamed.BaseBindingActivity
import unnamed.CustomFieldAdapter
import unnamed.LineListViewModel
import unnamed.Resource
import unnamed.UserInputValue
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.GarveNexUtils
import androidx.activity.viewModels

class CustomFieldFilterActivity : BaseBindingActivity<ActivityCustomFieldFilterBinding>() {
    fun getViewBinding() = binding

    companion object

    /**
     * Each extra is read only on first use and falls back to an empty string or empty list when
     * missing.
     */
    private val userInput by lazy { intent?.getStringExtra("userInput").orEmpty() }
    private val lineId by lazy { intent?.getStringExtra("lineId").orEmpty() }
    private val bpId by lazy { intent?.getStringExtra("bpId").orEmpty() }
    private val selectedUserInputValues by lazy {
        intent?.getParcelableArrayListExtra<UserInputValue>("selectedUserInputValues").orEmpty()
    }

    override val binding by lazy {
        ActivityCustomFieldFilterBinding.inflate(layoutInflater)
    }

    /**
     * The factory builds the view model from bpId and lineId, so those extras are first read when
     * the view model is created.
     */
    private val viewModel by viewModels<LineListViewModel> {
        ViewModelFactory {
            LineListViewModel(
                bpId,
                lineId
            )
        }
    }

    private val adapter by lazy {
        CustomFieldAdapter()
    }

    /**
     * Marks each incoming item whose id matches a previously selected value. This step only ever
     * sets items to selected and never clears them. For example, with earlier picks of ids [a] and
     * incoming items [a, b], a becomes selected and b keeps its own flag.
     */
    private fun submitItems(items: List<UserInputValue>) {
        items.forEach {
            val selectedItem = selectedUserInputValues.find { uiv -> uiv.id == it.id }
            if (selectedItem != null) {
                it.selected = true
            }
        }
        adapter.submitList(items)
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = userInput

        binding.customFieldFilterList.layoutManager = LinearLayoutManager(context)
        binding.customFieldFilterList.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.items.observe(this) {
            onStateChanged(it)
        }
    }

    private fun onStateChanged(state: Resource<List<UserInputValue>>) {
        when (state) {
            is Resource.Success -> {
                submitItems(state.element)
            }

            is Resource.Loading -> {
                // The Loading state carries its own flag, so the same state type both shows and
                // hides the progress bar.
                binding.progressCustomFieldFilter.visibility =
                    if (state.loading) View.VISIBLE else View.GONE
            }

            is Resource.Failure -> {
                // The failure message is shown with no action callback, and this branch does not
                // touch the list.
                GarveNexUtils.showSnackbarWithCallback(
                    binding.containerCustomFieldFilter,
                    state.throwable.message,
                    null
                )
            }

            else -> {}
        }
    }

    /**
     * Back handling is replaced entirely. The screen always finishes with RESULT_OK and the
     * current selections, even when nothing changed.
     */
    override fun onBackPressed() {
        val items = adapter.getSelectedItems()

        Intent().apply {
            putParcelableArrayListExtra("selectedUserInputValues", ArrayList(items))
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * Up navigation is sent through the same result-returning back path.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()

        return true
    }
}
