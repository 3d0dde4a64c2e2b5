/*
 * Shows a pull-to-refresh list of branches for the "bpId" extra, with the ids in the
 * "selectedBranchesIds" extra handed to the view model as the starting selection, and returns the
 * ids the user leaves selected. The view model is built from those two extras. Its state stream
 * drives the refresh spinner and error snackbar, and passes each successful page to
 * applySelection. Its results stream fills the adapter. Leaving by back or up collects the
 * adapter's selected items and always returns RESULT_OK with their branch ids.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import unnamed.LocationFilterBinding as ActivityLocationSelectionFilterBinding
import unnamed.BaseBindingActivity
import unnamed.BranchFilterAdapter as BranchAdapter
import unnamed.GarveNexUtils
import unnamed.PageData
import unnamed.Product
import unnamed.BranchSelectionViewModel
import unnamed.Resource as Resource2
import unnamed.ViewModelFactoryImpl as ViewModelFactory

/**
 * Lets the user pick branches and returns the ids of the selected ones
 */
class LocationSelectionFilterActivity : BaseBindingActivity<ActivityLocationSelectionFilterBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    companion object

    /**
     * A missing extra gives an empty string rather than null, so the view model never receives a
     * null id.
     */
    private val bpId by lazy {
        intent?.getStringExtra("bpId").orEmpty()
    }
    /**
     * A missing extra gives an empty list, meaning nothing starts selected.
     */
    private val selectedBranchIds by lazy {
        intent?.getStringArrayListExtra("selectedBranchesIds").orEmpty()
    }

    /**
     * Looks up the static inflate(LayoutInflater) by reflection, so invoke takes null as its
     * receiver and the result must be cast back to the binding type.
     */
    override val binding: ActivityLocationSelectionFilterBinding by lazy {
        // Inflates through the binding's static method "c"
        ActivityLocationSelectionFilterBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLocationSelectionFilterBinding
    }
    /**
     * The factory lambda runs only when the view model is first created, which is when the two
     * lazy extras are read from the intent.
     */
    private val viewModel by viewModels<BranchSelectionViewModel> {
        ViewModelFactory {
            BranchSelectionViewModel(bpId, selectedBranchIds)
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.locationList.setLayoutManager(LinearLayoutManager(context))
        binding.locationList.adapter = adapter
        binding.refreshLayout.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private val adapter by lazy {
        BranchAdapter()
    }

    private fun observeViewModel() {
        viewModel.stateLiveData().observe(this, ::handleViewModelState)
        viewModel.results.observe(this, ::handleBranchUpdate)
    }

    /**
     * Loading toggles the spinner by its flag, Success hands the loaded page to the view model,
     * and Failure shows the throwable's message.
     */
    private fun handleViewModelState(state: Resource2<PageData<Product>>) {
        when (state) {
            is Resource2.Success -> {
                viewModel.applySelection(state.element)
            }

            is Resource2.Loading -> {
                binding.refreshLayout.isRefreshing = state.isLoading
            }

            is Resource2.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(binding.contentLayout, state.throwable.message, null)
            }
        }
    }

    /**
     * Only Success is handled, so loading or failure states on this stream leave the list showing
     * its previous items.
     */
    private fun handleBranchUpdate(state: Resource2<PageData<Product>>) {
        when (state) {
            is Resource2.Success -> {
                adapter.setItems(state.element)
            }
        }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed() // It will call finish()
        return true
    }

    /**
     * Always returns RESULT_OK, even with nothing selected, in which case the caller gets an empty
     * list.
     */
    override fun onBackPressed() {
        val selectedBranchIds = adapter.selectedItems()
            .map {
                it.detail.branchDTO.id
            }
        val intent = Intent().apply {
            // Wrapped in ArrayList so the list can be stored as an Intent extra under the same key
            // the caller used to send the starting selection.
            putExtra("selectedBranchesIds", ArrayList(selectedBranchIds))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and adapter are attached before observing, so the first delivered state finds the
        // list and refresh layout ready.
        setupViews()
        observeViewModel()
    }
}
